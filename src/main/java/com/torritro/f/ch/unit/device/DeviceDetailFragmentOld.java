/*
 * Shows the details of one device and its probe list, and lets the user rename it, recharge its
 * service, configure its Wi-Fi and open its PDF manual. The device comes in serialized through the
 * arguments that getInstance sets, and onCreate reads it back. onStart, pull-to-refresh and any
 * returning activity result call getDevice. That call replaces the device field, refills the
 * shared probe list in place and repaints every label through initDataView. The rename, fee-list
 * and device requests each clear and refill the inherited paramsMap before sending. The manual
 * download runs on a worker thread and hands its result to the main-side handler through message
 * codes.
 */
package com.torritro.f.ch.unit.device;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.adapter.DeviceProbeListAdapterOld;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.ProbeBean;
import com.torritro.f.ch.bean.ServiceFeeVosBean;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
import com.torritro.f.ch.dialog.CustomProgressDialog;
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
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Acts as the click listener for the views that initView registers; the item-click callback is
 * left empty.
 */
public class DeviceDetailFragmentOld extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    private static final String TAG = "DeviceDetailFragment";
    /**
     * Starts as the instance from the arguments and is swapped for the server copy after each
     * successful getDevice; every render and action reads the current reference.
     */
    private DeviceBean device;
    private TextView mAdreessTv;
    private TextView mNameTv;
    private TextView mTypeTv;
    private TextView mState;
    private TextView mProbeCount;
    private TextView mCreatorTv;
    private TextView mProjectTv;
    private TextView mguidTv;
    private ImageView mIvModifyName;
    private View view;
    private XListView mListView;
    private DeviceProbeListAdapterOld mListAdapter;
    /**
     * The same list instance is handed to the adapter in onCreateView, so getDevice must clear and
     * refill it rather than assign a new list; otherwise the adapter would keep showing the old
     * probes.
     */
    private ArrayList<ProbeBean> arrays = new ArrayList<>();
    /**
     * Spinner shown only around the service-fee request in getServiceFeeList.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Copied from the device in initDataView to decide whether the Wi-Fi config icon is shown.
     */
    private boolean wifi;
    private ImageView iv_sim_tip;
    private LinearLayout linSim;
    private TextView tv_sim_time;
    private TextView data_time_idTv;
    private LinearLayout ll_sms;
    private TextView tv_sms_total;
    private LinearLayout ll_call_push;
    private TextView tv_call_total;
    private ImageView iv_up;
    private ImageView iv_more;
    private LinearLayout linShow;
    private ImageView iv_recharge;
    private TextView txtServiceType;
    private TextView txtExpirationTime;
    private ImageView iv_config_wifi;
    /**
     * Set by initDataView and read by the Wi-Fi icon's click listener at click time, so a click
     * always uses the value from the latest refresh.
     */
    private int wifiType;

    /**
     * Built as a spinner in onCreate, then replaced by a horizontal bar for each manual download;
     * downLoad and the handler both read this field to check whether the dialog is still showing.
     */
    private ProgressDialog mProgressDialog;
    private LinearLayout ll_instructions;
    /**
     * Message codes the download thread sends to the handler: one for a finished, renamed file,
     * and one for a failed download or failed rename.
     */
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    public static final int DOWNLOAD_ERROR = 203;
    /**
     * Created without an explicit Looper, so it is bound to the thread that constructs the
     * fragment; results sent from the download thread are handled there rather than on the worker.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // The fragment may be detached by the time the download ends; skipping work then
            // avoids getString and dialog calls on a fragment with no host.
            if (isAdded()) {
                switch (msg.what) {
                    case DOWNLOAD_SUCCESS_OPEN:
                        File file = (File) msg.obj;
                        // The file opens only if the progress dialog is still showing, so the
                        // viewer launches together with closing the dialog.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                            IntentUtil.toFileActivity(mContext, file.getPath());

                        }
                        break;
                    case DOWNLOAD_ERROR:
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        // The error toast shows even when the dialog was already gone, unlike the
                        // success case.
                        Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }

        }
    };

    /**
     * Sends the new name to the server; the local device is updated only after the server reports
     * success.
     */
    private void doRename(String deviceId, String oldName, final String deviceNewName) {
        // paramsMap is shared by all requests in this class, so it is cleared first to drop keys
        // left by an earlier call.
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
                BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                boolean success = baseResponseModel.isSuccess();
                if (!success) {
                    // Only a String result is turned into a message; a failure with any other
                    // result shape shows nothing.
                    if (baseResponseModel.getResult() instanceof String) {
                        String rlt = (String) baseResponseModel.getResult();
                        if (TextUtils.isEmpty(rlt)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else if ("login".equals(rlt)) {
                            relogin();
                        } else if ("noauthority".equals(rlt)) {
                            Toast.makeText(mContext, R.string.toast_rename_no_authority, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, R.string.toast_rename_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // The "addDevice" preference flag is set to true on every successful rename
                    // before the toast and local update.
                    PreferenceUtils.setPrefBoolean(mContext, "addDevice", true);
                    Toast toast = Toast.makeText(mContext, R.string.toast_rename_success, Toast.LENGTH_SHORT);
                    toast.show();
                    // The local name is patched so the repaint below shows the new name without
                    // another getDevice round trip.
                    device.setName(deviceNewName);
                    // The response can arrive after the fragment is detached; repainting then
                    // would touch views of a fragment with no host.
                    if (isAdded()) {
                        initDataView();
                    }
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
            }

        });
    }

    /**
     * Copies the body of a 200 response to savePath in 1 KB chunks. A non-200 code or any
     * exception returns null. The connect and read timeouts are 5 seconds.
     */
    public static File downLoad(String path, String savePath, ProgressDialog mProgressDialog) {

        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(5 * 1000);
            // Only a 200 response is read; any other code skips the body and falls through to
            // return null.
            int code = conn.getResponseCode();
            if (code == 200) {
                // The progress bar below is scaled against this length; a length of 0 makes the
                // division throw an ArithmeticException, which the catch turns into a null return.
                int max = conn.getContentLength();
                InputStream is = conn.getInputStream();
                File file = new File(savePath);
                FileOutputStream fos = new FileOutputStream(file);
                int len = 0;
                byte[] buffer = new byte[1024];
                int total = 0;
                // Reads at most 1024 bytes per pass until read returns -1 at end of stream.
                while ((len = is.read(buffer)) != -1) {
                    // 进度框已关闭时停止下载
                    if (!mProgressDialog.isShowing()) {
                        // Closing the dialog stops the copy; the loop exits, the stream is flushed
                        // and closed, and the file with the bytes written so far is still
                        // returned.
                        break;
                    }
                    fos.write(buffer, 0, len);
                    total += len;
                    // Converts bytes so far to a percentage for the 0–100 bar, for example max
                    // 4096 and total 1024 gives 1024*100/4096 = 25.
                    int progress = (int) (total * 100 / max);
                    // 刷新进度
                    mProgressDialog.setProgress(progress);
                }
                fos.flush();
                fos.close();
                is.close();
                // On a normal finish, returns the same File object that was written to savePath.
                return file;
            }
        } catch (Exception e) {
            // Any failure (bad URL, timeout, IO error) lands here and leads to the null return
            // below.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Fetches the current device by id and type; every outcome except onRequestBefore stops the
     * list's refresh and load-more indicators so the pull-to-refresh header never stays spinning.
     */
    private void getDevice() {
        paramsMap.clear();
        paramsMap.put("id", String.valueOf(device.getId()));
        paramsMap.put("type", device.getType());
        APIActionOld.getDevice(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();

            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Indicators are stopped before parsing, so they end even if the response reports
                // failure.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                boolean success = baseResponseModel.isSuccess();
                if (!success) {
                    if (baseResponseModel.getResult() instanceof String) {
                        String rlt = (String) baseResponseModel.getResult();
                        if (TextUtils.isEmpty(rlt)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else if ("login".equals(rlt)) {
                            relogin();
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // getResult is untyped, so it is serialized back to JSON and parsed again as a
                    // DeviceBean to get a typed object.
                    DeviceBean bean = JSON.parseObject(JSON.toJSONString(baseResponseModel.getResult()), DeviceBean.class);
                    if (bean == null) {
                        return;
                    }
                    // From here on, renders and actions use the server copy, not the one passed in
                    // the arguments.
                    device = bean;
                    // The list is refilled in place, in the order of the probe array, to keep the
                    // adapter's reference valid.
                    arrays.clear();
                    for (int i = 0; i < bean.getProbes().length; i++) {
                        arrays.add(bean.getProbes()[i]);
                    }
                    // Adapter and labels are refreshed only while attached, although the data
                    // above is updated either way.
                    if (isAdded()) {
                        mListAdapter.notifyDataSetChanged();
                        initDataView();
                    }

                }
            }

        });
    }

    /**
     * The device is passed as a Serializable argument, so a fragment the system recreates can
     * still read it back in onCreate.
     */
    public static DeviceDetailFragmentOld getInstance(DeviceBean device) {
        DeviceDetailFragmentOld fragment = new DeviceDetailFragmentOld();
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 充值
     */
    private void getServiceFeeList() {
        // The fee list is keyed by the device's guid and sub id, not by its numeric id.
        paramsMap.clear();
        paramsMap.put("deviceGuid", device.getGuid());
        paramsMap.put("deviceSubid", String.valueOf(device.getSubuid()));
        APIActionOld.getServiceFeeListNew(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                // The spinner is shown only if it exists and is not already up; each terminal
                // callback below dismisses it.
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
                BaseResponseModelOld baseResponseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                boolean success = baseResponseModel.isSuccess();
                if (!success) {
                    if (baseResponseModel.getResult() instanceof String) {
                        String rlt = (String) baseResponseModel.getResult();
                        if (TextUtils.isEmpty(rlt)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else if ("login".equals(rlt)) {
                            relogin();
                        } else {
                            Toast.makeText(mContext, R.string.toast_server_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Gson's TypeToken is used only to build the generic List<ServiceFeeVosBean>
                    // Type, which fastjson's parseObject then uses to parse the re-serialized
                    // result.
                    Type type = new TypeToken<List<ServiceFeeVosBean>>() {
                    }.getType();
                    List<ServiceFeeVosBean> list = JSON.parseObject(JSON.toJSONString(baseResponseModel.getResult()), type);
                    // A null list ends the flow silently; an empty, non-null list still opens the
                    // recharge screen.
                    if (list == null) {
                        return;
                    }
                    // The recharge screen gets the current device, its service type and the fee
                    // list; the list is cast to Serializable so it can go into the Intent extras.
                    Intent it = new Intent(mContext, RechargeActivityOld.class);
                    it.putExtra("device", device);
                    it.putExtra("chooseServiceType", device.getServiceType());
                    it.putExtra("serviceFeeVosBeans", (Serializable) list);
                    startActivity(it);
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

    /**
     * Copies the current device into every label; it assumes initView has already bound the views,
     * and it runs again after each successful fetch or rename.
     */
    private void initDataView() {
        mNameTv.setText(device.getName());
        // An empty address leaves the earlier text in place instead of clearing it.
        if (!TextUtils.isEmpty(device.getRealAddress())) {
            mAdreessTv.setText(device.getRealAddress());
        }
        this.mTypeTv.setText(device.getType());
        this.mState.setText(device.isOnline() ? getResources().getString(R.string.online) : getResources().getString(R.string.offline));
        this.wifi = device.isWifi();
        // The config icon shows only for Wi-Fi devices, with different images for online and
        // offline; non-Wi-Fi devices hide it as INVISIBLE, which keeps its space in the layout.
        if (wifi) {
            this.iv_config_wifi.setVisibility(View.VISIBLE);
            if (device.isOnline()) {
                this.iv_config_wifi.setImageResource(R.drawable.ic_device_wifi_online_4);
            } else {
                this.iv_config_wifi.setImageResource(R.drawable.ic_device_wifi_offline_config);
            }
        } else {
            this.iv_config_wifi.setVisibility(View.INVISIBLE);
        }
        this.mCreatorTv.setText(device.getCreatorName());
        this.mProbeCount.setText(getResources().getString(R.string.probe_counts) + "：" + device.getProbeCount());
        mProjectTv.setText(device.getProjectName());
        mguidTv.setText(device.getGuid());
        // A null time or a time of 0 or less counts as "no data yet" and shows the placeholder
        // string.
        if (device.getLastDataTime() != null && device.getLastDataTime().time > 0) {
            String data_time = DateUtils.formatDate1(device.getLastDataTime().time, "yyyy-MM-dd HH:mm:ss");
            this.data_time_idTv.setText(data_time);
        } else {
            this.data_time_idTv.setText(R.string.data_noup);
        }
        // A new listener replaces the old one on each repaint, so there is only ever one rename
        // handler.
        mIvModifyName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                AppLogger.i(TAG, "modify device name clicked!");
                renameDialog();
            }
        });
        this.wifiType = device.getWifiType();
        iv_config_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the config screen from the device's wifiType: 3, 2, 1 and 6 map to their
                // own screens, and any other value opens the generic one. Every launch uses
                // request code 1001, and onActivityResult refetches the device.
                switch (wifiType) {
                    case 3://esptouch
                        IntentUtil.startActivity(mContext, EsptouchConfigActivity.class, true, 1001);
                        break;
                    case 2://easylink
                        IntentUtil.startActivity(mContext, EasyLinkConfigActivity.class, true, 1001);
                        break;
                    case 1://smartlink
                        IntentUtil.startActivity(mContext, SmartLinkConfigActivityNew.class, true, 1001);
                        break;
                    case 6://blufi&Touch
                        IntentUtil.startActivity(mContext, EspBluFiAndTouchConfigActivity.class, true, 1001);
                        break;
                    default:
                        IntentUtil.startActivity(mContext, WiFiConfigActivity.class, true, 1001);
                        break;
                }


            }
        });
        // The base text color is set for the theme first, so the warning color applied below for a
        // non-1 compare result overrides it.
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            txtExpirationTime.setTextColor(getResources().getColor(R.color.white));
            tv_sim_time.setTextColor(this.getResources().getColor(R.color.white));
        } else {
            txtExpirationTime.setTextColor(getResources().getColor(R.color.black));
            tv_sim_time.setTextColor(this.getResources().getColor(R.color.black));
        }
        txtServiceType.setText(device.getServiceTypeNameCn());
        if (device.getServiceExpiredTime() != null) {
            // The expiry time is formatted and passed to DateUtil.compare_date; any result other
            // than 1 gives the date the txt_vip color.
            int status = DateUtil.compare_date(DateUtils.formatDate1(device.getServiceExpiredTime().time, "yyyy-MM-dd HH:mm:ss"));
            String time = DateUtils.formatDate1(device.getServiceExpiredTime().time, "yyyy-MM-dd");
            txtExpirationTime.setText(time);
            if (status != 1) {
                txtExpirationTime.setTextColor(this.getResources().getColor(R.color.txt_vip));
            }
        } else {
            // A device with no service expiry shows a fixed placeholder.
            txtExpirationTime.setText("无");
        }
        // The counters are reset to the theme color on each repaint, so a warning color from an
        // earlier repaint does not stay once the quota is no longer used up.
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            this.tv_sms_total.setTextColor(this.getResources().getColor(R.color.white));
            this.tv_call_total.setTextColor(this.getResources().getColor(R.color.white));
        } else {
            this.tv_sms_total.setTextColor(this.getResources().getColor(R.color.black));
            this.tv_call_total.setTextColor(this.getResources().getColor(R.color.black));
        }
        // A missing limit or count counts as 0, so a device with neither shows 0 of 0 and, since 0
        // >= 0, gets the warning color.
        int smsPushLimit = device.getSmsPushLimit() != null ? device.getSmsPushLimit() : 0;//短信套餐
        int smsPushCount = device.getSmsPushCount() != null ? device.getSmsPushCount() : 0;//短信已使用
        // Used up means count at or above limit, for example 100 used of 100 turns the text
        // txt_vip.
        if (smsPushCount >= smsPushLimit) {
            this.tv_sms_total.setTextColor(this.getResources().getColor(R.color.txt_vip));
        }
        // Remaining is limit minus count without clamping, for example limit 100 and count 30
        // shows 70 of 100, while count 105 would show -5.
        int sms_more = smsPushLimit - smsPushCount;
        this.tv_sms_total.setText("剩余" + sms_more + "条" + "/" + "共" + smsPushLimit + "条");

        int callPushLimit = device.getCallPushLimit() != null ? device.getCallPushLimit() : 0;//来电套餐
        int callPushCount = device.getCallPushCount() != null ? device.getCallPushCount() : 0;//来电已使用
        if (callPushCount >= callPushLimit) {
            this.tv_call_total.setTextColor(this.getResources().getColor(R.color.txt_vip));
        }
        int call_more = callPushLimit - callPushCount;
        this.tv_call_total.setText("剩余" + call_more + "条" + "/" + "共" + callPushLimit + "条");
        // Wi-Fi devices hide the SIM section entirely; for the others, the branches below are
        // checked in order.
        if (device.isWifi()) {
            linSim.setVisibility(View.GONE);
            iv_sim_tip.setVisibility(View.INVISIBLE);
        } else {
            linSim.setVisibility(View.VISIBLE);
            // No ICCID means no SIM is bound; the tip icon appears only in this case and opens the
            // SIM explanation dialog.
            if (TextUtils.isEmpty(device.getSimIccid())) {
                tv_sim_time.setText(R.string.sim_unbound);
                iv_sim_tip.setVisibility(View.VISIBLE);
            } else if (device.getSimState() == 0 && device.getSimPayMonth() != null) {
                Integer simPayMonth = device.getSimPayMonth();
                tv_sim_time.setText(String.format(getString(R.string.sim_last), simPayMonth));
            } else if (device.getSimExpiredTime() != null) {
                int status = DateUtil.compare_date(DateUtils.formatDate1(device.getSimExpiredTime().time, "yyyy-MM-dd HH:mm:ss"));
                String time = DateUtils.formatDate1(device.getSimExpiredTime().time, "yyyy-MM-dd");
                if (status == 1) {
                    tv_sim_time.setText(time);
                } else {
                    tv_sim_time.setText(time);
                    tv_sim_time.setTextColor(this.getResources().getColor(R.color.txt_vip));
                }
            }
        }
        // The instructions row appears only when the device has a manual URL, which the download
        // in onClick relies on.
        if (!TextUtils.isEmpty(device.getManual())) {
            ll_instructions.setVisibility(View.VISIBLE);
        } else {
            ll_instructions.setVisibility(View.GONE);
        }
    }

    /**
     * Binds view references and listeners; it must run once after inflation and before
     * initDataView, which writes to these views.
     */
    private void initView() {
        mAdreessTv = view.findViewById(R.id.device_address);
        mNameTv = view.findViewById(R.id.device_name);
        mTypeTv = view.findViewById(R.id.device_type);
        mState = view.findViewById(R.id.device_state);
        mCreatorTv = view.findViewById(R.id.project_creator);
        mProbeCount = view.findViewById(R.id.probe_count);
        mProjectTv = view.findViewById(R.id.device_project);
        mguidTv = view.findViewById(R.id.device_guid);
        // Lets the user select and copy the guid text.
        mguidTv.setTextIsSelectable(true);
        this.data_time_idTv = view.findViewById(R.id.data_time_id);
        mIvModifyName = view.findViewById(R.id.iv_device_modify);
        this.iv_recharge = view.findViewById(R.id.iv_recharge);
        this.iv_recharge.setOnClickListener(this);
        this.iv_config_wifi = view.findViewById(R.id.iv_config_wifi);         /*wifi配网*/
        // The install icon gets a click listener but is made INVISIBLE, and onClick has no case
        // for it.
        view.findViewById(R.id.imgInstall).setOnClickListener(this);
        view.findViewById(R.id.imgInstall).setVisibility(View.INVISIBLE);
        ll_sms = view.findViewById(R.id.ll_sms);
        tv_sms_total = view.findViewById(R.id.tv_sms_total);
        // The SMS row is always shown; whether the SIM row shows depends on the Wi-Fi flag in
        // initDataView.
        this.ll_sms.setVisibility(View.VISIBLE);
        ll_call_push = view.findViewById(R.id.ll_call_push);
        tv_call_total = view.findViewById(R.id.tv_call_total);

        this.linSim = view.findViewById(R.id.linSim);
        this.tv_sim_time = view.findViewById(R.id.tv_sim_time);
        iv_sim_tip = view.findViewById(R.id.iv_sim_tip);
        iv_sim_tip.setOnClickListener(this);
        iv_more = view.findViewById(R.id.iv_more);
        iv_more.setOnClickListener(this);
        iv_up = view.findViewById(R.id.iv_up);
        iv_up.setOnClickListener(this);
        linShow = view.findViewById(R.id.linShow);
        txtServiceType = view.findViewById(R.id.txtServiceType);
        txtExpirationTime = view.findViewById(R.id.txtExpirationTime);
        mListView = view.findViewById(R.id.xl_probe_data);//传感器列表

        ll_instructions = (LinearLayout) view.findViewById(R.id.ll_instructions);
        ll_instructions.setOnClickListener(this);

    }

    /**
     * Shows a non-cancelable text prompt prefilled with the current name and checks the input in
     * onInput before calling doRename.
     */
    private void renameDialog() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.dialog_rename_title)
                .content(R.string.dialog_rename_message)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputRange(1, 50)
                .input(device.getName(), device.getName(), new MaterialDialog.InputCallback() {

                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String deviceNewName = input.toString();
                        // Emoji are rejected before any other check, so an emoji name never
                        // reaches the server.
                        if (ContainsEmojiEditText.containsEmoji(deviceNewName)) {
                            Toast toast = Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        // With a current name, entering the same name just closes the dialog
                        // without a request.
                        if (!TextUtils.isEmpty(device.getName())) {
                            if (device.getName().equals(deviceNewName)) {
                                dialog.dismiss();
                            } else {
                                if (!TextUtils.isEmpty(deviceNewName)) {
                                    // Names over 50 characters get a toast and the dialog stays as
                                    // it is.
                                    if (deviceNewName.length() > 50) {
                                        Toast toast = Toast.makeText(mContext, R.string.dialog_device_name_out, Toast.LENGTH_SHORT);
                                        toast.show();
                                    } else {
                                        dialog.dismiss();
                                        // The numeric id is sent as a string, and the new name is
                                        // sent exactly as typed, including spaces.
                                        doRename(device.getId() + "", device.getName(), deviceNewName);
                                    }
                                } else {
                                    Toast.makeText(mContext, R.string.toast_install_empty_name, Toast.LENGTH_SHORT)
                                            .show();
                                }
                            }
                        } else {
                            // With no current name, any non-empty name within the limit is sent.
                            if (!TextUtils.isEmpty(deviceNewName)) {
                                if (deviceNewName.length() > 50) {
                                    Toast toast = Toast.makeText(mContext, R.string.dialog_device_name_out, Toast.LENGTH_SHORT);
                                    toast.show();
                                } else {
                                    dialog.dismiss();
                                    doRename(device.getId() + "", device.getName(), deviceNewName);
                                }
                            } else {
                                Toast.makeText(mContext, R.string.toast_install_empty_name, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                }).negativeText(R.string.cancel).positiveText(R.string.done).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.cancel();
            }
        }).cancelable(false).show();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by getInstance; without them getArguments returns null and
        // this line throws.
        device = (DeviceBean) getArguments().getSerializable("device");
        progressDialog = CustomProgressDialog.createDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        // A spinner-style placeholder; the manual download replaces it before showing any
        // progress.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getDevice();
    }

    /**
     * Pull-to-refresh calls getDevice only while the fragment is attached; load-more is disabled
     * on each refresh and onLoadMore does nothing.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {

        @Override
        public void onRefresh() {
            mListView.setPullLoadEnable(false);
            if (isAdded()) {
                getDevice();
            }
        }

        @Override
        public void onLoadMore() {
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in the field and reused, so initView and the list setup run
        // only once per fragment instance, even if the view is requested again.
        if (view == null) {
            // Inflated with a null parent, so layout params from the root XML are not applied
            // against the container.
            view = inflater.inflate(R.layout.device_detail_fragment_old, null);
            initView();
            mListView.setFetchMore(1);
            mListView.setHeaderDividersEnabled(false);
            mListView.setPullRefreshEnable(true);
            mListView.setXListViewListener(mListViewListener);
            mListView.setVerticalScrollBarEnabled(false);
            mListView.setParentIsScrollView(true);
            if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                // The divider color follows the app's dark-mode state at inflation time.
                mListView.setDivider(new ColorDrawable(Color.BLACK));
            } else {
                mListView.setDivider(new ColorDrawable(0xFFEEEEEE));
            }
            mListView.setDividerHeight(1);
            // The adapter gets the shared probe list and the device as they are at this moment.
            mListAdapter = new DeviceProbeListAdapterOld(getActivity(), mListView, arrays, device);
            mListView.setAdapter(mListAdapter);

        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDevice();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts and ends an analytics page with the same name in onResume and onPause, so each
        // visit to the screen counts as one page view.
        MobclickAgent.onPageStart("设备详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("设备详情");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View v) {
        // Handles every view that initView registers with this as its listener; iv_more and iv_up
        // toggle the extra section and swap which of the two buttons is visible.
        switch (v.getId()) {
            case R.id.iv_sim_tip:
                new MaterialDialog.Builder(mContext)
                        .title(R.string.dialog_title_sim)
                        .titleGravity(GravityEnum.CENTER)
                        .content(R.string.dialog_content_sim)
                        .positiveText(R.string.probe_closed)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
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
                // Recharge first loads the fee list, and the recharge screen opens only if that
                // request succeeds.
                getServiceFeeList();
                break;
            // The manual is cached as <type>.pdf under the app's external files directory; a
            // non-empty cached file opens directly without any network call.
            case R.id.ll_instructions:
                // 获取全局APP的存储路径
                String path = getActivity().getExternalFilesDir(null).getPath() + "/Manual";
                final File dir = new File(path);
                // Creates the Manual directory on first use; the result of mkdirs is not checked.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String fileName = device.getType() + ".pdf";
                final File file = new File(dir, fileName);
                // An empty file does not count as cached, so a zero-length leftover triggers a
                // fresh download.
                if (file.exists() && file.length() > 0) {
                    IntentUtil.toFileActivity(mContext, file.getPath());
                } else {
                    // 创建一个DialogProgress
                    mProgressDialog = new ProgressDialog(mContext);
                    // 让DialogProgress设置在点击屏幕的时候不要被屏蔽掉
                    mProgressDialog.setCanceledOnTouchOutside(false);
                    // 禁止返回键取消
                    mProgressDialog.setCancelable(false);

                    mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
                    // 样式是水平进度条
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    // 显示确定的进度
                    mProgressDialog.setIndeterminate(false);
                    mProgressDialog.setMax(100);
                    mProgressDialog.setProgress(0);
                    // 显示
                    mProgressDialog.show();

                    // Runs the network copy off the calling thread; the only way back to the UI is
                    // the message sent to the handler.
                    new Thread() {
                        @Override
                        public void run() {
                            // Downloads to <type>_temp.pdf first, so the cache check above only
                            // sees a file under its final name after downLoad returns a file and
                            // the rename succeeds.
                            String fileName = device.getType() + "_temp.pdf";
                            File fileTemp = new File(dir, fileName);
                            File file1 = downLoad(device.getManual(), fileTemp.getAbsolutePath(), mProgressDialog);
                            Message message = Message.obtain();
                            if (file1 != null) {
                                //此处判断重命名文件是否成功
                                if (file1.renameTo(file)) {
                                    message.obj = file;
                                    message.what = DOWNLOAD_SUCCESS_OPEN;
                                } else {
                                    if (fileTemp.exists()) {
                                        fileTemp.delete();
                                    }
                                    message.what = DOWNLOAD_ERROR;
                                }
                            } else {
                                // A null return from downLoad also removes any partial temp file
                                // before reporting DOWNLOAD_ERROR.
                                if (fileTemp.exists()) {
                                    fileTemp.delete();
                                }
                                message.what = DOWNLOAD_ERROR;
                            }
                            // Exactly one message is sent per download, either the success code
                            // with the final file or the error code.
                            handler.sendMessage(message);
                        }
                    }.start();
                }

                break;


        }
    }

}
