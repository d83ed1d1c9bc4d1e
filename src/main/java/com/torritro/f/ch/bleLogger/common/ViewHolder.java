/*
 * Row holder for CommonAdapter. A new holder inflates the row and stores itself as the row's tag,
 * and a recycled row hands its tag back with the position updated. getView caches each child by
 * id, so findViewById runs once per id per row. The setters return the holder so calls can be
 * chained in convert.
 */
package com.torritro.f.ch.bleLogger.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 通用 ListView 列表项 ViewHolder，缓存列表项中的控件
 */
public class ViewHolder {

    /**
     * Per-row cache keyed by view id; it lives as long as the row view is reused.
     */
    private final SparseArray<View> mViews;
    private int mPosition;
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<>();
        // Inflated against the parent without attaching, so the layout's own width and height
        // apply while the ListView adds the row itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 取得 ViewHolder，convertView 可复用时直接取其中保存的 ViewHolder
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // Assumes the recycled view came from this class; any other tag makes the cast fail.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * 通过控件 id 取得控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id caches null, so the lookup repeats each time and the caller gets null.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        // Each setter casts to the widget type it needs; an id naming another widget type throws
        // ClassCastException.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /**
     * unit is a TypedValue complex unit such as COMPLEX_UNIT_SP.
     */
    public ViewHolder setTextSize(int viewId, int unit, int size) {
        TextView view = getView(viewId);
        view.setTextSize(unit, size);
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        CheckBox view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public ViewHolder setSCChecked(int viewId, boolean checked) {
        SwitchCompat view = getView(viewId);
        view.setChecked(checked);
        return this;
    }
}
