/*
 * Binds the item_select_assets_device layout: inflate creates the views, and bind resolves three
 * children by id, iv_select, tv_device_guid and tv_device_name, into final fields. The checks run
 * in that fixed order and stop at the first failure, so only one missing id is reported per call.
 * The root must be a LinearLayout for the cast in bind to succeed.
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

public final class ItemSelectAssetsDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDeviceGuid;

  @NonNull
  public final TextView tvDeviceName;

  private ItemSelectAssetsDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvDeviceGuid, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAssetsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAssetsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which bind needs; with attachToRoot true
    // the call would return parent instead.
    View root = inflater.inflate(R.layout.item_select_assets_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAssetsDeviceBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can name whichever id was being searched when
    // a break occurred.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_device_guid;
      TextView tvDeviceGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGuid == null) {
        break missingId;
      }

      // If tv_device_guid and tv_device_name were both absent, the earlier check already broke
      // out, so the message names tv_device_guid.
      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException rather
      // than the NullPointerException below.
      return new ItemSelectAssetsDeviceBinding((LinearLayout) rootView, ivSelect, tvDeviceGuid,
          tvDeviceName);
    }
    // Reached only through a break; getResourceName converts the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
