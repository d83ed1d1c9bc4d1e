/*
 * Builds the concrete binding for activity_bind_waybill. One walk of the inflated tree fills an
 * indexed array with the views whose ids are listed, and the constructor passes them upward as
 * typed fields. Nothing is bound to variables or observed fields, so the binding tracks only a
 * dirty flag: invalidateAll sets it and schedules a pass, and executeBindings clears it.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityBindWaybillBindingImpl extends ActivityBindWaybillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so these six ids occupy slots 1 to 6 of the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.iv_scan_track_number, 2);
        sViewsWithIds.put(R.id.cet_track_number, 3);
        sViewsWithIds.put(R.id.iv_scan_guid, 4);
        sViewsWithIds.put(R.id.cet_guid, 5);
        sViewsWithIds.put(R.id.btn_bind, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBindWaybillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is sized at 7: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBindWaybillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order. For example, cetGuid comes from slot 5
        // (cet_guid), cetTrackNumber from slot 3 (cet_track_number) and ivScanTrackNumber from
        // slot 2. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[5]
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            );
        // The root LinearLayout in slot 0 has its plain tag cleared. setRootTag then stores this
        // binding on the root view for later lookup.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind pass by setting the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is the same one hasPendingBindings and executeBindings use, because long writes
        // are not atomic without it.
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
        // Stores nothing; every variable id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass has no views to update, so it just clears the flag. hasPendingBindings is false
        // afterwards until invalidateAll runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
