/*
 * Binds the item_device_type layout, holding its LinearLayout root, an ImageView and a TextView.
 * inflate creates the tree and hands it to bind, which checks both children before building the
 * instance.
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

public final class ItemDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the private constructor; bind guarantees the view was found, so it is never null.
   */
  @NonNull
  public final ImageView ivDeviceType;

  @NonNull
  public final TextView tvTypeName;

  private ItemDeviceTypeBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView ivDeviceType, @NonNull final TextView tvTypeName) {
    this.rootView = rootView;
    this.ivDeviceType = ivDeviceType;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_* attributes are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind runs on the inflated item itself, since inflating
    // with attachToRoot set to true would return the parent instead; passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If iv_device_type is missing, tv_type_name is never searched and the message names
      // iv_device_type.
      id = R.id.iv_device_type;
      ImageView ivDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ItemDeviceTypeBinding((LinearLayout) rootView, ivDeviceType, tvTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
