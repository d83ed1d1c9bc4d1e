/*
 * Binds the twenty-nine views of the BleThermostatCheckScreenActivity screen to the activity's
 * fields and releases them in unbind. Besides the navigation bar, the title, the check button, the
 * progress bar and the log text, the views are label and status TextView pairs, one pair for each
 * checked item. The single-argument constructor searches from the window's decor view, so the
 * content view must already be set. A missing or mistyped view throws during construction, and
 * unbind works only once.
 */
package com.torritro.f.ch.bleThermostat;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.StorageNavigationBar;

import butterknife.internal.Utils;

public class BleThermostatCheckScreenActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value means the bindings are cleared.
   */
  private BleThermostatCheckScreenActivity target;

  public BleThermostatCheckScreenActivity_ViewBinding(BleThermostatCheckScreenActivity target) {
    // Delegates with the window's decor view. Calling it before the layout is set makes the first
    // lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public BleThermostatCheckScreenActivity_ViewBinding(BleThermostatCheckScreenActivity target,
      View source) {
    this.target = target;

    // The view at nav_bar must be a StorageNavigationBar and is stored in mNav. The quoted name is
    // used only in the error message.
    target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", StorageNavigationBar.class);
    target.tv_check_title = Utils.findRequiredViewAsType(source, R.id.tv_check_title, "field 'tv_check_title'", TextView.class);
    target.btn_check = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btn_check'", Button.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    // From here to tv_check_exit_status, every item is a required pair: a label TextView and a
    // TextView whose id adds _status. A pair with either view missing stops the binding.
    target.tv_check_start = Utils.findRequiredViewAsType(source, R.id.tv_check_start, "field 'tv_check_start'", TextView.class);
    target.tv_check_start_status = Utils.findRequiredViewAsType(source, R.id.tv_check_start_status, "field 'tv_check_start_status'", TextView.class);
    target.tv_communication = Utils.findRequiredViewAsType(source, R.id.tv_communication, "field 'tv_communication'", TextView.class);
    target.tv_communication_status = Utils.findRequiredViewAsType(source, R.id.tv_communication_status, "field 'tv_communication_status'", TextView.class);
    target.tv_screen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tv_screen'", TextView.class);
    target.tv_screen_status = Utils.findRequiredViewAsType(source, R.id.tv_screen_status, "field 'tv_screen_status'", TextView.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    target.tv_power_status = Utils.findRequiredViewAsType(source, R.id.tv_power_status, "field 'tv_power_status'", TextView.class);
    target.tv_set = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tv_set'", TextView.class);
    target.tv_set_status = Utils.findRequiredViewAsType(source, R.id.tv_set_status, "field 'tv_set_status'", TextView.class);
    target.tv_up = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tv_up'", TextView.class);
    target.tv_up_status = Utils.findRequiredViewAsType(source, R.id.tv_up_status, "field 'tv_up_status'", TextView.class);
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tv_down'", TextView.class);
    target.tv_down_status = Utils.findRequiredViewAsType(source, R.id.tv_down_status, "field 'tv_down_status'", TextView.class);
    target.tv_cf = Utils.findRequiredViewAsType(source, R.id.tv_cf, "field 'tv_cf'", TextView.class);
    target.tv_cf_status = Utils.findRequiredViewAsType(source, R.id.tv_cf_status, "field 'tv_cf_status'", TextView.class);
    target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    target.tv_mode_status = Utils.findRequiredViewAsType(source, R.id.tv_mode_status, "field 'tv_mode_status'", TextView.class);
    target.tv_boost = Utils.findRequiredViewAsType(source, R.id.tv_boost, "field 'tv_boost'", TextView.class);
    target.tv_boost_status = Utils.findRequiredViewAsType(source, R.id.tv_boost_status, "field 'tv_boost_status'", TextView.class);
    target.tv_io = Utils.findRequiredViewAsType(source, R.id.tv_io, "field 'tv_io'", TextView.class);
    target.tv_io_status = Utils.findRequiredViewAsType(source, R.id.tv_io_status, "field 'tv_io_status'", TextView.class);
    target.tv_check_exit = Utils.findRequiredViewAsType(source, R.id.tv_check_exit, "field 'tv_check_exit'", TextView.class);
    target.tv_check_exit_status = Utils.findRequiredViewAsType(source, R.id.tv_check_exit_status, "field 'tv_check_exit_status'", TextView.class);
    // tv_log is looked up last. A failure here leaves every earlier field already assigned.
    target.tv_log = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tv_log'", TextView.class);
  }

  @Override
  public void unbind() {
    BleThermostatCheckScreenActivity target = this.target;
    // A second unbind throws here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty-nine fields bound in the constructor, so the activity no longer references
    // these views.
    target.mNav = null;
    target.tv_check_title = null;
    target.btn_check = null;
    target.pb = null;
    target.tv_check_start = null;
    target.tv_check_start_status = null;
    target.tv_communication = null;
    target.tv_communication_status = null;
    target.tv_screen = null;
    target.tv_screen_status = null;
    target.tv_power = null;
    target.tv_power_status = null;
    target.tv_set = null;
    target.tv_set_status = null;
    target.tv_up = null;
    target.tv_up_status = null;
    target.tv_down = null;
    target.tv_down_status = null;
    target.tv_cf = null;
    target.tv_cf_status = null;
    target.tv_mode = null;
    target.tv_mode_status = null;
    target.tv_boost = null;
    target.tv_boost_status = null;
    target.tv_io = null;
    target.tv_io_status = null;
    target.tv_check_exit = null;
    target.tv_check_exit_status = null;
    target.tv_log = null;
  }
}
