/*
 * Binds the activity_nfc layout, a LinearLayout root, to final typed references. These cover a
 * Button, a FrameLayout, three ImageViews, three LinearLayouts, a NavigationBar, a RelativeLayout,
 * a LoggerDetailBarViewNew and nine TextViews. inflate builds the tree from the layout, adds it to
 * a parent if asked, and passes the root to bind. bind looks each id up in a fixed order and
 * builds the binding only when every view is found. Otherwise it throws a NullPointerException
 * naming the first missing id, so the public fields are filled only by views that bind has found.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.widget.LoggerDetailBarViewNew;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityNfcBinding implements ViewBinding {
  /**
   * Private root, returned as LinearLayout by getRoot; it is the same object that bind casts from
   * rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSyncTime;

  @NonNull
  public final FrameLayout flNfcBg;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivNfc;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llRun;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RelativeLayout rlScan;

  /**
   * Declared as LoggerDetailBarViewNew, so the view at tab_bar_view must be an instance of that
   * class, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LoggerDetailBarViewNew tabBarView;

  @NonNull
  public final TextView tvConfigTime;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvLoggingCount;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvRunDuration;

  @NonNull
  public final TextView tvSamplingCount;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Only bind calls this, and only with views it has null-checked. Neighbouring TextView arguments
   * such as tvMaxTemp and tvMinTemp could be swapped without a compile error, so keep this order
   * in step with the call in bind.
   */
  private ActivityNfcBinding(@NonNull LinearLayout rootView, @NonNull Button btnSyncTime,
      @NonNull FrameLayout flNfcBg, @NonNull ImageView ivAlarm, @NonNull ImageView ivCloud,
      @NonNull ImageView ivNfc, @NonNull LinearLayout llAlarm, @NonNull LinearLayout llDevice,
      @NonNull LinearLayout llRun, @NonNull NavigationBar navBar, @NonNull RelativeLayout rlScan,
      @NonNull LoggerDetailBarViewNew tabBarView, @NonNull TextView tvConfigTime,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceStatus,
      @NonNull TextView tvLoggingCount, @NonNull TextView tvMaxTemp, @NonNull TextView tvMinTemp,
      @NonNull TextView tvRunDuration, @NonNull TextView tvSamplingCount,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.btnSyncTime = btnSyncTime;
    this.flNfcBg = flNfcBg;
    this.ivAlarm = ivAlarm;
    this.ivCloud = ivCloud;
    this.ivNfc = ivNfc;
    this.llAlarm = llAlarm;
    this.llDevice = llDevice;
    this.llRun = llRun;
    this.navBar = navBar;
    this.rlScan = rlScan;
    this.tabBarView = tabBarView;
    this.tvConfigTime = tvConfigTime;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvLoggingCount = tvLoggingCount;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvRunDuration = tvRunDuration;
    this.tvSamplingCount = tvSamplingCount;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so no parent is touched and the root's
   * layout_ attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root itself. With attachToRoot
    // true the inflater would return parent instead, and bind would then cast and search the wrong
    // tree.
    View root = inflater.inflate(R.layout.activity_nfc, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run from btn_sync_time to tv_temperature in field order. For example, if tv_max_temp
    // and iv_cloud are both missing, iv_cloud is checked earlier and is the id named in the
    // exception.
    missingId: {
      id = R.id.btn_sync_time;
      Button btnSyncTime = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSyncTime == null) {
        break missingId;
      }

      id = R.id.fl_nfc_bg;
      FrameLayout flNfcBg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flNfcBg == null) {
        break missingId;
      }

      id = R.id.iv_alarm;
      ImageView ivAlarm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_cloud;
      ImageView ivCloud = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_nfc;
      ImageView ivNfc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNfc == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      LinearLayout llAlarm = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_run;
      LinearLayout llRun = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRun == null) {
        break missingId;
      }

      // Uses R.id.nav_bar, not the R.id.navBar of the details and scan layouts, so the two
      // spellings must not be mixed when editing the XML.
      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rl_scan;
      RelativeLayout rlScan = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlScan == null) {
        break missingId;
      }

      id = R.id.tab_bar_view;
      LoggerDetailBarViewNew tabBarView = (LoggerDetailBarViewNew) ViewBindings.findChildViewById(rootView, id);
      if (tabBarView == null) {
        break missingId;
      }

      id = R.id.tv_config_time;
      TextView tvConfigTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfigTime == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_logging_count;
      TextView tvLoggingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggingCount == null) {
        break missingId;
      }

      id = R.id.tv_max_temp;
      TextView tvMaxTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tv_min_temp;
      TextView tvMinTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_run_duration;
      TextView tvRunDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRunDuration == null) {
        break missingId;
      }

      id = R.id.tv_sampling_count;
      TextView tvSamplingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingCount == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // Every child lookup has succeeded at this point; the only failure left is a
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityNfcBinding((LinearLayout) rootView, btnSyncTime, flNfcBg, ivAlarm,
          ivCloud, ivNfc, llAlarm, llDevice, llRun, navBar, rlScan, tabBarView, tvConfigTime,
          tvDeviceName, tvDeviceStatus, tvLoggingCount, tvMaxTemp, tvMinTemp, tvRunDuration,
          tvSamplingCount, tvTemperature);
    }
    // Builds the message from the resource entry of the failed id, so a missing tv_temperature
    // gives a message ending in :id/tv_temperature. The exception type is NullPointerException
    // even though no reference was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
