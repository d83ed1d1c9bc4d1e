/*
 * Shows the AI diagnosis screen for one cold storage device. It reads the cold storage id, the
 * device id and a service-expired flag from the launching intent. It then fills three diagnosis
 * rows from a fault-prediction request and up to three sensor readings from an overview request.
 * When the service has expired, the prediction request is skipped and the rows show a gray
 * not-diagnosed state; the overview is requested either way. Both requests refill the inherited
 * paramsMap and report through BaseCallback: a code of 0 in the body means success, any other code
 * shows the server message as a toast, and an HTTP 401 error calls relogin. initView wires the
 * title-bar tip dialog, navigation to the install-method and history screens, and the
 * expand/collapse toggle.
 */
package com.torritro.f.ch.coldStorage.ai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.databinding.ActivityColdStorageAiTroubleShootingBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageOverViewResponse;
import com.torritro.f.ch.network.newModel.CurrentFaultPredictionResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.databinding.DataBindingUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class ColdStorageAITroubleShootingActivity extends BaseActivity {

    /**
     * Copied from the data binding in onCreate so that initView and the request callbacks can use
     * them as plain fields; they are null until then.
     */
    NavigationBar nav_bar;
    TextView tv_shuangdu_status;
    TextView tv_fengji_status;
    TextView tv_jiaresi_status;
    TextView tv_shuangdu_start_time;
    TextView tv_fengji_start_time;
    TextView tv_jiaresi_start_time;
    TextView tv_install_method, tv_history;

    LinearLayout ll_tip;
    LinearLayout ll_list;
    LinearLayout ll_img;
    ImageView iv_more;
    TextView tv_cold_storage_temp;
    TextView tv_defrost;
    TextView tv_electricity;
    TextView tv_status_fault;
    TextView tv_status_ok;
    TextView tv_status_1;

    /**
     * Both ids come from intent extras and default to 0 when the caller omits them; they are sent
     * as decimal strings, e.g. 42 becomes "42".
     */
    private long coldStorageId;
    private long deviceId;
    /**
     * When true, no prediction request is made, and both tv_status_1 and the title-bar dialog show
     * the expired label in red instead of the green in-progress one.
     */
    private boolean serviceExpired = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityColdStorageAiTroubleShootingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_cold_storage_ai_trouble_shooting);
        nav_bar = binding.navBar;
        tv_shuangdu_status = binding.tvShuangduStatus;
        tv_fengji_status = binding.tvFengjiStatus;
        tv_jiaresi_status = binding.tvJiaresiStatus;
        tv_shuangdu_start_time = binding.tvShuangduStartTime;
        tv_fengji_start_time = binding.tvFengjiStartTime;
        tv_jiaresi_start_time = binding.tvJiaresiStartTime;
        tv_install_method = binding.tvInstallMethod;
        tv_history = binding.tvHistory;

        ll_tip = binding.llTip;
        ll_list = binding.llList;
        ll_img = binding.llImg;
        iv_more = binding.ivMore;
        tv_cold_storage_temp = binding.tvColdStorageTemp;
        tv_defrost = binding.tvDefrost;
        tv_electricity = binding.tvElectricity;

        tv_status_fault = binding.tvStatusFault;
        tv_status_ok = binding.tvStatusOk;
        tv_status_1 = binding.tvStatus1;

        Intent intent = getIntent();
        // Missing extras fall back to 0 ids and a not-expired service, so an intent without extras
        // still requests both endpoints with id "0".
        coldStorageId = intent.getLongExtra("coldStorageId", 0);
        deviceId = intent.getLongExtra("deviceId", 0);
        serviceExpired = intent.getBooleanExtra("serviceExpired", false);

        // Must follow the binding assignments above, because initView dereferences nav_bar,
        // tv_install_method, tv_history and iv_more.
        initView();
        // In the expired case, getCurrentFaultPredictionResult is never called, so tv_status_fault
        // and tv_status_ok keep whatever visibility the layout gives them.
        if (serviceExpired) {
            tv_status_1.setText("服务到期");
            tv_status_1.setTextColor(getResources().getColor(R.color.red));

            tv_shuangdu_status.setText("未诊断");
            tv_shuangdu_status.setTextColor(getResources().getColor(R.color.darkgray));
            tv_shuangdu_status.setBackground(getResources().getDrawable(R.drawable.shape_gray_little));
            tv_fengji_status.setText("未诊断");
            tv_fengji_status.setTextColor(getResources().getColor(R.color.darkgray));
            tv_fengji_status.setBackground(getResources().getDrawable(R.drawable.shape_gray_little));
            tv_jiaresi_status.setText("未诊断");
            tv_jiaresi_status.setTextColor(getResources().getColor(R.color.darkgray));
            tv_jiaresi_status.setBackground(getResources().getDrawable(R.drawable.shape_gray_little));

        } else {
            tv_status_1.setText("进行中");
            tv_status_1.setTextColor(getResources().getColor(R.color.green));

            // Started before the overview request; both are asynchronous, so their callbacks may
            // finish in either order, but they update different views.
            getCurrentFaultPredictionResult();
        }
        // Requested regardless of expiry, so sensor readings still appear when diagnosis is
        // unavailable.
        getColdStorageOverview();
    }

    /**
     * Requests the overview for this cold storage and device and passes the parsed data to
     * updateProbeView; unlike the prediction request, it adds no loading indicator.
     */
    private void getColdStorageOverview() {
        // paramsMap is shared with getCurrentFaultPredictionResult, so it is cleared first to drop
        // keys left by the other request before these two are put.
        paramsMap.clear();
        paramsMap.put("coldStorageId", String.valueOf(coldStorageId));
        paramsMap.put("deviceId", String.valueOf(deviceId));

        APIAction.coldStorageOverview(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Transport failures are only logged; the sensor lines keep their current state.
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response httpResponse, String response) {

                AppLogger.i(TAG, "onSuccess,result->" + response);

                // The body is parsed twice: first as BaseResponse to read the code and message,
                // and only when the code is 0 as the full typed overview.
                BaseResponse baseResponse = JsonUtils.fromJson(response, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    ColdStorageOverViewResponse coldStorageOverViewResponse = JsonUtils.fromJson(response, ColdStorageOverViewResponse.class);
                    ColdStorageOverViewResponse.DataBean data = coldStorageOverViewResponse.getData();
                    updateProbeView(data);
                }
            }

            @Override
            public void onError(Response httpResponse, int responseCode, Exception ex) {
                AppLogger.i(TAG, "onError called!");

                // Only an HTTP 401 leads to relogin; any other error status is just logged.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Sets the title and click handlers only; it reads serviceExpired and deviceId when clicked,
     * so the values from onCreate are used.
     */
    private void initView() {
        nav_bar.setTitleString("AI 故障诊断");

        nav_bar.setBtnRight(R.mipmap.ic_tip);
        // Each tap inflates a fresh popup and colors its status line from serviceExpired, matching
        // tv_status_1 on the screen.
        nav_bar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                View popView = View.inflate(mContext, R.layout.layout_custom_popup_ai_prediction, null);
                TextView tv_status = popView.findViewById(R.id.tv_status);
                if (serviceExpired) {
                    tv_status.setText("服务到期");
                    tv_status.setTextColor(getResources().getColor(R.color.red));
                } else {
                    tv_status.setText("进行中");
                    tv_status.setTextColor(getResources().getColor(R.color.green));
                }

                new MaterialDialog.Builder(mContext)
                        .customView(popView, false)
                        .show();
            }
        });
        tv_install_method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startActivity(mContext, ColdStorageProbeInstallMethodActivity.class);
            }
        });
        tv_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                // Only the device id is forwarded to the history screen, under the key deviceId;
                // the cold storage id is not passed.
                map.put("deviceId", deviceId);
                IntentUtil.startActivity(mContext, ColdStorageAITroubleListActivity.class, map);
            }
        });

        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current visibility of ll_list decides the direction. Collapsing hides the
                // list and tip, shows ll_img and rotates the arrow back to 0 degrees. Expanding
                // does the reverse and turns the arrow to 180 degrees.
                if (ll_list.getVisibility() == View.VISIBLE) {
                    ll_list.setVisibility(View.GONE);
                    ll_tip.setVisibility(View.GONE);
                    ll_img.setVisibility(View.VISIBLE);
                    iv_more.animate().rotation(0);
                } else {
                    ll_list.setVisibility(View.VISIBLE);
                    ll_tip.setVisibility(View.VISIBLE);
                    ll_img.setVisibility(View.GONE);
                    iv_more.animate().rotation(180);
                }
            }
        });
    }

    /**
     * Picks the main, defrost and electric sensors out of the custom sensor list by their
     * vocational detail code. Each is rendered into its own TextView with a label, value, unit and
     * a color chosen from its state. A null or empty list returns without touching any view.
     */
    private void updateProbeView(ColdStorageOverViewResponse.DataBean data) {
        List<ColdStorageOverViewResponse.DataBean.CustomSensorListBean> customSensorList = data.getCustomSensorList();
        if (customSensorList != null && customSensorList.size() > 0) {
            ColdStorageOverViewResponse.DataBean.CustomSensorListBean mainSensorListBean = null;
            ColdStorageOverViewResponse.DataBean.CustomSensorListBean defrostSensorListBean = null;
            ColdStorageOverViewResponse.DataBean.CustomSensorListBean electricSensorListBean = null;
            // Items with an empty code are skipped and unrecognised codes are ignored; if two
            // items share a code, the later one in the list wins.
            for (ColdStorageOverViewResponse.DataBean.CustomSensorListBean item : customSensorList) {
                String vocationalDetailCode = item.getVocationalDetailCode();
                if (TextUtils.isEmpty(vocationalDetailCode)){
                    continue;
                }
                if (vocationalDetailCode.equals("CUSTOM_MAIN_SENSOR")) {
                    mainSensorListBean = item;
                } else if (vocationalDetailCode.equals("CUSTOM_DEFROST_SENSOR")) {
                    defrostSensorListBean = item;
                } else if (vocationalDetailCode.equals("CUSTOM_ELECTRIC_SENSOR")) {
                    electricSensorListBean = item;
                }
            }

            // Hidden first, so a sensor absent from this response leaves its line hidden; it
            // becomes visible again only when a matching item was found.
            tv_cold_storage_temp.setVisibility(View.GONE);
            if (mainSensorListBean != null) {
                tv_cold_storage_temp.setVisibility(View.VISIBLE);

                String value = mainSensorListBean.getValue();
                if (!TextUtils.isEmpty(value)) {
                    // The value and unit code are joined directly, e.g. value "-18" with unit code
                    // "℃" gives "库温：-18℃"; an empty or null value shows "--" instead.
                    tv_cold_storage_temp.setText("库温：" + value + mainSensorListBean.getUnitCode());
                } else {
                    tv_cold_storage_temp.setText("库温：--");
                }
                // State 1 is red. State 2 is red and rewrites the text without the unit, so the
                // example above becomes "库温：-18". State 3 is orange. Any other state uses white in
                // dark mode or black otherwise.
                if (mainSensorListBean.getState() == 1) {
                    tv_cold_storage_temp.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (mainSensorListBean.getState() == 2) {
                    tv_cold_storage_temp.setTextColor(mContext.getResources().getColor(R.color.red));
                    tv_cold_storage_temp.setText("库温：" + value);
                } else if (mainSensorListBean.getState() == 3) {
                    tv_cold_storage_temp.setTextColor(mContext.getResources().getColor(R.color.orange));
                } else {
                    // The dark-mode check is made on the application instance, not on this
                    // activity.
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        tv_cold_storage_temp.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        tv_cold_storage_temp.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                }
            }

            // Same hide-then-show rule as the storage temperature line.
            tv_defrost.setVisibility(View.GONE);
            if (defrostSensorListBean != null) {
                tv_defrost.setVisibility(View.VISIBLE);

                String value = defrostSensorListBean.getValue();
                if (!TextUtils.isEmpty(value)) {
                    tv_defrost.setText("化霜温度：" + value + defrostSensorListBean.getUnitCode());
                } else {
                    tv_defrost.setText("化霜温度：--");
                }
                // Same state-to-color mapping as the storage temperature, including dropping the
                // unit for state 2.
                if (defrostSensorListBean.getState() == 1) {
                    tv_defrost.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (defrostSensorListBean.getState() == 2) {
                    tv_defrost.setTextColor(mContext.getResources().getColor(R.color.red));
                    tv_defrost.setText("化霜温度：" + value);
                } else if (defrostSensorListBean.getState() == 3) {
                    tv_defrost.setTextColor(mContext.getResources().getColor(R.color.orange));
                } else {
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        tv_defrost.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        tv_defrost.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                }
            }

            // Same hide-then-show rule for the current reading.
            tv_electricity.setVisibility(View.GONE);
            if (electricSensorListBean != null) {
                tv_electricity.setVisibility(View.VISIBLE);

                String value = electricSensorListBean.getValue();
                if (!TextUtils.isEmpty(value)) {
                    tv_electricity.setText("电流：" + value + electricSensorListBean.getUnitCode());
                } else {
                    tv_electricity.setText("电流：--");
                }
                // Same mapping again; state 2 shows the bare value without its unit code.
                if (electricSensorListBean.getState() == 1) {
                    tv_electricity.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (electricSensorListBean.getState() == 2) {
                    tv_electricity.setTextColor(mContext.getResources().getColor(R.color.red));
                    tv_electricity.setText("电流：" + value);
                } else if (electricSensorListBean.getState() == 3) {
                    tv_electricity.setTextColor(mContext.getResources().getColor(R.color.orange));
                }else {
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        tv_electricity.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        tv_electricity.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                }
            }
        }
    }

    /**
     * 获取当前故障预测结果
     */
    public void getCurrentFaultPredictionResult() {
        // Only deviceId is sent; clearing removes the coldStorageId key an overview call may have
        // left in the shared map.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));

        APIAction.getCurrentFaultPredictionResult(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading indicator is removed again in onFailure, onSuccess and onError.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String response) {

                AppLogger.i(TAG, "onSuccess,result->" + response);

                removeLoad();

                BaseResponse baseResponse = JsonUtils.fromJson(response, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    CurrentFaultPredictionResponse currentFaultPredictionResponse =
                            JsonUtils.fromJson(response, CurrentFaultPredictionResponse.class);
                    List<CurrentFaultPredictionResponse.DataDTO> data = currentFaultPredictionResponse.getData();
                    // With non-empty data, every row of a listed type is updated, and a text
                    // summary of the abnormal ones is built.
                    if (data != null && data.size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        // Each item updates the row for its diagnostic type: 1, 2 and 3 map to the
                        // shuangdu, fengji and jiaresi rows, and other types are skipped. A row
                        // whose type is absent from data keeps its earlier state. If a type
                        // repeats, the last item decides the row, while every abnormal item adds
                        // its label.
                        for (CurrentFaultPredictionResponse.DataDTO item : data) {
                            boolean happened = item.getHappened();
                            String diagnosticTime = item.getDiagnosticTime();
                            if (TextUtils.isEmpty(diagnosticTime)) {
                                // An empty diagnostic time becomes "--", so an abnormal row then
                                // reads "开始时间：--".
                                diagnosticTime = "--";
                            }
                            String startTime = "开始时间：" + diagnosticTime;

                            int type = item.getDiagnosticType();
                            if (type == 1) {
                                //双度故障
                                if (!happened) {
                                    tv_shuangdu_status.setText("正常");
                                    tv_shuangdu_status.setTextColor(getResources().getColor(R.color.green));
                                    tv_shuangdu_status.setBackground(getResources().getDrawable(R.drawable.shape_green_light));
                                    tv_shuangdu_start_time.setText("");
                                } else {
                                    tv_shuangdu_status.setText("异常");
                                    tv_shuangdu_status.setTextColor(getResources().getColor(R.color.red));
                                    tv_shuangdu_status.setBackground(getResources().getDrawable(R.drawable.shape_red_light_radius_little));
                                    tv_shuangdu_start_time.setText(startTime);
                                    stringBuilder.append("结霜预警\n");
                                }
                            } else if (type == 2) {
                                //风机故障
                                if (!happened) {
                                    tv_fengji_status.setText("正常");
                                    tv_fengji_status.setTextColor(getResources().getColor(R.color.green));
                                    tv_fengji_status.setBackground(getResources().getDrawable(R.drawable.shape_green_light));
                                    tv_fengji_start_time.setText("");
                                } else {
                                    tv_fengji_status.setText("异常");
                                    tv_fengji_status.setTextColor(getResources().getColor(R.color.red));
                                    tv_fengji_status.setBackground(getResources().getDrawable(R.drawable.shape_red_light_radius_little));
                                    tv_fengji_start_time.setText(startTime);
                                    stringBuilder.append("风机故障\n");
                                }
                            } else if (type == 3) {
                                //加热丝故障
                                if (!happened) {
                                    tv_jiaresi_status.setText("正常");
                                    tv_jiaresi_status.setTextColor(getResources().getColor(R.color.green));
                                    tv_jiaresi_status.setBackground(getResources().getDrawable(R.drawable.shape_green_light));
                                    tv_jiaresi_start_time.setText("");
                                } else {
                                    tv_jiaresi_status.setText("异常");
                                    tv_jiaresi_status.setTextColor(getResources().getColor(R.color.red));
                                    tv_jiaresi_status.setBackground(getResources().getDrawable(R.drawable.shape_red_light_radius_little));
                                    tv_jiaresi_start_time.setText(startTime);
                                    stringBuilder.append("加热丝异常\n");
                                }
                            }
                        }

                        // The builder stays empty only when no item of types 1 to 3 has happened
                        // set; in that case the all-clear label is shown.
                        if (TextUtils.isEmpty(stringBuilder.toString())) {
                            tv_status_fault.setVisibility(View.GONE);
                            tv_status_ok.setVisibility(View.VISIBLE);
                        } else {
                            // Every appended label ends in a newline, so removing the last
                            // character drops only the trailing one. For example, fengji and
                            // jiaresi both abnormal give "风机故障\n加热丝异常\n", shown as two lines.
                            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                            tv_status_fault.setText(stringBuilder.toString());
                            tv_status_fault.setVisibility(View.VISIBLE);
                            tv_status_ok.setVisibility(View.GONE);
                        }

                    } else {
                        // With null or empty data, neither summary label is shown and the three
                        // rows keep their earlier state.
                        tv_status_fault.setVisibility(View.GONE);
                        tv_status_ok.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response httpResponse, int responseCode, Exception ex) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();

                // As in the overview request, only a 401 status calls relogin; other errors are
                // only logged after the loading indicator is removed.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }
}
