/*
 * Binds the thirty-four views of the BleThermostatCheckActivity screen to the activity's fields
 * and nulls them in unbind. Apart from the navigation bar, the check button, the progress bar, the
 * readout texts, a unit switch and a log text, the views come as label and status pairs of
 * TextViews, one pair per checked item. The single-argument constructor searches from the window's
 * decor view, so the content view must be set first. Lookups run in order, and the first missing
 * or wrongly typed view throws, leaving only the earlier fields assigned.
 */
package com.torritro.f.ch.bleThermostat;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.StorageNavigationBar;

import butterknife.internal.Utils;

public class BleThermostatCheckActivity_ViewBinding implements Unbinder {
  /**
   * Filled in by the constructor and cleared by unbind. A null value means the bindings are
   * already released.
   */
  private BleThermostatCheckActivity target;

  public BleThermostatCheckActivity_ViewBinding(BleThermostatCheckActivity target) {
    // Uses getWindow().getDecorView() as the root. Any other root can be passed through the
    // two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  public BleThermostatCheckActivity_ViewBinding(BleThermostatCheckActivity target, View source) {
    this.target = target;

    // Id nav_bar maps to the field mNav, and the view must be a StorageNavigationBar. The quoted
    // field name only appears in the error thrown on a mismatch.
    target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", StorageNavigationBar.class);
    target.tv_check_title = Utils.findRequiredViewAsType(source, R.id.tv_check_title, "field 'tv_check_title'", TextView.class);
    target.btn_check = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btn_check'", Button.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    // From here to tv_check_exit_status, each item is bound as two TextViews: a label id and the
    // same id with a _status suffix. Both of them must exist in the layout.
    target.tv_check_start = Utils.findRequiredViewAsType(source, R.id.tv_check_start, "field 'tv_check_start'", TextView.class);
    target.tv_check_start_status = Utils.findRequiredViewAsType(source, R.id.tv_check_start_status, "field 'tv_check_start_status'", TextView.class);
    target.tv_write_unit = Utils.findRequiredViewAsType(source, R.id.tv_write_unit, "field 'tv_write_unit'", TextView.class);
    target.tv_write_unit_status = Utils.findRequiredViewAsType(source, R.id.tv_write_unit_status, "field 'tv_write_unit_status'", TextView.class);
    target.tv_relay_1 = Utils.findRequiredViewAsType(source, R.id.tv_relay_1, "field 'tv_relay_1'", TextView.class);
    target.tv_relay_1_status = Utils.findRequiredViewAsType(source, R.id.tv_relay_1_status, "field 'tv_relay_1_status'", TextView.class);
    target.tv_relay_2 = Utils.findRequiredViewAsType(source, R.id.tv_relay_2, "field 'tv_relay_2'", TextView.class);
    target.tv_relay_2_status = Utils.findRequiredViewAsType(source, R.id.tv_relay_2_status, "field 'tv_relay_2_status'", TextView.class);
    target.tv_relay_3 = Utils.findRequiredViewAsType(source, R.id.tv_relay_3, "field 'tv_relay_3'", TextView.class);
    target.tv_relay_3_status = Utils.findRequiredViewAsType(source, R.id.tv_relay_3_status, "field 'tv_relay_3_status'", TextView.class);
    target.tv_led_1 = Utils.findRequiredViewAsType(source, R.id.tv_led_1, "field 'tv_led_1'", TextView.class);
    target.tv_led_1_status = Utils.findRequiredViewAsType(source, R.id.tv_led_1_status, "field 'tv_led_1_status'", TextView.class);
    target.tv_led_2 = Utils.findRequiredViewAsType(source, R.id.tv_led_2, "field 'tv_led_2'", TextView.class);
    target.tv_led_2_status = Utils.findRequiredViewAsType(source, R.id.tv_led_2_status, "field 'tv_led_2_status'", TextView.class);
    target.tv_buzzer = Utils.findRequiredViewAsType(source, R.id.tv_buzzer, "field 'tv_buzzer'", TextView.class);
    target.tv_buzzer_status = Utils.findRequiredViewAsType(source, R.id.tv_buzzer_status, "field 'tv_buzzer_status'", TextView.class);
    target.tv_peripheral = Utils.findRequiredViewAsType(source, R.id.tv_peripheral, "field 'tv_peripheral'", TextView.class);
    target.tv_peripheral_status = Utils.findRequiredViewAsType(source, R.id.tv_peripheral_status, "field 'tv_peripheral_status'", TextView.class);
    target.tv_clock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tv_clock'", TextView.class);
    target.tv_clock_status = Utils.findRequiredViewAsType(source, R.id.tv_clock_status, "field 'tv_clock_status'", TextView.class);
    target.tv_storage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tv_storage'", TextView.class);
    target.tv_storage_status = Utils.findRequiredViewAsType(source, R.id.tv_storage_status, "field 'tv_storage_status'", TextView.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
    target.tv_button_status = Utils.findRequiredViewAsType(source, R.id.tv_button_status, "field 'tv_button_status'", TextView.class);
    target.tv_check_exit = Utils.findRequiredViewAsType(source, R.id.tv_check_exit, "field 'tv_check_exit'", TextView.class);
    target.tv_check_exit_status = Utils.findRequiredViewAsType(source, R.id.tv_check_exit_status, "field 'tv_check_exit_status'", TextView.class);
    target.tv_temperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tv_temperature'", TextView.class);
    target.tv_humidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tv_humidity'", TextView.class);
    // sc_temper_unit must be an androidx SwitchCompat or a subclass. A plain framework Switch at
    // this id makes the binding throw.
    target.sc_temper_unit = Utils.findRequiredViewAsType(source, R.id.sc_temper_unit, "field 'sc_temper_unit'", SwitchCompat.class);
    // tv_log is the last required view. If it is missing, every field above is already set when
    // the exception is thrown.
    target.tv_log = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tv_log'", TextView.class);
  }

  @Override
  public void unbind() {
    BleThermostatCheckActivity target = this.target;
    // Rejects a repeated unbind. this.target is cleared right after, before any field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty-four fields bound in the constructor. Code that runs after unbind must not
    // expect any of them to be non-null.
    target.mNav = null;
    target.tv_check_title = null;
    target.btn_check = null;
    target.pb = null;
    target.tv_check_start = null;
    target.tv_check_start_status = null;
    target.tv_write_unit = null;
    target.tv_write_unit_status = null;
    target.tv_relay_1 = null;
    target.tv_relay_1_status = null;
    target.tv_relay_2 = null;
    target.tv_relay_2_status = null;
    target.tv_relay_3 = null;
    target.tv_relay_3_status = null;
    target.tv_led_1 = null;
    target.tv_led_1_status = null;
    target.tv_led_2 = null;
    target.tv_led_2_status = null;
    target.tv_buzzer = null;
    target.tv_buzzer_status = null;
    target.tv_peripheral = null;
    target.tv_peripheral_status = null;
    target.tv_clock = null;
    target.tv_clock_status = null;
    target.tv_storage = null;
    target.tv_storage_status = null;
    target.tv_button = null;
    target.tv_button_status = null;
    target.tv_check_exit = null;
    target.tv_check_exit_status = null;
    target.tv_temperature = null;
    target.tv_humidity = null;
    target.sc_temper_unit = null;
    target.tv_log = null;
  }
}
