/*
 * Binds the farming device layout to twelve typed views, among them a StorageNavigationBar, a
 * ScrollView and a SwipeRefreshLayout, plus nine TextViews. inflate creates the tree from the
 * layout resource and bind resolves every id against it in a fixed order. bind either returns a
 * fully populated binding or throws a NullPointerException naming the first missing id. Only bind
 * calls the private constructor, so every field of a returned binding refers to a live view in the
 * same tree as the LinearLayout root.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityFarmingDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nav_bar id is typed here as StorageNavigationBar, so the layout must place that class
   * under this id or bind throws ClassCastException.
   */
  @NonNull
  public final StorageNavigationBar navBar;

  @NonNull
  public final ScrollView svDetail;

  /**
   * Like every field, this is found by id anywhere below the root, so moving it deeper in the
   * layout needs no change here as long as the id and type stay the same.
   */
  @NonNull
  public final SwipeRefreshLayout swipeMain;

  @NonNull
  public final TextView tvAccumulateDetail;

  @NonNull
  public final TextView tvAccumulateTem;

  @NonNull
  public final TextView tvCoolingDetail;

  @NonNull
  public final TextView tvCurrentHum;

  @NonNull
  public final TextView tvCurrentTemperature;

  @NonNull
  public final TextView tvDeviceGuid;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvNeedCool;

  /**
   * Private, so instances exist only after bind has checked all twelve lookups.
   */
  private ActivityFarmingDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull StorageNavigationBar navBar, @NonNull ScrollView svDetail,
      @NonNull SwipeRefreshLayout swipeMain, @NonNull TextView tvAccumulateDetail,
      @NonNull TextView tvAccumulateTem, @NonNull TextView tvCoolingDetail,
      @NonNull TextView tvCurrentHum, @NonNull TextView tvCurrentTemperature,
      @NonNull TextView tvDeviceGuid, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceType, @NonNull TextView tvNeedCool) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.svDetail = svDetail;
    this.swipeMain = swipeMain;
    this.tvAccumulateDetail = tvAccumulateDetail;
    this.tvAccumulateTem = tvAccumulateTem;
    this.tvCoolingDetail = tvCoolingDetail;
    this.tvCurrentHum = tvCurrentHum;
    this.tvCurrentTemperature = tvCurrentTemperature;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvNeedCool = tvNeedCool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFarmingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFarmingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while the non-null parent still supplies layout
    // params; the optional addView below does the attaching. Calling with attachToParent true and
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_farming_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFarmingDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run top to bottom and stop at the first failure, so when both sv_detail and
    // tv_need_cool are absent the error names sv_detail, since it is checked earlier.
    missingId: {
      id = R.id.nav_bar;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing has this id.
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

      id = R.id.tv_accumulate_detail;
      TextView tvAccumulateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulateDetail == null) {
        break missingId;
      }

      id = R.id.tv_accumulate_tem;
      TextView tvAccumulateTem = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulateTem == null) {
        break missingId;
      }

      id = R.id.tv_cooling_detail;
      TextView tvCoolingDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCoolingDetail == null) {
        break missingId;
      }

      id = R.id.tv_current_hum;
      TextView tvCurrentHum = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentHum == null) {
        break missingId;
      }

      id = R.id.tv_current_temperature;
      TextView tvCurrentTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemperature == null) {
        break missingId;
      }

      id = R.id.tv_device_guid;
      TextView tvDeviceGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGuid == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_need_cool;
      TextView tvNeedCool = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedCool == null) {
        break missingId;
      }

      // Only reached after all twelve checks pass; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityFarmingDeviceBinding((LinearLayout) rootView, navBar, svDetail, 
          swipeMain, tvAccumulateDetail, tvAccumulateTem, tvCoolingDetail, tvCurrentHum,
          tvCurrentTemperature, tvDeviceGuid, tvDeviceName, tvDeviceType, tvNeedCool);
    }
    // Converts the id that caused the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
