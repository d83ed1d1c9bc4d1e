/*
 * Gives typed access to the id-bearing views of the item_device_ic_maker layout, so callers don't
 * have to look them up one at a time. Callers get an instance only through the static methods.
 * Both inflate overloads expand the layout detached and pass its root to bind. bind finds each
 * child by id and either builds the instance or throws. The object holds nothing but final
 * references into that one view tree, so it stays meaningful only as long as that tree is in use.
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

public final class ItemDeviceIcMakerBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot. bind casts whatever root it receives to
   * LinearLayout, so a layout whose top element is another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView ivServiceType;

  @NonNull
  public final ImageView ivStatus1;

  @NonNull
  public final ImageView ivStatus2;

  @NonNull
  public final ImageView ivStatus3;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final LinearLayout llProbeDetail;

  /**
   * llStatus1 to llStatus3, ivStatus1 to ivStatus3 and tvStatus1 to tvStatus3 are each found by
   * their own id. Removing any one of these nine from the layout therefore makes bind throw.
   */
  @NonNull
  public final LinearLayout llStatus1;

  @NonNull
  public final LinearLayout llStatus2;

  @NonNull
  public final LinearLayout llStatus3;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvDeviceGuid;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvStatus3;

  /**
   * Private, so every instance comes from bind, which has already rejected a null result for each
   * argument; the NonNull annotations on the fields therefore hold.
   */
  private ItemDeviceIcMakerBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceName,
      @NonNull ImageView ivServiceType, @NonNull ImageView ivStatus1, @NonNull ImageView ivStatus2,
      @NonNull ImageView ivStatus3, @NonNull LinearLayout llDevice,
      @NonNull LinearLayout llProbeDetail, @NonNull LinearLayout llStatus1,
      @NonNull LinearLayout llStatus2, @NonNull LinearLayout llStatus3, @NonNull TextView tvCharge,
      @NonNull TextView tvDeviceGuid, @NonNull TextView tvState, @NonNull TextView tvStatus1,
      @NonNull TextView tvStatus2, @NonNull TextView tvStatus3) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.ivServiceType = ivServiceType;
    this.ivStatus1 = ivStatus1;
    this.ivStatus2 = ivStatus2;
    this.ivStatus3 = ivStatus3;
    this.llDevice = llDevice;
    this.llProbeDetail = llProbeDetail;
    this.llStatus1 = llStatus1;
    this.llStatus2 = llStatus2;
    this.llStatus3 = llStatus3;
    this.tvCharge = tvCharge;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvState = tvState;
    this.tvStatus1 = tvStatus1;
    this.tvStatus2 = tvStatus2;
    this.tvStatus3 = tvStatus3;
  }

  /**
   * Returns the same view that bind received, which is what a caller adds to a container or hands
   * to a list adapter as the item view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceIcMakerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's LayoutParams from, so
    // the root's layout_width and layout_height settings are not applied until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceIcMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching through the inflater would make it
    // return the parent instead of the item root, and bind would then search the wrong tree. The
    // parent, when given, is still used to build LayoutParams of the right type.
    View root = inflater.inflate(R.layout.item_device_ic_maker, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceIcMakerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and only the first gap is reported: a layout lacking both
    // device_name and tv_status3 names only device_name. ViewBindings.findChildViewById searches
    // below rootView, not rootView itself. Its result is cast to the declared type, so an id
    // placed on a view of another class throws ClassCastException rather than breaking out of the
    // block.
    missingId: {
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.iv_service_type;
      ImageView ivServiceType = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceType == null) {
        break missingId;
      }

      id = R.id.iv_status1;
      ImageView ivStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus1 == null) {
        break missingId;
      }

      id = R.id.iv_status2;
      ImageView ivStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus2 == null) {
        break missingId;
      }

      id = R.id.iv_status3;
      ImageView ivStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus3 == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.ll_probe_detail;
      LinearLayout llProbeDetail = ViewBindings.findChildViewById(rootView, id);
      if (llProbeDetail == null) {
        break missingId;
      }

      id = R.id.ll_status1;
      LinearLayout llStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (llStatus1 == null) {
        break missingId;
      }

      id = R.id.ll_status2;
      LinearLayout llStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (llStatus2 == null) {
        break missingId;
      }

      id = R.id.ll_status3;
      LinearLayout llStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (llStatus3 == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_device_guid;
      TextView tvDeviceGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGuid == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_status1;
      TextView tvStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_status2;
      TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_status3;
      TextView tvStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus3 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null views.
      return new ItemDeviceIcMakerBinding((LinearLayout) rootView, deviceName, ivServiceType,
          ivStatus1, ivStatus2, ivStatus3, llDevice, llProbeDetail, llStatus1, llStatus2, llStatus3,
          tvCharge, tvDeviceGuid, tvState, tvStatus1, tvStatus2, tvStatus3);
    }
    // getResourceName turns the int id into its full "package:type/entry" form, for example ending
    // in "id/tv_charge" when that view was missing, so the message names the view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads either yield a
    // fully populated binding or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
