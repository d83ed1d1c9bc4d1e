/*
 * Runs a step-by-step hardware check of a Bluetooth LE thermostat and colours each step's row
 * green or red. A button click resets the display and writes a request built by
 * BleThermostatParse.getCheckRead. Each notification in onCharacteristicChanged is matched against
 * setData, the last request sent, to decide which step it answers; a pass or fail there sends the
 * next request and arms the next step's timeout. Timeout messages posted to mHandler and handled
 * in handleCallBack mark a step red and move on, so the chain advances whether or not the device
 * replies. Steps run in the order start, communication, screen, power, set, up, down, cf, mode,
 * boost, io, exit, and the progress bar is set to a step's position out of 12 when that step
 * passes. onResume connects if needed, and the services-discovered, MTU and notify callbacks
 * finish setup before the loading indicator is removed.
 */
package com.torritro.f.ch.bleThermostat;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.StorageNavigationBar;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleController.model.BleControllerDevice;
import com.torritro.f.ch.bleController.util.BleThermostatParse;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.databinding.ActivityThermostatBleCheckScreenBinding;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.List;

import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.BleManager;
import unnamed.OnServicesDiscoveredListener;
import unnamed.BluetoothSupportChecker;
import unnamed.ByteUtils;
import androidx.databinding.DataBindingUtil;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;

/**
 * Implements the scan, connect, MTU, services and device listener interfaces so that BleManager
 * callbacks reach this screen.
 */
public class BleThermostatCheckScreenActivity extends BaseBTControllerActivity implements OnLeScanListener, OnConnectListener, OnMtuChangedListener, OnServicesDiscoveredListener, BleDeviceListener {
    /**
     * Views bound in onCreate. Each check step has a label view and a matching _status view, and
     * their colours mark a pass (green) or a fail (red).
     */
    StorageNavigationBar mNav;
    TextView tv_check_title;
    Button btn_check;
    ProgressBar pb;
    TextView tv_check_start;
    TextView tv_check_start_status;
    TextView tv_communication;
    TextView tv_communication_status;
    TextView tv_screen;
    TextView tv_screen_status;
    TextView tv_power;
    TextView tv_power_status;
    TextView tv_set;
    TextView tv_set_status;
    TextView tv_up;
    TextView tv_up_status;
    TextView tv_down;
    TextView tv_down_status;
    TextView tv_cf;
    TextView tv_cf_status;
    TextView tv_mode;
    TextView tv_mode_status;
    TextView tv_boost;
    TextView tv_boost_status;
    TextView tv_io;
    TextView tv_io_status;
    TextView tv_check_exit;
    TextView tv_check_exit_status;
    /**
     * Running transcript of the packets written by sendData and the notifications handled in the
     * foreground, timestamped and hex-encoded, and cleared at the start of each run.
     */
    TextView tv_log;

    private ProgressDialog mProgressDialog;
    private BleControllerDevice device;

    /**
     * Number of numbered communication-test packets sent so far, from 0 to 20. It is also the last
     * payload byte, so the packets carry 1 through 20.
     */
    private int sendCount = 0;
    /**
     * Communication-test echoes that exactly matched the packet just sent. This count is compared
     * against 20 to decide the communication step.
     */
    private int receiveSuccessCount = 0;

    /**
     * Bundle key under which sendData stores the written bytes in its delayed message.
     */
    private static final String MSG_EXTRA_RECEIVE_DATA = "receiveData";

    /**
     * Delay in milliseconds for the messages posted by sendData and by the connection and MTU
     * callbacks.
     */
    private static final int DEVICE_SETTING_DELAY = 1000;
    private static final int DEVICE_SET_SUCCESS = 210;
    private static final int DEVICE_SET_FAILED = -1;
    private static final int DEVICE_SET_RESEND = 211;
    /**
     * Connection-event codes, posted with the BluetoothDevice as msg.obj. handleCallBack acts on
     * the disconnect and services-discovered codes after comparing the address with the tested
     * device's MAC.
     */
    private static final int DEVICE_CONNECTED = 201;
    private static final int DEVICE_DISCONNECTED = 202;
    private static final int DEVICE_SERVICES_DISCOVERED = 203;

    /**
     * Timeout message codes, one per step from screen to io. Each is posted when the previous step
     * finishes and removed when its own reply arrives, and its handler marks the step red. The
     * values only need to differ from each other and from the other codes used with mHandler.
     */
    private static final int CHECK_TIME_OUT_SCREEN = 310;
    private static final int CHECK_TIME_OUT_POWER = 302;
    private static final int CHECK_TIME_OUT_SET = 303;
    private static final int CHECK_TIME_OUT_UP = 304;
    private static final int CHECK_TIME_OUT_DOWN = 305;
    private static final int CHECK_TIME_OUT_CF = 306;
    private static final int CHECK_TIME_OUT_MODE = 307;
    private static final int CHECK_TIME_OUT_BOOST = 308;
    private static final int CHECK_TIME_OUT_IO = 309;

    /**
     * Message code for the 400 ms loop that sends the 20 numbered communication-test packets.
     */
    private static final int SECOND_GET_TIME = 301;

    /**
     * Last request written to the device. Replies are interpreted by its bytes at index 1 and 2,
     * so it must be reassigned before every write, and a 0x62 reply must equal it byte for byte.
     */
    private byte[] setData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThermostatBleCheckScreenBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_thermostat_ble_check_screen);
        mNav = binding.navBar;
        tv_check_title = binding.tvCheckTitle;
        btn_check = binding.btnCheck;
        pb = binding.pb;
        tv_check_start = binding.tvCheckStart;
        tv_check_start_status = binding.tvCheckStartStatus;
        tv_communication = binding.tvCommunication;
        tv_communication_status = binding.tvCommunicationStatus;
        tv_screen = binding.tvScreen;
        tv_screen_status = binding.tvScreenStatus;
        tv_power = binding.tvPower;
        tv_power_status = binding.tvPowerStatus;
        tv_set = binding.tvSet;
        tv_set_status = binding.tvSetStatus;
        tv_up = binding.tvUp;
        tv_up_status = binding.tvUpStatus;
        tv_down = binding.tvDown;
        tv_down_status = binding.tvDownStatus;
        tv_cf = binding.tvCf;
        tv_cf_status = binding.tvCfStatus;
        tv_mode = binding.tvMode;
        tv_mode_status = binding.tvModeStatus;
        tv_boost = binding.tvBoost;
        tv_boost_status = binding.tvBoostStatus;
        tv_io = binding.tvIo;
        tv_io_status = binding.tvIoStatus;
        tv_check_exit = binding.tvCheckExit;
        tv_check_exit_status = binding.tvCheckExitStatus;
        tv_log = binding.tvLog;
        // The device under test arrives in the intent as the Serializable extra "device". Later
        // code reads its MAC directly, so this extra must be present.
        device = (BleControllerDevice) getIntent().getSerializableExtra("device");

        // Spinner dialog built here; onDestroy dismisses it if it is showing.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
        initView();
        // Twelve progress positions, one per check step, from start (1) to exit (12).
        pb.setMax(12);
        pb.setProgress(0);
    }

    private void initView() {
        mNav.setBtnRight(-1);
        btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the counters, colours and log so that a new run starts from zero.
                pb.setProgress(0);
                sendCount = 0;
                receiveSuccessCount = 0;
                clearView();
                tv_log.setText("");

                // The run begins by writing this request. The flow continues only when
                // onCharacteristicChanged sees a 0x61 reply while setData[1] is 0x61 and
                // setData[2] is 0x01.
                setData = BleThermostatParse.getCheckRead(new byte[]{});
                sendData(device.getMac(), setData);
            }
        });
    }

    /**
     * Logs the packet, writes it to the device with the given MAC, and returns whether BleManager
     * accepted the write. On success it also posts DEVICE_SET_RESEND after DEVICE_SETTING_DELAY
     * (1000 ms), with the MAC as msg.obj and the bytes under MSG_EXTRA_RECEIVE_DATA.
     */
    private boolean sendData(String mac, byte[] data) {
        AppLogger.i(LOG_TAG, "send data -> " + ByteUtils.toHexString(data));
        // The timestamp comes from DateUtils.getTodayDate with an empty argument. Lines are
        // appended, so the log grows for the whole run.
        tv_log.append(DateUtils.getTodayDate("") + " send: " + ByteUtils.toHexString(data) + "\n");
        // Requests go to characteristic Fff2 of service Fff0, while replies come back as
        // notifications on Fff1, which onMtuChanged enables.
        boolean sendResult = BleManager.writeCharacteristic(mac, CommonBluetoothUuid.uuidFff0.getUuid().toString(), CommonBluetoothUuid.uuidFff2.getUuid().toString(), data);
        if (sendResult) {
            Message msg = new Message();
            msg.what = DEVICE_SET_RESEND;
            msg.obj = mac;
            Bundle bundle = new Bundle();
            bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, data);
            msg.setData(bundle);
            mHandler.sendMessageDelayed(msg, DEVICE_SETTING_DELAY);
        }
        return sendResult;
    }

    @Override
    public void handleCallBack(Message msg) {
        switch (msg.what) {
            // The screen step got no 0x67 reply within 30 s. It is marked red, and the flow then
            // moves on exactly as a reply would: it sends the next request and arms the 10 s power
            // timeout.
            case CHECK_TIME_OUT_SCREEN:
                tv_screen_status.setText("");
                tv_screen_status.setTextColor(getResources().getColor(R.color.red));
                tv_screen.setTextColor(getResources().getColor(R.color.red));

                setData = BleThermostatParse.getCheckRead(new byte[]{});
                sendData(device.getMac(), setData);
                mHandler.sendEmptyMessageDelayed(CHECK_TIME_OUT_POWER, 10000);
                break;
            case SECOND_GET_TIME:
                // Sends packet number ++sendCount, with payload 0x01, 0x62, n, every 400 ms. For
                // example, the first call sends n = 1 and the twentieth sends n = 20; the call
                // after that, with sendCount at 20, evaluates the result.
                if (sendCount < 20) {
                    setData = BleThermostatParse.getCheckRead(new byte[]{(byte) 0x01, (byte) 0x62, (byte) (++sendCount)});
                    sendData(device.getMac(), setData);
                    mHandler.sendEmptyMessageDelayed(SECOND_GET_TIME, 400);
                } else {
                    // Communication passes when at least 95% of the numbered packets were echoed back unchanged
                    if ((receiveSuccessCount * 100 / 20) < 95) {
                        // With integer arithmetic, 19 echoes give 19 * 100 / 20 = 95 and pass,
                        // while 18 echoes give 90 and fail, so at most one lost or altered echo is
                        // tolerated.
                        tv_communication_status.setText("");
                        tv_communication_status.setTextColor(getResources().getColor(R.color.red));
                        tv_communication.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        tv_communication_status.setText("");
                        tv_communication_status.setTextColor(getResources().getColor(R.color.green));
                        tv_communication.setTextColor(getResources().getColor(R.color.green));
                        // Progress only moves on a pass; a failed step leaves the bar where it
                        // was.
                        pb.setProgress(2);
                    }

                    // Whatever the outcome, the next request is sent and the screen step gets a 30
                    // s timeout, three times the 10 s given to the later steps.
                    setData = BleThermostatParse.getCheckRead(new byte[]{});
                    sendData(device.getMac(), setData);
                    mHandler.sendEmptyMessageDelayed(CHECK_TIME_OUT_SCREEN, 30000);
                }
                break;
            // The power step timed out: mark it red, send the next request and arm the set
            // timeout. The cases below follow the same pattern, each arming the following step's
            // timeout.
            case CHECK_TIME_OUT_POWER:
                tv_power_status.setText("");
                tv_power_status.setTextColor(getResources().getColor(R.color.red));
                tv_power.setTextColor(getResources().getColor(R.color.red));

                setData = BleThermostatParse.getCheckRead(new byte[]{});
                sendData(device.getMac(), setData);
                mHandler.sendEmptyMessageDelayed(CHECK_TIME_OUT_SET, 10000);
                break;
            case CHECK_TIME_OUT_SET:
                tv_set_status.setText("");
                tv_set_status.setTextColor(getResources().getColor(R.color.red));
                tv_set.setTextColor(getResources().getColor(R.color.red));

                setData = BleThermostatParse.getCheckRead(new byte[]{});
                sendData(device.getMac(), setData);
                mHandler.sendEmptyMessageDelayed(CHECK_TIME_OUT_UP, 10000);
                break;
            case CHECK_TIME_OUT_UP:
                tv_up_status.setText("");
                tv_up_status.setTextColor(getResources().getColor(R.color.red));
                tv_up.setTextColor(getResources().getColor(R.color.red));

                setData = BleThermostatParse.getCheckRead(new byte[]{});
                sendData(device.getMac(), setData);
                mHandler.sendEmptyMessageDelayed(CHECK_TIME_OUT_DOWN, 10000);
                break;
            case CHECK_TIME_OUT_DOWN:
                tv_down_status.setText("");
                tv_down_status.setTextColor(getResources().getColor(R.color.red));
                tv_down.setTextColor(getResources().getColor(R.color.red));

                setData = BleThermostatParse.getCheckRead(new byte[]{});
                sendData(device.getMac(), setData);
                mHandler.sendEmptyMessageDelayed(CHECK_TIME_OUT_CF, 10000);
                break;
            case CHECK_TIME_OUT_CF:
                tv_cf_status.setText("");
                tv_cf_status.setTextColor(getResources().getColor(R.color.red));
                tv_cf.setTextColor(getResources().getColor(R.color.red));

                setData = BleThermostatParse.getCheckRead(new byte[]{});
                sendData(device.getMac(), setData);
                mHandler.sendEmptyMessageDelayed(CHECK_TIME_OUT_MODE, 10000);
                break;
            case CHECK_TIME_OUT_MODE:
                tv_mode_status.setText("");
                tv_mode_status.setTextColor(getResources().getColor(R.color.red));
                tv_mode.setTextColor(getResources().getColor(R.color.red));

                setData = BleThermostatParse.getCheckRead(new byte[]{});
                sendData(device.getMac(), setData);
                mHandler.sendEmptyMessageDelayed(CHECK_TIME_OUT_BOOST, 10000);
                break;
            case CHECK_TIME_OUT_BOOST:
                tv_boost_status.setText("");
                tv_boost_status.setTextColor(getResources().getColor(R.color.red));
                tv_boost.setTextColor(getResources().getColor(R.color.red));

                setData = BleThermostatParse.getCheckRead(new byte[]{});
                sendData(device.getMac(), setData);
                mHandler.sendEmptyMessageDelayed(CHECK_TIME_OUT_IO, 10000);
                break;
            // Last timeout in the chain. After marking io red it sends one more request but arms
            // no further timeout, so the exit step is reached only through a 0x61 reply.
            case CHECK_TIME_OUT_IO:
                tv_io_status.setText("");
                tv_io_status.setTextColor(getResources().getColor(R.color.red));
                tv_io.setTextColor(getResources().getColor(R.color.red));

                setData = BleThermostatParse.getCheckRead(new byte[]{});
                sendData(device.getMac(), setData);
                break;
            // Posted by onMtuChanged after notifications were enabled. Removing the loading
            // indicator here ends connection setup for the tested device; events for other
            // addresses are ignored.
            case DEVICE_SERVICES_DISCOVERED:
                BluetoothDevice discoveredDevice = (BluetoothDevice) msg.obj;
                if (device.getMac().equals(discoveredDevice.getAddress())) {
                    removeLoad();
                }
                break;
            // Closes the screen with a toast when the tested device disconnects; disconnects of
            // other addresses are ignored.
            case DEVICE_DISCONNECTED:
                BluetoothDevice disconnectedDevice = (BluetoothDevice) msg.obj;
                if (device.getMac().equals(disconnectedDevice.getAddress())) {
                    Toast.makeText(this, getString(R.string.conn_closed), Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }

    @Override
    public void onCharacteristicChanged(String deviceMac, final byte[] result) {
        // Notifications that arrive while ActivityUtil.isForeground(this) is false are dropped
        // without being logged. Any pending timeout for the current step will then mark it red.
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "receive data -> " + ByteUtils.toHexString(result));
            tv_log.append(DateUtils.getTodayDate("") + " receive: " + ByteUtils.toHexString(result) + "\n");
            // Reads result[1], and the 0x63 and 0x64 branches also read result[3], so replies are
            // expected to be at least two and four bytes long respectively.
            switch (result[1]) {
                // Communication-test echo. It counts only if it equals setData exactly, so an echo
                // that arrives after the next numbered packet was sent counts as a miss.
                case 0x62:
                    if (checkCurrentStatus(result)) {
                        receiveSuccessCount++;
                    }
                    break;
                case 0x61:
                    // Acted on only when the last request's second byte is also 0x61. setData[2]
                    // then tells whether this reply answers the exit request (0x00) or the start
                    // request (0x01).
                    if (setData[1] == 0x61) {
                        switch (setData[2]) {
                            case 0x00:
                                // A third reply byte of 0x00 marks a pass; a passing exit step
                                // moves the bar to its maximum of 12.
                                if (result[2] == 0x00) {
                                    tv_check_exit_status.setText("");
                                    tv_check_exit_status.setTextColor(getResources().getColor(R.color.green));
                                    tv_check_exit.setTextColor(getResources().getColor(R.color.green));
                                    pb.setProgress(12);
                                } else {
                                    tv_check_exit_status.setText("");
                                    tv_check_exit_status.setTextColor(getResources().getColor(R.color.red));
                                    tv_check_exit.setTextColor(getResources().getColor(R.color.red));
                                }
                                break;
                            case 0x01:
                                if (result[2] == 0x00) {
                                    tv_check_start_status.setText("");
                                    tv_check_start_status.setTextColor(getResources().getColor(R.color.green));
                                    tv_check_start.setTextColor(getResources().getColor(R.color.green));
                                    pb.setProgress(1);

                                    // Start passed: reset the packet counter so the communication
                                    // loop numbers its packets from 1, send the next request, and
                                    // start the loop 400 ms later.
                                    sendCount = 0;
                                    setData = BleThermostatParse.getCheckRead(new byte[]{});
                                    sendData(device.getMac(), setData);
                                    mHandler.sendEmptyMessageDelayed(SECOND_GET_TIME, 400);
                                } else {
                                    tv_check_start_status.setText("");
                                    tv_check_start_status.setTextColor(getResources().getColor(R.color.red));
                                    tv_check_start.setTextColor(getResources().getColor(R.color.red));
                                }
                                break;
                        }
                    }
                    break;
                case 0x63:
                    // Dispatches on the sub-code of the last request, not of the reply. The reply
                    // passes only if its third byte echoes that sub-code and its fourth byte is
                    // 0x00. For example, after a request with setData[2] = 0x02, reply bytes 0x02,
                    // 0x00 at index 2 and 3 mark the up step green. Sub-codes other than 0x00 to
                    // 0x03 are ignored.
                    switch (setData[2]) {
                        case 0x00:
                            mHandler.removeMessages(CHECK_TIME_OUT_POWER);
                            if (result[2] == 0x00 && result[3] == 0x00) {
                                tv_power_status.setText("");
                                tv_power_status.setTextColor(getResources().getColor(R.color.green));
                                tv_power.setTextColor(getResources().getColor(R.color.green));
                                pb.setProgress(4);
                            } else {
                                tv_power_status.setText("");
                                tv_power_status.setTextColor(getResources().getColor(R.color.red));
                                tv_power.setTextColor(getResources().getColor(R.color.red));
                            }

                            setData = BleThermostatParse.getCheckRead(new byte[]{});
                            sendData(device.getMac(), setData);
                            mHandler.sendEmptyMessageDelayed(CHECK_TIME_OUT_SET, 10000);
                            break;
                        case 0x01:
                            mHandler.removeMessages(CHECK_TIME_OUT_SET);
                            if (result[2] == 0x01 && result[3] == 0x00) {
                                tv_set_status.setText("");
                                tv_set_status.setTextColor(getResources().getColor(R.color.green));
                                tv_set.setTextColor(getResources().getColor(R.color.green));
                                pb.setProgress(5);
                            } else {
                                tv_set_status.setText("");
                                tv_set_status.setTextColor(getResources().getColor(R.color.red));
                                tv_set.setTextColor(getResources().getColor(R.color.red));
                            }

                            setData = BleThermostatParse.getCheckRead(new byte[]{});
                            sendData(device.getMac(), setData);
                            mHandler.sendEmptyMessageDelayed(CHECK_TIME_OUT_UP, 10000);
                            break;
                        case 0x02:
                            mHandler.removeMessages(CHECK_TIME_OUT_UP);
                            if (result[2] == 0x02 && result[3] == 0x00) {
                                tv_up_status.setText("");
                                tv_up_status.setTextColor(getResources().getColor(R.color.green));
                                tv_up.setTextColor(getResources().getColor(R.color.green));
                                pb.setProgress(6);
                            } else {
                                tv_up_status.setText("");
                                tv_up_status.setTextColor(getResources().getColor(R.color.red));
                                tv_up.setTextColor(getResources().getColor(R.color.red));
                            }

                            setData = BleThermostatParse.getCheckRead(new byte[]{});
                            sendData(device.getMac(), setData);
                            mHandler.sendEmptyMessageDelayed(CHECK_TIME_OUT_DOWN, 10000);
                            break;
                        case 0x03:
                            mHandler.removeMessages(CHECK_TIME_OUT_DOWN);
                            if (result[2] == 0x03 && result[3] == 0x00) {
                                tv_down_status.setText("");
                                tv_down_status.setTextColor(getResources().getColor(R.color.green));
                                tv_down.setTextColor(getResources().getColor(R.color.green));
                                pb.setProgress(7);
                            } else {
                                tv_down_status.setText("");
                                tv_down_status.setTextColor(getResources().getColor(R.color.red));
                                tv_down.setTextColor(getResources().getColor(R.color.red));
                            }

                            setData = BleThermostatParse.getCheckRead(new byte[]{});
                            sendData(device.getMac(), setData);
                            mHandler.sendEmptyMessageDelayed(CHECK_TIME_OUT_CF, 10000);
                            break;
                    }
                    break;
                case 0x64:
                    // Same scheme as the 0x63 family, covering the cf step (sub-code 0x00) and the
                    // mode step (sub-code 0x01).
                    switch (setData[2]) {
                        case 0x00:
                            mHandler.removeMessages(CHECK_TIME_OUT_CF);
                            if (result[2] == 0x00 && result[3] == 0x00) {
                                tv_cf_status.setText("");
                                tv_cf_status.setTextColor(getResources().getColor(R.color.green));
                                tv_cf.setTextColor(getResources().getColor(R.color.green));
                                pb.setProgress(8);
                            } else {
                                tv_cf_status.setText("");
                                tv_cf_status.setTextColor(getResources().getColor(R.color.red));
                                tv_cf.setTextColor(getResources().getColor(R.color.red));
                            }

                            setData = BleThermostatParse.getCheckRead(new byte[]{});
                            mHandler.sendEmptyMessageDelayed(CHECK_TIME_OUT_MODE, 10000);
                            sendData(device.getMac(), setData);
                            break;
                        case 0x01:
                            // A mode reply is accepted only when its third byte is 0x01. Any other
                            // reply leaves the mode timeout pending, so that timeout will still
                            // mark the step red and advance.
                            if (result[2] == 0x01 && setData[2] == 0x01) {
                                mHandler.removeMessages(CHECK_TIME_OUT_MODE);
                                if (result[3] == 0x00) {
                                    tv_mode_status.setText("");
                                    tv_mode_status.setTextColor(getResources().getColor(R.color.green));
                                    tv_mode.setTextColor(getResources().getColor(R.color.green));
                                    pb.setProgress(9);
                                } else {
                                    tv_mode_status.setText("");
                                    tv_mode_status.setTextColor(getResources().getColor(R.color.red));
                                    tv_mode.setTextColor(getResources().getColor(R.color.red));
                                }

                                setData = BleThermostatParse.getCheckRead(new byte[]{});
                                sendData(device.getMac(), setData);
                                mHandler.sendEmptyMessageDelayed(CHECK_TIME_OUT_BOOST, 10000);
                            }
                            break;
                    }
                    break;
                // Boost and io replies carry no sub-code: a third byte of 0x00 is a pass and
                // anything else is a fail, regardless of setData.
                case 0x65:
                    mHandler.removeMessages(CHECK_TIME_OUT_BOOST);
                    if (result[2] == 0x00) {
                        tv_boost_status.setText("");
                        tv_boost_status.setTextColor(getResources().getColor(R.color.green));
                        tv_boost.setTextColor(getResources().getColor(R.color.green));
                        pb.setProgress(10);
                    } else {
                        tv_boost_status.setText("");
                        tv_boost_status.setTextColor(getResources().getColor(R.color.red));
                        tv_boost.setTextColor(getResources().getColor(R.color.red));
                    }

                    setData = BleThermostatParse.getCheckRead(new byte[]{});
                    sendData(device.getMac(), setData);
                    mHandler.sendEmptyMessageDelayed(CHECK_TIME_OUT_IO, 10000);
                    break;
                case 0x66:
                    // After io, one more request is sent without a timeout, and the run then waits
                    // for the 0x61 exit reply.
                    mHandler.removeMessages(CHECK_TIME_OUT_IO);
                    if (result[2] == 0x00) {
                        tv_io_status.setText("");
                        tv_io_status.setTextColor(getResources().getColor(R.color.green));
                        tv_io.setTextColor(getResources().getColor(R.color.green));
                        pb.setProgress(11);
                    } else {
                        tv_io_status.setText("");
                        tv_io_status.setTextColor(getResources().getColor(R.color.red));
                        tv_io.setTextColor(getResources().getColor(R.color.red));
                    }

                    setData = BleThermostatParse.getCheckRead(new byte[]{});
                    sendData(device.getMac(), setData);
                    break;
                case 0x67:
                    // The screen reply is expected after the communication loop. It cancels the 30
                    // s screen timeout and starts the power step with its 10 s timeout.
                    mHandler.removeMessages(CHECK_TIME_OUT_SCREEN);
                    if (result[2] == 0x00) {
                        tv_screen_status.setText("");
                        tv_screen_status.setTextColor(getResources().getColor(R.color.green));
                        tv_screen.setTextColor(getResources().getColor(R.color.green));
                        pb.setProgress(3);
                    } else {
                        tv_screen_status.setText("");
                        tv_screen_status.setTextColor(getResources().getColor(R.color.red));
                        tv_screen.setTextColor(getResources().getColor(R.color.red));
                    }

                    setData = BleThermostatParse.getCheckRead(new byte[]{});
                    sendData(device.getMac(), setData);
                    mHandler.sendEmptyMessageDelayed(CHECK_TIME_OUT_POWER, 10000);
                    break;
            }
        }
    }

    /**
     * Sets the listed step labels and status views back to black before a new run; only colours
     * change here, not text.
     */
    private void clearView() {
        tv_check_start.setTextColor(getResources().getColor(R.color.black));
        tv_check_start_status.setTextColor(getResources().getColor(R.color.black));

        tv_communication.setTextColor(getResources().getColor(R.color.black));
        tv_communication_status.setTextColor(getResources().getColor(R.color.black));

        tv_power.setTextColor(getResources().getColor(R.color.black));
        tv_power_status.setTextColor(getResources().getColor(R.color.black));

        tv_set.setTextColor(getResources().getColor(R.color.black));
        tv_set_status.setTextColor(getResources().getColor(R.color.black));

        tv_up.setTextColor(getResources().getColor(R.color.black));
        tv_up_status.setTextColor(getResources().getColor(R.color.black));

        tv_down.setTextColor(getResources().getColor(R.color.black));
        tv_down_status.setTextColor(getResources().getColor(R.color.black));

        tv_cf.setTextColor(getResources().getColor(R.color.black));
        tv_cf_status.setTextColor(getResources().getColor(R.color.black));

        tv_mode.setTextColor(getResources().getColor(R.color.black));
        tv_mode_status.setTextColor(getResources().getColor(R.color.black));

        tv_boost.setTextColor(getResources().getColor(R.color.black));
        tv_boost_status.setTextColor(getResources().getColor(R.color.black));

        tv_io.setTextColor(getResources().getColor(R.color.black));
        tv_io_status.setTextColor(getResources().getColor(R.color.black));

        tv_check_exit.setTextColor(getResources().getColor(R.color.black));
        tv_check_exit_status.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Byte-by-byte equality with setData. A length mismatch fails at once, without comparing
     * contents.
     */
    private boolean checkCurrentStatus(byte[] bytes) {
        if (bytes.length == setData.length) {
            for (int i = 0; i < bytes.length; i++) {
                if (bytes[i] != setData[i]) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        BleManager.disconnect(device.getMac());
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        List<String> connectedDevices = BleManager.getConnectedDevices();
        if (connectedDevices == null || !connectedDevices.contains(device.getMac())) {
            if (BluetoothSupportChecker.isBluetoothEnabled(mContext)) {
                addLoad(getString(R.string.pd_logger_message));
                AppLogger.e(LOG_TAG, "" + device.getMac());
                BleManager.connect(device.getMac());
            } else {
                Toast.makeText(this, R.string.toast_connect_fail, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            // Both UUIDs must be non-null; otherwise nothing is enabled and the loading indicator
            // stays up.
            if (CommonBluetoothUuid.uuidFff0.getUuid() != null) {
                if (CommonBluetoothUuid.uuidFff1.getUuid() != null) {
                    BleManager.enableNotify(device.getAddress(), CommonBluetoothUuid.uuidFff0.getUuid().toString(), CommonBluetoothUuid.uuidFff1.getUuid().toString());
                    Message msg = new Message();
                    msg.what = DEVICE_SERVICES_DISCOVERED;
                    msg.obj = device;
                    mHandler.sendMessageDelayed(msg, DEVICE_SETTING_DELAY);
                }
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,and then you can communicate with this device");
            if (CommonBluetoothUuid.uuidFff0.getUuid() != null) {
                if (CommonBluetoothUuid.uuidFff1.getUuid() != null) {
                    String deviceMac = device.getAddress();
                    boolean setMtuResult = BleManager.service.requestMtu(deviceMac, 100);
                    AppLogger.i(LOG_TAG, "onServicesDiscovered called,and setMtu" + setMtuResult);
                }
            }
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int state) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        if (ActivityUtil.isForeground(this)) {
            switch (state) {
                case BluetoothProfile.STATE_CONNECTED:
                    AppLogger.i(LOG_TAG, "Connected to GATT server.");
                    Message msg = new Message();
                    msg.what = DEVICE_CONNECTED;
                    msg.obj = device;
                    mHandler.sendMessageDelayed(msg, DEVICE_SETTING_DELAY);
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
                    Message msg2 = new Message();
                    msg2.what = DEVICE_DISCONNECTED;
                    msg2.obj = device;
                    mHandler.sendMessageDelayed(msg2, DEVICE_SETTING_DELAY);
                    break;
                case BluetoothProfile.STATE_CONNECTING:
                    AppLogger.i(LOG_TAG, "Connecting to GATT server.");
                    break;
                case BluetoothProfile.STATE_DISCONNECTING:
                    AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
                    break;
            }
        }
    }

    /**
     * The scan callbacks do nothing; this screen connects directly by MAC in onResume.
     */
    @Override
    public void onLeScanStarted() {

    }

    @Override
    public void onLeScanStoped() {

    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

    }

    /**
     * Does nothing here; onResume queries BleManager.getConnectedDevices directly.
     */
    @Override
    public void retrieveConnectedDevices() {

    }
}
