/*
 * Holds typed references to the root LinearLayout of the
 * activity_custom_config_wifi_esp_blufi_touch layout and seven child views under it, among them a
 * start button, a ClearableEditText, a SwitchCompat and a navigation bar. inflate builds the view
 * tree detached and hands its root to bind. bind looks up each id in order and either returns a
 * fully filled holder or throws naming the first absent id.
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
import androidx.appcompat.widget.SwitchCompat;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityCustomConfigWifiEspBlufiTouchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbStart;

  /**
   * This is the project's own ClearableEditText. The lookup casts to it, so the element at this id
   * must be that class or a subclass.
   */
  @NonNull
  public final ClearableEditText etSmartlinkPwd;

  @NonNull
  public final TextView etSmartlinkSsid;

  @NonNull
  public final LinearLayout llBleConfigWifi;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final SwitchCompat scBleConfig;

  @NonNull
  public final TextView tvWifiTip;

  private ActivityCustomConfigWifiEspBlufiTouchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbStart, @NonNull ClearableEditText etSmartlinkPwd,
      @NonNull TextView etSmartlinkSsid, @NonNull LinearLayout llBleConfigWifi,
      @NonNull NavigationBar navBar, @NonNull SwitchCompat scBleConfig,
      @NonNull TextView tvWifiTip) {
    this.rootView = rootView;
    this.acbStart = acbStart;
    this.etSmartlinkPwd = etSmartlinkPwd;
    this.etSmartlinkSsid = etSmartlinkSsid;
    this.llBleConfigWifi = llBleConfigWifi;
    this.navBar = navBar;
    this.scBleConfig = scBleConfig;
    this.tvWifiTip = tvWifiTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomConfigWifiEspBlufiTouchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomConfigWifiEspBlufiTouchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; with attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_custom_config_wifi_esp_blufi_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomConfigWifiEspBlufiTouchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so on a break it names the id that failed. Example: if
    // sc_ble_config is missing, the five earlier lookups succeed, the break skips tv_wifi_tip, and
    // the message carries the resource name of sc_ble_config.
    missingId: {
      id = R.id.acb_start;
      AppCompatButton acbStart = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (acbStart == null) {
        break missingId;
      }

      id = R.id.et_smartlink_pwd;
      ClearableEditText etSmartlinkPwd = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSmartlinkPwd == null) {
        break missingId;
      }

      id = R.id.et_smartlink_ssid;
      TextView etSmartlinkSsid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etSmartlinkSsid == null) {
        break missingId;
      }

      id = R.id.ll_ble_config_wifi;
      LinearLayout llBleConfigWifi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBleConfigWifi == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.sc_ble_config;
      SwitchCompat scBleConfig = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (scBleConfig == null) {
        break missingId;
      }

      id = R.id.tv_wifi_tip;
      TextView tvWifiTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTip == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast requires the root itself to be
      // a LinearLayout.
      return new ActivityCustomConfigWifiEspBlufiTouchBinding((LinearLayout) rootView, acbStart,
          etSmartlinkPwd, etSmartlinkSsid, llBleConfigWifi, navBar, scBleConfig, tvWifiTip);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
