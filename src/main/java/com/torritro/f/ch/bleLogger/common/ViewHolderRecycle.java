/*
 * RecyclerView holder for CommonRecycleAdapter. get inflates the item layout into a new holder.
 * getView caches child views by id, so each is looked up once for the life of the holder, which
 * RecyclerView reuses across positions. The setters return the holder for chaining.
 */
package com.torritro.f.ch.bleLogger.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 RecyclerView ViewHolder，缓存列表项中的控件
 */
public class ViewHolderRecycle extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews;
    private final Context mContext;

    public ViewHolderRecycle(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.mViews = new SparseArray<>();
    }

    public static ViewHolderRecycle get(Context context, ViewGroup parent, int layoutId) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // item views itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolderRecycle(context, itemView);
    }

    /**
     * Returns the item view, mirroring ViewHolder so bindings read the same for both adapters.
     */
    public View getConvertView() {
        return itemView;
    }

    /**
     * 通过控件 id 取得控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolderRecycle setText(int viewId, String text) {
        // Setters cast to the widget type they need; a mismatched id throws ClassCastException,
        // and a missing one gives a NullPointerException.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolderRecycle setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public ViewHolderRecycle setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolderRecycle setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolderRecycle setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }
}
