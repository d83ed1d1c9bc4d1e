/*
 * Wraps the views of the activity_cold_storage layout so callers reach them as typed fields
 * instead of separate lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up 34 child views by id in a fixed order, casts the root to LinearLayout and passes
 * everything to the private constructor, so each public field is set once and cannot change. If
 * any id is absent, bind fails with a NullPointerException naming that id, so a partly filled
 * binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.StorageNavigationBar;
import com.torritro.f.ch.view.widget.MyGridView;

/**
 * Holds the views of exactly one inflated tree, so each inflation of the layout needs its own
 * instance.
 */
public final class ActivityColdStorageBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which meets the ViewBinding contract with the narrower
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and every other view field below are filled only by bind, each from the id whose
   * name is the field name in snake case, for example btnAlarm from R.id.btn_alarm.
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
   * Typed as MyGridView, so bind's result for R.id.gv_current_data is cast to that class; a
   * different widget at that id would make bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final MyGridView gvCurrentData;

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
   * Typed as StorageNavigationBar, while the other bindings here read the same nav_bar id as
   * NavigationBar, so each layout must hold the matching class at that id.
   */
  @NonNull
  public final StorageNavigationBar navBar;

  @NonNull
  public final ScrollView svDetail;

  @NonNull
  public final SwipeRefreshLayout swipeMain;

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

  /**
   * Private so bind is the only way to build an instance. It stores each argument as given, with
   * no checks of its own, and relies on bind having already rejected every null. The parameter
   * order must match the call at the end of bind.
   */
  private ActivityColdStorageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAlarm, @NonNull AppCompatButton btnConfig,
      @NonNull AppCompatButton btnData, @NonNull AppCompatButton btnDetail,
      @NonNull AppCompatButton btnEnergy, @NonNull AppCompatButton btnGraph,
      @NonNull AppCompatButton btnManual, @NonNull AppCompatButton btnMore,
      @NonNull AppCompatButton btnService, @NonNull MyGridView gvCurrentData,
      @NonNull ImageView ivClose, @NonNull ImageView ivDataMore, @NonNull ImageView ivDeviceOn,
      @NonNull ImageView ivDeviceStatus, @NonNull ImageView ivLuck, @NonNull ImageView ivWifiStatus,
      @NonNull LinearLayout llCurrent, @NonNull LinearLayout llOff, @NonNull LinearLayout llOn,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llSwitch,
      @NonNull LinearLayout llSwitchParent, @NonNull StorageNavigationBar navBar,
      @NonNull ScrollView svDetail, @NonNull SwipeRefreshLayout swipeMain,
      @NonNull TextView tvAlarm, @NonNull TextView tvDeviceGuid, @NonNull TextView tvDeviceOn,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvDeviceType, @NonNull TextView tvOnline,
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
   * Returns the very view bind received, now typed as LinearLayout; every field is a descendant of
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays unattached
   * until the caller adds getRoot somewhere.
   */
  @NonNull
  public static ActivityColdStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is then used directly to add
   * the root.
   */
  @NonNull
  public static ActivityColdStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build the root's layout params and
    // returns the inflated root itself rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_cold_storage, parent, false);
    // Appends the root as the parent's last child, before bind runs its id checks.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they share bind's checks and its error.
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout. rootView must be a LinearLayout, or the
   * cast in the final return throws ClassCastException, and that happens only after every lookup
   * has succeeded.
   */
  @NonNull
  public static ActivityColdStorageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the failing
      // view; without it the message would name an earlier id.
      id = R.id.btn_alarm;
      AppCompatButton btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      // Example: if btn_alarm is found but btn_config is not, id is R.id.btn_config when control
      // leaves the block, and the error names that view.
      id = R.id.btn_config;
      AppCompatButton btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.btn_data;
      AppCompatButton btnData = ViewBindings.findChildViewById(rootView, id);
      if (btnData == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      AppCompatButton btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_energy;
      AppCompatButton btnEnergy = ViewBindings.findChildViewById(rootView, id);
      if (btnEnergy == null) {
        break missingId;
      }

      id = R.id.btn_graph;
      AppCompatButton btnGraph = ViewBindings.findChildViewById(rootView, id);
      if (btnGraph == null) {
        break missingId;
      }

      id = R.id.btn_manual;
      AppCompatButton btnManual = ViewBindings.findChildViewById(rootView, id);
      if (btnManual == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_service;
      AppCompatButton btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      // Lookups run in this listed order, so when several views are missing, only the first one in
      // this order is reported.
      id = R.id.gv_current_data;
      MyGridView gvCurrentData = ViewBindings.findChildViewById(rootView, id);
      if (gvCurrentData == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_data_more;
      ImageView ivDataMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDataMore == null) {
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

      id = R.id.iv_luck;
      ImageView ivLuck = ViewBindings.findChildViewById(rootView, id);
      if (ivLuck == null) {
        break missingId;
      }

      id = R.id.iv_wifi_status;
      ImageView ivWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiStatus == null) {
        break missingId;
      }

      id = R.id.ll_current;
      LinearLayout llCurrent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrent == null) {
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

      id = R.id.sv_detail;
      ScrollView svDetail = ViewBindings.findChildViewById(rootView, id);
      if (svDetail == null) {
        break missingId;
      }

      id = R.id.swipe_main;
      SwipeRefreshLayout swipeMain = ViewBindings.findChildViewById(rootView, id);
      if (swipeMain == null) {
        break missingId;
      }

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

      // This is the last check; once it passes, all 34 lookups have returned views, so the return
      // below always gets a complete set.
      id = R.id.tv_temperature_on;
      TextView tvTemperatureOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureOn == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters one to one, because
      // several neighbouring parameters share a type and a swap would still compile.
      return new ActivityColdStorageBinding((LinearLayout) rootView, btnAlarm, btnConfig, btnData,
          btnDetail, btnEnergy, btnGraph, btnManual, btnMore, btnService, gvCurrentData, ivClose,
          ivDataMore, ivDeviceOn, ivDeviceStatus, ivLuck, ivWifiStatus, llCurrent, llOff, llOn,
          llStatus, llSwitch, llSwitchParent, navBar, svDetail, swipeMain, tvAlarm, tvDeviceGuid,
          tvDeviceOn, tvDeviceStatus, tvDeviceType, tvOnline, tvTemperatureCurrent, tvTemperatureOff,
          tvTemperatureOn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and it throws Resources.NotFoundException if the resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a binding with null fields, so callers never receive a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
