/*
 * On opening, onCreate takes the logger snapshot from the intent, builds the three tabs and reads
 * every record in chunks of 30. Each chunk's request is written straight to the device and timed
 * by a RESEND_DATA handler message; stop and firmware frames instead go through bleGattQueue. BLE
 * callbacks never touch the UI directly: onCharacteristicChanged and the connection callbacks post
 * handler messages, and handleCallBack routes them by type. When a stop or upgrade needs a link,
 * the path runs connectDevice, onServicesDiscovered, an optional MTU change, enableNotify and then
 * DEVICE_SERVICES_DISCOVERED, which acts on the pending clickStop or setOTA flag. The read state
 * (tempDataArray, readRequest, resendCount) and the upgrade state (updatePackage, setOTA) live in
 * fields shared across these steps.
 */
package com.torritro.f.ch.bleLogger.data.activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.gson.Gson;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.base.BLEDataParse;
import com.torritro.f.ch.bleLogger.base.BaseBTActivity;
import com.torritro.f.ch.bleLogger.config.model.SetConfigResponse;
import com.torritro.f.ch.bleLogger.data.fragment.ConfigFragmentNew;
import com.torritro.f.ch.bleLogger.data.fragment.ConfigFragmentNewDr230;
import com.torritro.f.ch.bleLogger.data.fragment.DataFragmentNew;
import com.torritro.f.ch.bleLogger.data.fragment.DataFragmentNewDr230;
import com.torritro.f.ch.bleLogger.data.fragment.GraphFragmentNew;
import com.torritro.f.ch.bleLogger.data.fragment.GraphFragmentNewDr230;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.main.proxy.BaseLoggerDeviceProxy;
import com.torritro.f.ch.bleLogger.main.proxy.LoggerDeviceProxyFactory;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.bleLogger.utils.BleGattCommandQueue;
import com.torritro.f.ch.bleLogger.utils.DataDetailUtils;
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil;
import com.torritro.f.ch.bleLogger.utils.LoggerWorkStatusUtil;
import com.torritro.f.ch.databinding.ActivityLoggerDataNewBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.OTAUpdateDataDTO;
import com.torritro.f.ch.network.newModel.OTAUpdateResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BleConnectionManager;
import unnamed.BleDeviceListener;
import unnamed.ByteConverter;
import unnamed.ByteUtils;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;
import unnamed.OnMtuChangedListener;
import unnamed.OnServicesDiscoveredListener;

/**
 * 记录仪数据页：附近页读完配置和统计后打开本页（extra "loggerStopData"，设备仍连着），本页读出
 * 记录（解析后也存在 "dataDetails" 偏好里）。顶部显示设备状态，下面三个标签页：曲线、数据、参数。
 * 右上角停止记录；有新固件时提示升级，升级包经 BLE 分包写入。停止和升级指令经
 * BleGattCommandQueue 发送，未应答的重发，重发失败交给 DataChartActivityNewBleGattErrorHandler。
 */
public class DataChartActivityNew extends BaseBTActivity implements OnLeScanListener, OnConnectListener,
        OnServicesDiscoveredListener, BleDeviceListener, OnMtuChangedListener {

    /**
     * Handler message ids; the BLE callbacks post these so that handleCallBack processes replies,
     * timeouts and connection steps one at a time.
     */
    private static final int DEVICE_DISCONNECTED = 102;
    private static final int RECEIVE_STOP_DATA = 103;
    private static final int DEVICE_SERVICES_DISCOVERED = 104;
    private static final int RECEIVE_READ_DATA = 105;
    private static final int RECEIVE_OTA_DATA = 107;
    private static final int RESEND_DATA = 108;
    /**
     * Used twice: as the queue's interval and as the read-request timeout after which
     * handleCallBack resends.
     */
    private static final long RESEND_DATA_DELAY = 1000L;
    /** 升级包下载（DataChartActivityNewUpdatePackageThread）：完成、进度、失败 */
    static final int DOWNLOAD_SUCCESS = 300;
    static final int DOWNLOAD_PROGRESS = 301;
    static final int DOWNLOAD_ERROR = 302;
    /**
     * Bundle key under which onCharacteristicChanged stores the raw frame for handleCallBack.
     */
    private static final String MSG_EXTRA_RECEIVE_DATA = "receiveData";
    /** 每条记录 8 字节，每次读 30 条：应答第 10 字节的数据长度（240）放得下 */
    private static final int ONE_DATA_LENGTH = 8;
    private static final int DATA_LENGTH = 30;
    /** 固件升级包每包的字节数 */
    private static final int OTA_PACKAGE_SIZE = 48;

    /** 读出的记录，标签页的曲线和数据列表都从这里取 */
    public List<DataDetail> dataDetails = new ArrayList<>();
    /** 升级包下载和写入的进度框 */
    public ProgressDialog mProgressDialog;
    /** 用户确认了升级：连上设备后写入升级包 */
    public boolean setOTA;

    /**
     * Required intent extra; the device type, MAC, record count and all header texts come from it,
     * so onCreate cannot proceed without it.
     */
    private LoggerStopData loggerStopData;
    /**
     * Chosen by logger type in onCreate; it supplies the service, write and notify UUIDs and says
     * whether an MTU request precedes notifications.
     */
    private BaseLoggerDeviceProxy deviceProxy;
    private ActivityLoggerDataNewBinding mBinding;
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * Carries stop and firmware frames only; record reads bypass it and rely on the RESEND_DATA
     * timer instead.
     */
    private BleGattCommandQueue bleGattQueue;
    private ProgressDialog connectDialog;
    /**
     * Firmware bytes read after the download; null until then, and receiveOtaData ignores OTA
     * replies while it is null.
     */
    private byte[] updatePackage;
    /** 用户点了停止记录：连上设备后发停止指令 */
    private boolean clickStop;
    /**
     * Set once the logger confirms a stop, so later taps only show the already-stopped toast.
     */
    private boolean deviceStop;
    /** 已读到的记录字节 */
    private final List<Byte> tempDataArray = new ArrayList<>();
    /** 最后一次读记录的请求，设备不应答时重发 */
    private byte[] readRequest;
    /**
     * Timeouts counted for the current readRequest; each new request resets it, and three timeouts
     * in a row end the read.
     */
    private int resendCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLoggerDataNewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        loggerStopData = (LoggerStopData) getIntent().getSerializableExtra("loggerStopData");
        deviceProxy = LoggerDeviceProxyFactory.create(loggerStopData.getLoggerType());
        mProgressDialog = new ProgressDialog(mContext);
        // The queue is bound to this activity's lifecycle scope; the three refs let it check the
        // connection, write through writeGattDirect and hand over frames whose resends failed.
        bleGattQueue = new BleGattCommandQueue(LifecycleOwnerKt.getLifecycleScope(this), RESEND_DATA_DELAY, 120L, 3,
                new DataChartActivityNewBleGattIsConnectedRef(this), new DataChartActivityNewBleGattWriteRef(this),
                new DataChartActivityNewBleGattErrorHandler(this));
        // Order matters: fragments must exist before readData, because an empty logger goes
        // straight to readDataFinish, which selects tab 0.
        initFragments();
        initView();
        readData();
    }

    /**
     * 从第 0 条读起，每次最多 30 条；地址以 2 字节（字）为单位，一条记录 4 个字。
     * 没有记录时直接显示页面。
     */
    private void readData() {
        int recordCount = loggerStopData.getLoggerCount();
        if (recordCount == 0) {
            Toast.makeText(this, R.string.toast_logger_no_data, Toast.LENGTH_SHORT).show();
            readDataFinish();
            return;
        }
        mBinding.tabBarView.controlLoadingOrNormal(true);
        // Example: 75 records give requests for 30, 30 and 15 records at word addresses 0, 120 and
        // 240, since each record is 8 bytes, or 4 words.
        sendReadData(0, Math.min(recordCount, DATA_LENGTH));
    }

    /** 读记录请求：地址的 8-15 位、0-7 位、16-23 位，再是条数 */
    private void sendReadData(int wordAddress, int count) {
        byte[] address = ByteConverter.intToBytes(wordAddress);
        readRequest = BLEDataParse.appendHeader(BLEDataParse.generateBleData(1,
                new byte[]{address[2], address[3], address[1], ByteConverter.intToByte(count)}), 8);
        resendCount = 0;
        writeReadRequest();
    }

    private void writeReadRequest() {
        // Written directly rather than queued; on success a RESEND_DATA timer starts, and an
        // accepted reply cancels it in receiveReadData.
        if (writeGattDirect(loggerStopData.getMac(), readRequest)) {
            mHandler.sendEmptyMessageDelayed(RESEND_DATA, RESEND_DATA_DELAY);
        } else {
            // A failed write, for example when the logger is no longer connected, ends loading at
            // once without retrying.
            Toast.makeText(this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
            readDataFinish();
        }
    }

    /**
     * 一包记录：第 11 字节起到校验和前为记录，第 7、8 字节为起始地址，第 10 字节为字节数；
     * 没读完就从这包之后接着读
     */
    private void receiveReadData(byte[] dataInfo) {
        // Shorter frames cannot hold the header bytes, data and checksum, so they are dropped
        // without touching the resend timer.
        if (dataInfo.length < 15) {
            return;
        }
        int start = ByteConverter.bytesToInt(new byte[]{dataInfo[7], dataInfo[8]});
        // Only the chunk that continues the buffer is accepted. size/2 is the next expected word
        // address, so a late reply to an earlier request (start 0 while 240 bytes are held and 120
        // is expected) is ignored. Both sides are compared in 16 bits.
        if ((start & 0xFFFF) != ((tempDataArray.size() / 2) & 0xFFFF)) {
            return;
        }
        // The timer is cancelled only for an accepted chunk, so after an ignored frame the timeout
        // still resends.
        mHandler.removeMessages(RESEND_DATA);
        // The data runs from byte 11 up to, but not including, the last byte, which is the
        // checksum.
        for (int i = 11; i < dataInfo.length - 1; i++) {
            tempDataArray.add(dataInfo[i]);
        }
        int parsed = tempDataArray.size() / ONE_DATA_LENGTH;
        int recordCount = loggerStopData.getLoggerCount();
        if (parsed < recordCount) {
            // The next address is this chunk's start plus its byte count in words: start 120 with
            // 240 bytes gives 240. The count is capped by the number of records still missing.
            sendReadData(start + ByteConverter.byteToInt(dataInfo[10]) / 2, Math.min(DATA_LENGTH, recordCount - parsed));
        } else {
            readDataOK();
        }
    }

    /** DR230 的记录是两个探头，其他型号的记录带时间 */
    private void readDataOK() {
        // The boxed bytes are unboxed into an array for the parsers; the buffer and any earlier
        // results are cleared before parsing.
        byte[] allByte = new byte[tempDataArray.size()];
        for (int i = 0; i < allByte.length; i++) {
            allByte[i] = tempDataArray.get(i);
        }
        tempDataArray.clear();
        dataDetails.clear();
        if (LoggerTypeUtil.DEVICE_TYPE_DR230.equals(loggerStopData.getLoggerType())) {
            dataDetails.addAll(DataDetailUtils.getPackage8DR230(loggerStopData, allByte, ONE_DATA_LENGTH));
        } else {
            dataDetails.addAll(DataDetailUtils.getPackage8Common(allByte, ONE_DATA_LENGTH));
        }
        // The parsed list is also stored as JSON under "dataDetails". The logger is then
        // disconnected because reading needs no more traffic; a stop or an upgrade reconnects
        // later through connectDevice.
        PreferenceUtils.setPrefString(this, "dataDetails", new Gson().toJson(dataDetails));
        BleConnectionManager.disconnect(loggerStopData.getMac());
        readDataFinish();
    }

    /**
     * Shared end point for success, an empty logger and failure: it leaves the loading state,
     * shows the graph tab and starts the firmware check.
     */
    private void readDataFinish() {
        mBinding.tabBarView.controlLoadingOrNormal(false);
        setSelected(0);
        checkVersion();
    }

    /**
     * DR230 用自己的三个页面，其他型号用通用页面
     */
    private void initFragments() {
        // Tab order is graph, data, parameters; setSelected indexes this list by position, so the
        // order must match the tab bar.
        if (LoggerTypeUtil.DEVICE_TYPE_DR230.equals(loggerStopData.getLoggerType())) {
            mFragments.add(GraphFragmentNewDr230.getInstance(loggerStopData));
            mFragments.add(DataFragmentNewDr230.getInstance(loggerStopData));
            mFragments.add(ConfigFragmentNewDr230.getInstance(loggerStopData));
        } else {
            mFragments.add(GraphFragmentNew.getInstance(loggerStopData));
            mFragments.add(DataFragmentNew.getInstance(loggerStopData));
            mFragments.add(ConfigFragmentNew.getInstance(loggerStopData));
        }
    }

    private void initView() {
        mBinding.navBar.setTitleString(getString(R.string.logger_data_status));
        mBinding.tvLoggerDeviceName.setText(loggerStopData.getLoggerName());
        // Levels 0 and 1 share the empty icon; any other value keeps the layout's default image.
        switch (loggerStopData.getBattery()) {
            case 0:
            case 1:
                mBinding.ivBattery.setImageResource(R.mipmap.ic_battery_0);
                break;
            case 2:
                mBinding.ivBattery.setImageResource(R.mipmap.ic_battery_2);
                break;
            case 3:
                mBinding.ivBattery.setImageResource(R.mipmap.ic_battery_3);
                break;
            case 4:
                mBinding.ivBattery.setImageResource(R.mipmap.ic_battery_4);
                break;
        }
        mBinding.tvLoggerSerial.setText(loggerStopData.getLoggerSerial());
        int workStatus = loggerStopData.getWorkStatus();
        mBinding.tvLoggerWorkStatus.setText(LoggerWorkStatusUtil.getDeviceWorkStatus(this, workStatus));
        // 已停止的设备显示结束时间，其他显示启动时间
        if (workStatus == 9) {
            mBinding.tvLoggerStartTime.setText(getString(R.string.logger_end_time) + " " + loggerStopData.getEndTime());
        } else {
            mBinding.tvLoggerStartTime.setText(getString(R.string.content_logger_started) + " " + loggerStopData.getStartTime());
        }
        mBinding.tvLoggerNowTemp.setText(loggerStopData.getCurrentTemp());
        mBinding.tvLoggerNowHum.setText(loggerStopData.getCurrentHum());
        mBinding.tvLoggerNowTemp2.setText(loggerStopData.getCurrentTemp2());
        mBinding.tabBarView.setCheckCallback(this::setSelected);
        mBinding.tvLoggerAlarmDetail.setOnClickListener(v -> new AlarmDetailDialogHelper(this, loggerStopData,
                new DataChartActivityNewAlarmDetailDismissListener()).show());
        mBinding.navBar.setBtnRight(R.mipmap.ic_stop_recording);
        mBinding.navBar.setRightClickListener(v -> sendStopRecordCommand());
    }

    /**
     * 已停止的设备只提示；否则确认后发停止指令，未连接时先连接，连上后再发
     */
    private void sendStopRecordCommand() {
        // A stop is blocked if either the status at opening (9) or a stop confirmed on this page
        // says the device is already stopped.
        if (loggerStopData.getWorkStatus() == 9 || deviceStop) {
            Toast.makeText(this, R.string.toast_logger_device_stopped, Toast.LENGTH_SHORT).show();
            return;
        }
        new MaterialDialog.Builder(this)
                .title(R.string.nav_logger_title_stop)
                .content(R.string.dialog_logger_content_stop)
                .negativeText(R.string.label_cancel)
                .onNegative(new DataChartActivityNewStopRecordCommandListener())
                .positiveText(R.string.done)
                .onPositive((dialog, which) -> {
                    // The flag survives the connection steps, so DEVICE_SERVICES_DISCOVERED sends
                    // the stop once notifications are on. It is cleared only when the logger
                    // answers.
                    clickStop = true;
                    if (isBleConnected(loggerStopData.getMac())) {
                        sendStopCommand();
                    } else {
                        connectDevice();
                    }
                })
                .show();
    }

    /** 停止指令：两个 0x55 加 0xC0 控制帧（子命令 3），与附近页相同 */
    private void sendStopCommand() {
        // The reply is recognised in onCharacteristicChanged by byte 4 equal to 0xC0 and byte 5
        // equal to 0x03.
        byte[] data = BLEDataParse.generateBleData(0xC0, new byte[]{(byte) 0x03});
        byte[] sendDataByte = new byte[data.length + 2];
        sendDataByte[0] = (byte) 0x55;
        sendDataByte[1] = (byte) 0x55;
        System.arraycopy(data, 0, sendDataByte, 2, data.length);
        // The frame is queued; false means the queue did not accept it, not that the logger
        // refused.
        if (!sendData(loggerStopData.getMac(), sendDataByte)) {
            Toast.makeText(this, R.string.toast_logger_stop_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void connectDevice() {
        // Connecting is asynchronous: onServicesDiscovered, an optional MTU change and
        // enableNotify lead to DEVICE_SERVICES_DISCOVERED, which closes this dialog and sends the
        // pending command. A disconnect also closes it.
        BleConnectionManager.connect(loggerStopData.getMac());
        connectDialog = new ProgressDialog(this);
        connectDialog.setMessage(getString(R.string.pd_logger_message));
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
    }

    /**
     * 查询该型号的最新固件，比设备的新则提示升级（DataChartActivityNewCheckVersionListener）
     */
    private void checkVersion() {
        paramsMap.clear();
        // Integer.decode accepts decimal, 0x or # hex, and leading-0 octal strings, and throws
        // NumberFormatException for anything else; the server receives the decimal form.
        paramsMap.put("deviceTypeCode", String.valueOf(Integer.decode(loggerStopData.getLoggerType())));
        APIAction.getUpdatePackageInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(LOG_TAG, "checkVersion onFailure");
            }

            @Override
            public void onSuccess(Response response, String result) {
                if (isFinishing()) {
                    return;
                }
                // The body is parsed twice: first for the result code, then as OTAUpdateResponse
                // for the version data.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse == null) {
                    return;
                }
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // JsonUtils gives null for an answer not in this shape
                OTAUpdateResponse updateResponse = JsonUtils.fromJson(result, OTAUpdateResponse.class);
                OTAUpdateDataDTO update = updateResponse == null ? null : updateResponse.getData();
                // Only a strictly higher version prompts the user; equal firmware, a missing data
                // block or an unparsable body leave the page silent.
                if (update != null && update.getLatestVersionValue() > loggerStopData.getFirmwareVersionInt()) {
                    String notes = TextUtils.isEmpty(update.getVersionDescrip()) ? "" : update.getVersionDescrip();
                    // autoDismiss is off, so each button must close the dialog itself; the cancel
                    // button does this explicitly.
                    new MaterialDialog.Builder(mContext)
                            .title(R.string.ota_update)
                            .content(getString(R.string.check_new_version) + "\n" + notes)
                            .positiveText(R.string.label_confirm)
                            .onPositive(new DataChartActivityNewCheckVersionListener(DataChartActivityNew.this))
                            .negativeText(R.string.label_cancel)
                            .onNegative((dialog, which) -> dialog.dismiss())
                            .autoDismiss(false)
                            .show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(LOG_TAG, "checkVersion onError");
            }
        });
    }

    /**
     * 下载升级包到 Update 目录，DataChartActivityNewUpdatePackageThread 写文件并报告进度
     */
    public void getUpdatePackageInfo() {
        paramsMap.clear();
        paramsMap.put("deviceTypeCode", String.valueOf(Integer.decode(loggerStopData.getLoggerType())));
        // The current firmware version is sent along with the type, and the local file is named
        // after both: type 16 with version 3 gives Update/16_3.bin.
        paramsMap.put("version", String.valueOf(loggerStopData.getFirmwareVersionInt()));
        File dir = new File(mContext.getApplicationContext().getExternalFilesDir(null).getPath() + "/Update");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, paramsMap.get("deviceTypeCode") + "_" + loggerStopData.getFirmwareVersionInt() + ".bin");
        APIAction.getUpdatePackage(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // This only configures the dialog; it is shown when the response arrives with
                // status 200.
                mProgressDialog.setMessage(getString(R.string.dialog_content_update));
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setMax(100);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.setCancelable(false);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Failures go through the handler so that DOWNLOAD_ERROR closes the dialog and
                // shows the toast.
                mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
            }

            @Override
            public void onSuccess(Response response, String result) {
                if (response.code() == 200) {
                    mProgressDialog.show();
                    // The separate thread writes the file and reports back to handleCallBack with
                    // DOWNLOAD_PROGRESS (an Integer percentage) and DOWNLOAD_SUCCESS (the File) or
                    // DOWNLOAD_ERROR.
                    new DataChartActivityNewUpdatePackageThread(response, file, DataChartActivityNew.this).start();
                } else {
                    Toast.makeText(mContext, getString(R.string.version_tip), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                mHandler.sendEmptyMessage(DOWNLOAD_ERROR);
            }
        });
    }

    /** 指令排队发送，设备应答前按间隔重发 */
    private boolean sendData(String mac, byte[] bytes) {
        AppLogger.i(LOG_TAG, "send data -> " + ByteUtils.toHexString(bytes));
        // Returns whether the queue accepted the frame, not the logger's answer; replies are
        // matched later in onCharacteristicChanged.
        return bleGattQueue.enqueue(mac, bytes);
    }

    /** 队列的写入：发送和重发都经这里 */
    boolean writeGattDirect(String mac, byte[] bytes) {
        // When the MAC is not in the connected list, the caller gets false and no write is
        // attempted.
        if (!isBleConnected(mac)) {
            return false;
        }
        return BleConnectionManager.writeCharacteristic(mac, deviceProxy.getServiceUuid(), deviceProxy.getWriteCharacteristicUuid(), bytes);
    }

    boolean isBleConnected(String mac) {
        // A null or empty MAC counts as not connected, as does a null address list.
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        List<String> connectedDevices = BleConnectionManager.getConnectedAddressList();
        return connectedDevices != null && connectedDevices.contains(mac);
    }

    private void setSelected(int index) {
        mBinding.tabBarView.setCheckedItem(index);
        ApplicationEx.getInstance().setCurrentLoggerDataIndex(index);
        Fragment fragment = mFragments.get(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments are added only on first selection, tagged "currentFragment" plus the index;
        // later switches just show one and hide the others already added.
        if (!fragment.isAdded()) {
            transaction.add(R.id.main_container, fragment, "currentFragment" + index);
        }
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == index) {
                transaction.show(mFragments.get(i));
            } else if (mFragments.get(i).isAdded()) {
                transaction.hide(mFragments.get(i));
            }
        }
        // commit schedules the transaction rather than running it immediately.
        transaction.commit();
    }

    @Override
    public void handleCallBack(Message msg) {
        switch (msg.what) {
            case RECEIVE_READ_DATA:
                receiveReadData(msg.getData().getByteArray(MSG_EXTRA_RECEIVE_DATA));
                break;
            case RESEND_DATA:
                // Because resendCount starts at 0, the request is written three times in total;
                // the third timeout ends loading with an error toast.
                resendCount++;
                if (resendCount < 3) {
                    writeReadRequest();
                } else {
                    Toast.makeText(this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                    readDataFinish();
                }
                break;
            case DEVICE_DISCONNECTED:
                // A disconnect only closes the connecting dialog; clickStop and setOTA stay set
                // for the next connection.
                if (connectDialog != null && connectDialog.isShowing()) {
                    connectDialog.dismiss();
                }
                break;
            case DEVICE_SERVICES_DISCOVERED:
                if (connectDialog != null && connectDialog.isShowing()) {
                    connectDialog.dismiss();
                }
                // A pending stop takes priority over a pending upgrade. The upgrade begins with
                // the prepare frame and continues in receiveOtaData.
                if (clickStop) {
                    sendStopCommand();
                } else if (setOTA && updatePackage != null) {
                    sendData(loggerStopData.getMac(), BLEDataParse.generateOTADataPre(updatePackage));
                }
                break;
            case RECEIVE_STOP_DATA: {
                String mac = (String) msg.obj;
                SetConfigResponse status = BLEDataParse.getConfigStatusFromBytes(msg.getData().getByteArray(MSG_EXTRA_RECEIVE_DATA), mac);
                // Config replies for other sub-commands are ignored and leave clickStop set.
                if (status == null || status.getExtenedCommand() != 0x03) {
                    return;
                }
                // Cleared on both outcomes, so a later reconnect does not resend the stop unasked.
                clickStop = false;
                if (status.isResult()) {
                    deviceStop = true;
                    BleConnectionManager.disconnect(mac);
                    Toast.makeText(this, R.string.toast_logger_stop_success, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.toast_logger_stop_failed, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case RECEIVE_OTA_DATA:
                receiveOtaData((String) msg.obj, msg.getData().getByteArray(MSG_EXTRA_RECEIVE_DATA));
                break;
            case DOWNLOAD_PROGRESS:
                mProgressDialog.setProgress((Integer) msg.obj);
                break;
            case DOWNLOAD_SUCCESS:
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // A null file read aborts before any frame is sent.
                updatePackage = ByteConverter.readFile(((File) msg.obj).getPath());
                if (updatePackage == null) {
                    Toast.makeText(mContext, getString(R.string.toast_update_null), Toast.LENGTH_SHORT).show();
                    return;
                }
                // If connected, the prepare frame goes out now; otherwise the page connects, and
                // DEVICE_SERVICES_DISCOVERED sends the frame only if setOTA is true.
                if (isBleConnected(loggerStopData.getMac())) {
                    if (!sendData(loggerStopData.getMac(), BLEDataParse.generateOTADataPre(updatePackage))) {
                        Toast.makeText(this, R.string.toast_send_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    connectDevice();
                }
                break;
            case DOWNLOAD_ERROR:
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * 设备对升级帧的应答：[5] 为阶段（1 准备好，2 收到第 [7][8] 包，3 完成），[11] 为 1 表示成功。
     * 每包 48 字节，最后一包后发结束帧。
     */
    private void receiveOtaData(String mac, byte[] dataInfo) {
        // A frame that is too short, or a missing package, closes the progress dialog silently.
        if (dataInfo.length < 12 || updatePackage == null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            return;
        }
        int type = ByteConverter.byteToInt(dataInfo[5]);
        int errorCode = ByteConverter.byteToInt(dataInfo[11]);
        // Any status other than 1 stops the upgrade at this step, and nothing further is sent.
        if (errorCode != 1) {
            Toast.makeText(mContext, "OTA升级失败，错误码：" + errorCode, Toast.LENGTH_SHORT).show();
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            return;
        }
        if (type == 0x01) {
            mProgressDialog.setMessage(getString(R.string.dialog_content_update_ing));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(0);
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
            // Example with a 100-byte package: packet 0 carries bytes 0 to 47, and progress
            // becomes 48%.
            int end = Math.min(OTA_PACKAGE_SIZE, updatePackage.length);
            sendData(mac, BLEDataParse.generateOTAData(0, Arrays.copyOfRange(updatePackage, 0, end)));
            mProgressDialog.setProgress(end * 100 / updatePackage.length);
        } else if (type == 0x02) {
            // The logger acknowledges packet [7][8], and the next one follows. With 100 bytes, ack
            // 0 sends bytes 48 to 95 (96%), ack 1 sends 96 to 99 (100%), and ack 2 gives start
            // 144, past the end, so the end frame goes out.
            int sort = ByteConverter.bytesToInt(new byte[]{dataInfo[7], dataInfo[8]}) + 1;
            int startIndex = OTA_PACKAGE_SIZE * sort;
            if (startIndex >= updatePackage.length) {
                // A package whose length is an exact multiple of 48 reaches this branch right
                // after its last full packet.
                sendData(mac, new byte[]{0x33, ByteConverter.intToByte(204), 0, 8, 0x11, 0x03, 0, 0x1b});
            } else {
                int end = Math.min(startIndex + OTA_PACKAGE_SIZE, updatePackage.length);
                mProgressDialog.setProgress(end * 100 / updatePackage.length);
                sendData(mac, BLEDataParse.generateOTAData(sort, Arrays.copyOfRange(updatePackage, startIndex, end)));
            }
        } else if (type == 0x03) {
            // Clearing setOTA stops a later reconnect from starting the upgrade again.
            setOTA = false;
            Toast.makeText(mContext, getString(R.string.toast_update_complete), Toast.LENGTH_SHORT).show();
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void onCharacteristicChanged(String mac, byte[] receiveData) {
        // Every frame goes to the queue first; frames for which it returns false, or that are
        // shorter than the six bytes read below, go no further.
        if (receiveData == null || receiveData.length < 6 || !bleGattQueue.onReceive(mac, receiveData)) {
            return;
        }
        // While the page is in the background, replies are dropped after the queue has seen them.
        if (!ActivityUtil.isForeground(this)) {
            return;
        }
        Message message = new Message();
        // Byte 4 selects the handler: 0xC0 with sub-command 3 is the stop reply, 0x01 a record
        // chunk and 0x11 an OTA reply; anything else is discarded.
        if (receiveData[4] == ByteConverter.intToByte(192) && receiveData[5] == 0x03) {
            message.what = RECEIVE_STOP_DATA;
        } else if (receiveData[4] == 0x01) {
            message.what = RECEIVE_READ_DATA;
        } else if (receiveData[4] == 0x11) {
            message.what = RECEIVE_OTA_DATA;
        } else {
            return;
        }
        message.obj = mac;
        Bundle bundle = new Bundle();
        bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, receiveData);
        message.setData(bundle);
        mHandler.sendMessage(message);
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int newState) {
        // The disconnect is posted with a 1 s delay and only in the foreground; readDataOK's own
        // disconnect also arrives here.
        if (ActivityUtil.isForeground(this) && newState == BluetoothProfile.STATE_DISCONNECTED) {
            Message message = new Message();
            message.what = DEVICE_DISCONNECTED;
            message.obj = device;
            mHandler.sendMessageDelayed(message, 1000);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, int status) {
        // The discovery status is not consulted; only the foreground test decides.
        if (!ActivityUtil.isForeground(this)) {
            return;
        }
        // 需要大 MTU 的型号先请求 MTU，在 onMtuChanged 里再开通知
        if (deviceProxy.requiresMtu()) {
            // onMtuChanged enables notifications for any mtu and status it receives.
            BleConnectionManager.service.requestMtu(device.getAddress(), deviceProxy.getMtu());
        } else {
            enableNotify(device);
        }
    }

    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu, int status) {
        if (ActivityUtil.isForeground(this)) {
            enableNotify(device);
        }
    }

    /** 开通知，400 ms 后再发指令 */
    private void enableNotify(BluetoothDevice device) {
        BleConnectionManager.enableNotify(device.getAddress(), deviceProxy.getServiceUuid(), deviceProxy.getNotifyCharacteristicUuid());
        Message message = new Message();
        message.what = DEVICE_SERVICES_DISCOVERED;
        message.obj = device;
        // The 400 ms wait keeps the first command from going out before the notify request, so the
        // reply can arrive as a notification.
        mHandler.sendMessageDelayed(message, 400);
    }

    /** 本页不扫描，只在停止记录或升级时连接已知的设备 */
    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
    }

    @Override
    public void onLeScanStarted() {
    }

    @Override
    public void onLeScanStoped() {
    }

    @Override
    public void onDestroy() {
        // The queue is closed before the base class tears down.
        bleGattQueue.close();
        super.onDestroy();
    }

    @Override
    public void retrieveConnectedDevices() {
    }
}
