/*
 * Drives a FirmwareView from two sources: a network load through FirmwareLoader and a read of the
 * cached Firmware_Info table. loadFirmwares checks connectivity, shows loading, and posts the
 * loader's success or error to the view through a Handler bound to the constructing thread.
 * loadLocalFirmwares reads, on the calling thread, the cache that FirmwareLoaderImpl rewrites on
 * each non-empty fetch. It hands the result to showLocalFirmwares directly, without the Handler.
 */
package com.beltaren.drong.presenter;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;

import com.beltaren.drong.listener.FirmwareCallback;
import com.beltaren.drong.listener.FirmwareLoader;
import com.beltaren.drong.listener.impl.FirmwareLoaderImpl;
import com.beltaren.drong.model.Firmware;
import com.beltaren.drong.view.FirmwareView;
import com.beltaren.utils.FileUtils;
import com.beltaren.utils.database.DatabaseHelper;
import com.beltaren.utils.web.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class FirmwarePresenter {
    FirmwareView view;
    FirmwareLoader loader;

    //因为接口 是在线程中获取结果，所以通过handler 来转换视图更新
    private Handler handler = new Handler();

    public FirmwarePresenter(FirmwareView view) {
        this.view = view;
        loader = new FirmwareLoaderImpl();
    }

    public void loadFirmwares(final Context context, int categoryId) {

        if (NetworkUtil.isNetworkAvailable(context)) {
            view.showLoading();
            loader.loadFirmwares(context, categoryId, new FirmwareCallback() {
                @Override
                public void onSuccess(final List<Firmware> firmwareList) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // showFirmwares is the only signal that the load finished;
                            // FirmwareView has no separate completion call.
                            view.showFirmwares(firmwareList);
                        }
                    });
                }

                @Override
                public void onError(final int errCode, final String msg) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.showError(errCode, msg);
                        }
                    });
                }
            });
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    view.showNoNetwork();
                }
            });
        }
    }

    /**
     * Runs the query on the calling thread, so a large table blocks it. The view is called
     * directly, so showLocalFirmwares runs on whichever thread calls this method.
     */
    public void loadLocalFirmwares(Context context) {
        DatabaseHelper helper = DatabaseHelper.getInstance(context);
        List<Firmware> firmwareList = new ArrayList<>();
        Cursor cursor = helper.queryTable("Firmware_Info");
        while (cursor.moveToNext()) {
            Firmware firmware = new Firmware();
            // Each column name must exist in Firmware_Info; getColumnIndexOrThrow throws
            // IllegalArgumentException for a missing one.
            firmware.setFirmwareId(cursor.getInt(cursor.getColumnIndexOrThrow("Id")));
            firmware.setVersion(cursor.getString(cursor.getColumnIndexOrThrow("Version")));
            firmware.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("EN_Version")));
            firmware.setLog(cursor.getString(cursor.getColumnIndexOrThrow("Log")));
            firmware.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("EN_Log")));
            firmware.setWavFileUrl(cursor.getString(cursor.getColumnIndexOrThrow("MP3File")));
            firmware.setAbsFileUrl(cursor.getString(cursor.getColumnIndexOrThrow("ABSFile")));
            firmware.setUpdateDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));

            // Download state and file size are not read from the table but recomputed, as in the
            // network path, so the size reflects the file on disk at the time of this call.
            firmware.setDownState(-1);
            firmware.setFileSize(FileUtils.getFileSize(cursor.getString(cursor.getColumnIndexOrThrow("ABSFile"))));

            firmwareList.add(firmware);
        }
        if (cursor != null) {
            // Closed before the view is called; the list already holds every value taken from the
            // rows.
            cursor.close();
        }
        view.showLocalFirmwares(firmwareList);
    }
}
