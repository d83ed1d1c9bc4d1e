/*
 * Binds a list of DeviceBean records to rows that show the name, the type, up to four probe
 * readings, a service-level badge, network and SIM icons, an alarm marker and the online state.
 * Each row keeps its views in a ViewHolder stored as the view tag, so recycled rows are rebound
 * rather than rebuilt. Tapping a row's charge text starts a two-step request chain. getDevice
 * fetches the device record, and on success getServiceFeeList fetches its fee options and opens
 * RechargeActivityOld with both. The progressDialog field is shared by that chain: addLoad runs
 * before the first request only, and the dialog is cancelled on either request's error or failure,
 * or when the second request succeeds.
 */
package com.torritro.f.ch.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.ProbeBean;
import com.torritro.f.ch.bean.ServiceFeeVosBean;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.dialog.CustomProgressDialog;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.unit.device.recharge.activity.RechargeActivityOld;
import com.torritro.f.ch.util.DateUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.iot.main.LoginActivityNew;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class DeviceListAdapterOld extends BaseAdapter {
    private static final String TAG = "DeviceListAdapterOld";
    /**
     * Replaced on every addLoad call, so removeLoad can only cancel the dialog that was stored
     * last.
     */
    private CustomProgressDialog progressDialog;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Kept by reference, not copied, so later changes to the caller's list show up here once the
     * adapter is notified.
     */
    private List<DeviceBean> list;

    public DeviceListAdapterOld(Context context, List<DeviceBean> deviceBeanList) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.list = deviceBeanList;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay with a device when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views are looked up once, while a recycled row gets its
        // holder back from the tag. Every view state set below must therefore be set on each
        // branch, or values left by the previous device would remain.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.device_list_item_old, null);

            holder.ll_device = convertView.findViewById(R.id.ll_device);
            //名称
            holder.device_name = convertView.findViewById(R.id.device_name);
            //设备类型
            holder.tv_device_type = convertView.findViewById(R.id.tv_device_type);
            //vip
            holder.iv_service_type = convertView.findViewById(R.id.iv_service_type);

            holder.tv_charge = convertView.findViewById(R.id.tv_charge);

            //探头
            holder.ll_probe_detail = convertView.findViewById(R.id.ll_probe_detail);
            holder.ll_probe1 = convertView.findViewById(R.id.ll_probe1);
            holder.probe1_value = convertView.findViewById(R.id.probe1_value);
            holder.ll_probe2 = convertView.findViewById(R.id.ll_probe2);
            holder.probe2_value = convertView.findViewById(R.id.probe2_value);
            holder.ll_probe3 = convertView.findViewById(R.id.ll_probe3);
            holder.probe3_value = convertView.findViewById(R.id.probe3_value);
            holder.ll_probe4 = convertView.findViewById(R.id.ll_probe4);
            holder.probe4_value = convertView.findViewById(R.id.probe4_value);

            holder.iv_sim = convertView.findViewById(R.id.iv_sim);
            holder.iv_sim_or_wifi = convertView.findViewById(R.id.iv_sim_or_wifi);

            holder.state = convertView.findViewById(R.id.state);
            holder.alarm = convertView.findViewById(R.id.alarm);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DeviceBean bean = list.get(position);

        holder.device_name.setText(bean.getName());
        holder.tv_device_type.setText(bean.getType());

        // A device with no probes hides the whole probe block. Otherwise all four slots are hidden
        // first and then shown again as needed, because a recycled row may still show slots from a
        // device that had more probes.
        int probeCount = bean.getProbeCount();
        if (probeCount > 0) {
            holder.ll_probe_detail.setVisibility(View.VISIBLE);

            holder.ll_probe1.setVisibility(View.GONE);
            holder.ll_probe2.setVisibility(View.GONE);
            holder.ll_probe3.setVisibility(View.GONE);
            holder.ll_probe4.setVisibility(View.GONE);
            ProbeBean[] probes = bean.getProbes();
            // Cases fall through with no break until case 1. A count of 3 fills slots 3, 2 and 1
            // in that order, and any count from 4 to 8 fills only the first four. The probes array
            // must hold at least min(count, 4) entries. A count above 8 matches no case, which
            // leaves the block visible with every slot hidden.
            switch (probeCount) {
                case 8:
                case 7:
                case 6:
                case 5:
                case 4:
                    holder.ll_probe4.setVisibility(View.VISIBLE);
                    setProbeValue(bean, probes[3], holder.probe4_value);
                case 3:
                    holder.ll_probe3.setVisibility(View.VISIBLE);
                    setProbeValue(bean, probes[2], holder.probe3_value);
                case 2:
                    holder.ll_probe2.setVisibility(View.VISIBLE);
                    setProbeValue(bean, probes[1], holder.probe2_value);
                case 1:
                    holder.ll_probe1.setVisibility(View.VISIBLE);
                    setProbeValue(bean, probes[0], holder.probe1_value);
                    break;

            }

        } else {
            holder.ll_probe_detail.setVisibility(View.GONE);
        }


        //vip信息
        holder.iv_service_type.setScaleType(ImageView.ScaleType.FIT_XY);
        // The badge shows only for vipLevel 1 to 3. When authLevel differs from vipLevel, the
        // expired variant is used; for example, authLevel 0 with vipLevel 2 shows ic_v2_expired.
        // Any other vipLevel hides the badge but keeps its space (INVISIBLE).
        int authority = bean.getAuthLevel();
        int lastServiceType = bean.getVipLevel();
        if (authority != lastServiceType) {
            holder.iv_service_type.setVisibility(View.VISIBLE);
            //svip
            if (lastServiceType == 3) {
                holder.iv_service_type.setImageResource(R.mipmap.ic_svip_expired);

            } else if (lastServiceType == 2) {
                //vip2
                holder.iv_service_type.setImageResource(R.mipmap.ic_v2_expired);

            } else if (lastServiceType == 1) {
                //vip1
                holder.iv_service_type.setImageResource(R.mipmap.ic_v1_expired);

            } else {
                holder.iv_service_type.setVisibility(View.INVISIBLE);
            }

        } else {
            holder.iv_service_type.setVisibility(View.VISIBLE);

            if (lastServiceType == 3) {
                //svip
                holder.iv_service_type.setImageResource(R.mipmap.ic_svip);
            } else if (lastServiceType == 2) {
                //vip2
                holder.iv_service_type.setImageResource(R.mipmap.ic_v2);
            } else if (lastServiceType == 1) {
                //vip1
                holder.iv_service_type.setImageResource(R.mipmap.ic_v1);
            } else {
                holder.iv_service_type.setVisibility(View.INVISIBLE);
            }
        }


        // Wi-Fi devices never show the SIM badge. For cellular devices, an empty ICCID hides the
        // badge; otherwise the checks below choose the active or expired icon.
        if (bean.isWifi()) {
            holder.iv_sim.setVisibility(View.INVISIBLE);
            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_4);
        } else {
            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_4);
            if (TextUtils.isEmpty(bean.getSimIccid())) {
                holder.iv_sim.setVisibility(View.INVISIBLE);
            } else {
                holder.iv_sim.setVisibility(View.VISIBLE);
                // When simState is 0 and the paid-month count is known, the count alone decides: a
                // value of 3 shows the active icon, and 0 or less shows the expired one.
                if (bean.getSimState() == 0 && bean.getSimPayMonth() != null) {
                    if (bean.getSimPayMonth() > 0)
                        holder.iv_sim.setImageResource(R.mipmap.ic_sim);
                    else
                        holder.iv_sim.setImageResource(R.mipmap.ic_sim_expired);

                } else if (bean.getSimExpiredTime() != null) {
                    // Otherwise the expiry timestamp is formatted and passed to
                    // DateUtil.compare_date. Only a return of 1 shows the active icon, and a
                    // missing expiry counts as expired.
                    if (DateUtil.compare_date(DateUtils.formatDate1(bean.getSimExpiredTime().time,
                            "yyyy-MM-dd HH:mm:ss")) == 1) {
                        holder.iv_sim.setImageResource(R.mipmap.ic_sim);
                    } else {
                        holder.iv_sim.setImageResource(R.mipmap.ic_sim_expired);
                    }
                } else {
                    holder.iv_sim.setImageResource(R.mipmap.ic_sim_expired);
                }


            }
        }


        //设备告警
        if (bean.getAlarm() > 0) {
            holder.alarm.setVisibility(View.VISIBLE);
        } else {
            holder.alarm.setVisibility(View.INVISIBLE);
        }

        //设备在线
        if (bean.isOnline()) {
            holder.ll_device.setAlpha(1.0f);
            holder.iv_sim_or_wifi.setVisibility(View.VISIBLE);
            holder.state.setBackground(mContext.getResources().getDrawable(R.color.transparent));
            holder.state.setTextColor(mContext.getResources().getColor(R.color.green));
            holder.state.setText("");

        } else {
            holder.ll_device.setAlpha(0.3f);
            holder.iv_service_type.setVisibility(View.INVISIBLE);
            holder.iv_sim.setVisibility(View.INVISIBLE);
            holder.alarm.setVisibility(View.INVISIBLE);
            holder.iv_sim_or_wifi.setVisibility(View.INVISIBLE);

            holder.state.setBackground(mContext.getResources().getDrawable(R.drawable.logger_status_shape_gray1));
            holder.state.setTextColor(mContext.getResources().getColor(R.color.device_text));
            holder.state.setText(mContext.getResources().getString(R.string.offline));

        }

        holder.tv_charge.setVisibility(View.VISIBLE);
        // A fresh listener is attached on every bind so that a click uses the bean for the current
        // position, not one left over from a recycled row.
        holder.tv_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDevice(bean);
            }
        });
        return convertView;
    }

    /**
     * Shared by the four probe slots in getView. deviceBean is read only for its last-data
     * timestamp.
     */
    public void setProbeValue(DeviceBean deviceBean, ProbeBean probeBean, TextView textView) {
        String curValue = probeBean.getCurrentValue();
        String lengthUnit = probeBean.getType();
        // Negative relative-humidity readings are clamped to "0" for display, so "-1.5" with type
        // "%RH" shows as "0%RH". Other units keep their sign.
        if (!TextUtils.isEmpty(lengthUnit) && lengthUnit.equals("%RH")) {
            if (!TextUtils.isEmpty(curValue) && curValue.contains("-")) {
                curValue = "0";
            }
        }

        int state = probeBean.getState();
        // The text color is reset to the theme color on every call, because the state branches
        // below may have turned a recycled view red or orange.
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            //黑暗模式
            textView.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
        } else {
            textView.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
        }
        if (state == 0x0 || state == 0x05) {
            //探头未启用
            textView.setText(R.string.probe_closed);
        } else if (state == 0xff) {
            //探头异常
            textView.setText(R.string.probe_error);
        } else if (state == 0x03 || state == 0x07) {
            //高温
            textView.setTextColor(Color.RED);
            if (curValue == null || curValue.length() == 0) {
                textView.setText(R.string.probe_error);
            } else {
                // The probe's type string is appended as the unit; for example, "25.1" with "°C"
                // shows "25.1°C".
                textView.setText(curValue + lengthUnit);
            }
        } else if (state == 0x02 || state == 0x06) {
            //低温
            textView.setTextColor(mContext.getResources().getColor(R.color.orange));
            if (curValue == null || curValue.length() == 0) {
                textView.setText(R.string.probe_error);
            } else {
                textView.setText(curValue + lengthUnit);
            }
        } else {
            //未采集到数据
            if (deviceBean.getLastDataTime() == null || deviceBean.getLastDataTime().time <= 0) {
                textView.setText("---");
            } else {
                if (curValue == null || curValue.length() == 0) {
                    textView.setText(R.string.probe_error);
                } else {
                    textView.setText(curValue + lengthUnit);
                }
            }
        }
    }

    /**
     * First step of the recharge flow. It asks for the device by id and type, and on a successful
     * reply it passes the parsed DeviceBean to getServiceFeeList without closing the dialog, so
     * one spinner spans both requests.
     */
    private void getDevice(DeviceBean device) {
        OkHttpHelper okHttpHelper = OkHttpHelper.getInstance(mContext);
        Map<String, String> params = new HashMap<>();
        params.clear();
        params.put("id",String.valueOf(device.getId()));
        params.put("type",device.getType());
        APIActionOld.getDevice(mContext, okHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG,"onError called!");
                removeLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG,"onFailure called!");
                removeLoad();
            }


            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG,"onRequestBefore called!");
                // Only this first request opens the dialog; the second request's onRequestBefore
                // does not.
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG,"onSuccess,result->"+result);
                BaseResponseModelOld m = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // A failed reply closes the dialog. A String result of "login" opens the login
                // screen with CLEAR_TOP, any other String (including an empty one) shows the
                // server-error toast, and a non-String result shows nothing.
                if (!m.isSuccess()) {
                    removeLoad();
                    if (m.getResult() instanceof String) {
                        String info = (String) m.getResult();
                        if (TextUtils.isEmpty(info)) {
                            Toast.makeText(mContext, mContext.getString(R.string.toast_server_error),
                                    Toast.LENGTH_SHORT).show();
                        } else if ("login".equals(info)) {
                            Intent intent = new Intent(mContext, LoginActivityNew.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(intent);
                            return;
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.toast_server_error),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // The result value is turned into a DeviceBean by round-tripping it through a
                    // JSON string.
                    DeviceBean deviceBean = JSON.parseObject(JSON.toJSONString(m.getResult()), DeviceBean.class);
                    if (deviceBean == null) return;
                    getServiceFeeList(deviceBean);
                }
            }
        });
    }

    /**
     * 获取service fee List
     */
    private void getServiceFeeList(final DeviceBean device) {
        // Second step of the flow. It requests the fee options for the device's guid and subid,
        // and it closes the dialog on error, on failure and on every reply.
        OkHttpHelper okHttpHelper = OkHttpHelper.getInstance(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("deviceGuid", device.getGuid());
        params.put("deviceSubid", String.valueOf(device.getSubuid()));

        APIActionOld.getServiceFeeListNew(mContext, okHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG,"onError called!");
                removeLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG,"onFailure called!");
                removeLoad();
            }


            @Override
            public void onRequestBefore() {
                // No addLoad here, because the dialog opened by getDevice is still showing.
                AppLogger.i(TAG,"onRequestBefore called!");
            }


            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG,"onSuccess,result->"+result);
                // Closed before parsing, so the dialog is gone whether the reply succeeds, fails
                // or redirects to login.
                removeLoad();
                BaseResponseModelOld m = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (!m.isSuccess()) {
                    if (m.getResult() instanceof String) {
                        String info = (String) m.getResult();
                        if (TextUtils.isEmpty(info)) {
                            Toast.makeText(mContext, mContext.getString(R.string.toast_server_error),
                                    Toast.LENGTH_SHORT).show();
                        } else if ("login".equals(info)) {
                            Intent intent = new Intent(mContext, LoginActivityNew.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(intent);
                            return;
                        } else {
                            Toast.makeText(mContext, R.string.toast_server_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // type 的实际类型是 ParameterizedType 对象
                    Type type = new TypeToken<List<ServiceFeeVosBean>>() {
                    }.getType();
                    // Gson's TypeToken supplies the List<ServiceFeeVosBean> type, so fastjson
                    // builds ServiceFeeVosBean elements for the list.
                    List<ServiceFeeVosBean> serviceFeeVosBeanList = JSON.parseObject(JSON.toJSONString(m.getResult()), type);
                    if (serviceFeeVosBeanList == null) return;
                    // RechargeActivityOld receives the refreshed device, its service type and the
                    // fee list. The cast means the parsed list must implement Serializable.
                    Intent intent = new Intent(mContext, RechargeActivityOld.class);
                    intent.putExtra("device", device);
                    intent.putExtra("chooseServiceType", device.getServiceType());
                    intent.putExtra("serviceFeeVosBeans", (Serializable) serviceFeeVosBeanList);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds a new dialog on every call, overwrites the field with it, and ignores touches outside
     * the dialog.
     */
    public void addLoad() {
        progressDialog = CustomProgressDialog.createDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is no longer showing, so callbacks from both
     * requests can call this without conflict.
     */
    public void removeLoad() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * Caches the row's views so that getView looks each one up only once per inflated row.
     */
    public class ViewHolder {
        LinearLayout ll_device;
        //名称
        TextView device_name;
        TextView tv_device_type;
        //vip
        AppCompatImageView iv_service_type;
        //设备充值
        TextView tv_charge;
        //sim
        AppCompatImageView iv_sim;
        //网络类型 wifi or sim
        AppCompatImageView iv_sim_or_wifi;
        //设备在线状态
        TextView state;
        //设备告警
        TextView alarm;

        LinearLayout ll_probe_detail;
        LinearLayout ll_probe1;
        TextView probe1_value;
        LinearLayout ll_probe2;
        TextView probe2_value;
        LinearLayout ll_probe3;
        TextView probe3_value;
        LinearLayout ll_probe4;
        TextView probe4_value;

    }


}
