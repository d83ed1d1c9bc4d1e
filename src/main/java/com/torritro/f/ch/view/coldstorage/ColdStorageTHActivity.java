/*
 * Shows one cold-storage controller's temperature and humidity state and lets the user change its
 * switch parameter. The DeviceBean arrives in the launching intent. getParamDetail then asks the
 * server for detail and replaces both `device` and `data`, after which updateView and updateInfo
 * redraw the screen. Pull-to-refresh and a restart with the "payResult" preference set run the
 * same fetch again. The switch row builds a single-choice dialog from "code:label" option strings
 * and sends the chosen code through setDeviceParam; on success the value is written back into
 * `data` and only the switch area is redrawn. The manual button downloads a PDF on a worker thread
 * with downLoad and hands the result to the main-thread handler.
 */
package com.torritro.f.ch.view.coldstorage;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.StorageNavigationBar;
import com.torritro.f.ch.bean.ColdStorageTHParamVo;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
import com.torritro.f.ch.iot.device.activity.DeviceDetailActivity;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.ColdStorageTHModel;
import com.torritro.f.ch.unit.device.utils.ParamTypeUtil;
import com.torritro.f.ch.unit.model.ApiDeviceParamVo;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.MyGridView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * One click listener serves every tappable view here and dispatches on the view id; the refresh
 * listener is the swipe layout's pull-to-refresh hook.
 */
public class ColdStorageTHActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The worker thread posts this code with the downloaded File in msg.obj when the manual is
     * ready to open.
     */
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    /**
     * The worker thread posts this code with no payload when downLoad returned null.
     */
    public static final int DOWNLOAD_ERROR = 203;

    private StorageNavigationBar mNav;
    private SwipeRefreshLayout swipe_main;
    private ImageView iv_wifi_status;
    private TextView tv_online;
    private ImageView iv_device_status;
    private TextView tv_device_status;
    private TextView tv_alarm;

    private LinearLayout ll_status;
    private LinearLayout ll_on;
    private LinearLayout ll_off;
    private LinearLayout ll_current;
    private TextView tv_temperature_on;
    private TextView tv_temperature_current;
    private TextView tv_temperature_off;
    private TextView tv_humidity_on;
    private TextView tv_humidity_current;
    private TextView tv_humidity_off;
    private MyGridView gv_current_data;
    private ImageView iv_data_more;
    private LinearLayout ll_switch;
    private ImageView iv_device_on;
    private TextView tv_device_on;
    private TextView tv_device_type;
    private TextView tv_device_guid;

    private Button btn_graph;
    private Button btn_alarm;
    private Button btn_manual;
    private Button btn_data;
    private Button btn_service;

    private Button btn_config;
    private Button btn_detail;
    private Button btn_more;
    private Button btn_energy;

    /**
     * Used both as the spinner during setDeviceParam and as the 0–100 bar for the manual download.
     * The download branch switches it to horizontal style with a new message, and nothing in this
     * class switches it back.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Read from the intent extra "data" in onCreate, then replaced by the DeviceVo of each
     * successful detail response.
     */
    private DeviceBean device;
    /**
     * Starts as an empty value object so that updateView and the click handlers have something to
     * read before the first fetch returns. Each successful fetch replaces it.
     */
    private ColdStorageTHParamVo data = new ColdStorageTHParamVo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_storage_en_th);

        // The launcher must put a DeviceBean under "data". The next lines dereference it at once,
        // so a missing extra fails here.
        device = (DeviceBean) getIntent().getSerializableExtra("data");
        // The device's VIP flag, VIP level and authority level are written with a synchronous
        // commit before any view is built.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("isVip", device.isVip());
        editor.putInt("vipLevel", device.getVipLevel());
        editor.putInt("authLevel", device.getAuthLevel());
        editor.commit();
        // Prepared once with a spinner and the "setting" message, which is what setDeviceParam
        // shows while its request is in flight.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(getString(R.string.dialog_is_setting));
        // The order matters. initView must bind the views before updateInfo writes into them, and
        // getParamDetail is asynchronous, so the header first shows the intent's device until the
        // response arrives.
        initView();
        updateInfo();
        getParamDetail();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Refetches only when the shared "payResult" flag is true. The flag is read here but not
        // cleared.
        if (PreferenceUtils.getPrefBoolean(mContext, "payResult", false)) {
            getParamDetail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Android reports a leaked window if a dialog is still showing when its activity is
        // destroyed, so it is dismissed here.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Binds every view once and registers this activity as the click and refresh listener; it must
     * run before anything that touches the fields it assigns.
     */
    private void initView() {
        mNav = (StorageNavigationBar) findViewById(R.id.nav_bar);
        mNav.setRightText("");
        mNav.setBtnRight(-1);
        // The navigation bar's right action opens AssignDeviceActivity with the device id
        // converted to a string and the device name.
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("deviceId", String.valueOf(device.getId()));
                map.put("deviceName", device.getName());
                IntentUtil.startActivity(ColdStorageTHActivity.this.mContext, AssignDeviceActivity.class, map);
            }
        });

        swipe_main = (SwipeRefreshLayout) findViewById(R.id.swipe_main);
        swipe_main.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        // A pull gesture calls onRefresh, which reruns getParamDetail; the success branch of that
        // call stops the spinner.
        swipe_main.setOnRefreshListener(this);
        iv_wifi_status = (ImageView) findViewById(R.id.iv_wifi_status);
        // The click handler always runs, but updateInfo enables this icon only for Wi-Fi devices,
        // so SIM devices never reach the Wi-Fi config branch.
        iv_wifi_status.setOnClickListener(this);

        tv_online = (TextView) findViewById(R.id.tv_online);
        iv_device_status = (ImageView) findViewById(R.id.iv_device_status);
        tv_device_status = (TextView) findViewById(R.id.tv_device_status);
        tv_alarm = (TextView) findViewById(R.id.tv_alarm);
        tv_alarm.setOnClickListener(this);

        ll_status = (LinearLayout) findViewById(R.id.ll_status);
        ll_on = (LinearLayout) findViewById(R.id.ll_on);
        ll_off = (LinearLayout) findViewById(R.id.ll_off);
        ll_current = (LinearLayout) findViewById(R.id.ll_current);

        tv_temperature_on = (TextView) findViewById(R.id.tv_temperature_on);
        tv_temperature_current = (TextView) findViewById(R.id.tv_temperature_current);
        tv_temperature_off = (TextView) findViewById(R.id.tv_temperature_off);
        tv_humidity_on = (TextView) findViewById(R.id.tv_humidity_on);
        tv_humidity_current = (TextView) findViewById(R.id.tv_humidity_current);
        tv_humidity_off = (TextView) findViewById(R.id.tv_humidity_off);
        gv_current_data = (MyGridView) findViewById(R.id.gv_current_data);
        iv_data_more = (ImageView) findViewById(R.id.iv_data_more);
        iv_data_more.setOnClickListener(this);
        // INVISIBLE rather than GONE, so the icon still takes its place in the layout.
        iv_data_more.setVisibility(View.INVISIBLE);
        ll_switch = (LinearLayout) findViewById(R.id.ll_switch);
        // The whole switch row is the touch target for changing the on/off parameter.
        ll_switch.setOnClickListener(this);

        iv_device_on = (ImageView) findViewById(R.id.iv_device_on);
        tv_device_on = (TextView) findViewById(R.id.tv_device_on);
        tv_device_type = (TextView) findViewById(R.id.tv_device_type);
        tv_device_guid = (TextView) findViewById(R.id.tv_device_guid);

        btn_graph = (Button) findViewById(R.id.btn_graph);
        btn_graph.setOnClickListener(this);
        btn_alarm = (Button) findViewById(R.id.btn_alarm);
        btn_alarm.setOnClickListener(this);
        btn_manual = (Button) findViewById(R.id.btn_manual);
        btn_manual.setOnClickListener(this);
        btn_data = (Button) findViewById(R.id.btn_data);
        btn_data.setOnClickListener(this);
        btn_service = (Button) findViewById(R.id.btn_service);
        btn_service.setOnClickListener(this);
        device.getTypeCode().intValue();

        btn_config = (Button) findViewById(R.id.btn_config);
        btn_config.setOnClickListener(this);
        btn_detail = (Button) findViewById(R.id.btn_detail);
        btn_detail.setOnClickListener(this);
        btn_more = (Button) findViewById(R.id.btn_more);
        btn_more.setOnClickListener(this);
        btn_energy = (Button) findViewById(R.id.btn_energy);
        btn_energy.setOnClickListener(this);
    }

    /**
     * Redraws the header from `device` alone: title, connection icon, online text, alarm badge,
     * type and GUID. It runs once at creation and again after each successful fetch.
     */
    private void updateInfo() {
        mNav.setTitleString(device.getName());
        // Picks one of four icons from two flags, Wi-Fi versus SIM and online versus offline. Only
        // the Wi-Fi variants leave the icon clickable.
        if (device.isWifi()) {
            if (device.isOnline()) {
                iv_wifi_status.setImageResource(R.drawable.ic_device_wifi_online_4);
            } else {
                iv_wifi_status.setImageResource(R.drawable.ic_device_wifi_offline_config);
            }
            iv_wifi_status.setEnabled(true);
        } else {
            if (device.isOnline()) {
                iv_wifi_status.setImageResource(R.drawable.ic_device_sim_online_4);
            } else {
                iv_wifi_status.setImageResource(R.drawable.ic_device_sim_offline);
            }
            iv_wifi_status.setEnabled(false);
        }
        if (device.isOnline()) {
            tv_online.setText(R.string.on_line);
            tv_online.setTextColor(getResources().getColor(R.color.green));
        } else {
            tv_online.setText(R.string.off_line);
            tv_online.setTextColor(getResources().getColor(R.color.gray));
        }
        // Any positive alarm count shows the badge. INVISIBLE keeps its space, so the header
        // layout does not shift.
        if (device.getAlarm() > 0L) {
            tv_alarm.setVisibility(View.VISIBLE);
        } else {
            tv_alarm.setVisibility(View.INVISIBLE);
        }
        tv_device_type.setText(getString(R.string.device_type) + device.getType());
        // `guid` must be non-null because its length is read directly.
        String guid = device.getGuid();
        String strGuid = "";
        // Inserts a space before every fourth character except the first. For example,
        // "ABCDEFGHIJ" becomes "ABCD EFGH IJ".
        for (int i = 0; i < guid.length(); i++) {
            if (i != 0 && (i % 4) == 0) {
                strGuid += " ";
            }
            strGuid += guid.charAt(i);
        }
        tv_device_guid.setText("GUID:" + strGuid);
    }

    /**
     * Draws the switch row from `data`. When switching is supported, the text turns black and the
     * current option label is looked up. When it is not supported, the text and icon are greyed.
     */
    private void updateSwitchView() {
        if (data.isSupportSwitch()) {
            tv_device_on.setTextColor(getResources().getColor(R.color.black));
            ApiDeviceParamVo apiDeviceParamVo = data.getApiDeviceParamVo();
            // Only an ENUM parameter is decoded. Its value must be a Double, because it is cast
            // without a check.
            if (apiDeviceParamVo != null && apiDeviceParamVo.getType().equals("ENUM")) {
                double value = (Double) apiDeviceParamVo.getValue();
                String[] options = apiDeviceParamVo.getOptions();
                if (options != null && options.length > 0) {
                    // With options {"0:Off","1:On"} and value 1.0, the lookup matches code "1" and
                    // returns "On".
                    String key = getOptionValue(options, value);
                    // Only the exact labels "On" and "Off" change the text and icon. Any other
                    // label, or "" when nothing matches, leaves the previous state on screen.
                    if (key.equals("On")) {
                        tv_device_on.setText("On");
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_on);
                    } else if (key.equals("Off")) {
                        tv_device_on.setText("Off");
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_off);
                    }
                }
            }
        } else {
            tv_device_on.setTextColor(getResources().getColor(R.color.lightgray));
            iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_on_gray);
        }
    }

    /**
     * Redraws the status, set-points and live readings from `data`, then the switch row. It must
     * run after `data` holds a server response, because the getters' results are used without null
     * checks.
     */
    private void updateView() {
        if (device.isOnline()) {
            boolean isCooling = data.isCooling();
            boolean isHeating = data.isHeating();
            boolean isHeatingWait = data.isHeatingWait();
            // The checks run in order: cooling wins over heating, and heating wins over waiting.
            // If none holds, or the device is offline, the status row is hidden.
            if (isCooling) {
                iv_device_status.setVisibility(View.VISIBLE);
                tv_device_status.setVisibility(View.VISIBLE);
                iv_device_status.setImageResource(R.mipmap.ic_cold_storage_cooling);
                tv_device_status.setText(R.string.cold_storage_status_cooling);
                tv_device_status.setTextColor(getResources().getColor(R.color.logger_tab_select));
            } else if (isHeating) {
                iv_device_status.setVisibility(View.VISIBLE);
                tv_device_status.setVisibility(View.VISIBLE);
                iv_device_status.setImageResource(R.mipmap.ic_cold_storage_heating);
                tv_device_status.setText("Heating");
                tv_device_status.setTextColor(getResources().getColor(R.color.txt_vip));
            } else if (isHeatingWait) {
                iv_device_status.setVisibility(View.VISIBLE);
                tv_device_status.setVisibility(View.VISIBLE);
                iv_device_status.setImageResource(R.mipmap.ic_cold_storage_cooling_wait);
                tv_device_status.setText("Waiting for cooling");
                tv_device_status.setTextColor(getResources().getColor(R.color.logger_tab_select));
            } else {
                iv_device_status.setVisibility(View.GONE);
                tv_device_status.setVisibility(View.GONE);
            }
        } else {
            iv_device_status.setVisibility(View.GONE);
            tv_device_status.setVisibility(View.GONE);
        }
        // "---" marks a value that is not available. The unit is appended only to real values, so
        // no "---°C" is ever shown.
        String temperatureUnit = data.getTemperatureUnit();
        String onTemperature = data.getOnTemperature();
        if (!onTemperature.equals("---")) {
            tv_temperature_on.setText(onTemperature + temperatureUnit);
        } else {
            tv_temperature_on.setText("---");
        }
        String offTemperature = data.getOffTemperature();
        if (!offTemperature.equals("---")) {
            tv_temperature_off.setText(offTemperature + temperatureUnit);
        } else {
            tv_temperature_off.setText("---");
        }
        String currentTemperature = data.getCurrentTemperature();
        // The length is measured before the emptiness check, so a null reading would fail here.
        // For example, "-18.5" has five characters and gets the smaller sp_60 size, while "25.0"
        // keeps sp_70.
        if (currentTemperature.length() > 4) {
            tv_temperature_current.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.sp_60));
        } else {
            tv_temperature_current.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.sp_70));
        }
        // There are three outcomes. The probe-closed and probe-error strings are shown alone at
        // full size, a numeric reading gets its unit at half size, and an empty or "---" reading
        // shows "--- ".
        if (!TextUtils.isEmpty(currentTemperature) && !currentTemperature.equals("---")) {
            if (currentTemperature.equals(getString(R.string.probe_closed))
                    || currentTemperature.equals(getString(R.string.probe_error))) {
                RxTextToolUtil.getBuilder("")
                        .setBold()
                        .setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append(currentTemperature)
                        .setProportion(1.0f)
                        .into(tv_temperature_current);
            } else {
                RxTextToolUtil.getBuilder("")
                        .setBold()
                        .setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append(currentTemperature)
                        .setProportion(1.0f)
                        .append(temperatureUnit)
                        .setProportion(0.5f)
                        .into(tv_temperature_current);
            }
        } else {
            RxTextToolUtil.getBuilder("")
                    .setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("--- ")
                    .setProportion(1.0f)
                    .into(tv_temperature_current);
        }
        // The humidity block repeats the temperature logic with the fixed unit "%RH".
        String onHumi = data.getOnHumi();
        if (!onHumi.equals("---")) {
            tv_humidity_on.setText(onHumi + "%RH");
        } else {
            tv_humidity_on.setText("---");
        }
        String offHumi = data.getOffHumi();
        if (!offHumi.equals("---")) {
            tv_humidity_off.setText(offHumi + "%RH");
        } else {
            tv_humidity_off.setText("---");
        }
        String currentHumi = data.getCurrentHumi();
        // The same five-character threshold as temperature decides between sp_60 and sp_70.
        if (currentHumi.length() > 4) {
            tv_humidity_current.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.sp_60));
        } else {
            tv_humidity_current.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimensionPixelSize(R.dimen.sp_70));
        }
        // The same three cases as temperature: probe messages alone, numbers followed by a
        // half-size "%RH", and the placeholder for missing data.
        if (!TextUtils.isEmpty(currentHumi) && !currentHumi.equals("---")) {
            if (currentHumi.equals(getString(R.string.probe_closed))
                    || currentHumi.equals(getString(R.string.probe_error))) {
                RxTextToolUtil.getBuilder("")
                        .setBold()
                        .setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append(currentHumi)
                        .setProportion(1.0f)
                        .into(tv_humidity_current);
            } else {
                RxTextToolUtil.getBuilder("")
                        .setBold()
                        .setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append(currentHumi)
                        .setProportion(1.0f)
                        .append("%RH")
                        .setProportion(0.5f)
                        .into(tv_humidity_current);
            }
        } else {
            RxTextToolUtil.getBuilder("")
                    .setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("--- ")
                    .setProportion(1.0f)
                    .into(tv_humidity_current);
        }
        // The switch row is drawn last, from the same `data`.
        updateSwitchView();
    }

    /**
     * Returns the index of the first option whose text before the colon equals the code truncated
     * to int, or -1 if none does. Options without a colon are skipped. For example, code 1.0
     * against {"0:Off","1:On"} gives 1. The switch dialog uses this index as its preselection.
     */
    public int getOptionKey(String[] options, double code) {
        for (int i = 0; i < options.length; i++) {
            String option = options[i];
            if (option != null
                    && option.contains(":")) {
                String[] optionArgs = option.split(":");
                // The cast truncates, so a value of 1.9 matches code "1".
                if (optionArgs[0].equals(String.valueOf((int) code))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Matches codes the same way as getOptionKey but returns the label after the first colon. With
     * "1:On:x", optionArgs[1] is "On".
     */
    public String getOptionValue(String[] options, double code) {
        for (String option : options) {
            String value = "";
            if (option != null
                    && option.contains(":")) {
                String[] optionArgs = option.split(":");
                if (optionArgs[0].equals(String.valueOf((int) code))) {
                    // String.split drops trailing empty strings, so "2:" splits to ["2"] and the
                    // label comes back as "".
                    if (optionArgs.length > 1) {
                        value = optionArgs[1];
                    }
                    return value;
                }
            }
        }
        return "";
    }

    /**
     * Requests the full parameter detail for the current device. It identifies the device by GUID,
     * sub-id and type, using the inherited paramsMap.
     */
    public void getParamDetail() {
        String deviceGuid = device.getGuid();
        String deviceSubuid = String.valueOf(device.getSubuid());
        String deviceType = device.getType();
        // paramsMap is shared with setDeviceParam, so it is cleared first; otherwise leftover
        // ".key"/".value" entries would be sent with this request.
        paramsMap.clear();
        paramsMap.put("deviceGuid", deviceGuid);
        paramsMap.put("deviceSubuid", deviceSubuid);
        paramsMap.put("deviceType", deviceType);
        APIActionOld.getEnTHColdStorageDetail(mContext, mOkHttpHelper, paramsMap,
                new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                        AppLogger.i(TAG, "onRequestBefore called!");
                        // The loading indicator shown here is removed on every callback path:
                        // success, failure and error.
                        addLoad();
                    }

                    @Override
                    public void onSuccess(Response response, String data) {
                        AppLogger.i(TAG, "onSuccess,result->" + data);
                        removeLoad();
                        // Only the success path stops the pull-to-refresh spinner.
                        if (swipe_main.isRefreshing()) {
                            swipe_main.setRefreshing(false);
                        }
                        // The body is parsed twice: first as the generic model to read the success
                        // flag, then as the full model only when that flag is set.
                        BaseResponseModelOld responseModel = JsonUtils.fromJson(data, BaseResponseModelOld.class);
                        if (responseModel.isSuccess()) {
                            ColdStorageTHModel result = JsonUtils.fromJson(data, ColdStorageTHModel.class);
                            // Both fields are replaced as a whole, so the intent's DeviceBean is
                            // discarded. updateView runs before updateInfo, and both read the new
                            // objects.
                            ColdStorageTHActivity.this.data = result.getColdStorageParamVo();
                            device = result.getDeviceVo();
                            updateView();
                            updateInfo();
                        } else {
                            // A failure whose result is not a string shows nothing. An empty
                            // string or any other string gets the server-error toast, and "login"
                            // sends the user to log in again.
                            if (responseModel.getResult() instanceof String) {
                                String result = (String) responseModel.getResult();
                                if (TextUtils.isEmpty(result)) {//服务器错误
                                    Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                } else if ("login".equals(result)) {//用户尚未登录
                                    relogin();
                                } else {
                                    Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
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
                    }
                });
    }

    /**
     * Sends one parameter change. `value` is the option code as a string, such as "1". `dialog`
     * may be null, and every dismissal checks for that. data.getApiDeviceParamVo() must be
     * non-null.
     */
    public void setDeviceParam(final String value, final MaterialDialog dialog) {
        String deviceGuid = device.getGuid();
        String deviceSubuid = String.valueOf(device.getSubuid());
        String deviceType = device.getType();
        String paramType = data.getApiDeviceParamVo().getType();
        String paramKey = String.valueOf(data.getApiDeviceParamVo().getKey());
        paramsMap.clear();
        paramsMap.put("deviceGuid", deviceGuid);
        paramsMap.put("deviceSubuid", deviceSubuid);
        paramsMap.put("deviceType", deviceType);
        // ParamTypeUtil maps the parameter type to a request prefix. The key and the value are
        // then posted as "<prefix>.key" and "<prefix>.value".
        String key = ParamTypeUtil.getParamType(paramType);
        paramsMap.put(key + ".key", paramKey);
        paramsMap.put(key + ".value", value);
        APIActionOld.setDeviceParam(mContext, mOkHttpHelper, paramsMap,
                new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                        AppLogger.i(TAG, "onRequestBefore called!");
                        // This shows the spinner prepared in onCreate, unless the manual download
                        // has already changed its style.
                        mProgressDialog.show();
                    }

                    @Override
                    public void onSuccess(Response response, String data) {
                        AppLogger.i(TAG, "onSuccess,result->" + data);
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        BaseResponseModelOld responseModel = JsonUtils.fromJson(data, BaseResponseModelOld.class);
                        // A result that is not a string always gets the set-failed toast, whatever
                        // the success flag says.
                        if (responseModel.getResult() instanceof String) {
                            String result = (String) responseModel.getResult();
                            if (responseModel.isSuccess()) {
                                if ("success".equals(result)) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    // Connection type 0 gets the "set" toast at once. Other types
                                    // get the "waiting to be handled" toast.
                                    if (device.getConnType() == 0) {
                                        Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_wait_handle, Toast.LENGTH_SHORT).show();
                                    }
                                    // The new value is written into the local parameter and parsed
                                    // to a Double, for example "1" becomes 1.0. updateSwitchView
                                    // can then show the new state without another fetch.
                                    ColdStorageTHActivity.this.data.getApiDeviceParamVo().setValue(Double.valueOf(value));
                                    updateSwitchView();
                                } else if ("fail".equals(result)) {
                                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                                } else if ("timeout".equals(result)) {
                                    Toast.makeText(mContext, R.string.toast_set_timeout, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // On a failed response, an empty result and "dataerror" leave the
                                // dialog open. "login", "error", "neterror", "isrunning",
                                // "offline" and unknown codes dismiss it before reacting.
                                if (TextUtils.isEmpty(result)) {
                                    Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                } else if ("login".equals(result)) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    relogin();
                                } else if ("error".equals(result)) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    Toast.makeText(mContext, R.string.toast_system_error, Toast.LENGTH_SHORT).show();
                                } else if ("dataerror".equals(result)) {
                                    Toast.makeText(mContext, R.string.toast_input_illegal, Toast.LENGTH_SHORT).show();
                                } else if ("neterror".equals(result)) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    Toast.makeText(mContext, getString(R.string.text_net_err), Toast.LENGTH_SHORT).show();
                                } else if ("isrunning".equals(result)) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    Toast.makeText(mContext, R.string.toast_device_is_setting, Toast.LENGTH_SHORT).show();
                                } else if ("offline".equals(result)) {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    Toast.makeText(mContext, R.string.toast_device_offline, Toast.LENGTH_SHORT).show();
                                } else {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        AppLogger.i(TAG, "onFailure called!");
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        AppLogger.i(TAG, "onError called!");
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> map = new HashMap<>();
        map.put("device", device);
        switch (v.getId()) {
            case R.id.iv_wifi_status:
                // The device's Wi-Fi module type selects the provisioning screen. Types 1, 2, 3
                // and 6 have their own screens, and any other value falls back to
                // WiFiConfigActivity. Every branch passes request code 1001.
                switch (device.getWifiType()) {
                    case 1:
                        IntentUtil.startActivity(mContext, SmartLinkConfigActivityNew.class, true, 1001);
                        break;
                    case 3:
                        IntentUtil.startActivity(mContext, EsptouchConfigActivity.class, true, 1001);
                        break;
                    case 2:
                        IntentUtil.startActivity(mContext, EasyLinkConfigActivity.class, true, 1001);
                        break;
                    case 6:
                        IntentUtil.startActivity(mContext, EspBluFiAndTouchConfigActivity.class, true, 1001);
                        break;
                    default:
                        IntentUtil.startActivity(mContext, WiFiConfigActivity.class, true, 1001);
                        break;
                }
                break;
            case R.id.tv_alarm:
                IntentUtil.startActivity(this, AlarmListActivity.class, map);
                break;
            case R.id.ll_switch:
                // The switch works only when the fetched data says it is supported; otherwise a
                // "not supported" toast is shown.
                if (data.isSupportSwitch()) {
                    int deviceAuthLevel = device.getAuthLevel();
                    // The "REMOTE_PARAM_SET" entry must be present and an Integer, because
                    // unboxing a missing entry throws. For example, a device with level 1 against
                    // a required 2 gets auth_tip formatted with 2, while a required 3 gets the
                    // dedicated SVIP message.
                    int requireAuthLevel = (Integer) device.getAuthorityMap().get("REMOTE_PARAM_SET");
                    if (deviceAuthLevel < requireAuthLevel) {
                        if (requireAuthLevel == 3) {
                            Toast.makeText(this, R.string.auth_tip_svip, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, String.format(getString(R.string.auth_tip), requireAuthLevel), Toast.LENGTH_SHORT).show();
                        }
                        // This leaves the switch case, so no dialog opens for an under-authorised
                        // user.
                        break;
                    }
                    final String[] options = data.getApiDeviceParamVo().getOptions();
                    if (options != null && options.length > 0) {
                        // The dialog shows the labels after the colon, so "1:On" becomes "On".
                        // Options without a colon, or of length two or less, leave a null entry in
                        // the list.
                        String[] items = new String[options.length];
                        for (int i = 0; i < options.length; i++) {
                            String option = options[i];
                            if (option != null
                                    && option.contains(":")
                                    && option.length() > 2) {
                                String[] optionArgs = option.split(":");
                                items[i] = optionArgs[1];
                            }
                        }
                        // The current value preselects its option. If no code matches, the index
                        // is -1 and nothing is preselected.
                        int selection = getOptionKey(options, (Double) data.getApiDeviceParamVo().getValue());
                        new MaterialDialog.Builder(mContext).title(data.getApiDeviceParamVo().getLabel()).items(items)
                                .itemsColorRes(R.color.colorPrimary).alwaysCallSingleChoiceCallback().itemsCallbackSingleChoice(selection, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence text) {
                                // A negative index means nothing is selected, so the user is asked
                                // to choose.
                                if (which < 0) {
                                    Toast.makeText(ColdStorageTHActivity.this.mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                } else {
                                    String option = options[which];
                                    // An option without a colon sends code "0". The call passes
                                    // null as the dialog, so setDeviceParam never closes this list
                                    // itself.
                                    String key = "0";
                                    if (option != null
                                            && option.contains(":")) {
                                        String[] optionArgs = option.split(":");
                                        key = optionArgs[0];
                                    }
                                    ColdStorageTHActivity.this.setDeviceParam(key, null);
                                }
                                return false;
                            }
                        }).positiveText(R.string.dialog_set).negativeText(R.string.cancel).show();
                    } else {
                        Toast.makeText(mContext, R.string.toast_no_available_data, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, R.string.toast_cold_storage_no_support, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_graph:
                IntentUtil.startActivity(this, ChartActivity.class, map);
                break;
            case R.id.btn_alarm:
                IntentUtil.startActivity(this, AlarmListActivity.class, map);
                break;
            case R.id.btn_manual:
                // Manuals are cached as <external files dir>/Manual/<device type>.pdf. Any
                // existing non-empty file is opened directly instead of being downloaded again.
                if (!TextUtils.isEmpty(device.getManual())) {
                    final String path = this.getExternalFilesDir(null).getPath();
                    String manualPath = path + "/Manual";
                    File file = new File(manualPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String fileName = device.getType() + ".pdf";
                    final File file1 = new File(file, fileName);
                    if (file1.exists() && file1.length() > 0) {
                        IntentUtil.toFileActivity(mContext, file1.getPath());
                        break;
                    }
                    // The shared dialog is turned into a determinate 0–100 bar so that downLoad
                    // can report its percentage.
                    mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mProgressDialog.setIndeterminate(false);
                    mProgressDialog.setMax(100);
                    mProgressDialog.show();
                    // The download runs off the main thread because Android rejects network I/O on
                    // the main thread. The outcome comes back through the handler, which does the
                    // UI work.
                    new Thread() {
                        @Override
                        public void run() {
                            final File resultFile = downLoad(device.getManual(), file1.getAbsolutePath(), mProgressDialog);
                            Message msg = Message.obtain();
                            // A non-null File means the download and the rename succeeded, so the
                            // success code carries the File to the handler.
                            if (resultFile != null) {
                                msg.obj = resultFile;
                                msg.what = DOWNLOAD_SUCCESS_OPEN;
                            } else {
                                msg.what = DOWNLOAD_ERROR;
                            }
                            handler.sendMessage(msg);
                        }
                    }.start();
                } else {
                    Toast.makeText(this, getString(R.string.toast_no_instruction), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_data:
                IntentUtil.startActivity(this, DataActivity.class, map);
                break;
            case R.id.btn_service:
                IntentUtil.startActivity(this, ServiceActivity.class, map);
                break;
            case R.id.btn_config:
                IntentUtil.startActivity(this, ConfigSettingActivity.class, map);
                break;
            case R.id.btn_detail:
                IntentUtil.startActivity(this, DeviceDetailActivity.class, map);
                break;
            case R.id.btn_more:
                IntentUtil.startActivity(this, MoreFeaturesActivity.class, map);
                break;
            case R.id.btn_energy:
                IntentUtil.startActivity(this, EnergyActivity.class, map);
                break;
            default:
                break;
        }
    }

    /**
     * Downloads `path` into `fileName`, returning the File, or null on a non-200 status, a short
     * download, a failed rename or any exception. Data goes first to "<fileName>.tmp" and is
     * renamed only when complete, so the cache check in onClick never sees a partial file under
     * the final name.
     */
    public static File downLoad(String path, String fileName, ProgressDialog mProgressDialog) {
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only the connect timeout is set here; the read timeout stays at its default.
            conn.setConnectTimeout(5 * 1000);
            int code = conn.getResponseCode();
            if (code == 200) {

                // getContentLength returns -1 when the server sends no length, and the size check
                // further down is skipped in that case.
                int length = conn.getContentLength();
                InputStream is = conn.getInputStream();
                File file = new File(fileName);
                File tmpFile = new File(fileName + ".tmp");
                FileOutputStream fos = new FileOutputStream(tmpFile);
                byte[] buffer = new byte[1024];
                int len = 0;
                int total = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    // The progress is the percentage of bytes received so far. For example, 512000
                    // of 1024000 bytes gives 50.
                    mProgressDialog.setProgress((int) (total * 100 / length));
                }
                fos.flush();
                fos.close();
                is.close();
                // If the server declared a length and fewer or more bytes arrived, the temporary
                // file is deleted and null returned.
                if (length > 0 && total != length) {
                    tmpFile.delete();
                    return null;
                }
                // If the rename fails, null is returned and the ".tmp" file stays on disk.
                if (!tmpFile.renameTo(file)) {
                    return null;
                }
                return file;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Created during activity construction on the main thread, so its messages are handled on the
     * main looper, where dialogs and toasts can be touched. It handles the two download codes and
     * ignores any others.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS_OPEN:
                    // The progress dialog is hidden before the file is opened; this is the worker
                    // thread's only way to end the download UI.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    File file = (File) msg.obj;
                    IntentUtil.toFileActivity(mContext, file.getPath());
                    break;
                case DOWNLOAD_ERROR:
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Any download failure shows the same file-error toast, without telling the
                    // user which step failed.
                    Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onRefresh() {
        getParamDetail();
    }
}
