/*
 * Holds the tag items, the positions to show as selected, and a single change listener, which
 * TagFlowLayout registers for itself. Any call to notifyDataChanged or setSelectedList makes that
 * layout rebuild every tag view.
 */
package com.torritro.f.ch.util.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的数据适配器
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    /**
     * Positions shown as checked on each rebuild. getPreCheckedList returns this live set, and
     * TagFlowLayout adds its contents to its own selection.
     */
    private final Set<Integer> mCheckedPosList = new HashSet<>();

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    /**
     * The array is copied into a new list, whereas the list constructor keeps the caller's list
     * itself.
     */
    public TagAdapter(T[] datas) {
        mTagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * 设置选中的位置，并刷新
     */
    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    /**
     * Replaces the selection rather than merging into it. Passing null just clears the selection
     * before notifying.
     */
    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * 选中时回调
     */
    public void onSelected(int position, View view) {
    }

    /**
     * 取消选中时回调
     */
    public void unSelected(int position, View view) {
    }

    /**
     * 初始是否选中
     */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
