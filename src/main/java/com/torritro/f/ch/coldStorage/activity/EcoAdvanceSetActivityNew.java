/*
 * Lets a user set a device's electricity pricing and its start and stop temperatures, either as
 * peak and valley periods or as one single rate, starting from the EcoInfoResponse.DataBean passed
 * in the intent. onCreate fires several independent requests whose callbacks fill shared fields:
 * tariff periods, the regional minimum price, the province and city lists, and the temperature
 * limits. The first review record, when one exists, picks the mode and decides whether the form is
 * locked while a review is pending. The save button validates input and then cancels a pending
 * application, updates the device directly, submits a price as an application, or opens
 * EcoPeakValleySetActivity, whose OK result reloads everything through getDeviceEnergyInfo.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivitySetEcoAdvanceNewBinding;
import com.torritro.f.ch.databinding.LayoutSetEcoPeakValleyBinding;
import com.torritro.f.ch.databinding.LayoutSetEcoPeakValleyUnBinding;
import com.torritro.f.ch.network.newModel.AreaListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceOnOffParamResponse;
import com.torritro.f.ch.network.newModel.EcoExamineDTO;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.newModel.TimeListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

public class EcoAdvanceSetActivityNew extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches to reload the device energy data after
     * EcoPeakValleySetActivity returns RESULT_OK; both places on this screen that open that
     * activity use it.
     */
    private static final int REQUEST_CODE_PEAK_VALLEY_SETTING = 201;

    NavigationBar nav_bar;
    TextView tv_status, tv_yes, tv_no, tv_set_valley;
    LinearLayout ll_peak_valley_un, ll_valley;
    Button btn_save;

    //选择地区
    TextView tv_province;
    TextView tv_city;
    /**
     * provinceList and provinceStringList are always cleared and filled together in the same
     * order, so a picker position chosen from the names indexes the matching entry in
     * provinceList; cityList and cityStringList follow the same rule.
     */
    private List<AreaListResponse.DataBean> provinceList = new ArrayList<>();
    private List<String> provinceStringList = new ArrayList<>();
    private List<AreaListResponse.DataBean> cityList = new ArrayList<>();
    private List<String> cityStringList = new ArrayList<>();
    /**
     * Currently selected region codes. They start from the review record or from ecoData, are
     * overwritten by the pickers and by the default-to-first logic when empty, and are sent with
     * the tariff requests and every save path.
     */
    private String provinceNo;
    private String cityNo;

    //分时电价
    private List<TimeListResponse.DataBean> allTimeList = new ArrayList<>();
    /**
     * The two adapters are created over these exact list objects, so the lists are only ever
     * cleared and refilled in place; assigning new lists would leave the RecyclerViews showing the
     * old rows. Price type 1 or 2 goes to highTimeList and type 3 to lowTimeList, while
     * allTimeList keeps every row for handing to EcoPeakValleySetActivity.
     */
    private List<TimeListResponse.DataBean> highTimeList = new ArrayList<>();
    private List<TimeListResponse.DataBean> lowTimeList = new ArrayList<>();
    private CommonRecycleAdapter<TimeListResponse.DataBean> commonAdapterHigh;
    private CommonRecycleAdapter<TimeListResponse.DataBean> commonAdapterLow;
    RecyclerView rv_time_high, rv_time_low;

    LinearLayout ll_peak_start, ll_peak_stop, ll_valley_start, ll_valley_stop;
    TextView tv_peak_start_reduce, tv_peak_start_add, tv_peak_stop_reduce, tv_peak_stop_add;
    TextView tv_valley_start_reduce, tv_valley_start_add, tv_valley_stop_reduce, tv_valley_stop_add;
    EditText et_peak_start, et_peak_stop, et_valley_start, et_valley_stop;
    /**
     * Bounds for the start and stop steppers; the ±50 values apply only until the intent extras or
     * queryOnOffParam replace them. The peak, valley and single-rate pairs below hold the last
     * values loaded or validated and serve as fallbacks when a field's text cannot be parsed.
     */
    private double maxTemp = 50d;
    private double minTemp = -50d;
    /**
     * Server default start and stop values from queryOnOffParam, or the intent's onTemp and
     * offTemp; they are used instead of the stored temperatures when those are null or useDefault
     * is set.
     */
    private double defaultStartTemp, defaultStopTemp;
    private double peakStartTemp, peakStopTemp;
    private double valleyStartTemp, valleyStopTemp;
    private double allStartTemp, allStopTemp;


    //电价审核记录
    private List<EcoExamineDTO> examineList = new ArrayList<>();
    /**
     * First entry of ecoData's examine list, or null when the list is empty. Its price type (0
     * single rate, otherwise peak and valley) and examine status (0 treated as pending, 1 as
     * rejected) decide the visible panel, the button label, the lock state and what save does.
     */
    private EcoExamineDTO ecoExamineDTO = null;

    //单一费率电价控件
    TextView tv_price_tip;
    EditText et_price;
    LinearLayout ll_all_start, ll_all_stop;
    TextView tv_all_start_reduce, tv_all_start_add, tv_all_stop_reduce, tv_all_stop_add;
    EditText et_all_start, et_all_stop;
    //能效信息
    private long deviceId; //所需参数
    /**
     * Device energy info passed in at start and replaced by getDeviceEnergyInfo; it supplies the
     * device id, stored temperatures, default price and peak/valley status, and its province and
     * city codes are overwritten with the current selection before it is handed to
     * EcoPeakValleySetActivity.
     */
    private EcoInfoResponse.DataBean ecoData;

    //地区电价的最低标准，用于控制单一费率价格的申请
    private double minPrice = 0d;

    /**
     * When true, queryOnOffParam ignores the temperatures stored in ecoData and uses the server
     * defaults; it stays false unless the intent carries the useDefault extra.
     */
    private boolean useDefault;

    /**
     * Binds views, reads ecoData, picks the region from the review record or ecoData, then starts
     * loading. initView must run before updateDataView because updateDataView notifies the
     * adapters that initView creates. Device tariff periods are fetched only when there is no peak
     * and valley review record, because otherwise updateDataView has already built the lists from
     * that record. Temperatures come from intent extras when maxTemp is present, otherwise from
     * queryOnOffParam.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivitySetEcoAdvanceNewBinding activitySetEcoAdvanceNewBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_eco_advance_new);

        nav_bar = activitySetEcoAdvanceNewBinding.navBar;
        tv_status = activitySetEcoAdvanceNewBinding.tvStatus;
        tv_yes = activitySetEcoAdvanceNewBinding.tvYes;
        tv_no = activitySetEcoAdvanceNewBinding.tvNo;

        tv_province = activitySetEcoAdvanceNewBinding.tvProvince;
        tv_city = activitySetEcoAdvanceNewBinding.tvCity;

        LayoutSetEcoPeakValleyBinding layoutSetEcoPeakValleyBinding = activitySetEcoAdvanceNewBinding.llValley;
        tv_set_valley = layoutSetEcoPeakValleyBinding.tvSetValley;
        rv_time_high = layoutSetEcoPeakValleyBinding.rvTimeHigh;
        rv_time_low = layoutSetEcoPeakValleyBinding.rvTimeLow;
        ll_peak_start = layoutSetEcoPeakValleyBinding.llPeakStart;
        tv_peak_start_reduce = layoutSetEcoPeakValleyBinding.tvPeakStartReduce;
        et_peak_start = layoutSetEcoPeakValleyBinding.etPeakStart;
        tv_peak_start_add = layoutSetEcoPeakValleyBinding.tvPeakStartAdd;
        ll_peak_stop = layoutSetEcoPeakValleyBinding.llPeakStop;
        tv_peak_stop_reduce = layoutSetEcoPeakValleyBinding.tvPeakStopReduce;
        et_peak_stop = layoutSetEcoPeakValleyBinding.etPeakStop;
        tv_peak_stop_add = layoutSetEcoPeakValleyBinding.tvPeakStopAdd;
        ll_valley_start = layoutSetEcoPeakValleyBinding.llValleyStart;
        tv_valley_start_reduce = layoutSetEcoPeakValleyBinding.tvValleyStartReduce;
        et_valley_start = layoutSetEcoPeakValleyBinding.etValleyStart;
        tv_valley_start_add = layoutSetEcoPeakValleyBinding.tvValleyStartAdd;
        ll_valley_stop = layoutSetEcoPeakValleyBinding.llValleyStop;
        tv_valley_stop_reduce = layoutSetEcoPeakValleyBinding.tvValleyStopReduce;
        et_valley_stop = layoutSetEcoPeakValleyBinding.etValleyStop;
        tv_valley_stop_add = layoutSetEcoPeakValleyBinding.tvValleyStopAdd;
        // ll_valley and ll_peak_valley_un are the roots of the two included layouts; switching
        // between peak and valley and single-rate mode swaps their visibility, and onClick uses
        // that visibility to pick the save path.
        ll_valley = (LinearLayout) layoutSetEcoPeakValleyBinding.getRoot();

        LayoutSetEcoPeakValleyUnBinding layoutSetEcoPeakValleyUnBinding = activitySetEcoAdvanceNewBinding.llPeakValleyUn;
        tv_price_tip = layoutSetEcoPeakValleyUnBinding.tvPriceTip;
        et_price = layoutSetEcoPeakValleyUnBinding.etPrice;
        ll_all_start = layoutSetEcoPeakValleyUnBinding.llAllStart;
        ll_all_stop = layoutSetEcoPeakValleyUnBinding.llAllStop;
        tv_all_start_reduce = layoutSetEcoPeakValleyUnBinding.tvAllStartReduce;
        et_all_start = layoutSetEcoPeakValleyUnBinding.etAllStart;
        tv_all_start_add = layoutSetEcoPeakValleyUnBinding.tvAllStartAdd;
        tv_all_stop_reduce = layoutSetEcoPeakValleyUnBinding.tvAllStopReduce;
        et_all_stop = layoutSetEcoPeakValleyUnBinding.etAllStop;
        tv_all_stop_add = layoutSetEcoPeakValleyUnBinding.tvAllStopAdd;

        ll_peak_valley_un = (LinearLayout) activitySetEcoAdvanceNewBinding.llPeakValleyUn.getRoot();
        btn_save = activitySetEcoAdvanceNewBinding.btnSave;

        Intent intent = getIntent();
        // ecoData is read straight away below, so starting this activity requires the ecoData
        // extra.
        ecoData = (EcoInfoResponse.DataBean) intent.getSerializableExtra("ecoData");
        if (intent.hasExtra("useDefault")) {
            useDefault = intent.getBooleanExtra("useDefault", false);
        }

        deviceId = ecoData.getDeviceId();
        examineList = ecoData.getExamineList();
        // A non-empty examine list means a price has already been submitted; its region takes
        // precedence over the region saved on the device.
        if (examineList != null && examineList.size() > 0) {
            ecoExamineDTO = examineList.get(0);
            provinceNo = ecoExamineDTO.getProvinceNo();
            cityNo = ecoExamineDTO.getCityNo();
        } else {
            ecoExamineDTO = null;
            provinceNo = ecoData.getProvinceNo();
            cityNo = ecoData.getCityNo();
        }
        initView();
        updateDataView();

        if (ecoExamineDTO == null || ecoExamineDTO.getPriceType() == 0) {
            selectElectricityByDevice(); //更新电费（分时 状态）
        }
        selectElectricityByCity();
        getAllProvinceList();

        // The presence of maxTemp is taken to mean the caller also sent onTemp, minTemp and
        // offTemp; any of them that is missing reads as 0. The same on and off values seed all
        // three modes, and the temperatures stored in ecoData are not consulted on this path.
        if (intent.hasExtra("maxTemp")) {
            maxTemp = intent.getDoubleExtra("maxTemp", 0);
            defaultStartTemp = valleyStartTemp = peakStartTemp = allStartTemp = intent.getDoubleExtra("onTemp", 0);
            minTemp = intent.getDoubleExtra("minTemp", 0);
            defaultStopTemp = valleyStopTemp = peakStopTemp = allStopTemp = intent.getDoubleExtra("offTemp", 0);
            updateSeekRangeView();
        } else {
            queryOnOffParam();//获取温度参数范围，同时更新温度显示值
        }

    }

    /**
     * Creates the two period adapters, wires every clickable view to onClick, limits the six
     * temperature fields to one decimal place, and watches the price field. Row prices are stored
     * in hundredths and shown with two decimals rounded half up, so a stored 65 is displayed as
     * 0.65.
     */
    private void initView() {
        nav_bar.setTitleString("自定义设置");

        commonAdapterHigh = new CommonRecycleAdapter<TimeListResponse.DataBean>(mContext, R.layout.item_eco_time, highTimeList) {
            @Override
            public void convert(ViewHolderRecycle holder, TimeListResponse.DataBean dataBean) {
                holder.setText(R.id.tv_time, dataBean.getStartTime() + " - " + dataBean.getEndTime());
                holder.setText(R.id.tv_price, "电价：" + BigDecimal.valueOf(dataBean.getPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + " 元/千瓦时");
            }
        };
        rv_time_high.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 20));
        rv_time_high.setAdapter(commonAdapterHigh);

        commonAdapterLow = new CommonRecycleAdapter<TimeListResponse.DataBean>(mContext, R.layout.item_eco_time, lowTimeList) {
            @Override
            public void convert(ViewHolderRecycle holder, TimeListResponse.DataBean dataBean) {
                holder.setText(R.id.tv_time, dataBean.getStartTime() + " - " + dataBean.getEndTime());
                holder.setText(R.id.tv_price, "电价：" + BigDecimal.valueOf(dataBean.getPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).toString() + " 元/千瓦时");
            }
        };
        rv_time_low.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 20));
        rv_time_low.setAdapter(commonAdapterLow);

        tv_province.setOnClickListener(this);
        tv_city.setOnClickListener(this);

        tv_peak_start_reduce.setOnClickListener(this);
        tv_peak_start_add.setOnClickListener(this);
        tv_peak_stop_reduce.setOnClickListener(this);
        tv_peak_stop_add.setOnClickListener(this);

        tv_valley_start_reduce.setOnClickListener(this);
        tv_valley_start_add.setOnClickListener(this);
        tv_valley_stop_reduce.setOnClickListener(this);
        tv_valley_stop_add.setOnClickListener(this);

        tv_all_start_reduce.setOnClickListener(this);
        tv_all_start_add.setOnClickListener(this);
        tv_all_stop_reduce.setOnClickListener(this);
        tv_all_stop_add.setOnClickListener(this);

        btn_save.setOnClickListener(this);

        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
        tv_set_valley.setOnClickListener(this);

        setEditTextAccuracy(et_peak_start, 1);
        setEditTextAccuracy(et_peak_stop, 1);
        setEditTextAccuracy(et_valley_start, 1);
        setEditTextAccuracy(et_valley_stop, 1);
        setEditTextAccuracy(et_all_start, 1);
        setEditTextAccuracy(et_all_stop, 1);

        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the review status line. The typed price is compared with minPrice
                // converted to two decimals: with minPrice 50 the threshold is 0.50, so 0.45 shows
                // the tip and labels the button 申请 (apply), while 0.50 hides the tip and shows 保存
                // (save). Text that is not a number leaves the button as it was.
                if (tv_status.getVisibility() == View.VISIBLE) {
                    tv_status.setVisibility(View.GONE);
                }
                String priceText = s.toString();
                if (FormatCheckUtil.isNumber(priceText)) {
                    if (Double.parseDouble(priceText) < BigDecimal.valueOf(minPrice / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()) {
                        tv_price_tip.setVisibility(View.VISIBLE);
                        btn_save.setBackgroundResource(R.drawable.shape_primary_radius_little_trans);
                        btn_save.setTextColor(getResources().getColor(R.color.colorPrimary));
                        btn_save.setText("申请");
                    } else {
                        tv_price_tip.setVisibility(View.GONE);
                        btn_save.setBackgroundResource(R.drawable.shape_primary_radius_little);
                        btn_save.setTextColor(getResources().getColor(R.color.white));
                        btn_save.setText("保存");
                    }
                }

            }
        });
    }

    // 查询设备开停机参数
    private void queryOnOffParam() {
        // Fetches the device's start and stop parameter definitions and derives the limits and
        // initial temperatures, showing the loading indicator while it runs. The UPPER entry
        // supplies maxTemp and the default start, the LOWER entry supplies minTemp and the default
        // stop. Each mode's value comes from ecoData unless that is null or useDefault is set, and
        // the single-rate pair copies the peak pair.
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // A non-zero code returns before any temperature changes, so the input fields keep
                // whatever text they had.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

                DeviceOnOffParamResponse deviceOnOffParamResponse = JsonUtils.fromJson(result, DeviceOnOffParamResponse.class);
                List<DeviceOnOffParamResponse.DataBean> dataBeen = deviceOnOffParamResponse.getData();
                if (dataBeen != null && dataBeen.size() > 0) {
                    for (DeviceOnOffParamResponse.DataBean dataBean : dataBeen) {
                        if (dataBean.getVocationalWorkCode().equals("CUSTOM_MAIN_SENSOR_UPPER")) {
                            maxTemp = Double.parseDouble(dataBean.getParamMax());
                            defaultStartTemp = Double.parseDouble(dataBean.getParamDefault());
                            // Example: paramDefault 5 with a stored valleyStartTemp of 6 gives 6;
                            // with useDefault true, or with no stored value, it gives 5.
                            if (ecoData.getValleyStartTemp() != null && !useDefault) {
                                valleyStartTemp = ecoData.getValleyStartTemp();
                            } else {
                                valleyStartTemp = defaultStartTemp;
                            }
                            if (ecoData.getPeakStartTemp() != null && !useDefault) {
                                peakStartTemp = ecoData.getPeakStartTemp();
                            } else {
                                peakStartTemp = defaultStartTemp;
                            }
                            allStartTemp = peakStartTemp;
                        }
                        if (dataBean.getVocationalWorkCode().equals("CUSTOM_MAIN_SENSOR_LOWER")) {
                            minTemp = Double.parseDouble(dataBean.getParamMin());
                            defaultStopTemp = Double.parseDouble(dataBean.getParamDefault());
                            if (ecoData.getValleyStopTemp() != null && !useDefault) {
                                valleyStopTemp = ecoData.getValleyStopTemp();
                            } else {
                                valleyStopTemp = defaultStopTemp;
                            }
                            if (ecoData.getPeakStopTemp() != null && !useDefault) {
                                peakStopTemp = ecoData.getPeakStopTemp();
                            } else {
                                peakStopTemp = defaultStopTemp;
                            }
                            allStopTemp = peakStopTemp;
                        }
                    }
                }
                // Runs even when neither code is present in the response, writing the current
                // field values, initially 0, into the inputs.
                updateSeekRangeView();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Only HTTP 401 triggers relogin; other errors are logged and dropped after the
                // loading indicator is removed. The other request callbacks in this class handle
                // errors the same way.
                if (response.code() == 401) {
                    //登陆过期
                    relogin();
                }
            }
        });
    }

    //按城市查询电价
    private void selectElectricityByCity() {
        // Loads the selected city's tariff rows to compute minPrice, the lowest price in
        // hundredths that save writes directly instead of submitting as an application. No loading
        // indicator is shown, and failures are only logged, leaving minPrice at its previous
        // value.
        paramsMap.clear();
        paramsMap.put("cityNo", cityNo);
        APIAction.selectElectricityByCity(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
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
                    return;
                }

                TimeListResponse timeListResponse = JsonUtils.fromJson(result, TimeListResponse.class);
                List<TimeListResponse.DataBean> list = timeListResponse.getData();
                if (list != null && list.size() > 0) {
                    for (TimeListResponse.DataBean dataBean : list) {
                        // Only type 3 rows set minPrice. Example: a city price of 50 with a device
                        // default of 40 gives 40; a default of 60, or of 0, gives 50. When several
                        // type 3 rows exist the last one wins, and with none minPrice keeps its
                        // previous value.
                        if (dataBean.getPriceType() == 3) {
                            //设备已填充默认电价，且默认电价不大于请求的电价，则用默认电价
                            if (ecoData.getDefaultPrice() != 0 && dataBean.getPrice() >= ecoData.getDefaultPrice()) {
                                minPrice = ecoData.getDefaultPrice();
                            } else {
                                //否则用请求到的电价
                                minPrice = dataBean.getPrice();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    //登陆过期
                    relogin();
                }
            }
        });
    }

    //获取设备电价
    private void selectElectricityByDevice() {
        // Fetches the device's tariff periods for the selected region, rebuilds all three period
        // lists and refreshes both adapters. A non-zero code returns before the lists are cleared,
        // so the previous rows stay on screen.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("cityNo", cityNo);
        paramsMap.put("provinceNo", provinceNo);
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

                TimeListResponse timeListResponse = JsonUtils.fromJson(result, TimeListResponse.class);
                allTimeList.clear();
                highTimeList.clear();
                lowTimeList.clear();
                List<TimeListResponse.DataBean> list = timeListResponse.getData();
                if (list != null && list.size() > 0) {
                    allTimeList.addAll(list);
                    for (TimeListResponse.DataBean dataBean : list) {
                        if (dataBean.getPriceType() == 1 || dataBean.getPriceType() == 2) {  //高时段
                            highTimeList.add(dataBean);
                        } else if (dataBean.getPriceType() == 3) {  //低时段
                            lowTimeList.add(dataBean);
                        }
                    }
                }
                // Start times are compared as strings, which orders zero-padded HH:mm values
                // correctly, for example 08:00 before 10:00. Only the high list is sorted; the low
                // list keeps the server's order.
                Collections.sort(highTimeList, new Comparator<TimeListResponse.DataBean>() {
                    @Override
                    public int compare(TimeListResponse.DataBean timeListResponse1, TimeListResponse.DataBean timeListResponse2) {
                        return timeListResponse1.getStartTime().compareTo(timeListResponse2.getStartTime());
                    }
                });
                commonAdapterHigh.notifyDataSetChanged();
                commonAdapterLow.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    //登陆过期
                    relogin();
                }
            }
        });
    }

    //获取省份列表
    private void getAllProvinceList() {
        // Loads all provinces with an empty parameter map, fills the two parallel province lists
        // and shows the saved province's name, selecting the first province when no code is saved.
        // On success it then loads that province's cities with the current cityNo, so provinceNo
        // is settled before getAreaList reads it.
        paramsMap.clear();
        APIAction.getAreaList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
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
                    return;
                }

                AreaListResponse areaListResponse = JsonUtils.fromJson(result, AreaListResponse.class);
                provinceList.clear();
                provinceStringList.clear();
                provinceList.addAll(areaListResponse.getData());

                // If provinceNo matches no entry, the label keeps its previous text and provinceNo
                // is left unchanged.
                if (!TextUtils.isEmpty(provinceNo)) {
                    for (AreaListResponse.DataBean dataBean : provinceList) {
                        provinceStringList.add(dataBean.getProvinceName());
                        if (dataBean.getProvinceNo().equals(provinceNo)) {
                            tv_province.setText(dataBean.getProvinceName());
                        }
                    }
                } else {
                    for (AreaListResponse.DataBean dataBean : provinceList) {
                        provinceStringList.add(dataBean.getProvinceName());
                    }
                    tv_province.setText(provinceStringList.get(0));
                    provinceNo = provinceList.get(0).getProvinceNo();
                }
                getAreaList(cityNo);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    //登陆过期
                    relogin();
                }
            }
        });
    }

    //获取下级地域
    private void getAreaList(String curCityNo) {
        // Loads the cities of provinceNo and refills the two parallel city lists. A non-empty
        // curCityNo selects the matching city; null or empty, as passed by the province picker,
        // selects the first city and, unless a peak and valley review record is showing, refreshes
        // minPrice for that city.
        paramsMap.clear();
        paramsMap.put("provinceNo", provinceNo);
        APIAction.getAreaList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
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
                    return;
                }

                AreaListResponse areaListResponse = JsonUtils.fromJson(result, AreaListResponse.class);
                cityList.clear();
                cityStringList.clear();
                cityList.addAll(areaListResponse.getData());

                if (!TextUtils.isEmpty(curCityNo)) {
                    for (AreaListResponse.DataBean dataBean : cityList) {
                        cityStringList.add(dataBean.getCityName());
                        if (dataBean.getCityNo().equals(curCityNo)) {
                            // cityNo and the label change only on a match; when curCityNo is not
                            // in this province's list both keep their previous values.
                            cityNo = dataBean.getCityNo();
                            tv_city.setText(dataBean.getCityName());
                        }
                    }
                } else {
                    for (AreaListResponse.DataBean dataBean : cityList) {
                        cityStringList.add(dataBean.getCityName());
                    }
                    cityNo = cityList.get(0).getCityNo();
                    tv_city.setText(cityStringList.get(0));
                }

                // When an existing city is kept, minPrice is not refreshed here; onCreate requests
                // it separately for the starting city.
                if (TextUtils.isEmpty(curCityNo)) {
                    if (ecoExamineDTO == null || ecoExamineDTO.getPriceType() == 0) {
                        selectElectricityByCity();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    //登陆过期
                    relogin();
                }
            }
        });
    }

    //申请能效电价
    private void applyEnergyPrice(int price) {
        // Submits a single-rate price that is below minPrice as an application. The body is a
        // one-element JSON array whose row has price type 0, covers 00:00 to 00:00, and carries
        // the single-rate start and stop temperatures. On code 0 the activity returns RESULT_OK
        // and closes.
        List<EcoExamineDTO> list = new ArrayList<>();
        EcoExamineDTO timeListResponse = new EcoExamineDTO();
        timeListResponse.setPrice(price);
        timeListResponse.setPriceType(0);
        timeListResponse.setDeviceId(deviceId);
        timeListResponse.setCityNo(cityNo);
        timeListResponse.setProvinceNo(provinceNo);
        timeListResponse.setStartTime("00:00");
        timeListResponse.setEndTime("00:00");
        timeListResponse.setStartTemp(allStartTemp);
        timeListResponse.setStopTemp(allStopTemp);
        list.add(timeListResponse);
        String jsonPrice = JSON.toJSONString(list);

        APIAction.applyEnergyPrice(mContext, mOkHttpHelper, jsonPrice, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown whether or not the call succeeded; a non-zero code
                // keeps the screen open with the form unchanged.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    //登陆过期
                    relogin();
                }
            }
        });
    }

    //取消能效电价
    private void cancelEnergyPrice() {
        // Withdraws the device's pending application. On success the screen stays open and
        // getDeviceEnergyInfo reloads the record, so updateDataView recomputes the lock state, the
        // panels and the button label from the fresh data.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.cancelEnergyPrice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    getDeviceEnergyInfo();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    //登陆过期
                    relogin();
                }
            }
        });
    }

    //更新能效
    private void updateDeviceEnergy() {
        // Sends the peak and valley temperatures that onClick has already put into
        // paramsObjectMap, adding the region, device id and ecoData's id. It does not clear the
        // map itself, so it must only be called after onClick has cleared and filled it. Code 0
        // returns RESULT_OK and closes the screen.
        paramsObjectMap.put("provinceNo", provinceNo);
        paramsObjectMap.put("cityNo", cityNo);
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("id", ecoData.getId());

        APIAction.updateDeviceEnergy(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    //登陆过期
                    relogin();
                }
            }
        });
    }

    //更新设备单一费率电价
    private void updateDeviceElectricityPrice(String jsonPrice) {
        // Saves a single-rate price at or above minPrice directly, using the JSON array that
        // onClick builds. Code 0 closes the screen without calling setResult.
        APIAction.updateDeviceElectricityPrice(mContext, mOkHttpHelper, jsonPrice, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    finish();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    //登陆过期
                    relogin();
                }
            }
        });
    }

    //获取能效
    private void getDeviceEnergyInfo() {
        // Reloads ecoData after a cancel or after a RESULT_OK return from
        // EcoPeakValleySetActivity, and repeats onCreate's setup: review record, region, province
        // label, city list, view state and device tariff. The province label is matched against
        // the cached provinceList, so this depends on getAllProvinceList having filled it earlier.
        // Temperatures are not reloaded here.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getDeviceEnergyInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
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
                    return;
                }

                EcoInfoResponse ecoInfoResponse = JsonUtils.fromJson(result, EcoInfoResponse.class);
                ecoData = ecoInfoResponse.getData();
                examineList = ecoData.getExamineList();
                if (examineList != null && examineList.size() > 0) {
                    ecoExamineDTO = examineList.get(0);
                    provinceNo = ecoExamineDTO.getProvinceNo();
                    cityNo = ecoExamineDTO.getCityNo();
                } else {
                    ecoExamineDTO = null;
                    provinceNo = ecoData.getProvinceNo();
                    cityNo = ecoData.getCityNo();
                }

                if (!TextUtils.isEmpty(provinceNo)) {
                    for (AreaListResponse.DataBean dataBean : provinceList) {
                        if (dataBean.getProvinceNo().equals(provinceNo)) {
                            tv_province.setText(dataBean.getProvinceName());
                        }
                    }
                } else {
                    tv_province.setText(provinceStringList.get(0));
                    provinceNo = provinceList.get(0).getProvinceNo();
                }
                getAreaList(cityNo);
                updateDataView();

                if (ecoExamineDTO == null || ecoExamineDTO.getPriceType() == 0) {
                    selectElectricityByDevice(); //更新电费（分时 状态）
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    //登陆过期
                    relogin();
                }
            }
        });
    }

    /**
     * Single dispatcher for every clickable view: save, the two region pickers, the two mode
     * toggles, the peak and valley settings link and the twelve temperature steppers each have a
     * case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // A pending application (status 0) turns save into a cancel action, whichever
                // panel is visible.
                if (ecoExamineDTO != null && ecoExamineDTO.getExamineStatus() == 0) {
                    cancelEnergyPrice();
                } else {
                    paramsObjectMap.clear();
                    // The visible panel, not the stored mode, picks the validation path, so
                    // pressing tv_yes or tv_no before saving switches which values are sent.
                    if (ll_valley.getVisibility() == View.VISIBLE) {
                        // A rejected application in peak and valley mode is corrected on the
                        // separate settings screen instead of being saved here; ecoData carries
                        // the current region there.
                        if (ecoExamineDTO != null && ecoExamineDTO.getExamineStatus() == 1) {
                            //在当前基础上修改
                            ecoData.setCityNo(cityNo);
                            ecoData.setProvinceNo(provinceNo);
                            Map<String, Object> map = new HashMap<>();
                            map.put("ecoData", ecoData);
                            map.put("allTimeList", allTimeList);
                            IntentUtil.startActivity(mContext, EcoPeakValleySetActivity.class, map, true, REQUEST_CODE_PEAK_VALLEY_SETTING);

                        } else {
                            String peakStartTempStr = et_peak_start.getText().toString();
                            // readTemp with a NaN fallback detects empty or unparseable text; the
                            // parse that follows reads the same text that just parsed
                            // successfully.
                            if (Double.isNaN(readTemp(et_peak_start, Double.NaN))) {
                                Toast.makeText(mContext, "请输入峰电开机温度！", Toast.LENGTH_SHORT).show();
                            } else {
                                peakStartTemp = Double.parseDouble(peakStartTempStr);

                                String peakStopTempStr = et_peak_stop.getText().toString();
                                if (Double.isNaN(readTemp(et_peak_stop, Double.NaN))) {
                                    Toast.makeText(mContext, "请输入峰电停机温度！", Toast.LENGTH_SHORT).show();
                                } else {
                                    peakStopTemp = Double.parseDouble(peakStopTempStr);
                                    // The gap is compared in whole tenths so floating-point error
                                    // cannot tip the result: start 5.0 and stop 4.0 give 50 - 40 =
                                    // 10 and pass, while stop 4.5 gives 5 and is rejected. The
                                    // valley and single-rate checks below use the same rule.
                                    if (Math.round(peakStartTemp * 10) - Math.round(peakStopTemp * 10) < 10) {
                                        Toast.makeText(mContext, "峰电开机温度必须比停机温度至少大1度！", Toast.LENGTH_SHORT).show();
                                    } else {
                                        String valleyStartTempStr = et_valley_start.getText().toString();
                                        if (Double.isNaN(readTemp(et_valley_start, Double.NaN))) {
                                            Toast.makeText(mContext, "请输入谷电开机温度！", Toast.LENGTH_SHORT).show();
                                        } else {
                                            valleyStartTemp = Double.parseDouble(valleyStartTempStr);

                                            String valleyStopTempStr = et_valley_stop.getText().toString();
                                            if (Double.isNaN(readTemp(et_valley_stop, Double.NaN))) {
                                                Toast.makeText(mContext, "请输入谷电停机温度！", Toast.LENGTH_SHORT).show();
                                            } else {
                                                valleyStopTemp = Double.parseDouble(valleyStopTempStr);
                                                if (Math.round(valleyStartTemp * 10) - Math.round(valleyStopTemp * 10) < 10) {
                                                    Toast.makeText(mContext, "谷电开机温度必须比停机温度至少大1度！", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    // peakValleyStatus 1 is the same value that
                                                    // updateDataView reads to show the peak and valley
                                                    // panel; updateDeviceEnergy adds the region and ids
                                                    // to this map before sending.
                                                    paramsObjectMap.put("peakValleyStatus", 1);
                                                    paramsObjectMap.put("valleyStartTemp", valleyStartTemp);
                                                    paramsObjectMap.put("valleyStopTemp", valleyStopTemp);
                                                    paramsObjectMap.put("peakStartTemp", peakStartTemp);
                                                    paramsObjectMap.put("peakStopTemp", peakStopTemp);

                                                    updateDeviceEnergy();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        String priceStr = et_price.getText().toString();
                        if (FormatCheckUtil.isNumber(priceStr)) {
                            double priceTemp = Double.parseDouble(priceStr);
                            // Zero and negative prices are refused before any temperature is
                            // checked.
                            if (priceTemp <= 0) {
                                Toast.makeText(mContext, "电价必须大于零！", Toast.LENGTH_SHORT).show();
                            } else {
                                String allStartTempStr = et_all_start.getText().toString();
                                if (Double.isNaN(readTemp(et_all_start, Double.NaN))) {
                                    Toast.makeText(mContext, "请输入开机温度！", Toast.LENGTH_SHORT).show();
                                } else {
                                    allStartTemp = Double.parseDouble(allStartTempStr);

                                    String allStopTempStr = et_all_stop.getText().toString();
                                    if (Double.isNaN(readTemp(et_all_stop, Double.NaN))) {
                                        Toast.makeText(mContext, "请输入停机温度！", Toast.LENGTH_SHORT).show();
                                    } else {
                                        allStopTemp = Double.parseDouble(allStopTempStr);
                                        if (Math.round(allStartTemp * 10) - Math.round(allStopTemp * 10) < 10) {
                                            Toast.makeText(mContext, "开机温度必须比停机温度至少大1度！", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // The typed price becomes hundredths, rounded half up,
                                            // so 0.65 becomes 65; this is the unit minPrice uses.
                                            int priceT = BigDecimal.valueOf(priceTemp * 100).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();

                                            // Below minPrice the price goes out as an application;
                                            // at or above it the device is updated directly.
                                            // Example: minPrice 50 and input 0.45 give 45 < 50, so
                                            // applyEnergyPrice runs, matching the 申请 label the
                                            // price watcher showed.
                                            if (priceT < minPrice) {
                                                applyEnergyPrice(priceT);
                                            } else {
                                                // Same row shape as applyEnergyPrice builds, price
                                                // type 0 over 00:00 to 00:00, but as a
                                                // TimeListResponse.DataBean for the direct update
                                                // call.
                                                List<TimeListResponse.DataBean> list = new ArrayList<>();
                                                TimeListResponse.DataBean timeListResponse = new TimeListResponse.DataBean();
                                                timeListResponse.setPrice(priceT);
                                                timeListResponse.setPriceType(0);
                                                timeListResponse.setDeviceId(deviceId);
                                                timeListResponse.setCityNo(cityNo);
                                                timeListResponse.setProvinceNo(provinceNo);
                                                timeListResponse.setStartTime("00:00");
                                                timeListResponse.setEndTime("00:00");
                                                timeListResponse.setStartTemp(allStartTemp);
                                                timeListResponse.setStopTemp(allStopTemp);
                                                list.add(timeListResponse);
                                                String jsonPrice = JSON.toJSONString(list);

                                                updateDeviceElectricityPrice(jsonPrice);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(mContext, "请输入正确的电价！", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
                break;

            case R.id.tv_province:
                // The picker names and provinceList share indices, so position maps straight to
                // the province code. Choosing the name already shown does nothing; a new province
                // reloads cities with null so the first city becomes selected.
                PickerUtils.onSinglePicker(mActivity, tv_province, provinceStringList, new PickerUtils.MyPickClickListener2() {
                    @Override
                    public void onPickClick(int position, String item) {
                        if (!item.equals(tv_province.getText().toString())) {
                            tv_province.setText(item);
                            provinceNo = provinceList.get(position).getProvinceNo();
                            getAreaList(null);
                        }
                    }
                });
                break;
            case R.id.tv_city:
                // A new city refreshes minPrice right away; the device tariff period list is not
                // refetched here.
                PickerUtils.onSinglePicker(mActivity, tv_city, cityStringList, new PickerUtils.MyPickClickListener2() {
                    @Override
                    public void onPickClick(int position, String item) {
                        if (!item.equals(tv_city.getText().toString())) {
                            cityNo = cityList.get(position).getCityNo();
                            tv_city.setText(item);
                            //请求电费
                            selectElectricityByCity();
                        }
                    }
                });
                break;
            case R.id.tv_yes:
                // Shows the peak and valley panel. With a rejected application the button reads 申请
                // and the rejection notice stays visible only if that application was itself peak
                // and valley; otherwise the button reverts to 保存.
                tv_no.setAlpha(0.5f);
                tv_no.setBackgroundResource(R.drawable.transparent);
                tv_yes.setAlpha(1f);
                tv_yes.setBackgroundResource(R.drawable.shape_round_white);

                ll_valley.setVisibility(View.VISIBLE);
                ll_peak_valley_un.setVisibility(View.GONE);
                if (ecoExamineDTO != null && ecoExamineDTO.getExamineStatus() == 1) {
                    btn_save.setBackgroundResource(R.drawable.shape_primary_radius_little_trans);
                    btn_save.setTextColor(getResources().getColor(R.color.colorPrimary));
                    btn_save.setText("申请");

                    if (ecoExamineDTO.getPriceType() != 0) {
                        tv_status.setVisibility(View.VISIBLE);
                    } else {
                        tv_status.setVisibility(View.GONE);
                    }
                } else {
                    btn_save.setBackgroundResource(R.drawable.shape_primary_radius_little);
                    btn_save.setTextColor(getResources().getColor(R.color.white));
                    btn_save.setText("保存");
                }
                break;
            case R.id.tv_no:
                tv_yes.setAlpha(0.5f);
                tv_yes.setBackgroundResource(R.drawable.transparent);
                tv_no.setAlpha(1f);
                tv_no.setBackgroundResource(R.drawable.shape_round_white);

                ll_peak_valley_un.setVisibility(View.VISIBLE);
                ll_valley.setVisibility(View.GONE);

                // Repeats the price watcher's check so the button matches the current text when
                // switching to this panel; empty or non-numeric text resets the button to 保存 and
                // hides the tip.
                String priceStr = et_price.getText().toString();
                if (FormatCheckUtil.isNumber(priceStr)) {
                    if (Double.parseDouble(priceStr) < BigDecimal.valueOf(minPrice / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()) {
                        tv_price_tip.setVisibility(View.VISIBLE);
                        btn_save.setBackgroundResource(R.drawable.shape_primary_radius_little_trans);
                        btn_save.setTextColor(getResources().getColor(R.color.colorPrimary));
                        btn_save.setText("申请");
                    } else {
                        tv_price_tip.setVisibility(View.GONE);
                        btn_save.setBackgroundResource(R.drawable.shape_primary_radius_little);
                        btn_save.setTextColor(getResources().getColor(R.color.white));
                        btn_save.setText("保存");
                    }
                } else {
                    tv_price_tip.setVisibility(View.GONE);
                    btn_save.setBackgroundResource(R.drawable.shape_primary_radius_little);
                    btn_save.setTextColor(getResources().getColor(R.color.white));
                    btn_save.setText("保存");
                }
                // The rejection notice shows on the single-rate panel only when the rejected
                // application was single-rate.
                if (ecoExamineDTO != null && ecoExamineDTO.getExamineStatus() == 1 && ecoExamineDTO.getPriceType() == 0) {
                    tv_status.setVisibility(View.VISIBLE);
                } else {
                    tv_status.setVisibility(View.GONE);
                }

                break;
            case R.id.tv_set_valley:
                // Writes the current region into ecoData before passing it and the full period
                // list to the editor; a RESULT_OK return reloads the screen through
                // onActivityResult.
                ecoData.setCityNo(cityNo);
                ecoData.setProvinceNo(provinceNo);
                Map<String, Object> map = new HashMap<>();
                map.put("ecoData", ecoData);
                map.put("allTimeList", allTimeList);
                IntentUtil.startActivity(mContext, EcoPeakValleySetActivity.class, map, true, REQUEST_CODE_PEAK_VALLEY_SETTING);
                break;

            // Steppers move in 0.5-degree steps. A start value must stay at least 1 degree above
            // the shown stop value and not exceed maxTemp. A stop value must stay at or above
            // minTemp and at least 1 degree below the shown start value.
            case R.id.tv_peak_start_reduce:
                // Each stepper reads its own field, falling back to the stored value when the text
                // does not parse, for example an empty field. Example: start 5.0 and stop 4.0:
                // reduce gives 4.5, which is below 5.0, so the toast shows and the field stays
                // unchanged.
                double peakStartTempss = readTemp(et_peak_start, peakStartTemp);
                peakStartTempss = peakStartTempss - 0.5d;
                // The bound uses the text currently shown in the stop field.
                if (peakStartTempss >= readTemp(et_peak_stop, peakStopTemp) + 1d) {
                    et_peak_start.setText(String.valueOf(peakStartTempss));
                } else {
                    Toast.makeText(mContext, "开机温度必须比停机温度至少大1度！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_peak_start_add:
                double peakStartTempsa = readTemp(et_peak_start, peakStartTemp);
                peakStartTempsa = peakStartTempsa + 0.5d;
                // Going above maxTemp is ignored without any message; with maxTemp 10, a start of
                // 10.0 stays 10.0 when add is pressed.
                if (peakStartTempsa <= maxTemp) {
                    et_peak_start.setText(String.valueOf(peakStartTempsa));
                }
                break;
            case R.id.tv_peak_stop_reduce:
                double peakStopTempsr = readTemp(et_peak_stop, peakStopTemp);
                peakStopTempsr = peakStopTempsr - 0.5d;
                // Going below minTemp is likewise ignored without a message.
                if (peakStopTempsr >= minTemp) {
                    et_peak_stop.setText(String.valueOf(peakStopTempsr));
                }
                break;
            case R.id.tv_peak_stop_add:
                double peakStopTempsd = readTemp(et_peak_stop, peakStopTemp);
                peakStopTempsd = peakStopTempsd + 0.5d;
                // Example: start 5.0 and stop 3.5: add gives 4.0, which equals 5.0 - 1 and is
                // accepted; one more press gives 4.5 and is refused with a toast.
                if (peakStopTempsd <= readTemp(et_peak_start, peakStartTemp) - 1d) {
                    et_peak_stop.setText(String.valueOf(peakStopTempsd));
                } else {
                    Toast.makeText(mContext, "停机温度必须比开机温度至少小1度！", Toast.LENGTH_SHORT).show();
                }
                break;
            // The valley and single-rate steppers follow the same rules as the peak ones, each
            // pair checking only its own start and stop fields.
            case R.id.tv_valley_start_reduce:
                double valleyStartTempsr = readTemp(et_valley_start, valleyStartTemp);
                valleyStartTempsr = valleyStartTempsr - 0.5d;
                if (valleyStartTempsr >= readTemp(et_valley_stop, valleyStopTemp) + 1d) {
                    et_valley_start.setText(String.valueOf(valleyStartTempsr));
                } else {
                    Toast.makeText(mContext, "开机温度必须比停机温度至少大1度！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_valley_start_add:
                double valleyStartTempsa = readTemp(et_valley_start, valleyStartTemp);
                valleyStartTempsa = valleyStartTempsa + 0.5d;
                if (valleyStartTempsa <= maxTemp) {
                    et_valley_start.setText(String.valueOf(valleyStartTempsa));
                }
                break;
            case R.id.tv_valley_stop_reduce:
                double valleyStopTempsr = readTemp(et_valley_stop, valleyStopTemp);
                valleyStopTempsr = valleyStopTempsr - 0.5d;
                if (valleyStopTempsr >= minTemp) {
                    et_valley_stop.setText(String.valueOf(valleyStopTempsr));
                }
                break;
            case R.id.tv_valley_stop_add:
                double valleyStopTempsd = readTemp(et_valley_stop, valleyStopTemp);
                valleyStopTempsd = valleyStopTempsd + 0.5d;
                if (valleyStopTempsd <= readTemp(et_valley_start, valleyStartTemp) - 1d) {
                    et_valley_stop.setText(String.valueOf(valleyStopTempsd));
                } else {
                    Toast.makeText(mContext, "停机温度必须比开机温度至少小1度！", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_all_start_reduce:
                double allStartTempsr = readTemp(et_all_start, allStartTemp);
                allStartTempsr = allStartTempsr - 0.5d;
                if (allStartTempsr >= readTemp(et_all_stop, allStopTemp) + 1d) {
                    et_all_start.setText(String.valueOf(allStartTempsr));
                } else {
                    Toast.makeText(mContext, "开机温度必须比停机温度至少大1度！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_all_start_add:
                double allStartTempsa = readTemp(et_all_start, allStartTemp);
                allStartTempsa = allStartTempsa + 0.5d;
                if (allStartTempsa <= maxTemp) {
                    et_all_start.setText(String.valueOf(allStartTempsa));
                }
                break;
            case R.id.tv_all_stop_reduce:
                double allStopTempsr = readTemp(et_all_stop, allStopTemp);
                allStopTempsr = allStopTempsr - 0.5d;
                if (allStopTempsr >= minTemp) {
                    et_all_stop.setText(String.valueOf(allStopTempsr));
                }
                break;
            case R.id.tv_all_stop_add:
                double allStopTempsd = readTemp(et_all_stop, allStopTemp);
                allStopTempsd = allStopTempsd + 0.5d;
                if (allStopTempsd <= readTemp(et_all_start, allStartTemp) - 1d) {
                    et_all_stop.setText(String.valueOf(allStopTempsd));
                } else {
                    Toast.makeText(mContext, "停机温度必须比开机温度至少小1度！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //更新数据显示
    private void updateDataView() {
        // Sets the mode toggles, panels, period lists, price text, status line, button label and
        // editability from ecoExamineDTO, or from ecoData when there is no review record. It
        // touches only views and lists, never the temperatures, so getDeviceEnergyInfo can run it
        // again after a reload.
        if (ecoExamineDTO != null) {  //已经填写过能效，则定位为最新一条
            if (ecoExamineDTO.getPriceType() != 0) { //峰谷平
                tv_no.setAlpha(0.5f);
                tv_no.setBackgroundResource(R.drawable.transparent);
                tv_yes.setAlpha(1f);
                tv_yes.setBackgroundResource(R.drawable.shape_round_white);

                ll_valley.setVisibility(View.VISIBLE);
                ll_peak_valley_un.setVisibility(View.GONE);

                allTimeList.clear();
                highTimeList.clear();
                lowTimeList.clear();
                // The period lists are rebuilt from the review records instead of being fetched,
                // so they show what was submitted. Records of type 0 end up only in allTimeList.
                for (EcoExamineDTO ecoExamine : examineList) {
                    if (ecoExamine.getPriceType() == 1 || ecoExamine.getPriceType() == 2) {  //高时段
                        highTimeList.add(new TimeListResponse.DataBean(ecoExamine));
                    } else if (ecoExamine.getPriceType() == 3) {  //低时段
                        lowTimeList.add(new TimeListResponse.DataBean(ecoExamine));
                    }
                    allTimeList.add(new TimeListResponse.DataBean(ecoExamine));
                }
                Collections.sort(highTimeList, new Comparator<TimeListResponse.DataBean>() {
                    @Override
                    public int compare(TimeListResponse.DataBean timeListResponse1, TimeListResponse.DataBean timeListResponse2) {
                        return timeListResponse1.getStartTime().compareTo(timeListResponse2.getStartTime());
                    }
                });
                commonAdapterHigh.notifyDataSetChanged();
                commonAdapterLow.notifyDataSetChanged();

                // A default price of 65 shows as 0.65; a default of 0 leaves the field empty.
                if (ecoData.getDefaultPrice() != 0) {
                    et_price.setText(String.valueOf(BigDecimal.valueOf(ecoData.getDefaultPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
                } else {
                    et_price.setText("");
                }
            } else { //单一费率
                tv_yes.setAlpha(0.5f);
                tv_yes.setBackgroundResource(R.drawable.transparent);
                tv_no.setAlpha(1f);
                tv_no.setBackgroundResource(R.drawable.shape_round_white);

                ll_peak_valley_un.setVisibility(View.VISIBLE);
                ll_valley.setVisibility(View.GONE);
                et_price.setText(String.valueOf(BigDecimal.valueOf(ecoExamineDTO.getPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
            }

            // Status 1 unlocks the form so the rejected values can be corrected; any other status
            // is shown as under review and locks the form, with the button reading 取消申请 (cancel
            // application).
            if (ecoExamineDTO.getExamineStatus() == 1) {  //审核未通过
                tv_status.setText("您的电价输入有误，请核实修改！");
                tv_status.setTextColor(getResources().getColor(R.color.red));
                tv_status.setVisibility(View.VISIBLE);

                btn_save.setText("申请");
                setViewEnable(true);
            } else {
                tv_status.setText("申请审核中，请耐心等待！");
                tv_status.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_status.setVisibility(View.VISIBLE);
                btn_save.setText("取消申请");
                setViewEnable(false);
            }
        } else {
            tv_status.setVisibility(View.GONE);
            btn_save.setText("保存");
            setViewEnable(true);

            // A null peakValleyStatus leaves the toggles and panels as the layout defines them.
            if (ecoData.getPeakValleyStatus() != null) {
                if (ecoData.getPeakValleyStatus() == 1) {  //峰谷平
                    tv_no.setAlpha(0.5f);
                    tv_no.setBackgroundResource(R.drawable.transparent);
                    tv_yes.setAlpha(1f);
                    tv_yes.setBackgroundResource(R.drawable.shape_round_white);

                    ll_valley.setVisibility(View.VISIBLE);
                    ll_peak_valley_un.setVisibility(View.GONE);
                } else { //单一费率
                    tv_yes.setAlpha(0.5f);
                    tv_yes.setBackgroundResource(R.drawable.transparent);
                    tv_no.setAlpha(1f);
                    tv_no.setBackgroundResource(R.drawable.shape_round_white);

                    ll_peak_valley_un.setVisibility(View.VISIBLE);
                    ll_valley.setVisibility(View.GONE);
                }
            }

            if (ecoData.getDefaultPrice() != 0) {
                et_price.setText(String.valueOf(BigDecimal.valueOf(ecoData.getDefaultPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).toString()));
            } else {
                et_price.setText("");
            }
        }
    }

    /**
     * Returns the field's number, or fallback when Double.parseDouble throws, as it does for empty
     * text or a lone minus sign. onClick passes NaN to detect missing input, and passes a stored
     * temperature so the steppers still work on bad text.
     */
    private double readTemp(EditText editText, double fallback) {
        try {
            return Double.parseDouble(editText.getText().toString());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    //更新温度输入框显示
    private void updateSeekRangeView() {
        // Writes the six stored temperatures into their fields as String.valueOf text such as 5.0
        // or -2.5; each setText also runs the one-decimal watcher added in initView.
        et_peak_start.setText(String.valueOf(peakStartTemp));
        et_peak_stop.setText(String.valueOf(peakStopTemp));
        et_valley_start.setText(String.valueOf(valleyStartTemp));
        et_valley_stop.setText(String.valueOf(valleyStopTemp));

        et_all_start.setText(String.valueOf(allStartTemp));
        et_all_stop.setText(String.valueOf(allStopTemp));
    }

    //设置EditText精度
    public static void setEditTextAccuracy(final EditText editText, final int accuracy) {
        // Adds a watcher that keeps at most accuracy digits after the decimal point and tidies a
        // leading point or zero. Each correction calls setText from inside onTextChanged, which
        // runs the watcher again on the corrected text.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Example with accuracy 1: in 12.34 the point is at index 2 and two digits
                    // follow it, so the text is cut to its first 4 characters, 12.3.
                    if (s.length() - 1 - s.toString().indexOf(".") > accuracy) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + accuracy + 1);
                        editText.setText(s);
                        editText.setSelection(s.length()); //设置光标的位置
                    }
                }

                //第一位不能为点
                if (s.toString().trim().substring(0).equals(".")) {
                    // Applies only when the whole trimmed text is a single point; it becomes 0.
                    // with the cursor placed after the point.
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                //"01"不允许，"0."允许
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // For example 05 is cut back to 0, while 0.5 passes because its second
                    // character is the point. Values starting with a minus sign are not affected
                    // by this check.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }

            }
        });
    }

    //控件是否可用
    private void setViewEnable(boolean enabled) {
        // Enables or disables the price field, region pickers, mode toggles, settings link and all
        // twelve steppers, and swaps backgrounds and alpha to match. btn_save is not touched, so a
        // locked form can still cancel its application. Disabling hides tv_set_valley with
        // INVISIBLE, which keeps its space in the layout.
        et_price.setEnabled(enabled);

        tv_province.setEnabled(enabled);
        tv_city.setEnabled(enabled);

        tv_yes.setEnabled(enabled);
        tv_no.setEnabled(enabled);
        tv_set_valley.setEnabled(enabled);

        tv_peak_start_reduce.setEnabled(enabled);
        tv_peak_start_add.setEnabled(enabled);
        tv_peak_stop_reduce.setEnabled(enabled);
        tv_peak_stop_add.setEnabled(enabled);

        tv_valley_start_reduce.setEnabled(enabled);
        tv_valley_start_add.setEnabled(enabled);
        tv_valley_stop_reduce.setEnabled(enabled);
        tv_valley_stop_add.setEnabled(enabled);
        tv_all_start_reduce.setEnabled(enabled);
        tv_all_start_add.setEnabled(enabled);
        tv_all_stop_reduce.setEnabled(enabled);
        tv_all_stop_add.setEnabled(enabled);

        if (enabled) {
            tv_set_valley.setVisibility(View.VISIBLE);
            tv_province.setBackgroundResource(R.drawable.edittext_bg);
            tv_city.setBackgroundResource(R.drawable.edittext_bg);

            ll_peak_start.setBackgroundResource(R.drawable.shape_white_radius_little);
            ll_peak_stop.setBackgroundResource(R.drawable.shape_white_radius_little);
            ll_valley_start.setBackgroundResource(R.drawable.shape_white_radius_little);
            ll_valley_stop.setBackgroundResource(R.drawable.shape_white_radius_little);

            ll_all_start.setBackgroundResource(R.drawable.shape_white_radius_little);
            ll_all_stop.setBackgroundResource(R.drawable.shape_white_radius_little);

            tv_province.setAlpha(1f);
            tv_city.setAlpha(1f);

            ll_valley.setAlpha(1f);
        } else {
            tv_set_valley.setVisibility(View.INVISIBLE);
            tv_province.setBackgroundResource(R.drawable.edittext_bg_disable);
            tv_city.setBackgroundResource(R.drawable.edittext_bg_disable);

            ll_peak_start.setBackgroundResource(R.drawable.edittext_bg_disable);
            ll_peak_stop.setBackgroundResource(R.drawable.edittext_bg_disable);
            ll_valley_start.setBackgroundResource(R.drawable.edittext_bg_disable);
            ll_valley_stop.setBackgroundResource(R.drawable.edittext_bg_disable);

            ll_all_start.setBackgroundResource(R.drawable.edittext_bg_disable);
            ll_all_stop.setBackgroundResource(R.drawable.edittext_bg_disable);

            tv_province.setAlpha(0.5f);
            tv_city.setAlpha(0.5f);

            ll_valley.setAlpha(0.5f);
        }
    }

    /**
     * Only RESULT_OK for REQUEST_CODE_PEAK_VALLEY_SETTING triggers a reload through
     * getDeviceEnergyInfo; a cancelled return is only logged and leaves the screen as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode) {
                case REQUEST_CODE_PEAK_VALLEY_SETTING:
                    getDeviceEnergyInfo();
                    break;

            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }
}
