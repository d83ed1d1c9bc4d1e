/*
 * Binds an item_add_device_ble_scan tree, with a LinearLayout root holding an image, a nested
 * LinearLayout and three text views. inflate builds the tree and hands it to bind, which finds the
 * five children by id in declaration order. Any missing child ends the search with an exception
 * naming that id, so a returned binding always has all five views.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAddDeviceBleScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRssi;

  /**
   * A LinearLayout inside the root, distinct from rootView itself, and located by its own id.
   */
  @NonNull
  public final LinearLayout llBleControllerDevice;

  @NonNull
  public final TextView tvDeviceGuid;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Private; bind passes in views it has already checked for null.
   */
  private ItemAddDeviceBleScanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRssi,
      @NonNull LinearLayout llBleControllerDevice, @NonNull TextView tvDeviceGuid,
      @NonNull TextView tvDeviceMac, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivRssi = ivRssi;
    this.llBleControllerDevice = llBleControllerDevice;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDeviceBleScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddDeviceBleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching. addView below attaches only on
    // request.
    View root = inflater.inflate(R.layout.item_add_device_ble_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDeviceBleScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of here with id still set, so the message below can name it.
    missingId: {
      // The first of five lookups; the check order here is the order in which misses are reported.
      id = R.id.iv_rssi;
      ImageView ivRssi = ViewBindings.findChildViewById(rootView, id);
      if (ivRssi == null) {
        break missingId;
      }

      id = R.id.ll_ble_controller_device;
      LinearLayout llBleControllerDevice = ViewBindings.findChildViewById(rootView, id);
      if (llBleControllerDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_guid;
      TextView tvDeviceGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGuid == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      TextView tvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // All five children were found. The root is cast to LinearLayout only now, so a wrong root
      // type fails here with ClassCastException.
      return new ItemAddDeviceBleScanBinding((LinearLayout) rootView, ivRssi, llBleControllerDevice,
          tvDeviceGuid, tvDeviceMac, tvDeviceName);
    }
    // Example: with iv_rssi and ll_ble_controller_device present but tv_device_guid missing, the
    // message ends in ":id/tv_device_guid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
