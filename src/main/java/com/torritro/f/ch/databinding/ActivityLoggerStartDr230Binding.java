/*
 * Declares the abstract data binding for the activity_logger_start_dr230 layout, holding two
 * nested bindings for the alarm and base configuration sections plus a navigation bar. The
 * non-deprecated inflate and bind entry points call DataBindingUtil.getDefaultComponent() and then
 * forward to deprecated overloads with a null component. Those overloads delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource ID. The
 * returned object is cast to this type.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;


public abstract class ActivityLoggerStartDr230Binding extends ViewDataBinding {
  @NonNull
  public final LoggerConfigAlarmDr230Binding bindingLoggerConfigAlarmDr230;

  @NonNull
  public final LoggerConfigBaseDr230Binding bindingLoggerConfigBaseDr230;

  @NonNull
  public final NavigationBar navBar;

  /**
   * Stores the nested bindings and the navigation bar exactly as given; unlike the view-binding
   * classes, nothing is looked up or null-checked here.
   */
  public ActivityLoggerStartDr230Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LoggerConfigAlarmDr230Binding bindingLoggerConfigAlarmDr230,
      LoggerConfigBaseDr230Binding bindingLoggerConfigBaseDr230, NavigationBar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingLoggerConfigAlarmDr230 = bindingLoggerConfigAlarmDr230;
    this.bindingLoggerConfigBaseDr230 = bindingLoggerConfigBaseDr230;
    this.navBar = navBar;
  }

  @NonNull
  public static ActivityLoggerStartDr230Binding inflate(@NonNull LayoutInflater inflater) {
    // Both non-deprecated inflate overloads call DataBindingUtil.getDefaultComponent() first, then pass a null binding
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityLoggerStartDr230Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityLoggerStartDr230Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed to the library unchanged, so the library does the attaching here
    // rather than an explicit addView.
    return ViewDataBinding.<ActivityLoggerStartDr230Binding>inflateInternal(inflater, R.layout.activity_logger_start_dr230, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoggerStartDr230Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoggerStartDr230Binding>inflateInternal(inflater, R.layout.activity_logger_start_dr230, null, false, component);
  }

  public static ActivityLoggerStartDr230Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLoggerStartDr230Binding bind(@NonNull View view, @Nullable Object component) {
    // Passes this class's layout ID so the library builds the binding for that layout, then
    // narrows the returned ViewDataBinding to this type.
    return (ActivityLoggerStartDr230Binding)bind(component, view, R.layout.activity_logger_start_dr230);
  }
}
