/*
 * Binds the activity_logger_data_new layout, which carries a second set of channel views next to
 * the first, to typed fields for callers. Either inflate overload builds the view tree from the
 * layout resource and passes it to bind. bind finds each of twenty-six child views by ID, in a
 * fixed order, and hands them with the root, cast to LinearLayout, to the private constructor.
 * Because that constructor is reached only after every lookup succeeds, no field is ever null. The
 * first view not found stops the binding with a NullPointerException naming its resource.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.widget.LoggerDetailBarViewNew;

public final class ActivityLoggerDataNewBinding implements ViewBinding {
  /**
   * Outermost view of the layout, exposed through getRoot. It is obtained by casting the view
   * given to bind, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBattery;

  /**
   * Required like every other field. A layout variant without ll_ch2, ll_logger_hum2 or the
   * second-channel text views fails in bind rather than producing a binding with empty fields.
   */
  @NonNull
  public final LinearLayout llCh2;

  @NonNull
  public final LinearLayout llLoggerDeviceStatus;

  @NonNull
  public final LinearLayout llLoggerHum;

  @NonNull
  public final LinearLayout llLoggerHum2;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final LoggerDetailBarViewNew tabBarView;

  @NonNull
  public final TextView tvCh1HumTitle;

  @NonNull
  public final TextView tvCh1TempTitle;

  @NonNull
  public final TextView tvLoggerAlarmDetail;

  @NonNull
  public final TextView tvLoggerDeviceName;

  @NonNull
  public final TextView tvLoggerHumAlarm;

  @NonNull
  public final TextView tvLoggerHumAlarm2;

  @NonNull
  public final TextView tvLoggerNowHum;

  @NonNull
  public final TextView tvLoggerNowHum2;

  @NonNull
  public final TextView tvLoggerNowTemp;

  @NonNull
  public final TextView tvLoggerNowTemp2;

  @NonNull
  public final TextView tvLoggerSerial;

  @NonNull
  public final TextView tvLoggerStartTime;

  @NonNull
  public final TextView tvLoggerSynTime;

  @NonNull
  public final TextView tvLoggerTempAlarm;

  @NonNull
  public final TextView tvLoggerTempAlarm2;

  @NonNull
  public final TextView tvLoggerWorkStatus;

  @NonNull
  public final TextView tvProbe1Title;

  @NonNull
  public final TextView tvProbe2Title;

  /**
   * Only bind constructs instances, and only after all lookups have returned views. Twenty-five of
   * the parameters are plain view types, many of them TextView, so the argument order in bind must
   * follow this list exactly or views end up under the wrong field names without any compile
   * error.
   */
  private ActivityLoggerDataNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBattery, @NonNull LinearLayout llCh2,
      @NonNull LinearLayout llLoggerDeviceStatus, @NonNull LinearLayout llLoggerHum,
      @NonNull LinearLayout llLoggerHum2, @NonNull FrameLayout mainContainer,
      @NonNull NavigationBar navBar, @NonNull LoggerDetailBarViewNew tabBarView,
      @NonNull TextView tvCh1HumTitle, @NonNull TextView tvCh1TempTitle,
      @NonNull TextView tvLoggerAlarmDetail, @NonNull TextView tvLoggerDeviceName,
      @NonNull TextView tvLoggerHumAlarm, @NonNull TextView tvLoggerHumAlarm2,
      @NonNull TextView tvLoggerNowHum, @NonNull TextView tvLoggerNowHum2,
      @NonNull TextView tvLoggerNowTemp, @NonNull TextView tvLoggerNowTemp2,
      @NonNull TextView tvLoggerSerial, @NonNull TextView tvLoggerStartTime,
      @NonNull TextView tvLoggerSynTime, @NonNull TextView tvLoggerTempAlarm,
      @NonNull TextView tvLoggerTempAlarm2, @NonNull TextView tvLoggerWorkStatus,
      @NonNull TextView tvProbe1Title, @NonNull TextView tvProbe2Title) {
    this.rootView = rootView;
    this.ivBattery = ivBattery;
    this.llCh2 = llCh2;
    this.llLoggerDeviceStatus = llLoggerDeviceStatus;
    this.llLoggerHum = llLoggerHum;
    this.llLoggerHum2 = llLoggerHum2;
    this.mainContainer = mainContainer;
    this.navBar = navBar;
    this.tabBarView = tabBarView;
    this.tvCh1HumTitle = tvCh1HumTitle;
    this.tvCh1TempTitle = tvCh1TempTitle;
    this.tvLoggerAlarmDetail = tvLoggerAlarmDetail;
    this.tvLoggerDeviceName = tvLoggerDeviceName;
    this.tvLoggerHumAlarm = tvLoggerHumAlarm;
    this.tvLoggerHumAlarm2 = tvLoggerHumAlarm2;
    this.tvLoggerNowHum = tvLoggerNowHum;
    this.tvLoggerNowHum2 = tvLoggerNowHum2;
    this.tvLoggerNowTemp = tvLoggerNowTemp;
    this.tvLoggerNowTemp2 = tvLoggerNowTemp2;
    this.tvLoggerSerial = tvLoggerSerial;
    this.tvLoggerStartTime = tvLoggerStartTime;
    this.tvLoggerSynTime = tvLoggerSynTime;
    this.tvLoggerTempAlarm = tvLoggerTempAlarm;
    this.tvLoggerTempAlarm2 = tvLoggerTempAlarm2;
    this.tvLoggerWorkStatus = tvLoggerWorkStatus;
    this.tvProbe1Title = tvProbe1Title;
    this.tvProbe2Title = tvProbe2Title;
  }

  /**
   * Gives back the LinearLayout that bind was handed. With attachToParent false, it is up to the
   * caller to place this view in a window or a ViewGroup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching. The root then gets no layout
   * parameters from a parent, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityLoggerDataNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to build fitting layout parameters for the root, never to
   * attach it. Attaching is done by addView when attachToParent is true, which requires a non-null
   * parent.
   */
  @NonNull
  public static ActivityLoggerDataNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logger_data_new, parent, false);
    // The root is added to parent before bind runs, so a missing child view throws after the root
    // is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, wherever it came from. Lookups search the views
   * beneath rootView, and the cast at the end requires rootView itself to be a LinearLayout.
   */
  @NonNull
  public static ActivityLoggerDataNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves the block with id still set to the ID just tried, and the code
    // after the block reports that one. When several views are missing, the earliest check wins:
    // with both ll_ch2 and tv_logger_now_hum2 absent, only ll_ch2 is named, because it is checked
    // third.
    missingId: {
      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ll_ch2;
      LinearLayout llCh2 = ViewBindings.findChildViewById(rootView, id);
      if (llCh2 == null) {
        break missingId;
      }

      id = R.id.ll_logger_device_status;
      LinearLayout llLoggerDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerDeviceStatus == null) {
        break missingId;
      }

      id = R.id.ll_logger_hum;
      LinearLayout llLoggerHum = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerHum == null) {
        break missingId;
      }

      id = R.id.ll_logger_hum2;
      LinearLayout llLoggerHum2 = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerHum2 == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tab_bar_view;
      LoggerDetailBarViewNew tabBarView = ViewBindings.findChildViewById(rootView, id);
      if (tabBarView == null) {
        break missingId;
      }

      id = R.id.tv_ch1_hum_title;
      TextView tvCh1HumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCh1HumTitle == null) {
        break missingId;
      }

      id = R.id.tv_ch1_temp_title;
      TextView tvCh1TempTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCh1TempTitle == null) {
        break missingId;
      }

      id = R.id.tv_logger_alarm_detail;
      TextView tvLoggerAlarmDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerAlarmDetail == null) {
        break missingId;
      }

      id = R.id.tv_logger_deviceName;
      TextView tvLoggerDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_logger_hum_alarm;
      TextView tvLoggerHumAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerHumAlarm == null) {
        break missingId;
      }

      id = R.id.tv_logger_hum_alarm2;
      TextView tvLoggerHumAlarm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerHumAlarm2 == null) {
        break missingId;
      }

      id = R.id.tv_logger_now_hum;
      TextView tvLoggerNowHum = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerNowHum == null) {
        break missingId;
      }

      id = R.id.tv_logger_now_hum2;
      TextView tvLoggerNowHum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerNowHum2 == null) {
        break missingId;
      }

      id = R.id.tv_logger_now_temp;
      TextView tvLoggerNowTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerNowTemp == null) {
        break missingId;
      }

      id = R.id.tv_logger_now_temp2;
      TextView tvLoggerNowTemp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerNowTemp2 == null) {
        break missingId;
      }

      id = R.id.tv_logger_serial;
      TextView tvLoggerSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerSerial == null) {
        break missingId;
      }

      id = R.id.tv_logger_startTime;
      TextView tvLoggerStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerStartTime == null) {
        break missingId;
      }

      id = R.id.tv_logger_synTime;
      TextView tvLoggerSynTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerSynTime == null) {
        break missingId;
      }

      id = R.id.tv_logger_temp_alarm;
      TextView tvLoggerTempAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerTempAlarm == null) {
        break missingId;
      }

      id = R.id.tv_logger_temp_alarm2;
      TextView tvLoggerTempAlarm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerTempAlarm2 == null) {
        break missingId;
      }

      id = R.id.tv_logger_workStatus;
      TextView tvLoggerWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerWorkStatus == null) {
        break missingId;
      }

      id = R.id.tv_probe1_title;
      TextView tvProbe1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvProbe1Title == null) {
        break missingId;
      }

      id = R.id.tv_probe2_title;
      TextView tvProbe2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvProbe2Title == null) {
        break missingId;
      }

      // Runs only when all twenty-six lookups returned a view, so every argument here is non-null.
      return new ActivityLoggerDataNewBinding((LinearLayout) rootView, ivBattery, llCh2,
          llLoggerDeviceStatus, llLoggerHum, llLoggerHum2, mainContainer, navBar, tabBarView,
          tvCh1HumTitle, tvCh1TempTitle, tvLoggerAlarmDetail, tvLoggerDeviceName, tvLoggerHumAlarm,
          tvLoggerHumAlarm2, tvLoggerNowHum, tvLoggerNowHum2, tvLoggerNowTemp, tvLoggerNowTemp2,
          tvLoggerSerial, tvLoggerStartTime, tvLoggerSynTime, tvLoggerTempAlarm, tvLoggerTempAlarm2,
          tvLoggerWorkStatus, tvProbe1Title, tvProbe2Title);
    }
    // Converts the numeric ID to its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means bind either returns a fully wired binding
    // or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
