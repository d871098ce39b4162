/*
 * Starts loading the firmwares of one category and reports them through the callback.
 */
package com.beltaren.drong.listener;

import android.content.Context;

public interface FirmwareLoader {
    void loadFirmwares(Context context, int categoryId, FirmwareCallback callback);
}
