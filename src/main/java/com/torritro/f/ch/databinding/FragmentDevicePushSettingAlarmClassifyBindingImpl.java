/*
 * Binds the alarm-classify layout by mapping six views with ids to slots 1 to 6 and the root
 * LinearLayout to slot 0. The private constructor casts those slots into the parent's fields in
 * that order. The constructor then clears the root's binding tag, records this binding on the root
 * and schedules a pass. There are no variables or observed fields, so each pass only clears one
 * dirty bit.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public class FragmentDevicePushSettingAlarmClassifyBindingImpl extends FragmentDevicePushSettingAlarmClassifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order here must match the cast order in the private constructor. For example,
        // txtNoData maps to 6 and is cast from bindings[6] as the last TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_warn_rule, 1);
        sViewsWithIds.put(R.id.rc_rule, 2);
        sViewsWithIds.put(R.id.sc_alarm_classify, 3);
        sViewsWithIds.put(R.id.sc_warn_push, 4);
        sViewsWithIds.put(R.id.tv_add_more, 5);
        sViewsWithIds.put(R.id.txtNoData, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDevicePushSettingAlarmClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: one root plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDevicePushSettingAlarmClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 replaces the field's all-ones start value, and hasPendingBindings stays
                // true until executeBindings clears it.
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
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
