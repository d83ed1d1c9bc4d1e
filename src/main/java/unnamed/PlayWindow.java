/*
 * Drives one video window: a VideoPlayer drawing into its own SurfaceView, with real-time and
 * playback sessions started from token, device and channel arguments. Each play call stores a
 * VideoParameter, stamps a new sessionId, prepares rendering and queues a runnable under a key
 * built from the player id. Replies arrive as Messages on messageHandler, which drops stale ones
 * by playSessionId, merges local settings into the reply JSON and starts the player. Player
 * callbacks pass through listenerAdapter to a proxy built by setWindowListener, which can swallow
 * a failure result and queue a retry or replay, and which reports JSON progress logs through
 * onProgressStatus. initPlayWindow must run before any method that uses player.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.open.common.business.BusinessManager;
import com.open.common.log.Logger;
import com.open.opensdk.media.RunnableRest;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayWindow
{
    /**
     * LogCat Tag，用来标记该模块的输出信息。
     */
    private static final String LOG_TAG = "LCOpenSDK_PlayWindow";
    /**
     * 内部的播放SDK实例
     */
    public VideoPlayer player;
    /**
     * Message.what values that messageHandler dispatches on: playWhat (0) goes to
     * parseStartResponse and playErrorWhat (1) goes to parseRtspResponse. Any other value is only
     * passed through logP2pOrMtsInfo.
     */
    public int playWhat = 0;
    public int playErrorWhat = 1;
    /**
     * P2P播放还是转发播放
     */
    public int p2pMode = 0;
    
    // 从开始播放接口开始，相同的sessionID说明是同一次播放。
    public String sessionId = null;
    
    /**
     * No method in this class assigns streamId, so getStreamId returns null unless it is set from
     * outside.
     */
    public String streamId = null;
    
    /**
     * messageHandler accepts a Message only when arg1 equals the current playSessionId or
     * idleSessionId. Example: a request sent with arg1 1000 is followed by stopPlay, which moves
     * playSessionId to 1001, so the late reply carrying 1000 is ignored. idleSessionId (999) is
     * never changed here, so replies tagged with it are always accepted.
     */
    public int playSessionId = 1000;
    public int idleSessionId = 999;
    public boolean paused = false;
    /**
     * 是否首次播放
     */
    public boolean freshPlay = true;
    /**
     * 日志中上报的requestid
     */
    public String requestId = "";
    /**
     * 该播放窗口在播放窗口列表中的下标
     *
     * @hide
     */
    public int index;
    /**
     * Replaced by each playRtspReal or playRtspPlayback call. The retry and replay predicates read
     * it and return false when it is null. replayAfterDecryptError and the parse methods
     * dereference it directly.
     */
    public VideoParameter videoParameter;
    /**
     * When this is true, parseStartResponse injects businessManager.getHandle() and starts play
     * without checking the reply code. businessManager must then be non-null.
     */
    public boolean useBusinessHandle = false;
    public BusinessManager businessManager;
    /**
     * Created in initPlayWindow and registered as the player's listener. setWindowListener
     * installs the caller's listener, wrapped in a proxy, inside this adapter.
     */
    public PlayerListenerAdapter listenerAdapter;
    
    /**
     * The caller's listener. The proxy forwards calls to it, and every log helper reports through
     * it. While it is null the log helpers return without doing anything.
     */
    public PlayerEventAdapter eventListener;
    
    /**
     * Copied into the start-play JSON by parseStartResponse. Both default to 0 until the caller
     * sets them.
     */
    public int viewProportionWidth = 0;
    public int viewProportionHeight = 0;
    
    /**
     * Runs SdkInitializer.init once, when the class is loaded and before any PlayWindow is
     * constructed.
     */
    static
    {
        // 类加载时初始化SDK
        SdkInitializer.init();
    }
    
    // 处理异步返回的播放参数。
    public Handler messageHandler = new Handler()
    {
        // The no-argument Handler constructor binds to the Looper of the thread that constructs
        // this PlayWindow. That thread needs a Looper, and messages are handled on it.
        @Override
        public void handleMessage(Message msg)
        {
            // playSessionId is raised only by stopPlay, so replies to requests made before a stop
            // no longer match and are dropped here.
            if (!(PlayWindow.this.playSessionId == msg.arg1 || PlayWindow.this.idleSessionId == msg.arg1))
            {
                // 播放已停止, 忽略该回调。
                Logger.d(LOG_TAG, "process has been stoped, so ignore this callback");
                return;
            }
            // msg.obj must be a String holding JSON; any other type throws ClassCastException.
            String jsonParam = (String)msg.obj;
            // Progress entries carried in the reply are reported before dispatch, so they are
            // logged whether the reply leads to play or to an error.
            logP2pOrMtsInfo(jsonParam);
            
            if (msg.what == playWhat)
            {
                parseStartResponse(jsonParam);
            }
            else if (msg.what == playErrorWhat)
            {
                parseRtspResponse(jsonParam);
            }
        }
    };
    
    /**
     * 用于关联一个窗口的触屏事件
     * 
     * @hide
     */
    public void attachTouchListener()
    {
        // The handler receives the eventListener reference as it is at this moment, so a later
        // setWindowListener does not change what it holds. player must already exist.
        Logger.i(LOG_TAG, "index:" + this.index + ", openTouchListener.");
        // 增加监控点窗口的触摸响应
        player.setOnTouchListener(new ZoomGestureHandler(this.eventListener, this));
    }
    
    /**
     * Drag state for doTranslate. A call arriving more than 300 ms after lastTranslateTime starts
     * a new drag anchored at the touch point.
     */
    public long lastTranslateTime = 0;
    public float lastTouchX;
    public float lastTouchY;
    
    /**
     * 设置播放窗口监听事件
     * 
     * @param listener 播放窗口监听事件
     */
    public void setWindowListener(PlayerEventAdapter listener)
    {
        Logger.i(LOG_TAG, "setWindowListener, index:" + this.index + ", listener:" + listener);
        eventListener = listener;
        // Before initPlayWindow the adapter is null. The listener is stored but not wired to
        // player callbacks, and later calls need to run setWindowListener again.
        PlayerListenerAdapter adapter = this.listenerAdapter;
        if (adapter == null)
        {
            Logger.d(LOG_TAG, "jdoe_test setWindowListener mListenerAdapter is null!!!");
            return;
        }
        // Clearing the listener bypasses the proxy and sets null on the adapter while holding the
        // adapter's monitor.
        if (listener == null)
        {
            Logger.d("PlayerListenerAdapter", "mListenerAdapter obj = " + this.listenerAdapter.toString() + " , obj = "
                    + this.listenerAdapter.hashCode() + ",obj = " + String.valueOf(this.listenerAdapter.getClass()));
            synchronized (this.listenerAdapter)
            {
                Logger.d(LOG_TAG, "mListenerAdapter.setEventListener(null).");
                this.listenerAdapter.setEventListener(listener);
                return;
            }
        }
        
        // 通过代理拦截播放回调，用于失败重试和日志上报
        adapter.setEventListener((PlayerEventListener) Proxy.newProxyInstance(listener.getClass().getClassLoader(),
                this.eventListener.getClass().getSuperclass().getInterfaces(), new InvocationHandler()
        {
            // The proxy implements the interfaces declared directly by the superclass of the
            // listener's class. The cast to PlayerEventListener therefore succeeds only if that
            // superclass declares it. invoke intercepts onPlayerResult and onPlayBegan and
            // forwards every call to eventListener.
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException,
                    InvocationTargetException
            {
                // For onPlayerResult, args[1] is the error code and args[2] the error type,
                // matched by position.
                boolean isPlayerResult = method.getName().equals("onPlayerResult");
                Object result = null;
                if (isPlayerResult)
                {
                    // The weak reference is read straight away, so player must still be set when a
                    // retry branch runs.
                    Reference<VideoPlayer> playerRef = new WeakReference<>(player);
                    // When freshPlay is true, the auth-failure replay and the RTSP and real
                    // retries are checked. Otherwise only the MTS replay rule and the NetSDK
                    // failure log apply.
                    if (freshPlay)
                    {
                        // After queuing the replay, the result still falls through and reaches
                        // eventListener, because this branch does not return.
                        if (matchesP2pAuthFailure(args[1], args[2]))
                        {
                            replayAfterDecryptError();
                        }
                        else
                        {
                            // The RTSP retry is checked before the real retry. A retry stops the
                            // current stream, prepares rendering and queues a task under the same
                            // per-player key, then returns null so eventListener never sees this
                            // failure.
                            if (matchesRetryRtsp(args[1], args[2]))
                            {
                                stopRtspReal();
                                playerRef.get().prepareRender();
                                RunnableRest.addTask(new RetryRtspRunnable(), playerRef.get().getPlayerId() + "PlayWindow",
                                        1, 0);
                                return null;
                            }
                            // Matches play type 0 or 1 for any code except "4", so most failures
                            // of those types are retried here.
                            if (matchesRetryReal(args[1]))
                            {
                                stopRtspReal();
                                playerRef.get().prepareRender();
                                RunnableRest.addTask(new RetryRealRunnable(), playerRef.get().getPlayerId() + "PlayWindow",
                                        1, 0);
                                return null;
                            }
                        }
                    }
                    else
                    {
                        Logger.d(LOG_TAG, "onPlayerResult code: " + args[1] + ", type:" + args[2]);
                        // stopPlay raises playSessionId, so replies still pending from the failed
                        // attempt are ignored. The MTS replay task is then queued and the failure
                        // is hidden from eventListener.
                        if (isReplayWithMts(args[1], args[2]))
                        {
                            stopPlay();
                            playerRef.get().prepareRender();
                            RunnableRest.addTask(new MtsReplayRunnable(), playerRef.get().getPlayerId() + "PlayWindow",
                                    1, 0);
                            return null;
                        }
                        // A type of 3 is logged as a NetSDK failure and is still forwarded.
                        // args[2] must be an Integer here.
                        if (3 == ((Integer) args[2]).intValue())
                        {
                            logNetSdkFailure(args[1].toString());
                        }
                    }
                }
                // The play-begin log is emitted only when freshPlay is false, and the call is
                // still forwarded below.
                if (method.getName().equals("onPlayBegan") && !freshPlay)
                {
                    logPlayBegin();
                }
                // method.invoke wraps any exception thrown by the listener in
                // InvocationTargetException. With no listener the proxy returns null.
                return eventListener != null ? method.invoke(eventListener, args) : result;
            }
        }));
    }
    
    /**
     * True for code "120000" with type 0, or code "130000" with type 5. code is compared as a
     * String and type as an Integer through equals. Because && binds tighter than ||, the
     * videoParameter null check applies only to the first pair.
     */
    public final boolean matchesP2pAuthFailure(Object code, Object type)
    {
        return this.videoParameter != null 
                && code.equals("120000") && type.equals(0)
                || code.equals("130000") && type.equals(5);
    }
    
    /**
     * True when play type is 0 or 1 and code is anything but the String "4". A null videoParameter
     * gives false.
     */
    public final boolean matchesRetryReal(Object code)
    {
        return this.videoParameter != null  
                && (this.videoParameter.getPlayType() == 0
                        || this.videoParameter.getPlayType() == 1)
                && !code.equals("4");
    }
    
    /**
     * True for play types 2 to 4 with code "99", or with code "3" and a type equal to the String
     * "0". An Integer type never equals "0", so with Integer types only code "99" matches.
     */
    public final boolean matchesRetryRtsp(Object code, Object type)
    {
        return this.videoParameter != null
                && (this.videoParameter.getPlayType() == 2
                        || this.videoParameter.getPlayType() == 3
                        || this.videoParameter.getPlayType() == 4)
                && (code.equals("3") && type.equals("0")
                        || code.equals("99"));
    }
    
    /**
     * 是否需要依据错误码回放
     *
     * @param code 错误码
     * @param type 错误类型
     */
    public final boolean isReplayWithMts(Object code, Object type)
    {
        Logger.d(LOG_TAG, "isReplayWithMts code: " + code + ", type:" + type);
        if (this.videoParameter == null)
        {
            Logger.e(LOG_TAG, "[The videoParameter is null]");
            return false;
        }
        // The reason is logged before the decision, so it appears even when MTS replay is disabled
        // or the type does not qualify.
        logWhyMts(code);
        
        // Codes "99" and "503007" qualify outright. Codes "3" and "401000" qualify only when
        // isThrowP2PAuthErr is false. Example: code "3", throw flag false, type 0 and MTS enabled
        // gives true.
        boolean ret = code.equals("99") || code.equals("503007");
        if (code.equals("3") || code.equals("401000"))
        {
            if (this.videoParameter.isThrowP2PAuthErr())
            {
                ret = false;
            }
            else
            {
                ret = true;
            }
        }
        
        // type must be an Integer, otherwise the cast throws ClassCastException. Only types 0 and
        // 5 allow a replay.
        return this.videoParameter.isMtsReplayEnabled()
                && (((Integer) type).intValue() == 0 
                        || ((Integer) type).intValue() == 5)
                && ret;
    }
    
    /**
     * Sends
     * {"type":"LCOpenSDKNetSDKFailed","log":{"requestid":"…","time":"<millis>","code":<code>}} to
     * onProgressStatus with this window's index. code is appended without quotes and requestId
     * without escaping.
     */
    public final void logNetSdkFailure(Object code)
    {
        if (this.eventListener == null)
        {
            Logger.d(LOG_TAG, "logHelperForNetSDKFailed: mEventListener is null.");
            return;
        }
        
        long millis = System.currentTimeMillis();
        StringBuilder buffer = new StringBuilder();
        buffer.append("{")
                .append("\"type\":")
                .append("\"LCOpenSDKNetSDKFailed\",")
                .append("\"log\":")
                .append("{")
                .append("\"requestid\":\"")
                .append(requestId)
                .append("\",")
                .append("\"time\":\"")
                .append(millis)
                .append("\",")
                .append("\"code\":")
                .append(code.toString())
                .append("}")
                .append("}");
        
        String logInfo = buffer.toString();
        this.eventListener.onProgressStatus(index, logInfo);
    }
    
    /**
     * Same shape as the failure log, with type LCOpenSDKPlayBegin and no code field.
     */
    public final void logPlayBegin()
    {
        if (this.eventListener == null)
        {
            Logger.d(LOG_TAG, "logHelperForPlayBegin: mEventListener is null.");
            return;
        }
        
        long millis = System.currentTimeMillis();
        StringBuilder buffer = new StringBuilder();
        buffer.append("{")
                .append("\"type\":")
                .append("\"LCOpenSDKPlayBegin\",")
                .append("\"log\":")
                .append("{")
                .append("\"requestid\":\"")
                .append(requestId)
                .append("\",")
                .append("\"time\":\"")
                .append(millis)
                .append("\"")
                .append("}")
                .append("}");
        
        String logInfo = buffer.toString();
        this.eventListener.onProgressStatus(index, logInfo);
    }
    
    /**
     * Same shape as the begin log, with type LCOpenSDKPlayStop. stopPlay calls it before changing
     * the session.
     */
    public final void logPlayStop()
    {
        if (this.eventListener == null)
        {
            Logger.d(LOG_TAG, "logHelperForPlayStop: mEventListener is null.");
            return;
        }
        
        long millis = System.currentTimeMillis();
        StringBuilder buffer = new StringBuilder();
        buffer.append("{")
                .append("\"type\":")
                .append("\"LCOpenSDKPlayStop\",")
                .append("\"log\":")
                .append("{")
                .append("\"requestid\":\"")
                .append(requestId)
                .append("\",")
                .append("\"time\":\"")
                .append(millis)
                .append("\"")
                .append("}")
                .append("}");
        
        String logInfo = buffer.toString();
        this.eventListener.onProgressStatus(index, logInfo);
    }
    
    /**
     * Forwards the string value of each of the six P2P and MTS progress keys found in the JSON, in
     * fixed order, as separate onProgressStatus calls. Missing keys are skipped because optString
     * returns the null fallback.
     */
    public final void logP2pOrMtsInfo(String logInfo)
    {
        if (logInfo == null || logInfo.isEmpty())
        {
            return;
        }
        
        if (this.eventListener == null)
        {
            Logger.d(LOG_TAG, "logHelperForP2POrMts: mEventListener is null.");
            return;
        }
        Logger.d(LOG_TAG, "logHelperForP2POrMts logInfo:" + logInfo);
        
        JSONObject jsonItem;
        try
        {
            jsonItem = new JSONObject(logInfo);
            String logInfoStr = jsonItem.optString("LCOpenSDKGetP2PPortBegin", null);
            if (logInfoStr != null)
            {
                this.eventListener.onProgressStatus(index, logInfoStr);
            }
            logInfoStr = jsonItem.optString("LCOpenSDKGetP2PPortOK", null);
            if (logInfoStr != null)
            {
                this.eventListener.onProgressStatus(index, logInfoStr);
            }
            logInfoStr = jsonItem.optString("LCOpenSDKGetP2PPortFail", null);
            if (logInfoStr != null)
            {
                this.eventListener.onProgressStatus(index, logInfoStr);
            }
            
            logInfoStr = jsonItem.optString("LCOpenSDKGetMtsUrlBegin", null);
            Logger.d(LOG_TAG, "logHelperForP2POrMts logInfoStr:" + logInfoStr);
            if (logInfoStr != null)
            {
                this.eventListener.onProgressStatus(index, logInfoStr);
            }
            logInfoStr = jsonItem.optString("LCOpenSDKGetMtsUrlOK", null);
            if (logInfoStr != null)
            {
                this.eventListener.onProgressStatus(index, logInfoStr);
            }
            logInfoStr = jsonItem.optString("LCOpenSDKGetMtsUrlFail", null);
            if (logInfoStr != null)
            {
                this.eventListener.onProgressStatus(index, logInfoStr);
            }
        }
        catch (JSONException e)
        {
            // Text that is not valid JSON is only printed. Entries already forwarded before the
            // exception stay sent.
            e.printStackTrace();
        }
    }
    
    /**
     * Maps the four known codes to a description and sends an LCOpenSDKWhyMts entry. Example: code
     * "503007" gets DHHTTP_P2P_MAXCONNECT. Any other code produces no log.
     */
    public final void logWhyMts(Object code)
    {
        if (this.eventListener == null)
        {
            Logger.d(LOG_TAG, "logHelperForWhyMts: mEventListener is null.");
            return;
        }
        
        String description = null;
        if (code.equals("99"))
        {
            description = "RTSP_SERVICE_UNAVAILABLE";
        }
        else if (code.equals("3"))
        {
            description = "RTSP_AUTHORIZATION_FAIL";
        }
        else if (code.equals("503007"))
        {
            description = "DHHTTP_P2P_MAXCONNECT";
        }
        else if (code.equals("401000"))
        {
            description = "DHHTTP_UNAUTHORIZED";
        }
        
        if (description == null)
        {
            return;
        }
        
        StringBuilder buffer = new StringBuilder();
        buffer.append("{")
                .append("\"type\":")
                .append("\"LCOpenSDKWhyMts\",")
                .append("\"log")
                .append("\":\"")
                .append("{")
                .append("\"requestid\":")
                .append(requestId)
                .append(",")
                .append("\"code\":")
                .append(code.toString())
                .append(",")
                .append("\"description\":")
                .append(description)
                .append("}")
                .append("}");
        String logInfo = buffer.toString();
        this.eventListener.onProgressStatus(index, logInfo);
    }
    
    /**
     * 初始化播放窗口
     * 
     * @param context
     * @param surfaceLayout 用于承载播放surfaceview的布局.
     * @hide
     */
    public void initPlayWindow(Context context, ViewGroup surfaceLayout, int playWindowIndex)
    {
        // Creates a SurfaceView that fills the layout, builds the VideoPlayer on it and attaches
        // the view to surfaceLayout.
        Logger.i(LOG_TAG, "initPlayWindow, index:" + playWindowIndex + ", context:" + context + ", views:"
                + surfaceLayout);
        SurfaceView videoSurfaceView = new SurfaceView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoSurfaceView.setLayoutParams(layoutParams);
        // index is set before the adapter is created so that setIndex receives the window's real
        // index.
        this.index = playWindowIndex;
        
        // 初始化SDK
        player = new VideoPlayer(videoSurfaceView);
        
        // 将surfaceview添加到layout窗口
        surfaceLayout.addView(videoSurfaceView);
        
        // The adapter is registered with the player last, so player callbacks reach it only once
        // it holds this window and its index.
        this.listenerAdapter = new PlayerListenerAdapter(this);
        this.listenerAdapter.setIndex(this.index);
        player.setPlayerListener(this.listenerAdapter);
    }

    /**
     * 停止播放
     *
     */
    public void stopPlay()
    {
        // The stop log is sent first, while requestId still refers to the session that is ending.
        logPlayStop();
        Logger.i(LOG_TAG, "index:" + index + ", stopPlay...");

        // 每次停止播放都增加ID，使上次的播放异步返回时，自动丢弃。
        this.playSessionId += 1;
        // A fresh millisecond-string sessionId means later replies are stamped with the new
        // context.
        sessionId = this.currentTimestamp();
        player.stopPlay();

        // The render is hidden after the player has stopped.
        hidePlayRender();
    }
    
    /**
     * 释放播放窗口资源
     * 
     */
    public void uninitPlayWindow()
    {
        Logger.i(LOG_TAG, "index:" + index + ", uninitPlayWindow...");
        player.uninit();
    }
    
    /**
     * 设置sdk播放库log等级
     * 
     * @param level 播放库log等级
     */
    public void setSdkLogLevel(int level)
    {
        Logger.d(LOG_TAG, "index:" + index + ", setPlaySDKLog level:" + level);
        player.setPlaySDKLog(level);
    }
    
    /**
     * 设置码流回调
     * 
     * @param type 回调类型
     */
    public void setStreamCallback(int type)
    {
        Logger.d(LOG_TAG, "index:" + index + ", setStreamCallback: " + type);
        player.setStreamCallback(type);
    }
    
    /**
     * 暂停播放
     */
    public void pausePlay()
    {
        Logger.i(LOG_TAG, "index:" + index + ", pause...");
        
        player.pause();
    }
    
    /**
     * 重启播放
     * 
     * @hide
     */
    public void resume()
    {
        Logger.i(LOG_TAG, "index:" + index + ", resume...");
        player.resume();
    }
    
    /**
     * 跳转到指定位置播放
     * 
     * @param seekSeconds 跳转位置
     */
    public void seek(long seekSeconds)
    {
        Logger.d(LOG_TAG, "index:" + index + ", seek seekScends:" + seekSeconds);
        player.seek(seekSeconds);
    }
    
    /**
     * 异步跳转到指定位置播放
     * 
     * @param seekSeconds 跳转位置
     */
    public void seekAsync(long seekSeconds)
    {
        Logger.d(LOG_TAG, "index:" + index + ", seekAsync seekScends:" + seekSeconds);
        player.seekAsync(seekSeconds);
    }
    
    /**
     * 截图
     * 
     * @param filePath 文件路径
     */
    public int snapPic(String filePath)
    {
        Logger.i(LOG_TAG, "index:" + index + ", snapPic...");
        return player.snapPic(filePath);
    }
    
    /**
     * 开启录像
     * 
     * @param filePath 文件路径
     * @param frameRate 录像类型
     * @param reserverTime 剩余空间
     * @param drivePath 转换模式
     * @hide
     */
    public int startRecord(String filePath, int frameRate, long reserverTime, int drivePath)
    {
        Logger.d(LOG_TAG,
                "index:" + index + ", startRecord, recordType:" + frameRate + ", spaceRemain:" + reserverTime + ", convertMode:" + drivePath);
        return player.startRecord(filePath, frameRate, reserverTime, drivePath);
    }
    
    /**
     * 停止录像
     * 
     * @hide
     */
    public int stopRecord()
    {
        Logger.i(LOG_TAG, "index:" + index + ", stopRecord...");
        return player.stopRecord();
    }
    
    /**
     * 开启声音
     * 
     * @hide
     */
    public int playAudio()
    {
        Logger.i(LOG_TAG, "index:" + index + ", playAudio...");
        return player.playAudio();
    }
    
    /**
     * 关闭声音
     * 
     * @hide
     */
    public int stopAudio()
    {
        Logger.i(LOG_TAG, "index:" + index + ", stopAudio...");
        return player.stopAudio();
    }
    
    /**
     * 播放rtsp实时视频
     * 
     * @param token 令牌
     * @param deviceId 设备序列号
     * @param psk 设备密码
     * @param channelId 通道号
     * @param streamMode 码流类型
     * @param jsonObject 其它参数
     * @hide
     */
    public void playRtspReal(String token, String deviceId, String psk, int channelId, int streamMode,
            String jsonObject)
    {
        // token and encryptKey are masked in the log, while deviceId is logged as given.
        Logger.d(LOG_TAG, "playRtspReal token:" + "***" + ", deviceID:" + deviceId + ", encryptKey:" + "***"
                + ", channelID:" + channelId + ", bateMode:" + streamMode);
        // Play mode 1 marks a real-time session. replayAfterDecryptError relies on it to rebuild a
        // PlayRealRunnable.
        this.freshPlay = true;
        this.videoParameter = null;
        this.videoParameter = new VideoParameter().setPlayMode(1).setToken(token).setDeviceId(deviceId)
                .setEncryptKey(psk).setChannelId(channelId).setStreamMode(streamMode).setExtra(jsonObject);
        // sessionId is placed into the reply JSON as "context" and passed to notifyListenerError.
        this.sessionId = this.currentTimestamp();
        
        // Rendering is prepared before the request is queued. Play tasks use the per-player key
        // with value 1 and stop tasks use 2, so one window's tasks share one key.
        player.prepareRender();
        PlayRealRunnable playRunnable = new PlayRealRunnable(token, deviceId, psk, channelId, streamMode, jsonObject);
        RunnableRest.addTask(playRunnable, this.player.getPlayerId() + "PlayWindow", 1, 0);
    }
    
    /**
     * 停止播放云
     */
    public void stopCloud()
    {
        // stopCloud, stopRtspPlayback and stopRtspReal do the same work: new sessionId, an empty
        // task queued with value 2 under the per-player key, then hideRender. Unlike stopPlay they
        // leave playSessionId unchanged, so messageHandler still accepts replies tagged with the
        // current id.
        Logger.i(LOG_TAG, "stopCloud...");
        this.sessionId = this.currentTimestamp();
        
        RunnableRest.addTask(new RunnableRest()
        {
        }, this.player.getPlayerId() + "PlayWindow", 2, 0);
        player.hideRender();
    }
    
    /**
     * 停止rtsp回放视频
     */
    public void stopRtspPlayback()
    {
        Logger.i(LOG_TAG, "stopRtspPlayback...");
        this.sessionId = this.currentTimestamp();
        
        RunnableRest.addTask(new RunnableRest()
        {
        }, this.player.getPlayerId() + "PlayWindow", 2, 0);
        player.hideRender();
    }
    
    /**
     * 停止rtsp实时视频
     */
    public void stopRtspReal()
    {
        Logger.i(LOG_TAG, "stopRtspReal...");
        this.sessionId = this.currentTimestamp();
        
        RunnableRest.addTask(new RunnableRest()
        {
        }, this.player.getPlayerId() + "PlayWindow", 2, 0);
        player.hideRender();
    }
    
    /**
     * 播放rtsp回放视频
     * 
     * @param token 令牌
     * @param deviceId 设备序列号
     * @param channelId 通道号
     * @param encryptKey 设备密码
     * @param url 回放文件ID
     * @param startTime 回放开始时间
     * @param duration 回放结束时间
     * @param reserved 偏移时间
     * @param jsonObject 其它参数
     */
    public void playRtspPlayback(String token, String deviceId, int channelId, String encryptKey, String url,
            long startTime, long duration, int reserved, String jsonObject)
    {
        // The duration argument is stored and passed on as the end time, and reserved as the
        // offset time.
        Logger.d(LOG_TAG, "playRtspPlayback token:" + "***" + ", deviceID:" + deviceId + ", encryptKey:" + "***"
                + ", channelID:" + channelId + ", fileId:" + url + ", startTime:" + startTime + ", endTime:" + duration
                + ", offsetTime:" + reserved);
        this.freshPlay = true;
        this.videoParameter = null;
        // Play mode 2 marks playback. replayAfterDecryptError rebuilds a PlaybackRunnable from
        // these stored fields.
        this.videoParameter = new VideoParameter().setPlayMode(2).setToken(token).setDeviceId(deviceId).setEncryptKey(encryptKey)
                .setChannelId(channelId).setFileId(url).setStartTime(startTime).setEndTime(duration)
                .setOffsetTime(reserved).setExtra(jsonObject);
        this.sessionId = this.currentTimestamp();
        
        player.prepareRender();
        PlaybackRunnable playbackRunnable = 
                new PlaybackRunnable(token, deviceId, channelId, encryptKey, url, startTime, duration, reserved, jsonObject);
        RunnableRest.addTask(playbackRunnable, this.player.getPlayerId() + "PlayWindow", 1, 0);
    }
    
    /**
     * On code "0" this adds context and fixed flags, sets p2pMode and starts the player with
     * startPlayWithParam. Any other code goes to notifyListenerError with the integer type.
     */
    public final void parseRtspResponse(String jsonParam)
    {
        try
        {
            JSONObject jsonObj = new JSONObject(jsonParam);
            if (jsonObj.getString("code").equals("0"))
            {
                jsonObj.put("context", this.sessionId);
                jsonObj.put("useMiniMemory", false);
                jsonObj.put("isEnableLargePicAdjustment", false);
                jsonObj.put("streamSaveDirectory", PlayParamUtils.getStreamSaveDirectory());
                // The check searches the whole JSON text. The flag is then read from the nested
                // object named by className, and a JSONException there ends the method before play
                // starts. p2pMode becomes 1 when the flag is true, 2 when false and 0 when absent.
                if (jsonObj.toString().contains("isP2pUrl"))
                {
                    JSONObject p2pInfo = jsonObj.getJSONObject(jsonObj.getString("className"));
                    boolean isP2pUrl = p2pInfo.getBoolean("isP2pUrl");
                    this.videoParameter.setP2pUrl(isP2pUrl);
                    
                    this.p2pMode = isP2pUrl ? 1 : 2;
                }
                else
                {
                    this.p2pMode = 0;
                }
                
                
                String replaceKey [] = {"psk", "pwd"};
                // psk and pwd values are masked before logging. The unmasked JSON goes to the
                // player.
                Logger.d(LOG_TAG, "playParam: " + PlayParamUtils.maskFields(jsonObj.toString(), replaceKey));
                this.player.startPlayWithParam(jsonObj.toString());
            }
            else
            {
                String errorCode = jsonObj.getString("code");
                int type = jsonObj.getInt("type");
                notifyListenerError(errorCode, type);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
    
    public String getStreamId()
    {
        return streamId;
    }
    
    public String getSessionId()
    {
        return this.sessionId;
    }
    
    public final void parseStartResponse(String jsonParam)
    {
        try
        {
            JSONObject jsonObj = new JSONObject(jsonParam);
            // These fields are added before any branch, so the business-handle path also carries
            // them.
            jsonObj.put("context", this.sessionId);
            jsonObj.put("useMiniMemory", false);
            jsonObj.put("streamSaveDirectory", PlayParamUtils.getStreamSaveDirectory());
            jsonObj.put("viewProportionWidth", this.viewProportionWidth);
            jsonObj.put("viewProportionHeight", this.viewProportionHeight);
            
            // The RTSP or Http reply's isThrowP2PAuthErr is stored for isReplayWithMts, which
            // decides whether codes "3" and "401000" trigger an MTS replay.
            if ((jsonObj.getString("className").contains("RTSP") || jsonObj.getString("className").contains("Http")) && jsonObj.has("isThrowP2PAuthErr"))
            {
                this.videoParameter.setThrowP2PAuthErr(jsonObj.getBoolean("isThrowP2PAuthErr"));
            }
            
            // This path starts play without checking code and without setting p2pMode. The handle
            // is written as a string into the nested object named by className.
            if (useBusinessHandle)
            {
                String className = jsonObj.getString("className");
                JSONObject childInfo = jsonObj.getJSONObject(className);
                childInfo.put("businessHandle", String.valueOf(businessManager.getHandle()));
                jsonObj.put(className, childInfo);
                this.player.startPlay(jsonObj.toString());
                return;
            }
            
            if (jsonObj.getString("code").equals("0"))
            {
                
                if (jsonObj.toString().contains("isP2pUrl"))
                {
                    JSONObject p2pInfo = jsonObj.getJSONObject(jsonObj.getString("className"));
                    boolean isP2pUrl = p2pInfo.getBoolean("isP2pUrl");
                    this.videoParameter.setP2pUrl(isP2pUrl);
                    
                    this.p2pMode = isP2pUrl ? 1 : 2;
                }
                else
                {
                    
                    this.p2pMode = 0;
                }
                
                
                this.player.startPlay(jsonObj.toString());
            }
            else
            {
                String errorCode = jsonObj.getString("code");
                // type is read as a string and parsed. A non-numeric value throws
                // NumberFormatException, which the JSONException handler does not catch.
                int type = Integer.parseInt(jsonObj.getString("type"));
                notifyListenerError(errorCode, type);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Errors carry the current sessionId, so the adapter can tell which session they belong to.
     * They are dropped when initPlayWindow has not run.
     */
    public final void notifyListenerError(String code, int type)
    {
        if (null != listenerAdapter)
            listenerAdapter.notifyError(this.sessionId, code, type);
    }
    
    public int getIndex()
    {
        Logger.i(LOG_TAG, "getIndex, index:" + index);
        return index;
    }
    
    public float getScale()
    {
        Logger.i(LOG_TAG, "index:" + index + ", getScale...");
        return player.getScale();
    }
    
    /**
     * If the resulting scale would be 1.0 or less, the zoom is reset. Otherwise the factor is
     * applied. Example: at scale 1.5, factor 0.6 gives 0.9 and resets, while factor 2 gives 3.0
     * and applies.
     */
    public void doScale(float factor)
    {
        Logger.i(LOG_TAG, "index:" + index + ", doScale...");
        if (player.getScale() * factor <= 1.0F)
        {
            player.resetScale();
        }
        else
        {
            player.scale(factor);
            player.applyScale();
        }
    }
    
    /**
     * lastTranslateTime is set only when a drag starts, so 300 ms after the anchor was set the
     * next call re-anchors without moving.
     */
    public void doTranslate(float x, float y)
    {
        Logger.i(LOG_TAG, "index:" + index + ", doTranslate...");
        
        long currTime = System.currentTimeMillis();
        if (currTime > this.lastTranslateTime + 300)
        {
            this.lastTouchX = x;
            this.lastTouchY = y;
            this.lastTranslateTime = currTime;
        }
        else
        {
            // Pixel deltas become view units in which the full width or height spans 2. Y is
            // negated because screen y grows downward. Example: a 250 px move across a 1000 px
            // view gives 0.5.
            float translateFraX = ((x - this.lastTouchX) * 2.0F / player.getViewWidth());
            float translateFraY = (-((y - this.lastTouchY) * 2.0F / player.getViewHeight()));
            
            float scale = player.getScale();
            float nowTranslateX = player.getTranslateX();
            float nowTranslateY = player.getTranslateY();
            
            float viewTranslateX = nowTranslateX + translateFraX;
            // Panning is clamped to ±(scale − 1). Example: at scale 2 with current translation
            // 0.8, a step of 0.5 would reach 1.3, so the step becomes 0.2 and lands at 1.0. At
            // scale 1 any step pulls the translation back to 0.
            if (Math.abs(viewTranslateX) > scale - 1.0F)
            {
                if (viewTranslateX > 0.0F)
                {
                    translateFraX = scale - 1.0F - nowTranslateX;
                }
                else
                {
                    translateFraX = 1.0F - scale - nowTranslateX;
                }
            }
            
            float viewTranslateY = nowTranslateY + translateFraY;
            if (Math.abs(viewTranslateY) > scale - 1.0F)
            {
                if (viewTranslateY > 0.0F)
                {
                    translateFraY = scale - 1.0F - nowTranslateY;
                }
                else
                {
                    translateFraY = 1.0F - scale - nowTranslateY;
                }
            }
            
            player.translate(translateFraX, translateFraY);
            
            // The anchor moves with every step, so each call translates by the delta since the
            // previous touch.
            this.lastTouchX = x;
            this.lastTouchY = y;
        }
    }
    
    /**
     * 隐藏播放
     * 
     * @hide
     */
    public void hidePlayRender()
    {
        // Unlike the other player methods here, this checks for a null player before use.
        Logger.i(LOG_TAG, "index:" + index + "hidePlayRander...");
        
        if (player != null)
        {            
            player.hideRender();
        }
        else
        {
            Logger.e(LOG_TAG, "PlayWindow is null");
        }
    }
    
    /**
     * Re-queues the original request from videoParameter with the AH replay flag set. Mode 1
     * passes an empty extra string instead of the stored extra. Any mode other than 1 or 2 does
     * nothing. videoParameter must be non-null.
     */
    public void replayAfterDecryptError()
    {
        Logger.d(LOG_TAG, "index:" + index + ", ahReplay");
        if (this.videoParameter.getPlayMode() == 1)
        {
            this.videoParameter.setAhReplay(true);
            Logger.d(LOG_TAG, "real replay routing new[PlayRealRunnable] when AH Decrypt error!");
            RunnableRest.addTask(new PlayRealRunnable(this.videoParameter.getToken(),
                    this.videoParameter.getDeviceId(), this.videoParameter.getEncryptKey(),
                    this.videoParameter.getChannelId(), this.videoParameter.getStreamMode(),
                    ""), this.player.getPlayerId() + "PlayWindow", 1, 0);
        }
        else if (this.videoParameter.getPlayMode() == 2)
        {
            this.videoParameter.setAhReplay(true);
            Logger.d(LOG_TAG, "playBack replay routing new[PlayBackRunnable] when AH Decrypt error!");
            
            RunnableRest.addTask(new PlaybackRunnable(this.videoParameter.getToken(),
                    this.videoParameter.getDeviceId(), this.videoParameter.getChannelId(),
                    this.videoParameter.getEncryptKey(), this.videoParameter.getFileId(),
                    this.videoParameter.getStartTime(), this.videoParameter.getEndTime(),
                    this.videoParameter.getOffsetTime(), this.videoParameter.getExtra()),
                    this.player.getPlayerId() + "PlayWindow", 1, 0);
        }
    }
    
    /**
     * @hide
     */
    public class RetryRtspRunnable extends RunnableRest
    {
        
    }
    
    /**
     * @hide
     */
    public class RetryRealRunnable extends RunnableRest
    {
    }
    
    /**
     * @hide
     */
    public class MtsReplayRunnable extends RunnableRest
    {
    }

    /**
     * @hide
     */
    public class PlayRealRunnable extends RunnableRest
    {
        /**
         * Arguments of a real-time play request. The constructor takes encryptKey before
         * channelId, which differs from playRtspReal's psk, channelId order, though both call
         * sites pass them to match the parameters.
         */
        public final String token;
        public final String deviceId;
        public final int channelId;
        public String encryptKey;
        public final int bateMode;
        public final String extra;
        
        public PlayRealRunnable(String token, String deviceId, String encryptKey, int channelId, int bateMode,
                String extra)
        {
            this.token = token;
            this.deviceId = deviceId;
            this.encryptKey = encryptKey;
            this.channelId = channelId;
            this.bateMode = bateMode;
            this.extra = extra;
        }
    }
    
    /**
     * @hide
     */
    public class PlaybackRunnable extends RunnableRest
    {
        /**
         * Arguments of a playback request. Constructor parameters follow playRtspPlayback's order,
         * which replayAfterDecryptError reproduces from the stored VideoParameter.
         */
        public final String token;
        public final String deviceId;
        public final int channelId;
        public final long startTime;
        public final long endTime;
        public String encryptKey;
        public final String fileId;
        public final int offsetTime;
        public final String extraParams;
        
        public PlaybackRunnable(String token, String deviceId, int channelID, String encryptKey, String fileId,
                long startTime, long endTime, int offsetTime, String extraParams)
        {
            this.token = token;
            this.deviceId = deviceId;
            this.encryptKey = encryptKey;
            this.fileId = fileId;
            this.channelId = channelID;
            this.startTime = startTime;
            this.endTime = endTime;
            this.offsetTime = offsetTime;
            this.extraParams = extraParams;
        }
    }
    
    /**
     * Milliseconds since the epoch as a decimal string. Two calls within the same millisecond
     * return the same value.
     */
    public final String currentTimestamp()
    {
        return String.valueOf(System.currentTimeMillis());
    }
}
