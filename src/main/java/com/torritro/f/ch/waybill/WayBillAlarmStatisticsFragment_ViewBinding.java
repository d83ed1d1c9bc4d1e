/*
 * Wires a fragment's layout views into its fields and later clears them. The constructor looks up
 * each required view by resource id inside the given root view and assigns it, cast to its widget
 * type, to the matching fragment field. unbind drops the reference to the fragment and nulls every
 * one of those fields. The constructor needs an already inflated root view, and unbind may run
 * only once per instance.
 */
package com.torritro.f.ch.waybill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritro.f.ch.R;

public class WayBillAlarmStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. The constructor sets it and unbind resets it to null,
   * which also marks the instance as already unbound.
   */
  private WayBillAlarmStatisticsFragment target;

  /**
   * Only this root-view form exists, so the caller passes the fragment's inflated view and every
   * lookup searches inside that view.
   */
  public WayBillAlarmStatisticsFragment_ViewBinding(WayBillAlarmStatisticsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the found view is not of the given
    // class, and the quoted field description is used in the error message. A layout missing any
    // one of these ids therefore cannot bind at all.
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", TextView.class);
    // The next sixteen lookups follow one pattern: for each prefix, a value, a times, a max time
    // and a total time view.
    target.tv_tl_value = Utils.findRequiredViewAsType(source, R.id.tv_tl_value, "field 'tv_tl_value'", TextView.class);
    target.tv_tl_times = Utils.findRequiredViewAsType(source, R.id.tv_tl_times, "field 'tv_tl_times'", TextView.class);
    target.tv_tl_max_time = Utils.findRequiredViewAsType(source, R.id.tv_tl_max_time, "field 'tv_tl_max_time'", TextView.class);
    target.tv_tl_total_time = Utils.findRequiredViewAsType(source, R.id.tv_tl_total_time, "field 'tv_tl_total_time'", TextView.class);
    target.tv_th_value = Utils.findRequiredViewAsType(source, R.id.tv_th_value, "field 'tv_th_value'", TextView.class);
    target.tv_th_times = Utils.findRequiredViewAsType(source, R.id.tv_th_times, "field 'tv_th_times'", TextView.class);
    target.tv_th_max_time = Utils.findRequiredViewAsType(source, R.id.tv_th_max_time, "field 'tv_th_max_time'", TextView.class);
    target.tv_th_total_time = Utils.findRequiredViewAsType(source, R.id.tv_th_total_time, "field 'tv_th_total_time'", TextView.class);
    target.tv_hl_value = Utils.findRequiredViewAsType(source, R.id.tv_hl_value, "field 'tv_hl_value'", TextView.class);
    target.tv_hl_times = Utils.findRequiredViewAsType(source, R.id.tv_hl_times, "field 'tv_hl_times'", TextView.class);
    target.tv_hl_max_time = Utils.findRequiredViewAsType(source, R.id.tv_hl_max_time, "field 'tv_hl_max_time'", TextView.class);
    target.tv_hl_total_time = Utils.findRequiredViewAsType(source, R.id.tv_hl_total_time, "field 'tv_hl_total_time'", TextView.class);
    target.tv_hh_value = Utils.findRequiredViewAsType(source, R.id.tv_hh_value, "field 'tv_hh_value'", TextView.class);
    target.tv_hh_times = Utils.findRequiredViewAsType(source, R.id.tv_hh_times, "field 'tv_hh_times'", TextView.class);
    target.tv_hh_max_time = Utils.findRequiredViewAsType(source, R.id.tv_hh_max_time, "field 'tv_hh_max_time'", TextView.class);
    target.tv_hh_total_time = Utils.findRequiredViewAsType(source, R.id.tv_hh_total_time, "field 'tv_hh_total_time'", TextView.class);
  }

  @Override
  public void unbind() {
    WayBillAlarmStatisticsFragment target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the instance counts as unbound from this point on.
    this.target = null;

    // After these assignments the fragment no longer references any view bound above, even if it
    // outlives its view tree.
    target.ll_data = null;
    target.nullTip = null;
    target.tv_tl_value = null;
    target.tv_tl_times = null;
    target.tv_tl_max_time = null;
    target.tv_tl_total_time = null;
    target.tv_th_value = null;
    target.tv_th_times = null;
    target.tv_th_max_time = null;
    target.tv_th_total_time = null;
    target.tv_hl_value = null;
    target.tv_hl_times = null;
    target.tv_hl_max_time = null;
    target.tv_hl_total_time = null;
    target.tv_hh_value = null;
    target.tv_hh_times = null;
    target.tv_hh_max_time = null;
    target.tv_hh_total_time = null;
  }
}
