/*
 * Adapts a list of project records into rows of the item_project layout, showing each project's
 * name, creation time and device count. It keeps the caller's list reference rather than a copy,
 * so the owner changes that list and then calls notifyDataSetChanged to refresh the rows.
 */
package com.torritro.f.ch.iot.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.network.newModel.ProjectListResponse;

import java.util.List;

public class ProjectListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<ProjectListResponse.DataBean.ListBean> list;

    public ProjectListAdapter(Context context, List<ProjectListResponse.DataBean.ListBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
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
        // The row position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A new row view is inflated only when none is recycled; its three text views are looked
        // up once and cached in a holder stored as the view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_project, null);
            holder.project_name = (TextView) convertView.findViewById(R.id.project_name);
            holder.project_time = (TextView) convertView.findViewById(R.id.project_time);
            holder.project_device_num = (TextView) convertView.findViewById(R.id.project_device_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProjectListResponse.DataBean.ListBean itemData = list.get(position);
        holder.project_name.setText(itemData.getProjectName());
        holder.project_time.setText(itemData.getGmtCreate());
        // The numeric count is concatenated with a localized suffix, e.g. a count of 3 becomes "3"
        // followed by the project_device_count string.
        holder.project_device_num.setText(itemData.getDeviceCount() + context.getString(R.string.project_device_count));

        return convertView;
    }

    /**
     * Caches the three text views of one row so that recycled rows skip the findViewById calls.
     */
    public final class ViewHolder {
        TextView project_name;
        TextView project_time;
        TextView project_device_num;
    }

}
