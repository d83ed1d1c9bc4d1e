/*
 * Declares the data-binding base for the activity_custom_config_wifi_new layout. It exposes
 * nineteen views as public fields: a start button, four AppCompatEditText fields, a
 * ClearableEditText, three text views, seven LinearLayout rows, two switches and a navigation bar.
 * All static entry points route to ViewDataBinding.inflateInternal or its bind helper with this
 * layout's id; the non-deprecated ones pass a null component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Abstract: the constructor only stores the view references, and the rebinding logic is left to a
 * subclass.
 */
public abstract class ActivityCustomConfigWifiNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton acbStart;

  @NonNull
  public final AppCompatEditText etDnsAddress;

  @NonNull
  public final AppCompatEditText etGatewayAddress;

  @NonNull
  public final AppCompatEditText etIp;

  @NonNull
  public final ClearableEditText etSmartlinkPwd;

  @NonNull
  public final TextView etSmartlinkSsid;

  @NonNull
  public final AppCompatEditText etSubnetMask;

  @NonNull
  public final LinearLayout llAutoGetIp;

  @NonNull
  public final LinearLayout llBleConfigWifi;

  @NonNull
  public final LinearLayout llDnsAddress;

  @NonNull
  public final LinearLayout llGatewayAddress;

  @NonNull
  public final LinearLayout llIp;

  @NonNull
  public final LinearLayout llManualSetIp;

  @NonNull
  public final LinearLayout llSubnetMask;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final SwitchCompat scAutoGetIp;

  @NonNull
  public final SwitchCompat scBleConfig;

  @NonNull
  public final TextView tvConfigLog;

  @NonNull
  public final TextView tvWifiTip;

  /**
   * The view arguments are stored as given, with no null checks; _localFieldCount goes to the base
   * class to size its observed-field storage.
   */
  public ActivityCustomConfigWifiNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton acbStart, AppCompatEditText etDnsAddress,
      AppCompatEditText etGatewayAddress, AppCompatEditText etIp,
      ClearableEditText etSmartlinkPwd, TextView etSmartlinkSsid, AppCompatEditText etSubnetMask,
      LinearLayout llAutoGetIp, LinearLayout llBleConfigWifi, LinearLayout llDnsAddress,
      LinearLayout llGatewayAddress, LinearLayout llIp, LinearLayout llManualSetIp,
      LinearLayout llSubnetMask, NavigationBar navBar, SwitchCompat scAutoGetIp,
      SwitchCompat scBleConfig, TextView tvConfigLog, TextView tvWifiTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acbStart = acbStart;
    this.etDnsAddress = etDnsAddress;
    this.etGatewayAddress = etGatewayAddress;
    this.etIp = etIp;
    this.etSmartlinkPwd = etSmartlinkPwd;
    this.etSmartlinkSsid = etSmartlinkSsid;
    this.etSubnetMask = etSubnetMask;
    this.llAutoGetIp = llAutoGetIp;
    this.llBleConfigWifi = llBleConfigWifi;
    this.llDnsAddress = llDnsAddress;
    this.llGatewayAddress = llGatewayAddress;
    this.llIp = llIp;
    this.llManualSetIp = llManualSetIp;
    this.llSubnetMask = llSubnetMask;
    this.navBar = navBar;
    this.scAutoGetIp = scAutoGetIp;
    this.scBleConfig = scBleConfig;
    this.tvConfigLog = tvConfigLog;
    this.tvWifiTip = tvWifiTip;
  }

  @NonNull
  public static ActivityCustomConfigWifiNewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Continues to the deprecated component overload with a null component and no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityCustomConfigWifiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Continues to the four-argument overload with a null component; a non-null root with
    // attachToRoot true receives the inflated tree.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityCustomConfigWifiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout by id through the library and narrows the returned binding to this
    // type.
    return (ActivityCustomConfigWifiNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_config_wifi_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCustomConfigWifiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attaching, so the returned binding's root is detached.
    return (ActivityCustomConfigWifiNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_config_wifi_new, null, false, component);
  }

  public static ActivityCustomConfigWifiNewBinding bind(@NonNull View view) {
    // Binds an existing view tree, passing a null component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityCustomConfigWifiNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the library binds the view as activity_custom_config_wifi_new;
    // the cast narrows the result.
    return (ActivityCustomConfigWifiNewBinding)bind(component, view, R.layout.activity_custom_config_wifi_new);
  }
}
