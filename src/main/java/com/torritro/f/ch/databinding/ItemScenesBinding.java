/*
 * Wraps the item_scenes layout in a typed holder: inflate builds the view tree and hands it to
 * bind, which looks up each required child by id and fails at the first one that is absent. The
 * root is a LinearLayout that also fills the llScenes field, so getRoot() and llScenes return the
 * same view.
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

public final class ItemScenesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llScenes;

  @NonNull
  public final TextView tvName;

  private ItemScenesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull LinearLayout llScenes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.llScenes = llScenes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item root rather than parent, while parent
    // can still supply layout parameters; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.item_scenes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenesBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_type;
      // findChildViewById searches the root's descendants and returns null when none has the id,
      // which the check below turns into a break.
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // No lookup here: the root itself is bound as llScenes, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      LinearLayout llScenes = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemScenesBinding((LinearLayout) rootView, ivType, llScenes, tvName);
    }
    // Turns the numeric id into its resource name for the message, e.g. a missing tv_name is
    // reported by that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
