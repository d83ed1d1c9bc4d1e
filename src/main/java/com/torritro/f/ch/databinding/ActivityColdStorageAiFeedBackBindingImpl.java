/*
 * Concrete binding for the AI feedback screen. sViewsWithIds assigns eight view IDs to slots 1 to
 * 8, mapBindings fills nine slots from the tree, and the constructor casts them and passes them in
 * the superclass's parameter order. There are no layout variables and no observed fields, so
 * mDirtyFlags only flags a pending bind pass.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityColdStorageAiFeedBackBindingImpl extends ActivityColdStorageAiFeedBackBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rb_right takes slot 2 and rb_fail slot 3, yet bindings[3] is passed before bindings[2]
        // because the superclass lists rbFail ahead of rbRight.
        sViewsWithIds.put(com.torritro.f.ch.R.id.nav_bar, 1);
        sViewsWithIds.put(com.torritro.f.ch.R.id.rb_right, 2);
        sViewsWithIds.put(com.torritro.f.ch.R.id.rb_fail, 3);
        sViewsWithIds.put(com.torritro.f.ch.R.id.ll_fault_type, 4);
        sViewsWithIds.put(com.torritro.f.ch.R.id.rcv_type, 5);
        sViewsWithIds.put(com.torritro.f.ch.R.id.tv_required, 6);
        sViewsWithIds.put(com.torritro.f.ch.R.id.et_suggest, 7);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_ok, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityColdStorageAiFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root in slot 0 plus the eight IDs in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityColdStorageAiFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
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
        synchronized(this) {
            // Clearing the flag is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
