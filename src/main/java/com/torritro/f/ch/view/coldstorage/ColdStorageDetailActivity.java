/*
 * Shows one device's details and its probe list, and lets the user rename the device, open a Wi-Fi
 * setup screen or start a recharge. The device arrives as a serializable intent extra in onCreate,
 * and initView binds the widgets and builds the probe adapter. onResume, onActivityResult and
 * pull-to-refresh call getDevice, which replaces the shared device field and probe list from the
 * server and then repaints the views through refreshView and initDataView. Rename, device fetch
 * and fee lookup all post through APIActionOld with the inherited paramsMap, which each request
 * clears before filling. Static helpers hand out private state and methods to code that holds an
 * instance.
 */
package com.torritro.f.ch.view.coldstorage;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.adapter.DeviceProbeListAdapterOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.ProbeBean;
import com.torritro.f.ch.bean.ServiceFeeVosBean;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.unit.device.recharge.activity.RechargeActivityOld;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.DateUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class ColdStorageDetailActivity extends BaseActivity implements OnClickListener {

    private TextView mNameTv;
    private TextView mAdreessTv;
    private TextView mTypeTv;
    private TextView mState;
    private TextView mguidTv;
    private TextView data_time_idTv;
    private TextView mCreatorTv;
    private TextView mProbeCount;
    private TextView mProjectTv;
    private XListView mListView;
    private NavigationBar nav_bar;
    private ImageView iv_config_wifi;
    private ImageView iv_recharge;
    private ImageView iv_more;
    private ImageView iv_up;
    private LinearLayout linShow;
    private ImageView iv_sim_tip;
    private TextView txtServiceType;
    private TextView txtExpirationTime;
    private TextView tv_sms_total;
    private TextView tv_call_total;
    private LinearLayout ll_sms;
    private TextView tv_sim_time;
    private LinearLayout linSim;
    /**
     * Copied from the device on each initDataView pass; it decides whether the Wi-Fi setup icon is
     * shown.
     */
    private boolean wifi;
    /**
     * Snapshot taken in initDataView; the Wi-Fi icon's click handler reads it to choose which
     * setup screen to open.
     */
    private int wifiType;
    /**
     * Starts as the intent extra and is replaced wholesale when getDevice succeeds, while doRename
     * only changes its name; every request reads its id, guid, type or subuid from here.
     */
    private DeviceBean device;
    /**
     * Starts true so that the first pull-to-refresh, when lastTime is still 0, goes straight to
     * getDevice; onQuery rewrites it on later pulls.
     */
    private boolean isRefresh = true;
    /**
     * Backing list for the probe adapter; getDevice clears and refills this same object instead of
     * assigning a new one, then notifies the adapter that received it in initView.
     */
    private ArrayList<ProbeBean> arrays = new ArrayList<ProbeBean>();
    private DeviceProbeListAdapterOld probeListAdapter;
    private ImageView mIvModifyName;
    /**
     * Pull-to-refresh goes through onQuery's one-minute throttle; load-more is a no-op.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onLoadMore() {
        }

        @Override
        public void onRefresh() {
            // Load-more is switched off while a refresh is in flight.
            mListView.setPullLoadEnable(false);
            onQuery();
        }

    };
    /**
     * Wall-clock time of the last pull-to-refresh that was allowed to fetch; 0 means none has
     * happened yet.
     */
    private long lastTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_storage_device_detail_zh);
        //从其他activity获取bundle数据
        Intent intent = getIntent();
        device = (DeviceBean) intent.getSerializableExtra("device");
        initView();
    }

    /**
     * Repaints every detail field from the current device, so it needs initView to have bound the
     * views and device to be non-null; refreshView calls it after a rename or a fetch.
     */
    private void initDataView() {
        mNameTv.setText(device.getName());
        mAdreessTv.setText(device.getRealAddress());
        mTypeTv.setText(device.getType());
        mState.setText(device.isOnline() ? getResources().getString(R.string.online) : getResources().getString(R.string.offline));
        wifi = device.isWifi();
        // INVISIBLE rather than GONE keeps the icon's space in the layout for non-Wi-Fi devices.
        if (wifi) {
            iv_config_wifi.setVisibility(View.VISIBLE);
            if (device.isOnline()) {
                iv_config_wifi.setImageResource(R.drawable.ic_device_wifi_online_4);
            } else {
                iv_config_wifi.setImageResource(R.drawable.ic_device_wifi_offline_config);
            }
        } else {
            iv_config_wifi.setVisibility(View.INVISIBLE);
        }
        mCreatorTv.setText(device.getCreatorName());
        mProbeCount.setText(getResources().getString(R.string.probe_counts) + "：" + device.getProbeCount());
        mProjectTv.setText(device.getProjectName());
        mguidTv.setText(device.getGuid());
        // 更新时间
        if (device.getLastDataTime() != null && device.getLastDataTime().time > 0) {
            String timeString = DateUtils.formatDate1(device.getLastDataTime().time, "yyyy-MM-dd HH:mm:ss");
            data_time_idTv.setText(timeString);
        } else {
            data_time_idTv.setText(R.string.data_noup);
        }
        // The listener is set again on every repaint and simply replaces the previous one.
        mIvModifyName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.i(TAG, "modify device name clicked!");
                renameDialog();
            }
        });
        wifiType = device.getWifiType();
        // 按配网方式打开对应的配网页面，未知方式使用通用配网
        iv_config_wifi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the setup screen by wifiType: 1 SmartLink, 2 EasyLink, 3 Esptouch, 6 the
                // BluFi/touch screen, and any other value, such as 0, 4 or 5, goes to the generic
                // screen. Request code 1001 ends in onActivityResult, which refetches the device
                // whatever the result.
                switch (wifiType) {
                    case 1://SmartLink
                        IntentUtil.startActivity(mContext, SmartLinkConfigActivityNew.class, true, 1001);
                        break;
                    case 2://easyLink
                        IntentUtil.startActivity(mContext, EasyLinkConfigActivity.class, true, 1001);
                        break;
                    case 3:
                        IntentUtil.startActivity(mContext, EsptouchConfigActivity.class, true, 1001);
                        break;
                    case 6:
                        IntentUtil.startActivity(mContext, EspBluFiAndTouchConfigActivity.class, true, 1001);
                        break;
                    default:
                        IntentUtil.startActivity(mContext, WiFiConfigActivity.class, true, 1001);
                        break;
                }
            }
        });
        // 控制字体颜色
        if (getDarkModeStatus(ApplicationEx.getInstance())) {
            txtExpirationTime.setTextColor(getResources().getColor(R.color.white));
            tv_sim_time.setTextColor(getResources().getColor(R.color.white));
        } else {
            txtExpirationTime.setTextColor(getResources().getColor(R.color.black));
            tv_sim_time.setTextColor(getResources().getColor(R.color.black));
        }
        txtServiceType.setText(device.getServiceTypeNameCn());
        txtExpirationTime.setText(device.getServiceTypeNameCn());
        // Only service types above 1 show an expiry date. The full timestamp goes to compare_date
        // while only the date part is displayed; a compare result of 1 keeps the base colour, and
        // any other result switches to the txt_vip highlight.
        if (device.getServiceType() > 1) {
            if (device.getServiceExpiredTime() != null) {
                int compare_date = DateUtil.compare_date(DateUtils.formatDate1(device.getServiceExpiredTime().time, "yyyy-MM-dd HH:mm:ss"));
                String timeString = DateUtils.formatDate1(device.getServiceExpiredTime().time, "yyyy-MM-dd");
                if (compare_date == 1) {
                    txtExpirationTime.setText(timeString);
                } else {
                    txtExpirationTime.setText(timeString);
                    txtExpirationTime.setTextColor(getResources().getColor(R.color.txt_vip));
                }
            }
        }
        // Same dark-mode base colouring for the SMS and call quota texts, applied before the quota
        // checks below can highlight them.
        if (getDarkModeStatus(ApplicationEx.getInstance())) {
            tv_sms_total.setTextColor(getResources().getColor(R.color.white));
            tv_call_total.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv_sms_total.setTextColor(getResources().getColor(R.color.black));
            tv_call_total.setTextColor(getResources().getColor(R.color.black));
        }
        // A null limit or count counts as 0. For example, limit 100 and count 30 give
        // "剩余70条/共100条" in the base colour, while limit 0 and count 0 satisfy 0 >= 0 and show
        // "剩余0条/共0条" highlighted.
        int smsPushLimit = device.getSmsPushLimit() != null ? device.getSmsPushLimit() :0;
        int smsPushCount = device.getSmsPushCount() != null ? device.getSmsPushCount() : 0;
        if (smsPushCount >= smsPushLimit) {
            tv_sms_total.setTextColor(getResources().getColor(R.color.txt_vip));
        }
        int smsPushRemain = smsPushLimit - smsPushCount;
        tv_sms_total.setText("剩余" + smsPushRemain + "条/共" + smsPushLimit + "条");

        // The call quota follows the same rules as the SMS quota, with nulls read as 0 and the
        // text highlighted once the count reaches the limit.
        int callPushLimit = device.getCallPushLimit() != null ? device.getCallPushLimit() : 0;
        int callPushCount = device.getCallPushCount() != null ? device.getCallPushCount() : 0;
        if (callPushCount >= callPushLimit)
            tv_call_total.setTextColor(getResources().getColor(R.color.txt_vip));
        int callRemain = callPushLimit - callPushCount;
        tv_call_total.setText("剩余" + callRemain + "条/共" + callPushLimit + "条");
        // The tip icon is hidden by default and becomes visible only for a non-Wi-Fi device that
        // has no SIM ICCID.
        iv_sim_tip.setVisibility(View.INVISIBLE);
        // Wi-Fi devices hide the whole SIM section; every other device shows it.
        if (device.isWifi()) {
            linSim.setVisibility(View.GONE);
            iv_sim_tip.setVisibility(View.INVISIBLE);
        } else {
            linSim.setVisibility(View.VISIBLE);

            // An empty or null ICCID shows the unbound-SIM notice and reveals the tip icon, whose
            // click opens the explanation dialog in onClick.
            if (TextUtils.isEmpty(device.getSimIccid())) {
                tv_sim_time.setText("未绑定星河物联专用SIM卡");
                iv_sim_tip.setVisibility(View.VISIBLE);
            } else {
                // A SIM state of 0 with a known pay month shows the months remaining. Otherwise
                // the expiry date is shown with the same compare_date colouring as the service
                // expiry, and if that date is null the text keeps whatever was set on an earlier
                // pass.
                if (device.getSimState() == 0 && device.getSimPayMonth() != null) {
                    int simPayMonth = device.getSimPayMonth();
                    tv_sim_time.setText("剩余" + simPayMonth + "个月");
                } else {
                    if (device.getSimExpiredTime() != null) {
                        int compare_date = DateUtil.compare_date(DateUtils.formatDate1(device.getSimExpiredTime().time, "yyyy-MM-dd HH:mm:ss"));
                        String timeString = DateUtils.formatDate1(device.getSimExpiredTime().time, "yyyy-MM-dd");
                        if (compare_date == 1) {
                            tv_sim_time.setText(timeString);
                        } else {
                            tv_sim_time.setText(timeString);
                            tv_sim_time.setTextColor(getResources().getColor(R.color.txt_vip));
                        }
                    }
                }
            }
        }
    }


    /**
     * Binds widgets and listeners once, before any data arrives. The adapter is built with the
     * probe list and the device object held at this moment.
     */
    private void initView() {
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.device_detail));
        mAdreessTv = (TextView) findViewById(R.id.device_address);
        mNameTv = (TextView) findViewById(R.id.device_name);
        mTypeTv = (TextView) findViewById(R.id.device_type);
        mState = (TextView) findViewById(R.id.device_state);
        mCreatorTv = (TextView) findViewById(R.id.project_creator);
        mProbeCount = (TextView) findViewById(R.id.probe_count);
        mProjectTv = (TextView) findViewById(R.id.device_project);
        mguidTv = (TextView) findViewById(R.id.device_guid);
        data_time_idTv = (TextView) findViewById(R.id.data_time_id);
        mIvModifyName = (ImageView) findViewById(R.id.iv_device_modify);
        iv_recharge = (ImageView) findViewById(R.id.iv_recharge);
        iv_recharge.setOnClickListener(this);
        iv_config_wifi  = (ImageView) findViewById(R.id.iv_config_wifi);
        findViewById(R.id.imgInstall).setOnClickListener(this);
        findViewById(R.id.imgInstall).setVisibility(View.INVISIBLE);

        ll_sms = (LinearLayout) findViewById(R.id.ll_sms);
        tv_sms_total = (TextView) findViewById(R.id.tv_sms_total);
        ll_sms.setVisibility(View.VISIBLE);
        tv_call_total = (TextView) findViewById(R.id.tv_call_total);
        linSim = (LinearLayout) findViewById(R.id.linSim);
        tv_sim_time = (TextView) findViewById(R.id.tv_sim_time);
        iv_sim_tip = (ImageView) findViewById(R.id.iv_sim_tip);
        iv_sim_tip.setOnClickListener(this);
        iv_more = (ImageView) findViewById(R.id.iv_more);
        iv_more.setOnClickListener(this);
        iv_up = (ImageView) findViewById(R.id.iv_up);
        iv_up.setOnClickListener(this);
        linShow = (LinearLayout) findViewById(R.id.linShow);
        txtServiceType = (TextView) findViewById(R.id.txtServiceType);
        txtExpirationTime = (TextView) findViewById(R.id.txtExpirationTime);

        mListView = (XListView) findViewById(R.id.xlv_probe);
        // The probe list allows pull-to-refresh, which is routed to mListViewListener.
        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setVerticalScrollBarEnabled(false);
        // The divider colour follows dark mode: black in dark mode and a light grey otherwise, one
        // pixel high.
        if (getDarkModeStatus(ApplicationEx.getInstance())) {
            mListView.setDivider(new ColorDrawable(0xFF000000));
        } else {
            mListView.setDivider(new ColorDrawable(0xFFEEEEEE));
        }
        mListView.setDividerHeight(1);
        probeListAdapter = new DeviceProbeListAdapterOld(this, mListView, arrays, device);
        mListView.setAdapter(probeListAdapter);
    }

    /**
     * @Description: 更改设备名称
     */
    private void renameDialog() {
        // autoDismiss(false) keeps the dialog open after "done", so input that fails validation
        // leaves the user in the dialog; each accepted path dismisses it explicitly. The length is
        // checked again below the dialog's own 1–15 input range.
        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .title(R.string.dialog_rename_title)
                .content(R.string.dialog_rename_message)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(1, 15)
                .input(device.getName(), device.getName(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String deviceNewName = input.toString();
                        // Input containing emoji only shows a toast and leaves the dialog open.
                        if (ContainsEmojiEditText.containsEmoji(deviceNewName)) {
                            //不能包含表情
                            Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                        } else {
                            // When the current name is non-empty and unchanged, the dialog closes
                            // without any request. Any other input is rejected if it is empty or
                            // longer than 15 characters, and otherwise closes the dialog and
                            // starts doRename.
                            if (!TextUtils.isEmpty(device.getName())) {
                                if (device.getName().equals(deviceNewName)) {
                                    //点击完成直接dismiss
                                    dialog.dismiss();
                                } else {
                                    if (!TextUtils.isEmpty(deviceNewName)) {
                                        if (deviceNewName.length() > 15) {
                                            Toast.makeText(mContext, R.string.dialog_device_name_out, Toast.LENGTH_SHORT).show();
                                        } else {
                                            dialog.dismiss();
                                            // The numeric id becomes a string through
                                            // concatenation, because request parameters are
                                            // strings.
                                            doRename(device.getId() + "", device.getName(), deviceNewName);
                                        }
                                    } else {
                                        Toast.makeText(mContext, R.string.toast_install_empty_name, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                // With no current name every non-empty input counts as a change,
                                // so the same empty and length checks decide whether doRename
                                // runs.
                                if (!TextUtils.isEmpty(deviceNewName)) {
                                    if (deviceNewName.length() > 15) {
                                        Toast.makeText(mContext, R.string.dialog_device_name_out, Toast.LENGTH_SHORT).show();
                                    } else {
                                        dialog.dismiss();
                                        doRename(device.getId() + "", device.getName(), deviceNewName);
                                    }
                                } else {
                                    Toast.makeText(mContext, R.string.toast_install_empty_name, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                })
                .positiveText(R.string.done)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The cancel button closes the dialog explicitly, since autoDismiss is
                        // off.
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Sends only the id and the new name to the server. On success it sets the "addDevice"
     * preference, updates the local device name and repaints, without refetching from the server;
     * failures and errors are only logged.
     */
    private void doRename(String deviceId, String deviceName, String deviceNewName) {
        paramsMap.clear();
        paramsMap.put("device.id", deviceId);
        paramsMap.put("device.name", deviceNewName);
        APIActionOld.updateDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                BaseResponseModelOld responseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // A failed response is acted on only when its result is a String. An empty reason
                // gives a server-error toast, "login" calls relogin, "noauthority" gives a
                // no-permission toast, and any other reason gives a rename-failed toast.
                if (responseModel.isSuccess()) {
                    PreferenceUtils.setPrefBoolean(mContext, "addDevice", true);
                    Toast.makeText(mContext, R.string.toast_rename_success, Toast.LENGTH_SHORT).show();
                    device.setName(deviceNewName);
                    refreshView(ColdStorageDetailActivity.this);
                } else {
                    if (responseModel.getResult() instanceof String) {
                        String reason = (String) responseModel.getResult();
                        if (TextUtils.isEmpty(reason)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            if ("login".equals(reason)) {
                                relogin();
                            } else if ("noauthority".equals(reason)) {
                                //没有权限
                                Toast.makeText(mContext, R.string.toast_rename_no_authority, Toast.LENGTH_SHORT).show();
                            } else {
                                //操作失败
                                Toast.makeText(mContext, R.string.toast_rename_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }
        });
    }

    /**
     * 获取设备详情及探头列表
     */
    private void getDevice() {
        // Fetches the full device by id and type; a successful reply brings both the device fields
        // and its probes.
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
                // The refresh header and footer are stopped on every outcome so the list does not
                // stay in its loading state.
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                BaseResponseModelOld responseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (responseModel.isSuccess()) {
                    // The parsed result is serialised back to JSON and parsed with fastjson, so it
                    // maps onto DeviceBean whatever intermediate type JsonUtils produced for it.
                    DeviceBean deviceJson = JSON.parseObject(JSON.toJSONString(responseModel.getResult()), DeviceBean.class);
                    // A result that parses to null keeps the current device and list unchanged.
                    if (deviceJson == null) {
                        return;
                    }
                    device = deviceJson;
                    arrays.clear();
                    // Expects the response to carry a probes array; an empty array leaves the
                    // probe list empty.
                    for (int i = 0; i < device.getProbes().length; i++) {
                        arrays.add(device.getProbes()[i]);
                    }
                    probeListAdapter.notifyDataSetChanged();
                    // Repaints the detail fields after the adapter refresh, because device now
                    // refers to the new object.
                    refreshView(ColdStorageDetailActivity.this);
                } else {
                    // Failure handling for the fetch: "login" calls relogin, and an empty reason
                    // or any other reason shows a server-error toast.
                    if (responseModel.getResult() instanceof String) {
                        String reason = (String) responseModel.getResult();
                        if (TextUtils.isEmpty(reason)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            if ("login".equals(reason)) {
                                relogin();
                            } else {
                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取充值信息
     */
    private void getServiceFeeList() {
        // Looks up the fee options for this device by guid and subuid. The progress dialog is
        // shown before the request and dismissed on failure, error and success.
        paramsMap.clear();
        paramsMap.put("deviceGuid", device.getGuid());
        paramsMap.put("deviceSubid", String.valueOf(device.getSubuid()));
        APIActionOld.getServiceFeeListNew(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                BaseResponseModelOld responseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (responseModel.isSuccess()) {
                    // The Gson TypeToken only supplies the generic List<ServiceFeeVosBean> type
                    // that the fastjson parse needs.
                    TypeToken<List<ServiceFeeVosBean>> token = new TypeToken<List<ServiceFeeVosBean>>() {
                    };
                    Type type = token.getType();
                    List<ServiceFeeVosBean> serviceFeeVosBeanList = JSON.parseObject(JSON.toJSONString(responseModel.getResult()), type);
                    if (serviceFeeVosBeanList == null) {
                        return;
                    }
                    // Opens the recharge screen with the current device, the fee list and the
                    // device's current service type preselected.
                    Intent intent = new Intent(mContext, RechargeActivityOld.class);
                    intent.putExtra("device", device);
                    // The cast selects the Serializable overload of putExtra, so it relies on the
                    // parsed list implementation being serializable.
                    intent.putExtra("serviceFeeVosBeans", (Serializable) serviceFeeVosBeanList);
                    intent.putExtra("chooseServiceType", device.getServiceType());
                    startActivity(intent);
                } else {
                    if (responseModel.getResult() instanceof String) {
                        String reason = (String) responseModel.getResult();
                        if (TextUtils.isEmpty(reason)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            if ("login".equals(reason)) {
                                relogin();
                            } else {
                                Toast.makeText(mContext, R.string.toast_server_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getDevice();
    }

    @Override
    public void onResume() {
        // Each return to the foreground refetches the device, and this path skips onQuery's
        // throttle.
        super.onResume();
        getDevice();
    }

    /**
     * Throttles pull-to-refresh to one fetch a minute. The first pull records the time and
     * fetches, because isRefresh starts true. After that, a pull more than 60 000 ms after the
     * last allowed one fetches and resets lastTime, while an earlier pull only stops the spinner.
     * For example, pulls at 0 s, 30 s and 61 s fetch, skip and fetch; the skipped pull does not
     * move lastTime.
     */
    public void onQuery() {
        if (lastTime != 0) {
            if (System.currentTimeMillis() - lastTime > 60 * 1000) {
                lastTime = System.currentTimeMillis();
                isRefresh = true;
            } else {
                isRefresh = false;
            }
        } else {
            lastTime = System.currentTimeMillis();
        }
        if (isRefresh) {
            getDevice();
        } else {
            mListView.stopRefresh();
            mListView.stopLoadMore();
        }

    }


    /**
     * @params [view]
     * @Description: 点击事件
     */
    @Override
    public void onClick(View view) {
        // iv_more and iv_up toggle the extra section linShow and swap which of the two arrows is
        // visible. Recharge starts the fee lookup, and the SIM tip opens an information dialog
        // with a single close button.
        switch (view.getId()) {
            case R.id.iv_more:
                linShow.setVisibility(View.VISIBLE);
                iv_up.setVisibility(View.VISIBLE);
                iv_more.setVisibility(View.GONE);
                break;
            case R.id.iv_up:
                linShow.setVisibility(View.GONE);
                iv_up.setVisibility(View.GONE);
                iv_more.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_recharge:
                //充值
                getServiceFeeList();
                break;
            case R.id.iv_sim_tip:
                //提示
                MaterialDialog dialogTip = new MaterialDialog.Builder(mContext)
                        .title("温馨提示")
                        .titleGravity(GravityEnum.CENTER)
                        .content("检测您的设备未使用星河物联专用SIM卡，无法显示和提醒流量到期时间。为保证设备联网正常，建议您使用星河物联SIM卡，详情咨询 4000000000转6。")
                        .positiveText(R.string.probe_closed)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Passes through to initDataView, so it needs the views to be bound and device to be non-null.
     */
    public static void refreshView(ColdStorageDetailActivity activity) {
        activity.initDataView();
    }
    public static void showRenameDialog(ColdStorageDetailActivity activity) {
        activity.renameDialog();
    }

    /**
     * Returns the list the adapter shows, not a copy; changing it changes the adapter's data,
     * which should then be notified.
     */
    public static ArrayList getProbeList(ColdStorageDetailActivity activity) {
        return activity.arrays;
    }

    public static DeviceBean getDeviceBean(ColdStorageDetailActivity activity) {
        return activity.device;
    }

    public static XListView getListView(ColdStorageDetailActivity activity) {
        return activity.mListView;
    }

    public static DeviceProbeListAdapterOld getProbeListAdapter(ColdStorageDetailActivity activity) {
        return activity.probeListAdapter;
    }

    public static int getWifiType(ColdStorageDetailActivity activity) {
        return activity.wifiType;
    }

    /**
     * Only replaces the field; nothing is redrawn until refreshView runs, and the probe list is
     * left as it is.
     */
    public static void setDevice(ColdStorageDetailActivity activity,DeviceBean deviceBean) {
        activity.device = deviceBean;
    }
    /**
     * Calls doRename directly and skips the dialog's emoji, empty-name and length checks, so
     * callers must validate the new name themselves.
     */
    public static void renameDevice(ColdStorageDetailActivity activity,String deviceId, String deviceName, String deviceNewName) {
        activity.doRename(deviceId, deviceName, deviceNewName);
    }
}
