/*
 * Connects an inflated fridge statistics layout to typed view references and keeps the minimal
 * rebind state for a layout with no binding variables. A static table gives each view id a slot.
 * The library's mapBindings fills a 75-slot array from the view tree using that table, and the
 * private constructor casts each slot to its view type and hands it to the parent binding.
 * Construction ends by setting the dirty flag and requesting a rebind. executeBindings only clears
 * that flag, so nothing is ever written to a view.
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


public class FragmentFridgeStatisticsNgd20BindingImpl extends FragmentFridgeStatisticsNgd20Binding  {

    /**
     * Include descriptions for mapBindings; this layout declares none, so no included layouts are
     * expanded into slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 74 with no gaps or
     * repeats, and slot 0 is left for the root, which is why the array length passed to
     * mapBindings is 75.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Worked example: srl_detail goes to slot 1, and the private constructor later casts
        // bindings[1] to SwipeRefreshLayout.
        sViewsWithIds.put(R.id.srl_detail, 1);
        sViewsWithIds.put(R.id.iv_model_pic, 2);
        sViewsWithIds.put(R.id.ll_fault_1, 3);
        sViewsWithIds.put(R.id.tvFaultTitle, 4);
        sViewsWithIds.put(R.id.tvFaultDec, 5);
        sViewsWithIds.put(R.id.ic_up, 6);
        sViewsWithIds.put(R.id.ic_down, 7);
        sViewsWithIds.put(R.id.fl_fault_2, 8);
        sViewsWithIds.put(R.id.tvFaultCode, 9);
        sViewsWithIds.put(R.id.tvFaultSolution, 10);
        sViewsWithIds.put(R.id.iv_temper_image, 11);
        sViewsWithIds.put(R.id.tv_current_temperature, 12);
        sViewsWithIds.put(R.id.tv_temperature_unit, 13);
        sViewsWithIds.put(R.id.tv_on_off, 14);
        sViewsWithIds.put(R.id.ll_humidity, 15);
        sViewsWithIds.put(R.id.iv_humidity_image, 16);
        sViewsWithIds.put(R.id.tv_current_humidity, 17);
        sViewsWithIds.put(R.id.rv_params, 18);
        sViewsWithIds.put(R.id.rv_status, 19);
        sViewsWithIds.put(R.id.btn_remote, 20);
        sViewsWithIds.put(R.id.ll_fence, 21);
        sViewsWithIds.put(R.id.tv_fence, 22);
        sViewsWithIds.put(R.id.tv_fence_status, 23);
        sViewsWithIds.put(R.id.ll_business_model, 24);
        sViewsWithIds.put(R.id.tv_business_time, 25);
        sViewsWithIds.put(R.id.tv_business_add, 26);
        sViewsWithIds.put(R.id.tv_max, 27);
        sViewsWithIds.put(R.id.tv_min, 28);
        sViewsWithIds.put(R.id.tv_avg, 29);
        sViewsWithIds.put(R.id.lc_temp, 30);
        sViewsWithIds.put(R.id.tv_day, 31);
        sViewsWithIds.put(R.id.tv_week, 32);
        sViewsWithIds.put(R.id.tv_month, 33);
        sViewsWithIds.put(R.id.tv_match, 34);
        sViewsWithIds.put(R.id.tv_reduce, 35);
        sViewsWithIds.put(R.id.tv_increase, 36);
        sViewsWithIds.put(R.id.pb_match, 37);
        sViewsWithIds.put(R.id.pb_reduce, 38);
        sViewsWithIds.put(R.id.pb_increase, 39);
        sViewsWithIds.put(R.id.tv_energy, 40);
        sViewsWithIds.put(R.id.tv_energy_light, 41);
        sViewsWithIds.put(R.id.tv_door_length, 42);
        sViewsWithIds.put(R.id.tv_door_times, 43);
        sViewsWithIds.put(R.id.tv_alarm_count, 44);
        sViewsWithIds.put(R.id.tv_defrost_length, 45);
        sViewsWithIds.put(R.id.tv_defrost_times, 46);
        sViewsWithIds.put(R.id.ll_eco_statistics_data, 47);
        sViewsWithIds.put(R.id.tv_today_money, 48);
        sViewsWithIds.put(R.id.tv_today_energy, 49);
        sViewsWithIds.put(R.id.tv_yesterday_money, 50);
        sViewsWithIds.put(R.id.tv_yesterday_reduce, 51);
        sViewsWithIds.put(R.id.tv_month_money, 52);
        sViewsWithIds.put(R.id.tv_month_reduce, 53);
        sViewsWithIds.put(R.id.iv_more, 54);
        sViewsWithIds.put(R.id.ll_eco_detail, 55);
        sViewsWithIds.put(R.id.tv_yesterday_electric, 56);
        sViewsWithIds.put(R.id.tv_yesterday_electric_charge, 57);
        sViewsWithIds.put(R.id.tv_yesterday_reduce_percent, 58);
        sViewsWithIds.put(R.id.tv_yesterday_reduce_charge, 59);
        sViewsWithIds.put(R.id.tv_yesterday_reduce_cer, 60);
        sViewsWithIds.put(R.id.iv_yesterday_eco_status, 61);
        sViewsWithIds.put(R.id.ll_yesterday_eco_running, 62);
        sViewsWithIds.put(R.id.pc_yesterday_eco, 63);
        sViewsWithIds.put(R.id.tv_yesterday_eco_running, 64);
        sViewsWithIds.put(R.id.tv_last_month_title, 65);
        sViewsWithIds.put(R.id.tv_last_month_electric, 66);
        sViewsWithIds.put(R.id.tv_last_month_electric_charge, 67);
        sViewsWithIds.put(R.id.tv_last_month_reduce_percent, 68);
        sViewsWithIds.put(R.id.tv_last_month_reduce_charge, 69);
        sViewsWithIds.put(R.id.tv_last_month_reduce_cer, 70);
        sViewsWithIds.put(R.id.ll_last_month_eco_running, 71);
        sViewsWithIds.put(R.id.pc_last_month_eco, 72);
        sViewsWithIds.put(R.id.tv_last_month_eco_running, 73);
        sViewsWithIds.put(R.id.rv_chart, 74);
    }
    // views
    @NonNull
    private final LinearLayout boundRoot;

    /**
     * mapBindings walks the root's view tree and returns an array of length 75. Each view whose id
     * is in sViewsWithIds sits at its mapped slot, and the root sits at slot 0; the array then
     * goes to the private constructor.
     */
    public FragmentFridgeStatisticsNgd20BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    /**
     * Every mapped slot must hold a view of the cast type. If the layout and these casts disagree,
     * construction fails with a ClassCastException.
     */
    private FragmentFridgeStatisticsNgd20BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers zero local observable fields. The view arguments follow the parent
        // constructor's parameter order, not slot order: the first is bindings[20], the slot
        // btn_remote was mapped to, cast to Button.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (com.torritro.f.ch.kotlin.widget.BaseFrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[61]
            , (com.torritro.f.ch.util.widget.TemperatureLimitLineChart) bindings[30]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.ProgressBar) bindings[39]
            , (android.widget.ProgressBar) bindings[37]
            , (android.widget.ProgressBar) bindings[38]
            , (com.github.mikephil.charting.charts.PieChart) bindings[72]
            , (com.github.mikephil.charting.charts.PieChart) bindings[63]
            , (androidx.recyclerview.widget.RecyclerView) bindings[74]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (com.torritro.f.ch.kotlin.widget.TextImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.torritro.f.ch.kotlin.widget.BaseTextView) bindings[10]
            , (com.torritro.f.ch.kotlin.widget.BaseTextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[58]
            );
        // The parent receives only the id-mapped views, so the root LinearLayout from slot 0 is
        // kept in this field.
        this.boundRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that marked the root for mapBindings, so the layout marker does not
        // stay on the view after mapping.
        this.boundRoot.setTag(null);
        // Records this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Runs last: it sets the dirty flag and schedules the first executeBindings, which for
        // this layout only resets the flag to 0.
        invalidateAll();
    }

    /**
     * Writing 0x1 is enough because hasPendingBindings only tests for non-zero. requestRebind is
     * called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, because the field starts as
     * all ones and invalidateAll sets 0x1. The read uses the same lock as the writes.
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
     * Accepts any variable id and value and reports it as set without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered (local field count 0), so no field change can mark this
     * binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no variables or expressions, clearing the flags is the whole bind pass. After it,
     * hasPendingBindings returns false until the next invalidateAll.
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
