/*
 * Fixes the group type to String, so convertParent receives each group's title text while the
 * child type stays open.
 */
package com.torritro.f.ch.base.adapter;

import android.content.Context;

import java.util.List;

/**
 * 分组名为文字的分组列表适配器
 */
public abstract class MyBaseAdapterExpandbleListview<T> extends GroupParamExpandbleAdapterNew2<String, T> {

    public MyBaseAdapterExpandbleListview(Context context, List<String> parentData, List<List<T>> childData,
                                          int parentLayoutId, int childLayoutId) {
        super(context, parentData, childData, parentLayoutId, childLayoutId);
    }
}
