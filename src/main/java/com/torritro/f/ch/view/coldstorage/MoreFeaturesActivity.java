/*
 * Shows a menu of extra actions for one device handed over in the launching intent under "device".
 * onCreate reads that device, then initView binds the five menu items to onClick, which opens the
 * matching screen with the device in an extras map. The delete item instead shows a confirmation
 * dialog and, on confirm, calls doDelete. doDelete sends the id to the server, shows a loading
 * indicator while the request runs, and on success returns to the home screen.
 */
package com.torritro.f.ch.view.coldstorage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.iot.device.activity.ShareDeviceActivity;
import com.torritro.f.ch.main.HomeActivity;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.MenuItem;

import java.util.HashMap;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 更多功能界面
 */
public class MoreFeaturesActivity extends BaseActivity implements View.OnClickListener {

    private NavigationBar nav_bar;

    private MenuItem menu_push;
    private MenuItem menu_track;
    private MenuItem menu_energy;
    private MenuItem menu_transfer;
    private MenuItem menu_delete;

    /**
     * Stays null when the launching intent carries no "device" extra; the transfer and delete
     * branches call getId() on it.
     */
    private DeviceBean device;// 设备信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_cold_storage_more);

        // Read before initView so the field is set before any menu item can be tapped.
        device = (DeviceBean) getIntent().getSerializableExtra("device");

        initView();
    }

    @Override
    public void onResume() {
        // Only delegates; nothing is refreshed when the screen returns to the foreground.
        super.onResume();
    }

    /**
     * 删除设备接口调用
     * 
     * @param deviceid 设备 id
     */
    private void doDelete(String deviceid) {
        // paramsMap is inherited and shared, so it is cleared first to keep keys from earlier
        // requests out of this call.
        paramsMap.clear();
        paramsMap.put("device.id", deviceid);
        APIActionOld.deleteDevice(mContext, mOkHttpHelper, paramsMap,
                new BaseCallback<String>() {

                    @Override
                    public void onRequestBefore() {
                        AppLogger.i(TAG, "onRequestBefore called!");
                        // Each of onFailure, onSuccess and onError calls removeLoad, so the
                        // indicator shown here is taken down whichever callback ends the request.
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
                        // When isSuccess() is false, only a String result is handled below; any
                        // other result type ends the callback without a message.
                        BaseResponseModelOld data = JsonUtils.fromJson(result,
                                BaseResponseModelOld.class);
                        if (data.isSuccess()) {
                            // Stores the "addDevice" preference as true before leaving, alongside
                            // the success toast.
                            PreferenceUtils.setPrefBoolean(
                                    MoreFeaturesActivity.this, "addDevice",
                                    true);
                            Toast.makeText(mContext,
                                    R.string.device_delete_success,
                                    Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(mContext,
                                    HomeActivity.class);
                            // With CLEAR_TOP, if HomeActivity is already in the task, the
                            // activities above it are closed and it is brought forward; finish()
                            // closes this screen in either case.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else if (data.getResult() instanceof String) {
                            // Maps the server's error word to feedback. An empty string or any
                            // unlisted word shows the generic server error. "login" triggers
                            // relogin(). "noauthority" reuses the rename no-authority message, and
                            // "notsupport" shows the delete-not-supported message.
                            String errMsg = (String) data.getResult();
                            if (TextUtils.isEmpty(errMsg)) {
                                Toast.makeText(mContext,
                                        getString(R.string.toast_server_error),
                                        Toast.LENGTH_SHORT).show();
                            } else if ("login".equals(errMsg)) {
                                relogin();
                            } else if ("noauthority".equals(errMsg)) {
                                Toast.makeText(mContext,
                                        R.string.toast_rename_no_authority,
                                        Toast.LENGTH_SHORT).show();
                            } else if ("notsupport".equals(errMsg)) {
                                Toast.makeText(mContext,
                                        R.string.device_delete_not_support,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext,
                                        getString(R.string.toast_server_error),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                    @Override
                    public void onError(Response response, int errorCode,
                            Exception e) {
                        AppLogger.i(TAG, "onError called!");
                        removeLoad();

                    }

                });
    }

    /**
     * 初始化界面
     */
    private void initView() {

        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.tab_more));

        menu_push = (MenuItem) findViewById(R.id.menu_push);
        menu_push.setOnClickListener(this);

        menu_track = (MenuItem) findViewById(R.id.menu_track);
        menu_track.setOnClickListener(this);

        menu_energy = (MenuItem) findViewById(R.id.menu_energy);
        menu_energy.setOnClickListener(this);

        menu_transfer = (MenuItem) findViewById(R.id.menu_transfer);
        menu_transfer.setOnClickListener(this);

        menu_delete = (MenuItem) findViewById(R.id.menu_delete);
        menu_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh map is built on every tap and always holds the device under "device"; the
        // transfer branch adds more entries.
        Map<String, Object> bundle = new HashMap<String, Object>();
        bundle.put("device", device);

        switch (v.getId()) {

        case R.id.menu_push: // 消息推送
            IntentUtil.startActivity(this, PushSettngActivity.class, bundle);

            break;

        case R.id.menu_track: // 历史走势
            IntentUtil.startActivity(this, TrackActivity.class, bundle);

            break;

        case R.id.menu_energy: // 能耗图谱
            // Logs an "energy" analytics event before opening the energy screen.
            MobclickAgent.onEvent(this, "energy");

            IntentUtil.startActivity(this, EnergyActivity.class, bundle);
            break;
        case R.id.menu_transfer: // 转移设备
            // Transfer reuses the share screen, adding the raw id plus fixed actionFlag 2 and
            // scenesType 1 values to the map.
            bundle.put("deviceId", device.getId());
            bundle.put("actionFlag", 2);
            bundle.put("scenesType", 1);
            IntentUtil.startActivity(this, ShareDeviceActivity.class, bundle);
            break;
        case R.id.menu_delete: // 删除
            // The delete request runs only from the positive button; cancelling just dismisses the
            // dialog.
            new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                    .title(R.string.delete_device)
                    .content(R.string.content_delete_device)
                    .positiveText(R.string.done)
                    .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog,
                                DialogAction which) {
                            // Converts the id to a String because doDelete sends it as the
                            // "device.id" parameter.
                            doDelete(String.valueOf(device.getId()));
                        }
                    }).negativeText(R.string.label_cancel)
                    .show();
            break;
        default:
            break;
        }

    }

}
