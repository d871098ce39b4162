package com.beltaren.utils.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lollipop and later: the content is laid out under a status bar of its own colour.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class StatusBarCompatLollipop {

    /**
     * @param transparent true clears the bar completely, false leaves a light shade over the content
     */
    static void setTranslucent(Activity activity, boolean transparent) {
        Window window = activity.getWindow();
        // The translucent flag must be off and the background flag on, or setStatusBarColor has no
        // effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 0x33000000 is black at alpha 0x33, about 20% opacity.
        window.setStatusBarColor(transparent ? Color.TRANSPARENT : 0x33000000);
        // Lays the content out under the bar, with stable insets as the bar shows or hides.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
