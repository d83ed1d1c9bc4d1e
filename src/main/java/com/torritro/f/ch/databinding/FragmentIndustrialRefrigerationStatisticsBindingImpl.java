/*
 * Binds the views of a statistics screen layout to typed fields, with no data expressions. The
 * static table gives each view id a fixed slot. The public constructor has the framework collect
 * the views into a 43-slot array by those slots, and the private constructor casts each slot and
 * hands it to the superclass. A single dirty-flag word records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * instance lock.
 */
package com.torritro.f.ch.databinding;

import android.view.View;

import com.torritro.f.ch.R;

public class FragmentIndustrialRefrigerationStatisticsBindingImpl extends FragmentIndustrialRefrigerationStatisticsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed
     * because it holds the root layout. A null sIncludes means no included layouts are mapped.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots run from 1 to 42 with no gaps, so together with the root the array needs 43
        // entries. Adding a view needs a new slot here, a larger size in the constructor and a
        // matching cast below.
        sViewsWithIds.put(R.id.srl_detail, 1);
        sViewsWithIds.put(R.id.ll_detail, 2);
        sViewsWithIds.put(R.id.rv_status, 3);
        sViewsWithIds.put(R.id.rv_sensor, 4);
        sViewsWithIds.put(R.id.iv_wifi_state, 5);
        sViewsWithIds.put(R.id.iv_model_pic, 6);
        sViewsWithIds.put(R.id.btn_remote, 7);
        sViewsWithIds.put(R.id.tv_day, 8);
        sViewsWithIds.put(R.id.tv_week, 9);
        sViewsWithIds.put(R.id.tv_month, 10);
        sViewsWithIds.put(R.id.ll_select_data, 11);
        sViewsWithIds.put(R.id.tv_select_data_title, 12);
        sViewsWithIds.put(R.id.tv_select_data_time, 13);
        sViewsWithIds.put(R.id.tv_search, 14);
        sViewsWithIds.put(R.id.ll_statistics_data, 15);
        sViewsWithIds.put(R.id.pc_1, 16);
        sViewsWithIds.put(R.id.pc_2, 17);
        sViewsWithIds.put(R.id.tv_over_duration_p1, 18);
        sViewsWithIds.put(R.id.tv_over_percent_p1, 19);
        sViewsWithIds.put(R.id.tv_over_duration_p2, 20);
        sViewsWithIds.put(R.id.tv_over_percent_p2, 21);
        sViewsWithIds.put(R.id.tv_normal_duration_p1, 22);
        sViewsWithIds.put(R.id.tv_normal_percent_p1, 23);
        sViewsWithIds.put(R.id.tv_normal_duration_p2, 24);
        sViewsWithIds.put(R.id.tv_normal_percent_p2, 25);
        sViewsWithIds.put(R.id.tv_alarm_number_p1, 26);
        sViewsWithIds.put(R.id.tv_alarm_number_p2, 27);
        sViewsWithIds.put(R.id.tv_statistics_empty, 28);
        sViewsWithIds.put(R.id.ll_probe1, 29);
        sViewsWithIds.put(R.id.tv_probe1_name, 30);
        sViewsWithIds.put(R.id.tv_max1, 31);
        sViewsWithIds.put(R.id.tv_min1, 32);
        sViewsWithIds.put(R.id.tv_avg1, 33);
        sViewsWithIds.put(R.id.ll_probe2, 34);
        sViewsWithIds.put(R.id.tv_probe2_name, 35);
        sViewsWithIds.put(R.id.tv_max2, 36);
        sViewsWithIds.put(R.id.tv_min2, 37);
        sViewsWithIds.put(R.id.tv_avg2, 38);
        sViewsWithIds.put(R.id.lc_temp, 39);
        sViewsWithIds.put(R.id.tv_more, 40);
        sViewsWithIds.put(R.id.rv_alarm, 41);
        sViewsWithIds.put(R.id.tv_no_data, 42);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * Has mapBindings walk the view tree under root and place each mapped view into an Object
     * array of length 43, at the slot given by sViewsWithIds, then passes that array on.
     */
    public FragmentIndustrialRefrigerationStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentIndustrialRefrigerationStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts follow the superclass parameter
        // order, not slot order. For example, btn_remote was put at slot 7, so bindings[7] is cast
        // to Button and passed first, while bindings[39] becomes the MyLineChart. A slot cast to
        // the wrong type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.torritro.f.ch.util.widget.MyLineChart) bindings[39]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (com.github.mikephil.charting.charts.PieChart) bindings[16]
            , (com.github.mikephil.charting.charts.PieChart) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root LinearLayout, which is kept so its tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag once mapping has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the root view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value instead of OR-ing into it. Bit 0 is the
                // only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending. The check runs under the same lock that
            // invalidateAll and executeBindings take.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and true comes back for every variable id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to mark dirty, so a change is never reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only binding work, since no view gets a bound value.
            // Afterwards hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
