/*
 * Exposes the views of the activity_ble_config_net_dtu layout as typed final fields. Its static
 * factories either inflate that layout or wrap a view that is already inflated. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id. That
 * call returns the concrete subclass, which fills each field through the constructor below, and
 * the cast turns it into this type.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityBleConfigNetDtuBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView ivBleConnected;
  
  @NonNull
  public final ImageView ivConfigWifi;
  
  @NonNull
  public final ImageView ivConfigWifiSuccess;
  
  @NonNull
  public final NavigationBar navBar;
  
  @NonNull
  public final TextView tvConfigLog;
  
  @NonNull
  public final View v1;
  
  @NonNull
  public final View v2;
  
  @NonNull
  public final View v3;
  
  @NonNull
  public final View vBleConnected;
  
  @NonNull
  public final View vConfigWifi;
  
  /**
   * Which view lands in which field is set by this parameter order, not by the order of views in
   * the layout. The subclass must pass its casts in exactly this order.
   */
  public ActivityBleConfigNetDtuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBleConnected, ImageView ivConfigWifi, ImageView ivConfigWifiSuccess,
      NavigationBar navBar, TextView tvConfigLog, View v1, View v2, View v3,
      View vBleConnected, View vConfigWifi) {
    // The local field count is the number of observable fields this binding watches, and the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBleConnected = ivBleConnected;
    this.ivConfigWifi = ivConfigWifi;
    this.ivConfigWifiSuccess = ivConfigWifiSuccess;
    this.navBar = navBar;
    this.tvConfigLog = tvConfigLog;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.vBleConnected = vBleConnected;
    this.vConfigWifi = vConfigWifi;
  }
  
  @NonNull
  public static ActivityBleConfigNetDtuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and then dropped. The null passed on the next line is what
    // reaches inflateInternal.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  @NonNull
  public static ActivityBleConfigNetDtuBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so the root comes back unattached, and layout attributes that need
    // a parent are not applied to it.
    return inflate(inflater, null);
  }
  
  @NonNull
  @Deprecated
  public static ActivityBleConfigNetDtuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBleConfigNetDtuBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_ble_config_net_dtu, root, attachToRoot, component);
  }
  
  @NonNull
  @Deprecated
  public static ActivityBleConfigNetDtuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBleConfigNetDtuBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_ble_config_net_dtu, null, false, component);
  }
  
  /**
   * Wraps a view inflated elsewhere. That view must be the root of activity_ble_config_net_dtu,
   * because bind resolves the binding by this layout id.
   */
  public static ActivityBleConfigNetDtuBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  
  @Deprecated
  public static ActivityBleConfigNetDtuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // When component is null, the cast still holds, because the result is created for this layout
    // id.
    return (ActivityBleConfigNetDtuBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_ble_config_net_dtu);
  }
}
