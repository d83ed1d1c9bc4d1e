/*
 * Completes FragmentNgd20EnergyBinding by collecting the layout's views into an array and casting
 * each slot into the parent constructor. sViewsWithIds gives each of the 59 view ids a slot from 1
 * to 59, slot 0 holds the root LinearLayout, and mapBindings fills the array starting from the
 * root view. No variables or observed fields exist, so binding state reduces to mDirtyFlags:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentNgd20EnergyBindingImpl extends FragmentNgd20EnergyBinding {

    /**
     * Null: no included layouts are mapped, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its index in the bindings array, and every index from 1 to 59
     * appears exactly once. For example, R.id.tv_day maps to 2, and the private constructor passes
     * bindings[2] as tvDay.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.tv_ngd20_overview_title, 20);
        sViewsWithIds.put(R.id.grid_ngd20_overview, 21);
        sViewsWithIds.put(R.id.ll_ice_production, 22);
        sViewsWithIds.put(R.id.tv_ice_production, 23);
        sViewsWithIds.put(R.id.tv_export_ice_production, 24);
        sViewsWithIds.put(R.id.bc_ice_production, 25);
        sViewsWithIds.put(R.id.iv_ice_production_lock, 26);
        sViewsWithIds.put(R.id.ll_energy, 27);
        sViewsWithIds.put(R.id.tv_export_energy, 28);
        sViewsWithIds.put(R.id.lc_energy, 29);
        sViewsWithIds.put(R.id.iv_energy_lock_2, 30);
        sViewsWithIds.put(R.id.ll_cooling_duration, 31);
        sViewsWithIds.put(R.id.tv_cooling_duration, 32);
        sViewsWithIds.put(R.id.tv_export_cooling_duration, 33);
        sViewsWithIds.put(R.id.bc_cooling_duration, 34);
        sViewsWithIds.put(R.id.iv_cooling_duration_lock, 35);
        sViewsWithIds.put(R.id.ll_door_open, 36);
        sViewsWithIds.put(R.id.tv_door_open_count, 37);
        sViewsWithIds.put(R.id.tv_door_open_duration, 38);
        sViewsWithIds.put(R.id.tv_export_door_open, 39);
        sViewsWithIds.put(R.id.bc_door_open, 40);
        sViewsWithIds.put(R.id.iv_door_open_lock, 41);
        sViewsWithIds.put(R.id.ll_door_open_time, 42);
        sViewsWithIds.put(R.id.tv_door_open_time_value, 43);
        sViewsWithIds.put(R.id.bc_door_open_time, 44);
        sViewsWithIds.put(R.id.ll_defrost, 45);
        sViewsWithIds.put(R.id.tv_defrost_count, 46);
        sViewsWithIds.put(R.id.tv_defrost_duration, 47);
        sViewsWithIds.put(R.id.tv_export_defrost, 48);
        sViewsWithIds.put(R.id.bc_defrost, 49);
        sViewsWithIds.put(R.id.iv_defrost_lock, 50);
        sViewsWithIds.put(R.id.ll_fan_running, 51);
        sViewsWithIds.put(R.id.tv_fan_running_value, 52);
        sViewsWithIds.put(R.id.bc_fan_running, 53);
        sViewsWithIds.put(R.id.ll_defrost_count, 54);
        sViewsWithIds.put(R.id.tv_defrost_count_value, 55);
        sViewsWithIds.put(R.id.bc_defrost_count, 56);
        sViewsWithIds.put(R.id.ll_light_on, 57);
        sViewsWithIds.put(R.id.tv_light_on_value, 58);
        sViewsWithIds.put(R.id.bc_light_on, 59);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentNgd20EnergyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 60 is the array length, the root at slot 0 plus 59 mapped views, so it must exceed the
        // largest index in sViewsWithIds, which is 59.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the parent's parameter type, in the parent's alphabetical parameter
     * order: bindings[34] (R.id.bc_cooling_duration) goes first as bcCoolingDuration and
     * bindings[5] (R.id.tv_year) goes last as tvYear. A wrong index gives ClassCastException when
     * the types differ, or a misplaced view when they match.
     */
    private FragmentNgd20EnergyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, matching onFieldChange, which returns false for every call.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[34]
            , (com.github.mikephil.charting.charts.LineChart) bindings[49]
            , (com.github.mikephil.charting.charts.LineChart) bindings[56]
            , (com.github.mikephil.charting.charts.LineChart) bindings[40]
            , (com.github.mikephil.charting.charts.LineChart) bindings[44]
            , (com.github.mikephil.charting.charts.LineChart) bindings[53]
            , (com.github.mikephil.charting.charts.LineChart) bindings[25]
            , (com.github.mikephil.charting.charts.LineChart) bindings[59]
            , (android.widget.GridLayout) bindings[21]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (com.github.mikephil.charting.charts.LineChart) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[6]
            , (com.github.mikephil.charting.charts.PieChart) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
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
        // Slot 0 is the root LinearLayout; the parent has no public field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag ties root to this binding through the base
        // class.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing 1 rather than OR-ing keeps only bit 0, the one flag this binding uses; the lock
        // guards mDirtyFlags against a concurrent executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones initial value; there are no child
            // bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: any variable id and any value, null included, is accepted and
        // reported as set by returning true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; with no variables or expressions there are no view updates to
        // apply, so views keep whatever other code sets on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
