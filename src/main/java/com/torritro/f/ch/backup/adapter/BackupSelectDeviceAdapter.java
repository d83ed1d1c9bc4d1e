/*
 * Shows devices as rows with a name and a checkbox, and keeps a selection list that the caller
 * passes in and that is changed in place. Tapping either the name or the checkbox toggles the
 * row's device in that list and adjusts a running counter. It then writes the formatted count into
 * the caller's TextView and redraws the list. Each bind rebuilds the row's check state from the
 * selection list.
 */
package com.torritro.f.ch.backup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.network.newModel.DeviceBeanNew;

import java.util.List;

public class BackupSelectDeviceAdapter extends BaseAdapter{
    private List<DeviceBeanNew> list;
    /**
     * Membership is tested with contains and remove, so DeviceBeanNew's equals decides which
     * entries match.
     */
    private List<DeviceBeanNew> selectList;
    private Context context;
    private LayoutInflater inflater;

    private TextView textView;
    /**
     * Tracks selectList.size() by hand: with two preselected devices it starts at 2, and ticking a
     * third row makes it 3.
     */
    private int selectCount = 0;

    public BackupSelectDeviceAdapter(Context context, List<DeviceBeanNew> list,TextView textView, List<DeviceBeanNew> selectList) {
        this.list = list;
        this.selectList = selectList;
        this.context = context;
        this.textView = textView;
        inflater = LayoutInflater.from(context);
        initDate();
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
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final DeviceBeanNew bean = list.get(i);
        ViewHolder holder = null;
        // Only fresh rows are inflated and have their views looked up; recycled rows reuse the
        // ViewHolder stored in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_backup_device, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.cb_check = (CheckBox) convertView.findViewById(R.id.cb_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(bean.getDeviceName());

        // The listener is set again on every bind, so a recycled row acts on its current bean
        // rather than the one it showed before.
        holder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectList.contains(bean)) {
                    selectList.remove(bean);
                    selectCount--;
                } else {
                    selectList.add(bean);
                    selectCount++;
                }
                textView.setText(String.format(context.getString(R.string.select_count),selectCount));
                // Rebinding the visible rows redraws each checkbox from selectList.
                notifyDataSetChanged();
            }
        });

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (DeviceBeanNew dbn: selectList){
                }
                if (selectList.contains(bean)) {
                    selectList.remove(bean);
                    selectCount--;
                } else {
                    selectList.add(bean);
                    selectCount++;
                }
                textView.setText(String.format(context.getString(R.string.select_count),selectCount));
                notifyDataSetChanged();
            }
        });

        // The check state is set both ways because a recycled row may still show the previous
        // item's check.
        if (selectList.contains(bean)) {
            holder.cb_check.setChecked(true);
        }else {
            holder.cb_check.setChecked(false);
        }

        return convertView;
    }

    /**
     * Runs from the constructor so the label shows the preselected count before any tap.
     */
    public void initDate() {
        textView.setText(String.format(context.getString(R.string.select_count),selectList.size()));
        // keep the counter in step with devices that were already selected
        selectCount = selectList.size();
    }

    public void selectAllDate() {

    }

    public static class ViewHolder {
        TextView tv_name;
        CheckBox cb_check;
    }
}
