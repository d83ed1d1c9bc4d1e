/*
 * Builds a device's probe list, one row per data bean, each showing the probe name, its current
 * value, a unit and an icon. getView reuses row views through a ViewHolder stored in the view tag.
 * For value, unit code, state and picture URLs it reads only the first entry of each bean's data
 * detail list. The state decides the colour of the value and unit text and which picture Glide
 * loads into the icon. The inflater comes from the list view's context, while colours and image
 * loading use the context passed in.
 */
package com.torritro.f.ch.iot.device.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.network.newModel.DeviceDetailResponse;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.List;

public class DeviceProbeListAdapter extends BaseAdapter {
    private List<DeviceDetailResponse.DataBeanX.DataBean> list;
    private List<DeviceDetailResponse.DataBeanX.ProbeListBean> probeList;
    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Holds the row's child views after the first lookup so recycled rows can be rebound directly.
     */
    public class ViewHolder {
        ImageView iv_probe_state;
        ImageView iv_probe_img;
        TextView tv_probe_name;
        TextView tv_probe_value;
        TextView tv_probe_unit;
    }

    public DeviceProbeListAdapter(Context context, ListView listview, List<DeviceDetailResponse.DataBeanX.DataBean> list,
                                  List<DeviceDetailResponse.DataBeanX.ProbeListBean> probeList) {
        this.list = list;
        this.probeList = probeList;
        mContext = context;
        inflater = LayoutInflater.from(listview.getContext());

    }

    public int getCount() {
        // A null list is shown as no rows.
        return list == null ? 0 : list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.item_device_detail_probe, null);
            holder.iv_probe_img = (ImageView) convertView.findViewById(R.id.iv_probe_img);
            holder.tv_probe_name = (TextView) convertView.findViewById(R.id.tv_probe_name);
            holder.tv_probe_value = (TextView) convertView.findViewById(R.id.tv_probe_value);
            holder.tv_probe_unit = (TextView) convertView.findViewById(R.id.tv_probe_unit);
            holder.iv_probe_state = (ImageView) convertView.findViewById(R.id.iv_probe_state);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DeviceDetailResponse.DataBeanX.DataBean bean = list.get(position);
        holder.tv_probe_name.setText(bean.getProbeName());
        // Each row needs at least one data detail entry, since index 0 is read throughout; an
        // empty value is replaced by "--" below.
        String tempProbe = bean.getDataDetailList().get(0).getValue();
        if (TextUtils.isEmpty(tempProbe)) {
            tempProbe = "--";
        }

        String tempUnitPic = bean.getDataDetailList().get(0).getUnitCode();
        if (TextUtils.isEmpty(tempUnitPic)) {
            tempUnitPic = "";
        }

        // the unit is shown only for numeric values
        if (!FormatCheckUtil.isNumber(tempProbe)) {
            // Clearing here overrides any unit code. For example, a value accepted by
            // FormatCheckUtil.isNumber keeps its unit code such as "V", while a rejected text
            // value shows no unit.
            tempUnitPic = "";
        }

        int state = bean.getDataDetailList().get(0).getState();
        // States 1 and 2 are drawn the same way, with the alarm picture and red text. State 3 uses
        // the alarm picture with orange text. Any other state falls through to the unit picture
        // and theme colours.
        if (state == 1) {
            if (TextUtils.isEmpty(bean.getDataDetailList().get(0).getAlarmPic())) {
                // INVISIBLE rather than GONE keeps the icon's space in the row layout; the image
                // loaded earlier stays in the view, only hidden.
                holder.iv_probe_img.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(mContext).load(bean.getDataDetailList().get(0).getAlarmPic()).into(holder.iv_probe_img);
                holder.iv_probe_img.setVisibility(View.VISIBLE);
            }
            holder.tv_probe_value.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.tv_probe_unit.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (state == 2) {
            if (TextUtils.isEmpty(bean.getDataDetailList().get(0).getAlarmPic())) {
                holder.iv_probe_img.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(mContext).load(bean.getDataDetailList().get(0).getAlarmPic()).into(holder.iv_probe_img);
                holder.iv_probe_img.setVisibility(View.VISIBLE);
            }
            holder.tv_probe_value.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.tv_probe_unit.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (state == 3) {
            if (TextUtils.isEmpty(bean.getDataDetailList().get(0).getAlarmPic())) {
                holder.iv_probe_img.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(mContext).load(bean.getDataDetailList().get(0).getAlarmPic()).into(holder.iv_probe_img);
                holder.iv_probe_img.setVisibility(View.VISIBLE);
            }
            holder.tv_probe_value.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.tv_probe_unit.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else {
            // Outside states 1 to 3 the icon shows the unit picture instead of the alarm picture.
            if (TextUtils.isEmpty(bean.getDataDetailList().get(0).getUnitPic())) {
                holder.iv_probe_img.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(mContext).load(bean.getDataDetailList().get(0).getUnitPic()).into(holder.iv_probe_img);
                holder.iv_probe_img.setVisibility(View.VISIBLE);
            }

            // These colours come from the application instance rather than mContext and are chosen
            // by the app-wide dark-mode status.
            if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                holder.tv_probe_value.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                holder.tv_probe_unit.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
            } else {
                holder.tv_probe_value.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
                holder.tv_probe_unit.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
            }
        }
        // Value and unit text are set after the colour branches for every state, so a recycled row
        // always gets fresh text.
        holder.tv_probe_value.setText(tempProbe);
        holder.tv_probe_unit.setText(tempUnitPic);

        return convertView;
    }
}
