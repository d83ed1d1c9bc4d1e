/*
 * Binds the seven id-carrying views of a LinearLayout-rooted layout into the fields of the base
 * class. There are no variables and no observed fields. The constructor fills an array by the slot
 * numbers in sViewsWithIds, passes the views to the base class and marks the binding dirty.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock,
 * and a rebind only clears it.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityBackupDeviceListBindingImpl extends ActivityBackupDeviceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the seven ids take slots 1 to 7 and the array needs 8 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torritro.f.ch.R.id.nav_bar, 1);
        sViewsWithIds.put(com.torritro.f.ch.R.id.et_query, 2);
        sViewsWithIds.put(com.torritro.f.ch.R.id.iv_search, 3);
        sViewsWithIds.put(com.torritro.f.ch.R.id.tv_selected, 4);
        sViewsWithIds.put(com.torritro.f.ch.R.id.lv_device, 5);
        sViewsWithIds.put(com.torritro.f.ch.R.id.nullTip, 6);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_save, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBackupDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-element array from the tree under root, placing each view whose
        // id is listed above at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBackupDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the save button comes
        // first but reads slot 7, and the selection text comes last but reads slot 4. Local field
        // count 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.torritro.f.ch.view.widget.xlistview.XListView) bindings[5]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared and then replaced by setRootTag, which links the root view
        // back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initial flags with 0x1 and schedules the first rebind.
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
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
