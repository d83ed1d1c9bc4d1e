/*
 * Exposes the views of the activity_ble_config_net_dtu_scan layout as typed final fields. It also
 * offers static factories that inflate that layout or wrap a view that is already inflated. Each
 * factory funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id. That call produces the concrete subclass, which assigns every field through the
 * constructor below, and the cast turns it into this type.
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

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityBleConfigNetDtuScanBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView ivScan;
  
  @NonNull
  public final ImageView ivScan2;
  
  @NonNull
  public final LinearLayout llDevice;
  
  @NonNull
  public final NavigationBar navBar;
  
  @NonNull
  public final TextView tvConfigLog;
  
  @NonNull
  public final TextView tvGuid;
  
  @NonNull
  public final TextView tvName;
  
  @NonNull
  public final TextView tvScan;
  
  @NonNull
  public final TextView tvSignal;
  
  @NonNull
  public final TextView tvStatus;
  
  /**
   * Which view lands in which field is set by the order of these parameters, not by the layout.
   * The subclass passes its slot casts in this same order, so reordering one side breaks the field
   * mapping.
   */
  public ActivityBleConfigNetDtuScanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivScan, ImageView ivScan2, LinearLayout llDevice,
      NavigationBar navBar, TextView tvConfigLog, TextView tvGuid, TextView tvName,
      TextView tvScan, TextView tvSignal, TextView tvStatus) {
    // Passes the count of observed local fields, which is 0 from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScan = ivScan;
    this.ivScan2 = ivScan2;
    this.llDevice = llDevice;
    this.navBar = navBar;
    this.tvConfigLog = tvConfigLog;
    this.tvGuid = tvGuid;
    this.tvName = tvName;
    this.tvScan = tvScan;
    this.tvSignal = tvSignal;
    this.tvStatus = tvStatus;
  }
  
  @NonNull
  public static ActivityBleConfigNetDtuScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up but not kept. Only the null on the next line reaches
    // inflateInternal.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  @NonNull
  public static ActivityBleConfigNetDtuScanBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent given, the inflated root is not attached and gets no parent-dependent layout
    // attributes.
    return inflate(inflater, null);
  }
  
  @NonNull
  @Deprecated
  public static ActivityBleConfigNetDtuScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBleConfigNetDtuScanBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_ble_config_net_dtu_scan, root, attachToRoot, component);
  }
  
  @NonNull
  @Deprecated
  public static ActivityBleConfigNetDtuScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBleConfigNetDtuScanBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_ble_config_net_dtu_scan, null, false, component);
  }
  
  /**
   * The view passed in must be the root of activity_ble_config_net_dtu_scan, because bind picks
   * the binding by that layout id.
   */
  public static ActivityBleConfigNetDtuScanBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  
  @Deprecated
  public static ActivityBleConfigNetDtuScanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding returned is created for this layout id.
    return (ActivityBleConfigNetDtuScanBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_ble_config_net_dtu_scan);
  }
}
