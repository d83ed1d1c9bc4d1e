/*
 * Concrete binding for the business-model settings screen. A static table maps eight view IDs to
 * slots 1 to 8, mapBindings fills a nine-slot array from the view tree, and the constructor casts
 * each slot to its field type. There are no layout variables and no observed fields, so
 * mDirtyFlags only records whether a bind pass is pending and executeBindings just clears it.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBusinessModelSetBindingImpl extends ActivityBusinessModelSetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // btn_save maps to slot 8, so bindings[8] is cast to Button and passed as the first view
        // argument, btnSave.
        sViewsWithIds.put(com.torritro.f.ch.R.id.nav_bar, 1);
        sViewsWithIds.put(com.torritro.f.ch.R.id.ll_custom_setting, 2);
        sViewsWithIds.put(com.torritro.f.ch.R.id.tv_start_time, 3);
        sViewsWithIds.put(com.torritro.f.ch.R.id.tv_end_time, 4);
        sViewsWithIds.put(com.torritro.f.ch.R.id.et_setIncreValue, 5);
        sViewsWithIds.put(com.torritro.f.ch.R.id.tv_dayOfWeek, 6);
        sViewsWithIds.put(com.torritro.f.ch.R.id.sc_open_status, 7);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_save, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBusinessModelSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root in slot 0 plus the eight IDs in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBusinessModelSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root occupies slot 0 without an entry in sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting with the flag set makes hasPendingBindings true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines.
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
        // No layout variables exist, so nothing is stored and the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, as there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
