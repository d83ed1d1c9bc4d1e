/*
 * An ArrayAdapter over ChartItem objects in which each item builds or reuses its own row view and
 * reports its own view type.
 */
package com.torritro.f.ch.coldStorage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.torritro.f.ch.coldStorage.listviewitems.ChartItem;

import java.util.List;

/**
 * 图表列表的适配器：每行由 ChartItem 自己生成视图（折线图、柱状图）
 */
public class ChartDataAdapter extends ArrayAdapter<ChartItem> {

    public ChartDataAdapter(Context context, List<ChartItem> objects) {
        // Resource id 0 is never inflated, because getView is overridden.
        super(context, 0, objects);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // convertView is always a recycled row of the same view type, because getItemViewType asks
        // the item. Item types must lie in 0–2 to fit getViewTypeCount.
        return getItem(position).getView(position, convertView, getContext());
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    public int getViewTypeCount() {
        // ChartItem 的三种类型：柱状图、折线图、饼图
        return 3;
    }
}
