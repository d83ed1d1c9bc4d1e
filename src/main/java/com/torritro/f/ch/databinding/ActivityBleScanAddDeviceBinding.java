/*
 * Abstract data-binding class for activity_ble_scan_add_device. It exposes a ListView, a
 * LinearLayout, a NavigationBar, a SwipeRefreshLayout and a TextView as final fields. Every
 * inflate path reaches ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads reach ViewDataBinding.bind. Either way the caller gets the concrete binding the
 * library creates, cast to this type.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityBleScanAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvStop;

  @NonNull
  public final LinearLayout mainActivity;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvEmpty;

  /**
   * A subclass hands in the views found in the inflated layout. They are assigned by parameter
   * position, so the order it passes them in must match this signature.
   */
  public ActivityBleScanAddDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView lvStop, LinearLayout mainActivity, NavigationBar navBar,
      SwipeRefreshLayout swipeContainer, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvStop = lvStop;
    this.mainActivity = mainActivity;
    this.navBar = navBar;
    this.swipeContainer = swipeContainer;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityBleScanAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no component and no parent, the inflated view is left detached for the caller to place.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityBleScanAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityBleScanAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. The inflated layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityBleScanAddDeviceBinding>inflateInternal(inflater, R.layout.activity_ble_scan_add_device, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBleScanAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBleScanAddDeviceBinding>inflateInternal(inflater, R.layout.activity_ble_scan_add_device, null, false, component);
  }

  public static ActivityBleScanAddDeviceBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityBleScanAddDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind(view) reaches this overload with a null component. The cast assumes the view was
    // inflated from activity_ble_scan_add_device.
    return (ActivityBleScanAddDeviceBinding)bind(component, view, R.layout.activity_ble_scan_add_device);
  }
}
