/*
 * Concrete data binding for fragment_income_dealer that fills the base class view fields and
 * tracks pending work in a dirty-flag word. The constructor asks mapBindings to collect views into
 * a sixteen-slot array, indexed by the numbers in sViewsWithIds, with slot 0 for the root. It then
 * passes those slots to the base constructor and requests a first rebind. No variables or observed
 * fields are handled here, so executeBindings only clears the flags that invalidateAll sets.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public class FragmentIncomeDealerBindingImpl extends FragmentIncomeDealerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; for example, R.id.iv_add maps to 4, and
     * the constructor casts bindings[4] to ImageView for ivAdd.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.iv_menu, 3);
        sViewsWithIds.put(R.id.iv_add, 4);
        sViewsWithIds.put(R.id.srl_detail, 5);
        sViewsWithIds.put(R.id.tv_device_count_all, 6);
        sViewsWithIds.put(R.id.tv_device_count_add, 7);
        sViewsWithIds.put(R.id.tv_count_online, 8);
        sViewsWithIds.put(R.id.tv_count_offline, 9);
        sViewsWithIds.put(R.id.tv_count_service_in, 10);
        sViewsWithIds.put(R.id.tv_count_service_out, 11);
        sViewsWithIds.put(R.id.tv_income_today, 12);
        sViewsWithIds.put(R.id.tv_income_sum, 13);
        sViewsWithIds.put(R.id.rcv_data, 14);
        sViewsWithIds.put(R.id.tv_salesMan, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentIncomeDealerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 must exceed the largest index in sViewsWithIds, which is 15, because slot 0
        // holds the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentIncomeDealerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. Slots are passed in the base constructor's parameter order
        // rather than in index order; for example, ivAdd is bindings[4] while the next argument,
        // ivMenu, is bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind request comes only after every field and the root tag are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly one bit, replacing the initial all-ones value; any nonzero value
                // makes hasPendingBindings report true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings hold
            // when they write it.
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
        // With a local field count of 0 nothing is observed, so every field-change callback falls
        // to default and returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
