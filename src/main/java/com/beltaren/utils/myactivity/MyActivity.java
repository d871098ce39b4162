package com.beltaren.utils.myactivity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;

/**
 * Base of every screen: it holds the context, the handlers and the status-bar helper, and the
 * init hooks that each screen calls from its own onCreate.
 */
public class MyActivity extends AppCompatActivity {

    protected Context context;
    protected Handler uiHandler;
    protected Handler handler;
    protected ImmersionBar immersionBar;
    /**
     * The transition applyTransition runs: 1 fades, anything else keeps the default.
     */
    protected int animType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set to the screen itself, so subclasses can use it as a Context once super.onCreate has
        // run.
        context = this;
        immersionBar = ImmersionBar.with(this);
    }

    @Override
    protected void onDestroy() {
        // Every screen leaves ActivityStack before the framework's own teardown.
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Called right after startActivity or finish.
     */
    protected void applyTransition() {
        if (animType == 1) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * These hooks are empty here and never called by this class; each screen overrides and calls
     * the ones it needs.
     */
    protected void initData() {
    }

    protected void initView() {
    }

    protected void initEvent() {
    }

    protected void initListener() {
    }
}
