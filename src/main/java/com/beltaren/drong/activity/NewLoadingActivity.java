/*
 * Splash screen that checks permissions before the app continues. Each onResume filters the
 * required permissions. If any are denied, it starts PermissionsActivity for a result with request
 * code 0. Otherwise it opens MainActivity after 1.5 seconds and finishes. onActivityResult either
 * closes the app on denial or goes straight to the main screen.
 */
package com.beltaren.drong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.beltaren.drong.R;
import com.beltaren.drong.activity.permision.PermissionsActivity;
import com.beltaren.drong.activity.permision.PermissionsChecker;
import com.beltaren.utils.myactivity.ActivityStack;
import com.beltaren.utils.myactivity.MyActivity;
import com.gyf.barlibrary.ImmersionBar;

public class NewLoadingActivity extends MyActivity {
    private PermissionsChecker permissionsChecker;

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        ActivityStack.getInstance().addActivity(this);
        initData();
    }

    @Override
    protected void initData() {
        // Status bar icons and text are drawn dark. The 0.2f value is passed to the library with
        // the dark-font flag.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).build();
        permissionsChecker = new PermissionsChecker(this);
        handler = new Handler();
    }

    @Override
    protected void onResume() {
        Log.e("xx", "load onResume");
        super.onResume();
        // 缺少权限时, 进入权限配置页面
        if (permissionsChecker.filterDeniedPermissions(PermissionsChecker.requiredPermissions).length > 0) {
            requestPermissions();
        } else {
            // Clears any pending launch from an earlier resume, so several resumes schedule only
            // one start of MainActivity.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToMain();
                }
            }, 1500);
        }
    }

    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // The transition type must be set before applyTransition runs.
        animType = 1;
        applyTransition();
        finish();
    }

    private void requestPermissions() {
        // Request code 0 must match the check in onActivityResult.
        PermissionsActivity.launchForResult(this, 0, PermissionsChecker.requiredPermissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PERMISSIONS_DENIED from the permission screen closes the app. Any other result, or any
        // other request, goes on to the main screen.
        if (requestCode == 0 && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            finish();
        } else {
            goToMain();
        }
    }
}
