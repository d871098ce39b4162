package com.beltaren.utils.statusbar;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;

/**
 * 沉浸式状态栏
 */

public class StatusBarUtil {


    public static void setTranslucent(@NonNull Activity activity ){
        setTranslucentWithFlag(activity,false);
    }


    /**
     * On versions below KitKat, this does nothing.
     */
    public static void setTranslucentWithFlag(@NonNull Activity activity , boolean transparent){
        //5.0及以上
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // transparent is passed only on Lollipop and later; the KitKat path ignores it.
            StatusBarCompatLollipop.setTranslucent(activity,transparent);
        }

        //4.4及以上
        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            StatusBarCompatKitKat.setTranslucent(activity);
        }
    }
}
