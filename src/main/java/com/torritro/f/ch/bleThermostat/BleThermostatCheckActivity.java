package com.torritro.f.ch.bleThermostat;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.StorageNavigationBar;
import com.torritro.f.ch.bleController.base.BaseBTControllerActivity;
import com.torritro.f.ch.bleController.model.BleControllerDevice;
import com.torritro.f.ch.bleController.util.BleThermostatParse;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.databinding.ActivityThermostatBleCheckBinding;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.List;

import unnamed.BleDeviceListener;
import unnamed.OnMtuChangedListener;
import unnamed.BleManager;
import unnamed.OnServicesDiscoveredListener;
import unnamed.BluetoothSupportChecker;
import unnamed.ByteUtils;
import unnamed.OnConnectListener;
import unnamed.OnLeScanListener;
import androidx.databinding.DataBindingUtil;

public class BleThermostatCheckActivity extends BaseBTControllerActivity implements OnLeScanListener,
        OnConnectListener, OnMtuChangedListener, OnServicesDiscoveredListener, BleDeviceListener {
    private static final int DEVICE_SET_FAILED = -1;
    private static final int DEVICE_CONNECTED = 201;
    private static final int DEVICE_DISCONNECTED = 202;
    private static final int DEVICE_SERVICES_DISCOVERED = 203;
    private static final int DEVICE_SET_SUCCESS = 210;
    private static final int DEVICE_SETTING_DELAY = 1000;
    private static final int DEVICE_SET_RESEND = 211;
    private static final int SECOND_GET_TIME = 301;
    private static final int SEND_DATA_DELAY = 302;
    private static final String MSG_EXTRA_RECEIVE_DATA = "receiveData";
    StorageNavigationBar mNav;

    Button btn_check;
    ProgressBar pb;
    TextView tv_check_title;
    TextView tv_check_start;
    TextView tv_check_start_status;

    TextView tv_write_unit;
    TextView tv_write_unit_status;

    TextView tv_relay_1;
    TextView tv_relay_1_status;

    TextView tv_relay_2;
    TextView tv_relay_2_status;

    TextView tv_relay_3;
    TextView tv_relay_3_status;

    TextView tv_led_1;
    TextView tv_led_1_status;

    TextView tv_led_2;
    TextView tv_led_2_status;

    TextView tv_buzzer;
    TextView tv_buzzer_status;

    TextView tv_peripheral;
    TextView tv_peripheral_status;

    TextView tv_clock;
    TextView tv_clock_status;

    TextView tv_storage;
    TextView tv_storage_status;

    TextView tv_button;
    TextView tv_button_status;

    TextView tv_check_exit;
    TextView tv_check_exit_status;

    TextView tv_temperature;
    TextView tv_humidity;

    SwitchCompat sc_temper_unit;

    TextView tv_log;

    private BleControllerDevice device;
    private ProgressDialog mProgressDialog;

    private byte[] setData;
    private boolean clickFlag = false;
    private int sendClickCount = 0;
    private boolean checkClick = false;
    private String firstTime;

    private boolean checkCurrentStatus(byte[] data){
        boolean isSuc = false;
        if(data.length == setData.length){

            for (int i = 0;i<data.length;i++){
                if (data[i] != setData[i]){
                        return isSuc;
                }
            }
            isSuc = true;
        }
        return isSuc;
    }

    private boolean sendData(String mac, byte[] data) {
        AppLogger.i(LOG_TAG, "send data -> " + ByteUtils.toHex(data));
        tv_log.append(DateUtils.getTodayDate("") + " send: " + ByteUtils.toHex(data) + "\n");
        boolean ret = BleManager.writeCharacteristic(mac,
                CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                CommonBluetoothUuid.uuidFff2.getUuid().toString(),
                data);
        if (ret) {
            Message msg = new Message();
            msg.what = DEVICE_SET_RESEND;
            msg.obj = mac;
            Bundle bundle = new Bundle();
            bundle.putByteArray(MSG_EXTRA_RECEIVE_DATA, data);
            msg.setData(bundle);
            mHandler.sendMessageDelayed(msg, DEVICE_SETTING_DELAY);
        }
        return ret;
    }

    private void clearView(){
        tv_check_start.setTextColor(getResources().getColor(R.color.black));
        tv_check_start_status.setTextColor(getResources().getColor(R.color.black));
        tv_write_unit.setTextColor(getResources().getColor(R.color.black));
        tv_write_unit_status.setTextColor(getResources().getColor(R.color.black));
        tv_relay_1.setTextColor(getResources().getColor(R.color.black));
        tv_relay_1_status.setTextColor(getResources().getColor(R.color.black));
        tv_relay_2.setTextColor(getResources().getColor(R.color.black));
        tv_relay_2_status.setTextColor(getResources().getColor(R.color.black));
        tv_relay_3.setTextColor(getResources().getColor(R.color.black));
        tv_relay_3_status.setTextColor(getResources().getColor(R.color.black));
        tv_led_1.setTextColor(getResources().getColor(R.color.black));
        tv_led_1_status.setTextColor(getResources().getColor(R.color.black));
        tv_led_2.setTextColor(getResources().getColor(R.color.black));
        tv_led_2_status.setTextColor(getResources().getColor(R.color.black));
        tv_buzzer.setTextColor(getResources().getColor(R.color.black));
        tv_buzzer_status.setTextColor(getResources().getColor(R.color.black));
        tv_peripheral.setTextColor(getResources().getColor(R.color.black));
        tv_peripheral_status.setTextColor(getResources().getColor(R.color.black));
        tv_clock.setTextColor(getResources().getColor(R.color.black));
        tv_clock_status.setTextColor(getResources().getColor(R.color.black));
        tv_storage.setTextColor(getResources().getColor(R.color.black));
        tv_storage_status.setTextColor(getResources().getColor(R.color.black));
        tv_button.setTextColor(getResources().getColor(R.color.black));
        tv_button_status.setTextColor(getResources().getColor(R.color.black));
        tv_check_exit.setTextColor(getResources().getColor(R.color.black));
        tv_check_exit_status.setTextColor(getResources().getColor(R.color.black));
        tv_temperature.setText("");
        tv_humidity.setText("");
    }

    private void initView() {
        mNav.setBtnRight(-1);

        btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pb.setProgress(0);
                firstTime = "";
                clickFlag = false;
                sendClickCount = 0;
                checkClick = false;
                clearView();
                tv_log.setText("");
                setData = BleThermostatParse.getCheckRead(new byte[]{});
                sendData(device.getMac(), setData);
            }
        });
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        ActivityThermostatBleCheckBinding binding = (ActivityThermostatBleCheckBinding) DataBindingUtil.setContentView(this,
                R.layout.activity_thermostat_ble_check);
        mNav = binding.navBar;
        tv_check_title = binding.tvCheckTitle;
        btn_check = binding.btnCheck;
        pb = binding.pb;
        tv_check_start = binding.tvCheckStart;
        tv_check_start_status = binding.tvCheckStartStatus;

        tv_write_unit = binding.tvWriteUnit;
        tv_write_unit_status = binding.tvWriteUnitStatus;

        tv_relay_1 = binding.tvRelay1;
        tv_relay_1_status = binding.tvRelay1Status;

        tv_relay_2 = binding.tvRelay2;
        tv_relay_2_status = binding.tvRelay2Status;

        tv_relay_3 = binding.tvRelay3;
        tv_relay_3_status = binding.tvRelay3Status;

        tv_led_1 = binding.tvLed1;
        tv_led_1_status = binding.tvLed1Status;

        tv_led_2 = binding.tvLed2;
        tv_led_2_status = binding.tvLed2Status;

        tv_buzzer = binding.tvBuzzer;
        tv_buzzer_status = binding.tvBuzzerStatus;

        tv_peripheral = binding.tvPeripheral;
        tv_peripheral_status = binding.tvPeripheralStatus;

        tv_clock = binding.tvClock;
        tv_clock_status = binding.tvClockStatus;

        tv_storage = binding.tvStorage;
        tv_storage_status = binding.tvStorageStatus;

        tv_button = binding.tvButton;
        tv_button_status = binding.tvButtonStatus;

        tv_check_exit = binding.tvCheckExit;
        tv_check_exit_status = binding.tvCheckExitStatus;

        tv_temperature = binding.tvTemperature;
        tv_humidity = binding.tvHumidity;

        sc_temper_unit = binding.scTemperUnit;

        tv_log = binding.tvLog;

        device = (BleControllerDevice) getIntent().getSerializableExtra("device");
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
        initView();
        sc_temper_unit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceUtils.setPrefBoolean(mContext, "ble_check_last_temper_unit",
                        isChecked);
            }
        });

        boolean isChecked = PreferenceUtils.getPrefBoolean(mContext, "ble_check_last_temper_unit", false);
        sc_temper_unit.setChecked(isChecked);
        pb.setMax(13);
        pb.setProgress(0);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        BleManager.disconnect(device.getMac());
    }


    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        List<String> devices = BleManager.getConnectedDevices();
        if(devices == null || !devices.contains(device.getMac())) {
            if (BluetoothSupportChecker.isBleSupported(mContext)) {
                addLoad(getString(R.string.pd_logger_message));
                //2.连接蓝牙模块
                AppLogger.e(LOG_TAG, "" + device.getMac());
                BleManager.connect(device.getMac());
            }else{
                Toast.makeText(BleThermostatCheckActivity.this,
                        R.string.toast_connect_fail, Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void handleCallBack(Message msg) {
        switch (msg.what) {
            case SECOND_GET_TIME:{
                if (checkClick){
                    if (!clickFlag) {
                        if (sendClickCount < 10) {
                            sendClickCount++;
                            setData = BleThermostatParse.getCheckRead(new byte[]{});
                            sendData(device.getMac(), setData);
                            mHandler.sendEmptyMessageDelayed(SECOND_GET_TIME, 1000);
                        }else {
                            tv_button_status.setText("");
                            tv_button_status.setTextColor(getResources().getColor(R.color.red));
                            tv_button.setTextColor(getResources().getColor(R.color.red));
                            setData = BleThermostatParse.getCheckRead(new byte[]{});
                            sendData(device.getMac(), setData);
                        }
                    }
                }else {
                    setData = BleThermostatParse.getCheckRead(new byte[]{});
                    sendData(device.getMac(), setData);
                }
                break;
            }
            case DEVICE_DISCONNECTED: {
                BluetoothDevice disconnectedDevice = (BluetoothDevice) msg.obj;
                if (device.getMac().equals(disconnectedDevice.getAddress())) {
                    Toast.makeText(BleThermostatCheckActivity.this, getString(R.string.conn_closed),
                            Toast.LENGTH_SHORT).show();
                    finish();
                }

                break;
            }
            case SEND_DATA_DELAY:{
                byte[] content = (byte[]) msg.obj;
                setData = BleThermostatParse.getCheckRead(content);
                sendData(device.getMac(), setData);
                break;
            }
            case DEVICE_SERVICES_DISCOVERED: {
                BluetoothDevice discoveredDevice = (BluetoothDevice) msg.obj;
                if (device.getMac().equals(discoveredDevice.getAddress())) {
                   removeLoad();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void retrieveConnectedDevices() {

    }

    @Override
    public void onMtuChanged(BluetoothDevice device, int mtu, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called," +
                    "and then you can communicate with this device");
            if (CommonBluetoothUuid.uuidFff0.getUuid() == null
                    || CommonBluetoothUuid.uuidFff1.getUuid() == null) {
                return;
            }
            BleManager.enableNotify(device.getAddress(),
                    CommonBluetoothUuid.uuidFff0.getUuid().toString(),
                    CommonBluetoothUuid.uuidFff1.getUuid().toString());
            Message msgChng = new Message();
            msgChng.what = DEVICE_SERVICES_DISCOVERED;
            msgChng.obj = device;
            mHandler.sendMessageDelayed(msgChng, 1000);

        }
    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, int status) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "onServicesDiscovered called," +
                    "and then you can communicate with this device");
            if (CommonBluetoothUuid.uuidFff0.getUuid() == null
                    || CommonBluetoothUuid.uuidFff1.getUuid() == null) {
                return;
            }
            String mac = device.getAddress();
            boolean flag = BleManager.service.requestMtu(mac, 100);
            AppLogger.i(LOG_TAG, "onServicesDiscovered called,"+"and setMtu"+String.valueOf(flag));
        }
    }

    @Override
    public void onCharacteristicChanged(String mac, byte[] data) {
        if (ActivityUtil.isForeground(this)) {
            AppLogger.i(LOG_TAG, "receive data -> " + ByteUtils.toHex(data));
            tv_log.append(DateUtils.getTodayDate("") + " receive: " + ByteUtils.toHex(data) + "\n");
            if (data[1] == (byte) 0x58 && setData[1] == (byte) 0x58){
                if (setData[3] == (byte) 0x01){
                    if (checkCurrentStatus(data)){
                        tv_check_start_status.setText("");
                        tv_check_start_status.setTextColor(getResources().getColor(R.color.green));
                        tv_check_start.setTextColor(getResources().getColor(R.color.green));
                            pb.setProgress(1);
                            boolean isCheck = sc_temper_unit.isChecked();
                            byte tempUnit = 0x01;
                            if (isCheck){
                                //华氏度
                                tempUnit = 0x02;
                            }else {
                                //摄氏度
                                tempUnit = 0x01;
                            }
                            byte[] datas = new byte[]{0x01,0x57,0x01,tempUnit};
                            Message msg = new Message();
                            msg.obj = datas;
                            msg.what = SEND_DATA_DELAY;
                            mHandler.sendMessageDelayed(msg,1000);
                    }else {
                        tv_check_start_status.setText("");
                        tv_check_start_status.setTextColor(getResources().getColor(R.color.red));
                        tv_check_start.setTextColor(getResources().getColor(R.color.red));
                    }
                }else if(setData[3] == (byte) 0x00){
                    if (checkCurrentStatus(data)){
                        tv_check_exit_status.setText("");
                        tv_check_exit_status.setTextColor(getResources().getColor(R.color.green));
                        tv_check_exit.setTextColor(getResources().getColor(R.color.green));
                        pb.setProgress(13);
                    }else {
                        tv_check_exit_status.setText("");
                        tv_check_exit_status.setTextColor(getResources().getColor(R.color.red));
                        tv_check_exit.setTextColor(getResources().getColor(R.color.red));
                    }
                }
            }else if (data[1] == (byte) 0x57 && setData[1] == (byte) 0x57){
                if (setData[2] == (byte) 0x01){
                    if (checkCurrentStatus(data)){
                        tv_write_unit_status.setText("");
                        tv_write_unit_status.setTextColor(getResources().getColor(R.color.green));
                        tv_write_unit.setTextColor(getResources().getColor(R.color.green));
                        pb.setProgress(2);
                    }else {
                        tv_write_unit_status.setText("");
                        tv_write_unit_status.setTextColor(getResources().getColor(R.color.red));
                        tv_write_unit.setTextColor(getResources().getColor(R.color.red));
                    }
                    Message msg = new Message();
                    msg.obj = new byte[]{};
                    msg.what = SEND_DATA_DELAY;
                    mHandler.sendMessageDelayed(msg,1000);
                }else if (setData[2] == (byte) 0x00){

                    if (setData[7] == (byte) 0x00){
                        if (checkCurrentStatus(data)){
                            tv_peripheral_status.setText("");
                            tv_peripheral_status.setTextColor(getResources().getColor(R.color.green));
                            tv_peripheral.setTextColor(getResources().getColor(R.color.green));
                            pb.setProgress(9);
                        }else {
                            tv_peripheral_status.setText("");
                            tv_peripheral_status.setTextColor(getResources().getColor(R.color.red));
                            tv_peripheral.setTextColor(getResources().getColor(R.color.red));
                        }
                        Message msg = new Message();
                        msg.obj = new byte[]{};
                        msg.what = SEND_DATA_DELAY;
                        mHandler.sendMessageDelayed(msg,1000);
                    }else if (setData[8] == (byte) 0x00){
                        if (checkCurrentStatus(data)){
                            tv_relay_1_status.setText("");
                            tv_relay_1_status.setTextColor(getResources().getColor(R.color.green));
                            tv_relay_1.setTextColor(getResources().getColor(R.color.green));
                            pb.setProgress(3);
                        }else {
                            tv_relay_1_status.setText("");
                            tv_relay_1_status.setTextColor(getResources().getColor(R.color.red));
                            tv_relay_1.setTextColor(getResources().getColor(R.color.red));
                        }
                        Message msg = new Message();
                        msg.obj = new byte[]{};
                        msg.what = SEND_DATA_DELAY;
                        mHandler.sendMessageDelayed(msg,1000);
                    }else if (setData[9] == (byte) 0x00){
                        if (checkCurrentStatus(data)){
                            tv_relay_2_status.setText("");
                            tv_relay_2_status.setTextColor(getResources().getColor(R.color.green));
                            tv_relay_2.setTextColor(getResources().getColor(R.color.green));
                            pb.setProgress(4);
                        }else {
                            tv_relay_2_status.setText("");
                            tv_relay_2_status.setTextColor(getResources().getColor(R.color.red));
                            tv_relay_2.setTextColor(getResources().getColor(R.color.red));
                        }
                        Message msg = new Message();
                        msg.obj = new byte[]{};
                        msg.what = SEND_DATA_DELAY;
                        mHandler.sendMessageDelayed(msg,1000);
                    }else if (setData[10] == (byte) 0x00){
                        if (checkCurrentStatus(data)){
                            tv_relay_3_status.setText("");
                            tv_relay_3_status.setTextColor(getResources().getColor(R.color.green));
                            tv_relay_3.setTextColor(getResources().getColor(R.color.green));
                            pb.setProgress(5);
                        }else {
                            tv_relay_3_status.setText("");
                            tv_relay_3_status.setTextColor(getResources().getColor(R.color.red));
                            tv_relay_3.setTextColor(getResources().getColor(R.color.red));
                        }
                        Message msg = new Message();
                        msg.obj = new byte[]{};
                        msg.what = SEND_DATA_DELAY;
                        mHandler.sendMessageDelayed(msg,1000);
                    }else if (setData[11] == (byte) 0x00){
                        if (checkCurrentStatus(data)){
                            tv_led_1_status.setText("");
                            tv_led_1_status.setTextColor(getResources().getColor(R.color.green));
                            tv_led_1.setTextColor(getResources().getColor(R.color.green));
                            pb.setProgress(6);
                        }else {
                            tv_led_1_status.setText("");
                            tv_led_1_status.setTextColor(getResources().getColor(R.color.red));
                            tv_led_1.setTextColor(getResources().getColor(R.color.red));
                        }
                        Message msg = new Message();
                        msg.obj = new byte[]{};
                        msg.what = SEND_DATA_DELAY;
                        mHandler.sendMessageDelayed(msg,1000);
                    }else if (setData[12] == (byte) 0x00){
                        if (checkCurrentStatus(data)){
                            tv_led_2_status.setText("");
                            tv_led_2_status.setTextColor(getResources().getColor(R.color.green));
                            tv_led_2.setTextColor(getResources().getColor(R.color.green));
                            pb.setProgress(7);
                        }else {
                            tv_led_2_status.setText("");
                            tv_led_2_status.setTextColor(getResources().getColor(R.color.red));
                            tv_led_2.setTextColor(getResources().getColor(R.color.red));
                        }
                        Message msg = new Message();
                        msg.obj = new byte[]{};
                        msg.what = SEND_DATA_DELAY;
                        mHandler.sendMessageDelayed(msg,1000);
                    }else if (setData[12] == (byte) 0x01){
                        if (checkCurrentStatus(data)){
                            tv_buzzer_status.setText("");
                            tv_buzzer_status.setTextColor(getResources().getColor(R.color.green));
                            tv_buzzer.setTextColor(getResources().getColor(R.color.green));
                            pb.setProgress(8);
                        }else {
                            tv_buzzer_status.setText("");
                            tv_buzzer_status.setTextColor(getResources().getColor(R.color.red));
                            tv_buzzer.setTextColor(getResources().getColor(R.color.red));
                        }
                        Message msg = new Message();
                        msg.obj = new byte[]{};
                        msg.what = SEND_DATA_DELAY;
                        mHandler.sendMessageDelayed(msg,1000);
                    }
                }else if (setData[2] == (byte) 0xFF){
                    Toast.makeText(mContext,"正在测试按键，请操作按键！",Toast.LENGTH_LONG).show();
                    if (data[6] == (byte) 0x01){
                        tv_storage_status.setText("");
                        tv_storage_status.setTextColor(getResources().getColor(R.color.green));
                        tv_storage.setTextColor(getResources().getColor(R.color.green));
                        pb.setProgress(11);
                    }else {
                        tv_storage_status.setText("");
                        tv_storage_status.setTextColor(getResources().getColor(R.color.red));
                        tv_storage.setTextColor(getResources().getColor(R.color.red));
                    }
                    checkClick = true;
                    sendClickCount = 1;
                    setData = BleThermostatParse.getCheckRead(new byte[]{});
                    sendData(device.getMac(), setData);
                    mHandler.sendEmptyMessageDelayed(SECOND_GET_TIME, 1000);

                }
            }else if (data[1] == (byte) 0x56){

               if (!checkClick){
                   String time = "" + (int)data[3] +(int)data[4] +
                           ":" + (int)data[5] +(int)data[6] +":" +
                           (int)data[7] +(int)data[8];
                   AppLogger.e(LOG_TAG,"time -> "+time);
                   byte[] temp = new byte[2];
                   byte t0 =data[9];
                   byte t10 =data[10];
                   temp[0] = t0;
                   temp[1] = t10;
                   int t = ByteUtils.bytesToInt(temp);
                   float tt = ((float)t)/10.0f;

                   byte[] humidi = new byte[2];
                   byte h0 =data[11];
                   byte h10 =data[12];
                   humidi[0] = h0;
                   humidi[1] = h10;
                   int h = ByteUtils.bytesToInt(humidi);
                   float hh = ((float)h)/10.0f;

                   tv_temperature.setText(""+tt);
                   tv_humidity.setText(""+hh);

                   if (TextUtils.isEmpty(firstTime)){
                       firstTime = time;
                       mHandler.sendEmptyMessageDelayed(SECOND_GET_TIME, 2000);
                   }else {
                       if (time.equals(firstTime)){
                           tv_clock_status.setText("");
                           tv_clock_status.setTextColor(getResources().getColor(R.color.red));
                           tv_clock.setTextColor(getResources().getColor(R.color.red));
                       }else {
                           tv_clock_status.setText("");
                           tv_clock_status.setTextColor(getResources().getColor(R.color.green));
                           tv_clock.setTextColor(getResources().getColor(R.color.green));
                           pb.setProgress(10);
                       }
                       setData = BleThermostatParse.getCheckRead(new byte[]{});
                       sendData(device.getMac(), setData);
                   }
               }else {
                  if (data.length > 14){
                      if (data[14] == 0x01){
                          mHandler.removeMessages(SECOND_GET_TIME);
                          clickFlag = true;
                          tv_button_status.setText("");
                          tv_button_status.setTextColor(getResources().getColor(R.color.green));
                          tv_button.setTextColor(getResources().getColor(R.color.green));
                          pb.setProgress(12);
                          setData = BleThermostatParse.getCheckRead(new byte[]{});
                          sendData(device.getMac(), setData);
                      }
                  }else {
                          tv_button_status.setText("");
                          tv_button_status.setTextColor(getResources().getColor(R.color.red));
                          tv_button.setTextColor(getResources().getColor(R.color.red));
                          setData = BleThermostatParse.getCheckRead(new byte[]{});
                          sendData(device.getMac(), setData);
                  }
               }

            }
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothDevice device, int newState) {
        AppLogger.i(LOG_TAG, "onConnectionStateChange called");
        if (ActivityUtil.isForeground(this)) {
            if (newState == 0) {
                AppLogger.i(LOG_TAG, "Disconnected from GATT server.");
                Message msgAttribute = new Message();
                msgAttribute.what = DEVICE_DISCONNECTED;
                msgAttribute.obj = device;
                mHandler.sendMessageDelayed(msgAttribute, 1000);
            } else if (newState == 1) {
                AppLogger.i(LOG_TAG, "Connecting to GATT server.");
            } else if (newState == 2) {
                AppLogger.i(LOG_TAG, "Connected to GATT server.");
                Message msgConnect = new Message();
                msgConnect.what = DEVICE_CONNECTED;
                msgConnect.obj = device;
                mHandler.sendMessageDelayed(msgConnect, 1000);
            } else if (newState == 3) {
                AppLogger.i(LOG_TAG, "Disconnecting from GATT server.");
            }
        }
    }

    @Override
    public void onLeScanStarted() {

    }

    @Override
    public void onLeScanStoped() {

    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

    }

}
