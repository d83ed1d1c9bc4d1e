/*
 * Passes both type parameters straight to GroupParamExpandbleAdapterNew2 and adds nothing, so the
 * groups can be data objects and not just titles.
 */
package com.torritro.f.ch.base.adapter;

import android.content.Context;

import java.util.List;

/**
 * 分组和子项都是数据对象的分组列表适配器
 */
public abstract class TypedExpandableListAdapter<P, C> extends GroupParamExpandbleAdapterNew2<P, C> {

    public TypedExpandableListAdapter(Context context, List<P> parentData, List<List<C>> childData,
                                      int parentLayoutId, int childLayoutId) {
        super(context, parentData, childData, parentLayoutId, childLayoutId);
    }
}
