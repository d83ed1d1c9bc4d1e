/*
 * Binds the item_device_alarm_batch layout, exposing its CheckBox, four nested LinearLayouts and
 * eleven TextViews as final fields next to the LinearLayout root. Callers either inflate through
 * one of the two inflate methods, which both end in bind, or call bind on an existing view. bind
 * looks up all sixteen children in field order and constructs the binding only once every one is
 * found, so each public field is non-null for the binding's whole life.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemDeviceAlarmBatchBinding implements ViewBinding {
  /**
   * Same view that bind received, typed as LinearLayout; getRoot hands it out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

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
   * Private, so the only way to get an instance is through bind, which calls this only after all
   * sixteen lookups succeed.
   */
  private ItemDeviceAlarmBatchBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelected, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentDetail, @NonNull LinearLayout llFixInfo,
      @NonNull LinearLayout llHandleDetail, @NonNull TextView tvAction,
      @NonNull TextView tvActionDetail, @NonNull TextView tvActionView, @NonNull TextView tvContent,
      @NonNull TextView tvContentDetail, @NonNull TextView tvErrorCode, @NonNull TextView tvFix,
      @NonNull TextView tvHandleResult, @NonNull TextView tvHandleUser, @NonNull TextView tvTime,
      @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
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
  public static ItemDeviceAlarmBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceAlarmBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout parameters, and
    // attaching, if asked, happens below with addView.
    View root = inflater.inflate(R.layout.item_device_alarm_batch, parent, false);
    // A true attachToParent requires a non-null parent, because parent.addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceAlarmBatchBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out, id
    // names that view. Checks run in field order: if both tv_fix and tv_time were missing, tv_fix
    // would be reported because it is checked first.
    missingId: {
      id = R.id.cb_selected;
      // findChildViewById searches inside rootView and returns null when no view carries the ID; a
      // view found with a different class makes the cast throw ClassCastException instead.
      CheckBox cbSelected = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content_detail;
      LinearLayout llContentDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContentDetail == null) {
        break missingId;
      }

      id = R.id.ll_fix_info;
      LinearLayout llFixInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFixInfo == null) {
        break missingId;
      }

      id = R.id.ll_handle_detail;
      LinearLayout llHandleDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHandleDetail == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_action_detail;
      TextView tvActionDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionDetail == null) {
        break missingId;
      }

      id = R.id.tv_action_view;
      TextView tvActionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_detail;
      TextView tvContentDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentDetail == null) {
        break missingId;
      }

      id = R.id.tv_error_code;
      TextView tvErrorCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_fix;
      TextView tvFix = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFix == null) {
        break missingId;
      }

      id = R.id.tv_handle_result;
      TextView tvHandleResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHandleResult == null) {
        break missingId;
      }

      id = R.id.tv_handle_user;
      TextView tvHandleUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHandleUser == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found; the cast requires the layout's root to be
      // a LinearLayout.
      return new ItemDeviceAlarmBatchBinding((LinearLayout) rootView, cbSelected, llContent,
          llContentDetail, llFixInfo, llHandleDetail, tvAction, tvActionDetail, tvActionView,
          tvContent, tvContentDetail, tvErrorCode, tvFix, tvHandleResult, tvHandleUser, tvTime,
          tvTipTitle);
    }
    // getResourceName maps the numeric ID back to its resource name, so the message shows which
    // view was missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, thrown before any binding
    // object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
