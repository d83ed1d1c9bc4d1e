/*
 * Finds ten named views under a LinearLayout root and passes them, typed, into the superclass
 * fields. Construction walks the tree once with mapBindings into an eleven-slot array, clears the
 * root's tag, records this binding on the root and queues a first rebind. The layout has no
 * variables or observed fields, so a rebind only resets mDirtyFlags and never touches a view.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public class ActivityRechargeServiceBatchBindingImpl extends ActivityRechargeServiceBatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the superclass constructor's argument order: btn_recharge lands in
        // slot 1 and becomes btnRecharge, and tv_device_count lands in slot 10 and becomes
        // tvDeviceCount.
        sViewsWithIds.put(R.id.btn_recharge, 1);
        sViewsWithIds.put(R.id.iv_select_alipay, 2);
        sViewsWithIds.put(R.id.iv_select_wechat, 3);
        sViewsWithIds.put(R.id.ll_pay_ali, 4);
        sViewsWithIds.put(R.id.ll_pay_weichat, 5);
        sViewsWithIds.put(R.id.nav_bar, 6);
        sViewsWithIds.put(R.id.rcv_set_meal, 7);
        sViewsWithIds.put(R.id.rv_device, 8);
        sViewsWithIds.put(R.id.tv_activity, 9);
        sViewsWithIds.put(R.id.tv_device_count, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRechargeServiceBatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the highest slot, 10, plus one for the root at slot 0, so every mapped
        // view has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeServiceBatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared; setRootTag then links this binding to the root view so
        // it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags to zero is all a rebind does here, and it makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
