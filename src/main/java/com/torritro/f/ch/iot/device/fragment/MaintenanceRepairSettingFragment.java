/*
 * Shows and edits one device's maintenance reminder settings: notification modes, repeat months, a
 * compressor running-hours threshold and a build-time value. When the view is created, the
 * fragment requests the current settings for its device. It fills the widgets from the first
 * returned record and copies that record into a shared entity that each edit then updates. Taps on
 * each row either toggle a mode or open a dialog whose result goes to both the text view and the
 * entity. The save button posts the entity and then reloads the settings. Edits are allowed only
 * when the status passed to getInstance is 1.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bean.DictDataTypeBean;
import com.torritro.f.ch.databinding.FragmentMaintenanceRepairReminderSettingBinding;
import com.torritro.f.ch.iot.device.dialog.CompressorTimeReminderDialog;
import com.torritro.f.ch.iot.device.dialog.MonthlyReminderDialog;
import com.torritro.f.ch.iot.device.model.MaintenanceRepairSettingBean;
import com.torritro.f.ch.iot.device.model.MaintenanceRepairSettingEntity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.OnViewClickListener;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * The fragment is its own click listener, so a single onClick handles every editable row and the
 * save button.
 */
public class MaintenanceRepairSettingFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Filled from the fragment arguments in onCreate; a setStatus of 1 is the only value that
     * allows edits.
     */
    private long deviceId;
    private int setStatus;
    /**
     * Comma-terminated mode codes built by selectPushModel: "1" stands for the SMS row and "2" for
     * the WeChat row.
     */
    private String pushMode;
    /**
     * Request body for save: seeded from the fetched record in updateTopView, then changed by each
     * click handler before commitData posts it.
     */
    private MaintenanceRepairSettingEntity maintenanceRepairSettingEntity = new MaintenanceRepairSettingEntity();

    private ProgressDialog mProgressDialog;
    TextView tv_push_model_sms;
    TextView tv_push_model_weixin;
    TextView tv_push_count;
    TextView tv_push_interval;
    TextView build_time_TextView;
    Button btn_save;
    /**
     * Last selection returned by the monthly dialog.
     */
    private List<DictDataTypeBean> monthList;

    /**
     * First element of the fetched data; it stays null when the response has no data, and then the
     * entity holds only the device id and any edits.
     */
    private MaintenanceRepairSettingBean.DataBean dataBean;//接口获取的数据
    /**
     * Last value parsed from the build-time dialog; the entity is given the same number.
     */
    private int buildTime; //建设时间
    /**
     * Last value parsed from the compressor dialog; the entity is given the same number.
     */
    private int compressorTime;//压缩机操作时长

    /**
     * Cached root: onCreateView inflates and wires it only while this is null and returns the same
     * instance on later calls.
     */
    private View view;

    /**
     * The keys written here must match the ones onCreate reads back.
     */
    public static MaintenanceRepairSettingFragment getInstance(long aDeviceId, int aSetting) {
        MaintenanceRepairSettingFragment mRepairSettingFragment = new MaintenanceRepairSettingFragment();
        Bundle args = new Bundle();
        args.putLong("deviceId", aDeviceId);
        args.putInt("setStatus", aSetting);
        mRepairSettingFragment.setArguments(args);

        return mRepairSettingFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on the arguments bundle set by getInstance.
        Bundle args = getArguments();
        deviceId = args.getLong("deviceId");
        setStatus = args.getInt("setStatus");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // Inflated with no parent; the view binding then resolves each child by its id.
            view = inflater.inflate(R.layout.fragment_maintenance_repair_reminder_setting, null);
            FragmentMaintenanceRepairReminderSettingBinding binding = FragmentMaintenanceRepairReminderSettingBinding.bind(view);
            tv_push_model_sms = binding.tvPushModelSms;
            tv_push_model_weixin = binding.tvPushModelWeixin;
            tv_push_count = binding.tvPushCount;
            tv_push_interval = binding.tvPushInterval;
            build_time_TextView = binding.buildTimeTextView;
            btn_save = binding.btnSave;

            tv_push_model_sms.setOnClickListener(this);
            tv_push_model_weixin.setOnClickListener(this);
            // Builds a two-line centered label: the account name, then a follow hint set to
            // proportion 0.6 and colored gray.
            RxTextToolUtil.getBuilder("")
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append(getString(R.string.wechat_public_account)).append("\n")
                    .append(getString(R.string.push_mode_focus_wechat_public_account)).setProportion(0.6f)
                    .setForegroundColor(getResources().getColor(R.color.gray))
                    .into(tv_push_model_weixin);
            tv_push_count.setOnClickListener(this);
            tv_push_interval.setOnClickListener(this);
            build_time_TextView.setOnClickListener(this);
            btn_save.setOnClickListener(this);

            // Used only by commitData; a touch outside the dialog does not dismiss it.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setMessage(getString(R.string.dialog_is_setting));

        }

        // The cast narrows the long id to int, so an id above Integer.MAX_VALUE would wrap.
        maintenanceRepairSettingEntity.setDeviceId((int) deviceId);
        // The fetch runs on every onCreateView, including when the cached view is reused.
        selectDevicePushSetting();
        return view;
    }

    //查询维保提醒设置
    private void selectDevicePushSetting() {
        // Cleared first, so no key from an earlier request is sent along with deviceId.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));

        APIAction.getMaintainRepair(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {


            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();

            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // The response is parsed once to read the code; any nonzero code shows the server
                // message and returns before the widgets or the entity change.
                BaseResponse childResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (childResponse.getCode() != 0) {
                    Toast.makeText(mContext, childResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }


                // Parsed again into the typed bean; only the first record is used, and null or
                // empty data leaves the screen and the entity as they were.
                MaintenanceRepairSettingBean datas = JsonUtils.fromJson(result, MaintenanceRepairSettingBean.class);
                if (datas.getData() != null && datas.getData().size() > 0) {
                    dataBean = datas.getData().get(0);
                    updateTopView();

                }

            }

            @Override
            public void onError(Response httpResponse, int code, Exception error) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 status starts relogin; other errors only clear the loading indicator.
                if (httpResponse.code() == 401)
                    relogin();
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }
        });
    }

    // 选择提示模式
    private void selectPushModel() {
        // Each selected mode adds its code plus a comma: both selected gives "1,2,", SMS alone
        // gives "1,", and none gives "". The result goes straight into the entity so that save
        // picks it up.
        StringBuilder stringBuilder = new StringBuilder();
        if (tv_push_model_sms.isSelected()) {
            stringBuilder.append("1");
            stringBuilder.append(",");
        }
        if (tv_push_model_weixin.isSelected()) {
            stringBuilder.append("2");
            stringBuilder.append(",");
        }
        pushMode = stringBuilder.toString();
        maintenanceRepairSettingEntity.setPushMode(pushMode);
    }

    // 设置回显
    private void updateTopView() {

        // 选择提示模式
        String sendMode = dataBean.getPushMode();
        // Accepts either a comma list or a single code. split drops trailing empty strings, so
        // "1,2," yields "1" and "2". Unknown codes are ignored, and this method only selects
        // views, so a mode already selected stays selected after a reload.
        if (!TextUtils.isEmpty(sendMode)) {

            if (sendMode.contains(",")) {
                String[] sendModelArr = sendMode.split(",");

                for (String child : sendModelArr) {
                    switch (child) {
                        case "1":
                            tv_push_model_sms.setSelected(true);
                            break;
                        case "2":
                            tv_push_model_weixin.setSelected(true);
                            break;
                    }
                }

            } else {
                switch (sendMode) {
                    case "1":
                        tv_push_model_sms.setSelected(true);
                        break;
                    case "2":
                        tv_push_model_weixin.setSelected(true);
                        break;
                }
            }
        }

        // 设置重复提醒月份
        tv_push_count.setText(stringToMonth(dataBean.getMonthlyMonths()));

        // 压缩机时长
        if (null != dataBean.getCompressorThresholdHours() && 0 != dataBean.getCompressorThresholdHours()) {
            tv_push_interval.setText(dataBean.getCompressorThresholdHours() + getString(R.string.hour));
        } else {
            tv_push_interval.setText("");
            tv_push_interval.setHint(getString(R.string.please_set_time_lenth));
        }

        // 建设时间
        if (null != dataBean.getBuildMaintainDays() && 0 != dataBean.getBuildMaintainDays()) {
            build_time_TextView.setText(dataBean.getBuildMaintainDays() + getString(R.string.month));
        } else {
            build_time_TextView.setText("");
            build_time_TextView.setHint(getString(R.string.please_set_time_month));
        }
        // 初始化提交数据
        maintenanceRepairSettingEntity.setPushMode(dataBean.getPushMode());
        maintenanceRepairSettingEntity.setId(dataBean.getId());
        maintenanceRepairSettingEntity.setCreatorId(dataBean.getCreatorId());
        maintenanceRepairSettingEntity.setEnabled(true);
        maintenanceRepairSettingEntity.setMonthlyMonths(dataBean.getMonthlyMonths());
        if (dataBean.getCompressorThresholdHours() != null) {
            maintenanceRepairSettingEntity.setCompressorThresholdHours(dataBean.getCompressorThresholdHours());
        }
        if (dataBean.getBuildMaintainDays() != null) {
            maintenanceRepairSettingEntity.setBuildMaintainDays(dataBean.getBuildMaintainDays());
        }
        maintenanceRepairSettingEntity.setCreateTime(dataBean.getCreateTime());
        maintenanceRepairSettingEntity.setUpdateTime(dataBean.getUpdateTime());
    }

    @Override
    public void onClick(View v) {
        // The check covers every view, save included; without permission a tap only shows a toast.
        if (setStatus == 1) {//setStatus为1时才有修改权限
            switch (v.getId()) {
                case R.id.tv_push_model_sms: // 短信提示
                    tv_push_model_sms.setSelected(!tv_push_model_sms.isSelected());
                    selectPushModel();
                    break;
                case R.id.tv_push_model_weixin: // 微信推送
                    tv_push_model_weixin.setSelected(!tv_push_model_weixin.isSelected());
                    selectPushModel();
                    break;
                case R.id.tv_push_count: // 重复提醒
                    // Preselects from the entity's stored months, which are split into separate id
                    // strings. The callback then shows the labels but stores the ids.
                    MonthlyReminderDialog monthlyReminderDialog = new MonthlyReminderDialog(getContext());
                    monthlyReminderDialog.show();
                    monthlyReminderDialog.setSelectMonth(stringToList(maintenanceRepairSettingEntity.getMonthlyMonths()));
                    monthlyReminderDialog.setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public <T> void onClickAction(View agentView, String view, T t) {
                            // Unchecked cast; the dialog is expected to return a List of
                            // DictDataTypeBean.
                            monthList = (List<DictDataTypeBean>) t;
                            tv_push_count.setText(listToStrValue(monthList));
                            maintenanceRepairSettingEntity.setMonthlyMonths(listToStr(monthList));
                        }
                    });
                    break;
                case R.id.tv_push_interval: // 压缩机运行时长提醒
                    CompressorTimeReminderDialog reminderDialog1 = new CompressorTimeReminderDialog(getContext());
                    reminderDialog1.show();
                    reminderDialog1.setTitle(getString(R.string.compressor_operation_duration_reminder));
                    reminderDialog1.setHint(getString(R.string.please_set_time_lenth));
                    // The dialog is prefilled only with a non-zero stored threshold.
                    if (null != maintenanceRepairSettingEntity.getCompressorThresholdHours() && 0 != maintenanceRepairSettingEntity.getCompressorThresholdHours()) {
                        reminderDialog1.setValue(maintenanceRepairSettingEntity.getCompressorThresholdHours());
                    }
                    reminderDialog1.setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public <T> void onClickAction(View agentView, String view, T t) {
                            // Integer.parseInt throws NumberFormatException when the returned
                            // string is empty or not a plain integer.
                            compressorTime = Integer.parseInt((String) t);
                            tv_push_interval.setText(t + getString(R.string.hour));
                            maintenanceRepairSettingEntity.setCompressorThresholdHours(compressorTime);
                        }
                    });
                    break;
                case R.id.build_time_TextView: // 建设时间提醒
                    CompressorTimeReminderDialog reminderDialog2 = new CompressorTimeReminderDialog(getContext());
                    reminderDialog2.show();
                    reminderDialog2.setTitle(getString(R.string.build_time_remind));
                    reminderDialog2.setHint(getString(R.string.please_set_time_month));
                    // As with hours, a stored value of 0 leaves the dialog empty.
                    if (null != maintenanceRepairSettingEntity.getBuildMaintainDays() && 0 != maintenanceRepairSettingEntity.getBuildMaintainDays()) {
                        reminderDialog2.setValue(maintenanceRepairSettingEntity.getBuildMaintainDays());
                    }
                    reminderDialog2.setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public <T> void onClickAction(View agentView, String view, T t) {
                            // The value is parsed the same way as the compressor hours and is
                            // shown with the month suffix.
                            buildTime = Integer.parseInt((String) t);
                            build_time_TextView.setText(t + getString(R.string.month));
                            maintenanceRepairSettingEntity.setBuildMaintainDays(buildTime);
                        }
                    });
                    break;
                case R.id.btn_save:
                    // The entity is posted as it stands; no field is checked here.
                    commitData(maintenanceRepairSettingEntity);
                    break;
            }

        } else {
            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
        }

    }

    private void commitData(MaintenanceRepairSettingEntity pushSetModel) {
        APIAction.insertMaintainRepair(mContext, mOkHttpHelper, pushSetModel, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The spinner shows for the whole save and is dismissed in each outcome callback.
                mProgressDialog.show();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                BaseResponse settingResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown for any response code.
                Toast.makeText(mContext, settingResponse.getMessage(), Toast.LENGTH_SHORT).show();

                //重新加载维保提醒设置
                selectDevicePushSetting();
            }

            @Override
            public void onError(Response httpResponse, int code, Exception error) {
                AppLogger.i(TAG, "onError called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Same 401 handling as the fetch.
                if (httpResponse.code() == 401)
                    relogin();
            }

            @Override
            public void onFailure(Request httpRequest, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }


    /**
     * Turns a comma list into display text by appending the month string to each non-empty part;
     * null or empty input gives "".
     */
    public String stringToMonth(String source) {    // 到月份
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(source)) {
            String[] sourceArr = source.split(",");
            if (sourceArr != null && sourceArr.length > 0) {

                for (String s :
                        sourceArr) {
                    if (!TextUtils.isEmpty(s)) {
                        list.add(s + getString(R.string.month));
                    }
                }
            }
        }
        return listToStrMon(list);
    }

    /**
     * Splits on commas and drops empty parts: "1,,3" gives "1" and "3", while null or "" gives an
     * empty list.
     */
    public List<String> stringToList(String source) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(source)) {
            String[] sourceArr = source.split(",");
            if (sourceArr != null && sourceArr.length > 0) {

                for (String s :
                        sourceArr) {
                    if (!TextUtils.isEmpty(s)) {
                        list.add(s);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Joins the ids, skipping any id of 0, and adds a comma after an id unless it sits at the last
     * index. For example, ids 1, 0, 3 give "1,3".
     */
    private String listToStr(List<DictDataTypeBean> list) {// 跳过 id 为 0 的项
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() != 0) {
                    stringBuilder.append(list.get(i).getId());
                    if (i < list.size() - 1) {
                        stringBuilder.append(",");
                    }
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Same joining rule as listToStr, applied to strings with empty entries skipped.
     */
    private String listToStrMon(List<String> list) {// 跳过空项
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i))) {
                    stringBuilder.append(list.get(i));
                    if (i < list.size() - 1) {
                        stringBuilder.append(",");
                    }
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Joins the non-empty labels with the same comma rule; the result is used only for display.
     */
    private String listToStrValue(List<DictDataTypeBean> list) {
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getLabel())) {
                    stringBuilder.append(list.get(i).getLabel());
                    if (i < list.size() - 1) {
                        stringBuilder.append(",");
                    }
                }
            }
        }

        return stringBuilder.toString();
    }
}
