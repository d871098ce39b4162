package com.beltaren.utils.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * KitKat: the system's translucent status bar, drawn over the content.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
class StatusBarCompatKitKat {

    static void setTranslucent(Activity activity) {
        // The content then starts at the top of the screen, under the bar.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
