/*
 * Wires the views of one inflated layout into the fields of an IndustrialRefrigerationFragment,
 * and later releases them, through ButterKnife's Unbinder contract. The constructor looks up each
 * view by its resource ID under the given root and writes it straight into a fragment field, so
 * the fragment can use the views directly. unbind clears the same fields in the same order, and it
 * may succeed only once per binding. The one reference to the fragment is the only state the two
 * steps share.
 */
package com.torritro.f.ch.fridge;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;
import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.MyLineChart;

import butterknife.internal.Utils;

/**
 * Each assignment below writes a fragment field from this class, so every bound field must be at
 * least package-visible. Making one private stops this class from compiling.
 */
public class IndustrialRefrigerationFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled. It is set from construction until unbind, and null after that
     * marks the binding as spent.
     */
    private IndustrialRefrigerationFragment target;

    /**
     * There is no one-argument form here, so the caller must pass a root view that already holds
     * every ID below. The lookups search that root, not the fragment.
     */
    public IndustrialRefrigerationFragment_ViewBinding(IndustrialRefrigerationFragment target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws IllegalStateException, quoting the field
        // description, when the ID is absent or the view has another class. Lookups run top to
        // bottom, so a failure leaves the earlier fields set and the later ones unset.
        target.srl_detail = Utils.findRequiredViewAsType(source, R.id.srl_detail, "field 'srl_detail'", SwipeRefreshLayout.class);
        target.iv_model_pic = Utils.findRequiredViewAsType(source, R.id.iv_model_pic, "field 'iv_model_pic'", ImageView.class);
        target.rv_status = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rv_status'", RecyclerView.class);
        target.rv_sensor = Utils.findRequiredViewAsType(source, R.id.rv_sensor, "field 'rv_sensor'", RecyclerView.class);
        target.btn_remote = Utils.findRequiredViewAsType(source, R.id.btn_remote, "field 'btn_remote'", Button.class);
        target.ll_statistics_data = Utils.findRequiredViewAsType(source, R.id.ll_statistics_data, "field 'll_statistics_data'", LinearLayout.class);
        target.tv_statistics_empty = Utils.findRequiredViewAsType(source, R.id.tv_statistics_empty, "field 'tv_statistics_empty'", TextView.class);
        // The pc_1 group and the pc_2 group below bind the same five text fields, with suffixes p1
        // and p2. A field added to one group needs an ID in the layout, a line here and a matching
        // null-out in unbind.
        target.pc_1 = Utils.findRequiredViewAsType(source, R.id.pc_1, "field 'pc_1'", PieChart.class);
        target.tv_over_duration_p1 = Utils.findRequiredViewAsType(source, R.id.tv_over_duration_p1, "field 'tv_over_duration_p1'", TextView.class);
        target.tv_over_percent_p1 = Utils.findRequiredViewAsType(source, R.id.tv_over_percent_p1, "field 'tv_over_percent_p1'", TextView.class);
        target.tv_normal_duration_p1 = Utils.findRequiredViewAsType(source, R.id.tv_normal_duration_p1, "field 'tv_normal_duration_p1'", TextView.class);
        target.tv_normal_percent_p1 = Utils.findRequiredViewAsType(source, R.id.tv_normal_percent_p1, "field 'tv_normal_percent_p1'", TextView.class);
        target.tv_alarm_number_p1 = Utils.findRequiredViewAsType(source, R.id.tv_alarm_number_p1, "field 'tv_alarm_number_p1'", TextView.class);
        target.pc_2 = Utils.findRequiredViewAsType(source, R.id.pc_2, "field 'pc_2'", PieChart.class);
        target.tv_over_duration_p2 = Utils.findRequiredViewAsType(source, R.id.tv_over_duration_p2, "field 'tv_over_duration_p2'", TextView.class);
        target.tv_over_percent_p2 = Utils.findRequiredViewAsType(source, R.id.tv_over_percent_p2, "field 'tv_over_percent_p2'", TextView.class);
        target.tv_normal_duration_p2 = Utils.findRequiredViewAsType(source, R.id.tv_normal_duration_p2, "field 'tv_normal_duration_p2'", TextView.class);
        target.tv_normal_percent_p2 = Utils.findRequiredViewAsType(source, R.id.tv_normal_percent_p2, "field 'tv_normal_percent_p2'", TextView.class);
        target.tv_alarm_number_p2 = Utils.findRequiredViewAsType(source, R.id.tv_alarm_number_p2, "field 'tv_alarm_number_p2'", TextView.class);
        // A TextView request also accepts any subclass, so the layout may use, for example, a
        // Button at these IDs without failing the type check.
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
        target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
        target.ll_probe1 = Utils.findRequiredViewAsType(source, R.id.ll_probe1, "field 'll_probe1'", LinearLayout.class);
        target.tv_probe1_name = Utils.findRequiredViewAsType(source, R.id.tv_probe1_name, "field 'tv_probe1_name'", TextView.class);
        target.tv_max1 = Utils.findRequiredViewAsType(source, R.id.tv_max1, "field 'tv_max1'", TextView.class);
        target.tv_min1 = Utils.findRequiredViewAsType(source, R.id.tv_min1, "field 'tv_min1'", TextView.class);
        target.tv_avg1 = Utils.findRequiredViewAsType(source, R.id.tv_avg1, "field 'tv_avg1'", TextView.class);
        target.ll_probe2 = Utils.findRequiredViewAsType(source, R.id.ll_probe2, "field 'll_probe2'", LinearLayout.class);
        target.tv_probe2_name = Utils.findRequiredViewAsType(source, R.id.tv_probe2_name, "field 'tv_probe2_name'", TextView.class);
        target.tv_max2 = Utils.findRequiredViewAsType(source, R.id.tv_max2, "field 'tv_max2'", TextView.class);
        target.tv_min2 = Utils.findRequiredViewAsType(source, R.id.tv_min2, "field 'tv_min2'", TextView.class);
        target.tv_avg2 = Utils.findRequiredViewAsType(source, R.id.tv_avg2, "field 'tv_avg2'", TextView.class);
        // The view at lc_temp must be a MyLineChart or a subclass of it. Any other chart class at
        // this ID fails the type check and throws.
        target.lc_temp = Utils.findRequiredViewAsType(source, R.id.lc_temp, "field 'lc_temp'", MyLineChart.class);
        target.rv_alarm = Utils.findRequiredViewAsType(source, R.id.rv_alarm, "field 'rv_alarm'", RecyclerView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        // If this last lookup returns, all 37 fields are set.
        target.iv_wifi_state = Utils.findRequiredViewAsType(source, R.id.iv_wifi_state, "field 'iv_wifi_state'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copying the reference into a local lets the method null this.target first and still
        // reach the fragment for the cleanup below.
        IndustrialRefrigerationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is cleared here, in the same order. After unbind,
        // the fragment holds no view references and each field reads null.
        target.srl_detail = null;
        target.iv_model_pic = null;
        target.rv_status = null;
        target.rv_sensor = null;
        target.btn_remote = null;
        target.ll_statistics_data = null;
        target.tv_statistics_empty = null;
        target.pc_1 = null;
        target.tv_over_duration_p1 = null;
        target.tv_over_percent_p1 = null;
        target.tv_normal_duration_p1 = null;
        target.tv_normal_percent_p1 = null;
        target.tv_alarm_number_p1 = null;
        target.pc_2 = null;
        target.tv_over_duration_p2 = null;
        target.tv_over_percent_p2 = null;
        target.tv_normal_duration_p2 = null;
        target.tv_normal_percent_p2 = null;
        target.tv_alarm_number_p2 = null;
        target.tv_day = null;
        target.tv_week = null;
        target.tv_month = null;
        target.ll_probe1 = null;
        target.tv_probe1_name = null;
        target.tv_max1 = null;
        target.tv_min1 = null;
        target.tv_avg1 = null;
        target.ll_probe2 = null;
        target.tv_probe2_name = null;
        target.tv_max2 = null;
        target.tv_min2 = null;
        target.tv_avg2 = null;
        target.lc_temp = null;
        target.rv_alarm = null;
        target.tv_no_data = null;
        target.tv_more = null;
        target.iv_wifi_state = null;
    }
}
