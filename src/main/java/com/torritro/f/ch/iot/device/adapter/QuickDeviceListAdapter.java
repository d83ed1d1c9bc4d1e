/*
 * Binds a list of device entries into ListView rows, reusing each row through a ViewHolder stored
 * as the view's tag. For each row, getView fills in the name and type and shows up to four probe
 * readings, handing each one to setProbeValue. It also loads the service-level and device images
 * with Glide, picks battery and network icons from numeric levels, and dims rows for inactive or
 * offline devices. Every visibility and alpha that can change is set again on each bind, because a
 * recycled row still carries the state of the device it showed before. The list is held by
 * reference, so changes to it appear only after the host notifies the adapter.
 */
package com.torritro.f.ch.iot.device.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.network.newModel.QuickSearchListResponse;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.List;

/**
 * 设备列表适配器
 */
public class QuickDeviceListAdapter extends BaseAdapter {
    /**
     * Used for Glide requests and for the red alarm colour; theme colours are read from the
     * application instance instead.
     */
    private Context mContext;
    /**
     * Created once from the constructor context and reused for every newly inflated row.
     */
    private LayoutInflater inflater;
    /**
     * The caller's list reference is stored as given. getCount treats null as empty, but getItem
     * and getView index it directly.
     */
    private List<QuickSearchListResponse.DataBeanX.ListBean> list;

    public QuickDeviceListAdapter(Context context, List<QuickSearchListResponse.DataBeanX.ListBean> list) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView never calls getView for it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Position must lie within the list; an out-of-range index throws from List.get.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as the id, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View mView = convertView;
        // A null convertView means the ListView has no row to recycle. A new row is inflated and
        // its child views are looked up once and cached in the holder.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null root attaches nothing and ignores the layout root's own layout
            // parameters; the ListView supplies its own.
            mView = inflater.inflate(R.layout.device_list_item_new, null);
            holder.ll_device = (LinearLayout) mView.findViewById(R.id.ll_device);
            holder.device_name = (TextView) mView.findViewById(R.id.device_name);
            holder.tv_device_type = (TextView) mView.findViewById(R.id.tv_device_type);
            holder.iv_service_type = (ImageView) mView.findViewById(R.id.iv_service_type);
            holder.iv_sim_or_wifi = (ImageView) mView.findViewById(R.id.iv_sim_or_wifi);
            holder.iv_battery = (ImageView) mView.findViewById(R.id.iv_battery);
            holder.iv_device_type = (ImageView) mView.findViewById(R.id.iv_device_type);
            holder.ll_probe_detail = (LinearLayout) mView.findViewById(R.id.ll_probe_detail);

            holder.ll_probe1 = (LinearLayout) mView.findViewById(R.id.ll_probe1);
            holder.iv_probe1 = (ImageView) mView.findViewById(R.id.iv_probe1);
            holder.tv_probe1_value = (TextView) mView.findViewById(R.id.tv_probe1_value);
            holder.tv_probe1_unit = (TextView) mView.findViewById(R.id.tv_probe1_unit);

            holder.ll_probe2 = (LinearLayout) mView.findViewById(R.id.ll_probe2);
            holder.iv_probe2 = (ImageView) mView.findViewById(R.id.iv_probe2);
            holder.tv_probe2_value = (TextView) mView.findViewById(R.id.tv_probe2_value);
            holder.tv_probe2_unit = (TextView) mView.findViewById(R.id.tv_probe2_unit);

            holder.ll_probe3 = (LinearLayout) mView.findViewById(R.id.ll_probe3);
            holder.iv_probe3 = (ImageView) mView.findViewById(R.id.iv_probe3);
            holder.tv_probe3_value = (TextView) mView.findViewById(R.id.tv_probe3_value);
            holder.tv_probe3_unit = (TextView) mView.findViewById(R.id.tv_probe3_unit);

            holder.ll_probe4 = (LinearLayout) mView.findViewById(R.id.ll_probe4);
            holder.iv_probe4 = (ImageView) mView.findViewById(R.id.iv_probe4);
            holder.tv_probe4_value = (TextView) mView.findViewById(R.id.tv_probe4_value);
            holder.tv_probe4_unit = (TextView) mView.findViewById(R.id.tv_probe4_unit);

            holder.tv_charge = (TextView) mView.findViewById(R.id.tv_charge);
            // Hidden only when the row is created; the bind step never changes it, so it stays
            // invisible on every reuse.
            holder.tv_charge.setVisibility(View.INVISIBLE);

            mView.setTag(holder);
        } else {
            // Recycled rows carry the holder set above, so their cached views are refilled without
            // searching the view tree again.
            holder = (QuickDeviceListAdapter.ViewHolder) convertView.getTag();
        }
        final QuickSearchListResponse.DataBeanX.ListBean bean = list.get(position);
        holder.device_name.setText(bean.getDeviceName());
        holder.tv_device_type.setText(bean.getDeviceTypeName());
        // All four probe rows start hidden so that a row reused from a device with more probes
        // does not keep stale readings.
        holder.ll_probe1.setVisibility(View.GONE);
        holder.ll_probe2.setVisibility(View.GONE);
        holder.ll_probe3.setVisibility(View.GONE);
        holder.ll_probe4.setVisibility(View.GONE);
        if (bean.getData() != null && bean.getData().size() > 0) {
            // Sizes 1 to 8 match a case, and cases fall through from the largest down. Size 3
            // enters at case 3 and shows probes 3, 2 and 1, while any size from 4 to 8 shows all
            // four, using only the first four entries.
            switch (bean.getData().size()) {
                case 8:
                case 7:
                case 6:
                case 5:
                case 4:
                    //显示探头4
                    holder.ll_probe4.setVisibility(View.VISIBLE);
                    setProbeValue(bean.getData().get(3), holder.iv_probe4, holder.tv_probe4_value, holder.tv_probe4_unit);
                case 3:
                    //显示探头3
                    holder.ll_probe3.setVisibility(View.VISIBLE);
                    setProbeValue(bean.getData().get(2), holder.iv_probe3, holder.tv_probe3_value, holder.tv_probe3_unit);
                case 2:
                    //显示探头2
                    holder.ll_probe2.setVisibility(View.VISIBLE);
                    setProbeValue(bean.getData().get(1), holder.iv_probe2, holder.tv_probe2_value, holder.tv_probe2_unit);
                case 1:
                    //显示探头1
                    holder.ll_probe1.setVisibility(View.VISIBLE);
                    setProbeValue(bean.getData().get(0), holder.iv_probe1, holder.tv_probe1_value, holder.tv_probe1_unit);
                    // Only the last case breaks; each higher case relies on falling through to
                    // reach this one.
                    break;
            }
        }
        // Loaded asynchronously by Glide; getVipInfo must return a non-null object here.
        Glide.with(mContext).load(bean.getVipInfo().getLevelIcon()).into(holder.iv_service_type);
        // The default device picture is shown while the device image loads.
        Glide.with(mContext).load(bean.getDeviceImg()).placeholder(R.mipmap.ic_device_default).into(holder.iv_device_type);
        // Both icons are made visible again before the checks below, since a recycled row may have
        // had them hidden.
        holder.iv_sim_or_wifi.setVisibility(View.VISIBLE);
        holder.iv_battery.setVisibility(View.VISIBLE);
        // Offline devices get neither icon. For online devices, each icon is hidden when its
        // reading is missing.
        if (bean.isOnlineFlag()) {
            if (bean.getDevicePower() != null) {
                Integer devicePower = bean.getDevicePower();
                holder.iv_battery.setVisibility(View.VISIBLE);
                // Power is split into five icons by strict thresholds: 76 or more gives level 4,
                // 60 gives level 3, 26 gives level 2 and 1 gives level 1. Zero or a negative value
                // gives the empty icon.
                if (devicePower > 75) {
                    holder.iv_battery.setImageResource(R.drawable.ic_device_battery_4);
                } else if (devicePower > 50) {
                    holder.iv_battery.setImageResource(R.drawable.ic_device_battery_3);
                } else if (devicePower > 25) {
                    holder.iv_battery.setImageResource(R.drawable.ic_device_battery_2);
                } else if (devicePower > 0) {
                    holder.iv_battery.setImageResource(R.drawable.ic_device_battery_1);
                } else {
                    holder.iv_battery.setImageResource(R.drawable.ic_device_battery_0);
                }
            } else {
                holder.iv_battery.setVisibility(View.GONE);
            }

            // The network icon needs both signal strength and net type; if either is null, the
            // icon is hidden.
            if (bean.getSignalStrength() != null) {
                Integer signalStrength = bean.getSignalStrength();
                if (bean.getNetType() != null) {
                    // Net type 2 draws SIM icons and net type 1 draws WiFi icons; any other type
                    // hides the icon.
                    if (bean.getNetType() == 2) {
                        holder.iv_sim_or_wifi.setVisibility(View.VISIBLE);
                        // Unlike the battery, the top level here is inclusive: 80 gives level 4
                        // and 51 gives level 3, while 50 falls to level 2 and 20 to level 1.
                        if (signalStrength >= 80) {
                            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_4);
                        } else if (signalStrength > 50) {
                            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_3);
                        } else if (signalStrength > 20) {
                            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_2);
                        } else if (signalStrength > 0) {
                            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_1);
                        } else {
                            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_sim_online_0);
                        }
                        //显示 sim
                    } else if (bean.getNetType() == 1) {
                        // Uses the same signal thresholds as the SIM branch, with WiFi icons.
                        holder.iv_sim_or_wifi.setVisibility(View.VISIBLE);
                        //显示WiFi
                        if (signalStrength >= 80) {
                            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_4);
                        } else if (signalStrength > 50) {
                            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_3);
                        } else if (signalStrength > 20) {
                            holder.iv_sim_or_wifi.setImageResource(R.drawable.ic_device_wifi_online_2);
                        } else if (signalStrength > 0) {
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
            holder.iv_sim_or_wifi.setVisibility(View.GONE);
            holder.iv_battery.setVisibility(View.GONE);
        }

        // Stopped, unusable or deprecated devices are dimmed and lose both status icons regardless
        // of online state, overriding what the branches above set.
        if (bean.isStopUse() || !bean.isUseFlag() || bean.isDeprecated()) {
            holder.ll_device.setAlpha(0.3f);
            holder.iv_sim_or_wifi.setVisibility(View.GONE);
            holder.iv_battery.setVisibility(View.GONE);
        } else {
            //判断设备是否在线
            if (!bean.isOnlineFlag()) {
                // For active devices only connectivity decides: offline rows are dimmed to 30
                // percent opacity, and online rows are restored to full opacity because a recycled
                // view may still be dimmed.
                holder.ll_device.setAlpha(0.3f);
            } else {
                holder.ll_device.setAlpha(1f);
            }
        }
        return mView;
    }

    /**
     * Shows one probe reading taken from the first entry of its detail list. That list must hold
     * at least one entry or get(0) throws, and later entries are never read.
     */
    private void setProbeValue(QuickSearchListResponse.DataBeanX.ListBean.DataBean dataBean, ImageView ivProbe, TextView tvProbeValue, TextView tvProbeUnit) {
        String probeValue = dataBean.getDataDetailList().get(0).getValue();
        // A null or empty value is displayed as two dashes.
        if (TextUtils.isEmpty(probeValue)) {
            probeValue = "--";
        }

        String unitCode = dataBean.getDataDetailList().get(0).getUnitCode();
        // A null or empty unit becomes an empty string, so setText always receives text.
        if (TextUtils.isEmpty(unitCode)) {
            unitCode = "";
        }

        String probeUnit = unitCode;

        // The unit is kept only for values that FormatCheckUtil accepts as numbers; for any other
        // text it is cleared.
        if (!FormatCheckUtil.isNumber(probeValue)) {
            probeUnit = "";//非数字类型值不加单位
        }

        // State 1 marks an alarm: the icon switches to the alarm picture and both texts turn red.
        // Any other state uses the unit picture and the theme text colour.
        if (dataBean.getDataDetailList().get(0).getState() == 1) {
            //异常状态
            if (TextUtils.isEmpty(dataBean.getDataDetailList().get(0).getAlarmPic())) {
                // With no picture URL the icon is made invisible, keeping its space so the value
                // text does not shift.
                ivProbe.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(mContext).load(dataBean.getDataDetailList().get(0).getAlarmPic()).into(ivProbe);
                ivProbe.setVisibility(View.VISIBLE);
            }
            tvProbeValue.setTextColor(mContext.getResources().getColor(R.color.red));
            tvProbeUnit.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            if (TextUtils.isEmpty(dataBean.getDataDetailList().get(0).getUnitPic())) {
                ivProbe.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(mContext).load(dataBean.getDataDetailList().get(0).getUnitPic()).into(ivProbe);
                ivProbe.setVisibility(View.VISIBLE);
            }
            // Dark mode is checked on the application instance at bind time, so rows bound after a
            // theme change get the matching colour.
            if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                tvProbeValue.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                tvProbeUnit.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
            } else {
                tvProbeValue.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
                tvProbeUnit.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
            }
        }
        // Value and unit are written in both states, after the colour and icon have been chosen.
        tvProbeValue.setText(probeValue);
        tvProbeUnit.setText(probeUnit);
    }

    /**
     * Caches a row's child views so getView skips the findViewById lookups on reuse; it is created
     * only for freshly inflated rows.
     */
    public class ViewHolder {
        LinearLayout ll_device;
        TextView device_name;
        TextView tv_charge;
        TextView tv_device_type;
        ImageView iv_service_type;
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
