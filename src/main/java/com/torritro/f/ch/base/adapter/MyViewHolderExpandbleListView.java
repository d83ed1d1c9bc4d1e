/*
 * Inflates a row once, stores itself as the row's tag, and caches child views by id so later binds
 * skip findViewById. get decides between reusing a recycled row and inflating a new one.
 */
package com.torritro.f.ch.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ExpandableListView 分组行、子行通用的 ViewHolder，缓存行中的控件
 */
public class MyViewHolderExpandbleListView {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private MyViewHolderExpandbleListView(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because the list view attaches the row itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 取得 ViewHolder，convertView 可复用且是同一布局时直接取其中保存的 ViewHolder
     */
    public static MyViewHolderExpandbleListView get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // Reuse needs both tags, the holder tag and the layout id stored under the key layoutId; a
        // row from another layout gets a new holder.
        if (convertView == null || !(convertView.getTag() instanceof MyViewHolderExpandbleListView)
                || !Integer.valueOf(layoutId).equals(convertView.getTag(layoutId))) {
            MyViewHolderExpandbleListView holder = new MyViewHolderExpandbleListView(context, parent, layoutId);
            // The layout id is its own tag key, which works because setTag keys must be resource
            // ids.
            holder.mConvertView.setTag(layoutId, layoutId);
            return holder;
        }
        return (MyViewHolderExpandbleListView) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过控件 id 取得控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so the caller's expected type must match the view or a
        // ClassCastException occurs where the result is assigned.
        return (T) view;
    }
}
