/*
 * Binds the freezer layout to seventeen typed views and exposes them as final fields. inflate
 * builds the tree from the layout resource and passes it to bind. bind looks up each id once, in
 * field order, and returns a binding only when all seventeen are present. Otherwise it throws a
 * NullPointerException naming the first missing id. Because only bind calls the private
 * constructor, every field of a binding refers to a view in the tree below the LinearLayout root
 * that getRoot returns.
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

public final class ActivityFreezerNewBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and holds the descendant with the matching id, set once by the
   * constructor.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivWifiStatus;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final LinearLayout llViewDetail;

  /**
   * Typed as StorageNavigationBar here, so the layout must use that class under nav_bar or bind
   * throws ClassCastException.
   */
  @NonNull
  public final StorageNavigationBar navBar;

  @NonNull
  public final ScrollView svDetail;

  @NonNull
  public final SwipeRefreshLayout swipeMain;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCurrentTemperature;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemperUnit;

  @NonNull
  public final TextView tvTemperatureSet;

  @NonNull
  public final TextView tvView;

  /**
   * vAction and vView are typed as plain View, so any view class under these ids passes the
   * lookup; only their presence is checked.
   */
  @NonNull
  public final View vAction;

  @NonNull
  public final View vView;

  /**
   * Private, so instances are created only by bind after all seventeen checks pass.
   */
  private ActivityFreezerNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull ImageView ivWifiStatus, @NonNull LinearLayout llAction, @NonNull LinearLayout llView,
      @NonNull LinearLayout llViewDetail, @NonNull StorageNavigationBar navBar,
      @NonNull ScrollView svDetail, @NonNull SwipeRefreshLayout swipeMain,
      @NonNull TextView tvAction, @NonNull TextView tvCurrentTemperature,
      @NonNull TextView tvOnline, @NonNull TextView tvStatus, @NonNull TextView tvTemperUnit,
      @NonNull TextView tvTemperatureSet, @NonNull TextView tvView, @NonNull View vAction,
      @NonNull View vView) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.ivWifiStatus = ivWifiStatus;
    this.llAction = llAction;
    this.llView = llView;
    this.llViewDetail = llViewDetail;
    this.navBar = navBar;
    this.svDetail = svDetail;
    this.swipeMain = swipeMain;
    this.tvAction = tvAction;
    this.tvCurrentTemperature = tvCurrentTemperature;
    this.tvOnline = tvOnline;
    this.tvStatus = tvStatus;
    this.tvTemperUnit = tvTemperUnit;
    this.tvTemperatureSet = tvTemperatureSet;
    this.tvView = tvView;
    this.vAction = vAction;
    this.vView = vView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreezerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreezerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching passed as false, the inflater only uses a non-null parent to build the root's
    // layout params. The addView below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_freezer_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreezerNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup sets id first, so a break leaves the missing view's id in it. For example, if
    // the first four lookups succeed and ll_view_detail is absent, id holds R.id.ll_view_detail
    // and the twelve lookups after it are skipped.
    missingId: {
      id = R.id.iv_status;
      // findChildViewById walks the descendants of rootView, not rootView itself, and returns null
      // when no view has this id.
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_wifi_status;
      ImageView ivWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiStatus == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.ll_view_detail;
      LinearLayout llViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (llViewDetail == null) {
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
      // The SwipeRefreshLayout and ScrollView are found by id like any other view, so their
      // nesting in the layout does not matter here.
      SwipeRefreshLayout swipeMain = ViewBindings.findChildViewById(rootView, id);
      if (swipeMain == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_current_temperature;
      TextView tvCurrentTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemperature == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_temper_unit;
      TextView tvTemperUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperUnit == null) {
        break missingId;
      }

      id = R.id.tv_temperature_set;
      TextView tvTemperatureSet = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureSet == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.v_action;
      // The generic result is assigned to a View local, so no ClassCastException can occur for
      // this id.
      View vAction = ViewBindings.findChildViewById(rootView, id);
      if (vAction == null) {
        break missingId;
      }

      id = R.id.v_view;
      View vView = ViewBindings.findChildViewById(rootView, id);
      if (vView == null) {
        break missingId;
      }

      // Only reached when all seventeen lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityFreezerNewBinding((LinearLayout) rootView, ivStatus, ivWifiStatus, 
          llAction, llView, llViewDetail, navBar, svDetail, swipeMain, tvAction,
          tvCurrentTemperature, tvOnline, tvStatus, tvTemperUnit, tvTemperatureSet, tvView, vAction,
          vView);
    }
    // Converts the numeric id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
