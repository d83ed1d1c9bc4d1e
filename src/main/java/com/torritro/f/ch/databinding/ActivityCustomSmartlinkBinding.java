/*
 * Finds the five views of the smart-link screen by id under a LinearLayout root and exposes them
 * as final fields. Both inflate overloads inflate the layout and pass the result to bind. bind
 * checks each required id in turn and throws if one is absent, so a returned binding never holds a
 * null view.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityCustomSmartlinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbStart;

  @NonNull
  public final ClearableEditText etSmartlinkPwd;

  @NonNull
  public final TextView etSmartlinkSsid;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvWifiTip;

  private ActivityCustomSmartlinkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbStart, @NonNull ClearableEditText etSmartlinkPwd,
      @NonNull TextView etSmartlinkSsid, @NonNull NavigationBar navBar,
      @NonNull TextView tvWifiTip) {
    this.rootView = rootView;
    this.acbStart = acbStart;
    this.etSmartlinkPwd = etSmartlinkPwd;
    this.etSmartlinkSsid = etSmartlinkSsid;
    this.navBar = navBar;
    this.tvWifiTip = tvWifiTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomSmartlinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomSmartlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root. With true, the inflater would
    // return the parent instead, and bind would search the wrong tree. The parent is still used to
    // build layout parameters.
    View root = inflater.inflate(R.layout.activity_custom_smartlink, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomSmartlinkBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the exception.
    // Checks run in field order, so if both nav_bar and tv_wifi_tip are absent, nav_bar is the one
    // reported.
    missingId: {
      id = R.id.acb_start;
      AppCompatButton acbStart = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (acbStart == null) {
        break missingId;
      }

      id = R.id.et_smartlink_pwd;
      ClearableEditText etSmartlinkPwd = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSmartlinkPwd == null) {
        break missingId;
      }

      id = R.id.et_smartlink_ssid;
      TextView etSmartlinkSsid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etSmartlinkSsid == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_wifi_tip;
      TextView tvWifiTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityCustomSmartlinkBinding((LinearLayout) rootView, acbStart, etSmartlinkPwd,
          etSmartlinkSsid, navBar, tvWifiTip);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
