/*
 * Binds the logger_config_logging layout to typed references: fourteen LinearLayout rows, five
 * Switch controls and ten TextView labels, each held in a public final field beside the private
 * root. Callers either inflate the layout through one of the two inflate methods or hand an
 * existing view to bind. Both routes end in bind, which looks up each view by id in a fixed order
 * and calls the private constructor only when every lookup succeeds. If any view is absent, bind
 * stops at the first gap and throws a NullPointerException naming that id, so a caller never
 * receives a partly filled binding.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LoggerConfigLoggingBinding implements ViewBinding {
  /**
   * Top LinearLayout of the inflated layout. It stays private and is exposed only through getRoot,
   * so callers attach or detach the whole section through that method.
   */
  private final LinearLayout rootView;

  /**
   * The fourteen LinearLayout fields that follow hold the row containers. Each is non-null once
   * construction finishes, because bind rejects any missing one before it calls the constructor.
   */
  public final LinearLayout llLoggerConfigAlarmSound;

  public final LinearLayout llLoggerConfigAlarmSoundInterval;

  public final LinearLayout llLoggerConfigButtonStop;

  public final LinearLayout llLoggerConfigBuzzer;

  public final LinearLayout llLoggerConfigCycle;

  public final LinearLayout llLoggerConfigDuration;

  public final LinearLayout llLoggerConfigInterval;

  public final LinearLayout llLoggerConfigKeySound;

  public final LinearLayout llLoggerConfigMinMaxType;

  public final LinearLayout llLoggerConfigMulsw;

  public final LinearLayout llLoggerConfigProbeType;

  public final LinearLayout llLoggerConfigScreenTime;

  public final LinearLayout llLoggerConfigStartDelay;

  public final LinearLayout llLoggerConfigStartType;

  /**
   * The five Switch fields. The binding only holds references, so callers read and write checked
   * state directly on these widgets.
   */
  public final Switch switchLoggerConfigButtonStop;

  public final Switch switchLoggerConfigBuzzer;

  public final Switch switchLoggerConfigCycle;

  public final Switch switchLoggerConfigKeySound;

  public final Switch switchLoggerConfigMulsw;

  /**
   * The ten TextView fields, which bind looks up after all rows and switches. Like the other
   * fields, they are assigned once and never replaced for the life of the binding.
   */
  public final TextView tvLoggerConfigAlarmSound;

  public final TextView tvLoggerConfigAlarmSoundInterval;

  public final TextView tvLoggerConfigDuration;

  public final TextView tvLoggerConfigInterval;

  public final TextView tvLoggerConfigMinMaxType;

  public final TextView tvLoggerConfigProbeType;

  public final TextView tvLoggerConfigScreenTime;

  public final TextView tvLoggerConfigStartDelay;

  public final TextView tvLoggerConfigStartDelayName;

  public final TextView tvLoggerConfigStartType;

  /**
   * Private so that bind is the only way to build an instance, which means every argument reaching
   * here has already been checked against null. The parameter order must match the argument order
   * in bind's return statement exactly, because many arguments share a type and a swap would still
   * compile.
   */
  private LoggerConfigLoggingBinding(LinearLayout rootView,
      LinearLayout llLoggerConfigAlarmSound,
      LinearLayout llLoggerConfigAlarmSoundInterval,
      LinearLayout llLoggerConfigButtonStop, LinearLayout llLoggerConfigBuzzer,
      LinearLayout llLoggerConfigCycle, LinearLayout llLoggerConfigDuration,
      LinearLayout llLoggerConfigInterval,
      LinearLayout llLoggerConfigKeySound,
      LinearLayout llLoggerConfigMinMaxType, LinearLayout llLoggerConfigMulsw,
      LinearLayout llLoggerConfigProbeType,
      LinearLayout llLoggerConfigScreenTime,
      LinearLayout llLoggerConfigStartDelay,
      LinearLayout llLoggerConfigStartType,
      Switch switchLoggerConfigButtonStop, Switch switchLoggerConfigBuzzer,
      Switch switchLoggerConfigCycle, Switch switchLoggerConfigKeySound,
      Switch switchLoggerConfigMulsw, TextView tvLoggerConfigAlarmSound,
      TextView tvLoggerConfigAlarmSoundInterval,
      TextView tvLoggerConfigDuration, TextView tvLoggerConfigInterval,
      TextView tvLoggerConfigMinMaxType, TextView tvLoggerConfigProbeType,
      TextView tvLoggerConfigScreenTime, TextView tvLoggerConfigStartDelay,
      TextView tvLoggerConfigStartDelayName,
      TextView tvLoggerConfigStartType) {
    this.rootView = rootView;
    this.llLoggerConfigAlarmSound = llLoggerConfigAlarmSound;
    this.llLoggerConfigAlarmSoundInterval = llLoggerConfigAlarmSoundInterval;
    this.llLoggerConfigButtonStop = llLoggerConfigButtonStop;
    this.llLoggerConfigBuzzer = llLoggerConfigBuzzer;
    this.llLoggerConfigCycle = llLoggerConfigCycle;
    this.llLoggerConfigDuration = llLoggerConfigDuration;
    this.llLoggerConfigInterval = llLoggerConfigInterval;
    this.llLoggerConfigKeySound = llLoggerConfigKeySound;
    this.llLoggerConfigMinMaxType = llLoggerConfigMinMaxType;
    this.llLoggerConfigMulsw = llLoggerConfigMulsw;
    this.llLoggerConfigProbeType = llLoggerConfigProbeType;
    this.llLoggerConfigScreenTime = llLoggerConfigScreenTime;
    this.llLoggerConfigStartDelay = llLoggerConfigStartDelay;
    this.llLoggerConfigStartType = llLoggerConfigStartType;
    this.switchLoggerConfigButtonStop = switchLoggerConfigButtonStop;
    this.switchLoggerConfigBuzzer = switchLoggerConfigBuzzer;
    this.switchLoggerConfigCycle = switchLoggerConfigCycle;
    this.switchLoggerConfigKeySound = switchLoggerConfigKeySound;
    this.switchLoggerConfigMulsw = switchLoggerConfigMulsw;
    this.tvLoggerConfigAlarmSound = tvLoggerConfigAlarmSound;
    this.tvLoggerConfigAlarmSoundInterval = tvLoggerConfigAlarmSoundInterval;
    this.tvLoggerConfigDuration = tvLoggerConfigDuration;
    this.tvLoggerConfigInterval = tvLoggerConfigInterval;
    this.tvLoggerConfigMinMaxType = tvLoggerConfigMinMaxType;
    this.tvLoggerConfigProbeType = tvLoggerConfigProbeType;
    this.tvLoggerConfigScreenTime = tvLoggerConfigScreenTime;
    this.tvLoggerConfigStartDelay = tvLoggerConfigStartDelay;
    this.tvLoggerConfigStartDelayName = tvLoggerConfigStartDelayName;
    this.tvLoggerConfigStartType = tvLoggerConfigStartType;
  }

  /**
   * Returns the same LinearLayout that was passed to the constructor, narrowing the ViewBinding
   * return type so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached view. It passes a null parent and false, so the result has
   * no parent and no layout params derived from one until the caller adds it somewhere.
   */
  public static LoggerConfigLoggingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. When attachToParent is true, parent must be non-null,
   * because it receives addView directly.
   */
  public static LoggerConfigLoggingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when the caller wants attachment. With false,
    // LayoutInflater returns the layout's own root rather than parent, and still uses parent to
    // build matching layout params, so bind receives the correct view.
    View root = inflater.inflate(R.layout.logger_config_logging, parent, false);
    // Attachment is done here by hand after inflation, so the view joins parent only once and
    // carries the params produced above.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns whatever bind produces. If the layout lacks a required id, the exception is thrown
    // here, after the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Walks a fixed list of twenty-nine ids under rootView and casts each hit to its declared widget
   * type. A wrong widget type surfaces as ClassCastException, while an absent id ends the walk.
   * rootView itself must be a LinearLayout, or the final cast throws.
   */
  public static LoggerConfigLoggingBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump with break past the constructor call to the
    // error path below, with no separate return or flag for each view.
    missingId: {
      // Lookups run in the declaration order of the fields, so when several views are missing only
      // the first in this order is reported. For example, if both the buzzer row and the cycle
      // switch are absent, the message names ll_logger_config_buzzer.
      id = R.id.ll_logger_config_alarmSound;
      LinearLayout llLoggerConfigAlarmSound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigAlarmSound == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_alarmSound_interval;
      LinearLayout llLoggerConfigAlarmSoundInterval = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigAlarmSoundInterval == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_buttonStop;
      LinearLayout llLoggerConfigButtonStop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigButtonStop == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_buzzer;
      LinearLayout llLoggerConfigBuzzer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigBuzzer == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_cycle;
      LinearLayout llLoggerConfigCycle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigCycle == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_duration;
      LinearLayout llLoggerConfigDuration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigDuration == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_interval;
      LinearLayout llLoggerConfigInterval = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigInterval == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_keySound;
      LinearLayout llLoggerConfigKeySound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigKeySound == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_minMaxType;
      LinearLayout llLoggerConfigMinMaxType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigMinMaxType == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_mulsw;
      LinearLayout llLoggerConfigMulsw = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigMulsw == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_probeType;
      LinearLayout llLoggerConfigProbeType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigProbeType == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_screenTime;
      LinearLayout llLoggerConfigScreenTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigScreenTime == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_startDelay;
      LinearLayout llLoggerConfigStartDelay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigStartDelay == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_startType;
      LinearLayout llLoggerConfigStartType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigStartType == null) {
        break missingId;
      }

      // Switch lookups begin only after all fourteen rows have been found. The cast assumes the id
      // names an actual Switch in the layout.
      id = R.id.switch_logger_config_buttonStop;
      Switch switchLoggerConfigButtonStop = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchLoggerConfigButtonStop == null) {
        break missingId;
      }

      id = R.id.switch_logger_config_buzzer;
      Switch switchLoggerConfigBuzzer = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchLoggerConfigBuzzer == null) {
        break missingId;
      }

      id = R.id.switch_logger_config_cycle;
      Switch switchLoggerConfigCycle = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchLoggerConfigCycle == null) {
        break missingId;
      }

      id = R.id.switch_logger_config_keySound;
      Switch switchLoggerConfigKeySound = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchLoggerConfigKeySound == null) {
        break missingId;
      }

      id = R.id.switch_logger_config_mulsw;
      Switch switchLoggerConfigMulsw = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchLoggerConfigMulsw == null) {
        break missingId;
      }

      // TextView lookups come last. Because id is overwritten before each lookup, at any break it
      // holds exactly the id that just failed.
      id = R.id.tv_logger_config_alarmSound;
      TextView tvLoggerConfigAlarmSound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigAlarmSound == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_alarmSound_interval;
      TextView tvLoggerConfigAlarmSoundInterval = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigAlarmSoundInterval == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_duration;
      TextView tvLoggerConfigDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigDuration == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_interval;
      TextView tvLoggerConfigInterval = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigInterval == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_minMaxType;
      TextView tvLoggerConfigMinMaxType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigMinMaxType == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_probeType;
      TextView tvLoggerConfigProbeType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigProbeType == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_screenTime;
      TextView tvLoggerConfigScreenTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigScreenTime == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_startDelay;
      TextView tvLoggerConfigStartDelay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigStartDelay == null) {
        break missingId;
      }

      // tv_logger_config_startDelay_name is a separate id from tv_logger_config_startDelay above,
      // so both must exist in the layout for bind to succeed.
      id = R.id.tv_logger_config_startDelay_name;
      TextView tvLoggerConfigStartDelayName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigStartDelayName == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_startType;
      TextView tvLoggerConfigStartType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigStartType == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups return non-null. rootView is cast here rather
      // than looked up, because it is the binding's own top view and not one of its children.
      return new LoggerConfigLoggingBinding((LinearLayout) rootView, llLoggerConfigAlarmSound,
          llLoggerConfigAlarmSoundInterval, llLoggerConfigButtonStop, llLoggerConfigBuzzer,
          llLoggerConfigCycle, llLoggerConfigDuration, llLoggerConfigInterval,
          llLoggerConfigKeySound, llLoggerConfigMinMaxType, llLoggerConfigMulsw,
          llLoggerConfigProbeType, llLoggerConfigScreenTime, llLoggerConfigStartDelay,
          llLoggerConfigStartType, switchLoggerConfigButtonStop, switchLoggerConfigBuzzer,
          switchLoggerConfigCycle, switchLoggerConfigKeySound, switchLoggerConfigMulsw,
          tvLoggerConfigAlarmSound, tvLoggerConfigAlarmSoundInterval, tvLoggerConfigDuration,
          tvLoggerConfigInterval, tvLoggerConfigMinMaxType, tvLoggerConfigProbeType,
          tvLoggerConfigScreenTime, tvLoggerConfigStartDelay, tvLoggerConfigStartDelayName,
          tvLoggerConfigStartType);
    }
    // This point is reachable only through a break, so id names the failed lookup. getResourceName
    // turns that int into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers see a clear failure at bind time rather than a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
