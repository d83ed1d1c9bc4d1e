/*
 * Supplies ActivityEcoSelectPayTypeBinding with its concrete views. mapBindings walks the tree
 * into an 18-slot array using the id table, and the private constructor casts each slot into the
 * superclass field order. No expressions are bound, so the rebind cycle only toggles a dirty flag.
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, all under the instance lock.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ActivityEcoSelectPayTypeBindingImpl extends ActivityEcoSelectPayTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 through 17, with slot 0 kept for the root. For example, R.id.rcv_gd maps
     * to 9, so the rcvGd argument is bindings[9] cast to RecyclerView.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.rl_recharge_gd, 2);
        sViewsWithIds.put(R.id.tv_recharge_gd, 3);
        sViewsWithIds.put(R.id.tv_current_gd, 4);
        sViewsWithIds.put(R.id.rl_recharge_use, 5);
        sViewsWithIds.put(R.id.tv_recharge_use, 6);
        sViewsWithIds.put(R.id.tv_current_use, 7);
        sViewsWithIds.put(R.id.tv_tip, 8);
        sViewsWithIds.put(R.id.rcv_gd, 9);
        sViewsWithIds.put(R.id.rcv_use, 10);
        sViewsWithIds.put(R.id.ll_tip_auto_recharge, 11);
        sViewsWithIds.put(R.id.tv_tip_auto_recharge, 12);
        sViewsWithIds.put(R.id.tv_ok, 13);
        sViewsWithIds.put(R.id.tv_eco_service, 14);
        sViewsWithIds.put(R.id.tv_auto_service, 15);
        sViewsWithIds.put(R.id.tv_tip_1, 16);
        sViewsWithIds.put(R.id.tv_tip_2, 17);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityEcoSelectPayTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots fit the root plus 17 ids. The size must stay above the largest index in the
        // table, which is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityEcoSelectPayTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot numbers appear out of sequence.
        // llTipAutoRecharge is second and reads bindings[11].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // Sets the flag and schedules the first rebind.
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
        // Accepts every id and stores nothing.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag reset is the entire rebind, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
