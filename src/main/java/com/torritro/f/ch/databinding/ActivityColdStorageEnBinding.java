/*
 * Keeps typed references to the 34 child views of the activity_cold_storage_en layout, plus its
 * LinearLayout root, so screen code reaches them as fields. Either inflate overload inflates the
 * layout, may add it to a parent, and then hands the root to bind. bind is the only caller of the
 * private constructor. It looks up each child by id in a fixed order and stops at the first miss,
 * throwing with that id's resource name. Otherwise every final field is set once, and each lookup
 * is cast, so the layout must declare matching view classes.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.StorageNavigationBar;
import com.torritro.f.ch.view.widget.MyGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityColdStorageEnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nine AppCompatButton fields come first in bind's lookup order. If any one of them is
   * missing, binding fails before any grid, image, layout or text view is checked.
   */
  @NonNull
  public final AppCompatButton btnAlarm;

  @NonNull
  public final AppCompatButton btnConfig;

  @NonNull
  public final AppCompatButton btnData;

  @NonNull
  public final AppCompatButton btnDetail;

  @NonNull
  public final AppCompatButton btnEnergy;

  @NonNull
  public final AppCompatButton btnGraph;

  @NonNull
  public final AppCompatButton btnManual;

  @NonNull
  public final AppCompatButton btnMore;

  @NonNull
  public final AppCompatButton btnService;

  /**
   * bind casts this view to the project's MyGridView type. A layout that puts a plain GridView at
   * gv_current_data would fail with ClassCastException rather than with the missing-view
   * exception.
   */
  @NonNull
  public final MyGridView gvCurrentData;

  /**
   * The six ImageView fields from here through ivWifiStatus are resolved right after the grid, in
   * the order declared.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDataMore;

  @NonNull
  public final ImageView ivDeviceOn;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final ImageView ivLuck;

  @NonNull
  public final ImageView ivWifiStatus;

  /**
   * These six LinearLayouts are children found by id; the root LinearLayout is kept separately in
   * rootView and is never looked up by id.
   */
  @NonNull
  public final LinearLayout llCurrent;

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
   * R.id.nav_bar is also used by the device detail binding, but here the view is cast to
   * StorageNavigationBar. Each layout must therefore declare the class its own binding expects
   * under that id.
   */
  @NonNull
  public final StorageNavigationBar navBar;

  @NonNull
  public final ScrollView svDetail;

  /**
   * A SwipeRefreshLayout from androidx, looked up like any other child. The holder only stores the
   * reference and adds no refresh listener.
   */
  @NonNull
  public final SwipeRefreshLayout swipeMain;

  /**
   * The nine TextView fields are looked up last. If only tv_temperature_on were absent, every
   * earlier lookup would succeed, and the exception would name that id.
   */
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
  public final TextView tvOnline;

  @NonNull
  public final TextView tvTemperatureCurrent;

  @NonNull
  public final TextView tvTemperatureOff;

  @NonNull
  public final TextView tvTemperatureOn;

  private ActivityColdStorageEnBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAlarm, @NonNull AppCompatButton btnConfig,
      @NonNull AppCompatButton btnData, @NonNull AppCompatButton btnDetail,
      @NonNull AppCompatButton btnEnergy, @NonNull AppCompatButton btnGraph,
      @NonNull AppCompatButton btnManual, @NonNull AppCompatButton btnMore,
      @NonNull AppCompatButton btnService, @NonNull MyGridView gvCurrentData,
      @NonNull ImageView ivClose, @NonNull ImageView ivDataMore, @NonNull ImageView ivDeviceOn,
      @NonNull ImageView ivDeviceStatus, @NonNull ImageView ivLuck,
      @NonNull ImageView ivWifiStatus, @NonNull LinearLayout llCurrent,
      @NonNull LinearLayout llOff, @NonNull LinearLayout llOn, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llSwitch, @NonNull LinearLayout llSwitchParent,
      @NonNull StorageNavigationBar navBar, @NonNull ScrollView svDetail,
      @NonNull SwipeRefreshLayout swipeMain, @NonNull TextView tvAlarm,
      @NonNull TextView tvDeviceGuid, @NonNull TextView tvDeviceOn, @NonNull TextView tvDeviceStatus,
      @NonNull TextView tvDeviceType, @NonNull TextView tvOnline,
      @NonNull TextView tvTemperatureCurrent, @NonNull TextView tvTemperatureOff,
      @NonNull TextView tvTemperatureOn) {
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
    this.gvCurrentData = gvCurrentData;
    this.ivClose = ivClose;
    this.ivDataMore = ivDataMore;
    this.ivDeviceOn = ivDeviceOn;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivLuck = ivLuck;
    this.ivWifiStatus = ivWifiStatus;
    this.llCurrent = llCurrent;
    this.llOff = llOff;
    this.llOn = llOn;
    this.llStatus = llStatus;
    this.llSwitch = llSwitch;
    this.llSwitchParent = llSwitchParent;
    this.navBar = navBar;
    this.svDetail = svDetail;
    this.swipeMain = swipeMain;
    this.tvAlarm = tvAlarm;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceOn = tvDeviceOn;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDeviceType = tvDeviceType;
    this.tvOnline = tvOnline;
    this.tvTemperatureCurrent = tvTemperatureCurrent;
    this.tvTemperatureOff = tvTemperatureOff;
    this.tvTemperatureOn = tvTemperatureOn;
  }

  /**
   * Returns the same view that bind received, cast to LinearLayout. Calling it repeatedly yields
   * one instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params derived from a container and is not
   * attached to one; the caller adds it, for example through setContentView.
   */
  @NonNull
  public static ActivityColdStorageEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColdStorageEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so inflate returns the layout's own root rather than
    // the parent. bind then sees the same view whether or not it is attached below.
    View root = inflater.inflate(R.layout.activity_cold_storage_en, parent, false);
    // The root is added only after inflation has finished, so the tree handed to bind is the same
    // in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColdStorageEnBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the error path after it can still read the last
    // id tried.
    int id;
    // Each lookup below either continues or breaks to the shared error path. The block is left
    // normally only by the return at its end.
    missingId: {
      // Lookups follow field declaration order, from btn_alarm through tv_temperature_on. That
      // order decides which id is reported when several views are absent.
      id = R.id.btn_alarm;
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

      // findChildViewById returns View, and each result is cast to its field type right away, so a
      // wrong view class fails here at bind time.
      id = R.id.gv_current_data;
      MyGridView gvCurrentData = (MyGridView) ViewBindings.findChildViewById(rootView, id);
      if (gvCurrentData == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_data_more;
      ImageView ivDataMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDataMore == null) {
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

      id = R.id.iv_luck;
      ImageView ivLuck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLuck == null) {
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

      id = R.id.ll_off;
      LinearLayout llOff = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOff == null) {
        break missingId;
      }

      id = R.id.ll_on;
      LinearLayout llOn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOn == null) {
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

      // The cast to StorageNavigationBar means the layout's nav_bar element must be that class or
      // a subclass of it.
      id = R.id.nav_bar;
      StorageNavigationBar navBar = (StorageNavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.sv_detail;
      ScrollView svDetail = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svDetail == null) {
        break missingId;
      }

      id = R.id.swipe_main;
      SwipeRefreshLayout swipeMain = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeMain == null) {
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

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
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

      id = R.id.tv_temperature_current;
      TextView tvTemperatureCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureCurrent == null) {
        break missingId;
      }

      id = R.id.tv_temperature_off;
      TextView tvTemperatureOff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureOff == null) {
        break missingId;
      }

      // This is the final lookup; once it succeeds, all 34 references are known to be non-null.
      id = R.id.tv_temperature_on;
      TextView tvTemperatureOn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureOn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind also requires the layout's top element to be a
      // LinearLayout. Arguments follow the constructor's parameter order exactly.
      return new ActivityColdStorageEnBinding((LinearLayout) rootView, btnAlarm, btnConfig, btnData,
          btnDetail, btnEnergy, btnGraph, btnManual, btnMore, btnService, gvCurrentData, ivClose,
          ivDataMore, ivDeviceOn, ivDeviceStatus, ivLuck, ivWifiStatus, llCurrent, llOff, llOn,
          llStatus, llSwitch, llSwitchParent, navBar, svDetail, swipeMain, tvAlarm, tvDeviceGuid,
          tvDeviceOn, tvDeviceStatus, tvDeviceType, tvOnline, tvTemperatureCurrent, tvTemperatureOff,
          tvTemperatureOn);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message reads as the id declared in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
