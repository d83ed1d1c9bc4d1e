/*
 * Maps the close icon, RecyclerView and title of the dialog_ims_alarm_list layout onto final
 * fields of a binding rooted at a BaseLinearLayout. Either inflate overload ends in bind, which
 * looks the three children up under the given root. It returns a new instance only when all three
 * are found.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseLinearLayout;
import com.torritro.f.ch.kotlin.widget.BaseTextView;

public final class DialogImsAlarmListBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final BaseTextView tvTitle;

  private DialogImsAlarmListBinding(@NonNull BaseLinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rcvList, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcvList = rcvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImsAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must add getRoot() to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImsAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ims_alarm_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImsAlarmListBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks to the error path with id still naming that view; for example, a
    // missing rcvList leaves id equal to R.id.rcvList.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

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

      // The root is cast only here, so a root that is not a BaseLinearLayout throws
      // ClassCastException after the three lookups.
      return new DialogImsAlarmListBinding((BaseLinearLayout) rootView, ivClose, rcvList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
