/*
 * Fills the freezer-info binding from an inflated view tree and tracks whether a rebind is
 * pending. The public constructor has mapBindings collect the root and the five views with ids
 * into a six-slot array. The private constructor casts each slot into its superclass field, then
 * marks the binding dirty. executeBindings only clears that mark, since nothing is observed or
 * bound.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;

public class LayoutAddFreezerInfoBindingImpl extends LayoutAddFreezerInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here decide the casts below; for example et_freezer_address_detail maps to
        // 5, so bindings[5] becomes etFreezerAddressDetail, and renumbering means changing both
        // places.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name_title, 1);
        sViewsWithIds.put(R.id.et_fridgeName, 2);
        sViewsWithIds.put(R.id.tv_freezer_location, 3);
        sViewsWithIds.put(R.id.tv_freezer_select_location, 4);
        sViewsWithIds.put(R.id.et_freezer_address_detail, 5);
    }

    public LayoutAddFreezerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutAddFreezerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[5]
            , (com.torritro.f.ch.view.widget.ClearableEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag, then setRootTag links the root view back to this binding.
        this.llFreezerInfo.setTag(null);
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
        // Reports true from construction until executeBindings runs, because the constructor's
        // invalidateAll leaves the flag at 1.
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
