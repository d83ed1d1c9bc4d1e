/*
 * Binds a LinearLayout screen that lists Wi-Fi networks in a RecyclerView, alongside device text
 * fields, a refresh icon, a skip label and a navigation bar. inflate builds the layout and then
 * calls bind. bind finds each of the ten children by ID in a fixed order and stops at the first
 * one that is missing. The resulting object only stores these references and returns the root from
 * getRoot.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityEliwatchWifiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RecyclerView rvWifi;

  @NonNull
  public final TextView tvGuid;

  @NonNull
  public final TextView tvInputWifi;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private constructor; bind calls it only after every argument has been found, so every public
   * field is non-null.
   */
  private ActivityEliwatchWifiListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRefresh, @NonNull LinearLayout llDevice, @NonNull NavigationBar navBar,
      @NonNull RecyclerView rvWifi, @NonNull TextView tvGuid, @NonNull TextView tvInputWifi,
      @NonNull TextView tvName, @NonNull TextView tvSignal, @NonNull TextView tvSkip,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.llDevice = llDevice;
    this.navBar = navBar;
    this.rvWifi = rvWifi;
    this.tvGuid = tvGuid;
    this.tvInputWifi = tvInputWifi;
    this.tvName = tvName;
    this.tvSignal = tvSignal;
    this.tvSkip = tvSkip;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliwatchWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root, for
    // example through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliwatchWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the call returns the inflated root itself; a non-null parent still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_eliwatch_wifi_list, parent, false);
    if (attachToParent) {
      // Attaching is a separate step, so when attachToParent is true the parent must not be null
      // or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEliwatchWifiListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in field order and end at the first null, so when several views are missing only
    // the earliest is reported. For instance, if tv_name and tv_status are both absent, the
    // exception names tv_name.
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rv_wifi;
      RecyclerView rvWifi = ViewBindings.findChildViewById(rootView, id);
      if (rvWifi == null) {
        break missingId;
      }

      id = R.id.tv_guid;
      TextView tvGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvGuid == null) {
        break missingId;
      }

      id = R.id.tv_input_wifi;
      TextView tvInputWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvInputWifi == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_signal;
      TextView tvSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All ten children were found by this point; the cast requires the root passed to bind to be
      // a LinearLayout.
      return new ActivityEliwatchWifiListBinding((LinearLayout) rootView, ivRefresh, llDevice,
          navBar, rvWifi, tvGuid, tvInputWifi, tvName, tvSignal, tvSkip, tvStatus);
    }
    // Converts the failed integer ID into its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
