/*
 * Binds item_expire_device_new, a LinearLayout row with a parent section and a child section, each
 * with its own LinearLayout and CheckBox. It also holds a more icon and TextViews for device name,
 * type, expiry time, GUID and level name. bind looks up all ten children by ID, fails on the first
 * absent one, and stores them in final fields that callers read directly.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemExpireDeviceNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbChild;

  @NonNull
  public final CheckBox cbParent;

  @NonNull
  public final ImageView ivMore;

  /**
   * llChild and llParent are separate containers found by ID; neither of them is the root.
   */
  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvGuid;

  @NonNull
  public final TextView tvLevelName;

  private ItemExpireDeviceNewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbChild,
      @NonNull CheckBox cbParent, @NonNull ImageView ivMore, @NonNull LinearLayout llChild,
      @NonNull LinearLayout llParent, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceType, @NonNull TextView tvExpireTime, @NonNull TextView tvGuid,
      @NonNull TextView tvLevelName) {
    this.rootView = rootView;
    this.cbChild = cbChild;
    this.cbParent = cbParent;
    this.ivMore = ivMore;
    this.llChild = llChild;
    this.llParent = llParent;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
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
  public static ItemExpireDeviceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so layout params from the root XML have no parent to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpireDeviceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; with attachToParent true the parent must be non-null, because
    // addView is called on it below.
    View root = inflater.inflate(R.layout.item_expire_device_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpireDeviceNewBinding bind(@NonNull View rootView) {
    // Jumps to the error below on the first missing view.
    int id;
    missingId: {
      // Lookup order follows the field order: checkboxes, icon, containers, then texts; the first
      // null ends the search.
      id = R.id.cb_child;
      CheckBox cbChild = ViewBindings.findChildViewById(rootView, id);
      if (cbChild == null) {
        break missingId;
      }

      id = R.id.cb_parent;
      CheckBox cbParent = ViewBindings.findChildViewById(rootView, id);
      if (cbParent == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_child;
      // findChildViewById searches only below rootView, so ll_child must sit under the root, not
      // be the root.
      LinearLayout llChild = ViewBindings.findChildViewById(rootView, id);
      if (llChild == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      // tv_deviceName and tv_deviceType use a different ID style from tv_expire_time and
      // tv_level_name; a rename in the layout has to be matched here.
      id = R.id.tv_deviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_deviceType;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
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

      // All ten views are known to be non-null at this point; the root cast needs a LinearLayout.
      return new ItemExpireDeviceNewBinding((LinearLayout) rootView, cbChild, cbParent, ivMore,
          llChild, llParent, tvDeviceName, tvDeviceType, tvExpireTime, tvGuid, tvLevelName);
    }
    // Example: a layout that lacks iv_more but has both checkboxes fails on the third lookup, and
    // the message names iv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
