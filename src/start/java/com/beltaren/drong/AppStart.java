/*
 * Runs the app under Robolectric from its launcher intent. It builds the launch activity, answers
 * any permission request by granting everything, advances the main looper past the loading delay,
 * builds the next started activity as MainActivity and prints each category cell's name. The
 * firmware server starts and ApiClient.serverUrl points at it before any activity is built, so
 * every request goes there.
 */
package com.beltaren.drong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.beltaren.drong.activity.MainActivity;
import com.beltaren.drong.activity.permision.PermissionsActivity;
import com.beltaren.utils.web.ApiClient;

import firmwareserver.FirmwareServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, the way a user does, against the stand-in firmware
 * server, and prints what the main screen shows. It is the README's start command, not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and getUrl gives the matching address.
        FirmwareServer server = new FirmwareServer(0);
        ApiClient.serverUrl = server.getUrl();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The first activity is taken from the manifest's launcher intent rather than named here.
        Activity loading = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        // The permission screen, answered as a user who grants what it asks.
        ShadowActivity.IntentForResult ask = shadowOf(loading).getNextStartedActivityForResult();
        // This is null when the loading screen started no permission request.
        if (ask != null) {
            PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask.intent).setup().get();
            ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // new int[n] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
            // permission is answered as granted.
            permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
            // The permission screen's result is handed back to the loading screen as an activity
            // result.
            shadowOf(loading).receiveResult(ask.intent, shadowOf(permissions).getResultCode(), null);
        }
        // 1.5 s of main-looper time lets the loading screen's delayed start run, which LaunchTest
        // places between 1400 and 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        Intent next = shadowOf(loading).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.main_recyclerview);
        // Polls at most 200 rounds of a 50 ms sleep plus 50 ms of looper time until the grid has a
        // child. If the grid stays empty, the loop simply ends and no names are printed.
        for (int i = 0; i < 200 && grid.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        System.out.println("Main screen, categories:");
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  " + ((TextView) grid.getChildAt(i).findViewById(R.id.item_name)).getText());
        }
        // Stopped last, after the grid has been read.
        server.stop();
    }
}
