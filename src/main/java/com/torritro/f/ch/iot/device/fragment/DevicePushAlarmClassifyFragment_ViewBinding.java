/*
 * Finds six views by resource id in the view passed to the constructor and stores them in fields
 * of the target fragment, then sets those fields back to null in unbind. The constructor runs once
 * the layout exists. unbind works only once, because it drops this object's reference to the
 * fragment first.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;

import butterknife.internal.Utils;

public class DevicePushAlarmClassifyFragment_ViewBinding implements Unbinder {
  private DevicePushAlarmClassifyFragment target;

  public DevicePushAlarmClassifyFragment_ViewBinding(DevicePushAlarmClassifyFragment target,
      View source) {
    this.target = target;

    // If an id is missing from source, or its view is not the given class, the lookup throws an
    // exception that names the quoted field. Binding stops at the first such view.
    target.sc_alarm_classify = Utils.findRequiredViewAsType(source, R.id.sc_alarm_classify, "field 'sc_alarm_classify'", SwitchCompat.class);
    target.sc_warn_push = Utils.findRequiredViewAsType(source, R.id.sc_warn_push, "field 'sc_warn_push'", SwitchCompat.class);
    target.rc_rule = Utils.findRequiredViewAsType(source, R.id.rc_rule, "field 'rc_rule'", RecyclerView.class);
    target.lv_warn_rule = Utils.findRequiredViewAsType(source, R.id.lv_warn_rule, "field 'lv_warn_rule'", ListView.class);
    target.tv_add_more = Utils.findRequiredViewAsType(source, R.id.tv_add_more, "field 'tv_add_more'", TextView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    DevicePushAlarmClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind call fails the null check
    // above and does not run quietly.
    this.target = null;

    target.sc_alarm_classify = null;
    target.sc_warn_push = null;
    target.rc_rule = null;
    target.lv_warn_rule = null;
    target.tv_add_more = null;
    target.txtNoData = null;
  }
}
