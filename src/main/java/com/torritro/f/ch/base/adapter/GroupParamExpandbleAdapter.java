/*
 * Fixes the child type of the title-grouped adapter to ApiDeviceTypeParamVo. Subclasses still
 * implement convertParent and convertChild, and entry i of childData holds group i's parameters.
 */
package com.torritro.f.ch.base.adapter;

import android.content.Context;

import com.torritro.f.ch.unit.model.ApiDeviceTypeParamVo;

import java.util.List;

/**
 * 按分组显示设备参数（老平台参数定义）的列表适配器
 */
public abstract class GroupParamExpandbleAdapter extends MyBaseAdapterExpandbleListview<ApiDeviceTypeParamVo> {

    public GroupParamExpandbleAdapter(Context context, List<String> parentData, List<List<ApiDeviceTypeParamVo>> childData,
                                      int parentLayoutId, int childLayoutId) {
        super(context, parentData, childData, parentLayoutId, childLayoutId);
    }
}
