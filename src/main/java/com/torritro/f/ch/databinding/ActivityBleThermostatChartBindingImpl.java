/*
 * Binds the chart layout into ten slots: the root LinearLayout at slot 0 and nine views with ids
 * at slots 1 to 9. The constructor passes these slots to the parent constructor, clears the root's
 * tag and marks one dirty bit. There are no includes, variables or observed fields, so
 * executeBindings only resets that bit.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBleThermostatChartBindingImpl extends ActivityBleThermostatChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings looks only for views with ids.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torritro.f.ch.R.id.nav_bar, 1);
        sViewsWithIds.put(com.torritro.f.ch.R.id.actv_start_date_time, 2);
        sViewsWithIds.put(com.torritro.f.ch.R.id.actv_end_date_time, 3);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_query, 4);
        sViewsWithIds.put(com.torritro.f.ch.R.id.ll_quick_time, 5);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_today, 6);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_7_day, 7);
        sViewsWithIds.put(com.torritro.f.ch.R.id.btn_30_day, 8);
        sViewsWithIds.put(com.torritro.f.ch.R.id.chart, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBleThermostatChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine ids, with the highest index 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBleThermostatChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Arguments follow the parent constructor's order: actvEndDateTime
        // comes first but is taken from slot 3, while actvStartDateTime comes from slot 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (com.github.mikephil.charting.charts.LineChart) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.torritro.f.ch.base.widget.NavigationBar) bindings[1]
            );
        // The root is held only here, because the parent has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag. Any non-zero value keeps hasPendingBindings true.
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
        // Returns true for any id and value and stores nothing, since there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are observed.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
