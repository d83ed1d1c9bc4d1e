/*
 * Binds the activity_nfc_config_rc19n layout to typed fields: a save button, a navigation bar, six
 * LinearLayouts and seven TextViews. Both inflate overloads inflate the layout and then call bind,
 * and callers with an existing view tree can call bind directly. bind finds all fifteen views by
 * id under the root before it calls the private constructor, so a returned binding never holds a
 * null view. It casts the root to LinearLayout, so the layout has to use that type at its top
 * level.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityNfcConfigRc19nBinding implements ViewBinding {
  /**
   * Private root of the view tree; callers get it through getRoot.
   */
  private final LinearLayout rootView;

  /**
   * Each public field from here on is a view that bind located beneath the root; a missing view
   * makes bind throw, so no field is ever null.
   */
  public final FloatingActionButton fbSave;

  public final LinearLayout llLoggerConfigAlarmType;

  public final LinearLayout llLoggerConfigInterval;

  public final LinearLayout llLoggerConfigStartDelay;

  public final LinearLayout llLoggerConfigTimezone;

  public final LinearLayout llLoggerConfigUnit;

  public final LinearLayout llLoggerTripInformation;

  public final NavigationBar navBar;

  public final TextView tvLoggerAlarmTitle;

  public final TextView tvLoggerConfigAlarmType;

  public final TextView tvLoggerConfigInterval;

  public final TextView tvLoggerConfigStartDelay;

  public final TextView tvLoggerConfigTimezone;

  public final TextView tvLoggerConfigUnit;

  public final TextView tvLoggerTripInformation;

  /**
   * Only bind calls this constructor, and it passes views that have already passed their null
   * checks.
   */
  private ActivityNfcConfigRc19nBinding(LinearLayout rootView,
      FloatingActionButton fbSave, LinearLayout llLoggerConfigAlarmType,
      LinearLayout llLoggerConfigInterval, LinearLayout llLoggerConfigStartDelay,
      LinearLayout llLoggerConfigTimezone, LinearLayout llLoggerConfigUnit,
      LinearLayout llLoggerTripInformation, NavigationBar navBar,
      TextView tvLoggerAlarmTitle, TextView tvLoggerConfigAlarmType,
      TextView tvLoggerConfigInterval, TextView tvLoggerConfigStartDelay,
      TextView tvLoggerConfigTimezone, TextView tvLoggerConfigUnit,
      TextView tvLoggerTripInformation) {
    this.rootView = rootView;
    this.fbSave = fbSave;
    this.llLoggerConfigAlarmType = llLoggerConfigAlarmType;
    this.llLoggerConfigInterval = llLoggerConfigInterval;
    this.llLoggerConfigStartDelay = llLoggerConfigStartDelay;
    this.llLoggerConfigTimezone = llLoggerConfigTimezone;
    this.llLoggerConfigUnit = llLoggerConfigUnit;
    this.llLoggerTripInformation = llLoggerTripInformation;
    this.navBar = navBar;
    this.tvLoggerAlarmTitle = tvLoggerAlarmTitle;
    this.tvLoggerConfigAlarmType = tvLoggerConfigAlarmType;
    this.tvLoggerConfigInterval = tvLoggerConfigInterval;
    this.tvLoggerConfigStartDelay = tvLoggerConfigStartDelay;
    this.tvLoggerConfigTimezone = tvLoggerConfigTimezone;
    this.tvLoggerConfigUnit = tvLoggerConfigUnit;
    this.tvLoggerTripInformation = tvLoggerTripInformation;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is created without a parent, gets no
   * container layout params and is left unattached.
   */
  public static ActivityNfcConfigRc19nBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation, and the root is added to parent afterwards if
   * asked, so bind gets the layout root rather than parent. attachToParent true requires a
   * non-null parent.
   */
  public static ActivityNfcConfigRc19nBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nfc_config_rc19n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id in a fixed order; id is updated before every lookup so that, on
   * failure, it names the view that was missing.
   */
  public static ActivityNfcConfigRc19nBinding bind(View rootView) {
    int id;
    // A break from any check jumps past the return to the exception after this block. For example,
    // if tv_logger_alarm_title were absent, the lookups for the first eight ids succeed, the ninth
    // returns null while id is R.id.tv_logger_alarm_title, and that name goes into the message.
    missingId: {
      id = R.id.fb_save;
      // Searches only the descendants of rootView and yields null when none has this id.
      FloatingActionButton fbSave = ViewBindings.findChildViewById(rootView, id);
      if (fbSave == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_alarmType;
      LinearLayout llLoggerConfigAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigAlarmType == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_interval;
      LinearLayout llLoggerConfigInterval = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigInterval == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_startDelay;
      LinearLayout llLoggerConfigStartDelay = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigStartDelay == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_timezone;
      LinearLayout llLoggerConfigTimezone = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigTimezone == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_unit;
      LinearLayout llLoggerConfigUnit = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigUnit == null) {
        break missingId;
      }

      id = R.id.ll_logger_trip_information;
      LinearLayout llLoggerTripInformation = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerTripInformation == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_logger_alarm_title;
      TextView tvLoggerAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_alarmType;
      TextView tvLoggerConfigAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_interval;
      TextView tvLoggerConfigInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigInterval == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_startDelay;
      TextView tvLoggerConfigStartDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigStartDelay == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_timezone;
      TextView tvLoggerConfigTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigTimezone == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_unit;
      TextView tvLoggerConfigUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigUnit == null) {
        break missingId;
      }

      id = R.id.tv_logger_trip_information;
      TextView tvLoggerTripInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerTripInformation == null) {
        break missingId;
      }

      // Runs only when every lookup found its view; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityNfcConfigRc19nBinding((LinearLayout) rootView, fbSave,
          llLoggerConfigAlarmType, llLoggerConfigInterval, llLoggerConfigStartDelay,
          llLoggerConfigTimezone, llLoggerConfigUnit, llLoggerTripInformation, navBar,
          tvLoggerAlarmTitle, tvLoggerConfigAlarmType, tvLoggerConfigInterval,
          tvLoggerConfigStartDelay, tvLoggerConfigTimezone, tvLoggerConfigUnit,
          tvLoggerTripInformation);
    }
    // getResourceName produces the package:type/entry form of the id, which is more useful in the
    // message than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view at once rather than handing back a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
