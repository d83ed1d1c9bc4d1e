/*
 * Binds the cold storage statistics layout for data binding. A static table maps 53 view ids to
 * slots in a 54-entry array. The constructor fills that array by walking the inflated tree and
 * passes each slot to the superclass as a typed view. A single dirty-flag word tracks whether a
 * rebind is pending. No variables or expressions are bound, so executing bindings only clears that
 * word.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentColdstorageStatisticsNewBindingImpl extends FragmentColdstorageStatisticsNewBinding  {

    /**
     * Null means no included layouts are mapped, so mapBindings resolves only the ids listed in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view's resource id to its index in the bindings array. Indexes run from 1 to
        // 53; index 0 has no entry because the constructor reads it as the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        // Example: srl_detail maps to 1, so that SwipeRefreshLayout lands in bindings[1], which
        // the constructor casts and passes as the swipe-refresh argument.
        sViewsWithIds.put(R.id.srl_detail, 1);
        sViewsWithIds.put(R.id.ll_electric, 2);
        sViewsWithIds.put(R.id.tv_electric, 3);
        sViewsWithIds.put(R.id.tv_on_off, 4);
        sViewsWithIds.put(R.id.iv_cold_storage_state, 5);
        sViewsWithIds.put(R.id.iv_cold_storage_door, 6);
        sViewsWithIds.put(R.id.iv_cold_storage_light, 7);
        sViewsWithIds.put(R.id.iv_wifi_state, 8);
        sViewsWithIds.put(R.id.ll_eco_status, 9);
        sViewsWithIds.put(R.id.tv_eco_status, 10);
        sViewsWithIds.put(R.id.tv_current_temperature, 11);
        sViewsWithIds.put(R.id.tv_temperature_unit, 12);
        sViewsWithIds.put(R.id.ll_humidity, 13);
        sViewsWithIds.put(R.id.tv_current_humidity, 14);
        sViewsWithIds.put(R.id.tfl_state, 15);
        sViewsWithIds.put(R.id.ll_eco_diagnosis, 16);
        sViewsWithIds.put(R.id.tv_energy_value, 17);
        sViewsWithIds.put(R.id.tv_today_state, 18);
        sViewsWithIds.put(R.id.tv_yesterdayElectricity, 19);
        sViewsWithIds.put(R.id.tv_yesterday_state, 20);
        sViewsWithIds.put(R.id.tv_yesterdayReducePercentage, 21);
        sViewsWithIds.put(R.id.tv_yesterday_state_eco, 22);
        sViewsWithIds.put(R.id.ll_reduce, 23);
        sViewsWithIds.put(R.id.tv_yesterdayReduceElectricity, 24);
        sViewsWithIds.put(R.id.tv_yesterday_state_reduce, 25);
        sViewsWithIds.put(R.id.tv_eco_setting, 26);
        sViewsWithIds.put(R.id.tv_max, 27);
        sViewsWithIds.put(R.id.tv_min, 28);
        sViewsWithIds.put(R.id.tv_avg, 29);
        sViewsWithIds.put(R.id.lc_temp, 30);
        sViewsWithIds.put(R.id.tv_day, 31);
        sViewsWithIds.put(R.id.tv_week, 32);
        sViewsWithIds.put(R.id.tv_month, 33);
        sViewsWithIds.put(R.id.ll_select_data, 34);
        sViewsWithIds.put(R.id.tv_select_data_title, 35);
        sViewsWithIds.put(R.id.tv_select_data_time, 36);
        sViewsWithIds.put(R.id.tv_search, 37);
        sViewsWithIds.put(R.id.tv_match, 38);
        sViewsWithIds.put(R.id.tv_reduce, 39);
        sViewsWithIds.put(R.id.tv_increase, 40);
        sViewsWithIds.put(R.id.pb_match, 41);
        sViewsWithIds.put(R.id.pb_reduce, 42);
        sViewsWithIds.put(R.id.pb_increase, 43);
        sViewsWithIds.put(R.id.tv_energy, 44);
        sViewsWithIds.put(R.id.tv_door_length, 45);
        sViewsWithIds.put(R.id.tv_door_times, 46);
        sViewsWithIds.put(R.id.tv_alarm_count, 47);
        sViewsWithIds.put(R.id.tv_defrost_length, 48);
        sViewsWithIds.put(R.id.tv_defrost_times, 49);
        sViewsWithIds.put(R.id.ll_status, 50);
        sViewsWithIds.put(R.id.compressor_selector, 51);
        sViewsWithIds.put(R.id.compressor_status_hint, 52);
        sViewsWithIds.put(R.id.lc_status, 53);
    }
    /**
     * Root view taken from bindings[0]; this class keeps it only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentColdstorageStatisticsNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 54 is the array length and must exceed the largest index in sViewsWithIds. A view
        // mapped to 54 would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not index order. The 0 is the count of
     * observable local fields, which is why onFieldChange has nothing to watch. Each cast throws
     * ClassCastException if the layout holds a different view type at that id.
     */
    private FragmentColdstorageStatisticsNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.torritro.f.ch.util.widget.MyLineChart) bindings[53]
            , (com.torritro.f.ch.util.widget.MyLineChart) bindings[30]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.ProgressBar) bindings[43]
            , (android.widget.ProgressBar) bindings[41]
            , (android.widget.ProgressBar) bindings[42]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout) bindings[15]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that its slot has been read from the bindings array.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Runs last, so any rebind it schedules sees a fully built object.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, the only work is resetting the flags under the lock. After the
        // first pass, hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class sets. requestRebind then schedules
                // executeBindings to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the writers use. Right after construction the
        // word is 1, giving true; after executeBindings it is 0, giving false.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any variableId and stores nothing, so no call here changes the views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
    /**
     * Java runs this initializer after the superclass constructor returns and before the
     * constructor body. invalidateAll then replaces all ones with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
