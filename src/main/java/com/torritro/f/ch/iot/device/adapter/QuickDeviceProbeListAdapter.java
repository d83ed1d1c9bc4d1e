/*
 * Binds a device's probes into ListView rows, one probe per row, recycling rows through a
 * ViewHolder kept in the view tag. Each bind reads the probe's first detail entry and puts a dash
 * placeholder in place of an empty value. A fault marker is replaced by localized error text, and
 * the icon and text colour are then chosen from the alarm state and the current theme.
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
import com.torritro.f.ch.network.newModel.QuickSearchListResponse;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.List;

/**
 * 设备探头列表适配器
 */
public class QuickDeviceProbeListAdapter extends BaseAdapter {
    private List<QuickSearchListResponse.DataBeanX.ListBean.DataBean> list;
    private LayoutInflater inflater;
    private Context mContext;

    /**
     * The inflater is built from the ListView's context, while the given context is kept for
     * strings, colours and Glide requests.
     */
    public QuickDeviceProbeListAdapter(Context context, ListView parent, List<QuickSearchListResponse.DataBeanX.ListBean.DataBean> list) {
        this.list = list;
        this.mContext = context;
        this.inflater = LayoutInflater.from(parent.getContext());
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View mView = convertView;
        // New rows are inflated without a root and their child views cached once in the holder;
        // recycled rows reuse that holder from the tag.
        if (convertView == null) {
            mView = inflater.inflate(R.layout.item_device_detail_probe, null);
            holder = new ViewHolder();
            holder.iv_probe_img = (ImageView) mView.findViewById(R.id.iv_probe_img);
            holder.tv_probe_name = (TextView) mView.findViewById(R.id.tv_probe_name);
            holder.tv_probe_value = (TextView) mView.findViewById(R.id.tv_probe_value);
            holder.tv_probe_unit = (TextView) mView.findViewById(R.id.tv_probe_unit);
            holder.iv_probe_state = (ImageView) mView.findViewById(R.id.iv_probe_state);
            mView.setTag(holder);
        } else {
            holder = (QuickDeviceProbeListAdapter.ViewHolder) convertView.getTag();
        }

        QuickSearchListResponse.DataBeanX.ListBean.DataBean bean = list.get(position);
        holder.tv_probe_name.setText(bean.getProbeName());
        //设置探头值
        String probeValue = bean.getDataDetailList().get(0).getValue();
        // Only the first detail entry is read, and an empty detail list makes get(0) throw. A null
        // or empty value becomes two dashes.
        if (TextUtils.isEmpty(probeValue)) {
            probeValue = "--";
        }

        String unitCode = bean.getDataDetailList().get(0).getUnitCode();
        if (TextUtils.isEmpty(unitCode)) {
            unitCode = "";
        }

        String probeUnit = unitCode;

        // The raw marker "probe.fault" is replaced by the localized error text and its unit is
        // dropped, so the row shows only the message.
        if (probeValue.equals("probe.fault")) {
            probeValue = mContext.getString(R.string.probe_error);
            probeUnit = "";
        }

        // State 1 is an alarm: the alarm picture is shown and value and unit turn red. Otherwise
        // the unit picture is used.
        if (bean.getDataDetailList().get(0).getState() == 1) {
            //异常状态
            if (TextUtils.isEmpty(bean.getDataDetailList().get(0).getAlarmPic())) {
                holder.iv_probe_img.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(mContext).load(bean.getDataDetailList().get(0).getAlarmPic()).into(holder.iv_probe_img);
                holder.iv_probe_img.setVisibility(View.VISIBLE);
            }
            holder.tv_probe_value.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.tv_probe_unit.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            if (TextUtils.isEmpty(bean.getDataDetailList().get(0).getUnitPic())) {
                // A missing picture URL hides the icon but keeps its space.
                holder.iv_probe_img.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(mContext).load(bean.getDataDetailList().get(0).getUnitPic()).into(holder.iv_probe_img);
                holder.iv_probe_img.setVisibility(View.VISIBLE);
            }

            // Outside the alarm state a fault still shows in red. It is detected by comparing
            // against the localized error text set above, so any value equal to that text is also
            // coloured red.
            if (probeValue.equals(mContext.getString(R.string.probe_error))) {
                holder.tv_probe_value.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.tv_probe_unit.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                // Dark mode is read from the application at bind time to choose the normal text
                // colour.
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    holder.tv_probe_value.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                    holder.tv_probe_unit.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
                } else {
                    holder.tv_probe_value.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
                    holder.tv_probe_unit.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
                }
            }
        }

        // Both texts are set on every bind, so a recycled row never keeps an old reading.
        holder.tv_probe_value.setText(probeValue);
        holder.tv_probe_unit.setText(probeUnit);
        return mView;
    }

    public class ViewHolder {
        ImageView iv_probe_state;
        ImageView iv_probe_img;
        TextView tv_probe_name;
        TextView tv_probe_value;
        TextView tv_probe_unit;
    }
}
