/*
 * Lists nearby BLE temperature and humidity loggers and runs a chunked GATT read session for the
 * device the user picks. Scan results are parsed in onLeScan and merged by MAC into dataListAll.
 * MESSAGE_UPDATE_UI then refills the adapter's dataList for the current tab. Picking a device
 * builds a type-specific proxy and connects if needed; once services are ready, after an MTU
 * request for some types, a config read starts. Each notification is routed by byte 4 and the
 * active read flag to a handler message, which buffers the payload and requests the next offset.
 * The session continues to the config screen, or through an optional password check to statistics
 * or records and then the data screen. Every write goes through bleGattQueue, which resends and
 * reports failures, and BLE callbacks act only while the UI is usable and logger index 0 is
 * current.
 */
package com.torritro.f.ch.bleLogger.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.base.BLEDataParse;
import com.torritro.f.ch.bleLogger.base.BaseBTFragment;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.mail.SendMailUtil;
import com.torritro.f.ch.bleLogger.main.adapter.LoggerDeviceAdapter;
import com.torritro.f.ch.bleLogger.main.model.LoggerDevice;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.main.proxy.BaseLoggerDeviceProxy;
import com.torritro.f.ch.bleLogger.main.proxy.LoggerDeviceProxyFactory;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.bleLogger.utils.BleGattCommandQueue;
import com.torritro.f.ch.bleLogger.utils.ParseScanRecordUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.MipcaActivityCapture;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityBackHelper;
import pub.devrel.easypermissions.AppSettingsDialog;
import unnamed.BleConnectionManager;
import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.OnServicesDiscoveredListener;
import unnamed.BluetoothSupportChecker;
import unnamed.ByteUtils;
import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.BackPressInterceptor;
import com.afollestad.materialdialogs.DialogAction;
import pub.devrel.easypermissions.EasyPermissions;
import com.afollestad.materialdialogs.GravityEnum;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;
import kotlin.Unit;

/**
 * description ："附近"Fragment，用来显示附近的设备列表
 */
public class NearbyFragment extends BaseBTFragment implements EasyPermissions.PermissionCallbacks, OnLeScanListener, OnConnectListener, OnServicesDiscoveredListener, BleDeviceListener, OnMtuChangedListener, SwipeRefreshLayout.OnRefreshListener, BackPressInterceptor {
    /**
     * Tag is taken from the runtime class, so a subclass logs under its own simple name rather
     * than this class's.
     */
    protected final String LOG_TAG = getClass().getSimpleName();

    //message
    private static final int MESSAGE_UPDATE_UI = 200;
    /**
     * Handler message codes, each matched in handleCallBack; their values only need to differ from
     * each other and from RESEND_DATA (108).
     */
    private static final int DEVICE_CONNECTED = 201;
    private static final int DEVICE_DISCONNECTED = 202;
    private static final int RECEIVE_READ_CONFIG_DATA = 203;
    private static final int RECEIVE_READ_STATISTICS_DATA = 204;
    private static final int RECEIVE_READ_DATA = 205;
    private static final int PARSE_DATA_OK = 206;
    private static final int DEVICE_SERVICES_DISCOVERED = 210;
    private static final int MESSAGE_RESCAN = 211;

    /**
     * Request code for the QR scanner; onActivityResult also uses the literals 20 (Bluetooth
     * enable) and 30 (location settings), so this value must stay distinct from both.
     */
    private static final int REQUEST_CODE_QRCODE = 1;
    /**
     * 当前选中的Tab下标
     */
    private int currentSelection = -1;
    /**
     * Message 中接收数据的 key
     */
    private static final String MSG_EXTRA_RECEIVE_DATA = "receiveData";
    /**
     * 导航栏
     */
    private NavigationBar mNav;
    /**
     * Root view cached across onCreateView calls so the same tree is returned when the fragment's
     * view is recreated, after detaching it from its previous parent.
     */
    private View view;
    /**
     * Tab选择按钮
     */
    private LinearLayout mTab;
    /**
     * 提示信息
     */
    private LinearLayout mllTip;
    /**
     * scan list
     */
    private ListView listView;
    /**
     * Label for an empty list; checkCustomPermissions hides it when a scan starts, and
     * MESSAGE_UPDATE_UI sets it to GONE when the adapter has no rows.
     */
    private TextView tv_empty;
    /**
     * refresh device list
     */
    private SwipeRefreshLayout swipe_container;
    /**
     * 重发相关
     */
    private static final int RESEND_DATA = 108;
    /**
     * Handed to bleGattQueue as its first timing value, together with 120L and a retry count of 3;
     * resends themselves are carried out by the queue.
     */
    private static final int RESEND_DATA_DELAY = 1000;
    private static final int MAX_CONFIG_RESEND_COUNT = 5;
    /**
     * Byte count of a complete config block; setSelectedDevice replaces it with the proxy's
     * getConfigLength(), and RECEIVE_READ_CONFIG_DATA keeps requesting chunks until
     * tempConfigArray reaches it.
     */
    private int CONFIG_LENGTH = 256;
    /**
     * the byte array of receive data
     */
    private List<Byte> tempConfigArray;
    /**
     * Per-phase accumulators: each reply contributes its bytes from index 11 up to but excluding
     * the last byte, and a new read or a cancel clears them.
     */
    private List<Byte> tempStatisticsArray;
    private List<Byte> tempDataArray;
    /**
     * Copy target handed to the proxy; readConfigOK overwrites only min(512, collected) slots, so
     * slots beyond the collected count keep the bytes of an earlier read.
     */
    private byte[] readConfigData = new byte[512];
    /**
     * Statistics buffer of 368 bytes; readStatisticsOK fills every slot from tempStatisticsArray,
     * so that list must hold at least 368 bytes by then.
     */
    private byte[] readStatisticsData = new byte[368];
    /**
     * Holds the most recent frame passed to sendData.
     */
    private byte[] sendDataAll;
    /**
     * 全部设备
     */
    private List<LoggerDevice> dataListAll;
    /**
     * Filtered copies of dataListAll, rebuilt on each MESSAGE_UPDATE_UI for tab 1 (work status 7
     * or 8), tab 2 and tab 3.
     */
    private List<LoggerDevice> dataListRecord;
    /**
     * 状态为3~6或9的设备
     */
    private List<LoggerDevice> dataListStop;
    /**
     * Devices whose low or high alarm status is 1, shown on tab 3.
     */
    private List<LoggerDevice> dataListAlarm;
    /**
     * The list the adapter is bound to; item clicks index into it, so it is only ever refilled in
     * place by upDateList and never reassigned.
     */
    private List<LoggerDevice> dataList;
    /**
     * 停止数据
     */
    private LoggerStopData loggerStopData;
    /**
     * Set whenever the app itself ends or abandons a session (cancel, send failure, services
     * ready); it hides send-error toasts and stops DEVICE_DISCONNECTED from reconnecting.
     * handleDeviceSelected resets it for each new selection.
     */
    private boolean activeStop = false;
    /**
     * When true, the next DEVICE_DISCONNECTED only clears this flag and leaves dialogs and read
     * flags as they are.
     */
    private boolean stopSuccess = false;
    /**
     * 主动发起连接的情况下，判断连接失败的重连次数
     */
    private int reConnect = 0;
    /**
     * 标示是否正在读取配置信息
     */
    private boolean readConfig = false;
    /**
     * 标示是否正在读取短期统计信息
     */
    private boolean readStatistics = false;
    /**
     * 标示是否正在读取记录数据
     */
    private boolean readData = false;
    /**
     * 标志位,标示发现服务后是否发送停止命令
     */
    private boolean stopDevice = false;
    /**
     * 标示是否是主动发起的连接
     */
    private boolean activeConnect = false;
    /**
     * 记录读取配置信息之后，是否要进行参数修改操作
     */
    private boolean readParamForConfig = false;
    /**
     * 配置读取指令的重发次数
     */
    private int configResendCount = 0;
    /**
     * 各种提示框
     */
    private ProgressDialog connectDialog;
    /**
     * One progress dialog reused across the config, statistics and record phases; later phases
     * change its title, content, max and progress instead of building a new one.
     */
    private MaterialDialog readingDataDialog;
    /**
     * Shown while MyThread parses record bytes; PARSE_DATA_OK dismisses it.
     */
    private ProgressDialog waitDialog;
    /**
     * LoggerDevice adapter
     */
    private LoggerDeviceAdapter loggerDeviceAdapter;
    /**
     * 选中的LoggerDevice
     */
    private LoggerDevice selectDevice;
    /**
     * Type-specific helper for the selected device that supplies lengths, UUIDs, MTU, progress
     * values, request payloads and parse callbacks; setSelectedDevice rebuilds it on every
     * selection.
     */
    private BaseLoggerDeviceProxy selectDeviceProxy;
    /**
     * Record count passed to the proxy as the per-request limit when the next record chunk is
     * planned.
     */
    private int dataLength = 70;
    /**
     * Bytes per record when turning tempDataArray's size into a record count, e.g. 280 buffered
     * bytes / 4 = 70 records.
     */
    private int oneDataLength = 4;
    /**
     * Value passed to BLEDataParse.appendHeader for every read request frame built here.
     */
    private int headByte = 8;
    /**
     * 解析数据的线程
     */
    private MyThread myThread;

    /**
     * Takes no arguments; all working state is created later in onCreateView through initView.
     */
    public static NearbyFragment getInstance() {
        NearbyFragment fragment = new NearbyFragment();
        return fragment;
    }


    /**
     * Inflates the layout only once; later calls detach the cached view from its old parent first,
     * since a view can have only one parent. super.onCreateView runs only on the first inflation
     * and its result is ignored. initView runs every time, so working lists are re-created and
     * previously found devices are gone; selected(0) has no effect if tab 0 is already current.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_logger_nearby, null);
            super.onCreateView(inflater, container, savedInstanceState);
        } else {
            if (view.getParent() != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
            }
        }
        initView(view);
        selected(0);
        return view;
    }


    /**
     * Binds the tab strip, tip banner, navigation bar, swipe refresh and list, and allocates every
     * working list; it must run before selected() or any handler message, because those read mTab,
     * the lists and the adapter.
     */
    private void initView(View view) {
        mTab = (LinearLayout) view.findViewById(R.id.tab);
        mllTip = (LinearLayout) view.findViewById(R.id.ll_tip);
        // 根据当前权限动态更新提示横幅的显隐
        updatePermissionTip();
        // Each tab child gets a listener carrying its own index, so child order in the layout
        // fixes the tab numbers that MESSAGE_UPDATE_UI filters on (0 all, 1 status 7/8, 2 status
        // 3–6 or 9, 3 alarm).
        for (int i = 0; i < mTab.getChildCount(); i++) {
            final int position = i;
            mTab.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected(position);
                }
            });
        }

        mNav = (NavigationBar) view.findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.nav_logger_title_nearby));
        mNav.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow finishes the host activity outright instead of popping this
                // fragment.
                getActivity().finish();
            }
        });
        // 扫描二维码
        mNav.setBtnRightLeft(R.drawable.ic_scaner);
        mNav.setRightLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openCameraIntent = new Intent(getActivity(), MipcaActivityCapture.class);
                // The scanner's answer comes back in onActivityResult under REQUEST_CODE_QRCODE,
                // with the serial in the "result" extra.
                startActivityForResult(openCameraIntent, REQUEST_CODE_QRCODE);
            }
        });
        // 刷新设备列表
        mNav.setBtnRight(R.drawable.ic_refresh);
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh icon takes the same path as the pull-to-refresh gesture.
                startScan();
            }
        });
        swipe_container = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipe_container.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        swipe_container.setOnRefreshListener(this);

        listView = (ListView) view.findViewById(R.id.lv_stop);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);

        tempConfigArray = new ArrayList<>();
        tempStatisticsArray = new ArrayList<>();
        tempDataArray = new ArrayList<>();
        dataListAll = new ArrayList<>();
        dataListRecord = new ArrayList<>();
        dataListStop = new ArrayList<>();
        dataListAlarm = new ArrayList<>();
        dataList = new ArrayList<>();
        dataDetails = new ArrayList<>();
        // The adapter holds dataList itself, so only in-place changes to that instance show up
        // after notifyDataSetChanged.
        loggerDeviceAdapter = new LoggerDeviceAdapter(dataList, getActivity());
        listView.setAdapter(loggerDeviceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes dataList, the filtered list on screen, not dataListAll.
                handleDeviceSelected(dataList.get(position));
            }
        });
    }

    /**
     * select tab
     */
    public void selected(int position) {
        // Reselecting the current tab, or a layout without tab children, does nothing. Otherwise
        // the highlight moves, every device's show and checked marks are reset, and
        // MESSAGE_UPDATE_UI rebuilds the list. Example: from tab 0, selected(2) deselects child 0,
        // selects child 2, and the next update shows only status 3–6 or 9.
        if (position == this.currentSelection || mTab.getChildCount() == 0)
            return;
        // currentSelection starts at -1, so on the first call there is no previous child to
        // deselect.
        if (this.currentSelection != -1)
            mTab.getChildAt(this.currentSelection).setSelected(false);
        mTab.getChildAt(position).setSelected(true);
        this.currentSelection = position;
        listView.setLongClickable(true);
        for (LoggerDevice nfd : dataListAll) {
            nfd.setShow(false);
            nfd.setChecked(false);
        }
        this.mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
    }

    /**
     * update the device list
     */
    private void upDateList(List<LoggerDevice> dataListCurrent) {
        // Clears and refills the same instance the adapter holds; passing dataList itself would
        // empty it before copying, so callers pass dataListAll or one of the filtered lists.
        dataList.clear();
        dataList.addAll(dataListCurrent);
        loggerDeviceAdapter.notifyDataSetChanged();
    }

    /**
     * callback method for MessageHandler
     */
    @Override
    public void handleCallBack(Message msg) {
        // Every state change runs here in message order: list refreshes, rescans, connection
        // events, chunked read replies, parse completion and retry ticks. BLE callbacks and the
        // parse thread only post messages, so the read flags and buffers are changed on the
        // handler's thread.
        switch (msg.what) {
            case MESSAGE_UPDATE_UI: {
                // 停止刷新动画
                if (swipe_container.isRefreshing()) {
                    // Any list refresh also ends the pull-to-refresh spinner started by a scan.
                    swipe_container.setRefreshing(false);
                }
                if (currentSelection == 0) {
                    upDateList(dataListAll);

                } else if (currentSelection == 1) {
                    dataListRecord.clear();
                    for (LoggerDevice loggerDevice : dataListAll) {
                        // Tab 1 keeps only devices whose work status is 7 or 8.
                        if (loggerDevice.getWorkStatus() == 7 || loggerDevice.getWorkStatus() == 8) {
                            dataListRecord.add(loggerDevice);
                        }
                    }
                    upDateList(dataListRecord);

                } else if (currentSelection == 2) {
                    dataListStop.clear();
                    for (LoggerDevice loggerDevice : dataListAll) {
                        // Tab 2 keeps status 3 through 6 inclusive, plus 9; e.g. 6 and 9 pass
                        // while 7 does not.
                        if ((loggerDevice.getWorkStatus() >= 3 && loggerDevice.getWorkStatus() <= 6) || loggerDevice.getWorkStatus() == 9) {
                            dataListStop.add(loggerDevice);
                        }
                    }
                    upDateList(dataListStop);

                } else if (currentSelection == 3) {
                    dataListAlarm.clear();
                    for (LoggerDevice loggerDevice : dataListAll) {
                        // Tab 3 keeps a device when either its low or its high alarm status equals
                        // 1.
                        if (loggerDevice.getAlarmLowStatus() == 1 || loggerDevice.getAlarmHighStatus() == 1) {
                            dataListAlarm.add(loggerDevice);
                        }
                    }
                    upDateList(dataListAlarm);
                }

                if (loggerDeviceAdapter.getCount() < 1) {
                    tv_empty.setVisibility(View.GONE);
                }
                break;
            }
            case MESSAGE_RESCAN: {
                if (swipe_container.isRefreshing()) {
                    swipe_container.setRefreshing(false);
                }
                if (isResumed()) {
                    // Rescans only while the fragment is resumed, and leaves the 30000 ms delay to
                    // BleConnectionManager. This message is posted 400 ms after each scan stops
                    // and on resume, which keeps scanning cycling.
                    BleConnectionManager.scheduleRescan(30000L);
                }
                break;
            }
            case DEVICE_CONNECTED:
                // Connecting only closes the connecting dialog and resets the retry counter;
                // reading starts later, from DEVICE_SERVICES_DISCOVERED.
                if (connectDialog != null && connectDialog.isShowing()) {
                    connectDialog.dismiss();
                }
                //主动发起连接成功
                reConnect = 0;
                break;
            case DEVICE_DISCONNECTED:
                // msg.obj is the BluetoothDevice posted by onConnectionStateChange.
                BluetoothDevice device = (BluetoothDevice) msg.obj;
                // Pending retry ticks and queued commands are dropped so nothing is written to a
                // link that no longer exists.
                mHandler.removeMessages(RESEND_DATA);
                bleGattQueue.clear();
                // Auto-reconnect applies only to a connection the user started and the app did not
                // end. reConnect goes 0→1→2→3 over three reconnects; the fourth disconnect resets
                // it, clears activeConnect, closes the dialog and shows the failure toast.
                if (!activeStop && activeConnect) {
                    if (reConnect < 3) {
                        // 重新连接
                        BleConnectionManager.connect(device.getAddress());
                        reConnect++;
                        if (connectDialog != null) {
                            connectDialog.setMessage(getString(R.string.pd_logger_reconnect));
                        }
                    } else {
                        //清除状态
                        reConnect = 0;
                        activeConnect = false;
                        //提示连接失败
                        if (connectDialog != null && connectDialog.isShowing()) {
                            connectDialog.dismiss();
                        }
                        Toast.makeText(getActivity(), R.string.toast_connect_fail, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    /**
                     * 除成功停止设备后的断开外，清除状态并关闭提示框
                     */
                    if (!stopSuccess) {
                        // After a 1000 ms pause every read flag is cleared, so notifications that
                        // arrive later are not routed into a finished session; an
                        // InterruptedException skips this reset.
                        try {
                            Thread.sleep(1000);
                            //清除状态
                            activeConnect = false;
                            // 操作前未连接,在断开的时候dialog还在显示,需要去掉
                            if (connectDialog != null && connectDialog.isShowing()) {
                                connectDialog.dismiss();
                            }

                            // 操作过程中的断开,同样需要去掉dialog
                            if (readingDataDialog != null && readingDataDialog.isShowing()) {
                                readingDataDialog.dismiss();
                            }
                            readConfig = false;
                            readStatistics = false;
                            readData = false;
                            reConnect = 0;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A disconnect after a successful stop consumes the flag once and leaves
                        // dialogs alone.
                        stopSuccess = false;
                    }
                }

                break;
            case RECEIVE_READ_CONFIG_DATA: {
                // Config chunk: msg.obj is the MAC and the bundle holds the raw notification.
                // Frames shorter than 12 bytes are dropped; a 12-byte frame passes but adds
                // nothing, because payload runs from index 11 up to but excluding the last byte.
                Object macObj = msg.obj;
                if (macObj == null) {
                    break;
                }
                String mac = (String) macObj;
                Bundle data = msg.getData();
                if (data == null) {
                    AppLogger.e(LOG_TAG, "RECEIVE_READ_CONFIG_DATA: bundle is null!");
                    return;
                }
                byte[] generatedData = data.getByteArray(NearbyFragment.MSG_EXTRA_RECEIVE_DATA);
                // 校验数据包有效性
                if (generatedData == null || generatedData.length < 12) {
                    AppLogger.e(LOG_TAG, "RECEIVE_READ_CONFIG_DATA: generatedData is null or too short (len=" + (generatedData != null ? generatedData.length : 0) + ")");
                    return;
                }
                AppLogger.i(LOG_TAG, "RECEIVE_READ_CONFIG_DATA: generatedData=" + ByteUtils.toHexString(generatedData) + ", currentConfigSize=" + tempConfigArray.size() + ", CONFIG_LENGTH=" + CONFIG_LENGTH);

                // 取出数据体（去掉包头和末尾校验位）并加入临时缓冲区
                for (int i = 11; i < generatedData.length - 1; i++) {
                    // Example: a 60-byte frame appends bytes 11 through 58, i.e. 48 payload bytes,
                    // leaving out the header and the trailing byte.
                    tempConfigArray.add(generatedData[i]);
                }
                AppLogger.d(LOG_TAG, "RECEIVE_READ_CONFIG_DATA: after add, tempConfigArray.size=" + tempConfigArray.size());

                // Below CONFIG_LENGTH the proxy derives the next start offset from this frame and
                // the count held so far. That offset is encoded, wrapped as command 3 with the
                // header and sent, and it also becomes the dialog's absolute progress.
                if (tempConfigArray.size() < CONFIG_LENGTH) {
                    int nextStartInt = currentDeviceProxy().getNextConfigStartIndex(generatedData, tempConfigArray.size());

                    AppLogger.i(LOG_TAG, "RECEIVE_READ_CONFIG_DATA: nextStartInt=" + nextStartInt + ", currentSize=" + tempConfigArray.size() + "/" + CONFIG_LENGTH);
                    byte[] sendData = ByteUtils.intToBytes(nextStartInt);

                    byte[] sendDataByte = BLEDataParse.generateBleData(3, sendData);
                    sendDataByte = BLEDataParse.appendHeader(sendDataByte, headByte);
                    // A new request starts its own resend count from zero.
                    configResendCount = 0;

                    boolean sendResult = sendData(mac, sendDataByte);
                    AppLogger.d(LOG_TAG, "RECEIVE_READ_CONFIG_DATA: sendData result=" + sendResult + ", nextStartInt=" + nextStartInt);
                    if (sendResult) {
                        //标示正在读配置信息,发送成功之后设置
                        readConfig = true;
                        // Progress is set, not incremented, to the requested offset; e.g. a next
                        // offset of 96 shows 96 against the proxy's config maximum.
                        readingDataDialog.setProgress(nextStartInt);
                    } else {
                        AppLogger.e(LOG_TAG, "RECEIVE_READ_CONFIG_DATA: sendData FAILED, nextStartInt=" + nextStartInt);
                        // 如果没有主动停止连接,那么提示连接失败,否则不提示用户
                        if (!activeStop) {
                            Toast.makeText(getActivity(), R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                        }
                        // A refused send ends the session: the dialog is cancelled, the config
                        // flag cleared, activeStop set so the coming disconnect is not retried,
                        // and the link closed.
                        readingDataDialog.cancel();

                        readConfig = false;
                        activeStop = true;
                        BleConnectionManager.disconnect(mac);
                    }
                } else {
                    AppLogger.i(LOG_TAG, "RECEIVE_READ_CONFIG_DATA: configRead complete, size=" + tempConfigArray.size());
                    // Once CONFIG_LENGTH bytes are buffered the config phase ends, and
                    // readConfigOK chooses between the config screen, the password prompt and
                    // statistics.
                    readConfigOK(mac);
                }
                break;
            }
            case RECEIVE_READ_STATISTICS_DATA: {

                // Statistics chunk, framed like config replies; there is no length check here, and
                // bytes 7, 8 and 10 are read below, so frames reaching this case need at least 11
                // bytes.
                Object macObj = msg.obj;
                if (macObj == null) {
                    break;
                }
                String mac = (String) macObj;
                Bundle data = msg.getData();
                if (data == null) {
                    AppLogger.e(LOG_TAG, "has no received data!");
                    return;
                }
                byte[] generatedData = data.getByteArray(NearbyFragment.MSG_EXTRA_RECEIVE_DATA);
                AppLogger.i(LOG_TAG, "generated data -> " + ByteUtils.toHexString(generatedData));

                // 取出数据体（去掉包头和末尾校验位）
                for (int i = 11; i < generatedData.length - 1; i++) {
                    tempStatisticsArray.add(generatedData[i]);
                }

                // 判断是否读取完毕
                int statisticsLength = currentDeviceProxy().getStatisticsLength();
                if (tempStatisticsArray.size() < statisticsLength) {
                    // Next offset = bytes 7–8 decoded as an int plus byte 10 read unsigned; e.g.
                    // bytes 7–8 decoding to 48 with byte 10 equal to 48 give 96.
                    int startInt = ByteUtils.bytesToInt(new byte[]{generatedData[7], generatedData[8]}) + ByteUtils.toUnsigned(generatedData[10]);
                    AppLogger.i(LOG_TAG, "generated startInt -> " + startInt);
                    byte[] sendData = ByteUtils.intToBytes(startInt);
                    byte[] sendDataByte;
                    // When a full 48-byte request would pass the end, only the remainder is asked
                    // for. Example: with a length of 368 and startInt 336, 336+48 = 384 > 368, so
                    // 32 is requested; at 288, 336 ≤ 368 and the default request is used.
                    if ((startInt + 48) > statisticsLength) {
                        sendDataByte = BLEDataParse.generateBleData(5, sendData, statisticsLength - startInt);
                    } else {
                        sendDataByte = BLEDataParse.generateBleData(5, sendData);
                    }
                    sendDataByte = BLEDataParse.appendHeader(sendDataByte, headByte);

                    if (sendData(mac, sendDataByte)) {
                        //标示正在读统计信息,发送成功之后设置
                        readStatistics = true;
                        // Progress rises by a fixed 48 per accepted request, whatever length was
                        // asked for.
                        readingDataDialog.incrementProgress(48);
                    } else {
                        // 如果没有主动停止连接,那么提示连接失败,否则不提示用户
                        if (!activeStop) {
                            Toast.makeText(getActivity(), R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                        }
                        readingDataDialog.cancel();

                        readStatistics = false;
                        activeStop = true;
                        BleConnectionManager.disconnect(mac);
                    }
                } else {
                    // Reaching the proxy's statistics length finishes the phase.
                    readStatisticsOK();
                }
                break;
            }

            case RECEIVE_READ_DATA: {
                // Record chunk; frames under 15 bytes are ignored. Completion is counted in
                // records: buffered bytes / oneDataLength against loggerStopData's record count,
                // e.g. 280 / 4 = 70 records, and with a count of 100 another request follows.
                Object macObj = msg.obj;
                if (macObj == null) {
                    break;
                }
                String mac = (String) macObj;
                Bundle data = msg.getData();
                if (data == null) {
                    AppLogger.e(LOG_TAG, "has no received data!");
                    return;
                }
                byte[] generatedData = data.getByteArray(NearbyFragment.MSG_EXTRA_RECEIVE_DATA);
                AppLogger.i(LOG_TAG, "generated data -> " + ByteUtils.toHexString(generatedData));
                if (generatedData == null || generatedData.length < 15) {
                    break;
                }
                // 取出数据体（去掉包头和末尾校验位）
                for (int i = 11; i < generatedData.length - 1; i++) {
                    tempDataArray.add(generatedData[i]);
                }

                // 判断是否读取完毕
                if (tempDataArray.size() / oneDataLength < loggerStopData.getLoggerCount()) {
                    // The proxy derives the next start from this frame and the records already
                    // held, then the number to request from that start, the current index,
                    // dataLength and the total count; a result of 0 or less sends nothing more.
                    int startInt = currentDeviceProxy().getNextDataStartIndex(generatedData, tempDataArray.size() / oneDataLength, oneDataLength);
                    AppLogger.i(LOG_TAG, "generated startInt -> " + startInt);

                    // 计算本次请求的记录数
                    int nowDataIndex = tempDataArray.size() / oneDataLength;
                    int readLength = currentDeviceProxy().getNextDataReadCount(startInt, nowDataIndex, dataLength, loggerStopData.getLoggerCount());

                    if (readLength > 0) {
                        byte[] sendData = currentDeviceProxy().createReadDataRequestPayload(startInt, readLength);
                        byte[] sendDataByte = BLEDataParse.generateBleData(1, sendData);
                        sendDataByte = BLEDataParse.appendHeader(sendDataByte, headByte);

                        if (sendData(mac, sendDataByte)) {
                            // The proxy turns the current progress, start and requested count into
                            // the new absolute progress value.
                            readingDataDialog.setProgress(currentDeviceProxy().getReadDataProgressValue(readingDataDialog.getCurrentProgress(), startInt, readLength));
                        } else {
                            // 如果没有主动停止连接,那么提示连接失败,否则不提示用户
                            if (!activeStop) {
                                Toast.makeText(getActivity(), R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                            }
                            readingDataDialog.cancel();

                            activeStop = true;
                            BleConnectionManager.disconnect(mac);
                        }
                    }
                } else {
                    // At completion some device types drop the buffer and go straight to
                    // PARSE_DATA_OK; the others fill the bar to its max, close it, show waitDialog
                    // and parse on a background MyThread.
                    if (currentDeviceProxy().shouldSkipBufferedDataParse()) {
                        tempDataArray.clear();
                        mHandler.sendEmptyMessage(PARSE_DATA_OK);
                    } else {
                        readingDataDialog.setContent(R.string.dialog_logger_read_ok);
                        readingDataDialog.incrementProgress(readingDataDialog.getMaxProgress() - readingDataDialog.getCurrentProgress());
                        readingDataDialog.cancel();

                        waitDialog = new ProgressDialog(getActivity());
                        waitDialog.setMessage(getString(R.string.pd_logger_parse_data));
                        waitDialog.show();

                        AppLogger.i(LOG_TAG, "send data -> RECEIVE_READ_DATA");
                        // Parsing runs off the handler's thread; readDataOK reports back by
                        // posting PARSE_DATA_OK.
                        myThread = new MyThread();
                        myThread.start();
                    }
                }
                break;
            }

            case PARSE_DATA_OK:
                // Last step of both the statistics and record paths. A record count of 0 shows a
                // no-data toast unless the proxy allows an empty data page; otherwise the proxy's
                // data activity opens with loggerStopData as its extra.
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                int count = loggerStopData.getLoggerCount();
                AppLogger.i(LOG_TAG, "send data -> PARSE_DATA_OK, count=" + count);
                if (count == 0 && !currentDeviceProxy().shouldAllowZeroCountDataPage()) {
                    Toast.makeText(getActivity(), R.string.toast_logger_no_data, Toast.LENGTH_SHORT).show();
                } else {
                    // 解析完成,准备跳转
                    Class<?> activityClass = currentDeviceProxy().getDataActivityClass();
                    Intent intent = new Intent(getActivity(), activityClass);
                    intent.putExtra("loggerStopData", loggerStopData);
                    startActivity(intent);
                }
                break;
            case DEVICE_SERVICES_DISCOVERED:
                //服务已经被发现
                BluetoothDevice selectedDevice = (BluetoothDevice) msg.obj;
                for (LoggerDevice loggerDevice : dataList) {
                    if (loggerDevice.getMac().equals(selectedDevice.getAddress())) {
                        break;
                    }
                }
                // Services are ready: the connecting dialog and any earlier reading dialog close,
                // and activeStop is set, so a disconnect from this point on is not retried
                // automatically.
                if (connectDialog != null && connectDialog.isShowing()) {
                    connectDialog.dismiss();
                }
                activeStop = true;

                if (readingDataDialog != null && readingDataDialog.isShowing()) {
                    readingDataDialog.dismiss();
                }

                // The stop branch runs only when stopDevice is set and the proxy asks for it. Its
                // frame comes from generateBleData and is then prefixed by hand with two 0x55
                // bytes instead of appendHeader, so an n-byte frame becomes n+2 bytes.
                if ((stopDevice) && currentDeviceProxy().shouldSendStopCommandOnServiceReady()) {
                    stopDevice = false;
                    byte[] data = BLEDataParse.generateBleData(0xC0, new byte[]{(byte) 0x03});
                    byte[] sendDataByte = new byte[data.length + 2];
                    sendDataByte[0] = (byte) 0x55;
                    sendDataByte[1] = (byte) 0x55;
                    for (int j = 0; j < data.length; j++) {
                        sendDataByte[j + 2] = data[j];
                    }
                    if (!sendData(loggerStopData.getMac(), sendDataByte)) {
                        Toast.makeText(getActivity(), R.string.toast_logger_stop_fail, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reading needs dialogs, so when the fragment is detached or removed, or its
                    // activity is finishing or destroyed, queued commands are dropped and no read
                    // starts.
                    if (!canHandleBleCallback()) {
                        AppLogger.w(LOG_TAG, "DEVICE_SERVICES_DISCOVERED skipped because fragment ui is not available");
                        bleGattQueue.clear();
                        break;
                    }
                    // 开始读取配置信息
                    tempConfigArray.clear();
                    tempStatisticsArray.clear();
                    tempDataArray.clear();
                    // All three buffers were emptied first so chunks from an earlier session are
                    // not mixed in. The dialog's max comes from the proxy, and it cannot be
                    // dismissed except through its cancel button.
                    readingDataDialog = new MaterialDialog.Builder(getActivity())
                            .title(R.string.dialog_logger_title_read_config)
                            .content(R.string.dialog_logger_content_read_config)
                            .progress(false, currentDeviceProxy().getReadConfigProgressMax(), true)
                            .cancelable(false)
                            .negativeText(R.string.label_cancel).onNegative(
                                    new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            // Cancel disconnects, marks the stop as app-initiated,
                                            // drops partial data and interrupts a running parse
                                            // thread; an existing connectDialog is reshown with a
                                            // cancelling message.
                                            dialog.cancel();
                                            /**
                                             * 用户主动取消发送
                                             */
                                            if (connectDialog != null) {
                                                connectDialog.setMessage(getString(R.string.toast_logger_cancel_send));
                                                connectDialog.show();
                                            }
                                            BleConnectionManager.disconnect(selectedDevice.getAddress());
                                            activeStop = true;

                                            tempConfigArray.clear();
                                            tempStatisticsArray.clear();
                                            tempDataArray.clear();
                                            if (myThread != null) {
                                                myThread.interrupt();
                                            }
                                        }
                                    }).show();

                    // The first config request asks from offset 0 (two zero bytes). An accepted
                    // send moves progress by 48; later chunks set absolute offsets.
                    byte[] sendDataByte = BLEDataParse.generateBleData(3, new byte[]{0x00, 0x00});
                    sendDataByte = BLEDataParse.appendHeader(sendDataByte, headByte);
                    AppLogger.d(LOG_TAG, "startReadConfig: initial send, CONFIG_LENGTH=" + CONFIG_LENGTH + ", sendDataLen=" + sendDataByte.length);
                    configResendCount = 0;
                    boolean initSendResult = sendData(selectedDevice.getAddress(), sendDataByte);
                    if (initSendResult) {
                        //标示正在读配置信息,发送成功之后设置
                        readConfig = true;
                        readingDataDialog.incrementProgress(48);
                        AppLogger.d(LOG_TAG, "startReadConfig: initial send OK, progress=48, readConfig=" + readConfig);
                    } else {
                        // 如果没有主动停止连接,那么提示连接失败,否则不提示用户
                        if (!activeStop) {
                            Toast.makeText(getActivity(), R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                        }
                        readingDataDialog.cancel();

                        readConfig = false;
                        activeStop = true;
                        BleConnectionManager.disconnect(selectedDevice.getAddress());
                    }
                }
                break;
            case RESEND_DATA:
                // A retry tick logs the read flags and asks the queue to resend the command in
                // flight.
                AppLogger.e(LOG_TAG, "RESEND_DATA: \u91cd\u53d1\uff01readConfig=" + readConfig + ", readStatistics=" + readStatistics + ", readData=" + readData + ", configResendCount=" + configResendCount);
                bleGattQueue.retryCurrent();
                break;
            default:
                break;
        }
    }

    /**
     * 处理设备选择
     *
     * @param device
     */
    private void handleDeviceSelected(LoggerDevice device) {
        // setSelectedDevice must run first, because it replaces the proxy and CONFIG_LENGTH that
        // every later call in this flow reads.
        setSelectedDevice(device);
        // A new selection clears the app-stop mark and any config intent left from a previous
        // session.
        activeStop = false;
        readParamForConfig = false;

        int status = selectDevice.getWorkStatus();
        // For some device types the selected entry is moved to the top of the full list and
        // flagged callMe.
        if (currentDeviceProxy().shouldPromoteOnSelect()) {
            moveSelectedDeviceToTop();
        }

        // 根据设备类型和状态选择操作
        if (currentDeviceProxy().canReadData(status) && status != 9) {
            // Order matters. A readable status other than 9 is read at once; a one-time logger
            // that can be configured goes to config; a one-time logger that can only be read (e.g.
            // status 9) is read; otherwise the action sheet or a type-specific toast follows.
            goReadDeviceData(status);
        } else if (currentDeviceProxy().isOneTimeLogger() && currentDeviceProxy().canConfig(status)) {
            goConfigDevice(status);
        } else if (currentDeviceProxy().isOneTimeLogger() && currentDeviceProxy().canReadData(status)) {
            goReadDeviceData(status);
        } else if (currentDeviceProxy().canShowActionSheet(status)) {
            showDeviceActionSheet(status);
        } else {
            int toastRes = currentDeviceProxy().isOneTimeLogger()
                    ? R.string.cur_status_not_operate
                    : R.string.toast_logger_device_invalid;
            Toast.makeText(getActivity(), toastRes, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lazily builds a proxy from the selected device's type, or from null when nothing is
     * selected; after setSelectedDevice it returns that cached instance.
     */
    private BaseLoggerDeviceProxy currentDeviceProxy() {
        if (selectDeviceProxy == null) {
            selectDeviceProxy = LoggerDeviceProxyFactory.create(selectDevice == null ? null : selectDevice.getType());
        }
        return selectDeviceProxy;
    }

    /**
     * Always rebuilds the proxy, even for the same device, so a type change in a fresh scan result
     * takes effect.
     */
    private void setSelectedDevice(LoggerDevice device) {
        selectDevice = device;
        selectDeviceProxy = LoggerDeviceProxyFactory.create(device == null ? null : device.getType());
        CONFIG_LENGTH = currentDeviceProxy().getConfigLength();
    }

    /**
     * Looks up the device by MAC in dataListAll; when found it is flagged callMe, moved to index 0
     * and a refresh is posted. A MAC not in the list changes nothing.
     */
    private void moveSelectedDeviceToTop() {
        int index = getIndex(selectDevice.getMac());
        if (index >= 0) {
            LoggerDevice currentDevice = dataListAll.remove(index);
            currentDevice.setCallMe(true);
            dataListAll.add(0, currentDevice);
            mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
        }
    }

    /**
     * 设备操作选择菜单
     */
    private void showDeviceActionSheet(final int status) {
        // Item 0 reads data only for status 9 and otherwise shows a no-data notice; item 1 asks
        // for confirmation before configuring. Items come from a string array, so their order must
        // match these indexes.
        new MaterialDialog.Builder(getActivity())
                .title(selectDevice.getName())
                .titleGravity(GravityEnum.CENTER)
                .items(R.array.logger_stop_select_dialog_items)
                .itemsColorRes(R.color.colorPrimary)
                .itemsGravity(GravityEnum.CENTER)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                if (status == 9) {
                                    goReadDeviceData(status);
                                } else {
                                    new MaterialDialog.Builder(getActivity()).title(R.string.logger_tip).content(R.string.logger_device_no_data).negativeText(R.string.done).onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            dialog.cancel();
                                        }
                                    }).show();
                                }
                                break;
                            case 1:
                                showReconfigConfirm(status);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    private void showReconfigConfirm(final int status) {
        // Configuration starts only from the confirm button; the cancel button just closes the
        // prompt.
        new MaterialDialog.Builder(getActivity()).title(R.string.logger_tip).content(R.string.重新配置后数据会清空).negativeText(R.string.cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        }).positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                goConfigDevice(status);
            }
        }).show();
    }

    /**
     * 读取配置信息
     */
    private void goConfigDevice(final int status) {
        // Marks this session as a config read, so readConfigOK opens the config screen instead of
        // going on to statistics, and builds fresh loggerStopData. When already connected the
        // config read starts at once; otherwise the device is connected and the read begins from
        // DEVICE_SERVICES_DISCOVERED.
        readParamForConfig = true;
        loggerStopData = currentDeviceProxy().createLoggerStopData(selectDevice, status);
        final List<String> devices = new ArrayList<>();
        // A device counts as connected only when its MAC is in the manager's list; a null list
        // counts as not connected.
        List<String> connectedAddresses = BleConnectionManager.getConnectedAddressList();

        if (connectedAddresses != null && connectedAddresses.contains(selectDevice.getMac())) {
            if (readingDataDialog != null && readingDataDialog.isShowing()) {
                readingDataDialog.dismiss();
            }
            // Only the config buffer is cleared here, while goReadDeviceData clears all three.
            tempConfigArray.clear();
            readingDataDialog = new MaterialDialog.Builder(getActivity())
                    .title(R.string.dialog_logger_title_read_config)
                    .content(R.string.dialog_logger_content_read_config)
                    .progress(false, currentDeviceProxy().getReadConfigProgressMax(), true)
                    .cancelable(false)
                    .negativeText(R.string.label_cancel).onNegative(
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.cancel();
                                    /**
                                     * 用户主动取消发送
                                     */
                                    if (connectDialog != null) {
                                        connectDialog.setMessage(getString(R.string.toast_logger_cancel_send));
                                        connectDialog.show();
                                    }
                                    BleConnectionManager.disconnect(selectDevice.getMac());
                                    activeStop = true;

                                    // 清空临时数据
                                    tempConfigArray.clear();
                                    if (myThread != null) {
                                        myThread.interrupt();
                                    }
                                }
                            }).show();

            byte[] data = BLEDataParse.generateBleData(3, new byte[]{0x00, 0x00});
            data = BLEDataParse.appendHeader(data, headByte);


            configResendCount = 0;
            if (sendData(selectDevice.getMac(), data)) {
                //标示正在读配置信息,发送成功之后设置
                readConfig = true;
                readingDataDialog.incrementProgress(48);
            } else {
                // 如果没有主动停止连接,那么提示连接失败,否则不提示用户
                if (!activeStop) {
                    Toast.makeText(getActivity(), R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                }
                readingDataDialog.cancel();

                readConfig = false;
                configResendCount = 0;
                activeStop = true;

                BleConnectionManager.disconnect(selectDevice.getMac());
            }
        } else {
            //没有连接
            //连接设备
            activeConnect = true;
            // activeConnect allows up to three automatic reconnects in DEVICE_DISCONNECTED for
            // this attempt.
            BleConnectionManager.connect(selectDevice.getMac());
            //显示WaitDialog
            connectDialog = new ProgressDialog(getActivity());
            // Touching outside does not close this dialog; back press goes through
            // interceptBackPressed, which disconnects every device.
            connectDialog.setMessage(getString(R.string.pd_logger_message));
            connectDialog.setCanceledOnTouchOutside(false);
            connectDialog.show();
        }

    }

    /**
     * Records decoded by readDataOK; they are also stored as JSON in preferences under
     * "dataDetails".
     */
    private List<DataDetail> dataDetails;

    /**
     * 读取记录数据
     */
    private void goReadDeviceData(final int status) {
        // Follows the same connect-or-start pattern as goConfigDevice but leaves
        // readParamForConfig as handleDeviceSelected set it (false), so after the config phase the
        // flow continues to the password check and statistics.
        boolean isConnectDevice = false;
        final List<String> devices = new ArrayList<>();
        List<String> connectedAddresses = BleConnectionManager.getConnectedAddressList();
        if (connectedAddresses != null && connectedAddresses.contains(selectDevice.getMac())) {
            isConnectDevice = true;
        }

        // loggerStopData is rebuilt before any connect, since onServicesDiscovered and
        // onMtuChanged only continue when it is set.
        loggerStopData = currentDeviceProxy().createLoggerStopData(selectDevice, status);

        if (isConnectDevice) {
            if (readingDataDialog != null && readingDataDialog.isShowing()) {
                readingDataDialog.dismiss();
            }
            tempConfigArray.clear();
            tempStatisticsArray.clear();
            tempDataArray.clear();
            readingDataDialog = new MaterialDialog.Builder(getActivity())
                    .title(R.string.dialog_logger_title_read_config)
                    .content(R.string.dialog_logger_content_read_config)
                    .progress(false, currentDeviceProxy().getReadConfigProgressMax(), true)
                    .cancelable(false)
                    .negativeText(R.string.label_cancel).onNegative(
                            new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.cancel();
                                    /**
                                     * 用户主动取消发送
                                     */
                                    if (connectDialog != null) {
                                        connectDialog.setMessage(getString(R.string.toast_logger_cancel_send));
                                        connectDialog.show();
                                    }
                                    BleConnectionManager.disconnect(selectDevice.getMac());
                                    activeStop = true;

                                    // 清空临时数据
                                    tempConfigArray.clear();
                                    tempStatisticsArray.clear();
                                    tempDataArray.clear();
                                    if (myThread != null) {
                                        myThread.interrupt();
                                    }
                                }
                            }).show();

            byte[] data = BLEDataParse.generateBleData(3, new byte[]{0x00, 0x00});
            data = BLEDataParse.appendHeader(data, headByte);
            configResendCount = 0;
            if (sendData(selectDevice.getMac(), data)) {
                //标示正在读配置信息,发送成功之后设置
                readConfig = true;
                readingDataDialog.incrementProgress(48);
            } else {
                // 如果没有主动停止连接,那么提示连接失败,否则不提示用户
                if (!activeStop) {
                    Toast.makeText(getActivity(), R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                }
                readingDataDialog.cancel();

                readConfig = false;
                configResendCount = 0;
                activeStop = true;

                BleConnectionManager.disconnect(selectDevice.getMac());
            }
        } else {
            // 没有连接设备,连接设备让用户再次读取
            //连接设备
            activeConnect = true;
            BleConnectionManager.connect(selectDevice.getMac());
            //显示WaitDialog
            connectDialog = new ProgressDialog(getActivity());
            connectDialog.setMessage(getString(R.string.pd_logger_message));
            connectDialog.setCanceledOnTouchOutside(false);
            connectDialog.show();
        }
    }

    /**
     * @param index 设备的MAC地址
     * @return 该设备在列表当中的索引,不存在时为-1
     */
    private int getIndex(String index) {
        // Linear search by MAC over dataListAll: the first match wins and -1 means absent.
        // onLeScan calls it only after confirming the MAC is present.
        int num = -1;
        for (int i = 0; i < dataListAll.size(); i++) {
            if (index.equals(dataListAll.get(i).getMac())) {
                num = i;
                break;
            }
        }
        return num;
    }


    /*****************************************蓝牙部分**************************************/
    /**
     * GATT 指令队列：负责发送、超时重发以及重试失败后的回调
     */
    private final BleGattCommandQueue bleGattQueue = new BleGattCommandQueue(
            LifecycleOwnerKt.getLifecycleScope(this),
            RESEND_DATA_DELAY,
            120L,
            3,
            this::isBleConnected,
            this::writeGattDirect,
            (mac, bytes) -> {
                // Called once the queue gives up on a command; Kotlin's function type requires
                // returning Unit. The queue checks links with isBleConnected, writes with
                // writeGattDirect and is given the fragment's lifecycle scope.
                onGattCommandFailed(mac, bytes);
                return Unit.INSTANCE;
            }
    );

    /**
     * 扫描设备
     */
    private void startScan() {
        // With Bluetooth off, API 31+ first requests scan and connect (code 11) and, if they are
        // already held, asks the system to enable Bluetooth (code 20); older versions ask
        // directly. With Bluetooth on, checkCustomPermissions handles permissions, location and
        // the scan itself.
        if (!BluetoothSupportChecker.isBluetoothEnabled(getActivity())) {
            // Android 12 及以上需要先申请蓝牙权限
            if (Build.VERSION.SDK_INT >= 31) {
                String[] perms = new String[]{
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                };
                if (!EasyPermissions.hasPermissions(mContext, perms)) {
                    EasyPermissions.requestPermissions(this, getString(R.string.msg_get_ble_permission), 11, perms);
                } else {
                    // 蓝牙授权了也没开，弹窗系统设置开启
                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableIntent, 20);
                }
            } else {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, 20);
            }
        } else {
            checkCustomPermissions();
            // 蓝牙已开启，扫描后根据位置权限状态刷新提示横幅
            updatePermissionTip();
        }
    }

    /**
     * 方法检测权限
     */
    private void checkCustomPermissions() {
        // 方法入口先刷新一次提示横幅
        updatePermissionTip();
        // Gate before scanning: API 31+ needs scan and connect (request 11), and every version
        // needs fine location (request 10) plus the location service switched on. Only when all
        // pass are the lists cleared, the spinner shown and a scan started; grants come back here
        // through onPermissionsGranted.
        if (Build.VERSION.SDK_INT >= 31) {
            String[] perms = new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
            };
            if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
                EasyPermissions.requestPermissions(this, getString(R.string.msg_get_ble_permission), 11, perms);
                // 权限请求已发出，刷新一次提示横幅
                updatePermissionTip();
                return;
            }
            String[] locationPerms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            if (EasyPermissions.hasPermissions(getActivity(), locationPerms)) {
                AppLogger.d(LOG_TAG, "already have permission");
                // 开启位置信息
                if (!BluetoothSupportChecker.isLocationEnabled(getActivity())) {
                    openLocation();
                    updatePermissionTip();
                } else {
                    // Clearing dataListAll drops earlier results, so only devices seen by this
                    // scan are listed.
                    swipe_container.setRefreshing(true);
                    dataListAll.clear();
                    dataList.clear();
                    loggerDeviceAdapter.notifyDataSetChanged();
                    tv_empty.setVisibility(View.GONE);
                    BleConnectionManager.startScan();
                    // 扫描已开启，更新一次提示横幅
                    updatePermissionTip();
                }
            } else {
                AppLogger.e(LOG_TAG, "don't have permission");
                EasyPermissions.requestPermissions(this, getString(R.string.logger_location_permission), 10, locationPerms);
                // 已发出位置权限请求，立即刷新一次提示横幅
                updatePermissionTip();
            }
        } else {
            String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                AppLogger.d(LOG_TAG, "already have permission");
                // 开启位置信息
                if (!BluetoothSupportChecker.isLocationEnabled(getActivity())) {
                    openLocation();
                    updatePermissionTip();
                } else {
                    swipe_container.setRefreshing(true);
                    dataListAll.clear();
                    dataList.clear();
                    loggerDeviceAdapter.notifyDataSetChanged();
                    tv_empty.setVisibility(View.GONE);
                    BleConnectionManager.startScan();
                    // 扫描已开启，更新一次提示横幅
                    updatePermissionTip();
                }
            } else {
                AppLogger.e(LOG_TAG, "don't have permission");
                EasyPermissions.requestPermissions(this, getString(R.string.logger_location_permission), 10, perms);
                // 已发出位置权限请求，立即刷新一次提示横幅
                updatePermissionTip();
            }
        }
    }

    /**
     * dialog to open location
     */
    private void openLocation() {
        // Opens location settings with request code 30; declining stops the spinner and shows a
        // toast.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.logger_ad_location_title)
                .setMessage(R.string.logger_ad_location_msg)
                .setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(locationIntent, 30);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (swipe_container.isRefreshing()) {
                            swipe_container.setRefreshing(false);
                        }
                        Toast.makeText(getActivity(), R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    /**
     * 根据当前位置/蓝牙权限以及系统开关状态，动态更新提示横幅的显隐
     */
    private void updatePermissionTip() {
        // Returns early before the banner exists or while detached. The banner is hidden only when
        // fine location is granted, the location service is on and, on API 31+, scan and connect
        // are also granted.
        if (mllTip == null || getActivity() == null) {
            return;
        }
        boolean hasLocation = EasyPermissions.hasPermissions(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        boolean allGranted;
        if (Build.VERSION.SDK_INT >= 31) {
            boolean hasBle = EasyPermissions.hasPermissions(getActivity(),
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT);
            allGranted = hasLocation && BluetoothSupportChecker.isLocationEnabled(getActivity()) && hasBle;
        } else {
            allGranted = hasLocation && BluetoothSupportChecker.isLocationEnabled(getActivity());
        }
        mllTip.setVisibility(allGranted ? View.GONE : View.VISIBLE);
    }

    /**
     * client for scanning for BLE devices
     */
    @Override
    public void retrieveConnectedDevices() {

    }

    /**
     * Only advertised names of length 12 or 15 are handled. Each result is parsed and merged by
     * MAC: new callMe devices go to index 0 and other new ones to the end; a known device is
     * replaced in place and keeps its checked mark; a callMe result for a known device moves to
     * the top only if the old entry was not callMe and is ignored otherwise. Parse errors are
     * logged and dropped.
     */
    @Override
    public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
        if (!TextUtils.isEmpty(device.getName()) && (device.getName().length() == 12 || device.getName().length() == 15)) {
            try {
                String address = device.getAddress();
                // Known MACs are collected before merging, so every branch below tests the same
                // membership.
                List<String> deviceAddress = new ArrayList<>();
                for (int i = 0; i < dataListAll.size(); i++) {
                    deviceAddress.add(dataListAll.get(i).getMac());
                }
                //解析数据
                LoggerDevice dd = ParseScanRecordUtil.getDevice(device.getName(), scanRecord);
                dd.setMac(address);
                if (TextUtils.isEmpty(dd.getName())) {
                    dd.setName(device.getName());
                }
                dd.setRssi(rssi);
                AppLogger.i(LOG_TAG, "onLeScan -> bleName=" + device.getName() + ", parsedType=" + dd.getType() + ", parsedName=" + dd.getName() + ", parsedSerial=" + dd.getSerial() + ", rawData=" + ByteUtils.toHexString(scanRecord));
                //一些逻辑判断
                if (!deviceAddress.contains(address) && !dd.isCallMe()) {
                    dataListAll.add(dd);
                    updateMessage(dd);
                } else if (!deviceAddress.contains(address) && dd.isCallMe()) {
                    dataListAll.add(0, dd);
                    updateMessage(dd);
                } else if (deviceAddress.contains(address) && dd.isCallMe()) {
                    // 更新数据
                    int index = getIndex(address);
                    LoggerDevice old = dataListAll.get(index);
                    if (!old.isCallMe()) {
                        dd.setChecked(old.isChecked());
                        dataListAll.remove(index);
                        dataListAll.add(0, dd);
                        updateMessage(dd);
                    }
                } else {
                    // 更新数据
                    int index = getIndex(address);
                    LoggerDevice old = dataListAll.remove(index);
                    dd.setChecked(old.isChecked());
                    dataListAll.add(index, dd);
                    updateMessage(dd);
                }
            } catch (Exception e) {
                AppLogger.e(LOG_TAG, e.toString());
            }
        }
    }

    @Override
    public void onLeScanStarted() {
        AppLogger.d(LOG_TAG, "onLeScanStarted");
    }

    @Override
    public void onLeScanStoped() {
        AppLogger.d(LOG_TAG, "onLeScanStoped");
        // Each finished scan posts a rescan check 400 ms later, which keeps scanning going while
        // the fragment is resumed.
        mHandler.sendEmptyMessageDelayed(MESSAGE_RESCAN, 400);
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int newState) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        // Ignored unless the activity is in front and logger index 0 is current. Connect and
        // disconnect are posted with a 1000 ms delay; the other states are only logged.
        if (!ActivityUtil.isForeground(getActivity()) || ApplicationEx.getInstance().getCurrentLoggerIndex() != 0) {
            return;
        }
        if (newState == android.bluetooth.BluetoothProfile.STATE_CONNECTED) {
            AppLogger.i(LOG_TAG, "Connected to GATT server.");
            Message msg = new Message();
            msg.what = DEVICE_CONNECTED;
            msg.obj = device;
            mHandler.sendMessageDelayed(msg, 1000);
        } else if (newState == android.bluetooth.BluetoothProfile.STATE_DISCONNECTED) {
            AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
            Message msg = new Message();
            msg.what = DEVICE_DISCONNECTED;
            msg.obj = device;
            mHandler.sendMessageDelayed(msg, 1000);
        } else if (newState == android.bluetooth.BluetoothProfile.STATE_CONNECTING) {
            AppLogger.i(LOG_TAG, "Connecting to GATT server.");
        } else if (newState == android.bluetooth.BluetoothProfile.STATE_DISCONNECTING) {
            AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, int status) {
        // With a prepared session (loggerStopData set) and a type that needs it, the MTU is
        // requested and onMtuChanged carries on; otherwise notifications are enabled here and
        // DEVICE_SERVICES_DISCOVERED is posted 400 ms later.
        if (!ActivityUtil.isForeground(getActivity()) || ApplicationEx.getInstance().getCurrentLoggerIndex() != 0) {
            return;
        }
        AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
        String address = device.getAddress();
        boolean needsMtu = loggerStopData != null && currentDeviceProxy().requiresMtu();
        if (needsMtu) {
            boolean result = BleConnectionManager.service.requestMtu(address, currentDeviceProxy().getMtu());
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and setMtu " + result);
        } else {
            BleConnectionManager.enableNotify(address, currentDeviceProxy().getServiceUuid(), currentDeviceProxy().getNotifyCharacteristicUuid());
            AppLogger.i(LOG_TAG, "connected and start notify device:" + address);
            Message msg = new Message();
            msg.what = DEVICE_SERVICES_DISCOVERED;
            msg.obj = device;
            mHandler.sendMessageDelayed(msg, 400);
        }
    }

    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu, int status) {
        // Second half of the MTU path: enables notifications and posts the same delayed
        // DEVICE_SERVICES_DISCOVERED. It proceeds for any reported mtu and status, but only when
        // loggerStopData is set.
        if (!ActivityUtil.isForeground(getActivity()) || ApplicationEx.getInstance().getCurrentLoggerIndex() != 0) {
            return;
        }
        AppLogger.i(LOG_TAG, "onMtuChanged called,and then you can communicate with this device");

        String address = device.getAddress();
        //开启通知
        if (loggerStopData != null) {
            BleConnectionManager.enableNotify(address, currentDeviceProxy().getServiceUuid(), currentDeviceProxy().getNotifyCharacteristicUuid());
            AppLogger.i(LOG_TAG, "connected and start notify device:" + address);
            Message msg = new Message();
            msg.what = DEVICE_SERVICES_DISCOVERED;
            msg.obj = device;
            mHandler.sendMessageDelayed(msg, 400);
        }
    }

    /**
     * Write function given to the queue: it refuses when the MAC is not connected or no typed
     * device is selected, and otherwise writes through the selected proxy's service and write
     * characteristic.
     */
    private boolean writeGattDirect(String mac, byte[] bytes) {
        AppLogger.i(LOG_TAG, "write gatt -> " + ByteUtils.toHexString(bytes));
        if (!isBleConnected(mac)) {
            AppLogger.e(LOG_TAG, "writeGattDirect: bluetooth disconnected, mac=" + mac);
            return false;
        }
        if (selectDevice != null && selectDevice.getType() != null) {
            return BleConnectionManager.writeCharacteristic(mac, currentDeviceProxy().getServiceUuid(), currentDeviceProxy().getWriteCharacteristicUuid(), bytes);
        }
        AppLogger.e(LOG_TAG, "selectDevice or its type is null, cannot send data");
        return false;
    }

    private boolean isBleConnected(String mac) {
        // An empty MAC or a null connected list both count as not connected.
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        List<String> connectedDevices = BleConnectionManager.getConnectedAddressList();
        return connectedDevices != null && connectedDevices.contains(mac);
    }

    /**
     * Every outgoing frame passes through here; the queue's enqueue result is what callers treat
     * as a successful send.
     */
    private boolean sendData(String mac, byte[] bytes) {
        AppLogger.i(LOG_TAG, "send data -> " + ByteUtils.toHexString(bytes));
        sendDataAll = bytes;
        return bleGattQueue.enqueue(mac, bytes);
    }

    /**
     * Runs once retries are exhausted: it toasts unless the app stopped the session, cancels the
     * reading dialog and clears every read flag so later notifications are ignored. It does not
     * disconnect.
     */
    private void onGattCommandFailed(String mac, byte[] bytes) {
        AppLogger.e(LOG_TAG, "gatt command failed after retry, mac=" + mac + ", readConfig=" + readConfig + ", readStatistics=" + readStatistics + ", readData=" + readData + ", data=" + ByteUtils.toHexString(bytes));
        if (!activeStop && getActivity() != null) {
            Toast.makeText(requireContext(), R.string.toast_send_error, Toast.LENGTH_SHORT).show();
        }
        if (readingDataDialog != null && readingDataDialog.isShowing()) {
            readingDataDialog.cancel();
        }
        readConfig = false;
        readStatistics = false;
        readData = false;
        configResendCount = 0;
    }

    private boolean canHandleBleCallback() {
        // True only while the fragment is attached and not being removed, and its activity exists
        // and is neither finishing nor destroyed.
        Activity activity = getActivity();
        return isAdded() && !isDetached() && !isRemoving() && activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * 接收到的数据
     *
     * @param mac
     * @param receiveData
     */
    @Override
    public void onCharacteristicChanged(String mac, byte[] receiveData) {
        // Entry point for notifications. Frames under 5 bytes, or frames arriving while the UI is
        // unusable or another logger index is current, are dropped. The queue sees each frame
        // first; status packets then trigger a resend, and data frames are routed by byte 4 and
        // the active read flag to handler messages with the MAC as obj.
        AppLogger.i(LOG_TAG, "onCharacteristicChanged called ,address:" + mac + ",receiveData:" + ByteUtils.toHexString(receiveData));
        // 数据有效性校验：至少需要 [3]=type, [4]=dataType, 共5字节
        if (receiveData == null || receiveData.length < 5) {
            AppLogger.e(LOG_TAG, "onCharacteristicChanged: receiveData is null or too short (len=" + (receiveData != null ? receiveData.length : 0) + "), skip processing");
            return;
        }
        AppLogger.d(LOG_TAG, "onCharacteristicChanged: recv[3]=0x" + Integer.toHexString(receiveData[3] & 0xFF) + ", recv[4]=0x" + Integer.toHexString(receiveData[4] & 0xFF) + ", totalLen=" + receiveData.length + ", readConfig=" + readConfig + ", readStatistics=" + readStatistics + ", readData=" + readData);
        boolean canHandle = canHandleBleCallback();
        int loggerIndex = ApplicationEx.getInstance().getCurrentLoggerIndex();
        if (!canHandle || loggerIndex != 0) {
            AppLogger.w(LOG_TAG, "onCharacteristicChanged: data skipped - canHandleBleCallback=" + canHandle + ", loggerIndex=" + loggerIndex);
            return;
        }

        // 收到有效数据后取消待重发任务
        if (!bleGattQueue.onReceive(mac, receiveData)) {
            // A false result from the queue ends handling of this frame here.
            return;
        }
        // The pending retry tick is removed only after the queue has accepted the frame.
        mHandler.removeMessages(RESEND_DATA);

        final Message msg = new Message();
        // Checked before routing, because byte 4 of this status packet is also 0x03 and would
        // otherwise match the config branch.
        if (isReadConfigStatusPacket(receiveData)) {
            // 收到 Type=0x0D, ReadLen=0x03 中间状态包 → 重发同一条配置读取指令
            AppLogger.e(LOG_TAG, "receive read config status packet, retry current command");
            bleGattQueue.retryCurrent();
            return;
        }
        // During a statistics read, a reply whose bytes 9 and 10 are both zero also makes the
        // queue resend the same command.
        if (readStatistics && isReadStatisticsEmptyPacket(receiveData)) {
            AppLogger.e(LOG_TAG, "receive empty read statistics packet, retry current command");
            bleGattQueue.retryCurrent();
            return;
        }

        // Byte 4 picks the phase, and a frame is routed only when that phase's flag is set, so a
        // reply arriving after its phase ended or failed reaches the logging branch instead.
        if (receiveData[4] == 0x03 && readConfig) {
            AppLogger.d(LOG_TAG, "onCharacteristicChanged: dispatch RECEIVE_READ_CONFIG_DATA, recv[4]=0x" + Integer.toHexString(receiveData[4] & 0xFF));
            msg.what = RECEIVE_READ_CONFIG_DATA;
            msg.obj = mac;
            Bundle bundle = new Bundle();
            bundle.putByteArray(NearbyFragment.MSG_EXTRA_RECEIVE_DATA, receiveData);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } else if (receiveData[4] == 0x05 && readStatistics) {
            // Type=0x05：统计数据
            AppLogger.d(LOG_TAG, "onCharacteristicChanged: dispatch RECEIVE_READ_STATISTICS_DATA");
            msg.what = RECEIVE_READ_STATISTICS_DATA;
            msg.obj = mac;
            Bundle bundle = new Bundle();
            bundle.putByteArray(NearbyFragment.MSG_EXTRA_RECEIVE_DATA, receiveData);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } else if (receiveData[4] == 0x01 && readData) {
            // Type=0x01：记录数据
            AppLogger.d(LOG_TAG, "onCharacteristicChanged: dispatch RECEIVE_READ_DATA");
            msg.what = RECEIVE_READ_DATA;
            msg.obj = mac;
            Bundle bundle = new Bundle();
            bundle.putByteArray(NearbyFragment.MSG_EXTRA_RECEIVE_DATA, receiveData);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        } else {
            // 其他类型数据：记录但不处理
            AppLogger.w(LOG_TAG, "onCharacteristicChanged: NO branch matched! recv[3]=0x" + Integer.toHexString(receiveData[3] & 0xFF) + ", recv[4]=0x" + Integer.toHexString(receiveData[4] & 0xFF) + ", readConfig=" + readConfig + ", readStatistics=" + readStatistics + ", readData=" + readData);
        }
    }

    private static boolean isReadConfigStatusPacket(byte[] receiveData) {
        // Requires more than 10 bytes, with byte 3 equal to 0x0D and byte 4 equal to 0x03, both
        // read unsigned.
        return receiveData != null
                && receiveData.length > 10
                && ByteUtils.toUnsigned(receiveData[3]) == 0x0D
                && ByteUtils.toUnsigned(receiveData[4]) == 0x03;
    }

    private static boolean isReadStatisticsEmptyPacket(byte[] receiveData) {
        // Requires more than 10 bytes, byte 4 equal to 0x05 and bytes 9 and 10 both zero, read
        // unsigned.
        return receiveData != null
                && receiveData.length > 10
                && ByteUtils.toUnsigned(receiveData[4]) == 0x05
                && ByteUtils.toUnsigned(receiveData[9]) == 0
                && ByteUtils.toUnsigned(receiveData[10]) == 0;
    }

    /**
     * read config info
     */
    private void readConfigOK(final String mac) {
        // 重置标志位,防止重复执行
        readConfig = false;

        // readConfig was cleared just above, so a duplicate reply cannot run this twice. At most
        // 512 bytes are copied; e.g. with CONFIG_LENGTH 256 only the first 256 slots change.
        for (int i = 0; i < readConfigData.length && i < tempConfigArray.size(); i++) {
            readConfigData[i] = tempConfigArray.get(i);
        }
        AppLogger.i(LOG_TAG, "readConfigData -> \n" + ByteUtils.formatHexLines(readConfigData, 16));
        // parse config data
        currentDeviceProxy().onConfigDataRead(readConfigData, loggerStopData, getActivity(), selectDevice);

        // The proxy has parsed the config into loggerStopData first. A config session then opens
        // the proxy's config screen with the raw bytes, device and stop data; a read session goes
        // to the password prompt when passwordFlag is 1, otherwise straight to statistics.
        if (readParamForConfig) {
            if (readingDataDialog != null && readingDataDialog.isShowing()) {
                readingDataDialog.dismiss();
            }
            Intent intent = currentDeviceProxy().createConfigIntent(getActivity(), readConfigData);
            intent.putExtra("source", "nearby");
            intent.putExtra("multi", false);
            intent.putExtra("device", selectDevice);
            intent.putExtra("loggerStopData", loggerStopData);
            startActivity(intent);

        } else {
            // 如果有密码,则提示输入密码
            if (loggerStopData.getPasswordFlag() == 1) {
                showPasswordInputDialog(mac);
            } else {
                readStatisticsData(mac);
            }
        }
    }

    /**
     * 弹出密码输入框
     */
    private void showPasswordInputDialog(final String mac) {
        // Compares the input with the password stored in loggerStopData. The field takes exactly 6
        // characters and autoDismiss is off, so the prompt stays open after a wrong entry; cancel
        // closes both dialogs, disconnects and clears all buffers.
        final String password = loggerStopData.getPassword();

        new MaterialDialog.Builder(mContext)
                .content(R.string.dialog_logger_content_enter_password)
                .inputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                .inputRange(6, 6)
                .input("", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (password.equals(input.toString())) {
                            dialog.dismiss();
                            // 密码正确,读取统计数据
                            readStatisticsData(mac);
                        } else {
                            Toast.makeText(mContext, R.string.toast_logger_password_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .positiveText(R.string.done)
                .negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                        readingDataDialog.cancel();
                        /**
                         * 用户主动取消发送
                         */
                        if (connectDialog != null) {
                            connectDialog.setMessage(getString(R.string.toast_logger_cancel_send));
                            connectDialog.show();
                        }
                        BleConnectionManager.disconnect(mac);
                        activeStop = true;

                        // 清空临时数据
                        tempConfigArray.clear();
                        tempStatisticsArray.clear();
                        tempDataArray.clear();
                    }
                }).autoDismiss(false).show();
    }

    /**
     * 读取短期统计数据
     */
    private void readStatisticsData(final String mac) {
        // Reuses the reading dialog with the proxy's statistics length as its max, then requests
        // from offset 0 with command 5; the config bytes are no longer needed and their buffer is
        // cleared.
        loggerStopData.setMac(mac);
        tempConfigArray.clear();

        readingDataDialog.setTitle(R.string.dialog_logger_title_read_statistics);
        readingDataDialog.setContent(R.string.dialog_logger_content_read_statistics);
        readingDataDialog.setProgress(0);
        readingDataDialog.setMaxProgress(currentDeviceProxy().getStatisticsLength());

        // 初次发送
        byte[] data = BLEDataParse.generateBleData(5, new byte[]{0x00, 0x00});
        data = BLEDataParse.appendHeader(data, headByte);

        if (sendData(mac, data)) {
            //标示正在读统计信息,发送成功之后设置
            readStatistics = true;
            readingDataDialog.incrementProgress(48);
        } else {
            // 如果没有主动停止连接,那么提示连接失败,否则不提示用户
            if (!activeStop) {
                Toast.makeText(getActivity(), R.string.toast_send_error, Toast.LENGTH_SHORT).show();
            }
            readingDataDialog.cancel();

            readStatistics = false;
            activeStop = true;

            BleConnectionManager.disconnect(mac);
        }
    }

    /**
     * read statistics data is over
     */
    private void readStatisticsOK() {
        // 重置标志位,防止重复执行
        readStatistics = false;

        // Copies exactly 368 bytes, so get() throws if fewer were collected. The proxy then parses
        // them into loggerStopData, the bar is filled to its max, and PARSE_DATA_OK opens the data
        // screen.
        for (int i = 0; i < readStatisticsData.length; i++) {
            readStatisticsData[i] = tempStatisticsArray.get(i);
        }
        AppLogger.i(LOG_TAG, "readStatisticsData -> \n" + ByteUtils.formatHexLines(readStatisticsData, 16));
        tempStatisticsArray.clear();
        currentDeviceProxy().onStatisticsDataRead(readStatisticsData, loggerStopData, getActivity());
        readingDataDialog.setContent(R.string.dialog_logger_read_ok);
        readingDataDialog.incrementProgress(readingDataDialog.getMaxProgress() - readingDataDialog.getCurrentProgress());
        readingDataDialog.cancel();
        // 接收完毕
        mHandler.sendEmptyMessage(PARSE_DATA_OK);
    }

    /*************************************数据解析************************************************/

    public class MyThread extends Thread {

        /**
         * Background runner for readDataOK, started after the last record chunk; the cancel
         * buttons call interrupt() on it.
         */
        @Override
        public void run() {
            readDataOK();
        }
    }

    private void readDataOK() {
        // Copies the shared buffer into an array, clears it and the old results, then decodes
        // 8-byte records; each step reads bytes i to i+7, so the byte count must be a multiple of
        // 8.
        byte[] byteData = new byte[tempDataArray.size()];
        for (int i = 0; i < byteData.length; i++) {
            byteData[i] = tempDataArray.get(i);
        }
        // The previous stored result is removed before decoding starts.
        PreferenceUtils.removePreference(getActivity(), "dataDetails");
        tempDataArray.clear();
        dataDetails.clear();
        for (int i = 0; i < byteData.length; i = i + 8) {
            // Fields are slices of toBinaryString strings, which must be eight characters long:
            // year is 2000 plus a 7-bit slice of byte 2, month joins 3 bits of byte 3 with 1 of
            // byte 2, and day, hour, minute and second come from bytes 3, 4, 6 and 1.
            int year = ByteUtils.parseBits(ByteUtils.toBinaryString(byteData[i + 2]).substring(1, 8), 2) + 2000;
            int monDay = ByteUtils.parseBits(ByteUtils.toBinaryString(byteData[i + 3]).substring(5, 8) + ByteUtils.toBinaryString(byteData[i + 2]).substring(0, 1), 2);
            // Values under 10 are zero-padded, e.g. month 3 becomes "03", giving a fixed
            // "yyyy-MM-dd HH:mm:ss" shape.
            String monDayRealStr = monDay < 10 ? "0" + String.valueOf(monDay) : String.valueOf(monDay);
            int day = ByteUtils.parseBits(ByteUtils.toBinaryString(byteData[i + 3]).substring(0, 5), 2);
            String dayRealStr = day < 10 ? "0" + String.valueOf(day) : String.valueOf(day);
            int hour = ByteUtils.parseBits(ByteUtils.toBinaryString(byteData[i + 4]).substring(3, 8), 2);
            String hourRealStr = hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour);
            int min = ByteUtils.parseBits(ByteUtils.toBinaryString(byteData[i + 6]).substring(2, 8), 2);
            String minRealStr = min < 10 ? "0" + String.valueOf(min) : String.valueOf(min);
            int sec = ByteUtils.parseBits(ByteUtils.toBinaryString(byteData[i + 1]).substring(0, 6), 2);
            String secRealStr = sec < 10 ? "0" + String.valueOf(sec) : String.valueOf(sec);
            String monYearDayStr = new StringBuffer().append(year).append("-").append(monDayRealStr).append("-").append(dayRealStr).append(" ").append(hourRealStr).append(":").append(minRealStr).append(":").append(secRealStr).toString();

            //对数据进行解析和处理
            int standTag = ByteUtils.parseBits(ByteUtils.toBinaryString(byteData[i]).substring(7, 8), 2);// 7
            int throw_fangqi = ByteUtils.parseBits(ByteUtils.toBinaryString(byteData[i]).substring(6, 7), 2);// 6
            int stop = ByteUtils.parseBits(ByteUtils.toBinaryString(byteData[i]).substring(5, 6), 2);// 5
            int sign = ByteUtils.parseBits(ByteUtils.toBinaryString(byteData[i]).substring(4, 5), 2);// 4
            // Temperature joins all 8 characters of byte 5 with 3 of byte 4 into an 11-bit value
            // in tenths; e.g. 253 gives 25.3, or -25.3 when sign is 1.
            int temperature = ByteUtils.parseBits(ByteUtils.toBinaryString(byteData[i + 5]).substring(0, 8) + ByteUtils.toBinaryString(byteData[i + 4]).substring(0, 3), 2);
            double tem = 0;
            if (sign == 0) {
                tem = temperature / 10.0;
            } else {
                tem = 0 - (temperature / 10.0);
            }
            // Humidity joins byte 7 with two characters of byte 6 into a 10-bit value in tenths,
            // e.g. 655 gives 65.5.
            double hum = ByteUtils.parseBits(ByteUtils.toBinaryString(byteData[i + 7]).substring(0, 8) + ByteUtils.toBinaryString(byteData[i + 6]).substring(0, 2), 2) / 10.0;
            //生成对象
            DataDetail dataDetail = new DataDetail();
            dataDetail.logTime = monYearDayStr;
            //保留一位小数
            double tem1 = (double) Math.round(tem * 10) / 10;
            double hum1 = (double) Math.round(hum * 10) / 10;
            dataDetail.temperature = tem1;
            dataDetail.humidity = hum1;
            dataDetail.mark = standTag;
            dataDetail.pause = throw_fangqi;
            dataDetail.stop = stop;
            dataDetails.add(dataDetail);
        }
        // Results travel through preferences as JSON rather than the intent; PARSE_DATA_OK then
        // opens the data screen.
        String json = new Gson().toJson(dataDetails);
        PreferenceUtils.setPrefString(getActivity(), "dataDetails", json);
        mHandler.sendEmptyMessage(PARSE_DATA_OK);
    }

    @Override
    public void onRefresh() {
        // The pull gesture takes the same scan path as the refresh icon.
        startScan();
    }

    //跳转到其他页面返回时回调该方法
    @Override
    public void onResume() {
        // Keeps the screen on while visible, refreshes the list and, when scan and connect
        // permissions are held, posts a rescan check 400 ms later.
        super.onResume();
        // 保持屏幕常亮
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppLogger.d(LOG_TAG, "onResume");
        mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
        String[] perms = new String[]{
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
        };
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            mHandler.sendEmptyMessageDelayed(MESSAGE_RESCAN, 400);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the screen turn off again once the fragment is no longer in front.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onDestroy() {
        // Stops retry ticks and closes the queue before base teardown, so no queued command is
        // written after destruction.
        mHandler.removeMessages(RESEND_DATA);
        bleGattQueue.close();
        dismissReadingDataDialog();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The reading dialog is dismissed and nulled along with the view.
        dismissReadingDataDialog();
        super.onDestroyView();
    }

    private void dismissReadingDataDialog() {
        // Also nulls the field, so code that checks readingDataDialog for null sees no dialog
        // afterwards.
        if (readingDataDialog != null && readingDataDialog.isShowing()) {
            readingDataDialog.dismiss();
        }
        readingDataDialog = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 让 EasyPermissions 分发回调（onPermissionsGranted / onPermissionsDenied）
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Both location (10) and scan/connect (11) grants re-enter checkCustomPermissions, so the
        // next missing permission is requested in turn and scanning starts once all are held.
        if (requestCode == 10) {
            Toast.makeText(getActivity(), R.string.logger_location_granted, Toast.LENGTH_SHORT).show();
            checkCustomPermissions();
            // 弹窗已关闭，立即刷新提示横幅
            updatePermissionTip();
        } else if (requestCode == 11) {
            Toast.makeText(getActivity(), R.string.granted_ble_permission, Toast.LENGTH_SHORT).show();
            checkCustomPermissions();
            // 弹窗已关闭，立即刷新提示横幅
            updatePermissionTip();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial opens the app-settings dialog; a plain denial only refreshes the
        // banner, with a toast for location.
        if (requestCode == 10) {
            Toast.makeText(getActivity(), R.string.logger_location_denied, Toast.LENGTH_SHORT).show();
            List<String> permList = new ArrayList<>();
            permList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            // 用户勾选了"不再询问"时，引导到系统设置
            if (EasyPermissions.somePermissionPermanentlyDenied(this, permList)) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again)).build().show();
            }
            // 弹窗已关闭，立即刷新提示横幅
            updatePermissionTip();
        } else if (requestCode == 11) {
            List<String> permList = new ArrayList<>();
            permList.add(Manifest.permission.BLUETOOTH_SCAN);
            permList.add(Manifest.permission.BLUETOOTH_CONNECT);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, permList)) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again)).build().show();
            }
            // 弹窗已关闭，立即刷新提示横幅
            updatePermissionTip();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scanned serial is matched against dataListAll, and the first match goes through the
        // same selection path as a tap; an unknown serial shows a toast. Codes 20 and 30 report
        // the Bluetooth and location outcomes, and the early returns on failure skip the super
        // call.
        if (requestCode == REQUEST_CODE_QRCODE) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data == null ? null : data.getExtras();
                if (bundle != null && bundle.containsKey("result")) {
                    String serialNum = bundle.getString("result", "");
                    AppLogger.i(LOG_TAG, "result ->" + serialNum);
                    boolean isExist = false;
                    for (LoggerDevice device : dataListAll) {
                        if (!TextUtils.isEmpty(device.getSerial()) && device.getSerial().equals(serialNum)) {
                            isExist = true;
                            handleDeviceSelected(device);
                            break;
                        }
                    }
                    if (!isExist) {
                        Toast.makeText(getActivity(), R.string.logger_scan_device_empty, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    AppLogger.i(LOG_TAG, "data is null!");
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                AppLogger.i(LOG_TAG, "RESULT_CANCELED!");
            }
        } else if (requestCode == 20) {
            if (resultCode == Activity.RESULT_OK) {
                AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_open));
                Toast.makeText(getActivity(), R.string.logger_bluetooth_open, Toast.LENGTH_SHORT).show();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                AppLogger.i(LOG_TAG, getString(R.string.logger_bluetooth_closed));
                if (swipe_container.isRefreshing()) {
                    swipe_container.setRefreshing(false);
                }
                Toast.makeText(getActivity(), R.string.logger_bluetooth_closed, Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (requestCode == 30) {
            boolean isOpenLocation = BluetoothSupportChecker.isLocationEnabled(getActivity());
            if (!isOpenLocation) {
                AppLogger.i(LOG_TAG, getString(R.string.logger_location_closed));
                if (swipe_container.isRefreshing()) {
                    swipe_container.setRefreshing(false);
                }
                Toast.makeText(getActivity(), R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
                return;
            } else {
                AppLogger.i(LOG_TAG, getString(R.string.logger_location_open));
                Toast.makeText(getActivity(), R.string.logger_location_open, Toast.LENGTH_SHORT).show();
                // 位置服务重新开启，更新提示横幅
                updatePermissionTip();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean interceptBackPressed() {
        // While connecting, back closes the dialog and, when the service exists, disconnects every
        // device and marks the stop as app-initiated so no reconnect follows; the press is
        // consumed. Otherwise ActivityBackHelper decides.
        if (connectDialog != null && connectDialog.isShowing()) {
            connectDialog.dismiss();
            if (BleConnectionManager.service != null) {
                BleConnectionManager.service.disconnectAll();
                activeStop = true;
                reConnect = 0;
            }

            return true;
        }
        return ActivityBackHelper.handleBackPress(this);
    }


    /**
     * Every merged scan result posts a list refresh. For status 7 an alert email is also sent when
     * the preference is on, an address is stored, a temperature or humidity limit flag is 1 and
     * more than 600 s have passed since the last mail for this MAC; e.g. 700 s sends again, 500 s
     * does not.
     */
    private void updateMessage(LoggerDevice loggerDevice) {
        mHandler.sendEmptyMessage(MESSAGE_UPDATE_UI);
        // 报警邮件
        if (loggerDevice.getWorkStatus() == 7) {
            boolean sendEmail = PreferenceUtils.getPrefBoolean(getActivity(), "pref_notification_email", false);
            SharedPreferences preferences = getActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);
            String email = preferences.getString("email", "");
            String mac = loggerDevice.getMac();
            // Throttle timestamp keyed by MAC plus "_time"; a missing key reads 0, so the first
            // alert for a device passes the 600 s check.
            long lastTime = preferences.getLong(mac + "_time", 0L);
            long time = System.currentTimeMillis();
            long distance = (time - lastTime) / 1000;
            // 超过十分钟
            if (sendEmail) {
                if (!TextUtils.isEmpty(email)) {
                    if (loggerDevice.getTemLimitStatus() == 1 || loggerDevice.getHumLimitStatus() == 1) {
                        if (distance > 600) {
                            StringBuilder sb = new StringBuilder();
                            if (loggerDevice.getTemLimitStatus() == 1) {
                                sb.append(getString(R.string.logger_send_email_temperature)).append(" ").append(loggerDevice.getName()).append(" ").append(getString(R.string.logger_send_email_temperature_current)).append(" ").append(loggerDevice.getTemperature()).append(loggerDevice.getUnit());
                            }
                            if (loggerDevice.getHumLimitStatus() == 1) {
                                sb.append(getString(R.string.logger_send_email_humidity)).append(" ").append(loggerDevice.getName()).append(" ").append(getString(R.string.logger_send_email_humidity_current)).append(" ").append(loggerDevice.getHumidity()).append("%RH");
                            }
                            SendMailUtil.sendMessage(getActivity(), loggerDevice.getName(), email, sb.toString());

                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putLong(mac + "_time", time);
                            // commit writes synchronously, so the new timestamp is stored before
                            // the next scan result is merged.
                            editor.commit();
                        }
                    }
                }
            }
        }
    }
}
