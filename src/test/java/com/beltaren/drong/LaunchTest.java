/*
 * Checks the launch path. The launcher intent must open NewLoadingActivity, which either asks for
 * the required permissions and then opens MainActivity or closes, or, with the permissions already
 * held, opens MainActivity after a delay. answerPermissions plays the user on the permission
 * screen and feeds its result back to the loading screen. Each test starts from AppTestSupport's
 * fresh server and database.
 */
package com.beltaren.drong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.beltaren.drong.activity.MainActivity;
import com.beltaren.drong.activity.NewLoadingActivity;
import com.beltaren.drong.activity.permision.PermissionsActivity;
import com.beltaren.drong.activity.permision.PermissionsChecker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class LaunchTest extends AppTestSupport {

    private Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher names a different activity.
        assertEquals(NewLoadingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NewLoadingActivity.class, intent).setup().get();
    }

    /** Answers the permission screen that the loading screen opened; gives the screen's result. */
    private int answerPermissions(Activity loading, int answer) {
        ShadowActivity.IntentForResult ask = shadowOf(loading).getNextStartedActivityForResult();
        PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, ask.intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(PermissionsChecker.requiredPermissions.length, request.requestedPermissions.length);
        // Every answer but the last stays 0, which is PERMISSION_GRANTED, so the last answer alone
        // decides. A denied last answer must turn the whole result into PERMISSIONS_DENIED.
        int[] answers = new int[request.requestedPermissions.length];
        answers[answers.length - 1] = answer;
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        assertTrue(screen.isFinishing());
        int result = shadowOf(screen).getResultCode();
        // Cleared so that a later getNextStartedActivity sees only what the loading screen starts
        // in response to the result.
        shadowOf(loading).clearNextStartedActivities();
        shadowOf(loading).receiveResult(ask.intent, result, null);
        return result;
    }

    @Test
    public void grantedPermissionsOpenTheMainScreen() throws Exception {
        Activity loading = launch();
        // 0 is PermissionsActivity.PERMISSIONS_GRANTED.
        assertEquals(0, answerPermissions(loading, PackageManager.PERMISSION_GRANTED));
        assertEquals(MainActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void oneDeniedPermissionClosesTheApp() throws Exception {
        Activity loading = launch();
        // 1 is PermissionsActivity.PERMISSIONS_DENIED. The loading screen must then finish without
        // starting anything.
        assertEquals(1, answerPermissions(loading, PackageManager.PERMISSION_DENIED));
        assertTrue(loading.isFinishing());
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    @Test
    public void withPermissionsHeldTheMainScreenOpensAfterOneAndAHalfSeconds() throws Exception {
        shadowOf(app).grantPermissions(PermissionsChecker.requiredPermissions);
        Activity loading = launch();
        // With the permissions already held, no permission screen is started.
        assertNull(shadowOf(loading).getNextStartedActivityForResult());
        // Nothing has started after 1400 ms, and MainActivity has started by 1500 ms, so the two
        // steps pin the delay between those two times.
        passTime(1400);
        assertNull(shadowOf(loading).getNextStartedActivity());
        passTime(100);
        assertEquals(MainActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }
}
