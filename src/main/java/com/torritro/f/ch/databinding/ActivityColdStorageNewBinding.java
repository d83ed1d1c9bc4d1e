/*
 * Holds typed references to the cold storage device detail layout: a LinearLayout root with a
 * StorageNavigationBar, a SwipeRefreshLayout, a ScrollView, three ImageViews, two LinearLayout
 * groups, five TextViews and two plain Views. The inflate overloads inflate
 * R.layout.activity_cold_storage_new and hand the root to bind, which resolves all fifteen
 * children by ID before creating the holder. Any missing child makes bind throw, so every public
 * field is non-null once a binding exists, and since the fields are final they keep pointing at
 * the same views for the binding's lifetime.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.StorageNavigationBar;

/**
 * 设备详情
 */
public final class ActivityColdStorageNewBinding implements ViewBinding {
  /**
   * Root view; getRoot returns it, and bind casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivColdStorageBg;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivWifiStatus;

  @NonNull
  public final LinearLayout llHumidity;

  @NonNull
  public final LinearLayout llTemperature;

  @NonNull
  public final StorageNavigationBar navBar;

  @NonNull
  public final ScrollView svDetail;

  @NonNull
  public final SwipeRefreshLayout swipeMain;

  @NonNull
  public final TextView tvCurrentTemperature;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvOnOff;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Typed as a plain View, so widget-specific methods need a cast when used through this
   * reference.
   */
  @NonNull
  public final View vHumidity;

  @NonNull
  public final View vTemperature;

  private ActivityColdStorageNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivColdStorageBg, @NonNull ImageView ivStatus,
      @NonNull ImageView ivWifiStatus, @NonNull LinearLayout llHumidity,
      @NonNull LinearLayout llTemperature, @NonNull StorageNavigationBar navBar,
      @NonNull ScrollView svDetail, @NonNull SwipeRefreshLayout swipeMain,
      @NonNull TextView tvCurrentTemperature, @NonNull TextView tvHumidity,
      @NonNull TextView tvOnOff, @NonNull TextView tvOnline, @NonNull TextView tvTemperature,
      @NonNull View vHumidity, @NonNull View vTemperature) {
    this.rootView = rootView;
    this.ivColdStorageBg = ivColdStorageBg;
    this.ivStatus = ivStatus;
    this.ivWifiStatus = ivWifiStatus;
    this.llHumidity = llHumidity;
    this.llTemperature = llTemperature;
    this.navBar = navBar;
    this.svDetail = svDetail;
    this.swipeMain = swipeMain;
    this.tvCurrentTemperature = tvCurrentTemperature;
    this.tvHumidity = tvHumidity;
    this.tvOnOff = tvOnOff;
    this.tvOnline = tvOnline;
    this.tvTemperature = tvTemperature;
    this.vHumidity = vHumidity;
    this.vTemperature = vTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColdStorageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColdStorageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cold_storage_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColdStorageNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // absent view in this order; e.g. a layout lacking both tv_humidity and v_humidity reports
    // tv_humidity, because it is checked first. The search covers views below rootView, not
    // rootView itself. A view that has the right ID but a different class fails with
    // ClassCastException at its assignment.
    missingId: {
      id = R.id.iv_cold_storage_bg;
      ImageView ivColdStorageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivColdStorageBg == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_wifi_status;
      ImageView ivWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiStatus == null) {
        break missingId;
      }

      id = R.id.ll_humidity;
      LinearLayout llHumidity = ViewBindings.findChildViewById(rootView, id);
      if (llHumidity == null) {
        break missingId;
      }

      id = R.id.ll_temperature;
      LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llTemperature == null) {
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

      id = R.id.tv_current_temperature;
      TextView tvCurrentTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemperature == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_on_off;
      TextView tvOnOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOnOff == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.v_humidity;
      View vHumidity = ViewBindings.findChildViewById(rootView, id);
      if (vHumidity == null) {
        break missingId;
      }

      id = R.id.v_temperature;
      View vTemperature = ViewBindings.findChildViewById(rootView, id);
      if (vTemperature == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the cast fails with ClassCastException
      // if rootView is not a LinearLayout.
      return new ActivityColdStorageNewBinding((LinearLayout) rootView, ivColdStorageBg, ivStatus,
          ivWifiStatus, llHumidity, llTemperature, navBar, svDetail, swipeMain, tvCurrentTemperature,
          tvHumidity, tvOnOff, tvOnline, tvTemperature, vHumidity, vTemperature);
    }
    // The resource name, in package:type/entry form, makes the message identify the layout ID; the
    // method throws instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
