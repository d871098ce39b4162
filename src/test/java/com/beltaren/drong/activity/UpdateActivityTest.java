/*
 * Drives UpdateActivity through its three-step flow: f_lunch_tv copies the named file from the app
 * path to the root path, f_lunch_tv2 deletes that root copy, and a final f_lunch_tv click finishes
 * the update and detail screens while MainActivity keeps running. A second test shows that a file
 * missing from the app path makes the copy fail with no root copy written.
 */
package com.beltaren.drong.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.beltaren.drong.AppTestSupport;
import com.beltaren.drong.R;
import com.beltaren.drong.model.Firmware;
import com.beltaren.utils.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class UpdateActivityTest extends AppTestSupport {

    private String text(UpdateActivity update, int id) {
        return ((TextView) update.findViewById(id)).getText().toString();
    }

    @Test
    public void theThreeStepsCopyTheFileDeleteItAndCloseTheScreens() throws Exception {
        final byte[] firmware = {1, 2, 3, 4};
        downloaded("fw.abs", firmware);
        // The copy lands under the same name in FileUtils.rootPath.
        final File copy = new File(FileUtils.rootPath + "fw.abs");

        // Only the date and log are set, which is enough for the detail screen to build; main and
        // detail exist so the last step has screens to finish.
        Firmware shown = new Firmware();
        shown.setUpdateDate("2026-01-01 00:00:00");
        shown.setLog("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FirmwaresDetailActivity detail = Robolectric.buildActivity(FirmwaresDetailActivity.class,
                new Intent().putExtra("Firmwares", shown)).setup().get();
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class,
                new Intent().putExtra("fileName", "fw.abs")).setup().get();

        update.findViewById(R.id.f_lunch_tv).performClick();
        // The copy runs asynchronously and reports through a "Success" toast.
        waitUntil(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(firmware, Files.readAllBytes(copy.toPath()));
        assertEquals(View.VISIBLE, update.findViewById(R.id.lunch_2).getVisibility());
        assertEquals(app.getString(R.string.firmwares_lunch_tip_1), text(update, R.id.lunch_tv_tip));
        assertEquals(app.getString(R.string.firmwares_lunch_5), text(update, R.id.f_lunch_tv));

        update.findViewById(R.id.f_lunch_tv2).performClick();
        // The second step deletes the root copy, so its disappearance is the signal to continue.
        waitUntil(() -> !copy.exists());
        assertEquals(app.getString(R.string.firmwares_lunch_tip_2), text(update, R.id.lunch_tv_tip));
        assertEquals(app.getString(R.string.firmwares_lunch_6), text(update, R.id.f_lunch_tv));
        assertEquals(app.getString(R.string.firmwares_lunch_7), text(update, R.id.f_lunch_tv2));

        update.findViewById(R.id.f_lunch_tv).performClick();
        // The third step finishes the update and detail screens but leaves main open.
        assertTrue(update.isFinishing());
        assertTrue(detail.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aMissingFileFailsTheCopy() throws Exception {
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class,
                new Intent().putExtra("fileName", "absent.abs")).setup().get();
        update.findViewById(R.id.f_lunch_tv).performClick();
        // A missing source file gives a "Fail" toast, and no empty copy is left behind.
        waitUntil(() -> "Fail".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(FileUtils.rootPath + "absent.abs").exists());
    }
}
