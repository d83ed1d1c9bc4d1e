// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.openapi;

import android.app.Application;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK entry. It keeps the token and server addresses it is given. Without a token every query
 * fails (110002, the token is not valid). With one, the account holds the devices the app asks
 * for by serial, as the user added them: each on line, supporting PTZ, with channel 1 and any
 * channel a player was made for; they have recorded nothing. The PTZ commands the account takes are
 * kept in {@link #ptzCommands}. Only the stream itself fails, in EZPlayer. The Hikvision cloud SDK
 * stand-in works through this account.
 */
public class EZOpenSDK {
    public static final int ERROR_NETWORK = 120006;
    public static final int ERROR_TOKEN = 110002;
    private static EZOpenSDK instance;
    private static boolean showLog;
    private static boolean p2p;
    private static String appKey;
    private String accessToken;
    private String apiUrl;
    private String authUrl;
    private final Map<String, EZDeviceInfo> devices = new HashMap<>();
    /** Each PTZ command taken, as "serial/channel command action speed", e.g. "HK0001/1 UP START 2". */
    public final List<String> ptzCommands = new ArrayList<>();

    private EZOpenSDK() {
    }

    public static void showSDKLog(boolean show) {
        showLog = show;
    }

    public static void enableP2P(boolean enable) {
        p2p = enable;
    }

    public static boolean initLib(Application application, String key) {
        appKey = key;
        getInstance();
        return true;
    }

    public static synchronized EZOpenSDK getInstance() {
        if (instance == null) {
            instance = new EZOpenSDK();
        }
        return instance;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setServerUrl(String apiUrl, String authUrl) {
        this.apiUrl = apiUrl;
        this.authUrl = authUrl;
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        return device(deviceSerial, 1);
    }

    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo, Calendar startTime,
                                                               Calendar endTime, EZConstants.EZVideoRecordType type)
            throws BaseException {
        device(deviceSerial, cameraNo);
        return new ArrayList<>();
    }

    public List<EZCloudRecordFile> searchRecordFileFromCloud(String deviceSerial, int cameraNo, Calendar startTime,
                                                             Calendar endTime) throws BaseException {
        device(deviceSerial, cameraNo);
        return new ArrayList<>();
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        try {
            device(deviceSerial, cameraNo);
        } catch (BaseException e) {
            // the player then fails when it plays
        }
        return new EZPlayer();
    }

    /** A PTZ command for a channel of a device of the account (the Hikvision cloud SDK sends them). */
    public void controlPTZ(String deviceSerial, int cameraNo, String command, String action, int speed) throws BaseException {
        device(deviceSerial, cameraNo);
        ptzCommands.add(deviceSerial + "/" + cameraNo + " " + command + " " + action + " " + speed);
    }

    /** The device of the account the token opens, with the channel asked for. */
    private EZDeviceInfo device(String serial, int channel) throws BaseException {
        if (accessToken == null || accessToken.isEmpty()) {
            throw new BaseException("accessToken is not valid", ERROR_TOKEN);
        }
        EZDeviceInfo device = devices.get(serial);
        if (device == null) {
            device = new EZDeviceInfo();
            device.setDeviceSerial(serial);
            device.setDeviceName(serial);
            device.setStatus(1);
            device.setSupportPTZ(true);
            devices.put(serial, device);
        }
        for (EZCameraInfo camera : device.getCameraInfoList()) {
            if (camera.getCameraNo() == channel) {
                return device;
            }
        }
        EZCameraInfo camera = new EZCameraInfo();
        camera.setDeviceSerial(serial);
        camera.setCameraNo(channel);
        device.getCameraInfoList().add(camera);
        return device;
    }
}
