/*
 * Binds the activity_ble_controller_main layout, whose root is a LinearLayout, to typed final
 * fields. Callers reach its buttons, image views, sub-layouts, grid, navigation bar and text views
 * without repeated lookups. Both inflate overloads end in bind, which searches the root for each
 * required id in a fixed order. It either builds the object through the private constructor or
 * throws once an id is absent. An instance holds nothing but references to the hierarchy it was
 * bound to, and getRoot hands back that same root.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.StorageNavigationBar;
import com.torritro.f.ch.view.widget.MyGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityBleControllerMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires. It is
   * the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlarm;

  @NonNull
  public final Button btnConfig;

  @NonNull
  public final Button btnData;

  @NonNull
  public final Button btnManual;

  @NonNull
  public final Button btnQuickSet;

  @NonNull
  public final Button btnSaveEnergy;

  @NonNull
  public final Button btnUserMenu;

  /**
   * Declared with the MyGridView type. bind assigns whatever view carries gv_current_data to this
   * type, so the layout must use that class or a subclass of it.
   */
  @NonNull
  public final MyGridView gvCurrentData;

  @NonNull
  public final ImageView ivCooling;

  @NonNull
  public final ImageView ivDefrost;

  @NonNull
  public final ImageView ivDeviceOn;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final ImageView ivSaveEnergy;

  @NonNull
  public final ImageView ivWifiStatus;

  @NonNull
  public final ImageView ivWind;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llCurrent;

  @NonNull
  public final LinearLayout llDeviceStatus;

  @NonNull
  public final LinearLayout llOff;

  @NonNull
  public final LinearLayout llOn;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LinearLayout llSwitchParent;

  /**
   * Typed as StorageNavigationBar, unlike the NavigationBar fields of the quick-set and BLE config
   * bindings. The nav_bar view in this layout must be of this class.
   */
  @NonNull
  public final StorageNavigationBar navBar;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvDeviceGuid;

  @NonNull
  public final TextView tvDeviceOn;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvNightModeTip;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvTemperatureCurrent;

  @NonNull
  public final TextView tvTemperatureOff;

  @NonNull
  public final TextView tvTemperatureOn;

  private ActivityBleControllerMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlarm,
      @NonNull Button btnConfig, @NonNull Button btnData, @NonNull Button btnManual,
      @NonNull Button btnQuickSet, @NonNull Button btnSaveEnergy, @NonNull Button btnUserMenu,
      @NonNull MyGridView gvCurrentData, @NonNull ImageView ivCooling, @NonNull ImageView ivDefrost,
      @NonNull ImageView ivDeviceOn, @NonNull ImageView ivDeviceStatus,
      @NonNull ImageView ivSaveEnergy, @NonNull ImageView ivWifiStatus, @NonNull ImageView ivWind,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llCurrent,
      @NonNull LinearLayout llDeviceStatus, @NonNull LinearLayout llOff, @NonNull LinearLayout llOn,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llSwitch,
      @NonNull LinearLayout llSwitchParent, @NonNull StorageNavigationBar navBar,
      @NonNull TextView tvAlarm, @NonNull TextView tvDeviceGuid, @NonNull TextView tvDeviceOn,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvDeviceType, @NonNull TextView tvLog,
      @NonNull TextView tvNightModeTip, @NonNull TextView tvOnline,
      @NonNull TextView tvTemperatureCurrent, @NonNull TextView tvTemperatureOff,
      @NonNull TextView tvTemperatureOn) {
    this.rootView = rootView;
    this.btnAlarm = btnAlarm;
    this.btnConfig = btnConfig;
    this.btnData = btnData;
    this.btnManual = btnManual;
    this.btnQuickSet = btnQuickSet;
    this.btnSaveEnergy = btnSaveEnergy;
    this.btnUserMenu = btnUserMenu;
    this.gvCurrentData = gvCurrentData;
    this.ivCooling = ivCooling;
    this.ivDefrost = ivDefrost;
    this.ivDeviceOn = ivDeviceOn;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivSaveEnergy = ivSaveEnergy;
    this.ivWifiStatus = ivWifiStatus;
    this.ivWind = ivWind;
    this.llAction = llAction;
    this.llCurrent = llCurrent;
    this.llDeviceStatus = llDeviceStatus;
    this.llOff = llOff;
    this.llOn = llOn;
    this.llStatus = llStatus;
    this.llSwitch = llSwitch;
    this.llSwitchParent = llSwitchParent;
    this.navBar = navBar;
    this.tvAlarm = tvAlarm;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceOn = tvDeviceOn;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDeviceType = tvDeviceType;
    this.tvLog = tvLog;
    this.tvNightModeTip = tvNightModeTip;
    this.tvOnline = tvOnline;
    this.tvTemperatureCurrent = tvTemperatureCurrent;
    this.tvTemperatureOff = tvTemperatureOff;
    this.tvTemperatureOn = tvTemperatureOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityBleControllerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are taken from a container and the returned
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleControllerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater create layout
    // parameters that suit it. Attaching happens separately below, so the value returned is the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_ble_controller_main, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, because addView is called on it
      // directly. With parent null and attachToParent true, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleControllerMainBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just attempted, so after a break it names the view that
    // was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. Reaching
    // the return inside means every lookup succeeded.
    missingId: {
      id = R.id.btn_alarm;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // matches. The result is assigned to the declared type without a check. A view with the
      // right id but another class therefore fails with ClassCastException here, not later when it
      // is used.
      Button btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first miss. For example, if btn_alarm is found
      // but btn_config is not, id stays R.id.btn_config, the ids from btn_data onward are never
      // searched, and the exception names btn_config.
      id = R.id.btn_config;
      Button btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.btn_data;
      Button btnData = ViewBindings.findChildViewById(rootView, id);
      if (btnData == null) {
        break missingId;
      }

      id = R.id.btn_manual;
      Button btnManual = ViewBindings.findChildViewById(rootView, id);
      if (btnManual == null) {
        break missingId;
      }

      id = R.id.btn_quick_set;
      Button btnQuickSet = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickSet == null) {
        break missingId;
      }

      id = R.id.btn_save_energy;
      Button btnSaveEnergy = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEnergy == null) {
        break missingId;
      }

      id = R.id.btn_user_menu;
      Button btnUserMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnUserMenu == null) {
        break missingId;
      }

      id = R.id.gv_current_data;
      MyGridView gvCurrentData = ViewBindings.findChildViewById(rootView, id);
      if (gvCurrentData == null) {
        break missingId;
      }

      id = R.id.iv_cooling;
      ImageView ivCooling = ViewBindings.findChildViewById(rootView, id);
      if (ivCooling == null) {
        break missingId;
      }

      id = R.id.iv_defrost;
      ImageView ivDefrost = ViewBindings.findChildViewById(rootView, id);
      if (ivDefrost == null) {
        break missingId;
      }

      id = R.id.iv_device_on;
      ImageView ivDeviceOn = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceOn == null) {
        break missingId;
      }

      id = R.id.iv_device_status;
      ImageView ivDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      id = R.id.iv_save_energy;
      ImageView ivSaveEnergy = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveEnergy == null) {
        break missingId;
      }

      id = R.id.iv_wifi_status;
      ImageView ivWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiStatus == null) {
        break missingId;
      }

      id = R.id.iv_wind;
      ImageView ivWind = ViewBindings.findChildViewById(rootView, id);
      if (ivWind == null) {
        break missingId;
      }

      // The eight LinearLayout sections, from ll_action to ll_switch_parent, are required just
      // like the leaf views. If any of them is removed from the layout, bind throws rather than
      // leaving a field null.
      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_current;
      LinearLayout llCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrent == null) {
        break missingId;
      }

      id = R.id.ll_device_status;
      LinearLayout llDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceStatus == null) {
        break missingId;
      }

      id = R.id.ll_off;
      LinearLayout llOff = ViewBindings.findChildViewById(rootView, id);
      if (llOff == null) {
        break missingId;
      }

      id = R.id.ll_on;
      LinearLayout llOn = ViewBindings.findChildViewById(rootView, id);
      if (llOn == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.ll_switch_parent;
      LinearLayout llSwitchParent = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchParent == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      StorageNavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The TextViews are searched last, so a layout missing both a button and a text view reports
      // the button.
      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_device_guid;
      TextView tvDeviceGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGuid == null) {
        break missingId;
      }

      id = R.id.tv_device_on;
      TextView tvDeviceOn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOn == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_night_mode_tip;
      TextView tvNightModeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNightModeTip == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_temperature_current;
      TextView tvTemperatureCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureCurrent == null) {
        break missingId;
      }

      id = R.id.tv_temperature_off;
      TextView tvTemperatureOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureOff == null) {
        break missingId;
      }

      id = R.id.tv_temperature_on;
      TextView tvTemperatureOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureOn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A root of any other class makes bind
      // throw ClassCastException even after every child lookup has succeeded.
      return new ActivityBleControllerMainBinding((LinearLayout) rootView, btnAlarm, btnConfig,
          btnData, btnManual, btnQuickSet, btnSaveEnergy, btnUserMenu, gvCurrentData, ivCooling,
          ivDefrost, ivDeviceOn, ivDeviceStatus, ivSaveEnergy, ivWifiStatus, ivWind, llAction,
          llCurrent, llDeviceStatus, llOff, llOn, llStatus, llSwitch, llSwitchParent, navBar,
          tvAlarm, tvDeviceGuid, tvDeviceOn, tvDeviceStatus, tvDeviceType, tvLog, tvNightModeTip,
          tvOnline, tvTemperatureCurrent, tvTemperatureOff, tvTemperatureOn);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the error names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
