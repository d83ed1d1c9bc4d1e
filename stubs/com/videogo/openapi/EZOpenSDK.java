// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.openapi;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torritro.f.ch.app.AppEnvironment;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The SDK entry. It keeps the token and server addresses it is given. Without a token every query
 * fails (110002, the token is not valid). With one, it asks the EZVIZ open platform for the devices
 * of the account; that platform is served by the backend stand-in at the app's server
 * (AppEnvironment.root(), whatever address the app names): an account holds the EZVIZ and
 * Hikvision devices the user added on the platform, on line or not as the platform lists them, with
 * their channels (channel 1 when none is listed). A device the account does not hold fails
 * (120002), as does a stream, talk, PTZ or card search of an off-line one (120007). Each device
 * supports PTZ and full-duplex talk, and its card holds what it recorded without a break over the
 * last week, in files of an hour, the last one up to now. The PTZ commands the account takes are
 * kept in {@link #ptzCommands}. The Hikvision cloud SDK stand-in works through this account.
 */
public class EZOpenSDK {
    public static final int ERROR_NETWORK = 120006;
    public static final int ERROR_TOKEN = 110002;
    public static final int ERROR_DEVICE_OFFLINE = 120007;
    private static EZOpenSDK instance;
    private static boolean showLog;
    private static boolean p2p;
    private static String appKey;
    private String accessToken;
    private String apiUrl;
    private String authUrl;
    /** Each PTZ command taken, as "serial/channel command action speed", e.g. "HK0001/1 UP START 2". */
    public final List<String> ptzCommands = new ArrayList<>();

    private EZOpenSDK() {
    }

    /**
     * Only stored in this stub, and nothing reads it; in the EZVIZ SDK this turns the SDK's own
     * logging on or off.
     */
    public static void showSDKLog(boolean show) {
        showLog = show;
    }

    /**
     * Only stored here and never read, so no stream uses P2P, whereas the EZVIZ SDK lets streams
     * use P2P when this is enabled.
     */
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

    /**
     * Both addresses are kept but never used: every device query in this stub goes to
     * AppEnvironment.root(), while the EZVIZ SDK sends its calls to the servers set here.
     */
    public void setServerUrl(String apiUrl, String authUrl) {
        this.apiUrl = apiUrl;
        this.authUrl = authUrl;
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        return device(deviceSerial);
    }

    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo, Calendar startTime,
                                                               Calendar endTime, EZConstants.EZVideoRecordType type)
            throws BaseException {
        onLine(deviceSerial);
        List<EZDeviceRecordFile> files = new ArrayList<>();
        long now = System.currentTimeMillis();
        Calendar hour = (Calendar) startTime.clone();
        hour.set(Calendar.MINUTE, 0);
        hour.set(Calendar.SECOND, 0);
        hour.set(Calendar.MILLISECOND, 0);
        for (; hour.getTimeInMillis() <= endTime.getTimeInMillis() && hour.getTimeInMillis() < now; hour.add(Calendar.HOUR_OF_DAY, 1)) {
            if (hour.getTimeInMillis() < now - 7 * 24 * 3600 * 1000L) {
                continue;
            }
            EZDeviceRecordFile file = new EZDeviceRecordFile();
            file.setStartTime((Calendar) hour.clone());
            Calendar stop = (Calendar) hour.clone();
            stop.setTimeInMillis(Math.min(now, hour.getTimeInMillis() + 3600 * 1000L));
            file.setStopTime(stop);
            files.add(file);
        }
        return files;
    }

    /** The account has no cloud storage: none. */
    public List<EZCloudRecordFile> searchRecordFileFromCloud(String deviceSerial, int cameraNo, Calendar startTime,
                                                             Calendar endTime) throws BaseException {
        device(deviceSerial);
        return new ArrayList<>();
    }

    /** A player of a channel; it asks for the device when it plays. */
    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(deviceSerial, cameraNo);
    }

    public boolean controlPTZ(String deviceSerial, int cameraNo, EZConstants.EZPTZCommand command,
                              EZConstants.EZPTZAction action, int speed) throws BaseException {
        controlPTZ(deviceSerial, cameraNo, command.name().substring(12).toUpperCase(), action.name().substring(11), speed);
        return true;
    }

    /** A PTZ command for a channel of a device of the account (the Hikvision cloud SDK sends them). */
    public void controlPTZ(String deviceSerial, int cameraNo, String command, String action, int speed) throws BaseException {
        onLine(deviceSerial);
        ptzCommands.add(deviceSerial + "/" + cameraNo + " " + command + " " + action + " " + speed);
    }

    /** The device, when it is on line. */
    EZDeviceInfo onLine(String serial) throws BaseException {
        EZDeviceInfo device = device(serial);
        if (device.getStatus() != 1) {
            throw new BaseException("设备不在线", ERROR_DEVICE_OFFLINE);
        }
        return device;
    }

    /** The device of the account the token opens, as the EZVIZ open platform tells it. */
    private EZDeviceInfo device(String serial) throws BaseException {
        if (accessToken == null || accessToken.isEmpty()) {
            throw new BaseException("accessToken is not valid", ERROR_TOKEN);
        }
        JsonObject answer;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppEnvironment.root() + "/api/lapp/device/info").openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("accessToken=" + URLEncoder.encode(accessToken, "UTF-8") + "&deviceSerial="
                        + URLEncoder.encode(serial, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                answer = JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (IOException | RuntimeException e) {
            throw new BaseException("network error", ERROR_NETWORK);
        }
        if (answer.get("code").getAsInt() != 0) {
            throw new BaseException(answer.get("message").getAsString(), 100000 + answer.get("code").getAsInt());
        }
        JsonObject data = answer.getAsJsonObject("data");
        EZDeviceInfo device = new EZDeviceInfo();
        device.setDeviceSerial(serial);
        device.setDeviceName(data.get("deviceName").getAsString());
        device.setStatus(data.get("status").getAsInt());
        device.setSupportPTZ(true);
        device.setSupportTalk(EZConstants.EZTalkbackCapability.EZTalkbackFullDuplex);
        for (JsonElement channel : data.getAsJsonArray("channels").size() > 0 ? data.getAsJsonArray("channels") : single(1)) {
            EZCameraInfo camera = new EZCameraInfo();
            camera.setDeviceSerial(serial);
            camera.setCameraNo(channel.getAsInt());
            device.getCameraInfoList().add(camera);
        }
        return device;
    }

    private static JsonArray single(int channel) {
        JsonArray channels = new JsonArray();
        channels.add(channel);
        return channels;
    }
}
