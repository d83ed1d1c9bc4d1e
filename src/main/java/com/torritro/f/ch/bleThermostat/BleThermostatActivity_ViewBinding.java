/*
 * Binds the twenty-five views of the BleThermostatActivity screen to the activity's fields and
 * releases them again. The one-argument constructor searches from the activity window's decor
 * view, so it only works once the content view has been set. The two-argument form can search any
 * root. Lookups run in a fixed order, and the first missing or wrongly typed view aborts
 * construction with an exception, leaving the fields bound before it already assigned. unbind
 * clears the stored target first and then nulls every field, so a second call throws.
 */
package com.torritro.f.ch.bleThermostat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.StorageNavigationBar;

import butterknife.internal.Utils;

public class BleThermostatActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It stays non-null from construction until unbind.
   */
  private BleThermostatActivity target;

  /**
   * Passes getWindow().getDecorView() to the two-argument constructor. If this runs before the
   * layout is in place, the first required lookup throws.
   */
  public BleThermostatActivity_ViewBinding(BleThermostatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleThermostatActivity_ViewBinding(BleThermostatActivity target, View source) {
    this.target = target;

    // The layout id nav_bar differs from the field name mNav. The quoted field name only labels
    // the exception thrown when the view is missing or is not a StorageNavigationBar.
    target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", StorageNavigationBar.class);
    target.iv_wifi_status = Utils.findRequiredViewAsType(source, R.id.iv_wifi_status, "field 'iv_wifi_status'", ImageView.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.iv_device_status = Utils.findRequiredViewAsType(source, R.id.iv_device_status, "field 'iv_device_status'", ImageView.class);
    target.iv_device_status_2 = Utils.findRequiredViewAsType(source, R.id.iv_device_status_2, "field 'iv_device_status_2'", ImageView.class);
    target.tv_alarm = Utils.findRequiredViewAsType(source, R.id.tv_alarm, "field 'tv_alarm'", TextView.class);
    target.ll_p1 = Utils.findRequiredViewAsType(source, R.id.ll_p1, "field 'll_p1'", LinearLayout.class);
    target.ll_p2 = Utils.findRequiredViewAsType(source, R.id.ll_p2, "field 'll_p2'", LinearLayout.class);
    // v_line is fetched with findRequiredView and is not cast, so any View class at this id is
    // accepted. Only a missing view throws.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.tv_p1 = Utils.findRequiredViewAsType(source, R.id.tv_p1, "field 'tv_p1'", TextView.class);
    target.tv_p2 = Utils.findRequiredViewAsType(source, R.id.tv_p2, "field 'tv_p2'", TextView.class);
    target.ll_switch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'll_switch'", LinearLayout.class);
    target.iv_device_on = Utils.findRequiredViewAsType(source, R.id.iv_device_on, "field 'iv_device_on'", ImageView.class);
    target.tv_device_on = Utils.findRequiredViewAsType(source, R.id.tv_device_on, "field 'tv_device_on'", TextView.class);
    target.tv_device_type = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tv_device_type'", TextView.class);
    target.tv_device_mac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tv_device_mac'", TextView.class);
    target.tv_device_guid = Utils.findRequiredViewAsType(source, R.id.tv_device_guid, "field 'tv_device_guid'", TextView.class);
    target.btn_read_data = Utils.findRequiredViewAsType(source, R.id.btn_read_data, "field 'btn_read_data'", Button.class);
    target.btn_config = Utils.findRequiredViewAsType(source, R.id.btn_config, "field 'btn_config'", Button.class);
    target.btn_alarm = Utils.findRequiredViewAsType(source, R.id.btn_alarm, "field 'btn_alarm'", Button.class);
    target.btn_status = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btn_status'", Button.class);
    // srl_detail must be the androidx SwipeRefreshLayout or a subclass of it, because the type
    // check is a class cast.
    target.srl_detail = Utils.findRequiredViewAsType(source, R.id.srl_detail, "field 'srl_detail'", SwipeRefreshLayout.class);
    target.tv_firmware_version = Utils.findRequiredViewAsType(source, R.id.tv_firmware_version, "field 'tv_firmware_version'", TextView.class);
    target.iv_beep = Utils.findRequiredViewAsType(source, R.id.iv_beep, "field 'iv_beep'", ImageView.class);
    target.iv_timing = Utils.findRequiredViewAsType(source, R.id.iv_timing, "field 'iv_timing'", ImageView.class);
  }

  @Override
  public void unbind() {
    BleThermostatActivity target = this.target;
    // Guards against a double unbind. The target is read into a local first, so the fields can
    // still be nulled after this.target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each assignment drops one of the activity's references to the view tree. Code that reads
    // these fields after unbind sees null.
    target.mNav = null;
    target.iv_wifi_status = null;
    target.ll_status = null;
    target.iv_device_status = null;
    target.iv_device_status_2 = null;
    target.tv_alarm = null;
    target.ll_p1 = null;
    target.ll_p2 = null;
    target.v_line = null;
    target.tv_p1 = null;
    target.tv_p2 = null;
    target.ll_switch = null;
    target.iv_device_on = null;
    target.tv_device_on = null;
    target.tv_device_type = null;
    target.tv_device_mac = null;
    target.tv_device_guid = null;
    target.btn_read_data = null;
    target.btn_config = null;
    target.btn_alarm = null;
    target.btn_status = null;
    target.srl_detail = null;
    target.tv_firmware_version = null;
    target.iv_beep = null;
    target.iv_timing = null;
  }
}
