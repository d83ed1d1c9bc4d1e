/*
 * Binds the activity_nfc_alert_config layout to final, typed references to its views. inflate
 * builds the view tree from that layout, adds it to a parent if asked, and passes the root to
 * bind. bind looks up each required id below the root in a fixed order. It wraps the view at
 * ll_logger_config_alarm in its own ContentNfcAlarmMulAlertBinding and calls the private
 * constructor only once every lookup has returned a view. The first id not found stops the lookups
 * and raises a NullPointerException naming it. Callers reach the root through getRoot and the
 * children through the public fields.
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
 * Every field is final and set once by the private constructor, so a binding keeps pointing at the
 * same view objects for its whole life.
 */
public final class ActivityNfcAlertConfigBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fbSave;

  /**
   * Holds a nested binding rather than a view. bind passes the view found at
   * ll_logger_config_alarm to ContentNfcAlarmMulAlertBinding.bind and keeps only the result, so
   * that subtree's children are reached through this object.
   */
  @NonNull
  public final ContentNfcAlarmMulAlertBinding llLoggerConfigAlarm;

  @NonNull
  public final LinearLayout llLoggerConfigAlarmNum;

  @NonNull
  public final LinearLayout llLoggerConfigButtonStop;

  @NonNull
  public final LinearLayout llLoggerConfigDataType;

  @NonNull
  public final LinearLayout llLoggerConfigStartDelay;

  @NonNull
  public final LinearLayout llLoggerConfigTimezone;

  @NonNull
  public final LinearLayout llLoggerConfigUnit;

  @NonNull
  public final LinearLayout llLoggerLcdInterval;

  @NonNull
  public final LinearLayout llLoggerRecordInterval;

  @NonNull
  public final LinearLayout llLoggerTripInformation;

  @NonNull
  public final NavigationBar navBar;

  /**
   * Typed as the framework android.widget.Switch, so the view with this id must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchLoggerConfigButtonStop;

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
  public final TextView tvLoggerLcdInterval;

  @NonNull
  public final TextView tvLoggerRecordInterval;

  @NonNull
  public final TextView tvLoggerTripInformation;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after every lookup
   * has returned a view. Many parameters share a type, so a swapped argument would still compile;
   * keep this order in step with the call in bind.
   */
  private ActivityNfcAlertConfigBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fbSave, @NonNull ContentNfcAlarmMulAlertBinding llLoggerConfigAlarm,
      @NonNull LinearLayout llLoggerConfigAlarmNum, @NonNull LinearLayout llLoggerConfigButtonStop,
      @NonNull LinearLayout llLoggerConfigDataType, @NonNull LinearLayout llLoggerConfigStartDelay,
      @NonNull LinearLayout llLoggerConfigTimezone, @NonNull LinearLayout llLoggerConfigUnit,
      @NonNull LinearLayout llLoggerLcdInterval, @NonNull LinearLayout llLoggerRecordInterval,
      @NonNull LinearLayout llLoggerTripInformation, @NonNull NavigationBar navBar,
      @NonNull Switch switchLoggerConfigButtonStop, @NonNull TextView tvLoggerAlarmTitle,
      @NonNull TextView tvLoggerConfigAlarmNum, @NonNull TextView tvLoggerConfigDataType,
      @NonNull TextView tvLoggerConfigStartDelay, @NonNull TextView tvLoggerConfigTimezone,
      @NonNull TextView tvLoggerConfigUnit, @NonNull TextView tvLoggerLcdInterval,
      @NonNull TextView tvLoggerRecordInterval, @NonNull TextView tvLoggerTripInformation) {
    this.rootView = rootView;
    this.fbSave = fbSave;
    this.llLoggerConfigAlarm = llLoggerConfigAlarm;
    this.llLoggerConfigAlarmNum = llLoggerConfigAlarmNum;
    this.llLoggerConfigButtonStop = llLoggerConfigButtonStop;
    this.llLoggerConfigDataType = llLoggerConfigDataType;
    this.llLoggerConfigStartDelay = llLoggerConfigStartDelay;
    this.llLoggerConfigTimezone = llLoggerConfigTimezone;
    this.llLoggerConfigUnit = llLoggerConfigUnit;
    this.llLoggerLcdInterval = llLoggerLcdInterval;
    this.llLoggerRecordInterval = llLoggerRecordInterval;
    this.llLoggerTripInformation = llLoggerTripInformation;
    this.navBar = navBar;
    this.switchLoggerConfigButtonStop = switchLoggerConfigButtonStop;
    this.tvLoggerAlarmTitle = tvLoggerAlarmTitle;
    this.tvLoggerConfigAlarmNum = tvLoggerConfigAlarmNum;
    this.tvLoggerConfigDataType = tvLoggerConfigDataType;
    this.tvLoggerConfigStartDelay = tvLoggerConfigStartDelay;
    this.tvLoggerConfigTimezone = tvLoggerConfigTimezone;
    this.tvLoggerConfigUnit = tvLoggerConfigUnit;
    this.tvLoggerLcdInterval = tvLoggerLcdInterval;
    this.tvLoggerRecordInterval = tvLoggerRecordInterval;
    this.tvLoggerTripInformation = tvLoggerTripInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. With no container to build LayoutParams from,
   * the root's own layout_ attributes are not turned into LayoutParams here.
   */
  @NonNull
  public static ActivityNfcAlertConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcAlertConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. parent only supplies the
    // root's LayoutParams, and the explicit addView below does the attaching, so the returned view
    // is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_nfc_alert_config, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown while the root
    // may already sit inside parent.
    return bind(root);
  }

  /**
   * Looks each id up below rootView in declaration order, and the first one missing is the one
   * reported. For example, if both fb_save and nav_bar are absent, the exception names fb_save.
   */
  @NonNull
  public static ActivityNfcAlertConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every break leaves this block before the return, so control reaches the exception below only
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.fb_save;
      FloatingActionButton fbSave = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fbSave == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_alarm;
      View llLoggerConfigAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigAlarm == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found. If a later id turns out to be
      // missing, it is discarded along with everything else.
      ContentNfcAlarmMulAlertBinding binding_llLoggerConfigAlarm = ContentNfcAlarmMulAlertBinding.bind(llLoggerConfigAlarm);

      id = R.id.ll_logger_config_alarm_num;
      LinearLayout llLoggerConfigAlarmNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigAlarmNum == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_buttonStop;
      LinearLayout llLoggerConfigButtonStop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigButtonStop == null) {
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

      id = R.id.ll_logger_lcd_interval;
      LinearLayout llLoggerLcdInterval = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerLcdInterval == null) {
        break missingId;
      }

      id = R.id.ll_logger_record_interval;
      LinearLayout llLoggerRecordInterval = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerRecordInterval == null) {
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

      id = R.id.switch_logger_config_buttonStop;
      Switch switchLoggerConfigButtonStop = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchLoggerConfigButtonStop == null) {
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

      id = R.id.tv_logger_lcd_interval;
      TextView tvLoggerLcdInterval = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerLcdInterval == null) {
        break missingId;
      }

      id = R.id.tv_logger_record_interval;
      TextView tvLoggerRecordInterval = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerRecordInterval == null) {
        break missingId;
      }

      id = R.id.tv_logger_trip_information;
      TextView tvLoggerTripInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerTripInformation == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException after all lookups have passed.
      return new ActivityNfcAlertConfigBinding((LinearLayout) rootView, fbSave,
          binding_llLoggerConfigAlarm, llLoggerConfigAlarmNum, llLoggerConfigButtonStop,
          llLoggerConfigDataType, llLoggerConfigStartDelay, llLoggerConfigTimezone,
          llLoggerConfigUnit, llLoggerLcdInterval, llLoggerRecordInterval, llLoggerTripInformation,
          navBar, switchLoggerConfigButtonStop, tvLoggerAlarmTitle, tvLoggerConfigAlarmNum,
          tvLoggerConfigDataType, tvLoggerConfigStartDelay, tvLoggerConfigTimezone,
          tvLoggerConfigUnit, tvLoggerLcdInterval, tvLoggerRecordInterval, tvLoggerTripInformation);
    }
    // getResourceName returns the package:type/entry form, so a missing fb_save yields a message
    // ending in :id/fb_save rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
