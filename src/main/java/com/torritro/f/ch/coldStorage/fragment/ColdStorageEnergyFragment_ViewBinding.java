/*
 * Connects a ColdStorageEnergyFragment to the views of its inflated layout, and later disconnects
 * them. The constructor looks up each view by resource id under the given root and writes it
 * straight into a field of the fragment, so those fields must be visible within this package and
 * the layout must contain every id listed. unbind() reverses this by setting the same fields back
 * to null and dropping its reference to the fragment. The calls must come in that order, the
 * constructor first, and unbind() may run only once per binding.
 */
package com.torritro.f.ch.coldStorage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.torritro.f.ch.R;

public class ColdStorageEnergyFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields receive the views; it becomes null once unbind() has run, which is how
     * a second unbind() call is detected.
     */
    private ColdStorageEnergyFragment target;

    /**
     * source must be the root view that holds every id below. Each Utils.findRequiredViewAsType
     * call searches under source for the id and casts the result to the given class. When a view
     * is missing or has another type, ButterKnife throws an IllegalStateException whose message
     * uses the quoted field description, so binding stops at the first bad id and the later fields
     * stay unset.
     */
    public ColdStorageEnergyFragment_ViewBinding(ColdStorageEnergyFragment target, View source) {
        this.target = target;

        // The lookups do not depend on each other, so their order only decides which bad id is
        // reported first.
        target.srl_detail = Utils.findRequiredViewAsType(source, R.id.srl_detail, "field 'srl_detail'", SwipeRefreshLayout.class);
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
        target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
        target.ll_select_data = Utils.findRequiredViewAsType(source, R.id.ll_select_data, "field 'll_select_data'", LinearLayout.class);
        target.tv_select_data_title = Utils.findRequiredViewAsType(source, R.id.tv_select_data_title, "field 'tv_select_data_title'", TextView.class);
        target.tv_select_data_time = Utils.findRequiredViewAsType(source, R.id.tv_select_data_time, "field 'tv_select_data_time'", TextView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.iv_eco_state = Utils.findRequiredViewAsType(source, R.id.iv_eco_state, "field 'iv_eco_state'", ImageView.class);
        target.tv_electricity = Utils.findRequiredViewAsType(source, R.id.tv_electricity, "field 'tv_electricity'", TextView.class);
        target.tv_electricity_yesterday = Utils.findRequiredViewAsType(source, R.id.tv_electricity_yesterday, "field 'tv_electricity_yesterday'", TextView.class);
        target.tv_save_percent = Utils.findRequiredViewAsType(source, R.id.tv_save_percent, "field 'tv_save_percent'", TextView.class);
        target.tv_save_value = Utils.findRequiredViewAsType(source, R.id.tv_save_value, "field 'tv_save_value'", TextView.class);
        target.tv_carbon_reduction_value = Utils.findRequiredViewAsType(source, R.id.tv_carbon_reduction_value, "field 'tv_carbon_reduction_value'", TextView.class);
        target.tv_running_time = Utils.findRequiredViewAsType(source, R.id.tv_running_time, "field 'tv_running_time'", TextView.class);
        target.tv_suggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggestion, "field 'tv_suggestion'", TextView.class);
        target.ll_energy = Utils.findRequiredViewAsType(source, R.id.ll_energy, "field 'll_energy'", LinearLayout.class);
        // The chart classes come from the MPAndroidChart library. In the layout, lc_energy must be
        // a LineChart, each bc_ field a BarChart and pc_energy a PieChart, or the typed lookup
        // fails.
        target.lc_energy = Utils.findRequiredViewAsType(source, R.id.lc_energy, "field 'lc_energy'", LineChart.class);
        target.ll_door_open = Utils.findRequiredViewAsType(source, R.id.ll_door_open, "field 'll_door_open'", LinearLayout.class);
        target.tv_door_open_count = Utils.findRequiredViewAsType(source, R.id.tv_door_open_count, "field 'tv_door_open_count'", TextView.class);
        target.tv_door_open_duration = Utils.findRequiredViewAsType(source, R.id.tv_door_open_duration, "field 'tv_door_open_duration'", TextView.class);
        target.bc_door_open = Utils.findRequiredViewAsType(source, R.id.bc_door_open, "field 'bc_door_open'", BarChart.class);
        target.ll_cooling_duration = Utils.findRequiredViewAsType(source, R.id.ll_cooling_duration, "field 'll_cooling_duration'", LinearLayout.class);
        target.tv_cooling_duration = Utils.findRequiredViewAsType(source, R.id.tv_cooling_duration, "field 'tv_cooling_duration'", TextView.class);
        target.bc_cooling_duration = Utils.findRequiredViewAsType(source, R.id.bc_cooling_duration, "field 'bc_cooling_duration'", BarChart.class);
        target.ll_defrost = Utils.findRequiredViewAsType(source, R.id.ll_defrost, "field 'll_defrost'", LinearLayout.class);
        target.tv_defrost_count = Utils.findRequiredViewAsType(source, R.id.tv_defrost_count, "field 'tv_defrost_count'", TextView.class);
        target.tv_defrost_duration = Utils.findRequiredViewAsType(source, R.id.tv_defrost_duration, "field 'tv_defrost_duration'", TextView.class);
        target.bc_defrost = Utils.findRequiredViewAsType(source, R.id.bc_defrost, "field 'bc_defrost'", BarChart.class);
        target.pc_energy = Utils.findRequiredViewAsType(source, R.id.pc_energy, "field 'pc_energy'", PieChart.class);
        // iv_energy_lock and iv_energy_lock_2 are two distinct ids, so the layout must contain
        // both.
        target.iv_energy_lock = Utils.findRequiredViewAsType(source, R.id.iv_energy_lock, "field 'iv_energy_lock'", ImageView.class);
        target.iv_energy_lock_2 = Utils.findRequiredViewAsType(source, R.id.iv_energy_lock_2, "field 'iv_energy_lock_2'", ImageView.class);
        target.iv_cooling_duration_lock = Utils.findRequiredViewAsType(source, R.id.iv_cooling_duration_lock, "field 'iv_cooling_duration_lock'", ImageView.class);
        target.iv_defrost_lock = Utils.findRequiredViewAsType(source, R.id.iv_defrost_lock, "field 'iv_defrost_lock'", ImageView.class);
        target.iv_door_open_lock = Utils.findRequiredViewAsType(source, R.id.iv_door_open_lock, "field 'iv_door_open_lock'", ImageView.class);
    }

    /**
     * Releases the views held in the fragment's fields. It must follow the constructor and may run
     * only once.
     */
    @Override
    public void unbind() {
        // Copies the fragment into a local, checks it, then clears this.target before touching any
        // field. A repeated call therefore finds null and throws instead of clearing twice.
        ColdStorageEnergyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here. A field added to one list must also
        // be added to the other, or it keeps its view after unbind.
        target.srl_detail = null;
        target.tv_day = null;
        target.tv_week = null;
        target.tv_month = null;
        target.tv_year = null;
        target.ll_select_data = null;
        target.tv_select_data_title = null;
        target.tv_select_data_time = null;
        target.tv_search = null;
        target.iv_eco_state = null;
        target.tv_electricity = null;
        target.tv_electricity_yesterday = null;
        target.tv_save_percent = null;
        target.tv_save_value = null;
        target.tv_carbon_reduction_value = null;
        target.tv_running_time = null;
        target.tv_suggestion = null;
        target.ll_energy = null;
        target.lc_energy = null;
        target.ll_door_open = null;
        target.tv_door_open_count = null;
        target.tv_door_open_duration = null;
        target.bc_door_open = null;
        target.ll_cooling_duration = null;
        target.tv_cooling_duration = null;
        target.bc_cooling_duration = null;
        target.ll_defrost = null;
        target.tv_defrost_count = null;
        target.tv_defrost_duration = null;
        target.bc_defrost = null;
        target.pc_energy = null;
        target.iv_energy_lock = null;
        target.iv_energy_lock_2 = null;
        target.iv_cooling_duration_lock = null;
        target.iv_defrost_lock = null;
        target.iv_door_open_lock = null;
    }
}
