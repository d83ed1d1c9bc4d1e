/*
 * Binds the item_load_switch layout, a LinearLayout holding an icon image and a name label.
 * inflate creates the tree, optionally adds it to a parent, and defers to bind. bind resolves the
 * ImageView first and the TextView second, then wraps both with the root, or throws naming the
 * first one it could not find.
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


public final class ItemLoadSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoadIcon;

  @NonNull
  public final TextView tvLoadName;

  private ItemLoadSwitchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoadIcon,
      @NonNull TextView tvLoadName) {
    this.rootView = rootView;
    this.ivLoadIcon = ivLoadIcon;
    this.tvLoadName = tvLoadName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for LayoutParams here; addView below attaches the view when asked.
    View root = inflater.inflate(R.layout.item_load_switch, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent ends in NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadSwitchBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_load_icon;
      ImageView ivLoadIcon = ViewBindings.findChildViewById(rootView, id);
      // When both views are absent, this check fires first, so iv_load_icon is the name in the
      // exception.
      if (ivLoadIcon == null) {
        break missingId;
      }

      id = R.id.tv_load_name;
      TextView tvLoadName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is some other view type.
      return new ItemLoadSwitchBinding((LinearLayout) rootView, ivLoadIcon, tvLoadName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
