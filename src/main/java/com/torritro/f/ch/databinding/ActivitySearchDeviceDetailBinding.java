/*
 * View-binding class for R.layout.activity_search_device_detail. It holds nine required child
 * views plus the root LinearLayout. inflate always inflates without attaching, optionally adds the
 * result to the parent itself, and then calls bind. bind looks up each id in turn with
 * ViewBindings.findChildViewById. The first lookup that returns null leaves the labeled block, and
 * the method throws a NullPointerException naming that id's resource. The binding object is built
 * only when all nine views are found.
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

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationSearchBar;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivitySearchDeviceDetailBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceBattery;

  @NonNull
  public final ImageView ivDeviceNetStatus;

  @NonNull
  public final ImageView ivDeviceService;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final NavigationSearchBar navBar;

  @NonNull
  public final XTabLayout tabs;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final NoScrollViewPager viewpager;

  private ActivitySearchDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceBattery, @NonNull ImageView ivDeviceNetStatus,
      @NonNull ImageView ivDeviceService, @NonNull LinearLayout llPrint,
      @NonNull NavigationSearchBar navBar, @NonNull XTabLayout tabs,
      @NonNull TextView tvDeviceName, @NonNull TextView tvPrint,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.ivDeviceBattery = ivDeviceBattery;
    this.ivDeviceNetStatus = ivDeviceNetStatus;
    this.ivDeviceService = ivDeviceService;
    this.llPrint = llPrint;
    this.navBar = navBar;
    this.tabs = tabs;
    this.tvDeviceName = tvDeviceName;
    this.tvPrint = tvPrint;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent only supplies layout
    // params, and the explicit addView below does the attaching. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeviceDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was
    // missing, and the message below is built from it.
    int id;
    // Each failed lookup breaks out of this block to the throw. Falling through the whole block
    // without a break is the only way to reach the return.
    missingId: {
      id = R.id.iv_device_battery;
      // Searches rootView's descendants for the id, and returns null when none matches.
      ImageView ivDeviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceBattery == null) {
        break missingId;
      }

      id = R.id.iv_device_net_status;
      ImageView ivDeviceNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceNetStatus == null) {
        break missingId;
      }

      id = R.id.iv_device_service;
      ImageView ivDeviceService = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceService == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationSearchBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      XTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; passing any other view type fails
      // here with ClassCastException.
      return new ActivitySearchDeviceDetailBinding((LinearLayout) rootView, ivDeviceBattery,
          ivDeviceNetStatus, ivDeviceService, llPrint, navBar, tabs, tvDeviceName, tvPrint,
          viewpager);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // exception text is readable. For example, if tabs is absent, the lookups for the first five
    // ids succeed, id holds R.id.tabs, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
