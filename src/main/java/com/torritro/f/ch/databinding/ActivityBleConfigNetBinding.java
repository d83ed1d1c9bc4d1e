/*
 * Exposes typed references to the activity_ble_config_net layout: a start button, a clearable
 * password field, two text views and a navigation bar. Static inflate and bind methods produce the
 * binding. The inflate overloads lead to ViewDataBinding.inflateInternal and the bind overloads to
 * ViewDataBinding.bind, each given R.layout.activity_ble_config_net, so the data binding library
 * decides which subclass to build. The view fields are final and are assigned only in the
 * constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityBleConfigNetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton acbStart;

  @NonNull
  public final ClearableEditText etSmartlinkPwd;

  @NonNull
  public final TextView etSmartlinkSsid;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvConfigLog;

  /**
   * A subclass passes views it has already found. _localFieldCount tells the base class how many
   * observed fields to track.
   */
  public ActivityBleConfigNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton acbStart, ClearableEditText etSmartlinkPwd, TextView etSmartlinkSsid,
      NavigationBar navBar, TextView tvConfigLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acbStart = acbStart;
    this.etSmartlinkPwd = etSmartlinkPwd;
    this.etSmartlinkSsid = etSmartlinkSsid;
    this.navBar = navBar;
    this.tvConfigLog = tvConfigLog;
  }

  /**
   * Attaches to root only when attachToRoot is true, and then calls the four-argument overload
   * with a null component.
   */
  @NonNull
  public static ActivityBleConfigNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityBleConfigNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBleConfigNetBinding>inflateInternal(inflater, R.layout.activity_ble_config_net, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static ActivityBleConfigNetBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityBleConfigNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBleConfigNetBinding>inflateInternal(inflater, R.layout.activity_ble_config_net, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_ble_config_net instead of creating a new one.
   */
  public static ActivityBleConfigNetBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityBleConfigNetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is this binding's own layout.
    return (ActivityBleConfigNetBinding)bind(component, view, R.layout.activity_ble_config_net);
  }
}
