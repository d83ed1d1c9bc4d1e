/*
 * Wraps a set of native libraries in one process-wide manager that starts and stops a native
 * engine, pairs and unpairs devices, sends messages and runs feature and record queries. Most
 * requests put the caller's callback in a map under a string key, such as a serial or
 * domain_identifier_seq. They also post a main-thread timer that reports 6808 if the entry is
 * still there. The matching on* callback later posts to the main thread, delivers the result and
 * removes the entry, so whichever runs first settles the request. Start, stop and message sends go
 * through one worker thread, so they run in submit order. Paired devices live in an in-memory list
 * that is persisted as a JSON array under "local_device_list", and startEzlink must succeed before
 * messages can be sent.
 */
package com.videogo.ezlink;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.videogo.ezlink.bean.FeatureConfigInfo;
import com.videogo.ezlink.bean.OtapMessageInfo;
import com.videogo.ezlink.bean.PairDeviceInfo;
import com.videogo.ezlink.bean.SearchRecordByMonthResultInfo;
import com.videogo.ezlink.bean.SearchRecordResultInfo;
import com.videogo.ezlink.callback.EzLinkCallBack;
import com.videogo.ezlink.local.EzlinkDataCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements EzLinkCallBack, whose on* methods below complete the requests this class starts; most
 * of them hand results to the main thread through uiHandler.
 */
public class EzLinkManager implements EzLinkCallBack {

    private static final String TAG = "EzLinkManager";

    /**
     * Created lazily by getInstance and never reset, so the native libraries load at most once per
     * process.
     */
    private static EzLinkManager INSTANCE;

    /**
     * Single worker thread: queued tasks run one at a time in submit order, which startEzlink
     * relies on to wait for a queued stop and which keeps message sends from overlapping.
     */
    private ExecutorService singleThreadPool;
    /**
     * Bound to the main looper, so every timeout and every asynchronous result callback runs on
     * the main thread, where they cannot interleave with each other.
     */
    private Handler uiHandler;

    /**
     * True only after the core init returned 0; cleared only by the stop task on the worker
     * thread, hence volatile.
     */
    private volatile boolean startFlag = false;
    /**
     * True while the pair module is initialized; doPairDevice and unPairDevice refuse to run
     * without it.
     */
    private volatile boolean pairModelInit = false;
    // key: deviceSerial + "_feature"
    private Map<String, FeatureConfigInfo> deviceConfigMap;
    /**
     * Listener sets: callers are stored as weak keys with this as a dummy value, so a listener
     * stops receiving events once nothing else references it.
     */
    private Map<DeviceStateChangeCallBack, Object> statusChangeCallBackMap;
    private Map<PairDeviceListCallBack, Object> queryPairDeviceCallBackMap;
    /**
     * Keyed by device serial; onPairResult looks up and removes the entry for the reported serial.
     */
    private Map<String, PairDeviceResultCallBack> pairDeviceCallBackMap;
    /**
     * Keyed by device serial, so a second unPairDevice for the same serial replaces the earlier
     * pending callback.
     */
    private Map<String, UnPairDeviceResultCallBack> unpairDeviceCallBackMap;
    /**
     * Keyed domain_identifier_seq; touched from the caller thread, the worker thread, the main
     * thread and the callback thread, so it is wrapped, and iteration must hold its lock.
     */
    private Map<String, OnMessageResultCallBack> msgResultCallBackMap;
    /**
     * Keyed by device serial; one pending feature query per serial.
     */
    private Map<String, OnDeviceFeatureInfoCallBack> deviceFeatureInfoResultCallBackMap;
    /**
     * Keyed "RecordByTime_<seq>"; entries are removed by onSearchRecordResult or the 5 s timeout.
     */
    private Map<String, OnSearchRecordResultCallBack> searchRecordResultCallBackMap;
    /**
     * Keyed year_month_seq; entries are removed by onSearchRecordByMonthResult or the 5 s timeout.
     */
    private Map<String, OnSearchRecordByMonthResultCallBack> searchRecordByMonthResultCallBackMap;

    /**
     * Persisted paired devices; isDeviceOnline is runtime state and is reset to false on every
     * load.
     */
    private List<PairDeviceInfo> cachePairedDeviceList;
    /**
     * Latest info per serial from stored devices, discovery and pairing; sendCmdBeforePair looks
     * devices up here rather than in the persisted list.
     */
    private Map<String, PairDeviceInfo> queryPairedDeviceInfoMap;

    /**
     * Starts at 1 and is shared by message sends and both record searches, so their keys never
     * reuse a sequence number.
     */
    private AtomicInteger seqId;

    /**
     * operateType values passed to the native send; sendMsgDoAction pairs CMD_OPERATION with
     * CMD_ACTION, and the attribute methods pair CMD_ATTR with get or set.
     */
    public static final int CMD_EVENT = 0;
    public static final int CMD_ATTR = 1;
    public static final int CMD_OPERATION = 2;
    public static final String CMD_GET_ATTR = "get";
    public static final String CMD_SET_ATTR = "set";
    public static final String CMD_ACTION = "operate";

    /**
     * Loading the libraries here means any missing library makes the first getInstance call throw
     * UnsatisfiedLinkError before any native method can be used.
     */
    private EzLinkManager() {
        System.loadLibrary("c++_shared");
        System.loadLibrary("ezlinkapp");
        System.loadLibrary("ezlinksdk");

        singleThreadPool = Executors.newSingleThreadExecutor();
        uiHandler = new Handler(Looper.getMainLooper());

        deviceConfigMap = new HashMap<>();

        statusChangeCallBackMap = new WeakHashMap<>();
        queryPairDeviceCallBackMap = new WeakHashMap<>();
        pairDeviceCallBackMap = new WeakHashMap<>();
        unpairDeviceCallBackMap = new WeakHashMap<>();
        // Only this map is wrapped, because onMessageResult iterates it inside a synchronized
        // block while the worker thread may be adding keys.
        msgResultCallBackMap = Collections.synchronizedMap(new WeakHashMap<>());
        deviceFeatureInfoResultCallBackMap = new WeakHashMap<>();
        searchRecordResultCallBackMap = new HashMap<>();
        searchRecordByMonthResultCallBackMap = new WeakHashMap<>();

        cachePairedDeviceList = new ArrayList<>();
        queryPairedDeviceInfoMap = new ConcurrentHashMap<>();

        // Sequence numbers start at 1; 0 is never handed out.
        seqId = new AtomicInteger(1);
    }

    /**
     * Double-checked lock: the fast path skips locking once created, and the second null check
     * inside the lock stops two threads from both constructing.
     */
    public static EzLinkManager getInstance(){
        if (INSTANCE != null){
            return INSTANCE;
        }
        synchronized (EzLinkManager.class){
            if (INSTANCE == null){
                INSTANCE = new EzLinkManager();
            }
        }
        return INSTANCE;
    }

    /**
     * Static helper that needs no instance: it asks ConnectivityManager for the TYPE_WIFI network
     * info and reports whether it is connected.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiNetworkInfo.isConnected();
    }

    /**
     * Plain forwarder to the native stream module init; its return code is discarded.
     */
    public void initStreamNativeModule() {
        initStreamModule();
    }

    /**
     * Returns 6800 if already started and 6888 if anything throws. Otherwise it returns the core
     * init result when that failed, else the pair-module init result when that step ran, else 0.
     */
    public int startEzlink(Context context, String usrConfig, String secret, String robotName) {
        if (startFlag) {
            // Let an already queued stop finish before deciding the engine is still running.
            try {
                // The empty task's get() returns only after every earlier queued task has run,
                // because the executor has one thread; a failure here is printed and the recheck
                // below still decides.
                singleThreadPool.submit(new Runnable() {
                    @Override
                    public void run() {
                    }
                }).get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Still started after the drain, so init is not repeated.
        if (startFlag) {
            return 6800;
        }
        int ret;
        try {
            // The app-specific external files directory is handed to the native init as its config
            // path.
            File ezlinkConfigPathDir = context.getExternalFilesDir("");
            String ezlinkConfigPath = ezlinkConfigPathDir.getAbsolutePath();
            Log.d(TAG, "ezlinkConfigPath： " + ezlinkConfigPath);
            // Build.MANUFACTURER is passed as the usrTag argument.
            ret = initEzLink(secret, robotName, Build.MANUFACTURER, usrConfig, ezlinkConfigPath);
            startFlag = ret == 0;
            Log.d(TAG, "初始化结果： " + ret);
            // The stored device list is reloaded whether or not the core init succeeded.
            getLocalPairedDevices(context);
            if (!pairModelInit) {
                // Replaces only a core success, so a core failure is still returned.
                int pairRet = initEzlinkPair();
                // Example: core returns 0 and pair returns 5, so 5 is returned; core returns 7 and
                // pair returns 0, so 7 is returned.
                pairModelInit = pairRet == 0;
                Log.d(TAG, "初始化配对结果： " + pairRet);
                if (startFlag) {
                    ret = pairRet;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any Throwable, including a null context or a native link error, yields 6888;
            // startFlag keeps its old value if the throw came before it was set.
            ret = 6888;
        }
        return ret;
    }

    /**
     * Returns at once; the release runs on the worker after earlier tasks. It releases the pair
     * module before the core, and startFlag is cleared even when a release throws.
     */
    public void stopEzlink() {
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (!startFlag) {
                    return;
                }
                try {
                    if (pairModelInit) {
                        releaseEzLinkPair();
                        pairModelInit = false;
                    }
                    releaseEzLink();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                startFlag = false;
            }
        });
    }

    /**
     * Ignored unless the engine has started.
     */
    public void openEzlinkDebugLog() {
        if (startFlag) {
            openDebugLog();
        }
    }

    /**
     * Releases only the pair module, on the worker thread, and leaves the core engine running;
     * pairModelInit ends false either way.
     */
    public void stopEzlinkPair() {
       singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (pairModelInit) {
                    releaseEzLinkPair();
                }
                pairModelInit = false;
            }
        });
    }

    /**
     * Runs on the caller's thread, not the worker, and returns 6800 without calling native code
     * when the pair module is already up.
     */
    public int initEzlinkPair() {
        if (pairModelInit) {
            return 6800;
        }
        int ret = initEzLinkPair();
        pairModelInit = ret == 0;
        return ret;
    }

    /**
     * Queued on the worker so it cannot overlap start or stop; the native return code is dropped
     * and errors are only printed.
     */
    public void updateTopology() {
        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    requestTopology();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Clearing first drops every known entry, including those loaded from storage, so only devices
     * reported again through onQueryDeviceCallback or pairing are found afterward; devices arrive
     * later through that callback.
     */
    public int queryDevices() {
        queryPairedDeviceInfoMap.clear();
        return startEzLinkPairQuery();
    }

    /**
     * Held weakly: the caller must keep its own reference to go on receiving device-list updates.
     */
    public void registerQueryPairDeviceCallBack(PairDeviceListCallBack callBack) {
        queryPairDeviceCallBackMap.put(callBack, this);
    }

    public void removeQueryPairDeviceCallBack(PairDeviceListCallBack callBack) {
        queryPairDeviceCallBackMap.remove(callBack);
    }

    public void clearQueryPairDeviceCallBack() {
        queryPairDeviceCallBackMap.clear();
    }

    /**
     * Held weakly like the query listeners; notified from onDeviceStatusChanged and
     * onDeviceIpChanged.
     */
    public void registerStatusChangeCallBack(DeviceStateChangeCallBack callBack) {
        statusChangeCallBackMap.put(callBack, this);
    }

    /**
     * Synchronous: callBack is invoked on the caller's thread before returning, on every path, so
     * it must be non-null.
     */
    public int doPairDevice(PairDeviceInfo pairDeviceInfo, String verifyCode, PairDeviceResultCallBack callBack) {
        if (!pairModelInit) {
            PairDeviceResultCallBack resultCallBack = callBack;
            resultCallBack.onPairDeviceResult(6804, null);
            return 6804;
        }
        // Returns 6899 when the verify code or the device's serial, IP or rand is missing.
        if (TextUtils.isEmpty(verifyCode) || pairDeviceInfo == null
                || TextUtils.isEmpty(pairDeviceInfo.deviceSerial) || TextUtils.isEmpty(pairDeviceInfo.deviceIP)
                || TextUtils.isEmpty(pairDeviceInfo.deviceRand)) {
            PairDeviceResultCallBack resultCallBack = callBack;
            resultCallBack.onPairDeviceResult(6899, null);
            return 6899;
        }
        int ret = doEzLinkPair(pairDeviceInfo.deviceSerial,
                pairDeviceInfo.deviceIP,
                pairDeviceInfo.deviceRand,
                verifyCode);
        // On success the device goes into the query map and the persisted list, so both send paths
        // can find it afterward.
        if (ret == 0) {
            queryPairedDeviceInfoMap.put(pairDeviceInfo.deviceSerial, pairDeviceInfo);
            addOrUpdatePairedDeviceInfo(pairDeviceInfo);
            callBack.onPairDeviceResult(0, pairDeviceInfo);
        } else {
            callBack.onPairDeviceResult(ret, pairDeviceInfo);
        }
        return ret;
    }

    /**
     * Arms a 5 s timer that reports false, then calls native; onUnpairResult delivers the real
     * outcome. Both run on the main thread, so only the first one reaches the callback.
     */
    public int unPairDevice(String deviceSerial, UnPairDeviceResultCallBack callBack) {
        if (!pairModelInit) {
            callBack.onUnPairDeviceResult(false);
            return 6804;
        }
        unpairDeviceCallBackMap.put(deviceSerial, callBack);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UnPairDeviceResultCallBack resultCallBack = unpairDeviceCallBackMap.get(deviceSerial);
                if (resultCallBack != null) {
                    Log.d(TAG, "unPairDevice 超时回调：map key: " + deviceSerial);
                    resultCallBack.onUnPairDeviceResult(false);
                    unpairDeviceCallBackMap.remove(deviceSerial);
                }
            }
        }, 5000L);
        return unBindEzLink(deviceSerial);
    }

    /**
     * Returns 6899 for an empty serial. A cached result is delivered synchronously with 0;
     * otherwise the callback waits up to 15 s for onDeviceFeatureResult and gets 6808 on timeout.
     */
    public int queryDeviceFeatureInfo(final String deviceSerial, OnDeviceFeatureInfoCallBack callBack) {
        if (TextUtils.isEmpty(deviceSerial)) {
            callBack.onDeviceFeatureInfoResult(6899, null);
            return 6899;
        }
        if (deviceConfigMap.containsKey(deviceSerial + "_feature")) {
            FeatureConfigInfo featureConfigInfo = deviceConfigMap.get(deviceSerial + "_feature");
            Log.d(TAG, "cache feature data: " + featureConfigInfo);
            int totalLength = featureConfigInfo.toString().length();
            // long content is logged in chunks of 2000 characters
            if (totalLength > 2000) {
                Log.d(TAG, "length: " + totalLength);
                int eachLength = 2000;
                int processIndex = 0;
                // Example: length 4500 logs 0–2000 and 2000–4000, stops because 6000 is not below
                // 4500, then logs the tail 4000–4500; length 4000 logs 0–2000, then the tail
                // 2000–4000, so no empty chunk is printed.
                while ((processIndex + eachLength) < totalLength) {
                    Log.d(TAG, "onDeviceFeatureResult: " + featureConfigInfo.toString().substring(processIndex, processIndex + eachLength));
                    processIndex+=eachLength;
                }
                Log.d(TAG, "onDeviceFeatureResult : " + featureConfigInfo.toString().substring(processIndex));
            } else {
                Log.d(TAG, "onDeviceFeatureResult: " + featureConfigInfo);
            }
            callBack.onDeviceFeatureInfoResult(0, featureConfigInfo);
            return 0;
        }
        // A second query for the same serial before a reply replaces the first callback, which
        // then never fires.
        deviceFeatureInfoResultCallBackMap.put(deviceSerial, callBack);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OnDeviceFeatureInfoCallBack resultCallBack = deviceFeatureInfoResultCallBackMap.get(deviceSerial);
                if (resultCallBack != null) {
                    Log.d(TAG, "queryDeviceFeatureInfo 超时回调：map key: " + deviceSerial);
                    resultCallBack.onDeviceFeatureInfoResult(6808, null);
                    deviceFeatureInfoResultCallBackMap.remove(deviceSerial);
                }
            }
        }, 15000L);
        // The native return code is passed back unchecked; the callback is settled only by
        // onDeviceFeatureResult or the timer armed above.
        return getDeviceFeatureInfo(deviceSerial);
    }

    /**
     * Only needs the engine started, not pairing. The device must be in queryPairedDeviceInfoMap
     * for its IP. Precondition failures call back synchronously; the sends run on the worker
     * thread.
     */
    public void sendCmdBeforePair(String verifyCode, OtapMessageInfo msgInfo, OnMessageResultCallBack callBack, long timeout, int operateType, String action) {
        if (!startFlag) {
            if (callBack != null) {
                callBack.onMessageResult(6806, null);
            }
            return;
        }

        xlog("EzLinkManager: sendCmdBeforePair: " + queryPairedDeviceInfoMap.toString());
        // msgInfo must be non-null; its deviceSerial selects the discovered device whose IP is
        // used.
        PairDeviceInfo pairDeviceInfo = queryPairedDeviceInfoMap.get(msgInfo.deviceSerial);
        if (pairDeviceInfo == null) {
            if (callBack != null) {
                callBack.onMessageResult(6805, null);
            }
            return;
        }

        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The sequence is written into msgInfo so the message carries it, and becomes
                    // the key suffix; domain "d", identifier "i" and seq 7 give key "d_i_7".
                    int currentId = seqId.getAndIncrement();
                    msgInfo.msgSeq = currentId;
                    Log.d(TAG, "cmdMsg: " + msgInfo.toString());
                    String msgKey = msgInfo.domain + "_" + msgInfo.identifier + "_" + currentId;
                    // Registered before the first send so a fast reply can find it; with a null
                    // callback a null value is stored and the retry check below is skipped.
                    msgResultCallBackMap.put(msgKey, callBack);
                    int sendRet = -1;
                    // resend up to 5 times until the result callback has been consumed
                    for (int i = 0; i < 5; i++) {
                        // From the second pass on, a missing entry means onMessageResult has
                        // already delivered, so sending stops; with a null callBack all five sends
                        // go out.
                        if (i > 0 && callBack != null) {
                            OnMessageResultCallBack resultCallBack = msgResultCallBackMap.get(msgKey);
                            if (resultCallBack == null) {
                                xlog("EzLinkManager: 回调为空，" + msgKey + " 发送成功, 并且回调已返回， 不继续发送");
                                return;
                            }
                        }
                        xlog("EzLinkManager: sendCmdBeforePair with msgKey: " + msgKey);
                        sendRet = EzLinkManager.this.sendMsgBeforePair(
                                verifyCode,
                                msgInfo.deviceSerial,
                                msgInfo.subDeviceSerial,
                                pairDeviceInfo.deviceIP,
                                msgInfo.resourceId,
                                msgInfo.resourceType,
                                msgInfo.domain,
                                msgInfo.identifier,
                                msgInfo.body,
                                currentId,
                                operateType,
                                action);
                        // The sleep follows every send, including the last, so five sends keep the
                        // worker busy for about 2 s and delay every task queued behind them.
                        Thread.sleep(400);
                    }
                    // A null callBack ends here, so no timer is armed and its null entry stays in
                    // the map.
                    if (callBack == null) {
                        return;
                    }
                    Log.d(TAG, "sendCmdBeforePair" + " result ： " + sendRet);
                    // Only the last send's code decides. The timer starts after the loop, so the
                    // caller can wait about 2 s plus timeout in all.
                    if (sendRet == 0) {
                        uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                OnMessageResultCallBack resultCallBack = msgResultCallBackMap.get(msgKey);
                                if (resultCallBack != null) {
                                    xlog("EzLinkManager: sendCmdBeforePair 超时回调：map key: " + msgKey);
                                    resultCallBack.onMessageResult(6808, null);
                                    msgResultCallBackMap.remove(msgKey);
                                }
                            }
                        }, timeout);
                    } else {
                        int finalRet = sendRet;
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onMessageResult(finalRet, null);
                                }
                            }
                        });
                    }
                } catch (Throwable e) {
                    // Any Throwable, including an interrupted sleep, is reported to the callback
                    // as 6888 on the main thread.
                    e.printStackTrace();
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onMessageResult(6888, null);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Unlike sendCmdBeforePair, the device must be in the persisted paired list; the message is
     * sent once, and the callback is registered only when that send returns 0.
     */
    public void sendMsg2Ezlink(OtapMessageInfo msgInfo, OnMessageResultCallBack callBack, long timeout, int operateType, String action) {
        if (!startFlag) {
            if (callBack != null) {
                callBack.onMessageResult(6806, null);
            }
            return;
        }

        PairDeviceInfo pairDeviceInfo = getLocalPairDeviceInfo(msgInfo.deviceSerial);
        if (pairDeviceInfo == null) {
            if (callBack != null) {
                callBack.onMessageResult(6805, null);
            }
            return;
        }

        singleThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The sequence number goes only to the native call and the key; msgInfo.msgSeq
                    // is not updated here.
                    int currentId = seqId.getAndIncrement();
                    String msgKey = msgInfo.domain + "_" + msgInfo.identifier + "_" + currentId;
                    xlog("EzLinkManager: sendMsg2Ezlink with msgKey: " + msgKey);
                    int sendRet = EzLinkManager.this.sendMsg(
                            msgInfo.deviceSerial,
                            msgInfo.subDeviceSerial,
                            pairDeviceInfo.deviceIP,
                            msgInfo.resourceId,
                            msgInfo.resourceType,
                            msgInfo.domain,
                            msgInfo.identifier,
                            msgInfo.body,
                            currentId,
                            operateType,
                            action);
                    if (callBack == null) {
                        return;
                    }
                    Log.d(TAG, "send result: " + sendRet + ", timeout: " + timeout);
                    if (sendRet == 0) {
                        // The callback stays pending until onMessageResult removes it under the
                        // same domain_identifier_seq key or the timeout fires with 6808.
                        msgResultCallBackMap.put(msgKey, callBack);
                        uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                OnMessageResultCallBack callBack = msgResultCallBackMap.get(msgKey);
                                if (callBack != null) {
                                    xlog("EzLinkManager: sendMsg2Ezlink 超时回调：map key: " + msgKey);
                                    callBack.onMessageResult(6808, null);
                                    msgResultCallBackMap.remove(msgKey);
                                }

                            }
                        }, timeout);
                    } else {
                         int finalRet = sendRet;
                        uiHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onMessageResult(finalRet, null);
                                }
                            }
                        });
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onMessageResult(6888, null);
                            }
                        }
                    });
                }
            }
        });
    }

    public void registerOtapPushListener(OtapMessageInfo msgInfo, OnMessageResultCallBack callBack, long timeout, int operateType, String action) {
    }

    /**
     * Operation commands: CMD_OPERATION with "operate".
     */
    public void sendMsgDoAction(OtapMessageInfo msgInfo, OnMessageResultCallBack callBack, long timeout) {
        sendMsg2Ezlink(msgInfo, callBack, timeout, CMD_OPERATION, CMD_ACTION);
    }

    /**
     * Attribute write: CMD_ATTR with "set".
     */
    public void sendMsgSetAttr(OtapMessageInfo msgInfo, OnMessageResultCallBack callBack, long timeout) {
        sendMsg2Ezlink(msgInfo, callBack, timeout, CMD_ATTR, CMD_SET_ATTR);
    }

    /**
     * Attribute read: CMD_ATTR with "get".
     */
    public void sendMsgReadAttr(OtapMessageInfo msgInfo, OnMessageResultCallBack callBack, long timeout) {
        sendMsg2Ezlink(msgInfo, callBack, timeout, CMD_ATTR, CMD_GET_ATTR);
    }

    /**
     * Rebuilds the in-memory list from storage, initializing the cache on first use. Devices also
     * go into queryPairedDeviceInfoMap, which is not cleared. The live list is returned, so
     * callers see later changes.
     */
    public List<PairDeviceInfo> getLocalPairedDevices(Context context) {
        if (EzlinkDataCache.getInstance().hasNotInit()) {
            EzlinkDataCache.getInstance().initDataCache(context);
        }
        String deviceListStr = EzlinkDataCache.getInstance().getString("local_device_list");
        xlog("EzLinkManager: local saved data: " + deviceListStr);
        cachePairedDeviceList.clear();
        List<String> tmpCache = new ArrayList<>();
        if (!TextUtils.isEmpty(deviceListStr)) {
            try {
                JSONArray jsonArray = new JSONArray(deviceListStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (jsonArray.getJSONObject(i) == null) {
                        break;
                    }
                    // Duplicate serials keep the first entry; an entry without "deviceSerial"
                    // throws JSONException, which ends parsing but keeps the devices already
                    // added.
                    if (!tmpCache.contains(jsonArray.getJSONObject(i).getString("deviceSerial"))) {
                        PairDeviceInfo pairDeviceInfo = new PairDeviceInfo();
                        pairDeviceInfo.parseFromJSONObj(jsonArray.getJSONObject(i));
                        pairDeviceInfo.isDeviceOnline = false;
                        tmpCache.add(pairDeviceInfo.deviceSerial);
                        cachePairedDeviceList.add(pairDeviceInfo);
                        queryPairedDeviceInfoMap.put(pairDeviceInfo.deviceSerial, pairDeviceInfo);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return cachePairedDeviceList;
    }

    /**
     * Returns the online flag of the first entry with that serial, and false when the serial is
     * unknown.
     */
    public boolean isDeviceLinked(String deviceSerial) {
        for (PairDeviceInfo deviceInfo: cachePairedDeviceList) {
            if (TextUtils.equals(deviceInfo.deviceSerial, deviceSerial)) {
                return deviceInfo.isDeviceOnline;
            }
        }
        return false;
    }

    /**
     * Treated as asleep when unknown or offline; the native wake probe runs only for online
     * devices, and a result of 1 also counts as asleep.
     */
    public boolean isDeviceSleep(String deviceSerial) {
        PairDeviceInfo pairDeviceInfo = getLocalPairDeviceInfo(deviceSerial);
        boolean deviceSleep = pairDeviceInfo == null
                || !pairDeviceInfo.isDeviceOnline
                || isDeviceWeakup(deviceSerial, pairDeviceInfo.deviceIP) == 1;
        return deviceSleep;
    }

    /**
     * The callback waits under "RecordByTime_<seq>" for onSearchRecordResult, which rebuilds the
     * key from the reply's seqId; the native return code is ignored and the timeout is 5 s.
     */
    public void queryRecordByTime(String deviceSerial, String beginTime, String endTime, OnSearchRecordResultCallBack callBack) {
        int currentId = seqId.getAndIncrement();
        String msgKey = "RecordByTime" + "_" + currentId;
        searchRecordResultCallBackMap.put(msgKey, callBack);
        xlog("EzLinkManager: searchRecordResultCallBackMap add key: " + msgKey);
        searchRecordsByTime(deviceSerial, beginTime, endTime);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Rebuilds the same key from the captured currentId.
                String msgKey = "RecordByTime" + "_" + currentId;
                OnSearchRecordResultCallBack callBack = searchRecordResultCallBackMap.get(msgKey);
                if (callBack != null) {
                    xlog("EzLinkManager: queryRecordByTime 超时回调");
                    callBack.onSearchRecordResult(6808, null);
                    searchRecordResultCallBackMap.remove(msgKey);
                }
            }
        }, 5000L);
    }

    /**
     * Key is year_month_seq; year Y, month M and seq 12 give "Y_M_12", which
     * onSearchRecordByMonthResult rebuilds from searchYear, searchMonth and seqId.
     */
    public void queryRecordByMonth(String deviceSerial, int year, int month, OnSearchRecordByMonthResultCallBack callBack) {
        int currentId = seqId.getAndIncrement();
        String msgKey = year + "_" + month + "_" + currentId;
        xlog("EzLinkManager: queryRecordByMonth add key: " + msgKey);
        searchRecordByMonthResultCallBackMap.put(msgKey, callBack);
        searchRecordsByMonth(deviceSerial, year, month);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OnSearchRecordByMonthResultCallBack callBack = searchRecordByMonthResultCallBackMap.get(msgKey);
                if (callBack != null) {
                    xlog("EzLinkManager: queryRecordByMonth 超时回调：map key: " + msgKey);
                    callBack.onSearchRecordByMonthResult(6808, null);
                    searchRecordByMonthResultCallBackMap.remove(msgKey);
                }
            }
        }, 5000L);
    }

    /**
     * Matches by serial. An identical toString means nothing changed, so nothing is written. A
     * changed entry is updated in place with copyFrom, so references callers hold stay current. A
     * new device is appended, then the whole list is rewritten.
     */
    private void addOrUpdatePairedDeviceInfo(PairDeviceInfo pairDeviceInfo) {
        if (pairDeviceInfo == null || TextUtils.isEmpty(pairDeviceInfo.deviceSerial)) {
            return;
        }
        boolean hasFind;
        hasFind = false;
        for (int i = 0; i < cachePairedDeviceList.size(); i++) {
            if (TextUtils.equals(cachePairedDeviceList.get(i).deviceSerial, pairDeviceInfo.deviceSerial)) {
                hasFind = true;
                if (pairDeviceInfo.toString().equals(cachePairedDeviceList.get(i).toString())) {
                    return;
                }
                cachePairedDeviceList.get(i).copyFrom(pairDeviceInfo);
                break;
            }
        }

        if (!hasFind) {
            cachePairedDeviceList.add(pairDeviceInfo);
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i< cachePairedDeviceList.size(); i++) {
            jsonArray.put(cachePairedDeviceList.get(i).toJSONObj());
        }
        xlog("EzLinkManager: addOrUpdate device list: " + jsonArray.toString());
        EzlinkDataCache.getInstance().putString("local_device_list", jsonArray.toString());


    }

    /**
     * Builds the JSON of all other devices in the same pass; the list is written back even when
     * the serial was not found.
     */
    private void removePairedDeviceInfo(String deviceSerial) {
        if (TextUtils.isEmpty(deviceSerial)) {
            return;
        }
        int deleteIndex = -1;
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < cachePairedDeviceList.size(); i++) {
            if (TextUtils.equals(cachePairedDeviceList.get(i).deviceSerial, deviceSerial)) {
                deleteIndex = i;
            } else {
                jsonArray.put(cachePairedDeviceList.get(i).toJSONObj());
            }
        }
        if (deleteIndex != -1) {
            cachePairedDeviceList.remove(deleteIndex);
        }

        xlog("EzLinkManager: save device list: " + jsonArray.toString());
        EzlinkDataCache.getInstance().putString("local_device_list", jsonArray.toString());
    }

    /**
     * Changes only the IP of an already paired device; an unknown serial or an unchanged IP skips
     * the storage write.
     */
    private void onlyUpdatePairedDeviceIp(String deviceSerial, String ipStr) {
        if (TextUtils.isEmpty(deviceSerial)
                || TextUtils.isEmpty(ipStr)) {
            return;
        }
        boolean hasFind = false;
        for (int i = 0; i < cachePairedDeviceList.size(); i++) {
            if (TextUtils.equals(cachePairedDeviceList.get(i).deviceSerial, deviceSerial)) {
                hasFind = true;
                if (ipStr.equals(cachePairedDeviceList.get(i).deviceIP)) {
                    return;
                }
                cachePairedDeviceList.get(i).deviceIP = ipStr;
                break;
            }
        }
        if (!hasFind) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i< cachePairedDeviceList.size(); i++) {
            jsonArray.put(cachePairedDeviceList.get(i).toJSONObj());
        }
        xlog("EzLinkManager: addOrUpdate device list: " + jsonArray.toString());
        EzlinkDataCache.getInstance().putString("local_device_list", jsonArray.toString());
    }

    /**
     * Linear search by serial; returns null when absent.
     */
    private PairDeviceInfo getLocalPairDeviceInfo(String deviceSerial) {
        PairDeviceInfo pairDeviceInfo = null;
        for (int i = 0; i < cachePairedDeviceList.size(); i++) {
            if (TextUtils.equals(deviceSerial, cachePairedDeviceList.get(i).deviceSerial)) {
                pairDeviceInfo = cachePairedDeviceList.get(i);
                break;
            }
        }
        return pairDeviceInfo;
    }

    /**
     * Discovery result: a repeat with the same IP and rand is ignored, so listeners see only new
     * or changed devices. A paired device also gets its stored IP updated.
     */
    @Override
    public void onQueryDeviceCallback(PairDeviceInfo pairDeviceInfo) {
        xlog("EzLinkManager: onQueryDeviceCallback: " + pairDeviceInfo.deviceSerial);
        if (queryPairedDeviceInfoMap.containsKey(pairDeviceInfo.deviceSerial)) {
            PairDeviceInfo cachesPairedDeviceInfo = queryPairedDeviceInfoMap.get(pairDeviceInfo.deviceSerial);
            if (TextUtils.equals(cachesPairedDeviceInfo.deviceIP, pairDeviceInfo.deviceIP)
                    && TextUtils.equals(cachesPairedDeviceInfo.deviceRand, pairDeviceInfo.deviceRand)) {
                return;
            }
        }
        queryPairedDeviceInfoMap.put(pairDeviceInfo.deviceSerial, pairDeviceInfo);
        onlyUpdatePairedDeviceIp(pairDeviceInfo.deviceSerial,  pairDeviceInfo.deviceIP);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<PairDeviceListCallBack> iterator = queryPairDeviceCallBackMap.keySet().iterator();
                while (iterator.hasNext()) {
                    PairDeviceListCallBack pairDeviceListCallBack = (PairDeviceListCallBack) iterator.next();
                    // Each listener gets its own snapshot of every value in the map, taken on the
                    // main thread when the event is delivered.
                    pairDeviceListCallBack.onQueryPairDeviceChanged(new ArrayList<>(queryPairedDeviceInfoMap.values()));
                }
            }
        });
    }

    /**
     * Only pairResult 0 stores the device; the pending callback for the serial, if any, is then
     * called once on the main thread and removed.
     */
    @Override
    public void onPairResult(final PairDeviceInfo pairDeviceInfo) {
        xlog("EzLinkManager: onReceivePairDevice: " + pairDeviceInfo);
        if (pairDeviceInfo.pairResult == 0) {
            queryPairedDeviceInfoMap.put(pairDeviceInfo.deviceSerial, pairDeviceInfo);
            addOrUpdatePairedDeviceInfo(pairDeviceInfo);
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                String key = pairDeviceInfo.deviceSerial;
                PairDeviceResultCallBack callBack = pairDeviceCallBackMap.get(key);
                if (callBack != null) {
                    callBack.onPairDeviceResult(0, pairDeviceInfo);
                    pairDeviceCallBackMap.remove(key);
                }
            }
        });
    }

    /**
     * Success means the serial was in queryPairedDeviceInfoMap just before removal; the device is
     * dropped from both the map and persisted storage before the callback runs.
     */
    @Override
    public void onUnpairResult(String deviceSerial) {
        final String key = deviceSerial;
        final boolean isUnbindSucess = queryPairedDeviceInfoMap.containsKey(key);
        queryPairedDeviceInfoMap.remove(key);
        removePairedDeviceInfo(deviceSerial);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                UnPairDeviceResultCallBack callBack = unpairDeviceCallBackMap.get(key);
                if (callBack != null) {
                    callBack.onUnPairDeviceResult(isUnbindSucess);
                    unpairDeviceCallBackMap.remove(key);
                }
            }
        });
    }

    @Override
    public void onDeviceStatusChanged(final String deviceSerial, int status) {
        // 状态规则: 1 在线, 其他 离线
        final boolean isOnline = status == 1;
        // Only devices in the persisted list are tracked, and listeners are told only on a real
        // online/offline flip; they receive the live list.
        PairDeviceInfo pairDeviceInfo = getLocalPairDeviceInfo(deviceSerial);
        if (pairDeviceInfo != null && pairDeviceInfo.isDeviceOnline != isOnline) {
            xlog("EzLinkManager: onDeviceStatusChanged: " + deviceSerial +" isOnline： " + isOnline);
            pairDeviceInfo.isDeviceOnline = isOnline;
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    Iterator<DeviceStateChangeCallBack> iterator = statusChangeCallBackMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        DeviceStateChangeCallBack callBack = (DeviceStateChangeCallBack) iterator.next();
                        callBack.onDeviceStateChanged(cachePairedDeviceList);
                    }
                }
            });
        }

    }

    @Override
    public void onMessageResult(final OtapMessageInfo msgInfo) {
        String key = "";
        // without domain or identifier, match the pending request by its sequence number
        if (TextUtils.isEmpty(msgInfo.domain) || TextUtils.isEmpty(msgInfo.identifier)) {
            synchronized (msgResultCallBackMap) {
                Iterator<String> iterator = msgResultCallBackMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String candidateKey = iterator.next();
                    // Keys are domain_identifier_seq, so "d_i_7" splits into d, i and 7; index 2
                    // is the sequence only while domain and identifier contain no underscore.
                    String[] keyParts = candidateKey.split("_");
                    if (keyParts[2].equals(msgInfo.msgSeq + "")) {
                        key = candidateKey;
                        break;
                    }
                }
            }
        }
        // Used when domain and identifier are present or no key matched the sequence number.
        if (TextUtils.isEmpty(key)) {
            key = msgInfo.domain + "_" + msgInfo.identifier + "_" + msgInfo.msgSeq;
        }
        xlog("EzLinkManager: onMessageResult: " + key);
        final String msgKey = key;
        final OnMessageResultCallBack callBack = msgResultCallBackMap.get(key);
        if (callBack != null) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    // verifyFlag 0 delivers 0 with the message; any other value delivers 6810
                    // without it. Removing the entry stops sendCmdBeforePair's retries and disarms
                    // its timeout.
                    if (msgInfo.verifyFlag == 0) {
                        callBack.onMessageResult(0, msgInfo);
                    } else {
                        callBack.onMessageResult(6810, null);
                    }
                    msgResultCallBackMap.remove(msgKey);
                }
            });
        }
    }

    /**
     * The result is cached in deviceConfigMap only while a query for that serial is pending; a
     * late or unrequested result is logged and dropped.
     */
    @Override
    public void onDeviceFeatureResult(final FeatureConfigInfo featureConfigInfo) {
        int totalLength = featureConfigInfo.toString().length();
        // long content is logged in chunks of 2000 characters
        if (totalLength > 2000) {
            Log.d(TAG, "length: " + totalLength);
            int eachLength = 2000;
            int processIndex = 0;
            while ((processIndex + eachLength) < totalLength) {
                Log.d(TAG, "onDeviceFeatureResult: " + featureConfigInfo.toString().substring(processIndex, processIndex + eachLength));
                processIndex+=eachLength;
            }
            Log.d(TAG, "onDeviceFeatureResult : " + featureConfigInfo.toString().substring(processIndex));
        } else {
            Log.d(TAG, "onDeviceFeatureResult: " + featureConfigInfo);
        }

        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                String deviceSerial = featureConfigInfo.deviceSerial;
                OnDeviceFeatureInfoCallBack resultCallBack = deviceFeatureInfoResultCallBackMap.get(deviceSerial);
                if (resultCallBack != null) {
                    deviceConfigMap.put(deviceSerial + "_feature", featureConfigInfo);
                    resultCallBack.onDeviceFeatureInfoResult(0, featureConfigInfo);
                    deviceFeatureInfoResultCallBackMap.remove(deviceSerial);
                }
            }
        });
    }

    /**
     * Matches queryRecordByTime's key by the reply's seqId; a reply after the 5 s timeout finds
     * nothing and is dropped.
     */
    @Override
    public void onSearchRecordResult(final SearchRecordResultInfo msgInfo) {
        Log.d(TAG, "onSearchRecordResult: " + msgInfo);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                String key = "RecordByTime" + "_" + msgInfo.seqId;
                xlog("EzLinkManager: msgKey: " + key);
                xlog("EzLinkManager: searchRecordResultCallBackMap: " + searchRecordResultCallBackMap);
                OnSearchRecordResultCallBack resultCallBack = searchRecordResultCallBackMap.get(key);
                if (resultCallBack != null) {
                    // Success is reported as 0 with the result object.
                    resultCallBack.onSearchRecordResult(0, msgInfo);
                    searchRecordResultCallBackMap.remove(key);
                }
            }
        });
    }

    /**
     * Matches queryRecordByMonth's key from the reply's year, month and seqId.
     */
    @Override
    public void onSearchRecordByMonthResult(final SearchRecordByMonthResultInfo msgInfo) {
        Log.d(TAG, "onSearchRecordByMonthResult: " + msgInfo);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                String key = msgInfo.searchYear + "_" + msgInfo.searchMonth + "_" + msgInfo.seqId;
                xlog("EzLinkManager: msgKey: " + key);
                xlog("EzLinkManager: searchRecordByMonthResultCallBackMap: " + searchRecordByMonthResultCallBackMap);
                OnSearchRecordByMonthResultCallBack resultCallBack = searchRecordByMonthResultCallBackMap.get(key);
                if (resultCallBack != null) {
                    resultCallBack.onSearchRecordByMonthResult(0, msgInfo);
                    searchRecordByMonthResultCallBackMap.remove(key);
                }
            }
        });
    }

    /**
     * Ignored for devices not in the persisted list; status listeners are notified even when the
     * IP did not change.
     */
    @Override
    public void onDeviceIpChanged(final String deviceSerial, String ipStr) {
        if (getLocalPairDeviceInfo(deviceSerial) == null) {
            return;
        }
        xlog("EzLinkManager: onDeviceIpChanged: " + deviceSerial +" ipAddr： " + ipStr);
        onlyUpdatePairedDeviceIp(deviceSerial, ipStr);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                Iterator<DeviceStateChangeCallBack> iterator = statusChangeCallBackMap.keySet().iterator();
                while (iterator.hasNext()) {
                    DeviceStateChangeCallBack callBack = (DeviceStateChangeCallBack) iterator.next();
                    callBack.onDeviceStateChanged(cachePairedDeviceList);
                }
            }
        });
    }

    public interface PairDeviceResultCallBack {
        void onPairDeviceResult(int result, PairDeviceInfo pairDeviceInfo);
    }

    public interface UnPairDeviceResultCallBack {
        /**
         * Receives true only from onUnpairResult for a serial it knew; the timeout and a missing
         * pair module both give false.
         */
        void onUnPairDeviceResult(boolean unbindSucess);
    }

    public interface OnDeviceFeatureInfoCallBack {
        void onDeviceFeatureInfoResult(int result, FeatureConfigInfo featureConfigInfo);
    }

    public interface OnMessageResultCallBack {
        /**
         * result is 0 with the reply message, or an error code with null.
         */
        void onMessageResult(int result, OtapMessageInfo msgInfo);
    }

    public interface OnSearchRecordResultCallBack {
        void onSearchRecordResult(int result, SearchRecordResultInfo msgInfo);
    }

    public interface OnSearchRecordByMonthResultCallBack {
        void onSearchRecordByMonthResult(int result, SearchRecordByMonthResultInfo msgInfo);
    }

    public interface PairDeviceListCallBack {
        void onQueryPairDeviceChanged(List<PairDeviceInfo> pairDeviceInfos);
    }

    public interface DeviceStateChangeCallBack {
        void onDeviceStateChanged(List<PairDeviceInfo> deviceStateInfoList);
    }

    /**
     * Native entry points from the libraries loaded in the constructor; every one is an instance
     * method, so each goes through the singleton.
     */
    private native int initEzLink(String secret, String robotName, String usrTag, String usrConfig, String path);
    private native int releaseEzLink();
    private native int requestTopology();
    private native int doEzLinkPair(String deviceSerial, String ipAddr, String devKey, String verifyCode);
    private native int unBindEzLink(String deviceSerial);
    private native int initEzLinkPair();
    private native int releaseEzLinkPair();
    private native int startEzLinkPairQuery();
    private native int initStreamModule();
    private native int isDeviceWeakup(String deviceSerial, String ipAddr);
    private native void xlog(String logStr);
    private native int getDeviceFeatureInfo(String deviceSerial);
    /**
     * Same arguments as sendMsg plus the verify code, so a device can be addressed before it is
     * paired.
     */
    private native int sendMsgBeforePair(String verifyCode, String deviceSerial, String subDeviceSerial, String deviceIp,
                             String resourceId, String resourceType, String domain,
                             String identifier, String body, int msgSequence, int operateType, String action);
    private native int sendMsg(String deviceSerial, String subDeviceSerial, String deviceIp,
                             String resourceId, String resourceType, String domain,
                             String identifier, String body, int msgSequence, int operateType, String action);
    private native int searchRecordsByTime(String deviceSerial, String beginTime, String endTime);
    private native int searchRecordsByMonth(String deviceSerial, int queryYear, int queryMonth);
    private native int openDebugLog();

}
