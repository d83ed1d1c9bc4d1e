/*
 * Gives typed access to the views of the activity_nfc_config_rc17n layout: a save button, a
 * navigation bar, six LinearLayouts and seven TextViews. Callers either inflate the layout with
 * one of the two inflate methods or pass an already inflated tree to bind, and both paths end in
 * bind. bind looks up every required id below the root and builds the object only after all
 * fifteen views have been found, so each public field of a returned instance is non-null. The
 * layout's root must be a LinearLayout, because bind casts it to that type.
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


public final class ActivityNfcConfigRc17nBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned through getRoot; it is private, so callers reach it only
   * through that method.
   */
  private final LinearLayout rootView;

  /**
   * Like every public field below, this holds a view that bind found under the root; bind throws
   * instead of constructing when any view is absent, so none of these is null.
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
   * Private, so instances come only from bind, which passes views it has already null-checked.
   */
  private ActivityNfcConfigRc17nBinding(LinearLayout rootView,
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
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller places it, for example with setContentView(getRoot()).
   */
  public static ActivityNfcConfigRc17nBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root to parent afterwards, so parent can
   * supply layout params while bind still receives the layout's own root rather than parent;
   * attachToParent true needs a non-null parent.
   */
  public static ActivityNfcConfigRc17nBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nfc_config_rc17n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id in a fixed order and stops at the first one that is missing;
   * id keeps the last id tried so the error can name it.
   */
  public static ActivityNfcConfigRc17nBinding bind(View rootView) {
    int id;
    // Any break leaves this labelled block, skips the return and falls through to the exception,
    // with id holding the view that was not found. For example, if the layout had no nav_bar view,
    // the first seven lookups succeed, the eighth returns null with id set to R.id.nav_bar, and
    // the message names that resource.
    missingId: {
      id = R.id.fb_save;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view carries the id.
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

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityNfcConfigRc17nBinding((LinearLayout) rootView, fbSave,
          llLoggerConfigAlarmType, llLoggerConfigInterval, llLoggerConfigStartDelay,
          llLoggerConfigTimezone, llLoggerConfigUnit, llLoggerTripInformation, navBar,
          tvLoggerAlarmTitle, tvLoggerConfigAlarmType, tvLoggerConfigInterval,
          tvLoggerConfigStartDelay, tvLoggerConfigTimezone, tvLoggerConfigUnit,
          tvLoggerTripInformation);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object when the
    // layout and this class disagree about a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
