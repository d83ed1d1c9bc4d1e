/*
 * Concrete binding for activity_modify_template that maps its eight views in one walk of the view
 * tree, passes seven of them to the base class, and keeps the root LinearLayout for itself. The
 * layout has no variables and no observed fields. The dirty flag therefore only records the first
 * or a requested full rebind, and executeBindings just clears it.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


public class ActivityModifyTemplateBindingImpl extends ActivityModifyTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torritro.f.ch.R.id.nav_bar, 1);
        sViewsWithIds.put(com.torritro.f.ch.R.id.et_deliveryMan, 2);
        sViewsWithIds.put(com.torritro.f.ch.R.id.et_receiverMan, 3);
        sViewsWithIds.put(com.torritro.f.ch.R.id.ll_alarm_contact, 4);
        sViewsWithIds.put(com.torritro.f.ch.R.id.tv_add_contact, 5);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_cancel, 6);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_ok, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityModifyTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 slots are the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityModifyTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is observed, so onFieldChange has no cases. The slots are
        // passed in constructor order, for example btnCancel from slot 6 and navBar from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[2]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag; setting it and calling requestRebind schedules
                // executeBindings.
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
            // No variables are declared, so the id and value are ignored and the call returns
            // true.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole of the work and makes
            // hasPendingBindings false.
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
