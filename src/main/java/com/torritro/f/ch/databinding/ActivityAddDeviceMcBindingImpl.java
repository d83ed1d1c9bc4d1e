/*
 * Fills the add-device-mc binding's view fields from an 18-slot array. Slot 0 is the root
 * LinearLayout and slots 1 to 17 come from view ids. There are no included layouts, variables or
 * observed fields. The single dirty bit therefore only records a full invalidation, and
 * executeBindings clears it without updating any view.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityAddDeviceMcBindingImpl extends ActivityAddDeviceMcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings fills only the root slot and the id slots.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its array slot; slot 0 is reserved for the root view.
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.tv_device_guid, 2);
        sViewsWithIds.put(R.id.et_device_name, 3);
        sViewsWithIds.put(R.id.tv_scenario, 4);
        sViewsWithIds.put(R.id.tv_location, 5);
        sViewsWithIds.put(R.id.tv_select_location, 6);
        sViewsWithIds.put(R.id.et_device_address_detail, 7);
        sViewsWithIds.put(R.id.tv_quick_access, 8);
        sViewsWithIds.put(R.id.ll_machine_info, 9);
        sViewsWithIds.put(R.id.tv_modelVolume, 10);
        sViewsWithIds.put(R.id.iv_model, 11);
        sViewsWithIds.put(R.id.tv_modelName, 12);
        sViewsWithIds.put(R.id.tv_temper_range, 13);
        sViewsWithIds.put(R.id.tv_control_type, 14);
        sViewsWithIds.put(R.id.tv_cooling_power, 15);
        sViewsWithIds.put(R.id.tv_defrost_power, 16);
        sViewsWithIds.put(R.id.acb_add, 17);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityAddDeviceMcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root in slot 0 plus the 17 id slots listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityAddDeviceMcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, e.g. acbAdd comes first
        // but is read from slot 17; 0 means no local fields are observed.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[17]
                , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[7]
                , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[3]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root view, which is no longer needed once it is stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the only flag, meaning "refresh everything".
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
        // No variables exist, so the call is ignored and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to react to, so every change is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that happens, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
