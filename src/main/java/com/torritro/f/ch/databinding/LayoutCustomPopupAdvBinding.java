/*
 * Binds the advertisement popup layout: a LinearLayout root with two required ImageViews, ivAdv
 * and ivClose. inflate creates the tree, optionally adds it to a parent, and then calls bind. bind
 * checks the two views in order and builds the binding only if both exist.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class LayoutCustomPopupAdvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdv;

  @NonNull
  public final ImageView ivClose;

  private LayoutCustomPopupAdvBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdv,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivAdv = ivAdv;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_popup_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ivAdv and then ivClose under the root. If ivAdv is missing, ivClose is never searched
   * for and ivAdv's id is reported. If only ivClose is missing, id holds R.id.iv_close when the
   * block is left.
   */
  @NonNull
  public static LayoutCustomPopupAdvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_adv;
      ImageView ivAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivAdv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new LayoutCustomPopupAdvBinding((LinearLayout) rootView, ivAdv, ivClose);
    }
    // Turns the failed integer id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
