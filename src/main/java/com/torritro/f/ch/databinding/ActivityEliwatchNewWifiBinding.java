/*
 * Wraps the views of the activity_eliwatch_new_wifi layout in typed final fields. Either inflate
 * method builds the tree and hands it to bind, which looks up 19 required children by ID in a
 * fixed order and passes them with the root to the private constructor. If a child is missing,
 * bind throws a NullPointerException naming the first absent ID, and no instance is created.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public final class ActivityEliwatchNewWifiBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot; it is the object passed to bind, not a
   * child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  /**
   * Like wifiFormContent, this is an androidx NestedScrollView, so the view under each of these
   * IDs must be that class.
   */
  @NonNull
  public final NestedScrollView configProgressContent;

  @NonNull
  public final ImageView ivBleConnected;

  @NonNull
  public final ImageView ivConfigWifi;

  @NonNull
  public final ImageView ivConfigWifiSuccess;

  @NonNull
  public final LinearLayout llWifiList;

  @NonNull
  public final NavigationBar titleBar;

  @NonNull
  public final TextView tvConfigStatus;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvInputWifi;

  @NonNull
  public final TextView tvStatus;

  /**
   * v1, v2, v3, vBleConnected and vConfigWifi are typed as plain View, so any view class is
   * accepted under their IDs; only their absence makes bind fail.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View vBleConnected;

  @NonNull
  public final View vConfigWifi;

  @NonNull
  public final NestedScrollView wifiFormContent;

  /**
   * Only bind calls this, after every lookup has passed; the argument order there must match,
   * since several parameters share a type.
   */
  private ActivityEliwatchNewWifiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnRefresh, @NonNull NestedScrollView configProgressContent,
      @NonNull ImageView ivBleConnected, @NonNull ImageView ivConfigWifi,
      @NonNull ImageView ivConfigWifiSuccess, @NonNull LinearLayout llWifiList,
      @NonNull NavigationBar titleBar, @NonNull TextView tvConfigStatus,
      @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceName, @NonNull TextView tvEmpty,
      @NonNull TextView tvInputWifi, @NonNull TextView tvStatus, @NonNull View v1, @NonNull View v2,
      @NonNull View v3, @NonNull View vBleConnected, @NonNull View vConfigWifi,
      @NonNull NestedScrollView wifiFormContent) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.configProgressContent = configProgressContent;
    this.ivBleConnected = ivBleConnected;
    this.ivConfigWifi = ivConfigWifi;
    this.ivConfigWifiSuccess = ivConfigWifiSuccess;
    this.llWifiList = llWifiList;
    this.titleBar = titleBar;
    this.tvConfigStatus = tvConfigStatus;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
    this.tvEmpty = tvEmpty;
    this.tvInputWifi = tvInputWifi;
    this.tvStatus = tvStatus;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.vBleConnected = vBleConnected;
    this.vConfigWifi = vConfigWifi;
    this.wifiFormContent = wifiFormContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliwatchNewWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliwatchNewWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout root is returned; a non-null parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_eliwatch_new_wifi, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the root is added before bind runs,
      // so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEliwatchNewWifiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // id is set before each lookup, so after a break it names the child that was not found, and
    // control skips the return to reach the throw.
    missingId: {
      id = R.id.btnRefresh;
      // The result is cast to ImageView at this assignment, so a view of another class under this
      // ID throws a ClassCastException rather than the missing-view error.
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.configProgressContent;
      NestedScrollView configProgressContent = ViewBindings.findChildViewById(rootView, id);
      if (configProgressContent == null) {
        break missingId;
      }

      id = R.id.ivBleConnected;
      ImageView ivBleConnected = ViewBindings.findChildViewById(rootView, id);
      if (ivBleConnected == null) {
        break missingId;
      }

      id = R.id.ivConfigWifi;
      ImageView ivConfigWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigWifi == null) {
        break missingId;
      }

      id = R.id.ivConfigWifiSuccess;
      ImageView ivConfigWifiSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigWifiSuccess == null) {
        break missingId;
      }

      id = R.id.llWifiList;
      LinearLayout llWifiList = ViewBindings.findChildViewById(rootView, id);
      if (llWifiList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      NavigationBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvConfigStatus;
      TextView tvConfigStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigStatus == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvInputWifi;
      TextView tvInputWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvInputWifi == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.vBleConnected;
      View vBleConnected = ViewBindings.findChildViewById(rootView, id);
      if (vBleConnected == null) {
        break missingId;
      }

      id = R.id.vConfigWifi;
      View vConfigWifi = ViewBindings.findChildViewById(rootView, id);
      if (vConfigWifi == null) {
        break missingId;
      }

      id = R.id.wifiFormContent;
      NestedScrollView wifiFormContent = ViewBindings.findChildViewById(rootView, id);
      if (wifiFormContent == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeed; a root that is not a LinearLayout fails this
      // cast with a ClassCastException.
      return new ActivityEliwatchNewWifiBinding((LinearLayout) rootView, btnRefresh,
          configProgressContent, ivBleConnected, ivConfigWifi, ivConfigWifiSuccess, llWifiList,
          titleBar, tvConfigStatus, tvDeviceId, tvDeviceName, tvEmpty, tvInputWifi, tvStatus, v1,
          v2, v3, vBleConnected, vConfigWifi, wifiFormContent);
    }
    // Converts the failing numeric ID to its full resource name for the exception text; for
    // example, a missing tvEmpty yields a message ending in id/tvEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
