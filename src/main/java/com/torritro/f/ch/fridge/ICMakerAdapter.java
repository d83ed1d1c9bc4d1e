/*
 * Shows a list of fridge devices and, when a row's charge text is tapped, asks the server for that
 * device's permission before opening its detail screen. getView binds each device's name, GUID and
 * three status indicators into a recycled row and attaches the tap handler. selectDevicePermission
 * sends the request, showing a progress dialog through addLoad and closing it through removeLoad
 * in every callback. On success it packs the device fields, the returned permission and typeScenes
 * into a map for FridgeDetailRouter.
 */
package com.torritro.f.ch.fridge;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.dialog.CustomProgressDialog;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.FridgeListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.iot.main.LoginActivityNew;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class ICMakerAdapter extends BaseAdapter {

    private static final String TAG = ICMakerAdapter.class.getSimpleName();
    private Context mContext;
    private LayoutInflater inflater;
    private List<FridgeListResponse.DataBean.ListBean> list;
    /**
     * Not used for display; it is passed unchanged into the detail map under "typeScenes".
     */
    private int typeScenes;

    public ICMakerAdapter(Context context, List<FridgeListResponse.DataBean.ListBean> devices, int typeScenes) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        // The caller's list is kept as the same reference, so getCount and getView read whatever
        // it holds at the time they run.
        list = devices;
        this.typeScenes = typeScenes;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows. getItem has no such guard, but the list view only asks for
        // positions below this count.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order and are not tied to a device.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a new row pays for inflation and the findViewById lookups. A recycled row gets its
        // holder back from the tag set below.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the root's layout params from the XML are not
            // applied.
            convertView = inflater.inflate(R.layout.item_device_ic_maker, null);
            viewHolder.ll_device = (LinearLayout) convertView.findViewById(R.id.ll_device);
            viewHolder.device_name = (TextView) convertView.findViewById(R.id.device_name);
            viewHolder.device_guid = (TextView) convertView.findViewById(R.id.tv_device_guid);
            viewHolder.tv_charge = (TextView) convertView.findViewById(R.id.tv_charge);

            viewHolder.ll_status1 = (LinearLayout) convertView.findViewById(R.id.ll_status1);
            viewHolder.iv_status1 = (ImageView) convertView.findViewById(R.id.iv_status1);
            viewHolder.tv_status1 = (TextView) convertView.findViewById(R.id.tv_status1);

            viewHolder.ll_status2 = (LinearLayout) convertView.findViewById(R.id.ll_status2);
            viewHolder.iv_status2 = (ImageView) convertView.findViewById(R.id.iv_status2);
            viewHolder.tv_status2 = (TextView) convertView.findViewById(R.id.tv_status2);

            viewHolder.ll_status3 = (LinearLayout) convertView.findViewById(R.id.ll_status3);
            viewHolder.iv_status3 = (ImageView) convertView.findViewById(R.id.iv_status3);
            viewHolder.tv_status3 = (TextView) convertView.findViewById(R.id.tv_status3);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listener below can capture this row's device.
        final FridgeListResponse.DataBean.ListBean device = list.get(position);
        viewHolder.device_name.setText(device.getFridgeName());
        viewHolder.device_guid.setText(device.getDeviceGuid());

        if (device.isIceState()) {
            viewHolder.iv_status1.setImageResource(R.mipmap.ic_ims_ice_active);
        } else {
            viewHolder.iv_status1.setImageResource(R.mipmap.ic_ims_ice_default);
        }

        // compressor state comes from the first matching bit state entry
        List<FridgeListResponse.DataBean.ListBean.BitStateModelListBean> bitStateModelListBeans = device.getBitStateModelList();
        // Stays false when the list is null or empty, or no entry has the code
        // "IMS_LOADSWITCH_COMPRESSOR_STATUS". The default icon then shows.
        boolean isYaji = false;
        if (bitStateModelListBeans != null && !bitStateModelListBeans.isEmpty()) {
            for (FridgeListResponse.DataBean.ListBean.BitStateModelListBean item : bitStateModelListBeans) {
                String vocationalCode = item.getVocationalDetailCode();

                if (vocationalCode != null && vocationalCode.equals("IMS_LOADSWITCH_COMPRESSOR_STATUS")) {
                    isYaji = item.isState();
                    break;
                }
            }
        }

        if (isYaji) {
            viewHolder.iv_status2.setImageResource(R.mipmap.ic_ims_yaji_active);
        } else {
            viewHolder.iv_status2.setImageResource(R.mipmap.ic_ims_yaji_default);
        }

        // INVISIBLE rather than GONE, so the row keeps the same width whether or not an alarm is
        // shown.
        if (device.isAlarmFlag()) {
            viewHolder.ll_status3.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_status3.setVisibility(View.INVISIBLE);
        }

        // A row is drawn fully opaque only when both the use flag and the online flag are true.
        // For example, useFlag true with onlineFlag false gives 0.3, the same as useFlag false.
        if (!device.isUseFlag()) {
            viewHolder.ll_device.setAlpha((float) 0.3);
        } else {
            if (!device.isOnlineFlag()) {
                viewHolder.ll_device.setAlpha((float) 0.3);
            } else {
                viewHolder.ll_device.setAlpha((float) 1);
            }
        }

        // The listener is set again on every bind, so a recycled row never keeps a previous device
        // in its click target.
        viewHolder.tv_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDevicePermission(device);

            }
        });

        return convertView;
    }

    public class ViewHolder {
        LinearLayout ll_device;
        TextView device_name;
        TextView device_guid;
        TextView tv_charge;
        LinearLayout ll_status1;
        ImageView iv_status1;
        TextView tv_status1;
        LinearLayout ll_status2;
        ImageView iv_status2;
        TextView tv_status2;
        LinearLayout ll_status3;
        ImageView iv_status3;
        TextView tv_status3;
    }


    /**
     * Shared by addLoad and removeLoad. addLoad overwrites it each time, so removeLoad can only
     * close the most recently created dialog.
     */
    private CustomProgressDialog progressDialog;

    public void addLoad() {
        progressDialog = CustomProgressDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Checking isShowing stops a dialog that was already closed, or never created, from being
     * cancelled.
     */
    public void removeLoad() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * 权限
     */
    private void selectDevicePermission(final FridgeListResponse.DataBean.ListBean deviceInfo) {
        // An id of zero or less is treated as no data: a toast is shown and no request is sent.
        if (deviceInfo.getId() <= 0) {
            Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
            return;
        }

        OkHttpHelper okHttpHelper = OkHttpHelper.getInstance(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", String.valueOf(deviceInfo.getId()));

        // onRequestBefore opens the progress dialog. onError, onSuccess and onFailure each close
        // it first, so it never stays on screen after a reply or a failure.
        APIAction.selectDevicePermission(mContext, okHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // An HTTP 401 sends the user to LoginActivityNew. CLEAR_TOP removes the activities
                // above it if it is already in the task.
                if (response.code() == 401) {
                    Intent intent = new Intent(mContext, LoginActivityNew.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onSuccess(Response response, String data) {
                AppLogger.i(TAG, "onSuccess,result->" + data);
                removeLoad();
                // The body is parsed twice: first as BaseResponse to read the code, then as
                // DevicePermissionResponse. Any code other than 0 shows the server's message and
                // stops there.
                BaseResponse resultData = JsonUtils.fromJson(data, BaseResponse.class);
                if (resultData.getCode() != 0) {
                    Toast.makeText(mContext, resultData.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(data, DevicePermissionResponse.class);
                // A zero code with null data is shown as a permission-denied toast rather than
                // opening the detail screen.
                if (devicePermissionResponse.getData() != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("fridgeId", deviceInfo.getFridgeId());
                    map.put("deviceId", deviceInfo.getId());
                    map.put("typeId", deviceInfo.getTypeId());
                    map.put("deviceName", deviceInfo.getFridgeName());
                    map.put("deviceGuid", deviceInfo.getDeviceGuid());
                    map.put("deviceTypeName", deviceInfo.getDeviceTypeName());
                    map.put("gmtRealTimeData", deviceInfo.getGmtRealTimeData());
                    map.put("permission", devicePermissionResponse.getData());
                    // "select" is always 0 and "recharge" is always true here. Only the device
                    // fields and the permission vary between taps.
                    map.put("select", 0);
                    map.put("recharge", true);
                    map.put("typeScenes", typeScenes);

                    // The series code chooses which detail screen FridgeDetailRouter opens, and
                    // the map is passed along to it.
                    FridgeDetailRouter.startActivity(mContext, deviceInfo.getSeriesCode(), map);
                } else {
                    Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                }
            }

            // A transport failure only closes the dialog and logs. No message is shown to the
            // user.
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }
        });
    }
}
