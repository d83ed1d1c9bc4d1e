/*
 * Lets the user edit a data logger's start settings, then writes them to an NFC tag. onCreate
 * fills the views from an optional NfcFmshBean extra, and the pickers opened in onClick change
 * those views. The Save button checks the alarm limits and shows a "hold the tag" dialog. While
 * that dialog is showing, a tag found in reader mode has the views' values parsed and passed to
 * NfcTagManager.startLogging. Its result callback posts a Message to mHandler, which reports
 * success, then closes the screen, or shows the error text. The views are the shared state: the
 * values are read back from their text at tag time, not from separate fields.
 */
package com.torritro.f.ch.nfc.fmsh;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.ConfigIntervalUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigStartDelayUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigTimeZoneUtil;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivityNfcFmshConfigBinding;
import com.torritro.f.ch.nfc.model.NfcFmshBean;
import com.torritro.f.ch.util.NFCUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.NfcTagManager;
import unnamed.NfcResultCallback;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class NfcFMSHConfigActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tag used for every AppLogger call in this class, taken from the runtime class name.
     */
    protected final String LOG_TAG = getClass().getSimpleName();

    // 标签
    public Tag mTag;
    private NavigationBar nav_bar;
    private TextView tv_logger_config_interval, tv_logger_config_startDelay, tv_logger_config_unit, tv_logger_config_timezone;
    private final ArrayList<String> hourList = new ArrayList<>();
    private final ArrayList<String> minuteList = new ArrayList<>();
    private final ArrayList<String> secondList = new ArrayList<>();
    private TextView tv_temp_h1, tv_temp_l1;
    private Button btn_save;
    //单位温度
    private List<CharSequence> unitList = new ArrayList<>();
    //告警范围温度
    private final List<String> limitTempData = new ArrayList<>();
    //告警方式
    private TextView tv_logger_config_alarmType;
    private LinearLayout ll_logger_config_temp_h1, ll_logger_config_temp_l1;
    //告警方式
    private List<CharSequence> alarmTypeList = new ArrayList<>();
    // 告警 -> 高温
    private int upperLimit;
    // 告警 -> 低温
    private int lowerLimit;
    // 温度单位
    private int temperUnit;
    private QMUIDialog mQmuiDialog;
    // NFC
    private NfcAdapter mDefaultAdapter;
    /**
     * Sentinel limits written to the tag when "no alarm" is chosen; onCreate treats an upper limit
     * of 125 or more as meaning no alarm.
     */
    public static final int LIMIT_MIN = -125;
    public static final int LIMIT_MAX = 125;
    private int startDelay;
    private int loggingInterval;
    /**
     * Sample count passed unchanged to startLogging on every write.
     */
    public static final int LOGGER_COUNT_MAX = 9728;
    /**
     * Null when the activity starts without the "configParam" extra; the views then keep their
     * layout defaults and isTI3X is false.
     */
    private NfcFmshBean configParam;
    /**
     * Tag ID as colon-separated hex, set only in onTagDiscovered.
     */
    public String mStrId;
    /**
     * Created on the main thread during construction, so it is bound to the main looper and the
     * toasts and dialogs below run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // what = 200 comes from sendMessage (a completed write); what = -1 comes from
                // onFailed.
                case 200:
                    boolean status = false;
                    // Used only if the Bundle is missing; status then stays false and the toast
                    // shows an array of nulls.
                    String[] data = new String[10];
                    Bundle bundle = (Bundle) msg.obj;
                    if (bundle != null) {
                        status = bundle.getBoolean("status");
                        data = bundle.getStringArray("data");
                    }
                    if (status) {
                        Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                        QMUITipDialog success = new QMUITipDialog.Builder(mContext)
                                .setIconType(4)
                                .setTipWord(getString(R.string.toast_set_success))
                                .create();
                        success.show();
                        // Keeps the success tip up for 1500 ms before closing the tip and the
                        // activity.
                        btn_save.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                success.dismiss();
                                finish();
                            }
                        }, 1500);
                    } else {
                        // A first element of "0" in a failed result is shown as the "too many
                        // times" message; any other data is shown as raw text.
                        if (data != null && "0".equals(data[0])) {
                            Toast.makeText(mContext, R.string.too_many_times, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, Arrays.toString(data), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case -1:
                    String errorMsg = (String) msg.obj;
                    if (!TextUtils.isEmpty(errorMsg)) {
                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
    private NfcResultCallback mOnResultCallback = new NfcResultCallback() {
        @Override
        public void onResult(boolean status, String... data) {
            // Forwards to sendMessage, which delays the report by 1000 ms.
            sendMessage(status, data);
        }

        @Override
        public void onFailed(String errorMsg) {
            AppLogger.e(LOG_TAG, "onFailed -> " + errorMsg);
            Message msg = new Message();
            msg.what = -1;
            msg.obj = errorMsg;
            mHandler.sendMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNfcFmshConfigBinding activityNfcFmshConfigBinding = DataBindingUtil.setContentView(this, R.layout.activity_nfc_fmsh_config);
        initView();
        Intent intent = getIntent();
        // Without the extra, only initView's defaults apply.
        if (intent.getExtras() != null && intent.getExtras().containsKey("configParam")) {
            AppLogger.e("onCreate: ", "-----------");
            configParam = (NfcFmshBean) intent.getSerializableExtra("configParam");
            //Interval
            String strInterval = ConfigIntervalUtil.getStrIntervalNFC(mContext, configParam.getInterval());
            tv_logger_config_interval.setText(strInterval);
            //StartDelay
            String strStartDelay = ConfigStartDelayUtil.getStrStartDelayNFC(mContext, configParam.getDelay());
            tv_logger_config_startDelay.setText(strStartDelay);
            //温度单位
            tv_logger_config_unit.setText(configParam.getTempUnit());

            // upperLimit below 125 means an alarm range was stored. Because onTagDiscovered writes
            // LIMIT_MAX for "no alarm", a stored 125 maps back to "no alarm" here.
            float upperLimit = configParam.getUpperLimit();
            if (upperLimit < 125) {
                //告警方式
                tv_logger_config_alarmType.setText(R.string.logger_single_alarm);
                ll_logger_config_temp_h1.setVisibility(View.VISIBLE);
                ll_logger_config_temp_l1.setVisibility(View.VISIBLE);
                //最高温度H1
                tv_temp_h1.setText(((int) upperLimit) + " " + configParam.getTempUnit());
                //最低温度L1
                tv_temp_l1.setText(((int) configParam.getLowerLimit()) + " " + configParam.getTempUnit());
            } else {
                ll_logger_config_temp_h1.setVisibility(View.GONE);
                ll_logger_config_temp_l1.setVisibility(View.GONE);
                //告警方式
                tv_logger_config_alarmType.setText(R.string.logger_no_alarm);
            }

        }
    }

    private void initView() {
        nav_bar = findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.start));
        tv_logger_config_interval = findViewById(R.id.tv_logger_config_interval);
        tv_logger_config_startDelay = findViewById(R.id.tv_logger_config_startDelay);
        tv_logger_config_unit = findViewById(R.id.tv_logger_config_unit);
        tv_logger_config_timezone = findViewById(R.id.tv_logger_config_timezone);
        try {
            // A "GMT" prefix is rewritten as "UTC", e.g. "GMT+08:00" becomes "UTC+08:00". An empty
            // result or any exception falls back to "UTC+00:00". This value is only displayed and
            // is not passed to startLogging.
            String currentTimeZoneGMT = ConfigTimeZoneUtil.getCurrentTimeZoneGMT();
            String currentLoggerTimeZoneStr = "UTC+00:00";
            if (!TextUtils.isEmpty(currentTimeZoneGMT)) {
                currentLoggerTimeZoneStr = currentTimeZoneGMT.replace("GMT", "UTC");
            }
            tv_logger_config_timezone.setText(currentLoggerTimeZoneStr);
        } catch (Exception e) {
            tv_logger_config_timezone.setText("UTC+00:00");
        }
        // This watcher uses tv_temp_h1 and tv_temp_l1, which are assigned further down. It is safe
        // only because the unit text first changes in onCreate, after initView returns.
        tv_logger_config_unit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                String L1Text = tv_temp_l1.getText().toString();
                // Swaps only the unit symbol and keeps the number: "25 ℃" becomes "25 ℉" when ℉ is
                // picked. Text that already holds the new unit is left as it is.
                if (!L1Text.contains(text)) {
                    if (L1Text.contains("\u2103")) {
                        L1Text = L1Text.replace("\u2103", text);
                    } else {
                        L1Text = L1Text.replace("\u2109", text);
                    }
                }
                tv_temp_l1.setText(L1Text);
                String H1Text = tv_temp_h1.getText().toString();
                if (!H1Text.contains(text)) {
                    if (H1Text.contains("\u2103")) {
                        H1Text = H1Text.replace("\u2103", text);
                    } else {
                        H1Text = H1Text.replace("\u2109", text);
                    }
                }
                tv_temp_h1.setText(H1Text);

                // Rebuilds the H1/L1 picker choices for the new unit: -30 to 50 ℃ gives 81
                // entries, and -22 to 122 ℉ gives 145 entries (the same range after conversion).
                if (text.equals("\u2103")) {
                    limitTempData.clear();
                    for (int i = -30; i <= 50; i++) {
                        limitTempData.add(i + " " + "\u2103");
                    }
                } else {
                    limitTempData.clear();
                    for (int i = -22; i <= 122; i++) {
                        limitTempData.add(i + " " + "\u2109");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_logger_config_interval.setOnClickListener(this);
        tv_logger_config_startDelay.setOnClickListener(this);
        tv_logger_config_unit.setOnClickListener(this);
        tv_temp_h1 = findViewById(R.id.tv_temp_h1);
        tv_temp_l1 = findViewById(R.id.tv_temp_l1);
        btn_save = findViewById(R.id.btn_save);
        ll_logger_config_temp_h1 = findViewById(R.id.ll_logger_config_temp_h1);
        ll_logger_config_temp_l1 = findViewById(R.id.ll_logger_config_temp_l1);
        tv_logger_config_alarmType = findViewById(R.id.tv_logger_config_alarmType);
        // Hides the H1/L1 rows whenever the alarm type text equals the "no alarm" string, and
        // shows them for any other text.
        tv_logger_config_alarmType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tv_logger_config_alarmType.getText().toString().equals(getString(R.string.logger_no_alarm))) {
                    ll_logger_config_temp_h1.setVisibility(View.GONE);
                    ll_logger_config_temp_l1.setVisibility(View.GONE);
                } else {
                    ll_logger_config_temp_h1.setVisibility(View.VISIBLE);
                    ll_logger_config_temp_l1.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_temp_h1.setOnClickListener(this);
        tv_temp_l1.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        tv_logger_config_alarmType.setOnClickListener(this);

        // Null on devices without NFC; every reader-mode call below checks for null first.
        mDefaultAdapter = NfcAdapter.getDefaultAdapter(this);

        CharSequence[] temperature_CharSequence = getResources().getTextArray(R.array.logger_config_temperature_unit);
        unitList = Arrays.asList(temperature_CharSequence);
        CharSequence[] alarm_type_CharSequence = getResources().getTextArray(R.array.logger_config_alarm_type);
        List<CharSequence> tempData = Arrays.asList(alarm_type_CharSequence);
        // Only the first two entries of the alarm type array are offered in the picker.
        alarmTypeList = tempData.subList(0, 2);
        //选择器实现时、分、秒功能
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                this.hourList.add("0" + i);
            } else {
                this.hourList.add("" + i);
            }
        }
        // Zero-padded minute labels "00" to "59".
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                this.minuteList.add("0" + i);
            } else {
                this.minuteList.add("" + i);
            }
        }
        // Second labels in steps of ten: "00", "10", "20", "30", "40", "50".
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                this.secondList.add("0" + i);
            } else {
                this.secondList.add((i * 10) + "");
            }
        }

        // Default limit choices are Celsius, -30 to 50. The unit watcher replaces them when the
        // unit changes.
        for (int i = -30; i <= 50; i++) {
            limitTempData.add(i + " " + "\u2103");
        }
    }

    /**
     * Called from the NFC result callback. The status and data travel to mHandler in a Bundle
     * under "status" and "data", and the message is handled 1000 ms later as what = 200.
     */
    private void sendMessage(boolean status, String[] data) {
        AppLogger.e(LOG_TAG, Arrays.toString(data));
        Bundle bundle = new Bundle();
        bundle.putBoolean("status", status);
        bundle.putStringArray("data", data);
        Message msg = new Message();
        msg.what = 200;
        msg.obj = bundle;
        mHandler.sendMessageDelayed(msg, 1000);
    }

    @TargetApi(19)
    public void enableReaderMode() {
        Bundle bundle = new Bundle();
        // "presence" is the key Android reads for the reader-mode presence-check delay, given here
        // as 1000 ms.
        bundle.putInt("presence", 1000);
        if (mDefaultAdapter != null) {
            // Each call registers a new MyReaderCallback; onPause undoes it with
            // disableReaderMode.
            mDefaultAdapter.enableReaderMode(this, new MyReaderCallback(), 9, bundle);
        }
    }

    @TargetApi(19)
    public void startReaderModeA() {
        if (mDefaultAdapter != null) {
            // A variant limited to NFC-A tags with no extra options.
            mDefaultAdapter.enableReaderMode(this, new MyReaderCallback(), NfcAdapter.FLAG_READER_NFC_A, null);
        }
    }

    /**
     * Handles tags found while reader mode is on; onResume enables it through enableReaderMode.
     */
    public class MyReaderCallback implements NfcAdapter.ReaderCallback {
        private MyReaderCallback() {
        }

        @Override
        public void onTagDiscovered(Tag tag) {
            // Tags are ignored unless the hint dialog opened by Save is showing, so tapping a tag
            // before Save does nothing.
            if (mQmuiDialog != null && mQmuiDialog.isShowing()) {
                mTag = tag;
                mStrId = NFCUtils.bytesToHexString(tag.getId(), ':');
                AppLogger.e(LOG_TAG, "mStrId -> " + mStrId);
                NfcTagManager.getInstance().setTag(tag);
                // Dismisses the dialog but keeps the reference. isShowing then returns false, so
                // further taps are ignored until Save opens a new dialog.
                disNFCDialog();

                String alarmType = tv_logger_config_alarmType.getText().toString();
                String tempLimit = tv_logger_config_unit.getText().toString();

                // For an alarm, the limits are read again from the views rather than taken from
                // the fields set by Save: spaces and the unit symbol are stripped, so "-5 ℃"
                // becomes -5.
                if (alarmType.equals(getString(R.string.logger_no_alarm))) {
                    upperLimit = LIMIT_MAX;
                    lowerLimit = LIMIT_MIN;
                } else {
                    upperLimit = Integer.parseInt(tv_temp_h1.getText().toString().replaceAll(" ", "").replace(tempLimit, ""));
                    lowerLimit = Integer.parseInt(tv_temp_l1.getText().toString().replaceAll(" ", "").replace(tempLimit, ""));
                }
                if (tempLimit.equals("\u2103")) {
                    // 摄氏度
                    temperUnit = 0;
                } else {
                    // 华氏度
                    temperUnit = 1;
                }
                // Both helpers turn the displayed hour/minute text back into integers for
                // startLogging.
                startDelay = ConfigStartDelayUtil.getIntStartDelayNFC(mContext, tv_logger_config_startDelay.getText().toString());
                loggingInterval = ConfigIntervalUtil.getIntIntervalNFC(mContext, tv_logger_config_interval.getText().toString());

                // 检查是否是TI3X设备
                boolean isTI3X = configParam != null && configParam.getDeviceTypeCode() == 49714L;
                AppLogger.i(LOG_TAG, "startLogging: isTI3X=" + isTI3X + ", deviceTypeCode=" +
                        (configParam != null ? configParam.getDeviceTypeCode() : "null"));

                NfcTagManager.getInstance().startLogging(
                        startDelay / 60, // 转换为分钟
                        loggingInterval,
                        LOGGER_COUNT_MAX, // 使用最大样本数
                        lowerLimit,
                        upperLimit,
                        temperUnit,
                        2,
                        isTI3X,
                        mOnResultCallback
                );
            }
        }
    }

    /**
     * Opens the hint dialog that turns on tag handling in onTagDiscovered. Any earlier dialog is
     * dismissed and replaced first, so only one exists at a time.
     */
    public void nfcDialog() {
        if (mQmuiDialog != null) {
            mQmuiDialog.dismiss();
            mQmuiDialog = null;
        }
        mQmuiDialog = new QMUIDialog.CustomDialogBuilder(mContext)
                .setLayout(R.layout.dialog_nfc_hint)
                .addAction(R.string.label_cancel, new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Cancelling just dismisses the dialog, which stops later tag handling,
                        // and no write happens.
                        dialog.dismiss();
                    }
                })
                .create();

        mQmuiDialog.show();
        mQmuiDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    /**
     * Leaves mQmuiDialog set; nfcDialog replaces it on the next Save.
     */
    public void disNFCDialog() {
        if (mQmuiDialog != null) {
            mQmuiDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_logger_config_interval:
                String interval = tv_logger_config_interval.getText().toString();
                // Takes the two characters before the hour label as the hour, e.g. "02" followed
                // by the label gives 2. The text must have at least two characters before the
                // label, or substring throws.
                String strHour = interval.substring(interval.indexOf(getString(R.string.logger_hour)) - 2, interval.indexOf(getString(R.string.logger_hour)));
                int intHour;
                if (strHour.substring(0, 1).equals("0")) {
                    intHour = Integer.parseInt(strHour.substring(1, 2));
                } else {
                    intHour = Integer.parseInt(strHour.substring(0, 2));
                }
                // The minute field is parsed the same way, from the two characters before the
                // minute label.
                String strMinute = interval.substring(interval.indexOf(getString(R.string.logger_minute)) - 2, interval.indexOf(getString(R.string.logger_minute)));
                int intMinute;
                if (strMinute.substring(0, 1).equals("0")) {
                    intMinute = Integer.parseInt(strMinute.substring(1, 2));
                } else {
                    intMinute = Integer.parseInt(strMinute.substring(0, 2));
                }
                // onTimePicker2 is used for the interval, while the start delay below uses
                // onTimePicker; the picked text replaces the view's text as it is.
                PickerUtils.onTimePicker2(mActivity, intHour, intMinute, getString(R.string.logger_hour), getString(R.string.logger_minute), new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String pickW) {
                        tv_logger_config_interval.setText(pickW);
                    }
                });
                break;
            case R.id.tv_logger_config_startDelay:
                // This local hides the startDelay field; it holds only the display text being
                // parsed.
                String startDelay = tv_logger_config_startDelay.getText().toString();
                String strStartHour = startDelay.substring(startDelay.indexOf(getString(R.string.logger_hour)) - 2, startDelay.indexOf(getString(R.string.logger_hour)));
                int intStartHour;
                if (strStartHour.substring(0, 1).equals("0")) {
                    intStartHour = Integer.parseInt(strStartHour.substring(1, 2));
                } else {
                    intStartHour = Integer.parseInt(strStartHour.substring(0, 2));
                }
                String strStartMinute = startDelay.substring(startDelay.indexOf(getString(R.string.logger_minute)) - 2, startDelay.indexOf(getString(R.string.logger_minute)));
                int intStartMinute;
                if (strStartMinute.substring(0, 1).equals("0")) {
                    intStartMinute = Integer.parseInt(strStartMinute.substring(1, 2));
                } else {
                    intStartMinute = Integer.parseInt(strStartMinute.substring(0, 2));
                }
                PickerUtils.onTimePicker(mActivity, intStartHour, intStartMinute, getString(R.string.logger_hour), getString(R.string.logger_minute), new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String pickW) {
                        tv_logger_config_startDelay.setText(pickW);
                    }
                });
                break;
            case R.id.tv_logger_config_unit:
                // Changing the unit fires the unit watcher, which relabels H1/L1 and rebuilds
                // limitTempData.
                PickerUtils.onSinglePicker(this, tv_logger_config_unit, unitList);
                break;
            case R.id.tv_temp_h1:
                // H1 and L1 share one choice list, so both always offer the same unit's range.
                PickerUtils.onSinglePickerString(mActivity, tv_temp_h1, limitTempData);
                break;
            case R.id.tv_temp_l1:
                PickerUtils.onSinglePickerString(mActivity, tv_temp_l1, limitTempData);
                break;
            case R.id.tv_logger_config_alarmType:
                PickerUtils.onSinglePicker(this, tv_logger_config_alarmType, alarmTypeList);
                break;
            case R.id.btn_save:
                // Limits are checked only when an alarm is chosen. The high limit must be strictly
                // greater than the low one: H1 = 20 with L1 = 20 is rejected and no dialog opens.
                if (!tv_logger_config_alarmType.getText().toString().equals(getString(R.string.logger_no_alarm))) {
                    String temp = tv_logger_config_unit.getText().toString();
                    upperLimit = Integer.parseInt(tv_temp_h1.getText().toString().replaceAll(" ", "").replace(temp, ""));
                    lowerLimit = Integer.parseInt(tv_temp_l1.getText().toString().replaceAll(" ", "").replace(temp, ""));
                    if (upperLimit <= lowerLimit) {
                        Toast.makeText(mContext, R.string.toast_logger_temp_h1_invalid, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Only shows the hint; the actual write happens when a tag is found while this
                // dialog is up.
                nfcDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDefaultAdapter != null) {
            // Reader mode is on only while the activity is in the foreground, matching the disable
            // in onPause.
            enableReaderMode();
        }
    }

    @Override
    public void onPause() {
        if (mDefaultAdapter != null) {
            // Turned off before super.onPause so that no tag callback arrives after the activity
            // has left the foreground.
            mDefaultAdapter.disableReaderMode(this);
        }
        super.onPause();
    }
}
