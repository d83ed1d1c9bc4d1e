/*
 * Gives typed access to the views of the activity_nfc_config_2s layout, so screen code can use
 * them without its own lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each of the 27 required child views by ID in a fixed order, then either
 * returns a filled instance or throws an exception that names the first ID it could not find.
 * Every field is final and set once by the private constructor, so bind, called directly or
 * through inflate, is the only way to get an instance. getRoot hands back the top-level
 * LinearLayout of the tree.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Implementing ViewBinding lets code that handles any binding reach the root view through getRoot
 * without knowing this class.
 */
public final class ActivityNfcConfig2sBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout. It stays private and is exposed only through
   * getRoot, which narrows its type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fbSave;

  @NonNull
  public final LinearLayout llLoggerConfigAlarmNum;

  @NonNull
  public final LinearLayout llLoggerConfigCyclicStorage;

  @NonNull
  public final LinearLayout llLoggerConfigDataType;

  @NonNull
  public final LinearLayout llLoggerConfigDuration;

  @NonNull
  public final LinearLayout llLoggerConfigInterval;

  @NonNull
  public final LinearLayout llLoggerConfigStartDelay;

  @NonNull
  public final LinearLayout llLoggerConfigStorageType;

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
   * Typed as AppCompat SwitchCompat, so the layout must declare that class or a subclass under
   * sc_config_cyclic_storage, or the cast in bind fails. The activity_nfc_config binding holds a
   * framework Switch for its cycle setting instead.
   */
  @NonNull
  public final SwitchCompat scConfigCyclicStorage;

  @NonNull
  public final TextView tvLoggerAlarmTitle;

  @NonNull
  public final TextView tvLoggerConfigAlarmNum;

  @NonNull
  public final TextView tvLoggerConfigDataType;

  @NonNull
  public final TextView tvLoggerConfigDuration;

  @NonNull
  public final TextView tvLoggerConfigInterval;

  /**
   * Bound from tv_logger_config_sampling_interval, while its row ll_logger_sampling_interval has
   * no "config" in its ID. Renaming either ID in the layout means changing the matching lookup in
   * bind.
   */
  @NonNull
  public final TextView tvLoggerConfigSamplingInterval;

  @NonNull
  public final TextView tvLoggerConfigStartDelay;

  @NonNull
  public final TextView tvLoggerConfigStorageType;

  @NonNull
  public final TextView tvLoggerConfigTimezone;

  @NonNull
  public final TextView tvLoggerConfigUnit;

  @NonNull
  public final TextView tvLoggerLedFlashing;

  @NonNull
  public final TextView tvLoggerTripInformation;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null. Arguments are stored unchanged, in field order.
   */
  private ActivityNfcConfig2sBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fbSave, @NonNull LinearLayout llLoggerConfigAlarmNum,
      @NonNull LinearLayout llLoggerConfigCyclicStorage, @NonNull LinearLayout llLoggerConfigDataType,
      @NonNull LinearLayout llLoggerConfigDuration, @NonNull LinearLayout llLoggerConfigInterval,
      @NonNull LinearLayout llLoggerConfigStartDelay, @NonNull LinearLayout llLoggerConfigStorageType,
      @NonNull LinearLayout llLoggerConfigTimezone, @NonNull LinearLayout llLoggerConfigUnit,
      @NonNull LinearLayout llLoggerLedFlashing, @NonNull LinearLayout llLoggerSamplingInterval,
      @NonNull LinearLayout llLoggerTripInformation, @NonNull NavigationBar navBar,
      @NonNull SwitchCompat scConfigCyclicStorage, @NonNull TextView tvLoggerAlarmTitle,
      @NonNull TextView tvLoggerConfigAlarmNum, @NonNull TextView tvLoggerConfigDataType,
      @NonNull TextView tvLoggerConfigDuration, @NonNull TextView tvLoggerConfigInterval,
      @NonNull TextView tvLoggerConfigSamplingInterval, @NonNull TextView tvLoggerConfigStartDelay,
      @NonNull TextView tvLoggerConfigStorageType, @NonNull TextView tvLoggerConfigTimezone,
      @NonNull TextView tvLoggerConfigUnit, @NonNull TextView tvLoggerLedFlashing,
      @NonNull TextView tvLoggerTripInformation) {
    this.rootView = rootView;
    this.fbSave = fbSave;
    this.llLoggerConfigAlarmNum = llLoggerConfigAlarmNum;
    this.llLoggerConfigCyclicStorage = llLoggerConfigCyclicStorage;
    this.llLoggerConfigDataType = llLoggerConfigDataType;
    this.llLoggerConfigDuration = llLoggerConfigDuration;
    this.llLoggerConfigInterval = llLoggerConfigInterval;
    this.llLoggerConfigStartDelay = llLoggerConfigStartDelay;
    this.llLoggerConfigStorageType = llLoggerConfigStorageType;
    this.llLoggerConfigTimezone = llLoggerConfigTimezone;
    this.llLoggerConfigUnit = llLoggerConfigUnit;
    this.llLoggerLedFlashing = llLoggerLedFlashing;
    this.llLoggerSamplingInterval = llLoggerSamplingInterval;
    this.llLoggerTripInformation = llLoggerTripInformation;
    this.navBar = navBar;
    this.scConfigCyclicStorage = scConfigCyclicStorage;
    this.tvLoggerAlarmTitle = tvLoggerAlarmTitle;
    this.tvLoggerConfigAlarmNum = tvLoggerConfigAlarmNum;
    this.tvLoggerConfigDataType = tvLoggerConfigDataType;
    this.tvLoggerConfigDuration = tvLoggerConfigDuration;
    this.tvLoggerConfigInterval = tvLoggerConfigInterval;
    this.tvLoggerConfigSamplingInterval = tvLoggerConfigSamplingInterval;
    this.tvLoggerConfigStartDelay = tvLoggerConfigStartDelay;
    this.tvLoggerConfigStorageType = tvLoggerConfigStorageType;
    this.tvLoggerConfigTimezone = tvLoggerConfigTimezone;
    this.tvLoggerConfigUnit = tvLoggerConfigUnit;
    this.tvLoggerLedFlashing = tvLoggerLedFlashing;
    this.tvLoggerTripInformation = tvLoggerTripInformation;
  }

  /**
   * Returns the same LinearLayout object that bind received, so changes made through it affect the
   * live view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityNfcConfig2sBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcConfig2sBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent is used only to build layout params for
    // the root, and attaching is done separately below, so root is always the layout's own top
    // view and never the parent.
    View root = inflater.inflate(R.layout.activity_nfc_config_2s, parent, false);
    // If attachToParent is true, parent must be non-null, or addView is called on null and throws
    // NullPointerException. The view is added before bind runs, so a failed bind still leaves it
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and that contains all 27 IDs below it. A root of
   * another type passes every lookup but fails the final cast with ClassCastException. A found
   * view whose class does not match its declared type fails its own cast the same way.
   */
  @NonNull
  public static ActivityNfcConfig2sBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block is a single failure exit. Each step stores its ID in id before searching,
    // so when a break fires, id still holds the ID that was not found, and the code after the
    // block uses it for the message.
    missingId: {
      id = R.id.fb_save;
      // ViewBindings.findChildViewById searches the views below rootView. A null result means no
      // view with this ID exists there.
      FloatingActionButton fbSave = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fbSave == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_alarm_num;
      LinearLayout llLoggerConfigAlarmNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigAlarmNum == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_cyclic_storage;
      LinearLayout llLoggerConfigCyclicStorage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigCyclicStorage == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_dataType;
      LinearLayout llLoggerConfigDataType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigDataType == null) {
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

      id = R.id.ll_logger_config_startDelay;
      LinearLayout llLoggerConfigStartDelay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigStartDelay == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_storageType;
      LinearLayout llLoggerConfigStorageType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigStorageType == null) {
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

      // NavigationBar is the project's own widget, so the layout has to declare that class or a
      // subclass under nav_bar for this cast to hold.
      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.sc_config_cyclic_storage;
      SwitchCompat scConfigCyclicStorage = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (scConfigCyclicStorage == null) {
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

      id = R.id.tv_logger_config_sampling_interval;
      TextView tvLoggerConfigSamplingInterval = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigSamplingInterval == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_startDelay;
      TextView tvLoggerConfigStartDelay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigStartDelay == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_storageType;
      TextView tvLoggerConfigStorageType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigStorageType == null) {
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

      id = R.id.tv_logger_trip_information;
      TextView tvLoggerTripInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerTripInformation == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded, so no constructor argument is null. Casting
      // rootView to LinearLayout is the one check not made inside the block.
      return new ActivityNfcConfig2sBinding((LinearLayout) rootView, fbSave,
          llLoggerConfigAlarmNum, llLoggerConfigCyclicStorage, llLoggerConfigDataType,
          llLoggerConfigDuration, llLoggerConfigInterval, llLoggerConfigStartDelay,
          llLoggerConfigStorageType, llLoggerConfigTimezone, llLoggerConfigUnit, llLoggerLedFlashing,
          llLoggerSamplingInterval, llLoggerTripInformation, navBar, scConfigCyclicStorage,
          tvLoggerAlarmTitle, tvLoggerConfigAlarmNum, tvLoggerConfigDataType, tvLoggerConfigDuration,
          tvLoggerConfigInterval, tvLoggerConfigSamplingInterval, tvLoggerConfigStartDelay,
          tvLoggerConfigStorageType, tvLoggerConfigTimezone, tvLoggerConfigUnit, tvLoggerLedFlashing,
          tvLoggerTripInformation);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // "package:id/name" form. For example, if fb_save and ll_logger_config_alarm_num are found but
    // ll_logger_config_cyclic_storage is not, the third break leaves id at that ID and the message
    // ends in "id/ll_logger_config_cyclic_storage".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException rather than a null return, so callers never get a
    // partly filled binding. Code that wants to recover from a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
