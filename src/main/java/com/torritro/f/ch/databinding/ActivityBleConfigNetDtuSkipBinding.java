/*
 * Exposes the views of the activity_ble_config_net_dtu_skip layout as typed final fields,
 * including a ContainsEmojiEditText and a Button. Its static factories either inflate that layout
 * or wrap a view that is already inflated. All of them reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's resource id, and the concrete subclass that comes back
 * fills every field through the constructor below.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityBleConfigNetDtuSkipBinding extends ViewDataBinding {
  
  @NonNull
  public final Button btnOk;
  
  @NonNull
  public final ContainsEmojiEditText etReason;
  
  @NonNull
  public final LinearLayout llReason;
  
  @NonNull
  public final NavigationBar navBar;
  
  @NonNull
  public final TextView tvConfigFailed;
  
  @NonNull
  public final TextView tvConfigLog;
  
  @NonNull
  public final TextView tvNoWifi;
  
  @NonNull
  public final TextView tvOther;
  
  @NonNull
  public final TextView tvSelectReason;
  
  /**
   * Fields are assigned by parameter position, not by where each view sits in the layout. The
   * subclass must pass its slot casts in this order.
   */
  public ActivityBleConfigNetDtuSkipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, ContainsEmojiEditText etReason, LinearLayout llReason,
      NavigationBar navBar, TextView tvConfigFailed, TextView tvConfigLog, TextView tvNoWifi,
      TextView tvOther, TextView tvSelectReason) {
    // The local field count is 0 from the subclass, since it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etReason = etReason;
    this.llReason = llReason;
    this.navBar = navBar;
    this.tvConfigFailed = tvConfigFailed;
    this.tvConfigLog = tvConfigLog;
    this.tvNoWifi = tvNoWifi;
    this.tvOther = tvOther;
    this.tvSelectReason = tvSelectReason;
  }
  
  @NonNull
  public static ActivityBleConfigNetDtuSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component's value is discarded. The null passed next is the component actually
    // used.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  @NonNull
  public static ActivityBleConfigNetDtuSkipBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so the root is inflated detached and ignores parent-dependent layout
    // attributes.
    return inflate(inflater, null);
  }
  
  @NonNull
  @Deprecated
  public static ActivityBleConfigNetDtuSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBleConfigNetDtuSkipBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_ble_config_net_dtu_skip, root, attachToRoot, component);
  }
  
  @NonNull
  @Deprecated
  public static ActivityBleConfigNetDtuSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBleConfigNetDtuSkipBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_ble_config_net_dtu_skip, null, false, component);
  }
  
  /**
   * The view passed in must be the root of activity_ble_config_net_dtu_skip, since bind chooses
   * the binding by this layout id.
   */
  public static ActivityBleConfigNetDtuSkipBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  
  @Deprecated
  public static ActivityBleConfigNetDtuSkipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding returned is created for this layout id.
    return (ActivityBleConfigNetDtuSkipBinding) ViewDataBinding.bind(component, view,
        R.layout.activity_ble_config_net_dtu_skip);
  }
}
