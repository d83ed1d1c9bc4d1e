/*
 * Binds a list of devices to rows of the item layout, showing name, GUID, monitoring state, up to
 * four probe readings, battery and signal icons, and dimming rows for devices that are disabled or
 * offline. Tapping a row's charge view sends a permission request for that device. The request
 * callback shows a progress dialog before sending and closes it on failure, success or HTTP error,
 * then opens a detail screen with the device fields and the returned permission, or shows a toast.
 * The typeScenes value is set only through the three-argument constructor; when it equals 99, the
 * device image is hidden and the PLC detail screen opens instead. Rows are recycled through a
 * ViewHolder kept in the view tag, so getView sets visibility, text and alpha explicitly on each
 * pass rather than relying on what the reused view held.
 */
package com.torritro.f.ch.iot.device.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.dialog.CustomProgressDialog;
import com.torritro.f.ch.iot.device.activity.DeviceDetailActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceListResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.plc.PlcDetailActivity;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.GuidUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PermissionDiagnostics;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.iot.main.LoginActivityNew;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class DeviceListAdapter extends BaseAdapter {
    /**
     * Tag for the log lines written by the permission request callbacks.
     */
    private static final String TAG = "DeviceListAdapter";
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The caller's list object is stored as given, not copied; a null list makes getCount report
     * zero rows.
     */
    private List<DeviceListResponse.DataBeanX.ListBean> list;
    /**
     * Only the most recent dialog is referenced, because addLoad replaces this field on each call
     * and removeLoad cancels whatever it points to.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Stays 0 unless the three-argument constructor sets it; the value 99 switches rows and the
     * opened screen to the PLC variant.
     */
    private int typeScenes;


    /**
     * Leaves typeScenes at 0, so rows show the device image and opening a device leads to
     * DeviceDetailActivity.
     */
    public DeviceListAdapter(Context context, List<DeviceListResponse.DataBeanX.ListBean> l) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        list = l;
    }


    /**
     * Called from onRequestBefore; it builds a new dialog on each call and blocks dismissal by
     * touching outside, so the user waits for one of the outcome callbacks.
     */
    public void addLoad() {

        progressDialog = CustomProgressDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

    }

    /**
     * The null and isShowing checks let each outcome callback call this whether or not addLoad ran
     * or the dialog has already closed.
     */
    public void removeLoad() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }

    }

    /**
     * Starts a permission check for one device and opens its detail screen if permission data
     * comes back. The trace handle returned by PermissionDiagnostics.begin tags every later
     * diagnostic line for this request.
     */
    private void selectDevicePermission(DeviceListResponse.DataBeanX.ListBean bean) {
        String permissionTrace = PermissionDiagnostics.begin("DeviceListAdapter.selectDevicePermission",
                "deviceId=" + bean.getId() + " action=open_detail");
        OkHttpHelper mOkHttpHelper = OkHttpHelper.getInstance(mContext);
        Map<String, String> params = new HashMap<>();
        // The request parameters map holds strings, so the id is converted with String.valueOf
        // before sending.
        params.put("deviceId", String.valueOf(bean.getId()));
        APIAction.selectDevicePermission(mContext, mOkHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                // On a failed request the trace records the exception and the dialog closes; the
                // user sees no message.
                PermissionDiagnostics.failure(permissionTrace, e);
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            /**
             * 请求成功
             *
             * @param result
             */
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // The dialog is closed before parsing, so it does not stay on screen whatever the
                // body holds.
                removeLoad();
                // The body is parsed twice: first as BaseResponse to read the code and message,
                // then as DevicePermissionResponse to read the permission data. Code 0 is the only
                // value treated as success.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    // Records whether data is null, its size and the outcome that follows; for
                    // example, data with 3 entries writes dataNull=false count=3
                    // outcome=open_detail.
                    PermissionDiagnostics.write(permissionTrace, "permission_result dataNull=" + (devicePermissionResponse.getData() == null)
                            + " count=" + (devicePermissionResponse.getData() == null ? 0 : devicePermissionResponse.getData().size())
                            + " outcome=" + (devicePermissionResponse.getData() == null ? "permission_toast" : "open_detail"));
                    // Only a null data field counts as no permission and shows the toast; a
                    // non-null but empty collection still opens the detail screen.
                    if (devicePermissionResponse.getData() != null) {
                        //跳转到设备详情
                        Map<String, Object> extras = new HashMap<>();
                        extras.put("deviceId", bean.getId());
                        extras.put("typeId", bean.getTypeId());
                        extras.put("deviceName", bean.getDeviceName());
                        extras.put("deviceGuid", bean.getDeviceGuid());
                        extras.put("deviceTypeName", bean.getDeviceTypeName());
                        extras.put("gmtRealTimeData", bean.getGmtRealTimeData());
                        extras.put("permission", devicePermissionResponse.getData());
                        extras.put("nodeType", bean.getNodeType());
                        // Every detail screen opened from this list receives select 0 and recharge
                        // true as fixed values.
                        extras.put("select", 0);
                        extras.put("recharge", true);
                        // With typeScenes 99, the PLC screen also receives plcManufacture; any
                        // other value opens DeviceDetailActivity without that extra.
                        if(typeScenes==99){
                            extras.put("plcManufacture", bean.getPlcManufacture());
                            IntentUtil.startActivity(mContext, PlcDetailActivity.class, extras);
                        }else{
                            IntentUtil.startActivity(mContext, DeviceDetailActivity.class, extras);
                        }
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-zero code shows the server's message as a toast and opens nothing.
                    PermissionDiagnostics.write(permissionTrace, "business_rejected code=" + baseResponse.getCode());
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Records the HTTP status in the trace. Only status 401 leads anywhere: it starts
                // the login screen with FLAG_ACTIVITY_CLEAR_TOP, so an existing login instance in
                // the task is brought forward and the activities above it are cleared. Other
                // statuses just close the dialog.
                PermissionDiagnostics.write(permissionTrace, "http_error status=" + response.code());
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    //凭证未通过，跳转到登录页面
                    Intent intent = new Intent(mContext, LoginActivityNew.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Shows the dialog; it is paired with removeLoad in each of the three outcome
                // callbacks.
                addLoad();
            }
        });
    }

    @Override
    public int getCount() {
        int count = list == null ? 0 : list.size();
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean at that position directly.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list contents shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row gets its child views looked up once and cached in a ViewHolder; a recycled
        // row reuses the holder from its tag.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null root means the item root's layout_* attributes are not turned
            // into layout params against the list.
            convertView = inflater.inflate(R.layout.device_list_item_new, null);
            holder.ll_device = (LinearLayout) convertView.findViewById(R.id.ll_device);
            holder.device_name = (TextView) convertView.findViewById(R.id.device_name);
            holder.tv_guid = (TextView) convertView.findViewById(R.id.tv_guid);
            holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            holder.tv_device_type = (TextView) convertView.findViewById(R.id.tv_device_type);
            holder.iv_service_type = (ImageView) convertView.findViewById(R.id.iv_service_type);
            holder.tv_charge = (TextView) convertView.findViewById(R.id.tv_charge);
            holder.iv_sim_or_wifi = (ImageView) convertView.findViewById(R.id.iv_sim_or_wifi);
            holder.iv_battery = (ImageView) convertView.findViewById(R.id.iv_battery);
            holder.iv_device_type = convertView.findViewById(R.id.iv_device_type);

            holder.ll_probe_detail = convertView.findViewById(R.id.ll_probe_detail);
            holder.ll_probe1 = convertView.findViewById(R.id.ll_probe1);
            holder.iv_probe1 = convertView.findViewById(R.id.iv_probe1);
            holder.tv_probe1_value = convertView.findViewById(R.id.tv_probe1_value);
            holder.tv_probe1_unit = convertView.findViewById(R.id.tv_probe1_unit);
            holder.ll_probe2 = convertView.findViewById(R.id.ll_probe2);
            holder.iv_probe2 = convertView.findViewById(R.id.iv_probe2);
            holder.tv_probe2_value = convertView.findViewById(R.id.tv_probe2_value);
            holder.tv_probe2_unit = convertView.findViewById(R.id.tv_probe2_unit);
            holder.ll_probe3 = convertView.findViewById(R.id.ll_probe3);
            holder.iv_probe3 = convertView.findViewById(R.id.iv_probe3);
            holder.tv_probe3_value = convertView.findViewById(R.id.tv_probe3_value);
            holder.tv_probe3_unit = convertView.findViewById(R.id.tv_probe3_unit);
            holder.ll_probe4 = convertView.findViewById(R.id.ll_probe4);
            holder.iv_probe4 = convertView.findViewById(R.id.iv_probe4);
            holder.tv_probe4_value = convertView.findViewById(R.id.tv_probe4_value);
            holder.tv_probe4_unit = convertView.findViewById(R.id.tv_probe4_unit);


            // Storing the holder in the tag lets later binds of this recycled view skip every
            // findViewById call.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //PLC 场景（typeScenes 为 99）不显示设备图标
        if (typeScenes == 99) {
            holder.iv_device_type.setVisibility(View.GONE);
        }else{
            holder.iv_device_type.setVisibility(View.VISIBLE);
        }


        final DeviceListResponse.DataBeanX.ListBean bean = list.get(position);
        holder.device_name.setText(bean.getDeviceName());
        holder.tv_device_type.setText(bean.getDeviceTypeName());
        // The raw GUID passes through GuidUtil to get its display form.
        holder.tv_guid.setText(GuidUtil.getGuidToShow(bean.getDeviceGuid()));

        
        
        // The nullable monitor flag has three cases: true gives green monitoring text, false gives
        // gray not-monitoring text, and null clears the text so a recycled row does not keep the
        // previous device's label.
        if (bean.getMonitorState() != null) {
            if (bean.getMonitorState()) {
                holder.tv_state.setText("监控中");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.green));
            } else {
                holder.tv_state.setText("未开启监控");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.gray));
            }
        }else{
            holder.tv_state.setText("");
        }



        // All four probe slots are hidden first, so a row reused from a device with more probes
        // does not keep the extra slots visible.
        holder.ll_probe1.setVisibility(View.GONE);
        holder.ll_probe2.setVisibility(View.GONE);
        holder.ll_probe3.setVisibility(View.GONE);
        holder.ll_probe4.setVisibility(View.GONE);

        // A data list of size n fills slots 1 to min(n, 4) with entries 0 to min(n, 4)-1. For
        // example, size 6 fills slots 1-4 from entries 0-3 and ignores entries 4 and 5, while size
        // 0 or null data leaves all slots hidden. Each branch fills from the highest slot down,
        // which does not change the result.
        if(bean.getData()!=null){
            int size = bean.getData().size();
            if(size > 0){

                if(size == 1){
                    holder.ll_probe1.setVisibility(View.VISIBLE);
                    setProbeValue(bean.getData().get(0),holder.iv_probe1, holder.tv_probe1_value, holder.tv_probe1_unit);
                }
                else if(size == 2){
                    holder.ll_probe2.setVisibility(View.VISIBLE);
                    setProbeValue(bean.getData().get(1),holder.iv_probe2, holder.tv_probe2_value, holder.tv_probe2_unit);
                    holder.ll_probe1.setVisibility(View.VISIBLE);
                    setProbeValue(bean.getData().get(0),holder.iv_probe1, holder.tv_probe1_value, holder.tv_probe1_unit);
                }
                else if(size == 3){
                    holder.ll_probe3.setVisibility(View.VISIBLE);
                    setProbeValue(bean.getData().get(2),holder.iv_probe3, holder.tv_probe3_value, holder.tv_probe3_unit);
                    holder.ll_probe2.setVisibility(View.VISIBLE);
                    setProbeValue(bean.getData().get(1),holder.iv_probe2, holder.tv_probe2_value, holder.tv_probe2_unit);
                    holder.ll_probe1.setVisibility(View.VISIBLE);
                    setProbeValue(bean.getData().get(0),holder.iv_probe1, holder.tv_probe1_value, holder.tv_probe1_unit);
                }
                else if(size == 4){
                    holder.ll_probe4.setVisibility(View.VISIBLE);
                    setProbeValue(bean.getData().get(3),holder.iv_probe4, holder.tv_probe4_value, holder.tv_probe4_unit);
                    holder.ll_probe3.setVisibility(View.VISIBLE);
                    setProbeValue(bean.getData().get(2),holder.iv_probe3, holder.tv_probe3_value, holder.tv_probe3_unit);
                    holder.ll_probe2.setVisibility(View.VISIBLE);
                    setProbeValue(bean.getData().get(1),holder.iv_probe2, holder.tv_probe2_value, holder.tv_probe2_unit);
                    holder.ll_probe1.setVisibility(View.VISIBLE);
                    setProbeValue(bean.getData().get(0),holder.iv_probe1, holder.tv_probe1_value, holder.tv_probe1_unit);
                }
                else if(size > 4){
                    holder.ll_probe4.setVisibility(View.VISIBLE);
                    setProbeValue(bean.getData().get(3),holder.iv_probe4, holder.tv_probe4_value, holder.tv_probe4_unit);
                    holder.ll_probe3.setVisibility(View.VISIBLE);
                    setProbeValue(bean.getData().get(2),holder.iv_probe3, holder.tv_probe3_value, holder.tv_probe3_unit);
                    holder.ll_probe2.setVisibility(View.VISIBLE);
                    setProbeValue(bean.getData().get(1),holder.iv_probe2, holder.tv_probe2_value, holder.tv_probe2_unit);
                    holder.ll_probe1.setVisibility(View.VISIBLE);
                    setProbeValue(bean.getData().get(0),holder.iv_probe1, holder.tv_probe1_value, holder.tv_probe1_unit);
                }
            }
        }

        //加载设备显示图片
        Glide.with(mContext).load(bean.getDeviceImg())
                .fitCenter()
                .placeholder(R.mipmap.ic_device_default)
                .into(holder.iv_device_type);

        //判断是否在线，处理电池图标
        holder.iv_sim_or_wifi.setVisibility(View.VISIBLE);
        holder.iv_battery.setVisibility(View.VISIBLE);
        if (bean.isOnlineFlag()) {
            //电池
            if (bean.getDevicePower() != null) {
                Integer power = bean.getDevicePower();
                holder.iv_battery.setVisibility(View.VISIBLE);
                // Battery buckets: above 75 is level 4, 51-75 is level 3, 26-50 is level 2, 1-25
                // is level 1, and 0 or below is level 0. For example, 50 fails the >50 test and
                // passes >25, giving level 2.
                if (power.intValue() > 75) {
                    holder.iv_battery.setImageResource(R.drawable.ic_device_battery_4);
                } else if (power.intValue() > 50) {
                    holder.iv_battery.setImageResource(R.drawable.ic_device_battery_3);
                } else if (power.intValue() > 25) {
                    holder.iv_battery.setImageResource(R.drawable.ic_device_battery_2);
                } else if (power.intValue() > 0) {
                    holder.iv_battery.setImageResource(R.drawable.ic_device_battery_1);
                } else {
                    holder.iv_battery.setImageResource(R.drawable.ic_device_battery_0);
                }
            } else {
                holder.iv_battery.setVisibility(View.GONE);
            }

            //信号强度
            if (bean.getSignalStrength() != null) {
                Integer signal = bean.getSignalStrength();
                if (bean.getNetType() != null) {
                    if (bean.getNetType().intValue() == 2) {
                        holder.iv_sim_or_wifi.setVisibility(View.VISIBLE);
                        if (signal.intValue() >= 80) {
                            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_4);
                        } else if (signal.intValue() > 50) {
                            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_3);
                        } else if (signal.intValue() > 20) {
                            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_2);
                        } else if (signal.intValue() > 0) {
                            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_1);
                        } else {
                            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_0);
                        }
                    } else if (bean.getNetType().intValue() == 1) {
                        holder.iv_sim_or_wifi.setVisibility(View.VISIBLE);
                        if (signal.intValue() >= 80) {
                            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_4);
                        } else if (signal.intValue() > 50) {
                            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_3);
                        } else if (signal.intValue() > 20) {
                            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_2);
                        } else if (signal.intValue() > 0) {
                            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_1);
                        } else {
                            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_0);
                        }
                    } else {
                        holder.iv_sim_or_wifi.setVisibility(View.GONE);
                    }
                } else {
                    holder.iv_sim_or_wifi.setVisibility(View.GONE);
                }
            } else {
                holder.iv_sim_or_wifi.setVisibility(View.GONE);
            }
        } else {
            // An offline device shows neither signal nor battery, whatever values it carries.
            holder.iv_sim_or_wifi.setVisibility(View.GONE);
            holder.iv_battery.setVisibility(View.GONE);
        }


        //判断设备是否启用，是否在线
        if (bean.isStopUse() || !bean.isUseFlag() || bean.isDeprecated()) {
            holder.ll_device.setAlpha(0.3f);
            holder.iv_sim_or_wifi.setVisibility(View.GONE);
            holder.iv_battery.setVisibility(View.GONE);
        } else {
            if (!bean.isOnlineFlag()) {
                holder.ll_device.setAlpha(0.3f);
            } else {
                holder.ll_device.setAlpha(1.0f);
            }
        }


        // A new listener replaces the previous one on each bind and captures this row's bean; only
        // the charge view starts the permission check, not the whole row.
        holder.tv_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDevicePermission(bean);
            }
        });


        return convertView;

    }



    /**
     * Shows one probe using only the first entry of its detail list. An empty value becomes "--",
     * and an empty unit becomes "". The state picks the icon and colour: 1 and 2 use the alarm
     * picture with red text, 3 uses the unit picture with orange text, and any other state uses
     * the unit picture with the theme's main text colour.
     */
    private void setProbeValue(DeviceListResponse.DataBeanX.ListBean.DataBean data, ImageView iv_probe, TextView tv_probe_value, TextView tv_probe_unit){
        String value = data.getDataDetailList().get(0).getValue();
        if (TextUtils.isEmpty(value)) {
            value = "--";
        }

        String unitCode = data.getDataDetailList().get(0).getUnitCode();
        if (TextUtils.isEmpty(unitCode)) {
            unitCode = "";
        }
        // 非数值时不显示单位
        if (!FormatCheckUtil.isNumber(value)) {
            unitCode = "";
        }
        // Every state branch sets both the icon visibility and the text colours, so a recycled
        // probe slot never keeps the previous state's look.
        int state = data.getDataDetailList().get(0).getState();

        if(state == 1){
            if(TextUtils.isEmpty(data.getDataDetailList().get(0).getAlarmPic())){
                // INVISIBLE is used instead of GONE, so the missing icon still takes up its space
                // in the slot.
                iv_probe.setVisibility(View.INVISIBLE);
            }else{
                Glide.with(mContext)
                        .load(data.getDataDetailList().get(0).getAlarmPic())
                        .into(iv_probe);
                iv_probe.setVisibility(View.VISIBLE);
            }
            tv_probe_value.setTextColor(mContext.getResources().getColor(R.color.red));
            tv_probe_unit.setTextColor(mContext.getResources().getColor(R.color.red));

        }else if(state == 2){
            if(TextUtils.isEmpty(data.getDataDetailList().get(0).getAlarmPic())){
                iv_probe.setVisibility(View.INVISIBLE);
            }else{
                Glide.with(mContext)
                        .load(data.getDataDetailList().get(0).getAlarmPic())
                        .into(iv_probe);
                iv_probe.setVisibility(View.VISIBLE);
            }
            tv_probe_value.setTextColor(mContext.getResources().getColor(R.color.red));
            tv_probe_unit.setTextColor(mContext.getResources().getColor(R.color.red));

        }else if(state == 3){
            if(TextUtils.isEmpty(data.getDataDetailList().get(0).getUnitPic())){
                iv_probe.setVisibility(View.INVISIBLE);
            }else{
                Glide.with(mContext)
                        .load(data.getDataDetailList().get(0).getUnitPic())
                        .into(iv_probe);
                iv_probe.setVisibility(View.VISIBLE);
            }
            tv_probe_value.setTextColor(mContext.getResources().getColor(R.color.orange));
            tv_probe_unit.setTextColor(mContext.getResources().getColor(R.color.orange));
        }else{
            if(TextUtils.isEmpty(data.getDataDetailList().get(0).getUnitPic())){
                iv_probe.setVisibility(View.INVISIBLE);
            }else{
                Glide.with(mContext)
                        .load(data.getDataDetailList().get(0).getUnitPic())
                        .into(iv_probe);
                iv_probe.setVisibility(View.VISIBLE);
            }
            // Default-state colours follow the dark mode status and are read through the
            // application instance rather than mContext.
            if(BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
                tv_probe_value.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                tv_probe_unit.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
            }else{
                tv_probe_value.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
                tv_probe_unit.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
            }
        }

        // Text is written last, after the value and unit have been adjusted; for example, a
        // non-numeric value such as "--" shows with an empty unit.
        tv_probe_value.setText(value);
        tv_probe_unit.setText(unitCode);
    }


    /**
     * Same setup as the two-argument constructor, plus the scene type; passing 99 selects the PLC
     * row look and the PLC detail screen.
     */
    public DeviceListAdapter(Context context, List<DeviceListResponse.DataBeanX.ListBean> l,int typeScenes) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        list = l;
        this.typeScenes =typeScenes;
    }
    /**
     * Cached child views of one row, kept in the row's tag. The four probe slots each have a
     * container, an icon, a value text and a unit text, filled by setProbeValue.
     */
    public class ViewHolder {
        LinearLayout ll_device;
        TextView device_name;
        TextView tv_guid;
        TextView tv_state;
        TextView tv_device_type;
        ImageView iv_service_type;
        TextView tv_charge;
        ImageView iv_sim_or_wifi;
        ImageView iv_battery;
        ImageView iv_device_type;

        LinearLayout ll_probe_detail;
        LinearLayout ll_probe1;
        ImageView iv_probe1;
        TextView tv_probe1_value;
        TextView tv_probe1_unit;

        LinearLayout ll_probe2;
        ImageView iv_probe2;
        TextView tv_probe2_value;
        TextView tv_probe2_unit;

        LinearLayout ll_probe3;
        ImageView iv_probe3;
        TextView tv_probe3_value;
        TextView tv_probe3_unit;

        LinearLayout ll_probe4;
        ImageView iv_probe4;
        TextView tv_probe4_value;
        TextView tv_probe4_unit;
    }
}
