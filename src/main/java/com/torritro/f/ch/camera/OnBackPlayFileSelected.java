/*
 * Callback for chosen playback recordings: a device-stored or cloud file together with its whole
 * list, or a request to pick another day.
 */
package com.torritro.f.ch.camera;

import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.List;

/**
 * 选中回放录像文件后的回调
 */
public interface OnBackPlayFileSelected {
    void onLocalBackFileSelected(List<EZDeviceRecordFile> records, EZDeviceRecordFile seclectFile);

    void onCloudBackFileSelected(List<EZCloudRecordFile> records, EZCloudRecordFile seclectFile);

    void onSelectOtherDay(); //选择其他天
}
