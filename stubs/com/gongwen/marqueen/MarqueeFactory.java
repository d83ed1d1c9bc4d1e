// Stand-in for the marquee library (com.gongwen:marqueelibrary, not served here): only what the app calls.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Makes one view per data item for a MarqueeView. */
public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    protected List<T> mViews;
    protected List<E> dataList;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        if (datas == null) {
            return;
        }
        dataList = datas;
        mViews = new ArrayList<>();
        for (E data : datas) {
            mViews.add(generateMarqueeItemView(data));
        }
    }

    public List<T> getMarqueeViews() {
        return mViews != null ? mViews : new ArrayList<T>();
    }

    public List<E> getData() {
        return dataList;
    }
}
