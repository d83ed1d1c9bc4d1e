/*
 * Lists saved senders for an AdapterView, one TextView per row showing the name, built in code
 * with no layout resource. The list is held by reference, so changes to it appear only after the
 * owner calls notifyDataSetChanged.
 */
package com.torritro.f.ch.bleLogger.main.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torritro.f.ch.bleLogger.data.model.Sender;

import java.util.List;

/**
 * 保存过的发货人列表，每行显示名称
 */
public class SenderAdapter extends BaseAdapter {

    private final List<Sender> dataList;
    private final Context context;

    public SenderAdapter(List<Sender> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem and getView are never reached for it.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Sender getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position and does not stay with a sender when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Styling is applied only when a row is first created; recycled TextViews keep it.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            // 15 dp in pixels: density 3.0 gives 45, and any fraction is dropped by the cast.
            int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
        textView.setText(dataList.get(position).getName());
        return textView;
    }
}
