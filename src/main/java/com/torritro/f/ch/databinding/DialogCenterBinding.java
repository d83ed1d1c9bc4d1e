/*
 * Gives typed access to the dialog_center layout: a title, a content text and two action texts,
 * all BaseTextView, under a BaseLinearLayout root. Views come from either inflate overload or from
 * an existing tree passed straight to bind. bind resolves the four children in a fixed order and
 * builds an instance only if none is missing. The fields are final and are set once, so a binding
 * always refers to the tree it was built from.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseLinearLayout;
import com.torritro.f.ch.kotlin.widget.BaseTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCenterBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView btnCancel;

  @NonNull
  public final BaseTextView btnSure;

  @NonNull
  public final BaseTextView tvContent;

  @NonNull
  public final BaseTextView tvTitle;

  /**
   * Reached only from bind, which has already checked each argument for null.
   */
  private DialogCenterBinding(@NonNull BaseLinearLayout rootView, @NonNull BaseTextView btnCancel,
      @NonNull BaseTextView btnSure, @NonNull BaseTextView tvContent,
      @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container; use the
    // three-argument overload when a parent is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters during inflation, and the manual addView
    // does the attaching. A null parent combined with attachToParent true reaches addView on null.
    View root = inflater.inflate(R.layout.dialog_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCenterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The lookup order is cancel, sure, content, title. If tvContent and tvTitle are both
      // absent, the exception names only tvContent's ID.
      id = R.id.btnCancel;
      BaseTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      BaseTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tvContent;
      BaseTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is not searched by ID; it is cast, so the layout's top element must be a
      // BaseLinearLayout or a ClassCastException follows.
      return new DialogCenterBinding((BaseLinearLayout) rootView, btnCancel, btnSure, tvContent,
          tvTitle);
    }
    // The message is the fixed prefix plus the full resource name of the ID that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
