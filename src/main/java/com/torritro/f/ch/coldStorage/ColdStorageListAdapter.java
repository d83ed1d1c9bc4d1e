/*
 * Binds a list of cold storage device records to rows of a BaseAdapter and turns a tap on a row's
 * charge view into a permission check followed by a detail screen. getView fills a recycled row
 * through a ViewHolder. It hands the main sensor reading and online state to setProbeValue and up
 * to three active status badges to setStateValue, then dims disabled or offline devices and shows
 * the energy-saving section. Tapping tv_charge calls selectDevicePermission, which asks the server
 * for the device's permission through APIAction and shows the progress dialog around the request
 * via addLoad and removeLoad. It then opens one of three detail activities, chosen by
 * typeClassification and typeScenes.
 */
package com.torritro.f.ch.coldStorage;

import android.app.Activity;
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
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.coldStorage.activity.ColdControlStorageDetailActivity;
import com.torritro.f.ch.coldStorage.activity.ColdStorageAlarmDetailActivity;
import com.torritro.f.ch.coldStorage.activity.ColdStorageDetailActivity;
import com.torritro.f.ch.dialog.CustomProgressDialog;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageListResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.iot.main.LoginActivityNew;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class ColdStorageListAdapter extends BaseAdapter {

    /**
     * Held as passed in, not copied. getCount treats null as empty, but getItem and getView index
     * it directly, so they rely on the framework asking only for positions below getCount.
     */
    private List<ColdStorageListResponse.DataBean.ListBean> list;
    private LayoutInflater inflater;
    /**
     * An Activity rather than a plain Context, because it is used to show the progress dialog and
     * to start detail activities.
     */
    private Activity mContext;
    /**
     * Replaced by each addLoad call, so removeLoad can only cancel the most recently created
     * dialog.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Scene type from the caller; selectDevicePermission opens ColdStorageDetailActivity when it
     * is 2 and the device is not of classification 5.
     */
    private int typeScenes;
    /**
     * Scratch slot written by setProbeValue while it searches a row's sensors. It is reset to null
     * before each search, so a match from an earlier row is never read for a row whose sensor list
     * is non-empty.
     */
    private ColdStorageListResponse.DataBean.ListBean.CustomSensorListBean customSensorListBean;
    private static final String TAG = ColdStorageListAdapter.class.getSimpleName();

    public ColdStorageListAdapter(Activity mContext, List<ColdStorageListResponse.DataBean.ListBean> list, int typeScenes) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.list = list;
        this.typeScenes = typeScenes;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of a crash.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a device when the list changes.
        return position;
    }

    /**
     * Creates and shows a new progress dialog; touches outside it do not dismiss it.
     */
    public void addLoad() {
        progressDialog = CustomProgressDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Does nothing when addLoad was never called or the dialog is no longer showing.
     */
    public void removeLoad() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Child views are inflated and looked up only when no recycled row is given; otherwise the
        // holder stored in the row's tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_device_cold_storage_eco, null);
            holder.ll_device = (LinearLayout)convertView.findViewById(R.id.ll_device);
            holder.device_name = (TextView) convertView.findViewById(R.id.device_name);
            holder.device_guid =  (TextView)convertView.findViewById(R.id.tv_device_guid);
            holder.tv_probe_value =  (TextView)convertView.findViewById(R.id.tv_probe_value);
            holder.tv_probe_unit =  (TextView)convertView.findViewById(R.id.tv_probe_unit);
            holder.tv_state =  (TextView)convertView.findViewById(R.id.tv_state);
            holder.iv_probe_image =  (ImageView)convertView.findViewById(R.id.iv_probe_image);
            holder.iv_service_type =  (ImageView)convertView.findViewById(R.id.iv_service_type);
            holder.tv_charge = (TextView)convertView.findViewById(R.id.tv_charge);
            holder.ll_status1 =  (LinearLayout)convertView.findViewById(R.id.ll_status1);
            holder.iv_status1 =  (ImageView)convertView.findViewById(R.id.iv_status1);
            holder.tv_status1 =  (TextView)convertView.findViewById(R.id.tv_status1);
            holder.ll_status2 =  (LinearLayout)convertView.findViewById(R.id.ll_status2);
            holder.iv_status2 =  (ImageView)convertView.findViewById(R.id.iv_status2);
            holder.tv_status2 =  (TextView)convertView.findViewById(R.id.tv_status2);
            holder.ll_status3 =  (LinearLayout)convertView.findViewById(R.id.ll_status3);
            holder.iv_status3 =  (ImageView)convertView.findViewById(R.id.iv_status3);
            holder.tv_status3 =  (TextView)convertView.findViewById(R.id.tv_status3);
            holder.ll_eco = (LinearLayout)convertView.findViewById(R.id.ll_eco);
            holder.tv_eco_status = (TextView)convertView.findViewById(R.id.tv_eco_status);
            holder.tv_eco_status.setSelected(true);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener below can capture this row's record.
        final ColdStorageListResponse.DataBean.ListBean bean = list.get(position);
        holder.device_name.setText(bean.getStorageName());
        holder.device_guid.setText(bean.getDeviceGuid());
        setProbeValue(bean,holder.iv_probe_image,holder.tv_probe_value,holder.tv_probe_unit,holder.tv_state);

        // All three badge slots are hidden first, because a recycled row may still show badges
        // from the device it last displayed.
        holder.ll_status1.setVisibility(View.GONE);
        holder.ll_status2.setVisibility(View.GONE);
        holder.ll_status3.setVisibility(View.GONE);
        List<ColdStorageListResponse.DataBean.ListBean.BitStateModelListBean> bitStateModelListBeans = bean.getBitStateModelList();
        if(bitStateModelListBeans!=null&&bitStateModelListBeans.size()>0){
            // index counts the badges placed so far, and slots 1, 2 and 3 are filled in order. For
            // example, five active states fill three slots, and the fourth match breaks out of the
            // loop.
            int index = 0;
            for(ColdStorageListResponse.DataBean.ListBean.BitStateModelListBean item : bitStateModelListBeans){
                // For classification 5, only active states whose code is one of the five listed
                // codes get a badge; other active states are skipped without using a slot.
                if(bean.getTypeClassification() == 5){ //机器人
                    if(item.isState() && (item.getVocationalDetailCode().equals("CUSTOM_POWER_STATUS") || item.getVocationalDetailCode().equals("COLD_STORAGE_DOOR_OPEN_1") || item.getVocationalDetailCode().equals("SOMEONE_IN_COLDSTORAGE_1") || item.getVocationalDetailCode().equals("COOLANT_LEAKAGE_1")|| item.getVocationalDetailCode().equals("COOLROBOT_BATTERY_CAPACITY_100"))){
                        index++;
                        if(index>3){
                            break;
                        }
                        if(index==1){
                            holder.ll_status1.setVisibility(View.VISIBLE);
                            setStateValue(mContext,item,holder.tv_status1,holder.iv_status1);

                        }else if(index==2){
                            holder.ll_status2.setVisibility(View.VISIBLE);
                            setStateValue(mContext,item,holder.tv_status2,holder.iv_status2);

                        }else {
                            holder.ll_status3.setVisibility(View.VISIBLE);
                            setStateValue(mContext,item,holder.tv_status3,holder.iv_status3);

                        }
                    }
                }else {
                    // Any other classification shows a badge for every active state, in list
                    // order.
                    if(item.isState()) {
                        index++;
                        if(index>3){
                            break;
                        }
                        if(index==1){
                            holder.ll_status1.setVisibility(View.VISIBLE);
                            setStateValue(mContext,item,holder.tv_status1,holder.iv_status1);

                        }else if(index==2){
                            holder.ll_status2.setVisibility(View.VISIBLE);
                            setStateValue(mContext,item,holder.tv_status2,holder.iv_status2);

                        }else {
                            holder.ll_status3.setVisibility(View.VISIBLE);
                            setStateValue(mContext,item,holder.tv_status3,holder.iv_status3);

                        }
                    }
                }
            }

        }
        // Disabled devices and enabled but offline devices are both drawn at 30% opacity; only
        // enabled, online devices are fully opaque. The 1f branch undoes dimming left on a
        // recycled row.
        if(!bean.isUseFlag()){
            holder.ll_device.setAlpha(0.3f);
        }else if(!bean.isOnlineFlag()){
            holder.ll_device.setAlpha(0.3f);
        }else {
            holder.ll_device.setAlpha(1f);
        }
        // A new listener is set on every bind so a recycled row opens the device it now shows, not
        // the one it was first made for.
        holder.tv_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDevicePermission(bean);
            }
        });
         // A null energy model counts as none. The section is then INVISIBLE, keeping its space in
         // the layout.
         if(bean.getEnergyModel()!=null&&bean.getEnergyModel()>0) {
             holder.ll_eco.setVisibility(View.VISIBLE);
             // The trial countdown label takes precedence: with experienceStatus 1 and a countdown
             // of 7, the label shows 7 days. With a countdown of 0, it falls through to the
             // ecoStatus label.
             if(bean.getExperienceStatus()==1&&bean.getCountdown()>0){
                 holder.tv_eco_status.setText("体验中 (体验倒计时："+bean.getCountdown()+"天)");
             }else{
                 // ecoStatus is an Integer; null is treated like any value other than 1.
                 Integer status = bean.getEcoStatus();
                 if(status!=null&&status==1){
                     holder.tv_eco_status.setText("已开启");
                 }else {
                     holder.tv_eco_status.setText("未开启");
                 }
             }
         }else {
             holder.ll_eco.setVisibility(View.INVISIBLE);
         }
        return convertView;
    }

    /**
     * Fills the reading, unit, icon and state label from the sensor whose code is
     * CUSTOM_MAIN_SENSOR. state stays empty unless that sensor reports state 1, 2 or 3, and the
     * online check at the end chooses between that text and the online or offline label.
     */
    private void setProbeValue(ColdStorageListResponse.DataBean.ListBean bean, ImageView iv_probe_image, TextView tv_probe_value, TextView tv_probe_unit, TextView tv_state) {
        List<ColdStorageListResponse.DataBean.ListBean.CustomSensorListBean> customSensorListBeans = bean.getCustomSensorList();
        String state = "";
        if(customSensorListBeans!=null&&customSensorListBeans.size()>0){
            customSensorListBean = null;
            for(ColdStorageListResponse.DataBean.ListBean.CustomSensorListBean item : customSensorListBeans) {
                // The first matching sensor wins; later sensors with the same code are ignored.
                if (item.getVocationalDetailCode().equals("CUSTOM_MAIN_SENSOR")) {
                    customSensorListBean = item;
                    break;
                }
            }
            if(customSensorListBean!=null){
                // The initial values are overwritten at once; a missing or empty value shows "--"
                // and a missing unit shows nothing.
                String value = "--";
                String unit = "";
                value = customSensorListBean.getValue();
                if(value == null||value.equals("")){
                    value = "--";
                }
                unit = customSensorListBean.getUnitCode();
                if(unit == null||unit.equals("")){
                    unit = "";
                }
                // The unit is dropped whenever the value is not numeric, so a placeholder such as
                // "--" appears without a unit.
                if(!FormatCheckUtil.isNumber(value)){
                    unit = "";
                }
                // States 1 and 2 color the text red and show the alarm picture, and 3 colors it
                // orange and shows the unit picture. Any other value uses the theme's main text
                // color and the unit picture. A missing picture hides the icon but keeps its
                // space.
                int status = customSensorListBean.getState();
                if (status == 1) {//overFlag
                    tv_probe_value.setTextColor(mContext.getResources().getColor(R.color.red));
                    tv_probe_unit.setTextColor(mContext.getResources().getColor(R.color.red));
                    tv_state.setTextColor(mContext.getResources().getColor(R.color.red));
                    if(TextUtils.isEmpty(customSensorListBean.getAlarmPic())){
                        iv_probe_image.setVisibility(View.INVISIBLE);
                    }else{
                        Glide.with(mContext).load(customSensorListBean.getAlarmPic()).into(iv_probe_image);
                        iv_probe_image.setVisibility(View.VISIBLE);
                    }
                    state = "温度超限";
                }else if(status == 2){//probeErrorFlag
                    tv_probe_value.setTextColor(mContext.getResources().getColor(R.color.red));
                    tv_probe_unit.setTextColor(mContext.getResources().getColor(R.color.red));
                    tv_state.setTextColor(mContext.getResources().getColor(R.color.red));
                    if(TextUtils.isEmpty(customSensorListBean.getAlarmPic())){
                        iv_probe_image.setVisibility(View.INVISIBLE);
                    }else{
                        Glide.with(mContext).load(customSensorListBean.getAlarmPic()).into(iv_probe_image);
                        iv_probe_image.setVisibility(View.VISIBLE);
                    }
                    state = "探头故障";

                }else if(status == 3){//warnFlag
                    tv_probe_value.setTextColor(mContext.getResources().getColor(R.color.orange));
                    tv_probe_unit.setTextColor(mContext.getResources().getColor(R.color.orange));
                    tv_state.setTextColor(mContext.getResources().getColor(R.color.orange));
                    if(TextUtils.isEmpty(customSensorListBean.getUnitPic())){
                        iv_probe_image.setVisibility(View.INVISIBLE);
                    }else {
                        Glide.with(mContext).load(customSensorListBean.getUnitPic()).into(iv_probe_image);
                        iv_probe_image.setVisibility(View.VISIBLE);
                    }
                    state = "温度预警";

                }else {
                    // Normal-state colors are read through the application instance and picked by
                    // dark mode. tv_state's color is left for the online check below.
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        tv_probe_value.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                        tv_probe_unit.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                    } else {
                        tv_probe_value.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
                        tv_probe_unit.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
                    }
                    if(TextUtils.isEmpty(customSensorListBean.getUnitPic())){
                        iv_probe_image.setVisibility(View.INVISIBLE);
                    }else {
                        Glide.with(mContext).load(customSensorListBean.getUnitPic()).into(iv_probe_image);
                        iv_probe_image.setVisibility(View.VISIBLE);
                    }
                }
                tv_probe_value.setText(value);
                tv_probe_unit.setText(unit);
            }else {
                tv_probe_value.setText("--");
                tv_probe_unit.setText("");
            }
        }else {
            tv_probe_value.setText("--");
            tv_probe_unit.setText("");
        }
        // Offline overrides any sensor state text and turns the label red. Online with no alert
        // shows the online label in green, while an alert keeps the color set above; for example,
        // online with state 3 gives the warning text in orange.
        if(bean.isOnlineFlag()){
            if(TextUtils.isEmpty(state)){
                tv_state.setText("在线");
                tv_state.setTextColor(mContext.getResources().getColor(R.color.green));
            }else {
                tv_state.setText(state);
            }
        }else {
            tv_state.setText("离线");
            tv_state.setTextColor(mContext.getResources().getColor(R.color.red));
        }

    }

    /**
     * Public and static so it can be used with any context. The icon URL is built from the base
     * host, a fixed upload path, the state's code and the suffix _1.png.
     */
    public static void setStateValue(Context context,ColdStorageListResponse.DataBean.ListBean.BitStateModelListBean item,TextView textView,ImageView imageView){
        textView.setText(item.getVocationalCodeDesc());
        Glide.with(context).load(AppEnvironment.baseHostOriginal() + "/upload/statusCode/" + item.getVocationalDetailCode() + "_1.png").into(imageView);

    }

    private void selectDevicePermission(final ColdStorageListResponse.DataBean.ListBean equipmentListBean) {
        // Records without a positive id get a no-data toast and no request is sent.
        if (equipmentListBean.getId() <= 0) {
            Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
            return;
        }
        OkHttpHelper httpHelper = OkHttpHelper.getInstance(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", equipmentListBean.getId() + "");
        // onRequestBefore shows the progress dialog, and each of onFailure, onSuccess and onError
        // hides it before doing anything else.
        APIAction.selectDevicePermission(mContext, httpHelper, params, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception ex) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse base = JsonUtils.fromJson(result,BaseResponse.class);
                // A nonzero code shows the server's message and opens nothing. Otherwise the same
                // body is parsed again as DevicePermissionResponse to read the permission data.
                if (base.getCode() != 0) {
                    Toast.makeText(mContext, base.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    DevicePermissionResponse mResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    // Null data is reported as a permission-denied toast.
                    if(mResponse.getData()!=null) {
                        Map<String, Object> map = new HashMap<>();
                        // A null energy model or eco status becomes 0, so these extras are always
                        // integers, matching the null handling in getView.
                        int energy = equipmentListBean.getEnergyModel() == null?0:equipmentListBean.getEnergyModel();
                        int eco = equipmentListBean.getEcoStatus() == null?0:equipmentListBean.getEcoStatus();
                        map.put("energyModel",energy);
                        map.put("ecoStatus",eco);
                        map.put("coldStorageId", equipmentListBean.getStorageId());
                        map.put("deviceId", equipmentListBean.getId());
                        map.put("typeId", equipmentListBean.getTypeId());
                        map.put("deviceName", equipmentListBean.getStorageName());
                        map.put("deviceGuid", equipmentListBean.getDeviceGuid());
                        map.put("deviceTypeName", equipmentListBean.getDeviceTypeName());
                        map.put("gmtRealTimeData", equipmentListBean.getGmtRealTimeData());
                        map.put("permission", mResponse.getData());
                        map.put("select", 0);
                        map.put("recharge",Boolean.TRUE);
                        // Classification 5 opens the alarm detail screen whatever typeScenes is.
                        // Otherwise, typeScenes 2 picks the storage detail and any other value
                        // picks the control detail.
                        if(equipmentListBean.getTypeClassification()==5){
                            IntentUtil.startActivity(mContext, ColdStorageAlarmDetailActivity.class, map);
                        }else if(typeScenes==2){
                            IntentUtil.startActivity(mContext, ColdStorageDetailActivity.class, map);
                        }else{
                            IntentUtil.startActivity(mContext, ColdControlStorageDetailActivity.class, map);
                        }

                    }else{
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int error, Exception ex) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // Only HTTP 401 is acted on: the login screen is started with
                // FLAG_ACTIVITY_CLEAR_TOP. Other errors only close the dialog.
                if (response.code() == 401) {
                    Intent i = new Intent(mContext, LoginActivityNew.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(i);
                }
            }
        });
    }

    /**
     * Caches one row's child views so the findViewById lookups run once per inflated row.
     */
    public class ViewHolder {
        LinearLayout ll_device;
        TextView device_name;
        TextView device_guid;
        TextView tv_probe_value;
        TextView tv_probe_unit;
        TextView tv_state;
        ImageView iv_probe_image;
        ImageView iv_service_type;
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
        LinearLayout ll_eco;
        TextView tv_eco_status;
    }

}
