/*
 * Builds the concrete binding for fragment_coldstorage_energy. A static table maps each view id to
 * a slot, and the public constructor has ViewDataBinding.mapBindings walk the root's view tree
 * into an Object array of that size. The private constructor then casts each slot and passes it to
 * FragmentColdstorageEnergyBinding in the order that class declares. No variables or observable
 * fields are bound, so the dirty-flag methods only track whether a rebind is pending:
 * invalidateAll sets a bit and schedules a rebind, and executeBindings clears it without touching
 * any view.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentColdstorageEnergyBindingImpl extends FragmentColdstorageEnergyBinding {

    /**
     * No other layouts are included, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are indices into the bindings array; slots 1 to 40 are used by
     * this table, and slot 0 is read separately as mboundView0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Changing a value here requires the same change to the matching bindings[n] index in the
        // private constructor, or a field receives the wrong view or the cast fails.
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
        sViewsWithIds.put(R.id.ll_energy, 20);
        sViewsWithIds.put(R.id.tv_export_energy, 21);
        sViewsWithIds.put(R.id.lc_energy, 22);
        sViewsWithIds.put(R.id.iv_energy_lock_2, 23);
        sViewsWithIds.put(R.id.ll_cooling_duration, 24);
        sViewsWithIds.put(R.id.tv_cooling_duration, 25);
        sViewsWithIds.put(R.id.tv_export_cooling_duration, 26);
        sViewsWithIds.put(R.id.bc_cooling_duration, 27);
        sViewsWithIds.put(R.id.iv_cooling_duration_lock, 28);
        sViewsWithIds.put(R.id.ll_defrost, 29);
        sViewsWithIds.put(R.id.tv_defrost_count, 30);
        sViewsWithIds.put(R.id.tv_defrost_duration, 31);
        sViewsWithIds.put(R.id.tv_export_defrost, 32);
        sViewsWithIds.put(R.id.bc_defrost, 33);
        sViewsWithIds.put(R.id.iv_defrost_lock, 34);
        sViewsWithIds.put(R.id.ll_door_open, 35);
        sViewsWithIds.put(R.id.tv_door_open_count, 36);
        sViewsWithIds.put(R.id.tv_door_open_duration, 37);
        sViewsWithIds.put(R.id.tv_export_door_open, 38);
        sViewsWithIds.put(R.id.bc_door_open, 39);
        sViewsWithIds.put(R.id.iv_door_open_lock, 40);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentColdstorageEnergyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the array length: indices 0 through 40, one more than the highest value in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings[n] pairs with the id mapped to n above; for example R.id.lc_energy maps to 22,
     * and bindings[22] is cast to LineChart and passed as the tenth view argument, lcEnergy.
     */
    private FragmentColdstorageEnergyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, tells ViewDataBinding there are no observed local fields, which
        // is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[27]
            , (com.github.mikephil.charting.charts.BarChart) bindings[33]
            , (com.github.mikephil.charting.charts.BarChart) bindings[39]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (com.github.mikephil.charting.charts.LineChart) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (com.github.mikephil.charting.charts.PieChart) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[21]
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
        // Slot 0 has no entry in the id table; this view is held privately and has no field in the
        // parent class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears mboundView0's tag before setRootTag stores the binding on root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Marks the binding dirty and requests a first rebind; until executeBindings runs,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes go through the same monitor that hasPendingBindings and executeBindings use, so a
        // flag set here is not lost between their read and clear.
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit: right after construction
                // mDirtyFlags is 0x1, and executeBindings later sets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending; for
            // example 0x1 after invalidateAll gives true, and 0 after executeBindings gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and value and stores nothing, since this binding has no variable
     * fields to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields there is never a change that calls for a rebind, so false is
        // returned for every input.
        return false;
    }

    /**
     * No expressions are evaluated and no view is written; the only effect is clearing the dirty
     * flags so hasPendingBindings turns false.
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
