/*
 * Declares typed handles for a layout with two date text views, four buttons, an image, two linear
 * layouts, a list, a navigation bar and two text views. The layout also includes a nested
 * ItemLoggerDataBinding. A subclass supplies every view and the nested binding through the
 * constructor. Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind
 * overload ends in ViewDataBinding.bind, all with the activity_ble_thermostat_data layout id. The
 * non-deprecated overloads pass a null component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public abstract class ActivityBleThermostatDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvEndDateTime;

  @NonNull
  public final AppCompatTextView actvStartDateTime;

  /**
   * The binding of an included layout, not a plain view. Its rebinds and lifecycle owner depend on
   * the subclass that contains it.
   */
  @NonNull
  public final ItemLoggerDataBinding bindingItemLoggerData;

  @NonNull
  public final Button btn30Day;

  @NonNull
  public final Button btn7Day;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llQuickTime;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final NavigationBar navBar;

  /**
   * One of two plain TextViews in this binding, alongside txtNoData.
   */
  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView txtNoData;

  /**
   * The arguments are stored exactly as given, and _localFieldCount tells the base class how many
   * observable fields to track.
   */
  public ActivityBleThermostatDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvEndDateTime, AppCompatTextView actvStartDateTime,
      ItemLoggerDataBinding bindingItemLoggerData, Button btn30Day, Button btn7Day, Button btnQuery,
      Button btnToday, ImageView ivChart, LinearLayout llData, LinearLayout llQuickTime,
      ListView mListView, NavigationBar navBar, TextView tvLastTime, TextView txtNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvEndDateTime = actvEndDateTime;
    this.actvStartDateTime = actvStartDateTime;
    this.bindingItemLoggerData = bindingItemLoggerData;
    this.btn30Day = btn30Day;
    this.btn7Day = btn7Day;
    this.btnQuery = btnQuery;
    this.btnToday = btnToday;
    this.ivChart = ivChart;
    this.llData = llData;
    this.llQuickTime = llQuickTime;
    this.mListView = mListView;
    this.navBar = navBar;
    this.tvLastTime = tvLastTime;
    this.txtNoData = txtNoData;
  }

  @NonNull
  public static ActivityBleThermostatDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but unused. The following call passes null instead.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityBleThermostatDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates activity_ble_thermostat_data under root, attaching it only if
    // attachToRoot is true.
    return ViewDataBinding.<ActivityBleThermostatDataBinding>inflateInternal(inflater, R.layout.activity_ble_thermostat_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBleThermostatDataBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, which means no parent and no attachment.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityBleThermostatDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view is detached.
    return ViewDataBinding.<ActivityBleThermostatDataBinding>inflateInternal(inflater, R.layout.activity_ble_thermostat_data, null, false, component);
  }

  public static ActivityBleThermostatDataBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The null component is passed on, not the fetched default.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityBleThermostatDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of activity_ble_thermostat_data.
    return (ActivityBleThermostatDataBinding)bind(component, view, R.layout.activity_ble_thermostat_data);
  }
}
