/*
 * Turns the item_device_service_item layout into a holder of typed references: an image view and
 * four text views under a LinearLayout root. inflate builds the view tree and then delegates to
 * bind, which finds each child by id, so callers set text or images through the fields instead of
 * calling findViewById again and again.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class ItemDeviceServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other view fields, it is assigned once in the private constructor and only after bind
   * has found it, so it is never null.
   */
  @NonNull
  public final AppCompatImageView ivEnable;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvSupplement;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemDeviceServiceItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatImageView ivEnable, @NonNull final AppCompatTextView tvComment,
      @NonNull final AppCompatTextView tvLabel, @NonNull final AppCompatTextView tvSupplement,
      @NonNull final AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivEnable = ivEnable;
    this.tvComment = tvComment;
    this.tvLabel = tvLabel;
    this.tvSupplement = tvSupplement;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for inflating without a parent: layout params from the root element are
    // not applied and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceServiceItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the last id tried, so after a break it names the missing view. For example,
    // if iv_enable exists but tv_comment does not, id is R.id.tv_comment when control leaves the
    // block, and tv_label onward are never looked up.
    missingId: {
      id = R.id.iv_enable;
      AppCompatImageView ivEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivEnable == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_supplement;
      AppCompatTextView tvSupplement = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplement == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemDeviceServiceItemBinding((LinearLayout) rootView, ivEnable, tvComment, tvLabel, tvSupplement, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
