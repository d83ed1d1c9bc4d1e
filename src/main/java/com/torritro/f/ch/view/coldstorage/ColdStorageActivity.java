/*
 * Shows the live state of one cold-storage device passed in the launch intent and lets the user
 * act on it. getParamDetail is the central path: its success callback replaces the shared `data`
 * and `device` fields and stores the VIP and authorization levels in preferences. It then calls
 * updateView, updateInfo and initGuideView in that order, so the guide list matches what the views
 * currently show. Clicks on the action buttons open other screens with the device packed into a
 * map under "device". The manual is downloaded on a worker thread that reports back through a
 * Handler, and the switch dialog sends the chosen option key through setDeviceParam.
 */
package com.torritro.f.ch.view.coldstorage;

import android.app.ProgressDialog;
import android.content.Intent;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.StorageNavigationBar;
import com.torritro.f.ch.bean.ColdStorageBean;
import com.torritro.f.ch.bean.ColdStorageParamVo;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.ServiceFeeVosBean;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.ColdStorageModelOld;
import com.torritro.f.ch.unit.device.recharge.activity.RechargeActivityOld;
import com.torritro.f.ch.unit.device.utils.ParamTypeUtil;
import com.torritro.f.ch.unit.model.ApiDeviceParamVo;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.iot.main.LoginActivityNew;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.GuideView2;
import com.torritro.f.ch.view.widget.MyGridView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * One onClick switch handles every view that initView registers with `this`, and onRefresh
 * receives pulls from the swipe layout. Views that need different handling (navigation bar
 * actions, prize image, close icon) get their own anonymous listeners instead.
 */
public class ColdStorageActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * View references are all bound by id in initView, which onCreate runs before any request is
     * sent. They stay null until then, so code that touches them must not run earlier.
     */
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
    private TextView tv_temperature_off;
    private TextView tv_temperature_current;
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
    private Button btn_energy;
    private Button btn_more;

    private ImageView iv_luck;
    private ImageView iv_close;

    private StorageNavigationBar mNav;
    private SwipeRefreshLayout swipe_main;
    private ScrollView sv_detail;

    /** For data */
    private ColdStorageParamVo data = new ColdStorageParamVo();
    /**
     * One dialog is shared by two flows: setDeviceParam shows it as a spinner while a parameter is
     * being set, and the manual branch of onClick reconfigures it as a horizontal 0–100 bar for
     * the download.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Starts as the intent extra and is replaced by the parsed device from getDevice and
     * getParamDetail responses. Every request reads the guid, subuid, type or id from whichever
     * instance is current.
     */
    private DeviceBean device;
    /**
     * Backing list handed to the adapter in initData; it must be changed in place (clear/add)
     * because the adapter keeps this same instance. It holds either the first three or all of
     * tempColdStorageBeans.
     */
    private List<ColdStorageBean> coldStorageBeanList = new ArrayList<>();
    private CommonAdapter<ColdStorageBean> adapter;
    /**
     * Whether the readings grid is expanded. iv_data_more toggles it, and updateView reads it so
     * the expanded or collapsed choice survives a pull-to-refresh.
     */
    private boolean showMore = false;
    /**
     * Full list of readings, rebuilt from `data` on every updateView; coldStorageBeanList is
     * filled from it.
     */
    private List<ColdStorageBean> tempColdStorageBeans = new ArrayList<>();
    /**
     * Editor created once in onCreate and reused by the getParamDetail success callback to store
     * the refreshed VIP and authorization values.
     */
    private SharedPreferences.Editor edit;

    /** For Instruction Download */
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    /**
     * Message codes sent from the download thread to `handler`; a DOWNLOAD_SUCCESS_OPEN message
     * carries the downloaded File in obj, a DOWNLOAD_ERROR message carries nothing.
     */
    public static final int DOWNLOAD_ERROR = 203;
    /** For GuideView */
    private GuideView2 guideViewTest;
    /**
     * Parallel lists: entry i of descriptionList is the text shown while entry i of guideViewList
     * is highlighted. initGuideView clears and fills both together so their sizes stay equal.
     */
    private List<View> guideViewList = new ArrayList<>();
    private List<String> descriptionList = new ArrayList<>();
    /**
     * layoutView is the inflated bubble for the current guide step, targetView the highlighted
     * view, and targetView2 an optional second highlight; all three are reassigned on each
     * showStatusGuideView call.
     */
    private View layoutView;
    private View targetView;
    private View targetView2;
    /**
     * Zero-based index of the guide step being shown; the next, previous and skip buttons change
     * it before the overlay is redrawn.
     */
    private int guideIndex = 0;

    /**
     * Order matters here: `device` is read before the preference writes that use it, initView
     * binds views before initData lets updateInfo write to them, and getParamDetail runs last
     * because its callbacks touch the swipe layout and views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_storage);

        // The device arrives as a Serializable extra under the key "data". Every later step
        // dereferences it, so the screen depends on this extra being present.
        device = (DeviceBean) getIntent().getSerializableExtra("data");


        // mSharedPreferences comes from the base activity. The VIP flag, VIP level and
        // authorization level are written here from the intent's device, and written again with
        // server values after each successful detail load.
        edit = mSharedPreferences.edit();
        edit.putBoolean("isVip",device.isVip());
        edit.putInt("vipLevel",device.getVipLevel());
        edit.putInt("authLevel", device.getAuthLevel());
        edit.apply();

        // Touches outside the dialog do not dismiss it, so it stays up until a callback or the
        // handler dismisses it.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(getString(R.string.dialog_is_setting));

        initView();
        // initData runs updateInfo with the intent's device, so the title, connection state and
        // GUID appear before the detail request returns.
        initData();
        getParamDetail();
    }


    /**
     * On coming back to this screen, the device is fetched again only when the "payResult"
     * preference is true. getDevice replaces just the `device` field; the views change on the next
     * updateInfo call.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (PreferenceUtils.getPrefBoolean(mContext, "payResult", false)) {
            getDevice();
        }
    }

    /**
     * Nothing beyond the base class work is done on resume; data refreshes come from onCreate,
     * onRestart and pull-to-refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * A dialog still showing when the activity is destroyed is dismissed so its window is not left
     * attached to a finished activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the whole detail. The refresh indicator is cleared when the
        // request completes.
        getParamDetail();
    }

    /**
     * Binds every view and wires listeners. The navigation bar's right text starts the guide, and
     * its right icon opens AssignDeviceActivity with the device id (as a string) and name.
     */
    private void initView() {
        mNav = (StorageNavigationBar) findViewById(R.id.nav_bar);
        mNav.setRightText("新手引导");
        mNav.setRightBackGround(R.drawable.shape_white_radius);
        mNav.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guide always restarts from its first step. The lists are empty until the
                // first successful detail load runs initGuideView, so a tap before then does
                // nothing.
                guideIndex = 0;
                if (guideViewList.isEmpty()) {
                    return;
                }
                showStatusGuideView();
            }
        });

        mNav.setBtnRight(R.mipmap.ic_device_share);
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                map.put("deviceId",String.valueOf(device.getId()));
                map.put("deviceName",device.getName());
                IntentUtil.startActivity(mContext, AssignDeviceActivity.class ,map);
            }
        });

        /** 下拉刷新 */
        swipe_main = (SwipeRefreshLayout) findViewById(R.id.swipe_main);
        // Pulls on the swipe layout go to onRefresh, which sends a new detail request; the
        // callbacks of that request stop the spinner.
        swipe_main.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        swipe_main.setOnRefreshListener(this);

        sv_detail = (ScrollView) findViewById(R.id.sv_detail);

        iv_wifi_status = (ImageView) findViewById(R.id.iv_wifi_status);
        // The Wi-Fi icon is clickable, but updateInfo disables it for non-Wi-Fi devices, so only
        // Wi-Fi devices reach the configuration screens from here.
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
        gv_current_data = (MyGridView) findViewById(R.id.gv_current_data);
        iv_data_more = (ImageView) findViewById(R.id.iv_data_more);
        // The arrow under the readings grid toggles between three readings and all of them; see
        // the iv_data_more case in onClick.
        iv_data_more.setOnClickListener(this);


        ll_switch = (LinearLayout) findViewById(R.id.ll_switch);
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
        btn_config = (Button) findViewById(R.id.btn_config);
        btn_config.setOnClickListener(this);
        btn_detail = (Button) findViewById(R.id.btn_detail);
        btn_detail.setOnClickListener(this);
        btn_more = (Button) findViewById(R.id.btn_more);
        btn_more.setOnClickListener(this);
        btn_energy = (Button) findViewById(R.id.btn_energy);
        btn_energy.setOnClickListener(this);


        iv_luck = (ImageView) findViewById(R.id.iv_luck);
        iv_close = (ImageView) findViewById(R.id.iv_close);

        // Tapping the prize image fetches the service fee list; on success that request opens the
        // recharge screen.
        iv_luck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getServiceFeeList();
            }
        });

        // Closing hides the prize image and its close icon on this screen only. The "status_prize"
        // preference is not changed here, so both show again on the next onCreate while it is
        // still true.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_luck.setVisibility(View.GONE);
                iv_close.setVisibility(View.GONE);
            }
        });

        // The prize views are made visible only when the "status_prize" preference is true;
        // otherwise they keep the visibility set in the layout.
        if (PreferenceUtils.getPrefBoolean(mContext, "status_prize", false)) {
            iv_luck.setVisibility(View.VISIBLE);
            iv_close.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the header from the intent's device, then creates the grid adapter over
     * coldStorageBeanList. The list is still empty at this point and is filled by updateView.
     */
    private void initData() {
        updateInfo();
        adapter = new CommonAdapter<ColdStorageBean>(this, R.layout.item_cold_storage, coldStorageBeanList) {
            @Override
            public void convert(ViewHolder holder, ColdStorageBean coldStorageBean) {
                TextView tv_value = (TextView) holder.getConvertView().findViewById(R.id.tv_value);
                // Each cell shows the value bold and centred at full size, followed by a space and
                // the unit at 0.6 size; for value "3.2" and unit "A" the cell reads "3.2 A" with a
                // smaller "A". An empty unit leaves only the trailing space.
                RxTextToolUtil.getBuilder("")
                        .setBold()
                        .setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append(coldStorageBean.getValue())
                        .setProportion(1f)
                        .append(" " + coldStorageBean.getUnit())
                        .setProportion(0.6f)
                        .into(tv_value);

                holder.setText(R.id.tv_name, coldStorageBean.getName());
            }
        };
        gv_current_data.setAdapter(adapter);
    }

    /**
     * Reloads only the device record by id and type. Failures and errors are just logged, and a
     * successful parse replaces `device` without redrawing any view.
     */
    private void getDevice() {
        // paramsMap is a shared field from the base activity, so it is cleared first; otherwise
        // keys left by an earlier request would be sent with this one.
        paramsMap.clear();
        paramsMap.put("id", String.valueOf(device.getId()));
        paramsMap.put("type", device.getType());
        APIActionOld.getDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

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
                // Every response is a common envelope: a success flag plus a result that holds
                // either the payload or, on failure, a string error code.
                BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                boolean isSuccess = baseResponseModel.isSuccess();
                if (!isSuccess) {
                    // A failed response whose result is not a string is ignored without any
                    // message to the user.
                    if (!(baseResponseModel.getResult() instanceof String)) {
                        return;
                    }
                    String err_detail = (String) baseResponseModel.getResult();
                    if (TextUtils.isEmpty(err_detail)) {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    } else if ("login".equals(err_detail)) {
                        relogin();
                    } else {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The result was deserialized as a generic object, so it is written back to
                    // JSON with fastjson and parsed again as a DeviceBean. A null parse leaves the
                    // current device in place.
                    DeviceBean bean = JSON.parseObject(JSON.toJSONString(baseResponseModel.getResult()), DeviceBean.class);
                    if (bean == null) {
                        return;
                    }
                    device = bean;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }
        });
    }


    /**
     * Fetches the parameter detail for the current device, identified by guid, subuid (sent as a
     * string) and type. This runs on create and on every pull-to-refresh.
     */
    public void getParamDetail() {
        String deviceGuid = device.getGuid();
        String deviceSubuid = String.valueOf(device.getSubuid());
        String deviceType = device.getType();
        paramsMap.clear();
        paramsMap.put("deviceGuid", deviceGuid);
        paramsMap.put("deviceSubuid", deviceSubuid);
        paramsMap.put("deviceType", deviceType);
        APIActionOld.getColdStorageDetail(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // addLoad shows the base activity's loading indicator. The failure, success and
                // error callbacks each call removeLoad, so the indicator is cleared however the
                // request ends.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                // The swipe spinner is stopped on failure as well, so a failed pull does not leave
                // it spinning.
                swipe_main.setRefreshing(false);
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // The refresh indicator is stopped here. The failure and error callbacks stop it
                // as well.
                if (swipe_main.isRefreshing()) {
                    swipe_main.setRefreshing(false);
                }
                // Error handling on a failed envelope is the same as in getDevice: a non-string
                // result is ignored, "login" triggers relogin, anything else shows the server
                // error toast.
                BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                boolean isSuccess = baseResponseModel.isSuccess();
                if (!isSuccess) {
                    if (!(baseResponseModel.getResult() instanceof String)) {
                        return;
                    }
                    String err_detail = (String) baseResponseModel.getResult();
                    if (TextUtils.isEmpty(err_detail)) {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    } else if ("login".equals(err_detail)) {
                        relogin();
                    } else {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The whole response is parsed again as ColdStorageModelOld, which carries
                    // both the parameter vo and the device vo. Both shared fields are replaced
                    // from it.
                    ColdStorageModelOld coldStorageModel = JsonUtils.fromJson(result, ColdStorageModelOld.class);
                    data = coldStorageModel.getColdStorageParamVo();
                    device = coldStorageModel.getDeviceVo();
                    // The same three preference keys written in onCreate are overwritten with the
                    // server's current values.
                    edit.putBoolean("isVip",device.isVip());
                    edit.putInt("vipLevel",device.getVipLevel());
                    edit.putInt("authLevel", device.getAuthLevel());
                    edit.apply();
                    // updateView runs before initGuideView because initGuideView reads the size of
                    // coldStorageBeanList and the visibility of iv_data_more, both of which
                    // updateView sets.
                    updateView();
                    updateInfo();
                    initGuideView();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                swipe_main.setRefreshing(false);
            }
        });
    }


    /**
     * Fills the header from `device` alone (title, connection icon and text, alarm badge, type and
     * GUID); it does not read `data`, which is why initData can call it before any detail has
     * loaded.
     */
    private void updateInfo() {
        /** 设置标题 */
        mNav.setTitleString(device.getName());

        // Wi-Fi devices get Wi-Fi icons and an enabled icon; other devices get SIM icons and a
        // disabled icon. Online or offline only changes which picture is shown.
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

        // The alarm badge is shown when the alarm count is positive. INVISIBLE rather than GONE
        // keeps its space in the layout, so the row does not shift.
        if (device.getAlarm() > 0) {
            tv_alarm.setVisibility(View.VISIBLE);
        } else {
            tv_alarm.setVisibility(View.INVISIBLE);
        }
        tv_device_type.setText(getString(R.string.device_type) + device.getType());

        // The GUID is split into blocks of four characters for readability: a space is added
        // before every index divisible by 4 except 0, so "ABCDEFGHIJ" becomes "ABCD EFGH IJ".
        String guid = device.getGuid();
        String s = "";
        for (int i = 0; i < guid.length(); i++) {
            if (i != 0 && i % 4 == 0) {
                s += " ";
            }
            s += guid.charAt(i);
        }
        tv_device_guid.setText("GUID:" + s);
    }

    /**
     * Draws the power switch from the switch parameter in `data`. Only an ENUM parameter with a
     * non-empty options list is rendered; its current value is mapped to a label through
     * getOptionValue.
     */
    private void updateSwitchView() {
        if (data.isSupportSwitch()) {
            tv_device_on.setTextColor(getResources().getColor(R.color.black));
            ApiDeviceParamVo switchParam = data.getApiDeviceParamVo();
            double switchValue;
            if (switchParam != null && switchParam.getType().equals("ENUM")) {
                switchValue = (double) switchParam.getValue();
                String[] options = switchParam.getOptions();
                if (options != null && options.length > 0) {
                    String valueStr = getOptionValue(options, switchValue);
                    // Only the three labels 开机, 关机 and 暂停 are matched. For any other label the
                    // text and icon keep whatever they showed before.
                    if (valueStr.equals("开机")) {
                        tv_device_on.setText("已开机");
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_on);
                    } else if (valueStr.equals("关机")) {
                        tv_device_on.setText("已关机");
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_off);
                    } else if (valueStr.equals("暂停")) {
                        tv_device_on.setText("已暂停");
                        iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_pause);
                    }
                }
            }
        } else {
            // When switching is not supported, the label turns light gray and the gray icon is
            // shown; the text itself is left as it was.
            tv_device_on.setTextColor(getResources().getColor(R.color.lightgray));
            iv_device_on.setImageResource(R.mipmap.ic_cold_storage_device_on_gray);
        }
    }

    /**
     * 获取选项的value
     *
     * @param options 选项数组，每项格式为 key:value
     * @param key     options选项的key
     */
    public String getOptionValue(String[] options, double key) {
        // Each option has the form key:value. The key is truncated to an int and compared as a
        // string, and the first matching entry wins: key 1.0 matches "1:开机" and returns "开机". An
        // entry "2:" splits to a single element (String.split drops trailing empty parts), so it
        // returns "". No match also returns "".
        for (String str : options) {
            if (str != null && str.contains(":")) {
                String[] value = str.split(":");
                String keyStr = value[0];
                if (keyStr.equals(String.valueOf((int)key))) {
                    return value.length > 1 ? value[1] : "";
                }
            }
        }
        return "";
    }

    /**
     * 获取key对应选项的位置，未找到时返回-1
     *
     * @param options 选项数组，每项格式为 key:value
     * @param key     options选项的key
     */
    public int getOptionKey(String[] options, double key) {
        // Uses the same matching rule as getOptionValue but returns the array position: for
        // {"0:关机","1:开机"} and key 1.0 the result is 1, and key 1.7 also gives 1 because of int
        // truncation. Entries that are null or have no colon are skipped.
        for (int i = 0; i < options.length; i++) {
            String str = options[i];
            if (str != null && str.contains(":")) {
                String[] value = str.split(":");
                String keyStr = value[0];
                if (keyStr.equals(String.valueOf((int)key))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Renders everything that depends on `data`: the run status, the three temperatures, the
     * readings grid and finally the switch.
     */
    private void updateView() {
        // The run status is shown only for online devices, and cooling takes precedence over
        // defrosting when both flags are set. initGuideView uses this same condition to decide
        // whether it includes the status step.
        if (device.isOnline()) {
            boolean rundown = data.isCooling();
            boolean defrost = data.isDefrost();
            if (rundown) {
                iv_device_status.setVisibility(View.VISIBLE);
                tv_device_status.setVisibility(View.VISIBLE);
                iv_device_status.setImageResource(R.mipmap.ic_cold_storage_cooling);
                tv_device_status.setText(R.string.cold_storage_status_cooling);
                tv_device_status.setTextColor(getResources().getColor(R.color.logger_tab_select));
            } else if (defrost) {
                iv_device_status.setVisibility(View.VISIBLE);
                tv_device_status.setVisibility(View.VISIBLE);
                iv_device_status.setImageResource(R.mipmap.ic_cold_storage_defrosting);
                tv_device_status.setText(R.string.cold_storage_status_defrost);
                tv_device_status.setTextColor(getResources().getColor(R.color.red));
            } else {
                iv_device_status.setVisibility(View.GONE);
                tv_device_status.setVisibility(View.GONE);
            }
        } else {
            iv_device_status.setVisibility(View.GONE);
            tv_device_status.setVisibility(View.GONE);
        }

        // "---" marks a missing value and is shown without a unit; any other value gets the
        // temperature unit appended, so "4" with unit "℃" shows "4℃".
        String temperatureUnit = data.getTemperatureUnit();
        String onTemperatureValue = data.getOnTemperature();
        if (!onTemperatureValue.equals("---")) {
            tv_temperature_on.setText(onTemperatureValue + temperatureUnit);
        } else {
            tv_temperature_on.setText("---");
        }
        String offTemperatureValue = data.getOffTemperature();
        if (!offTemperatureValue.equals("---")) {
            tv_temperature_off.setText(offTemperatureValue + temperatureUnit);
        } else {
            tv_temperature_off.setText("---");
        }
        String currentTemperatureValue = data.getCurrentTemperature();
        // The font size is reset to the sp_90 dimension in pixels on every update, using
        // COMPLEX_UNIT_PX so the pixel value is not scaled a second time.
        tv_temperature_current.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_90));
        // An empty or "---" current temperature shows the placeholder "--- " in bold and centred.
        if (TextUtils.isEmpty(currentTemperatureValue) || currentTemperatureValue.equals("---")) {
            RxTextToolUtil.getBuilder("")
                    .setBold()
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .append("--- ")
                    .setProportion(1f)
                    .into(tv_temperature_current);
        } else {
            // Probe-closed and probe-error messages are shown as they are, without a unit; a
            // numeric value gets the unit at 0.4 size after it.
            if (currentTemperatureValue.equals(getString(R.string.probe_closed)) || currentTemperatureValue.equals(getString(R.string.probe_error))) {
                RxTextToolUtil.getBuilder("")
                        .setBold()
                        .setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append(currentTemperatureValue)
                        .setProportion(1f)
                        .into(tv_temperature_current);
            } else {
                RxTextToolUtil.getBuilder("")
                        .setBold()
                        .setAlign(Layout.Alignment.ALIGN_CENTER)
                        .append(currentTemperatureValue)
                        .setProportion(1f)
                        .append(temperatureUnit)
                        .setProportion(0.4f)
                        .into(tv_temperature_current);
            }
        }

        // The readings list is rebuilt in a fixed order: food temperature, average current,
        // monthly energy, monthly door openings, defrost temperature. Each entry is added only
        // when its support flag is true, so the list holds zero to five items.
        tempColdStorageBeans.clear();
        if (data.isFoodTemper()) {
            String value = data.getFoodTemperValue();
            ColdStorageBean bean = new ColdStorageBean();
            bean.setName("食品温度");
            bean.setValue(value);
            // A temperature or current entry gets an empty unit when its value is a probe message
            // or the "---" placeholder, so no unit is shown after text that is not a number.
            if (value.equals(getString(R.string.probe_closed)) || value.equals(getString(R.string.probe_error)) || value.equals("---")) {
                bean.setUnit("");
            } else {
                bean.setUnit(temperatureUnit);
            }
            tempColdStorageBeans.add(bean);
        }
        if (data.isAverageCurrent()) {
            String value = data.getAverageCurrentValue();
            ColdStorageBean bean = new ColdStorageBean();
            bean.setName("平均电流");
            bean.setValue(value);
            if (value.equals(getString(R.string.probe_closed)) || value.equals(getString(R.string.probe_error)) || value.equals("---")) {
                bean.setUnit("");
            } else {
                bean.setUnit("A");
            }
            tempColdStorageBeans.add(bean);
        }
        // The energy and door-count entries always carry their units ("kW·h" and "次"), whatever
        // their value.
        if (data.isSupportEnergy()) {
            String value = data.getEnergyValue();
            ColdStorageBean bean = new ColdStorageBean();
            bean.setName("当月能耗");
            bean.setValue(value);
            bean.setUnit("kW·h");
            tempColdStorageBeans.add(bean);
        }
        if (data.isSupportOpenDoor()) {
            int count = data.getOpenDoorCount();
            ColdStorageBean bean = new ColdStorageBean();
            bean.setName("当月开门");
            bean.setValue(String.valueOf(count));
            bean.setUnit("次");
            tempColdStorageBeans.add(bean);
        }
        if (data.isDefrostTemper()) {
            String value = data.getDefrostTemperValue();
            ColdStorageBean bean = new ColdStorageBean();
            bean.setName("化霜温度");
            bean.setValue(value);
            if (value.equals(getString(R.string.probe_closed)) || value.equals(getString(R.string.probe_error)) || value.equals("---")) {
                bean.setUnit("");
            } else {
                bean.setUnit(temperatureUnit);
            }
            tempColdStorageBeans.add(bean);
        }

        // The grid shows at most three readings while collapsed. With five readings it shows the
        // first three when showMore is false and all five when it is true; with three or fewer it
        // shows all of them and hides the arrow.
        if (tempColdStorageBeans.size() > 0) {
            coldStorageBeanList.clear();
            if (tempColdStorageBeans.size() > 3) {
                if (showMore) {
                    coldStorageBeanList.addAll(tempColdStorageBeans);
                } else {
                    for (int i = 0; i < 3; i++) {
                        coldStorageBeanList.add(tempColdStorageBeans.get(i));
                    }
                }
            } else {
                iv_data_more.setVisibility(View.INVISIBLE);
                coldStorageBeanList.addAll(tempColdStorageBeans);
            }
        } else {
            iv_data_more.setVisibility(View.INVISIBLE);
        }
        // The adapter is notified only after the backing list has been refilled, so the grid
        // redraws from the new contents.
        adapter.notifyDataSetChanged();

        updateSwitchView();
    }


    /**
     * Sends a single value for the switch parameter. ParamTypeUtil maps the parameter type to the
     * prefix used in the request keys, giving "<prefix>.key" with the parameter key and
     * "<prefix>.value" with `value`, which is an option key such as "1".
     */
    public void setDeviceParam(String value, MaterialDialog dialog) {
        String deviceGuid = device.getGuid();
        String deviceSubuid = String.valueOf(device.getSubuid());
        String deviceType = device.getType();
        String paramType = data.getApiDeviceParamVo().getType();
        String paramKey = String.valueOf(data.getApiDeviceParamVo().getKey());
        paramsMap.clear();
        paramsMap.put("deviceGuid", deviceGuid);
        paramsMap.put("deviceSubuid", deviceSubuid);
        paramsMap.put("deviceType", deviceType);
        paramType = ParamTypeUtil.getParamType(paramType);
        paramsMap.put(paramType + ".key", paramKey);
        paramsMap.put(paramType + ".value", value);
        APIActionOld.setDeviceParam(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The progress spinner is shown before sending; the failure, success and error
                // callbacks each dismiss it if it is still showing.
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // The status comes back as a string in the result. With the success flag set,
                // "success" is the only code that updates anything; "fail", "timeout" and other
                // codes show a toast and leave the dialog open.
                if (baseResponseModel.getResult() instanceof String) {
                    String err_detail = (String) baseResponseModel.getResult();
                    boolean isSuccess = baseResponseModel.isSuccess();
                    if (isSuccess) {
                        if ("success".equals(err_detail)) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // When the connection type is 0, the toast reports that the value was
                            // set; for other connection types it says the request is waiting to be
                            // handled.
                            if (device.getConnType() == 0) {
                                Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, R.string.toast_wait_handle, Toast.LENGTH_SHORT).show();
                            }
                            // The local value is updated from the sent string ("1" becomes 1.0)
                            // and the switch is redrawn, without a new detail request.
                            data.getApiDeviceParamVo().setValue(Double.valueOf(value));
                            updateSwitchView();
                        } else if ("fail".equals(err_detail)) {
                            Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                        } else if ("timeout".equals(err_detail)) {
                            Toast.makeText(mContext, R.string.toast_set_timeout, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // When the success flag is false, the codes "login", "error", "neterror",
                        // "isrunning", "offline" and any unknown code close the dialog. Empty and
                        // "dataerror" leave it open so the user can choose again. The switch
                        // dialog in onClick passes null here, so in that path the dialog checks do
                        // nothing.
                        if (TextUtils.isEmpty(err_detail)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else if ("login".equals(err_detail)) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            relogin();
                        } else if ("error".equals(err_detail)) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Toast.makeText(mContext, R.string.toast_system_error, Toast.LENGTH_SHORT).show();
                        } else if ("dataerror".equals(err_detail)) {
                            Toast.makeText(mContext, R.string.toast_input_illegal, Toast.LENGTH_SHORT).show();
                        } else if ("neterror".equals(err_detail)) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Toast.makeText(mContext, getString(R.string.text_net_err), Toast.LENGTH_SHORT).show();
                        } else if ("isrunning".equals(err_detail)) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Toast.makeText(mContext, R.string.toast_device_is_setting, Toast.LENGTH_SHORT).show();
                        } else if ("offline".equals(err_detail)) {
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
                    // A result that is not a string is treated as a failed set.
                    Toast.makeText(mContext, R.string.toast_set_failed, Toast.LENGTH_SHORT).show();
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

    /**
     * Fetches the purchasable service fees for this device. On success it opens
     * RechargeActivityOld with the device, its current service type and the list; failures are
     * only logged, apart from the error codes handled below.
     */
    private void getServiceFeeList() {
        paramsMap.clear();
        paramsMap.put("deviceGuid", device.getGuid());
        paramsMap.put("deviceSubid", String.valueOf(device.getSubuid()));
        APIActionOld.getServiceFeeListNew(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                boolean isSuccess = baseResponseModel.isSuccess();
                if (!isSuccess) {
                    if (!(baseResponseModel.getResult() instanceof String)) {
                        return;
                    }
                    String err_detail = (String) baseResponseModel.getResult();
                    if (TextUtils.isEmpty(err_detail)) {
                        Toast.makeText(mContext, mContext.getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    } else if ("login".equals(err_detail)) {
                        // On an expired session this call opens LoginActivityNew directly with
                        // CLEAR_TOP, instead of using relogin().
                        Intent intent = new Intent(mContext, LoginActivityNew.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, R.string.toast_server_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The Gson TypeToken is used only to build the generic List<ServiceFeeVosBean>
                    // type, which is then passed to fastjson for parsing.
                    Type type = new TypeToken<List<ServiceFeeVosBean>>() {
                    }.getType();
                    List<ServiceFeeVosBean> serviceFeeVosBeans = JSON.parseObject(JSON.toJSONString(baseResponseModel.getResult()), type);
                    if (serviceFeeVosBeans == null) {
                        return;
                    }

                    Intent intent = new Intent(mContext, RechargeActivityOld.class);
                    intent.putExtra("device", device);
                    intent.putExtra("chooseServiceType", device.getServiceType());
                    // The parsed list is put in the intent as a Serializable extra, so
                    // RechargeActivityOld can read it back from its intent.
                    intent.putExtra("serviceFeeVosBeans", (Serializable) serviceFeeVosBeans);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

    /**
     * Every click builds a map with the current device under "device", and screens are opened with
     * that map through IntentUtil. Only the manual, data-more, Wi-Fi and switch cases do more than
     * open a screen.
     */
    @Override
    public void onClick(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("device", device);
        switch (view.getId()) {
            case R.id.btn_graph:
                IntentUtil.startActivity(this, ChartActivity.class, map);
                break;
            case R.id.btn_data:
                IntentUtil.startActivity(this, DataActivity.class, map);
                break;
            case R.id.btn_manual:
                // Manuals are cached as Manual/<device type>.pdf under the app's external files
                // directory. A cached file is opened only when it exists and is non-empty;
                // otherwise it is downloaded first.
                if (!TextUtils.isEmpty(device.getManual())) {
                    final String filePath = getExternalFilesDir(null).getPath() + "/" + "Manual";
                    final File dir = new File(filePath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    final File file = new File(dir, device.getType() + ".pdf");
                    if (file.exists() && file.length() > 0) {
                        IntentUtil.toFileActivity(mContext, file.getPath());
                    } else {
                        // The shared dialog is switched to a determinate horizontal bar from 0 to
                        // 100, because downLoad reports progress as a percentage.
                        mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        mProgressDialog.setIndeterminate(false);
                        mProgressDialog.setMax(100);
                        mProgressDialog.show();
                        // The download runs on a new thread because network I/O is not allowed on
                        // the main thread. Its result is posted to `handler`, which dismisses the
                        // dialog and then opens the file or shows an error.
                        new Thread() {
                            @Override
                            public void run() {
                                File f = downLoad(device.getManual(), file.getAbsolutePath(), mProgressDialog);
                                Message msg = Message.obtain();
                                if (null != f) {
                                    msg.obj = f;
                                    msg.what = DOWNLOAD_SUCCESS_OPEN;
                                } else {
                                    msg.what = DOWNLOAD_ERROR;
                                }
                                handler.sendMessage(msg);
                            }
                        }.start();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.toast_no_instruction), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_energy:
                MobclickAgent.onEvent(this, "energy");
                IntentUtil.startActivity(this, EnergyActivity.class, map);
                break;
            case R.id.btn_config:
                IntentUtil.startActivity(this, ConfigSettingActivity.class, map);
                break;
            case R.id.btn_alarm:
            case R.id.tv_alarm:
                IntentUtil.startActivity(this, AlarmListActivity.class, map);
                break;
            case R.id.btn_more:
                IntentUtil.startActivity(this, MoreFeaturesActivity.class, map);
                break;
            case R.id.btn_service:
                IntentUtil.startActivity(this, ServiceActivity.class, map);
                break;
            case R.id.btn_detail:
                IntentUtil.startActivity(this, ColdStorageDetailActivity.class, map);
                break;
            case R.id.iv_data_more:
                // Collapsing shows the first three readings, or all of them when there are three
                // or fewer; expanding shows all of them. The arrow icon flips to match the new
                // state.
                if (showMore) {
                    showMore = false;
                    iv_data_more.setImageResource(R.mipmap.ic_arrow_down);
                    coldStorageBeanList.clear();
                    if (tempColdStorageBeans.size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            coldStorageBeanList.add(tempColdStorageBeans.get(i));
                        }
                    } else {
                        coldStorageBeanList.addAll(tempColdStorageBeans);
                    }
                } else {
                    showMore = true;
                    iv_data_more.setImageResource(R.mipmap.ic_arrow_up);
                    coldStorageBeanList.clear();
                    coldStorageBeanList.addAll(tempColdStorageBeans);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_wifi_status:
                // The Wi-Fi setup screen is chosen from the device's Wi-Fi type: 1, 2, 3 and 6
                // each have their own screen, and any other value opens the generic
                // WiFiConfigActivity. All are started with the same arguments true and 1001.
                switch (device.getWifiType()) {
                    case 1:
                        IntentUtil.startActivity(mContext, SmartLinkConfigActivityNew.class, true, 1001);
                        break;
                    case 2:
                        IntentUtil.startActivity(mContext, EasyLinkConfigActivity.class, true, 1001);
                        break;
                    case 6:
                        IntentUtil.startActivity(mContext, EspBluFiAndTouchConfigActivity.class, true, 1001);
                        break;
                    case 3:
                        IntentUtil.startActivity(mContext, EsptouchConfigActivity.class, true, 1001);
                        break;
                    default:
                        IntentUtil.startActivity(mContext, WiFiConfigActivity.class, true, 1001);
                        break;
                }
                break;
            case R.id.ll_switch:
                // Changing the switch requires both support and enough authority. The required
                // level is read from the device's authority map under "REMOTE_PARAM_SET". For
                // example, a user at level 1 against a required level of 2 gets the formatted tip
                // with 2, while a required level of 3 shows the SVIP tip.
                if (!data.isSupportSwitch()) {
                    Toast.makeText(mContext, R.string.toast_cold_storage_no_support, Toast.LENGTH_SHORT).show();
                } else {
                    int level = device.getAuthLevel();
                    Map<String, ?> map1 = device.getAuthorityMap();
                    int setAuthLevel = (Integer) map1.get("REMOTE_PARAM_SET");
                    if (level < setAuthLevel) {
                        if (setAuthLevel == 3) {
                            Toast.makeText(this, R.string.auth_tip_svip, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, String.format(getString(R.string.auth_tip), setAuthLevel), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        String[] options = data.getApiDeviceParamVo().getOptions();
                        if (options != null && options.length > 0) {
                            // Dialog labels are the value part of each option, so "1:开机" is listed
                            // as "开机". An entry that is null, has no colon or is two characters or
                            // shorter leaves a null label at its position.
                            String[] string_items = new String[options.length];
                            for (int i = 0; i < options.length; i++) {
                                String str = options[i];
                                if (str != null && str.contains(":") && str.length() > 2) {
                                    String[] value = str.split(":");
                                    string_items[i] = value[1];
                                }
                            }

                            // The current value's position preselects an item; it is -1 when the
                            // value matches no option.
                            int key = getOptionKey(options, (double) data.getApiDeviceParamVo().getValue());
                            new MaterialDialog.Builder(mContext)
                                    .title(data.getApiDeviceParamVo().getLabel())
                                    .items(string_items)
                                    .itemsColorRes(R.color.colorPrimary)
                                    .alwaysCallSingleChoiceCallback()
                                    .itemsCallbackSingleChoice(key, new MaterialDialog.ListCallbackSingleChoice() {
                                        @Override
                                        public boolean onSelection(MaterialDialog materialDialog, View itemView, int position, CharSequence text) {
                                            // Because alwaysCallSingleChoiceCallback is set, this
                                            // runs on every tap. A negative position asks the user
                                            // to pick an item; otherwise the key part of the
                                            // tapped option is sent, with "0" as the key when the
                                            // entry is null or has no colon.
                                            if (position < 0) {
                                                Toast.makeText(mContext, R.string.toast_select_title, Toast.LENGTH_SHORT).show();
                                            } else {
                                                String str = options[position];
                                                String key = str != null && str.contains(":") ? str.split(":")[0] : "0";
                                                setDeviceParam(key, null);
                                            }
                                            return false;
                                        }
                                    })
                                    .positiveText(R.string.dialog_set)
                                    .negativeText(R.string.cancel)
                                    .show();
                        } else {
                            Toast.makeText(mContext, R.string.toast_no_available_data, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        }
    }

    /**
     * Static helper: it GETs the URL with a 5-second connect timeout and, only on HTTP 200, copies
     * the body to fileName in 1 KB chunks while setting the dialog's progress as a percentage of
     * Content-Length. For a 2048-byte file the bar reads 50 after the first chunk. Any other
     * status returns null without creating the file.
     */
    public static File downLoad(String httpUrl, String fileName, ProgressDialog dialog) {
        File result = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            URL url = new URL(httpUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            int respCode = conn.getResponseCode();
            if (respCode == HttpURLConnection.HTTP_OK) {
                int fileSize = conn.getContentLength();
                in = conn.getInputStream();
                int curSize = 0;
                result = new File(fileName);
                out = new FileOutputStream(result);
                byte[] b = new byte[1024];
                int len = 0;
                while ((len = in.read(b)) != -1) {
                    out.write(b, 0, len);
                    curSize += len;
                    dialog.setProgress(curSize * 100 / fileSize);
                }
                out.flush();
                out.close();
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the partly written file is deleted and null is returned, so the
            // cache check in onClick does not treat a broken download as a finished manual.
            new File(fileName).delete();
            result = null;
        }
        return result;
    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs there and can touch
     * views and the dialog that the download thread must not.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Both cases dismiss the download dialog first; success then opens the File carried in
            // obj, and error shows a toast.
            switch (msg.what) {
                case DOWNLOAD_SUCCESS_OPEN:
                    if (null != mProgressDialog && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    File file = (File) msg.obj;
                    IntentUtil.toFileActivity(mContext, file.getPath());
                    break;
                case DOWNLOAD_ERROR:
                    if (null != mProgressDialog && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Rebuilds the guide steps in display order. Fourteen steps are always present; three depend
     * on the current state: the run status (online and cooling or defrosting), the readings grid
     * (non-empty) and the more arrow (visible). The guide therefore has 14 to 17 steps.
     */
    private void initGuideView() {
        guideViewList.clear();
        descriptionList.clear();

        /** 温度设置 */
        guideViewList.add(ll_current);
        descriptionList.add("当前冷库的温度，下拉可以刷新实时数据");
        guideViewList.add(ll_on);
        descriptionList.add("当前设置的温度范围");

        /** 设备状态 */
        guideViewList.add(tv_online);
        descriptionList.add("设备当前联网状态");
        // This uses the same condition as updateView, so the status step is added only while the
        // status row is actually shown.
        if (device.isOnline() && (data.isCooling() || data.isDefrost())) {
            guideViewList.add(ll_status);
            descriptionList.add("设备当前运行状态");
        }
        /** 当前数据 */
        if (coldStorageBeanList.size() > 0) {
            guideViewList.add(gv_current_data);
            descriptionList.add("冷库运行数据");
        }
        if (iv_data_more.getVisibility() == View.VISIBLE) {
            guideViewList.add(iv_data_more);
            descriptionList.add("点击可查看其他状态");
        }
        /** 开关机 */
        guideViewList.add(ll_switch);
        descriptionList.add("设备当前开关机状态，点击可以快速对设备进行开关机操作");
        /** 右上角 */
        guideViewList.add(mNav.findViewById(R.id.nav_iv_to));
        descriptionList.add("分配设备给子用户:\n1.新建或选择用户\n2.选择或修改用户的权限\n3.完成分配");
        /** 数据 */
        guideViewList.add(btn_data);
        descriptionList.add("查看设备上传的数据，可通过蓝牙打印机打印数据");
        /** 图表 */
        guideViewList.add(btn_graph);
        descriptionList.add("图表展示设备上传的数据，直观展示数据变化曲线");
        /** 配置 */
        guideViewList.add(btn_config);
        descriptionList.add("远程设置设备的运行参数");
        /** 告警 */
        guideViewList.add(btn_alarm);
        descriptionList.add("查看设备历史告警数据");
        /** 能耗 */
        guideViewList.add(btn_energy);
        descriptionList.add("查看设备的能耗使用情况");
        /** 设备详情 */
        guideViewList.add(btn_detail);
        descriptionList.add("查看设备详细信息");
        /** 使用说明 */
        guideViewList.add(btn_manual);
        descriptionList.add("查看设备的使用说明");
        /** 服务费 */
        guideViewList.add(btn_service);
        descriptionList.add("对设备服务费、流量费、短信费进行充值");
        /** 更多 */
        guideViewList.add(btn_more);
        descriptionList.add("更多功能包括:1.推送配置 2.设备运动轨迹 3.设备能耗分析 4.删除设备");
    }

    /**
     * Shows the step at guideIndex. The temperature-range step also highlights ll_off, and the
     * connection step also highlights the Wi-Fi icon, so each of those steps outlines two views.
     */
    public void showStatusGuideView() {
        targetView = guideViewList.get(guideIndex);
        targetView2 = null;
        if (targetView.getId() == R.id.ll_on) {
            targetView2 = ll_off;
        }
        if (targetView.getId() == R.id.tv_online) {
            targetView2 = iv_wifi_status;
        }

        GuideView2.Direction direction = GuideView2.Direction.BOTTOM;
        layoutView = View.inflate(mContext, R.layout.guide_view_bg, null);
        // Steps with nine or fewer steps remaining, counting the current one, use the TOP
        // direction with the second bubble layout; earlier steps point down. With 14 steps,
        // indices 0–4 use BOTTOM (14−4=10) and index 5 onward uses TOP (14−5=9).
        if ((guideViewList.size() - guideIndex) <= 9) {
            direction = GuideView2.Direction.TOP;
            layoutView = View.inflate(mContext, R.layout.guide_view_bg2, null);
        }
        TextView tv_description = (TextView) layoutView.findViewById(R.id.tv_description);
        tv_description.setText(descriptionList.get(guideIndex));
        final TextView tv_content = (TextView) layoutView.findViewById(R.id.tv_guide_content);
        // The counter is one-based, so index 2 of 14 steps reads "3/14".
        tv_content.setText((guideIndex + 1) + "/" + guideViewList.size());

        Button next = (Button) layoutView.findViewById(R.id.btn_guide_next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next hides the current overlay before advancing. Past the last index it only
                // hides, which ends the guide with guideIndex equal to the list size until the
                // next start resets it.
                guideIndex = guideIndex + 1;
                guideViewTest.hide();
                if (guideIndex < guideViewList.size()) {
                    showStatusGuideView();
                }
            }
        });
        Button previous = (Button) layoutView.findViewById(R.id.btn_guide_previous);
        // On the first step, previous is disabled and grayed out and the next label is left as the
        // layout sets it. On later steps next reads 关闭 on the last step and 下一步 otherwise.
        if (guideIndex == 0) {
            previous.setEnabled(false);
            previous.setBackground(getResources().getDrawable(R.drawable.shape_gray_radius));
            previous.setTextColor(getResources().getColor(R.color.gray));
        } else {
            previous.setEnabled(true);
            previous.setBackground(getResources().getDrawable(R.drawable.shape_white_radius));
            previous.setTextColor(getResources().getColor(R.color.white));
            if (guideIndex == guideViewList.size() - 1) {
                next.setText("关闭");
            } else {
                next.setText("下一步");
            }
        }
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Previous steps back one step; it is disabled on the first step, so the index
                // does not go below zero through this button.
                guideIndex = guideIndex - 1;
                guideViewTest.hide();
                if (guideIndex >= 0) {
                    showStatusGuideView();
                }
            }
        });
        View tv_skip = layoutView.findViewById(R.id.tv_skip);
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip resets the index to the first step and hides the overlay, so the next start
                // begins from the top.
                guideIndex = 0;
                guideViewTest.hide();
            }
        });

        // The overlay dims the screen with the shadow colour and cuts a rectangle with corner
        // radius 10 around the target views, with the custom bubble placed in the chosen
        // direction.
        guideViewTest = GuideView2.Builder.newInstance(mContext)
                .setTargetView(targetView)//设置目标
                .setTargetView2(targetView2)//设置目标
                .setCustomGuideView(layoutView)
                .setDirction(direction)
                .setShape(GuideView2.MyShape.RECTANGULAR)   // 设置透明区域形状
                .setBgColor(getResources().getColor(R.color.shadow))
                .setRadius(10)
                .build();
        guideViewTest.show();
    }
}
