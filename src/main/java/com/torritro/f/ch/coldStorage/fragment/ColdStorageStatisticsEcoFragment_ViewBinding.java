/*
 * Connects a ColdStorageStatisticsEcoFragment to the views of an inflated layout, and later
 * disconnects it. The constructor takes the fragment and a root view. For each field it looks up a
 * child by resource id with ButterKnife's Utils.findRequiredViewAsType, checks it against the
 * expected widget class and stores it in the matching fragment field, so the fragment's own code
 * can read those fields directly. unbind reverses this: it drops the held fragment and sets each
 * of those fields back to null. It can succeed only once per binding object; a second call throws.
 */
package com.torritro.f.ch.coldStorage.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.MyLineChart;

import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the code that creates the binding can keep it as an
 * Unbinder and release every bound view through that single method.
 */
public class ColdStorageStatisticsEcoFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields get filled in. It is non-null from construction until unbind runs,
     * and whether it is null is the only record of whether this binding has already been released.
     */
    private ColdStorageStatisticsEcoFragment target;

    /**
     * source must be a root that contains every id looked up below. Lookups run strictly top to
     * bottom. If one id is missing or has the wrong class, the constructor throws at that line and
     * the fields set before it stay assigned on the fragment. No binding object reaches the caller
     * in that case, so nothing can call unbind to clear those partial assignments.
     */
    public ColdStorageStatisticsEcoFragment_ViewBinding(ColdStorageStatisticsEcoFragment target, View source) {
        // Stored before any lookup so the reference is already in place. The lookups that follow
        // do not read it; they write straight to the target parameter.
        this.target = target;

        // Each call searches source for the id and casts the result to the given class. If no view
        // has that id, it throws an IllegalStateException whose message includes the quoted field
        // text. The quoted text is used only for error messages and has no effect on which view is
        // found.
        target.srl_detail = Utils.findRequiredViewAsType(source, R.id.srl_detail, "field 'srl_detail'", SwipeRefreshLayout.class);
        target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);

        // Seven ImageView lookups follow. If a view with one of these ids exists but is not an
        // ImageView, the call fails its type check instead of storing a wrong-typed view in the
        // field.
        target.iv_cold_storage_bg = Utils.findRequiredViewAsType(source, R.id.iv_cold_storage_bg, "field 'iv_cold_storage_bg'", ImageView.class);
        target.iv_cooling_gif = Utils.findRequiredViewAsType(source, R.id.iv_cooling_gif, "field 'iv_cooling_gif'", ImageView.class);
        target.iv_cold_storage_defrost = Utils.findRequiredViewAsType(source, R.id.iv_cold_storage_defrost, "field 'iv_cold_storage_defrost'",
                ImageView.class);
        target.iv_cold_storage_cooling = Utils.findRequiredViewAsType(source, R.id.iv_cold_storage_cooling, "field 'iv_cold_storage_cooling'",
                ImageView.class);
        target.iv_cold_storage_power = Utils.findRequiredViewAsType(source, R.id.iv_cold_storage_power, "field 'iv_cold_storage_power'",
                ImageView.class);
        target.iv_cold_storage_door = Utils.findRequiredViewAsType(source, R.id.iv_cold_storage_door, "field 'iv_cold_storage_door'",
                ImageView.class);
        target.iv_cold_storage_light = Utils.findRequiredViewAsType(source, R.id.iv_cold_storage_light, "field 'iv_cold_storage_light'",
                ImageView.class);

        // lc_temp is checked against the project's MyLineChart class, not the library LineChart
        // used for lc_energy_price further down. A view under this id must therefore be a
        // MyLineChart or a subclass of it.
        target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
        target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
        target.tv_avg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'tv_avg'", TextView.class);
        target.lc_temp = Utils.findRequiredViewAsType(source, R.id.lc_temp, "field 'lc_temp'", MyLineChart.class);
        target.tv_on_off = Utils.findRequiredViewAsType(source, R.id.tv_on_off, "field 'tv_on_off'", TextView.class);
        target.tv_current_temperature = Utils.findRequiredViewAsType(source, R.id.tv_current_temperature, "field 'tv_current_temperature'",
                TextView.class);
        target.tv_current_temperature_2 = Utils.findRequiredViewAsType(source, R.id.tv_current_temperature_2, "field 'tv_current_temperature_2'",
                TextView.class);
        target.tv_current_humidity = Utils.findRequiredViewAsType(source, R.id.tv_current_humidity, "field 'tv_current_humidity'",
                TextView.class);
        target.ll_humidity = Utils.findRequiredViewAsType(source, R.id.ll_humidity, "field 'll_humidity'", LinearLayout.class);
        target.ll_electric = Utils.findRequiredViewAsType(source, R.id.ll_electric, "field 'll_electric'", LinearLayout.class);
        target.tv_electric = Utils.findRequiredViewAsType(source, R.id.tv_electric, "field 'tv_electric'", TextView.class);

        // From here the lookups mix LinearLayout, FrameLayout, TextView and ImageView. The class
        // passed in each call must be assignable to the fragment field's declared type, or the
        // assignment does not compile. The view in the layout must be an instance of that class at
        // runtime.
        target.ll_eco_un_tip = Utils.findRequiredViewAsType(source, R.id.ll_eco_un_tip, "field 'll_eco_un_tip'", LinearLayout.class);
        target.ll_eco_tip = Utils.findRequiredViewAsType(source, R.id.ll_eco_tip, "field 'll_eco_tip'", LinearLayout.class);
        target.tv_eco_open = Utils.findRequiredViewAsType(source, R.id.tv_eco_open, "field 'tv_eco_open'", TextView.class);
        target.fl_eco_experience = Utils.findRequiredViewAsType(source, R.id.fl_eco_experience, "field 'fl_eco_experience'", FrameLayout.class);
        target.tv_eco_experience_time = Utils.findRequiredViewAsType(source, R.id.tv_eco_experience_time, "field 'tv_eco_experience_time'",
                TextView.class);
        target.iv_experience_close = Utils.findRequiredViewAsType(source, R.id.iv_experience_close, "field 'iv_experience_close'",
                ImageView.class);
        target.tv_today_money = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tv_today_money'", TextView.class);
        target.tv_today_energy = Utils.findRequiredViewAsType(source, R.id.tv_today_energy, "field 'tv_today_energy'", TextView.class);
        target.tv_yesterday_money = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_money, "field 'tv_yesterday_money'",
                TextView.class);
        target.tv_yesterday_reduce = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_reduce, "field 'tv_yesterday_reduce'",
                TextView.class);
        target.tv_month_money = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tv_month_money'", TextView.class);
        target.tv_month_reduce = Utils.findRequiredViewAsType(source, R.id.tv_month_reduce, "field 'tv_month_reduce'", TextView.class);
        target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
        target.ll_eco_detail = Utils.findRequiredViewAsType(source, R.id.ll_eco_detail, "field 'll_eco_detail'", LinearLayout.class);

        // The ids for yesterday and for last month come in parallel sets of text views, each
        // followed by a running row, a status image and a PieChart. Adding a field to one set
        // means adding both its lookup here and its clearing in unbind.
        target.tv_yesterday_electric = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_electric, "field 'tv_yesterday_electric'",
                TextView.class);
        target.tv_yesterday_electric_charge = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_electric_charge,
                "field 'tv_yesterday_electric_charge'", TextView.class);
        target.tv_yesterday_reduce_percent = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_reduce_percent,
                "field 'tv_yesterday_reduce_percent'", TextView.class);
        target.tv_yesterday_reduce_charge = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_reduce_charge,
                "field 'tv_yesterday_reduce_charge'", TextView.class);
        target.tv_yesterday_reduce_cer = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_reduce_cer, "field 'tv_yesterday_reduce_cer'",
                TextView.class);

        target.tv_yesterday_eco_running = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_eco_running, "field 'tv_yesterday_eco_running'",
                TextView.class);
        target.iv_yesterday_eco_status = Utils.findRequiredViewAsType(source, R.id.iv_yesterday_eco_status, "field 'iv_yesterday_eco_status'",
                ImageView.class);
        target.ll_yesterday_eco_running = Utils.findRequiredViewAsType(source, R.id.ll_yesterday_eco_running, "field 'll_yesterday_eco_running'",
                LinearLayout.class);
        // pc_yesterday_eco and, further down, pc_last_month_eco are both looked up as PieChart.
        // Both ids must point at PieChart views or at subclasses of PieChart.
        target.pc_yesterday_eco = Utils.findRequiredViewAsType(source, R.id.pc_yesterday_eco, "field 'pc_yesterday_eco'", PieChart.class);

        target.tv_last_month_title = Utils.findRequiredViewAsType(source, R.id.tv_last_month_title, "field 'tv_last_month_title'",
                TextView.class);
        target.tv_last_month_electric = Utils.findRequiredViewAsType(source, R.id.tv_last_month_electric, "field 'tv_last_month_electric'",
                TextView.class);
        target.tv_last_month_electric_charge = Utils.findRequiredViewAsType(source, R.id.tv_last_month_electric_charge,
                "field 'tv_last_month_electric_charge'", TextView.class);
        target.tv_last_month_reduce_percent = Utils.findRequiredViewAsType(source, R.id.tv_last_month_reduce_percent,
                "field 'tv_last_month_reduce_percent'", TextView.class);
        target.tv_last_month_reduce_charge = Utils.findRequiredViewAsType(source, R.id.tv_last_month_reduce_charge,
                "field 'tv_last_month_reduce_charge'", TextView.class);
        target.tv_last_month_reduce_cer = Utils.findRequiredViewAsType(source, R.id.tv_last_month_reduce_cer,
                "field 'tv_last_month_reduce_cer'", TextView.class);
        target.tv_last_month_eco_running = Utils.findRequiredViewAsType(source, R.id.tv_last_month_eco_running,
                "field 'tv_last_month_eco_running'", TextView.class);
        target.iv_last_month_eco_status = Utils.findRequiredViewAsType(source, R.id.iv_last_month_eco_status,
                "field 'iv_last_month_eco_status'", ImageView.class);
        target.ll_last_month_eco_running = Utils.findRequiredViewAsType(source, R.id.ll_last_month_eco_running,
                "field 'll_last_month_eco_running'", LinearLayout.class);
        target.pc_last_month_eco = Utils.findRequiredViewAsType(source, R.id.pc_last_month_eco, "field 'pc_last_month_eco'", PieChart.class);

        // Six text-view lookups for the totals block. Each field follows the same rule: a missing
        // id stops construction at that line.
        target.tv_total_cer = Utils.findRequiredViewAsType(source, R.id.tv_total_cer, "field 'tv_total_cer'", TextView.class);
        target.tv_reduce_cer = Utils.findRequiredViewAsType(source, R.id.tv_reduce_cer, "field 'tv_reduce_cer'", TextView.class);
        target.tv_total_charge = Utils.findRequiredViewAsType(source, R.id.tv_total_charge, "field 'tv_total_charge'", TextView.class);
        target.tv_total_reduce_charge = Utils.findRequiredViewAsType(source, R.id.tv_total_reduce_charge, "field 'tv_total_reduce_charge'",
                TextView.class);
        target.tv_total_use_electricity = Utils.findRequiredViewAsType(source, R.id.tv_total_use_electricity, "field 'tv_total_use_electricity'",
                TextView.class);
        target.tv_total_reduce_use_electricity = Utils.findRequiredViewAsType(source, R.id.tv_total_reduce_use_electricity,
                "field 'tv_total_reduce_use_electricity'", TextView.class);

        // rv_alarm is stored as a bare RecyclerView. No adapter or layout manager is attached
        // here, so the fragment code that uses this field has to set both itself.
        target.rv_alarm = Utils.findRequiredViewAsType(source, R.id.rv_alarm, "field 'rv_alarm'", RecyclerView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);

        // Plain TextView and ImageView lookups continue. None of them registers listeners, so
        // click handling for these views, if any, is set up elsewhere.
        target.tv_energy_tip = Utils.findRequiredViewAsType(source, R.id.tv_energy_tip, "field 'tv_energy_tip'", TextView.class);
        target.iv_wifi_state = Utils.findRequiredViewAsType(source, R.id.iv_wifi_state, "field 'iv_wifi_state'", ImageView.class);

        target.iv_bill_red = Utils.findRequiredViewAsType(source, R.id.iv_bill_red, "field 'iv_bill_red'", ImageView.class);
        target.iv_bill_green = Utils.findRequiredViewAsType(source, R.id.iv_bill_green, "field 'iv_bill_green'", ImageView.class);
        target.tv_eco_tip_un = Utils.findRequiredViewAsType(source, R.id.tv_eco_tip_un, "field 'tv_eco_tip_un'", TextView.class);
        target.tv_eco_tip_2_un = Utils.findRequiredViewAsType(source, R.id.tv_eco_tip_2_un, "field 'tv_eco_tip_2_un'", TextView.class);
        target.tv_eco_tip_3_un = Utils.findRequiredViewAsType(source, R.id.tv_eco_tip_3_un, "field 'tv_eco_tip_3_un'", TextView.class);
        target.tv_eco_tip = Utils.findRequiredViewAsType(source, R.id.tv_eco_tip, "field 'tv_eco_tip'", TextView.class);
        target.tv_eco_tip_2 = Utils.findRequiredViewAsType(source, R.id.tv_eco_tip_2, "field 'tv_eco_tip_2'", TextView.class);

        // lc_energy_price accepts any LineChart, including subclasses. It is looked up separately
        // from lc_temp, and each of the two ids keeps its own type check.
        target.lc_energy_price = Utils.findRequiredViewAsType(source, R.id.lc_energy_price, "field 'lc_energy_price'", LineChart.class);
        target.iv_offline_tip = Utils.findRequiredViewAsType(source, R.id.iv_offline_tip, "field 'iv_offline_tip'", ImageView.class);
        target.iv_online_ask = Utils.findRequiredViewAsType(source, R.id.iv_online_ask, "field 'iv_online_ask'", ImageView.class);
        target.tv_energy_title = Utils.findRequiredViewAsType(source, R.id.tv_energy_title, "field 'tv_energy_title'", TextView.class);
        target.tv_electric_value = Utils.findRequiredViewAsType(source, R.id.tv_electric_value, "field 'tv_electric_value'", TextView.class);
        target.tv_electric_price = Utils.findRequiredViewAsType(source, R.id.tv_electric_price, "field 'tv_electric_price'", TextView.class);
        target.ll_energy_chart = Utils.findRequiredViewAsType(source, R.id.ll_energy_chart, "field 'll_energy_chart'", LinearLayout.class);

        // Ids ending in _un sit next to their counterparts without the suffix. Both members of
        // each pair are required lookups, so the layout has to contain both views, even if only
        // one of them is shown at a time.
        target.iv_energy_lock = Utils.findRequiredViewAsType(source, R.id.iv_energy_lock, "field 'iv_energy_lock'", ImageView.class);
        target.tv_advance_setting = Utils.findRequiredViewAsType(source, R.id.tv_advance_setting, "field 'tv_advance_setting'", TextView.class);
        target.tv_eco_report_un = Utils.findRequiredViewAsType(source, R.id.tv_eco_report_un, "field 'tv_eco_report_un'", TextView.class);
        target.tv_eco_report = Utils.findRequiredViewAsType(source, R.id.tv_eco_report, "field 'tv_eco_report'", TextView.class);
        target.ll_eco_start_stop_un = Utils.findRequiredViewAsType(source, R.id.ll_eco_start_stop_un, "field 'll_eco_start_stop_un'",
                LinearLayout.class);
        target.ll_eco_start_stop = Utils.findRequiredViewAsType(source, R.id.ll_eco_start_stop, "field 'll_eco_start_stop'", LinearLayout.class);
        // The final four lookups. Once this line and the next three succeed, the constructor
        // returns and every field that unbind clears holds a view from source.
        target.iv_valley = Utils.findRequiredViewAsType(source, R.id.iv_valley, "field 'iv_valley'", ImageView.class);
        target.tv_valley = Utils.findRequiredViewAsType(source, R.id.tv_valley, "field 'tv_valley'", TextView.class);
        target.iv_peak = Utils.findRequiredViewAsType(source, R.id.iv_peak, "field 'iv_peak'", ImageView.class);
        target.tv_peak = Utils.findRequiredViewAsType(source, R.id.tv_peak, "field 'tv_peak'", TextView.class);

    }

    /**
     * Sets each bound field back to null, so the fragment no longer holds references to these
     * views. After that, the views can be garbage collected as soon as nothing else refers to
     * them.
     */
    @Override
    public void unbind() {
        // Copied into a local first, so the instance field can be cleared right away while the
        // fragment's fields are still reachable through the local.
        ColdStorageStatisticsEcoFragment target = this.target;
        // Calling unbind(); unbind(); on one binding fails on the second call with this message,
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked as released before any field is touched, so it cannot be cleared
        // twice even though clearing takes many separate steps.
        this.target = null;

        // From here on, any fragment code that runs after unbind and reads these fields gets null.
        // That code must check before using a view, since none of them is restored without a new
        // binding.
        target.srl_detail = null;
        target.ll_detail = null;

        // Clears the same groups the constructor filled, in the same order, starting with the
        // seven image views.
        target.iv_cold_storage_bg = null;
        target.iv_cooling_gif = null;
        target.iv_cold_storage_defrost = null;
        target.iv_cold_storage_cooling = null;
        target.iv_cold_storage_power = null;
        target.iv_cold_storage_door = null;
        target.iv_cold_storage_light = null;

        target.tv_max = null;
        target.tv_min = null;
        target.tv_avg = null;
        // lc_temp is nulled like a plain view; nothing here clears or resets the chart's data
        // before the reference is dropped.
        target.lc_temp = null;
        target.tv_on_off = null;
        target.tv_current_temperature = null;
        target.tv_current_temperature_2 = null;
        target.tv_current_humidity = null;
        target.ll_humidity = null;
        target.ll_electric = null;
        target.tv_electric = null;

        target.ll_eco_un_tip = null;
        target.ll_eco_tip = null;
        target.tv_eco_open = null;
        // The FrameLayout field is cleared along with the text and image fields of this group.
        target.fl_eco_experience = null;
        target.tv_eco_experience_time = null;
        target.iv_experience_close = null;
        target.tv_today_money = null;
        target.tv_today_energy = null;
        target.tv_yesterday_money = null;
        target.tv_yesterday_reduce = null;
        target.tv_month_money = null;
        target.tv_month_reduce = null;
        target.iv_more = null;
        target.ll_eco_detail = null;

        target.tv_yesterday_electric = null;
        target.tv_yesterday_electric_charge = null;
        target.tv_yesterday_reduce_percent = null;
        target.tv_yesterday_reduce_charge = null;
        target.tv_yesterday_reduce_cer = null;

        target.tv_yesterday_eco_running = null;
        target.iv_yesterday_eco_status = null;
        target.ll_yesterday_eco_running = null;
        // Only the fragment's reference to the pie chart is dropped here; whatever data the chart
        // holds is left as it is.
        target.pc_yesterday_eco = null;

        target.tv_last_month_title = null;
        target.tv_last_month_electric = null;
        target.tv_last_month_electric_charge = null;
        target.tv_last_month_reduce_percent = null;
        target.tv_last_month_reduce_charge = null;
        target.tv_last_month_reduce_cer = null;
        target.tv_last_month_eco_running = null;
        target.iv_last_month_eco_status = null;
        target.ll_last_month_eco_running = null;
        // Clearing the last-month set mirrors the yesterday set above, one field for each lookup.
        target.pc_last_month_eco = null;

        target.tv_total_cer = null;
        target.tv_reduce_cer = null;
        target.tv_total_charge = null;
        target.tv_total_reduce_charge = null;
        target.tv_total_use_electricity = null;
        target.tv_total_reduce_use_electricity = null;

        // Only the reference is dropped. The RecyclerView's adapter is not detached or cleared by
        // this method.
        target.rv_alarm = null;
        target.tv_no_data = null;
        target.tv_more = null;

        target.tv_energy_tip = null;
        target.iv_wifi_state = null;

        target.iv_bill_red = null;
        target.iv_bill_green = null;
        target.tv_eco_tip_un = null;
        target.tv_eco_tip_2_un = null;
        target.tv_eco_tip_3_un = null;
        target.tv_eco_tip = null;
        target.tv_eco_tip_2 = null;

        // Clears the library LineChart field separately from lc_temp, matching the order of the
        // lookups.
        target.lc_energy_price = null;
        target.iv_offline_tip = null;
        target.iv_online_ask = null;
        target.tv_energy_title = null;
        target.tv_electric_value = null;
        target.tv_electric_price = null;
        target.ll_energy_chart = null;

        target.iv_energy_lock = null;
        target.tv_advance_setting = null;
        target.tv_eco_report_un = null;
        target.tv_eco_report = null;
        // Both members of each _un pair are cleared, just as both were looked up.
        target.ll_eco_start_stop_un = null;
        target.ll_eco_start_stop = null;
        target.iv_valley = null;
        target.tv_valley = null;
        target.iv_peak = null;
        // The last field cleared. target was the only field this binding had, so once unbind
        // returns the binding no longer refers to the fragment or to any of its views.
        target.tv_peak = null;

    }
}
