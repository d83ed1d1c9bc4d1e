/*
 * Concrete binding for activity_advance_account_charge that finds its views in one pass and hands
 * them to the abstract parent. mapBindings fills a 10-slot array from the root using the static
 * id-to-slot table, and the private constructor casts each slot to its parameter type. With no
 * layout variables, the only binding state is one dirty flag, which invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;


public class ActivityAdvanceAccountChargeBindingImpl extends ActivityAdvanceAccountChargeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, so these nine ids take slots 1 to 9, and mapBindings is
        // sized 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 1);
        sViewsWithIds.put(R.id.rv_service, 2);
        sViewsWithIds.put(R.id.ll_select_time, 3);
        sViewsWithIds.put(R.id.tv_select_time, 4);
        sViewsWithIds.put(R.id.tv_service_count, 5);
        sViewsWithIds.put(R.id.tv_total_fee, 6);
        sViewsWithIds.put(R.id.tv_save_fee, 7);
        sViewsWithIds.put(R.id.tv_charge, 8);
        sViewsWithIds.put(R.id.tv_service_agreement, 9);
    }

    /**
     * All bits are set until the constructor's invalidateAll sets it to 1. Nonzero means a bind is
     * still pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAdvanceAccountChargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAdvanceAccountChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, llSelectTime
        // comes first but is bindings[3], because R.id.ll_select_time maps to 3 in the table. The
        // two must change together.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it. Only then does
        // invalidateAll schedule the first bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by this binding's lock, because the requested rebind can run later.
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
}
