/*
 * Binds a list of ProjectBean to rows that show each name. Recycled rows are reused, and the name
 * view is looked up again on every bind.
 */
package com.torritro.f.ch.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bean.ProjectBean;

import java.util.List;

/**
 * 老版本项目列表：每行显示项目名称
 */
public class ProjectListAdapterOld extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<ProjectBean> list;

    public ProjectListAdapterOld(FragmentActivity activity, List<ProjectBean> list) {
        this.inflater = LayoutInflater.from(activity);
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null. It is held by reference, so changes show after
        // notifyDataSetChanged.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.project_list_item_old, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.project_name)).setText(list.get(position).getName());
        return convertView;
    }
}
