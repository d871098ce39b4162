/*
 * Receives the outcome of a firmware load: the parsed list, or an error code and message.
 */
package com.beltaren.drong.listener;

import com.beltaren.drong.model.Firmware;

import java.util.List;

public interface FirmwareCallback {
    void onSuccess(List<Firmware> firmwareList);
    void onError(int errCode, String msg);
}
