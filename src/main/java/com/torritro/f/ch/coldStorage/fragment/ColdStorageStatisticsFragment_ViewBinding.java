/*
 * Looks up the statistics fragment's child views by resource id inside a root view it is given,
 * stores each one into a matching field on the fragment, and clears those fields again in unbind.
 * All lookups happen in the constructor, so the fragment's fields are filled once the binding
 * object exists, and unbind may be called at most once after that. Every field the constructor
 * fills is nulled in unbind, so the fragment stops holding view references once its views are
 * gone.
 */
package com.torritro.f.ch.coldStorage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.MyLineChart;
import com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so the fragment can keep this object and release its view references later
 * through unbind. The fragment's fields are assigned directly from here, so they cannot be
 * private, and this class has to stay in the fragment's package to reach package-private fields.
 */
public class ColdStorageStatisticsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields get written; it becomes null after unbind, which is how a second
     * unbind call is detected.
     */
    private ColdStorageStatisticsFragment target;

    /**
     * The passed view is the root searched for every id, so it must already be inflated from a
     * layout that contains all the ids below. Each required lookup throws IllegalStateException
     * naming the quoted field when an id is absent or the view found has the wrong class. The
     * constructor then stops, leaving the earlier fields already assigned on the fragment.
     */
    public ColdStorageStatisticsFragment_ViewBinding(com.torritro.f.ch.coldStorage.fragment.ColdStorageStatisticsFragment target, View view) {
        // Stored before any lookup so unbind knows which fragment to clear; if a lookup throws,
        // the constructor never returns a binding, so unbind cannot be reached for a partly bound
        // fragment.
        this.target = target;

        // The quoted text is used only in the error message, so renaming the field still binds
        // correctly, but the message would then name the old field.
        target.srl_detail = Utils.findRequiredViewAsType(view, R.id.srl_detail, "field 'srl_detail'", SwipeRefreshLayout.class);
        target.iv_cold_storage_state = Utils.findRequiredViewAsType(view, R.id.iv_cold_storage_state, "field 'iv_cold_storage_state'", ImageView.class);
        target.iv_cold_storage_door = Utils.findRequiredViewAsType(view, R.id.iv_cold_storage_door, "field 'iv_cold_storage_door'", ImageView.class);
        target.iv_cold_storage_light = Utils.findRequiredViewAsType(view, R.id.iv_cold_storage_light, "field 'iv_cold_storage_light'", ImageView.class);

        // Each lookup searches the whole root on its own, so the order of these calls has no
        // effect on which view a field receives.
        target.tv_day = Utils.findRequiredViewAsType(view, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tv_week = Utils.findRequiredViewAsType(view, R.id.tv_week, "field 'tv_week'", TextView.class);
        target.tv_month = Utils.findRequiredViewAsType(view, R.id.tv_month, "field 'tv_month'", TextView.class);

        target.tv_max = Utils.findRequiredViewAsType(view, R.id.tv_max, "field 'tv_max'", TextView.class);
        target.tv_min = Utils.findRequiredViewAsType(view, R.id.tv_min, "field 'tv_min'", TextView.class);
        target.tv_avg = Utils.findRequiredViewAsType(view, R.id.tv_avg, "field 'tv_avg'", TextView.class);

        // The class passed is the custom chart type, so the view under this id has to be that
        // class or a subclass; any other chart class throws at bind time.
        target.lc_temp = Utils.findRequiredViewAsType(view, R.id.lc_temp, "field 'lc_temp'", MyLineChart.class);

        target.tv_match = Utils.findRequiredViewAsType(view, R.id.tv_match, "field 'tv_match'", TextView.class);
        target.tv_reduce = Utils.findRequiredViewAsType(view, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
        target.tv_increase = Utils.findRequiredViewAsType(view, R.id.tv_increase, "field 'tv_increase'", TextView.class);

        // Checking ProgressBar here means a layout change that swaps in another widget type fails
        // now, when binding, rather than later when the fragment first uses the field.
        target.pb_match = Utils.findRequiredViewAsType(view, R.id.pb_match, "field 'pb_match'", ProgressBar.class);
        target.pb_reduce = Utils.findRequiredViewAsType(view, R.id.pb_reduce, "field 'pb_reduce'", ProgressBar.class);
        target.pb_increase = Utils.findRequiredViewAsType(view, R.id.pb_increase, "field 'pb_increase'", ProgressBar.class);

        target.tv_energy = Utils.findRequiredViewAsType(view, R.id.tv_energy, "field 'tv_energy'", TextView.class);

        target.tv_door_length = Utils.findRequiredViewAsType(view, R.id.tv_door_length, "field 'tv_door_length'", TextView.class);
        target.tv_door_times = Utils.findRequiredViewAsType(view, R.id.tv_door_times, "field 'tv_door_times'", TextView.class);
        target.tv_alarm_count = Utils.findRequiredViewAsType(view, R.id.tv_alarm_count, "field 'tv_alarm_count'", TextView.class);
        target.tv_defrost_length = Utils.findRequiredViewAsType(view, R.id.tv_defrost_length, "field 'tv_defrost_length'", TextView.class);
        target.tv_defrost_times = Utils.findRequiredViewAsType(view, R.id.tv_defrost_times, "field 'tv_defrost_times'", TextView.class);
        target.tv_on_off = Utils.findRequiredViewAsType(view, R.id.tv_on_off, "field 'tv_on_off'", TextView.class);
        target.tv_current_temperature = Utils.findRequiredViewAsType(view, R.id.tv_current_temperature, "field 'tv_current_temperature'", TextView.class);
        target.tv_temperature_unit = Utils.findRequiredViewAsType(view, R.id.tv_temperature_unit, "field 'tv_temperature_unit'", TextView.class);
        target.tv_current_humidity = Utils.findRequiredViewAsType(view, R.id.tv_current_humidity, "field 'tv_current_humidity'", TextView.class);

        // The LinearLayout check only fixes the class the view under each of these ids must have;
        // views inside them are still found through their own ids.
        target.ll_humidity = Utils.findRequiredViewAsType(view, R.id.ll_humidity, "field 'll_humidity'", LinearLayout.class);
        target.ll_electric = Utils.findRequiredViewAsType(view, R.id.ll_electric, "field 'll_electric'", LinearLayout.class);
        target.tv_electric = Utils.findRequiredViewAsType(view, R.id.tv_electric, "field 'tv_electric'", TextView.class);

        target.ll_eco_diagnosis = Utils.findRequiredViewAsType(view, R.id.ll_eco_diagnosis, "field 'll_eco_diagnosis'", LinearLayout.class);
        target.tv_energy_value = Utils.findRequiredViewAsType(view, R.id.tv_energy_value, "field 'tv_energy_value'", TextView.class);
        target.tv_eco_setting = Utils.findRequiredViewAsType(view, R.id.tv_eco_setting, "field 'tv_eco_setting'", TextView.class);
        target.tv_yesterdayElectricity = Utils.findRequiredViewAsType(view, R.id.tv_yesterdayElectricity, "field 'tv_yesterdayElectricity'", TextView.class);
        target.tv_yesterday_state = Utils.findRequiredViewAsType(view, R.id.tv_yesterday_state, "field 'tv_yesterday_state'", TextView.class);
        target.tv_yesterdayReducePercentage = Utils.findRequiredViewAsType(view, R.id.tv_yesterdayReducePercentage, "field 'tv_yesterdayReducePercentage'", TextView.class);
        target.tv_yesterday_state_eco = Utils.findRequiredViewAsType(view, R.id.tv_yesterday_state_eco, "field 'tv_yesterday_state_eco'", TextView.class);
        target.tv_yesterdayReduceElectricity = Utils.findRequiredViewAsType(view, R.id.tv_yesterdayReduceElectricity, "field 'tv_yesterdayReduceElectricity'", TextView.class);
        target.tv_yesterday_state_reduce = Utils.findRequiredViewAsType(view, R.id.tv_yesterday_state_reduce, "field 'tv_yesterday_state_reduce'", TextView.class);
        target.ll_eco_status = Utils.findRequiredViewAsType(view, R.id.ll_eco_status, "field 'll_eco_status'", LinearLayout.class);
        target.tv_eco_status = Utils.findRequiredViewAsType(view, R.id.tv_eco_status, "field 'tv_eco_status'", TextView.class);
        // The custom flow layout class is checked at lookup, in the same way as the chart above.
        target.tfl_state = Utils.findRequiredViewAsType(view, R.id.tfl_state, "field 'tfl_state'", TagFlowLayout.class);

        // This is the last lookup; any new bound view added to the constructor also needs a
        // matching null assignment in unbind, because nothing else clears it.
        target.iv_wifi_state = Utils.findRequiredViewAsType(view, R.id.iv_wifi_state, "field 'iv_wifi_state'", ImageView.class);
    }

    /**
     * Clears the fragment's view fields so the views can be released while the fragment object
     * lives on. A second call throws because the target was already set to null.
     */
    public void unbind() {
        // Copied into a local so the field can be cleared first while the fragment's fields are
        // still nulled through the local reference.
        com.torritro.f.ch.coldStorage.fragment.ColdStorageStatisticsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets; this is what makes any later unbind call fail the check
        // above.
        this.target = null;


        // Each assignment from here on mirrors one lookup in the constructor, in the same order.
        // Leaving one out would keep that view reachable from the fragment.
        target.srl_detail = null;
        target.iv_cold_storage_state = null;
        target.iv_cold_storage_door = null;
        target.iv_cold_storage_light = null;

        target.tv_day = null;
        target.tv_week = null;
        target.tv_month = null;

        target.tv_max = null;
        target.tv_min = null;
        target.tv_avg = null;

        target.lc_temp = null;

        target.tv_match = null;
        target.tv_reduce = null;
        target.tv_increase = null;
        target.pb_match = null;
        target.pb_reduce = null;
        target.pb_increase = null;

        target.tv_energy = null;

        target.tv_door_length = null;
        target.tv_door_times = null;
        target.tv_alarm_count = null;
        target.tv_defrost_length = null;
        target.tv_defrost_times = null;
        target.tv_on_off = null;
        target.tv_current_temperature = null;
        target.tv_temperature_unit = null;
        target.tv_current_humidity = null;

        target.ll_humidity = null;
        target.ll_electric = null;
        target.tv_electric = null;

        target.ll_eco_diagnosis = null;
        target.tv_energy_value = null;
        target.tv_eco_setting = null;
        target.tv_yesterdayElectricity = null;
        target.tv_yesterday_state = null;
        target.tv_yesterdayReducePercentage = null;
        target.tv_yesterday_state_eco = null;
        target.tv_yesterdayReduceElectricity = null;
        target.tv_yesterday_state_reduce = null;
        target.ll_eco_status = null;
        target.tv_eco_status = null;
        target.tfl_state = null;
        target.iv_wifi_state = null;
    }
}
