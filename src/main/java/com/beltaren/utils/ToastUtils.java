/*
 * Shows short toasts through one shared Toast object, reusing it and replacing its text when the
 * message changes.
 */
package com.beltaren.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    protected static Toast toast = null;
    private static String lastMessage;
    private static long lastShownTime = 0;
    private static long currentTime = 0;

    /**
     * The first call creates the toast with that context but leaves lastMessage unset and
     * currentTime at 0, so lastShownTime ends at 0. A repeat of the first message is then treated
     * as new text.
     */
    private static void showToast(Context context, String message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.show();
            lastShownTime = System.currentTimeMillis();
        } else {
            currentTime = System.currentTimeMillis();
            if (message.equals(lastMessage)) {
                // A repeated message is shown again whenever the clock has moved past
                // lastShownTime.
                if (currentTime - lastShownTime > 0) {
                    toast.show();
                }
            } else {
                lastMessage = message;
                toast.setText(message);
                toast.show();
            }
        }
        // Runs on every path, so the next comparison always measures from the current call's time.
        lastShownTime = currentTime;
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

}
