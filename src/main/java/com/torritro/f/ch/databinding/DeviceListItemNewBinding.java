/*
 * Inflates or wraps the device_list_item_new layout and exposes its child views as typed final
 * fields, among them four numbered probe groups, each with a container, an icon, a value text and
 * a unit text. Both inflate overloads end in bind, which looks up every id in a fixed sequence and
 * calls the private constructor only when all are found. Unlike the other bindings here, no field
 * aliases the root: llDevice is a separate child, and only getRoot returns the root LinearLayout.
 * A missing child or a non-LinearLayout root makes bind throw, never return a partial object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

/**
 * All fields are final and non-null once bind returns, so holders that keep the binding can read
 * any view without null checks.
 */
public final class DeviceListItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivDeviceType;

  /**
   * The four probe groups share a naming scheme: ivProbeN, llProbeN, tvProbeNValue and
   * tvProbeNUnit for N from 1 to 4. Each group is bound independently, so a layout lacking any one
   * of these views fails the whole bind.
   */
  @NonNull
  public final ImageView ivProbe1;

  @NonNull
  public final ImageView ivProbe2;

  @NonNull
  public final ImageView ivProbe3;

  @NonNull
  public final ImageView ivProbe4;

  @NonNull
  public final ImageView ivServiceType;

  @NonNull
  public final ImageView ivSimOrWifi;

  /**
   * Found by a child lookup, not taken from the root, so it is a distinct view from getRoot.
   */
  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llProbe1;

  @NonNull
  public final LinearLayout llProbe2;

  @NonNull
  public final LinearLayout llProbe3;

  @NonNull
  public final LinearLayout llProbe4;

  /**
   * Bound like the other containers; bind requires it to exist even though no probe field depends
   * on it.
   */
  @NonNull
  public final LinearLayout llProbeDetail;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvGuid;

  @NonNull
  public final TextView tvProbe1Unit;

  @NonNull
  public final TextView tvProbe1Value;

  @NonNull
  public final TextView tvProbe2Unit;

  @NonNull
  public final TextView tvProbe2Value;

  @NonNull
  public final TextView tvProbe3Unit;

  @NonNull
  public final TextView tvProbe3Value;

  @NonNull
  public final TextView tvProbe4Unit;

  @NonNull
  public final TextView tvProbe4Value;

  @NonNull
  public final TextView tvState;

  /**
   * Reached only from bind, after all 27 child lookups succeeded; the argument order must match
   * the field order bind passes.
   */
  private DeviceListItemNewBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceName,
      @NonNull ImageView ivBattery, @NonNull ImageView ivDeviceType, @NonNull ImageView ivProbe1,
      @NonNull ImageView ivProbe2, @NonNull ImageView ivProbe3, @NonNull ImageView ivProbe4,
      @NonNull ImageView ivServiceType, @NonNull ImageView ivSimOrWifi,
      @NonNull LinearLayout llDevice, @NonNull LinearLayout llProbe1,
      @NonNull LinearLayout llProbe2, @NonNull LinearLayout llProbe3,
      @NonNull LinearLayout llProbe4, @NonNull LinearLayout llProbeDetail,
      @NonNull TextView tvCharge, @NonNull TextView tvDeviceType, @NonNull TextView tvGuid,
      @NonNull TextView tvProbe1Unit, @NonNull TextView tvProbe1Value,
      @NonNull TextView tvProbe2Unit, @NonNull TextView tvProbe2Value,
      @NonNull TextView tvProbe3Unit, @NonNull TextView tvProbe3Value,
      @NonNull TextView tvProbe4Unit, @NonNull TextView tvProbe4Value, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.ivBattery = ivBattery;
    this.ivDeviceType = ivDeviceType;
    this.ivProbe1 = ivProbe1;
    this.ivProbe2 = ivProbe2;
    this.ivProbe3 = ivProbe3;
    this.ivProbe4 = ivProbe4;
    this.ivServiceType = ivServiceType;
    this.ivSimOrWifi = ivSimOrWifi;
    this.llDevice = llDevice;
    this.llProbe1 = llProbe1;
    this.llProbe2 = llProbe2;
    this.llProbe3 = llProbe3;
    this.llProbe4 = llProbe4;
    this.llProbeDetail = llProbeDetail;
    this.tvCharge = tvCharge;
    this.tvDeviceType = tvDeviceType;
    this.tvGuid = tvGuid;
    this.tvProbe1Unit = tvProbe1Unit;
    this.tvProbe1Value = tvProbe1Value;
    this.tvProbe2Unit = tvProbe2Unit;
    this.tvProbe2Value = tvProbe2Value;
    this.tvProbe3Unit = tvProbe3Unit;
    this.tvProbe3Value = tvProbe3Value;
    this.tvProbe4Unit = tvProbe4Unit;
    this.tvProbe4Value = tvProbe4Value;
    this.tvState = tvState;
  }

  /**
   * Returns the same LinearLayout that bind cast, narrowing the ViewBinding type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no container LayoutParams for the root; the caller adds the view to a
   * hierarchy itself.
   */
  @NonNull
  public static DeviceListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static DeviceListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, which is the view bind must
    // search. parent still supplies LayoutParams, and the manual addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.device_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, such as one recycled by a list adapter. The
   * lookups run on every call, so callers that bind often usually keep the returned object.
   */
  @NonNull
  public static DeviceListItemNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break from anywhere in the block jumps past it to the exception, and a successful run
    // returns from inside, so the throw runs only when some id was not found.
    missingId: {
      // Each lookup first stores its id, so after a break id names the failing view. For example,
      // if only tv_probe3_unit is absent, the 22 earlier lookups succeed and the message names
      // tv_probe3_unit.
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_device_type;
      ImageView ivDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.iv_probe1;
      ImageView ivProbe1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProbe1 == null) {
        break missingId;
      }

      id = R.id.iv_probe2;
      ImageView ivProbe2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProbe2 == null) {
        break missingId;
      }

      id = R.id.iv_probe3;
      ImageView ivProbe3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProbe3 == null) {
        break missingId;
      }

      id = R.id.iv_probe4;
      ImageView ivProbe4 = ViewBindings.findChildViewById(rootView, id);
      if (ivProbe4 == null) {
        break missingId;
      }

      id = R.id.iv_service_type;
      ImageView ivServiceType = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceType == null) {
        break missingId;
      }

      id = R.id.iv_sim_or_wifi;
      ImageView ivSimOrWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivSimOrWifi == null) {
        break missingId;
      }

      // Searched among the root's descendants like the others, so this container must appear below
      // the root, not as the root itself.
      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_probe1;
      LinearLayout llProbe1 = ViewBindings.findChildViewById(rootView, id);
      if (llProbe1 == null) {
        break missingId;
      }

      id = R.id.ll_probe2;
      LinearLayout llProbe2 = ViewBindings.findChildViewById(rootView, id);
      if (llProbe2 == null) {
        break missingId;
      }

      id = R.id.ll_probe3;
      LinearLayout llProbe3 = ViewBindings.findChildViewById(rootView, id);
      if (llProbe3 == null) {
        break missingId;
      }

      id = R.id.ll_probe4;
      LinearLayout llProbe4 = ViewBindings.findChildViewById(rootView, id);
      if (llProbe4 == null) {
        break missingId;
      }

      id = R.id.ll_probe_detail;
      LinearLayout llProbeDetail = ViewBindings.findChildViewById(rootView, id);
      if (llProbeDetail == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_guid;
      TextView tvGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvGuid == null) {
        break missingId;
      }

      id = R.id.tv_probe1_unit;
      TextView tvProbe1Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvProbe1Unit == null) {
        break missingId;
      }

      id = R.id.tv_probe1_value;
      TextView tvProbe1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvProbe1Value == null) {
        break missingId;
      }

      id = R.id.tv_probe2_unit;
      TextView tvProbe2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvProbe2Unit == null) {
        break missingId;
      }

      id = R.id.tv_probe2_value;
      TextView tvProbe2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvProbe2Value == null) {
        break missingId;
      }

      id = R.id.tv_probe3_unit;
      TextView tvProbe3Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvProbe3Unit == null) {
        break missingId;
      }

      id = R.id.tv_probe3_value;
      TextView tvProbe3Value = ViewBindings.findChildViewById(rootView, id);
      if (tvProbe3Value == null) {
        break missingId;
      }

      id = R.id.tv_probe4_unit;
      TextView tvProbe4Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvProbe4Unit == null) {
        break missingId;
      }

      id = R.id.tv_probe4_value;
      TextView tvProbe4Value = ViewBindings.findChildViewById(rootView, id);
      if (tvProbe4Value == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The only cast of the root happens here, after all lookups, so a non-LinearLayout root
      // throws ClassCastException only once every child has been found.
      return new DeviceListItemNewBinding((LinearLayout) rootView, deviceName, ivBattery,
          ivDeviceType, ivProbe1, ivProbe2, ivProbe3, ivProbe4, ivServiceType, ivSimOrWifi,
          llDevice, llProbe1, llProbe2, llProbe3, llProbe4, llProbeDetail, tvCharge, tvDeviceType,
          tvGuid, tvProbe1Unit, tvProbe1Value, tvProbe2Unit, tvProbe2Value, tvProbe3Unit,
          tvProbe3Value, tvProbe4Unit, tvProbe4Value, tvState);
    }
    // The integer id is converted to its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, keeping bind's @NonNull result
    // true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
