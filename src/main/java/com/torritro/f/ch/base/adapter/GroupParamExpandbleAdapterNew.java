/*
 * Fixes the child type of the title-grouped adapter to ParamListBean from the parameter-list
 * response. Subclasses supply convertParent and convertChild, and entry i of childData lists group
 * i's parameters.
 */
package com.torritro.f.ch.base.adapter;

import android.content.Context;

import com.torritro.f.ch.network.newModel.BleAllParamListResponse;

import java.util.List;

/**
 * 按分组显示设备参数（新平台参数列表）的列表适配器
 */
public abstract class GroupParamExpandbleAdapterNew extends MyBaseAdapterExpandbleListview<BleAllParamListResponse.DataBean.ParamListBean> {

    public GroupParamExpandbleAdapterNew(Context context, List<String> parentData,
                                         List<List<BleAllParamListResponse.DataBean.ParamListBean>> childData,
                                         int parentLayoutId, int childLayoutId) {
        super(context, parentData, childData, parentLayoutId, childLayoutId);
    }
}
