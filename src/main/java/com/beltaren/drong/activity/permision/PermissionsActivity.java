package com.beltaren.drong.activity.permision;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.beltaren.utils.myactivity.MyActivity;

/**
 * Asks the user for the permissions it is started with and returns PERMISSIONS_GRANTED when all
 * of them are granted, PERMISSIONS_DENIED otherwise.
 */
public class PermissionsActivity extends MyActivity {

    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    private static final String EXTRA_PERMISSIONS = "permissions";
    /**
     * Only this screen's request uses this code; the result handler does not compare it.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    public static void launchForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        // The array goes in as an extra and comes back unchanged in onCreate.
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asked once; a screen recreated while the request is open waits for its answer.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this,
                    getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty answer means the request was interrupted, which counts as a denial.
        int result = grantResults.length > 0 ? PERMISSIONS_GRANTED : PERMISSIONS_DENIED;
        // Any one denial makes the whole answer a denial, e.g. {granted, denied} gives
        // PERMISSIONS_DENIED.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                result = PERMISSIONS_DENIED;
            }
        }
        setResult(result);
        // Finishes on every answer, so the caller gets exactly one result.
        finish();
    }
}
