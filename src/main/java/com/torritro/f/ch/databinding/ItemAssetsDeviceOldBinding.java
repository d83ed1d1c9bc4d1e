/*
 * Wraps the item_assets_device_old layout: a LinearLayout root with eleven required children, four
 * images, two nested linear layouts and five text views. Both inflate overloads end in bind, which
 * can also wrap a view that already exists. bind searches for the children in field order, and the
 * first one that is absent stops the process with a NullPointerException naming its id. Because
 * the constructor is private and called only after every lookup succeeds, every field of a
 * returned instance refers to a real view.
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

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemAssetsDeviceOldBinding implements ViewBinding {
  /**
   * The same object as the view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivProbeImage;

  @NonNull
  public final ImageView ivServiceType;

  @NonNull
  public final ImageView ivSimOrWifi;

  @NonNull
  public final LinearLayout llDevice;

  /**
   * A second nested linear layout, separate from llDevice, found by its own id ll_probe_detail.
   */
  @NonNull
  public final LinearLayout llProbeDetail;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvProbeUnit;

  @NonNull
  public final TextView tvProbeValue;

  @NonNull
  public final TextView tvState;

  /**
   * Private; bind calls it only after all eleven children are found, passing them in field order.
   */
  private ItemAssetsDeviceOldBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBattery,
      @NonNull ImageView ivProbeImage, @NonNull ImageView ivServiceType,
      @NonNull ImageView ivSimOrWifi, @NonNull LinearLayout llDevice,
      @NonNull LinearLayout llProbeDetail, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceType, @NonNull TextView tvProbeUnit, @NonNull TextView tvProbeValue,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivBattery = ivBattery;
    this.ivProbeImage = ivProbeImage;
    this.ivServiceType = ivServiceType;
    this.ivSimOrWifi = ivSimOrWifi;
    this.llDevice = llDevice;
    this.llProbeDetail = llProbeDetail;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvProbeUnit = tvProbeUnit;
    this.tvProbeValue = tvProbeValue;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsDeviceOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsDeviceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_assets_device_old, parent, false);
    // When this flag is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsDeviceOldBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id is set before each search, so a break leaves it on the id that failed. For example, if
    // the four images and ll_device are found but ll_probe_detail is absent, id is
    // R.id.ll_probe_detail, and the remaining five text views are never searched.
    missingId: {
      id = R.id.iv_battery;
      ImageView ivBattery = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_probe_image;
      ImageView ivProbeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProbeImage == null) {
        break missingId;
      }

      id = R.id.iv_service_type;
      ImageView ivServiceType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivServiceType == null) {
        break missingId;
      }

      id = R.id.iv_sim_or_wifi;
      ImageView ivSimOrWifi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSimOrWifi == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_probe_detail;
      LinearLayout llProbeDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llProbeDetail == null) {
        break missingId;
      }

      // This id is spelled tv_deviceName, unlike tv_device_type below; the lookup must follow the
      // layout's exact spelling.
      id = R.id.tv_deviceName;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_probe_unit;
      TextView tvProbeUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProbeUnit == null) {
        break missingId;
      }

      id = R.id.tv_probe_value;
      TextView tvProbeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProbeValue == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return non-null. The root must be a LinearLayout or
      // this cast throws a ClassCastException.
      return new ItemAssetsDeviceOldBinding((LinearLayout) rootView, ivBattery, ivProbeImage,
          ivServiceType, ivSimOrWifi, llDevice, llProbeDetail, tvDeviceName, tvDeviceType,
          tvProbeUnit, tvProbeValue, tvState);
    }
    // The id that failed becomes its full resource name, so the exception message identifies the
    // absent view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
