/*
 * Provisions a device with Wi-Fi settings over its own hot spot through one process-wide instance.
 * A start call records the target SSID and password plus the BSSID and network id of the phone's
 * current Wi-Fi, and arms an overall countdown. It then either runs the pairing task at once or
 * first joins the device hot spot through a connector and runs the task 5 s after that succeeds.
 * The task runs on a single-thread executor: it binds the process to Wi-Fi, starts EzLink, queries
 * devices, pairs with the matching serial and sends the settings as a JSON attribute message.
 * Failures wait 5 s and resubmit until the executor is shut down; success and timeout both end in
 * stopAPLinkConfigWifiWithSsid.
 */
package com.oblatix.sdk.configwifi.apLink;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.oblatix.sdk.configwifi.Config;
import com.oblatix.sdk.configwifi.EZConfigWifiErrorEnum;
import com.oblatix.sdk.configwifi.EZConfigWifiInfoEnum;
import com.oblatix.sdk.configwifi.ap.WiFiConnectResultListener;
import com.oblatix.sdk.configwifi.ap.WiFiConnectorAbstract;
import com.oblatix.sdk.configwifi.ap.WiFiConnectorManager;
import com.oblatix.sdk.configwifi.common.EZConfigWifiCallback;
import com.oblatix.utils.AppUtil;
import com.google.gson.Gson;
import com.videogo.ezlink.EzLinkManager;
import com.videogo.ezlink.bean.OtapMessageInfo;
import com.videogo.ezlink.bean.PairDeviceInfo;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

@SuppressLint("MissingPermission")
public class ApLinkConfigController {

    /**
     * One instance serves every caller, and its fields hold the state of the current run, so a new
     * start replaces the settings of any earlier run.
     */
    @SuppressLint("StaticFieldLeak")
    private static ApLinkConfigController mLinkWifiConfig;

    /**
     * Target network credentials, copied at start and read by sendWifiConfig when the
     * configuration message is built.
     */
    private String mSSID;
    private String mPassword;
    /**
     * Used three ways: to pick the device from the query result by substring match, as the
     * message's device serial, and as the serial passed to unPairDevice.
     */
    private String mDeviceSerial;
    private String mVerifyCode;

    private EZConfigWifiCallback mLinkConfigCallback;
    /**
     * Set only on the auto-connect path; while it stays null, isConnectedToDeviceWifi returns
     * false.
     */
    private String mDeviceWifiSSID = null;

    private Context mContext;
    private WifiManager mWifiManager;
    /**
     * Overall run timeout; cancelled on stop, on a new start, and on success before stopping, so
     * it can report CONFIG_TIMEOUT only for a run still in progress.
     */
    private CountDownTimer countDownTimer;

    private ApLinkConfigController() {

    }

    /**
     * Creates the instance lazily on first call and returns the same one afterwards.
     */
    public static ApLinkConfigController getInstance() {
        if (mLinkWifiConfig == null) {
            mLinkWifiConfig = new ApLinkConfigController();
        }
        return mLinkWifiConfig;
    }

    private static final String TAG = "APLinkWifiConfig";

    /**
     * Chooses the path in start: true joins the device hot spot first, false submits the pairing
     * task directly.
     */
    private boolean isAutoConnectDeviceHotSpot = false;

    public void setApLinkConfigCallback(EZConfigWifiCallback callback) {
        mLinkConfigCallback = callback;
    }

    /**
     * Start AP link config Wi-Fi task.
     * This method connects to the hot spot of the target device automatically, using the default
     * hot spot name and password.
     *
     * @param context      runtime env
     * @param ssid         target Wi-Fi ssid
     * @param pass         target Wi-Fi pwd
     * @param deviceSerial target device serial
     * @param verifyCode   target device verification code
     */
    public void startAPLinkConfigWifiWithSsid(Context context, String ssid, String pass, String deviceSerial,
                                              String verifyCode) {
        // Empty hot-spot name and password make the full overload fall back to the OBLATIX_
        // defaults.
        startAPLinkConfigWifiWithSsid(context, ssid, pass, deviceSerial, verifyCode, "", "", true);
    }

    /**
     * Stop AP link config Wi-Fi task
     */
    public void stopAPLinkConfigWifiWithSsid() {
        // Setting isTimeOut makes queued task runs return at once, and shutdown makes
        // connectFailedHandler stop resubmitting; a task already running is not interrupted.
        EzLinkManager.getInstance().stopEzlink();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        isTimeOut = true;
        cachedThreadPool.shutdown();
        if (mWiFiConnector != null) {
            mWiFiConnector.stop();
        }
    }

    /**
     * Created anew on each auto-connect start from the OS-version-specific factory; stop and
     * connectFailedHandler act on the latest one.
     */
    private WiFiConnectorAbstract mWiFiConnector;

    /**
     * BSSID and network id of the Wi-Fi the phone is on when start is called; the BSSID becomes
     * the macAddress field and the id is re-enabled after success below Android Q.
     */
    private String mTargetWifiMacAddress;
    private int mTargetWifiNetId;

    public void startAPLinkConfigWifiWithSsid(Context context, String ssid, String pass, String deviceSerial,
                                              String verifyCode, String deviceWifiSsid, String deviceWifiPassword,
                                              boolean isAutoConnectDeviceHotSpot) {
        mContext = context;
        this.isAutoConnectDeviceHotSpot = isAutoConnectDeviceHotSpot;
        mWifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // Tears down any previous run as stop does, but without stopping EzLink, so a second start
        // replaces the first run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        isTimeOut = true;
        cachedThreadPool.shutdown();
        if (mWiFiConnector != null) {
            mWiFiConnector.stop();
        }
        // A shut-down executor cannot take new tasks; since the previous step always shuts it
        // down, each start gets a fresh executor.
        if (cachedThreadPool.isShutdown()) {
            cachedThreadPool = Executors.newSingleThreadExecutor();
        }
        // Total duration is mTimeOutSecond × 1000 ms with a 1 s tick that does nothing; for
        // example, 60 s gives 60000 ms.
        countDownTimer = new CountDownTimer(mTimeOutSecond * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                isTimeOut = true;
                if (mLinkConfigCallback != null) {
                    mLinkConfigCallback.reportError(EZConfigWifiErrorEnum.CONFIG_TIMEOUT);
                }
                stopAPLinkConfigWifiWithSsid();
            }
        };
        countDownTimer.start();
        // Connection info is read before any hot-spot switch, so the recorded BSSID and network id
        // belong to the network the phone started on.
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        // Cleared only after the earlier teardown set it to true, so the new run's tasks are
        // allowed to proceed.
        isTimeOut = false;
        mSSID = ssid;
        mPassword = pass;
        mDeviceSerial = deviceSerial;
        mVerifyCode = verifyCode;
        mTargetWifiMacAddress = wifiInfo.getBSSID();
        mTargetWifiNetId = wifiInfo.getNetworkId();
        // Without auto-connect the task runs on whatever network the phone is on now, and
        // mDeviceWifiSSID keeps its previous value.
        if (!isAutoConnectDeviceHotSpot) {
            cachedThreadPool.submit(mTryToPaireDeviceAndConfigWifiTask);
            return;
        }
        // An empty hot-spot name or password falls back to "OBLATIX_" plus the serial or the
        // verification code. For example, serial ABC123 gives OBLATIX_ABC123.
        mDeviceWifiSSID = TextUtils.isEmpty(deviceWifiSsid) ? "OBLATIX_" + deviceSerial : deviceWifiSsid;
        String deviceWifiPwd =
                TextUtils.isEmpty(deviceWifiPassword) ? "OBLATIX_" + verifyCode : deviceWifiPassword;
        mWiFiConnector = WiFiConnectorManager.getWiFiConnectorByOsVersion(mContext, mDeviceWifiSSID, deviceWifiPwd);
        mWiFiConnector.setListener(new WiFiConnectResultListener() {
            @Override
            public void onFailure(int failReason) {
                Log.e(TAG, "WiFiConnecter onFailure " + failReason);
                // Connector failures are passed straight to the callback with the connector's
                // reason code; no retry is scheduled here.
                mLinkConfigCallback.onError(failReason, null);
            }

            @Override
            public void onSuccess() {
                // The handler binds to the looper of the thread that calls onSuccess; the 5 s
                // delay comes before the first pairing attempt.
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cachedThreadPool.submit(mTryToPaireDeviceAndConfigWifiTask);
                    }
                }, 5000);
            }
        });
        mWiFiConnector.start();
    }

    /**
     * Single-threaded, so task runs and the 5 s retry sleeps run one at a time, in submission
     * order.
     */
    private ExecutorService cachedThreadPool = Executors.newSingleThreadExecutor();
    private int mTimeOutSecond = Config.mTimeoutSecond;
    /**
     * Volatile because the timer and stop write it on the main thread while the executor thread
     * reads it.
     */
    private volatile boolean isTimeOut;

    private Runnable mTryToPaireDeviceAndConfigWifiTask = new Runnable() {

        // Query timeouts run on the main looper; mQueryOverTime keeps the latest timeout runnable
        // so the device-list callback can cancel it.
        private final Handler mQueryHandler = new Handler(Looper.getMainLooper());
        private Runnable mQueryOverTime;

        @Override
        public void run() {
            // Stops a run that is queued or retried after timeout or stop.
            if (isTimeOut) {
                return;
            }

            // Binding comes before EzLink starts, so the library's traffic goes over a Wi-Fi
            // network rather than mobile data.
            bindAppToTargetDeviceNetwork();

            // The app id is the first 10 characters of the terminal id.
            String appId = AppUtil.getInstance(mContext).getTerminalId().substring(0, 10);
            // The native library is requested on every run; the runtime ignores repeat loads of a
            // library already loaded.
            System.loadLibrary("c++_shared");
            EzLinkManager.getInstance();

            if (Config.LOGGING) {
                EzLinkManager.getInstance().openEzlinkDebugLog();
            }
            int isSuccess = EzLinkManager.getInstance().startEzlink(mContext, "", appId, android.os.Build.MANUFACTURER);
            Log.e(TAG, "startEzlink return state : " + isSuccess);

            // Only 0 and 6800 continue; any other code goes to the retry path.
            if (isSuccess != 0 && isSuccess != 6800) {
                connectFailedHandler();
                return;
            }

            Handler handler = mQueryHandler;
            Runnable overTime = new Runnable() {// 3.query timeout set
                @Override
                public void run() {
                    connectFailedHandler();
                }
            };
            mQueryOverTime = overTime;

            // The pair-device callback is registered only when startEzlink returns 0; with 6800
            // the query runs without a new registration.
            if (isSuccess == 0) {
                // 2.register pair device callback
                EzLinkManager.getInstance().registerQueryPairDeviceCallBack(new EzLinkManager.PairDeviceListCallBack() {
                    @Override
                    public void onQueryPairDeviceChanged(List<PairDeviceInfo> devices) {
                        Log.e(TAG, "onQueryPairDeviceChanged:" + (new Gson()).toJson(devices));
                        // A null or empty list counts as failure, and both branches cancel the
                        // pending 10 s timeout first.
                        if (devices != null && devices.size() != 0) {
                            mQueryHandler.removeCallbacks(mQueryOverTime);// 3.remove query timeout set
                            doPaireDevice(devices);
                        } else {
                            mQueryHandler.removeCallbacks(mQueryOverTime);
                            connectFailedHandler();
                        }
                    }
                });
            }

            int queryReturn = EzLinkManager.getInstance().queryDevices();// 1.start query
            if (queryReturn == 0) {
                // Allows 10 s for the device list. The delayed runnable is removed when a
                // list arrives.
                handler.postDelayed(overTime, 10000);
            } else {
                Log.e(TAG, "registerQueryPairDeviceCallBack failed:" + queryReturn);
                connectFailedHandler();
            }
        }

        // This is the retry path for every failure. It unbinds the process, resumes the hot-spot
        // connector if the phone has left the hot spot, then waits 5 s on the executor thread and
        // resubmits the task until the executor is shut down.
        private void connectFailedHandler() {
            // Unbinding first lets the hot-spot check and the next attempt start from the default
            // network.
            recoveryAppToNormalNetwork();
            // Resume connecting to the device hot spot if the connection to it was lost
            if (isAutoConnectDeviceHotSpot && !isConnectedToDeviceWifi()) {
                if (mWiFiConnector != null && mWiFiConnector.isPaused()) {
                    mWiFiConnector.resume();
                }
            }
            if (!cachedThreadPool.isShutdown()) {
                cachedThreadPool.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The sleep occupies the only executor thread, so no other attempt
                            // runs during the 5 s wait.
                            Thread.sleep(5 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Checked again after the sleep because stop or the timeout may have shut
                        // the executor down meanwhile.
                        if (!cachedThreadPool.isShutdown()) {
                            cachedThreadPool.submit(mTryToPaireDeviceAndConfigWifiTask);
                        }
                    }
                });
            }
        }

        // Takes the first device whose serial contains mDeviceSerial; for example, a reported
        // serial XABC123 matches ABC123. If none matches, the retry path runs.
        private void doPaireDevice(List<PairDeviceInfo> devices) {
            PairDeviceInfo info = null;
            for (PairDeviceInfo pairInfo : devices) {
                if (pairInfo.deviceSerial.contains(mDeviceSerial)) {
                    info = pairInfo;
                    break;
                }
            }
            if (info == null) {
                connectFailedHandler();
                return;
            }
            // Has its own handler and timeout, separate from the query timeout; the timeout is
            // armed only when doPairDevice returns 0.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable overTime = new Runnable() {
                @Override
                public void run() {
                    connectFailedHandler();
                }
            };
            int code = EzLinkManager.getInstance().doPairDevice(info, mVerifyCode,
                    new EzLinkManager.PairDeviceResultCallBack() {
                        @Override
                        public void onPairDeviceResult(final int code, PairDeviceInfo pairInfo) {
                            Log.e(TAG, "doPairDevice result: " + code);
                            // Any pair result cancels the timeout, and the Wi-Fi settings are sent
                            // whatever the code is; the code is checked only when the message
                            // result arrives.
                            handler.removeCallbacks(overTime);
                            EzLinkManager.OnMessageResultCallBack callBack =
                                    new EzLinkManager.OnMessageResultCallBack() {
                                        @Override
                                        public void onMessageResult(int b, OtapMessageInfo otapMessageInfo) {
                                            // Success means pair code 6808 or a reply body with
                                            // status 200; getStatusCode gives -1 for a null
                                            // message or unparsable body, and 0 when status is
                                            // absent.
                                            if (code == 6808 || getStatusCode(otapMessageInfo) == 200) {
                                                // Below Android Q the app re-enables the saved
                                                // network recorded at start, so the phone leaves the
                                                // hot spot for it.
                                                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                                    boolean isSuccess =
                                                            mWifiManager.enableNetwork(mTargetWifiNetId, true);
                                                    Log.e(TAG, "connect to target wifi : " + isSuccess);
                                                }
                                                // Cancelled before reporting so the timer cannot
                                                // also report CONFIG_TIMEOUT for a run that
                                                // succeeded.
                                                if (countDownTimer != null) {
                                                    countDownTimer.cancel();
                                                    countDownTimer = null;
                                                }
                                                if (mLinkConfigCallback != null) {
                                                    mLinkConfigCallback.reportInfo(
                                                            EZConfigWifiInfoEnum.CONNECTING_SENT_CONFIGURATION_TO_DEVICE);
                                                }

                                                // The unpair result is only logged; success handling
                                                // does not wait for it.
                                                EzLinkManager.getInstance().unPairDevice(mDeviceSerial,
                                                        new EzLinkManager.UnPairDeviceResultCallBack() {
                                                            @Override
                                                            public void onUnPairDeviceResult(boolean b1) {
                                                                Log.e(TAG, "ezlink unPairDevice:" + mDeviceSerial
                                                                        + ", result:" + b1);
                                                            }
                                                        });
                                                // Stop ends the run and the executor, then the
                                                // process is unbound so later traffic uses the
                                                // default network.
                                                stopAPLinkConfigWifiWithSsid();
                                                recoveryAppToNormalNetwork();
                                            } else {
                                                connectFailedHandler();
                                            }
                                        }
                                    };

                            sendWifiConfig(callBack);
                        }
                    });
            Log.e(TAG, "doPairDevice return code : " + code);
            if (code == 0) {// 5.configuration timeout
                handler.postDelayed(overTime, 10000);
            } else {
                connectFailedHandler();
            }
        }

        private void sendWifiConfig(EzLinkManager.OnMessageResultCallBack callBack) {
            String sk = "disable";
            // An empty password selects "disable"; for example, SSID Home with an empty password
            // gives securityMode disable and password "".
            if (mPassword.length() > 0) {
                sk = "WPA-personal";
            }
            // JSONObject.quote adds the quotes and escapes, so SSIDs or passwords containing
            // quotes keep the JSON valid; an empty recorded BSSID is sent as "undefined".
            String json = String.format("{\"data\":{\"Value\":[{\"SSID\":%s,\"wirelessSecurity\":" +
                    "{\"securityMode\":\"%s\"},\"password\":%s,\"macAddress\":\"%s\"}]}}", JSONObject.quote(mSSID), sk,
                    JSONObject.quote(mPassword), TextUtils.isEmpty(mTargetWifiMacAddress) ? "undefined" : mTargetWifiMacAddress);

            // The settings go as a set-attribute message to the device's WIFIMgr domain,
            // identifier WirelessConfigList, with resource Global/1.
            OtapMessageInfo message = new OtapMessageInfo();
            message.deviceSerial = mDeviceSerial;
            message.subDeviceSerial = "";
            message.resourceId = "1";
            message.resourceType = "Global";
            message.domain = "WIFIMgr";
            message.identifier = "WirelessConfigList";
            message.body = json;
            EzLinkManager.getInstance().sendMsgSetAttr(message, callBack, 5000);
        }

        /**
         * config success {"status":200}
         */
        private int getStatusCode(OtapMessageInfo otapMessageInfo) {
            if (otapMessageInfo != null) {
                try {
                    JSONObject obj = new JSONObject(otapMessageInfo.body);
                    return obj.optInt("status");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return -1;
        }

        @SuppressLint("NewApi")
        private void recoveryAppToNormalNetwork() {
            try {
                ConnectivityManager manager =
                        (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager == null) {
                    return;
                }
                // Passing null removes the binding made by bindAppToTargetDeviceNetwork and
                // returns the process to the default network.
                manager.bindProcessToNetwork(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private boolean isConnectedToDeviceWifi() {
            boolean result = false;
            if (mWifiManager != null && mWifiManager.getConnectionInfo() != null
                    && mWifiManager.getConnectionInfo().getSSID() != null) {
                String currentWifiSSID = mWifiManager.getConnectionInfo().getSSID();
                Log.i(TAG, "deviceWifiSSID: " + mDeviceWifiSSID);
                Log.i(TAG, "currentWifiSSID: " + currentWifiSSID);
                if (currentWifiSSID != null && mDeviceWifiSSID != null) {
                    // Uses contains because WifiInfo.getSSID returns a UTF-8 SSID in double
                    // quotes; for example, "\"OBLATIX_ABC123\"" contains OBLATIX_ABC123.
                    result = currentWifiSSID.contains(mDeviceWifiSSID);
                }
            }
            Log.i(TAG, "isConnectedToDeviceWifi: " + result);
            return result;
        }

        @SuppressLint("NewApi")
        private void bindAppToTargetDeviceNetwork() {
            try {
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager == null) {
                    return;
                }
                // Bind the process traffic to the WIFI network
                boolean result = false;
                // Every Wi-Fi network found is bound in turn, so if there is more than one, the
                // last in the returned array stays bound.
                Network[] networks = connectivityManager.getAllNetworks();
                for (Network network : networks) {
                    NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(network);
                    if (wifiNetworkInfo != null) {
                        int wifiNetworkType = wifiNetworkInfo.getType();
                        if (wifiNetworkType == ConnectivityManager.TYPE_WIFI) {
                            connectivityManager.bindProcessToNetwork(network);
                            result = true;
                        }
                    }
                }
                Log.e(TAG, "the result of binding app net traffic to wifi is: " + result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
