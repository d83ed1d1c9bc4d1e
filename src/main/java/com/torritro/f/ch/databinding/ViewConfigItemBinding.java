/*
 * Binds the layout view_config_item under a ConstraintLayout root, exposing nine child views: two
 * ImageViews, a plain View, two LinearLayouts and four BaseTextViews. The inflate overloads create
 * the tree and pass its root to bind, which resolves every id in order before constructing the
 * binding. Any absent id aborts with a NullPointerException naming it, so a returned binding has
 * all fields set.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseTextView;

public final class ViewConfigItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivTip;

  /**
   * This field is typed only as View, so a view of any class with the id line satisfies the
   * lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llValueContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final BaseTextView tvTitle;

  @NonNull
  public final BaseTextView tvTitleDes;

  @NonNull
  public final BaseTextView tvValue;

  @NonNull
  public final BaseTextView tvValueHint;

  /**
   * The constructor is private and bind is its only caller, so fields are set only from successful
   * lookups.
   */
  private ViewConfigItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEnd,
      @NonNull ImageView ivTip, @NonNull View line, @NonNull LinearLayout llValueContainer,
      @NonNull LinearLayout titleContainer, @NonNull BaseTextView tvTitle,
      @NonNull BaseTextView tvTitleDes, @NonNull BaseTextView tvValue,
      @NonNull BaseTextView tvValueHint) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.ivTip = ivTip;
    this.line = line;
    this.llValueContainer = llValueContainer;
    this.titleContainer = titleContainer;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
    this.tvValue = tvValue;
    this.tvValueHint = tvValueHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. The addView below does the attaching
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_config_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The ids here mix camelCase and snake_case entries. Each must match the layout exactly, and
      // the first one not found stops the search.
      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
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
      // The BaseTextView lookups rely on the layout declaring that class for these ids. A view of
      // another class with the same id fails the assignment with ClassCastException.
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDes;
      BaseTextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      id = R.id.tvValue;
      BaseTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvValueHint;
      BaseTextView tvValueHint = ViewBindings.findChildViewById(rootView, id);
      if (tvValueHint == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout. Any other root class throws ClassCastException
      // even after all nine lookups succeed.
      return new ViewConfigItemBinding((ConstraintLayout) rootView, ivEnd, ivTip, line,
          llValueContainer, titleContainer, tvTitle, tvTitleDes, tvValue, tvValueHint);
    }
    // For example, with every view present except tvValueHint, id still holds R.id.tvValueHint
    // here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
