/*
 * Shows a device's OTA firmware state and lets the user start an upgrade. onCreate reads the
 * arguments. onCreateView binds the views and runs checkOtaVersion, whose response code decides
 * which block and button style are shown. The button opens a confirmation dialog, and the dialog's
 * action calls upgradeOta, which sends "deviceId/latestVersionValue" and rechecks when the server
 * returns code 0. Pull-to-refresh reruns the check. otaInfoBean and latestVersionValue are shared
 * state: the check writes them, and the button and upgradeOta read them.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.iot.device.dialog.OtaNoticeDialog;
import com.torritro.f.ch.iot.device.model.ColdStorageOtaInfoBean;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.OnViewClickListener;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.io.Serializable;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 冷柜OTA升级
 */
public class DeviceOtaFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private long deviceId; //设备ID
    private List<DevicePermissionResponse.DataBean> permissionList; //设备权限情况
    private int exportPermission = 0; //保存当前是否有导出权限

    private LinearLayout currentVersionLinearLayout, otaUpgradeLinearLayout;
    private TextView otaVersionTextView, upgradeContentTextView;
    private TextView upgradeFailedTextView, currentOtaVersionTextView;
    private SwipeRefreshLayout srl_detail;

    private Button upgradeButton;
    /**
     * Null until a check response with code 0, 6019, 2668 or 2667 is parsed; the upgrade button
     * does nothing while it is null.
     */
    private ColdStorageOtaInfoBean otaInfoBean; //OTA信息
    /**
     * Set only by the 0, 2668 and 2667 branches of the check and stays 0 before that; upgradeOta
     * sends it as the second path segment.
     */
    private int latestVersionValue; //ota版本编号

    public DeviceOtaFragment() {
    }

    /**
     * Arguments go into a Bundle so they are restored when the system recreates the fragment. The
     * list must be a Serializable implementation such as ArrayList, or the cast throws
     * ClassCastException.
     */
    public static DeviceOtaFragment getInstance(long deviceId, List<DevicePermissionResponse.DataBean> permissionList) {
        DeviceOtaFragment deviceOtaFragment = new DeviceOtaFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        deviceOtaFragment.setArguments(bundle);
        return deviceOtaFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by getInstance; with only the no-arg constructor,
        // getArguments() returns null and this line throws.
        deviceId = getArguments().getLong("deviceId");
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");

    }

    @Override
    @SuppressLint("MissingInflatedId")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_ota_layout, null);
        otaUpgradeLinearLayout = view.findViewById(R.id.ota_upgrade_LinearLayout);
        currentVersionLinearLayout = view.findViewById(R.id.current_version_LinearLayout);
        otaVersionTextView = (TextView) view.findViewById(R.id.ota_version_TextView);
        upgradeContentTextView = (TextView) view.findViewById(R.id.upgrade_content_TextView);
        upgradeFailedTextView = (TextView) view.findViewById(R.id.upgrade_failed_TextView);
        currentOtaVersionTextView = (TextView) view.findViewById(R.id.current_ota_version_TextView);
        srl_detail = (SwipeRefreshLayout) view.findViewById(R.id.srl_detail);

        upgradeButton = (Button) view.findViewById(R.id.upgrade_Button);
        // The fragment is the refresh listener, so a pull gesture calls onRefresh.
        srl_detail.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        srl_detail.setOnRefreshListener(this);

        upgradeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards taps made before any check has succeeded.
                if (otaInfoBean != null) {
                    OtaNoticeDialog otaNoticeDialog = new OtaNoticeDialog(v.getContext());
                    otaNoticeDialog.show();
                    // The title is the version description plus the label after a "V" prefix, so a
                    // label "2.1" reads "V2.1".
                    otaNoticeDialog.setTitle(String.format("%s", otaInfoBean.getData().getVersionDescrip()), String.format("%s%s", "V", otaInfoBean.getData().getLatestVersionLabel()));
                    otaNoticeDialog.setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public <T> void onClickAction(View view, String action, T actionBean) {
                            // Any action reported by the dialog starts the upgrade; the action
                            // string and bean are ignored.
                            upgradeOta();
                        }
                    });
                }
            }
        });
        // The first check runs as soon as the view exists, with no user gesture.
        checkOtaVersion(); //检查OTA版本
        return view;
    }

    //检查OTA版本info
    private void checkOtaVersion() {
        APIAction.checkOtaVersionInfo(mContext, mOkHttpHelper, String.valueOf(deviceId), new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Every outcome below calls removeLoad, so each addLoad is balanced.
                addLoad();
            }


            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                //处理刷新控件刷新状态
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                // An HTTP 401 sends the user to log in again; other error codes only clear the
                // loading state.
                if (response != null && response.code() == 401) {
                    relogin();
                }
                //处理刷新控件刷新状态
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                if (srl_detail.isRefreshing()) {//处理刷新控件刷新状态
                    srl_detail.setRefreshing(false);
                }
                // The body is parsed once as BaseResponse just to read the code; unparseable JSON
                // returns here with the spinner already stopped and every view left as it was.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse == null) {
                    return;
                }
                if (baseResponse != null && baseResponse.getCode() == 0) { //请求成功
                    // The same JSON string is parsed a second time into the detailed bean, which
                    // carries the version fields.
                    otaInfoBean = JsonUtils.fromJson(result, ColdStorageOtaInfoBean.class);
                    latestVersionValue = otaInfoBean.getData().getLatestVersionValue();
                    // The code-0 branch hides the current-version row and shows the upgrade block
                    // with an enabled primary-coloured button.
                    currentVersionLinearLayout.setVisibility(View.GONE);
                    otaUpgradeLinearLayout.setVisibility(View.VISIBLE);

                    upgradeButton.setText(getString(R.string.version_btn));
                    upgradeButton.setEnabled(true);
                    // Shows the version_code string followed directly by the label, with no
                    // separator added.
                    otaVersionTextView.setText(String.format("%s%s", getString(R.string.version_code), otaInfoBean.getData().getLatestVersionLabel()));
                    upgradeContentTextView.setText(String.format("%s", otaInfoBean.getData().getVersionDescrip())); //更新内容描述
                    upgradeFailedTextView.setVisibility(View.GONE);

                    //按钮字体颜色
                    upgradeButton.setTextColor(getResources().getColor(R.color.white));
                    upgradeButton.setBackgroundResource(R.drawable.shape_primary_radius_little);
                } else if (baseResponse.getCode() == 6019) { //显示当前版本
                    otaInfoBean = JsonUtils.fromJson(result, ColdStorageOtaInfoBean.class);
                    // The label goes into the current-version row. otaInfoBean is replaced here
                    // but latestVersionValue keeps its previous value; the upgrade block is
                    // hidden, so the button cannot be reached.
                    currentOtaVersionTextView.setText(getString(R.string.version_code) + otaInfoBean.getData().getLatestVersionLabel());
                    currentVersionLinearLayout.setVisibility(View.VISIBLE);
                    otaUpgradeLinearLayout.setVisibility(View.GONE);
                    upgradeFailedTextView.setVisibility(View.GONE);
                } else if (baseResponse.getCode() == 2632) { //当前版本即最新版本
                    // The current-version row is shown without setting its text, so it keeps
                    // whatever it last displayed or its layout text.
                    currentVersionLinearLayout.setVisibility(View.VISIBLE);
                    otaUpgradeLinearLayout.setVisibility(View.GONE);
                    upgradeFailedTextView.setVisibility(View.GONE);

                } else if (baseResponse.getCode() == 6020) { //当前版本即最新版本
                    // Only the version_code prefix is set here, with no label appended.
                    currentOtaVersionTextView.setText(getString(R.string.version_code));
                    currentVersionLinearLayout.setVisibility(View.VISIBLE);
                    otaUpgradeLinearLayout.setVisibility(View.GONE);
                    upgradeFailedTextView.setVisibility(View.GONE);

                } else if (baseResponse.getCode() == 2668) { //OTA升级失败 是否重新升级
                    // In the 2668 branch the upgrade block stays usable: the button becomes a
                    // retry in orange, and the failure line is shown.
                    otaInfoBean = JsonUtils.fromJson(result, ColdStorageOtaInfoBean.class);
                    latestVersionValue = otaInfoBean.getData().getLatestVersionValue();
                    otaVersionTextView.setText(String.format("%s%s", getString(R.string.version_code), otaInfoBean.getData().getLatestVersionLabel()));
                    upgradeContentTextView.setText(String.format("%s", otaInfoBean.getData().getVersionDescrip())); //更新内容描述
                    currentVersionLinearLayout.setVisibility(View.GONE);
                    otaUpgradeLinearLayout.setVisibility(View.VISIBLE);
                    upgradeButton.setText(R.string.again_upgrade);
                    upgradeButton.setEnabled(true);
                    // The numeric code is appended to the failure text, giving update_fail
                    // followed by "2668".
                    upgradeFailedTextView.setText(getString(R.string.update_fail) + baseResponse.getCode());
                    upgradeFailedTextView.setVisibility(View.VISIBLE);
                    upgradeButton.setBackgroundResource(R.drawable.shape_orange_radius_little);
                    upgradeButton.setTextColor(getResources().getColor(R.color.cold_storage_heating));

                } else if (baseResponse.getCode() == 2667) { //升级中
                    otaInfoBean = JsonUtils.fromJson(result, ColdStorageOtaInfoBean.class);
                    latestVersionValue = otaInfoBean.getData().getLatestVersionValue();
                    otaVersionTextView.setText(String.format("%s%s", getString(R.string.version_code), otaInfoBean.getData().getLatestVersionLabel()));
                    upgradeContentTextView.setText(String.format("%s", otaInfoBean.getData().getVersionDescrip())); //更新内容描述
                    currentVersionLinearLayout.setVisibility(View.GONE);
                    otaUpgradeLinearLayout.setVisibility(View.VISIBLE);
                    upgradeButton.setText(R.string.updateing);
                    // The button is disabled while an upgrade is running. The fragment only
                    // rechecks on pull-to-refresh or after its own upgrade request, so the state
                    // changes only when the user refreshes.
                    upgradeButton.setEnabled(false);
                    upgradeButton.setBackgroundResource(R.drawable.shape_primary_radius_little_orange);
                    upgradeFailedTextView.setVisibility(View.GONE);
                    upgradeButton.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    /*升级OTA*/
    private void upgradeOta() {
        // For example, deviceId 1024 and latestVersionValue 37 give "1024/37"; %d accepts both the
        // long and the int.
        String upgradeInfoStr = String.format("%d/%d", deviceId, latestVersionValue);
        // These callbacks do not touch the refresh spinner, because an upgrade is started from the
        // dialog and not by a pull.
        APIAction.upgradeOta(mContext, mOkHttpHelper, upgradeInfoStr, new BaseCallback<String>() {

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
                removeLoad();
                AppLogger.i(TAG, "onError called!");
                if (response != null && response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse != null) {
                    // The server message is toasted for any parsed response, whatever its code.
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
                if (baseResponse != null && baseResponse.getCode() == 0) { //升级请求成功，重新检查版本
                    // A fresh check replaces the screen with whatever state the server reports
                    // after accepting the request.
                    checkOtaVersion(); //检查OTA版本
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Runs the same request as the initial load; its callbacks turn off the refresh indicator.
        checkOtaVersion();
    }


}
