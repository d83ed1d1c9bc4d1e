/*
 * Abstract data-binding class for the activity_ble_config_net_mdl layout, holding final references
 * to seven of its views: a start button, three ClearableEditText inputs, two TextViews and a
 * NavigationBar. Every inflate overload ends in ViewDataBinding.inflateInternal with the same
 * layout id, and both bind overloads end in ViewDataBinding.bind. Either way the caller gets the
 * concrete binding the data-binding library builds, cast to this type. The constructor passes the
 * component, root and local field count to the superclass, then only copies the view arguments
 * into fields.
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


public abstract class ActivityBleConfigNetMdlBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton acbStart;

  @NonNull
  public final ClearableEditText etIp;

  @NonNull
  public final ClearableEditText etPort;

  @NonNull
  public final ClearableEditText etSmartlinkPwd;

  @NonNull
  public final TextView etSmartlinkSsid;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvConfigLog;

  /**
   * A subclass must pass the views in this parameter order. Swapping two of the same type, such as
   * etIp and etPort, would still compile but would fill the wrong fields.
   */
  public ActivityBleConfigNetMdlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton acbStart, ClearableEditText etIp, ClearableEditText etPort,
      ClearableEditText etSmartlinkPwd, TextView etSmartlinkSsid, NavigationBar navBar,
      TextView tvConfigLog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acbStart = acbStart;
    this.etIp = etIp;
    this.etPort = etPort;
    this.etSmartlinkPwd = etSmartlinkPwd;
    this.etSmartlinkSsid = etSmartlinkSsid;
    this.navBar = navBar;
    this.tvConfigLog = tvConfigLog;
  }

  @NonNull
  public static ActivityBleConfigNetMdlBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // A null component leads to inflation with no parent and no attaching, so the caller must
    // place the returned root in a hierarchy.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityBleConfigNetMdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityBleConfigNetMdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_ble_config_net_mdl under root, which may be null, and attaches it
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityBleConfigNetMdlBinding>inflateInternal(inflater, R.layout.activity_ble_config_net_mdl, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBleConfigNetMdlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBleConfigNetMdlBinding>inflateInternal(inflater, R.layout.activity_ble_config_net_mdl, null, false, component);
  }

  public static ActivityBleConfigNetMdlBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityBleConfigNetMdlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated. The cast assumes the
    // view comes from activity_ble_config_net_mdl.
    return (ActivityBleConfigNetMdlBinding)bind(component, view, R.layout.activity_ble_config_net_mdl);
  }
}
