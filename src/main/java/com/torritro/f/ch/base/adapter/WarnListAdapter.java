/*
 * Binds one device's alarms to rows. The device is fixed at construction, so every row repeats the
 * same name and GUID, while the category, time and state come from each AlarmBean.
 */
package com.torritro.f.ch.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bean.AlarmBean;
import com.torritro.f.ch.bean.DeviceBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 老版本一台设备的报警列表：设备名称与编号、报警类别、报警时间、处理状态（state 0 未处理）
 */
public class WarnListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<AlarmBean> list;
    private final DeviceBean device;

    public WarnListAdapter(Context context, List<AlarmBean> list, DeviceBean device) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.device = device;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the alarm's own id, so ids follow the items and not their positions.
        return list.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.project_warn_list_item, parent, false);
        }
        AlarmBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.device_name)).setText(device.getName());
        ((TextView) convertView.findViewById(R.id.device_guid)).setText(device.getGuid());
        ((TextView) convertView.findViewById(R.id.content)).setText(bean.getAlarmClassify());
        TextView createTime = (TextView) convertView.findViewById(R.id.create_time);
        // A null time clears the text, so a recycled row never keeps the previous alarm's time.
        if (bean.getCreateTime() != null) {
            // The millis in createTime.time are shown in the device's default time zone as
            // year-month-day hour:minute:second; a new formatter is built on each bind.
            createTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    .format(new java.util.Date(bean.getCreateTime().time)));
        } else {
            createTime.setText("");
        }
        ((TextView) convertView.findViewById(R.id.tv_deal)).setText(bean.getState() == 0 ? R.string.unhandle : R.string.handled);
        return convertView;
    }
}
