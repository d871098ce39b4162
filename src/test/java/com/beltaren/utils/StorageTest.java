/*
 * Checks the local storage helpers: the FileUtils functions that size, copy and delete files named
 * by a URL's last segment or by a bare name, and DatabaseHelper's replace, query and delete on
 * Firmware_Info, including that a record rejected with IllegalArgumentException does not stop a
 * later write from committing.
 */
package com.beltaren.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.beltaren.drong.AppTestSupport;
import com.beltaren.drong.model.Firmware;
import com.beltaren.utils.database.DatabaseHelper;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class StorageTest extends AppTestSupport {

    /**
     * Every string field is non-null; the URL's last segment is the id plus ".abs".
     */
    private static Firmware firmware(int id, String version) {
        Firmware firmware = new Firmware();
        firmware.setFirmwareId(id);
        firmware.setVersion(version);
        firmware.setLog("log");
        firmware.setWavFileUrl("");
        firmware.setAbsFileUrl("http://firmwares/" + id + ".abs");
        firmware.setUpdateDate("2026-01-01 00:00:00");
        firmware.setTitle(version);
        firmware.setRemark("remark");
        return firmware;
    }

    @Test
    public void theFileHelpersFindCopyAndDeleteByTheUrlsLastSegment() throws Exception {
        // getFileSize looks up the file named by the URL's last segment, size.abs here, and gives
        // -1 when it is absent.
        assertEquals(-1, FileUtils.getFileSize("http://host/files/size.abs"));
        downloaded("size.abs", new byte[5]);
        assertEquals(5, FileUtils.getFileSize("http://host/files/size.abs"));

        assertTrue(FileUtils.copyToRoot("size.abs"));
        // Deleting returns true once, then false once the file is gone; the same holds in the app
        // path below.
        assertTrue(FileUtils.deleteRootFile("size.abs"));
        assertFalse(FileUtils.deleteRootFile("size.abs"));
        assertTrue(FileUtils.deleteAppFile("size.abs"));
        assertFalse(FileUtils.deleteAppFile("size.abs"));
        assertEquals(-1, FileUtils.getFileSize("http://host/files/size.abs"));
    }

    @Test
    public void recordsAreReplacedByIdAndTheTableEmpties() {
        DatabaseHelper helper = DatabaseHelper.getInstance(app);
        helper.replaceRecords("Firmware_Info", Arrays.asList(firmware(1, "v1"), firmware(2, "v2")));
        // The second call names only id 1, yet two rows remain: id 1 now reads v1.1 and id 2 is
        // untouched, so rows are replaced by id rather than the table being cleared.
        helper.replaceRecords("Firmware_Info", Arrays.asList(firmware(1, "v1.1")));
        Cursor cursor = helper.queryTable("Firmware_Info");
        assertEquals(2, cursor.getCount());
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
            assertEquals(id == 1 ? "v1.1" : "v2", cursor.getString(cursor.getColumnIndexOrThrow("Version")));
        }
        cursor.close();

        // deleteFromTable drops all rows while keeping the table queryable.
        helper.deleteFromTable("Firmware_Info");
        cursor = helper.queryTable("Firmware_Info");
        assertEquals(0, cursor.getCount());
        cursor.close();
    }

    @Test
    public void aFailedRecordLeavesLaterWritesCommitted() {
        DatabaseHelper helper = DatabaseHelper.getInstance(app);
        Firmware noLog = firmware(1, "v1");
        // A null log makes replaceRecords throw IllegalArgumentException.
        noLog.setLog(null);
        try {
            helper.replaceRecords("Firmware_Info", Collections.singletonList(noLog));
        } catch (IllegalArgumentException expected) {
        }
        helper.replaceRecords("Firmware_Info", Collections.singletonList(firmware(2, "v2")));
        // A separate read-only connection sees only committed rows, so one row shows v2 was
        // committed and the rejected record left nothing behind.
        SQLiteDatabase other = SQLiteDatabase.openDatabase(app.getDatabasePath("drongcast2.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = other.rawQuery("select Version from Firmware_Info", null);
        assertEquals(1, cursor.getCount());
        cursor.close();
        other.close();
    }
}
