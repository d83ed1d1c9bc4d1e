/*
 * RecyclerView counterpart of CommonAdapter. Every item is inflated from the one layout id
 * whatever its view type, and binding hands the holder and the item at that position to the
 * subclass's convert.
 */
package com.torritro.f.ch.bleLogger.common;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用 RecyclerView 适配器，子类只需实现 convert 绑定数据
 */
public abstract class CommonRecycleAdapter<T> extends RecyclerView.Adapter<ViewHolderRecycle> {

    protected Context mContext;
    protected int mLayoutId;
    /**
     * Shared with the caller by reference; a null list shows as zero items, and changes appear
     * after the caller notifies the adapter.
     */
    protected List<T> mDatas;

    public CommonRecycleAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolderRecycle onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolderRecycle.get(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderRecycle holder, int position) {
        // The position comes from RecyclerView and must lie within mDatas.
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract void convert(ViewHolderRecycle holder, T t);
}
