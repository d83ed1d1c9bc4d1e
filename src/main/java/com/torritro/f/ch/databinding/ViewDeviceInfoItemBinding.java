/*
 * Wraps one inflated view_device_info_item layout and gives typed references to its child views,
 * so callers need no repeated lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up each of the nine required children by id in a fixed order. It either builds the
 * holder with all of them or throws, naming the first id it could not find. Every field is set
 * once in the constructor and never changes afterwards.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDeviceInfoItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached only through getRoot so the ViewBinding
   * interface can return it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llValueContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDes;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueHint;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   */
  private ViewDeviceInfoItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull ImageView ivEnd, @NonNull View line,
      @NonNull LinearLayout llValueContainer, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDes, @NonNull TextView tvValue,
      @NonNull TextView tvValueHint) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.ivEnd = ivEnd;
    this.line = line;
    this.llValueContainer = llValueContainer;
    this.titleContainer = titleContainer;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
    this.tvValue = tvValue;
    this.tvValueHint = tvValueHint;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ViewDeviceInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeviceInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params for it, yet
    // still returns the inflated root rather than the parent; attaching is then done by hand. When
    // attachToParent is true the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_device_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeviceInfoItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this block on its first null, so only the first absent id in this
    // order is reported. For example, if both ivEnd and tvTitle are absent, the message names
    // ivEnd.
    missingId: {
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llValueContainer;
      LinearLayout llValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (llValueContainer == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDes;
      TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvValueHint;
      TextView tvValueHint = ViewBindings.findChildViewById(rootView, id);
      if (tvValueHint == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the given root is not a FrameLayout.
      return new ViewDeviceInfoItemBinding((FrameLayout) rootView, contentContainer, ivEnd, line,
          llValueContainer, titleContainer, tvTitle, tvTitleDes, tvValue, tvValueHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
