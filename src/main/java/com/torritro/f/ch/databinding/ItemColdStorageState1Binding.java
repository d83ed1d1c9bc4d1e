/*
 * Inflates or wraps the first numbered state item layout, exposing its state icon and state text
 * as final fields. The fields match the other state holders, but inflation always uses
 * item_cold_storage_state_1, so this holder's inflate builds only that layout.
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

public final class ItemColdStorageState1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvState;

  private ItemColdStorageState1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivState, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColdStorageState1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColdStorageState1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cold_storage_state_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColdStorageState1Binding bind(@NonNull View rootView) {
    
    int id;
    missingId: {
      // Lookups stop at the first null, which leaves id on the missing view. A missing iv_state
      // reports iv_state without tv_state ever being checked.
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new ItemColdStorageState1Binding((LinearLayout) rootView, ivState, tvState);
    }
    // The missing id is turned into its package-qualified resource name so the message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
