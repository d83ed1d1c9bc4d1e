/*
 * Concrete binding for activity_ble_config_net_mdl, with no bound variables and no observed
 * fields. The static map gives each view id a slot index, and the constructor uses mapBindings to
 * fill an array by those indexes. Slots 1 to 7 go to the abstract superclass, while slot 0 holds
 * the root LinearLayout. mDirtyFlags shows whether a rebind is pending: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;


public class ActivityBleConfigNetMdlBindingImpl extends ActivityBleConfigNetMdlBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids map to 1 through 7 and mapBindings is asked for
        // 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.et_smartlink_ssid, 2);
        sViewsWithIds.put(R.id.et_smartlink_pwd, 3);
        sViewsWithIds.put(R.id.et_ip, 4);
        sViewsWithIds.put(R.id.et_port, 5);
        sViewsWithIds.put(R.id.acb_start, 6);
        sViewsWithIds.put(R.id.tv_config_log, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBleConfigNetMdlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBleConfigNetMdlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count matches onFieldChange, which has no fields to
        // react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[4]
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[5]
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can return it for that view later.
        // invalidateAll runs last, so the first rebind happens only after every field has been
        // assigned.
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
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
