/*
 * Wires the views of a StartLoggerActivityDR230 screen to that activity's fields, and later
 * detaches them. A constructor looks up each view by resource id under a source view, checks its
 * type, and stores it in the matching field on the activity. It also keeps the activity in its own
 * target field. unbind then sets every one of those fields back to null and drops the activity, so
 * this object no longer holds the view tree through it. The constructor must run after the layout
 * is in place, and unbind may be called only once per instance.
 */
package com.torritro.f.ch.bleLogger.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so the owner can release the bound views through that interface alone,
 * without knowing the concrete activity type.
 */
public class StartLoggerActivityDR230_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, and that null is how a repeated
   * unbind is detected.
   */
  private StartLoggerActivityDR230 target;

  /**
   * Searches the whole activity window, so the activity's content view must already be set. If it
   * is not, the first required lookup throws.
   */
  public StartLoggerActivityDR230_ViewBinding(StartLoggerActivityDR230 target) {
    // The window's decor view is the root that holds the activity's content, so every id below is
    // searched under it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root to search, so the same wiring works with any view that contains every
   * listed id. Lookups run in a fixed order and each one throws if its view is absent. For
   * example, a layout missing R.id.tv_ch2_alarm_hum_comp still has every earlier field assigned
   * before the exception escapes. That leaves the activity partly bound, and no binding object is
   * returned to clear it.
   */
  public StartLoggerActivityDR230_ViewBinding(StartLoggerActivityDR230 target, View source) {
    // Stored before any lookup so unbind can reach the activity later. The fields below are
    // written directly, so they must be visible from this package.
    this.target = target;

    // Each lookup passes a description naming the field. The library puts it in the exception
    // message when the id is missing or the view is not of the requested class, so a type mismatch
    // in the layout surfaces here rather than as a later cast error.
    target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", NavigationBar.class);
    // From here the views come in pairs: a LinearLayout with the ll_ prefix and a TextView with
    // the tv_ prefix and the same suffix. Adding a pair means adding both lookups here and both
    // null assignments in unbind.
    target.ll_logger_config_unit = Utils.findRequiredViewAsType(source, R.id.ll_logger_config_unit, "field 'll_logger_config_unit'", LinearLayout.class);
    target.tv_logger_config_unit = Utils.findRequiredViewAsType(source, R.id.tv_logger_config_unit, "field 'tv_logger_config_unit'", TextView.class);
    target.ll_logger_config_timeZone = Utils.findRequiredViewAsType(source, R.id.ll_logger_config_timeZone, "field 'll_logger_config_timeZone'", LinearLayout.class);
    target.tv_logger_config_timeZone = Utils.findRequiredViewAsType(source, R.id.tv_logger_config_timeZone, "field 'tv_logger_config_timeZone'", TextView.class);
    target.ll_logger_config_interval = Utils.findRequiredViewAsType(source, R.id.ll_logger_config_interval, "field 'll_logger_config_interval'", LinearLayout.class);
    target.tv_logger_config_interval = Utils.findRequiredViewAsType(source, R.id.tv_logger_config_interval, "field 'tv_logger_config_interval'", TextView.class);
    target.ll_logger_config_alarmSound = Utils.findRequiredViewAsType(source, R.id.ll_logger_config_alarmSound, "field 'll_logger_config_alarmSound'", LinearLayout.class);
    target.tv_logger_config_alarmSound = Utils.findRequiredViewAsType(source, R.id.tv_logger_config_alarmSound, "field 'tv_logger_config_alarmSound'", TextView.class);
    target.ll_logger_config_alarmSound_interval = Utils.findRequiredViewAsType(source, R.id.ll_logger_config_alarmSound_interval, "field 'll_logger_config_alarmSound_interval'", LinearLayout.class);
    target.tv_logger_config_alarmSound_interval = Utils.findRequiredViewAsType(source, R.id.tv_logger_config_alarmSound_interval, "field 'tv_logger_config_alarmSound_interval'", TextView.class);
    target.ll_logger_config_probeType = Utils.findRequiredViewAsType(source, R.id.ll_logger_config_probeType, "field 'll_logger_config_probeType'", LinearLayout.class);
    target.tv_logger_config_probeType = Utils.findRequiredViewAsType(source, R.id.tv_logger_config_probeType, "field 'tv_logger_config_probeType'", TextView.class);
    // ll_alarm_ch1 is a single LinearLayout with no TextView partner, unlike the pairs around it.
    target.ll_alarm_ch1 = Utils.findRequiredViewAsType(source, R.id.ll_alarm_ch1, "field 'll_alarm_ch1'", LinearLayout.class);
    target.ll_ch1_alarm_temp_upper_limit = Utils.findRequiredViewAsType(source, R.id.ll_ch1_alarm_temp_upper_limit, "field 'll_ch1_alarm_temp_upper_limit'", LinearLayout.class);
    target.tv_ch1_alarm_temp_upper_limit = Utils.findRequiredViewAsType(source, R.id.tv_ch1_alarm_temp_upper_limit, "field 'tv_ch1_alarm_temp_upper_limit'", TextView.class);
    target.ll_ch1_alarm_temp_upper_limit_delay = Utils.findRequiredViewAsType(source, R.id.ll_ch1_alarm_temp_upper_limit_delay, "field 'll_ch1_alarm_temp_upper_limit_delay'", LinearLayout.class);
    target.tv_ch1_alarm_temp_upper_limit_delay = Utils.findRequiredViewAsType(source, R.id.tv_ch1_alarm_temp_upper_limit_delay, "field 'tv_ch1_alarm_temp_upper_limit_delay'", TextView.class);
    target.ll_ch1_alarm_temp_lower_limit = Utils.findRequiredViewAsType(source, R.id.ll_ch1_alarm_temp_lower_limit, "field 'll_ch1_alarm_temp_lower_limit'", LinearLayout.class);
    target.tv_ch1_alarm_temp_lower_limit = Utils.findRequiredViewAsType(source, R.id.tv_ch1_alarm_temp_lower_limit, "field 'tv_ch1_alarm_temp_lower_limit'", TextView.class);
    target.ll_ch1_alarm_temp_lower_limit_delay = Utils.findRequiredViewAsType(source, R.id.ll_ch1_alarm_temp_lower_limit_delay, "field 'll_ch1_alarm_temp_lower_limit_delay'", LinearLayout.class);
    target.tv_ch1_alarm_temp_lower_limit_delay = Utils.findRequiredViewAsType(source, R.id.tv_ch1_alarm_temp_lower_limit_delay, "field 'tv_ch1_alarm_temp_lower_limit_delay'", TextView.class);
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
    target.ll_ch1_alarm_hum_comp = Utils.findRequiredViewAsType(source, R.id.ll_ch1_alarm_hum_comp, "field 'll_ch1_alarm_hum_comp'", LinearLayout.class);
    target.tv_ch1_alarm_hum_comp = Utils.findRequiredViewAsType(source, R.id.tv_ch1_alarm_hum_comp, "field 'tv_ch1_alarm_hum_comp'", TextView.class);
    // The ch2 lookups repeat the ch1 suffixes in the same order. Keeping the two lists parallel
    // makes the constructor and unbind easy to check against each other.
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
    // Last lookup. Once it succeeds, every field that unbind clears holds a non-null view.
    target.tv_ch2_alarm_hum_comp = Utils.findRequiredViewAsType(source, R.id.tv_ch2_alarm_hum_comp, "field 'tv_ch2_alarm_hum_comp'", TextView.class);
  }

  /**
   * Releases every view reference the constructor took. A second call on the same instance throws.
   */
  @Override
  public void unbind() {
    // Read into a local because the field is cleared before the view fields are, and the clearing
    // below still needs the activity.
    StartLoggerActivityDR230 target = this.target;
    // Guards against a repeated call. After the first unbind the field is null, so a second call
    // throws IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so this object stops holding the activity whatever
    // happens afterwards.
    this.target = null;

    // Each field set in the constructor is set back to null here, in the same order, so the
    // activity no longer keeps views of the old layout. Any activity code that reads these fields
    // after unbind sees null.
    target.mNav = null;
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
    // ll_alarm_ch1, like ll_alarm_ch2 further down, has no TextView partner to clear.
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
    // Start of the ch2 fields, cleared in the same order they were bound.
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
    // Last reference cleared. This instance now holds nothing, and calling unbind on it again only
    // throws.
    target.tv_ch2_alarm_hum_comp = null;
  }
}
