/*
 * Checks permissions against the app one by one and returns those not granted, in the order given.
 * An empty result means every permission asked about is held.
 */
package com.beltaren.drong.activity.permision;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells which of the app's permissions are not granted yet.
 */
public class PermissionsChecker {

    /**
     * The app writes its folder and copies firmwares on external storage.
     */
    public static String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private final Context context;

    public PermissionsChecker(Context context) {
        // Only the application context is kept, so the checker holds no reference to the activity
        // that created it.
        this.context = context.getApplicationContext();
    }

    public String[] filterDeniedPermissions(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // An empty input, or one where every permission is granted, gives a zero-length array,
        // never null.
        return denied.toArray(new String[denied.size()]);
    }
}
