/*
 * Edits a device's energy-saving settings: a price, a daily valley time window, and start/stop
 * temperatures set either for the whole day or separately for the valley window and the rest of
 * the day. onCreate binds the views and reads an EcoInfoResponse.DataBean and some flags from the
 * Intent. It then takes temperature limits and defaults either from extras or from
 * queryOnOffParam, and the valley window from selectElectricityByDevice. The plus and minus
 * buttons step times through 48 half-hour labels and temperatures by 0.5 within the limits, and
 * the save button validates the input and opens a confirmation dialog. Confirming posts two price
 * periods through updateDeviceElectricityPrice; on success it calls enableEnergy or
 * updateDeviceEnergy depending on the goStart extra, and the screen finishes with RESULT_OK only
 * after that last call succeeds.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivitySetEcoAdvanceStep2CustomizeNewBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceOnOffParamResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.newModel.TimeListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import unnamed.DensityUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

/**
 * Handles the clicks of every button registered in initView. The double fields below hold the
 * committed temperatures that the requests read, while the EditTexts hold what the user is editing
 * until save copies it back.
 */
public class EcoAdvanceSetStep2CustomizeActivityNew extends BaseActivity implements View.OnClickListener {
    /**
     * Lower bound for the stop minus buttons and upper bound for the start plus buttons. The
     * initial -50 and 50 hold only until onCreate's extras or queryOnOffParam replace them.
     */
    private double minTemp = -50;
    private double maxTemp = 50;
    /**
     * deviceId, provinceNo and cityNo are copied from ecoData in onCreate and sent with every
     * request on this screen.
     */
    private long deviceId;
    private String provinceNo;
    private String cityNo;
    /**
     * Settings object taken from the Intent extra "ecoData". onCreate dereferences it at once, so
     * the caller must supply it. enableEnergy serializes it whole after overwriting its mode,
     * temperatures, status and expiry.
     */
    private EcoInfoResponse.DataBean ecoData;
    /** 营业低谷时段开始 */
    private String valleyStartTime;
    /** 营业低谷时段结束 */
    private String valleyEndTime;
    /** 营业低谷时段开始温度 */
    private double valleyStartTemp;
    /** 营业低谷时段结束温度*/
    private double valleyStopTemp;
    /** 营业 非低谷时段开始 活动时段其他时间 */
    private double peakStartTemp;
    /** 营业 非低谷时段结束 活动时段其他时间 */
    private double peakStopTemp;

    /**
     * Default start temperature from the server parameter default or the defaultStartTemp extra.
     * peakStartTemp is set equal to it wherever it is assigned, and showCurrentSettingDialog
     * measures deviations against it.
     */
    private double defaultStartTemp;

    private double defaultStopTemp;

    /**
     * Whole-day start/stop pair. It starts as the current valley values, or as the defaults when
     * useDefault applies in queryOnOffParam, and save overwrites it from the whole-day fields.
     */
    private double allStartTemp;

    private double allStopTemp;
    /**
     * Price parsed from et_price on save. The confirm handler multiplies it by 100 and rounds half
     * up, so 1.25 becomes 125, which is stored as ecoData's defaultPrice and as each period's
     * price.
     */
    private double price = 0;
    /**
     * When true, queryOnOffParam seeds the valley temperatures from server defaults instead of
     * ecoData's stored values. It has no effect on the hasOnTemp path.
     */
    private boolean useDefault = false;
    /**
     * Picks the source of limits and temperatures: Intent extras when true, a queryOnOffParam
     * request when false.
     */
    private boolean hasOnTemp = false;
    /**
     * Chooses what follows a successful price update: enableEnergy when true, updateDeviceEnergy
     * when false. It also picks the label of the confirm button.
     */
    private boolean goStart;

    /**
     * 48 labels from 00:00 to 23:30, filled once in initView. The time step buttons move through
     * it by index with wraparound, and the picker offers the same entries.
     */
    private ArrayList<String> valleyStrList = new ArrayList<>();
    NavigationBar nav_bar;
    EditText et_price;
    TextView tv_valley_start_time_reduce;
    TextView tv_valley_start_time;
    TextView tv_valley_start_time_add;
    TextView tv_valley_end_time_reduce;
    TextView tv_valley_end_time;
    TextView tv_valley_end_time_add;
    TextView tv_valley_start_reduce;
    EditText et_valley_start;
    TextView tv_valley_start_add;
    TextView tv_valley_stop_reduce;
    EditText et_valley_stop;
    TextView tv_valley_stop_add;
    TextView tv_peak_start_time;
    TextView tv_peak_end_time;
    TextView tv_peak_start;
    TextView tv_peak_stop;
    ImageView iv_tip;
    Button btn_save;

    RadioButton rb_all;
    LinearLayout ll_all_setting;
    TextView tv_all_start_reduce;
    EditText et_all_start;
    TextView tv_all_start_add;
    TextView tv_all_stop_reduce;
    EditText et_all_stop;
    TextView tv_all_stop_add;

    RadioButton rb_custom;
    LinearLayout ll_custom_setting;
    LinearLayout ll_tip;

    /**
     * Writes the chosen mode into ecoData and posts the whole object as JSON. Status 2 carries
     * separate valley and peak temperatures; status 3 repeats the whole-day pair in both slots. It
     * runs only after updateDeviceElectricityPrice returns code 0 with goStart set.
     */
    private void enableEnergy(){
        if(rb_custom.isChecked()){
            ecoData.setPeakValleyStatus(2);
            ecoData.setValleyStartTemp(valleyStartTemp);
            ecoData.setValleyStopTemp(valleyStopTemp);
            ecoData.setPeakStartTemp(peakStartTemp);
            ecoData.setPeakStopTemp(peakStopTemp);
        }else{
            ecoData.setPeakValleyStatus(3);
            ecoData.setValleyStartTemp(allStartTemp);
            ecoData.setValleyStopTemp(allStopTemp);
            ecoData.setPeakStartTemp(allStartTemp);
            ecoData.setPeakStopTemp(allStopTemp);
        }
        // Eco status 1 is set in both modes.
        ecoData.setEcoStatus(1);
        // With fastjson's default settings a null field is left out of the generated JSON.
        ecoData.setExpiredDate(null);
        // The whole ecoData is serialized, so fields this screen never edits go back as they were
        // received.
        String jsonData = JSON.toJSONString(ecoData);
        APIAction.enableEnergy(mContext, mOkHttpHelper, jsonData, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // addLoad here is matched by removeLoad in each of the failure, error and success
                // callbacks, so the loading indicator is cleared on every outcome.
                addLoad();
            }


            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Only HTTP 401 triggers relogin; other error codes just clear the loading state.
                if (response.code() == 401){//token失效
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String resultJson) {
                AppLogger.i(TAG, "onSuccess,result->" + resultJson);
                removeLoad();
                // The body is parsed as BaseResponse only to read code and message; the typed
                // responses elsewhere parse the same string a second time for their data.
                BaseResponse result = JsonUtils.fromJson(resultJson, BaseResponse.class);
                if (result.getCode() == 0) {
                    // On code 0 the boolean preference "ecoChange" is set to true before the
                    // success dialog opens. The dialog's close controls then finish the screen
                    // with RESULT_OK; any other code only toasts the server message.
                    PreferenceUtils.setPrefBoolean(mContext,"ecoChange",true);
                    openEcoDialog();
                }else{
                    Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Registers click handling, builds the half-hour list, attaches the one-decimal input rule to
     * the four temperature fields and links the valley times to the peak labels. It touches only
     * views, so onCreate can call it before ecoData is read.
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
        tv_all_start_reduce.setOnClickListener(this);
        tv_all_start_add.setOnClickListener(this);
        tv_all_stop_reduce.setOnClickListener(this);
        tv_all_stop_add.setOnClickListener(this);
        ll_tip.setOnClickListener(this);
        btn_save.setOnClickListener(this);

        // j runs from 0 to 23, giving 48 entries. Hours under 10 get a leading zero so labels
        // compare equal to texts such as the "00:00" and "08:00" fallback when the step buttons
        // search by string.
        for(int j = 0; j < 24; j++){
            if(j<10){
                valleyStrList.add("0"+j+":00");
                valleyStrList.add("0"+j+":30");
            }else {
                valleyStrList.add(j+":00");
                valleyStrList.add(j+":30");
            }
        }
        setEditTextAccuracy(et_all_start,1);
        setEditTextAccuracy(et_all_stop,1);
        setEditTextAccuracy(et_valley_start,1);
        setEditTextAccuracy(et_valley_stop,1);
        // The peak window is shown as the complement of the valley window: its start is the valley
        // end and its end is the valley start. Both watchers rewrite both labels, so a change to
        // either time refreshes them; valley 00:00 to 08:00 gives peak 08:00 to 00:00.
        tv_valley_start_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tv_peak_start_time.setText("开始：" + tv_valley_end_time.getText().toString());
                tv_peak_end_time.setText("结束：" + tv_valley_start_time.getText().toString());
            }
        });
        tv_valley_end_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tv_peak_start_time.setText("开始：" + tv_valley_end_time.getText().toString());
                tv_peak_end_time.setText("结束：" + tv_valley_start_time.getText().toString());
            }
        });
    }

    /**
     * 查询开关机参数
     */
    private void queryOnOffParam() {
        // Fetches the device's parameter list and takes limits and defaults from two entries.
        // CUSTOM_MAIN_SENSOR_UPPER supplies maxTemp and the default start temperature;
        // CUSTOM_MAIN_SENSOR_LOWER supplies minTemp and the default stop temperature. The shared
        // paramsMap is cleared first so keys from an earlier request are not sent. Called only
        // when hasOnTemp is false.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.queryOnOffParam(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401){//token失效
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String resultJson) {
                AppLogger.i(TAG, "onSuccess,result->" + resultJson);
                removeLoad();
                BaseResponse result = JsonUtils.fromJson(resultJson, BaseResponse.class);
                if (result.getCode() == 0) {
                    // The same JSON is parsed again as the typed response to reach its data list.
                    DeviceOnOffParamResponse response1 = JsonUtils.fromJson(resultJson, DeviceOnOffParamResponse.class);
                    List<DeviceOnOffParamResponse.DataBean> list = response1.getData();
                    if (list != null && list.size() > 0) {
                        for (DeviceOnOffParamResponse.DataBean dataBean : list) {
                            if(dataBean.getVocationalWorkCode().equals("CUSTOM_MAIN_SENSOR_UPPER")){
                                maxTemp = Double.parseDouble(dataBean.getParamMax());
                                defaultStartTemp = Double.parseDouble(dataBean.getParamDefault());
                                allStartTemp = defaultStartTemp;
                                // With useDefault, the valley start takes the default and the
                                // whole-day start keeps it. Otherwise both take ecoData's stored
                                // valley start, so the screen reopens with the saved value. The
                                // peak start always takes the default.
                                if(useDefault){
                                    valleyStartTemp = defaultStartTemp;
                                }else{
                                    valleyStartTemp = ecoData.getValleyStartTemp();
                                    allStartTemp = valleyStartTemp;
                                }
                                peakStartTemp = defaultStartTemp;
                            }
                            if(dataBean.getVocationalWorkCode().equals("CUSTOM_MAIN_SENSOR_LOWER")){
                                minTemp = Double.parseDouble(dataBean.getParamMin());
                                defaultStopTemp = Double.parseDouble(dataBean.getParamDefault());
                                allStopTemp = defaultStopTemp;
                                // Same choice for the stop side: default or stored valley stop,
                                // with the whole-day stop following the valley stop in the stored
                                // case.
                                if(useDefault){
                                    valleyStopTemp = defaultStopTemp;
                                }else{
                                    valleyStopTemp = ecoData.getValleyStopTemp();
                                    allStopTemp = valleyStopTemp;
                                }
                                peakStopTemp = defaultStopTemp;
                            }
                        }
                    }
                    // Runs after the loop, even for an empty list. In that case the fields show
                    // whatever they held before, such as 0.0 for defaults that were never
                    // assigned.
                    updateSeekRangeView();
                } else {
                    Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * 查询低谷时段
     */
    private void selectElectricityByDevice() {
        // Loads the device's price periods for its province and city and shows the first entry
        // with priceType 3 as the valley window. Unlike the other requests it never shows or
        // clears the loading indicator. Setting the time texts fires the watchers from initView,
        // which refreshes the peak labels.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("cityNo",cityNo);
        paramsMap.put("provinceNo",provinceNo);
        APIAction.selectElectricityByDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401){//token失效
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String resultJson) {
                AppLogger.i(TAG, "onSuccess,result->" + resultJson);
                BaseResponse result = JsonUtils.fromJson(resultJson, BaseResponse.class);
                if (result.getCode() == 0) {
                    TimeListResponse bean = JsonUtils.fromJson(resultJson, TimeListResponse.class);
                    List<TimeListResponse.DataBean> list = bean.getData();
                    if(list != null && list.size() > 0){
                        for (TimeListResponse.DataBean dataBean : list){
                            if(dataBean.getPriceType() == 3){
                                tv_valley_start_time.setText(dataBean.getStartTime());
                                tv_valley_end_time.setText(dataBean.getEndTime());
                                // Returning leaves onSuccess, so the fallback below runs only when
                                // no entry has priceType 3 or the list is null or empty.
                                return;
                            }
                        }
                    }
                    // 没有低谷时段时使用默认时段
                    tv_valley_start_time.setText("00:00");
                    tv_valley_end_time.setText("08:00");
                } else {
                    Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returns the field's number, or the fallback when the text is empty or unparsable, such as a
     * lone "-" while typing. Stepping passes the matching stored field as fallback; save passes
     * NaN to detect a missing entry.
     */
    private double readTemp(EditText editText, double fallback) {
        try {
            return Double.parseDouble(editText.getText().toString());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Adds a watcher that rewrites input as it changes. Digits beyond accuracy after the point are
     * cut, a lone "." becomes "0.", and a leading 0 followed by anything other than a point
     * collapses to "0". Each setText re-enters this watcher with corrected text, which then passes
     * the checks, so the rewriting stops after one nested pass.
     */
    public static void setEditTextAccuracy(final EditText editText, final int accuracy) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //删除“.”后面超过accuracy位的数据
                if (s.toString().contains(".")) {
                    // Example with accuracy 1: "12.34" has length 5 with the point at index 2, so
                    // 5-1-2 = 2 digits follow, more than 1. It is cut to end index 2+1+1 = 4,
                    // giving "12.3", with the cursor moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > accuracy) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + accuracy + 1);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A text that is only "." becomes "0.", with the cursor placed after the point at
                // index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }


                // "05" becomes "0" while "0.5" is kept. "-05" starts with a minus sign, so this
                // rule leaves it alone.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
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
     * Shows the stored price and selects the mode panel. defaultPrice holds hundredths of the
     * shown value, so 125 appears as "1.25" and 130 as "1.30"; a price of 0 leaves the field
     * empty.
     */
    private void updateDataView() {
        if(ecoData.getDefaultPrice() != 0){
            BigDecimal bg = BigDecimal.valueOf(ecoData.getDefaultPrice()/100.0).setScale(2, BigDecimal.ROUND_HALF_UP);
            et_price.setText(bg.toString());
        }else{
            et_price.setText("");
        }
        // The two radio buttons are kept mutually exclusive by these listeners: checking one
        // unchecks the other and swaps the visible panel. CompoundButton notifies only on a real
        // state change, so the cross setChecked calls stop after one round.
        rb_custom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                if(ischeck){
                    ll_custom_setting.setVisibility(View.VISIBLE);
                }else{
                    ll_custom_setting.setVisibility(View.GONE);
                }
                rb_all.setChecked(!ischeck);
            }
        });
        rb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischeck) {
                if(ischeck){
                    ll_all_setting.setVisibility(View.VISIBLE);
                }else{
                    ll_all_setting.setVisibility(View.GONE);
                }
                rb_custom.setChecked(!ischeck);
            }
        });
        // Status 2 opens the custom valley/peak mode; null or any other value, including 3, opens
        // whole-day mode. The listeners are already installed, so these setChecked calls also run
        // them, and the explicit visibility lines give the same result.
        if(ecoData.getPeakValleyStatus() == null || ecoData.getPeakValleyStatus() != 2){
            rb_all.setChecked(true);
            rb_custom.setChecked(false);
            ll_all_setting.setVisibility(View.VISIBLE);
            ll_custom_setting.setVisibility(View.GONE);
        }else {
            rb_custom.setChecked(true);
            rb_all.setChecked(false);
            ll_custom_setting.setVisibility(View.VISIBLE);
            ll_all_setting.setVisibility(View.GONE);
        }
    }

    /**
     * 更新峰谷时段
     */
    private void updateDeviceElectricityPrice(String jsonData) {
        // Posts the two price periods built by the confirm dialog. The server message is toasted
        // on every success response. On code 0 the flow continues with enableEnergy or
        // updateDeviceEnergy depending on goStart, so a rejected price update stops before the eco
        // settings are sent.
        APIAction.updateDeviceElectricityPrice(mContext, mOkHttpHelper, jsonData, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401){//token失效
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String resultJson) {
                AppLogger.i(TAG, "onSuccess,result->" + resultJson);
                removeLoad();
                BaseResponse result = JsonUtils.fromJson(resultJson, BaseResponse.class);
                Toast.makeText(mContext,result.getMessage(), Toast.LENGTH_SHORT).show();
                if (result.getCode() == 0) {
                    if(goStart) {
                        enableEnergy();
                    }else{
                        updateDeviceEnergy();
                    }
                }
            }
        });
    }
    /**
     * 更新节能信息
     */
    private void updateDeviceEnergy(){
        // Sends the eco settings as a key/value map rather than the full ecoData, using the
        // defaultPrice that the confirm handler has just stored. Mode 2 sends the separate valley
        // and peak temperatures; mode 3 repeats the whole-day pair, matching enableEnergy. Success
        // finishes with RESULT_OK at once, without the success dialog.
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId",deviceId);
        paramsObjectMap.put("id",ecoData.getId());
        paramsObjectMap.put("provinceNo",provinceNo);
        paramsObjectMap.put("cityNo",cityNo);
        paramsObjectMap.put("defaultPrice",ecoData.getDefaultPrice());
        if(rb_custom.isChecked()){
            paramsObjectMap.put("peakValleyStatus",2);
            paramsObjectMap.put("valleyStartTemp",valleyStartTemp);
            paramsObjectMap.put("valleyStopTemp",valleyStopTemp);
            paramsObjectMap.put("peakStartTemp",peakStartTemp);
            paramsObjectMap.put("peakStopTemp",peakStopTemp);
        }else{
            paramsObjectMap.put("peakValleyStatus",3);
            paramsObjectMap.put("valleyStartTemp",allStartTemp);
            paramsObjectMap.put("valleyStopTemp",allStopTemp);
            paramsObjectMap.put("peakStartTemp",allStartTemp);
            paramsObjectMap.put("peakStopTemp",allStopTemp);
        }
        APIAction.updateDeviceEnergy(mContext,mOkHttpHelper,paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }


            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401){//token失效
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String resultJson) {
                AppLogger.i(TAG, "onSuccess,result->" + resultJson);
                removeLoad();
                BaseResponse result = JsonUtils.fromJson(resultJson, BaseResponse.class);
                Toast.makeText(mContext,result.getMessage(), Toast.LENGTH_SHORT).show();
                if (result.getCode() == 0) {
                    setResult(RESULT_OK);
                    EcoAdvanceSetStep2CustomizeActivityNew.this.finish();
                }
            }
        });
    }

    /**
     * Copies the temperature fields into the peak labels and the four edit boxes; String.valueOf
     * turns 5 into "5.0", which fits the one-decimal rule. Called once limits and defaults are
     * known, either from onCreate or from queryOnOffParam.
     */
    private void updateSeekRangeView(){
        tv_peak_start.setText("开机：" + String.valueOf(peakStartTemp));
        tv_peak_stop.setText("停机：" + String.valueOf(peakStopTemp));
        et_valley_start.setText(String.valueOf(valleyStartTemp));
        et_valley_stop.setText(String.valueOf(valleyStopTemp));
        et_all_start.setText(String.valueOf(allStartTemp));
        et_all_stop.setText(String.valueOf(allStopTemp));
    }

    /**
     * 回到该activity时回调函数
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the returned result code; no state on this screen changes.
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        if(resultCode == RESULT_OK){
            AppLogger.i(TAG, "RESULT_OK!");
        }else if(resultCode == RESULT_CANCELED){
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    /**
     * Dispatches by view id. Time buttons move the valley window one list entry with wraparound,
     * temperature buttons step by 0.5 within the limits and the 1-degree gap, and btn_save
     * validates and opens the confirm dialog. Stepping reads the current text through readTemp, so
     * a half-typed value falls back to the last committed field value.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){

            //谷时段开始
            case R.id.tv_valley_start_time_reduce:{
                // The current text is looked up in valleyStrList, and stepping back from index 0
                // ("00:00") wraps to index 47 ("23:30"). A text that is not on a half hour matches
                // no entry and is left unchanged.
                String time = tv_valley_start_time.getText().toString();
                for(int i = 0; i < valleyStrList.size(); i++){
                    if(valleyStrList.get(i).equals(time)){
                        int next = i - 1;
                        if(next < 0){
                            next = valleyStrList.size() - 1;
                        }
                        tv_valley_start_time.setText(valleyStrList.get(next));
                        break;
                    }
                }

                break;
            }
            case R.id.tv_valley_start_time:{
                // The picker offers the same 48 labels and writes the choice into the view, which
                // also refreshes the peak labels through the watcher.
                PickerUtils.onSinglePicker(mActivity, tv_valley_start_time, valleyStrList, new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String timeSelect) {
                        tv_valley_start_time.setText(timeSelect);
                    }
                });
                break;
            }
            case R.id.tv_valley_start_time_add:{
                String time = tv_valley_start_time.getText().toString();
                for(int i = 0; i < valleyStrList.size(); i++){
                    if(valleyStrList.get(i).equals(time)){
                        // Stepping forward from "23:30" at index 47 wraps to "00:00".
                        int next = i + 1;
                        if(next >= valleyStrList.size()){
                            next = 0;
                        }
                        tv_valley_start_time.setText(valleyStrList.get(next));
                        break;
                    }
                }
                break;
            }

            //谷时段结束
            case R.id.tv_valley_end_time_reduce:{
                String time = tv_valley_end_time.getText().toString();
                for(int i = 0; i < valleyStrList.size(); i++){
                    if(valleyStrList.get(i).equals(time)){
                        int next = i - 1;
                        if(next < 0){
                            next = valleyStrList.size() - 1;
                        }
                        tv_valley_end_time.setText(valleyStrList.get(next));
                        break;
                    }
                }
                break;
            }
            case R.id.tv_valley_end_time:{
                PickerUtils.onSinglePicker(mActivity, tv_valley_end_time, valleyStrList, new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String timeSelect) {
                        tv_valley_end_time.setText(timeSelect);
                    }
                });
                break;
            }
            case R.id.tv_valley_end_time_add:{
                String time = tv_valley_end_time.getText().toString();
                for(int i = 0; i < valleyStrList.size(); i++){
                    if(valleyStrList.get(i).equals(time)){
                        int next = i + 1;
                        if(next >= valleyStrList.size()){
                            next = 0;
                        }
                        tv_valley_end_time.setText(valleyStrList.get(next));
                        break;
                    }
                }
                break;
            }

            //全时段
            case R.id.tv_all_start_add:{
                // Raising the start only checks the upper limit. With maxTemp 10 and 9.5 shown, a
                // press gives 10.0 and is accepted; the next press would give 10.5 and is ignored
                // without a message.
                double setValue = readTemp(et_all_start, allStartTemp) + 0.5;
                if(setValue <= maxTemp){
                    et_all_start.setText(String.valueOf(setValue));
                }
                break;
            }
            case R.id.tv_all_start_reduce:{
                // Example: with stop 4.0 and start 5.5 shown, a press gives 5.0, which passes
                // since 5.0 >= 4.0 + 1. The next press gives 4.5 and shows the toast instead.
                double setValue = readTemp(et_all_start, allStartTemp) - 0.5;
                // Start must stay at least 1 degree above the value shown in the stop box.
                if(setValue >= readTemp(et_all_stop, allStopTemp) + 1) {
                    et_all_start.setText(String.valueOf(setValue));
                }else{
                    Toast.makeText(mContext,"开机温度必须比停机温度至少大1度！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.tv_all_stop_add:{
                // Example: with start 5.0 and stop 3.5 shown, a press gives 4.0, which equals 5.0
                // - 1 and is accepted. One more press gives 4.5 and is refused.
                double setValue = readTemp(et_all_stop, allStopTemp) + 0.5;
                // Stop must stay at least 1 degree below the value shown in the start box.
                if(setValue <= readTemp(et_all_start, allStartTemp) - 1) {
                    et_all_stop.setText(String.valueOf(setValue));
                }else{
                    Toast.makeText(mContext,"停机温度必须比开机温度至少小1度！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.tv_all_stop_reduce:{
                // Lowering the stop is bounded only by minTemp, since it can only widen the gap to
                // the start.
                double setValue = readTemp(et_all_stop, allStopTemp) - 0.5;
                if (setValue >= minTemp) {
                    et_all_stop.setText(String.valueOf(setValue));
                }
                break;
            }

            //营业时間
            case R.id.tv_valley_start_add:{
                // Same upper-limit rule as the whole-day start, applied to the valley start field.
                double setValue = readTemp(et_valley_start, valleyStartTemp) + 0.5;
                if(setValue <= maxTemp){
                    et_valley_start.setText(String.valueOf(setValue));
                }
                break;
            }
            case R.id.tv_valley_start_reduce:{
                double setValue = readTemp(et_valley_start, valleyStartTemp) - 0.5;
                // Same rule as whole-day mode: valley start at least 1 degree above the shown
                // valley stop.
                if(setValue >= readTemp(et_valley_stop, valleyStopTemp) + 1) {
                    et_valley_start.setText(String.valueOf(setValue));
                }else{
                    Toast.makeText(mContext,"开机温度必须比停机温度至少大1度！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.tv_valley_stop_add:{
                double setValue = readTemp(et_valley_stop, valleyStopTemp) + 0.5;
                // Valley stop at least 1 degree below the shown valley start.
                if(setValue <= readTemp(et_valley_start, valleyStartTemp) - 1) {
                    et_valley_stop.setText(String.valueOf(setValue));
                }else{
                    Toast.makeText(mContext,"停机温度必须比开机温度至少小1度！", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.tv_valley_stop_reduce:{
                double setValue = readTemp(et_valley_stop, valleyStopTemp) - 0.5;
                if (setValue >= minTemp) {
                    et_valley_stop.setText(String.valueOf(setValue));
                }
                break;
            }

            //默认温度提示
            case R.id.ll_tip:{
                // Shows a small popup with a hint text anchored to iv_tip. Its padding is
                // converted from dp to pixels for the current screen density.
                QMUIPopup popupWindow = new QMUIPopup(mContext, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView contentView = new TextView(mContext);
                contentView.setPadding(DensityUtil.dp2px(mContext,30),DensityUtil.dp2px(mContext,10),DensityUtil.dp2px(mContext,30),DensityUtil.dp2px(mContext,10));
                contentView.setText("使用默认开停机温度");
                contentView.setTextColor(getResources().getColor(R.color.colorPrimary));
                popupWindow.view(contentView);
                popupWindow.preferredDirection(1);
                popupWindow.show(iv_tip);
                break;
            }

            //电价保存
            case R.id.btn_save:{
                // Each failed check toasts and returns. Only when all checks pass does the confirm
                // dialog open, and nothing reaches the server until that dialog is confirmed.
                paramsObjectMap.clear();
                String priceCount = et_price.getText().toString();
                if (!FormatCheckUtil.isNumber(priceCount)) {
                    Toast.makeText(mContext, "请输入正确的电价！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The parsed price is kept in the field for the confirm handler; zero and negative
                // values are refused next.
                price = Double.parseDouble(priceCount);
                if (price <= 0) {
                    Toast.makeText(mContext, "电价必须大于零！", Toast.LENGTH_SHORT).show();
                    return;
                }
                //营业时间
                if(rb_custom.isChecked()){
                    valleyStartTime = tv_valley_start_time.getText().toString();
                    valleyEndTime = tv_valley_end_time.getText().toString();
                    // Identical start and end times are refused. An end earlier than the start,
                    // such as 22:00 to 06:00, passes.
                    if(valleyStartTime.equals(valleyEndTime)){
                        Toast.makeText(mContext, "谷段时段开始和结束时间不能重合", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String valleyStart = et_valley_start.getText().toString();
                    // readTemp with NaN as fallback turns an empty or malformed field into NaN,
                    // which marks it as missing. Only after that check is the text parsed into
                    // valleyStartTemp.
                    if (Double.isNaN(readTemp(et_valley_start, Double.NaN))) {
                        Toast.makeText(mContext, "请输入开机温度！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    valleyStartTemp = Double.parseDouble(valleyStart);
                    String valleyStop = et_valley_stop.getText().toString();
                    if (Double.isNaN(readTemp(et_valley_stop, Double.NaN))) {
                        Toast.makeText(mContext, "请输入停机温度！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    valleyStopTemp = Double.parseDouble(valleyStop);
                    // Compares in tenths of a degree so binary rounding cannot misjudge the gap.
                    // Start 5.5 and stop 4.5 give 55 - 45 = 10 and pass; start 5.4 and stop 4.5
                    // give 9 and fail.
                    if(Math.round(valleyStartTemp * 10) - Math.round(valleyStopTemp * 10) >= 10){
                        showCurrentSettingDialog(false);
                    }else{
                        Toast.makeText(mContext,"开机温度必须比停机温度至少大1度！", Toast.LENGTH_SHORT).show();
                    }

                }else{
                    // Whole-day mode updates only allStartTemp and allStopTemp; the valley and
                    // peak values keep what was loaded.
                    String allStart = et_all_start.getText().toString();
                    if (Double.isNaN(readTemp(et_all_start, Double.NaN))) {
                        Toast.makeText(mContext, "请输入开机温度！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    allStartTemp = Double.parseDouble(allStart);
                    String allStop = et_all_stop.getText().toString();
                    if (Double.isNaN(readTemp(et_all_stop, Double.NaN))) {
                        Toast.makeText(mContext, "请输入停机温度！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    allStopTemp = Double.parseDouble(allStop);
                    if(Math.round(allStartTemp * 10) - Math.round(allStopTemp * 10) >= 10){
                        showCurrentSettingDialog(true);
                    }else{
                        Toast.makeText(mContext,"开机温度必须比停机温度至少大1度！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }
    /**
     * Held in a field so the dialog's button listeners can dismiss it. Each call to
     * showCurrentSettingDialog replaces it.
     */
    private MaterialDialog currentSettingDialog;

    /**
     * Binds the views and calls initView before reading ecoData and the flags. Limits and
     * temperatures then come from extras when hasOnTemp is set, or asynchronously from
     * queryOnOffParam otherwise. updateDataView and selectElectricityByDevice run in either case.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetEcoAdvanceStep2CustomizeNewBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_eco_advance_step_2_customize_new);

        nav_bar = dataBinding.navBar;
        //电费
        et_price = dataBinding.etPrice;
        //谷时段开始
        tv_valley_start_time_reduce = dataBinding.tvValleyStartTimeReduce;
        tv_valley_start_time = dataBinding.tvValleyStartTime;
        tv_valley_start_time_add = dataBinding.tvValleyStartTimeAdd;
        //谷时段结束
        tv_valley_end_time_reduce = dataBinding.tvValleyEndTimeReduce;
        tv_valley_end_time = dataBinding.tvValleyEndTime;
        tv_valley_end_time_add = dataBinding.tvValleyEndTimeAdd;

        //谷时段温度
        tv_valley_start_reduce = dataBinding.tvValleyStartReduce;
        et_valley_start = dataBinding.etValleyStart;
        tv_valley_start_add = dataBinding.tvValleyStartAdd;
        tv_valley_stop_reduce = dataBinding.tvValleyStopReduce;
        et_valley_stop = dataBinding.etValleyStop;
        tv_valley_stop_add = dataBinding.tvValleyStopAdd;
        tv_peak_start_time = dataBinding.tvPeakStartTime;
        tv_peak_end_time = dataBinding.tvPeakEndTime;
        tv_peak_start = dataBinding.tvPeakStart;
        tv_peak_stop = dataBinding.tvPeakStop;
        ll_tip = dataBinding.llTip;
        iv_tip = dataBinding.ivTip;
        btn_save = dataBinding.btnSave;

        rb_all = dataBinding.rbAll;
        ll_all_setting = dataBinding.llAllSetting;
        tv_all_start_reduce = dataBinding.tvAllStartReduce;
        et_all_start = dataBinding.etAllStart;
        tv_all_start_add = dataBinding.tvAllStartAdd;
        tv_all_stop_reduce = dataBinding.tvAllStopReduce;
        et_all_stop = dataBinding.etAllStop;
        tv_all_stop_add = dataBinding.tvAllStopAdd;

        rb_custom = dataBinding.rbCustom;
        ll_custom_setting = dataBinding.llCustomSetting;
        initView();

        Intent intent = getIntent();
        ecoData = (EcoInfoResponse.DataBean) intent.getSerializableExtra("ecoData");
        deviceId = ecoData.getDeviceId();
        provinceNo = ecoData.getProvinceNo();
        cityNo = ecoData.getCityNo();
        useDefault = intent.getBooleanExtra("useDefault",false);
        hasOnTemp = intent.getBooleanExtra("hasOnTemp",false);
        goStart =  intent.getBooleanExtra("goStart",false);
        // With hasOnTemp, the onTemp and offTemp extras give the current valley temperatures. The
        // whole-day pair copies them and the peak pair copies the defaults, and a missing extra
        // reads as 0. No parameter request is made on this path.
        if(hasOnTemp){
            maxTemp = intent.getDoubleExtra("maxTemp",0);
            defaultStartTemp = intent.getDoubleExtra("defaultStartTemp",0);
            valleyStartTemp = intent.getDoubleExtra("onTemp",0);
            allStartTemp = valleyStartTemp;
            peakStartTemp = defaultStartTemp;
            minTemp = intent.getDoubleExtra("minTemp",0);
            defaultStopTemp = intent.getDoubleExtra("defaultStopTemp",0);
            valleyStopTemp = intent.getDoubleExtra("offTemp",0);
            allStopTemp = valleyStopTemp;
            peakStopTemp = defaultStopTemp;

            updateSeekRangeView();
        }else{
            queryOnOffParam();
        }
        updateDataView();
        selectElectricityByDevice();
    }
    /**
     * Success popup shown after enableEnergy. It is not cancelable, so the user leaves it only
     * through its two close controls; each one dismisses it, sets RESULT_OK and finishes the
     * screen.
     */
    public void openEcoDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_open_success, null);
        // 自定义对话框布局加载 并实现事件处理
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvClose = (TextView) view.findViewById(R.id.tv_close);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(view, false)
                .show();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is 80% of the display width, so 1080 px gives 864 px, and the height wraps the
        // content.
        params.width = (int) (defaultDisplay.getWidth()*0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setResult(RESULT_OK);
                EcoAdvanceSetStep2CustomizeActivityNew.this.finish();
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setResult(RESULT_OK);
                EcoAdvanceSetStep2CustomizeActivityNew.this.finish();
            }
        });
    }

    /**
     * Shows the values about to be saved and, on confirm, builds the price request. Whole-day mode
     * shows one range; custom mode shows valley and peak ranges, plus a warning when any start or
     * stop temperature is more than 3 degrees from its default. The dialog is not cancelable, and
     * close or cancel only dismiss it, leaving the screen editable.
     */
    public void showCurrentSettingDialog(boolean isAllSetting){
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_setting_confirm, null);
        // 自定义对话框布局加载 并实现事件处理
        ImageView iv_close = (ImageView)view.findViewById(R.id.iv_close);
        TextView tv_ok = (TextView)view.findViewById(R.id.tv_ok);
        // The confirm label depends on goStart, which also decides whether enableEnergy or
        // updateDeviceEnergy follows.
        if(goStart){
            tv_ok.setText("开启");
        }else{
            tv_ok.setText("确定");
        }
        TextView tv_cancel = (TextView)view.findViewById(R.id.tv_cancel);
        TextView tv_valley = (TextView)view.findViewById(R.id.tv_valley);
        TextView tv_peak = (TextView)view.findViewById(R.id.tv_peak);
        TextView tv_all = (TextView)view.findViewById(R.id.tv_all);
        TextView tv_temp_tip = (TextView)view.findViewById(R.id.tv_temp_tip);
        if(isAllSetting){
            tv_valley.setVisibility(View.GONE);
            tv_peak.setVisibility(View.GONE);
            tv_temp_tip.setVisibility(View.GONE);
            tv_all.setVisibility(View.VISIBLE);
            // Ranges are written stop~start with the lower value first; 4.0 and 5.0 give
            // "4.0~5.0".
            tv_all.setText("全时段："+ allStopTemp + "~" + allStartTemp +"℃");
        }else{
            tv_all.setVisibility(View.GONE);
            tv_valley.setVisibility(View.VISIBLE);
            tv_peak.setVisibility(View.VISIBLE);

            tv_valley.setText("营业："+ valleyStopTemp + "~" + valleyStartTemp + "℃");
            tv_peak.setText("非营业："+ peakStopTemp + "~" + peakStartTemp + "℃");

            // Example: default start 5.0 and valley start 9.0 differ by 4 > 3, so the tip appears;
            // a difference of exactly 3 does not. The peak values are set equal to the defaults
            // wherever they are assigned, so here the valley values decide.
            if( (Math.abs(valleyStartTemp-defaultStartTemp) > 3)
                    ||(Math.abs(peakStartTemp - defaultStartTemp) > 3)
                    ||(Math.abs(valleyStopTemp - defaultStopTemp) > 3)
                    ||(Math.abs(peakStopTemp - defaultStopTemp) > 3)){
                tv_temp_tip.setVisibility(View.VISIBLE);
                RxTextToolUtil.getBuilder("")
                        .setBold()
                        .setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append("节能和非节能开停机温差").append(" 大于 3 ℃").setProportion(1.2f).setBold().setForegroundColor(getResources().getColor(R.color.colorPrimary))
                        .append("，是否使用温度范围？")
                        .into(tv_temp_tip);
            }else{
                tv_temp_tip.setVisibility(View.GONE);
            }
        }
        currentSettingDialog = new MaterialDialog.Builder(mContext)
                .customView(view, true)
                .show();
        currentSettingDialog.setCancelable(false);
        currentSettingDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = currentSettingDialog.getWindow().getAttributes();
        params.width = (int) (defaultDisplay.getWidth()*0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        currentSettingDialog.getWindow().setAttributes(params);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSettingDialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSettingDialog.dismiss();
                List<Object> dataList = new ArrayList<Object>();
                // Price becomes an integer in hundredths, rounded half up, so 1.25 gives 125. It
                // is written into ecoData before the request, so both updateDeviceEnergy and
                // enableEnergy send the new value.
                BigDecimal bg = BigDecimal.valueOf(price*100.0).setScale(0, BigDecimal.ROUND_HALF_UP);
                ecoData.setDefaultPrice(bg.intValue());
                TimeListResponse.DataBean valleyDataBean = new TimeListResponse.DataBean();
                TimeListResponse.DataBean peakDataBean = new TimeListResponse.DataBean();
                // Whole-day mode still sends two periods: a fixed 22:00 to 08:00 entry with
                // priceType 3 and a 08:00 to 22:00 entry with priceType 1. Both carry the same
                // price and the whole-day temperatures; the valley times on screen are not used.
                if(isAllSetting){
                    valleyDataBean.setPrice(bg.intValue());
                    valleyDataBean.setPriceType(3);
                    valleyDataBean.setDeviceId(deviceId);
                    valleyDataBean.setCityNo(cityNo);
                    valleyDataBean.setProvinceNo(provinceNo);
                    valleyDataBean.setStartTime("22:00");
                    valleyDataBean.setEndTime("08:00");
                    valleyDataBean.setStartTemp(allStartTemp);
                    valleyDataBean.setStopTemp(allStopTemp);
                    dataList.add(valleyDataBean);
                    peakDataBean.setPrice(bg.intValue());
                    peakDataBean.setPriceType(1);
                    peakDataBean.setDeviceId(deviceId);
                    peakDataBean.setCityNo(cityNo);
                    peakDataBean.setProvinceNo(provinceNo);
                    peakDataBean.setStartTime("08:00");
                    peakDataBean.setEndTime("22:00");
                    peakDataBean.setStartTemp(allStartTemp);
                    peakDataBean.setStopTemp(allStopTemp);
                    dataList.add(peakDataBean);
                }else{
                    // Custom mode sends the chosen valley window with the valley temperatures, and
                    // the reversed window, valley end to valley start, with the peak temperatures
                    // as the priceType 1 entry. The times are the ones captured when save was
                    // pressed.
                    valleyDataBean.setPrice(bg.intValue());
                    valleyDataBean.setPriceType(3);
                    valleyDataBean.setDeviceId(deviceId);
                    valleyDataBean.setCityNo(cityNo);
                    valleyDataBean.setProvinceNo(provinceNo);
                    valleyDataBean.setStartTime(valleyStartTime);
                    valleyDataBean.setEndTime(valleyEndTime);
                    valleyDataBean.setStartTemp(valleyStartTemp);
                    valleyDataBean.setStopTemp(valleyStopTemp);
                    dataList.add(valleyDataBean);
                    peakDataBean.setPrice(bg.intValue());
                    peakDataBean.setPriceType(1);
                    peakDataBean.setDeviceId(deviceId);
                    peakDataBean.setCityNo(cityNo);
                    peakDataBean.setProvinceNo(provinceNo);
                    peakDataBean.setStartTime(valleyEndTime);
                    peakDataBean.setEndTime(valleyStartTime);
                    peakDataBean.setStartTemp(peakStartTemp);
                    peakDataBean.setStopTemp(peakStopTemp);
                    dataList.add(peakDataBean);
                }
                // The list is serialized as a JSON array and posted. Every later step, whether
                // enableEnergy or updateDeviceEnergy, waits on that response.
                String jsonData = JSON.toJSONString(dataList);
                updateDeviceElectricityPrice(jsonData);

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSettingDialog.dismiss();
            }
        });
    }
}
