/*
 * Base ListView adapter over a shared list. getView obtains a ViewHolder that inflates or reuses a
 * row, then calls the subclass's convert with that row's item. The single-row refresh reuses the
 * same path on a child view already on screen.
 */
package com.torritro.f.ch.bleLogger.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * 通用 ListView 适配器，子类只需实现 convert 绑定数据
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * Held by reference, so changes the owner makes to this list show after a notify call.
     */
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, int itemLayoutId, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.mItemLayoutId = itemLayoutId;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // Throws on a null list, but getCount reports 0 then, so the ListView never asks.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * 只刷新列表中可见的一项，不可见时不做处理
     */
    public void notifyDataSetChanged(ListView listView, int position) {
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        if (position >= first && position <= last) {
            // The child index is the position minus the first visible one, so position 7 with
            // first 5 is child 2; getView then rebinds that view in place.
            View view = listView.getChildAt(position - first);
            getView(position, view, listView);
        }
    }

    public abstract void convert(ViewHolder holder, T item);
}
