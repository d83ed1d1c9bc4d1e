/*
 * Binds one BLE device row layout, exposing its alarm and signal icons, an inner container and
 * four text views for temperature, MAC, name and type. The inflate overloads build the row and
 * then call bind, which looks up the seven children in a fixed order and builds the holder only if
 * all are present. This makes it usable directly as a per-row holder in list adapters.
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


/**
 * Holds only view references and no data, so a row adapter can fill these fields again each time
 * the row is reused.
 */
public final class BleControllerDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivRssi;

  /**
   * A separate inner LinearLayout, distinct from the row root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llBleControllerDevice;

  @NonNull
  public final TextView tvCurrentTemperature;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  /**
   * The argument order must match the order in bind's final constructor call, because most of the
   * arguments share the type TextView.
   */
  private BleControllerDeviceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlarm,
      @NonNull ImageView ivRssi, @NonNull LinearLayout llBleControllerDevice,
      @NonNull TextView tvCurrentTemperature, @NonNull TextView tvDeviceMac,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceType) {
    this.rootView = rootView;
    this.ivAlarm = ivAlarm;
    this.ivRssi = ivRssi;
    this.llBleControllerDevice = llBleControllerDevice;
    this.tvCurrentTemperature = tvCurrentTemperature;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the row's root layout params cannot be resolved against a container; in a
   * list, use the three-argument form.
   */
  @NonNull
  public static BleControllerDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleControllerDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so bind gets the row root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.ble_controller_device_item, parent, false);
    // In list adapters this is normally false, because the list attaches rows itself; true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The result is never partial: either all seven views are found, or a NullPointerException names
   * the first missing id.
   */
  @NonNull
  public static BleControllerDeviceItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    // Lookups run in declaration order, so if iv_rssi and tv_device_name are both absent, iv_rssi
    // is the one reported.
    missingId: {
      id = R.id.iv_alarm;
      ImageView ivAlarm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_rssi;
      ImageView ivRssi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRssi == null) {
        break missingId;
      }

      id = R.id.ll_ble_controller_device;
      LinearLayout llBleControllerDevice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBleControllerDevice == null) {
        break missingId;
      }

      id = R.id.tv_current_temperature;
      TextView tvCurrentTemperature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemperature == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      TextView tvDeviceMac = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      // Every local here is non-null at this point, and the root must be a LinearLayout for the
      // cast to succeed.
      return new BleControllerDeviceItemBinding((LinearLayout) rootView, ivAlarm, ivRssi,
          llBleControllerDevice, tvCurrentTemperature, tvDeviceMac, tvDeviceName, tvDeviceType);
    }
    // Converts the failing numeric id into its resource name, so the message identifies which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
