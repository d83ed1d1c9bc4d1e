/*
 * Declares typed handles for a layout with two date text views, four buttons, a LineChart, a
 * linear layout and a navigation bar. A subclass passes each view in through the constructor.
 * Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind, using the activity_ble_thermostat_chart layout id. The non-deprecated
 * overloads pass a null component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public abstract class ActivityBleThermostatChartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actvEndDateTime;

  @NonNull
  public final AppCompatTextView actvStartDateTime;

  @NonNull
  public final Button btn30Day;

  @NonNull
  public final Button btn7Day;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final Button btnToday;

  /**
   * The chart view, supplied by the subclass as the slot-9 view cast to LineChart. A view of
   * another type there fails that cast.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout llQuickTime;

  @NonNull
  public final NavigationBar navBar;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The subclass passes
   * 0.
   */
  public ActivityBleThermostatChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actvEndDateTime, AppCompatTextView actvStartDateTime,
      Button btn30Day, Button btn7Day, Button btnQuery, Button btnToday, LineChart chart,
      LinearLayout llQuickTime, NavigationBar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actvEndDateTime = actvEndDateTime;
    this.actvStartDateTime = actvStartDateTime;
    this.btn30Day = btn30Day;
    this.btn7Day = btn7Day;
    this.btnQuery = btnQuery;
    this.btnToday = btnToday;
    this.chart = chart;
    this.llQuickTime = llQuickTime;
    this.navBar = navBar;
  }

  @NonNull
  public static ActivityBleThermostatChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component without using it. The null on the next line is what reaches
    // inflateInternal.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityBleThermostatChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding for
    // the new root view.
    return ViewDataBinding.<ActivityBleThermostatChartBinding>inflateInternal(inflater, R.layout.activity_ble_thermostat_chart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBleThermostatChartBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Goes through the deprecated overload with a null component, so the view is created with no
    // parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityBleThermostatChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the inflated tree is detached.
    return ViewDataBinding.<ActivityBleThermostatChartBinding>inflateInternal(inflater, R.layout.activity_ble_thermostat_chart, null, false, component);
  }

  public static ActivityBleThermostatChartBinding bind(@NonNull View view) {
    // The fetched component is discarded, and null is passed on.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityBleThermostatChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of activity_ble_thermostat_chart for the cast to succeed.
    return (ActivityBleThermostatChartBinding)bind(component, view, R.layout.activity_ble_thermostat_chart);
  }
}
