/*
 * Binds item_expire_device, a LinearLayout row with four TextViews for device name, expiry time,
 * GUID and level name. The inflate overloads build the view tree and pass it to bind, which
 * fetches the four children by ID in a fixed order and builds the binding only if all of them
 * exist.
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

public final class ItemExpireDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvGuid;

  @NonNull
  public final TextView tvLevelName;

  private ItemExpireDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDeviceName, @NonNull TextView tvExpireTime,
      @NonNull TextView tvGuid, @NonNull TextView tvLevelName) {
    this.rootView = rootView;
    this.tvDeviceName = tvDeviceName;
    this.tvExpireTime = tvExpireTime;
    this.tvGuid = tvGuid;
    this.tvLevelName = tvLevelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpireDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated row has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpireDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag; the parent only supplies layout params.
    // attachToParent true then adds the row through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_expire_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpireDeviceBinding bind(@NonNull View rootView) {
    // Jumps to the error below on the first missing view.
    int id;
    missingId: {
      // The IDs mix naming styles (tv_deviceName next to tv_expire_time); each must match the
      // layout exactly, or the lookup returns null.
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

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemExpireDeviceBinding((LinearLayout) rootView, tvDeviceName, tvExpireTime,
          tvGuid, tvLevelName);
    }
    // The message carries the full resource name of the first missing ID, checked in the order
    // name, expiry, GUID, level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
