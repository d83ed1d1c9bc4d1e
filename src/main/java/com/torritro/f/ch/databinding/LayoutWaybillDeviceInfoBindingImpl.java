/*
 * Finds the fourteen views with ids in the device-info layout and passes them to the fields of
 * LayoutWaybillDeviceInfoBinding, keeping the LinearLayout root in mboundView0. The class has no
 * variables or observable fields, so setVariable, onFieldChange and executeBindings do no work on
 * views. Only mDirtyFlags changes: invalidateAll sets it and executeBindings clears it.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public class LayoutWaybillDeviceInfoBindingImpl extends LayoutWaybillDeviceInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the superclass constructor's parameters: slot 1 feeds
        // etIntervalAlarm and slot 14 feeds tvTimezone. Renumbering one entry without reordering
        // the casts below would put a view in the wrong field or fail its cast.
        sViewsWithIds.put(R.id.et_interval_alarm, 1);
        sViewsWithIds.put(R.id.et_interval_normal, 2);
        sViewsWithIds.put(R.id.et_start_delay, 3);
        sViewsWithIds.put(R.id.et_upload_interval_alarm, 4);
        sViewsWithIds.put(R.id.et_upload_interval_normal, 5);
        sViewsWithIds.put(R.id.iv_scan_select, 6);
        sViewsWithIds.put(R.id.ll_air_start_timing, 7);
        sViewsWithIds.put(R.id.sc_air_mode, 8);
        sViewsWithIds.put(R.id.tv_air_end_time, 9);
        sViewsWithIds.put(R.id.tv_air_start_time, 10);
        sViewsWithIds.put(R.id.tv_air_start_type, 11);
        sViewsWithIds.put(R.id.tv_device_name, 12);
        sViewsWithIds.put(R.id.tv_fence, 13);
        sViewsWithIds.put(R.id.tv_timezone, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutWaybillDeviceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: index 0 for the root plus ids 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutWaybillDeviceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[1]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[2]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[3]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[4]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so the first rebind pass after construction runs
        // executeBindings and clears the flag.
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
        // Reports true from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId, as this class has no variable fields
     * to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no local field is observed, so a field change never triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing to 0 is the whole binding step: no expressions read or write any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
