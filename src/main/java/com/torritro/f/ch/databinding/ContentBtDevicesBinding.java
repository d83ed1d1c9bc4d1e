/*
 * Binds the content_bt_devices layout to ten typed view fields: a Material floating action button,
 * two images, a list, a progress bar, two relative layouts and three text views. The static
 * inflate methods create the view tree, and bind looks up each child id under the root. The
 * binding is built only when every lookup succeeds; otherwise an exception names the first id that
 * was not found. getRoot returns the LinearLayout top view for adding to a container, and the
 * public fields give direct access to the children.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentBtDevicesBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it must be a LinearLayout because bind casts
   * the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material FloatingActionButton, so the view at fab_print must be that class or a
   * subclass. Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabPrint;

  @NonNull
  public final ImageView ivConnectedType;

  @NonNull
  public final ImageView ivDisconnect;

  /**
   * The ListView bound from paired_devices. Its adapter and rows are not set here; the binding
   * only holds the reference.
   */
  @NonNull
  public final ListView pairedDevices;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlConnectedDevice;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvConnectedMac;

  @NonNull
  public final TextView tvConnectedName;

  @NonNull
  public final TextView tvDeviceConnected;

  private ContentBtDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabPrint, @NonNull ImageView ivConnectedType,
      @NonNull ImageView ivDisconnect, @NonNull ListView pairedDevices,
      @NonNull ProgressBar pbLoading, @NonNull RelativeLayout rlConnectedDevice,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvConnectedMac,
      @NonNull TextView tvConnectedName, @NonNull TextView tvDeviceConnected) {
    this.rootView = rootView;
    this.fabPrint = fabPrint;
    this.ivConnectedType = ivConnectedType;
    this.ivDisconnect = ivDisconnect;
    this.pairedDevices = pairedDevices;
    this.pbLoading = pbLoading;
    this.rlConnectedDevice = rlConnectedDevice;
    this.rlTop = rlTop;
    this.tvConnectedMac = tvConnectedMac;
    this.tvConnectedName = tvConnectedName;
    this.tvDeviceConnected = tvDeviceConnected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBtDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that is not yet placed anywhere; it is the same as
    // inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBtDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. The false flag
    // keeps the inflater from adding the view, because addView below does that step when asked.
    View root = inflater.inflate(R.layout.content_bt_devices, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The view is added before bind
      // runs, so a missing id is still reported after the root has joined the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBtDevicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run from fab_print through tv_device_connected, and each null exits the block
      // at once. For example, if pb_loading is absent, the later ids are never looked up.
      id = R.id.fab_print;
      FloatingActionButton fabPrint = ViewBindings.findChildViewById(rootView, id);
      if (fabPrint == null) {
        break missingId;
      }

      id = R.id.iv_connected_type;
      ImageView ivConnectedType = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectedType == null) {
        break missingId;
      }

      id = R.id.iv_disconnect;
      ImageView ivDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect == null) {
        break missingId;
      }

      id = R.id.paired_devices;
      ListView pairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (pairedDevices == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_connected_device;
      RelativeLayout rlConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectedDevice == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_connected_mac;
      TextView tvConnectedMac = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedMac == null) {
        break missingId;
      }

      id = R.id.tv_connected_name;
      TextView tvConnectedName = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedName == null) {
        break missingId;
      }

      id = R.id.tv_device_connected;
      TextView tvDeviceConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceConnected == null) {
        break missingId;
      }

      // The root cast here is what ties this binding to a layout whose top element is a
      // LinearLayout.
      return new ContentBtDevicesBinding((LinearLayout) rootView, fabPrint, ivConnectedType,
          ivDisconnect, pairedDevices, pbLoading, rlConnectedDevice, rlTop, tvConnectedMac,
          tvConnectedName, tvDeviceConnected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that is absent is reported as a NullPointerException whose message carries
    // the resource name of the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
