/*
 * Shows the service home tab, which has a panel of device counts and a set of tiles that either
 * open feature activities or switch the host activity to a chosen scene. Each time the fragment
 * resumes it requests device statistics. It also does this when it becomes visible again after the
 * "deleteDevice" preference flag was set. When the total is above zero it fills the four counters
 * and then sends a second request for the user's scene types, whose data codes decide which scene
 * tiles show. When the total is zero it hides the panel and the three cold scene tiles without
 * making the second request.
 */
package com.torritro.f.ch.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleController.activity.BleControllerScanActivity;
import com.torritro.f.ch.bleLogger.main.activity.LoggerMainActivity;
import com.torritro.f.ch.databinding.FragmentHomeServiceBinding;
import com.torritro.f.ch.iot.main.DownloadCenterActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceCollectResponse;
import com.torritro.f.ch.network.newModel.ScenesTypeResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.nfc.activity.NFCActivity;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.MainActivityOld;
import com.torritro.f.ch.view.activity.ScanQRActivity;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.waybill.WayBillListActivity;

import java.util.List;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Every tile except tv_new_or_old is routed through the shared onClick below, which tells them
 * apart by view id; tv_new_or_old has its own anonymous listener.
 */
public class ServiceFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These view references are copied from the view binding in onCreateView and stay null before
     * then, so initView and the request callbacks depend on the view having been created.
     */
    ImageView iv_add;
    TextView tv_download_center;
    TextView tv_waybill;
    LinearLayout ll_collect;
    TextView tv_online_count;
    TextView tv_offline_count;
    TextView tv_alarm_count;
    TextView tv_expired_count;
    TextView tv_cold_chain;
    TextView tv_cold_storage;
    TextView tv_cold_freezer;
    TextView tv_ble_logger;
    TextView tv_ble_thermostat;
    TextView tv_nfc_logger;
    TextView tv_mobile_detection;
    TextView tv_new_or_old;

    /**
     * Returns a fresh instance on each call, with no arguments bundle set.
     */
    public static ServiceFragment getInstance(){
        return new ServiceFragment();
    }

    /**
     *设备统计
     */

    private void getDeviceCollect() {
        // The request is made through APIAction with this fragment's context and HTTP helper, and
        // each outcome is reported to one of the callback methods below.
        APIAction.getDeviceCollect(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(com.squareup.okhttp.Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // The same body is parsed twice: first as BaseResponse to read the status code and
                // message, then, only when the code is 0, as DeviceCollectResponse to read the
                // counts.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // On any nonzero code the server message is shown as a toast, and the counters and
                // panel keep their previous state.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceCollectResponse response1 =
                            JsonUtils.fromJson(result, DeviceCollectResponse.class);
                    DeviceCollectResponse.DataBean dataBean = response1.getData();
                    // For example, a total of 5 shows the panel and the online, offline, alarm and
                    // expired counts, then chains the scene-type request; a total of 0 never
                    // reaches that request.
                    if (dataBean.getTotalDeviceNum() > 0) {
                        //显示场景
                        ll_collect.setVisibility(View.VISIBLE);
                        tv_online_count.setText(String.valueOf(dataBean.getOnlineDeviceNum()));
                        tv_offline_count.setText(String.valueOf(dataBean.getOfflineDeviceNum()));
                        tv_alarm_count.setText(String.valueOf(dataBean.getAlarmDeviceNum()));
                        tv_expired_count.setText(String.valueOf(dataBean.getExpiredDeviceNum()));
                        //获取用户可见的场景类型
                        requestScenesList(ServiceFragment.this);
                    } else {
                        //不显示场景
                        ll_collect.setVisibility(View.GONE);
                        // Only the three cold scene tiles are hidden here; tv_mobile_detection
                        // keeps whatever visibility the last scene-type response gave it.
                        tv_cold_chain.setVisibility(View.GONE);
                        tv_cold_storage.setVisibility(View.GONE);
                        tv_cold_freezer.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(com.squareup.okhttp.Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                // Only HTTP 401 leads to relogin; other error codes are logged and otherwise
                // ignored.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
        });
    }

    /**
     * 查询场景
     */
    public static void requestScenesList(ServiceFragment fragment) {
        // A static entry point that simply forwards to the given fragment's private getScenesList,
        // so the chained call runs on that fragment's context and views.
        fragment.getScenesList();
    }

    private void getScenesList() {
        // The response handling mirrors getDeviceCollect: the body is parsed as BaseResponse for
        // the status, then as ScenesTypeResponse for the list of visible scene types.
        APIAction.getDeviceSenneByUser(mContext, mOkHttpHelper, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(com.squareup.okhttp.Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    ScenesTypeResponse response1 =
                            JsonUtils.fromJson(result, ScenesTypeResponse.class);
                    List<ScenesTypeResponse.DataBean> dataBeaneList = response1.getData();
                    // A null or empty list leaves the visibility of every scene tile unchanged
                    // rather than hiding them.
                    if (dataBeaneList != null && dataBeaneList.size() > 0) {
                        boolean isColdChain = false, isColdStorage = false,isColdFreezer = false;
                        // Each entry can set at most one of the three flags, and continue skips
                        // the remaining comparisons once a match is found. Duplicate codes only
                        // set the same flag again, and the order of entries does not matter.
                        for (ScenesTypeResponse.DataBean dataBean : dataBeaneList) {
                            if (dataBean.getDataCode().equals("Cold chain monitoring")) {
                                isColdChain = true;//显示冷链监控
                                continue;
                            }
                            if (dataBean.getDataCode().equals("Cold storage")) {
                                isColdStorage = true;//显示仓库监控
                                continue;
                            }
                            if (dataBean.getDataCode().equals("FREEZER")) {
                                isColdFreezer = true;
                            }
                        }
                        // Each tile is set either VISIBLE or GONE, never left as is, so after a
                        // non-empty response the tiles exactly mirror which codes were present.
                        if (isColdChain) {
                            tv_cold_chain.setVisibility(View.VISIBLE);
                        } else {
                            tv_cold_chain.setVisibility(View.GONE);
                        }

                        //单独处理手机测温数据
                        boolean isMobileDetection = false;
                        // A separate pass looks only for "Cold chain control", the same data code
                        // that onClick stores when the mobile detection tile is tapped.
                        for (ScenesTypeResponse.DataBean dataBean : dataBeaneList) {
                            if (dataBean.getDataCode().equals("Cold chain control")) {
                                isMobileDetection = true;
                            }
                        }
                        if (isMobileDetection) {
                            tv_mobile_detection.setVisibility(View.VISIBLE);
                        } else {
                            tv_mobile_detection.setVisibility(View.GONE);
                        }

                        if (isColdStorage) {
                            tv_cold_storage.setVisibility(View.VISIBLE);
                        } else {
                            tv_cold_storage.setVisibility(View.GONE);
                        }

                        if (isColdFreezer) {
                            tv_cold_freezer.setVisibility(View.VISIBLE);
                        } else {
                            tv_cold_freezer.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(com.squareup.okhttp.Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
        });
    }

    private void initView(View rootView){
        tv_new_or_old = (TextView) rootView.findViewById(R.id.tv_new_or_old);
        tv_new_or_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The positive button sets the application's current index to 0 and opens
                // MainActivityOld through IntentUtil.startActivityAndFinish. The negative button
                // only dismisses the dialog.
                new AlertDialog.Builder(mContext).setTitle(R.string.logger_tip).setMessage("是否为您切换至老平台？")
                        .setPositiveButton(R.string.label_input_add_device_sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ApplicationEx.getInstance().setCurrentIndex(0);
                                IntentUtil.startActivityAndFinish(mContext,
                                        MainActivityOld.class);
                            }
                        })
                        .setNegativeButton(R.string.label_input_add_device_cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                        .show().setCancelable(true);
            }
        });
        // All remaining tiles share this fragment as their listener, which is why the class
        // implements View.OnClickListener.
        iv_add.setOnClickListener(this);
        tv_download_center.setOnClickListener(this);
        tv_waybill.setOnClickListener(this);
        tv_cold_chain.setOnClickListener(this);
        tv_cold_storage.setOnClickListener(this);
        tv_cold_freezer.setOnClickListener(this);
        tv_ble_logger.setOnClickListener(this);
        tv_ble_thermostat.setOnClickListener(this);
        tv_nfc_logger.setOnClickListener(this);
        tv_mobile_detection.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attaching context is stored in mContext, which is later used for the requests,
        // toasts, the dialog and preference access.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the returned view is handed to the fragment
        // framework to attach.
        View rootView = inflater.inflate(R.layout.fragment_home_service, null);
        FragmentHomeServiceBinding bind = FragmentHomeServiceBinding.bind(rootView);
        iv_add = bind.ivAdd;
        tv_download_center = bind.tvDownloadCenter;
        tv_waybill = bind.tvWaybill;
        ll_collect = bind.llCollect;
        tv_online_count = bind.tvOnlineCount;
        tv_offline_count = bind.tvOfflineCount;
        tv_alarm_count = bind.tvAlarmCount;
        tv_expired_count = bind.tvExpiredCount;
        tv_cold_chain = bind.tvColdChain;
        tv_cold_storage = bind.tvColdStorage;
        tv_cold_freezer = bind.tvColdFreezer;
        tv_ble_logger = bind.tvBleLogger;
        tv_ble_thermostat = bind.tvBleThermostat;
        tv_nfc_logger = bind.tvNfcLogger;
        tv_mobile_detection = bind.tvMobileDetection;
        tv_new_or_old = bind.tvNewOrOld;
        // initView must run after the fields above are assigned, because it calls
        // setOnClickListener on each of them.
        initView(rootView);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                Intent intent =
                        new Intent(mContext, ScanQRActivity.class);
                // This passes the extra "from" with the value "new" to ScanQRActivity.
                intent.putExtra("from", "new");
                startActivity(intent);
                break;
            case R.id.tv_download_center:
                startActivity(new Intent(getActivity(), DownloadCenterActivity.class));
                break;
            case R.id.tv_waybill:
                startActivity(new Intent(getActivity(), WayBillListActivity.class));
                break;
            // The three cold scene tiles cast the host to HomeActivity and call setIotSelected(1),
            // then store scene index 0, 1 or 2 for chain, storage and freezer; a host of another
            // type would throw ClassCastException.
            case R.id.tv_cold_chain:
                ((HomeActivity) getActivity()).setIotSelected(1);
                ApplicationEx.getInstance().setSelectScenes(0);
                break;
            case R.id.tv_cold_storage:
                ((HomeActivity) getActivity()).setIotSelected(1);
                ApplicationEx.getInstance().setSelectScenes(1);
                break;
            case R.id.tv_cold_freezer:
                ((HomeActivity) getActivity()).setIotSelected(1);
                ApplicationEx.getInstance().setSelectScenes(2);
                break;
            case R.id.tv_ble_logger:
                startActivity(new Intent(getActivity(), LoggerMainActivity.class));
                break;
            case R.id.tv_ble_thermostat:
                startActivity(new Intent(getActivity(), BleControllerScanActivity.class));
                break;
            case R.id.tv_nfc_logger:
                startActivity(new Intent(getActivity(), NFCActivity.class));
                break;
            // This tile also switches the host through setIotSelected(1), but it stores a scene
            // data code instead of an index.
            case R.id.tv_mobile_detection:
                ((HomeActivity) getActivity()).setIotSelected(1);
                ApplicationEx.getInstance().setSelectScenesDataCode("Cold chain control");
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The statistics are refreshed, and through them the scene tiles, every time the fragment
        // resumes.
        getDeviceCollect();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible is handled; the flag is cleared before the refresh, so each set
        // flag triggers exactly one reload.
        if(!hidden){
            //删除设备的标记位
            boolean deleteDeviceFlag =
                    PreferenceUtils.getPrefBoolean(mContext, "deleteDevice", false);
            if(deleteDeviceFlag) {
                PreferenceUtils.setPrefBoolean(mContext, "deleteDevice", false);
                getDeviceCollect();
            }
        }
    }
}
