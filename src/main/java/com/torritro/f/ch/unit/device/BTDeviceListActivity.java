/*
 * Runs a printer picker screen. It scans for classic Bluetooth devices and lists them, pairs or
 * connects to the one tapped, and then sends a table of rows to the connected printer on a worker
 * thread. The rows come from a temp JSON file or the launch Bundle. A tap runs
 * connect2BlueToothdevice, then pairOrConnect. That path either requests a bond, whose completion
 * arrives in mScanOrBoundReceiver, or goes straight to connectWithLoading and ConnectThread. Every
 * outcome is reported back as a numeric message to mHandler, which updates isConnected, the saved
 * device preferences and the connected-device row. Devices recognised as MHT-P11 skip pairing.
 * They open an insecure RFCOMM socket, which is then swapped into PrinterInstance by reflection.
 */
package com.torritro.f.ch.unit.device;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.ProbeBeanPrint;
import com.torritro.f.ch.util.BlueToothModel;
import com.torritro.f.ch.util.PrintUtils;
import com.torritro.f.ch.util.PrinterModelConfig;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import com.android.print.sdk.IPrinterPort;
import unnamed.BluetoothPairUtils;
import unnamed.PreferenceHelper;
import com.zhy.adapter.abslistview.ViewHolder;
import unnamed.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import unnamed.BluetoothSupportChecker;
import com.android.print.sdk.PrinterInstance;

public class BTDeviceListActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "BTDeviceListActivity";

    /**
     * Request code passed to startActivityForResult for the system enable-Bluetooth prompt;
     * onActivityResult matches on it and closes the screen if the user refuses.
     */
    private final int REQUEST_CODE_ENABLE_BLUETOOTH = 1;

    /**
     * Member fields
     */
    private static BluetoothDevice mTempDevice = null;

    /**
     * Static and shared: it is replaced on every device tap and read by ConnectThread,
     * PrintThread, the print button and the disconnect handlers, so it always refers to the most
     * recently selected device.
     */
    public static PrinterInstance myPrinter = null;

    private NavigationBar mNav;

    private static final long SCAN_PERIOD = 1000 * 10; // 10 seconds

    private ProgressBar pb_loading;

    private FloatingActionButton fab_print;

    private TextView tvConnectedDevice;
    private RelativeLayout rl_connected_device;
    private ImageView iv_connected_type;
    private TextView tv_connected_name;
    private TextView tv_connected_mac;
    private ImageView iv_disconnect;


    /**
     * Static flag written from three places: ConnectThread on a worker thread, mHandler on the
     * main thread, and the disconnect button. updateConnectedDevice mirrors it into the
     * "connectState" preference.
     */
    public static boolean isConnected = false;// 是否连接

    private Dialog progressDialog;

    private BluetoothAdapter mBtAdapter;

    private ListView pairedListView;
    private CommonAdapter mCommonAdapter;


    // data
    private String subDesc = "";// 小标题
    private ArrayList<String> tabHeaders;// tab header
    private ArrayList<String> tabRows;// tab rows
    private String type = "";
    private boolean waybillFlag;
    private String companyName;

    /**
     * print
     */
    private String printTime = "";
    private List<ProbeBeanPrint> probeBeanPrints = new ArrayList<>();
    /**
     * Extra key read only for logging when an MHT-P11 bond attempt falls back from bonding to
     * none.
     */
    private static final String EXTRA_UNBOND_REASON = "android.bluetooth.device.extra.REASON";
    private boolean mMhtP11Selected = false;
    /**
     * Guards against starting two ConnectThreads at once. connectWithLoading sets it on the main
     * thread and ConnectThread clears it in its finally block, hence volatile.
     */
    private volatile boolean mConnecting = false;

    private static final long MHT_P11_START_DELAY = 1200L;
    /**
     * Delay before ConnectThread starts for an MHT-P11, used both for the direct-connect path and
     * after a bond completes; 1200 ms.
     */
    private static final long MHT_P11_CONNECT_DELAY = 1200L;

    /**
     * Compared against EXTRA_PAIRING_VARIANT in the pairing-request branch of the receiver; only
     * the PIN and 16-digit PIN values pick the setPin path, and every other value goes to
     * setPairingConfirmationBestEffort.
     */
    private static final int PAIRING_VARIANT_PIN = 0;
    private static final int PAIRING_VARIANT_PASSKEY = 1;
    private static final int PAIRING_VARIANT_PASSKEY_CONFIRMATION = 2;
    private static final int PAIRING_VARIANT_CONSENT = 3;
    private static final int PAIRING_VARIANT_DISPLAY_PASSKEY = 4;
    private static final int PAIRING_VARIANT_OOB_CONSENT = 5;
    private static final int PAIRING_VARIANT_PIN_16_DIGITS = 6;

    /**
     * Bounds tryOpenMhtP11ConnectionWithRetry: 3 attempts with 800 ms sleeps before the second and
     * third, so at most 1600 ms of sleeping on top of the socket connect times.
     */
    private static final int MHT_P11_DIRECT_CONNECT_MAX_RETRY = 3;
    private static final long MHT_P11_DIRECT_CONNECT_RETRY_DELAY = 800L;

    private List<BlueToothModel> mDatas = new ArrayList<>();




    /**
     * priter status
     */
    public final static int PRINT_START = 0x1557;
    /**
     * Together with PRINT_START, these are mHandler message codes sent by PrintThread before and
     * after a print job; their values sit apart from the 101-104 connection codes so the handler
     * switch can tell them apart.
     */
    public final static int PRINT_DONE = 0x1558;

    /**
     * Model of the last tapped list row. Its name and MAC are saved to preferences on messages 101
     * and 103 and shown in the connected-device row.
     */
    private BlueToothModel mTempBlueToothDevice = new BlueToothModel();


    /**
     * Only the enable-Bluetooth request is handled. A refusal finishes the activity, while
     * acceptance just shows a toast and does not start a scan here; the user must tap the search
     * button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ENABLE_BLUETOOTH:
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(mContext, R.string.toast_blue_tooth_open, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, R.string.toast_blue_tooth_not_open, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;

            default:
                break;
        }
    }


    /**
     * Worker thread that opens the printer connection so the blocking socket work stays off the
     * main thread. It does nothing if no printer was selected, and it always clears mConnecting so
     * a later tap can retry.
     */
    public class ConnectThread extends Thread {

        @Override
        public void run() {
            try {
                if (myPrinter == null) {
                    return;
                }

                // MHT-P11 devices use the custom socket path. On its final failure this thread
                // posts 102 itself; on success the port's open() has already posted 101. Other
                // devices rely on PrinterInstance.openConnection alone.
                if (isMhtP11(mTempDevice)) {
                    isConnected = tryOpenMhtP11ConnectionWithRetry();
                    if (!isConnected) {
                        AppLogger.w(TAG, "MHT-P11 非加密直连最终失败，不再回退 SDK 默认流程");
                        // 连接失败
                        mHandler.obtainMessage(102).sendToTarget();
                    }
                } else {
                    isConnected = myPrinter.openConnection();
                }
            } finally {
                mConnecting = false;
            }
        }
    }

    /**
     * Worker thread that runs the print job; PRINT_DONE is posted from finally, so the "print
     * finished" toast appears even if PrintUtils throws.
     */
    public class PrintThread extends Thread {

        @Override
        public void run() {
            Looper.prepare();
            // 连接成功，开始打印
            try {
                // 发送给UI界面（显示开始打印信息）
                mHandler.obtainMessage(BTDeviceListActivity.PRINT_START).sendToTarget();

                // Picks the PrintUtils overload by payload: type "logger" prints only the subtitle
                // and table; otherwise a waybill job adds companyName, and the default adds the
                // probe list and print time read from the Bundle for "iot" payloads.
                if (!TextUtils.isEmpty(type) && type.equals("logger")) {
                    PrintUtils.printTable(mContext, myPrinter, true, subDesc, tabHeaders, tabRows);
                } else {
                    if (waybillFlag) {
                        PrintUtils.printTable(mContext, myPrinter, true, companyName, subDesc, probeBeanPrints, printTime, tabHeaders, tabRows);
                    } else {
                        PrintUtils.printTable(mContext, myPrinter, true, subDesc, probeBeanPrints, printTime, tabHeaders, tabRows);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // 发送给UI界面（显示打印结束信息）
                mHandler.obtainMessage(PRINT_DONE).sendToTarget();
            }
            Looper.myLooper().quitSafely();
            Looper.loop();
        }
    }

    /**
     * Main-thread sink for every connection and print event, from ConnectThread, PrintThread,
     * MhtP11BluetoothPort and the broadcast receiver. Whatever the code, it first closes the
     * loading dialog and finally refreshes the connected-device row.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Dismissing here is how the "connecting" dialog from connectWithLoading ends: any
            // message, success or failure, closes it.
            if (null != progressDialog && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            switch (msg.what) {
                case -3:// 打印机开盖
                    Toast.makeText(mContext, R.string.snackbar_printer_cover_open, Toast.LENGTH_SHORT).show();
                    break;
                case -2:// 缺纸
                    Toast.makeText(mContext, R.string.snackbar_printer_no_paper, Toast.LENGTH_SHORT).show();
                    break;
                case -1:// 打印机连接错误
                    Toast.makeText(mContext, R.string.snackbar_printer_connect_error, Toast.LENGTH_SHORT).show();
                    break;
                case 101:// 连接成功
                    isConnected = true;
                    PreferenceHelper.putString(mContext, "deviceName", mTempBlueToothDevice.getName());
                    PreferenceHelper.putString(mContext, "deviceAddress", mTempBlueToothDevice.getMac());
                    AppLogger.i(TAG, "连接成功!");
                    Toast.makeText(mContext, R.string.toast_printer_connected, Toast.LENGTH_SHORT).show();
                    // Removes the now-connected device from the scan list by MAC, stopping at the
                    // first match so the index stays valid after remove. Example: list of three
                    // rows with the match at index 1 leaves two rows.
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (mDatas.get(i).getMac().equals(mTempBlueToothDevice.getMac())) {
                            mDatas.remove(i);
                            mCommonAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
                case 103:// 连接关闭
                    isConnected = false;
                    // The device name and MAC are saved here too, so after a close the preferences
                    // still hold the last device used.
                    PreferenceHelper.putString(mContext, "deviceName", mTempBlueToothDevice.getName());
                    PreferenceHelper.putString(mContext, "deviceAddress", mTempBlueToothDevice.getMac());
                    Toast.makeText(mContext, R.string.conn_closed, Toast.LENGTH_SHORT).show();
                    AppLogger.i(TAG, "连接关闭!");
                    break;
                case 102:// 连接失败
                    isConnected = false;
                    Toast.makeText(mContext, R.string.conn_failed, Toast.LENGTH_SHORT).show();
                    AppLogger.i(TAG, "连接失败!");
                    break;
                case 104:// 无连接
                    isConnected = false;
                    Toast.makeText(mContext, R.string.conn_no, Toast.LENGTH_SHORT).show();
                    break;

                case BTDeviceListActivity.PRINT_START:
                    Toast.makeText(mContext, R.string.toast_printer_start, Toast.LENGTH_SHORT).show();
                    break;
                case BTDeviceListActivity.PRINT_DONE:
                    Toast.makeText(mContext, R.string.toast_printer_end, Toast.LENGTH_SHORT).show();
                    break;
                case 0:// 通讯异常
                    Toast.makeText(mContext, R.string.toast_printer_communication, Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }

            updateConnectedDevice();
        }

    };

    /**
     * Order matters: initView must run first because it fetches mBtAdapter and builds the adapter
     * that the receiver and scan code use, and initDatas reads the print payload before any
     * printing is possible.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bt_devices);
        initView();
        initDatas();
        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);//配对状态监听
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);//连接状态监听
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);//配对请求监听
        // A high priority lets this receiver run before lower-priority receivers of an ordered
        // broadcast, which is what makes the abortBroadcast calls in the pairing branch effective.
        filter.setPriority(1000);//设置广播监听优先级
        // From API 33 the registerReceiver overload with an explicit export flag is used; older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mScanOrBoundReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(mScanOrBoundReceiver, filter);
        }

        // Get the local Bluetooth adapter
        if (mBtAdapter == null) {
            // Reached only when initView found no adapter; the adapter is fetched again and, if
            // still null, the user is told Bluetooth is unsupported. The method returns either
            // way, so no scan or permission check happens on this path.
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            mBtAdapter = bluetoothManager.getAdapter();
            if (null == mBtAdapter) {
                Toast.makeText(this, R.string.toast_device_no_support_blue_tooth, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // If BT is not on, request that it be enabled.
        if (!mBtAdapter.isEnabled()) {
            // From API 31 the enable prompt needs BLUETOOTH_CONNECT, so missing runtime
            // permissions are requested first with code 11 instead of showing the prompt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                String[] perms = {Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT};
                if (!EasyPermissions.hasPermissions(this, perms)) {
                    EasyPermissions.requestPermissions(this, getString(R.string.msg_get_ble_permission), 11, perms);
                } else {
                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableIntent, REQUEST_CODE_ENABLE_BLUETOOTH);
                }
            } else {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, REQUEST_CODE_ENABLE_BLUETOOTH);
            }
        } else {
            checkCustomPermissions();
        }
    }

    /**
     * Gatekeeper before scanning. From API 31 it asks for BLUETOOTH_SCAN and BLUETOOTH_CONNECT
     * (code 11), then fine location (code 10), then location services; below API 31 only location
     * is needed. Each missing step returns after its request, so the user must tap search again
     * once it is granted.
     */
    private void checkCustomPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] perms = {Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT};
            if (!EasyPermissions.hasPermissions(this, perms)) {
                EasyPermissions.requestPermissions(this, getString(R.string.msg_get_ble_permission), 11, perms);
            } else {
                //检查定位
                String[] locationPerms = {Manifest.permission.ACCESS_FINE_LOCATION};
                if (!EasyPermissions.hasPermissions(this, locationPerms)) {
                    EasyPermissions.requestPermissions(this, getString(R.string.logger_location_permission), 10, locationPerms);
                } else {
                    if (!BluetoothSupportChecker.isLocationEnabled(this)) {
                        openLocation();
                    } else {
                        // A running discovery is left alone rather than restarted, so repeated
                        // taps during a scan don't clear the list.
                        if (mBtAdapter.isDiscovering()) {
                            AppLogger.i(TAG, "discovering...");
                            return;
                        }
                        // 开启搜索
                        scanBluetoothDevice(true);
                    }
                }
            }
        } else {
            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
            if (!EasyPermissions.hasPermissions(this, perms)) {
                EasyPermissions.requestPermissions(this, getString(R.string.logger_location_permission), 10, perms);
            } else {
                if (!BluetoothSupportChecker.isLocationEnabled(this)) {
                    openLocation();
                } else {
                    if (mBtAdapter.isDiscovering()) {
                        AppLogger.i(TAG, "discovering...");
                        return;
                    }
                    // 开启搜索
                    scanBluetoothDevice(true);
                }
            }
        }
    }

    /**
     * Runs on ConnectThread. It tries openMhtP11Connection up to MHT_P11_DIRECT_CONNECT_MAX_RETRY
     * times, sleeping only between attempts. Example: fail, sleep 800, fail, sleep 800, succeed
     * gives true on the third attempt.
     */
    private boolean tryOpenMhtP11ConnectionWithRetry() {
        for (int attempt = 0; attempt < MHT_P11_DIRECT_CONNECT_MAX_RETRY; attempt++) {
            if (attempt > 0) {
                AppLogger.i(TAG, "MHT-P11 非加密直连第 " + attempt + " 次重试...");
                try {
                    Thread.sleep(MHT_P11_DIRECT_CONNECT_RETRY_DELAY);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and gives up at once, so an interrupted thread
                    // never makes further connect attempts.
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            if (openMhtP11Connection()) {
                return true;
            }
        }
        return false;
    }

    private boolean openMhtP11Connection() {
        // Reads the static target once into a local, so a tap that replaces mTempDevice
        // mid-attempt cannot change which device this attempt uses.
        final BluetoothDevice device = mTempDevice;
        if (device == null) {
            return false;
        }

        BluetoothSocket socket = null;
        try {
            // MHT-P11 走经典蓝牙串口：使用 SPP UUID 建立非加密 RFCOMM 连接
            final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
            socket = device.createInsecureRfcommSocketToServiceRecord(sppUuid);
            // Blocking call; it throws if the device does not answer, and the catch below closes
            // the half-built socket and reports failure for the retry loop.
            socket.connect();
            AppLogger.i(TAG, "MHT-P11 非加密 socket 连接成功: " + device.getAddress());
        } catch (Exception e) {
            AppLogger.e(TAG, "MHT-P11 非加密 socket 连接失败: " + device.getAddress(), e);
            closeQuietly(socket);
            return false;
        }

        try {
            // 用自定义端口替换打印机实例内部的静态端口字段
            final MhtP11BluetoothPort mhtPort = new MhtP11BluetoothPort(socket, mHandler);
            // The socket-backed port is stored into PrinterInstance's static field "d" through
            // reflection, so later PrinterInstance calls go through MhtP11BluetoothPort. If the
            // field is absent or not assignable, the catch closes the socket and the attempt
            // counts as failed.
            final Field portField = PrinterInstance.class.getDeclaredField("d");
            portField.setAccessible(true);
            portField.set(null, mhtPort);
            // open() only posts message 101; the socket is already connected at this point.
            mhtPort.open();
            return true;
        } catch (Exception e) {
            AppLogger.e(TAG, "MHT-P11 替换 PrinterInstance 端口失败", e);
            closeQuietly(socket);
            return false;
        }
    }


    /**
     * Closes input, output and the socket in turn, each in its own try so one failure does not
     * skip the rest; a null socket is a no-op.
     */
    private void closeQuietly(BluetoothSocket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.getInputStream().close();
        } catch (Exception ignored) {
            // ignore
        }
        try {
            socket.getOutputStream().close();
        } catch (Exception ignored) {
            // ignore
        }
        try {
            socket.close();
        } catch (Exception ignored) {
            // ignore
        }
    }

    /**
     * IPrinterPort backed by an already-connected BluetoothSocket. It reports state through the
     * given Handler: 101 on open and 103 on close. write sends whole buffers and read never
     * blocks.
     */
    public static class MhtP11BluetoothPort implements IPrinterPort {
        private final BluetoothSocket mSocket;
        private final InputStream mInput;
        private final OutputStream mOutput;
        private final Handler mHandler;

        /**
         * Streams are fetched once here, so a socket whose streams cannot be obtained fails
         * construction with IOException, which openMhtP11Connection treats as a failed attempt.
         */
        public MhtP11BluetoothPort(BluetoothSocket socket, Handler handler) throws IOException {
            mSocket = socket;
            mInput = socket.getInputStream();
            mOutput = socket.getOutputStream();
            mHandler = handler;
        }

        @Override
        public boolean open() {
            AppLogger.i("MhtP11BluetoothPort", "open()");
            if (mHandler != null) {
                // 连接成功
                mHandler.obtainMessage(101).sendToTarget();
            }
            return true;
        }

        /**
         * Closes streams, then the socket, ignoring each IOException, and then always posts 103 so
         * the UI marks the printer disconnected.
         */
        @Override
        public void close() {
            AppLogger.i("MhtP11BluetoothPort", "close()");
            try {
                if (mInput != null) {
                    mInput.close();
                }
            } catch (IOException ignored) {
                // ignore
            }
            try {
                if (mOutput != null) {
                    mOutput.close();
                }
            } catch (IOException ignored) {
                // ignore
            }
            try {
                if (mSocket != null) {
                    mSocket.close();
                }
            } catch (IOException ignored) {
                // ignore
            }
            if (mHandler != null) {
                // 连接关闭
                mHandler.obtainMessage(103).sendToTarget();
            }
        }

        /**
         * Returns the byte count on success and -1 for a null buffer or IOException; output is
         * flushed after each write so data leaves immediately.
         */
        @Override
        public int write(byte[] data) {
            if (mOutput == null || data == null) {
                return -1;
            }
            try {
                mOutput.write(data);
                mOutput.flush();
                return data.length;
            } catch (IOException e) {
                AppLogger.e("MhtP11BluetoothPort", "write failed", e);
                return -1;
            }
        }

        public int read(byte[] buffer) {
            if (mInput == null || buffer == null) {
                return -1;
            }
            try {
                // Non-blocking read: with nothing buffered it returns available(), normally 0,
                // instead of waiting. Otherwise it reads at most the smaller of what is buffered
                // and the buffer size. Example: 300 bytes waiting with a 256-byte buffer returns
                // 256.
                int available = mInput.available();
                if (available <= 0) {
                    return available;
                }
                return mInput.read(buffer, 0, Math.min(available, buffer.length));
            } catch (IOException e) {
                AppLogger.e("MhtP11BluetoothPort", "read failed", e);
                return -1;
            }
        }
    }

    /**
     * Wires up the views and click handlers, and fetches mBtAdapter last. The search button either
     * asks to enable Bluetooth or runs the permission chain that leads to scanning.
     */
    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.title_select_printer));
        mNav.setBtnRight(R.drawable.ic_find);
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtAdapter == null) {
                    AppLogger.e(TAG, "mBtAdapter is null ");
                    return;
                }
                if (!mBtAdapter.isEnabled()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        String[] perms = {Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT};
                        if (!EasyPermissions.hasPermissions(mContext, perms)) {
                            EasyPermissions.requestPermissions(BTDeviceListActivity.this, getString(R.string.msg_get_ble_permission), 11, perms);
                        } else {
                            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableIntent, REQUEST_CODE_ENABLE_BLUETOOTH);
                        }
                    } else {
                        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableIntent, REQUEST_CODE_ENABLE_BLUETOOTH);
                    }
                } else {
                    //开启扫描
                    checkCustomPermissions();

                }
            }
        });

        tvConnectedDevice = findViewById(R.id.tv_device_connected);
        rl_connected_device = findViewById(R.id.rl_connected_device);
        iv_connected_type = findViewById(R.id.iv_connected_type);
        tv_connected_name = findViewById(R.id.tv_connected_name);
        tv_connected_mac = findViewById(R.id.tv_connected_mac);
        iv_disconnect = findViewById(R.id.iv_disconnect);
        iv_disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disconnect clears the flag and UI at once, then asks the printer to close; for
                // an MHT-P11 port the close also posts 103.
                if (isConnected) {
                    isConnected = false;
                    updateConnectedDevice();
                }
                if (myPrinter != null) {
                    myPrinter.closeConnection();

                }

            }
        });

        mCommonAdapter = new CommonAdapter<BlueToothModel>(this, R.layout.layout_bt_device_list_item, mDatas) {
            @Override
            public void convert(ViewHolder holder, BlueToothModel blueToothModel) {
                // Icon chosen from the major device class: IMAGING shows a printer icon, PHONE a
                // phone icon, anything else a generic icon.
                holder.setImageResource(R.id.iv_type, blueToothModel.getType() == BluetoothClass.Device.Major.IMAGING ? R.drawable.ic_ble_printer : (blueToothModel.getType() == BluetoothClass.Device.Major.PHONE ? R.drawable.ic_ble_phone : R.drawable.ic_ble_device));
                holder.setText(R.id.tv_name, TextUtils.isEmpty(blueToothModel.getName()) ? getString(R.string.unknown_device) : blueToothModel.getName());
                holder.setText(R.id.tv_mac, blueToothModel.getMac());
                holder.setText(R.id.tv_state, blueToothModel.getBondStateStr(mContext));
            }
        };

        pairedListView = findViewById(R.id.paired_devices);

        pairedListView.setAdapter(mCommonAdapter);

        pairedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int position, long id) {
                mTempBlueToothDevice = mDatas.get(position);
                //正在配对中的设备不再发起连接
                if (mTempBlueToothDevice.getBondState() != BluetoothDevice.BOND_BONDING) {
                    connect2BlueToothdevice(mTempBlueToothDevice);
                }

            }
        });

        pb_loading = findViewById(R.id.pb_loading);
        pb_loading.setVisibility(View.INVISIBLE);

        fab_print = findViewById(R.id.fab_print);
        fab_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Printing needs both a live connection and a printer instance. The confirm dialog
                // shows the row count, with 0 when no rows were loaded.
                if (isConnected && myPrinter != null) {
                    new AlertDialog.Builder(mContext).setTitle(R.string.dialog_title)
                            .setMessage(getString(R.string.dialog_message_header) + " " + (tabRows == null ? 0 : tabRows.size()) + " "
                                    + getString(R.string.dialog_message_end))
                            .setPositiveButton(R.string.dialog_print_sure, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    printPrepare();
                                }
                            }).setNegativeButton(R.string.dialog_print_cancel, null).show();
                } else {
                    Snackbar.make(v, R.string.snackbar_printer_disconnected, Snackbar.LENGTH_LONG).show();
                }

            }
        });

        // Adapter is fetched here so onCreate's later null check and the click handlers above have
        // it.
        mBtAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /**
     * With true, it clears the list, restarts discovery and schedules a stop after SCAN_PERIOD
     * (1000 * 10 = 10000 ms); each call posts another delayed stop. With false, it cancels only an
     * active discovery.
     */
    private void scanBluetoothDevice(final boolean bOpen) {
        AppLogger.d(TAG, "scanBluetoothDevice()");
        if (mBtAdapter == null) {
            AppLogger.e(TAG, "mBtAdapter is null !");
            return;
        }
        if (bOpen) {
            //开启搜索
            // Stops scanning after a pre-defined scan period.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mBtAdapter.isDiscovering()) {
                        mBtAdapter.cancelDiscovery();
                    }
                    pb_loading.setVisibility(View.GONE);
                }
            }, SCAN_PERIOD);

            if (mBtAdapter.isDiscovering()) {
                mBtAdapter.cancelDiscovery();
            }
            // The old list is cleared before discovery restarts, so rows only reflect devices
            // found in this scan.
            mDatas.clear();
            mCommonAdapter.notifyDataSetChanged();
            mBtAdapter.startDiscovery();
            pb_loading.setVisibility(View.VISIBLE);

        } else {
            //关闭搜索
            if (mBtAdapter.isDiscovering()) {
                mBtAdapter.cancelDiscovery();
                pb_loading.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The file path takes precedence. If the file can't be read or parsed, the same Bundle is
     * tried, though it may lack the table keys. Without a path, all four table keys must be
     * present or nothing is loaded.
     */
    private void initDatas() {
        Bundle data = getIntent().getExtras();
        if (data != null && data.containsKey("printPayloadPath")) {
            if (!loadPayloadFromFile(data.getString("printPayloadPath"))) {
                AppLogger.i(TAG, "load payload from file failed, fallback to bundle");
                readPayloadFromBundle(data);
            }
        } else if (data != null && data.containsKey("subDesc") && data.containsKey("tabHeaders") && data.containsKey("tabRows") && data.containsKey("type")) {
            readPayloadFromBundle(data);
        } else {
            AppLogger.i(TAG, "extra data not exist");
        }
        updateConnectedDevice();
    }

    /**
     * Reads the whole file as one JSON string and fills subDesc, tabHeaders, tabRows and type
     * only; waybill and probe data never come from the file. The file is deleted in finally,
     * whether parsing succeeds or fails, so it is used once.
     */
    private boolean loadPayloadFromFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            StringBuilder contentBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators; this is enough for JSON, where newlines
                // only separate tokens.
                contentBuilder.append(line);
            }
            PrintPayload payload = new Gson().fromJson(contentBuilder.toString(), PrintPayload.class);
            // Gson yields null for empty input, which counts as a failure so the caller falls back
            // to the Bundle.
            if (payload == null) {
                return false;
            }
            subDesc = payload.subDesc;
            tabHeaders = payload.tabHeaders;
            tabRows = payload.tabRows;
            type = payload.type;
            return true;
        } catch (Exception e) {
            AppLogger.e(TAG, "loadPayloadFromFile failed", e);
            return false;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    /**
     * Plain Bundle read. The waybill fields are read only when waybillFlag is present, and the
     * probe list and print time only for type "iot", so other payloads keep the field defaults.
     */
    private void readPayloadFromBundle(Bundle data) {
        subDesc = data.getString("subDesc");// 小标题
        tabHeaders = data.getStringArrayList("tabHeaders");// tab header
        tabRows = data.getStringArrayList("tabRows");// tab rows
        type = data.getString("type");

        if (data.containsKey("waybillFlag")) {
            waybillFlag = data.getBoolean("waybillFlag");
            companyName = data.getString("companyName");
        }

        if (!TextUtils.isEmpty(type) && type.equals("iot")) {
            // Unchecked cast of whatever was stored under "probeList"; a value of another type
            // would fail later when used as a list.
            probeBeanPrints = (List<ProbeBeanPrint>) data.get("probeList");
            printTime = data.getString("printTime");
        }
    }

    private void openLocation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.logger_ad_location_title)
                .setMessage(R.string.logger_ad_location_msg)
                .setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Opens the system location settings; the result code 30 is not handled in
                        // onActivityResult.
                        startActivityForResult(intent, 30);

                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                Toast.makeText(BTDeviceListActivity.this, R.string.logger_location_closed, Toast.LENGTH_SHORT).show();
            }
        }).show();
    }


    /**
     * 连接两种蓝牙设备：有配对码&&无配对码
     **/
    private void connect2BlueToothdevice(BlueToothModel blueToothModel) {
        // Selects a device as the target. It builds the PrinterInstance, records whether the name
        // marks it as MHT-P11, then pairs only when the device has no bond; bonded or bonding
        // devices go straight to connecting.
        String address = blueToothModel.getMac();

        if (TextUtils.isEmpty(address)) {
            AppLogger.d(TAG, "device address is empty!");
            return;
        }
        mTempDevice = mBtAdapter.getRemoteDevice(address);
        myPrinter = PrinterInstance.getPrinterInstance(mTempDevice, mHandler);
        // Remembered so isMhtP11 still matches this device by address when later broadcasts report
        // a device without its name.
        mMhtP11Selected = PrinterModelConfig.isMhtP11(blueToothModel.getName());
        pairOrConnect(mTempDevice.getBondState() == BluetoothDevice.BOND_NONE);

    }

    private void startMhtP11DirectConnect(BluetoothDevice device) {
        if (device == null || mBtAdapter == null) {
            return;
        }
        // A bonded MHT-P11 connects immediately with no delay; only unbonded ones wait.
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            connectWithLoading(0);
            return;
        }
        // Discovery is cancelled before the direct connect, and the scan spinner hidden.
        if (mBtAdapter.isDiscovering()) {
            mBtAdapter.cancelDiscovery();
            pb_loading.setVisibility(View.INVISIBLE);
        }
        AppLogger.i(TAG, "MHT-P11 开始直连:" + device.getAddress()
                + ", type=" + device.getType()
                + ", bondState=" + device.getBondState());
        connectWithLoading(MHT_P11_CONNECT_DELAY);
    }

    /**
     * Single entry point for starting ConnectThread. It refuses while a connection is in progress,
     * shows a cancelable loading dialog and starts the thread now or after delayMillis; mHandler
     * dismisses the dialog on the next message.
     */
    private void connectWithLoading(long delayMillis) {
        if (mConnecting) {
            AppLogger.i(TAG, "连接已在进行中，忽略重复的连接请求");
            return;
        }
        mConnecting = true;
        progressDialog = ToastUtils.createLoadingDialog(mContext, getString(R.string.pd_connecting_printer));
        progressDialog.setCancelable(true);
        progressDialog.show();
        if (delayMillis > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new ConnectThread().start();
                }
            }, delayMillis);
        } else {
            new ConnectThread().start();
        }
    }

    /**
     * Each call starts a new thread; nothing here prevents two print jobs from running at once.
     */
    private void printPrepare() {
        new PrintThread().start();
    }


    /**
     * Rebuilds the connected-device row from saved preferences. When connected it shows the saved
     * name and MAC and copies them into mTempBlueToothDevice; when not, the title shows "no
     * device" and the row is hidden. The flag is then written back under "connectState".
     */
    private void updateConnectedDevice() {
        AppLogger.d(TAG, "updateConnectedDevice called!");

        String deviceName = PreferenceHelper.getString(mContext, "deviceName", "");
        String deviceAddress = PreferenceHelper.getString(mContext, "deviceAddress", "");
        if (isConnected) {
            mTempBlueToothDevice.setName(deviceName);
            mTempBlueToothDevice.setMac(deviceAddress);
            rl_connected_device.setVisibility(View.VISIBLE);
        } else {
            deviceName = getString(R.string.no_device);
            rl_connected_device.setVisibility(View.GONE);
        }

        tvConnectedDevice.setText(deviceName);
        tv_connected_name.setText(mTempBlueToothDevice.getName());
        tv_connected_mac.setText(mTempBlueToothDevice.getMac());

        //回写值到共享参数中
        PreferenceHelper.putBoolean(mContext, "connectState", isConnected);
    }

    // The BroadcastReceiver that listens for discovered devices and
    // changes the title when discovery is finished
    private final BroadcastReceiver mScanOrBoundReceiver = new BroadcastReceiver() {

        // Handles scan results, scan end, bond changes, pairing requests and link loss. Only
        // events for mTempDevice affect bonding or connection state, so events from other devices
        // at most update the list.
        @Override
        public void onReceive(Context context, final Intent intent) {
            final String action = intent.getAction();

            AppLogger.i(TAG, "action:" + action);

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // When discovery finds a device
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) {
                    return;
                }
                AppLogger.i(TAG, "device:" + device.toString());
                BlueToothModel blueToothModel = getBtModel(device);
                // Duplicate detection relies on BlueToothModel's equality: an equal row is
                // replaced in place so its bond state refreshes, otherwise the device is appended.
                if (!mDatas.contains(blueToothModel)) {
                    mDatas.add(blueToothModel);
                } else {
                    if (mDatas.indexOf(blueToothModel) != -1 && mDatas.indexOf(blueToothModel) < mDatas.size()) {
                        mDatas.set(mDatas.indexOf(blueToothModel), blueToothModel);
                    }
                }
                mCommonAdapter.notifyDataSetChanged();
                pairedListView.setEnabled(true);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                pb_loading.setVisibility(View.INVISIBLE);
                if (mCommonAdapter.getCount() == 0) {
                    pairedListView.setEnabled(false);
                }
                mCommonAdapter.notifyDataSetChanged();
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {// 直接选择搜索到的设备，进行配对连接
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 是我们所需要连接的蓝牙设备
                if (mTempDevice != null && mTempDevice.equals(device)) {
                    // The previous state lets a BOND_NONE that follows BONDING be told apart from
                    // other transitions; for an MHT-P11 that case is only logged.
                    int previousBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, Integer.MIN_VALUE);
                    switch (device.getBondState()) {
                        case BluetoothDevice.BOND_NONE:
                            AppLogger.i(TAG, "bound cancel");
                            if (isMhtP11(device) && previousBondState == BluetoothDevice.BOND_BONDING) {
                                int reason = intent.getIntExtra(EXTRA_UNBOND_REASON, -1);
                                AppLogger.i(TAG, "MHT-P11 未配对(预期), reason=" + reason);
                            }
                            break;
                        case BluetoothDevice.BOND_BONDING:
                            AppLogger.i(TAG, "bounding......");
                            break;
                        case BluetoothDevice.BOND_BONDED:
                            AppLogger.i(TAG, "bound success");
                            // A finished bond is what starts the connection for devices that went
                            // through createBond; MHT-P11 gets the 1200 ms delay, others start at
                            // once.
                            if (myPrinter != null) {
                                connectWithLoading(isMhtP11(device) ? MHT_P11_CONNECT_DELAY : 0);
                            }
                            break;
                        default:
                            break;
                    }
                    BlueToothModel blueToothModel = getBtModel(device);
                    if (!mDatas.contains(blueToothModel)) {
                        mDatas.add(blueToothModel);
                    } else {
                        if (mDatas.indexOf(blueToothModel) != -1 && mDatas.indexOf(blueToothModel) < mDatas.size()) {
                            mDatas.set(mDatas.indexOf(blueToothModel), blueToothModel);
                        }
                    }
                    mCommonAdapter.notifyDataSetChanged();
                }
            } else if (action.equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
                // 蓝牙配对请求
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) {
                    return;
                }
                // 如果状态是未配对就进行配对
                if (device.getBondState() != BluetoothDevice.BOND_BONDED && device.equals(mTempDevice)) {
                    // An MHT-P11 pairing prompt is cancelled through reflection and the broadcast
                    // stopped, so no system dialog reaches the user and the direct socket path
                    // continues.
                    if (isMhtP11(device)) {
                        int variant = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, Integer.MIN_VALUE);
                        AppLogger.i(TAG, "MHT-P11 无需配对，静默取消配对请求:" + device.getAddress()
                                + ", variant=" + variant);
                        cancelPairingUserInputBestEffort(device);
                        abortBroadcast();
                        return;
                    }
                    try {
                        int variant = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, Integer.MIN_VALUE);
                        AppLogger.i(TAG, "配对请求:" + device.getName() + "," + device.getAddress() + ", variant=" + variant);
                        // PIN variants get a fixed PIN through BluetoothPairUtils; all other
                        // variants are auto-confirmed by reflection.
                        if (variant == PAIRING_VARIANT_PIN || variant == PAIRING_VARIANT_PIN_16_DIGITS) {
                            BluetoothPairUtils.setPin(device.getClass(), device, "1234");
                        } else {
                            setPairingConfirmationBestEffort(device);
                        }

                        abortBroadcast();
                    } catch (Exception e) {
                        AppLogger.e(TAG, "配对出错:" + device.getName(), e);
                    }
                }
            } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                AppLogger.i(TAG, "device:" + ((device == null) ? "null" : device.toString()));
                // Link loss only matters for the selected device while connected. The printer is
                // closed and 103 is posted so the flag and UI update.
                if (device != null && myPrinter != null && isConnected) {
                    // 是我们所需要连接的蓝牙设备
                    if (device.equals(mTempDevice)) {
                        // 断开
                        myPrinter.closeConnection();

                        // 连接关闭
                        mHandler.obtainMessage(103).sendToTarget();
                    }
                }
            }
        }
    };

    /**
     * Converts a BluetoothDevice into a list row. A null device yields an empty model; a null
     * BluetoothClass gives type 0, which shows the generic icon; an empty name becomes the
     * "unknown device" text.
     */
    private BlueToothModel getBtModel(BluetoothDevice device) {
        BlueToothModel blueToothModel = new BlueToothModel();
        if (device == null) {
            return blueToothModel;
        }
        BluetoothClass bluetoothClass = device.getBluetoothClass();
        int type = bluetoothClass != null ? bluetoothClass.getMajorDeviceClass() : 0;
        String deviceName = device.getName();
        String deviceAddress = device.getAddress();
        blueToothModel.setType(type);
        blueToothModel.setName(TextUtils.isEmpty(deviceName) ? getString(R.string.unknown_device) : deviceName);
        blueToothModel.setMac(deviceAddress);
        blueToothModel.setBondState(device.getBondState());
        return blueToothModel;
    }

    /**
     * 在配对广播里使用：尽力取消系统的配对输入。
     */

    private void cancelPairingUserInputBestEffort(BluetoothDevice device) {
        try {
            // Hidden method looked up by reflection; any failure is only logged, so the pairing
            // branch continues regardless.
            Method method = device.getClass().getDeclaredMethod("cancelPairingUserInput");
            method.setAccessible(true);
            Object result = method.invoke(device);
            AppLogger.i(TAG, "cancelPairingUserInput 结果: " + result);
        } catch (Exception e) {
            AppLogger.i(TAG, "cancelPairingUserInput 不可用: " + e);
        }
    }

    /**
     * True when the device name matches PrinterModelConfig, or when the tapped row was flagged
     * MHT-P11 and the device has the same address as mTempDevice. Example: a bond broadcast with a
     * null name still matches if it is the selected address.
     */
    private boolean isMhtP11(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        if (PrinterModelConfig.isMhtP11(device.getName())) {
            return true;
        }
        return mMhtP11Selected
                && mTempDevice != null
                && mTempDevice.getAddress().equals(device.getAddress());
    }


    private void pairOrConnect(boolean needBound) {
        // needBound is true only for BOND_NONE. MHT-P11 skips bonding entirely; other devices call
        // createBond through reflection, and the connection then waits for the BONDED broadcast.
        if (needBound) {
            if (isMhtP11(mTempDevice)) {
                // MHT-P11 不走配对，直接连接
                startMhtP11DirectConnect(mTempDevice);
                return;
            }

            Method mCreateBond;
            boolean createBondResult = false;
            try {
                mCreateBond = BluetoothDevice.class.getMethod("createBond");
                createBondResult = (Boolean) mCreateBond.invoke(mTempDevice);

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            // A false result, from failure or a reflection exception, is only logged; no
            // connection is attempted on this path.
            AppLogger.i(TAG, "createBond is success? : " + createBondResult);
        } else {
            connectWithLoading(0);
        }
    }

    /**
     * Confirms a pairing request through reflection; any failure is logged with the device name,
     * or "null" when the device is null.
     */
    private void setPairingConfirmationBestEffort(BluetoothDevice device) {
        try {
            Method method = device.getClass().getDeclaredMethod("setPairingConfirmation", boolean.class);
            method.setAccessible(true);
            Boolean result = (Boolean) method.invoke(device, true);
            AppLogger.i(TAG, "setPairingConfirmation 成功: " + device.getName() + ", result=" + result);
        } catch (Exception e) {
            AppLogger.e(TAG, "setPairingConfirmation 失败: " + (device != null ? device.getName() : "null"), e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate; without it the receiver would outlive the
        // activity.
        unregisterReceiver(mScanOrBoundReceiver);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request code 10 is location and 11 is the Bluetooth scan/connect pair; granting only
        // shows a toast, so the user must start the scan again.
        if (requestCode == 10) {
            Toast.makeText(this, R.string.logger_location_granted, Toast.LENGTH_SHORT).show();
        } else if (requestCode == 11) {
            Toast.makeText(this, R.string.granted_ble_permission, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 10) {
            Toast.makeText(this, R.string.logger_location_denied, Toast.LENGTH_SHORT).show();
            List<String> failedPerms = new ArrayList<>();
            failedPerms.add(Manifest.permission.ACCESS_FINE_LOCATION);
            // Once a permission is permanently denied, the system no longer prompts, so the user
            // is sent to app settings instead.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, failedPerms)) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again))
                        .build().show();
            }
        } else if (requestCode == 11) {
            List<String> failedPerms = new ArrayList<>();
            failedPerms.add(Manifest.permission.BLUETOOTH_SCAN);
            failedPerms.add(Manifest.permission.BLUETOOTH_CONNECT);
            if (EasyPermissions.somePermissionPermanentlyDenied(this, failedPerms)) {
                new AppSettingsDialog.Builder(this).setRationale(getString(R.string.label_rationale_ask_again))
                        .build().show();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onStop() {
        // Stops any running discovery when the screen leaves view, but only when the permission
        // the scan needed is held, matching the API split in checkCustomPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.BLUETOOTH_SCAN)) {
                scanBluetoothDevice(false);
            }
        } else {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                scanBluetoothDevice(false);
            }
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is swallowed and back is routed to onBackPressed; other keys get default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Gson target for the payload file; fields are matched by name, and the private no-argument
     * constructor is enough for Gson to build it.
     */
    public static class PrintPayload {
        String subDesc;
        ArrayList<String> tabHeaders;
        ArrayList<String> tabRows;
        String type;

        private PrintPayload() {
        }
    }

}
