/*
 * Fetches the firmware list for one category from the remote API, caches it in the local
 * Firmware_Info table and reports it to a FirmwareCallback. The request sends categoryId as its
 * only parameter. A reply with ret 0 is parsed into Firmware objects, and each one is given the
 * size of any already downloaded copy of its file. When the list is non-empty, the table is
 * cleared and refilled before onSuccess, so FirmwarePresenter.loadLocalFirmwares later reads that
 * same set. Server errors pass err_code and msg to onError. Any exception, including one from the
 * database writes, becomes onError with code 40002 instead of onSuccess.
 */
package com.beltaren.drong.listener.impl;

import android.content.Context;

import com.beltaren.drong.listener.FirmwareCallback;
import com.beltaren.drong.listener.FirmwareLoader;
import com.beltaren.drong.model.Firmware;
import com.beltaren.utils.FileUtils;
import com.beltaren.utils.LogUtils;
import com.beltaren.utils.database.DatabaseHelper;
import com.beltaren.utils.support.ThreadUtil;
import com.beltaren.utils.web.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FirmwareLoaderImpl implements FirmwareLoader {

    /**
     * Holds no state; every call builds its own request and parameters.
     */
    public FirmwareLoaderImpl() {

    }

    @Override
    public void loadFirmwares(final Context context, final int categoryId, final FirmwareCallback callback) {
        try {
            ThreadUtil.startThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        params.put("categoryId", categoryId);
                        ApiClient.request("GetFirmwaresByCategoryId", params, new ApiClient.Callback() {
                            @Override
                            public void onSuccess(Object result) {
                                if (result.toString() != null) {
                                    try {
                                        JSONObject resultJson = new JSONObject(result.toString());
                                        System.out.println("resultSrt = " + result.toString());
                                        // err_code and msg are read before ret is checked, so a
                                        // reply lacking either fails with 40002 even when ret is
                                        // 0.
                                        int ret = resultJson.getInt("ret");
                                        int errCode = resultJson.getInt("err_code");
                                        String retMsg = resultJson.getString("msg");
                                        if (ret == 0) {
                                            JSONObject jsonData = resultJson.getJSONObject("data");
                                            JSONArray jsonFirmwares = jsonData.getJSONArray("firmwares");
                                            List<Firmware> list = new ArrayList<>();
                                            // An empty firmwares array skips both parsing and the
                                            // cache update. The table keeps its previous rows
                                            // while onSuccess receives an empty list.
                                            if (jsonFirmwares.length() > 0) {
                                                for (int i = 0; i < jsonFirmwares.length(); ++i) {
                                                    JSONObject temp = jsonFirmwares.getJSONObject(i);
                                                    Firmware firmware = new Firmware();
                                                    firmware.setFirmwareId(temp.getInt("id"));
                                                    firmware.setVersion(temp.getString("version"));
                                                    firmware.setLog(temp.getString("log"));
                                                    firmware.setWavFileUrl(temp.getString("wav_file_url"));
                                                    firmware.setAbsFileUrl(temp.getString("abs_file_url"));
                                                    firmware.setUpdateDate(temp.getString("update_date"));
                                                    // en_version is stored as the title and en_log as
                                                    // the remark, alongside the plain version and log.
                                                    firmware.setTitle(temp.getString("en_version"));
                                                    firmware.setRemark(temp.getString("en_log"));
                                                    // Every fetched entry starts with download state -1,
                                                    // the same value loadLocalFirmwares sets for cached
                                                    // entries.
                                                    firmware.setDownState(-1);
                                                    // The size is read from the local file named after
                                                    // the last path segment of abs_file_url. For
                                                    // example, a URL ending in /fw.abs checks appPath +
                                                    // fw.abs and gives -1 if that file is absent.
                                                    firmware.setFileSize(FileUtils.getFileSize(temp.getString("abs_file_url")));
                                                    LogUtils.logError("xx", "firmwares " + firmware.toString());
                                                    list.add(firmware);
                                                }
                                                //清空数据表
                                                DatabaseHelper helper = DatabaseHelper.getInstance(context);
                                                // The table is wiped before the new list is written,
                                                // so entries the server no longer returns do not
                                                // remain. The table name must match the one
                                                // loadLocalFirmwares queries.
                                                helper.deleteFromTable("Firmware_Info");
                                                helper.replaceRecords("Firmware_Info", list);
                                            }
                                            callback.onSuccess(list); // success response data
                                        } else {
                                            callback.onError(errCode, retMsg);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        callback.onError(40002, e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                // Transport failures share code 40002 with parse and database
                                // errors.
                                callback.onError(40002, e.getMessage());
                            }
                        });
                    } catch (Exception e) {
                        // Covers exceptions thrown while building or issuing the request, outside
                        // ApiClient's callbacks.
                        e.printStackTrace();
                        callback.onError(40002, e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(40002, e.getMessage());
        }
    }
}
