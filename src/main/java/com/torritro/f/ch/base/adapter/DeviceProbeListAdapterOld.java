/*
 * Lists the probes of one device as rows, each showing "P<n>: name" and a formatted reading, with
 * views reused through a holder stored as the row tag. The reading follows the same state, color
 * and unit rules as DeviceListAdapterOld.setProbeValue. The single deviceBean passed in supplies
 * the last-data timestamp used for every row.
 */
package com.torritro.f.ch.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.ProbeBean;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;

public class DeviceProbeListAdapterOld extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<ProbeBean> list;
    private DeviceBean deviceBean;


    /**
     * The inflater uses the ListView's context and colors use the activity; the listView itself is
     * not kept.
     */
    public DeviceProbeListAdapterOld(Activity activity, ListView listView, ArrayList<ProbeBean> list, DeviceBean deviceBean) {
        this.list = list;
        this.inflater = LayoutInflater.from(listView.getContext());
        this.deviceBean = deviceBean;
        this.mContext = activity;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.device_probe_list_item_old, null);

            //名称
            holder.probe_name = convertView.findViewById(R.id.probe_name);
            holder.percent = convertView.findViewById(R.id.percent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProbeBean bean = list.get(position);

        // Names are numbered from 1 by list position, so the first probe reads "P1: " followed by
        // its name.
        holder.probe_name.setText("P" + (position + 1) + ": " + bean.getName());

        String curValue = bean.getCurrentValue();
        String lengthUnit = bean.getType();
        // A minus sign in a %RH value shows as "0"; for example, "-2" becomes "0%RH".
        if (!TextUtils.isEmpty(lengthUnit) && lengthUnit.equals("%RH")) {
            if (!TextUtils.isEmpty(curValue) && curValue.contains("-")) {
                curValue = "0";
            }
        }

        int state = bean.getState();
        // Reset on every bind so that a recycled row drops any red or orange color set for its
        // previous probe.
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            //黑暗模式
            holder.percent.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_dark));
        } else {
            holder.percent.setTextColor(ApplicationEx.getInstance().getResources().getColor(R.color.main_text_color_light));
        }
        if (state == 0x0 || state == 0x05) {
            //探头未启用
            holder.percent.setText(R.string.probe_closed);
        } else if (state == 0xff) {
            //探头异常
            holder.percent.setText(R.string.probe_error);
        } else if (state == 0x03 || state == 0x07) {
            //高温
            holder.percent.setTextColor(Color.RED);
            if (curValue == null || curValue.length() == 0) {
                holder.percent.setText(R.string.probe_error);
            } else {
                holder.percent.setText(curValue + lengthUnit);
            }
        } else if (state == 0x02 || state == 0x06) {
            //低温
            holder.percent.setTextColor(mContext.getResources().getColor(R.color.orange));
            if (curValue == null || curValue.length() == 0) {
                holder.percent.setText(R.string.probe_error);
            } else {
                holder.percent.setText(curValue + lengthUnit);
            }
        } else {
            //未采集到数据
            if (deviceBean.getLastDataTime() == null || deviceBean.getLastDataTime().time <= 0) {
                holder.percent.setText("---");
            } else {
                if (curValue == null || curValue.length() == 0) {
                    holder.percent.setText(R.string.probe_error);
                } else {
                    holder.percent.setText(curValue + lengthUnit);
                }
            }
        }


        return convertView;
    }

    /**
     * Holds the two text views, found once per inflated row and stored as the view tag.
     */
    public class ViewHolder {

        TextView probe_name;
        TextView percent;

    }


}
