/*
 * Wires ConfigFragmentNewDr230's config rows to its fields and later releases them. The fields
 * come in pairs: an ll_ LinearLayout and a tv_ TextView with the same suffix. The general logger
 * settings come first, then a ch1 block headed by ll_alarm_ch1, then a matching ch2 block headed
 * by ll_alarm_ch2. The constructor fills all of them from a root view that the caller supplies.
 * unbind nulls the same set in the same order and ends the binding.
 */
package com.torritro.f.ch.bleLogger.data.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;

import butterknife.internal.Utils;

/**
 * Holds the fragment from construction until unbind. While it is non-null, the references written
 * into the fragment's fields still belong to this binding.
 */
public class ConfigFragmentNewDr230_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind, and the guard in unbind checks exactly that.
   */
  private ConfigFragmentNewDr230 target;

  /**
   * Only the two-argument form exists, so there is no window to fall back on. The caller must pass
   * a view that already contains every id listed below.
   */
  public ConfigFragmentNewDr230_ViewBinding(ConfigFragmentNewDr230 target, View source) {
    // Stored before any lookup. If a later lookup throws, the object still points at the fragment,
    // and only the fields bound before the failure are set.
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the match to the given class. It
    // throws IllegalStateException naming the quoted field if the id is absent, and it also fails
    // on a view of another class. Every line below follows the same rule, so one missing id in the
    // layout aborts the whole constructor.
    target.ll_logger_config_unit = Utils.findRequiredViewAsType(source, R.id.ll_logger_config_unit, "field 'll_logger_config_unit'", LinearLayout.class);
    target.tv_logger_config_unit = Utils.findRequiredViewAsType(source, R.id.tv_logger_config_unit, "field 'tv_logger_config_unit'", TextView.class);
    target.ll_logger_config_timeZone = Utils.findRequiredViewAsType(source, R.id.ll_logger_config_timeZone, "field 'll_logger_config_timeZone'", LinearLayout.class);
    target.tv_logger_config_timeZone = Utils.findRequiredViewAsType(source, R.id.tv_logger_config_timeZone, "field 'tv_logger_config_timeZone'", TextView.class);
    target.ll_logger_config_interval = Utils.findRequiredViewAsType(source, R.id.ll_logger_config_interval, "field 'll_logger_config_interval'", LinearLayout.class);
    target.tv_logger_config_interval = Utils.findRequiredViewAsType(source, R.id.tv_logger_config_interval, "field 'tv_logger_config_interval'", TextView.class);
    target.ll_logger_config_alarmSound = Utils.findRequiredViewAsType(source, R.id.ll_logger_config_alarmSound, "field 'll_logger_config_alarmSound'", LinearLayout.class);
    target.tv_logger_config_alarmSound = Utils.findRequiredViewAsType(source, R.id.tv_logger_config_alarmSound, "field 'tv_logger_config_alarmSound'", TextView.class);
    // The alarmSound_interval pair is bound separately from the alarmSound pair. Both rows are
    // required, so both must exist in the layout whatever their visibility.
    target.ll_logger_config_alarmSound_interval = Utils.findRequiredViewAsType(source, R.id.ll_logger_config_alarmSound_interval, "field 'll_logger_config_alarmSound_interval'", LinearLayout.class);
    target.tv_logger_config_alarmSound_interval = Utils.findRequiredViewAsType(source, R.id.tv_logger_config_alarmSound_interval, "field 'tv_logger_config_alarmSound_interval'", TextView.class);
    target.ll_logger_config_probeType = Utils.findRequiredViewAsType(source, R.id.ll_logger_config_probeType, "field 'll_logger_config_probeType'", LinearLayout.class);
    target.tv_logger_config_probeType = Utils.findRequiredViewAsType(source, R.id.tv_logger_config_probeType, "field 'tv_logger_config_probeType'", TextView.class);
    // ll_alarm_ch1 is the only ll_ field in this block without a tv_ partner. The lookups that
    // follow still search from source, not from it. A repeated id anywhere in the layout would
    // resolve to whichever match source finds first.
    target.ll_alarm_ch1 = Utils.findRequiredViewAsType(source, R.id.ll_alarm_ch1, "field 'll_alarm_ch1'", LinearLayout.class);
    // Ten ll_/tv_ pairs follow for ch1, 20 lookups in all. For temp and then for hum, the upper
    // limit comes first and is followed by its _delay, then the lower limit and its _delay, then
    // _comp.
    target.ll_ch1_alarm_temp_upper_limit = Utils.findRequiredViewAsType(source, R.id.ll_ch1_alarm_temp_upper_limit, "field 'll_ch1_alarm_temp_upper_limit'", LinearLayout.class);
    target.tv_ch1_alarm_temp_upper_limit = Utils.findRequiredViewAsType(source, R.id.tv_ch1_alarm_temp_upper_limit, "field 'tv_ch1_alarm_temp_upper_limit'", TextView.class);
    target.ll_ch1_alarm_temp_upper_limit_delay = Utils.findRequiredViewAsType(source, R.id.ll_ch1_alarm_temp_upper_limit_delay, "field 'll_ch1_alarm_temp_upper_limit_delay'", LinearLayout.class);
    target.tv_ch1_alarm_temp_upper_limit_delay = Utils.findRequiredViewAsType(source, R.id.tv_ch1_alarm_temp_upper_limit_delay, "field 'tv_ch1_alarm_temp_upper_limit_delay'", TextView.class);
    target.ll_ch1_alarm_temp_lower_limit = Utils.findRequiredViewAsType(source, R.id.ll_ch1_alarm_temp_lower_limit, "field 'll_ch1_alarm_temp_lower_limit'", LinearLayout.class);
    target.tv_ch1_alarm_temp_lower_limit = Utils.findRequiredViewAsType(source, R.id.tv_ch1_alarm_temp_lower_limit, "field 'tv_ch1_alarm_temp_lower_limit'", TextView.class);
    target.ll_ch1_alarm_temp_lower_limit_delay = Utils.findRequiredViewAsType(source, R.id.ll_ch1_alarm_temp_lower_limit_delay, "field 'll_ch1_alarm_temp_lower_limit_delay'", LinearLayout.class);
    target.tv_ch1_alarm_temp_lower_limit_delay = Utils.findRequiredViewAsType(source, R.id.tv_ch1_alarm_temp_lower_limit_delay, "field 'tv_ch1_alarm_temp_lower_limit_delay'", TextView.class);
    // A _comp pair has no _delay partner, unlike the limit pairs before it.
    target.ll_ch1_alarm_temp_comp = Utils.findRequiredViewAsType(source, R.id.ll_ch1_alarm_temp_comp, "field 'll_ch1_alarm_temp_comp'", LinearLayout.class);
    target.tv_ch1_alarm_temp_comp = Utils.findRequiredViewAsType(source, R.id.tv_ch1_alarm_temp_comp, "field 'tv_ch1_alarm_temp_comp'", TextView.class);
    target.ll_ch1_alarm_hum_upper_limit = Utils.findRequiredViewAsType(source, R.id.ll_ch1_alarm_hum_upper_limit, "field 'll_ch1_alarm_hum_upper_limit'", LinearLayout.class);
    target.tv_ch1_alarm_hum_upper_limit = Utils.findRequiredViewAsType(source, R.id.tv_ch1_alarm_hum_upper_limit, "field 'tv_ch1_alarm_hum_upper_limit'", TextView.class);
    target.ll_ch1_alarm_hum_upper_limit_delay = Utils.findRequiredViewAsType(source, R.id.ll_ch1_alarm_hum_upper_limit_delay, "field 'll_ch1_alarm_hum_upper_limit_delay'", LinearLayout.class);
    target.tv_ch1_alarm_hum_upper_limit_delay = Utils.findRequiredViewAsType(source, R.id.tv_ch1_alarm_hum_upper_limit_delay, "field 'tv_ch1_alarm_hum_upper_limit_delay'", TextView.class);
    target.ll_ch1_alarm_hum_lower_limit = Utils.findRequiredViewAsType(source, R.id.ll_ch1_alarm_hum_lower_limit, "field 'll_ch1_alarm_hum_lower_limit'", LinearLayout.class);
    target.tv_ch1_alarm_hum_lower_limit = Utils.findRequiredViewAsType(source, R.id.tv_ch1_alarm_hum_lower_limit, "field 'tv_ch1_alarm_hum_lower_limit'", TextView.class);
    target.ll_ch1_alarm_hum_lower_limit_delay = Utils.findRequiredViewAsType(source, R.id.ll_ch1_alarm_hum_lower_limit_delay, "field 'll_ch1_alarm_hum_lower_limit_delay'", LinearLayout.class);
    target.tv_ch1_alarm_hum_lower_limit_delay = Utils.findRequiredViewAsType(source, R.id.tv_ch1_alarm_hum_lower_limit_delay, "field 'tv_ch1_alarm_hum_lower_limit_delay'", TextView.class);
    // Closes ch1: 21 fields counting ll_alarm_ch1.
    target.ll_ch1_alarm_hum_comp = Utils.findRequiredViewAsType(source, R.id.ll_ch1_alarm_hum_comp, "field 'll_ch1_alarm_hum_comp'", LinearLayout.class);
    target.tv_ch1_alarm_hum_comp = Utils.findRequiredViewAsType(source, R.id.tv_ch1_alarm_hum_comp, "field 'tv_ch1_alarm_hum_comp'", TextView.class);
    // The ch2 block mirrors ch1 field for field under the ch2 prefix. A row added to either block
    // needs its own lookup here and its own reset in unbind, or its field stays null.
    target.ll_alarm_ch2 = Utils.findRequiredViewAsType(source, R.id.ll_alarm_ch2, "field 'll_alarm_ch2'", LinearLayout.class);
    target.ll_ch2_alarm_temp_upper_limit = Utils.findRequiredViewAsType(source, R.id.ll_ch2_alarm_temp_upper_limit, "field 'll_ch2_alarm_temp_upper_limit'", LinearLayout.class);
    target.tv_ch2_alarm_temp_upper_limit = Utils.findRequiredViewAsType(source, R.id.tv_ch2_alarm_temp_upper_limit, "field 'tv_ch2_alarm_temp_upper_limit'", TextView.class);
    target.ll_ch2_alarm_temp_upper_limit_delay = Utils.findRequiredViewAsType(source, R.id.ll_ch2_alarm_temp_upper_limit_delay, "field 'll_ch2_alarm_temp_upper_limit_delay'", LinearLayout.class);
    target.tv_ch2_alarm_temp_upper_limit_delay = Utils.findRequiredViewAsType(source, R.id.tv_ch2_alarm_temp_upper_limit_delay, "field 'tv_ch2_alarm_temp_upper_limit_delay'", TextView.class);
    target.ll_ch2_alarm_temp_lower_limit = Utils.findRequiredViewAsType(source, R.id.ll_ch2_alarm_temp_lower_limit, "field 'll_ch2_alarm_temp_lower_limit'", LinearLayout.class);
    target.tv_ch2_alarm_temp_lower_limit = Utils.findRequiredViewAsType(source, R.id.tv_ch2_alarm_temp_lower_limit, "field 'tv_ch2_alarm_temp_lower_limit'", TextView.class);
    target.ll_ch2_alarm_temp_lower_limit_delay = Utils.findRequiredViewAsType(source, R.id.ll_ch2_alarm_temp_lower_limit_delay, "field 'll_ch2_alarm_temp_lower_limit_delay'", LinearLayout.class);
    target.tv_ch2_alarm_temp_lower_limit_delay = Utils.findRequiredViewAsType(source, R.id.tv_ch2_alarm_temp_lower_limit_delay, "field 'tv_ch2_alarm_temp_lower_limit_delay'", TextView.class);
    target.ll_ch2_alarm_temp_comp = Utils.findRequiredViewAsType(source, R.id.ll_ch2_alarm_temp_comp, "field 'll_ch2_alarm_temp_comp'", LinearLayout.class);
    target.tv_ch2_alarm_temp_comp = Utils.findRequiredViewAsType(source, R.id.tv_ch2_alarm_temp_comp, "field 'tv_ch2_alarm_temp_comp'", TextView.class);
    target.ll_ch2_alarm_hum_upper_limit = Utils.findRequiredViewAsType(source, R.id.ll_ch2_alarm_hum_upper_limit, "field 'll_ch2_alarm_hum_upper_limit'", LinearLayout.class);
    target.tv_ch2_alarm_hum_upper_limit = Utils.findRequiredViewAsType(source, R.id.tv_ch2_alarm_hum_upper_limit, "field 'tv_ch2_alarm_hum_upper_limit'", TextView.class);
    target.ll_ch2_alarm_hum_upper_limit_delay = Utils.findRequiredViewAsType(source, R.id.ll_ch2_alarm_hum_upper_limit_delay, "field 'll_ch2_alarm_hum_upper_limit_delay'", LinearLayout.class);
    target.tv_ch2_alarm_hum_upper_limit_delay = Utils.findRequiredViewAsType(source, R.id.tv_ch2_alarm_hum_upper_limit_delay, "field 'tv_ch2_alarm_hum_upper_limit_delay'", TextView.class);
    target.ll_ch2_alarm_hum_lower_limit = Utils.findRequiredViewAsType(source, R.id.ll_ch2_alarm_hum_lower_limit, "field 'll_ch2_alarm_hum_lower_limit'", LinearLayout.class);
    target.tv_ch2_alarm_hum_lower_limit = Utils.findRequiredViewAsType(source, R.id.tv_ch2_alarm_hum_lower_limit, "field 'tv_ch2_alarm_hum_lower_limit'", TextView.class);
    target.ll_ch2_alarm_hum_lower_limit_delay = Utils.findRequiredViewAsType(source, R.id.ll_ch2_alarm_hum_lower_limit_delay, "field 'll_ch2_alarm_hum_lower_limit_delay'", LinearLayout.class);
    target.tv_ch2_alarm_hum_lower_limit_delay = Utils.findRequiredViewAsType(source, R.id.tv_ch2_alarm_hum_lower_limit_delay, "field 'tv_ch2_alarm_hum_lower_limit_delay'", TextView.class);
    target.ll_ch2_alarm_hum_comp = Utils.findRequiredViewAsType(source, R.id.ll_ch2_alarm_hum_comp, "field 'll_ch2_alarm_hum_comp'", LinearLayout.class);
    // Last lookup. That makes 54 fields bound: 12 general, 21 for ch1 and 21 for ch2. unbind must
    // clear the same 54.
    target.tv_ch2_alarm_hum_comp = Utils.findRequiredViewAsType(source, R.id.tv_ch2_alarm_hum_comp, "field 'tv_ch2_alarm_hum_comp'", TextView.class);
  }

  /**
   * Drops the references this binding wrote into the fragment. The views themselves are not
   * changed.
   */
  @Override
  public void unbind() {
    ConfigFragmentNewDr230 target = this.target;
    // The first call nulls this.target, so a second call sees null here and throws with this
    // message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before touching the fragment, so the guard above trips on any later call.
    this.target = null;

    // The resets follow the constructor's order. Afterwards, every one of these fields in the
    // fragment reads null, so fragment code that runs after unbind must not assume they are set.
    target.ll_logger_config_unit = null;
    target.tv_logger_config_unit = null;
    target.ll_logger_config_timeZone = null;
    target.tv_logger_config_timeZone = null;
    target.ll_logger_config_interval = null;
    target.tv_logger_config_interval = null;
    target.ll_logger_config_alarmSound = null;
    target.tv_logger_config_alarmSound = null;
    target.ll_logger_config_alarmSound_interval = null;
    target.tv_logger_config_alarmSound_interval = null;
    target.ll_logger_config_probeType = null;
    target.tv_logger_config_probeType = null;
    // Start of the 21 ch1 resets, including ll_alarm_ch1 itself.
    target.ll_alarm_ch1 = null;
    target.ll_ch1_alarm_temp_upper_limit = null;
    target.tv_ch1_alarm_temp_upper_limit = null;
    target.ll_ch1_alarm_temp_upper_limit_delay = null;
    target.tv_ch1_alarm_temp_upper_limit_delay = null;
    target.ll_ch1_alarm_temp_lower_limit = null;
    target.tv_ch1_alarm_temp_lower_limit = null;
    target.ll_ch1_alarm_temp_lower_limit_delay = null;
    target.tv_ch1_alarm_temp_lower_limit_delay = null;
    target.ll_ch1_alarm_temp_comp = null;
    target.tv_ch1_alarm_temp_comp = null;
    target.ll_ch1_alarm_hum_upper_limit = null;
    target.tv_ch1_alarm_hum_upper_limit = null;
    target.ll_ch1_alarm_hum_upper_limit_delay = null;
    target.tv_ch1_alarm_hum_upper_limit_delay = null;
    target.ll_ch1_alarm_hum_lower_limit = null;
    target.tv_ch1_alarm_hum_lower_limit = null;
    target.ll_ch1_alarm_hum_lower_limit_delay = null;
    target.tv_ch1_alarm_hum_lower_limit_delay = null;
    target.ll_ch1_alarm_hum_comp = null;
    target.tv_ch1_alarm_hum_comp = null;
    // Start of the 21 ch2 resets, matching the ch2 lookups one for one.
    target.ll_alarm_ch2 = null;
    target.ll_ch2_alarm_temp_upper_limit = null;
    target.tv_ch2_alarm_temp_upper_limit = null;
    target.ll_ch2_alarm_temp_upper_limit_delay = null;
    target.tv_ch2_alarm_temp_upper_limit_delay = null;
    target.ll_ch2_alarm_temp_lower_limit = null;
    target.tv_ch2_alarm_temp_lower_limit = null;
    target.ll_ch2_alarm_temp_lower_limit_delay = null;
    target.tv_ch2_alarm_temp_lower_limit_delay = null;
    target.ll_ch2_alarm_temp_comp = null;
    target.tv_ch2_alarm_temp_comp = null;
    target.ll_ch2_alarm_hum_upper_limit = null;
    target.tv_ch2_alarm_hum_upper_limit = null;
    target.ll_ch2_alarm_hum_upper_limit_delay = null;
    target.tv_ch2_alarm_hum_upper_limit_delay = null;
    target.ll_ch2_alarm_hum_lower_limit = null;
    target.tv_ch2_alarm_hum_lower_limit = null;
    target.ll_ch2_alarm_hum_lower_limit_delay = null;
    target.tv_ch2_alarm_hum_lower_limit_delay = null;
    target.ll_ch2_alarm_hum_comp = null;
    // Last of the 54 resets. Any field left out here would keep its view reachable from the
    // fragment after unbind.
    target.tv_ch2_alarm_hum_comp = null;
  }
}
