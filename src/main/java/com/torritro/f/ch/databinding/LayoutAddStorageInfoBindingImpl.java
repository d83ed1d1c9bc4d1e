/*
 * Fills the storage-info binding from an inflated view tree and tracks whether a rebind is
 * pending. The public constructor has mapBindings gather the root and fifteen views with ids into
 * a sixteen-slot array. The private constructor casts the slots into the superclass fields and
 * marks the binding dirty. Nothing is bound or observed, so executeBindings only clears the mark
 * and setVariable ignores its arguments.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;

public class LayoutAddStorageInfoBindingImpl extends LayoutAddStorageInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids run from 1 to 15, which is why 16 is passed to
        // mapBindings; a new id needs a new slot, a larger count and a matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_storageName, 1);
        sViewsWithIds.put(R.id.tv_cold_storage_type, 2);
        sViewsWithIds.put(R.id.tv_storage_location, 3);
        sViewsWithIds.put(R.id.et_storage_address_detail, 4);
        sViewsWithIds.put(R.id.tv_storage_select_location, 5);
        sViewsWithIds.put(R.id.ll_dealer, 6);
        sViewsWithIds.put(R.id.tv_dealer, 7);
        sViewsWithIds.put(R.id.tv_voltage, 8);
        sViewsWithIds.put(R.id.et_compressor, 9);
        sViewsWithIds.put(R.id.et_storageVolume, 10);
        sViewsWithIds.put(R.id.et_storageArea, 11);
        sViewsWithIds.put(R.id.et_airConditioner, 12);
        sViewsWithIds.put(R.id.et_electricControlBox, 13);
        sViewsWithIds.put(R.id.ll_install_image, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
    }

    public LayoutAddStorageInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutAddStorageInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow superclass parameter order, not slot order; for example etAirConditioner,
        // the first parameter, comes from slot 12, the slot that et_airConditioner maps to.
        super(bindingComponent, root, 0
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[12]
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[9]
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[13]
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[4]
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[11]
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[1]
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.llColdStorageInfo.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings stays true until the first executeBindings.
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
        // Any variable id is reported as set, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no field change needs a rebind.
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
