/*
 * Runs the first step of an energy-saving setup. It reads an eco configuration and optional
 * temperature values from the launching intent, lets the user pick a province, a city and a time
 * mode, and hands everything on to one of two second-step screens. On create it loads the province
 * list, then the city list of the chosen province, and picking another province reloads the
 * cities. Saving writes the chosen area into the eco data and starts the peak-valley step for mode
 * 0 or the customize step otherwise. When that step returns RESULT_OK, this screen also returns
 * RESULT_OK and finishes. updateDeviceEnergy does the same hand-off, but only after the server
 * accepts the area.
 */
package com.torritro.f.ch.coldStorage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.ActivitySetEcoAdvanceStep1Binding;
import com.torritro.f.ch.network.newModel.AreaListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import androidx.databinding.DataBindingUtil;

public class EcoAdvanceSetStep1Activity extends BaseActivity implements View.OnClickListener {
    /**
     * onActivityResult matches this request code to close this screen in a chain once the second
     * step reports success.
     */
    public static final int REQUEST_CODE_NEXT = 100;
    private long deviceId;
    private String provinceNo;
    private String cityNo;
    private EcoInfoResponse.DataBean ecoData;

    /**
     * The six temperature fields are filled from the intent only when it carries "maxTemp". The
     * -50 and 50 defaults of minTemp and maxTemp are then replaced by the extras, which fall back
     * to 0.
     */
    private double onTemp;
    private double offTemp;
    private double minTemp = -50;
    private double maxTemp = 50;
    private double defaultStartTemp;
    private double defaultStopTemp;

    /**
     * useDefault and goStart are read from the intent and passed on unchanged to the next step.
     */
    private boolean useDefault = false;
    private boolean hasOnTemp = false;
    private boolean goStart = false;

    /**
     * Each name list is kept parallel to its data list: index i of provinceStringList is the name
     * of provinceList entry i. This lets a picker position map back to a province or city number.
     */
    private List<AreaListResponse.DataBean> provinceList = new ArrayList<>();
    private List<String> provinceStringList = new ArrayList<>();
    private List<AreaListResponse.DataBean> cityList = new ArrayList<>();
    private List<String> cityStringList = new ArrayList<>();
    private List<String> timeModeList = new ArrayList<>();
    /**
     * 0 means peak-valley and 1 means customize, matching the entry order in timeModeList.
     */
    private int timeMode;

    NavigationBar nav_bar;
    TextView tv_province;
    TextView tv_city;
    TextView tv_time_mode;
    TextView tv_peak_valley_tip;
    Button btn_save;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetEcoAdvanceStep1Binding binding = DataBindingUtil.setContentView(EcoAdvanceSetStep1Activity.this, R.layout.activity_set_eco_advance_step_1);

        nav_bar = binding.navBar;
        tv_province = binding.tvProvince;
        tv_city = binding.tvCity;
        tv_time_mode = binding.tvTimeMode;
        tv_peak_valley_tip = binding.tvPeakValleyTip;
        btn_save = binding.btnSave;

        Intent intent = getIntent();
        // The intent must carry ecoData, since its device id and area numbers are read right
        // below.
        ecoData = (EcoInfoResponse.DataBean) intent.getSerializableExtra("ecoData");

        if (intent.hasExtra("useDefault")) {
            useDefault = intent.getBooleanExtra("useDefault", false);
        }

        // goStart stays false unless the key is present.
        if (intent.getExtras().containsKey("goStart")) {
            goStart = intent.getBooleanExtra("goStart", false);
        }

        // The presence of "maxTemp" alone decides whether all six values are read and whether
        // hasOnTemp is set. Any of the other five that is missing becomes 0, so an intent with
        // maxTemp but no onTemp yields onTemp 0.
        if (intent.hasExtra("maxTemp")) {
            hasOnTemp = true;
            onTemp = intent.getDoubleExtra("onTemp", 0);
            offTemp = intent.getDoubleExtra("offTemp", 0);
            minTemp = intent.getDoubleExtra("minTemp", 0);
            maxTemp = intent.getDoubleExtra("maxTemp", 0);
            defaultStartTemp = intent.getDoubleExtra("defaultStartTemp", 0);
            defaultStopTemp = intent.getDoubleExtra("defaultStopTemp", 0);
        }

        // The stored area seeds the selection. If provinceNo or cityNo is empty, the list loaders
        // fall back to the first entry of their list.
        deviceId = ecoData.getDeviceId();
        provinceNo = ecoData.getProvinceNo();
        cityNo = ecoData.getCityNo();

        // initView runs before the network call, so the text views have listeners and the time
        // mode is set before any callback writes labels.
        initView();
        getAllProvinceList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // Only RESULT_OK for REQUEST_CODE_NEXT closes this screen. A cancelled second step is just
        // logged, and the user stays here to change the choice.
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode) {
                case REQUEST_CODE_NEXT:
                    setResult(RESULT_OK);
                    finish();

                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    private void getAllProvinceList() {
        // The same area endpoint serves both lists. With no parameters the result is read as
        // provinces, while getAreaList adds provinceNo and reads city names. Clearing the shared
        // map keeps an earlier provinceNo from narrowing this request.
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
                // Code 0 is success. Any other code shows the server message and leaves the lists
                // as they were.
                if (baseResponse.getCode() == 0) {
                    AreaListResponse areaListResponse = JsonUtils.fromJson(result, AreaListResponse.class);

                    provinceList.clear();
                    provinceStringList.clear();
                    provinceList.addAll(areaListResponse.getData());

                    // With a stored province number, every name is collected and the label is set
                    // to the matching entry. If nothing matches, the label and provinceNo keep
                    // their earlier values.
                    if (!TextUtils.isEmpty(provinceNo)) {
                        for (AreaListResponse.DataBean d : provinceList) {
                            provinceStringList.add(d.getProvinceName());
                            if (d.getProvinceNo().equals(provinceNo)) {
                                tv_province.setText(d.getProvinceName());
                            }
                        }
                    } else {
                        for (AreaListResponse.DataBean d : provinceList) {
                            provinceStringList.add(d.getProvinceName());
                        }
                        // This branch reads index 0, so it expects the server to return at least
                        // one province.
                        tv_province.setText(provinceStringList.get(0));
                        provinceNo = provinceList.get(0).getProvinceNo();
                    }

                    // Cities are requested only inside this success path, after provinceNo is
                    // settled, because getAreaList sends provinceNo. The cityNo from the eco data
                    // is passed so the stored city can be selected again.
                    getAreaList(cityNo);
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");

                // A 401 response sends the user to log in again. Other errors are only logged.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * A non-empty selectedCityNo keeps that city if it is in the new list. Null or empty selects
     * the first city.
     */
    private void getAreaList(String selectedCityNo) {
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
                if (baseResponse.getCode() == 0) {
                    AreaListResponse areaListResponse = JsonUtils.fromJson(result, AreaListResponse.class);
                    cityList.clear();
                    cityStringList.clear();
                    cityList.addAll(areaListResponse.getData());

                    if (!TextUtils.isEmpty(selectedCityNo)) {
                        for (AreaListResponse.DataBean d : cityList) {
                            cityStringList.add(d.getCityName());
                            // When no entry matches selectedCityNo, cityNo and the city label keep
                            // their previous values.
                            if (d.getCityNo().equals(selectedCityNo)) {

                                cityNo = d.getCityNo();
                                tv_city.setText(d.getCityName());
                            }
                        }
                    } else {
                        for (AreaListResponse.DataBean d : cityList) {
                            cityStringList.add(d.getCityName());
                        }

                        // The first city becomes the selection, which needs a non-empty list. For
                        // example, after a province change, cityNo becomes
                        // cityList.get(0).getCityNo().
                        cityNo = cityList.get(0).getCityNo();
                        tv_city.setText(cityStringList.get(0));
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");

                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    private void initView() {
        nav_bar.setTitleString("节能设置");

        tv_province.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        tv_time_mode.setOnClickListener(this);
        btn_save.setOnClickListener(this);

        // The entries are added in this order so a picker position equals timeMode.
        timeModeList.add("峰谷时段");
        timeModeList.add("自定义营业");

        // A null or 1 peak-valley status selects mode 0 and shows the tip. Any other value, such
        // as 2, selects mode 1 and hides it.
        if (ecoData.getPeakValleyStatus() == null || ecoData.getPeakValleyStatus() == 1) {
            timeMode = 0;
            tv_time_mode.setText("峰谷时段");
            tv_peak_valley_tip.setVisibility(View.VISIBLE);
        } else {
            timeMode = 1;
            tv_time_mode.setText("自定义营业");
            tv_peak_valley_tip.setVisibility(View.GONE);
        }
    }

    private void updateDeviceEnergy() {

        // The request carries the current province and city numbers, the device id and the id of
        // the eco record.
        paramsObjectMap.put("provinceNo", provinceNo);

        paramsObjectMap.put("cityNo", cityNo);

        paramsObjectMap.put("deviceId", deviceId);

        paramsObjectMap.put("id", ecoData.getId());

        APIAction.updateDeviceEnergy(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator shown here is removed in each of onFailure, onSuccess and
                // onError, so it is dismissed whatever the outcome.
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
                if (baseResponse.getCode() == 0) {
                    // ecoData takes the new area only after the server returns code 0, so a
                    // rejected update leaves the eco data untouched.
                    ecoData.setProvinceNo(provinceNo);
                    ecoData.setCityNo(cityNo);

                    setResult(RESULT_OK);

                    Map<String, Object> extras = new HashMap<>();
                    extras.put("ecoData", ecoData);
                    extras.put("useDefault", useDefault);
                    extras.put("hasOnTemp", hasOnTemp);
                    extras.put("goStart", goStart);

                    // Temperatures are forwarded only when they arrived in the intent. The next
                    // step can tell by the hasOnTemp flag.
                    if (hasOnTemp) {
                        extras.put("onTemp", onTemp);
                        extras.put("offTemp", offTemp);
                        extras.put("maxTemp", maxTemp);
                        extras.put("minTemp", minTemp);
                        extras.put("defaultStartTemp", defaultStartTemp);
                        extras.put("defaultStopTemp", defaultStopTemp);
                    }

                    if (timeMode == 0) {
                        // Only the peak-valley step receives the province name, taken from the
                        // label text rather than from the list.
                        extras.put("provinceName", tv_province.getText().toString());
                        IntentUtil.startActivity(mContext, EcoAdvanceSetStep2PeakValleyActivity.class, extras, true, REQUEST_CODE_NEXT);
                    } else {
                        IntentUtil.startActivity(mContext, EcoAdvanceSetStep2CustomizeActivityNew.class, extras, true, REQUEST_CODE_NEXT);
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();

                if (response.code() == 401) {
                    relogin();
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_province:
                PickerUtils.onSinglePicker(mActivity, tv_province, provinceStringList, new PickerUtils.MyPickClickListener2() {
                    @Override
                    public void onPickClick(int position, String value) {
                        // Picking the province already shown returns early, so no city reload
                        // happens and the current city is kept.
                        if (value.equals(tv_province.getText().toString())) {
                            return;
                        }

                        tv_province.setText(value);

                        // The position indexes provinceList because it is parallel to
                        // provinceStringList.
                        provinceNo = provinceList.get(position).getProvinceNo();

                        // a new province resets the city to the first one of its list
                        getAreaList(null);
                    }
                });
                break;
            case R.id.tv_city:
                PickerUtils.onSinglePicker(mActivity, tv_city, cityStringList, new PickerUtils.MyPickClickListener2() {
                    @Override
                    public void onPickClick(int position, String value) {
                        if (value.equals(tv_city.getText().toString())) {
                            return;
                        }

                        // A city change only updates cityNo and the label; no request is sent.
                        cityNo = cityList.get(position).getCityNo();
                        tv_city.setText(value);
                    }
                });
                break;
            case R.id.tv_time_mode:
                PickerUtils.onSinglePicker(mActivity, tv_time_mode, timeModeList, new PickerUtils.MyPickClickListener2() {
                    @Override
                    public void onPickClick(int position, String value) {
                        // There is no same-value check here. Picking the current mode again just
                        // sets the same text, mode and tip visibility.
                        tv_time_mode.setText(value);

                        timeMode = position;

                        // The peak-valley tip is shown only while mode 0 is selected, as in
                        // initView.
                        if (timeMode == 0) {
                            tv_peak_valley_tip.setVisibility(View.VISIBLE);
                        } else {
                            tv_peak_valley_tip.setVisibility(View.GONE);
                        }

                    }
                });
                break;
            case R.id.btn_save:

                // Saving sends no request. The selection is written into ecoData locally, and the
                // hand-off then follows the same steps as the success path of updateDeviceEnergy.
                ecoData.setProvinceNo(provinceNo);
                ecoData.setCityNo(cityNo);

                // RESULT_OK is set before the next step starts. The caller receives it when this
                // screen later finishes, unless another setResult replaces it.
                setResult(RESULT_OK);

                Map<String, Object> extras = new HashMap<>();
                extras.put("ecoData", ecoData);
                extras.put("useDefault", useDefault);
                extras.put("hasOnTemp", hasOnTemp);
                extras.put("goStart", goStart);

                if (hasOnTemp) {
                    extras.put("onTemp", onTemp);
                    extras.put("offTemp", offTemp);
                    extras.put("maxTemp", maxTemp);
                    extras.put("minTemp", minTemp);
                    extras.put("defaultStartTemp", defaultStartTemp);
                    extras.put("defaultStopTemp", defaultStopTemp);
                }

                // Mode 0 opens the peak-valley step with the province name added. Mode 1 opens the
                // customize step. Both are launched with REQUEST_CODE_NEXT so onActivityResult can
                // react to their outcome.
                if (timeMode == 0) {
                    extras.put("provinceName", tv_province.getText().toString());
                    IntentUtil.startActivity(mContext, EcoAdvanceSetStep2PeakValleyActivity.class, extras, true, REQUEST_CODE_NEXT);
                } else {
                    IntentUtil.startActivity(mContext, EcoAdvanceSetStep2CustomizeActivityNew.class, extras, true, REQUEST_CODE_NEXT);
                }

                break;
        }
    }
}
