// Stand-in for the Hikvision cloud SDK (com.hikvision.cloud.sdk, not served here): only what the app calls.
package com.hikvision.cloud.sdk;

import android.app.Application;

import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.hikvision.cloud.sdk.core.ptz.PTZAction;
import com.hikvision.cloud.sdk.core.ptz.PTZCommand;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;

/**
 * The SDK entry. The cloud cannot be reached here: init and PTZ control report failure and
 * device queries throw a network error.
 */
public class CloudOpenSDK {
    private static final CloudOpenSDK INSTANCE = new CloudOpenSDK();
    private boolean logDebugMode;
    private boolean dataCacheEncrypt;

    private CloudOpenSDK() {
    }

    public static CloudOpenSDK getInstance() {
        return INSTANCE;
    }

    public CloudOpenSDK setLogDebugMode(boolean debug) {
        logDebugMode = debug;
        return this;
    }

    public CloudOpenSDK setDataCacheEncrypt(boolean encrypt, String key) {
        dataCacheEncrypt = encrypt;
        return this;
    }

    public void init(Application application, String token, OnCommonCallBack callBack) {
        callBack.onFailed(new BaseException("cloud service not reachable", 120006));
    }

    public CloudVideoPlayer createPlayer(String deviceSerial, int channelNo) {
        return new CloudVideoPlayer(deviceSerial, channelNo);
    }

    public static EZDeviceInfo getEZDeviceInfo(String deviceSerial) throws BaseException {
        throw new BaseException("cloud service not reachable", 120006);
    }

    public void controlPTZ(String deviceSerial, int channelNo, PTZCommand command, PTZAction action, int speed,
                           OnCommonCallBack callBack) {
        callBack.onFailed(new BaseException("cloud service not reachable", 120006));
    }
}
