/*
 * Connects an inflated statistics layout to the view references of its binding base class, without
 * binding any variables or expressions. A static table maps 70 resource ids to slots 1 through 70
 * of an array that ViewDataBinding.mapBindings fills by walking the view tree. The private
 * constructor then casts each slot and hands the views to the superclass in that constructor's
 * parameter order, keeping slot 0 as the root LinearLayout. After construction the dirty-flag
 * field drives the rebind cycle: invalidateAll marks it, requestRebind schedules executeBindings,
 * and executeBindings only clears it.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class FragmentFridgeStatisticsNewBindingImpl extends FragmentFridgeStatisticsNewBinding  {

    /**
     * Stays null because the layout has no included layouts, so mapBindings has no include slots
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are array slots; each slot from 1 to 70 is used exactly once,
     * which is why the array is sized 71.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not in this table; it is read in the constructor as the root LinearLayout.
        // Adding a view here means raising the 71 given to mapBindings and adding a matching cast,
        // because a slot at or past the array length does not fit in the array.
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id srl_detail lands in bindings[1] and is passed as the
        // SwipeRefreshLayout argument of the super call.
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
        sViewsWithIds.put(R.id.rv_status, 11);
        sViewsWithIds.put(R.id.btn_remote, 12);
        sViewsWithIds.put(R.id.ll_fence, 13);
        sViewsWithIds.put(R.id.tv_fence, 14);
        sViewsWithIds.put(R.id.tv_fence_status, 15);
        sViewsWithIds.put(R.id.ll_business_model, 16);
        sViewsWithIds.put(R.id.tv_business_time, 17);
        sViewsWithIds.put(R.id.tv_business_add, 18);
        sViewsWithIds.put(R.id.tv_max, 19);
        sViewsWithIds.put(R.id.tv_min, 20);
        sViewsWithIds.put(R.id.tv_avg, 21);
        sViewsWithIds.put(R.id.lc_temp, 22);
        sViewsWithIds.put(R.id.tv_day, 23);
        sViewsWithIds.put(R.id.tv_week, 24);
        sViewsWithIds.put(R.id.tv_month, 25);
        sViewsWithIds.put(R.id.ll_select_data, 26);
        sViewsWithIds.put(R.id.tv_select_data_title, 27);
        sViewsWithIds.put(R.id.tv_select_data_time, 28);
        sViewsWithIds.put(R.id.tv_search, 29);
        sViewsWithIds.put(R.id.tv_match, 30);
        sViewsWithIds.put(R.id.tv_reduce, 31);
        sViewsWithIds.put(R.id.tv_increase, 32);
        sViewsWithIds.put(R.id.pb_match, 33);
        sViewsWithIds.put(R.id.pb_reduce, 34);
        sViewsWithIds.put(R.id.pb_increase, 35);
        sViewsWithIds.put(R.id.tv_energy, 36);
        sViewsWithIds.put(R.id.tv_energy_light, 37);
        sViewsWithIds.put(R.id.tv_door_length, 38);
        sViewsWithIds.put(R.id.tv_door_times, 39);
        sViewsWithIds.put(R.id.tv_alarm_count, 40);
        sViewsWithIds.put(R.id.tv_defrost_length, 41);
        sViewsWithIds.put(R.id.tv_defrost_times, 42);
        sViewsWithIds.put(R.id.ll_eco_statistics_data, 43);
        sViewsWithIds.put(R.id.tv_today_money, 44);
        sViewsWithIds.put(R.id.tv_today_energy, 45);
        sViewsWithIds.put(R.id.tv_yesterday_money, 46);
        sViewsWithIds.put(R.id.tv_yesterday_reduce, 47);
        sViewsWithIds.put(R.id.tv_month_money, 48);
        sViewsWithIds.put(R.id.tv_month_reduce, 49);
        sViewsWithIds.put(R.id.iv_more, 50);
        sViewsWithIds.put(R.id.ll_eco_detail, 51);
        sViewsWithIds.put(R.id.tv_yesterday_electric, 52);
        sViewsWithIds.put(R.id.tv_yesterday_electric_charge, 53);
        sViewsWithIds.put(R.id.tv_yesterday_reduce_percent, 54);
        sViewsWithIds.put(R.id.tv_yesterday_reduce_charge, 55);
        sViewsWithIds.put(R.id.tv_yesterday_reduce_cer, 56);
        sViewsWithIds.put(R.id.iv_yesterday_eco_status, 57);
        sViewsWithIds.put(R.id.ll_yesterday_eco_running, 58);
        sViewsWithIds.put(R.id.pc_yesterday_eco, 59);
        sViewsWithIds.put(R.id.tv_yesterday_eco_running, 60);
        sViewsWithIds.put(R.id.tv_last_month_title, 61);
        sViewsWithIds.put(R.id.tv_last_month_electric, 62);
        sViewsWithIds.put(R.id.tv_last_month_electric_charge, 63);
        sViewsWithIds.put(R.id.tv_last_month_reduce_percent, 64);
        sViewsWithIds.put(R.id.tv_last_month_reduce_charge, 65);
        sViewsWithIds.put(R.id.tv_last_month_reduce_cer, 66);
        sViewsWithIds.put(R.id.ll_last_month_eco_running, 67);
        sViewsWithIds.put(R.id.pc_last_month_eco, 68);
        sViewsWithIds.put(R.id.tv_last_month_eco_running, 69);
        // This is the highest slot, 70, so the array needs 70 + 1 = 71 entries.
        sViewsWithIds.put(R.id.rv_chart, 70);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings returns one Object per slot, and a slot whose id is not found in the tree keeps
     * the array's default null.
     */
    public FragmentFridgeStatisticsNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to exist before the superclass constructor runs. An argument expression of
        // this(...) is the only place where code can run ahead of super(...).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    private FragmentFridgeStatisticsNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which matches
        // onFieldChange always returning false. The casts follow the superclass parameter order,
        // not slot order; for example, the first argument is bindings[12], the btn_remote Button.
        // Many arguments are TextView, so a swapped slot still compiles and runs but shows text in
        // the wrong view. A slot of the wrong type throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[57]
            , (com.torritro.f.ch.util.widget.TemperatureLimitLineChart) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.ProgressBar) bindings[35]
            , (android.widget.ProgressBar) bindings[33]
            , (android.widget.ProgressBar) bindings[34]
            , (com.github.mikephil.charting.charts.PieChart) bindings[68]
            , (com.github.mikephil.charting.charts.PieChart) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[70]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[54]
            );
        // The root is kept here because it is not one of the superclass's view arguments.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then records this binding on root
        // so DataBindingUtil.getBinding can return it for that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock, here and in
        // hasPendingBindings and executeBindings, so a change made on one thread is seen on
        // another.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; requestRebind schedules executeBindings instead of
        // calling it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this returns true from construction until
            // executeBindings has cleared the flags, and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value passed in is ignored; the result is true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole bind step.
            // Afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
