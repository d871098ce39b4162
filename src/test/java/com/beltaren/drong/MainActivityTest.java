/*
 * Robolectric tests that drive MainActivity against the test server and the timing helpers
 * inherited from AppTestSupport. They cover the category grid loading from the server and then
 * from the CategoryPrefs cache once the server is stopped, the no-network and error dialogs, the
 * guide popup's settings intents, a tap that opens FirmwaresActivity, and a back press that ends
 * the process while a download sits at half. Most tests read the grid through names, and
 * loadedGrid builds the activity and blocks until its three category rows exist.
 */
package com.beltaren.drong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.beltaren.drong.activity.FirmwaresActivity;
import com.beltaren.drong.activity.MainActivity;
import com.beltaren.utils.FileUtils;
import com.beltaren.utils.support.CategoryPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class MainActivityTest extends AppTestSupport {

    /**
     * Collects item_name texts in child order, so the list reflects display order only for rows
     * the RecyclerView currently has attached.
     */
    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return names;
    }

    /**
     * Reads from whichever dialog was shown last; getLatestDialog returns null when none has been
     * shown, so calling this too early fails with a NullPointerException.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * setup() runs the full lifecycle through visible, but the category load answers
     * asynchronously, so the grid is empty right after it.
     */
    private RecyclerView loadedGrid() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView grid = (RecyclerView) main.findViewById(R.id.main_recyclerview);
        // Waiting for exactly three children ties every caller to the test server's reply holding
        // three categories.
        waitUntil(() -> grid.getChildCount() == 3);
        return grid;
    }

    @Test
    public void categoriesComeFromTheServerSortedAndThenFromTheCache() throws Exception {
        RecyclerView grid = loadedGrid();
        // Headphones, which the tap test shows has id -2, sits between ids of other sizes,
        // matching the comparator's order by the size of the id that TrackListJsonTest checks.
        assertEquals(Arrays.asList("Players", "Headphones", "Smart speakers"), names(grid));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_tip_3), dialogText(R.id.title_text));
        // Advancing the clock 1.5 s lets the loading dialog's delayed dismissal run.
        passTime(1500);
        assertFalse(dialog.isShowing());
        // A successful load leaves the categories in CategoryPrefs as JSON, which is what the
        // offline half below reads.
        assertTrue(CategoryPrefs.getTempCategories(app).contains("\"en_name\":\"Headphones\""));

        // With the server stopped, the second activity's fetch cannot succeed, so the identical
        // names can only come from the cache written above.
        server.stop();
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only 100 ms of looper time, with no wait on the server, is enough for the cached rows to
        // appear.
        passTime(100);
        assertEquals(Arrays.asList("Players", "Headphones", "Smart speakers"),
                names((RecyclerView) offline.findViewById(R.id.main_recyclerview)));
    }

    @Test
    public void withoutNetworkTheNoNetworkDialogShowsAndItsButtonClosesIt() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the activity.
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        passTime(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.main_tip_1), dialogText(R.id.content_text));
        // The confirm button must dismiss the dialog without any further clock advance.
        dialog.findViewById(R.id.confirm_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aFailedLoadShowsTheErrorDialogAndTheCodesMessage() throws Exception {
        // The stopped server makes the loader fail with code 40002, which has no table entry, so
        // the toast falls back to "unknown exception 40002" as ErrorMessagesTest shows for the
        // default locale.
        server.stop();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("unknown exception 40002", ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.dialog_tip_4), dialogText(R.id.title_text));
    }

    /**
     * Each getNextStartedActivity call consumes one intent, so the two asserts must follow the two
     * clicks in the same order.
     */
    @Test
    public void theGuideOpensTheDeveloperAndTetheringSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_guide_btn).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.pop_set_usb).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        popup.getContentView().findViewById(R.id.pop_set_ble).performClick();
        // The tethering entry is an explicit component rather than an action, so its class name is
        // checked.
        assertEquals("com.android.settings.TetherSettings",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCategoryTapOpensItsFirmwares() throws Exception {
        RecyclerView grid = loadedGrid();
        // Child 1 is Headphones; getIntExtra defaults to 0 here, so a missing categoryId extra
        // would read as 0 and fail.
        grid.getChildAt(1).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FirmwaresActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(-2, intent.getIntExtra("categoryId", 0));
        assertEquals("Headphones", intent.getStringExtra("title"));
    }

    /**
     * The test relies on the served body pausing after its first half until secondHalf is counted
     * down, which holds the task at 50 percent while back is pressed.
     */
    @Test
    public void backStopsTheDownloadsAndEndsTheProcess() throws Exception {
        CountDownLatch secondHalf = new CountDownLatch(1);
        String url = serveInTwoHalves(new byte[40000], secondHalf);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Aria.download(main).load(url).setDownloadPath(FileUtils.appPath + "halves.abs").start();
        List<?> tasks = Aria.download(main).getTotleTaskList();
        // The task just started is taken as the last entry in the task list.
        final DownloadEntity entity = (DownloadEntity) tasks.get(tasks.size() - 1);
        waitUntil(() -> entity.getPercent() == 50);

        // A one-element array lets the anonymous SecurityManager record the exit status; -1 marks
        // that checkExit never ran.
        final int[] exitStatus = {-1};
        // checkPermission is left empty so every other check passes, including the later reset to
        // null; checkExit records the status and throws, so System.exit cannot stop the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            // onBackPressed is expected to reach System.exit, whose SecurityException is swallowed
            // here.
            main.onBackPressed();
        } catch (SecurityException expected) {
        } finally {
            // Removing the manager in finally restores normal exits even if an assert inside the
            // try had thrown.
            System.setSecurityManager(null);
        }
        assertEquals(1, exitStatus[0]);
        assertTrue(main.isFinishing());
        // Releasing the second half lets the stalled download go on; the test then waits for the
        // entity's state to reach 2.
        secondHalf.countDown();
        waitUntil(() -> entity.getState() == 2);
    }
}
