/*
 * Adds a device by reading it over NFC. On resume a bottom dialog asks the user to touch the tag,
 * and a tag event from EventBus that arrives while that dialog shows starts a background thread.
 * That thread builds a five-byte read command and sends it to the tag through NfcCommands. Replies
 * return as further EventBus string messages: a well-formed one with 0x30 at index 3 yields a
 * device type code and guid and moves on to the BLE DTU scan screen. Error text reopens the
 * dialog, and any other message moves the progress ring forward. getDeviceType separately maps a
 * server lookup of a device type to a network-configuration screen.
 */
package com.torritro.f.ch.coolrobot.nfc;

import android.app.Dialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.ActivityUtil;
import com.torritro.f.ch.configWifi.BleConfigNetDTUScanActivity;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.Emc3080BleConfigNetActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
import com.torritro.f.ch.databinding.ActivityNfcAddDeviceBinding;
import com.torritro.f.ch.main.BleScanAddDeviceActivity;
import com.torritro.f.ch.main.InputGuidActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceTypeResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.BaseScanQRActivity;
import com.torritro.f.ch.view.activity.base.BaseNFCActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import androidx.databinding.DataBindingUtil;
import unnamed.ByteUtils;
import unnamed.DataMessage;
import unnamed.NfcCommands;
import unnamed.StringWrapper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import org.greenrobot.eventbus.EventBus;

public class NfcAddDeviceActivity extends BaseNFCActivity {

    NavigationBar mNav;

    /**
     * Command bytes written on the worker thread in onGetMessage and then read by readFifo on that
     * same thread.
     */
    private byte[] sendData;
    /**
     * Time-only format with milliseconds, prefixed to each received message before it is parsed.
     */
    private SimpleDateFormat dff;

    ImageView iv_nfc_scan;
    QMUIProgressBar circleProgressBar;

    LinearLayout ll_nfc_touch;

    /**
     * Raw data from the last "send" message, forwarded unchanged to the DTU scan screen.
     */
    private String receiveData;

    /**
     * Filled from bytes 6 to 15 of a valid reply.
     */
    private String guid;

    private int deviceTypeCode = 0;

    private StringBuilder sb = new StringBuilder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNfcAddDeviceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_nfc_add_device);
        mNav = binding.navBar;
        iv_nfc_scan = binding.ivNfcScan;
        circleProgressBar = binding.circleProgressBar;
        ll_nfc_touch = binding.llNfcTouch;
        // Must stay paired with the unregister in onDestroy, or the bus keeps delivering events to
        // a destroyed activity.
        EventBus.getDefault().register(this);

        dff = new SimpleDateFormat("HH:mm:ss:SSS");

        mNav.setTitleString(getString(R.string.touch_it));
        initView();
    }

    /**
     * Looks up the network details for a device type code. A reply with code 0 and net type 1
     * opens a WiFi config screen chosen by wifiType, and net type 2 opens BLE scanning. Any other
     * net type, or missing data, shows an unsupported toast. The screen finishes after every
     * code-0 reply.
     */
    private void getDeviceType(int deviceTypeCode, final String machineCode) {
        // paramsMap is shared with other requests, so it is cleared first to keep earlier
        // parameters out of this one.
        paramsMap.clear();
        paramsMap.put("deviceTypeCode", String.valueOf(deviceTypeCode));
        APIAction.getDeviceNetInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                AppLogger.e(TAG, "onError code ->" + (httpResponse !=null ? httpResponse.code() : "null"));
                // Only HTTP 401 triggers a relogin; every other error is only logged and the
                // screen stays open.
                if(httpResponse != null && httpResponse.code() == 401){
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse resp = JsonUtils.fromJson(result, BaseResponse.class);
                // A nonzero code shows the server's message and leaves this screen open.
                if (resp.getCode() != 0) {
                    Toast.makeText(mContext, resp.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceTypeResponse deviceTypeResponse = JsonUtils.fromJson(result, DeviceTypeResponse.class);
                    DeviceTypeResponse.DataBean data = deviceTypeResponse.getData();
                    if(data != null && data.getNetType() == 1){
                        int wifiType = data.getWifiType();
                        Map<String, Object> map = new HashMap<>();
                        map.put("addDevice", true);
                        map.put("machineCode", machineCode);
                        map.put("typeName", data.getTypeName());
                        map.put("newPlatform", true);
                        // Values 1, 2, 3, 5, 6 and 8 each pick a dedicated screen; any other
                        // value, including 4 and 7, falls to the generic WiFi screen.
                        switch (wifiType){
                            case 1:
                                IntentUtil.startActivity(mContext, SmartLinkConfigActivityNew.class, map);
                                break;
                            case 2:
                                IntentUtil.startActivity(mContext, EasyLinkConfigActivity.class, map);
                                break;
                            case 3:
                                IntentUtil.startActivity(mContext, EsptouchConfigActivity.class, map);
                                break;
                            case 8:
                                // Unlike the other cases, this one passes the guid and received
                                // data rather than the machine code; finish() below still runs
                                // afterwards.
                                HashMap map1 = new HashMap();
                                map1.put("addDevice", true);
                                map1.put("guid", guid);
                                map1.put("receiveData", receiveData);
                                IntentUtil.startActivityAndFinish(mContext, BleConfigNetDTUScanActivity.class, map1);
                                break;
                            case 5:
                                IntentUtil.startActivity(mContext, Emc3080BleConfigNetActivity.class, map);
                                break;
                            case 6:
                                IntentUtil.startActivity(mContext, EspBluFiAndTouchConfigActivity.class, map);
                                break;
                            default:
                                IntentUtil.startActivity(mContext, WiFiConfigActivity.class, map);
                                break;
                        }
                    }else if(data != null && data.getNetType() == 2){
                        Map<String, Object> map = new HashMap<>();
                        map.put("addDevice", true);
                        map.put("machineCode", machineCode);
                        map.put("typeName", data.getTypeName());
                        map.put("newPlatform", true);
                        IntentUtil.startActivity(mContext, BleScanAddDeviceActivity.class, map);
                    }else {
                        //不支持
                        Toast.makeText(mContext, R.string.toast_device_type_no_support_scan_add, Toast.LENGTH_SHORT).show();
                    }
                    // Reached for every code-0 reply, including the unsupported branch.
                    finish();
                }
            }
        });

    }

    private void initView() {
        ll_nfc_touch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNfcDialog();
            }
        });
        // Manual entry opens the GUID input screen flagged as a new add from home and closes this
        // one.
        mNav.setRightText(getString(R.string.manual_input));
        mNav.setRightText1ClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InputGuidActivity.class);
                intent.putExtra("from", "new");
                intent.putExtra("fromHome", true);
                startActivity(intent);
                finish();
            }
        });
    }

    private Dialog nfcDialog;

    /**
     * Can be called when no dialog exists or it is already hidden.
     */
    public void disNFCDialog() {
        if (nfcDialog != null && nfcDialog.isShowing()) {
            nfcDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog window does not outlive the activity.
        disNFCDialog();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理NFC标签事件和读取返回的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(StringWrapper str) {
        AppLogger.e(LOG_TAG, "onGetMessage ->" + str.name);
        // Two message kinds arrive: "KEY_TAG_NFC" means a tag was seen, and names containing
        // "send" carry a JSON reply from the tag.
        if (str.name != null && str.name.equals("KEY_TAG_NFC")) {
            /**
             * 仅在界面位于前台时处理识别到的NFC标签
             */
            if (mActivity != null && ActivityUtil.isForeground(mActivity)) {
                // Without a tag there is nothing to send the command to.
                if (mTag == null) {
                    AppLogger.e(LOG_TAG, "mTag is null");
                    return;
                }
                AppLogger.e(LOG_TAG, "识别到NFC设备 ->" + mTag.getId());
                // A read starts only while the prompt dialog is showing. Dismissing it first means
                // another tag event cannot start a second read until the dialog is shown again.
                if (nfcDialog != null && nfcDialog.isShowing()) {
                    disNFCDialog();

                    iv_nfc_scan.setVisibility(View.GONE);
                    circleProgressBar.setVisibility(View.VISIBLE);
                    sb.setLength(0);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            //组装读取指令，末字节为校验和
                            sendData = new byte[5];
                            sendData[2] = (byte) (0x05);
                            sendData[0] = ByteUtils.toByte(0x55);
                            sendData[1] = ByteUtils.toByte(0x5A);
                            sendData[3] = (byte) (0x30);

                            // The loop also adds the still-zero last byte, so the checksum is the
                            // low byte of the first four. 0x55+0x5A+0x05+0x30 = 85+90+5+48 = 228,
                            // stored as 0xE4.
                            char sum = 0;
                            for (int i = 0; i < sendData.length; i++) {
                                int da = sendData[i];
                                sum += da;
                            }
                            sendData[sendData.length - 1] = (byte) sum;
                            // Runs on this worker thread, keeping the tag I/O off the main thread.
                            readFifo();

                            return;
                        }
                    }).start();
                }
            }
        } else if (str.name != null && str.name.contains("send") && ActivityUtil.isForeground(mActivity)) {
            // The message name itself is the JSON payload.
            DataMessage dataMessage = JsonUtils.fromJson(str.name, DataMessage.class);
            disNFCDialog();
            receiveData = dataMessage.getData();
            AppLogger.e(LOG_TAG, "receiveData -》" + receiveData);
            String date = dff.format(new Date());
            String dateString = date + " " + receiveData;
            if (dateString.contains("==>")) {
                // Keeps the text between the first "==>" and any later one, minus its first two
                // characters; for example, a tail of ": 555A…" becomes "555A…".
                dateString = dateString.split("==>")[1].substring(2);
                // 判断数据长度是否足够
                if (dateString.startsWith("555A") && dateString.length() > 16) {
                    // Set to 100 as soon as the header is valid, even if the check at index 3 then
                    // fails.
                    circleProgressBar.setProgress(100, false);
                    byte[] recivedData = ByteUtils.hexToBytes(dateString);
                    byte recBt = recivedData[3];
                    //byte中查找标识
                    if (recBt == 0X30) {
                        // Bytes 4 and 5 form the type code. The guid is the ten bytes from index 6
                        // up to but not including 16, each formatted with "%02d".
                        deviceTypeCode = ByteUtils.bytesToInt(new byte[]{recivedData[4], recivedData[5]});
                        guid = ByteUtils.formatBytes(Arrays.copyOfRange(recivedData, 6, 16), "%02d");
                        AppLogger.e("onReceive", "guid -》" + guid);
                        Map<String, Object> map = new HashMap<>();
                        map.put("addDevice", true);
                        map.put("guid", guid);
                        map.put("receiveData", receiveData);
                        IntentUtil.startActivityAndFinish(mContext, BleConfigNetDTUScanActivity.class, map);
                        return;
                    }
                }

            } else if (dateString.contains("错误") || dateString.contains("失败") || dateString.contains("重试")) {
                // The dialog is not reopened on a finishing activity, but the toast still shows.
                if(!isFinishing()) {
                    circleProgressBar.setProgress(0, false);
                    showNfcDialog();
                }
                ToastUtils.show(mContext, getString(R.string.读取失败请重试));
            } else {
                // Adds 7 per message below 90, then clamps. Starting from 0 the ring goes 7, 14, …
                // 84, 91, then 90 and stays there until a valid reply sets 100.
                int i = circleProgressBar.getProgress();
                if (i < 100) {
                    if (i < 90) {
                        i = i + 7;
                    } else {
                        i = 90;
                    }
                } else {
                    i = 100;
                }
                circleProgressBar.setProgress(i, false);
            }
        }
    }

    /**
     * 通过NFC发送读取指令
     */

    public void readFifo() {
        // Packs the command as hex with the fixed type, length and address values and hands it to
        // NfcCommands together with the current tag.
        Bundle b3 = new Bundle();
        b3.putInt("type", 0x06);
        b3.putString("sendData", ByteUtils.bytesToHex(sendData));
        b3.putString("length", "4");
        b3.putString("address", "0000");
        NfcCommands.handleTagCommand(mTag, b3);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
        String action = intent.getAction();
        AppLogger.e(TAG, "onNewIntent:" + action);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen or from NFC settings shows the
        // prompt again.
        showNfcDialog();
    }

    /**
     * nfc扫描界面 开启监听
     */
    public void showNfcDialog() {
        // Resets the scan image and ring first, even when NFC turns out to be missing or off.
        iv_nfc_scan.setVisibility(View.VISIBLE);
        circleProgressBar.setVisibility(View.GONE);
        NfcAdapter mNfcAdapter = NfcAdapter.getDefaultAdapter(mContext);
        if (mNfcAdapter != null) {
            if (mNfcAdapter.isEnabled()) {
                // Any earlier dialog is closed so repeated calls do not stack dialogs.
                disNFCDialog();
                nfcDialog = new Dialog(this, R.style.BottomDialog);
                View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_nfc_scan_tip, null);
                nfcDialog.setContentView(inflate);

                // Stretched to the full screen width and anchored to the bottom.
                ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                inflate.setLayoutParams(layoutParams);
                nfcDialog.getWindow().setGravity(Gravity.BOTTOM);
                nfcDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                nfcDialog.show();

            } else {
                // With NFC switched off, no dialog is shown and control passes to
                // BaseScanQRActivity.toNFCConfirm.
                BaseScanQRActivity.toNFCConfirm(mActivity);
            }
        } else {
            // A device with no NFC adapter only gets a long toast.
            Toast.makeText(mContext, R.string.nfc_notsupport, Toast.LENGTH_LONG).show();
        }
    }

}
