/*
 * Wraps the item_assets_device layout: a LinearLayout root with three images, a nested linear
 * layout ll_device, a RecyclerView rv_probe and three text views. The inflate overloads build the
 * tree and hand it to bind; bind can also wrap a view that already exists. bind looks up the eight
 * children in field order and stops at the first one that is absent, throwing a
 * NullPointerException with that id's resource name. The private constructor therefore receives
 * only non-null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemAssetsDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivServiceType;

  @NonNull
  public final ImageView ivSimOrWifi;

  @NonNull
  public final LinearLayout llDevice;

  /**
   * bind only finds this RecyclerView; it assigns no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvProbe;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind calls this, once all eight children have been found.
   */
  private ItemAssetsDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBattery,
      @NonNull ImageView ivServiceType, @NonNull ImageView ivSimOrWifi,
      @NonNull LinearLayout llDevice, @NonNull RecyclerView rvProbe,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceType, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivBattery = ivBattery;
    this.ivServiceType = ivServiceType;
    this.ivSimOrWifi = ivSimOrWifi;
    this.llDevice = llDevice;
    this.rvProbe = rvProbe;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has to be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params to the inflater; attaching is decided by the
    // flag below.
    View root = inflater.inflate(R.layout.item_assets_device, parent, false);
    // A true flag with a null parent fails at addView, so parent must be given whenever attaching
    // is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsDeviceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id records each lookup before it runs, so a break reports exactly the child that failed. For
    // example, with all three images found but ll_device absent, id is R.id.ll_device, and
    // rv_probe and the text views are not searched.
    missingId: {
      id = R.id.iv_battery;
      ImageView ivBattery = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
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

      id = R.id.rv_probe;
      RecyclerView rvProbe = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProbe == null) {
        break missingId;
      }

      // This id is spelled tv_deviceName while the next is tv_device_type; the lookup must match
      // the layout's spelling exactly.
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

      id = R.id.tv_state;
      TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a LinearLayout, or this cast
      // throws a ClassCastException.
      return new ItemAssetsDeviceBinding((LinearLayout) rootView, ivBattery, ivServiceType,
          ivSimOrWifi, llDevice, rvProbe, tvDeviceName, tvDeviceType, tvState);
    }
    // The id that failed is turned into its resource name, so the message points to the layout
    // entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
