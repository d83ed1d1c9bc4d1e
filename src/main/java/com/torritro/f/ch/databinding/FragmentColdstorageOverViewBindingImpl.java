/*
 * Binds the cold-storage overview layout to typed view references. A static table maps each view
 * id to a slot in the object array that mapBindings fills from the inflated tree, and the private
 * constructor reads those slots into the parent class's fields and its own. Slots 0 and 1 hold the
 * two root containers, and slots 2 to 5 hold the divider layouts, each wrapped in its own binding
 * when present. Rebinding is driven by the mDirtyFlags bits: invalidateAll sets a bit and
 * schedules a rebind, and executeBindings only clears them.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public class FragmentColdstorageOverViewBindingImpl extends FragmentColdstorageOverViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The key is a view id and the value is its slot in the bindings array. Slots 6 through 23
        // follow the 0 to 5 slots used for roots and dividers, which is why mapBindings is asked
        // for 24 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_detail, 6);
        sViewsWithIds.put(R.id.nsv_content, 7);
        sViewsWithIds.put(R.id.rcv_probe, 8);
        sViewsWithIds.put(R.id.rcv_state, 9);
        sViewsWithIds.put(R.id.ll_eco_diagnosis, 10);
        sViewsWithIds.put(R.id.tv_eco_setting, 11);
        sViewsWithIds.put(R.id.tv_eco_status, 12);
        sViewsWithIds.put(R.id.tv_reducePercentage, 13);
        sViewsWithIds.put(R.id.tv_expiredDate, 14);
        sViewsWithIds.put(R.id.ll_contact, 15);
        sViewsWithIds.put(R.id.tv_contact, 16);
        sViewsWithIds.put(R.id.ll_remote, 17);
        sViewsWithIds.put(R.id.rcv_remote, 18);
        sViewsWithIds.put(R.id.ll_ai, 19);
        sViewsWithIds.put(R.id.ll_ai_status, 20);
        sViewsWithIds.put(R.id.tv_ai_status, 21);
        sViewsWithIds.put(R.id.ll_slideToggleView, 22);
        sViewsWithIds.put(R.id.slideview, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    @Nullable
    private final com.torritro.f.ch.databinding.DividerLineBinding dividerLine1;
    @Nullable
    private final com.torritro.f.ch.databinding.DividerLineBinding dividerLine2;
    @Nullable
    private final com.torritro.f.ch.databinding.DividerLineBinding dividerLine3;
    @Nullable
    private final com.torritro.f.ch.databinding.DividerLineBinding dividerLine4;
    @NonNull
    private final android.widget.LinearLayout linearRoot;

    public FragmentColdstorageOverViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views into a 24-slot array before delegating, so every index read in the
        // private constructor must stay below 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentColdstorageOverViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed first is the number of observable fields this binding watches, which
        // matches the empty switch in onFieldChange. Each cast picks a slot from the table above;
        // for example, R.id.ll_ai was put at 19, so bindings[19] becomes the first LinearLayout
        // argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.torritro.f.ch.view.SlideView) bindings[23]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that let mapBindings locate this view.
        this.frameRoot.setTag(null);
        this.linearRoot = (android.widget.LinearLayout) bindings[1];
        this.linearRoot.setTag(null);
        // An absent divider slot yields a null field rather than an exception, which is why these
        // four fields are @Nullable.
        this.dividerLine1 = (bindings[2] != null) ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) bindings[2]) : null;
        this.dividerLine2 = (bindings[3] != null) ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) bindings[3]) : null;
        this.dividerLine3 = (bindings[4] != null) ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) bindings[4]) : null;
        this.dividerLine4 = (bindings[5] != null) ? com.torritro.f.ch.databinding.DividerLineBinding.bind((android.view.View) bindings[5]) : null;
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Marks the binding dirty and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single bit; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction mDirtyFlags is 1, so this returns true until
            // executeBindings sets it to zero.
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
        // No case is listed, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
