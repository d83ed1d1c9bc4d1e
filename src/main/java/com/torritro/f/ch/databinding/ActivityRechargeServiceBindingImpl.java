/*
 * Locates the twenty-one named views of the layout under a LinearLayout root and feeds them, cast
 * to their widget types, into the superclass fields. One mapBindings pass fills a twenty-two-slot
 * array indexed by the id map below. The private constructor reads that array, tags the root with
 * this binding and requests the first rebind. The layout has no variables or observed fields, so
 * every rebind simply clears mDirtyFlags.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public class ActivityRechargeServiceBindingImpl extends ActivityRechargeServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered in the superclass constructor's argument order starting at 1, since
        // slot 0 holds the root: btn_recharge is 1 and tv_voice_count is 21.
        sViewsWithIds.put(R.id.btn_recharge, 1);
        sViewsWithIds.put(R.id.cb_agree_auto, 2);
        sViewsWithIds.put(R.id.iv_select_alipay, 3);
        sViewsWithIds.put(R.id.iv_select_wechat, 4);
        sViewsWithIds.put(R.id.ll_auto_check, 5);
        sViewsWithIds.put(R.id.ll_current_package, 6);
        sViewsWithIds.put(R.id.ll_pay_ali, 7);
        sViewsWithIds.put(R.id.ll_pay_weichat, 8);
        sViewsWithIds.put(R.id.ll_upgrade_tip, 9);
        sViewsWithIds.put(R.id.nav_bar, 10);
        sViewsWithIds.put(R.id.rcv_set_meal, 11);
        sViewsWithIds.put(R.id.tv_activity, 12);
        sViewsWithIds.put(R.id.tv_auto_service, 13);
        sViewsWithIds.put(R.id.tv_auto_tip, 14);
        sViewsWithIds.put(R.id.tv_service_expire, 15);
        sViewsWithIds.put(R.id.tv_service_name, 16);
        sViewsWithIds.put(R.id.tv_sms_count, 17);
        sViewsWithIds.put(R.id.tv_upgrade_added, 18);
        sViewsWithIds.put(R.id.tv_upgrade_detail, 19);
        sViewsWithIds.put(R.id.tv_upgrade_title, 20);
        sViewsWithIds.put(R.id.tv_voice_count, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRechargeServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots means the highest index, 21, plus the root at 0, so this count and the id map
        // must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast uses the same slot number as the id map, so cb_agree_auto at slot 2 becomes
        // the CheckBox cbAgreeAuto. A different widget type in the layout would fail this cast
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the root's plain tag; setRootTag then associates this binding with the root
        // so it can be retrieved from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding sets, and hasPendingBindings treats any
                // non-zero value as pending.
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
        // The local field count is 0, so no observable is ever registered and this always reports
        // no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
