/*
 * Binds the fridge statistics layout's 34 views to typed fields. The public constructor has
 * mapBindings walk the root view into a 34-slot array, using sViewsWithIds to put each view id at
 * a fixed index. The private constructor then casts those slots into the superclass fields in a
 * fixed order. The layout has no variables or observed fields, so a rebind has nothing to write.
 * The only mutable state is mDirtyFlags, guarded by this object's monitor: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.TemperatureLimitLineChart;

public class FragmentFridgeStatisticsBindingImpl extends FragmentFridgeStatisticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a layout view id to its slot in the bindings array, and the index must
        // match the cast in the private constructor; for example R.id.lc_temp goes to slot 14,
        // which is cast to TemperatureLimitLineChart. No id is put at slot 0, which is read as
        // mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_detail, 1);
        sViewsWithIds.put(R.id.iv_model_pic, 2);
        sViewsWithIds.put(R.id.iv_temper_image, 3);
        sViewsWithIds.put(R.id.tv_current_temperature, 4);
        sViewsWithIds.put(R.id.tv_temperature_unit, 5);
        sViewsWithIds.put(R.id.tv_on_off, 6);
        sViewsWithIds.put(R.id.ll_humidity, 7);
        sViewsWithIds.put(R.id.iv_humidity_image, 8);
        sViewsWithIds.put(R.id.tv_current_humidity, 9);
        sViewsWithIds.put(R.id.iv_wifi_state, 10);
        sViewsWithIds.put(R.id.tv_max, 11);
        sViewsWithIds.put(R.id.tv_min, 12);
        sViewsWithIds.put(R.id.tv_avg, 13);
        sViewsWithIds.put(R.id.lc_temp, 14);
        sViewsWithIds.put(R.id.tv_day, 15);
        sViewsWithIds.put(R.id.tv_week, 16);
        sViewsWithIds.put(R.id.tv_month, 17);
        sViewsWithIds.put(R.id.ll_select_data, 18);
        sViewsWithIds.put(R.id.tv_select_data_title, 19);
        sViewsWithIds.put(R.id.tv_select_data_time, 20);
        sViewsWithIds.put(R.id.tv_search, 21);
        sViewsWithIds.put(R.id.tv_match, 22);
        sViewsWithIds.put(R.id.tv_reduce, 23);
        sViewsWithIds.put(R.id.tv_increase, 24);
        sViewsWithIds.put(R.id.pb_match, 25);
        sViewsWithIds.put(R.id.pb_reduce, 26);
        sViewsWithIds.put(R.id.pb_increase, 27);
        sViewsWithIds.put(R.id.tv_energy, 28);
        sViewsWithIds.put(R.id.tv_door_length, 29);
        sViewsWithIds.put(R.id.tv_door_times, 30);
        sViewsWithIds.put(R.id.tv_alarm_count, 31);
        sViewsWithIds.put(R.id.tv_defrost_length, 32);
        sViewsWithIds.put(R.id.tv_defrost_times, 33);
    }
    /**
     * Root LinearLayout taken from slot 0, the one slot that has no entry in sViewsWithIds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFridgeStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array size: the highest index in sViewsWithIds is 33, plus slot 0 for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentFridgeStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // react to. The casts follow the superclass constructor's parameter order, not index
        // order, so each slot number must stay paired with the right parameter.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[10]
            , (TemperatureLimitLineChart) bindings[14]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[18]
            , (ProgressBar) bindings[27]
            , (ProgressBar) bindings[25]
            , (ProgressBar) bindings[26]
            , (SwipeRefreshLayout) bindings[1]
            , (TextView) bindings[31]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[28]
            , (TextView) bindings[24]
            , (TextView) bindings[22]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[23]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root container's tag is reset, then setRootTag records this binding on root so the
        // binding can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a rebind is scheduled; here that rebind only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately; any
                // nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock; requestRebind schedules executeBindings instead of
        // running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same monitor as the writers so the check sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, since there are no variable fields
        // to hold the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Super was given 0 local fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole rebind; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
