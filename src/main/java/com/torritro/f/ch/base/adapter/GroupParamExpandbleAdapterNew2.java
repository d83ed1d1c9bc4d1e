/*
 * Base of the grouped list adapters: index i of the parent list is group i, and index i of
 * childData holds that group's children. The list asks for counts first and then for row views.
 * Each view call takes a holder cached on the row for its layout and hands the row's data to the
 * subclass's convert method.
 */
package com.torritro.f.ch.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * 通用的分组列表适配器：分组数据 P，子项数据 C，子类实现 convertParent、convertChild 绑定数据
 */
public abstract class GroupParamExpandbleAdapterNew2<P, C> extends BaseExpandableListAdapter {

    protected Context mContext;
    /**
     * The lists are held by reference; change them, then call notifyDataSetChanged so the list
     * redraws.
     */
    protected List<P> mListParentData;
    protected List<List<C>> mListChildData;
    protected int mParentLayoutId;
    protected int mChildLayoutId;

    public GroupParamExpandbleAdapterNew2(Context context, List<P> parentData, List<List<C>> childData,
                                          int parentLayoutId, int childLayoutId) {
        this.mContext = context;
        this.mListParentData = parentData;
        this.mListChildData = childData;
        this.mParentLayoutId = parentLayoutId;
        this.mChildLayoutId = childLayoutId;
    }

    @Override
    public int getGroupCount() {
        return mListParentData == null ? 0 : mListParentData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // childData may be null, may be shorter than the parent list, or may hold null entries;
        // such groups show no children.
        if (mListChildData == null || groupPosition >= mListChildData.size() || mListChildData.get(groupPosition) == null) {
            return 0;
        }
        return mListChildData.get(groupPosition).size();
    }

    @Override
    public P getGroup(int groupPosition) {
        // There is no bounds check here; positions come from the counts above.
        return mListParentData.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return mListChildData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and child ids repeat across groups; hasStableIds returning
        // false tells the list not to rely on them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows and child rows pass their own layout ids, so a recycled row is reused only
        // for the same layout.
        MyViewHolderExpandbleListView holder = MyViewHolderExpandbleListView.get(mContext, convertView, parent, mParentLayoutId);
        convertParent(holder, getGroup(groupPosition), groupPosition);
        return holder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        MyViewHolderExpandbleListView holder = MyViewHolderExpandbleListView.get(mContext, convertView, parent, mChildLayoutId);
        convertChild(holder, getChild(groupPosition, childPosition), groupPosition, childPosition);
        return holder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child click listeners fire.
        return true;
    }

    public abstract void convertParent(MyViewHolderExpandbleListView holder, P parent, int groupPosition);

    public abstract void convertChild(MyViewHolderExpandbleListView holder, C child, int groupPosition, int childPosition);
}
