/*
 * Typed binding for R.layout.activity_thermostat, holding final references to its buttons, status
 * images, layout rows, navigation bar, scroll view, text fields and divider view. inflate produces
 * the view tree with attach set to false, adds it to the parent on request, and passes the root to
 * bind. bind resolves all twenty-nine children by id in declaration order and builds the binding
 * only if every one is found. The first id that resolves to null is reported in a
 * NullPointerException. Instances keep no state besides these references and stay tied to the tree
 * they were bound against.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.StorageNavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityThermostatBinding implements ViewBinding {
  /**
   * Filled by bind, which casts the view it received to LinearLayout. getRoot hands back this same
   * instance.
   */
  private final LinearLayout rootView;

  public final AppCompatButton btnAlarm;

  public final AppCompatButton btnConfig;

  public final AppCompatButton btnData;

  public final AppCompatButton btnDetail;

  public final AppCompatButton btnEnergy;

  public final AppCompatButton btnGraph;

  public final AppCompatButton btnManual;

  public final AppCompatButton btnMore;

  public final AppCompatButton btnService;

  public final ImageView ivDeviceOn;

  public final ImageView ivDeviceStatus;

  public final ImageView ivDeviceStatus2;

  public final ImageView ivWifiStatus;

  public final LinearLayout llCurrent;

  public final LinearLayout llP1;

  public final LinearLayout llP2;

  public final LinearLayout llStatus;

  public final LinearLayout llSwitch;

  public final LinearLayout llSwitchParent;

  /**
   * Typed as StorageNavigationBar, whereas ActivitySettingBinding casts its own nav_bar to
   * NavigationBar. Each cast follows its own layout.
   */
  public final StorageNavigationBar navBar;

  public final ScrollView svDetail;

  public final TextView tvAlarm;

  public final TextView tvDeviceGuid;

  public final TextView tvDeviceOn;

  public final TextView tvDeviceType;

  public final TextView tvOnline;

  public final TextView tvP1;

  public final TextView tvP2;

  /**
   * Declared as plain View, so bind does no cast for v_line and accepts any view type under that
   * id.
   */
  public final View vLine;

  /**
   * Private, so bind is the only way to get an instance, and bind has already rejected every null
   * view before calling this.
   */
  private ActivityThermostatBinding(LinearLayout rootView,
      AppCompatButton btnAlarm, AppCompatButton btnConfig,
      AppCompatButton btnData, AppCompatButton btnDetail,
      AppCompatButton btnEnergy, AppCompatButton btnGraph,
      AppCompatButton btnManual, AppCompatButton btnMore,
      AppCompatButton btnService, ImageView ivDeviceOn,
      ImageView ivDeviceStatus, ImageView ivDeviceStatus2,
      ImageView ivWifiStatus, LinearLayout llCurrent, LinearLayout llP1,
      LinearLayout llP2, LinearLayout llStatus, LinearLayout llSwitch,
      LinearLayout llSwitchParent, StorageNavigationBar navBar,
      ScrollView svDetail, TextView tvAlarm, TextView tvDeviceGuid,
      TextView tvDeviceOn, TextView tvDeviceType, TextView tvOnline,
      TextView tvP1, TextView tvP2, View vLine) {
    this.rootView = rootView;
    this.btnAlarm = btnAlarm;
    this.btnConfig = btnConfig;
    this.btnData = btnData;
    this.btnDetail = btnDetail;
    this.btnEnergy = btnEnergy;
    this.btnGraph = btnGraph;
    this.btnManual = btnManual;
    this.btnMore = btnMore;
    this.btnService = btnService;
    this.ivDeviceOn = ivDeviceOn;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivDeviceStatus2 = ivDeviceStatus2;
    this.ivWifiStatus = ivWifiStatus;
    this.llCurrent = llCurrent;
    this.llP1 = llP1;
    this.llP2 = llP2;
    this.llStatus = llStatus;
    this.llSwitch = llSwitch;
    this.llSwitchParent = llSwitchParent;
    this.navBar = navBar;
    this.svDetail = svDetail;
    this.tvAlarm = tvAlarm;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceOn = tvDeviceOn;
    this.tvDeviceType = tvDeviceType;
    this.tvOnline = tvOnline;
    this.tvP1 = tvP1;
    this.tvP2 = tvP2;
    this.vLine = vLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityThermostatBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ActivityThermostatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's root, not parent. A non-null parent still
    // supplies layout params. addView then attaches the root, and throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_thermostat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the tree already attached to
    // parent.
    return bind(root);
  }

  public static ActivityThermostatBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A failed lookup breaks out of this block and leaves id set to the missing view's id. The
    // return inside the block runs only when all lookups pass. For example, if btn_alarm through
    // btn_service are present but iv_device_on is absent, the later views are never looked up and
    // the error names iv_device_on.
    missingId: {
      id = R.id.btn_alarm;
      // The cast throws ClassCastException if the view under btn_alarm is not an AppCompatButton.
      // A null result passes the cast and is caught by the check below.
      AppCompatButton btnAlarm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = R.id.btn_config;
      AppCompatButton btnConfig = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.btn_data;
      AppCompatButton btnData = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnData == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      AppCompatButton btnDetail = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_energy;
      AppCompatButton btnEnergy = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEnergy == null) {
        break missingId;
      }

      id = R.id.btn_graph;
      AppCompatButton btnGraph = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGraph == null) {
        break missingId;
      }

      id = R.id.btn_manual;
      AppCompatButton btnManual = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnManual == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatButton btnMore = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_service;
      AppCompatButton btnService = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.iv_device_on;
      ImageView ivDeviceOn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceOn == null) {
        break missingId;
      }

      id = R.id.iv_device_status;
      ImageView ivDeviceStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      id = R.id.iv_device_status_2;
      ImageView ivDeviceStatus2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStatus2 == null) {
        break missingId;
      }

      id = R.id.iv_wifi_status;
      ImageView ivWifiStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWifiStatus == null) {
        break missingId;
      }

      id = R.id.ll_current;
      LinearLayout llCurrent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCurrent == null) {
        break missingId;
      }

      id = R.id.ll_p1;
      LinearLayout llP1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llP1 == null) {
        break missingId;
      }

      id = R.id.ll_p2;
      LinearLayout llP2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llP2 == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.ll_switch_parent;
      LinearLayout llSwitchParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSwitchParent == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      StorageNavigationBar navBar = (StorageNavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.sv_detail;
      // A view under sv_detail that is not a ScrollView or a subclass of it fails this cast.
      ScrollView svDetail = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svDetail == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      TextView tvAlarm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_device_guid;
      TextView tvDeviceGuid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGuid == null) {
        break missingId;
      }

      id = R.id.tv_device_on;
      TextView tvDeviceOn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOn == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_p1;
      TextView tvP1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvP1 == null) {
        break missingId;
      }

      id = R.id.tv_p2;
      TextView tvP2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvP2 == null) {
        break missingId;
      }

      id = R.id.v_line;
      // No cast is needed because findChildViewById already returns View, so only the null check
      // applies.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // All twenty-nine lookups have succeeded here. The root cast to LinearLayout is the last
      // step that can fail, and it fails with ClassCastException rather than the
      // NullPointerException below.
      return new ActivityThermostatBinding((LinearLayout) rootView, btnAlarm, btnConfig, btnData,
          btnDetail, btnEnergy, btnGraph, btnManual, btnMore, btnService, ivDeviceOn, ivDeviceStatus,
          ivDeviceStatus2, ivWifiStatus, llCurrent, llP1, llP2, llStatus, llSwitch, llSwitchParent,
          navBar, svDetail, tvAlarm, tvDeviceGuid, tvDeviceOn, tvDeviceType, tvOnline, tvP1, tvP2,
          vLine);
    }
    // getResourceName turns the stored id into its package:id/entry name for the message. It is
    // called only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
