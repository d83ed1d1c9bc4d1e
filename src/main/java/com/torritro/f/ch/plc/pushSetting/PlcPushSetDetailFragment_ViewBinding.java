/*
 * Binds the push detail fragment's text views, layouts and buttons from its inflated view into the
 * fragment's fields, and nulls each one in unbind. Every lookup is required, so construction must
 * run after the layout exists. A missing ID, or a view of an unexpected type, stops construction
 * with an exception whose message uses the quoted field description. The constructor and unbind
 * must list the same fields, or a field left out of unbind keeps its view alive.
 */
package com.torritro.f.ch.plc.pushSetting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;

import butterknife.internal.Utils;

public class PlcPushSetDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; null afterwards marks the binding as cleared.
   */
  private PlcPushSetDetailFragment target;

  /**
   * source is the root that is searched, so each ID must belong to a view inside its subtree.
   */
  public PlcPushSetDetailFragment_ViewBinding(PlcPushSetDetailFragment target, View source) {
    this.target = target;

    // Each result is cast to the given class, so replacing this widget in the layout with
    // something that is not a TextView fails when the screen opens, not when the code compiles.
    target.tv_push_model_sms = Utils.findRequiredViewAsType(source, R.id.tv_push_model_sms, "field 'tv_push_model_sms'", TextView.class);
    target.tv_push_model_email = Utils.findRequiredViewAsType(source, R.id.tv_push_model_email, "field 'tv_push_model_email'", TextView.class);
    target.tv_push_model_weixin = Utils.findRequiredViewAsType(source, R.id.tv_push_model_weixin, "field 'tv_push_model_weixin'", TextView.class);
    target.tv_push_model_voice = Utils.findRequiredViewAsType(source, R.id.tv_push_model_voice, "field 'tv_push_model_voice'", TextView.class);
    target.tv_push_count = Utils.findRequiredViewAsType(source, R.id.tv_push_count, "field 'tv_push_count'", TextView.class);
    target.tv_push_interval = Utils.findRequiredViewAsType(source, R.id.tv_push_interval, "field 'tv_push_interval'", TextView.class);
    // The range container is bound as a LinearLayout, so the layout must keep that type for this
    // ID.
    target.ll_alarm_time_range = Utils.findRequiredViewAsType(source, R.id.ll_alarm_time_range, "field 'll_alarm_time_range'", LinearLayout.class);
    target.tv_alarm_push_start = Utils.findRequiredViewAsType(source, R.id.tv_alarm_push_start, "field 'tv_alarm_push_start'", TextView.class);
    target.tv_alarm_push_end = Utils.findRequiredViewAsType(source, R.id.tv_alarm_push_end, "field 'tv_alarm_push_end'", TextView.class);
    target.ll_alarm_time = Utils.findRequiredViewAsType(source, R.id.ll_alarm_time, "field 'll_alarm_time'", LinearLayout.class);
    // The three alarm-time labels each have a separate ID and field. A fourth would need a field,
    // a lookup here and a null in unbind.
    target.tv_alarm_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time_1, "field 'tv_alarm_time_1'", TextView.class);
    target.tv_alarm_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time_2, "field 'tv_alarm_time_2'", TextView.class);
    target.tv_alarm_time_3 = Utils.findRequiredViewAsType(source, R.id.tv_alarm_time_3, "field 'tv_alarm_time_3'", TextView.class);
    target.tv_alarm_push_level = Utils.findRequiredViewAsType(source, R.id.tv_alarm_push_level, "field 'tv_alarm_push_level'", TextView.class);
    target.ll_alarm_push_single = Utils.findRequiredViewAsType(source, R.id.ll_alarm_push_single, "field 'll_alarm_push_single'", LinearLayout.class);
    target.ll_single_user = Utils.findRequiredViewAsType(source, R.id.ll_single_user, "field 'll_single_user'", LinearLayout.class);
    target.tv_new_alarm_push_delay = Utils.findRequiredViewAsType(source, R.id.tv_new_alarm_push_delay, "field 'tv_new_alarm_push_delay'", TextView.class);
    target.tv_add_contact = Utils.findRequiredViewAsType(source, R.id.tv_add_contact, "field 'tv_add_contact'", TextView.class);
    target.ll_alarm_push_multi = Utils.findRequiredViewAsType(source, R.id.ll_alarm_push_multi, "field 'll_alarm_push_multi'", LinearLayout.class);
    target.ll_alarm_push_level = Utils.findRequiredViewAsType(source, R.id.ll_alarm_push_level, "field 'll_alarm_push_level'", LinearLayout.class);
    target.btn_add_level = Utils.findRequiredViewAsType(source, R.id.btn_add_level, "field 'btn_add_level'", Button.class);
    target.btn_delete_level = Utils.findRequiredViewAsType(source, R.id.btn_delete_level, "field 'btn_delete_level'", Button.class);
    target.btn_use_all = Utils.findRequiredViewAsType(source, R.id.btn_use_all, "field 'btn_use_all'", Button.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    // The lookups do not depend on each other, so the order of these lines has no effect.
    target.tv_sms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tv_sms'", TextView.class);
    target.tv_voice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tv_voice'", TextView.class);
    target.tv_charge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tv_charge'", TextView.class);
  }

  @Override
  public void unbind() {
    PlcPushSetDetailFragment target = this.target;
    // Guards against unbinding twice by checking the reference that the first call cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy still reaches the fragment after the binding's own reference is cleared, so
    // the fields below can be nulled while the binding already counts as unbound.
    this.target = null;

    // Each view field goes back to null, so the fragment keeps no view after unbind.
    target.tv_push_model_sms = null;
    target.tv_push_model_email = null;
    target.tv_push_model_weixin = null;
    target.tv_push_model_voice = null;
    target.tv_push_count = null;
    target.tv_push_interval = null;
    target.ll_alarm_time_range = null;
    target.tv_alarm_push_start = null;
    target.tv_alarm_push_end = null;
    target.ll_alarm_time = null;
    target.tv_alarm_time_1 = null;
    target.tv_alarm_time_2 = null;
    target.tv_alarm_time_3 = null;
    target.tv_alarm_push_level = null;
    target.ll_alarm_push_single = null;
    target.ll_single_user = null;
    target.tv_new_alarm_push_delay = null;
    target.tv_add_contact = null;
    target.ll_alarm_push_multi = null;
    target.ll_alarm_push_level = null;
    target.btn_add_level = null;
    target.btn_delete_level = null;
    target.btn_use_all = null;
    target.btn_save = null;
    target.tv_sms = null;
    target.tv_voice = null;
    target.tv_charge = null;
  }
}
