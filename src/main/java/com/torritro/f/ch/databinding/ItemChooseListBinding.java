/*
 * Binds the item_choose_list layout, whose root is a ConstraintLayout. The root is exposed both
 * through getRoot and as the public clRoot field. bind takes clRoot straight from the root by
 * casting, then looks up the ImageView and the TextView by id. Only those two lookups can produce
 * the missing-view exception.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemChooseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, made public so callers can reach the root without calling
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivChooseState;

  @NonNull
  public final TextView tvCommonContent;

  /**
   * Private constructor. rootView and clRoot receive the same reference from bind.
   */
  private ItemChooseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivChooseState,
      @NonNull TextView tvCommonContent) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivChooseState = ivChooseState;
    this.tvCommonContent = tvCommonContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so a null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.item_choose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child id is present.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is set only for the searched children, because clRoot needs no lookup and can never be
      // the reported missing view.
      id = R.id.iv_choose_state;
      ImageView ivChooseState = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseState == null) {
        break missingId;
      }

      id = R.id.tv_common_content;
      TextView tvCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonContent == null) {
        break missingId;
      }

      return new ItemChooseListBinding((ConstraintLayout) rootView, clRoot, ivChooseState,
          tvCommonContent);
    }
    // Reached only after a break. id then holds iv_choose_state or tv_common_content, whichever
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
