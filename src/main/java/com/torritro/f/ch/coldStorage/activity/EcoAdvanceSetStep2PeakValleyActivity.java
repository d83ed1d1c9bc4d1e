/*
 * Lets a user set separate start and stop temperatures for the peak and valley electricity periods
 * of one device, then sends them to the server. onCreate reads the energy record and options from
 * the launching Intent and binds the views. It loads the city's price periods into three adapter
 * lists and fills the four temperature boxes, either from Intent extras or from a device on/off
 * parameter query. The plus and minus buttons step a box by 0.5 within bounds. Save parses all
 * four boxes into fields, checks each start against its stop and opens a confirm dialog, whose OK
 * runs enableEnergy when goStart is set and updateDeviceEnergy otherwise.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.databinding.ActivitySetEcoAdvanceStep2PeakValleyBinding;
import com.torritro.f.ch.databinding.LayoutSetEcoPeakValleyNewBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceOnOffParamResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.newModel.TimeListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import androidx.databinding.DataBindingUtil;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.squareup.okhttp.Response;
import unnamed.DensityUtil;
import com.squareup.okhttp.Request;

/**
 * One onClick method serves every step button, section icon, the save button and the tip icon
 * registered in initView, dispatching on the view id.
 */
public class EcoAdvanceSetStep2PeakValleyActivity extends BaseActivity
        implements View.OnClickListener {

    /**
     * View references copied from the data binding in onCreate; they stay null until that
     * assignment, so initView and every handler depend on it having run.
     */
    NavigationBar nav_bar;
    LinearLayout ll_peak;
    TextView tv_peak;
    ImageView iv_peak;
    RecyclerView rv_time_high;
    TextView tv_peak_start_reduce;
    EditText et_peak_start;
    TextView tv_peak_start_add;
    TextView tv_peak_stop_reduce;
    EditText et_peak_stop;
    TextView tv_peak_stop_add;
    LinearLayout ll_valley;
    TextView tv_valley;
    ImageView iv_valley;
    RecyclerView rv_time_low;
    TextView tv_valley_start_reduce;
    EditText et_valley_start;
    TextView tv_valley_start_add;
    TextView tv_valley_stop_reduce;
    EditText et_valley_stop;
    TextView tv_valley_stop_add;
    LinearLayout ll_peak_start;
    LinearLayout ll_peak_stop;
    LinearLayout ll_valley_start;
    LinearLayout ll_valley_stop;
    LinearLayout ll_other;
    TextView tv_other;
    ImageView iv_other;
    RecyclerView rv_time_other;
    Button btn_save;
    TextView tv_city_month_price;
    ImageView iv_tip;

    /**
     * Each adapter is built over one of the list objects below, so the period callback clears and
     * refills those same lists in place and then notifies, rather than replacing them.
     */
    private CommonRecycleAdapter<TimeListResponse.DataBean> commonAdapterHigh;
    private CommonRecycleAdapter<TimeListResponse.DataBean> commonAdapterLow;
    private CommonRecycleAdapter<TimeListResponse.DataBean> commonAdapterOther;
    /**
     * Every period returned by the last successful city price query, kept alongside the three
     * split lists.
     */
    private List<TimeListResponse.DataBean> allTimeList = new ArrayList<>();
    /**
     * allTimeList is split by priceType: 1 goes here for the peak section, 2 to otherTimeList, 3
     * to lowTimeList, and any other type appears in no section.
     */
    private List<TimeListResponse.DataBean> highTimeList = new ArrayList<>();
    private List<TimeListResponse.DataBean> otherTimeList = new ArrayList<>();
    private List<TimeListResponse.DataBean> lowTimeList = new ArrayList<>();

    /**
     * Fallback start and stop temperatures used until an Intent extra or server value arrives;
     * their 20-degree gap passes the save rule that start exceeds stop by at least 1.
     */
    private static final double DEFAULT_PEAK_VALLEY_START_TEMP = 10.0;
    private static final double DEFAULT_PEAK_VALLEY_STOP_TEMP = -10.0;

    /**
     * The four working temperatures. They are filled from defaults, Intent extras, ecoData or the
     * parameter query and written into the boxes by updateSeekRangeView. On save they are
     * overwritten from the boxes, and then sent by updateDeviceEnergy or enableEnergy.
     */
    private double valleyStartTemp = DEFAULT_PEAK_VALLEY_START_TEMP;
    private double peakStartTemp = DEFAULT_PEAK_VALLEY_START_TEMP;
    private double valleyStopTemp = DEFAULT_PEAK_VALLEY_STOP_TEMP;
    private double peakStopTemp = DEFAULT_PEAK_VALLEY_STOP_TEMP;

    /**
     * Upper bound for the start plus buttons and lower bound for the stop minus buttons; replaced
     * by Intent extras or by paramMax and paramMin from the parameter query.
     */
    private double minTemp = -50;
    private double maxTemp = 50;
    /**
     * Device default start and stop temperatures that showCurrentSettingDialog compares all four
     * working values against; they stay 0 until set from the Intent or the query.
     */
    private double defaultStartTemp;
    private double defaultStopTemp;
    /**
     * True when the Intent supplied the temperatures; the query callback's !hasOnTemp checks keep
     * such values from being replaced.
     */
    private boolean hasOnTemp = false;
    /**
     * When true, the parameter query fills all four working values with the device defaults
     * instead of the values stored in ecoData.
     */
    private boolean useDefault = false;
    /**
     * Chooses the confirm action and its button label: true runs enableEnergy, false runs
     * updateDeviceEnergy.
     */
    private boolean goStart = false;

    /**
     * 城市代码
     */
    private String cityNo;

    /**
     * 选择的设备ID
     */
    private long deviceId;
    /**
     * Copied from ecoData and sent unchanged with updateDeviceEnergy.
     */
    private String provinceNo;
    /**
     * Read from the Intent and used only in the price heading text.
     */
    private String provinceName;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it; each save builds a new
     * dialog and replaces it.
     */
    private MaterialDialog currentSettingDialog;

    /**
     * Energy record passed in the Intent. onCreate dereferences it at once for the ids, and
     * enableEnergy changes its fields and sends the whole object as JSON.
     */
    private EcoInfoResponse.DataBean ecoData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The peak/valley section is a nested binding, so most views come from bindingTmp1, while
        // the nav bar, save button, heading and tip icon come from the outer binding.
        ActivitySetEcoAdvanceStep2PeakValleyBinding bindingTmp = DataBindingUtil.setContentView(this,
                R.layout.activity_set_eco_advance_step_2_peak_valley);
        nav_bar = bindingTmp.navBar;
        LayoutSetEcoPeakValleyNewBinding bindingTmp1 = bindingTmp.bindingLayoutSetEcoPeakValleyNew;
        ll_peak = bindingTmp1.llPeak;
        tv_peak = bindingTmp1.tvPeak;
        iv_peak = bindingTmp1.ivPeak;
        rv_time_high = bindingTmp1.rvTimeHigh;
        tv_peak_start_reduce = bindingTmp1.tvPeakStartReduce;
        et_peak_start = bindingTmp1.etPeakStart;
        tv_peak_start_add = bindingTmp1.tvPeakStartAdd;
        tv_peak_stop_reduce = bindingTmp1.tvPeakStopReduce;
        et_peak_stop = bindingTmp1.etPeakStop;
        tv_peak_stop_add = bindingTmp1.tvPeakStopAdd;

        ll_valley = bindingTmp1.llValley;
        tv_valley = bindingTmp1.tvValley;
        iv_valley = bindingTmp1.ivValley;
        rv_time_low = bindingTmp1.rvTimeLow;
        tv_valley_start_reduce = bindingTmp1.tvValleyStartReduce;
        et_valley_start = bindingTmp1.etValleyStart;
        tv_valley_start_add = bindingTmp1.tvValleyStartAdd;
        tv_valley_stop_reduce = bindingTmp1.tvValleyStopReduce;
        et_valley_stop = bindingTmp1.etValleyStop;
        tv_valley_stop_add = bindingTmp1.tvValleyStopAdd;

        ll_peak_start = bindingTmp1.llPeakStart;
        ll_peak_stop = bindingTmp1.llPeakStop;
        ll_valley_start = bindingTmp1.llValleyStart;
        ll_valley_stop = bindingTmp1.llValleyStop;

        ll_other = bindingTmp1.llOther;
        tv_other = bindingTmp1.tvOther;
        iv_other = bindingTmp1.ivOther;
        rv_time_other = bindingTmp1.rvTimeOther;

        btn_save = bindingTmp.btnSave;
        tv_city_month_price = bindingTmp.tvCityMonthPrice;
        iv_tip = bindingTmp.ivTip;

        Intent intent = this.getIntent();
        // ecoData has to be read before initView, which reads its current month, and before the
        // device, province and city ids are copied below.
        ecoData = (EcoInfoResponse.DataBean) intent.getSerializableExtra("ecoData");
        provinceName = intent.getStringExtra("provinceName");
        // useDefault keeps its false initial value unless the extra is present.
        if (intent.hasExtra("useDefault")) {
            useDefault = intent.getBooleanExtra("useDefault", false);
        }
        goStart = intent.getBooleanExtra("goStart", false);

        // These ids are copied once here; the later requests read the copies, not ecoData.
        deviceId = ecoData.getDeviceId();
        provinceNo = ecoData.getProvinceNo();
        cityNo = ecoData.getCityNo();

        // initView runs before either request so the adapters already exist when the period
        // callback notifies them.
        initView();

        //查询时间段列表
        selectElectricityByCity();

        // An Intent carrying maxTemp supplies the full range and the current on/off temperatures,
        // so the server query is skipped. Missing onTemp and offTemp fall back to 10.0 and -10.0,
        // and the other missing extras become 0. Example: onTemp 5 and offTemp 2 put 5.0 in both
        // start boxes and 2.0 in both stop boxes.
        if (intent.hasExtra("maxTemp")) {
            hasOnTemp = true;
            maxTemp = intent.getDoubleExtra("maxTemp", 0);
            defaultStartTemp = intent.getDoubleExtra("defaultStartTemp", 0);
            // The chained assignment gives peak and valley the same start value; they differ only
            // after the user edits one box and saves.
            valleyStartTemp = peakStartTemp = intent.getDoubleExtra("onTemp", DEFAULT_PEAK_VALLEY_START_TEMP);
            minTemp = intent.getDoubleExtra("minTemp", 0);
            defaultStopTemp = intent.getDoubleExtra("defaultStopTemp", 0);
            valleyStopTemp = peakStopTemp = intent.getDoubleExtra("offTemp", DEFAULT_PEAK_VALLEY_STOP_TEMP);

            // Pushes the fields into the boxes; without it the boxes stay empty and save would
            // stop at the first missing-value toast.
            updateSeekRangeView();
        } else {
            //查询开/停机参数
            queryOnOffParam();
        }
    }

    /**
     * Sets the title and attaches the three period adapters. It writes the heading and registers
     * this activity as click listener for the step buttons, the section icons, save and the tip
     * icon. It also limits the four temperature boxes to one decimal place. It reads only views
     * and ecoData, so it must follow the binding and Intent reads in onCreate.
     */
    private void initView() {
        nav_bar.setTitleString("自定义设置");

        //高峰期
        commonAdapterHigh =
                new CommonRecycleAdapter<TimeListResponse.DataBean>(mContext, R.layout.item_eco_time_2,
                        highTimeList) {
                    @Override
                    public void convert(ViewHolderRecycle holder, TimeListResponse.DataBean dataBean) {
                        holder.setText(R.id.tv_time, dataBean.getStartTime() + " - " + dataBean.getEndTime());
                        // BigDecimal.valueOf goes through Double.toString, so setScale rounds the
                        // shortest decimal form of the quotient.
                        BigDecimal b1 = BigDecimal.valueOf(dataBean.getPrice() / 100.0);
                        holder.setText(R.id.tv_price, "电价：" + b1.setScale(2, BigDecimal.ROUND_HALF_UP
                                ).toString() + " 元/千瓦时");
                    }
                };
        rv_time_high.setAdapter(commonAdapterHigh);

        //低谷
        commonAdapterLow = new CommonRecycleAdapter<TimeListResponse.DataBean>(mContext,
                R.layout.item_eco_time_2, lowTimeList) {
            @Override
            public void convert(ViewHolderRecycle holder, TimeListResponse.DataBean dataBean) {
                holder.setText(R.id.tv_time, dataBean.getStartTime() + " - " + dataBean.getEndTime());
                BigDecimal b1 = BigDecimal.valueOf(dataBean.getPrice() / 100.0);
                holder.setText(R.id.tv_price, "电价：" + b1.setScale(2, BigDecimal.ROUND_HALF_UP
                        ).toString() + " 元/千瓦时");
            }
        };
        rv_time_low.setAdapter(commonAdapterLow);

        //其他时段
        commonAdapterOther = new CommonRecycleAdapter<TimeListResponse.DataBean>(mContext,
                R.layout.item_eco_time_2, otherTimeList) {
            @Override
            public void convert(ViewHolderRecycle holder, TimeListResponse.DataBean dataBean) {
                holder.setText(R.id.tv_time, dataBean.getStartTime() + " - " + dataBean.getEndTime());
                BigDecimal b1 = BigDecimal.valueOf(dataBean.getPrice() / 100.0);
                holder.setText(R.id.tv_price, "电价：" + b1.setScale(2, BigDecimal.ROUND_HALF_UP
                        ).toString() + " 元/千瓦时");
            }
        };
        rv_time_other.setAdapter(commonAdapterOther);

        // With no month in ecoData the heading drops the month prefix and starts with the province
        // name.
        String ecoDataCurrentMonth = ecoData.getCurrentMonth();
        String currentMonth = "";
        if (!TextUtils.isEmpty(ecoDataCurrentMonth)) {
            currentMonth = ecoDataCurrentMonth + "月";
        }
        tv_city_month_price.setText(
                currentMonth + provinceName + "实时电价以及峰谷时段");

        // Every listener registered here is this activity; onClick tells them apart by view id.
        tv_peak_start_reduce.setOnClickListener(this);
        tv_peak_start_add.setOnClickListener(this);
        tv_peak_stop_reduce.setOnClickListener(this);
        tv_peak_stop_add.setOnClickListener(this);

        tv_valley_start_reduce.setOnClickListener(this);
        tv_valley_start_add.setOnClickListener(this);
        tv_valley_stop_reduce.setOnClickListener(this);
        tv_valley_stop_add.setOnClickListener(this);

        btn_save.setOnClickListener(this);
        iv_peak.setOnClickListener(this);
        iv_other.setOnClickListener(this);
        iv_valley.setOnClickListener(this);
        iv_tip.setOnClickListener(this);

        // One decimal place matches the 0.5 steps and the tenths comparison done on save.
        setEditTextAccuracy(et_peak_start, 1);
        setEditTextAccuracy(et_peak_stop, 1);
        setEditTextAccuracy(et_valley_start, 1);
        setEditTextAccuracy(et_valley_stop, 1);
    }

    /**
     * Loads the device's start/stop parameter limits and defaults. Unless the Intent already
     * supplied temperatures, it picks the working values from ecoData or the defaults and then
     * fills the boxes. paramsMap is also used by selectElectricityByCity, so each request clears
     * it before adding its own key.
     */
    private void queryOnOffParam() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.queryOnOffParam(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator shown here is removed in each of the failure, success and
                // error callbacks below.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String resultStr) {
                AppLogger.i(TAG, "onSuccess,result->" + resultStr);
                removeLoad();
                // Parsed first as BaseResponse only to read the code; the same string is parsed
                // again into the typed response once the code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(resultStr, BaseResponse.class);
                int code = baseResponse.getCode();
                if (code == 0) {
                    //请求成功
                    DeviceOnOffParamResponse deviceOnOffParamResponse =
                            JsonUtils.fromJson(resultStr, DeviceOnOffParamResponse.class);
                    List<DeviceOnOffParamResponse.DataBean> dataBeans =
                            deviceOnOffParamResponse.getData();
                    // Only records with the two codes below change state. Other codes are ignored,
                    // and an empty list leaves the earlier values, which updateSeekRangeView still
                    // writes into the boxes.
                    if (dataBeans != null && dataBeans.size() > 0) {
                        for (DeviceOnOffParamResponse.DataBean dataBean : dataBeans) {
                            // The upper sensor record supplies maxTemp and defaultStartTemp;
                            // Double.parseDouble throws NumberFormatException if paramMax or
                            // paramDefault is not numeric.
                            if (dataBean.getVocationalWorkCode().equals("CUSTOM_MAIN_SENSOR_UPPER")) {
                                maxTemp = Double.parseDouble(dataBean.getParamMax());
                                defaultStartTemp = Double.parseDouble(dataBean.getParamDefault());
                                // Without useDefault, valley start takes ecoData's value or the
                                // default when null, and peak start is settled by the second
                                // if-block from ecoData's peak value or the default. Example:
                                // ecoData valley 6, peak null and default 4 give valley 6 and peak
                                // 4. With useDefault both take the default.
                                if (!hasOnTemp) {
                                    if (!useDefault) {
                                        if (ecoData.getValleyStartTemp() == null) {
                                            valleyStartTemp = defaultStartTemp;
                                            peakStartTemp = defaultStartTemp;
                                        } else {
                                            valleyStartTemp = ecoData.getValleyStartTemp();
                                            peakStartTemp = ecoData.getPeakStartTemp() == null ? defaultStartTemp : ecoData.getPeakStartTemp();
                                        }

                                        if (ecoData.getPeakStartTemp() == null) {
                                            peakStartTemp = defaultStartTemp;
                                        } else {
                                            peakStartTemp = ecoData.getPeakStartTemp();
                                        }
                                    } else {
                                        valleyStartTemp = defaultStartTemp;
                                        peakStartTemp = defaultStartTemp;
                                    }
                                }
                            }
                            // The lower sensor record mirrors the upper one for minTemp,
                            // defaultStopTemp and the two stop temperatures. Example: ecoData
                            // valley stop null, peak stop -2 and default -5 give valley -5 and
                            // peak -2.
                            if (dataBean.getVocationalWorkCode().equals("CUSTOM_MAIN_SENSOR_LOWER")) {
                                minTemp = Double.parseDouble(dataBean.getParamMin());
                                defaultStopTemp = Double.parseDouble(dataBean.getParamDefault());

                                if (!hasOnTemp) {
                                    if (!useDefault) {
                                        if (ecoData.getValleyStopTemp() == null) {
                                            valleyStopTemp = defaultStopTemp;
                                            peakStopTemp = defaultStopTemp;
                                        } else {
                                            valleyStopTemp = ecoData.getValleyStopTemp();
                                            peakStopTemp = ecoData.getPeakStopTemp() == null ? defaultStopTemp : ecoData.getPeakStopTemp();
                                        }

                                        if (ecoData.getPeakStopTemp() == null) {
                                            peakStopTemp = defaultStopTemp;
                                        } else {
                                            peakStopTemp = ecoData.getPeakStopTemp();
                                        }
                                    } else {
                                        valleyStopTemp = defaultStopTemp;
                                        peakStopTemp = defaultStopTemp;
                                    }
                                }
                            }
                        }
                    }

                    // Runs for any code-0 reply, so the boxes show either the newly chosen values
                    // or those already in the fields.
                    updateSeekRangeView();
                } else {
                    // A non-zero code shows the server message and leaves the fields and boxes as
                    // they were.
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception ex) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Only HTTP 401 leads to relogin; other error codes are just logged.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });
    }

    /**
     * Fetches the price periods for cityNo, splits them by priceType into the three adapter lists
     * and sorts the peak list. It then refreshes the adapters and hides each section whose list is
     * empty. Unlike the other requests it shows no loading indicator.
     */
    private void selectElectricityByCity() {
        paramsMap.clear();
        paramsMap.put("cityNo", cityNo);
        APIAction.selectElectricityByCity(mContext, mOkHttpHelper, paramsMap,
                new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                        AppLogger.i(TAG, "onRequestBefore called!");
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        AppLogger.i(TAG, "onFailure called!");
                    }

                    @Override
                    public void onSuccess(Response response, String resultStr) {
                        AppLogger.i(TAG, "onSuccess,result->" + resultStr);
                        BaseResponse baseResponse = JsonUtils.fromJson(resultStr, BaseResponse.class);
                        int code = baseResponse.getCode();
                        if (code == 0) {
                            //请求成功
                            TimeListResponse timeListResponse =
                                    JsonUtils.fromJson(resultStr, TimeListResponse.class);

                            // All four lists are cleared before the data is checked, so a code-0
                            // reply with no periods empties every section and hides all three
                            // containers.
                            allTimeList.clear();
                            highTimeList.clear();
                            lowTimeList.clear();
                            otherTimeList.clear();
                            List<TimeListResponse.DataBean> timeListDate =
                                    timeListResponse.getData();
                            if (timeListDate != null && timeListDate.size() > 0) {
                                allTimeList.addAll(timeListDate);
                                for (TimeListResponse.DataBean dataBeanTmp : timeListDate) {
                                    // A period with a priceType outside 1 to 3 stays in
                                    // allTimeList but is shown in no section.
                                    if (dataBeanTmp.getPriceType() == 1) {
                                        highTimeList.add(dataBeanTmp);
                                    } else if (dataBeanTmp.getPriceType() == 2) {
                                        otherTimeList.add(dataBeanTmp);
                                    } else if (dataBeanTmp.getPriceType() == 3) {
                                        lowTimeList.add(dataBeanTmp);
                                    }
                                }
                            }

                            //根据时间进行排序
                            Collections.sort(highTimeList, new Comparator<TimeListResponse.DataBean>() {
                                @Override
                                public int compare(TimeListResponse.DataBean o1,
                                                   TimeListResponse.DataBean o2) {
                                    // Start times are compared as strings, so the order is
                                    // chronological when they share a fixed-width form such as
                                    // HH:mm, where 08:00 sorts before 10:00. Only the peak list is
                                    // sorted; the other two keep the server order.
                                    return o1.getStartTime().compareTo(o2.getStartTime());
                                }
                            });

                            // Notified after the lists are refilled, since the adapters read these
                            // same list objects.
                            commonAdapterHigh.notifyDataSetChanged();
                            commonAdapterOther.notifyDataSetChanged();
                            commonAdapterLow.notifyDataSetChanged();

                            // Each section container is hidden when its list is empty and shown
                            // otherwise, so a city with no valley periods shows no valley section.
                            if (highTimeList.size() == 0) {
                                ll_peak.setVisibility(View.GONE);
                            } else {
                                ll_peak.setVisibility(View.VISIBLE);
                            }
                            if (otherTimeList.size() == 0) {
                                ll_other.setVisibility(View.GONE);
                            } else {
                                ll_other.setVisibility(View.VISIBLE);
                            }
                            if (lowTimeList.size() == 0) {
                                ll_valley.setVisibility(View.GONE);
                            } else {
                                ll_valley.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception ex) {
                        AppLogger.i(TAG, "onError called!");
                        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            relogin();
                        }
                    }
                });
    }

    /**
     * Sends the four working temperatures to the server with the device id, record id, province,
     * city and peakValleyStatus 1. paramsObjectMap holds Objects, so the numbers are put without
     * String conversion, unlike paramsMap. On code 0 the screen returns RESULT_OK and closes.
     */
    private void updateDeviceEnergy() {

        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("id", ecoData.getId());
        paramsObjectMap.put("provinceNo", provinceNo);
        paramsObjectMap.put("cityNo", cityNo);
        paramsObjectMap.put("peakValleyStatus", 1);
        paramsObjectMap.put("valleyStartTemp", valleyStartTemp);
        paramsObjectMap.put("valleyStopTemp", valleyStopTemp);
        paramsObjectMap.put("peakStartTemp", peakStartTemp);
        paramsObjectMap.put("peakStopTemp", peakStopTemp);
        APIAction.updateDeviceEnergy(mContext, mOkHttpHelper, paramsObjectMap,
                new BaseCallback<String>() {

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
                    public void onSuccess(Response response, String resultStr) {
                        AppLogger.i(TAG, "onSuccess,result->" + resultStr);
                        removeLoad();
                        BaseResponse baseResponse = JsonUtils.fromJson(resultStr, BaseResponse.class);
                        // The server message is toasted for success and failure alike; only code 0
                        // closes the screen.
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        if (baseResponse.getCode() == 0) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception ex) {
                        AppLogger.i(TAG, "onError called!");
                        removeLoad();
                        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            relogin();
                        }
                    }
                });
    }

    /**
     * Only logs the result code; no state changes here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    /**
     * 开启节能
     */
    private void enableEnergy() {
        // The working temperatures and status flags are written into ecoData itself, and then the
        // whole record is serialized with fastjson, so the request also carries every other
        // ecoData field. Because ecoData changes before the request, a failed call leaves these
        // new values in the object.
        ecoData.setPeakValleyStatus(1);
        ecoData.setValleyStartTemp(valleyStartTemp);
        ecoData.setValleyStopTemp(valleyStopTemp);
        ecoData.setPeakStartTemp(peakStartTemp);
        ecoData.setPeakStopTemp(peakStopTemp);

        ecoData.setEcoStatus(1);
        ecoData.setExpiredDate(null);
        String ecoJsonStr = JSON.toJSONString(ecoData);
        APIAction.enableEnergy(mContext, mOkHttpHelper, ecoJsonStr, new BaseCallback<String>() {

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
            public void onSuccess(Response response, String resultStr) {
                AppLogger.i(TAG, "onSuccess,result->" + resultStr);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(resultStr, BaseResponse.class);
                int code = baseResponse.getCode();
                if (code == 0) {
                    //请求成功
                    PreferenceUtils.setPrefBoolean(mContext, "ecoChange", true);
                    openEcoDialog();
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception ex) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    relogin();
                }
            }
        });
    }

    /**
     * 将节能成功弹窗提示用户
     */
    public void openEcoDialog() {
        // Inflated with a null parent, so the layout's root layout params are not applied; the
        // window size is set below instead.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_action_open_success, null);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        TextView tv_close = dialogView.findViewById(R.id.tv_close);

        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(dialogView, false)
                .show();
        // Not cancelable, so back presses and outside taps do nothing; the two close controls are
        // the only way out.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        //获取屏幕宽高
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is 80% of the display width in pixels, so a 1080-pixel display gives 864; the
        // height wraps the content.
        lp.width = (int) (display.getWidth() * 0.8);    //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        // Both close controls do the same thing: dismiss, return RESULT_OK and finish, since the
        // energy setting was already accepted.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // start_temp holds the candidate value for whichever box is stepped, start or stop. Each
        // step reads the box and falls back to the field only when the box does not parse, so
        // typed edits are kept; the fields themselves change only on save.
        double start_temp;
        switch (v.getId()) {
            case R.id.tv_peak_start_reduce:
                start_temp = readTemp(et_peak_start, peakStartTemp) - 0.5;
                // The bound is the value shown in the stop box. For example, a stop of -10.0 keeps
                // the start at -9.0 or higher.
                if (start_temp < readTemp(et_peak_stop, peakStopTemp) + 1) {
                    Toast.makeText(mContext, "开机温度必须比停机温度至少大1度！", Toast.LENGTH_SHORT).show();
                } else {
                    // String.valueOf on a double always includes a decimal point, such as 9.5 or
                    // 10.0, which passes the one-decimal watcher unchanged.
                    et_peak_start.setText(String.valueOf(start_temp));
                }
                break;
            // Steps 0.5 up to maxTemp inclusive and ignores a step past it without a message.
            // Example: maxTemp 50 with 49.5 shown gives 50.0; with 50.0 shown nothing changes.
            case R.id.tv_peak_start_add:
                start_temp = readTemp(et_peak_start, peakStartTemp) + 0.5;
                if (start_temp > maxTemp) {
                    break;
                }

                et_peak_start.setText(String.valueOf(start_temp));
                break;
            // Steps 0.5 down to minTemp inclusive and ignores a step below it without a message.
            case R.id.tv_peak_stop_reduce:
                start_temp = readTemp(et_peak_stop, peakStopTemp) - 0.5;
                if (start_temp < minTemp) {
                    break;
                }

                et_peak_stop.setText(String.valueOf(start_temp));
                break;
            case R.id.tv_peak_stop_add:
                start_temp = readTemp(et_peak_stop, peakStopTemp) + 0.5;
                // The mirror rule: stop must stay at least 1 degree below the value shown in the
                // start box.
                if (start_temp > readTemp(et_peak_start, peakStartTemp) - 1) {
                    Toast.makeText(mContext, "停机温度必须比开机温度至少小1度！", Toast.LENGTH_SHORT).show();
                } else {
                    et_peak_stop.setText(String.valueOf(start_temp));
                }
                break;
            // The valley cases apply the same four rules to the valley boxes and fields.
            case R.id.tv_valley_start_reduce:
                start_temp = readTemp(et_valley_start, valleyStartTemp) - 0.5;
                if (start_temp < readTemp(et_valley_stop, valleyStopTemp) + 1) {
                    Toast.makeText(mContext, "开机温度必须比停机温度至少大1度！", Toast.LENGTH_SHORT).show();
                } else {
                    et_valley_start.setText(String.valueOf(start_temp));
                }
                break;
            // Returning here instead of breaking has the same effect, because nothing follows the
            // switch.
            case R.id.tv_valley_start_add:
                start_temp = readTemp(et_valley_start, valleyStartTemp) + 0.5;
                if (start_temp > maxTemp) {
                    return;
                }

                et_valley_start.setText(String.valueOf(start_temp));
                break;
            case R.id.tv_valley_stop_reduce:
                start_temp = readTemp(et_valley_stop, valleyStopTemp) - 0.5;
                if (start_temp < minTemp) {
                    break;
                }

                et_valley_stop.setText(String.valueOf(start_temp));
                break;
            case R.id.tv_valley_stop_add:
                start_temp = readTemp(et_valley_stop, valleyStopTemp) + 0.5;
                if (start_temp > readTemp(et_valley_start, valleyStartTemp) - 1) {
                    Toast.makeText(mContext, "停机温度必须比开机温度至少小1度！", Toast.LENGTH_SHORT).show();

                } else {
                    et_valley_stop.setText(String.valueOf(start_temp));
                }
                break;
            // Each section icon toggles its period list and rotates its arrow: 180 degrees when
            // open, back to 0 when closed.
            case R.id.iv_peak:
                if (rv_time_high.getVisibility() == View.VISIBLE) {
                    rv_time_high.setVisibility(View.GONE);
                    iv_peak.animate().rotation(0);
                } else {
                    rv_time_high.setVisibility(View.VISIBLE);
                    iv_peak.animate().rotation(180);
                }
                break;
            case R.id.iv_other:
                if (rv_time_other.getVisibility() == View.VISIBLE) {
                    rv_time_other.setVisibility(View.GONE);
                    iv_other.animate().rotation(0);
                } else {
                    rv_time_other.setVisibility(View.VISIBLE);
                    iv_other.animate().rotation(180);
                }
                break;
            case R.id.iv_valley:
                if (rv_time_low.getVisibility() == View.VISIBLE) {
                    rv_time_low.setVisibility(View.GONE);
                    iv_valley.animate().rotation(0);
                } else {
                    rv_time_low.setVisibility(View.VISIBLE);
                    iv_valley.animate().rotation(180);
                }
                break;
            // Each box is checked by readTemp with NaN as the fallback, so an empty or unparseable
            // box stops the save with a toast; only a parseable text is then stored in the field.
            case R.id.btn_save:
                String peakStartTempStr = et_peak_start.getText().toString();
                if (Double.isNaN(readTemp(et_peak_start, Double.NaN))) {
                    Toast.makeText(mContext, "请输入峰电开机温度！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Each parsed value is stored in its field before the pair is validated. An
                    // early return leaves the earlier fields already updated.
                    peakStartTemp = Double.parseDouble(peakStartTempStr);
                }
                String peakStopTempStr = et_peak_stop.getText().toString();
                if (Double.isNaN(readTemp(et_peak_stop, Double.NaN))) {
                    Toast.makeText(mContext, "请输入峰电停机温度！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    peakStopTemp = Double.parseDouble(peakStopTempStr);
                }
                // Comparing rounded tenths keeps floating-point error out of the 1-degree rule:
                // start 5.0 and stop 4.0 give 50 - 40 = 10 and pass, while stop 4.5 gives 5 and is
                // refused.
                if (Math.round(peakStartTemp * 10) - Math.round(peakStopTemp * 10) < 10) {
                    Toast.makeText(mContext, "峰电开机温度必须比停机温度至少大1度！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String valleyStartTempStr = et_valley_start.getText().toString();
                if (Double.isNaN(readTemp(et_valley_start, Double.NaN))) {
                    Toast.makeText(mContext, "请输入谷电开机温度！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    valleyStartTemp = Double.parseDouble(valleyStartTempStr);
                }
                String valleyStopTempStr = et_valley_stop.getText().toString();
                if (Double.isNaN(readTemp(et_valley_stop, Double.NaN))) {
                    Toast.makeText(mContext, "请输入谷电停机温度！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    valleyStopTemp = Double.parseDouble(valleyStopTempStr);
                }
                // The same tenths check for the valley pair: 3.0 and 2.5 give 30 - 25 = 5 and are
                // refused.
                if (Math.round(valleyStartTemp * 10) - Math.round(valleyStopTemp * 10) < 10) {
                    Toast.makeText(mContext, "谷电开机温度必须比停机温度至少大1度！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The dialog sends nothing itself; its OK button chooses which request runs.
                showCurrentSettingDialog();
                break;
            case R.id.iv_tip:
                // A new popup is built on every tap, holding a padded TextView with a fixed price
                // note and anchored to the tip icon.
                QMUIPopup powMenu = new QMUIPopup(mContext,
                        DensityUtil.dp2px(mContext, 240), WindowManager.LayoutParams.WRAP_CONTENT);
                TextView view = new TextView(mContext);
                view.setPadding(DensityUtil.dp2px(mContext, 20), DensityUtil.dp2px(mContext, 10),
                        DensityUtil.dp2px(mContext, 20), DensityUtil.dp2px(mContext, 10));
                view.setText("电价是单一制、工商业用电、电压等级小于 1 千伏的代理购电价" +
                        "计算，仅供参考，请以实际电费为主。");
                view.setTextColor(getResources().getColor(R.color.colorPrimary));
                powMenu.view(view);
                powMenu.animStyle(1);
                powMenu.show(iv_tip);
                break;
        }
    }

    /**
     * Parses a box as a double and returns fallback when the text is not a number, such as empty
     * text or a lone minus sign. Step buttons pass the field as fallback, while save passes NaN so
     * a bad box shows up through Double.isNaN.
     */
    private double readTemp(EditText editText, double fallback) {
        try {
            return Double.parseDouble(editText.getText().toString());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * 设置EditText小数点位数
     *
     * @param editText editText
     * @param accuracy 精度
     */
    public static void setEditTextAccuracy(EditText editText, int accuracy) {
        // Trims input as it is typed: digits beyond accuracy after the point are cut, a lone
        // leading point gets a 0 in front, and a leading 0 must be followed by a point. Example
        // with accuracy 1: 12.34 becomes 12.3, . becomes 0. and 05 becomes 0.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Digits after the point are length - 1 - index of the point; for 12.34 that
                    // is 5 - 1 - 2 = 2, which is over 1, so the text is cut to index + accuracy +
                    // 1 = 4 characters, giving 12.3.
                    if (s.length() - 1 - s.toString().indexOf(".") > accuracy) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + accuracy + 1);
                        // setText re-enters this watcher with the shorter text, which then passes;
                        // the cursor is moved to the end.
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }

                //第一个字符输入是小数点的时候,自动补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                //第一个字符是0的时候,必须弹出来一个小数点
                if (s.toString().startsWith("0") &&
                        s.toString().trim().length() > 1) {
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
     * Shows each chosen range as stop~start and asks for confirmation; the OK label and action
     * depend on goStart. A warning line appears when any working temperature differs from its
     * device default by more than 3 degrees. Example: defaultStartTemp 5 and peakStartTemp 9
     * differ by 4, so the warning is shown.
     */
    public void showCurrentSettingDialog() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_eco_setting_confirm, null);
        ImageView iv_close = dialogView.findViewById(R.id.iv_close);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        if (goStart) {
            tv_ok.setText("开启");
        } else {
            tv_ok.setText("确定");
        }
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        // These locals hide the activity's tv_valley and tv_peak fields and refer to views inside
        // the dialog layout.
        TextView tv_valley = dialogView.findViewById(R.id.tv_valley);
        TextView tv_peak = dialogView.findViewById(R.id.tv_peak);
        TextView tv_temp_tip = dialogView.findViewById(R.id.tv_temp_tip);

        // Doubles are concatenated in Java's default form, so a range reads like -5.0~5.0.
        tv_valley.setText("谷段：" + valleyStopTemp + "~" + valleyStartTemp + "℃");
        tv_peak.setText("峰平段：" + peakStopTemp + "~" + peakStartTemp + "℃");
        if (Math.abs(valleyStartTemp - defaultStartTemp) > 3
                || Math.abs(peakStartTemp - defaultStartTemp) > 3
                || Math.abs(valleyStopTemp - defaultStopTemp) > 3
                || Math.abs(peakStopTemp - defaultStopTemp) > 3) {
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

        // Passing true to customView wraps the dialog content in a scroll view.
        currentSettingDialog = new MaterialDialog.Builder(mContext)
                .customView(dialogView, true)
                .show();
        // Not cancelable, so it closes only through its controls; close and cancel just dismiss it
        // and keep the screen open for further edits.
        currentSettingDialog.setCancelable(false);
        currentSettingDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        //获取屏幕宽高
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = currentSettingDialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);    //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        currentSettingDialog.getWindow().setAttributes(lp);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSettingDialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the request starts; if the request fails, save can be pressed
                // again, which builds a fresh dialog.
                currentSettingDialog.dismiss();
                if (goStart) {
                    enableEnergy();
                } else {
                    updateDeviceEnergy();
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentSettingDialog.dismiss();
            }
        });
    }

    /**
     * Copies the four working temperatures into their boxes. Each setText passes through the
     * one-decimal watcher, so 5.25 shows as 5.2 while the field keeps 5.25 until save reads the
     * box again. Negative values such as -10.0 pass unchanged.
     */
    private void updateSeekRangeView() {
        et_peak_start.setText(String.valueOf(peakStartTemp));
        et_peak_stop.setText(String.valueOf(peakStopTemp));
        et_valley_start.setText(String.valueOf(valleyStartTemp));
        et_valley_stop.setText(String.valueOf(valleyStopTemp));
    }
}
