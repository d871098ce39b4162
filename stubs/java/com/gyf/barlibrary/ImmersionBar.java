/*
 * Stand-in for the status-bar library com.gyf.barlibrary, which no registry serves: a small
 * working replacement with only the members that the app calls.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status-bar settings of one screen, applied to its window by build().
 */
public class ImmersionBar {

    private final Activity activity;
    private boolean darkFont;
    private float alpha;
    private int viewId;
    private boolean backVisible = true;
    private String title;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * Binds the settings to a screen.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * Dark status-bar icons; where the system can't draw them, the bar is darkened by alpha instead.
     */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        this.darkFont = darkFont;
        this.alpha = alpha;
        return this;
    }

    /**
     * The title view that is kept below the status bar.
     */
    public ImmersionBar setViewId(int viewId) {
        this.viewId = viewId;
        return this;
    }

    /**
     * false: the status bar has no background of its own and shows the title view through it.
     */
    public ImmersionBar setBackVisible(boolean backVisible) {
        this.backVisible = backVisible;
        return this;
    }

    /**
     * The name these settings are kept under.
     */
    public ImmersionBar setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImmersionBar build() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return this;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (!backVisible) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
            View titleView = viewId == 0 ? null : activity.findViewById(viewId);
            if (titleView != null) {
                titleView.setPadding(titleView.getPaddingLeft(), statusBarHeight(),
                        titleView.getPaddingRight(), titleView.getPaddingBottom());
            }
        }
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (darkFont) {
            window.setStatusBarColor(Color.argb((int) (alpha * 255), 0, 0, 0));
        }
        decor.setSystemUiVisibility(flags);
        return this;
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
