/*
 * Binds a list of fridge device records to list rows, one row per record. Each row shows the name
 * and GUID, the main sensor reading with alarm colouring and state text, up to three active status
 * badges, and is dimmed when the device is unusable or offline. Tapping a row's charge label asks
 * the server for that device's permission through APIAction and, when data comes back, opens the
 * detail screen through FridgeDetailRouter. While that request runs, a progress dialog kept in the
 * progressDialog field is shown by addLoad from onRequestBefore and closed by removeLoad in the
 * success, error and failure callbacks.
 */
package com.torritro.f.ch.fridge;

import android.app.Dialog;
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
import com.torritro.f.ch.dialog.CustomProgressDialog;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.FridgeListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.iot.main.LoginActivityNew;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class FridgeListAdapter extends BaseAdapter {
    private static final String TAG = FridgeListAdapter.class.getSimpleName();
    /**
     * May be null; getCount then reports zero rows, so getView and getItem are never asked for a
     * position.
     */
    private List<FridgeListResponse.DataBean.ListBean> list;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Holds only the most recently created dialog, because each addLoad call replaces it;
     * removeLoad acts on that one.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Not used for rendering; it is passed unchanged to the detail screen under the "typeScenes"
     * key.
     */
    private int typeScenes;

    public FridgeListAdapter(Context context, List<FridgeListResponse.DataBean.ListBean> list, int typeScenes) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.typeScenes = typeScenes;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list view shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so an id follows the position and not the device when the
        // list contents change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up once per inflated row and kept in the tag; a recycled row reuses the
        // stored holder, so every bound field must be reset below.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_device_cold_storage, null);
            viewHolder.ll_device = (LinearLayout) convertView.findViewById(R.id.ll_device);
            viewHolder.device_name = (TextView) convertView.findViewById(R.id.device_name);
            viewHolder.device_guid = (TextView) convertView.findViewById(R.id.tv_device_guid);
            viewHolder.tv_probe_value = (TextView) convertView.findViewById(R.id.tv_probe_value);
            viewHolder.tv_probe_unit = (TextView) convertView.findViewById(R.id.tv_probe_unit);
            viewHolder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            viewHolder.iv_probe_image = (ImageView) convertView.findViewById(R.id.iv_probe_image);
            viewHolder.iv_service_type = (ImageView) convertView.findViewById(R.id.iv_service_type);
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
        // Declared final so the click listener created below captures this row's record; since the
        // listener is replaced on every bind, a recycled row always opens the record it currently
        // shows.
        final FridgeListResponse.DataBean.ListBean bean = list.get(position);
        viewHolder.device_name.setText(bean.getFridgeName());
        viewHolder.device_guid.setText(bean.getDeviceGuid());
        setProbeValue(bean, viewHolder.iv_probe_image, viewHolder.tv_probe_value, viewHolder.tv_probe_unit, viewHolder.tv_state);

        // All three badge slots are hidden first because a recycled row may still show badges from
        // the record it displayed before.
        viewHolder.ll_status1.setVisibility(View.GONE);
        viewHolder.ll_status2.setVisibility(View.GONE);
        viewHolder.ll_status3.setVisibility(View.GONE);
        List<FridgeListResponse.DataBean.ListBean.BitStateModelListBean> bitStateModelList = bean.getBitStateModelList();
        if (bitStateModelList != null && bitStateModelList.size() > 0) {
            // j counts only entries whose state is true, and the first three of those fill slots 1
            // to 3 in list order. Example: states false, true, true, false, true, true put the 2nd
            // entry in slot 1, the 3rd in slot 2, the 5th in slot 3, and the 6th raises j to 4 and
            // stops the loop.
            int j = 0;
            for (FridgeListResponse.DataBean.ListBean.BitStateModelListBean b : bitStateModelList) {
                if (b.isState()) {
                    j++;
                    if (j > 3) {
                        break;
                    }
                    if (j == 1) {
                        viewHolder.ll_status1.setVisibility(View.VISIBLE);
                        setStateValue(mContext, b, viewHolder.tv_status1, viewHolder.iv_status1);
                    } else if (j == 2) {
                        viewHolder.ll_status2.setVisibility(View.VISIBLE);
                        setStateValue(mContext, b, viewHolder.tv_status2, viewHolder.iv_status2);
                    } else {
                        viewHolder.ll_status3.setVisibility(View.VISIBLE);
                        setStateValue(mContext, b, viewHolder.tv_status3, viewHolder.iv_status3);
                    }
                }
            }
        }

        //不可用的设备暗显
        if (!bean.isUseFlag()) {
            // Alpha 1.0 is set explicitly in the last branch because a recycled row may still
            // carry 0.3 from an unusable or offline device.
            viewHolder.ll_device.setAlpha(0.3f);
        } else {
            //离线设备暗显
            if (!bean.isOnlineFlag()) {
                viewHolder.ll_device.setAlpha(0.3f);
            } else {
                //亮显
                viewHolder.ll_device.setAlpha(1.0f);
            }
        }
        // The listener is set on every bind, replacing the one from the row's previous record.
        viewHolder.tv_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDevicePermission(bean);
            }
        });
        return convertView;
    }

    /**
     * 查询设备对应权限
     */
    private void selectDevicePermission(final FridgeListResponse.DataBean.ListBean bean) {
        // An id of zero or less is treated as no device; a toast is shown and no request is sent.
        if (bean.getId() <= 0) {
            Toast.makeText(mContext, R.string.toast_no_data, Toast.LENGTH_SHORT).show();
            return;
        }
        OkHttpHelper okHttpHelper = OkHttpHelper.getInstance(mContext);
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("deviceId", String.valueOf(bean.getId()));
        // The callback order drives the dialog: onRequestBefore shows it, and each of onSuccess,
        // onError and onFailure closes it.
        APIAction.selectDevicePermission(mContext, okHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // The body is parsed twice: first as the generic envelope to read the code, where
                // any non-zero code shows the server message, and only for code 0 again as the
                // typed permission response.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DevicePermissionResponse devicePermissionResponse = JsonUtils.fromJson(result, DevicePermissionResponse.class);
                    if (devicePermissionResponse.getData() != null) {
                        // The detail screen receives the row's identifiers and names, the
                        // permission data, select set to 0 and recharge set to true.
                        Map<String, Object> pageParams = new HashMap<>();
                        pageParams.put("fridgeId", bean.getFridgeId());
                        pageParams.put("deviceId", bean.getId());
                        pageParams.put("typeId", bean.getTypeId());
                        pageParams.put("deviceName", bean.getFridgeName());
                        pageParams.put("deviceGuid", bean.getDeviceGuid());
                        pageParams.put("deviceTypeName", bean.getDeviceTypeName());
                        pageParams.put("gmtRealTimeData", bean.getGmtRealTimeData());

                        pageParams.put("permission", devicePermissionResponse.getData());
                        pageParams.put("select", 0);
                        pageParams.put("recharge", true);
                        pageParams.put("typeScenes", typeScenes);
                        // The series code picks which detail screen is opened for these
                        // parameters.
                        FridgeDetailRouter.startActivity(mContext, bean.getSeriesCode(), pageParams);
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 status sends the user to the login screen with CLEAR_TOP; any other error
                // only closes the dialog, with no message shown.
                if (response.code() == 401) {
                    Intent intent = new Intent(mContext, LoginActivityNew.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Request request, Exception exception) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }
        });
    }

    /**
     * 设置探头数据
     */
    private void setProbeValue(FridgeListResponse.DataBean.ListBean bean, ImageView iv_probe_image, TextView tv_value, TextView tv_unit, TextView tv_state) {
        // Defaults are applied before the sensor search: "--" with no unit, the theme's main text
        // colour and a hidden image. A recycled row with no main sensor therefore shows these
        // instead of the previous device's reading.
        List<FridgeListResponse.DataBean.ListBean.CustomSensorListBean> customSensorList = bean.getCustomSensorList();
        String value = "--", unit = "";
        String stateText = "";
        tv_value.setText(value);
        tv_unit.setText(unit);
        int mainTextColor = ApplicationEx.getInstance().getResources().getColor(BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())
                ? R.color.main_text_color_dark : R.color.main_text_color_light);
        tv_value.setTextColor(mainTextColor);
        tv_unit.setTextColor(mainTextColor);
        iv_probe_image.setVisibility(View.INVISIBLE);
        if (customSensorList != null && customSensorList.size() > 0) {
            for (FridgeListResponse.DataBean.ListBean.CustomSensorListBean csBean : customSensorList) {
                // Only an entry whose detail code is CUSTOM_MAIN_SENSOR is shown; every other
                // sensor in the list is ignored.
                if (csBean.getVocationalDetailCode().equals("CUSTOM_MAIN_SENSOR")) {
                    value = TextUtils.isEmpty(csBean.getValue()) ? "--" : csBean.getValue();
                    unit = TextUtils.isEmpty(csBean.getUnitCode()) ? "" : csBean.getUnitCode();
                    // When FormatCheckUtil.isNumber rejects the value, for example the "--"
                    // placeholder, the unit is cleared so no unit follows a non-numeric value.
                    if (!FormatCheckUtil.isNumber(value)) {
                        unit = "";
                    }
                    // State 1 (temperature over limit) and 2 (probe fault) colour the value, unit
                    // and state text red and show the alarm picture. State 3 (temperature warning)
                    // uses orange and the unit picture. Any other state keeps the theme colour,
                    // shows the unit picture and leaves the state text empty.
                    int state = csBean.getState();
                    if (state == 1) {
                        tv_value.setTextColor(mContext.getResources().getColor(R.color.red));
                        tv_unit.setTextColor(mContext.getResources().getColor(R.color.red));
                        tv_state.setTextColor(mContext.getResources().getColor(R.color.red));
                        if (TextUtils.isEmpty(csBean.getAlarmPic())) {
                            iv_probe_image.setVisibility(View.INVISIBLE);
                        } else {
                            Glide.with(mContext).load(csBean.getAlarmPic()).into(iv_probe_image);
                            iv_probe_image.setVisibility(View.VISIBLE);
                        }
                        stateText = "温度超限";
                    } else if (state == 2) {
                        tv_value.setTextColor(mContext.getResources().getColor(R.color.red));
                        tv_unit.setTextColor(mContext.getResources().getColor(R.color.red));
                        tv_state.setTextColor(mContext.getResources().getColor(R.color.red));
                        if (TextUtils.isEmpty(csBean.getAlarmPic())) {
                            iv_probe_image.setVisibility(View.INVISIBLE);
                        } else {
                            Glide.with(mContext).load(csBean.getAlarmPic()).into(iv_probe_image);
                            iv_probe_image.setVisibility(View.VISIBLE);
                        }
                        stateText = "探头故障";
                    } else if (state == 3) {
                        tv_value.setTextColor(mContext.getResources().getColor(R.color.orange));
                        tv_unit.setTextColor(mContext.getResources().getColor(R.color.orange));
                        tv_state.setTextColor(mContext.getResources().getColor(R.color.orange));
                        if (TextUtils.isEmpty(csBean.getUnitPic())) {
                            iv_probe_image.setVisibility(View.INVISIBLE);
                        } else {
                            Glide.with(mContext).load(csBean.getUnitPic()).into(iv_probe_image);
                            iv_probe_image.setVisibility(View.VISIBLE);
                        }
                        stateText = "温度预警";
                    } else {
                        // Only the value and unit colours are reset here; the state label's colour
                        // is set in the online and offline branches below.
                        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                            tv_value.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                            tv_unit.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                        } else {
                            tv_value.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
                            tv_unit.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
                        }
                        if (TextUtils.isEmpty(csBean.getUnitPic())) {
                            iv_probe_image.setVisibility(View.INVISIBLE);
                        } else {
                            Glide.with(mContext).load(csBean.getUnitPic()).into(iv_probe_image);
                            iv_probe_image.setVisibility(View.VISIBLE);
                        }
                    }
                    tv_value.setText(value);
                    tv_unit.setText(unit);
                    // only the first main sensor is shown
                    break;
                }
            }
        }
        // For an online device, an empty state text means no alarm, so "在线" (online) is shown in
        // green; otherwise the alarm text keeps the red or orange set above. An offline device
        // always shows "离线" (offline) in red, replacing any alarm text.
        if (bean.isOnlineFlag()) {
            if (TextUtils.isEmpty(stateText)) {
                tv_state.setText("在线");
                tv_state.setTextColor(mContext.getResources().getColor(R.color.green));
            } else {
                tv_state.setText(stateText);
            }
        } else {
            tv_state.setText("离线");
            tv_state.setTextColor(mContext.getResources().getColor(R.color.red));
        }
    }

    /**
     * 设置设备状态值等
     */
    public static void setStateValue(Context context, FridgeListResponse.DataBean.ListBean.BitStateModelListBean b, TextView tvName, ImageView ivPic) {
        // Static so other screens can fill their own badge views; the caller supplies the context
        // Glide loads with.
        tvName.setText(b.getVocationalCodeDesc());
        // The image address is the host from AppEnvironment.baseHostOriginal plus a path built
        // from the detail code; for code X it ends in /upload/statusCode/X_1.png.
        String imageUrl = "/upload/statusCode/" + b.getVocationalDetailCode() + "_1.png";
        Glide.with(context).load(AppEnvironment.baseHostOriginal() + imageUrl).into(ivPic);
    }

    /**
     * Caches a row's child views so that binding a recycled row does not repeat the findViewById
     * lookups.
     */
    public class ViewHolder {
        LinearLayout ll_device;
        TextView device_name;
        TextView device_guid;
        TextView tv_probe_value, tv_probe_unit, tv_state;
        ImageView iv_probe_image, iv_service_type;

        TextView tv_charge;
        LinearLayout ll_status1, ll_status2, ll_status3;
        ImageView iv_status1, iv_status2, iv_status3;
        TextView tv_status1, tv_status2, tv_status3;
    }

    /**
     * 显示加载中的圈
     */
    public void addLoad() {
        // A new dialog is created on every call, and touching outside it does not close it, so it
        // stays until removeLoad cancels it.
        progressDialog = CustomProgressDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * 移除加载中的圈
     */
    public void removeLoad() {
        // The null and isShowing checks make a call do nothing when no request has started yet or
        // the dialog is already closed.
        Dialog dialog = progressDialog;
        if (null != dialog && dialog.isShowing()) {
            progressDialog.cancel();
        }
    }
}
