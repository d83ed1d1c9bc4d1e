/*
 * Binds item_flow_state, a LinearLayout whose root doubles as llTag and holds two tag TextViews.
 * bind reuses the root for llTag instead of searching for it, then looks up the two texts by ID.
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

public final class ItemFlowStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, so getRoot and llTag refer to one view.
   */
  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTag2;

  private ItemFlowStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTag,
      @NonNull TextView tvTag, @NonNull TextView tvTag2) {
    this.rootView = rootView;
    this.llTag = llTag;
    this.tvTag = tvTag;
    this.tvTag2 = tvTag2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flow_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowStateBinding bind(@NonNull View rootView) {
    // Jumps to the error below on the first missing view.
    int id;
    missingId: {
      // Taken from the root directly because findChildViewById only searches below the root and
      // would not return it; the cast needs a LinearLayout root.
      LinearLayout llTag = (LinearLayout) rootView;

      // tv_tag is checked before tv_tag_2, so if both are absent the error names tv_tag.
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      // llTag and the root argument are the same LinearLayout, passed twice.
      return new ItemFlowStateBinding((LinearLayout) rootView, llTag, tvTag, tvTag2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
