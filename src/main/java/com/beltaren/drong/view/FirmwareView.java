/*
 * Screen callbacks for firmware lists: network results arrive through showFirmwares and cached
 * ones through showLocalFirmwares.
 */
package com.beltaren.drong.view;

import com.beltaren.drong.model.Firmware;

import java.util.List;

public interface FirmwareView {
    void showLoading();
    void showNoNetwork();
    void showFirmwares(List<Firmware> firmwareList);
    void showLocalFirmwares(List<Firmware> firmwareList);
    void showError(int errCode, String errMsg);
}
