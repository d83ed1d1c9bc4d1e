/*
 * Wraps the inflated waybill list layout and gives typed access to its navigation bar, tabs, query
 * and batch-action rows, time-range text views and empty tip. Callers either inflate the layout
 * through one of the two inflate overloads, or hand an already inflated view to bind. Both paths
 * end in bind, which looks up each required child by id in a fixed order. It builds the binding
 * only when every view is found and throws on the first one that is absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationWayBillBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Immutable holder: every reference is resolved once in bind and never reassigned, so the view
 * tree must not be rebuilt while this binding is kept.
 */
public final class ActivityWaybillListBinding implements ViewBinding {
  /**
   * Returned by getRoot, and cast from the view given to bind, so the layout's top element must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivMoreQuery;

  @NonNull
  public final LinearLayout llBatchAction;

  @NonNull
  public final LinearLayout llMoreQuery;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final NavigationWayBillBar navBar;

  @NonNull
  public final AppCompatTextView nullTip;

  @NonNull
  public final XTabLayout tabs;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEnd1Hour;

  @NonNull
  public final TextView tvEnd2Hour;

  @NonNull
  public final TextView tvEndHalfHour;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvStart1Hour;

  @NonNull
  public final TextView tvStart2Hour;

  @NonNull
  public final TextView tvStartHalfHour;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private ActivityWaybillListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivMoreQuery, @NonNull LinearLayout llBatchAction,
      @NonNull LinearLayout llMoreQuery, @NonNull LinearLayout llSelectTime,
      @NonNull NavigationWayBillBar navBar, @NonNull AppCompatTextView nullTip,
      @NonNull XTabLayout tabs, @NonNull TextView tvCancel, @NonNull TextView tvEnd1Hour,
      @NonNull TextView tvEnd2Hour, @NonNull TextView tvEndHalfHour, @NonNull TextView tvSelectAll,
      @NonNull TextView tvSelected, @NonNull TextView tvStart1Hour, @NonNull TextView tvStart2Hour,
      @NonNull TextView tvStartHalfHour) {
    this.rootView = rootView;
    this.container = container;
    this.ivMoreQuery = ivMoreQuery;
    this.llBatchAction = llBatchAction;
    this.llMoreQuery = llMoreQuery;
    this.llSelectTime = llSelectTime;
    this.navBar = navBar;
    this.nullTip = nullTip;
    this.tabs = tabs;
    this.tvCancel = tvCancel;
    this.tvEnd1Hour = tvEnd1Hour;
    this.tvEnd2Hour = tvEnd2Hour;
    this.tvEndHalfHour = tvEndHalfHour;
    this.tvSelectAll = tvSelectAll;
    this.tvSelected = tvSelected;
    this.tvStart1Hour = tvStart1Hour;
    this.tvStart2Hour = tvStart2Hour;
    this.tvStartHalfHour = tvStartHalfHour;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is not attached, and no parent layout params are
   * applied.
   */
  @NonNull
  public static ActivityWaybillListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView.
   */
  @NonNull
  public static ActivityWaybillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use parent only to build layout params; attaching is
    // done separately below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_waybill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on any missing id. For example, if both tabs and tv_cancel are absent, only tabs is
   * reported, because it is checked first.
   */
  @NonNull
  public static ActivityWaybillListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    // A labelled block lets each null check jump straight to the error path while id still holds
    // the failing id.
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_more_query;
      ImageView ivMoreQuery = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreQuery == null) {
        break missingId;
      }

      id = R.id.ll_batch_action;
      LinearLayout llBatchAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBatchAction == null) {
        break missingId;
      }

      id = R.id.ll_more_query;
      LinearLayout llMoreQuery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMoreQuery == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationWayBillBar navBar = (NavigationWayBillBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.nullTip;
      AppCompatTextView nullTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nullTip == null) {
        break missingId;
      }

      id = R.id.tabs;
      XTabLayout tabs = (XTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_end_1_hour;
      TextView tvEnd1Hour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnd1Hour == null) {
        break missingId;
      }

      id = R.id.tv_end_2_hour;
      TextView tvEnd2Hour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnd2Hour == null) {
        break missingId;
      }

      id = R.id.tv_end_half_hour;
      TextView tvEndHalfHour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndHalfHour == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_start_1_hour;
      TextView tvStart1Hour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStart1Hour == null) {
        break missingId;
      }

      id = R.id.tv_start_2_hour;
      TextView tvStart2Hour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStart2Hour == null) {
        break missingId;
      }

      id = R.id.tv_start_half_hour;
      TextView tvStartHalfHour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartHalfHour == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root view is not a LinearLayout.
      return new ActivityWaybillListBinding((LinearLayout) rootView, container, ivMoreQuery,
          llBatchAction, llMoreQuery, llSelectTime, navBar, nullTip, tabs, tvCancel, tvEnd1Hour,
          tvEnd2Hour, tvEndHalfHour, tvSelectAll, tvSelected, tvStart1Hour, tvStart2Hour,
          tvStartHalfHour);
    }
    // Turns the numeric id into its readable resource name for the message; this needs the id to
    // be defined in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown even though no dereference failed, to signal a layout that does not match the fields
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
