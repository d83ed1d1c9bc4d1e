/*
 * Holds the views of an alarm statistics layout and declares no binding variables. The layout has
 * a FrameLayout root, a data container, four groups of value, times, max-time and total-time text
 * views, and an empty tip. The constructor has mapBindings fill a 19-slot array from the id table,
 * hands those views to the superclass, then marks the binding dirty. executeBindings only clears
 * the dirty flags, so this class never writes to a view; callers set texts through the superclass
 * fields.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public class FragmentWayBillAlarmStatisticsBindingImpl extends FragmentWayBillAlarmStatisticsBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 18, and slot 0 holds the root, read back as mboundView0. nullTip at
        // slot 18 is the highest, which is why the constructor asks for an array of 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_data, 1);
        sViewsWithIds.put(R.id.tv_tl_value, 2);
        sViewsWithIds.put(R.id.tv_tl_times, 3);
        sViewsWithIds.put(R.id.tv_tl_max_time, 4);
        sViewsWithIds.put(R.id.tv_tl_total_time, 5);
        sViewsWithIds.put(R.id.tv_th_value, 6);
        sViewsWithIds.put(R.id.tv_th_times, 7);
        sViewsWithIds.put(R.id.tv_th_max_time, 8);
        sViewsWithIds.put(R.id.tv_th_total_time, 9);
        sViewsWithIds.put(R.id.tv_hl_value, 10);
        sViewsWithIds.put(R.id.tv_hl_times, 11);
        sViewsWithIds.put(R.id.tv_hl_max_time, 12);
        sViewsWithIds.put(R.id.tv_hl_total_time, 13);
        sViewsWithIds.put(R.id.tv_hh_value, 14);
        sViewsWithIds.put(R.id.tv_hh_times, 15);
        sViewsWithIds.put(R.id.tv_hh_max_time, 16);
        sViewsWithIds.put(R.id.tv_hh_total_time, 17);
        sViewsWithIds.put(R.id.nullTip, 18);
    }
    /**
     * The root FrameLayout from slot 0; it is kept here because it is not among the views passed
     * to the superclass.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks the inflated tree and places each view listed in sViewsWithIds at its
     * slot, and any unlisted view is left out of the array.
     */
    public FragmentWayBillAlarmStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentWayBillAlarmStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order. For example,
        // tv_hh_max_time sits in slot 16 yet is the third view passed. The 0 is the count of
        // observable fields, which fits onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, which data binding reads while mapping views, so the tag holds
        // nothing afterwards.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flags field starts with every bit set. This narrows it to bit 0, the only flag in use,
     * and then schedules executeBindings through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored; the result is true whatever the id or value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observable fields registered, a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags under the lock, leaving every view untouched, so hasPendingBindings
     * turns false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
