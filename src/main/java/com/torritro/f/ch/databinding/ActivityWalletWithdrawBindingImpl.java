/*
 * Concrete binding for the wallet withdraw layout. A static table maps view IDs to slots in the
 * array that mapBindings fills, and the constructor hands those slots to the parent's fields. No
 * expressions are bound, so the dirty flag only records a pending rebind, and executeBindings
 * clears it.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityWalletWithdrawBindingImpl extends ActivityWalletWithdrawBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Index 0 is kept for the root, so nav_bar gets 1 and btn_withdraw gets 5, which gives the
     * array size 6 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.et_withdraw_value, 2);
        sViewsWithIds.put(R.id.tv_balance, 3);
        sViewsWithIds.put(R.id.tv_withdraw_all, 4);
        sViewsWithIds.put(R.id.btn_withdraw, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityWalletWithdrawBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWalletWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the index order, so bindings[5]
        // (btn_withdraw) comes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText) bindings[2]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Sets the flag and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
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
