/*
 * Robolectric tests for FirmwaresActivity: cached rows from Firmware_Info shown before the
 * server's reply replaces them, the check-update no-network dialog, downloads whose row label
 * follows progress, long-press deletion, and the row and action taps that open the detail and
 * update screens. Rows are inserted with cache, the network is cut with goOffline so only cached
 * rows appear, and files are planted with the inherited downloaded helper. create and open set the
 * shared rows field that text reads.
 */
package com.beltaren.drong.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beltaren.drong.AppTestSupport;
import com.beltaren.drong.R;
import com.beltaren.drong.model.Firmware;
import com.beltaren.utils.FileUtils;
import com.beltaren.utils.database.DatabaseHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

public class FirmwaresActivityTest extends AppTestSupport {

    /**
     * Assigned in create, so every test must call create or open before text.
     */
    private RecyclerView rows;

    /** Creates the screen; the server's reply waits until the main thread runs again. */
    private ActivityController<FirmwaresActivity> create(int categoryId) {
        // The title extra is fixed whatever the category id, since no assert reads it.
        Intent intent = new Intent(app, FirmwaresActivity.class)
                .putExtra("categoryId", categoryId).putExtra("title", "Smart speakers");
        ActivityController<FirmwaresActivity> controller = Robolectric.buildActivity(FirmwaresActivity.class, intent).create();
        rows = (RecyclerView) controller.get().findViewById(R.id.f_recyclerview);
        return controller;
    }

    /**
     * Runs the rest of the lifecycle to visible right after create.
     */
    private FirmwaresActivity open(int categoryId) {
        return create(categoryId).start().resume().visible().get();
    }

    /**
     * Returns null for a row not yet attached, so waitUntil predicates written as
     * literal.equals(text(...)) stay false instead of throwing.
     */
    private String text(int row, int id) {
        View view = rows.getChildAt(row);
        return view == null ? null : ((TextView) view.findViewById(id)).getText().toString();
    }

    private void cache(String absFileUrl) {
        // Id 99 is used when the row's id is irrelevant.
        cache(99, absFileUrl);
    }

    /**
     * Every string field is set, since StorageTest shows a null log makes replaceRecords throw
     * IllegalArgumentException.
     */
    private void cache(int id, String absFileUrl) {
        Firmware firmware = new Firmware();
        firmware.setFirmwareId(id);
        firmware.setVersion("缓存 V0.9");
        firmware.setLog("cached");
        firmware.setWavFileUrl("");
        firmware.setAbsFileUrl(absFileUrl);
        firmware.setUpdateDate("2025-01-01 00:00:00");
        firmware.setTitle("Cached v0.9");
        firmware.setRemark("cached");
        DatabaseHelper.getInstance(app).replaceRecords("Firmware_Info", Collections.singletonList(firmware));
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void cachedRowsShowFirstThenTheServersReplaceThemAndTheCache() throws Exception {
        cache(server.getUrl() + "files/cached.abs");
        // Only onCreate has run, so the screen shows the cached row while the server's reply is
        // still queued.
        ActivityController<FirmwaresActivity> controller = create(-2);
        // The activity is not visible yet, so the RecyclerView is measured and laid out by hand;
        // without layout it has no children to read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals("Cached v0.9", text(0, R.id.item_title));
        // Starting the activity lets the queued server reply arrive and replace the rows.
        controller.start().resume().visible();
        waitUntil(() -> rows.getChildCount() == 3);
        assertEquals("Headphones v2.3", text(0, R.id.item_title));
        assertEquals("2026-09-05 17:45:00", text(0, R.id.item_date));
        // No local file exists for the server's first row, so its action offers download.
        assertEquals(app.getString(R.string.firmwares_download), text(0, R.id.item_action));
        Cursor cursor = DatabaseHelper.getInstance(app).queryTable("Firmware_Info");
        // Three rows rather than four shows the cached row with id 99 did not survive next to the
        // server's three.
        assertEquals(3, cursor.getCount());
        cursor.close();
    }

    @Test
    public void checkUpdateWithoutNetworkShowsTheNoNetworkDialog() throws Exception {
        FirmwaresActivity activity = open(3);
        // Category 3 has two firmwares on the test server; going offline only after they load
        // leaves the screen filled.
        waitUntil(() -> rows.getChildCount() == 2);
        goOffline();
        activity.findViewById(R.id.f_tocheckupdate_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = (TextView) dialog.findViewById(R.id.content_text);
        assertEquals(app.getString(R.string.main_tip_1), content.getText().toString());
        passTime(1500);
        // Unlike the loading dialog in MainActivityTest, this dialog is still showing after 1.5 s.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aDownloadWritesTheFileWhileTheRowFollowsIt() throws Exception {
        byte[] body = new byte[40000];
        // A nonzero last byte tells a complete file apart from a short or zero-filled one.
        body[39999] = 7;
        CountDownLatch secondHalf = new CountDownLatch(1);
        cache(serveInTwoHalves(body, secondHalf));
        // Offline, the screen shows only the cached row, so row 0 is the two-half download.
        goOffline();
        open(1);
        passTime(10);
        rows.getChildAt(0).findViewById(R.id.item_action).performClick();
        // The action label turns into the percentage while the body pauses at its first half.
        waitUntil(() -> "50%".equals(text(0, R.id.item_action)));
        secondHalf.countDown();
        waitUntil(() -> app.getString(R.string.firmwares_update).equals(text(0, R.id.item_action)));
        // The file is saved in the app path under the URL's last segment.
        assertArrayEquals(body, Files.readAllBytes(new File(FileUtils.appPath + "halves.abs").toPath()));
    }

    @Test
    public void aRowTapShowsTheFirmwaresDetail() throws Exception {
        // Row 0 of category 3 is the firmware whose detail texts are checked below.
        open(3);
        waitUntil(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The started intent is fed into a real detail activity, so the asserts check what it
        // carries and how it is shown.
        FirmwaresDetailActivity detail = Robolectric.buildActivity(FirmwaresDetailActivity.class, intent).setup().get();
        assertEquals("Firmware #31 details", ((TextView) detail.findViewById(R.id.f_timer_tv)).getText().toString());
        assertEquals("2026-11-20", ((TextView) detail.findViewById(R.id.f_time_tv)).getText().toString());
        assertEquals("版本 音箱 V3.1", ((TextView) detail.findViewById(R.id.f_version_tv)).getText().toString());
        assertEquals("修复蓝牙断连\n提升低音", ((TextView) detail.findViewById(R.id.f_log_tv)).getText().toString());
    }

    @Test
    public void aLongPressDeletesTheDownloadedFile() throws Exception {
        // A file under the second row's name makes its action show update before the long press.
        File file = downloaded("speaker_v3_0.abs", new byte[0]);
        open(3);
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals(app.getString(R.string.firmwares_update), text(1, R.id.item_action));
        rows.getChildAt(1).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast is awaited because the deletion completes asynchronously.
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(file.exists());
        // The row label returns to download only after the looper runs again.
        passTime(10);
        assertEquals(app.getString(R.string.firmwares_download), text(1, R.id.item_action));
    }

    @Test
    public void deletingOneFileLeavesAnotherDownloadRunning() throws Exception {
        byte[] body = new byte[40000];
        CountDownLatch secondHalf = new CountDownLatch(1);
        cache(1, serveInTwoHalves(body, secondHalf));
        cache(2, server.getUrl() + "files/other.abs");
        File other = downloaded("other.abs", new byte[0]);
        goOffline();
        open(1);
        passTime(10);
        rows.getChildAt(0).findViewById(R.id.item_action).performClick();
        waitUntil(() -> "50%".equals(text(0, R.id.item_action)));
        rows.getChildAt(1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !other.exists());
        secondHalf.countDown();
        waitUntil(() -> app.getString(R.string.firmwares_update).equals(text(0, R.id.item_action)));
        // A full 40000-byte length shows the first download kept writing after the other file was
        // deleted.
        assertEquals(body.length, new File(FileUtils.appPath + "halves.abs").length());
    }

    @Test
    public void theUpdateActionOpensTheWizardWithTheFileName() throws Exception {
        File file = downloaded("speaker_v3_1.abs", new byte[0]);
        open(3);
        waitUntil(() -> rows.getChildCount() == 2);
        // With the file present, row 0's action opens the update wizard instead of downloading.
        rows.getChildAt(0).findViewById(R.id.item_action).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("speaker_v3_1.abs", intent.getStringExtra("fileName"));
        // delete returning true shows the click left the planted file in place, and it also
        // removes it.
        assertTrue(file.delete());
    }
}
