/*
 * Shows and edits one device's alarm push settings. These cover which channels are used, how often
 * and when pushes repeat, and who receives them, either in a single-level list or in up to three
 * escalation levels. onCreateView builds the views once and loads the settings into dataBean, then
 * updateTopView and updatePushUserView fill the header controls and the recipient rows. Each
 * header control saves at once through updateDevicePush, which changes its label only after the
 * server accepts, while recipient rows are edited locally and sent together by saveUserList.
 * Before a save, every enabled row's phone must pass a code check whose per-row state lives in
 * verifiedPhoneMap and countDownTimerMap, shared by requestPhoneVerifyCode, the code dialog, the
 * text watchers and the delete buttons.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.inter.ILauncherHolder;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.FragmentDevicePushSettingBinding;
import com.torritro.f.ch.iot.device.activity.RechargeSMSVoiceActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePushSettingResponse;
import com.torritro.f.ch.network.newModel.DeviceServiceInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 设备推送设置
 */
public class DevicePushSetDetailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Countdown tick in milliseconds. The tick handler also divides by 1000 to show whole seconds
     * on the verify button.
     */
    private static final int SEND_CODE_TICK = 1000;
    /**
     * Resend countdown length in milliseconds: 60 * 1000 = 60000. After a code is issued, taps
     * within this minute reopen the code dialog instead of asking for a new code.
     */
    private static final int SEND_CODE_INTERVAL = 60 * SEND_CODE_TICK;

    /**
     * Root view, inflated once and kept across onCreateView calls so bindings, listeners and
     * picker lists are built only once. The settings are still reloaded on every call.
     */
    private View view;
    private long deviceId;
    /**
     * Edit permission from the arguments. Only the value 1 lets click handlers change anything;
     * any other value, including 0 from a missing key, shows the permission_denied toast.
     */
    private int setStatus;
    private int nodeType;
    TextView tv_push_model_sms;
    TextView tv_push_model_email;
    TextView tv_push_model_weixin;
    TextView tv_push_model_voice;
    TextView tv_push_count;
    TextView tv_push_interval;
    LinearLayout ll_alarm_time_range;
    TextView tv_alarm_push_start;
    TextView tv_alarm_push_end;
    LinearLayout ll_alarm_time;
    TextView tv_alarm_time_1;
    TextView tv_alarm_time_2;
    TextView tv_alarm_time_3;
    TextView tv_alarm_push_level;
    LinearLayout ll_alarm_push_single;
    LinearLayout ll_single_user;
    TextView tv_new_alarm_push_delay;
    TextView tv_add_contact;
    LinearLayout ll_alarm_push_multi;
    LinearLayout ll_alarm_push_level;
    Button btn_add_level;
    Button btn_delete_level;
    Button btn_use_all;
    Button btn_save;
    TextView tv_sms;
    TextView tv_voice;
    TextView tv_charge;

    /**
     * Shared spinner created once in onCreateView. updateDevicePush, insertListUser and
     * applyAllDevice show it before their request and dismiss it on every outcome.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Push count picker entries: the numbers 1 to 5 with the push_interval_time suffix. The pick
     * handler removes that suffix to get the number back, so both must use the same string.
     */
    private List<String> alarmPushCountList = new ArrayList<>();
    /**
     * Entries for the interval and delay pickers, read from a string array. An entry is acted on
     * only if it contains the push_interval_h or push_interval_m suffix; other entries are ignored
     * by every pick handler.
     */
    private List<String> alarmPushIntervalList = new ArrayList<>();
    /**
     * Hours 0 to 24 (25 entries) for the start and end of the push time window.
     */
    private List<String> alarmPushTimeList = new ArrayList<>();
    /**
     * Hours for the three hourly push slots. Index 0 is "--" (no slot) and index k+1 is hour k, so
     * a stored hour h is shown with get(h + 1) and a picked position p is saved as p - 1; "--" is
     * therefore saved as -1.
     */
    private List<String> alarmPushTimeList2 = new ArrayList<>();

    //SingleLevel 0 ,MultiLevel 1
    private int pushModeIndex = 2;

    /**
     * 手机号码校验状态
     * <String, String> --- <行视图hashCode + "_" + "phone", "0"(已验证) 或 待校验的验证码>
     */
    private final Map<String, String> verifiedPhoneMap = new HashMap<>();
    /**
     * Running resend countdowns, keyed like verifiedPhoneMap. A key is present only while its
     * timer runs, and requestPhoneVerifyCode uses that presence to reopen the dialog. A key is
     * removed by onFinish, a phone edit, a row delete, a code match or onDestroy.
     */
    private final Map<String, CountDownTimer> countDownTimerMap = new HashMap<>();

    /**
     * SMS and voice balance info from queryDeviceServiceInfo. It is null until that call succeeds,
     * and the tv_charge click does nothing while it is null.
     */
    private DeviceServiceInfoResponse.DataBean deviceServiceInfo;

    /**
     * Escalation delays in minutes for levels 1 to 3. They are first copied from the loaded
     * settings and then replaced after each accepted change. addLevelView reads them for a new
     * level's label, and the delay picker checks new values against them to keep level 1 < level 2
     * < level 3.
     */
    private int pushLevel1DelayMinute;
    private int pushLevel2DelayMinute;
    private int pushLevel3DelayMinute;

    /**
     * Loaded push settings, null until the first successful load. updateDevicePush and the hourly
     * slot picker do nothing while it is null, and its id goes with every setting change and every
     * saved recipient.
     */
    private DevicePushSettingResponse.DataBean dataBean;
    LinearLayout ll_alarm_push_clear;
    SwitchCompat sc_push_clear;
    TextView tv_alarm_push_clear_tip;

    /**
     * Stores the three values in the argument bundle. onCreate reads them back and assumes the
     * bundle is present, so the fragment should be built through this factory.
     */
    public static DevicePushSetDetailFragment getInstance(long deviceId, int setStatus, int nodeType) {
        DevicePushSetDetailFragment devicePushSetFragment = new DevicePushSetDetailFragment();
        Bundle b = new Bundle();
        b.putLong("deviceId", deviceId);
        b.putInt("setStatus", setStatus);
        b.putInt("nodeType", nodeType);
        devicePushSetFragment.setArguments(b);
        return devicePushSetFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Copies the arguments into fields. A missing key reads as 0, which for setStatus means
        // editing is refused.
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        deviceId = bundle.getLong("deviceId");
        setStatus = bundle.getInt("setStatus");
        nodeType = bundle.getInt("nodeType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding, listeners, the progress dialog and the picker lists are set up only on the
        // first call. Later calls return the same view, so the lists are not filled twice.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_device_push_setting, null);
            FragmentDevicePushSettingBinding binding = FragmentDevicePushSettingBinding
                    .bind(view);
            // Bound views are copied into fields because the listeners and helper methods below
            // use them directly.
            tv_push_model_sms = binding.tvPushModelSms;
            tv_push_model_email = binding.tvPushModelEmail;
            tv_push_model_weixin = binding.tvPushModelWeixin;
            tv_push_model_voice = binding.tvPushModelVoice;
            tv_push_count = binding.tvPushCount;
            tv_push_interval = binding.tvPushInterval;
            ll_alarm_time_range = binding.llAlarmTimeRange;
            tv_alarm_push_start = binding.tvAlarmPushStart;
            tv_alarm_push_end = binding.tvAlarmPushEnd;
            ll_alarm_time = binding.llAlarmTime;
            tv_alarm_time_1 = binding.tvAlarmTime1;
            tv_alarm_time_2 = binding.tvAlarmTime2;
            tv_alarm_time_3 = binding.tvAlarmTime3;
            tv_alarm_push_level = binding.tvAlarmPushLevel;
            ll_alarm_push_single = binding.llAlarmPushSingle;
            ll_single_user = binding.llSingleUser;
            tv_new_alarm_push_delay = binding.tvNewAlarmPushDelay;
            tv_add_contact = binding.tvAddContact;
            ll_alarm_push_multi = binding.llAlarmPushMulti;
            ll_alarm_push_level = binding.llAlarmPushLevel;
            btn_add_level = binding.btnAddLevel;
            btn_delete_level = binding.btnDeleteLevel;
            btn_use_all = binding.btnUseAll;
            btn_save = binding.btnSave;
            tv_sms = binding.tvSms;
            tv_voice = binding.tvVoice;
            tv_charge = binding.tvCharge;
            ll_alarm_push_clear = binding.llAlarmPushClear;
            sc_push_clear = binding.scPushClear;
            tv_alarm_push_clear_tip = binding.tvAlarmPushClearTip;

            // Each channel tile toggles its own selected state in onClick. selectPushModel then
            // sends the complete set of selected channels.
            tv_push_model_sms.setOnClickListener(this);
            tv_push_model_email.setOnClickListener(this);
            tv_push_model_weixin.setOnClickListener(this);

            // Two-line centred label: the channel name on top and a smaller (0.6 scale) gray hint
            // below. The voice tile below is built the same way.
            RxTextToolUtil.Builder weixinPublicPlatform = RxTextToolUtil.getBuilder("");
            weixinPublicPlatform.setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append(getString(R.string.wechat_public_account))
                    .append("\n")
                    .append(getString(R.string.push_mode_focus_wechat_public_account))
                    .setProportion(0.6f)
                    .setForegroundColor(getResources().getColor(R.color.gray))
                    .into(tv_push_model_weixin);
            tv_push_model_voice.setOnClickListener(this);

            RxTextToolUtil.Builder voice = RxTextToolUtil.getBuilder("");
            voice.setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append(getString(R.string.voice))
                    .append("\n")
                    .append(getString(R.string.push_mode_only_alarm))
                    .setProportion(0.6f)
                    .setForegroundColor(getResources().getColor(R.color.gray))
                    .into(tv_push_model_voice);

            // The remaining header controls and buttons all go through this fragment's onClick.
            // The time-range and hourly-slot containers react as whole blocks, not through their
            // inner labels.
            tv_push_count.setOnClickListener(this);
            tv_push_interval.setOnClickListener(this);
            ll_alarm_time_range.setOnClickListener(this);
            ll_alarm_time.setOnClickListener(this);
            tv_alarm_push_level.setOnClickListener(this);
            tv_new_alarm_push_delay.setOnClickListener(this);
            tv_add_contact.setOnClickListener(this);
            btn_add_level.setOnClickListener(this);
            btn_delete_level.setOnClickListener(this);
            btn_use_all.setOnClickListener(this);
            btn_save.setOnClickListener(this);
            tv_charge.setOnClickListener(this);
            tv_alarm_push_clear_tip.setOnClickListener(this);

            // The dialog can't be closed by touching outside; only the request callbacks dismiss
            // it.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage(getString(R.string.dialog_is_setting));

            // Builds the count entries as number plus suffix. updateTopView and updateDevicePush
            // write the count back with the same suffix, so the label matches the picker entries.
            for (int i = 1; i <= 5; i++) {
                alarmPushCountList.add(i + getString(R.string.push_interval_time));
            }

            // Arrays.asList returns a fixed-size list backed by the resource array and replaces
            // the empty list created with the field.
            alarmPushIntervalList = Arrays.asList(getResources().getStringArray(R.array.alarm_push_interval_new));
            for (int i = 0; i <= 24; i++) {
                alarmPushTimeList.add(i + getString(R.string.hour));
            }
            // "--" must stay at index 0 so that picker position 0 means no slot and hour h sits at
            // index h + 1.
            alarmPushTimeList2.add("--");
            for (int i = 0; i <= 23; i++) {
                alarmPushTimeList2.add(i + getString(R.string.hour));
            }
        }

        // Runs on every onCreateView, so coming back to the fragment reloads the settings from the
        // server.
        selectDevicePushSetting();

        return view;
    }

    /**
     * Loads the device's push settings. On business code 0 it stores them in dataBean and fills
     * the header and recipient views. The shared paramsMap is cleared first so keys from earlier
     * requests are not sent. A 401 triggers relogin; other errors and failures only remove the
     * loading indicator and leave dataBean unchanged.
     */
    private void selectDevicePushSetting() {
        AppLogger.i(TAG, "PhoneVerification: loadRequested, deviceId=" + deviceId
                + ", page=" + System.identityHashCode(this));
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.selectDevicePushSetting(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();

                // Only HTTP 401 leads to relogin; other HTTP errors keep the screen as it was.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // The body is parsed twice: first as BaseResponse to read the business code, then
                // as DevicePushSettingResponse for the data.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);

                if (baseResponse.getCode() == 0) {
                    DevicePushSettingResponse devicePushSettingResponse =
                            JsonUtils.fromJson(result, DevicePushSettingResponse.class);
                    dataBean = devicePushSettingResponse.getData();
                    AppLogger.i(TAG, "PhoneVerification: loadResponse, httpStatus="
                            + response.code() + ", dataPresent=" + (dataBean != null)
                            + ", page=" + System.identityHashCode(this));

                    // Logs each loaded recipient with a 1-based index, and the phone masked by
                    // maskVerificationPhone.
                    if (dataBean != null && dataBean.getItems() != null) {
                        int receiverIndex = 0;
                        for (DevicePushSettingResponse.DataBean.ItemsBean receiver : dataBean.getItems()) {
                            receiverIndex++;
                            AppLogger.i(TAG, "PhoneVerification: loadedRecipient, index="
                                    + receiverIndex + ", id=" + receiver.getId()
                                    + ", level=" + receiver.getPushLevel()
                                    + ", enabled=" + receiver.isPushStatus()
                                    + ", countryCode=" + receiver.getCountryCode()
                                    + ", phone=" + maskVerificationPhone(receiver.getPhone()));
                        }
                    }

                    // The views are filled only while the fragment is attached, because they rely
                    // on getString and the fragment's views. dataBean is stored either way.
                    if (isAdded()) {
                        if (null != dataBean) {
                            updateTopView();
                            updatePushUserView();
                        }
                    }
                } else {
                    // A non-zero business code shows the server message, and the views keep their
                    // previous content.
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the verification key for a recipient row: the row view's hashCode, an underscore, and
     * the trimmed phone text. For example, hashCode 1234 with text " 555 " gives "1234_555". The
     * text is part of the key, so editing the number moves the row to a fresh key with no state,
     * and the same number in two rows gets two keys.
     */
    private String getPhoneViewKey(View v) {
        EditText et_contact_phone = (EditText) v.findViewById(R.id.et_contact_phone);
        return String.valueOf(v.hashCode()) + "_" + et_contact_phone.getText().toString().trim();
    }

    /**
     * A row counts as verified only when its current key maps to "0". A stored pending code and a
     * missing entry both return false.
     */
    private boolean isPhoneVerified(View v) {
        logPhoneVerification("saveVerificationCheck", v);
        final String verifyCode = verifiedPhoneMap.get(getPhoneViewKey(v));
        return "0".equals(verifyCode);
    }

    /**
     * Turns a phone into a log string showing its length and at most the last four digits.
     * "12345678" gives "length=8,suffix=***5678", "1234" gives "length=4,suffix=***hidden", and
     * null or empty gives "empty".
     */
    private String maskVerificationPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "empty";
        }
        String value = phone.trim();
        return "length=" + value.length() + ",suffix=***"
                + (value.length() > 4 ? value.substring(value.length() - 4) : "hidden");
    }

    /**
     * Logs one verification event for a row. Position is 1-based among the parent's children, or
     * -1 with count 0 while the row has no ViewGroup parent. State is "verified" for "0",
     * "unknown" for no entry and "pending" for a stored code. The phone is read back from the key
     * after the first underscore; the hashCode part never contains one.
     */
    private void logPhoneVerification(String event, View v) {
        final String phoneKey = getPhoneViewKey(v);
        final String verifyState = verifiedPhoneMap.get(phoneKey);
        final ViewParent receiverParent = v.getParent();
        final boolean hasReceiverParent = receiverParent instanceof ViewGroup;
        int receiverIndex = hasReceiverParent
                ? ((ViewGroup) receiverParent).indexOfChild(v) + 1 : -1;
        int receiverCount = hasReceiverParent
                ? ((ViewGroup) receiverParent).getChildCount() : 0;
        String state = "0".equals(verifyState) ? "verified"
                : TextUtils.isEmpty(verifyState) ? "unknown" : "pending";

        AppLogger.i(TAG, "PhoneVerification: event=" + event + ", deviceId=" + deviceId
                + ", page=" + System.identityHashCode(this)
                + ", row=" + System.identityHashCode(v)
                + ", mode=" + pushModeIndex + ", count=" + receiverCount
                + ", index=" + receiverIndex + ", phone="
                + maskVerificationPhone(phoneKey.substring(phoneKey.indexOf('_') + 1))
                + ", state=" + state + ", timerActive="
                + countDownTimerMap.containsKey(phoneKey));
    }

    /**
     * Fills the header controls from dataBean. pushMode is a comma-separated list of channel
     * codes, "1" SMS, "2" weixin, "3" email, "4" voice, so "1,3" selects the SMS and email tiles.
     * Unknown codes are skipped, and tiles are only set to selected here, never cleared.
     */
    private void updateTopView() {
        String pushMode = dataBean.getPushMode();
        if (!TextUtils.isEmpty(pushMode)) {
            if (pushMode.contains(",")) {
                String[] pushModeArray = pushMode.split(",");
                for (String templine : pushModeArray) {
                    switch (templine) {
                        case "1":
                            tv_push_model_sms.setSelected(true);
                            break;
                        case "2":
                            tv_push_model_weixin.setSelected(true);
                            break;
                        case "3":
                            tv_push_model_email.setSelected(true);
                            break;
                        case "4":
                            tv_push_model_voice.setSelected(true);
                            break;
                        default:
                            break;
                    }
                }
            } else {
                switch (pushMode) {
                    case "1":
                        tv_push_model_sms.setSelected(true);
                        break;
                    case "2":
                        tv_push_model_weixin.setSelected(true);
                        break;
                    case "3":
                        tv_push_model_email.setSelected(true);
                        break;
                    case "4":
                        tv_push_model_voice.setSelected(true);
                        break;
                    default:
                        break;
                }
            }
        }
        // The count is shown with the same suffix that the pushCount pick handler removes.
        tv_push_count.setText(dataBean.getPushCount() + getString(R.string.push_interval_time));

        // Below 60 the value is shown in minutes; otherwise in hours, as a float when the hours
        // aren't whole. For 90: 90 / 60f * 10 / 10 = 1.5, shown as "1.5" plus the hour suffix; 120
        // takes the integer path and shows "2". The same formatting appears in updatePushUserView,
        // addLevelView and updateDevicePush, so they should change together.
        int pushIntervalMinute = dataBean.getPushIntervalMinute();
        if (pushIntervalMinute < 60) {
            tv_push_interval.setText(pushIntervalMinute + getString(R.string.push_interval_m));
        } else if (pushIntervalMinute % 60 != 0) {
            tv_push_interval.setText(pushIntervalMinute / 60f * 10 / 10 + getString(R.string.push_interval_h));
        } else {
            tv_push_interval.setText(pushIntervalMinute / 60 + getString(R.string.push_interval_h));
        }


        // Start and end hours are shown as stored, with the hour suffix that the time-range pick
        // handlers strip.
        tv_alarm_push_start.setText(dataBean.getPushTimeStart() + getString(R.string.hour));
        tv_alarm_push_end.setText(dataBean.getPushTimeEnd() + getString(R.string.hour));

        // Stored slot hours are -1 (none) or 0 to 23. Adding 1 maps them into alarmPushTimeList2,
        // so -1 shows "--" and 8 shows the hour-8 entry.
        tv_alarm_time_1.setText(alarmPushTimeList2.get(dataBean.getHourPush1Int() + 1));
        tv_alarm_time_2.setText(alarmPushTimeList2.get(dataBean.getHourPush2Int() + 1));
        tv_alarm_time_3.setText(alarmPushTimeList2.get(dataBean.getHourPush3Int() + 1));
        // Half opacity marks the hourly slots as switched off; their values stay visible.
        if (dataBean.isHourPushEnable()) {
            ll_alarm_time.setAlpha(1f);
        } else {
            ll_alarm_time.setAlpha(0.5f);
        }

        // The listener is attached before setChecked, and setChecked never fires an
        // OnClickListener, so restoring the state sends nothing. On a tap the switch has already
        // toggled, so isChecked() is the new value. No label is passed because updateDevicePush
        // has no branch for this key.
        ll_alarm_push_clear.setVisibility(View.VISIBLE);
        sc_push_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> tempMap = new HashMap<>();
                tempMap.put("alarmClearPushState", sc_push_clear.isChecked());
                updateDevicePush(tempMap, null);
            }

        });
        boolean alarmClearPushState = dataBean.isAlarmClearPushState();
        sc_push_clear.setChecked(alarmClearPushState);
    }

    /**
     * Rebuilds both recipient sections from dataBean and sets pushModeIndex from the two enable
     * flags. Items without a pushLevel go to the single-level list; items with level 1, 2 or 3 go
     * to that escalation group. If both flags are true, multi-level wins because it is checked
     * second. If both are false, both sections are hidden and pushModeIndex keeps its current
     * value.
     */
    private void updatePushUserView() {
        // 更新UI
        // 添加推送用户信息(单级推送)
        if (dataBean.isPushEnable()) {
            tv_alarm_push_level.setText(R.string.push_alarm_single);
            ll_alarm_push_single.setVisibility(View.VISIBLE);
            ll_alarm_push_multi.setVisibility(View.GONE);
            pushModeIndex = 0;
        }
        String pushIntervalStr;
        // Same minute and hour formatting as the header interval, prefixed with the
        // push_delay_new_alarm_single text.
        if (dataBean.getPushDelayMinute() >= 60) {
            if (dataBean.getPushDelayMinute() % 60 != 0) {
                pushIntervalStr = dataBean.getPushDelayMinute() / 60f * 10 / 10 + getString(R.string.push_interval_h);
            } else {
                pushIntervalStr = dataBean.getPushDelayMinute() / 60 + getString(R.string.push_interval_h);
            }
        } else {
            pushIntervalStr = dataBean.getPushDelayMinute() + getString(R.string.push_interval_m);
        }

        pushIntervalStr = getString(R.string.push_delay_new_alarm_single) + " " + pushIntervalStr;
        tv_new_alarm_push_delay.setText(pushIntervalStr);

        // Old rows are removed first so a reload doesn't append to them.
        ll_single_user.removeAllViews();
        List<DevicePushSettingResponse.DataBean.ItemsBean> items = dataBean.getItems();
        // A null or empty item list gets one blank row to fill in. If items exist but none lacks a
        // level, the single-level list stays empty.
        if (null != items && items.size() > 0) {
            for (DevicePushSettingResponse.DataBean.ItemsBean itemsBean : items) {
                if (itemsBean.getPushLevel() == null) {
                    addUserView(itemsBean);
                }
            }
        } else {
            addUserView(null);
        }

        // 添加推送用户信息(多级推送)
        pushLevel1DelayMinute = dataBean.getPushLevel1DelayMinute();
        // The three delays are cached before any level view is built, because addLevelView reads
        // them for each level's label.
        pushLevel2DelayMinute = dataBean.getPushLevel2DelayMinute();
        pushLevel3DelayMinute = dataBean.getPushLevel3DelayMinute();
        if (dataBean.isGradePushEnable()) {
            tv_alarm_push_level.setText(R.string.push_alarm_multi_level);
            ll_alarm_push_multi.setVisibility(View.VISIBLE);
            ll_alarm_push_single.setVisibility(View.GONE);
            pushModeIndex = 1;
        }
        // Level views are rebuilt from scratch. The number each shows comes from its position when
        // added, not from the items' pushLevel.
        ll_alarm_push_level.removeAllViews();

        items = dataBean.getItems();
        List<DevicePushSettingResponse.DataBean.ItemsBean> pushItemsLevel1 = new ArrayList<>();
        List<DevicePushSettingResponse.DataBean.ItemsBean> pushItemsLevel2 = new ArrayList<>();
        List<DevicePushSettingResponse.DataBean.ItemsBean> pushItemsLevel3 = new ArrayList<>();
        // Items whose level is not 1, 2 or 3 appear in neither section.
        if (null != items && items.size() > 0) {
            for (DevicePushSettingResponse.DataBean.ItemsBean item : items) {
                if (item.getPushLevel() != null) {
                    if (item.getPushLevel() == 1) {
                        pushItemsLevel1.add(item);
                    } else if (item.getPushLevel() == 2) {
                        pushItemsLevel2.add(item);
                    } else if (item.getPushLevel() == 3) {
                        pushItemsLevel3.add(item);
                    }
                }
            }
        }

        // Level 1 is always created, blank if it has no items, so the multi-level section never
        // opens without a level.
        if (pushItemsLevel1.size() > 0) {
            addLevelView(pushItemsLevel1);
        } else {
            addLevelView(null);
        }

        // The delete button is dimmed when only level 1 exists; deleteLevelView itself also
        // refuses to go below one level.
        if (pushItemsLevel2.size() > 0) {
            addLevelView(pushItemsLevel2);
            btn_delete_level.setAlpha(1f);
        } else {
            btn_delete_level.setAlpha(0.3f);
        }

        if (pushItemsLevel3.size() > 0) {
            addLevelView(pushItemsLevel3);
        }

        boolean pushEnable = dataBean.isPushEnable();
        boolean gradePushEnable = dataBean.isGradePushEnable();
        // With no mode enabled, both recipient sections are hidden.
        if (!pushEnable && !gradePushEnable) {
            ll_alarm_push_multi.setVisibility(View.GONE);
            ll_alarm_push_single.setVisibility(View.GONE);
        }
    }

    /**
     * Single dispatcher for the header controls and buttons. Every action needs setStatus == 1;
     * otherwise only the permission_denied toast appears. Channel tiles toggle and then send the
     * whole channel set, and each picker sends one changed key through updateDevicePush. The
     * recipient buttons change local rows only, until btn_save sends them.
     */
    @Override
    public void onClick(View v) {
        if (setStatus == 1) {
            switch (v.getId()) {
                case R.id.tv_push_model_sms:
                    tv_push_model_sms.setSelected(!tv_push_model_sms.isSelected());
                    selectPushModel();
                    break;
                case R.id.tv_push_model_weixin:
                    tv_push_model_weixin.setSelected(!tv_push_model_weixin.isSelected());
                    selectPushModel();
                    break;
                case R.id.tv_push_model_email:
                    tv_push_model_email.setSelected(!tv_push_model_email.isSelected());
                    selectPushModel();
                    break;
                case R.id.tv_push_model_voice:
                    tv_push_model_voice.setSelected(!tv_push_model_voice.isSelected());
                    selectPushModel();
                    break;
                // The picked text minus its suffix is sent as a String, e.g. "3" with the suffix
                // becomes "3". updateDevicePush reads it with toString(), so String and Integer
                // values both work.
                case R.id.tv_push_count:
                    PickerUtils.onSinglePicker(getActivity(), tv_push_count,
                            alarmPushCountList,
                            new PickerUtils.MyPickClickListener() {
                                @Override
                                public void onPickClick(String data) {
                                    if (!TextUtils.isEmpty(data)) {
                                        data = data.replace(getString(R.string.push_interval_time), "").trim();
                                        Map<String, Object> tempMap = new HashMap<>();
                                        tempMap.put("pushCount", data);
                                        updateDevicePush(tempMap, tv_push_count);
                                    }
                                }
                            });
                    break;
                // Hour entries become minutes by multiplying the float by 60, so "1.5" gives 90.
                // The int cast truncates any fraction of a minute.
                case R.id.tv_push_interval:
                    PickerUtils.onSinglePicker(getActivity(), tv_push_interval,
                            alarmPushIntervalList,
                            new PickerUtils.MyPickClickListener() {
                                @Override
                                public void onPickClick(String data) {
                                    if (!TextUtils.isEmpty(data)
                                            && data.contains(getString(R.string.push_interval_h))) {
                                        data = data.replace(getString(R.string.push_interval_h), "").trim();
                                        int minute = (int) (Float.valueOf(data) * 60);

                                        Map<String, Object> tempMap = new HashMap<>();
                                        tempMap.put("pushIntervalMinute", minute);
                                        updateDevicePush(tempMap, tv_push_interval);
                                    } else {
                                        if (!TextUtils.isEmpty(data)
                                                && data.contains(getString(R.string.push_interval_m))) {
                                            // The text left after removing the minute suffix must
                                            // be a whole number for Integer.valueOf to parse it.
                                            Integer num = Integer.valueOf(
                                                    data.replace(getString(R.string.push_interval_m), "").trim());

                                            Map<String, Object> tempMap = new HashMap<>();
                                            tempMap.put("pushIntervalMinute", num);
                                            updateDevicePush(tempMap, tv_push_interval);
                                        }
                                    }
                                }
                            });
                    break;
                // Only the start hour is picked here. Once the server accepts it, updateDevicePush
                // opens a second picker for the end hour.
                case R.id.ll_alarm_time_range:
                    PickerUtils.onSinglePicker(getActivity(), tv_alarm_push_start,
                            alarmPushTimeList,
                            getString(R.string.content_logger_started),
                            new PickerUtils.MyPickClickListener() {
                                @Override
                                public void onPickClick(String data) {
                                    if (!TextUtils.isEmpty(data)
                                            && data.contains(getString(R.string.hour))) {
                                        // The start hour is sent as the text left after removing
                                        // the hour suffix, e.g. "8".
                                        data = data.replace(getString(R.string.hour), "").trim();

                                        Map<String, Object> tempMap = new HashMap<>();
                                        tempMap.put("pushTimeStart", data);
                                        updateDevicePush(tempMap, tv_alarm_push_start);
                                    }
                                }
                            });
                    break;
                // Triple picker over alarmPushTimeList2, where position 0 means no slot. Two equal
                // non-zero positions are rejected. Positions 0, 5, 5 fail the first check and 3,
                // 7, 3 fail the last, while 0, 0, 5 passes because empty slots may repeat.
                case R.id.ll_alarm_time:
                    if (null != dataBean) {
                        PickerUtils.onTriplePicker(getActivity(), tv_alarm_time_1, tv_alarm_time_2, tv_alarm_time_3,
                                alarmPushTimeList2,
                                "",
                                getString(R.string.hourly_push),
                                dataBean.isHourPushEnable(),
                                new PickerUtils.MyPickClickListener3() {
                                    @Override
                                    public void onPickClick(boolean isOpen, int position1, int position2, int position3) {
                                        if (position1 == 0 && position2 != 0 && position2 == position3) {
                                            Toast.makeText(mContext, R.string.hourly_push_time_cannot_same, Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        if (position2 == 0 && position1 != 0 && position1 == position3) {
                                            Toast.makeText(mContext, R.string.hourly_push_time_cannot_same, Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        if (position3 == 0 && position1 != 0 && position1 == position2) {
                                            Toast.makeText(mContext, R.string.hourly_push_time_cannot_same, Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        if (position1 != 0 && position2 != 0 && position3 != 0) {
                                            if (position1 == position2 || position1 == position3 || position2 == position3) {
                                                Toast.makeText(mContext, R.string.hourly_push_time_cannot_same, Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }

                                        // The switch opacity, the dataBean flag and the slot
                                        // labels are updated here before sending, because
                                        // updateDevicePush has no branch for these keys.
                                        Map<String, Object> tempMap = new HashMap<>();
                                        tempMap.put("hourPushEnable", isOpen);
                                        // Updating dataBean's flag makes the next picker open with
                                        // this on/off state.
                                        if (isOpen) {
                                            ll_alarm_time.setAlpha(1f);
                                            dataBean.setHourPushEnable(true);
                                        } else {
                                            ll_alarm_time.setAlpha(0.5f);
                                            dataBean.setHourPushEnable(false);
                                        }
                                        // Positions map back to hours by subtracting 1, so "--" at
                                        // position 0 is sent as -1.
                                        tempMap.put("hourPush1", position1 - 1);
                                        tv_alarm_time_1.setText(alarmPushTimeList2.get(position1));
                                        tempMap.put("hourPush2", position2 - 1);
                                        tv_alarm_time_2.setText(alarmPushTimeList2.get(position2));
                                        tempMap.put("hourPush3", position3 - 1);
                                        tv_alarm_time_3.setText(alarmPushTimeList2.get(position3));

                                        updateDevicePush(tempMap, null);
                                    }
                                });
                    }
                    break;
                // Opens the recharge screen through the host's launcher. Nothing happens until
                // queryDeviceServiceInfo has filled deviceServiceInfo, or when the host activity
                // is not an ILauncherHolder.
                case R.id.tv_charge:
                    // 直接充值
                    FragmentActivity activity = getActivity();
                    if (null != activity && null != deviceServiceInfo) {
                        Intent intent = new Intent(mContext, RechargeSMSVoiceActivity.class);
                        intent.putExtra("deviceServiceInfo", deviceServiceInfo);
                        if (activity instanceof ILauncherHolder) {
                            ((ILauncherHolder) activity).getLauncher().launch(intent);
                        }
                    }
                    break;
                case R.id.tv_alarm_push_level:
                    selectPushLevel();
                    break;
                // Same parsing as the interval picker, except the minute branch sends the
                // remaining text as a String while the hour branch sends an int. updateDevicePush
                // accepts both.
                case R.id.tv_new_alarm_push_delay:
                    PickerUtils.onSinglePicker(getActivity(), tv_new_alarm_push_delay,
                            alarmPushIntervalList,
                            new PickerUtils.MyPickClickListener() {
                                @Override
                                public void onPickClick(String data) {
                                    if (!TextUtils.isEmpty(data)
                                            && data.contains(getString(R.string.push_interval_h))) {
                                        data = data.replace(getString(R.string.push_interval_h), "").trim();
                                        int minute = (int) (Float.valueOf(data) * 60);
                                        Map<String, Object> tempMap = new HashMap<>();
                                        tempMap.put("pushDelayMinute", minute);
                                        updateDevicePush(tempMap, tv_new_alarm_push_delay);
                                    } else if (!TextUtils.isEmpty(data)
                                            && data.contains(getString(R.string.push_interval_m))) {
                                        data = data.replace(getString(R.string.push_interval_m), "").trim();
                                        Map<String, Object> tempMap = new HashMap<>();
                                        tempMap.put("pushDelayMinute", data);
                                        updateDevicePush(tempMap, tv_new_alarm_push_delay);
                                    }
                                }
                            });
                    break;
                // Adds a blank single-level row locally; addUserView enforces the five-row limit,
                // and nothing is sent until save.
                case R.id.tv_add_contact:
                    addUserView(null);
                    break;
                case R.id.btn_add_level:
                    // The delete button is made active because a successful add leaves at least
                    // two levels. At the three-level limit, addLevelView only shows a toast.
                    addLevelView(null);
                    btn_delete_level.setAlpha(1f);
                    break;
                case R.id.btn_delete_level:
                    deleteLevelView();
                    break;
                case R.id.btn_use_all:
                    applyAllDevice();
                    break;
                case R.id.btn_save:
                    saveUserList();
                    break;
                // Shows a fixed explanatory text with only a cancel button; nothing is sent.
                case R.id.tv_alarm_push_clear_tip:
                    new MaterialDialog.Builder(mContext).title(R.string.tip).content("不推送即App、短信、邮件、语音、公众号均不推送。解除记录可以在告警记录中查看。")
                            .negativeText(R.string.cancel)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).show();
                    break;
                default:
                    break;
            }
        } else {
            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 删除告警推送层级信息
     */
    private void deleteLevelView() {
        // Removes the last level view after confirmation, and only when more than one level
        // exists. The message is formatted with the current level count. The removal is local: its
        // recipients drop out of the next save, while the cached level delays stay as they were.
        if (ll_alarm_push_level.getChildCount() > 1) {
            String title = String.format(getString(R.string.delete_alarm_push_level), ll_alarm_push_level.getChildCount());
            new MaterialDialog.Builder(mContext).title(R.string.dialog_tip).content(title).positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    ll_alarm_push_level.removeViewAt(ll_alarm_push_level.getChildCount() - 1);
                    // After a removal, the delete button is dimmed if only one level is left.
                    if (ll_alarm_push_level.getChildCount() <= 1) {
                        btn_delete_level.setAlpha(0.3f);
                    } else {
                        btn_delete_level.setAlpha(1f);
                    }
                }
            }).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * 增加告警推送层级信息
     *
     * @param pushItemsListLevel
     */
    private void addLevelView(List<DevicePushSettingResponse.DataBean.ItemsBean> pushItemsListLevel) {
        // Appends an escalation level view, at most three. Its number is its position plus one,
        // and its delay label reads pushLevel1, 2 or 3DelayMinute by that position. The label's
        // tag carries the level number so its picker knows which delay to change. Given items
        // become recipient rows; null or an empty list gives one blank row.
        if (ll_alarm_push_level.getChildCount() >= 3) {
            Toast.makeText(mContext, R.string.toast_add_3_level_most, Toast.LENGTH_SHORT).show();
            return;
        }
        View childView = LayoutInflater.from(getContext()).inflate(R.layout.item_device_alarm_push_level, null);
        TextView tv_level = (TextView) childView.findViewById(R.id.tv_level);
        // The title number is the current child count plus one, so the third level added reads 3.
        tv_level.setText(String.format(getString(R.string.push_level_title), ll_alarm_push_level.getChildCount() + 1));

        TextView tv_alarm_push_continue = (TextView) childView.findViewById(R.id.tv_alarm_push_continue);
        // Position 0 reads the level-1 delay, 1 reads level 2, and anything later reads level 3.
        // The limit above keeps the count at three.
        int minute = 0;
        if (ll_alarm_push_level.getChildCount() == 0) {
            minute = pushLevel1DelayMinute;
        } else if (ll_alarm_push_level.getChildCount() == 1) {
            minute = pushLevel2DelayMinute;
        } else {
            minute = pushLevel3DelayMinute;
        }
        // Formatted like the other delays: 45 gives "45" plus the minute suffix, and 150 gives
        // "2.5" plus the hour suffix.
        String pushIntervalStr;
        if (minute >= 60) {
            if (minute % 60 != 0) {
                pushIntervalStr = minute / 60f * 10 / 10 + getString(R.string.push_interval_h);
            } else {
                pushIntervalStr = minute / 60 + getString(R.string.push_interval_h);
            }
        } else {
            pushIntervalStr = minute + getString(R.string.push_interval_m);
        }
        tv_alarm_push_continue.setText(getString(R.string.alarm_continue) + " " + pushIntervalStr);
        // The tag is an Integer 1 to 3. The equals(1), equals(2) and equals(3) checks below
        // compare autoboxed Integers, so the tag must stay an Integer.
        tv_alarm_push_continue.setTag(ll_alarm_push_level.getChildCount() + 1);
        tv_alarm_push_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delay label does not go through the fragment's onClick, so it checks
                // setStatus itself.
                if (setStatus == 1) {
                    PickerUtils.onSinglePicker(getActivity(), tv_alarm_push_continue,
                            alarmPushIntervalList,
                            new PickerUtils.MyPickClickListener() {
                                @Override
                                public void onPickClick(String data) {
                                    // Hour picks become minutes ("1.5" gives 90). The new value
                                    // must keep the existing levels strictly increasing. With
                                    // delays 10, 30 and 60 and three levels, picking 30 for level
                                    // 1 is rejected (30 >= 30) while 20 is accepted.
                                    if (!TextUtils.isEmpty(data)
                                            && data.contains(getString(R.string.push_interval_h))) {
                                        data = data.replace(getString(R.string.push_interval_h), "").trim();
                                        int minute = (int) (Float.valueOf(data) * 60);

                                        Map<String, Object> tempMap = new HashMap<>();

                                        // With only one level, level 1 has no bound; with two it
                                        // must stay below level 2, with three below both.
                                        if (tv_alarm_push_continue.getTag().equals(1)) {
                                            if (ll_alarm_push_level.getChildCount() == 3) {
                                                if (minute >= pushLevel2DelayMinute
                                                        || minute >= pushLevel3DelayMinute) {
                                                    Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                            } else
                                            if (ll_alarm_push_level.getChildCount() == 2) {
                                                if (minute >= pushLevel2DelayMinute) {
                                                    Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                            }
                                            tempMap.put("pushLevel1DelayMinute", minute);
                                        } else if (tv_alarm_push_continue.getTag().equals(2)) {
                                            if (ll_alarm_push_level.getChildCount() == 3) {
                                                if (minute <= pushLevel1DelayMinute
                                                        || minute >= pushLevel3DelayMinute) {
                                                    Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                            } else {
                                                if (minute <= pushLevel1DelayMinute) {
                                                    Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                            }
                                            tempMap.put("pushLevel2DelayMinute", minute);
                                        } else if (tv_alarm_push_continue.getTag().equals(3)) {
                                            if (minute <= pushLevel1DelayMinute
                                                    || minute <= pushLevel2DelayMinute) {
                                                Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            tempMap.put("pushLevel3DelayMinute", minute);
                                        }
                                        updateDevicePush(tempMap, tv_alarm_push_continue);
                                    } else if (!TextUtils.isEmpty(data)
                                            && data.contains(getString(R.string.push_interval_m))) {
                                        int minute = Integer.parseInt(data.replace(getString(R.string.push_interval_m), "").trim());

                                        Map<String, Object> tempMap = new HashMap<>();

                                        if (tv_alarm_push_continue.getTag().equals(1)) {
                                            if (ll_alarm_push_level.getChildCount() == 3) {
                                                if (minute >= pushLevel2DelayMinute
                                                        || minute >= pushLevel3DelayMinute) {
                                                    Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                            } else
                                            if (ll_alarm_push_level.getChildCount() == 2) {
                                                if (minute >= pushLevel2DelayMinute) {
                                                    Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                            }
                                            tempMap.put("pushLevel1DelayMinute", minute);
                                        } else if (tv_alarm_push_continue.getTag().equals(2)) {
                                            if (ll_alarm_push_level.getChildCount() == 3) {
                                                if (minute <= pushLevel1DelayMinute
                                                        || minute >= pushLevel3DelayMinute) {
                                                    Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                            } else {
                                                if (minute <= pushLevel1DelayMinute) {
                                                    Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                            }
                                            tempMap.put("pushLevel2DelayMinute", minute);
                                        } else if (tv_alarm_push_continue.getTag().equals(3)) {
                                            if (minute <= pushLevel1DelayMinute
                                                    || minute <= pushLevel2DelayMinute) {
                                                Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                            tempMap.put("pushLevel3DelayMinute", minute);
                                        }
                                        updateDevicePush(tempMap, tv_alarm_push_continue);
                                    }
                                }
                            });
                }else {
                    Toast.makeText(DevicePushSetDetailFragment.this.mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Adds a blank recipient row to this level, up to five, under the same permission check.
        childView.findViewById(R.id.tv_add_contact_level).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setStatus == 1) {
                    addLevelUserView(childView, null);
                } else {
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
            }

        });

        // Levels after the first get a 30-pixel top margin; the first keeps default params.
        if (ll_alarm_push_level.getChildCount() > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 30, 0, 0);
            childView.setLayoutParams(lp);
        }
        // Appended at the end, so position keeps matching the level number shown in its title.
        ll_alarm_push_level.addView(childView, ll_alarm_push_level.getChildCount());

        if (null != pushItemsListLevel && pushItemsListLevel.size() > 0) {
            for (DevicePushSettingResponse.DataBean.ItemsBean itemsBean : pushItemsListLevel) {
                addLevelUserView(childView, itemsBean);
            }
        } else {
            addLevelUserView(childView, null);
        }
    }

    /**
     * 添加推送人信息(单级推送不需要显示级数)
     */
    private void addUserView(final DevicePushSettingResponse.DataBean.ItemsBean itemsBean) {
        // Adds one recipient row to the single-level list, at most five. A non-null item fills the
        // switch, name, phone and email; null gives a blank row. The row's text watcher, verify
        // button and delete button all share the fragment's verification maps.
        // restorePhoneVerification then marks a loaded number as verified unless the item says a
        // code is needed.
        if (ll_single_user.getChildCount() >= 5) {
            Toast.makeText(mContext, R.string.toast_add_5_recipients_most, Toast.LENGTH_SHORT).show();
            return;
        }
        // Single-level and level rows share this layout. getPhoneViewKey, saveUserList and
        // checkAllPhonesVerified look up its ids, such as et_contact_phone, sc_contact and
        // tv_verify_phone.
        final View childView = LayoutInflater.from(getContext()).inflate(R.layout.item_device_alarm_push_user_phone_verify, null);
        final EditText et_phone = (EditText) childView.findViewById(R.id.et_contact_phone);
        final TextView tv_get_code = (TextView) childView.findViewById(R.id.tv_verify_phone);
        if (null != itemsBean) {
            SwitchCompat sc_contact = (SwitchCompat) childView.findViewById(R.id.sc_contact);
            sc_contact.setChecked(itemsBean.isPushStatus());
            ContainsEmojiEditText et_contact_name = (ContainsEmojiEditText) childView.findViewById(R.id.et_contact_name);
            et_contact_name.setText(itemsBean.getName());

            // A stored number containing "+" is taken to start with "+" and the country code, so
            // countryCode length + 1 characters are cut. For example, "+861234" with country code
            // 86 leaves "1234". Numbers without "+" are shown unchanged.
            String phone = itemsBean.getPhone();
            String countryCode = String.valueOf(itemsBean.getCountryCode());
            if (!TextUtils.isEmpty(phone) && phone.contains("+")) {
                phone = phone.substring(countryCode.length() + 1);
            }
            et_phone.setText(phone);

            EditText et_contact_email = (EditText) childView.findViewById(R.id.et_contact_email);
            et_contact_email.setText(itemsBean.getEmail());
        }

        // The watcher is added after the text is restored, so filling a loaded number is not
        // treated as an edit. previousKey is computed here, after setText, so it matches the
        // restored text.
        et_phone.addTextChangedListener(new TextWatcher() {
            private String previousKey = getPhoneViewKey(childView);

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any edit drops the verification state and countdown stored under the old key,
            // because the key includes the text. The verify button is reset and shown again. The
            // new key starts without an entry, so the new number has to be verified.
            @Override
            public void afterTextChanged(Editable s) {
                final String nextKey = getPhoneViewKey(childView);
                final String oldKey = previousKey;
                previousKey = nextKey;

                verifiedPhoneMap.remove(oldKey);
                CountDownTimer timerOfOldPhone = countDownTimerMap.remove(oldKey);
                if (timerOfOldPhone != null) {
                    timerOfOldPhone.cancel();
                }
                tv_get_code.setText(getString(R.string.label_verify_phone));
                tv_get_code.setEnabled(true);
                updatePhoneVerificationUi(childView, false);
                logPhoneVerification("phoneChanged", childView);
            }
        });

        // Verification is per row. The row, its phone field and its button are passed so callbacks
        // can check the row still holds the requested number.
        tv_get_code.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestPhoneVerifyCode(childView, et_phone, tv_get_code);
            }
        });

        // Deleting needs permission and at least two rows, so this button never empties the list.
        // On confirm, the row's map entries are removed and its timer cancelled, so no countdown
        // keeps writing to a removed button.
        childView.findViewById(R.id.iv_contact_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setStatus == 1) {
                    if (ll_single_user.getChildCount() > 1) {
                        new MaterialDialog.Builder(mContext).title(R.string.dialog_tip).content(R.string.content_delete_receiver).positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                String phoneKey = getPhoneViewKey(childView);
                                verifiedPhoneMap.remove(phoneKey);
                                CountDownTimer timer = countDownTimerMap.remove(phoneKey);
                                if (timer != null) {
                                    timer.cancel();
                                }
                                ll_single_user.removeView(childView);
                                AppLogger.i(TAG, "PhoneVerification: recipientDeleted, mode=single, remaining="
                                        + ll_single_user.getChildCount());
                            }
                        }).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                } else {
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The first row gets no visible delete icon; INVISIBLE keeps its space. Together with the
        // count check, this keeps at least one row.
        if (ll_single_user.getChildCount() == 0) {
            childView.findViewById(R.id.iv_contact_delete).setVisibility(View.INVISIBLE);
        }
        ll_single_user.addView(childView);

        // Runs after addView so the log can report the row's position in the list.
        restorePhoneVerification(childView, itemsBean, et_phone.getText().toString().trim());
        logPhoneVerification(itemsBean == null ? "recipientAdded" : "recipientRestored",
                childView);
    }

    /**
     * Marks a loaded row as verified when it came from the server with a non-empty number and
     * getNeedCode() is not Boolean.TRUE; a null value counts as no code needed. Blank rows (null
     * item) and empty numbers stay unverified. The key is taken now, matching the text already in
     * the row, and then the button or the verified icon is shown to match.
     */
    private void restorePhoneVerification(View view,
                                          DevicePushSettingResponse.DataBean.ItemsBean itemsBean,
                                          String phone) {
        boolean alreadyVerified = itemsBean != null && !TextUtils.isEmpty(phone)
                && !Boolean.TRUE.equals(itemsBean.getNeedCode());
        if (alreadyVerified) {
            verifiedPhoneMap.put(getPhoneViewKey(view), "0");
        }
        updatePhoneVerificationUi(view, alreadyVerified);
        logPhoneVerification(alreadyVerified
                ? "restored_noCodeRequired" : "restored_verificationRequired", view);
    }

    /**
     * Same as addUserView, but for one escalation level: rows go into the level view's
     * ll_multi_user container, at most five per level. saveUserList and checkAllPhonesVerified
     * reach that container as the level view's second child, so the level layout must keep it at
     * index 1.
     */
    private void addLevelUserView(final View childView,
                                  DevicePushSettingResponse.DataBean.ItemsBean itemsBean) {
        final View phoneView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_device_alarm_push_user_phone_verify, null);
        final LinearLayout ll_multi_user = (LinearLayout) childView.findViewById(R.id.ll_multi_user);
        if (ll_multi_user.getChildCount() >= 5) {
            Toast.makeText(mContext, R.string.toast_add_5_recipients_most, Toast.LENGTH_SHORT).show();
            return;
        }
        final EditText et_phone = (EditText) phoneView.findViewById(R.id.et_contact_phone);
        final TextView tv_get_code = (TextView) phoneView.findViewById(R.id.tv_verify_phone);
        if (null != itemsBean) {
            SwitchCompat sc_contact = (SwitchCompat) phoneView.findViewById(R.id.sc_contact);
            sc_contact.setChecked(itemsBean.isPushStatus());
            ContainsEmojiEditText et_contact_name = (ContainsEmojiEditText) phoneView.findViewById(R.id.et_contact_name);
            et_contact_name.setText(itemsBean.getName());

            String phone = itemsBean.getPhone();
            String countryCode = String.valueOf(itemsBean.getCountryCode());
            // Same country-code stripping as for single-level rows.
            if (!TextUtils.isEmpty(phone) && phone.contains("+")) {
                phone = phone.substring(countryCode.length() + 1);
            }
            et_phone.setText(phone);

            EditText et_contact_email = (EditText) phoneView.findViewById(R.id.et_contact_email);
            et_contact_email.setText(itemsBean.getEmail());
        }

        // Added after the restored text, for the same reason as in addUserView. An edit clears the
        // old key's state and timer and shows the verify button again.
        et_phone.addTextChangedListener(new TextWatcher() {
            private String previousKey = getPhoneViewKey(phoneView);

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String nextKey = getPhoneViewKey(phoneView);
                final String oldKey = previousKey;
                previousKey = nextKey;

                verifiedPhoneMap.remove(oldKey);
                CountDownTimer timerOfOldPhone = countDownTimerMap.remove(oldKey);
                if (timerOfOldPhone != null) {
                    timerOfOldPhone.cancel();
                }
                tv_get_code.setText(getString(R.string.label_verify_phone));
                tv_get_code.setEnabled(true);
                updatePhoneVerificationUi(phoneView, false);
                logPhoneVerification("phoneChanged", phoneView);
            }
        });

        tv_get_code.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestPhoneVerifyCode(phoneView, et_phone, tv_get_code);
            }
        });

        // Keeps at least one row per level, and clears the row's verification entry and timer
        // before removing it.
        phoneView.findViewById(R.id.iv_contact_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setStatus == 1) {
                    if (ll_multi_user.getChildCount() > 1) {
                        new MaterialDialog.Builder(mContext).title(R.string.dialog_tip).content(R.string.content_delete_receiver).positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                String phoneKey = getPhoneViewKey(phoneView);
                                verifiedPhoneMap.remove(phoneKey);
                                CountDownTimer timer = countDownTimerMap.remove(phoneKey);
                                if (timer != null) {
                                    timer.cancel();
                                }
                                ll_multi_user.removeView(phoneView);
                                AppLogger.i(TAG, "PhoneVerification: recipientDeleted, mode=multi, remaining="
                                        + ll_multi_user.getChildCount());
                            }
                        }).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                } else {
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The first row in a level has its delete icon hidden.
        if (ll_multi_user.getChildCount() == 0) {
            phoneView.findViewById(R.id.iv_contact_delete).setVisibility(View.INVISIBLE);

        }
        ll_multi_user.addView(phoneView);

        restorePhoneVerification(phoneView, itemsBean, et_phone.getText().toString().trim());
        logPhoneVerification(itemsBean == null ? "recipientAdded" : "recipientRestored",
                phoneView);
    }

    /**
     * 选择收到推送的级数
     */
    private void selectPushLevel() {

        // Items are ordered single, multi, none, matching pushModeIndex 0, 1, 2, so the current
        // mode is preselected. alwaysCallSingleChoiceCallback makes every tap send at once: single
        // sends pushEnable true, multi sends gradePushEnable true, none sends both false. The
        // label and the visible section change only in updateDevicePush after the server accepts.
        // Returning false leaves the radio mark where it was.
        String[] levelItems = {getString(R.string.push_alarm_single), getString(R.string.push_alarm_multi_level), getString(R.string.alarm_level_no)};
        new MaterialDialog.Builder(mContext).title(R.string.alarm_level_selection).items(levelItems).itemsColorRes(R.color.colorPrimary).alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(pushModeIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        Map<String, Object> tempMap = new HashMap<>();
                        if (which == 0) {
                            tempMap.put("pushEnable", true);
                            updateDevicePush(tempMap, tv_alarm_push_level);
                        } else if (which == 1) {
                            tempMap.put("gradePushEnable", true);
                            updateDevicePush(tempMap, tv_alarm_push_level);
                        } else {
                            tempMap.put("pushEnable", false);
                            tempMap.put("gradePushEnable", false);
                            updateDevicePush(tempMap, tv_alarm_push_level);
                        }
                        return false;
                    }
                }).positiveText(R.string.dialog_set).negativeText(R.string.cancel).show();
    }

    /**
     * 修改收到推送信息的方式
     */
    private void selectPushModel() {
        // Rebuilds the channel code list from the four tiles in fixed order 1, 2, 3, 4 and drops
        // the trailing comma. SMS and email selected give "1,3"; with nothing selected an empty
        // string is sent. The whole list goes out each time, and no label is passed because the
        // tiles already show the new state.
        StringBuilder pushModeNew = new StringBuilder();
        if (tv_push_model_sms.isSelected()) {
            pushModeNew.append("1").append(",");
        }
        if (tv_push_model_weixin.isSelected()) {
            pushModeNew.append("2").append(",");
        }
        if (tv_push_model_email.isSelected()) {
            pushModeNew.append("3").append(",");
        }
        if (tv_push_model_voice.isSelected()) {
            pushModeNew.append("4").append(",");
        }

        String tempStr = pushModeNew.toString();
        if (!TextUtils.isEmpty(tempStr)) {
            // The comma is always the last character when anything was selected; this check only
            // guards the strip.
            if (tempStr.lastIndexOf(",") == tempStr.length() - 1) {
                tempStr = tempStr.substring(0, tempStr.length() - 1);
            }
        }

        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("pushMode", tempStr);
        updateDevicePush(tempMap, null);
    }

    /**
     * 修改设备推送设置
     *
     * @param paramMap 修改条件
     * @param textView refresh textView when updating successful
     */
    private void updateDevicePush(final Map<String, Object> paramMap, final TextView textView) {
        // Sends a partial settings change: the caller's map, with deviceId and the settings id
        // written into that same map. It does nothing until dataBean is loaded. On business code 0
        // the first matching key picks the label to update, so textView must be non-null for every
        // key that has a branch. Keys without one, such as pushMode, hourPush1 or
        // alarmClearPushState, pass the last else-if untouched, which is why their callers pass
        // null.
        if (null == dataBean) {
            return;
        }
        paramMap.put("deviceId", deviceId);
        paramMap.put("id", dataBean.getId());
        APIAction.updateDevicePushSetting(mContext, mOkHttpHelper, paramMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The dialog opens here; the error, failure and success callbacks each dismiss it
                // only if it is showing.
                mProgressDialog.show();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                // A 401 leads to relogin, as for the settings load.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown before the code is checked, so both accepted and
                // rejected changes display it.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // 更新界面及成员变量中的值
                    if (paramMap.containsKey("pushCount")) {
                        // Values are read with toString() because callers put a String or an
                        // Integer under the same key.
                        String pushCount = paramMap.get("pushCount").toString();
                        textView.setText(pushCount + getString(R.string.push_interval_time));
                    } else if (paramMap.containsKey("pushIntervalMinute")) {
                        int pushIntervalMinute = Integer.parseInt(paramMap.get("pushIntervalMinute").toString());
                        if (pushIntervalMinute < 60) {
                            textView.setText(pushIntervalMinute + getString(R.string.push_interval_m));
                        } else if (pushIntervalMinute % 60 != 0) {
                            textView.setText(pushIntervalMinute / 60f * 10 / 10 + getString(R.string.push_interval_h));
                        } else {
                            textView.setText(pushIntervalMinute / 60 + getString(R.string.push_interval_h));
                        }
                    } else if (paramMap.containsKey("pushTimeStart")) {
                        // After the start hour is accepted, the user is prompted for the end hour.
                        // That second change calls this method again with pushTimeEnd, whose
                        // branch just sets the end label.
                        String pushTimeStart = paramMap.get("pushTimeStart").toString();
                        textView.setText(pushTimeStart + getString(R.string.hour));

                        Toast.makeText(mContext, R.string.toast_please_set_end_time, Toast.LENGTH_SHORT).show();

                        // The end picker opens from this success callback, so it appears only once
                        // the start hour is saved.
                        PickerUtils.onSinglePicker(getActivity(), tv_alarm_push_end,
                                alarmPushTimeList,
                                getString(R.string.content_logger_end),
                                new PickerUtils.MyPickClickListener() {
                                    @Override
                                    public void onPickClick(String data) {
                                        if (!TextUtils.isEmpty(data)
                                                && data.contains(getString(R.string.hour))) {
                                            data = data.replace(getString(R.string.hour), "").trim();

                                            Map<String, Object> tempMap = new HashMap<>();
                                            tempMap.put("pushTimeEnd", data);
                                            updateDevicePush(tempMap, tv_alarm_push_end);
                                        }
                                    }
                                });
                    } else if (paramMap.containsKey("pushTimeEnd")) {
                        String pushTimeEnd = paramMap.get("pushTimeEnd").toString();
                        textView.setText(pushTimeEnd + getString(R.string.hour));
                    } else if (!paramMap.containsKey("gradePushEnable") && !paramMap.containsKey("pushEnable")) {
                        if (paramMap.containsKey("pushDelayMinute")) {
                            String pushDelayMinute = paramMap.get("pushDelayMinute").toString();
                            String pushIntervalStr;
                            // Hour picks arrive as an Integer and minute picks as a String; both
                            // parse here. For example, 90 gives "1.5" plus the hour suffix.
                            if (Integer.parseInt(pushDelayMinute) >= 60) {
                                int minute = Integer.parseInt(pushDelayMinute);
                                if (minute % 60 != 0) {
                                    pushIntervalStr = minute / 60f * 10 / 10 + getString(R.string.push_interval_h);
                                } else {
                                    pushIntervalStr = minute / 60 + getString(R.string.push_interval_h);
                                }
                            } else {
                                pushIntervalStr = pushDelayMinute + getString(R.string.push_interval_m);
                            }
                            pushIntervalStr = getString(R.string.push_delay_new_alarm_single) + " " + pushIntervalStr;
                            textView.setText(pushIntervalStr);
                        } else if (paramMap.containsKey("pushLevel1DelayMinute")) {
                            String pushLevel1DelayMinute = paramMap.get("pushLevel1DelayMinute").toString();
                            // The cached level delays are updated too, so later ordering checks
                            // and new level views use the accepted value.
                            DevicePushSetDetailFragment.this.pushLevel1DelayMinute = Integer.parseInt(pushLevel1DelayMinute);
                            String pushIntervalStr;
                            if (DevicePushSetDetailFragment.this.pushLevel1DelayMinute >= 60) {
                                if (DevicePushSetDetailFragment.this.pushLevel1DelayMinute % 60 != 0) {
                                    pushIntervalStr = DevicePushSetDetailFragment.this.pushLevel1DelayMinute / 60f * 10 / 10 + getString(R.string.push_interval_h);
                                } else {
                                    pushIntervalStr = DevicePushSetDetailFragment.this.pushLevel1DelayMinute / 60 + getString(R.string.push_interval_h);
                                }
                            } else {
                                pushIntervalStr = DevicePushSetDetailFragment.this.pushLevel1DelayMinute + getString(R.string.push_interval_m);
                            }
                            textView.setText(getString(R.string.alarm_continue) + " " + pushIntervalStr);
                        } else if (paramMap.containsKey("pushLevel2DelayMinute")) {
                            String pushLevel2DelayMinute = paramMap.get("pushLevel2DelayMinute").toString();
                            DevicePushSetDetailFragment.this.pushLevel2DelayMinute = Integer.parseInt(pushLevel2DelayMinute);
                            String pushIntervalStr;
                            if (DevicePushSetDetailFragment.this.pushLevel2DelayMinute >= 60) {
                                if (DevicePushSetDetailFragment.this.pushLevel2DelayMinute % 60 != 0) {
                                    pushIntervalStr = DevicePushSetDetailFragment.this.pushLevel2DelayMinute / 60f * 10 / 10 + getString(R.string.push_interval_h);
                                } else {
                                    pushIntervalStr = DevicePushSetDetailFragment.this.pushLevel2DelayMinute / 60 + getString(R.string.push_interval_h);
                                }
                            } else {
                                pushIntervalStr = DevicePushSetDetailFragment.this.pushLevel2DelayMinute + getString(R.string.push_interval_m);
                            }
                            textView.setText(getString(R.string.alarm_continue) + " " + pushIntervalStr);
                        } else if (paramMap.containsKey("pushLevel3DelayMinute")) {
                            String pushLevel3DelayMinute = paramMap.get("pushLevel3DelayMinute").toString();
                            DevicePushSetDetailFragment.this.pushLevel3DelayMinute = Integer.parseInt(pushLevel3DelayMinute);
                            String pushIntervalStr;
                            if (DevicePushSetDetailFragment.this.pushLevel3DelayMinute >= 60) {
                                if (DevicePushSetDetailFragment.this.pushLevel3DelayMinute % 60 != 0) {
                                    pushIntervalStr = DevicePushSetDetailFragment.this.pushLevel3DelayMinute / 60f * 10 / 10 + getString(R.string.push_interval_h);
                                } else {
                                    pushIntervalStr = DevicePushSetDetailFragment.this.pushLevel3DelayMinute / 60 + getString(R.string.push_interval_h);
                                }
                            } else {
                                pushIntervalStr = DevicePushSetDetailFragment.this.pushLevel3DelayMinute + getString(R.string.push_interval_m);
                            }
                            textView.setText(getString(R.string.alarm_continue) + " " + pushIntervalStr);
                        }
                    } else if (paramMap.containsKey("pushEnable") && (boolean) paramMap.get("pushEnable")) {
                        pushModeIndex = 0;
                        textView.setText(R.string.push_alarm_single);
                        ll_alarm_push_single.setVisibility(View.VISIBLE);
                        ll_alarm_push_multi.setVisibility(View.GONE);
                    } else if (paramMap.containsKey("gradePushEnable") && (boolean) paramMap.get("gradePushEnable")) {
                        pushModeIndex = 1;
                        textView.setText(R.string.push_alarm_multi_level);
                        ll_alarm_push_single.setVisibility(View.GONE);
                        ll_alarm_push_multi.setVisibility(View.VISIBLE);
                    } else {
                        pushModeIndex = 2;
                        textView.setText(R.string.alarm_level_no);
                        ll_alarm_push_single.setVisibility(View.GONE);
                        ll_alarm_push_multi.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 保存框框中的级数和推送人信息
     */
    private void saveUserList() {
        // Turns the rows of the current mode into ItemsBean objects and sends them in one request.
        // Phone verification for all enabled rows is checked first. Then, row by row: an enabled
        // row needs a name, a non-empty phone must pass isMobileNO, a non-empty email must pass
        // isEmail, and an enabled row needs a phone or an email. The first failing row stops the
        // save with a toast naming its 1-based position.
        AppLogger.i(TAG, "PhoneVerification: saveClicked, deviceId=" + deviceId
                + ", mode=" + pushModeIndex + ", page=" + System.identityHashCode(this));
        if (!checkAllPhonesVerified()) {
            AppLogger.i(TAG, "PhoneVerification: saveBlocked_unverifiedPhone");
            return;
        }

        if (pushModeIndex == 0) {
            List<DevicePushSettingResponse.DataBean.ItemsBean> itemsBeanList = new ArrayList<>();

            int childCount = ll_single_user.getChildCount();
            for (int i = 0; i < childCount; i++) {
                DevicePushSettingResponse.DataBean.ItemsBean itemsBean =
                        new DevicePushSettingResponse.DataBean.ItemsBean();
                itemsBean.setDeviceId(deviceId);
                // Rows are cast to LinearLayout, so the row layout's root must stay a
                // LinearLayout.
                LinearLayout childView = (LinearLayout) ll_single_user.getChildAt(i);
                SwitchCompat switchCompat = (SwitchCompat) childView.findViewById(R.id.sc_contact);

                // The country code is always sent as 86, matching the "+86" prefix used when
                // requesting codes.
                itemsBean.setCountryCode(86);
                itemsBean.setPushStatus(switchCompat.isChecked());

                EditText et_contact_name = (EditText) childView.findViewById(R.id.et_contact_name);
                String name = et_contact_name.getText().toString();

                // A name is required only for enabled rows; a disabled row may be saved without
                // one.
                if (switchCompat.isChecked()) {
                    if (TextUtils.isEmpty(name)) {
                        String toastStr = String.format(getString(R.string.toast_push_receiver_name_empty), i + 1);
                        Toast.makeText(mContext, toastStr, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                itemsBean.setName(name);

                EditText et_contact_phone = (EditText) childView.findViewById(R.id.et_contact_phone);
                String phone = et_contact_phone.getText().toString();
                // An empty phone is allowed; only a non-empty one is checked and sent.
                if (!TextUtils.isEmpty(phone)) {
                    if (!FormatCheckUtil.isMobileNO(phone)) {
                        String toastStr = String.format(getString(R.string.toast_push_receiver_phone_illegal), i + 1);
                        Toast.makeText(mContext, toastStr, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    itemsBean.setPhone(phone);
                }

                EditText et_contact_email = (EditText) childView.findViewById(R.id.et_contact_email);
                String email = et_contact_email.getText().toString();

                if (!TextUtils.isEmpty(email)) {
                    if (!FormatCheckUtil.isEmail(email)) {
                        String toastStr = String.format(getString(R.string.toast_push_receiver_email_illegal), i + 1);
                        Toast.makeText(mContext, toastStr, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    itemsBean.setEmail(email);
                }

                // An enabled row must be reachable by phone or email.
                if (switchCompat.isChecked()) {
                    if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
                        String toastStr = String.format(getString(R.string.toast_push_receiver_email_and_phone_empty), i + 1);
                        Toast.makeText(mContext, toastStr, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // 用户基本信息
                itemsBean.setPushSettingId(dataBean.getId());
                // Items are added in screen order.
                itemsBeanList.add(itemsBean);
            }

            // With no rows, the request still carries one item holding only the settings id and
            // the device id, so the list sent is never empty.
            if (itemsBeanList.size() == 0) {
                DevicePushSettingResponse.DataBean.ItemsBean itemsBean =
                        new DevicePushSettingResponse.DataBean.ItemsBean();
                itemsBean.setPushSettingId(dataBean.getId());
                itemsBean.setDeviceId(deviceId);
                itemsBeanList.add(itemsBean);
            }

            insertListUser(itemsBeanList);
        } else if (pushModeIndex == 1) {
            List<DevicePushSettingResponse.DataBean.ItemsBean> itemsBeanList = new ArrayList<>();

            // Levels are numbered by position, n + 1, so the payload follows the current order of
            // the level views.
            int levelCount = ll_alarm_push_level.getChildCount();
            for (int n = 0; n < levelCount; n++) {
                LinearLayout llMultiLevel = (LinearLayout) ll_alarm_push_level.getChildAt(n);
                // A level view with at most one child has no recipient container and is skipped.
                if (llMultiLevel.getChildCount() <= 1) {
                    continue;
                }
                // The recipient container is expected at child index 1, the ll_multi_user view
                // that addLevelUserView fills.
                LinearLayout llMultiUser = (LinearLayout) llMultiLevel.getChildAt(1);

                int childCount = llMultiUser.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    DevicePushSettingResponse.DataBean.ItemsBean itemsBean =
                            new DevicePushSettingResponse.DataBean.ItemsBean();
                    itemsBean.setPushLevel(n + 1);
                    itemsBean.setDeviceId(deviceId);
                    LinearLayout childView = (LinearLayout) llMultiUser.getChildAt(i);
                    SwitchCompat switchCompat = (SwitchCompat) childView.findViewById(R.id.sc_contact);

                    itemsBean.setCountryCode(86);
                    itemsBean.setPushStatus(switchCompat.isChecked());

                    EditText et_contact_name = (EditText) childView.findViewById(R.id.et_contact_name);
                    String name = et_contact_name.getText().toString();

                    if (switchCompat.isChecked()) {
                        if (TextUtils.isEmpty(name)) {
                            // Toast positions are counted within the level, so the second row of
                            // level 3 is reported as 2.
                            String toastStr = String.format(getString(R.string.toast_push_receiver_name_empty), i + 1);
                            Toast.makeText(mContext, toastStr, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    itemsBean.setName(name);

                    EditText et_contact_phone = (EditText) childView.findViewById(R.id.et_contact_phone);
                    String phone = et_contact_phone.getText().toString();
                    if (!TextUtils.isEmpty(phone)) {
                        if (!FormatCheckUtil.isMobileNO(phone)) {
                            String toastStr = String.format(getString(R.string.toast_push_receiver_phone_illegal), i + 1);
                            Toast.makeText(mContext, toastStr, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        itemsBean.setPhone(phone);
                    }

                    EditText et_contact_email = (EditText) childView.findViewById(R.id.et_contact_email);
                    String email = et_contact_email.getText().toString();

                    if (!TextUtils.isEmpty(email)) {
                        if (!FormatCheckUtil.isEmail(email)) {
                            String toastStr = String.format(getString(R.string.toast_push_receiver_email_illegal), i + 1);
                            Toast.makeText(mContext, toastStr, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        itemsBean.setEmail(email);
                    }

                    if (switchCompat.isChecked()) {
                        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
                            String toastStr = String.format(getString(R.string.toast_push_receiver_email_and_phone_empty), i + 1);
                            Toast.makeText(mContext, toastStr, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // 用户基本信息
                    itemsBean.setPushSettingId(dataBean.getId());
                    itemsBeanList.add(itemsBean);
                }
            }

            // Same placeholder as in single-level mode when no level holds a row.
            if (itemsBeanList.size() == 0) {
                DevicePushSettingResponse.DataBean.ItemsBean itemsBean =
                        new DevicePushSettingResponse.DataBean.ItemsBean();
                itemsBean.setPushSettingId(dataBean.getId());
                itemsBean.setDeviceId(deviceId);
                itemsBeanList.add(itemsBean);
            }

            insertListUser(itemsBeanList);
        } else {
            // No-push mode always sends the single placeholder and ignores any rows on screen.
            List<DevicePushSettingResponse.DataBean.ItemsBean> itemsBeanList = new ArrayList<>();
            DevicePushSettingResponse.DataBean.ItemsBean itemsBean =
                    new DevicePushSettingResponse.DataBean.ItemsBean();
            itemsBean.setPushSettingId(dataBean.getId());
            itemsBean.setDeviceId(deviceId);
            itemsBeanList.add(itemsBean);

            insertListUser(itemsBeanList);
        }

    }

    /**
     * Returns false at the first enabled row whose trimmed phone is non-empty but not verified,
     * after a toast naming that row's 1-based position. Disabled rows and rows without a phone are
     * not checked. In mode 2 nothing is checked and the result is true.
     */
    private boolean checkAllPhonesVerified() {
        if (pushModeIndex == 0) {
            int childCount = ll_single_user.getChildCount();
            for (int i = 0; i < childCount; i++) {
                LinearLayout childView = (LinearLayout) ll_single_user.getChildAt(i);
                boolean isChecked = ((SwitchCompat) childView.findViewById(R.id.sc_contact)).isChecked();
                EditText editText = (EditText) childView.findViewById(R.id.et_contact_phone);
                String phone = editText.getText().toString().trim();
                boolean noPhone = TextUtils.isEmpty(phone);
                if (isChecked && !noPhone) {
                    boolean verified = isPhoneVerified(childView);
                    if (!verified) {
                        String toastString = String.format(getString(R.string.toast_push_receiver_phone_not_verified), i + 1);
                        Toast.makeText(mContext, toastString, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
        }

        if (pushModeIndex == 1) {
            int levelCount = ll_alarm_push_level.getChildCount();
            for (int n = 0; n < levelCount; n++) {
                LinearLayout llMultiLevel = (LinearLayout) ll_alarm_push_level.getChildAt(n);
                if (llMultiLevel.getChildCount() <= 1) {
                    continue;
                }
                LinearLayout llMultiUser = (LinearLayout) llMultiLevel.getChildAt(1);
                int childCount = llMultiUser.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    LinearLayout childView = (LinearLayout) llMultiUser.getChildAt(i);
                    boolean isChecked = ((SwitchCompat) childView.findViewById(R.id.sc_contact)).isChecked();
                    EditText editText = (EditText) childView.findViewById(R.id.et_contact_phone);
                    String phone = editText.getText().toString().trim();
                    boolean noPhone = TextUtils.isEmpty(phone);
                    // Same rule as for single-level rows; the toast position counts within the
                    // level.
                    if (isChecked && !noPhone) {
                        boolean verified = isPhoneVerified(childView);
                        if (!verified) {
                            String toastString = String.format(getString(R.string.toast_push_receiver_phone_not_verified), i + 1);
                            Toast.makeText(mContext, toastString, Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * 批量增加推送用户和推送级数
     */
    private void insertListUser(final List<DevicePushSettingResponse.DataBean.ItemsBean> list) {
        // Logs each outgoing recipient with a masked phone, then posts the whole list. On success
        // the dialog closes and the server message is shown whatever the business code; the views
        // and dataBean are not reloaded.
        AppLogger.i(TAG, "PhoneVerification: saveRequested, mode=" + pushModeIndex
                + ", recipientCount=" + list.size());
        for (int index = 0; index < list.size(); index++) {
            DevicePushSettingResponse.DataBean.ItemsBean item = list.get(index);
            AppLogger.i(TAG, "PhoneVerification: submittedRecipient, index=" + (index + 1)
                    + ", level=" + item.getPushLevel()
                    + ", enabled=" + item.isPushStatus()
                    + ", countryCode=" + item.getCountryCode()
                    + ", phone=" + maskVerificationPhone(item.getPhone()));
        }
        APIAction.insertListUser(mContext, mOkHttpHelper, list, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                mProgressDialog.show();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                AppLogger.i(TAG, "PhoneVerification: saveResponse, httpStatus="
                        + response.code() + ", businessCode=" + baseResponse.getCode());
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 将推送设置应用到全部设备
     */
    private void applyAllDevice() {
        // Sends only the device id; the result is shown as a toast, and this screen is not
        // changed.
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("deviceId", deviceId);
        APIAction.applyAllDevice(mContext, mOkHttpHelper, tempMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                mProgressDialog.show();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (null != mProgressDialog && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 查询短信语音服务信息
     */
    private void queryDeviceServiceInfo() {
        // Loads the SMS and voice balances on every onResume, without a progress dialog. On
        // business code 0 it stores deviceServiceInfo, which enables the recharge link, and writes
        // both counts after fixed text prefixes. A non-zero code shows the server message and
        // keeps the previous info.
        Map<String, Object> tempMap = new HashMap<>();
        tempMap.put("deviceId", deviceId);
        APIAction.selectDeviceServiceInfo(mContext, mOkHttpHelper, tempMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceServiceInfoResponse deviceServiceInfoResponse = JsonUtils.fromJson(result, DeviceServiceInfoResponse.class);
                    // deviceServiceInfo is replaced on each success, so the recharge screen gets
                    // the latest loaded copy.
                    deviceServiceInfo = deviceServiceInfoResponse.getData();
                    tv_sms.setText("短信：" + deviceServiceInfo.getSmsCount());
                    tv_voice.setText("语音：" + deviceServiceInfo.getVoiceCount());
                }
            }
        });
    }

    /**
     * Builds the code request parameters: a fixed type value and the phone with "+86" in front,
     * where "+" is written as "%2B". For example, "1234" becomes "%2B861234".
     */
    private Map<String, String> buildPhoneCodeParams(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "5");
        // 手动将 "+" 编码为 "%2B"
        phone = ("+86" + phone).replace("+", "%2B");
        params.put("phone", phone);
        return params;
    }

    /**
     * Starts or resumes verification for one row. A number that fails isMobileNO stops with a
     * toast, and an already verified key just refreshes the row. A key with a running countdown
     * and a stored code reopens the code dialog without a new request; otherwise the button is
     * disabled and a code is requested. The key and the row's position are captured now, so the
     * callbacks can tell whether the number changed meanwhile.
     */
    private void requestPhoneVerifyCode(final View phoneRowView,
                                        final EditText editText,
                                        final TextView tv_get_code) {
        logPhoneVerification("verifyClicked", phoneRowView);
        String phone = editText.getText().toString().trim();
        // Empty and malformed numbers are rejected before any stored state is read.
        if (TextUtils.isEmpty(phone) || !FormatCheckUtil.isMobileNO(phone)) {
            Toast.makeText(mContext, R.string.user_phone_error, Toast.LENGTH_SHORT).show();
            return;
        }
        final String requestedPhoneKey = getPhoneViewKey(phoneRowView);
        boolean alreadyVerified = "0".equals(verifiedPhoneMap.get(requestedPhoneKey));
        if (alreadyVerified) {
            logPhoneVerification("verifySkipped_alreadyVerified", phoneRowView);
            updatePhoneVerificationUi(phoneRowView, true);
            return;
        }
        // The row must already be in its list, because its parent is cast to ViewGroup and read
        // for position and count.
        final ViewGroup receiverSectionView = (ViewGroup) phoneRowView.getParent();
        final int receiverCount = receiverSectionView.getChildCount();
        final int receiverIndex = receiverSectionView.indexOfChild(phoneRowView) + 1;
        String pendingVerifyCode = verifiedPhoneMap.get(requestedPhoneKey);
        // 计时未结束且已有待校验验证码时，直接弹出输入框
        if (countDownTimerMap.containsKey(requestedPhoneKey)
                && !TextUtils.isEmpty(pendingVerifyCode)
                && !"0".equals(pendingVerifyCode)) {
            // Reopening with the stored code avoids a second request while the countdown runs.
            AppLogger.i(TAG, "PhoneVerification: count=" + receiverCount
                    + ", index=" + receiverIndex + ", source=pendingCode");
            showPhoneVerificationDialog(phoneRowView, requestedPhoneKey, pendingVerifyCode);
            return;
        }

        // 获取手机校验状态，发送验证码
        tv_get_code.setEnabled(false);
        // The button was disabled just above to block double taps while the request is out. Every
        // failure path enables it again through resetGetCodeButton.
        Map<String, String> params = buildPhoneCodeParams(phone);
        logPhoneVerification("verifyRequestSent", phoneRowView);
        APIAction.userActionCodePhoneCheck(mOkHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // On network failure nothing is stored; the toast appears and the button is
                // enabled again.
                AppLogger.e(TAG, "check phone code onFailure", e);
                logPhoneVerification("verifyNetworkFailure", phoneRowView);
                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                resetGetCodeButton(tv_get_code);
            }

            @Override
            public void onSuccess(Response response, String result) {
                // If the row's number was edited while waiting, the key differs and the reply is
                // dropped; the edit already reset the button.
                final String currentPhoneKey = getPhoneViewKey(phoneRowView);
                if (!requestedPhoneKey.equals(currentPhoneKey)) {
                    logPhoneVerification("verifyResponseIgnored_phoneChanged", phoneRowView);
                    return;
                }
                // The body is parsed only after the key check, so stale replies are never shown.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (null == baseResponse) {
                    logPhoneVerification("verifyInvalidResponse", phoneRowView);
                    Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    resetGetCodeButton(tv_get_code);
                    return;
                }
                // A rejected request shows the server message and allows an immediate retry; no
                // countdown starts.
                if (baseResponse.getCode() != 0) {
                    AppLogger.i(TAG, "PhoneVerification: verifyRejected, httpStatus="
                            + response.code() + ", businessCode=" + baseResponse.getCode()
                            + ", index=" + receiverIndex);
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    resetGetCodeButton(tv_get_code);
                    return;
                }

                // The data field decides the outcome: "0" means the number is already verified,
                // any other non-empty string is the code the dialog compares against, and anything
                // else is treated as a server error.
                Object baseData = baseResponse.getData();
                AppLogger.i(TAG, "PhoneVerification: verifyDataType="
                        + (baseData == null ? "null" : baseData.getClass().getSimpleName())
                        + ", stringLength="
                        + (baseData instanceof String ? ((String) baseData).length() : -1));
                String verifyOutcome;
                if ("0".equals(baseData)) {
                    verifyOutcome = "alreadyVerified";
                } else if (baseData instanceof String
                        && !TextUtils.isEmpty((String) baseData)) {
                    verifyOutcome = "codeRequired";
                } else {
                    verifyOutcome = "invalidData";
                }
                AppLogger.i(TAG, "PhoneVerification: count=" + receiverCount
                        + ", index=" + receiverIndex + ", httpStatus=" + response.code()
                        + ", source=server, result=" + verifyOutcome);

                if (baseData instanceof String) {
                    String verifyCode = ((String) baseData);
                    if (!TextUtils.isEmpty(verifyCode)) {
                        // A code starts the 60-second countdown with the button enabled. Tapping
                        // it again during the countdown reaches the pending-code check and reopens
                        // the dialog instead of sending a new request.
                        if ("0".equals(verifyCode)) {
                            verifiedPhoneMap.put(requestedPhoneKey, "0");
                            updatePhoneVerificationUi(phoneRowView, true);
                        } else {
                            verifiedPhoneMap.put(requestedPhoneKey, verifyCode);
                            startVerifyCodeCountDown(tv_get_code, phoneRowView);
                            showPhoneVerificationDialog(phoneRowView, requestedPhoneKey, verifyCode);
                        }
                        // Both outcomes show the server message and return without resetting the
                        // button.
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Null, non-string and empty data all end here.
                Toast.makeText(mContext, R.string.toast_server_error, Toast.LENGTH_SHORT).show();
                resetGetCodeButton(tv_get_code);
            }

            // HTTP errors log the status and the row's position, show a toast and enable the
            // button again.
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.e(TAG, "check phone code onError", e);
                AppLogger.i(TAG, "PhoneVerification: verifyHttpError, httpStatus="
                        + response.code() + ", index=" + receiverIndex
                        + ", count=" + receiverCount);
                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                resetGetCodeButton(tv_get_code);
            }
        });
    }

    /**
     * Restores the verify label and enables the button; the verification maps are left unchanged.
     */
    private void resetGetCodeButton(TextView tv_get_code) {
        tv_get_code.setText(getString(R.string.label_verify_phone));
        tv_get_code.setEnabled(true);
    }

    /**
     * Starts a 60-second countdown for the row's current key, with the remaining seconds on the
     * button at each tick. Any earlier timer under the same key is cancelled first, so two timers
     * never write to one button. The button stays enabled throughout. When the countdown ends the
     * key leaves countDownTimerMap, so the next tap sends a new request even though a code is
     * still stored.
     */
    private void startVerifyCodeCountDown(final TextView tv_get_code, final View phoneRowView) {
        // The key is captured at start. If the number is edited later, the text watcher cancels
        // this timer under this same old key.
        final String phoneKey = getPhoneViewKey(phoneRowView);
        tv_get_code.setEnabled(true);
        CountDownTimer countDownTimer = countDownTimerMap.get(phoneKey);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(SEND_CODE_INTERVAL, SEND_CODE_TICK) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Division truncates, so 59400 ms shows 59.
                tv_get_code.setText(getString(R.string.phone_verify_count_seconds,
                        millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                countDownTimerMap.remove(phoneKey);
                tv_get_code.setText(getString(R.string.label_verify_phone));
                tv_get_code.setEnabled(true);
            }
        }.start();
        countDownTimerMap.put(phoneKey, countDownTimer);
    }

    /**
     * Asks for the code, digits only and up to 6 characters, and compares it with
     * pendingVerifyCode. autoDismiss(false) keeps the dialog open after a wrong code so the user
     * can retry. If the row's number changed since the code was issued, the input is ignored and
     * the dialog closes. Cancel only closes the dialog, so the stored code can be reused while the
     * countdown runs.
     */
    private void showPhoneVerificationDialog(final View phoneRowView,
                                             final String requestedPhoneKey,
                                             final String pendingVerifyCode) {
        logPhoneVerification("codeDialogOpened", phoneRowView);
        new MaterialDialog.Builder(mContext)
                .title(R.string.label_input_code)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .inputRange(0, 6)
                .input(getString(R.string.verify_code_hint), "", (dialog, input) -> {
                    String currentPhoneKey = getPhoneViewKey(phoneRowView);
                    if (!requestedPhoneKey.equals(currentPhoneKey)) {
                        logPhoneVerification("codeInputIgnored_phoneChanged", phoneRowView);
                        dialog.dismiss();
                        return;
                    }
                    String inputCode = input.toString().trim();
                    // A mismatch leaves the dialog open, with the stored code and the timer
                    // unchanged.
                    if (!pendingVerifyCode.equals(inputCode)) {
                        logPhoneVerification("codeMismatch", phoneRowView);
                        Toast.makeText(mContext, R.string.toast_verify_code_invalid, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // "0" replaces the stored code, so later taps take the already-verified path
                    // and the save check passes for this key.
                    verifiedPhoneMap.put(requestedPhoneKey, "0");
                    logPhoneVerification("codeMatchedLocally", phoneRowView);
                    CountDownTimer countDownTimer = countDownTimerMap.remove(requestedPhoneKey);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    updatePhoneVerificationUi(phoneRowView, true);
                    dialog.dismiss();
                })
                .positiveText(R.string.label_confirm)
                .negativeText(R.string.label_cancel)
                .onNegative((dialog, which) -> {
                    logPhoneVerification("codeDialogCancelled", phoneRowView);
                    dialog.cancel();
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Shows either the verify button or the verified icon for the row, never both.
     */
    private void updatePhoneVerificationUi(View phoneRowView, boolean verified) {
        logPhoneVerification("updateUi_verified=" + verified, phoneRowView);
        phoneRowView.findViewById(R.id.tv_verify_phone).setVisibility(
                verified ? View.GONE : View.VISIBLE);
        phoneRowView.findViewById(R.id.iv_phone_verified).setVisibility(
                verified ? View.VISIBLE : View.GONE);
    }

    /**
     * Logs how many verification entries and timers are held, and ends the MobclickAgent page
     * started in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppLogger.i(TAG, "PhoneVerification: pagePaused, deviceId=" + deviceId
                + ", page=" + System.identityHashCode(this)
                + ", stateCount=" + verifiedPhoneMap.size()
                + ", timerCount=" + countDownTimerMap.size());
        MobclickAgent.onPageEnd("推送设置");
    }

    // To log Fragment visible state
    @Override
    public void onResume() {
        // Refreshes the balances on every resume, for example after returning from the recharge
        // screen opened by tv_charge.
        super.onResume();
        MobclickAgent.onPageStart("推送设置");
        queryDeviceServiceInfo();
    }

    @Override
    public void onDestroy() {
        // Every running countdown is cancelled before destruction, so no tick or finish callback
        // updates buttons of a destroyed view.
        for (CountDownTimer timer : countDownTimerMap.values()) {
            timer.cancel();
        }
        countDownTimerMap.clear();
        super.onDestroy();
    }
}
