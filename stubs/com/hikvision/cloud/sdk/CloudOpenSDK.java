// Stand-in for the Hikvision cloud SDK (com.hikvision.cloud.sdk, not served here): only what the app calls.
package com.hikvision.cloud.sdk;

import android.app.Application;

import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.hikvision.cloud.sdk.core.ptz.PTZAction;
import com.hikvision.cloud.sdk.core.ptz.PTZCommand;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceInfo;

/**
 * The SDK entry, over the EZVIZ SDK it contains: init opens the account with the token (an empty
 * one fails, 110002); the account holds the devices the user added on the platform (see
 * EZOpenSDK) and takes PTZ commands for those on line; its players (CloudVideoPlayer) play them.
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
        EZOpenSDK.getInstance().setAccessToken(token);
        if (token == null || token.isEmpty()) {
            callBack.onFailed(new BaseException("accessToken is not valid", EZOpenSDK.ERROR_TOKEN));
        } else {
            callBack.onSuccess();
        }
    }

    public CloudVideoPlayer createPlayer(String deviceSerial, int channelNo) {
        return new CloudVideoPlayer(deviceSerial, channelNo);
    }

    public static EZDeviceInfo getEZDeviceInfo(String deviceSerial) throws BaseException {
        return EZOpenSDK.getInstance().getDeviceInfo(deviceSerial);
    }

    public void controlPTZ(String deviceSerial, int channelNo, PTZCommand command, PTZAction action, int speed,
                           OnCommonCallBack callBack) {
        try {
            EZOpenSDK.getInstance().controlPTZ(deviceSerial, channelNo, command.name(), action.name(), speed);
            callBack.onSuccess();
        } catch (BaseException e) {
            callBack.onFailed(e);
        }
    }
}
