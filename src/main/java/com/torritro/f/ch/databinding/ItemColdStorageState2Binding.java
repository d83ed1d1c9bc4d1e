/*
 * Inflates or wraps the second numbered state item layout, exposing a state icon and two tag text
 * views as final fields. Both inflate overloads finish in bind, which resolves iv_state, tv_tag
 * and tv_tag_2 in that order and builds the holder only if all three exist.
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

public final class ItemColdStorageState2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvTag;

  /**
   * tvTag2 is a separate text view with its own id, tv_tag_2, not another name for tvTag.
   */
  @NonNull
  public final TextView tvTag2;

  private ItemColdStorageState2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivState, @NonNull TextView tvTag, @NonNull TextView tvTag2) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvTag = tvTag;
    this.tvTag2 = tvTag2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColdStorageState2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColdStorageState2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching the view. Attaching happens below only when
    // attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cold_storage_state_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColdStorageState2Binding bind(@NonNull View rootView) {
    
    int id;
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // This line is reached only after iv_state and tv_tag were found. If tv_tag_2 is absent, id
      // already holds it and the exception names tv_tag_2.
      id = R.id.tv_tag_2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      return new ItemColdStorageState2Binding((LinearLayout) rootView, ivState, tvTag, tvTag2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
