/*
 * Reads a device's parameters over NFC and hands them to a follow-up screen. onResume shows a
 * bottom sheet asking the user to touch the tag. When an EventBus StringWrapper named KEY_TAG_NFC
 * arrives while that sheet is visible, a worker thread builds a five-byte query frame and passes
 * it to NfcCommands with the tag stored by onNewIntent. Later "send" messages move the progress
 * ring forward, reopen the sheet on error wording, or are parsed as a reply frame into a
 * code-to-value map. That map and the device type code drive a server lookup whose result opens a
 * settings, template or fault-diagnosis screen, chosen by the "type" extra.
 */
package com.torritro.f.ch.coolrobot.nfc;

import android.app.Dialog;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityNfcAddDeviceBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceTypeParamListResponse;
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
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.ThreadMode;

import androidx.databinding.DataBindingUtil;
import unnamed.ByteUtils;
import unnamed.DataMessage;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import org.greenrobot.eventbus.EventBus;
import unnamed.NfcCommands;
import unnamed.StringWrapper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

/**
 * nfc工具箱
 */
public class NfcToolsActivity extends BaseNFCActivity {
    NavigationBar mNav;
    ImageView iv_nfc_scan;
    QMUIProgressBar circleProgressBar;
    LinearLayout ll_nfc_touch;
    TextView tv_tip;
    /**
     * Device type code taken from bytes 4 and 5 of the last accepted reply; getNfcParamList sends
     * it to the server and passes it on to the next screen.
     */
    private int deviceTypeCode = 0;
    /**
     * Set in onResume and cleared in onPause; EventBus messages that arrive while the screen is
     * not in front are ignored.
     */
    private boolean isForeground = false;
    /**
     * Mode from the launching intent's "type" extra; it is compared with "alarmFault", "set" and
     * "template" to decide which parameters to keep and which screen to open.
     */
    private String type;
    /**
     * Formats the current time, e.g. 14:03:07:125, which is put in front of each received message
     * before it is inspected.
     */
    private SimpleDateFormat dff;
    /**
     * Emptied at the start of each tag read.
     */
    StringBuilder sb = new StringBuilder();

    /**
     * Query frame filled by the worker thread and hex-encoded by readFifo, so it must be complete
     * before readFifo runs.
     */
    private byte[] sendData;
    //nfc弹窗
    private Dialog nfcDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNfcAddDeviceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_nfc_add_device);
        mNav = binding.navBar;
        iv_nfc_scan = binding.ivNfcScan;
        circleProgressBar = binding.circleProgressBar;
        ll_nfc_touch = binding.llNfcTouch;
        tv_tip = binding.tvTip;
        // Paired with the unregister in onDestroy; onGetMessage only receives events between the
        // two calls.
        EventBus.getDefault().register(this);
        type = getIntent().getStringExtra("type");
        dff = new SimpleDateFormat("HH:mm:ss:SSS");

        mNav.setTitleString(getString(R.string.touch_it));
        tv_tip.setVisibility(View.GONE);
        // Tapping the touch area reopens the prompt, for example after a failed read.
        ll_nfc_touch.setOnClickListener(view -> {
            showNfcDialog();
        });
        // The ring always shows the fixed "reading" label instead of a percentage, whatever its
        // current value.
        circleProgressBar.setQMUIProgressBarTextGenerator(new QMUIProgressBar.QMUIProgressBarTextGenerator() {
            @Override
            public String generateText(QMUIProgressBar progressBar, int value, int maxValue) {
                return getString(R.string.reading);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the prompt dialog from outliving the activity window.
        disNFCDialog();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dismisses only when a dialog exists and is on screen, so it can be called repeatedly or
     * before any dialog was created.
     */
    public void disNFCDialog() {
        if (nfcDialog != null && nfcDialog.isShowing()) {
            nfcDialog.dismiss();
        }
    }

    /**
     * Runs on the main thread, so the view updates below happen there even though the tag command
     * is started on a worker thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(StringWrapper message) {
        AppLogger.e(LOG_TAG, "onGetMessage ->" + message.name);
        if (message.name.equals("KEY_TAG_NFC")) { // 识别到NFC设备
            if (isForeground) {
                AppLogger.e(LOG_TAG, "识别到NFC设备 ->" + mTag.getId());
                // A read starts only while the prompt is showing; a tag detected at any other
                // time, such as during a read already under way, is ignored.
                if (nfcDialog != null && nfcDialog.isShowing()) {
                    disNFCDialog();
                    iv_nfc_scan.setVisibility(View.GONE);
                    circleProgressBar.setVisibility(View.VISIBLE);
                    sb.setLength(0);
                    new Thread(new Runnable() {//子线程建立连接进行读取操作
                        @Override
                        public void run() {
                            // Frame layout: bytes 0-1 are 0x55 0x5A, byte 2 is 0x05, byte 3 is the
                            // command 0x30 that the reply check below expects back, and byte 4
                            // holds the checksum.
                            sendData = new byte[5];
                            sendData[2] = 0x05;
                            sendData[0] = ByteUtils.toByte(0x55);
                            sendData[1] = ByteUtils.toByte(0x5A);
                            sendData[3] = 0x30;
                            // The sum covers every byte, including byte 4, which is still 0, and
                            // the low eight bits are stored: 0x55+0x5A+0x05+0x30 = 0xE4.
                            char checksum = 0;
                            for (int i = 0; i < sendData.length; i++) {
                                checksum += sendData[i];
                            }
                            sendData[sendData.length - 1] = (byte) checksum;
                            readFifo();
                        }
                    }).start();
                }
            }
        } else if (message.name.contains("send")) {
            if (isForeground) {
                DataMessage dataMessage = JsonUtils.fromJson(message.name, DataMessage.class);

                disNFCDialog();
                String receiveData = dataMessage.getData();
                AppLogger.e(LOG_TAG, "receiveData -》" + receiveData);
                // The timestamp prefix does not affect the substring checks below, which search
                // the whole string.
                String st = dff.format(new Date()) + " " + receiveData;
                if (st.contains("==>")) {
                    // Takes the text after the first "==>" and drops its first two characters,
                    // which leaves the hex of the reply frame.
                    String receiveStr = st.split("==>")[1].substring(2);
                    //判断报文的可行性：以555A开头且长度大于16
                    if (receiveStr.startsWith("555A") && receiveStr.length() > 16) {
                        // The reply passed the header check, so the ring is filled.
                        circleProgressBar.setProgress(100, false);
                        byte[] readData3 = ByteUtils.hexToBytes(receiveStr);
                        // A reply shorter than 18 bytes, or one that does not echo 0x30 at byte 3,
                        // is dropped without any feedback.
                        if (readData3.length >= 18 && readData3[3] == 0x30) {//查询设备类型
                            byte[] temp = new byte[2];
                            temp[0] = readData3[4];
                            temp[1] = readData3[5];
                            // Bytes 4 and 5 form the unsigned device type code.
                            deviceTypeCode = ByteUtils.bytesToUnsignedShort(temp);
                            AppLogger.e("onReceive", "typeCode -》" + deviceTypeCode);

                            // GUID（10个字节）
                            byte[] guid = Arrays.copyOfRange(readData3, 6, 16);
                            AppLogger.e("onReceive", "guid -》" + ByteUtils.bytesToGuid(guid));

                            //获取报文的全部参数（第17位到倒数第2位）
                            byte[] read = Arrays.copyOfRange(readData3, 17, readData3.length - 1);

                            // Keyed and sorted by parameter code; if a code appears twice, the
                            // later value replaces the earlier one.
                            TreeMap<Integer, String> paramValueMap = new TreeMap<>();
                            int m = 0;
                            // Each entry is a 2-byte code, a 1-byte length and that many value
                            // bytes, and the loop needs all three header bytes before it reads an
                            // entry.
                            while (m + 2 < read.length) {
                                byte[] add = new byte[2];
                                add[0] = read[m];
                                add[1] = read[m + 1];
                                //将参数代码转换成int
                                int addInt = ByteUtils.bytesToUnsignedShort(add);

                                byte valueLength = read[m + 2];//获取参数长度
                                // A length byte of 0x80 or more reads as negative, and a length
                                // running past the buffer means the entry is truncated; either one
                                // ends parsing, and the entries read so far are kept.
                                if (valueLength < 0 || m + 3 + valueLength > read.length) {
                                    break;
                                }

                                Integer value = 0;
                                // 每次取参数长度个字节出来
                                byte[] bytes = Arrays.copyOfRange(read, m + 3, m + 3 + valueLength);

                                if (valueLength == 2) {//如果参数长度是2的话，直接转就是真实结果
                                    value = ByteUtils.bytesToInt(bytes);
                                } else {//参数长度不为2的话按参数长度转换
                                    value = ByteUtils.bytesToIntWithLength(bytes, valueLength);
                                }
                                // In alarmFault mode only codes 0x0300 to 0x03FF are kept, each
                                // converted by its length; every other mode keeps all codes.
                                if (type.equals("alarmFault")) {//获取故障字参数
                                    value = ByteUtils.bytesToIntWithLength(bytes, valueLength);
                                    if (addInt >= 0x0300 && addInt <= 0x03FF) {
                                        paramValueMap.put(addInt, String.valueOf(value));
                                    }
                                } else {
                                    paramValueMap.put(addInt, String.valueOf(value));
                                }
                                // Skips the header and the value: for code 0x0301 with length 2, m
                                // moves from 0 to 5.
                                m = m + valueLength + 3;
                            }

                            // The map can be empty when no complete entry was found, and the
                            // server lookup still runs.
                            getNfcParamList(paramValueMap, type);
                        }
                    }
                } else {
                    if (st.contains("错误") || st.contains("失败") || st.contains("重试")) {//出现异常提示提示
                        if (!isFinishing()) {
                            // Resets the ring and reopens the prompt so the user can touch the tag
                            // again; the toast is shown even when the activity is finishing.
                            circleProgressBar.setTag("");
                            circleProgressBar.setProgress(0, false);
                            showNfcDialog();
                        }
                        ToastUtils.show(mContext, getString(R.string.读取失败请重试));
                    } else {
                        // An intermediate message adds 7 while the ring is below 90 and otherwise
                        // holds it at 90, so only an accepted reply reaches 100. For example 84
                        // becomes 91, the next message sets it to 90, and a ring already at 100
                        // stays there.
                        int progress = circleProgressBar.getProgress();
                        int i = 100;
                        if (progress < 100) {
                            if (progress < 90) {
                                i = progress + 7;
                            } else {
                                i = 90;
                            }
                        }
                        circleProgressBar.setProgress(i, false);
                    }
                }
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.e(LOG_TAG, "onNewIntent");
        // The tag from the new intent replaces the one in the inherited mTag, which the
        // KEY_TAG_NFC handler logs and readFifo passes to NfcCommands.
        mTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        AppLogger.e(LOG_TAG, "mTag = " + mTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
        AppLogger.e(LOG_TAG, "onPause");

    }

    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
        AppLogger.e(LOG_TAG, "onResume");
        // Each return to the foreground shows a new prompt, which also switches the view from the
        // progress ring back to the scan image.
        showNfcDialog();
    }

    /**
     * 通过NFC发送读取指令
     */
    public void readFifo() {
        // Called on the worker thread started in onGetMessage. The bundle gives NfcCommands
        // command kind 6, the hex frame, read length 4 and buffer address 0000, and nothing is
        // returned or checked here.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 6);
        bundle.putString("sendData", ByteUtils.bytesToHex(sendData));
        bundle.putString("length", 4 + "");//读取长度
        bundle.putString("address", "0000");//buff的地址
        NfcCommands.handleTagCommand(mTag, bundle);
    }

    public void showNfcDialog() {
        // The views are reset first, so the ring is hidden even when NFC is off or unsupported.
        iv_nfc_scan.setVisibility(View.VISIBLE);
        circleProgressBar.setVisibility(View.GONE);
        // 判断NFC状态
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(mContext);
        if (nfcAdapter != null) {
            if (nfcAdapter.isEnabled()) {
                // Any earlier prompt is dismissed before the field is replaced, so no dialog is
                // left on screen without a reference.
                disNFCDialog();
                nfcDialog = new Dialog(this, R.style.BottomDialog);
                View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_nfc_scan_tip, null);
                nfcDialog.setContentView(contentView);
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                // Stretches the sheet to the full screen width; the next lines anchor it to the
                // bottom.
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                contentView.setLayoutParams(layoutParams);
                nfcDialog.getWindow().setGravity(Gravity.BOTTOM);
                nfcDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

                nfcDialog.show();
            } else {
                // NFC exists but is switched off, so the confirmation flow is opened instead of
                // the prompt.
                BaseScanQRActivity.toNFCConfirm(mActivity);
            }
        } else {
            Toast.makeText(mContext, R.string.nfc_notsupport, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 获取NFC参数
     */
    public void getNfcParamList(TreeMap<Integer, String> paramValueMap, String type) {
        // paramsMap is inherited request state and is cleared so that only the type code is sent.
        paramsMap.clear();
        paramsMap.put("typeCode", String.valueOf(deviceTypeCode));
        APIAction.getParamListByTypeCode(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(LOG_TAG, "onRequestBefore called!");
                if (!isFinishing())
                    addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(LOG_TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(LOG_TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResp = JsonUtils.fromJson(result, BaseResponse.class);
                // A nonzero code means the server rejected the request: its message is shown and
                // no screen opens.
                if (baseResp.getCode() != 0) {
                    Toast.makeText(mContext, baseResp.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceTypeParamListResponse paramListResponse = JsonUtils.fromJson(result, DeviceTypeParamListResponse.class);
                    List<DeviceTypeParamListResponse.DataDTO> paramList = paramListResponse.getData();
                    if (paramList != null && paramList.size() > 0) {
                        // Puts the scan view back before handing over, so returning to this screen
                        // does not show a stale ring.
                        iv_nfc_scan.setVisibility(View.VISIBLE);
                        circleProgressBar.setVisibility(View.GONE);//隐藏进度条
                        Map<String, Object> map = new HashMap<>();
                        map.put("deviceTypeCode", deviceTypeCode);
                        map.put("paramValueMap", paramValueMap);
                        // "set" and "template" pass only the parameters NfcParamParse reports as
                        // settable from the read values; any other type, including alarmFault,
                        // passes the full list to fault diagnosis.
                        if (type.equals("set")) {
                            List<DeviceTypeParamListResponse.DataDTO> paramListSet = NfcParamParse.getParamListCanSetByMap(paramList, paramValueMap);
                            map.put("paramList", paramListSet);
                            IntentUtil.startActivity(mContext, NfcParamSettingActivity.class, map);
                        } else if (type.equals("template")) {//参数模板
                            List<DeviceTypeParamListResponse.DataDTO> paramListSet = NfcParamParse.getParamListCanSetByMap(paramList, paramValueMap);
                            map.put("paramList", paramListSet);
                            IntentUtil.startActivity(mContext, NfcTemplateListActivity.class, map);
                        } else {
                            map.put("paramList", NfcParamParse.getParamListAllByMap(paramList, paramValueMap));
                            IntentUtil.startActivity(mContext, NfcFaultDiagnosisActivity.class, map);
                        }
                    } else {
                        Toast.makeText(mContext, "未获取到参数！", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(LOG_TAG, "onError called!");
                removeLoad();
                // A 401 response starts relogin; any other error only removes the loading
                // indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }
}
