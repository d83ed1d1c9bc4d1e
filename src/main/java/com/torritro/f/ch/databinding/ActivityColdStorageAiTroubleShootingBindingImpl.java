/*
 * Builds the trouble-shooting binding by mapping the inflated layout into a 20-slot array, one
 * slot for the outer LinearLayout and one for each of 19 ids. Those views are then handed to the
 * superclass constructor. Nothing is bound from data: there are no observed fields and no
 * variables, so the only state is mDirtyFlags. The constructor's invalidateAll sets that flag to 1
 * and requests a rebind. executeBindings clears it, and hasPendingBindings reports whether it is
 * still set.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityColdStorageAiTroubleShootingBindingImpl extends ActivityColdStorageAiTroubleShootingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.iv_more, 2);
        sViewsWithIds.put(R.id.ll_tip, 3);
        sViewsWithIds.put(R.id.tv_status_1, 4);
        sViewsWithIds.put(R.id.ll_list, 5);
        sViewsWithIds.put(R.id.tv_shuangdu_status, 6);
        sViewsWithIds.put(R.id.tv_shuangdu_start_time, 7);
        sViewsWithIds.put(R.id.tv_fengji_status, 8);
        sViewsWithIds.put(R.id.tv_fengji_start_time, 9);
        sViewsWithIds.put(R.id.tv_jiaresi_status, 10);
        sViewsWithIds.put(R.id.tv_jiaresi_start_time, 11);
        sViewsWithIds.put(R.id.ll_img, 12);
        sViewsWithIds.put(R.id.tv_cold_storage_temp, 13);
        sViewsWithIds.put(R.id.tv_defrost, 14);
        sViewsWithIds.put(R.id.tv_electricity, 15);
        sViewsWithIds.put(R.id.tv_status_fault, 16);
        sViewsWithIds.put(R.id.tv_status_ok, 17);
        sViewsWithIds.put(R.id.tv_install_method, 18);
        // Each id gets a slot from 1 to 19 in the order listed here, and the constructor reads
        // views back by these numbers. Renumbering an id here needs the same change in the super
        // call below.
        sViewsWithIds.put(R.id.tv_history, 19);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flags, all set until the first executeBindings()
    private long mDirtyFlags = -1L;

    public ActivityColdStorageAiTroubleShootingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 20 is slot 0 for the root LinearLayout plus the 19 slots mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityColdStorageAiTroubleShootingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so the slot numbers jump
        // around. For example, ivMore comes from slot 2, llImg from 12, navBar from 1, and the
        // last argument, tvStatusOk, from 17.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 is the outer LinearLayout, which has no id in the map above and is kept only in
        // this private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, so the dirty flag is set and a rebind requested only after every view
        // field has been assigned.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
}
