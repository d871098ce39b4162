/*
 * Screen callbacks for category loading. CategoryPresenter invokes them through its Handler,
 * except dismissLoading, which release calls directly.
 */
package com.beltaren.drong.view;

import com.beltaren.drong.model.Category;

import java.util.List;

public interface CategoryView {
    void showLoading();
    void dismissLoading();
    void onLoadComplete();
    void showNoNetwork();
    void showCategories(List<Category> categoryList);
    void showError(int errCode, String errMsg);
}
