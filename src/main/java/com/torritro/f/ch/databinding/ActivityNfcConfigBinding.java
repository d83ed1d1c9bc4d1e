/*
 * Gives typed access to the views of the activity_nfc_config layout through the same path as the
 * activity_nfc_config_2s binding: inflate builds the tree, bind checks and collects 21 required
 * child views by ID, and getRoot returns the top LinearLayout. Compared with that binding, this
 * layout has a cycle row holding a framework Switch, and no duration, interval or storage-type
 * rows. It also reads the sampling-interval text from a different ID. Instances are immutable and
 * can only be obtained through bind, directly or through inflate.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Implementing ViewBinding lets generic code reach the root view through getRoot.
 */
public final class ActivityNfcConfigBinding implements ViewBinding {
  /**
   * The inflated top-level view, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fbSave;

  @NonNull
  public final LinearLayout llLoggerConfigAlarmNum;

  @NonNull
  public final LinearLayout llLoggerConfigCycle;

  @NonNull
  public final LinearLayout llLoggerConfigDataType;

  @NonNull
  public final LinearLayout llLoggerConfigStartDelay;

  @NonNull
  public final LinearLayout llLoggerConfigTimezone;

  @NonNull
  public final LinearLayout llLoggerConfigUnit;

  @NonNull
  public final LinearLayout llLoggerLedFlashing;

  @NonNull
  public final LinearLayout llLoggerSamplingInterval;

  @NonNull
  public final LinearLayout llLoggerTripInformation;

  @NonNull
  public final NavigationBar navBar;

  /**
   * A framework android.widget.Switch, not SwitchCompat. The layout must declare a Switch or a
   * subclass under switch_logger_config_cycle, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchLoggerConfigCycle;

  @NonNull
  public final TextView tvLoggerAlarmTitle;

  @NonNull
  public final TextView tvLoggerConfigAlarmNum;

  @NonNull
  public final TextView tvLoggerConfigDataType;

  @NonNull
  public final TextView tvLoggerConfigStartDelay;

  @NonNull
  public final TextView tvLoggerConfigTimezone;

  @NonNull
  public final TextView tvLoggerConfigUnit;

  @NonNull
  public final TextView tvLoggerLedFlashing;

  /**
   * Bound from tv_logger_sampling_interval, without "config" in the ID. The 2s binding uses
   * tv_logger_config_sampling_interval for its sampling-interval text, so screen code that serves
   * both layouts cannot share this field name.
   */
  @NonNull
  public final TextView tvLoggerSamplingInterval;

  @NonNull
  public final TextView tvLoggerTripInformation;

  /**
   * Private, so only bind can call it, and only after every view has been found. Values are stored
   * unchanged, in field order.
   */
  private ActivityNfcConfigBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fbSave, @NonNull LinearLayout llLoggerConfigAlarmNum,
      @NonNull LinearLayout llLoggerConfigCycle, @NonNull LinearLayout llLoggerConfigDataType,
      @NonNull LinearLayout llLoggerConfigStartDelay, @NonNull LinearLayout llLoggerConfigTimezone,
      @NonNull LinearLayout llLoggerConfigUnit, @NonNull LinearLayout llLoggerLedFlashing,
      @NonNull LinearLayout llLoggerSamplingInterval, @NonNull LinearLayout llLoggerTripInformation,
      @NonNull NavigationBar navBar, @NonNull Switch switchLoggerConfigCycle,
      @NonNull TextView tvLoggerAlarmTitle, @NonNull TextView tvLoggerConfigAlarmNum,
      @NonNull TextView tvLoggerConfigDataType, @NonNull TextView tvLoggerConfigStartDelay,
      @NonNull TextView tvLoggerConfigTimezone, @NonNull TextView tvLoggerConfigUnit,
      @NonNull TextView tvLoggerLedFlashing, @NonNull TextView tvLoggerSamplingInterval,
      @NonNull TextView tvLoggerTripInformation) {
    this.rootView = rootView;
    this.fbSave = fbSave;
    this.llLoggerConfigAlarmNum = llLoggerConfigAlarmNum;
    this.llLoggerConfigCycle = llLoggerConfigCycle;
    this.llLoggerConfigDataType = llLoggerConfigDataType;
    this.llLoggerConfigStartDelay = llLoggerConfigStartDelay;
    this.llLoggerConfigTimezone = llLoggerConfigTimezone;
    this.llLoggerConfigUnit = llLoggerConfigUnit;
    this.llLoggerLedFlashing = llLoggerLedFlashing;
    this.llLoggerSamplingInterval = llLoggerSamplingInterval;
    this.llLoggerTripInformation = llLoggerTripInformation;
    this.navBar = navBar;
    this.switchLoggerConfigCycle = switchLoggerConfigCycle;
    this.tvLoggerAlarmTitle = tvLoggerAlarmTitle;
    this.tvLoggerConfigAlarmNum = tvLoggerConfigAlarmNum;
    this.tvLoggerConfigDataType = tvLoggerConfigDataType;
    this.tvLoggerConfigStartDelay = tvLoggerConfigStartDelay;
    this.tvLoggerConfigTimezone = tvLoggerConfigTimezone;
    this.tvLoggerConfigUnit = tvLoggerConfigUnit;
    this.tvLoggerLedFlashing = tvLoggerLedFlashing;
    this.tvLoggerSamplingInterval = tvLoggerSamplingInterval;
    this.tvLoggerTripInformation = tvLoggerTripInformation;
  }

  /**
   * Returns the LinearLayout passed to bind, the live top of the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no container layout params and no attaching.
   */
  @NonNull
  public static ActivityNfcConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is always the layout's own root. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_nfc_config, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    // Attaching happens before bind, so the view stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root with all 21 IDs below it. A missing ID throws NullPointerException,
   * and a root or child of the wrong class throws ClassCastException at its cast.
   */
  @NonNull
  public static ActivityNfcConfigBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step writes its ID into id before the lookup. A break therefore leaves id naming the
    // first view that was not found, and the code after the block reads it for the message.
    missingId: {
      id = R.id.fb_save;
      FloatingActionButton fbSave = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fbSave == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_alarm_num;
      LinearLayout llLoggerConfigAlarmNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigAlarmNum == null) {
        break missingId;
      }

      // The cycle row and its switch are checked separately, so the layout must contain both IDs
      // even though they belong to the same setting.
      id = R.id.ll_logger_config_cycle;
      LinearLayout llLoggerConfigCycle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigCycle == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_dataType;
      LinearLayout llLoggerConfigDataType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigDataType == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_startDelay;
      LinearLayout llLoggerConfigStartDelay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigStartDelay == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_timezone;
      LinearLayout llLoggerConfigTimezone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigTimezone == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_unit;
      LinearLayout llLoggerConfigUnit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigUnit == null) {
        break missingId;
      }

      id = R.id.ll_logger_led_flashing;
      LinearLayout llLoggerLedFlashing = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerLedFlashing == null) {
        break missingId;
      }

      id = R.id.ll_logger_sampling_interval;
      LinearLayout llLoggerSamplingInterval = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerSamplingInterval == null) {
        break missingId;
      }

      id = R.id.ll_logger_trip_information;
      LinearLayout llLoggerTripInformation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerTripInformation == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.switch_logger_config_cycle;
      Switch switchLoggerConfigCycle = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchLoggerConfigCycle == null) {
        break missingId;
      }

      id = R.id.tv_logger_alarm_title;
      TextView tvLoggerAlarmTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_alarm_num;
      TextView tvLoggerConfigAlarmNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigAlarmNum == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_dataType;
      TextView tvLoggerConfigDataType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigDataType == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_startDelay;
      TextView tvLoggerConfigStartDelay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigStartDelay == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_timezone;
      TextView tvLoggerConfigTimezone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigTimezone == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_unit;
      TextView tvLoggerConfigUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigUnit == null) {
        break missingId;
      }

      id = R.id.tv_logger_led_flashing;
      TextView tvLoggerLedFlashing = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerLedFlashing == null) {
        break missingId;
      }

      id = R.id.tv_logger_sampling_interval;
      TextView tvLoggerSamplingInterval = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerSamplingInterval == null) {
        break missingId;
      }

      id = R.id.tv_logger_trip_information;
      TextView tvLoggerTripInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerTripInformation == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The root cast is the last check that
      // can still fail.
      return new ActivityNfcConfigBinding((LinearLayout) rootView, fbSave, llLoggerConfigAlarmNum,
          llLoggerConfigCycle, llLoggerConfigDataType, llLoggerConfigStartDelay,
          llLoggerConfigTimezone, llLoggerConfigUnit, llLoggerLedFlashing, llLoggerSamplingInterval,
          llLoggerTripInformation, navBar, switchLoggerConfigCycle, tvLoggerAlarmTitle,
          tvLoggerConfigAlarmNum, tvLoggerConfigDataType, tvLoggerConfigStartDelay,
          tvLoggerConfigTimezone, tvLoggerConfigUnit, tvLoggerLedFlashing, tvLoggerSamplingInterval,
          tvLoggerTripInformation);
    }
    // Reached only by a break. For example, if every view through nav_bar is found but
    // switch_logger_config_cycle is missing, id holds that ID and getResourceName yields a name
    // ending in "id/switch_logger_config_cycle".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, so no partly filled binding is ever
    // returned to a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
