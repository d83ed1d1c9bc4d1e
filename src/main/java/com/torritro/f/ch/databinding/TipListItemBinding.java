/*
 * Holds typed references to fifteen child views of the layout tip_list_item, under a LinearLayout
 * root. The inflate overloads inflate the layout and pass the root to bind, which resolves each id
 * in turn and builds the object only when every one is found. A single failed lookup aborts
 * construction with an exception naming that id, so a constructed binding never has a null field.
 * The fields are final and set once in the private constructor, so they keep pointing at the same
 * views for the binding's lifetime.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class TipListItemBinding implements ViewBinding {
  /**
   * This is the root LinearLayout returned by getRoot. Unlike the looked-up children, it is not
   * exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentDetail;

  @NonNull
  public final LinearLayout llFixInfo;

  @NonNull
  public final LinearLayout llHandleDetail;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvActionView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentDetail;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView tvFix;

  @NonNull
  public final TextView tvHandleResult;

  @NonNull
  public final TextView tvHandleUser;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * The constructor is private so that bind is the only path that produces an instance, which
   * keeps the all-found guarantee.
   */
  private TipListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentDetail, @NonNull LinearLayout llFixInfo,
      @NonNull LinearLayout llHandleDetail, @NonNull TextView tvAction,
      @NonNull TextView tvActionDetail, @NonNull TextView tvActionView,
      @NonNull TextView tvContent, @NonNull TextView tvContentDetail, @NonNull TextView tvErrorCode,
      @NonNull TextView tvFix, @NonNull TextView tvHandleResult, @NonNull TextView tvHandleUser,
      @NonNull TextView tvTime, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llContentDetail = llContentDetail;
    this.llFixInfo = llFixInfo;
    this.llHandleDetail = llHandleDetail;
    this.tvAction = tvAction;
    this.tvActionDetail = tvActionDetail;
    this.tvActionView = tvActionView;
    this.tvContent = tvContent;
    this.tvContentDetail = tvContentDetail;
    this.tvErrorCode = tvErrorCode;
    this.tvFix = tvFix;
    this.tvHandleResult = tvHandleResult;
    this.tvHandleUser = tvHandleUser;
    this.tvTime = tvTime;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root gets layout params from it, but attach is false here. The
    // explicit addView below does the attaching, and it throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.tip_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // This is a labeled block. Every failed lookup breaks out of it with id still holding the id
    // just tried, which skips the return and falls through to the error path.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the first absent view is reported. For instance, if
      // ll_content is found but ll_content_detail is not, id holds R.id.ll_content_detail when the
      // block exits, and the later ids are never tried.
      id = R.id.ll_content_detail;
      LinearLayout llContentDetail = ViewBindings.findChildViewById(rootView, id);
      if (llContentDetail == null) {
        break missingId;
      }

      id = R.id.ll_fix_info;
      LinearLayout llFixInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFixInfo == null) {
        break missingId;
      }

      id = R.id.ll_handle_detail;
      LinearLayout llHandleDetail = ViewBindings.findChildViewById(rootView, id);
      if (llHandleDetail == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_action_detail;
      TextView tvActionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDetail == null) {
        break missingId;
      }

      id = R.id.tv_action_view;
      TextView tvActionView = ViewBindings.findChildViewById(rootView, id);
      if (tvActionView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_detail;
      TextView tvContentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDetail == null) {
        break missingId;
      }

      id = R.id.tv_error_code;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_fix;
      TextView tvFix = ViewBindings.findChildViewById(rootView, id);
      if (tvFix == null) {
        break missingId;
      }

      id = R.id.tv_handle_result;
      TextView tvHandleResult = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleResult == null) {
        break missingId;
      }

      id = R.id.tv_handle_user;
      TextView tvHandleUser = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleUser == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups succeed. The cast assumes the layout's root
      // is a LinearLayout and throws ClassCastException otherwise.
      return new TipListItemBinding((LinearLayout) rootView, llContent, llContentDetail, llFixInfo,
          llHandleDetail, tvAction, tvActionDetail, tvActionView, tvContent, tvContentDetail,
          tvErrorCode, tvFix, tvHandleResult, tvHandleUser, tvTime, tvTipTitle);
    }
    // Converts the numeric id into its resource name in package:type/entry form, for example one
    // ending in id/tv_fix, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers see the failure at the bind call without needing a
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
