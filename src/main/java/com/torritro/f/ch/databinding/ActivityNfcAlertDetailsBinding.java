/*
 * Binds the activity_nfc_alert_details layout to final, typed fields: a LinearLayout root holding
 * an AlertEquipmentView, a Button, a NavigationBar, a TabLayout and a ViewPager2. inflate builds
 * the tree, optionally adds it to a parent and passes the root to bind. bind checks the ids in
 * order and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.nfc.widget.AlertEquipmentView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityNfcAlertDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlertEquipmentView alertEquipmentView;

  @NonNull
  public final Button btnConfig;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only the widget reference is kept; this class sets no adapter and does not connect it to
   * tabLayout.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityNfcAlertDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AlertEquipmentView alertEquipmentView, @NonNull Button btnConfig,
      @NonNull NavigationBar navBar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.alertEquipmentView = alertEquipmentView;
    this.btnConfig = btnConfig;
    this.navBar = navBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcAlertDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcAlertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root rather than parent. parent
    // only shapes the root's LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nfc_alert_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcAlertDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.alertEquipmentView;
      AlertEquipmentView alertEquipmentView = (AlertEquipmentView) ViewBindings.findChildViewById(rootView, id);
      if (alertEquipmentView == null) {
        break missingId;
      }

      id = R.id.btn_config;
      Button btnConfig = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      // Looks up R.id.navBar, which is a separate id from the R.id.nav_bar used by the config and
      // NFC layouts. Renaming either one in the XML breaks the matching lookup.
      id = R.id.navBar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after all five lookups succeed.
      return new ActivityNfcAlertDetailsBinding((LinearLayout) rootView, alertEquipmentView,
          btnConfig, navBar, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
