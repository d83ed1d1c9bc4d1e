/*
 * Binds the item_cold_storage_ai_fault layout, a LinearLayout root with one inner LinearLayout and
 * six TextViews. The inflate overloads create the tree and delegate to bind. bind searches the
 * seven children in a fixed order and returns a binding only when every one is present. Otherwise
 * it throws a NullPointerException that names the first id it could not find, so no caller ever
 * holds a null field from this class.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemColdStorageAiFaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final TextView tvFault;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTime;

  /**
   * Private constructor. bind is its only caller and has already checked all seven children for
   * null.
   */
  private ItemColdStorageAiFaultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAction, @NonNull TextView tvFault, @NonNull TextView tvFeedback,
      @NonNull TextView tvName, @NonNull TextView tvOk, @NonNull TextView tvResult,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llAction = llAction;
    this.tvFault = tvFault;
    this.tvFeedback = tvFeedback;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColdStorageAiFaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColdStorageAiFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the addView call below instead of the inflater, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cold_storage_ai_fault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColdStorageAiFaultBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits this block through break and skips the return. For example, if tv_ok
    // is missing, ll_action, tv_fault, tv_feedback and tv_name have already been found, id holds
    // R.id.tv_ok, and tv_result and tv_time are not searched.
    missingId: {
      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.tv_fault;
      TextView tvFault = ViewBindings.findChildViewById(rootView, id);
      if (tvFault == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException only after all seven lookups have passed.
      return new ItemColdStorageAiFaultBinding((LinearLayout) rootView, llAction, tvFault,
          tvFeedback, tvName, tvOk, tvResult, tvTime);
    }
    // Reached only through a break, with id naming the failed lookup. Its resource name is put
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
