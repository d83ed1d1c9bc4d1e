/*
 * Lets the user choose among the devices bound to one asset, then either replace a single device
 * or unbind all the chosen ones. The asset arrives as a serializable intent extra under "assets",
 * and its device list backs a list view. Each row tap toggles that device's select flag and
 * rebuilds selectDeviceList, which both buttons and both request methods read. Replacing first
 * opens AssetsSelectReplaceDeviceListActivity for a result, and onActivityResult hands the picked
 * device id to replaceDevice. When either request gets a server code of 0, the screen sets
 * RESULT_OK and closes.
 */
package com.torritro.f.ch.assets.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.databinding.ActivityAssetsDeviceManageBinding;
import com.torritro.f.ch.network.newModel.AssetsListResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.SelectAssetsDeviceListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingUtil;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class AssetsDeviceManageActivity extends BaseActivity {

    /**
     * Ties the picker launch in the replace handler to the matching branch of onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    NavigationBar nav_bar;
    ListView lv_device;
    Button btn_replace;
    Button btn_unbind;
    private CommonAdapter<AssetsListResponse.DataBeanX.ListBean.DeviceListBean> commonAdapter;
    /**
     * Holds the same list object the adapter displays, so select flags toggled on its beans show
     * up in the adapter and in selectDeviceList alike.
     */
    private List<AssetsListResponse.DataBeanX.ListBean.DeviceListBean> deviceList = new ArrayList<>();
    /**
     * Holds the selected subset of deviceList and is rebuilt after every row tap; replace works on
     * exactly one entry and unbind on one or more.
     */
    private List<AssetsListResponse.DataBeanX.ListBean.DeviceListBean> selectDeviceList = new ArrayList<>();
    /**
     * Provides the asset's id for both requests and its combState, which decides whether replacing
     * is offered at all.
     */
    private AssetsListResponse.DataBeanX.ListBean assetsBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAssetsDeviceManageBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_assets_device_manage);
        nav_bar = binding.navBar;
        lv_device = binding.lvDevice;
        btn_replace = binding.btnReplace;
        btn_unbind = binding.btnUnbind;
        // The caller must put an AssetsListResponse.DataBeanX.ListBean under the "assets" key,
        // because the next line reads from it directly.
        assetsBean = (AssetsListResponse.DataBeanX.ListBean) getIntent().getSerializableExtra("assets");
        // Assigned before initView so the adapter is built over the asset's own list rather than
        // the empty ArrayList from the field initializer.
        deviceList = assetsBean.getDeviceList();
        initView();
    }

    private void initView() {
        nav_bar.setTitleString(getString(R.string.device_manage));
        commonAdapter = new CommonAdapter<AssetsListResponse.DataBeanX.ListBean.DeviceListBean>(mContext, R.layout.item_select_assets_device, deviceList) {
            @Override
            public void convert(ViewHolder holder, AssetsListResponse.DataBeanX.ListBean.DeviceListBean itemData) {
                holder.setText(R.id.tv_device_name, itemData.getDeviceName());
                holder.setText(R.id.tv_device_guid, itemData.getDeviceGuid());
                // The icon follows the bean's select flag, so flipping the flag and notifying the
                // adapter is enough to redraw the mark.
                if (itemData.isSelect()) {
                    holder.setImageResource(R.id.iv_select, R.mipmap.ic_select_green);
                } else {
                    holder.setImageResource(R.id.iv_select, R.mipmap.ic_unselected_gray);
                }
            }
        };
        lv_device.setAdapter(commonAdapter);

        lv_device.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AssetsListResponse.DataBeanX.ListBean.DeviceListBean deviceListBean = deviceList.get(position);
                deviceListBean.setSelect(!deviceListBean.isSelect());
                commonAdapter.notifyDataSetChanged();
                // Clearing and rescanning the whole list keeps selectDeviceList in list order with
                // no duplicates; for example, tapping rows 2 then 0 gives [row 0, row 2].
                selectDeviceList.clear();
                for (AssetsListResponse.DataBeanX.ListBean.DeviceListBean item : deviceList) {
                    if (item.isSelect()) {
                        selectDeviceList.add(item);
                    }
                }
                // The replace button is only touched when combState is 1, the only case where it
                // is visible. Exactly one selected device enables it with the primary background,
                // and any other count, such as 0 or 2, disables it and turns it gray.
                if (selectDeviceList.size() == 1) { // replace and unbind
                    if (assetsBean.getCombState() == 1) {
                        btn_replace.setEnabled(true);
                        btn_replace.setBackground(getResources().getDrawable(R.drawable.shape_primary_radius_little));
                    }
                } else if (assetsBean.getCombState() == 1) {
                    btn_replace.setEnabled(false);
                    btn_replace.setBackground(getResources().getDrawable(R.drawable.shape_round_gray));
                }
            }
        });

        // A combState of 1 shows the replace button; any other value hides it, leaving only
        // unbind.
        if (assetsBean.getCombState() == 1) {
            btn_replace.setVisibility(View.VISIBLE);
        } else {
            btn_replace.setVisibility(View.GONE);
        }

        btn_replace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen device's id goes to the picker as "sourceDeviceId", and the picker's
                // answer comes back to onActivityResult under REQUEST_CODE_SELECT.
                if (selectDeviceList.size() == 1) {
                    Intent intent = new Intent(mContext, AssetsSelectReplaceDeviceListActivity.class);
                    intent.putExtra("sourceDeviceId", selectDeviceList.get(0).getId());
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                } else {
                    Toast.makeText(mContext, R.string.toast_please_select_replace_device, Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unbinding accepts any non-empty selection and sends every selected device in one
                // request.
                if (selectDeviceList.size() > 0) {
                    unBindDevice();
                } else {
                    Toast.makeText(mContext, R.string.toast_please_select_unbind_device, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        // A request is sent only for RESULT_OK with REQUEST_CODE_SELECT; a cancelled picker just
        // logs.
        if (resultCode == RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            switch (requestCode) {
                case REQUEST_CODE_SELECT:
                    Bundle bundle = data.getExtras();
                    // The picker returns its choice as a serializable
                    // SelectAssetsDeviceListResponse.DataBean.ListBean under "selectDevice", and
                    // that bean's deviceId becomes the replacement target.
                    if (bundle != null && bundle.containsKey("selectDevice")) {
                        SelectAssetsDeviceListResponse.DataBean.ListBean deviceBean = (SelectAssetsDeviceListResponse.DataBean.ListBean) bundle.getSerializable("selectDevice");
                        int deviceId = deviceBean.getDeviceId();
                        replaceDevice(deviceId);
                    } else {
                        AppLogger.i(TAG, "data is null!");
                    }
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    /**
     * Sends the asset id, the single selected device as the source and deviceId as the target. It
     * reads index 0 of selectDeviceList at request time, so that list must still hold the one
     * device chosen before the picker opened.
     */
    public void replaceDevice(int deviceId) {
        // paramsObjectMap is inherited and shared across requests, so it is cleared first to drop
        // keys left over from earlier calls.
        paramsObjectMap.clear();
        paramsObjectMap.put("id", assetsBean.getId());
        paramsObjectMap.put("sourceDeviceId", selectDeviceList.get(0).getId());
        paramsObjectMap.put("targetDeviceId", deviceId);
        APIAction.deviceAssetsReplaceDevice(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // A code of 0 means success: RESULT_OK tells the launching screen that the asset's
                // devices changed, and this screen closes. Any other code only shows the server's
                // message.
                if (baseResponse.getCode() == 0) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                removeLoad();
                // An HTTP 401 sends the user to log in again; other error statuses only hide the
                // loading indicator.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Sends the asset id plus each selected device's id as a list of Long under "deviceIdList";
     * for example, two selected devices with ids 7 and 9 send [7, 9].
     */
    public void unBindDevice() {
        paramsObjectMap.clear();
        paramsObjectMap.put("id", assetsBean.getId());
        List<Long> idList = new ArrayList<>();
        for (AssetsListResponse.DataBeanX.ListBean.DeviceListBean deviceListBean : selectDeviceList) {
            idList.add(Long.valueOf(deviceListBean.getId()));
        }
        paramsObjectMap.put("deviceIdList", idList);
        APIAction.assetsUnBindDevice(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // Handles success the same way replaceDevice does: it reports RESULT_OK and closes
                // the screen, while any other code only shows the message.
                if (baseResponse.getCode() == 0) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }
}
