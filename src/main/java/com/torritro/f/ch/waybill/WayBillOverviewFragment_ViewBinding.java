/*
 * Connects a fragment's detail views to its fields: text views for waybill, temperature, alarm and
 * device information, plus a swipe-to-refresh container. The constructor takes the caller's root
 * view, resolves each id and stores the view cast to its type, throwing if any id is missing or
 * mistyped. unbind reverses this by clearing the fragment reference and nulling every bound field,
 * and it may run only once.
 */
package com.torritro.f.ch.waybill;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritro.f.ch.R;

public class WayBillOverviewFragment_ViewBinding implements Unbinder {
  private WayBillOverviewFragment target;

  /**
   * The root view must contain all nineteen ids looked up below, or construction fails at the
   * first missing one.
   */
  public WayBillOverviewFragment_ViewBinding(WayBillOverviewFragment target, View source) {
    this.target = target;

    target.tv_goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goodsName, "field 'tv_goodsName'", TextView.class);
    // The field is named tv_wayBillNum but the id is tv_waybillNum. Resource ids are
    // case-sensitive, so the layout must use the id exactly as written here, and renaming either
    // side means updating this line.
    target.tv_wayBillNum = Utils.findRequiredViewAsType(source, R.id.tv_waybillNum, "field 'tv_wayBillNum'", TextView.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tv_orderNum'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_temperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tv_temperature'", TextView.class);
    target.tv_temperature_state = Utils.findRequiredViewAsType(source, R.id.tv_temperature_state, "field 'tv_temperature_state'", TextView.class);
    target.tv_range = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tv_range'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_alarm_count = Utils.findRequiredViewAsType(source, R.id.tv_alarm_count, "field 'tv_alarm_count'", TextView.class);
    target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
    // The same case difference applies here: the field tv_wayBill_state is bound to the id
    // tv_waybill_state.
    target.tv_wayBill_state = Utils.findRequiredViewAsType(source, R.id.tv_waybill_state, "field 'tv_wayBill_state'", TextView.class);
    target.tv_device_state = Utils.findRequiredViewAsType(source, R.id.tv_device_state, "field 'tv_device_state'", TextView.class);
    target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tv_light = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'tv_light'", TextView.class);
    target.tv_wayBill_info = Utils.findRequiredViewAsType(source, R.id.tv_wayBill_info, "field 'tv_wayBill_info'", TextView.class);
    target.tv_wayBill_state_action = Utils.findRequiredViewAsType(source, R.id.tv_wayBill_state_action, "field 'tv_wayBill_state_action'", TextView.class);
    target.tv_generate_report = Utils.findRequiredViewAsType(source, R.id.tv_generate_report, "field 'tv_generate_report'", TextView.class);
    // The only binding that is not a TextView; the id must resolve to a SwipeRefreshLayout or a
    // subclass for the type check to pass.
    target.srl_detail = Utils.findRequiredViewAsType(source, R.id.srl_detail, "field 'srl_detail'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WayBillOverviewFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this instance unbound before any field is touched.
    this.target = null;

    // Each of the nineteen fields bound in the constructor is reset here, so this list must stay
    // in step with the lookups above.
    target.tv_goodsName = null;
    target.tv_wayBillNum = null;
    target.tv_orderNum = null;
    target.tv_start_time = null;
    target.tv_temperature = null;
    target.tv_temperature_state = null;
    target.tv_range = null;
    target.tv_duration = null;
    target.tv_alarm_count = null;
    target.tv_last_time = null;
    target.tv_wayBill_state = null;
    target.tv_device_state = null;
    target.tv_max = null;
    target.tv_min = null;
    target.tv_light = null;
    target.tv_wayBill_info = null;
    target.tv_wayBill_state_action = null;
    target.tv_generate_report = null;
    target.srl_detail = null;
  }
}
