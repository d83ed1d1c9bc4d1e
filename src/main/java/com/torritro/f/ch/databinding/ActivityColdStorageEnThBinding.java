/*
 * Holds typed references to the views of the activity_cold_storage_en_th layout, so callers reach
 * buttons, images, text views and containers without repeated lookups. A caller gets an instance
 * either through inflate, which inflates the layout and passes its root to bind, or by calling
 * bind on an existing view tree. bind looks up each child view by id in a fixed order and builds
 * the object only when every one is found. The first id that cannot be found ends the lookups and
 * produces a NullPointerException naming that resource. All fields are final, so the references
 * stay fixed to that one tree for the life of the object.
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
 * Implements ViewBinding so generic code can get the root through getRoot; each public field
 * refers to a view inside the tree that getRoot returns.
 */
public final class ActivityColdStorageEnThBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the incoming view to LinearLayout,
   * so the layout's top-level element must be a LinearLayout or binding fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public, final and annotated non-null: bind constructs the object only after every lookup has
   * returned a view, so callers can use these references without null checks.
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
   * Typed as MyGridView, so the view under gv_current_data must be that class or a subclass; any
   * other class there fails at the assignment in bind with ClassCastException.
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
  public final ImageView ivDeviceStatusHumidity;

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
   * Typed as StorageNavigationBar, while the other binding classes in this package type nav_bar as
   * NavigationBar, so the same id holds a different class depending on the layout.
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
  public final TextView tvDeviceStatusHumidity;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvHumidityCurrent;

  @NonNull
  public final TextView tvHumidityOff;

  @NonNull
  public final TextView tvHumidityOn;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvTemperatureCurrent;

  @NonNull
  public final TextView tvTemperatureOff;

  @NonNull
  public final TextView tvTemperatureOn;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only non-null views found
   * beneath the same rootView.
   */
  private ActivityColdStorageEnThBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAlarm, @NonNull AppCompatButton btnConfig,
      @NonNull AppCompatButton btnData, @NonNull AppCompatButton btnDetail,
      @NonNull AppCompatButton btnEnergy, @NonNull AppCompatButton btnGraph,
      @NonNull AppCompatButton btnManual, @NonNull AppCompatButton btnMore,
      @NonNull AppCompatButton btnService, @NonNull MyGridView gvCurrentData,
      @NonNull ImageView ivClose, @NonNull ImageView ivDataMore, @NonNull ImageView ivDeviceOn,
      @NonNull ImageView ivDeviceStatus, @NonNull ImageView ivDeviceStatusHumidity,
      @NonNull ImageView ivLuck, @NonNull ImageView ivWifiStatus, @NonNull LinearLayout llCurrent,
      @NonNull LinearLayout llOff, @NonNull LinearLayout llOn, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llSwitch, @NonNull LinearLayout llSwitchParent,
      @NonNull StorageNavigationBar navBar, @NonNull ScrollView svDetail,
      @NonNull SwipeRefreshLayout swipeMain, @NonNull TextView tvAlarm,
      @NonNull TextView tvDeviceGuid, @NonNull TextView tvDeviceOn,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvDeviceStatusHumidity,
      @NonNull TextView tvDeviceType, @NonNull TextView tvHumidityCurrent,
      @NonNull TextView tvHumidityOff, @NonNull TextView tvHumidityOn, @NonNull TextView tvOnline,
      @NonNull TextView tvTemperatureCurrent, @NonNull TextView tvTemperatureOff,
      @NonNull TextView tvTemperatureOn) {
    // The constructor does no checks of its own; it relies on bind having verified every argument
    // before calling it.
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
    this.ivDeviceStatusHumidity = ivDeviceStatusHumidity;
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
    this.tvDeviceStatusHumidity = tvDeviceStatusHumidity;
    this.tvDeviceType = tvDeviceType;
    this.tvHumidityCurrent = tvHumidityCurrent;
    this.tvHumidityOff = tvHumidityOff;
    this.tvHumidityOn = tvHumidityOn;
    this.tvOnline = tvOnline;
    this.tvTemperatureCurrent = tvTemperatureCurrent;
    this.tvTemperatureOff = tvTemperatureOff;
    this.tvTemperatureOn = tvTemperatureOn;
  }

  /**
   * Returns the top-level view passed to bind, already narrowed to LinearLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a view with no container: with a null parent, LayoutInflater has nothing from which
   * to build layout params for the root, and nothing is attached.
   */
  @NonNull
  public static ActivityColdStorageEnThBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because parent.addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityColdStorageEnThBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is wanted, so the returned View is the
    // layout's own root rather than parent; passing parent still lets the inflater build the
    // root's layout params from it.
    View root = inflater.inflate(R.layout.activity_cold_storage_en_th, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the new layout, which is the view bind
      // needs to cast and search.
      parent.addView(root);
    }
    // Every inflate path ends here, so an inflated layout lacking a required id fails the same way
    // as a direct bind call.
    return bind(root);
  }

  /**
   * Works on any tree whose top-level view is a LinearLayout containing the required ids, whether
   * or not it came from inflate.
   */
  @NonNull
  public static ActivityColdStorageEnThBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A successful run returns from inside this labelled block, so control reaches the code after
    // it only through a break.
    missingId: {
      // id is set before each lookup so that, at a break, it still holds the id that failed.
      // Example: if btn_alarm is found but btn_config is not, id equals R.id.btn_config when the
      // break runs, the remaining lookups are skipped and the message names btn_config.
      id = R.id.btn_alarm;
      // The found view is cast to the declared type at this assignment, so a view of the wrong
      // class under this id throws ClassCastException instead of breaking out.
      AppCompatButton btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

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

      id = R.id.iv_device_status_humidity;
      ImageView ivDeviceStatusHumidity = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStatusHumidity == null) {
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

      id = R.id.tv_device_status_humidity;
      TextView tvDeviceStatusHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatusHumidity == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_humidity_current;
      TextView tvHumidityCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityCurrent == null) {
        break missingId;
      }

      id = R.id.tv_humidity_off;
      TextView tvHumidityOff = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityOff == null) {
        break missingId;
      }

      id = R.id.tv_humidity_on;
      TextView tvHumidityOn = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityOn == null) {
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

      // Reached only when all lookups succeeded; the cast still throws ClassCastException if
      // rootView is not a LinearLayout, even though every child was found.
      return new ActivityColdStorageEnThBinding((LinearLayout) rootView, btnAlarm, btnConfig,
          btnData, btnDetail, btnEnergy, btnGraph, btnManual, btnMore, btnService, gvCurrentData,
          ivClose, ivDataMore, ivDeviceOn, ivDeviceStatus, ivDeviceStatusHumidity, ivLuck,
          ivWifiStatus, llCurrent, llOff, llOn, llStatus, llSwitch, llSwitchParent, navBar,
          svDetail, swipeMain, tvAlarm, tvDeviceGuid, tvDeviceOn, tvDeviceStatus,
          tvDeviceStatusHumidity, tvDeviceType, tvHumidityCurrent, tvHumidityOff, tvHumidityOn,
          tvOnline, tvTemperatureCurrent, tvTemperatureOff, tvTemperatureOn);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a missing view surface at bind time instead of as a null field used
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
