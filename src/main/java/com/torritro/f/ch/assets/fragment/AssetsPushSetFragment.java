/*
 * Shows and edits the alarm push settings of one asset group, identified by combId. The settings
 * cover delivery channels, repeat count and interval, a daily time window, three hourly push
 * times, and recipients for single-level or up-to-three-level pushing. When the view is created it
 * fetches the current settings into dataBean, and then updateTopView and updatePushUserView fill
 * the upper controls and rebuild the recipient rows. Each upper control saves itself at once
 * through updateDevicePush, which adds combId and the setting id and, on a zero response code,
 * rewrites the triggering TextView according to the key in its request map. Recipients change only
 * on screen until Save, when saveUserList checks every row and insertListUser posts the whole
 * list.
 */
package com.torritro.f.ch.assets.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.FragmentAssetsPushSettingBinding;
import com.torritro.f.ch.network.newModel.AssetsPushSettingResponse;
import com.torritro.f.ch.network.newModel.AssetsPushSettingResponse.DataBean;
import com.torritro.f.ch.network.newModel.AssetsPushSettingResponse.DataBean.ItemsBean;
import com.torritro.f.ch.network.newModel.BaseResponse;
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
 * 新的推送设置
 */
public class AssetsPushSetFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Root view kept across onCreateView calls. It is inflated and wired only while null, so a
     * later call returns the same tree with its toggles, texts and recipient rows as they were,
     * and only re-runs the settings query.
     */
    private View view;

    /**
     * 第一部分
     */
    TextView tv_push_model_sms, tv_push_model_email, tv_push_model_weixin, tv_push_model_voice;
    TextView tv_push_count, tv_push_interval;
    LinearLayout ll_alarm_time_range, ll_alarm_time;
    TextView tv_alarm_push_start, tv_alarm_push_end, tv_alarm_time_1, tv_alarm_time_2, tv_alarm_time_3;

    /**
     * 第二部分
     */
    TextView tv_alarm_push_level;
    LinearLayout ll_alarm_push_single, ll_alarm_push_multi;
    LinearLayout ll_single_user, ll_alarm_push_level;
    TextView tv_new_alarm_push_delay, tv_add_contact;
    Button btn_add_level, btn_delete_level;
    Button btn_save;

    private ProgressDialog mProgressDialog;

    /**
     * Labels "1" to "5" each followed by the push_interval_time string, built once in
     * onCreateView; the count picker strips that suffix again to get the number it sends.
     */
    private List<String> alarmPushCountList = new ArrayList<>();//设备推送逾期次数
    /**
     * Starts empty and is replaced in onCreateView by a fixed-size list wrapping the
     * alarm_push_interval_new string array. Each entry must carry either the push_interval_h or
     * push_interval_m suffix for the pickers to parse it.
     */
    private List<String> alarmPushIntervalList = new ArrayList<>();//设备推送间隔
    /**
     * 25 labels for hours 0 to 24, used by the start and end pickers of the daily push window.
     */
    private List<String> alarmPushTimeList = new ArrayList<>();
    /**
     * 24 labels for hours 0 to 23. An hour value is used directly as an index, so hour 7 reads
     * entry 7, and any hour outside 0..23 would throw IndexOutOfBoundsException.
     */
    private List<String> alarmPushTimeList2 = new ArrayList<>();

    /**
     * 0 means single-level recipients, 1 multi-level, 2 no push, in the same order as the items in
     * selectPushLevel. It preselects that dialog and decides which branch saveUserList takes; it
     * starts at 2 until loaded data or a saved choice changes it.
     */
    private int pushModeIndex = 2;
    /**
     * Per-level delays in minutes. They are loaded in updatePushUserView and overwritten only
     * after the server accepts a new level delay, so the ordering checks in addLevelView always
     * compare against the last saved values.
     */
    private int pushLevel1DelayMinute;
    private int pushLevel2DelayMinute;
    private int pushLevel3DelayMinute;
    /**
     * Server snapshot of the settings, null until selectDevicePushSetting succeeds.
     * updateDevicePush, saveUserList and the hourly-time picker return early while it is null, and
     * its id is sent with every save.
     */
    private DataBean dataBean;

    /**
     * Asset group id read from the fragment arguments. It is sent with the settings query, every
     * partial update and the recipient list save.
     */
    private int combId;

    /**
     * Factory that stores combId in the arguments bundle; onCreate reads it back, and
     * getArguments() would return null for an instance built without this.
     */
    public static AssetsPushSetFragment getInstance(int combId){
        AssetsPushSetFragment fragment = new AssetsPushSetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("combId", combId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static accessors that read or write a given instance's private fields. Several listeners
     * below reach state through them with AssetsPushSetFragment.this instead of touching the
     * fields directly.
     */
    public static List getAlarmPushIntervalList(AssetsPushSetFragment fragment) {
        return fragment.alarmPushIntervalList;
    }

    public static List getAlarmPushTimeList(AssetsPushSetFragment fragment) {
        return fragment.alarmPushTimeList;
    }

    public static List getAlarmPushTimeList2(AssetsPushSetFragment fragment) {
        return fragment.alarmPushTimeList2;
    }

    public static DataBean getDataBean(AssetsPushSetFragment fragment) {
        return fragment.dataBean;
    }

    public static ProgressDialog getProgressDialog(AssetsPushSetFragment fragment) {
        return fragment.mProgressDialog;
    }

    public static int getPushLevel1DelayMinute(AssetsPushSetFragment fragment) {
        return fragment.pushLevel1DelayMinute;
    }

    public static int getPushLevel2DelayMinute(AssetsPushSetFragment fragment) {
        return fragment.pushLevel2DelayMinute;
    }

    public static int getPushLevel3DelayMinute(AssetsPushSetFragment fragment) {
        return fragment.pushLevel3DelayMinute;
    }

    public static void setDataBean(AssetsPushSetFragment fragment, DataBean dataBean) {
        fragment.dataBean = dataBean;
    }

    public static void setPushLevel1DelayMinute(AssetsPushSetFragment fragment, int pushLevel1DelayMinute) {
        fragment.pushLevel1DelayMinute = pushLevel1DelayMinute;
    }

    public static void setPushLevel2DelayMinute(AssetsPushSetFragment fragment, int pushLevel2DelayMinute) {
        fragment.pushLevel2DelayMinute = pushLevel2DelayMinute;
    }

    public static void setPushLevel3DelayMinute(AssetsPushSetFragment fragment, int pushLevel3DelayMinute) {
        fragment.pushLevel3DelayMinute = pushLevel3DelayMinute;
    }

    public static void setPushModeIndex(AssetsPushSetFragment fragment, int pushModeIndex) {
        fragment.pushModeIndex = pushModeIndex;
    }

    /**
     * Static wrappers forwarding to the private methods of the given instance, used from the
     * anonymous callbacks in the same way as the accessors above.
     */
    public static void callAddLevelUserView(AssetsPushSetFragment fragment, View view, ItemsBean bean) {
        fragment.addLevelUserView(view, bean);
    }

    public static void callSaveUserList(AssetsPushSetFragment fragment) {
        fragment.saveUserList();
    }

    public static void callUpdateDevicePush(AssetsPushSetFragment fragment, Map map, TextView view) {
        fragment.updateDevicePush(map, view);
    }

    public static void callUpdatePushUserView(AssetsPushSetFragment fragment) {
        fragment.updatePushUserView();
    }

    public static void callUpdateTopView(AssetsPushSetFragment fragment) {
        fragment.updateTopView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws NullPointerException if no arguments were set, so the fragment must be created
        // with a combId argument, as getInstance does.
        combId = getArguments().getInt("combId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(view == null){
            // Inflated with no parent, so the root's layout params from XML are not applied
            // against the container. The binding is used only to collect the child views into the
            // fields below.
            view = inflater.inflate(R.layout.fragment_assets_push_setting, null);

            FragmentAssetsPushSettingBinding viewBinding = FragmentAssetsPushSettingBinding.bind(view);

            tv_push_model_sms = viewBinding.tvPushModelSms;
            tv_push_model_email = viewBinding.tvPushModelEmail;
            tv_push_model_weixin = viewBinding.tvPushModelWeixin;
            tv_push_model_voice = viewBinding.tvPushModelVoice;
            tv_push_count = viewBinding.tvPushCount;
            tv_push_interval = viewBinding.tvPushInterval;
            ll_alarm_time_range = viewBinding.llAlarmTimeRange;
            tv_alarm_push_start = viewBinding.tvAlarmPushStart;
            tv_alarm_push_end = viewBinding.tvAlarmPushEnd;
            ll_alarm_time = viewBinding.llAlarmTime;
            tv_alarm_time_1 = viewBinding.tvAlarmTime1;
            tv_alarm_time_2 = viewBinding.tvAlarmTime2;
            tv_alarm_time_3 = viewBinding.tvAlarmTime3;
            tv_alarm_push_level = viewBinding.tvAlarmPushLevel;
            ll_alarm_push_single = viewBinding.llAlarmPushSingle;
            ll_single_user = viewBinding.llSingleUser;
            tv_new_alarm_push_delay = viewBinding.tvNewAlarmPushDelay;
            tv_add_contact = viewBinding.tvAddContact;
            ll_alarm_push_multi = viewBinding.llAlarmPushMulti;
            ll_alarm_push_level = viewBinding.llAlarmPushLevel;
            btn_add_level = viewBinding.btnAddLevel;
            btn_delete_level = viewBinding.btnDeleteLevel;
            btn_save = viewBinding.btnSave;

            tv_push_model_sms.setOnClickListener(this);
            tv_push_model_email.setOnClickListener(this);
            tv_push_model_weixin.setOnClickListener(this);
            // Builds a centered two-line label from two string resources; the proportion and color
            // calls come after the second append and style the smaller gray caption line.
            RxTextToolUtil.getBuilder("")
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append(getString(R.string.wechat_public_account))
                    .append("\n")
                    .append(getString(R.string.push_mode_focus_wechat_public_account))
                    .setProportion(0.6f)
                    .setForegroundColor(getResources().getColor(R.color.gray))
                    .into(tv_push_model_weixin);
            tv_push_model_voice.setOnClickListener(this);
            RxTextToolUtil.getBuilder("")
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append(getString(R.string.voice))
                    .append("\n")
                    .append(getString(R.string.push_mode_only_alarm))
                    .setProportion(0.6f)
                    .setForegroundColor(getResources().getColor(R.color.gray))
                    .into(tv_push_model_voice);

            tv_push_count.setOnClickListener(this);
            tv_push_interval.setOnClickListener(this);
            ll_alarm_time_range.setOnClickListener(this);
            ll_alarm_time.setOnClickListener(this);
            tv_alarm_push_level.setOnClickListener(this);
            tv_new_alarm_push_delay.setOnClickListener(this);
            tv_add_contact.setOnClickListener(this);
            btn_add_level.setOnClickListener(this);
            btn_delete_level.setOnClickListener(this);
            btn_save.setOnClickListener(this);

            // One spinner dialog shared by updateDevicePush and insertListUser. It is shown in
            // onRequestBefore and dismissed in the failure, success and error callbacks; touching
            // outside does not close it.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage(getString(R.string.dialog_is_setting));

            // For i = 3 the entry is "3" plus the push_interval_time string.
            for (int i = 1; i <= 5; i++) {
                alarmPushCountList.add(i + getString(R.string.push_interval_time));
            }
            // Arrays.asList gives a fixed-size view of the resource array, so entries cannot be
            // added to or removed from this list later.
            alarmPushIntervalList = Arrays.asList(getResources().getStringArray(R.array.alarm_push_interval_new));

            // Inclusive bounds give 25 entries here and 24 in the next loop; an entry's index
            // equals its hour number.
            for (int i = 0; i <= 24; i++) {
                alarmPushTimeList.add(i + getString(R.string.hour));
            }
            for (int i = 0; i <= 23; i++) {
                alarmPushTimeList2.add(i + getString(R.string.hour));
            }
        }

        //查询推送设置
        selectDevicePushSetting();

        // Returned before the settings query answers. Until it does, dataBean is null, so toggles
        // and pickers that save settings have no effect.
        return view;
    }

    @Override
    public void onClick(View v) {
        // Each upper control saves its own value immediately through updateDevicePush. Only the
        // recipient rows and level views wait for the Save button.
        switch (v.getId()) {
            // Each channel toggle flips its selected state and then sends the full channel list
            // rebuilt from all four toggles, not just the one that changed.
            case R.id.tv_push_model_sms:
                tv_push_model_sms.setSelected(!tv_push_model_sms.isSelected());
                selectPushModel();
                break;
            case R.id.tv_push_model_email:
                tv_push_model_email.setSelected(!tv_push_model_email.isSelected());
                selectPushModel();
                break;
            case R.id.tv_push_model_weixin:
                tv_push_model_weixin.setSelected(!tv_push_model_weixin.isSelected());
                selectPushModel();
                break;
            case R.id.tv_push_model_voice:
                tv_push_model_voice.setSelected(!tv_push_model_voice.isSelected());
                selectPushModel();
                break;
            case R.id.tv_push_count:
                // Picked text such as "3" plus suffix has the suffix removed and is sent as the
                // String "3". On success updateDevicePush re-appends the suffix to tv_push_count.
                PickerUtils.onSinglePicker(getActivity(), tv_push_count, alarmPushCountList, new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String pickStr) {
                        if(!TextUtils.isEmpty(pickStr)){
                            pickStr = pickStr.replace(getString(R.string.push_interval_time), "").trim();
                            Map<String, Object> map = new HashMap<>();
                            map.put("pushCount", pickStr);
                            callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_push_count);
                        }
                    }
                });
                break;
            case R.id.tv_push_interval:
                // Hour entries are parsed as a float and truncated to minutes: "1.5" with the hour
                // suffix gives (int)(1.5 * 60) = 90. Minute entries are parsed as an int. An entry
                // with neither suffix is ignored.
                PickerUtils.onSinglePicker(getActivity(), tv_push_interval, alarmPushIntervalList, new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String pickStr) {
                        if(!TextUtils.isEmpty(pickStr) && pickStr.contains(getString(R.string.push_interval_h))) {
                            pickStr = pickStr.replace(getString(R.string.push_interval_h), "").trim();
                            int pushMinute = (int) (Float.valueOf(pickStr) * 60);
                            Map<String, Object> map = new HashMap<>();
                            map.put("pushIntervalMinute", pushMinute);
                            callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_push_interval);
                        } else if(!TextUtils.isEmpty(pickStr) && pickStr.contains(getString(R.string.push_interval_m))){
                            Integer pickInt = Integer.valueOf(pickStr.replace(getString(R.string.push_interval_m), "").trim());
                            Map<String, Object> map = new HashMap<>();
                            map.put("pushIntervalMinute", pickInt);
                            callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_push_interval);
                        }
                    }
                });
                break;
            case R.id.ll_alarm_time_range:
                // Only the start hour is chosen here. The end-hour picker opens from
                // updateDevicePush after the server accepts the start, so the end can never be
                // saved before the start.
                PickerUtils.onSinglePicker(getActivity(), tv_alarm_push_start, alarmPushTimeList, getString(R.string.content_logger_started), new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String pickStr) {
                        if(!TextUtils.isEmpty(pickStr) && pickStr.contains(getString(R.string.hour))){
                            pickStr = pickStr.replace(getString(R.string.hour), "").trim();
                            Map<String, Object> map = new HashMap<>();
                            map.put("pushTimeStart", pickStr);
                            callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_alarm_push_start);
                        }
                    }
                });
                break;
            case R.id.ll_alarm_time:
                // The triple picker below reads dataBean.isHourPushEnable(), so nothing opens
                // until the settings have loaded.
                if(dataBean == null){
                    break;
                }
                //选择关注报警时间
                PickerUtils.onTriplePicker(getActivity(), tv_alarm_time_1, tv_alarm_time_2, tv_alarm_time_3, alarmPushTimeList2, "", getString(R.string.hourly_push), dataBean.isHourPushEnable(), new PickerUtils.MyPickClickListener3() {
                    @Override
                    public void onPickClick(boolean hourPushEnable, int hour1, int hour2, int hour3) {

                        // A zero hour is exempt from the duplicate checks, and only non-zero hours
                        // must differ. For example, 0,5,5 and 3,3,0 and 4,9,4 are rejected, while
                        // 0,0,7, 0,0,0 and 2,5,9 are accepted.
                        if(hour1 == 0 && hour2 != 0 && hour2 == hour3){
                            Toast.makeText(mContext, R.string.hourly_push_time_cannot_same, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if(hour2 == 0 && hour1 != 0 && hour1 == hour3){
                            Toast.makeText(mContext, R.string.hourly_push_time_cannot_same, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if(hour3 == 0 && hour1 != 0 && hour1 == hour2){
                            Toast.makeText(mContext, R.string.hourly_push_time_cannot_same, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if(hour1 != 0 && hour2 != 0 && hour3 != 0){
                            if(hour1 == hour2 || hour1 == hour3 || hour2 == hour3){
                                Toast.makeText(mContext, R.string.hourly_push_time_cannot_same, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        // The enable flag is written to dataBean and the row's opacity changes
                        // right away, before the server answers. A failed request leaves the local
                        // flag and opacity changed.
                        Map<String, Object> map = new HashMap<>();
                        map.put("hourPushEnable", hourPushEnable);
                        if(hourPushEnable){
                            ll_alarm_time.setAlpha(1f);
                            getDataBean(AssetsPushSetFragment.this).setHourPushEnable(true);
                        } else {
                            ll_alarm_time.setAlpha(0.5f);
                            getDataBean(AssetsPushSetFragment.this).setHourPushEnable(false);
                        }
                        // Each picked hour is both sent and shown by indexing alarmPushTimeList2
                        // with it. The request passes a null TextView, which is fine because none
                        // of this map's keys match a branch in updateDevicePush's success
                        // handling.
                        map.put("hourPush1", hour1);
                        tv_alarm_time_1.setText((CharSequence) AssetsPushSetFragment.this.getAlarmPushTimeList2(AssetsPushSetFragment.this).get(hour1));
                        map.put("hourPush2", hour2);
                        tv_alarm_time_2.setText((CharSequence) AssetsPushSetFragment.this.getAlarmPushTimeList2(AssetsPushSetFragment.this).get(hour2));
                        map.put("hourPush3", hour3);
                        tv_alarm_time_3.setText((CharSequence) AssetsPushSetFragment.this.getAlarmPushTimeList2(AssetsPushSetFragment.this).get(hour3));

                        callUpdateDevicePush(AssetsPushSetFragment.this, map, null);
                    }
                });
                break;
            case R.id.tv_alarm_push_level:
                //选择推送级别
                selectPushLevel();
                break;
            case R.id.tv_new_alarm_push_delay:
                // The hour branch stores an Integer and the minute branch stores the stripped
                // String. Both work because updateDevicePush reads the value through toString()
                // and Integer.parseInt.
                PickerUtils.onSinglePicker(getActivity(), tv_new_alarm_push_delay, alarmPushIntervalList, new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String pickStr) {
                        if(!TextUtils.isEmpty(pickStr) && pickStr.contains(getString(R.string.push_interval_h))) {
                            pickStr = pickStr.replace(getString(R.string.push_interval_h), "").trim();
                            int pushMinute = (int) (Float.valueOf(pickStr) * 60);
                            Map<String, Object> map = new HashMap<>();
                            map.put("pushDelayMinute", pushMinute);
                            callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_new_alarm_push_delay);
                        } else if(!TextUtils.isEmpty(pickStr) && pickStr.contains(getString(R.string.push_interval_m))) {
                            pickStr = pickStr.replace(getString(R.string.push_interval_m), "").trim();
                            Map<String, Object> map = new HashMap<>();
                            map.put("pushDelayMinute", pickStr);
                            callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_new_alarm_push_delay);
                        }
                    }
                });
                break;
            // Adds a blank single-level recipient row. addUserView refuses with a toast once five
            // rows exist.
            case R.id.tv_add_contact:
                //添加联系人
                addUserView(null);
                break;
            // After any add attempt at least two levels exist, or three if addLevelView refused at
            // its limit, so the delete button is always shown at full opacity.
            case R.id.btn_add_level:
                //添加推送级别
                addLevelView(null);
                btn_delete_level.setAlpha(1f);
                break;
            case R.id.btn_delete_level:
                //删除推送级别
                deleteLevelView();
                break;
            // Saving recipients goes through a confirmation dialog. Only the positive button runs
            // saveUserList; cancel just closes the dialog.
            case R.id.btn_save:
                //保存联系人到服务器
                new MaterialDialog.Builder(mContext).title(R.string.tip).content("保存后将应用于该资产中所有设备").positiveText(R.string.label_confirm)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            saveUserList();
                        }
                    }).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
        }
    }

    /**
     * 查询设备默认推送设置
     */
    private void selectDevicePushSetting() {
        // paramsMap is shared with other requests of the fragment, so it is cleared first to leave
        // combId, as a String, as the only parameter.
        paramsMap.clear();
        paramsMap.put("combId", String.valueOf(combId));
        APIAction.selectAssetsPushSetting(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // The body is parsed twice: first as BaseResponse to read the code and message,
                // then, if the code is 0, as the full settings response.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if(baseResponse.getCode() != 0){
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    AssetsPushSettingResponse response = JsonUtils.fromJson(result, AssetsPushSettingResponse.class);
                    setDataBean(AssetsPushSetFragment.this, response.getData());
                    // updateTopView runs before updatePushUserView, and both dereference dataBean
                    // without a check. The null test here is the only guard for a response whose
                    // data is missing.
                    if(getDataBean(AssetsPushSetFragment.this) != null){
                        callUpdateTopView(AssetsPushSetFragment.this);
                        callUpdatePushUserView(AssetsPushSetFragment.this);
                    }
                }
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // Only an HTTP 401 triggers relogin(). Other errors, like failures, are just
                // logged and leave dataBean unchanged.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    private void selectPushLevel(){
        // Item order defines the meaning of pushModeIndex: index 0 is single-level, 1 is
        // multi-level and 2 is no push.
        String[] items = new String[]{getString(R.string.push_alarm_single), getString(R.string.push_alarm_multi_level), getString(R.string.alarm_level_no)};
        new MaterialDialog.Builder(mContext)
                .title(R.string.alarm_level_selection)
                .items(items)
                .itemsColorRes(R.color.colorPrimary)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(pushModeIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        Map<String, Object> map = new HashMap<>();
                        // Single-level sends only pushEnable=true, multi-level sends only
                        // gradePushEnable=true, and the third choice sends both as false. The
                        // panel switch and the new pushModeIndex happen in updateDevicePush after
                        // a zero response code.
                        if(which == 0){
                            map.put("pushEnable", true);
                            callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_alarm_push_level);
                        } else if(which == 1){
                            map.put("gradePushEnable", true);
                            callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_alarm_push_level);
                        } else {
                            map.put("pushEnable", false);
                            map.put("gradePushEnable", false);
                            callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_alarm_push_level);
                        }
                        return false;
                    }
                }).positiveText(R.string.dialog_set).negativeText(R.string.cancel).show();
    }

    /**
     * 选择推送方式
     */
    private void selectPushModel() {
        // Codes are appended in the fixed order 1 (SMS toggle), 2 (WeChat toggle), 3 (email
        // toggle), 4 (voice toggle), whatever order they were tapped in. With SMS and email
        // selected the builder holds "1,3,".
        StringBuilder sb = new StringBuilder();
        if(tv_push_model_sms.isSelected()){
            sb.append("1").append(",");
        }
        if(tv_push_model_weixin.isSelected()){
            sb.append("2").append(",");
        }
        if(tv_push_model_email.isSelected()){
            sb.append("3").append(",");
        }
        if(tv_push_model_voice.isSelected()){
            sb.append("4").append(",");
        }
        String pushModel = sb.toString();
        // Drops the single trailing comma, so "1,3," becomes "1,3". When nothing is selected, an
        // empty string is sent as pushMode.
        if(!TextUtils.isEmpty(pushModel)){
            if(pushModel.lastIndexOf(",") == pushModel.length() - 1){
                pushModel = pushModel.substring(0, pushModel.length() - 1);
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pushMode", pushModel);
        updateDevicePush(map, null);
    }

    /**
     * Sends one partial settings update built from the caller's map and, on a zero response code,
     * updates the UI according to which setting key the map holds. tv may be null only for maps
     * whose keys match none of the success branches.
     */
    private void updateDevicePush(Map<String, Object> map, final TextView tv) {
        if(dataBean == null){
            return;
        }
        // The caller's map gains combId and the settings id. Neither key is tested in the success
        // branches, so they never change which branch runs.
        map.put("combId", combId);
        map.put("id", dataBean.getId());
        APIAction.saveCombPushSetting(mContext, mOkHttpHelper, map, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                mProgressDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown whatever the code. The UI below changes only when
                // the code is 0, so a rejected value keeps the old text.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if(baseResponse.getCode() == 0){
                    // The branches are checked in order and the first matching key wins. Each
                    // caller puts exactly one of these setting keys into its map, apart from the
                    // level dialog's two flags, which share one branch.
                    if(map.containsKey("pushCount")){
                        String pushCount = map.get("pushCount").toString();
                        tv.setText(pushCount + getString(R.string.push_interval_time));
                    } else if(map.containsKey("pushIntervalMinute")){
                        // Under 60 minutes the text is in minutes. At 60 or more, whole hours show
                        // as an integer (120 gives "2") and other values as a float (90 gives 1.5,
                        // 100 gives 1.6666666), each followed by the hour suffix.
                        int pushDelayMinute = Integer.parseInt(map.get("pushIntervalMinute").toString());
                        if(pushDelayMinute < 60){
                            String countStr = pushDelayMinute + getString(R.string.push_interval_m);
                            tv.setText(countStr);
                        } else {
                            if (pushDelayMinute % 60 != 0){
                                String countStr = pushDelayMinute / 60f * 10f / 10f + getString(R.string.push_interval_h);
                                tv.setText(countStr);
                            } else {
                                String countStr = (pushDelayMinute / 60) + getString(R.string.push_interval_h);
                                tv.setText(countStr);
                            }
                        }
                    } else if(map.containsKey("pushTimeStart")){
                        // A saved start hour immediately opens the end-hour picker. Its result
                        // goes through this method again under pushTimeEnd and updates
                        // tv_alarm_push_end.
                        String timeStart = map.get("pushTimeStart").toString();
                        tv.setText(timeStart + getString(R.string.hour));
                        Toast.makeText(mContext, R.string.toast_please_set_end_time, Toast.LENGTH_SHORT).show();
                        PickerUtils.onSinglePicker(getActivity(), tv_alarm_push_end, alarmPushTimeList, getString(R.string.content_logger_end), new PickerUtils.MyPickClickListener() {
                            @Override
                            public void onPickClick(String pickStr) {
                                if(!TextUtils.isEmpty(pickStr) && pickStr.contains(getString(R.string.hour))){
                                    pickStr = pickStr.replace(getString(R.string.hour), "").trim();
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("pushTimeEnd", pickStr);
                                    callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_alarm_push_end);
                                }
                            }
                        });
                    } else if(map.containsKey("pushTimeEnd")){
                        String timeEnd = map.get("pushTimeEnd").toString();
                        tv.setText(timeEnd + getString(R.string.hour));
                    } else if(map.containsKey("pushEnable") && map.containsKey("gradePushEnable") || map.containsKey("pushEnable") || map.containsKey("gradePushEnable")){
                        if(map.containsKey("pushEnable") && Boolean.parseBoolean(map.get("pushEnable").toString())){
                            pushModeIndex = 0;
                            tv.setText(R.string.push_alarm_single);
                            ll_alarm_push_single.setVisibility(View.VISIBLE);
                            ll_alarm_push_multi.setVisibility(View.GONE);
                        } else if(map.containsKey("gradePushEnable") && Boolean.parseBoolean(map.get("gradePushEnable").toString())){
                            pushModeIndex = 1;
                            tv.setText(R.string.push_alarm_multi_level);
                            ll_alarm_push_single.setVisibility(View.GONE);
                            ll_alarm_push_multi.setVisibility(View.VISIBLE);
                        } else {
                            pushModeIndex = 2;
                            tv.setText(R.string.alarm_level_no);
                            ll_alarm_push_single.setVisibility(View.GONE);
                            ll_alarm_push_multi.setVisibility(View.GONE);
                        }
                    } else if(map.containsKey("pushDelayMinute")) {
                        // The same minute-or-hour formatting as the interval branch, shown after
                        // the push_delay_new_alarm_single label. For example, 45 gives 45 followed
                        // by the minute suffix, and 180 gives 3 followed by the hour suffix.
                        int delayMinute = Integer.parseInt(map.get("pushDelayMinute").toString());
                        String pickStr;
                        if(delayMinute >= 60){
                            int delayMinute2 = Integer.parseInt(map.get("pushDelayMinute").toString());
                            pickStr = delayMinute2 % 60 != 0 ? delayMinute2 / 60f * 10f / 10f + getString(R.string.push_interval_h) : delayMinute2 / 60 + getString(R.string.push_interval_h);
                        } else {
                            pickStr = map.get("pushDelayMinute").toString() + getString(R.string.push_interval_m);
                        }
                        tv.setText(getString(R.string.push_delay_new_alarm_single) + " " + pickStr);
                    } else if(map.containsKey("pushLevel1DelayMinute")){
                        // The accepted level delay is stored in its field first, so the ordering
                        // checks in addLevelView see it, and then formatted like the other delays
                        // after the alarm_continue label.
                        int pushLevel1DelayMinute = Integer.parseInt(map.get("pushLevel1DelayMinute").toString());
                        setPushLevel1DelayMinute(AssetsPushSetFragment.this, pushLevel1DelayMinute);
                        String pickStr;
                        if(getPushLevel1DelayMinute(AssetsPushSetFragment.this) >= 60){
                            pickStr = getPushLevel1DelayMinute(AssetsPushSetFragment.this) % 60 != 0 ? getPushLevel1DelayMinute(AssetsPushSetFragment.this) / 60f * 10f / 10f + getString(R.string.push_interval_h) : getPushLevel1DelayMinute(AssetsPushSetFragment.this) / 60 + getString(R.string.push_interval_h);
                        } else {
                            pickStr = getPushLevel1DelayMinute(AssetsPushSetFragment.this) + getString(R.string.push_interval_m);
                        }
                        tv.setText(getString(R.string.alarm_continue) + " " + pickStr);
                    } else if(map.containsKey("pushLevel2DelayMinute")){
                        int pushLevel2DelayMinute = Integer.parseInt(map.get("pushLevel2DelayMinute").toString());
                        setPushLevel2DelayMinute(AssetsPushSetFragment.this, pushLevel2DelayMinute);
                        String pickStr;
                        if(getPushLevel2DelayMinute(AssetsPushSetFragment.this) >= 60){
                            pickStr = getPushLevel2DelayMinute(AssetsPushSetFragment.this) % 60 != 0 ? getPushLevel2DelayMinute(AssetsPushSetFragment.this) / 60f * 10f / 10f + getString(R.string.push_interval_h) : getPushLevel2DelayMinute(AssetsPushSetFragment.this) / 60 + getString(R.string.push_interval_h);
                        } else {
                            pickStr = getPushLevel2DelayMinute(AssetsPushSetFragment.this) + getString(R.string.push_interval_m);
                        }
                        tv.setText(getString(R.string.alarm_continue) + " " + pickStr);
                    } else if(map.containsKey("pushLevel3DelayMinute")){
                        int pushLevel3DelayMinute = Integer.parseInt(map.get("pushLevel3DelayMinute").toString());
                        setPushLevel3DelayMinute(AssetsPushSetFragment.this, pushLevel3DelayMinute);
                        String pickStr;
                        if(getPushLevel3DelayMinute(AssetsPushSetFragment.this) >= 60){
                            pickStr = getPushLevel3DelayMinute(AssetsPushSetFragment.this) % 60 != 0 ? getPushLevel3DelayMinute(AssetsPushSetFragment.this) / 60f * 10f / 10f + getString(R.string.push_interval_h) : getPushLevel3DelayMinute(AssetsPushSetFragment.this) / 60 + getString(R.string.push_interval_h);
                        } else {
                            pickStr = getPushLevel3DelayMinute(AssetsPushSetFragment.this) + getString(R.string.push_interval_m);
                        }
                        tv.setText(getString(R.string.alarm_continue) + " " + pickStr);
                    }
                }
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Collects the recipient rows of the active mode into ItemsBean objects and posts them. The
     * first invalid row aborts the whole save with a toast naming that row's 1-based number, and
     * nothing is sent.
     */
    private void saveUserList() {
        if(dataBean == null){
            return;
        }
        // Single-level rows are the direct children of ll_single_user, numbered i + 1 in error
        // messages.
        if(pushModeIndex == 0){
            //单级推送
            List<ItemsBean> pushUserList = new ArrayList<>();
            int childCount = ll_single_user.getChildCount();
            for (int i = 0; i < childCount; i++) {
                ItemsBean pushSettingDetailBean = new ItemsBean();
                // Each row is an inflated item_device_alarm_push_user view. The cast requires its
                // root to be a LinearLayout, and the switch and three text fields are found by id
                // inside it.
                LinearLayout childAt = (LinearLayout) ll_single_user.getChildAt(i);
                SwitchCompat sc_contact = childAt.findViewById(R.id.sc_contact);

                // Every row is saved with the fixed country code 86 and the row's switch state as
                // its push status.
                pushSettingDetailBean.setCountryCode(86);//国家代码
                pushSettingDetailBean.setPushStatus(sc_contact.isChecked());

                ContainsEmojiEditText et_contact_name = childAt.findViewById(R.id.et_contact_name);
                EditText et_contact_phone = childAt.findViewById(R.id.et_contact_phone);
                EditText et_contact_email = childAt.findViewById(R.id.et_contact_email);

                String name = et_contact_name.getText().toString();
                boolean pushStatus = sc_contact.isChecked();
                // A name is required only when the row's switch is on; a switched-off row keeps
                // whatever name was typed, even an empty one.
                if(pushStatus){
                    if(TextUtils.isEmpty(name)){
                        String tip = String.format(getString(R.string.toast_push_receiver_name_empty), (i + 1));
                        Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        pushSettingDetailBean.setName(name);
                    }
                } else {
                    pushSettingDetailBean.setName(name);
                }

                // Phone and email are each optional, but a non-empty value must pass
                // FormatCheckUtil. Only valid values are copied, so an empty field leaves the
                // bean's field unset.
                String phone = et_contact_phone.getText().toString();
                if(!TextUtils.isEmpty(phone)){
                    if(!FormatCheckUtil.isMobileNO(phone)){
                        String tip = String.format(getString(R.string.toast_push_receiver_phone_illegal), (i + 1));
                        Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        pushSettingDetailBean.setPhone(phone);
                    }
                }
                String email = et_contact_email.getText().toString();
                if(!TextUtils.isEmpty(email)){
                    if(!FormatCheckUtil.isEmail(email)){
                        String tip = String.format(getString(R.string.toast_push_receiver_email_illegal), (i + 1));
                        Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        pushSettingDetailBean.setEmail(email);
                    }
                }
                // A switched-on row also needs at least one contact channel. For example, a row
                // with the switch on, a name, and empty phone and email is rejected.
                if(pushStatus){
                    if(TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)){
                        String tip = String.format(getString(R.string.toast_push_receiver_email_and_phone_empty), (i + 1));
                        Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                //每条接收者数据中，都要保存一下id
                pushSettingDetailBean.setPushSettingId(dataBean.getId());
                pushUserList.add(pushSettingDetailBean);
            }
            // With no rows, a bean holding only the settings id is sent, so the request still
            // carries one list entry tied to this setting.
            if(pushUserList.size() <= 0){
                ItemsBean pushSettingDetailBean = new ItemsBean();
                //每条接收者数据中，都要保存一下id
                pushSettingDetailBean.setPushSettingId(dataBean.getId());
                pushUserList.add(pushSettingDetailBean);
            }
            //保存单级推送用户到服务器
            insertListUser(pushUserList);
        } else if(pushModeIndex == 1){
            //多级推送
            List<ItemsBean> pushUserList = new ArrayList<>();
            // Multi-level rows live inside each level view. Their pushLevel comes from the level's
            // position, so the first level view is level 1, the second is level 2, and so on.
            int childCount = ll_alarm_push_level.getChildCount();
            for (int i = 0; i < childCount; i++) {
                LinearLayout childAt = (LinearLayout) ll_alarm_push_level.getChildAt(i);
                // Child 1 of a level view is taken as its recipient container. A level view with
                // one child or fewer contributes no rows.
                if(childAt.getChildCount() > 1){
                    LinearLayout ll_multi_user = (LinearLayout) childAt.getChildAt(1);
                    int childCount2 = ll_multi_user.getChildCount();
                    for (int j = 0; j < childCount2; j++) {
                        ItemsBean pushSettingDetailBean = new ItemsBean();
                        pushSettingDetailBean.setPushLevel(i + 1);
                        LinearLayout childAt1 = (LinearLayout) ll_multi_user.getChildAt(j);
                        SwitchCompat sc_contact = childAt1.findViewById(R.id.sc_contact);

                        pushSettingDetailBean.setCountryCode(86);//国家代码
                        pushSettingDetailBean.setPushStatus(sc_contact.isChecked());

                        ContainsEmojiEditText et_contact_name = childAt1.findViewById(R.id.et_contact_name);
                        EditText et_contact_phone = childAt1.findViewById(R.id.et_contact_phone);
                        EditText et_contact_email = childAt1.findViewById(R.id.et_contact_email);

                        String name = et_contact_name.getText().toString();
                        boolean pushStatus = sc_contact.isChecked();
                        if(pushStatus){
                            if(TextUtils.isEmpty(name)){
                                // Error numbers use j + 1, the row's position inside its level, so
                                // two levels can both report a problem in row 1.
                                String tip = String.format(getString(R.string.toast_push_receiver_name_empty), (j + 1));
                                Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                pushSettingDetailBean.setName(name);
                            }
                        } else {
                            pushSettingDetailBean.setName(name);
                        }

                        String phone = et_contact_phone.getText().toString();
                        if(!TextUtils.isEmpty(phone)){
                            if(!FormatCheckUtil.isMobileNO(phone)){
                                String tip = String.format(getString(R.string.toast_push_receiver_phone_illegal), (j + 1));
                                Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                pushSettingDetailBean.setPhone(phone);
                            }
                        }
                        String email = et_contact_email.getText().toString();
                        if(!TextUtils.isEmpty(email)){
                            if(!FormatCheckUtil.isEmail(email)){
                                String tip = String.format(getString(R.string.toast_push_receiver_email_illegal), (j + 1));
                                Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                pushSettingDetailBean.setEmail(email);
                            }
                        }
                        if(pushStatus){
                            if(TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)){
                                String tip = String.format(getString(R.string.toast_push_receiver_email_and_phone_empty), (j + 1));
                                Toast.makeText(mContext, tip, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        //每条接收者数据中，都要保存一下id
                        pushSettingDetailBean.setPushSettingId(dataBean.getId());
                        pushUserList.add(pushSettingDetailBean);
                    }
                }
            }
            // If every level is empty, the same single placeholder bean as in single-level mode is
            // sent.
            if(pushUserList.size() <= 0){
                ItemsBean pushSettingDetailBean = new ItemsBean();
                //每条接收者数据中，都要保存一下id
                pushSettingDetailBean.setPushSettingId(dataBean.getId());
                pushUserList.add(pushSettingDetailBean);
            }
            //保存多级推送用户到服务器
            insertListUser(pushUserList);
        } else {
            // No-push mode ignores all rows on screen and posts just the placeholder bean carrying
            // the settings id.
            List<ItemsBean> pushUserList = new ArrayList<>();
            ItemsBean pushSettingDetailBean = new ItemsBean();
            //每条接收者数据中，都要保存一下id
            pushSettingDetailBean.setPushSettingId(dataBean.getId());
            pushUserList.add(pushSettingDetailBean);
            //保存无推送用户到服务器
            insertListUser(pushUserList);
        }
    }

    /**
     * Rebuilds both recipient panels from dataBean, which must be non-null, and sets pushModeIndex
     * from its two flags. If neither flag is set, the index keeps its previous value, which is 2
     * on first load.
     */
    private void updatePushUserView(){
        if(dataBean.isPushEnable()){
            tv_alarm_push_level.setText(R.string.push_alarm_single);
            ll_alarm_push_single.setVisibility(View.VISIBLE);
            ll_alarm_push_multi.setVisibility(View.GONE);
            pushModeIndex = 0;
        }

        //单级推送
        String pickStr;
        // The single-level delay is formatted like the other delays; for example, 30 gives "30"
        // plus the minute suffix and 150 gives 2.5 plus the hour suffix.
        if(dataBean.getPushDelayMinute() >= 60){
            pickStr = dataBean.getPushDelayMinute() % 60 != 0 ? dataBean.getPushDelayMinute() / 60f * 10f / 10f + getString(R.string.push_interval_h) : dataBean.getPushDelayMinute() / 60 + getString(R.string.push_interval_h);
        } else {
            pickStr = dataBean.getPushDelayMinute() + getString(R.string.push_interval_m);
        }
        tv_new_alarm_push_delay.setText(getString(R.string.push_delay_new_alarm_single) + " " + pickStr);

        // Single-level rows are items with a null pushLevel. addUserView stops at five rows, so a
        // sixth such item only produces a toast.
        ll_single_user.removeAllViews();
        List<ItemsBean> items = dataBean.getItems();
        if(items != null && items.size() > 0){
            for (ItemsBean pushSettingDetailBean : items) {
                if(pushSettingDetailBean.getPushLevel() == null){
                    addUserView(pushSettingDetailBean);
                }
            }
        } else {
            addUserView(null);
        }

        //多级推送
        pushLevel1DelayMinute = dataBean.getPushLevel1DelayMinute();
        pushLevel2DelayMinute = dataBean.getPushLevel2DelayMinute();
        pushLevel3DelayMinute = dataBean.getPushLevel3DelayMinute();
        // Checked after the pushEnable check, so when both flags are true the multi-level panel
        // and index 1 win.
        if(dataBean.isGradePushEnable()){
            tv_alarm_push_level.setText(R.string.push_alarm_multi_level);
            ll_alarm_push_multi.setVisibility(View.VISIBLE);
            ll_alarm_push_single.setVisibility(View.GONE);
            pushModeIndex = 1;
        }

        // Items are grouped by pushLevel 1, 2 or 3. Null levels belong to the single panel, and
        // any other value is skipped.
        ll_alarm_push_level.removeAllViews();
        List<ItemsBean> items2 = dataBean.getItems();
        List<ItemsBean> userList1 = new ArrayList<>();
        List<ItemsBean> userList2 = new ArrayList<>();
        List<ItemsBean> userList3 = new ArrayList<>();
        if(items2 != null && items2.size() > 0){
            for (ItemsBean pushSettingDetailBean : items2) {
                if(pushSettingDetailBean.getPushLevel() != null) {
                    if (pushSettingDetailBean.getPushLevel() == 1) {
                        userList1.add(pushSettingDetailBean);
                    } else if (pushSettingDetailBean.getPushLevel() == 2) {
                        userList2.add(pushSettingDetailBean);
                    } else if (pushSettingDetailBean.getPushLevel() == 3) {
                        userList3.add(pushSettingDetailBean);
                    }
                }
            }
        }
        // The first level view is always created, with a blank row if it has no users. Later views
        // are created only for levels that have users and are appended in order, so their position
        // sets the title, delay and tag they receive.
        if(userList1.size() > 0){
            addLevelView(userList1);
        } else {
            addLevelView(null);
        }
        if(userList2.size() > 0){
            addLevelView(userList2);
            btn_delete_level.setAlpha(1f);
        } else {
            btn_delete_level.setAlpha(0.3f);
        }
        if(userList3.size() > 0){
            addLevelView(userList3);
        }
        // When neither mode is enabled, both panels stay hidden even though they were rebuilt
        // above.
        if(!dataBean.isPushEnable() && !dataBean.isGradePushEnable()){
            ll_alarm_push_multi.setVisibility(View.GONE);
            ll_alarm_push_single.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the upper controls from dataBean, which must be non-null. It only ever selects channel
     * toggles, so a toggle selected earlier on a reused view stays selected.
     */
    private void updateTopView(){
        String pushMode = dataBean.getPushMode();
        if(!TextUtils.isEmpty(pushMode)){
            // pushMode is a comma-separated list of codes 1 to 4, each mapped to its toggle as in
            // selectPushModel. Codes outside that set are ignored, and an empty value selects
            // nothing.
            if(pushMode.contains(",")){
                String[] split = pushMode.split(",");
                for (String s : split) {
                    switch (s) {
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
                }
            }
        }

        // The stored count is shown with the same suffix the count picker strips, so the label
        // matches an entry of alarmPushCountList.
        String countStr = dataBean.getPushCount() + getString(R.string.push_interval_time);
        tv_push_count.setText(countStr);
        // The interval uses the same minute-or-hour formatting as updateDevicePush; 45 shows as 45
        // minutes and 60 as 1 hour.
        int pushDelayMinute = dataBean.getPushIntervalMinute();
        if(pushDelayMinute < 60){
            countStr = pushDelayMinute + getString(R.string.push_interval_m);
            tv_push_interval.setText(countStr);
        } else {
            if (pushDelayMinute % 60 != 0){
                countStr = pushDelayMinute / 60f * 10f / 10f + getString(R.string.push_interval_h);
                tv_push_interval.setText(countStr);
            } else {
                countStr = (pushDelayMinute / 60) + getString(R.string.push_interval_h);
                tv_push_interval.setText(countStr);
            }
        }
        // Start and end are shown as the raw stored values followed by the hour suffix, with no
        // range check.
        tv_alarm_push_start.setText(dataBean.getPushTimeStart() + getString(R.string.hour));
        tv_alarm_push_end.setText(dataBean.getPushTimeEnd() + getString(R.string.hour));

        //整点推送
        tv_alarm_time_1.setText(alarmPushTimeList2.get(dataBean.getHourPush1()));
        tv_alarm_time_2.setText(alarmPushTimeList2.get(dataBean.getHourPush2()));
        tv_alarm_time_3.setText(alarmPushTimeList2.get(dataBean.getHourPush3()));
        if(dataBean.isHourPushEnable()){
            ll_alarm_time.setAlpha(1f);
        } else {
            ll_alarm_time.setAlpha(0.5f);
        }
    }

    /**
     * Deletion is offered only while more than one level exists, so level 1 can never be removed.
     * The dialog text is formatted with the current count, which is also the number of the level
     * being removed.
     */
    private void deleteLevelView(){
        if(ll_alarm_push_level.getChildCount() > 1){
            String content = String.format(getString(R.string.delete_alarm_push_level), ll_alarm_push_level.getChildCount());
            new MaterialDialog.Builder(mContext).title(R.string.dialog_tip).content(content).positiveText(R.string.label_confirm)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Always removes the last level view, together with its recipient
                            // rows. The change is not sent until Save, and the delete button dims
                            // once a single level is left.
                            ll_alarm_push_level.removeViewAt(ll_alarm_push_level.getChildCount() - 1);
                            if(ll_alarm_push_level.getChildCount() <= 1){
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
     * Appends one level view, up to three. Its title number, displayed delay and tag all come from
     * the number of level views already present, and it is then filled with the given users or one
     * blank row.
     */
    private void addLevelView(List<ItemsBean> userList){
        if(ll_alarm_push_level.getChildCount() >= 3){
            Toast.makeText(mContext, R.string.toast_add_3_level_most, Toast.LENGTH_SHORT).show();
            return;
        }

        final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_device_alarm_push_level, null);

        TextView tv_level = view.findViewById(R.id.tv_level);
        // With two level views present, the new one is titled with 3 and later tagged 3.
        String level = String.format(getString(R.string.push_level_title), (ll_alarm_push_level.getChildCount() + 1));
        tv_level.setText(level);

        final TextView tv_alarm_push_continue = view.findViewById(R.id.tv_alarm_push_continue);
        int minute;
        // Position 0 reads the level-1 delay, position 1 reads level 2, and anything later reads
        // level 3.
        if(ll_alarm_push_level.getChildCount() == 0){
            minute = pushLevel1DelayMinute;
        } else if (ll_alarm_push_level.getChildCount() == 1){
            minute = pushLevel2DelayMinute;
        } else {
            minute = pushLevel3DelayMinute;
        }
        String countStr;
        if(minute >= 60){
            countStr = minute % 60 != 0 ? minute / 60f * 10f / 10f + getString(R.string.push_interval_h) : minute / 60 + getString(R.string.push_interval_h);
        } else {
            countStr = minute + getString(R.string.push_interval_m);
        }
        String content = getString(R.string.alarm_continue) + " " + countStr;
        tv_alarm_push_continue.setText(content);
        // The tag is an autoboxed Integer holding the level number. The listener compares it with
        // equals(1), equals(2) and equals(3), which match because those arguments are boxed to
        // Integer as well.
        tv_alarm_push_continue.setTag(ll_alarm_push_level.getChildCount() + 1);
        tv_alarm_push_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picked delay must keep the levels strictly increasing, and a value is sent
                // only if it passes. The comparison values are the saved fields, updated by
                // updateDevicePush after each accepted change.
                PickerUtils.onSinglePicker(getActivity(), tv_alarm_push_continue, AssetsPushSetFragment.this.getAlarmPushIntervalList(AssetsPushSetFragment.this), new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String pickStr) {
                        if(!TextUtils.isEmpty(pickStr) && pickStr.contains(getString(R.string.push_interval_h))) {
                            pickStr = pickStr.replace(getString(R.string.push_interval_h), "").trim();
                            int pushDelayMinute = (int) (Float.valueOf(pickStr) * 60);
                            Map<String, Object> map = new HashMap<>();
                            // With three levels and saved delays 10, 30 and 60 minutes, level 1
                            // accepts only values below 30 (and below 60). Level 2 accepts values
                            // between 10 and 60 exclusive, so 45 passes, and level 3 accepts
                            // values above 30, so 5 is refused.
                            if(tv_alarm_push_continue.getTag().equals(1)){
                                if(ll_alarm_push_level.getChildCount() == 3){
                                    if(pushDelayMinute < getPushLevel2DelayMinute(AssetsPushSetFragment.this) && pushDelayMinute < getPushLevel3DelayMinute(AssetsPushSetFragment.this)){
                                        map.put("pushLevel1DelayMinute", pushDelayMinute);
                                        callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_alarm_push_continue);
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (ll_alarm_push_level.getChildCount() == 2){
                                    if(pushDelayMinute < getPushLevel2DelayMinute(AssetsPushSetFragment.this)){
                                        map.put("pushLevel1DelayMinute", pushDelayMinute);
                                        callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_alarm_push_continue);
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // With only one level view present, there is nothing to
                                    // compare, so level 1 accepts any picked delay.
                                    map.put("pushLevel1DelayMinute", pushDelayMinute);
                                    callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_alarm_push_continue);
                                }
                            } else if(tv_alarm_push_continue.getTag().equals(2)){
                                if(ll_alarm_push_level.getChildCount() == 3){
                                    if(pushDelayMinute > getPushLevel1DelayMinute(AssetsPushSetFragment.this) && pushDelayMinute < getPushLevel3DelayMinute(AssetsPushSetFragment.this)){
                                        map.put("pushLevel2DelayMinute", pushDelayMinute);
                                        callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_alarm_push_continue);
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if(pushDelayMinute > getPushLevel1DelayMinute(AssetsPushSetFragment.this)){
                                        map.put("pushLevel2DelayMinute", pushDelayMinute);
                                        callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_alarm_push_continue);
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else if(tv_alarm_push_continue.getTag().equals(3)){
                                if(pushDelayMinute > getPushLevel1DelayMinute(AssetsPushSetFragment.this) && pushDelayMinute > getPushLevel2DelayMinute(AssetsPushSetFragment.this)){
                                    map.put("pushLevel3DelayMinute", pushDelayMinute);
                                    callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_alarm_push_continue);
                                } else {
                                    Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else if(!TextUtils.isEmpty(pickStr) && pickStr.contains(getString(R.string.push_interval_m))) {
                            // Minute entries follow exactly the same per-level ordering rules as
                            // hour entries, using the whole-minute value parsed from the label.
                            int pushDelayMinute = Integer.parseInt(pickStr.replace(getString(R.string.push_interval_m), "").trim());
                            Map<String, Object> map = new HashMap<>();
                            if(tv_alarm_push_continue.getTag().equals(1)){
                                if(ll_alarm_push_level.getChildCount() == 3){
                                    if(pushDelayMinute < getPushLevel2DelayMinute(AssetsPushSetFragment.this) && pushDelayMinute < getPushLevel3DelayMinute(AssetsPushSetFragment.this)){
                                        map.put("pushLevel1DelayMinute", pushDelayMinute);
                                        callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_alarm_push_continue);
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (ll_alarm_push_level.getChildCount() == 2){
                                    if(pushDelayMinute < getPushLevel2DelayMinute(AssetsPushSetFragment.this)){
                                        map.put("pushLevel1DelayMinute", pushDelayMinute);
                                        callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_alarm_push_continue);
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    map.put("pushLevel1DelayMinute", pushDelayMinute);
                                    callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_alarm_push_continue);
                                }
                            } else if(tv_alarm_push_continue.getTag().equals(2)){
                                if(ll_alarm_push_level.getChildCount() == 3){
                                    if(pushDelayMinute > getPushLevel1DelayMinute(AssetsPushSetFragment.this) && pushDelayMinute < getPushLevel3DelayMinute(AssetsPushSetFragment.this)){
                                        map.put("pushLevel2DelayMinute", pushDelayMinute);
                                        callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_alarm_push_continue);
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    if(pushDelayMinute > getPushLevel1DelayMinute(AssetsPushSetFragment.this)){
                                        map.put("pushLevel2DelayMinute", pushDelayMinute);
                                        callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_alarm_push_continue);
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else if(tv_alarm_push_continue.getTag().equals(3)){
                                if(pushDelayMinute > getPushLevel1DelayMinute(AssetsPushSetFragment.this) && pushDelayMinute > getPushLevel2DelayMinute(AssetsPushSetFragment.this)){
                                    map.put("pushLevel3DelayMinute", pushDelayMinute);
                                    callUpdateDevicePush(AssetsPushSetFragment.this, map, tv_alarm_push_continue);
                                } else {
                                    Toast.makeText(mContext, R.string.toast_alarm_continue_time_illegal, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
            }
        });

        TextView tv_add_contact_level = view.findViewById(R.id.tv_add_contact_level);
        tv_add_contact_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLevelUserView(view, null);
            }
        });

        // Every level after the first gets a top margin of 30 pixels, which also replaces its
        // layout params with wrap-content in both directions.
        if(ll_alarm_push_level.getChildCount() > 0){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 30, 0, 0);
            view.setLayoutParams(layoutParams);
        }

        // The view is added at the end, and then its own ll_multi_user container is filled. An
        // empty or null list gives one blank recipient row.
        ll_alarm_push_level.addView(view, ll_alarm_push_level.getChildCount());
        if(userList != null && userList.size() > 0){
            for (ItemsBean pushSettingDetailBean : userList) {
                addLevelUserView(view, pushSettingDetailBean);
            }
        } else {
            addLevelUserView(view, null);
        }
    }

    /**
     * Appends one single-level recipient row, at most five, pre-filled from the bean when it is
     * given. A null bean gives an empty row whose switch keeps the layout's default state.
     */
    private void addUserView(ItemsBean pushSettingDetailBean) {
        if(ll_single_user.getChildCount() >= 5){
            Toast.makeText(mContext, R.string.toast_add_5_recipients_most, Toast.LENGTH_SHORT).show();
            return;
        }
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_device_alarm_push_user, null);

        if(pushSettingDetailBean != null) {
            SwitchCompat sc_contact = view.findViewById(R.id.sc_contact);
            sc_contact.setChecked(pushSettingDetailBean.isPushStatus());

            ContainsEmojiEditText et_contact_name = view.findViewById(R.id.et_contact_name);
            et_contact_name.setText(pushSettingDetailBean.getName());

            // A phone containing "+" loses its first (country-code length + 1) characters; with
            // country code 44, "+44123" becomes "123". A phone without "+" is shown unchanged.
            String phone = pushSettingDetailBean.getPhone();
            String valueOfCountryCode = String.valueOf(pushSettingDetailBean.getCountryCode());
            if (!TextUtils.isEmpty(phone)) {
                if (phone.contains("+")) {
                    phone = phone.substring(valueOfCountryCode.length() + 1);
                }
            }
            EditText et_contact_phone = view.findViewById(R.id.et_contact_phone);
            et_contact_phone.setText(phone);

            EditText et_contact_email = view.findViewById(R.id.et_contact_email);
            et_contact_email.setText(pushSettingDetailBean.getEmail());
        }

        // Deletion is offered only while more than one row exists, and it removes this row after
        // confirmation. The change is sent only on Save.
        view.findViewById(R.id.iv_contact_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ll_single_user.getChildCount() > 1){
                    new MaterialDialog.Builder(mContext).title(R.string.dialog_tip).content(R.string.content_delete_receiver).positiveText(R.string.label_confirm)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    ll_single_user.removeView(view);
                                }
                            }).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });

        // The first row added to an empty panel gets an invisible delete icon; later rows keep
        // theirs visible.
        if(ll_single_user.getChildCount() == 0){
            view.findViewById(R.id.iv_contact_delete).setVisibility(View.INVISIBLE);
        }
        ll_single_user.addView(view);
    }

    /**
     * Adds one recipient row to the ll_multi_user container inside the given level view, with the
     * same five-row limit, pre-filling and delete rules as addUserView. The row is inflated before
     * the limit check and discarded if refused.
     */
    private void addLevelUserView(final View view_level, ItemsBean pushSettingDetailBean){
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_device_alarm_push_user, null);
        final LinearLayout ll_multi_user = view_level.findViewById(R.id.ll_multi_user);
        if(ll_multi_user.getChildCount() >= 5){
            Toast.makeText(mContext, R.string.toast_add_5_recipients_most, Toast.LENGTH_SHORT).show();
            return;
        }

        if(pushSettingDetailBean != null) {
            SwitchCompat sc_contact = view.findViewById(R.id.sc_contact);
            sc_contact.setChecked(pushSettingDetailBean.isPushStatus());

            ContainsEmojiEditText et_contact_name = view.findViewById(R.id.et_contact_name);
            et_contact_name.setText(pushSettingDetailBean.getName());

            String phone = pushSettingDetailBean.getPhone();
            String valueOfCountryCode = String.valueOf(pushSettingDetailBean.getCountryCode());
            if (!TextUtils.isEmpty(phone)) {
                if (phone.contains("+")) {
                    phone = phone.substring(valueOfCountryCode.length() + 1);
                }
            }
            EditText et_contact_phone = view.findViewById(R.id.et_contact_phone);
            et_contact_phone.setText(phone);

            EditText et_contact_email = view.findViewById(R.id.et_contact_email);
            et_contact_email.setText(pushSettingDetailBean.getEmail());
        }

        // A final alias of the container, captured by the delete listener so the row is removed
        // from its own level's list.
        final LinearLayout ll_multi_user1 = ll_multi_user;
        view.findViewById(R.id.iv_contact_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ll_multi_user1.getChildCount() > 1){
                    new MaterialDialog.Builder(mContext).title(R.string.dialog_tip).content(R.string.content_delete_receiver).positiveText(R.string.label_confirm)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    ll_multi_user1.removeView(view);
                                }
                            }).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
            }
        });
        if(ll_multi_user.getChildCount() == 0){
            view.findViewById(R.id.iv_contact_delete).setVisibility(View.INVISIBLE);
        }
        ll_multi_user.addView(view);
    }

    /**
     * Posts the full recipient list for combId. paramsObjectMap is shared, so it is cleared first
     * and then holds only combId and the list.
     */
    private void insertListUser(List<ItemsBean> pushUserList) {
        paramsObjectMap.clear();
        paramsObjectMap.put("combId", combId);
        paramsObjectMap.put("list", pushUserList);
        APIAction.insertAssetsAllUser(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                mProgressDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown whether or not the code is 0. Nothing on screen or
                // in dataBean is refreshed after the save.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking: the start here pairs with onPageEnd in onPause, using the same page
        // name so the two calls match.
        MobclickAgent.onPageStart("推送设置"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("推送设置");
    }
}
