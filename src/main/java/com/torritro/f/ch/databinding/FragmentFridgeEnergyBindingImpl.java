/*
 * Wraps the inflated fridge energy layout in a binding object whose views are looked up once and
 * then reached through fields. The public constructor finds every view that has an id and places
 * each one in an array slot. The private constructor then hands those views to the superclass,
 * keeps the root LinearLayout and marks the binding dirty. No variables or observed fields are
 * bound, so a rebind pass only clears the dirty flags. mDirtyFlags is read and written under a
 * lock on this instance.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentFridgeEnergyBindingImpl extends FragmentFridgeEnergyBinding {

    /**
     * Null tells mapBindings there are no included layouts to resolve for this binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array. Slot 0 is kept for the root,
     * so the 45 ids here fill slots 1 to 45.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl_detail, 1);
        sViewsWithIds.put(R.id.tv_day, 2);
        sViewsWithIds.put(R.id.tv_week, 3);
        sViewsWithIds.put(R.id.tv_month, 4);
        sViewsWithIds.put(R.id.tv_year, 5);
        sViewsWithIds.put(R.id.ll_select_data, 6);
        sViewsWithIds.put(R.id.tv_select_data_title, 7);
        sViewsWithIds.put(R.id.tv_select_data_time, 8);
        sViewsWithIds.put(R.id.tv_search, 9);
        sViewsWithIds.put(R.id.tv_electricity, 10);
        sViewsWithIds.put(R.id.tv_electricity_yesterday, 11);
        sViewsWithIds.put(R.id.tv_save_value, 12);
        sViewsWithIds.put(R.id.pc_energy, 13);
        sViewsWithIds.put(R.id.iv_eco_state, 14);
        sViewsWithIds.put(R.id.tv_save_percent, 15);
        sViewsWithIds.put(R.id.tv_carbon_reduction_value, 16);
        sViewsWithIds.put(R.id.tv_running_time, 17);
        sViewsWithIds.put(R.id.iv_energy_lock, 18);
        sViewsWithIds.put(R.id.tv_suggestion, 19);
        sViewsWithIds.put(R.id.ll_energy, 20);
        sViewsWithIds.put(R.id.tv_export_energy, 21);
        sViewsWithIds.put(R.id.lc_energy, 22);
        sViewsWithIds.put(R.id.iv_energy_lock_2, 23);
        sViewsWithIds.put(R.id.ll_ice_production, 24);
        sViewsWithIds.put(R.id.tv_ice_production, 25);
        sViewsWithIds.put(R.id.tv_export_ice_production, 26);
        sViewsWithIds.put(R.id.bc_ice_production, 27);
        sViewsWithIds.put(R.id.iv_ice_production_lock, 28);
        sViewsWithIds.put(R.id.ll_cooling_duration, 29);
        sViewsWithIds.put(R.id.tv_cooling_duration, 30);
        sViewsWithIds.put(R.id.tv_export_cooling_duration, 31);
        sViewsWithIds.put(R.id.bc_cooling_duration, 32);
        sViewsWithIds.put(R.id.iv_cooling_duration_lock, 33);
        sViewsWithIds.put(R.id.ll_defrost, 34);
        sViewsWithIds.put(R.id.tv_defrost_count, 35);
        sViewsWithIds.put(R.id.tv_defrost_duration, 36);
        sViewsWithIds.put(R.id.tv_export_defrost, 37);
        sViewsWithIds.put(R.id.bc_defrost, 38);
        sViewsWithIds.put(R.id.iv_defrost_lock, 39);
        sViewsWithIds.put(R.id.ll_door_open, 40);
        sViewsWithIds.put(R.id.tv_door_open_count, 41);
        sViewsWithIds.put(R.id.tv_door_open_duration, 42);
        sViewsWithIds.put(R.id.tv_export_door_open, 43);
        sViewsWithIds.put(R.id.bc_door_open, 44);
        sViewsWithIds.put(R.id.iv_door_open_lock, 45);
    }
    private final android.widget.LinearLayout rootLayout;

    public FragmentFridgeEnergyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 46 is the array length: the root in slot 0 plus the 45 id'd views in slots 1 to 45. A
        // slot whose view is not found stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentFridgeEnergyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view class at that slot, or a ClassCastException is thrown
        // while constructing. The 0 passed as local field count means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[32]
            , (com.github.mikephil.charting.charts.BarChart) bindings[38]
            , (com.github.mikephil.charting.charts.BarChart) bindings[44]
            , (com.github.mikephil.charting.charts.LineChart) bindings[27]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (com.github.mikephil.charting.charts.LineChart) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[6]
            , (com.github.mikephil.charting.charts.PieChart) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 holds the layout's root view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to place the root in slot 0, so the tag is free for
        // other use.
        this.rootLayout.setTag(null);
        // Tags the root with this binding, so a later bind on the same view returns this instance
        // instead of building another.
        setRootTag(root);
        // Leaves the binding dirty from the start, so hasPendingBindings reports true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the locks in hasPendingBindings and executeBindings, so the flag is
        // never read halfway through an update. 0x1 is the single flag this binding sets.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, this asks the library to schedule a rebind, which later runs
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. Right after construction the value is 0x1, and
            // after executeBindings it is 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so any id is accepted and true is returned without storing
        // anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole pass. With no expressions to evaluate, views keep
            // whatever the fragment sets on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
