/*
 * Holds typed references to the dialog_check_list layout: a title, cancel and confirm texts and a
 * RecyclerView for the list rows. inflate builds the view tree without attaching it, adds it to
 * the parent only on request, and passes it to bind. bind finds each child under the root and
 * fails fast on the first absent one. The RecyclerView is exposed as found, and any adapter or
 * layout manager has to be set on it by the caller.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseLinearLayout;
import com.torritro.f.ch.kotlin.widget.BaseTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCheckListBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView btnCancel;

  @NonNull
  public final BaseTextView btnSure;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final BaseTextView tvTitle;

  /**
   * Only bind calls this, so each field is non-null from the moment an instance exists.
   */
  private DialogCheckListBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView btnCancel, @NonNull BaseTextView btnSure,
      @NonNull RecyclerView rcvList, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.rcvList = rcvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView by hand lets the parent's layout parameters
    // apply during inflation. A true attachToParent also requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Block label used as a jump target: any failed lookup breaks to the shared error path below,
    // and reaching the return means all four views were found.
    missingId: {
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

      // rcvList is checked third. With btnSure present but rcvList missing, the message names
      // rcvList's ID even if tvTitle is also absent.
      id = R.id.rcvList;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a BaseLinearLayout root; a tree with another root type fails here after
      // all four children were found.
      return new DialogCheckListBinding((BaseLinearLayout) rootView, btnCancel, btnSure, rcvList,
          tvTitle);
    }
    // getResourceName converts the integer ID that failed into its readable package-qualified name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
