/*
 * Binds item_expire_device_old, a LinearLayout row with TextViews for device name, expiry time,
 * GUID and a title. Inflation creates the tree detached and optionally adds it to a parent; bind
 * then finds the four children in order and builds the binding, or throws on the first one
 * missing.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemExpireDeviceOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvGuid;

  @NonNull
  public final TextView tvTitle;

  private ItemExpireDeviceOldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeviceName, @NonNull TextView tvExpireTime,
      @NonNull TextView tvGuid, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDeviceName = tvDeviceName;
    this.tvExpireTime = tvExpireTime;
    this.tvGuid = tvGuid;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpireDeviceOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the row is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpireDeviceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_expire_device_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpireDeviceOldBinding bind(@NonNull View rootView) {
    // Jumps to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.tv_deviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_guid;
      TextView tvGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvGuid == null) {
        break missingId;
      }

      // Unlike the other expire-device bindings, the fourth lookup here is tv_title, not
      // tv_level_name; a layout that has only tv_level_name fails at this step.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ItemExpireDeviceOldBinding((LinearLayout) rootView, tvDeviceName, tvExpireTime,
          tvGuid, tvTitle);
    }
    // id holds whichever lookup ran last and failed, since each step sets it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
