/*
 * Connects a cold-storage statistics layout to its binding base class. A static table gives each
 * view with an id a slot, and the public constructor has the root tree scanned once into a
 * 100-slot array. The private constructor then casts each slot to its view type and hands it up,
 * keeping index 0, the root LinearLayout, for itself. Rebinding is tracked by one dirty-flag word
 * under the instance lock: invalidateAll raises it and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero. No variables or observable fields are
 * bound, so the remaining hooks do nothing.
 */
package com.torritro.f.ch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

/**
 * All view references are held by the superclass; this class only supplies the lookup table, the
 * root view and the dirty-flag bookkeeping.
 */
public class FragmentColdstorageStatisticsEcoBindingImpl extends FragmentColdstorageStatisticsEcoBinding {

    /**
     * Describes included layouts for mapBindings; it is null here, so no view is looked up inside
     * an include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a layout view id to the bindings-array slot its view is stored in; slot 0 has no entry
     * here and is read as the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once at class load; the 99 entries use slots 1 to 99 with no gaps or repeats,
        // which together with the root fills exactly the 100 slots the public constructor asks
        // mapBindings for.
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id srl_detail lands in bindings[1] and is passed up cast to
        // SwipeRefreshLayout; changing a number here without changing the matching cast in the
        // private constructor hands the wrong view, or a wrongly typed one, to the superclass.
        sViewsWithIds.put(R.id.srl_detail, 1);
        sViewsWithIds.put(R.id.ll_detail, 2);
        sViewsWithIds.put(R.id.iv_alarm_state, 3);
        sViewsWithIds.put(R.id.iv_wifi_state, 4);
        sViewsWithIds.put(R.id.iv_cold_storage_bg, 5);
        sViewsWithIds.put(R.id.iv_cooling_gif, 6);
        sViewsWithIds.put(R.id.ll_eco_start_stop, 7);
        sViewsWithIds.put(R.id.iv_valley, 8);
        sViewsWithIds.put(R.id.tv_valley, 9);
        sViewsWithIds.put(R.id.iv_peak, 10);
        sViewsWithIds.put(R.id.tv_peak, 11);
        sViewsWithIds.put(R.id.ll_eco_start_stop_un, 12);
        sViewsWithIds.put(R.id.tv_on_off, 13);
        sViewsWithIds.put(R.id.iv_cold_storage_eco, 14);
        sViewsWithIds.put(R.id.iv_cold_storage_power, 15);
        sViewsWithIds.put(R.id.iv_cold_storage_light, 16);
        sViewsWithIds.put(R.id.iv_cold_storage_door, 17);
        sViewsWithIds.put(R.id.iv_cold_storage_refrigeration, 18);
        sViewsWithIds.put(R.id.iv_cold_storage_have_people, 19);
        sViewsWithIds.put(R.id.iv_cold_storage_defrost, 20);
        sViewsWithIds.put(R.id.iv_cold_storage_cooling, 21);
        sViewsWithIds.put(R.id.ll_electric, 22);
        sViewsWithIds.put(R.id.tv_electric, 23);
        sViewsWithIds.put(R.id.tv_current_temperature, 24);
        sViewsWithIds.put(R.id.iv_offline_tip, 25);
        sViewsWithIds.put(R.id.ll_ai_trouble_msg, 26);
        sViewsWithIds.put(R.id.tv_ai_trouble_msg, 27);
        sViewsWithIds.put(R.id.iv_online_ask, 28);
        sViewsWithIds.put(R.id.ll_humidity, 29);
        sViewsWithIds.put(R.id.tv_current_humidity, 30);
        sViewsWithIds.put(R.id.ll_eco_un_tip, 31);
        sViewsWithIds.put(R.id.iv_bill_red, 32);
        sViewsWithIds.put(R.id.tv_eco_report_un, 33);
        sViewsWithIds.put(R.id.tv_eco_tip_un, 34);
        sViewsWithIds.put(R.id.tv_eco_tip_2_un, 35);
        sViewsWithIds.put(R.id.tv_eco_tip_3_un, 36);
        sViewsWithIds.put(R.id.ll_eco_tip, 37);
        sViewsWithIds.put(R.id.iv_bill_green, 38);
        sViewsWithIds.put(R.id.tv_eco_report, 39);
        sViewsWithIds.put(R.id.tv_eco_tip, 40);
        sViewsWithIds.put(R.id.tv_eco_tip_2, 41);
        sViewsWithIds.put(R.id.fl_eco_experience, 42);
        sViewsWithIds.put(R.id.tv_eco_experience_time, 43);
        sViewsWithIds.put(R.id.iv_experience_close, 44);
        sViewsWithIds.put(R.id.tv_eco_open, 45);
        sViewsWithIds.put(R.id.tv_energy_tip, 46);
        sViewsWithIds.put(R.id.tv_advance_setting, 47);
        sViewsWithIds.put(R.id.tv_electric_value, 48);
        sViewsWithIds.put(R.id.tv_electric_price, 49);
        sViewsWithIds.put(R.id.fl_energy_chart, 50);
        sViewsWithIds.put(R.id.ll_energy_chart, 51);
        sViewsWithIds.put(R.id.tv_energy_title, 52);
        sViewsWithIds.put(R.id.lc_energy_price, 53);
        sViewsWithIds.put(R.id.iv_energy_lock, 54);
        sViewsWithIds.put(R.id.tv_today_money, 55);
        sViewsWithIds.put(R.id.tv_today_energy, 56);
        sViewsWithIds.put(R.id.tv_yesterday_money, 57);
        sViewsWithIds.put(R.id.tv_yesterday_reduce, 58);
        sViewsWithIds.put(R.id.tv_month_money, 59);
        sViewsWithIds.put(R.id.tv_month_reduce, 60);
        sViewsWithIds.put(R.id.iv_more, 61);
        sViewsWithIds.put(R.id.ll_eco_detail, 62);
        sViewsWithIds.put(R.id.tv_yesterday_electric, 63);
        sViewsWithIds.put(R.id.tv_yesterday_electric_charge, 64);
        sViewsWithIds.put(R.id.tv_yesterday_reduce_percent, 65);
        sViewsWithIds.put(R.id.tv_yesterday_reduce_charge, 66);
        sViewsWithIds.put(R.id.tv_yesterday_reduce_cer, 67);
        sViewsWithIds.put(R.id.iv_yesterday_eco_status, 68);
        sViewsWithIds.put(R.id.ll_yesterday_eco_running, 69);
        sViewsWithIds.put(R.id.pc_yesterday_eco, 70);
        sViewsWithIds.put(R.id.tv_yesterday_eco_running, 71);
        sViewsWithIds.put(R.id.tv_last_month_title, 72);
        sViewsWithIds.put(R.id.tv_last_month_electric, 73);
        sViewsWithIds.put(R.id.tv_last_month_electric_charge, 74);
        sViewsWithIds.put(R.id.tv_last_month_reduce_percent, 75);
        sViewsWithIds.put(R.id.tv_last_month_reduce_charge, 76);
        sViewsWithIds.put(R.id.tv_last_month_reduce_cer, 77);
        sViewsWithIds.put(R.id.iv_last_month_eco_status, 78);
        sViewsWithIds.put(R.id.ll_last_month_eco_running, 79);
        sViewsWithIds.put(R.id.pc_last_month_eco, 80);
        sViewsWithIds.put(R.id.tv_last_month_eco_running, 81);
        sViewsWithIds.put(R.id.tv_total_cer, 82);
        sViewsWithIds.put(R.id.tv_reduce_cer, 83);
        sViewsWithIds.put(R.id.tv_total_charge, 84);
        sViewsWithIds.put(R.id.tv_total_reduce_charge, 85);
        sViewsWithIds.put(R.id.tv_total_use_electricity, 86);
        sViewsWithIds.put(R.id.tv_total_reduce_use_electricity, 87);
        sViewsWithIds.put(R.id.tv_current_temperature_2, 88);
        sViewsWithIds.put(R.id.tv_max, 89);
        sViewsWithIds.put(R.id.tv_min, 90);
        sViewsWithIds.put(R.id.tv_avg, 91);
        sViewsWithIds.put(R.id.lc_temp, 92);
        sViewsWithIds.put(R.id.ll_status, 93);
        sViewsWithIds.put(R.id.compressor_selector, 94);
        sViewsWithIds.put(R.id.compressor_status_hint, 95);
        sViewsWithIds.put(R.id.lc_status, 96);
        sViewsWithIds.put(R.id.tv_more, 97);
        sViewsWithIds.put(R.id.rv_alarm, 98);
        sViewsWithIds.put(R.id.tv_no_data, 99);
    }
    /**
     * Root of the bound tree, taken from bindings[0] and held only by this class.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Scans root once through mapBindings, asking for 100 slots to cover indices 0 to 99, and
     * forwards the filled array; the scan sits inside the this(...) argument because Java requires
     * the delegating call to come first.
     */
    public FragmentColdstorageStatisticsEcoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 100, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the scanned views and distributes them; bindings must come from mapBindings with
     * this same table, or the casts below can pick the wrong view or fail.
     */
    private FragmentColdstorageStatisticsEcoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, so nothing is registered for change callbacks, then
        // the views in the order of the superclass constructor's parameters; each cast must match
        // the real view class, e.g. slot 53 (lc_energy_price) must hold a LineChart, or a
        // ClassCastException is thrown while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[95]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[68]
            , (com.github.mikephil.charting.charts.LineChart) bindings[53]
            , (com.torritro.f.ch.util.widget.MyLineChart) bindings[96]
            , (com.torritro.f.ch.util.widget.MyLineChart) bindings[92]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[69]
            , (com.github.mikephil.charting.charts.PieChart) bindings[80]
            , (com.github.mikephil.charting.charts.PieChart) bindings[70]
            , (androidx.recyclerview.widget.RecyclerView) bindings[98]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[65]
            );
        // Keeps the root LinearLayout from slot 0 for this class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's plain tag once the scan that read it is done.
        this.mboundView0.setTag(null);
        // Attaches this binding to root so that a later lookup of the binding for that view
        // returns this instance instead of building a new one.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so the binding reports pending
        // work right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used since there are no variables or fields to track separately;
                // the field's all-ones initializer is overwritten with 0x1 during construction,
                // and both values are nonzero, so pending work is reported either way.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; the rebind it schedules later clears the flag in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that writes them, so a change made on another thread
        // is seen; any nonzero value, such as 0x1 right after construction, means a rebind is
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and ignores the value, returning true whatever is passed, since
        // this class stores no variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered (local field count 0), so no change can call for a
        // rebind and false is always returned.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags to 0, after which hasPendingBindings returns false; no view is
            // written, so the views keep whatever other code set on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
