/*
 * A three-step form for creating or editing a waybill: device and logging settings, then waybill
 * details, then alarm and warning limits with alarm contacts. Every step writes into one shared
 * WayBillDTO, wayBillInfo, which is finally serialized to JSON and sent to the add or the update
 * endpoint. The step field selects the visible panel, and setStep must run after every change to
 * it. Choosing a device, by list or by QR scan, fills deviceInfo. setSelectDeviceData then copies
 * that device's defaults and allowed ranges into the fields and the DTO. In edit mode the stored
 * waybill is fetched and pushed into the views by updateView, and results from child screens come
 * back through onActivityResult, matched by request code.
 */
package com.torritro.f.ch.waybill;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.QrCodeBean;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivityCreateWayBillBinding;
import com.torritro.f.ch.databinding.LayoutWaybillAlarmInfoBinding;
import com.torritro.f.ch.databinding.LayoutWaybillBaseInfoBinding;
import com.torritro.f.ch.databinding.LayoutWaybillDeviceInfoBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DictListResponse;
import com.torritro.f.ch.network.newModel.FenceDetailResponse;
import com.torritro.f.ch.network.newModel.WayBillDTO;
import com.torritro.f.ch.network.newModel.WayBillDetailResponse;
import com.torritro.f.ch.network.newModel.WayBillDeviceDTO;
import com.torritro.f.ch.network.newModel.WayBillDeviceListResponse;
import com.torritro.f.ch.network.newModel.WayBillTemplateResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.ScanQRActivity;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.databinding.DataBindingUtil;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * @Description: 新建/编辑运单
 */

public class CreateWayBillActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes passed to IntentUtil.startActivity and matched again in onActivityResult. Each
     * child screen needs its own value, because the code alone decides which extras are read from
     * the returned Intent: deviceInfo, the fence pair, selectTemplate, or a scan result.
     */
    private static final int REQUEST_CODE_SELECT_DEVICE = 1;
    private static final int REQUEST_CODE_SELECT_FENCE = 2;
    private static final int REQUEST_CODE_SELECT_TEMPLATE = 3;
    private static final int REQUEST_CODE_QRCODE = 4;
    private static final int REQUEST_CODE_QRCODE_ORDERNUM = 5;

    /**
     * Wizard position: 0 is device settings, 1 is waybill details, 2 is alarm settings. Only the
     * navigation back arrow, btn_pre and btn_next change it, and each moves it by exactly one
     * before calling setStep.
     */
    private int step = 0;

    /**
     * View references copied out of the data-binding objects in onCreate. Every method below
     * assumes they are set, so nothing may touch them before that copying finishes.
     */
    NavigationBar nav_bar;
    LinearLayout ll_device_info;
    /**
     * Step indicator pieces: the tip circles and title labels that setStep switches between green
     * with full alpha and gray at half alpha.
     */
    TextView tv_device_info_tip, tv_wayBill_info_tip, tv_alarm_info_tip;
    TextView tv_device_info, tv_wayBill_info, tv_alarm_info;
    LinearLayout ll_waybill_info;
    LinearLayout ll_alarm_info;

    //--------------------------设备信息----------------------------
    TextView tv_device_name;
    /**
     * Opens the QR scanner to find a device. onCreate hides it in edit mode, so a saved waybill's
     * device cannot be changed.
     */
    ImageView iv_scan_select;
    ContainsEmojiEditText et_interval_normal;
    ContainsEmojiEditText et_interval_alarm;
    TextView tv_timezone;
    ContainsEmojiEditText et_start_delay;
    ContainsEmojiEditText et_upload_interval_normal;
    ContainsEmojiEditText et_upload_interval_alarm;
    SwitchCompat sc_air_mode;
    /**
     * Its text is watched: setting it to the localized fence or timing label updates wayBillInfo's
     * airStartWay and toggles the fence or timing panel.
     */
    TextView tv_air_start_type;//起停方式
    TextView tv_fence;//电子围栏
    /**
     * Shown only for the timing start mode; its two text views hold date-time strings that
     * compareDate parses at submit.
     */
    LinearLayout ll_air_start_timing;//起停时间(定时)
    TextView tv_air_start_time;//开始时间
    TextView tv_air_end_time;//结束时间

    //---------------------------运单信息--------------------------------
    TextView tv_waybillNum;//运单号
    /**
     * Free-text waybill details copied into the DTO without validation when leaving step 1.
     */
    ContainsEmojiEditText et_goodsName;//货物名称
    ContainsEmojiEditText et_orderNum;//订单编号
    ImageView iv_scan_orderNum;
    ContainsEmojiEditText et_receiverMan;//收货单位
    ContainsEmojiEditText et_deliveryMan;//发货单位

    //-------------------------报警设置--------------------------
    TextView tv_alarm_temp_upper_limit_title;
    TextView tv_alarm_temp_lower_limit_title;
    ContainsEmojiEditText et_alarm_temp_upper_limit;
    ContainsEmojiEditText et_alarm_temp_lower_limit;
    ContainsEmojiEditText et_alarm_hum_upper_limit;
    ContainsEmojiEditText et_alarm_hum_lower_limit;
    TextView tv_warn_temp_upper_limit_title;
    TextView tv_warn_temp_lower_limit_title;
    ContainsEmojiEditText et_warn_temp_upper_limit;
    ContainsEmojiEditText et_warn_temp_lower_limit;
    ContainsEmojiEditText et_warn_hum_upper_limit;
    ContainsEmojiEditText et_warn_hum_lower_limit;
    /**
     * Appends another contact row. addUserView hides it once a third row is added, and deleting a
     * row shows it again.
     */
    TextView tv_add_contact;
    /**
     * Holds the dynamic alarm contact rows, each inflated from item_waybill_alarm_contact with
     * name, phone, email and delete views. Submit and template saving read them back by child
     * index.
     */
    LinearLayout ll_alarm_contact;//报警联系人

    //----------------------------按钮序号------------------------------
    Button btn_pre;
    /**
     * Visible only on step 2, and hidden there too for quick-action waybills.
     */
    Button btn_save_template;
    Button btn_next;

    //通用数据
    private List<CharSequence> airStartTypeList = new ArrayList<>();//起停方式
    /**
     * Parallel lists filled together in queryDictByType: position i of timeZoneList is the label
     * of timezoneBeanList.get(i), so a picker position can index the bean list. airStartTypeList
     * is replaced in initView by the resource array; index 0 is shown for the fence mode and index
     * 1 for the timing mode.
     */
    private List<DictListResponse.DataBean> timezoneBeanList = new ArrayList<>();
    private List<String> timeZoneList = new ArrayList<>();

    /**
     * The DTO being built. Create mode starts it fresh, edit mode first takes it from the intent,
     * and getWayBillDetail then replaces it wholesale with the server copy. Listeners and
     * validation write into whatever object it currently references.
     */
    private WayBillDTO wayBillInfo;
    /**
     * Non-empty only in create mode. At submit it picks addWayBill over updateWaybill.
     */
    private String wayNum;
    /**
     * Null until a device is picked or scanned. While null, the final step checks limits against
     * the ranges stored in wayBillInfo instead of the device's ranges.
     */
    private WayBillDeviceDTO deviceInfo;
    /**
     * Read from the intent in edit mode only. When true, most fields are locked and the final step
     * can neither submit nor save a template.
     */
    private boolean quickAction = false;//进入运单详情来源

    /**
     * Binds the layout, copies views, registers listeners, then picks create or edit mode from the
     * intent extras. In both modes it ends by requesting the time zone list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Included sub-layouts come back as their own binding objects, so their roots are cast to
        // LinearLayout and used as whole panels that setStep shows and hides.
        ActivityCreateWayBillBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_way_bill);

        nav_bar = mBinding.navBar;
        tv_device_info_tip = mBinding.tvDeviceInfoTip;
        tv_wayBill_info_tip = mBinding.tvWayBillInfoTip;
        tv_alarm_info_tip = mBinding.tvAlarmInfoTip;
        tv_device_info = mBinding.tvDeviceInfo;
        tv_wayBill_info = mBinding.tvWayBillInfo;
        tv_alarm_info = mBinding.tvAlarmInfo;

        //--------------------------设备信息----------------------------
        ll_device_info = (LinearLayout) mBinding.llDeviceInfo.getRoot();
        LayoutWaybillDeviceInfoBinding deviceInfoBinding = mBinding.llDeviceInfo;
        tv_device_name = deviceInfoBinding.tvDeviceName;
        iv_scan_select = deviceInfoBinding.ivScanSelect;
        et_interval_normal = deviceInfoBinding.etIntervalNormal;
        et_interval_alarm = deviceInfoBinding.etIntervalAlarm;
        tv_timezone = deviceInfoBinding.tvTimezone;
        et_start_delay = deviceInfoBinding.etStartDelay;
        et_upload_interval_normal = deviceInfoBinding.etUploadIntervalNormal;
        et_upload_interval_alarm = deviceInfoBinding.etUploadIntervalAlarm;
        sc_air_mode = deviceInfoBinding.scAirMode;
        tv_air_start_type = deviceInfoBinding.tvAirStartType;
        tv_fence = deviceInfoBinding.tvFence;
        ll_air_start_timing = deviceInfoBinding.llAirStartTiming;
        tv_air_start_time = deviceInfoBinding.tvAirStartTime;
        tv_air_end_time = deviceInfoBinding.tvAirEndTime;

        //---------------------------运单信息--------------------------------
        ll_waybill_info = (LinearLayout) mBinding.llWaybillInfo.getRoot();
        LayoutWaybillBaseInfoBinding baseInfoBinding = mBinding.llWaybillInfo;
        tv_waybillNum = baseInfoBinding.tvWaybillNum;
        et_goodsName = baseInfoBinding.etGoodsName;
        et_orderNum = baseInfoBinding.etOrderNum;
        iv_scan_orderNum = baseInfoBinding.ivScanOrderNum;
        et_receiverMan = baseInfoBinding.etReceiverMan;
        et_deliveryMan = baseInfoBinding.etDeliveryMan;

        //-------------------------报警设置--------------------------
        ll_alarm_info = (LinearLayout) mBinding.llAlarmInfo.getRoot();
        LayoutWaybillAlarmInfoBinding alarmInfoBinding = mBinding.llAlarmInfo;
        tv_alarm_temp_upper_limit_title = alarmInfoBinding.tvAlarmTempUpperLimitTitle;
        tv_alarm_temp_lower_limit_title = alarmInfoBinding.tvAlarmTempLowerLimitTitle;
        et_alarm_temp_upper_limit = alarmInfoBinding.etAlarmTempUpperLimit;
        et_alarm_temp_lower_limit = alarmInfoBinding.etAlarmTempLowerLimit;
        et_alarm_hum_upper_limit = alarmInfoBinding.etAlarmHumUpperLimit;
        et_alarm_hum_lower_limit = alarmInfoBinding.etAlarmHumLowerLimit;
        tv_warn_temp_upper_limit_title = alarmInfoBinding.tvWarnTempUpperLimitTitle;
        tv_warn_temp_lower_limit_title = alarmInfoBinding.tvWarnTempLowerLimitTitle;
        et_warn_temp_upper_limit = alarmInfoBinding.etWarnTempUpperLimit;
        et_warn_temp_lower_limit = alarmInfoBinding.etWarnTempLowerLimit;
        et_warn_hum_upper_limit = alarmInfoBinding.etWarnHumUpperLimit;
        et_warn_hum_lower_limit = alarmInfoBinding.etWarnHumLowerLimit;
        ll_alarm_contact = alarmInfoBinding.llAlarmContact;
        tv_add_contact = alarmInfoBinding.tvAddContact;

        //----------------------------按钮序号------------------------------
        btn_pre = mBinding.btnPre;
        btn_save_template = mBinding.btnSaveTemplate;
        btn_next = mBinding.btnNext;

        // Must run after every view field is assigned, because it registers listeners on them. The
        // switch listener only fires on later changes, so wayBillInfo being unset at this moment
        // does no harm.
        initView();

        Intent intent = getIntent();
        // Create mode is chosen by the presence of the wayNum extra. A fresh DTO gets the number
        // and the menuType extra, defaulting to 0, and one empty contact row is added so the alarm
        // step opens with a form to fill.
        if (intent.getExtras().containsKey("wayNum")) {
            wayNum = intent.getStringExtra("wayNum");
            wayBillInfo = new WayBillDTO();
            wayBillInfo.setMenuType(intent.getIntExtra("menuType", 0));
            nav_bar.setTitleString(getString(R.string.create_waybill));
            tv_waybillNum.setText(wayNum);
            wayBillInfo.setWaybillNum(wayNum);

            addUserView(null, null, null);
        } else {
            // Edit mode: the serialized DTO from the data extra must at least carry the id that
            // getWayBillDetail sends. Device selection is disabled here because the device belongs
            // to the saved waybill.
            wayBillInfo = (WayBillDTO) getIntent().getSerializableExtra("data");
            quickAction = getIntent().getBooleanExtra("quickAction", false);
            nav_bar.setTitleString(getString(R.string.edit_waybill));
            iv_scan_select.setVisibility(View.GONE);
            tv_device_name.setEnabled(false);
            tv_device_name.setBackgroundResource(R.drawable.edittext_bg_disable);
            // A quick-action waybill is locked at once, and locked again after the detail loads,
            // because setUnableView only reaches contact rows that exist when it runs.
            if (quickAction) {
                setUnableView();
            }
            getWayBillDetail();
        }
        //运单未在进行中且非快速运单时,显示右上角按钮(选择模板)
        if (wayBillInfo.getWaybillState() != 2 && !quickAction) {
            // The template picker is offered only when the waybill state is not 2, which the
            // comment above treats as in progress, and the entry is not a quick action. The chosen
            // template returns under REQUEST_CODE_SELECT_TEMPLATE.
            nav_bar.setRightText(getString(R.string.logger_button_select_template));
            nav_bar.setRightText1ClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.startActivity(mContext, SelectReceiverTemplateListActivity.class, true, REQUEST_CODE_SELECT_TEMPLATE);
                }
            });
        }
        //查询时区列表
        queryDictByType();
    }

    /**
     * Loads the start-type labels and wires every clickable view to onClick. It also adds the
     * back-arrow, air-mode switch and start-type text listeners, which all write into wayBillInfo.
     */
    private void initView() {
        // Arrays.asList gives a fixed-size view of the resource array. It is only read by index
        // and by the picker, never added to.
        airStartTypeList = Arrays.asList(getResources().getTextArray(R.array.waybill_air_start_type));
        iv_scan_select.setOnClickListener(this);
        btn_pre.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_save_template.setOnClickListener(this);
        tv_device_name.setOnClickListener(this);
        tv_timezone.setOnClickListener(this);
        tv_air_start_type.setOnClickListener(this);
        tv_fence.setOnClickListener(this);
        tv_air_start_time.setOnClickListener(this);
        tv_air_end_time.setOnClickListener(this);
        iv_scan_orderNum.setOnClickListener(this);
        tv_add_contact.setOnClickListener(this);
        ll_alarm_contact.setOnClickListener(this);

        // The back arrow mirrors btn_pre but leaves the screen from step 0, so any form state not
        // yet submitted is discarded there.
        nav_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (step == 0) {
                    finish();
                } else if (step == 1) {
                    step--;
                    setStep();
                } else if (step == 2) {
                    step--;
                    setStep();
                }
            }
        });

        // Turning air mode off hides all three start-mode views and clears the fence id, so a
        // stale fence is not sent. Turning it on only shows the type picker; the fence or timing
        // panel comes back once the type text is set.
        sc_air_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_air_start_type.setVisibility(View.VISIBLE);
                    wayBillInfo.setAirFlag(true);
                } else {
                    // The start times are left in their views here; the step 0 validation clears
                    // them from the DTO when air mode is off.
                    tv_air_start_type.setVisibility(View.GONE);
                    tv_fence.setVisibility(View.GONE);
                    ll_air_start_timing.setVisibility(View.GONE);
                    wayBillInfo.setAirFlag(false);
                    wayBillInfo.setFenceModelId(null);
                }
            }
        });

        //起停方式更改事件
        tv_air_start_type.addTextChangedListener(new TextWatcher() {
            // Compares the new text to the two localized labels. A fence match sets airStartWay to
            // 1 and a timing match sets it to 2; any other text leaves airStartWay unchanged.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                if (value.equals(getString(R.string.fence))) {
                    tv_fence.setVisibility(View.VISIBLE);
                    ll_air_start_timing.setVisibility(View.GONE);
                    wayBillInfo.setAirStartWay(1);
                } else if (value.equals(getString(R.string.wayBill_air_timing))) {
                    ll_air_start_timing.setVisibility(View.VISIBLE);
                    tv_fence.setVisibility(View.GONE);
                    wayBillInfo.setAirStartWay(2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One handler for every registered view, dispatched on view id. btn_next validates and stores
     * the current step before advancing or, on step 2, submitting.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Step 0 requires a device name. Each numeric field may be left empty, but a non-empty
            // value that FormatCheckUtil.isNumber rejects stops the step with its own toast. Each
            // value is stored in the DTO as soon as it passes, even if a later check fails.
            case R.id.btn_next:
                if (step == 0) {
                    if (TextUtils.isEmpty(tv_device_name.getText().toString())) {
                        Toast.makeText(mContext, R.string.toast_select_link_device, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //常规采集间隔
                    String intervalNormal = et_interval_normal.getText().toString().trim();
                    // An empty interval passes and is stored as an empty string, so the request
                    // carries an empty value rather than a missing one.
                    if (!TextUtils.isEmpty(intervalNormal) && !FormatCheckUtil.isNumber(intervalNormal)) {
                        Toast.makeText(mContext, R.string.wayBill_interval_normal_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    wayBillInfo.setRecordInterval(intervalNormal);
                    //报警采集间隔
                    String intervalAlarm = et_interval_alarm.getText().toString().trim();
                    if (!TextUtils.isEmpty(intervalAlarm) && !FormatCheckUtil.isNumber(intervalAlarm)) {
                        Toast.makeText(mContext, R.string.wayBill_interval_alarm_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    wayBillInfo.setAlarmRecordInterval(intervalAlarm);
                    //启动延时
                    String startDelay = et_start_delay.getText().toString().trim();
                    if (!TextUtils.isEmpty(startDelay) && !FormatCheckUtil.isNumber(startDelay)) {
                        Toast.makeText(mContext, R.string.wayBill_start_delay_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    wayBillInfo.setStartDelayTime(startDelay);
                    //常规上报间隔
                    String uploadIntervalNormal = et_upload_interval_normal.getText().toString().trim();
                    if (!TextUtils.isEmpty(uploadIntervalNormal) && !FormatCheckUtil.isNumber(uploadIntervalNormal)) {
                        Toast.makeText(mContext, R.string.wayBill_interval_upload_normal_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    wayBillInfo.setUploadInterval(uploadIntervalNormal);
                    //报警上报间隔
                    String uploadIntervalAlarm = et_upload_interval_alarm.getText().toString().trim();
                    if (!TextUtils.isEmpty(uploadIntervalAlarm) && !FormatCheckUtil.isNumber(uploadIntervalAlarm)) {
                        Toast.makeText(mContext, R.string.wayBill_interval_upload_alarm_error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    wayBillInfo.setAlarmUploadInterval(uploadIntervalAlarm);
                    //空中起停
                    if (wayBillInfo.isAirFlag()) {
                        //起停方式-围栏
                        if (wayBillInfo.getAirStartWay() == 1 && wayBillInfo.getFenceModelId() == null) {
                            // Fence mode needs a fence id, which is set only from the fence picker
                            // result or an existing waybill.
                            Toast.makeText(mContext, R.string.toast_add_fence, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //起停方式-定时
                        else if (wayBillInfo.getAirStartWay() == 2) {
                            // Timing mode reads both texts. Either one empty, unparseable, or an
                            // end not strictly after the start blocks the step, because
                            // compareDate returns false for equal times and for parse errors.
                            String startTime = tv_air_start_time.getText().toString();
                            String endTime = tv_air_end_time.getText().toString();
                            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                                Toast.makeText(mContext, R.string.wayBill_air_start_and_end, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            boolean comp = compareDate(startTime, endTime, "yyyy-MM-dd HH:mm:ss");
                            if (!comp) {
                                Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            wayBillInfo.setAirStartTime(startTime);
                            wayBillInfo.setAirEndTime(endTime);
                        }
                        //未选择
                        else if (wayBillInfo.getAirStartWay() == 0) {
                            // airStartWay 0 means the switch was turned on but no start type was
                            // picked.
                            Toast.makeText(mContext, R.string.wayBill_air_start_type_select, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        // With air mode off, the start fields are reset to way 1 with no fence and
                        // no times, so values entered earlier and then switched off are not
                        // submitted.
                        wayBillInfo.setAirStartWay(1);
                        wayBillInfo.setFenceModelId(null);
                        wayBillInfo.setAirStartTime(null);
                        wayBillInfo.setAirEndTime(null);
                    }
                    step++;
                    setStep();
                } else if (step == 1) {
                    // Step 1 only copies the four texts, trimmed, with no checks. Empty values
                    // pass and go into the DTO as empty strings.
                    String goodsName = et_goodsName.getText().toString().trim();
                    wayBillInfo.setGoodsName(goodsName);
                    String orderNum = et_orderNum.getText().toString().trim();
                    wayBillInfo.setOrderNum(orderNum);
                    String receiverMan = et_receiverMan.getText().toString().trim();
                    wayBillInfo.setReceiverCompany(receiverMan);
                    String deliveryMan = et_deliveryMan.getText().toString().trim();
                    wayBillInfo.setDeliveryCompany(deliveryMan);

                    step++;
                    setStep();
                } else {
                    //若有选择设备
                    if (deviceInfo != null) {
                        //报警上限
                        String upperLimitMin = deviceInfo.getUpperLimitMin();
                        // Final step. With a device chosen, each alarm limit is checked against
                        // that device's own min and max for the same limit. A bound is used only
                        // when isNumber accepts it, and a limit that is not a number skips the
                        // range checks but is still stored. Example: temperature upper min -40,
                        // max 85, input 90 fails the max test and the toast ends with (-40~85).
                        String upperLimitMax = deviceInfo.getUpperLimitMax();
                        String upperLimit = et_alarm_temp_upper_limit.getText().toString().trim();
                        if (FormatCheckUtil.isNumber(upperLimit)) {
                            if (FormatCheckUtil.isNumber(upperLimitMin) && Double.parseDouble(upperLimit) < Double.parseDouble(upperLimitMin)) {
                                Toast.makeText(mContext, getString(R.string.wayBill_temp_alarm_upper_out_of_range)
                                                + "(" + upperLimitMin + "~" + upperLimitMax + ")",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (FormatCheckUtil.isNumber(upperLimitMax) && Double.parseDouble(upperLimit) > Double.parseDouble(upperLimitMax)) {
                                Toast.makeText(mContext, getString(R.string.wayBill_temp_alarm_upper_out_of_range)
                                                + "(" + upperLimitMin + "~" + upperLimitMax + ")",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        //报警下限
                        String lowerLimitMin = deviceInfo.getLowerLimitMin();
                        String lowerLimitMax = deviceInfo.getLowerLimitMax();
                        String lowerLimit = et_alarm_temp_lower_limit.getText().toString().trim();
                        if (FormatCheckUtil.isNumber(lowerLimit)) {
                            if (FormatCheckUtil.isNumber(lowerLimitMin) && Double.parseDouble(lowerLimit) < Double.parseDouble(lowerLimitMin)) {
                                Toast.makeText(mContext, getString(R.string.wayBill_temp_alarm_lower_out_of_range)
                                                + "(" + lowerLimitMin + "~" + lowerLimitMax + ")",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (FormatCheckUtil.isNumber(lowerLimitMax) && Double.parseDouble(lowerLimit) > Double.parseDouble(lowerLimitMax)) {
                                Toast.makeText(mContext, getString(R.string.wayBill_temp_alarm_lower_out_of_range)
                                                + "(" + lowerLimitMin + "~" + lowerLimitMax + ")",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // The pair must be strictly ordered: lower 10 with upper 10 is rejected,
                        // as is lower 12 with upper 10. The check applies only when both values
                        // parse as numbers.
                        if (FormatCheckUtil.isNumber(lowerLimit) && FormatCheckUtil.isNumber(upperLimit)
                                && Double.parseDouble(lowerLimit) >= Double.parseDouble(upperLimit)) {
                            Toast.makeText(mContext, R.string.toast_logger_set_temp_limit, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Stored only after every temperature check passed, so a rejected submit
                        // leaves the previous limits in the DTO.
                        wayBillInfo.setUpperLimit(upperLimit);
                        wayBillInfo.setLowerLimit(lowerLimit);

                        //报警上限
                        String humUpperLimitMin = deviceInfo.getHumUpperMin();
                        // Humidity limits repeat the temperature pattern with the device's
                        // humidity ranges and their own toasts.
                        String humUpperLimitMax = deviceInfo.getHumUpperMax();
                        String humUpperLimit = et_alarm_hum_upper_limit.getText().toString().trim();
                        if (FormatCheckUtil.isNumber(humUpperLimit)) {
                            if (FormatCheckUtil.isNumber(humUpperLimitMin) && Double.parseDouble(humUpperLimit) < Double.parseDouble(humUpperLimitMin)) {
                                Toast.makeText(mContext, getString(R.string.wayBill_hum_alarm_upper_out_of_range)
                                                + "(" + humUpperLimitMin + "~" + humUpperLimitMax + ")",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (FormatCheckUtil.isNumber(humUpperLimitMax) && Double.parseDouble(humUpperLimit) > Double.parseDouble(humUpperLimitMax)) {
                                Toast.makeText(mContext, getString(R.string.wayBill_hum_alarm_upper_out_of_range)
                                                + "(" + humUpperLimitMin + "~" + humUpperLimitMax + ")",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        //报警下限
                        String humLowerLimitMin = deviceInfo.getHumLowerMin();
                        String humLowerLimitMax = deviceInfo.getHumLowerMax();
                        String humLowerLimit = et_alarm_hum_lower_limit.getText().toString().trim();
                        if (FormatCheckUtil.isNumber(humLowerLimit)) {
                            if (FormatCheckUtil.isNumber(humLowerLimitMin) && Double.parseDouble(humLowerLimit) < Double.parseDouble(humLowerLimitMin)) {
                                Toast.makeText(mContext, getString(R.string.wayBill_hum_alarm_lower_out_of_range)
                                                + "(" + humLowerLimitMin + "~" + humLowerLimitMax + ")",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (FormatCheckUtil.isNumber(humLowerLimitMax) && Double.parseDouble(humLowerLimit) > Double.parseDouble(humLowerLimitMax)) {
                                Toast.makeText(mContext, getString(R.string.wayBill_hum_alarm_lower_out_of_range)
                                                + "(" + humLowerLimitMin + "~" + humLowerLimitMax + ")",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (FormatCheckUtil.isNumber(humLowerLimit) && FormatCheckUtil.isNumber(humUpperLimit)
                                && Double.parseDouble(humLowerLimit) >= Double.parseDouble(humUpperLimit)) {
                            Toast.makeText(mContext, R.string.toast_logger_set_hum_limit, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        wayBillInfo.setHumUpper(humUpperLimit);
                        wayBillInfo.setHumLower(humLowerLimit);
                    }
                    //运单信息
                    else {
                        //报警上限
                        String upperLimitMin = wayBillInfo.getTempParamMin();
                        // Without a chosen device, as when editing, ranges come from the DTO's
                        // stored parameter min and max. Both temperature limits are checked
                        // against the same TempParamMin and TempParamMax pair.
                        String upperLimitMax = wayBillInfo.getTempParamMax();
                        String upperLimit = et_alarm_temp_upper_limit.getText().toString().trim();
                        if (FormatCheckUtil.isNumber(upperLimit)) {
                            if (FormatCheckUtil.isNumber(upperLimitMin) && Double.parseDouble(upperLimit) < Double.parseDouble(upperLimitMin)) {
                                Toast.makeText(mContext, getString(R.string.wayBill_temp_alarm_upper_out_of_range)
                                                + "(" + upperLimitMin + "~" + upperLimitMax + ")",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (FormatCheckUtil.isNumber(upperLimitMax) && Double.parseDouble(upperLimit) > Double.parseDouble(upperLimitMax)) {
                                Toast.makeText(mContext, getString(R.string.wayBill_temp_alarm_upper_out_of_range)
                                                + "(" + upperLimitMin + "~" + upperLimitMax + ")",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        //报警下限
                        String lowerLimit = et_alarm_temp_lower_limit.getText().toString().trim();
                        if (FormatCheckUtil.isNumber(lowerLimit)) {
                            if (FormatCheckUtil.isNumber(upperLimitMin) && Double.parseDouble(lowerLimit) < Double.parseDouble(upperLimitMin)) {
                                Toast.makeText(mContext, getString(R.string.wayBill_temp_alarm_lower_out_of_range)
                                                + "(" + upperLimitMin + "~" + upperLimitMax + ")",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (FormatCheckUtil.isNumber(upperLimitMax) && Double.parseDouble(lowerLimit) > Double.parseDouble(upperLimitMax)) {
                                Toast.makeText(mContext, getString(R.string.wayBill_temp_alarm_lower_out_of_range)
                                                + "(" + upperLimitMin + "~" + upperLimitMax + ")",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (FormatCheckUtil.isNumber(lowerLimit) && FormatCheckUtil.isNumber(upperLimit)
                                && Double.parseDouble(lowerLimit) >= Double.parseDouble(upperLimit)) {
                            Toast.makeText(mContext, R.string.toast_logger_set_temp_limit, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        wayBillInfo.setUpperLimit(upperLimit);
                        wayBillInfo.setLowerLimit(lowerLimit);

                        //报警上限
                        String humUpperLimitMin = wayBillInfo.getHumParamMin();
                        // The humidity limits in this branch are both checked against the DTO's
                        // HumParamMin and HumParamMax pair.
                        String humUpperLimitMax = wayBillInfo.getHumParamMax();
                        String humUpperLimit = et_alarm_hum_upper_limit.getText().toString().trim();
                        if (FormatCheckUtil.isNumber(humUpperLimit)) {
                            if (FormatCheckUtil.isNumber(humUpperLimitMin) && Double.parseDouble(humUpperLimit) < Double.parseDouble(humUpperLimitMin)) {
                                Toast.makeText(mContext, getString(R.string.wayBill_hum_alarm_upper_out_of_range)
                                                + "(" + humUpperLimitMin + "~" + humUpperLimitMax + ")",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (FormatCheckUtil.isNumber(humUpperLimitMax) && Double.parseDouble(humUpperLimit) > Double.parseDouble(humUpperLimitMax)) {
                                Toast.makeText(mContext, getString(R.string.wayBill_hum_alarm_upper_out_of_range)
                                                + "(" + humUpperLimitMin + "~" + humUpperLimitMax + ")",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        //报警下限
                        String humLowerLimit = et_alarm_hum_lower_limit.getText().toString().trim();
                        if (FormatCheckUtil.isNumber(humLowerLimit)) {
                            if (FormatCheckUtil.isNumber(humUpperLimitMin) && Double.parseDouble(humLowerLimit) < Double.parseDouble(humUpperLimitMin)) {
                                Toast.makeText(mContext, getString(R.string.wayBill_hum_alarm_lower_out_of_range)
                                                + "(" + humUpperLimitMin + "~" + humUpperLimitMax + ")",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (FormatCheckUtil.isNumber(humUpperLimitMax) && Double.parseDouble(humLowerLimit) > Double.parseDouble(humUpperLimitMax)) {
                                Toast.makeText(mContext, getString(R.string.wayBill_hum_alarm_lower_out_of_range)
                                                + "(" + humUpperLimitMin + "~" + humUpperLimitMax + ")",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        if (FormatCheckUtil.isNumber(humLowerLimit) && FormatCheckUtil.isNumber(humUpperLimit)
                                && Double.parseDouble(humLowerLimit) >= Double.parseDouble(humUpperLimit)) {
                            Toast.makeText(mContext, R.string.toast_logger_set_hum_limit, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        wayBillInfo.setHumUpper(humUpperLimit);
                        wayBillInfo.setHumLower(humLowerLimit);
                    }
                    //温湿度预警设置
                    if (wayBillInfo.isSupportWarn()) {
                        //若有选择设备
                        if (deviceInfo != null) {
                            //警告上限
                            String upperLimitMin = deviceInfo.getUpperLimitMin();
                            // Warning limits are validated only when supportWarn is set, which
                            // comes from the device or the loaded waybill. They follow the
                            // alarm-limit pattern but fill the warn fields, and they are not
                            // compared against the alarm limits.
                            String upperLimitMax = deviceInfo.getUpperLimitMax();
                            String upperLimit = et_warn_temp_upper_limit.getText().toString().trim();
                            if (FormatCheckUtil.isNumber(upperLimit)) {
                                if (FormatCheckUtil.isNumber(upperLimitMin) && Double.parseDouble(upperLimit) < Double.parseDouble(upperLimitMin)) {
                                    Toast.makeText(mContext, getString(R.string.wayBill_temp_warn_upper_out_of_range)
                                                    + "(" + upperLimitMin + "~" + upperLimitMax + ")",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (FormatCheckUtil.isNumber(upperLimitMax) && Double.parseDouble(upperLimit) > Double.parseDouble(upperLimitMax)) {
                                    Toast.makeText(mContext, getString(R.string.wayBill_temp_warn_upper_out_of_range)
                                                    + "(" + upperLimitMin + "~" + upperLimitMax + ")",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            //警告下限
                            String lowerLimitMin = deviceInfo.getLowerLimitMin();
                            String lowerLimitMax = deviceInfo.getLowerLimitMax();
                            String lowerLimit = et_warn_temp_lower_limit.getText().toString().trim();
                            if (FormatCheckUtil.isNumber(lowerLimit)) {
                                if (FormatCheckUtil.isNumber(lowerLimitMin) && Double.parseDouble(lowerLimit) < Double.parseDouble(lowerLimitMin)) {
                                    Toast.makeText(mContext, getString(R.string.wayBill_temp_warn_lower_out_of_range)
                                                    + "(" + lowerLimitMin + "~" + lowerLimitMax + ")",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (FormatCheckUtil.isNumber(lowerLimitMax) && Double.parseDouble(lowerLimit) > Double.parseDouble(lowerLimitMax)) {
                                    Toast.makeText(mContext, getString(R.string.wayBill_temp_warn_lower_out_of_range)
                                                    + "(" + lowerLimitMin + "~" + lowerLimitMax + ")",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            // The same lower-below-upper rule, applied to the warning pair, with
                            // the same toast as the alarm temperature pair.
                            if (FormatCheckUtil.isNumber(lowerLimit) && FormatCheckUtil.isNumber(upperLimit)
                                    && Double.parseDouble(lowerLimit) >= Double.parseDouble(upperLimit)) {
                                Toast.makeText(mContext, R.string.toast_logger_set_temp_limit, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            wayBillInfo.setWarnUpperLimit(upperLimit);
                            wayBillInfo.setWarnLowerLimit(lowerLimit);

                            //警告上限
                            String humUpperLimitMin = deviceInfo.getHumUpperMin();
                            String humUpperLimitMax = deviceInfo.getHumUpperMax();
                            String humUpperLimit = et_warn_hum_upper_limit.getText().toString();
                            if (FormatCheckUtil.isNumber(humUpperLimit)) {
                                if (FormatCheckUtil.isNumber(humUpperLimitMin) && Double.parseDouble(humUpperLimit) < Double.parseDouble(humUpperLimitMin)) {
                                    Toast.makeText(mContext, getString(R.string.wayBill_hum_warn_upper_out_of_range)
                                                    + "(" + humUpperLimitMin + "~" + humUpperLimitMax + ")",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (FormatCheckUtil.isNumber(humUpperLimitMax) && Double.parseDouble(humUpperLimit) > Double.parseDouble(humUpperLimitMax)) {
                                    Toast.makeText(mContext, getString(R.string.wayBill_hum_warn_upper_out_of_range)
                                                    + "(" + humUpperLimitMin + "~" + humUpperLimitMax + ")",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            //警告下限
                            String humLowerLimitMin = deviceInfo.getHumLowerMin();
                            String humLowerLimitMax = deviceInfo.getHumLowerMax();
                            String humLowerLimit = et_warn_hum_lower_limit.getText().toString().trim();
                            if (FormatCheckUtil.isNumber(humLowerLimit)) {
                                if (FormatCheckUtil.isNumber(humLowerLimitMin) && Double.parseDouble(humLowerLimit) < Double.parseDouble(humLowerLimitMin)) {
                                    Toast.makeText(mContext, getString(R.string.wayBill_hum_warn_lower_out_of_range)
                                                    + "(" + humLowerLimitMin + "~" + humLowerLimitMax + ")",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (FormatCheckUtil.isNumber(humLowerLimitMax) && Double.parseDouble(humLowerLimit) > Double.parseDouble(humLowerLimitMax)) {
                                    Toast.makeText(mContext, getString(R.string.wayBill_hum_warn_lower_out_of_range)
                                                    + "(" + humLowerLimitMin + "~" + humLowerLimitMax + ")",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            if (FormatCheckUtil.isNumber(humLowerLimit) && FormatCheckUtil.isNumber(humUpperLimit)
                                    && Double.parseDouble(humLowerLimit) >= Double.parseDouble(humUpperLimit)) {
                                Toast.makeText(mContext, R.string.toast_logger_set_hum_limit, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            wayBillInfo.setHumWarnUpper(humUpperLimit);
                            wayBillInfo.setHumWarnLower(humLowerLimit);

                        }
                        //运单信息
                        else {
                            //报警上限
                            String upperLimitMin = wayBillInfo.getTempParamMin();
                            // Without a device, warning ranges again come from the DTO's parameter
                            // min and max.
                            String upperLimitMax = wayBillInfo.getTempParamMax();
                            String upperLimit = et_warn_temp_upper_limit.getText().toString().trim();
                            if (FormatCheckUtil.isNumber(upperLimit)) {
                                if (FormatCheckUtil.isNumber(upperLimitMin) && Double.parseDouble(upperLimit) < Double.parseDouble(upperLimitMin)) {
                                    Toast.makeText(mContext, getString(R.string.wayBill_temp_warn_upper_out_of_range)
                                                    + "(" + upperLimitMin + "~" + upperLimitMax + ")",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (FormatCheckUtil.isNumber(upperLimitMax) && Double.parseDouble(upperLimit) > Double.parseDouble(upperLimitMax)) {
                                    Toast.makeText(mContext, getString(R.string.wayBill_temp_warn_upper_out_of_range)
                                                    + "(" + upperLimitMin + "~" + upperLimitMax + ")",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            //报警下限
                            String lowerLimit = et_warn_temp_lower_limit.getText().toString().trim();
                            if (FormatCheckUtil.isNumber(lowerLimit)) {
                                if (FormatCheckUtil.isNumber(upperLimitMin) && Double.parseDouble(lowerLimit) < Double.parseDouble(upperLimitMin)) {
                                    Toast.makeText(mContext, getString(R.string.wayBill_temp_warn_lower_out_of_range)
                                                    + "(" + upperLimitMin + "~" + upperLimitMax + ")",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (FormatCheckUtil.isNumber(upperLimitMax) && Double.parseDouble(lowerLimit) > Double.parseDouble(upperLimitMax)) {
                                    Toast.makeText(mContext, getString(R.string.wayBill_temp_warn_lower_out_of_range)
                                                    + "(" + upperLimitMin + "~" + upperLimitMax + ")",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            if (FormatCheckUtil.isNumber(lowerLimit) && FormatCheckUtil.isNumber(upperLimit)
                                    && Double.parseDouble(lowerLimit) >= Double.parseDouble(upperLimit)) {
                                Toast.makeText(mContext, R.string.toast_logger_set_temp_limit, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            wayBillInfo.setWarnUpperLimit(upperLimit);
                            wayBillInfo.setWarnLowerLimit(lowerLimit);

                            //报警上限
                            String humUpperLimitMin = wayBillInfo.getHumParamMin();
                            String humUpperLimitMax = wayBillInfo.getHumParamMax();
                            String humUpperLimit = et_warn_hum_upper_limit.getText().toString();
                            if (FormatCheckUtil.isNumber(humUpperLimit)) {
                                if (FormatCheckUtil.isNumber(humUpperLimitMin) && Double.parseDouble(humUpperLimit) < Double.parseDouble(humUpperLimitMin)) {
                                    Toast.makeText(mContext, getString(R.string.wayBill_hum_warn_upper_out_of_range)
                                                    + "(" + humUpperLimitMin + "~" + humUpperLimitMax + ")",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (FormatCheckUtil.isNumber(humUpperLimitMax) && Double.parseDouble(humUpperLimit) > Double.parseDouble(humUpperLimitMax)) {
                                    Toast.makeText(mContext, getString(R.string.wayBill_hum_warn_upper_out_of_range)
                                                    + "(" + humUpperLimitMin + "~" + humUpperLimitMax + ")",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            //报警下限
                            String humLowerLimit = et_warn_hum_lower_limit.getText().toString().trim();
                            if (FormatCheckUtil.isNumber(humLowerLimit)) {
                                if (FormatCheckUtil.isNumber(humUpperLimitMin) && Double.parseDouble(humLowerLimit) < Double.parseDouble(humUpperLimitMin)) {
                                    Toast.makeText(mContext, getString(R.string.wayBill_hum_warn_lower_out_of_range)
                                                    + "(" + humUpperLimitMin + "~" + humUpperLimitMax + ")",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if (FormatCheckUtil.isNumber(humUpperLimitMax) && Double.parseDouble(humLowerLimit) > Double.parseDouble(humUpperLimitMax)) {
                                    Toast.makeText(mContext, getString(R.string.wayBill_hum_warn_lower_out_of_range)
                                                    + "(" + humUpperLimitMin + "~" + humUpperLimitMax + ")",
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            if (FormatCheckUtil.isNumber(humLowerLimit) && FormatCheckUtil.isNumber(humUpperLimit)
                                    && Double.parseDouble(humLowerLimit) >= Double.parseDouble(humUpperLimit)) {
                                Toast.makeText(mContext, R.string.toast_logger_set_hum_limit, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            wayBillInfo.setHumWarnUpper(humUpperLimit);
                            wayBillInfo.setHumWarnLower(humLowerLimit);
                        }
                    }
                    //------------------------------报警联系人--------------------------
                    int count = ll_alarm_contact.getChildCount();
                    // Contacts are flattened into three comma-joined strings, one entry per row,
                    // so positions stay aligned. Example rows (N1, P1, empty) and (N2, empty, E2)
                    // give contact N1,N2, phone P1, with a trailing comma kept, and email ,E2.
                    String contact = "";
                    String phone = "";
                    String email = "";
                    //有多个联系人
                    if (count > 1) {
                        // With two or more rows, every row must have a name and at least one valid
                        // phone or email. The first failing row stops the submit.
                        for (int i = 0; i < count; i++) {
                            LinearLayout itemLayout = (LinearLayout) ll_alarm_contact.getChildAt(i);
                            EditText et_contact_name = itemLayout.findViewById(R.id.et_contact_name);
                            EditText et_contact_phone = itemLayout.findViewById(R.id.et_contact_phone);
                            EditText et_contact_email = itemLayout.findViewById(R.id.et_contact_email);
                            String name = et_contact_name.getText().toString().trim();
                            String phone1 = et_contact_phone.getText().toString();
                            String email1 = et_contact_email.getText().toString();

                            if (TextUtils.isEmpty(name)) {
                                String toast_sms_one = getString(R.string.toast_push_receiver_name_empty);
                                // The message format takes the 1-based row number, so the third
                                // row is reported as 3.
                                Toast.makeText(mContext, String.format(toast_sms_one, i + 1), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // An empty phone is allowed and normalized to the empty string before
                            // joining, which keeps its comma slot.
                            if (!TextUtils.isEmpty(phone1)) {
                                if (!FormatCheckUtil.isMobileNO(phone1)) {
                                    String toast_sms_one = getString(R.string.toast_push_receiver_phone_illegal);
                                    Toast.makeText(mContext, String.format(toast_sms_one, i + 1), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else {
                                phone1 = "";
                            }
                            if (!TextUtils.isEmpty(email1)) {
                                if (!FormatCheckUtil.isEmail(email1)) {
                                    String toast_sms_one = getString(R.string.toast_push_receiver_email_illegal);
                                    Toast.makeText(mContext, String.format(toast_sms_one, i + 1), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else {
                                email1 = "";
                            }
                            // A name alone is not enough: each row needs a way to reach the
                            // contact.
                            if (TextUtils.isEmpty(phone1) && TextUtils.isEmpty(email1)) {
                                String toast_push_receiver_email_and_phone_empty = getString(R.string.toast_push_receiver_email_and_phone_empty);
                                Toast.makeText(mContext, String.format(toast_push_receiver_email_and_phone_empty, i + 1), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Each value gets a trailing comma, including empty ones, which is
                            // what keeps the three joined strings index-aligned.
                            contact += name + ",";
                            phone += phone1 + ",";
                            email += email1 + ",";
                        }
                    }
                    //有一个联系人
                    else if (count == 1) {
                        // A single row may be left completely empty, meaning no alarm contact; the
                        // three strings then stay empty. Once any field is filled, the same rules
                        // as for several rows apply.
                        LinearLayout itemLayout = (LinearLayout) ll_alarm_contact.getChildAt(0);
                        EditText et_contact_name = itemLayout.findViewById(R.id.et_contact_name);
                        EditText et_contact_phone = itemLayout.findViewById(R.id.et_contact_phone);
                        EditText et_contact_email = itemLayout.findViewById(R.id.et_contact_email);
                        String name = et_contact_name.getText().toString().trim();
                        String phone1 = et_contact_phone.getText().toString();
                        String email1 = et_contact_email.getText().toString();

                        // Only a row that has some text is validated; a blank one skips straight
                        // to storing empty strings.
                        if (!TextUtils.isEmpty(name) || (!TextUtils.isEmpty(phone1) || !TextUtils.isEmpty(email1))) {
                            if (TextUtils.isEmpty(name)) {
                                String toast_sms_one = getString(R.string.toast_push_receiver_name_empty);
                                Toast.makeText(mContext, String.format(toast_sms_one, 1), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (!TextUtils.isEmpty(phone1)) {
                                if (!FormatCheckUtil.isMobileNO(phone1)) {
                                    String toast_sms_one = getString(R.string.toast_push_receiver_phone_illegal);
                                    Toast.makeText(mContext, String.format(toast_sms_one, 1), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else {
                                phone1 = "";
                            }
                            if (!TextUtils.isEmpty(email1)) {
                                if (!FormatCheckUtil.isEmail(email1)) {
                                    String toast_sms_one = getString(R.string.toast_push_receiver_email_illegal);
                                    Toast.makeText(mContext, String.format(toast_sms_one, 1), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else {
                                email1 = "";
                            }
                            if (!TextUtils.isEmpty(name) && TextUtils.isEmpty(phone1) && TextUtils.isEmpty(email1)) {
                                String toast_push_receiver_email_and_phone_empty = getString(R.string.toast_push_receiver_email_and_phone_empty);
                                Toast.makeText(mContext, String.format(toast_push_receiver_email_and_phone_empty, 1), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            contact = name + ",";
                            phone = phone1 + ",";
                            email = email1 + ",";
                        }
                    }
                    // Removes the final trailing comma. The empty check keeps substring from being
                    // called with end -1 when there are no rows.
                    if (!TextUtils.isEmpty(contact)) {
                        contact = contact.substring(0, contact.length() - 1);
                    }
                    if (!TextUtils.isEmpty(phone)) {
                        phone = phone.substring(0, phone.length() - 1);
                    }
                    if (!TextUtils.isEmpty(email)) {
                        email = email.substring(0, email.length() - 1);
                    }
                    // The strings are stored even when empty, so clearing every contact in edit
                    // mode sends empty values.
                    wayBillInfo.setAlarmContact(contact);
                    wayBillInfo.setAlarmPhone(phone);
                    wayBillInfo.setAlarmEmail(email);

                    // Only create mode has a wayNum, so its presence chooses the add endpoint;
                    // otherwise the loaded waybill is updated.
                    if (!TextUtils.isEmpty(wayNum)) {//添加运单
                        addWayBill();
                    } else {//编辑运单
                        updateWaybill();
                    }
                }
                break;
            case R.id.btn_pre:
                // Step 0 has no previous step; the button is hidden there anyway.
                if (step > 0) {
                    step--;
                    setStep();
                }
                break;
            case R.id.btn_save_template:
                // Asks for a template name of 1 to 32 characters. The callback rejects emoji,
                // blank or whitespace-only names and over-long text. Only a valid name dismisses
                // the dialog and calls addTemplate, so on an error the dialog stays open for
                // another try.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext)
                        .title(R.string.title_create_template)
                        .content(R.string.toast_template_name_empty)
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .inputRange(1, 32)
                        .input(getString(R.string.logger_title_template_name), null, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
                                String name = charSequence.toString();
                                // Emoji is tested before emptiness and length, so an emoji-only
                                // name gets the emoji toast.
                                if (!ContainsEmojiEditText.containsEmoji(name)) {
                                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(name.trim())) {
                                        if (name.length() > 32) {
                                            Toast.makeText(mContext, R.string.dialog_device_name_out, Toast.LENGTH_SHORT).show();
                                        } else {
                                            materialDialog.dismiss();
                                            addTemplate(name);
                                        }
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_install_empty_name, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).positiveText(R.string.done)
                        .negativeText(R.string.cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.cancel();
                            }
                        }).cancelable(false);
                builder.show();
                break;
            case R.id.iv_scan_select://选择设备
                // The scanner gets a fixed BASE_LANG parameter. Its result comes back under
                // REQUEST_CODE_QRCODE and is used as a device search term.
                Map<String, Object> params = new HashMap<>();
                params.put("BASE_LANG", "zh_CN");
                IntentUtil.startActivity(mContext, ScanQRActivity.class, params, true, REQUEST_CODE_QRCODE);
                break;
            case R.id.tv_device_name://选择设备-设备列表
                IntentUtil.startActivity(mContext, SelectDeviceListActivity.class, true, REQUEST_CODE_SELECT_DEVICE);
                break;
            case R.id.tv_timezone://选择时区
                // The picker opens only after queryDictByType has filled the lists. Until then a
                // tap does nothing.
                if (timeZoneList.size() > 0) {
                    PickerUtils.onSinglePicker(CreateWayBillActivity.this, tv_timezone, timeZoneList, new PickerUtils.MyPickClickListener2() {
                        @Override
                        public void onPickClick(int position, String item) {
                            tv_timezone.setText(item);
                            // The picker position indexes timezoneBeanList directly, which works
                            // because both lists were filled in the same loop; the DTO stores the
                            // data code, not the label.
                            wayBillInfo.setTimeZone(timezoneBeanList.get(position).getDataCode());
                        }
                    });
                }
                break;
            case R.id.tv_air_start_type://选择起停类型
                // Writes the chosen label into the text view, which fires the TextWatcher that
                // sets airStartWay and the visible panel.
                PickerUtils.onSinglePicker(CreateWayBillActivity.this, tv_air_start_type, airStartTypeList);
                break;
            case R.id.tv_fence://选择电子围栏
                // Returns fenceName and fenceId under REQUEST_CODE_SELECT_FENCE.
                IntentUtil.startActivity(mContext, SelectFenceListActivity.class, true, REQUEST_CODE_SELECT_FENCE);
                break;
            case R.id.tv_air_start_time://选择起停时间-定时-开始时间
                // Only the text is set here. The DTO gets the start and end times when step 0
                // passes, after compareDate has checked them.
                PickerUtils.onDateTimePicker3(CreateWayBillActivity.this, tv_air_start_time);
                break;
            case R.id.tv_air_end_time://选择起停时间-定时-结束时间
                PickerUtils.onDateTimePicker3(CreateWayBillActivity.this, tv_air_end_time);
                break;
            case R.id.iv_scan_orderNum://扫描订单编号
                // A scanned order number is put into the field as raw text, with no parsing.
                IntentUtil.startActivity(mContext, ScanQRActivity.class, true, REQUEST_CODE_QRCODE_ORDERNUM);
                break;
            case R.id.tv_add_contact://添加联系人
                // Adds an empty row. The add button hides itself once the third row is added.
                addUserView(null, null, null);
                break;
        }

    }

    //根据type标识查询对应 数据字典 集合
    public void queryDictByType() {
        // Fetches the TIME_ZONE dictionary. paramsMap is cleared first because other requests in
        // this screen refill the same map. On success it rebuilds both parallel lists and sets the
        // time zone label when a data code equals wayBillInfo's time zone.
        paramsMap.clear();
        paramsMap.put("dataType", "TIME_ZONE");
        // 401 responses in this and the other request callbacks call relogin; other errors and
        // network failures are only logged.
        APIAction.queryTimezoneList(null, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {//未经授权(code = 401)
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The body is parsed twice: first as BaseResponse to read the result code, then as
                // the typed response once the code is 0. A non-zero code shows the server message.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DictListResponse dictListResponse = JsonUtils.fromJson(result, DictListResponse.class);
                    // Both lists are cleared together so their indices stay aligned on a repeated
                    // call.
                    timeZoneList.clear();
                    timezoneBeanList.clear();
                    timezoneBeanList.addAll(dictListResponse.getData());
                    // Uses whatever time zone the DTO holds when the list arrives, so a device
                    // picked or a waybill loaded earlier still gets its label.
                    String timeZoneId = wayBillInfo.getTimeZone();
                    for (DictListResponse.DataBean bean : timezoneBeanList) {
                        String label = bean.getLabel();
                        timeZoneList.add(label);
                        if (!TextUtils.isEmpty(timeZoneId)) {//匹配当前时区
                            if (bean.getDataCode().equals(timeZoneId)) {
                                tv_timezone.setText(label);
                            }
                        }
                    }
                }
            }
        });
    }

    public void queryDevice(String dimContent) {
        // Searches the first page of up to 10 enabled waybill devices matching dimContent, a
        // scanned GUID or raw scan text, and takes the first match as the selected device.
        paramsObjectMap.clear();
        paramsObjectMap.put("pageSize", 10);
        paramsObjectMap.put("start", 1);
        paramsObjectMap.put("dimContent", dimContent);
        paramsObjectMap.put("useFlag", true);
        paramsObjectMap.put("itemCode", "WAY_BILL");

        APIAction.getWayBillDeviceList(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                if (response.code() == 401) {//未经授权(code = 401)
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    WayBillDeviceListResponse listResponse = JsonUtils.fromJson(result, WayBillDeviceListResponse.class);
                    if (listResponse.getData().getList() != null && listResponse.getData().getList().size() > 0) {
                        // Only the first match is used, even when the search returns several
                        // devices.
                        deviceInfo = listResponse.getData().getList().get(0);
                        setSelectDeviceData();
                    } else {
                        Toast.makeText(mContext, R.string.toast_query_device_null, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void addUserView(String nameValue, String phoneValue, String emailValue) {
        // The child count is checked before the new row is added, so the button hides when the
        // third row goes in. With 0, 1 and then 2 existing rows, the third call hides it.
        if (ll_alarm_contact.getChildCount() >= 2) {
            tv_add_contact.setVisibility(View.GONE);
        }
        // Null values leave the fields empty, which gives the blank row used in create mode and
        // after a contact is deleted.
        View originView = View.inflate(mContext, R.layout.item_waybill_alarm_contact, null);
        ContainsEmojiEditText et_name = originView.findViewById(R.id.et_contact_name);
        EditText et_phone = originView.findViewById(R.id.et_contact_phone);
        EditText et_email = originView.findViewById(R.id.et_contact_email);
        et_name.setText(nameValue);
        et_phone.setText(phoneValue);
        et_email.setText(emailValue);
        // The final copy lets the delete callback remove exactly this row later, whatever index it
        // has by then.
        final View child = originView;
        child.findViewById(R.id.iv_contact_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion asks for confirmation. Removing a row always shows the add button
                // again, since the count then drops below three.
                if (ll_alarm_contact.getChildCount() > 0) {
                    new MaterialDialog.Builder(mContext)
                            .title(R.string.dialog_tip)
                            .content(R.string.content_delete_receiver)
                            .positiveText(R.string.label_confirm)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    ll_alarm_contact.removeView(child);
                                    tv_add_contact.setVisibility(View.VISIBLE);
                                }
                            })
                            .negativeText(R.string.label_cancel)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        });
        ll_alarm_contact.addView(child);
    }

    /**
     * 比较时间大小
     *
     * @param DATE1         time1
     * @param DATE2         time2
     * @param formatPattern time format
     * @return if time2 > time1, return true
     */
    public boolean compareDate(String DATE1, String DATE2, String formatPattern) {
        // Parses both strings with the given pattern and returns true only when the second instant
        // is strictly later; equal times give false. Any parse error is logged and also gives
        // false, so bad input blocks the timing step instead of passing it.
        DateFormat df = new SimpleDateFormat(formatPattern);
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt2.getTime() > dt1.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception exception) {
            AppLogger.e(TAG, exception.getLocalizedMessage(), exception);
        }
        return false;
    }

    /**
     * 刷新设备信息
     */
    private void setSelectDeviceData() {
        // Copies a newly chosen device into the form and the DTO: name, temperature unit, limits,
        // warning support, intervals, time zone and identifiers. A setting the device leaves empty
        // disables its field, while a present one fills it and enables it again, so picking
        // another device can re-enable fields.
        tv_device_name.setText(deviceInfo.getDeviceName());
        // The unit code is stored under two DTO fields and appended to the limit titles, for
        // example a title followed by (°C).
        String unitCode = deviceInfo.getTempUnitCode();
        wayBillInfo.setTemperatureUnit(unitCode);
        wayBillInfo.setTempUnitCode(unitCode);
        tv_alarm_temp_upper_limit_title.setText(getString(R.string.wayBill_temp_alarm_upper_limit_title) + "(" + unitCode + ")");
        tv_alarm_temp_lower_limit_title.setText(getString(R.string.wayBill_temp_alarm_lower_limit_title) + "(" + unitCode + ")");
        // When the device has no upper limit, the field is disabled but keeps whatever text it had
        // before.
        if (TextUtils.isEmpty(deviceInfo.getUpperLimit())) {
            et_alarm_temp_upper_limit.setEnabled(false);
            et_alarm_temp_upper_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
        } else {
            et_alarm_temp_upper_limit.setText(deviceInfo.getUpperLimit());
            et_alarm_temp_upper_limit.setEnabled(true);
            et_alarm_temp_upper_limit.setBackgroundResource(R.drawable.edittext_bg);
        }
        if (TextUtils.isEmpty(deviceInfo.getLowerLimit())) {
            et_alarm_temp_lower_limit.setEnabled(false);
            et_alarm_temp_lower_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
        } else {
            et_alarm_temp_lower_limit.setText(deviceInfo.getLowerLimit());
            et_alarm_temp_lower_limit.setEnabled(true);
            et_alarm_temp_lower_limit.setBackgroundResource(R.drawable.edittext_bg);
        }

        //湿度单位
        String humUnitCode = deviceInfo.getHumUnitCode();
        // The humidity unit is read first but stored only after both humidity fields are handled;
        // it is not shown in any title.
        if (TextUtils.isEmpty(deviceInfo.getHumUpper())) {
            et_alarm_hum_upper_limit.setEnabled(false);
            et_alarm_hum_upper_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
        } else {
            et_alarm_hum_upper_limit.setText(deviceInfo.getHumUpper());
            et_alarm_hum_upper_limit.setEnabled(true);
            et_alarm_hum_upper_limit.setBackgroundResource(R.drawable.edittext_bg);
        }
        if (TextUtils.isEmpty(deviceInfo.getHumLower())) {
            et_alarm_hum_lower_limit.setEnabled(false);
            et_alarm_hum_lower_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
        } else {
            et_alarm_hum_lower_limit.setText(deviceInfo.getHumLower());
            et_alarm_hum_lower_limit.setEnabled(true);
            et_alarm_hum_lower_limit.setBackgroundResource(R.drawable.edittext_bg);
        }
        wayBillInfo.setHumUnitCode(humUnitCode);

        //设备是否支持设置温湿度预警
        boolean supportWarn = deviceInfo.isSupportWarn();
        // The warning flag is stored in the DTO because the final step reads it there, not from
        // deviceInfo.
        wayBillInfo.setSupportWarn(supportWarn);
        //支持预警
        if (supportWarn) {
            // With warnings supported, the four warning fields are enabled and filled. The
            // humidity warning fields take the device's getHumUpper and getHumLower values.
            et_warn_temp_upper_limit.setEnabled(true);
            et_warn_temp_upper_limit.setBackgroundResource(R.drawable.edittext_bg);
            et_warn_temp_lower_limit.setEnabled(true);
            et_warn_temp_lower_limit.setBackgroundResource(R.drawable.edittext_bg);

            tv_warn_temp_upper_limit_title.setText(getString(R.string.wayBill_temp_warn_upper_limit_title) + "(" + unitCode + ")");
            tv_warn_temp_lower_limit_title.setText(getString(R.string.wayBill_temp_warn_lower_limit_title) + "(" + unitCode + ")");
            et_warn_temp_upper_limit.setText(deviceInfo.getWarnUpperLimit());
            et_warn_temp_lower_limit.setText(deviceInfo.getWarnLowerLimit());
            et_warn_hum_upper_limit.setEnabled(true);
            et_warn_hum_upper_limit.setBackgroundResource(R.drawable.edittext_bg);
            et_warn_hum_lower_limit.setEnabled(true);
            et_warn_hum_lower_limit.setBackgroundResource(R.drawable.edittext_bg);

            et_warn_hum_upper_limit.setText(deviceInfo.getHumUpper());
            et_warn_hum_lower_limit.setText(deviceInfo.getHumLower());
        }
        //不支持预警
        else {
            et_warn_temp_upper_limit.setEnabled(false);
            et_warn_temp_upper_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
            et_warn_temp_lower_limit.setEnabled(false);
            et_warn_temp_lower_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
            et_warn_hum_upper_limit.setEnabled(false);
            et_warn_hum_upper_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
            et_warn_hum_lower_limit.setEnabled(false);
            et_warn_hum_lower_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
        }

        // Each interval field follows the same rule: a device value fills and enables it, and an
        // empty value disables it.
        if (!TextUtils.isEmpty(deviceInfo.getRecordInterval())) {
            et_interval_normal.setText(deviceInfo.getRecordInterval());
            et_interval_normal.setEnabled(true);
            et_interval_normal.setBackgroundResource(R.drawable.edittext_bg);
        } else {
            et_interval_normal.setEnabled(false);
            et_interval_normal.setBackgroundResource(R.drawable.edittext_bg_disable);
        }
        if (!TextUtils.isEmpty(deviceInfo.getAlarmRecordInterval())) {
            et_interval_alarm.setText(deviceInfo.getAlarmRecordInterval());
            et_interval_alarm.setEnabled(true);
            et_interval_alarm.setBackgroundResource(R.drawable.edittext_bg);
        } else {
            et_interval_alarm.setEnabled(false);
            et_interval_alarm.setBackgroundResource(R.drawable.edittext_bg_disable);
        }
        if (!TextUtils.isEmpty(deviceInfo.getUploadInterval())) {
            et_upload_interval_normal.setText(deviceInfo.getUploadInterval());
            et_upload_interval_normal.setEnabled(true);
            et_upload_interval_normal.setBackgroundResource(R.drawable.edittext_bg);
        } else {
            et_upload_interval_normal.setEnabled(false);
            et_upload_interval_normal.setBackgroundResource(R.drawable.edittext_bg_disable);
        }
        if (!TextUtils.isEmpty(deviceInfo.getAlarmUploadInterval())) {
            et_upload_interval_alarm.setText(deviceInfo.getAlarmUploadInterval());
            et_upload_interval_alarm.setEnabled(true);
            et_upload_interval_alarm.setBackgroundResource(R.drawable.edittext_bg);
        } else {
            et_upload_interval_alarm.setEnabled(false);
            et_upload_interval_alarm.setBackgroundResource(R.drawable.edittext_bg_disable);
        }
        if (!TextUtils.isEmpty(deviceInfo.getStartDelayTime())) {
            et_start_delay.setText(deviceInfo.getStartDelayTime());
            et_start_delay.setEnabled(true);
            et_start_delay.setBackgroundResource(R.drawable.edittext_bg);
        } else {
            et_start_delay.setEnabled(false);
            et_start_delay.setBackgroundResource(R.drawable.edittext_bg_disable);
        }

        String timezoneId = deviceInfo.getTimeZone();
        // The DTO time zone is set before the label lookup, so queryDictByType can still match it
        // if the list arrives later; an empty list simply finds no label here.
        wayBillInfo.setTimeZone(timezoneId);
        if (!TextUtils.isEmpty(timezoneId)) {
            tv_timezone.setEnabled(true);
            tv_timezone.setBackgroundResource(R.drawable.edittext_bg);
            for (DictListResponse.DataBean bean : timezoneBeanList) {
                String label = bean.getLabel();
                if (bean.getDataCode().equals(timezoneId)) {
                    tv_timezone.setText(label);
                    break;
                }
            }
        } else {
            tv_timezone.setEnabled(false);
            tv_timezone.setBackgroundResource(R.drawable.edittext_bg_disable);
        }
        // Identifiers the server needs to bind the waybill to the chosen device.
        wayBillInfo.setDeviceId(deviceInfo.getId());
        wayBillInfo.setDeviceName(deviceInfo.getDeviceName());
        wayBillInfo.setDeviceGuid(deviceInfo.getDeviceGuid());
        wayBillInfo.setSubUid(deviceInfo.getSubUid());
    }

    /*
     * 查询指定运单
     */
    public void getWayBillDetail() {
        // Loads the full waybill by the id from the intent DTO and shows a loading indicator while
        // the request runs. On success it replaces wayBillInfo, refills the views and, for an
        // in-progress or quick-action waybill, locks them.
        paramsMap.clear();
        paramsMap.put("waybillPk", String.valueOf(wayBillInfo.getId()));
        APIAction.getWayBillExtInfoByPkForWeb(null, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                // Each error and failure path removes the indicator that onRequestBefore added, so
                // it cannot stay on screen.
                removeLoad();
                if (response.code() == 401) {//未经授权(code = 401)
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    WayBillDetailResponse detailResponse = JsonUtils.fromJson(result, WayBillDetailResponse.class);
                    // Replaces the intent's DTO entirely, so every later edit and the final update
                    // work on the server's copy.
                    wayBillInfo = detailResponse.getData();
                    updateView();

                    //运单进行中或状态为快速运单（根据二维码进入详情），部分数据不可操作
                    if (wayBillInfo.getWaybillState() == 2 || quickAction) {
                        // Called after updateView so the contact rows it has just added are locked
                        // too.
                        setUnableView();
                    }
                }
            }
        });
    }

    public void getFenceList(String id) {
        // Only looks up the fence name for display; the fence id is already in the DTO.
        APIAction.getFenceById(mContext, mOkHttpHelper, id, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {//未经授权(code = 401)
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FenceDetailResponse detailResponse = JsonUtils.fromJson(result, FenceDetailResponse.class);
                    if (detailResponse.getData() != null) {
                        tv_fence.setText(detailResponse.getData().getElectricFenceName());
                    }
                }
            }
        });
    }

    /*
     * 添加运单
     */
    private void addWayBill() {
        // Serializes the whole DTO with fastjson and posts it. The server message is toasted
        // whatever the result; code 0 sets the addWayBill preference to true and closes the
        // screen.
        String paramStr = JSON.toJSONString(wayBillInfo);
        APIAction.addWayBill(mContext, mOkHttpHelper, paramStr, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {//未经授权(code = 401)
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(mContext, "addWayBill", true);
                    finish();
                }
            }
        });
    }

    /*
     * 编辑运单
     */
    private void updateWaybill() {
        // The edit counterpart of addWayBill: the same JSON body and result handling, sent to the
        // update endpoint.
        String paramStr = JSON.toJSONString(wayBillInfo);
        APIAction.updateWaybill(mContext, mOkHttpHelper, paramStr, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {//未经授权(code = 401)
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    PreferenceUtils.setPrefBoolean(mContext, "addWayBill", true);
                    finish();
                }
            }
        });
    }

    /*
     保存模板
     */
    private void addTemplate(String modelName) {

        // Builds a template from the current delivery and receiver texts and the contact rows, not
        // from wayBillInfo, so it can be saved before those steps have been submitted.
        String delivery = et_deliveryMan.getText().toString().trim();
        String receiver = et_receiverMan.getText().toString().trim();

        int count = ll_alarm_contact.getChildCount();
        String contact = "";
        String phone = "";
        String email = "";
        // Unlike submit, every row is validated here with no blank-single-row exemption, so saving
        // with one empty contact row fails on the missing name.
        for (int i = 0; i < count; i++) {
            LinearLayout itemLayout = (LinearLayout) ll_alarm_contact.getChildAt(i);
            EditText et_contact_name = itemLayout.findViewById(R.id.et_contact_name);
            EditText et_contact_phone = itemLayout.findViewById(R.id.et_contact_phone);
            EditText et_contact_email = itemLayout.findViewById(R.id.et_contact_email);
            String name = et_contact_name.getText().toString().trim();
            String phone1 = et_contact_phone.getText().toString();
            String email1 = et_contact_email.getText().toString();

            if (TextUtils.isEmpty(name)) {
                String toast_sms_one = getString(R.string.toast_push_receiver_name_empty);
                Toast.makeText(mContext, String.format(toast_sms_one, i + 1), Toast.LENGTH_SHORT).show();
                return;
            }
            if (!TextUtils.isEmpty(phone1)) {
                if (!FormatCheckUtil.isMobileNO(phone1)) {
                    String toast_sms_one = getString(R.string.toast_push_receiver_phone_illegal);
                    Toast.makeText(mContext, String.format(toast_sms_one, i + 1), Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                phone1 = "";
            }
            if (!TextUtils.isEmpty(email1)) {
                if (!FormatCheckUtil.isEmail(email1)) {
                    String toast_sms_one = getString(R.string.toast_push_receiver_email_illegal);
                    Toast.makeText(mContext, String.format(toast_sms_one, i + 1), Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                email1 = "";
            }
            if (TextUtils.isEmpty(phone1) && TextUtils.isEmpty(email1)) {
                String toast_push_receiver_email_and_phone_empty = getString(R.string.toast_push_receiver_email_and_phone_empty);
                Toast.makeText(mContext, String.format(toast_push_receiver_email_and_phone_empty, i + 1), Toast.LENGTH_SHORT).show();
                return;
            }
            contact += name + ",";
            phone += phone1 + ",";
            email += email1 + ",";
        }
        // The same join and trailing-comma removal as at submit, so templates use the same aligned
        // format that onActivityResult splits back into rows.
        if (!TextUtils.isEmpty(contact)) {
            contact = contact.substring(0, contact.length() - 1);
        }
        if (!TextUtils.isEmpty(phone)) {
            phone = phone.substring(0, phone.length() - 1);
        }
        if (!TextUtils.isEmpty(email)) {
            email = email.substring(0, email.length() - 1);
        }
        paramsMap.clear();
        paramsMap.put("modelName", modelName);
        paramsMap.put("deliveryCompany", delivery);
        paramsMap.put("receiverCompany", receiver);
        paramsMap.put("alarmContact", contact);
        paramsMap.put("alarmPhone", phone);
        paramsMap.put("alarmEmail", email);

        APIAction.addTemplate(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {//未经授权(code = 401)
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // Only the message is shown; the screen stays open after saving a template.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /*
     * 刷新数据
     */
    private void updateView() {
        // Pushes a loaded waybill into every view. Unlike setSelectDeviceData, an empty value only
        // disables its field and nothing is re-enabled, since this runs once on an untouched form.
        this.tv_device_name.setText(wayBillInfo.getDeviceName());
        String tempUnit = wayBillInfo.getTempUnitCode();
        tv_alarm_temp_upper_limit_title.setText(getString(R.string.wayBill_temp_alarm_upper_limit_title) + "(" + tempUnit + ")");
        tv_alarm_temp_lower_limit_title.setText(getString(R.string.wayBill_temp_alarm_lower_limit_title) + "(" + tempUnit + ")");
        if (TextUtils.isEmpty(wayBillInfo.getUpperLimit())) {
            et_alarm_temp_upper_limit.setEnabled(false);
            et_alarm_temp_upper_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
        } else {
            et_alarm_temp_upper_limit.setText(wayBillInfo.getUpperLimit());
        }
        if (TextUtils.isEmpty(wayBillInfo.getLowerLimit())) {
            et_alarm_temp_lower_limit.setEnabled(false);
            et_alarm_temp_lower_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
        } else {
            et_alarm_temp_lower_limit.setText(wayBillInfo.getLowerLimit());
        }

        if (TextUtils.isEmpty(wayBillInfo.getHumUpper())) {
            et_alarm_hum_upper_limit.setEnabled(false);
            et_alarm_hum_upper_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
        } else {
            et_alarm_hum_upper_limit.setText(wayBillInfo.getHumUpper());
        }
        if (TextUtils.isEmpty(wayBillInfo.getHumLower())) {
            et_alarm_hum_lower_limit.setEnabled(false);
            et_alarm_hum_lower_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
        } else {
            et_alarm_hum_lower_limit.setText(wayBillInfo.getHumLower());
        }

        // supportWarn from the server decides whether the warning fields are enabled and filled,
        // here from the stored warning values.
        if (wayBillInfo.isSupportWarn()) {
            et_warn_temp_upper_limit.setEnabled(true);
            et_warn_temp_upper_limit.setBackgroundResource(R.drawable.edittext_bg);
            et_warn_temp_lower_limit.setEnabled(true);
            et_warn_temp_lower_limit.setBackgroundResource(R.drawable.edittext_bg);

            tv_warn_temp_upper_limit_title.setText(getString(R.string.wayBill_temp_warn_upper_limit_title) + "(" + tempUnit + ")");
            tv_warn_temp_lower_limit_title.setText(getString(R.string.wayBill_temp_warn_lower_limit_title) + "(" + tempUnit + ")");
            et_warn_temp_upper_limit.setText(wayBillInfo.getWarnUpperLimit());
            et_warn_temp_lower_limit.setText(wayBillInfo.getWarnLowerLimit());

            et_warn_hum_upper_limit.setEnabled(true);
            et_warn_hum_upper_limit.setBackgroundResource(R.drawable.edittext_bg);
            et_warn_hum_lower_limit.setEnabled(true);
            et_warn_hum_lower_limit.setBackgroundResource(R.drawable.edittext_bg);

            et_warn_hum_upper_limit.setText(wayBillInfo.getHumWarnUpper());
            et_warn_hum_lower_limit.setText(wayBillInfo.getHumWarnLower());

        } else {
            et_warn_temp_upper_limit.setEnabled(false);
            et_warn_temp_upper_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
            et_warn_temp_lower_limit.setEnabled(false);
            et_warn_temp_lower_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
            et_warn_hum_upper_limit.setEnabled(false);
            et_warn_hum_upper_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
            et_warn_hum_lower_limit.setEnabled(false);
            et_warn_hum_lower_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
        }

        if (!TextUtils.isEmpty(wayBillInfo.getRecordInterval())) {
            et_interval_normal.setText(wayBillInfo.getRecordInterval());
        } else {
            et_interval_normal.setEnabled(false);
            et_interval_normal.setBackgroundResource(R.drawable.edittext_bg_disable);
        }
        if (!TextUtils.isEmpty(wayBillInfo.getAlarmRecordInterval())) {
            et_interval_alarm.setText(wayBillInfo.getAlarmRecordInterval());
        } else {
            et_interval_alarm.setEnabled(false);
            et_interval_alarm.setBackgroundResource(R.drawable.edittext_bg_disable);
        }
        if (!TextUtils.isEmpty(wayBillInfo.getUploadInterval())) {
            et_upload_interval_normal.setText(wayBillInfo.getUploadInterval());
        } else {
            et_upload_interval_normal.setEnabled(false);
            et_upload_interval_normal.setBackgroundResource(R.drawable.edittext_bg_disable);
        }
        if (!TextUtils.isEmpty(wayBillInfo.getAlarmUploadInterval())) {
            et_upload_interval_alarm.setText(wayBillInfo.getAlarmUploadInterval());
        } else {
            et_upload_interval_alarm.setEnabled(false);
            et_upload_interval_alarm.setBackgroundResource(R.drawable.edittext_bg_disable);
        }
        if (!TextUtils.isEmpty(wayBillInfo.getStartDelayTime())) {
            et_start_delay.setText(wayBillInfo.getStartDelayTime());
        } else {
            et_start_delay.setEnabled(false);
            et_start_delay.setBackgroundResource(R.drawable.edittext_bg_disable);
        }

        boolean airFlag = wayBillInfo.isAirFlag();
        // setChecked fires the switch listener, which sets airFlag on the DTO that is now current
        // and, when unchecked, clears the fence id.
        sc_air_mode.setChecked(airFlag);
        if (airFlag) {
            int airStartWay = wayBillInfo.getAirStartWay();
            // Way 1 shows the fence label and fetches the fence name. Any other way is shown as
            // timing with the stored times.
            if (airStartWay == 1) {
                tv_air_start_type.setText(airStartTypeList.get(0));
                tv_fence.setVisibility(View.VISIBLE);
                ll_air_start_timing.setVisibility(View.GONE);
                if (wayBillInfo.getFenceModelId() != null) {
                    getFenceList(String.valueOf(wayBillInfo.getFenceModelId()));
                }
            } else {
                // Setting the label text fires the TextWatcher, which writes airStartWay back as 2
                // for the timing label.
                tv_air_start_type.setText(airStartTypeList.get(1));
                ll_air_start_timing.setVisibility(View.VISIBLE);
                tv_air_start_time.setText(wayBillInfo.getAirStartTime());
                tv_air_end_time.setText(wayBillInfo.getAirEndTime());
                tv_fence.setVisibility(View.GONE);
            }
        }

        //运单信息
        tv_waybillNum.setText(wayBillInfo.getWaybillNum());
        // Waybill detail texts are set without any enable or disable logic; only setUnableView
        // locks them.
        et_goodsName.setText(wayBillInfo.getGoodsName());
        et_orderNum.setText(wayBillInfo.getOrderNum());
        et_deliveryMan.setText(wayBillInfo.getDeliveryCompany());
        et_receiverMan.setText(wayBillInfo.getReceiverCompany());

        //报警联系人
        String alarmContact = wayBillInfo.getAlarmContact();
        // Contacts are stored as comma-joined parallel strings and split back into rows.
        String alarmPhone = wayBillInfo.getAlarmPhone();
        String alarmEmail = wayBillInfo.getAlarmEmail();
        // A waybill with no contacts gets one blank row unless its state is 2; in-progress
        // waybills get none.
        if (TextUtils.isEmpty(alarmContact) && TextUtils.isEmpty(alarmPhone) && TextUtils.isEmpty(alarmEmail)) {
            //进行中的运单不添加空联系人
            if (wayBillInfo.getWaybillState() != 2) {
                addUserView(null, null, null);
            }
        } else {
            // A name list with a comma gives one row per name. The phone and email strings are
            // split only when they contain a comma, and row i takes entry i when it exists.
            // Example: phone P1, yields [P1] because String.split drops trailing empty strings, so
            // the second row gets an empty phone.
            if (!TextUtils.isEmpty(alarmContact) && alarmContact.contains(",")) {
                String[] nameList = alarmContact.split(",");
                for (int i = 0; i < nameList.length; i++) {
                    String phone = "";
                    if (alarmPhone.contains(",")) {
                        String[] phoneList = alarmPhone.split(",");
                        if (phoneList.length > i) {
                            phone = phoneList[i];
                        }
                    }
                    String email = "";
                    if (alarmEmail.contains(",")) {
                        String[] emailList = alarmEmail.split(",");
                        if (emailList.length > i) {
                            email = emailList[i];
                        }
                    }
                    addUserView(nameList[i], phone, email);
                }
            } else {
                // A single name without a comma becomes one row holding the three stored strings
                // as they are.
                addUserView(alarmContact, alarmPhone, alarmEmail);
            }
        }
    }

    /*
     * 报警联系人/订单编号/货物名称/收发货单位不可操作
     */
    private void setUnableView() {
        // Locks the device settings, air settings, all limit fields and every current contact row,
        // and hides the add and delete controls. Quick-action waybills also lock the waybill
        // detail fields.
        et_interval_normal.setEnabled(false);
        et_interval_normal.setBackgroundResource(R.drawable.edittext_bg_disable);
        et_interval_alarm.setEnabled(false);
        et_interval_alarm.setBackgroundResource(R.drawable.edittext_bg_disable);
        tv_timezone.setEnabled(false);
        tv_timezone.setBackgroundResource(R.drawable.edittext_bg_disable);
        et_start_delay.setEnabled(false);
        et_start_delay.setBackgroundResource(R.drawable.edittext_bg_disable);
        et_upload_interval_normal.setEnabled(false);
        et_upload_interval_normal.setBackgroundResource(R.drawable.edittext_bg_disable);
        et_upload_interval_alarm.setEnabled(false);
        et_upload_interval_alarm.setBackgroundResource(R.drawable.edittext_bg_disable);
        sc_air_mode.setEnabled(false);
        tv_air_start_type.setEnabled(false);
        tv_air_start_type.setBackgroundResource(R.drawable.edittext_bg_disable);
        tv_fence.setEnabled(false);
        tv_fence.setBackgroundResource(R.drawable.edittext_bg_disable);
        tv_air_start_time.setEnabled(false);
        tv_air_start_time.setBackgroundResource(R.drawable.edittext_bg_disable);
        tv_air_end_time.setEnabled(false);
        tv_air_end_time.setBackgroundResource(R.drawable.edittext_bg_disable);
        et_alarm_temp_upper_limit.setEnabled(false);
        et_alarm_temp_upper_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
        et_alarm_temp_lower_limit.setEnabled(false);
        et_alarm_temp_lower_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
        et_alarm_hum_upper_limit.setEnabled(false);
        et_alarm_hum_upper_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
        et_alarm_hum_lower_limit.setEnabled(false);
        et_alarm_hum_lower_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
        et_warn_temp_upper_limit.setEnabled(false);
        et_warn_temp_upper_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
        et_warn_temp_lower_limit.setEnabled(false);
        et_warn_temp_lower_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
        et_warn_hum_upper_limit.setEnabled(false);
        et_warn_hum_upper_limit.setBackgroundResource(R.drawable.edittext_bg_disable);
        et_warn_hum_lower_limit.setEnabled(false);
        et_warn_hum_lower_limit.setBackgroundResource(R.drawable.edittext_bg_disable);

        // Disabling the add button plus the darker text makes it look inactive as well as refusing
        // taps.
        tv_add_contact.setEnabled(false);
        tv_add_contact.setBackgroundResource(R.drawable.edittext_bg_disable);
        tv_add_contact.setTextColor(getResources().getColor(R.color.darkgray));

        // Only rows that exist now are locked, so this must run after any call that adds rows.
        int contactCount = ll_alarm_contact.getChildCount();
        for (int i = 0; i < contactCount; i++) {
            LinearLayout itemView = (LinearLayout) ll_alarm_contact.getChildAt(i);
            EditText et_name = itemView.findViewById(R.id.et_contact_name);
            et_name.setEnabled(false);
            et_name.setBackgroundResource(R.drawable.edittext_bg_disable);
            EditText et_phone = itemView.findViewById(R.id.et_contact_phone);
            et_phone.setEnabled(false);
            et_phone.setBackgroundResource(R.drawable.edittext_bg_disable);
            EditText et_email = itemView.findViewById(R.id.et_contact_email);
            et_email.setEnabled(false);
            et_email.setBackgroundResource(R.drawable.edittext_bg_disable);
            itemView.findViewById(R.id.iv_contact_delete).setVisibility(View.GONE);
        }

        // Only quick actions lock goods, order number, delivery and receiver; an in-progress
        // waybill keeps them editable.
        if (quickAction) {
            et_goodsName.setEnabled(false);
            et_goodsName.setBackgroundResource(R.drawable.edittext_bg_disable);
            et_goodsName.setTextColor(getResources().getColor(R.color.darkgray));

            et_orderNum.setEnabled(false);
            et_orderNum.setBackgroundResource(R.drawable.edittext_bg_disable);
            et_orderNum.setTextColor(getResources().getColor(R.color.darkgray));
            iv_scan_orderNum.setVisibility(View.GONE);


            et_deliveryMan.setEnabled(false);
            et_deliveryMan.setBackgroundResource(R.drawable.edittext_bg_disable);
            et_deliveryMan.setTextColor(getResources().getColor(R.color.darkgray));

            et_receiverMan.setEnabled(false);
            et_receiverMan.setBackgroundResource(R.drawable.edittext_bg_disable);
            et_receiverMan.setTextColor(getResources().getColor(R.color.darkgray));
        }

    }

    /*
     * 隐藏键盘
     */
    private void hintKbTwo() {
        // Hides the soft keyboard when a view has focus and a window token, so the keyboard from
        // one panel does not cover the next.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Shows the panel for the current step and updates the indicator and buttons. Each branch
     * changes only what differs from the neighbouring steps, which relies on step moving by one:
     * going from 1 back to 0 works because step 1 already hid the alarm panel.
     */
    private void setStep() {
        if (step == 0) {
            btn_pre.setVisibility(View.GONE);
            btn_save_template.setVisibility(View.GONE);
            ll_device_info.setVisibility(View.VISIBLE);
            ll_waybill_info.setVisibility(View.GONE);
            // Going back to step 0 dims the waybill indicator again; the alarm indicator was
            // dimmed on the way back to step 1.
            tv_wayBill_info.setAlpha((float) 0.5);
            tv_wayBill_info_tip.setBackgroundResource(R.drawable.circle_shape_gray);
        } else if (step == 1) {
            // Step 1 resets the next button text, which step 2 changed, so going back shows next
            // again.
            btn_pre.setVisibility(View.VISIBLE);
            btn_save_template.setVisibility(View.GONE);
            btn_next.setText(R.string.logger_config_next);
            ll_waybill_info.setVisibility(View.VISIBLE);
            ll_device_info.setVisibility(View.GONE);
            ll_alarm_info.setVisibility(View.GONE);
            tv_wayBill_info.setAlpha(1);
            tv_wayBill_info_tip.setBackgroundResource(R.drawable.circle_shape_green);
            tv_alarm_info.setAlpha((float) 0.5);
            tv_alarm_info_tip.setBackgroundResource(R.drawable.circle_shape_gray);
        } else if (step == 2) {
            // Step 2 turns the next button into the confirm action and shows template saving.
            btn_pre.setVisibility(View.VISIBLE);
            btn_save_template.setVisibility(View.VISIBLE);
            btn_next.setText(R.string.assign_select_user_ok);
            ll_alarm_info.setVisibility(View.VISIBLE);
            ll_waybill_info.setVisibility(View.GONE);
            tv_alarm_info.setAlpha(1);
            tv_alarm_info_tip.setBackgroundResource(R.drawable.circle_shape_green);

            //快速运单不可提交,也不可保存模板
            if (quickAction) {
                // Quick actions hide both buttons on the last step, so they can move back but
                // never submit.
                btn_next.setVisibility(View.GONE);
                btn_save_template.setVisibility(View.GONE);
            }
        }
        // Runs after every step change.
        hintKbTwo();
    }

    /**
     * Handles results from the device list, fence list, template list and the two scanner uses.
     * Only RESULT_OK is acted on; a cancel is logged and leaves the form as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode) {
                case REQUEST_CODE_SELECT_DEVICE: {
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey("deviceInfo")) {
                        // Replaces the current device and re-runs setSelectDeviceData, overwriting
                        // limits and intervals typed earlier.
                        deviceInfo = (WayBillDeviceDTO) bundle.getSerializable("deviceInfo");
                        setSelectDeviceData();
                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                }
                break;
                case REQUEST_CODE_SELECT_FENCE: {
                    Bundle bundle = data.getExtras();
                    if (bundle != null && bundle.containsKey("fenceName") && bundle.containsKey("fenceId")) {
                        String fenceName = bundle.getString("fenceName");
                        // The fence id is stored right away and the name only shown. Step 0
                        // validation then finds a non-null fence id.
                        long fenceId = bundle.getLong("fenceId");
                        tv_fence.setText(fenceName);
                        wayBillInfo.setFenceModelId(fenceId);
                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                }
                break;
                case REQUEST_CODE_SELECT_TEMPLATE: {
                    Bundle bundle = data.getExtras();
                    // A template replaces delivery, receiver and all contact rows; other fields
                    // stay as they are.
                    if (bundle != null && bundle.containsKey("selectTemplate")) {
                        WayBillTemplateResponse.DataBean.ListBean bean = (WayBillTemplateResponse.DataBean.ListBean) bundle.getSerializable("selectTemplate");
                        et_receiverMan.setText(bean.getReceiverCompany());
                        et_deliveryMan.setText(bean.getDeliveryCompany());
                        // All rows are removed before rebuilding. A template without contacts
                        // leaves none, and an empty list passes at submit with empty contact
                        // strings.
                        ll_alarm_contact.removeAllViews();
                        // Despite its name, alarmPhone here holds the contact names and
                        // alarmPhone2 the phones; they are split in the same way as in updateView.
                        String alarmPhone = bean.getAlarmContact();
                        String alarmPhone2 = bean.getAlarmPhone();
                        String alarmEmail = bean.getAlarmEmail();
                        if (!TextUtils.isEmpty(alarmPhone)) {
                            // Several names give one row per name, matched by index to phone and
                            // email entries when those strings contain a comma.
                            if (alarmPhone.contains(",")) {
                                String[] nameList = alarmPhone.split(",");
                                for (int i = 0; i < nameList.length; i++) {
                                    String phone = "";
                                    if (alarmPhone2.contains(",")) {
                                        String[] phoneList = alarmPhone2.split(",");
                                        if (phoneList.length > i) {
                                            phone = phoneList[i];
                                        }
                                    }
                                    String email = "";
                                    if (alarmEmail.contains(",")) {
                                        String[] emailList = alarmEmail.split(",");
                                        if (emailList.length > i) {
                                            email = emailList[i];
                                        }
                                    }
                                    addUserView(nameList[i], phone, email);
                                }
                            } else {
                                // A single name becomes one row with the template's phone and
                                // email strings as they are.
                                addUserView(alarmPhone, alarmPhone2, alarmEmail);
                            }
                        }
                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                }
                break;
                case REQUEST_CODE_QRCODE: {
                    Bundle bundle = data.getExtras();
                    String scanResult;
                    if (bundle != null && bundle.containsKey("result")) {
                        // A missing result reads as the empty string, which falls to the error
                        // toast below.
                        scanResult = bundle.getString("result", "");
                        AppLogger.i(TAG, "result ->" + scanResult);
                        if (!TextUtils.isEmpty(scanResult)) {
                            // Text with a # is parsed by QrCodeBean.generateQRCode. A null result
                            // is reported as a bad code, and otherwise the parsed GUID is searched
                            // for.
                            if (scanResult.contains("#")) {
                                QrCodeBean qrCodeBean = QrCodeBean.generateQRCode(scanResult);
                                if (qrCodeBean == null) {
                                    Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, R.string.toast_scan_success, Toast.LENGTH_SHORT).show();
                                    String deviceGuid = qrCodeBean.getGuid();
                                    queryDevice(deviceGuid);
                                }
                            } else {
                                // Any other non-empty scan text is used as the search term as it
                                // is.
                                queryDevice(scanResult);
                            }
                        } else {
                            Toast.makeText(mContext, R.string.toast_qr_code_error, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                }
                break;
                case REQUEST_CODE_QRCODE_ORDERNUM: {
                    Bundle bundle = data.getExtras();
                    String scanResult;
                    if (bundle != null && bundle.containsKey("result")) {
                        // The scanned text, or an empty string, goes straight into the order
                        // number field with no checks.
                        scanResult = bundle.getString("result", "");
                        AppLogger.i(TAG, "result ->" + scanResult);
                        et_orderNum.setText(scanResult);
                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                }
                break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled child screen only logs; nothing in the form or DTO changes.
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }

    }
}
