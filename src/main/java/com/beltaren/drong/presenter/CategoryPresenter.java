/*
 * Connects a CategoryView to a CategoryLoader: it checks connectivity, shows a loading state,
 * starts the load and relays the outcome back to the view. Results arrive from the loader's
 * background work, so each view call is posted through a Handler created with the presenter.
 * Without a network the loader is never called, and only showNoNetwork is posted.
 */
package com.beltaren.drong.presenter;

import android.content.Context;
import android.os.Handler;

import com.beltaren.drong.listener.CategoryCallback;
import com.beltaren.drong.listener.CategoryLoader;
import com.beltaren.drong.listener.impl.CategoryLoaderImpl;
import com.beltaren.drong.model.Category;
import com.beltaren.drong.view.CategoryView;
import com.beltaren.utils.web.NetworkUtil;

import java.util.List;

public class CategoryPresenter {

    private CategoryView view;
    private CategoryLoader loader;
    //因为接口 是在线程中获取结果，所以通过handler 来转换视图更新
    private Handler handler = new Handler();

    public CategoryPresenter(CategoryView view) {
        this.view = view;
        loader = new CategoryLoaderImpl();
    }

    /**
     * Only hides the loading indicator. It does not cancel a load already started, whose callbacks
     * still reach the view afterwards.
     */
    public void release(){
        view.dismissLoading();
    }

    public void loadCategories(final Context context) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            view.showLoading();
            loader.loadCategories(new CategoryCallback() {
                @Override
                public void onSuccess(final List<Category> categoryList) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // onLoadComplete runs before the list is shown. The error path calls
                            // only showError, never onLoadComplete.
                            view.onLoadComplete();
                            view.showCategories(categoryList);
                        }
                    });
                }

                @Override
                public void onError(final int errCode, final String msg) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.showError(errCode, msg);
                        }
                    });
                }
            });
        } else {
            //没网络的异常处理 showNoNetwork
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Posted rather than called directly, so when invoked from the UI thread the
                    // view sees it after loadCategories returns.
                    view.showNoNetwork();
                }
            });
        }
    }
}
