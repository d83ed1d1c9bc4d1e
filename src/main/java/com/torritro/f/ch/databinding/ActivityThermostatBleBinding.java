/*
 * Declares the data-binding class for R.layout.activity_thermostat_ble, with final references to
 * its buttons, images, rows, navigation bar, swipe-refresh container and text fields. The inflate
 * overloads reach ViewDataBinding.inflateInternal and the bind overloads reach
 * ViewDataBinding.bind, each with the layout id fixed to activity_thermostat_ble. Every
 * non-deprecated overload ends in a deprecated one with a null component. So the deprecated
 * overloads are the only places where the layout id and the cast to this type appear.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.StorageNavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/**
 * Abstract binding for R.layout.activity_thermostat_ble. Instances come from ViewDataBinding through the
 * static inflate and bind methods below, which cast the result to this type.
 */
public abstract class ActivityThermostatBleBinding extends ViewDataBinding {
  public final Button btnAlarm;

  public final Button btnConfig;

  public final AppCompatButton btnManual;

  public final Button btnReadData;

  public final Button btnStatus;

  public final ImageView ivBeep;

  public final ImageView ivDeviceOn;

  public final ImageView ivDeviceStatus;

  public final ImageView ivDeviceStatus2;

  public final ImageView ivTiming;

  public final ImageView ivWifiStatus;

  public final LinearLayout llP1;

  public final LinearLayout llP2;

  public final LinearLayout llStatus;

  public final LinearLayout llSwitch;

  public final LinearLayout llSwitchParent;

  public final StorageNavigationBar navBar;

  /**
   * A SwipeRefreshLayout, where ActivityThermostatBinding exposes a ScrollView named svDetail.
   */
  public final SwipeRefreshLayout srlDetail;

  public final TextView tvAlarm;

  public final TextView tvDeviceGuid;

  public final TextView tvDeviceMac;

  public final TextView tvDeviceOn;

  public final TextView tvDeviceType;

  public final TextView tvFirmwareVersion;

  public final TextView tvP1;

  public final TextView tvP2;

  /**
   * Plain View, matching the vLine field of ActivityThermostatBinding.
   */
  public final View vLine;

  /**
   * The first three arguments pass unchanged to the ViewDataBinding constructor. The view arguments are stored
   * as given, with no null check here.
   */
  public ActivityThermostatBleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAlarm, Button btnConfig, AppCompatButton btnManual, Button btnReadData,
      Button btnStatus, ImageView ivBeep, ImageView ivDeviceOn, ImageView ivDeviceStatus,
      ImageView ivDeviceStatus2, ImageView ivTiming, ImageView ivWifiStatus, LinearLayout llP1,
      LinearLayout llP2, LinearLayout llStatus, LinearLayout llSwitch, LinearLayout llSwitchParent,
      StorageNavigationBar navBar, SwipeRefreshLayout srlDetail, TextView tvAlarm,
      TextView tvDeviceGuid, TextView tvDeviceMac, TextView tvDeviceOn, TextView tvDeviceType,
      TextView tvFirmwareVersion, TextView tvP1, TextView tvP2, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlarm = btnAlarm;
    this.btnConfig = btnConfig;
    this.btnManual = btnManual;
    this.btnReadData = btnReadData;
    this.btnStatus = btnStatus;
    this.ivBeep = ivBeep;
    this.ivDeviceOn = ivDeviceOn;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivDeviceStatus2 = ivDeviceStatus2;
    this.ivTiming = ivTiming;
    this.ivWifiStatus = ivWifiStatus;
    this.llP1 = llP1;
    this.llP2 = llP2;
    this.llStatus = llStatus;
    this.llSwitch = llSwitch;
    this.llSwitchParent = llSwitchParent;
    this.navBar = navBar;
    this.srlDetail = srlDetail;
    this.tvAlarm = tvAlarm;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceOn = tvDeviceOn;
    this.tvDeviceType = tvDeviceType;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvP1 = tvP1;
    this.tvP2 = tvP2;
    this.vLine = vLine;
  }

  public static ActivityThermostatBleBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The two-argument call resolves to inflate(LayoutInflater, Object), the only overload with
    // two parameters. The tree is inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  /**
   * The non-deprecated overloads call DataBindingUtil.getDefaultComponent() before delegating and always pass a null component.
   * The deprecated ones take a component directly and never call DataBindingUtil.getDefaultComponent().
   */
  public static ActivityThermostatBleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes root and attachToRoot through unchanged. Unlike the ViewBinding classes beside it,
    // attaching is left to inflateInternal rather than done by a separate addView.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityThermostatBleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on inflateInternal returning a binding created for this layout. Any other
    // binding type raises ClassCastException.
    return (ActivityThermostatBleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_thermostat_ble, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityThermostatBleBinding inflate(LayoutInflater inflater,
      Object component) {
    // root is fixed to null and attach to false, so the result has no parent layout params.
    return (ActivityThermostatBleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_thermostat_ble, null, false, component);
  }

  public static ActivityThermostatBleBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // bind(view, null) resolves to the deprecated bind(View, Object) overload.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityThermostatBleBinding bind(View view, Object component) {
    // Arguments go to ViewDataBinding.bind in component, view, layout order. This class does no
    // per-view null check, unlike the ViewBinding classes beside it.
    return (ActivityThermostatBleBinding) ViewDataBinding.bind(component, view, R.layout.activity_thermostat_ble);
  }
}
