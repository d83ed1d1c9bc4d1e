/*
 * Exposes the views of the activity_ble_config_net_dtu_wifi_list layout as typed final fields,
 * including a RecyclerView. It offers static factories that inflate that layout or wrap a view
 * that is already inflated. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's resource id. That call returns the concrete subclass,
 * which fills every field through the constructor below, and the cast turns it into this type.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityBleConfigNetDtuWifiListBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView ivRefresh;
  
  @NonNull
  public final LinearLayout llDevice;
  
  @NonNull
  public final NavigationBar navBar;
  
  @NonNull
  public final RecyclerView rvWifi;
  
  @NonNull
  public final TextView tvConfigLog;
  
  @NonNull
  public final TextView tvGuid;
  
  @NonNull
  public final TextView tvInputWifi;
  
  @NonNull
  public final TextView tvName;
  
  @NonNull
  public final TextView tvSignal;
  
  @NonNull
  public final TextView tvSkip;
  
  @NonNull
  public final TextView tvStatus;
  
  /**
   * Which view lands in which field is set by the order of these eleven view parameters, not by
   * the layout. The subclass passes its casts in the same order.
   */
  public ActivityBleConfigNetDtuWifiListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRefresh, LinearLayout llDevice, NavigationBar navBar,
      RecyclerView rvWifi, TextView tvConfigLog, TextView tvGuid, TextView tvInputWifi,
      TextView tvName, TextView tvSignal, TextView tvSkip, TextView tvStatus) {
    // The subclass passes 0 here, because it observes no local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRefresh = ivRefresh;
    this.llDevice = llDevice;
    this.navBar = navBar;
    this.rvWifi = rvWifi;
    this.tvConfigLog = tvConfigLog;
    this.tvGuid = tvGuid;
    this.tvInputWifi = tvInputWifi;
    this.tvName = tvName;
    this.tvSignal = tvSignal;
    this.tvSkip = tvSkip;
    this.tvStatus = tvStatus;
  }
  
  @NonNull
  public static ActivityBleConfigNetDtuWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and dropped. Only the null on the next line reaches
    // inflateInternal.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  @NonNull
  public static ActivityBleConfigNetDtuWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With a null parent, the root is inflated unattached and gets no parent-dependent layout
    // attributes.
    return inflate(inflater, null);
  }
  
  @NonNull
  @Deprecated
  public static ActivityBleConfigNetDtuWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBleConfigNetDtuWifiListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_ble_config_net_dtu_wifi_list, root, attachToRoot, component);
  }
  
  @NonNull
  @Deprecated
  public static ActivityBleConfigNetDtuWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBleConfigNetDtuWifiListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_ble_config_net_dtu_wifi_list, null, false, component);
  }
  
  /**
   * Expects the root view of activity_ble_config_net_dtu_wifi_list, because bind looks up the
   * binding by that layout id.
   */
  public static ActivityBleConfigNetDtuWifiListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  
  @Deprecated
  public static ActivityBleConfigNetDtuWifiListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding returned is created for this layout id.
    return (ActivityBleConfigNetDtuWifiListBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_ble_config_net_dtu_wifi_list);
  }
}
