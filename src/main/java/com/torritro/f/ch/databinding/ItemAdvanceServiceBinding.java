/*
 * Wraps the item_advance_service layout so callers get typed references to its LinearLayout root
 * and eight required children: one image, one nested linear layout and six text views. Both
 * inflate overloads end in bind, and bind can also be called directly with a view that is already
 * inflated. bind looks up each child by id in a fixed order. If any child is absent it throws a
 * NullPointerException naming that id, so a returned instance has every field set.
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


public final class ItemAdvanceServiceBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same view object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llExpireTime;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPresentation;

  @NonNull
  public final TextView tvState;

  private ItemAdvanceServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llExpireTime, @NonNull TextView tvDetail,
      @NonNull TextView tvExpireTime, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvPresentation, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llExpireTime = llExpireTime;
    this.tvDetail = tvDetail;
    this.tvExpireTime = tvExpireTime;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvPresentation = tvPresentation;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvanceServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params for the root, and the
    // row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvanceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent is used only to build the root's
    // layout params. Attaching, if requested, happens in the next step, so bind receives the same
    // root on either path.
    View root = inflater.inflate(R.layout.item_advance_service, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvanceServiceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each lookup stores its id in id before searching, so after a break id still holds the id
    // that failed. For example, if iv_select and ll_expire_time are found but tv_detail is not, id
    // is R.id.tv_detail when the exception is built.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_expire_time;
      LinearLayout llExpireTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_presentation;
      TextView tvPresentation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPresentation == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeed. The cast requires the root to be
      // a LinearLayout; any other root raises a ClassCastException here instead of the
      // NullPointerException below.
      return new ItemAdvanceServiceBinding((LinearLayout) rootView, ivSelect, llExpireTime,
          tvDetail, tvExpireTime, tvMoney, tvName, tvPresentation, tvState);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in something like :id/tv_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
