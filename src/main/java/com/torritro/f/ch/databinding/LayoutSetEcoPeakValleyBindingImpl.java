/*
 * Connects the peak/valley layout's nineteen id'd views to the parent binding's fields. It does
 * this by mapping each id to a slot in an array that mapBindings fills from the inflated tree. The
 * private constructor casts each slot to the field's type in the parent's parameter order, keeps
 * the root LinearLayout from slot 0, and then marks the binding dirty. With no variables or
 * observed fields, a rebind only clears the dirty bit, and the views are read and written directly
 * through the parent's fields.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public class LayoutSetEcoPeakValleyBindingImpl extends LayoutSetEcoPeakValleyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 19 in the same order the constructor below reads them. Slot 0
        // is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_peak_start, 1);
        sViewsWithIds.put(R.id.et_peak_stop, 2);
        sViewsWithIds.put(R.id.et_valley_start, 3);
        sViewsWithIds.put(R.id.et_valley_stop, 4);
        sViewsWithIds.put(R.id.ll_peak_start, 5);
        sViewsWithIds.put(R.id.ll_peak_stop, 6);
        sViewsWithIds.put(R.id.ll_valley_start, 7);
        sViewsWithIds.put(R.id.ll_valley_stop, 8);
        sViewsWithIds.put(R.id.rv_time_high, 9);
        sViewsWithIds.put(R.id.rv_time_low, 10);
        sViewsWithIds.put(R.id.tv_peak_start_add, 11);
        sViewsWithIds.put(R.id.tv_peak_start_reduce, 12);
        sViewsWithIds.put(R.id.tv_peak_stop_add, 13);
        sViewsWithIds.put(R.id.tv_peak_stop_reduce, 14);
        sViewsWithIds.put(R.id.tv_set_valley, 15);
        sViewsWithIds.put(R.id.tv_valley_start_add, 16);
        sViewsWithIds.put(R.id.tv_valley_start_reduce, 17);
        sViewsWithIds.put(R.id.tv_valley_stop_add, 18);
        sViewsWithIds.put(R.id.tv_valley_stop_reduce, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSetEcoPeakValleyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 20 is the 19 mapped slots plus the root. Adding an id means raising
        // this count and extending the cast list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutSetEcoPeakValleyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout; a mismatch throws
        // ClassCastException during construction. The 0 passed first tells the parent that no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // Keeps the root, clears its tag, and records this binding on the root view through
        // setRootTag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags from all bits set to bit 0 alone. requestRebind then schedules
                // executeBindings, which clears that bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers, so a concurrent invalidateAll is either
            // fully seen or not seen at all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing. Any variable id, known or not, is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no field change is ever matched, and false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are evaluated, so clearing the bit is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
