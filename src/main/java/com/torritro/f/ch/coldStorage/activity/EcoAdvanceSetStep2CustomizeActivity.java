/*
 * Lets the user set a custom off-peak ("valley") time window, an electricity price and valley
 * start/stop temperatures for a device's energy-saving mode, then saves them to the server. On
 * creation it reads the device's eco record and flags from the Intent. It takes temperature limits
 * and defaults either from Intent extras or from an on/off parameter request, and loads the
 * device's current valley window. Step buttons move times through a half-hour list and
 * temperatures by 0.5, and the peak period shown is always the complement of the valley window.
 * Saving validates the inputs and shows a confirmation dialog. It posts the price periods and,
 * only after that succeeds, either enables energy saving or updates the energy settings, depending
 * on the goStart flag.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceOnOffParamResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.newModel.TimeListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import unnamed.DensityUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.squareup.okhttp.Response;

/**
 * Handles clicks for all its time, temperature, tip and save controls itself through onClick;
 * initView registers this instance on each of them.
 */
public class EcoAdvanceSetStep2CustomizeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.nav_bar)
    public NavigationBar nav_bar;

    @BindView(R.id.tv_peak_start)
    public TextView tv_peak_start;
    @BindView(R.id.tv_peak_stop)
    public TextView tv_peak_stop;
    @BindView(R.id.tv_valley_start_time)
    public TextView tv_valley_start_time;
    @BindView(R.id.tv_valley_end_time)
    public TextView tv_valley_end_time;
    @BindView(R.id.tv_valley_start_time_reduce)
    public TextView tv_valley_start_time_reduce;
    @BindView(R.id.tv_valley_start_time_add)
    public TextView tv_valley_start_time_add;
    @BindView(R.id.tv_valley_end_time_reduce)
    public TextView tv_valley_end_time_reduce;
    @BindView(R.id.tv_valley_end_time_add)
    public TextView tv_valley_end_time_add;
    @BindView(R.id.et_valley_start)
    public EditText et_valley_start;
    @BindView(R.id.et_valley_stop)
    public EditText et_valley_stop;
    @BindView(R.id.tv_valley_start_reduce)
    public TextView tv_valley_start_reduce;
    @BindView(R.id.tv_valley_start_add)
    public TextView tv_valley_start_add;
    @BindView(R.id.tv_valley_stop_reduce)
    public TextView tv_valley_stop_reduce;
    @BindView(R.id.tv_valley_stop_add)
    public TextView tv_valley_stop_add;
    @BindView(R.id.iv_tip)
    public ImageView iv_tip;
    @BindView(R.id.ll_tip)
    public LinearLayout ll_tip;

    @BindView(R.id.et_price)
    public EditText et_price;
    @BindView(R.id.tv_peak_start_time)
    public TextView tv_peak_start_time;
    @BindView(R.id.tv_peak_end_time)
    public TextView tv_peak_end_time;
    @BindView(R.id.btn_save)
    public Button btn_save;

    /**
     * Taken from the eco record passed in and sent with each request this screen makes.
     */
    private long deviceId;
    /**
     * Price as typed by the user, set by the save handler only after it parses and is above zero;
     * the confirmation dialog converts it to hundredths.
     */
    private double price;

    private String cityNo;
    private String provinceNo;

    /**
     * Eco record handed over by the caller; enableEnergy writes the chosen values into this same
     * object and posts all of it.
     */
    private EcoInfoResponse.DataBean ecoData;
    /**
     * Copied from the two time labels when saving passes validation, then reused by the dialog's
     * OK button to build both price periods.
     */
    private String valleyStartTime;
    private String valleyEndTime;
    /**
     * Valley temperatures start from extras, server defaults or the eco record, and save replaces
     * them with the parsed field values. readTemp also falls back to them while a field doesn't
     * parse.
     */
    private double valleyStartTemp;
    private double valleyStopTemp;
    /**
     * Peak temperatures are only ever assigned the defaults, in onCreate or queryOnOffParam, and
     * are shown as labels that the user can't edit.
     */
    private double peakStartTemp;
    private double peakStopTemp;

    /**
     * Bounds for the stop-minus and start-plus buttons; -50 and 50 stay unless extras or the
     * server's sensor limits replace them.
     */
    private double minTemp = -50;
    private double maxTemp = 50;

    /**
     * Read only inside queryOnOffParam, where it picks the server defaults over the eco record's
     * stored valley temperatures.
     */
    private boolean useDefault = false;
    private double defaultStartTemp;
    private double defaultStopTemp;
    /**
     * When true, every temperature and limit comes from the Intent and no parameter request is
     * made.
     */
    private boolean hasOnTemp = false;
    /**
     * Picks enableEnergy over updateDeviceEnergy after the price is saved, and sets the
     * confirmation button's label.
     */
    private boolean goStart;
    /**
     * Half-hour labels built in initView; the time pickers and the step buttons both index into
     * this list.
     */
    private ArrayList<String> valleyStrList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_eco_advance_step_2_customize);
        // Binding must come before initView, which sets listeners on the bound views.
        ButterKnife.bind(this);
        initView();

        Intent intent = getIntent();
        // The eco record must be present, because getDeviceId is called on it at once.
        ecoData = (EcoInfoResponse.DataBean) intent.getSerializableExtra("ecoData");
        deviceId = ecoData.getDeviceId();

        provinceNo = ecoData.getProvinceNo();
        cityNo = ecoData.getCityNo();
        useDefault = intent.getBooleanExtra("useDefault", false);
        hasOnTemp = intent.getBooleanExtra("hasOnTemp", false);
        goStart = intent.getBooleanExtra("goStart", false);
        if (hasOnTemp) {
            // Each missing extra reads as 0, so a caller that sets hasOnTemp must also supply all
            // six values.
            maxTemp = intent.getDoubleExtra("maxTemp", 0);
            defaultStartTemp = intent.getDoubleExtra("defaultStartTemp", 0);
            valleyStartTemp = intent.getDoubleExtra("onTemp", 0);
            peakStartTemp = defaultStartTemp;
            minTemp = intent.getDoubleExtra("minTemp", 0);
            defaultStopTemp = intent.getDoubleExtra("defaultStopTemp", 0);
            valleyStopTemp = intent.getDoubleExtra("offTemp", 0);
            peakStopTemp = defaultStopTemp;
            // In this path the fields fill at once; otherwise updateSeekRangeView runs only inside
            // the parameter request's callback, after the response arrives.
            updateSeekRangeView();
        } else {
            queryOnOffParam();
        }
        // The price field and the valley window don't depend on the temperature source, so both
        // load on either path.
        updateDataView();
        selectElectricityByDevice();
    }

    /**
     * Wires the click listeners, builds the half-hour list, limits both temperature fields to one
     * decimal and ties the peak labels to the valley times. It needs only bound views, not the eco
     * record.
     */
    private void initView() {
        nav_bar.setTitleString("节能设置");

        tv_valley_start_time.setOnClickListener(this);
        tv_valley_start_time_reduce.setOnClickListener(this);
        tv_valley_start_time_add.setOnClickListener(this);

        tv_valley_end_time.setOnClickListener(this);
        tv_valley_end_time_reduce.setOnClickListener(this);
        tv_valley_end_time_add.setOnClickListener(this);

        tv_valley_start_reduce.setOnClickListener(this);
        tv_valley_start_add.setOnClickListener(this);

        tv_valley_stop_reduce.setOnClickListener(this);
        tv_valley_stop_add.setOnClickListener(this);

        ll_tip.setOnClickListener(this);
        btn_save.setOnClickListener(this);

        // Each hour i adds "HH:00" and "HH:30", zero-padded below 10; for example i = 7 adds
        // "07:00" and "07:30". The list runs from index 0 "00:00" to index 47 "23:30" in time
        // order, which the wrap-around in the step buttons relies on.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                valleyStrList.add("0" + i + ":00");
                valleyStrList.add("0" + i + ":30");
            } else {
                valleyStrList.add(i + ":00");
                valleyStrList.add(i + ":30");
            }
        }

        setEditTextAccuracy(et_valley_start, 1);
        setEditTextAccuracy(et_valley_stop, 1);

        // Both watchers do the same thing: the peak runs from the valley end to the valley start.
        // For example, a valley of 23:00–07:00 gives a peak from 07:00 to 23:00. One watcher sits
        // on each time label, so any change to either refreshes both peak labels, including the
        // text set by the server load.
        tv_valley_start_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_peak_start_time.setText("开始：" + tv_valley_end_time.getText().toString());
                tv_peak_end_time.setText("结束：" + tv_valley_start_time.getText().toString());
            }
        });
        tv_valley_end_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_peak_start_time.setText("开始：" + tv_valley_end_time.getText().toString());
                tv_peak_end_time.setText("结束：" + tv_valley_start_time.getText().toString());
            }
        });

    }

    /**
     * Fetches the device's on/off parameters to get the temperature bounds and defaults, fills the
     * valley and peak values, then shows them. A loading indicator covers the request.
     */
    private void queryOnOffParam() {
        // The inherited parameter map is shared by every request here, so it is cleared first to
        // keep keys from an earlier request out.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.queryOnOffParam(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                addLoad();
            }

            @Override
            public void onFailure(Request call, Exception e) {
                removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                removeLoad();
                // Parsed twice: first as the generic code/message shape, and only when the code is
                // 0 as the typed parameter list.
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                if (response.getCode() != 0) {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    List<DeviceOnOffParamResponse.DataBean> list = JsonUtils.fromJson(result, DeviceOnOffParamResponse.class).getData();
                    if (list != null && list.size() > 0) {
                        for (DeviceOnOffParamResponse.DataBean bean : list) {
                            // The upper-sensor entry supplies the maximum and the default start;
                            // the lower-sensor entry supplies the minimum and the default stop.
                            // Other codes are ignored, and if one entry is absent its values keep
                            // what they held before.
                            if (bean.getVocationalWorkCode().equals("CUSTOM_MAIN_SENSOR_UPPER")) {
                                maxTemp = Double.parseDouble(bean.getParamMax());
                                defaultStartTemp = Double.parseDouble(bean.getParamDefault());
                                // Valley values take the defaults when useDefault is set and
                                // otherwise the eco record's saved values; peak values take the
                                // defaults either way.
                                if (useDefault) {
                                    valleyStartTemp = defaultStartTemp;
                                } else {
                                    valleyStartTemp = ecoData.getValleyStartTemp();
                                }
                                peakStartTemp = defaultStartTemp;
                            }
                            if (bean.getVocationalWorkCode().equals("CUSTOM_MAIN_SENSOR_LOWER")) {
                                minTemp = Double.parseDouble(bean.getParamMin());
                                defaultStopTemp = Double.parseDouble(bean.getParamDefault());
                                if (useDefault) {
                                    valleyStopTemp = defaultStopTemp;
                                } else {
                                    valleyStopTemp = ecoData.getValleyStopTemp();
                                }
                                peakStopTemp = defaultStopTemp;
                            }
                        }
                    }
                    // Runs for any code 0 reply, even an empty list, and then shows whatever the
                    // fields hold.
                    updateSeekRangeView();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                removeLoad();
                // Only 401 leads to relogin; any other error just removes the loading indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 查询设备的谷峰电价时间段
     */
    private void selectElectricityByDevice() {
        // No loading indicator is shown for this request, and a failure leaves the time labels as
        // the layout set them.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("cityNo", cityNo);
        paramsMap.put("provinceNo", provinceNo);
        APIAction.selectElectricityByDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request call, Exception e) {
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                if (response.getCode() != 0) {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    List<TimeListResponse.DataBean> list = JsonUtils.fromJson(result, TimeListResponse.class).getData();
                    boolean hasValleyTime = false;
                    if (list != null && list.size() > 0) {
                        for (TimeListResponse.DataBean bean : list) {
                            // Price type 3 is the valley entry, the same type the confirmation
                            // dialog writes back; the first such entry wins.
                            if (bean.getPriceType() == 3) {
                                hasValleyTime = true;
                                tv_valley_start_time.setText(bean.getStartTime());
                                tv_valley_end_time.setText(bean.getEndTime());
                                break;
                            }
                        }
                    }
                    // With no valley entry, the window defaults to 00:00–08:00. Both labels are in
                    // the half-hour list, so the step buttons work on them.
                    if (!hasValleyTime) {
                        tv_valley_start_time.setText("00:00");
                        tv_valley_end_time.setText("08:00");
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * 更新界面上显示的数据
     */
    private void updateDataView() {
        // The stored price is in hundredths and is shown with two decimals; for example 65 becomes
        // 0.65 and shows "0.65", and 120 shows "1.20". A stored 0 leaves the field empty, so save
        // then fails until a price is typed.
        btn_save.setText("保存");
        if (ecoData.getDefaultPrice() != 0) {
            et_price.setText(BigDecimal.valueOf(ecoData.getDefaultPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } else {
            et_price.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_valley_start_time:
                // The picker offers the half-hour list. The chosen string replaces the label,
                // which fires the peak-label watcher.
                PickerUtils.onSinglePicker(mActivity, tv_valley_start_time, valleyStrList,
                        new PickerUtils.MyPickClickListener() {
                            @Override
                            public void onPickClick(String pickStr) {
                                tv_valley_start_time.setText(pickStr);
                            }
                        });
                break;
            case R.id.tv_valley_start_time_reduce:
                // Finds the label's index in the list and moves one back, wrapping from "00:00" to
                // "23:30". If the label holds a time not in the list, such as "07:15" from the
                // server, no index matches and the label stays as it is.
                String valleyStart = tv_valley_start_time.getText().toString();
                for (int i = 0; i < valleyStrList.size(); i++) {
                    if (valleyStrList.get(i).equals(valleyStart)) {
                        if (i - 1 < 0) {
                            tv_valley_start_time.setText(valleyStrList.get(valleyStrList.size() - 1));
                        } else {
                            tv_valley_start_time.setText(valleyStrList.get(i - 1));
                        }
                        break;
                    }
                }
                break;
            case R.id.tv_valley_start_time_add:
                // Moves the start label one step forward, wrapping from "23:30" to "00:00"; the
                // same no-match rule applies.
                String valleyEnd = tv_valley_start_time.getText().toString();
                for (int i = 0; i < valleyStrList.size(); i++) {
                    if (valleyStrList.get(i).equals(valleyEnd)) {
                        if (i + 1 < valleyStrList.size()) {
                            tv_valley_start_time.setText(valleyStrList.get(i + 1));
                        } else {
                            tv_valley_start_time.setText(valleyStrList.get(0));
                        }
                        break;
                    }
                }
                break;
            case R.id.tv_valley_end_time:
                PickerUtils.onSinglePicker(mActivity, tv_valley_end_time, valleyStrList,
                        new PickerUtils.MyPickClickListener() {
                            @Override
                            public void onPickClick(String pickStr) {
                                tv_valley_end_time.setText(pickStr);
                            }
                        });
                break;
            case R.id.tv_valley_end_time_reduce:
                // Same backward step and wrap as above, applied to the end label.
                String valleyStart2 = tv_valley_end_time.getText().toString();
                for (int i = 0; i < valleyStrList.size(); i++) {
                    if (valleyStrList.get(i).equals(valleyStart2)) {
                        if (i - 1 < 0) {
                            tv_valley_end_time.setText(valleyStrList.get(valleyStrList.size() - 1));
                        } else {
                            tv_valley_end_time.setText(valleyStrList.get(i - 1));
                        }
                        break;
                    }
                }
                break;
            case R.id.tv_valley_end_time_add:
                // Same forward step and wrap, applied to the end label.
                String valleyEnd2 = tv_valley_end_time.getText().toString();
                for (int i = 0; i < valleyStrList.size(); i++) {
                    if (valleyStrList.get(i).equals(valleyEnd2)) {
                        if (i + 1 < valleyStrList.size()) {
                            tv_valley_end_time.setText(valleyStrList.get(i + 1));
                        } else {
                            tv_valley_end_time.setText(valleyStrList.get(0));
                        }
                        break;
                    }
                }
                break;
            case R.id.tv_valley_start_reduce:
                // Temperatures step by 0.5. If a field doesn't parse, readTemp uses the last
                // loaded or saved value, and String.valueOf writes results like "3.0", which fit
                // the one-decimal limit.
                double start = readTemp(et_valley_start, valleyStartTemp) - 0.5;
                // This compares with the value shown in the stop field. Example: with stop 2.0, a
                // start of 3.5 steps down to 3.0 but not to 2.5.
                if (start >= readTemp(et_valley_stop, valleyStopTemp) + 1) {
                    et_valley_start.setText(String.valueOf(start));
                } else {
                    Toast.makeText(mContext, "开机温度必须比停机温度至少大1度！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_valley_start_add:
                // Only maxTemp bounds this button. With a maximum of 10, 9.5 steps to 10.0, and
                // further presses are ignored without a toast.
                double startAdd = readTemp(et_valley_start, valleyStartTemp) + 0.5;
                if (startAdd <= maxTemp) {
                    et_valley_start.setText(String.valueOf(startAdd));
                }
                break;
            case R.id.tv_valley_stop_reduce:
                // Only minTemp bounds this button, and a step below it is ignored without a toast.
                double stop = readTemp(et_valley_stop, valleyStopTemp) - 0.5;
                if (stop >= minTemp) {
                    et_valley_stop.setText(String.valueOf(stop));
                }
                break;
            case R.id.tv_valley_stop_add:
                double stopAdd = readTemp(et_valley_stop, valleyStopTemp) + 0.5;
                // Mirror of the start check, against the value shown in the start field.
                if (stopAdd <= readTemp(et_valley_start, valleyStartTemp) - 1) {
                    et_valley_stop.setText(String.valueOf(stopAdd));
                } else {
                    Toast.makeText(mContext, "停机温度必须比开机温度至少小1度！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_tip:

                // The popup only shows a label anchored to the tip icon; it changes none of the
                // temperatures.
                QMUIPopup tipPopup = new QMUIPopup(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tv_tips = new TextView(mContext);
                tv_tips.setPadding(DensityUtil.dp2px(mContext, 30), DensityUtil.dp2px(mContext, 10), DensityUtil.dp2px(mContext, 30), DensityUtil.dp2px(mContext, 10));
                tv_tips.setText("使用默认开停机温度");
                tv_tips.setTextColor(getResources().getColor(R.color.colorPrimary));
                tipPopup.view(tv_tips);
                tipPopup.preferredDirection(1);
                tipPopup.show(iv_tip);

                break;
            case R.id.btn_save:
                // Cleared here; updateDeviceEnergy clears it again before filling it.
                paramsObjectMap.clear();
                String priceStr = et_price.getText().toString();
                // Checks run in order: price, times, start temperature, stop temperature, then the
                // gap. The first failure shows a toast and returns before any request is sent.
                if (!FormatCheckUtil.isNumber(priceStr)) {
                    Toast.makeText(mContext, "请输入正确的电价！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    price = Double.parseDouble(priceStr);
                    if (price <= 0) {
                        Toast.makeText(mContext, "电价必须大于零！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Identical start and end labels are rejected, because the valley would then have
                // no length and the peak the same two bounds.
                valleyStartTime = tv_valley_start_time.getText().toString();
                valleyEndTime = tv_valley_end_time.getText().toString();
                if (valleyStartTime.equals(valleyEndTime)) {
                    Toast.makeText(mContext, "谷段时段开始和结束时间不能重合", Toast.LENGTH_SHORT).show();
                    return;
                }
                String valleyStartTempStr = et_valley_start.getText().toString();
                // NaN works as a marker here: readTemp returns NaN only when the text doesn't
                // parse or is itself NaN. So the parseDouble in the else branch only runs on text
                // that already parsed.
                if (Double.isNaN(readTemp(et_valley_start, Double.NaN))) {
                    Toast.makeText(mContext, "请输入开机温度！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    valleyStartTemp = Double.parseDouble(valleyStartTempStr);
                }
                String valleyStopTempStr = et_valley_stop.getText().toString();
                if (Double.isNaN(readTemp(et_valley_stop, Double.NaN))) {
                    Toast.makeText(mContext, "请输入停机温度！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    valleyStopTemp = Double.parseDouble(valleyStopTempStr);
                }

                // Compared in whole tenths to avoid double rounding error: 3.0 and 2.0 give 30 −
                // 20 = 10 and pass, while 2.9 and 2.0 give 29 − 20 = 9 and are rejected.
                if (Math.round(valleyStartTemp * 10) - Math.round(valleyStopTemp * 10) < 10) {
                    Toast.makeText(mContext, "开机温度必须比停机温度至少大1度！", Toast.LENGTH_SHORT).show();
                } else {
                    showCurrentSettingDialog();
                }
                break;
        }
    }


    /**
     * 开启节能
     */
    private void enableEnergy() {
        // Writes the chosen temperatures and statuses into the eco record, clears its expiry date
        // and posts the whole record as JSON. The peak-valley status of 2 is the same value
        // updateDeviceEnergy sends.
        ecoData.setPeakValleyStatus(2);
        ecoData.setValleyStartTemp(valleyStartTemp);
        ecoData.setValleyStopTemp(valleyStopTemp);
        ecoData.setPeakStartTemp(peakStartTemp);
        ecoData.setPeakStopTemp(peakStopTemp);
        ecoData.setEcoStatus(1);
        ecoData.setExpiredDate(null);
        String params = JSON.toJSONString(ecoData);
        APIAction.enableEnergy(mContext, mOkHttpHelper, params, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                addLoad();
            }

            @Override
            public void onFailure(Request call, Exception e) {
                removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                removeLoad();
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                if (response.getCode() == 0) {
                    // On success, records under the "ecoChange" preference that a change went
                    // through, then opens the success dialog, whose close controls end the screen.
                    PreferenceUtils.setPrefBoolean(mContext, "ecoChange", true);
                    openEcoDialog();
                } else {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Sends only the record id, the device id, the status and the four temperatures as a map, not
     * the whole record. The server message is shown whatever the code, and only code 0 finishes
     * the screen with RESULT_OK.
     */
    private void updateDeviceEnergy() {
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("id", ecoData.getId());
        paramsObjectMap.put("peakValleyStatus", 2);
        paramsObjectMap.put("valleyStartTemp", valleyStartTemp);
        paramsObjectMap.put("valleyStopTemp", valleyStopTemp);
        paramsObjectMap.put("peakStartTemp", peakStartTemp);
        paramsObjectMap.put("peakStopTemp", peakStopTemp);
        APIAction.updateDeviceEnergy(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                addLoad();
            }

            @Override
            public void onFailure(Request call, Exception e) {
                removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                removeLoad();
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                if (response.getCode() == 0) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Peak values go into read-only labels and valley values into the editable fields; the text
     * written to the fields passes through their one-decimal watchers.
     */
    private void updateSeekRangeView() {
        tv_peak_start.setText("开机：" + String.valueOf(peakStartTemp));
        tv_peak_stop.setText("停机：" + String.valueOf(peakStopTemp));
        et_valley_start.setText(String.valueOf(valleyStartTemp));
        et_valley_stop.setText(String.valueOf(valleyStopTemp));
    }

    /**
     * Shown after energy saving is enabled. The dialog can't be cancelled, so only its two close
     * controls dismiss it, and both set RESULT_OK and finish the screen.
     */
    public void openEcoDialog() {

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_open_success, null);
        final ImageView iv_close = contentView.findViewById(R.id.iv_close);
        final TextView tv_close = contentView.findViewById(R.id.tv_close);

        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(contentView, false)
                .show();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display display = getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // 80% of the display width; for example, a 1080 px wide display gives an 864 px dialog.
        layoutParams.width = (int) (display.getWidth() * 0.8);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                EcoAdvanceSetStep2CustomizeActivity.this.setResult(RESULT_OK);
                finish();
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                EcoAdvanceSetStep2CustomizeActivity.this.setResult(RESULT_OK);
                finish();
            }
        });

    }

    /**
     * Kept in a field so the listeners created in showCurrentSettingDialog can dismiss it.
     */
    private MaterialDialog currentSettingDialog;

    /**
     * Shows each range as stop~start, for example "谷段：2.0~5.0℃", then leaves the user to confirm
     * or cancel. Only OK sends anything.
     */
    public void showCurrentSettingDialog() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_setting_confirm, null);
        final ImageView iv_close = contentView.findViewById(R.id.iv_close);
        final TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        if (goStart) {
            tv_ok.setText("开启");
        } else {
            tv_ok.setText("确定");
        }
        final TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);

        TextView tv_valley = contentView.findViewById(R.id.tv_valley);
        TextView tv_peak = contentView.findViewById(R.id.tv_peak);
        TextView tv_temp_tip = contentView.findViewById(R.id.tv_temp_tip);
        tv_valley.setText("谷段：" + valleyStopTemp + "~" + valleyStartTemp + "℃");
        tv_peak.setText("峰平段：" + peakStopTemp + "~" + peakStartTemp + "℃");

        // The tip appears when any temperature is more than 3 away from its default. For example,
        // a default start of 8.0 and a valley start of 4.5 differ by 3.5, so it shows. The peak
        // values are set equal to the defaults in this code, so the valley values decide this in
        // practice.
        if (Math.abs(valleyStartTemp - defaultStartTemp) > 3 || Math.abs(peakStartTemp - defaultStartTemp) > 3
                || Math.abs(valleyStopTemp - defaultStopTemp) > 3 || Math.abs(peakStopTemp - defaultStopTemp) > 3) {
            tv_temp_tip.setVisibility(View.VISIBLE);
            RxTextToolUtil.getBuilder("")
                    .setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("节能和非节能开停机温差")
                    .append(" 大于 3 ℃")
                    .setProportion(1.2f)
                    .setBold()
                    .setForegroundColor(getResources().getColor(R.color.colorPrimary))
                    .append("，是否使用温度范围？")
                    .into(tv_temp_tip);
        } else {
            tv_temp_tip.setVisibility(View.GONE);
        }

        currentSettingDialog = new MaterialDialog.Builder(mContext)
                .customView(contentView, true)
                .show();
        currentSettingDialog.setCancelable(false);
        currentSettingDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        Display display = getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams layoutParams = currentSettingDialog.getWindow().getAttributes();
        layoutParams.width = (int) (display.getWidth() * 0.8);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        currentSettingDialog.getWindow().setAttributes(layoutParams);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentSettingDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentSettingDialog.dismiss();
                // Converts the price to hundredths, rounded half up; for example 1.2 gives 120.0,
                // which becomes 120. Both entries carry this same value.
                BigDecimal price100 = BigDecimal.valueOf(price * 100);
                price100 = price100.setScale(0, BigDecimal.ROUND_HALF_UP);
                List<TimeListResponse.DataBean> list = new ArrayList<>();
                // The valley entry is type 3, the type selectElectricityByDevice reads back, and
                // it carries the valley window and valley temperatures.
                TimeListResponse.DataBean valleyData = new TimeListResponse.DataBean();
                valleyData.setPrice(price100.intValue());
                valleyData.setPriceType(3);
                valleyData.setDeviceId(deviceId);
                valleyData.setCityNo(cityNo);
                valleyData.setProvinceNo(provinceNo);
                valleyData.setStartTime(valleyStartTime);
                valleyData.setEndTime(valleyEndTime);
                valleyData.setStartTemp(valleyStartTemp);
                valleyData.setStopTemp(valleyStopTemp);
                list.add(valleyData);

                TimeListResponse.DataBean peakData = new TimeListResponse.DataBean();
                peakData.setPrice(price100.intValue());
                peakData.setPriceType(1);
                peakData.setDeviceId(deviceId);
                peakData.setCityNo(cityNo);
                peakData.setProvinceNo(provinceNo);
                // The peak entry is type 1 and swaps the valley times so it covers the rest of the
                // day; a valley of 00:00–08:00 gives a peak of 08:00–00:00.
                peakData.setStartTime(valleyEndTime);
                peakData.setEndTime(valleyStartTime);
                peakData.setStartTemp(peakStartTemp);
                peakData.setStopTemp(peakStopTemp);
                list.add(peakData);
                String params = JSON.toJSONString(list);
                // The energy settings are sent only after this request succeeds, inside
                // updateDeviceElectricityPrice.
                updateDeviceElectricityPrice(params);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentSettingDialog.dismiss();
            }
        });
    }

    /**
     * Returns the field's parsed value, or the fallback when the text doesn't parse, such as a
     * lone "-" typed partway through a number.
     */
    private double readTemp(EditText editText, double fallback) {
        try {
            return Double.parseDouble(editText.getText().toString());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * 限制EditText输入的小数位数
     *
     * @param editText 需要格式化的EditText
     * @param len      小数点后保留的位数
     */
    public static void setEditTextAccuracy(final EditText editText, final int len) {
        // Corrects the text in onTextChanged. Each setText re-enters this watcher, and the nested
        // call finds the text already corrected, so it changes nothing more.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts extra decimals: for "3.25" with len 1, the length is 4 and the dot is at 1,
                // so 4 − 1 − 1 = 2 > 1. It keeps the first 1 + 1 + 1 = 3 characters, "3.2", and
                // puts the cursor at the end.
                if (s.toString().contains(".") && (s.length() - 1 - s.toString().indexOf(".")) > len) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + len + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
                //只输入小数点时在前面补0
                if (s.toString().trim().substring(0).equals(".")) {
                    // A lone "." becomes "0." with the cursor after the dot.
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }
                //以0开头时只允许后面跟小数点
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                    // "0.5" is kept.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Runs from the dialog's OK button and shows the server message whatever the code. On code 0,
     * goStart picks enableEnergy or updateDeviceEnergy, and each shows its own loading indicator.
     */
    private void updateDeviceElectricityPrice(String params) {
        APIAction.updateDeviceElectricityPrice(mContext, mOkHttpHelper, params, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                addLoad();
            }

            @Override
            public void onFailure(Request call, Exception e) {
                removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                removeLoad();
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                if (response.getCode() == 0) {
                    if (goStart) {
                        enableEnergy();
                    } else {
                        updateDeviceEnergy();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; this screen handles no request codes itself.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
