/*
 * Binds the item_select_permission layout: two ImageViews iv_set and iv_view, two nested
 * LinearLayouts ll_set and ll_view, and the tv_permission_label text. bind resolves all five
 * children by id in the order iv_set, iv_view, ll_set, ll_view, tv_permission_label and stops at
 * the first one missing. The constructor is private, so instances come only from inflate or bind,
 * and every field is non-null.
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

public final class ItemSelectPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvPermissionLabel;

  private ItemSelectPermissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSet,
      @NonNull ImageView ivView, @NonNull LinearLayout llSet, @NonNull LinearLayout llView,
      @NonNull TextView tvPermissionLabel) {
    this.rootView = rootView;
    this.ivSet = ivSet;
    this.ivView = ivView;
    this.llSet = llSet;
    this.llView = llView;
    this.tvPermissionLabel = tvPermissionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is returned because attachToRoot is false; attachToParent alone decides
    // whether it is then added to parent.
    View root = inflater.inflate(R.layout.item_select_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPermissionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; each step reassigns it before searching, so a break leaves it
    // on the failing view.
    int id;
    missingId: {
      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.ll_set;
      // Unlike the root, ll_set is found among the root's descendants, so it is a different view
      // from getRoot().
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_permission_label;
      TextView tvPermissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionLabel == null) {
        break missingId;
      }

      // All five lookups passed by this point; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemSelectPermissionBinding((LinearLayout) rootView, ivSet, ivView, llSet, llView,
          tvPermissionLabel);
    }
    // Example: with ll_view absent, the first three lookups succeed, the fourth breaks, and the
    // message names ll_view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
