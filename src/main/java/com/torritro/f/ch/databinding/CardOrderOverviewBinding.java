/*
 * Binds the card_order_overview layout to typed view references. inflate builds the tree from
 * R.layout.card_order_overview and hands its root to bind. bind looks up each required child by
 * resource ID and passes them all to a private constructor. The root must be a LinearLayout and is
 * kept both as the private root returned by getRoot and as the public cardOrderOverview field.
 * Lookups run in a fixed order, and the first child that cannot be found stops binding with a
 * NullPointerException naming that ID, so a caller gets either a fully populated binding or none.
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

/**
 * Holds one reference per required view of the order overview card. Every field is final and set
 * once in the constructor, so a binding stays tied to the tree it was built from and must be
 * rebuilt if that tree is inflated again.
 */
public final class CardOrderOverviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as cardOrderOverview,
   * because bind uses the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The card's outer LinearLayout, identical to the root, so hiding or restyling it affects the
   * whole card rather than one section.
   */
  @NonNull
  public final LinearLayout cardOrderOverview;

  @NonNull
  public final LinearLayout llOrderContentContainer;

  @NonNull
  public final LinearLayout llOrderExpectEndTimeRow;

  @NonNull
  public final LinearLayout llOrderLastCommTimeRow;

  @NonNull
  public final LinearLayout llOrderRunDurationRow;

  @NonNull
  public final LinearLayout llOrderStartTimeRow;

  @NonNull
  public final LinearLayout llOrderStatusRow;

  /**
   * Holds the status tag views inside the status row. bind only checks that this container exists,
   * so its children are whatever the layout declares.
   */
  @NonNull
  public final LinearLayout llOrderStatusTags;

  @NonNull
  public final LinearLayout llTitleOrderOverview;

  @NonNull
  public final TextView tvOrderExpectEndTime;

  @NonNull
  public final TextView tvOrderExpectEndTimeLabel;

  @NonNull
  public final TextView tvOrderLastCommTime;

  @NonNull
  public final TextView tvOrderLastCommTimeLabel;

  @NonNull
  public final TextView tvOrderRunDuration;

  @NonNull
  public final TextView tvOrderRunDurationLabel;

  @NonNull
  public final TextView tvOrderStartTime;

  @NonNull
  public final TextView tvOrderStartTimeLabel;

  @NonNull
  public final TextView tvOrderStatusAlarm;

  @NonNull
  public final TextView tvOrderStatusLabel;

  @NonNull
  public final TextView tvOrderStatusMain;

  @NonNull
  public final TextView tvTitleOrderOverview;

  /**
   * The four dividers are typed as plain View, so any view class carrying these IDs is accepted by
   * bind.
   */
  @NonNull
  public final View viewOrderDivider1;

  @NonNull
  public final View viewOrderDivider2;

  @NonNull
  public final View viewOrderDivider3;

  @NonNull
  public final View viewOrderDivider4;

  @NonNull
  public final View viewTitleOrderBlueLine;

  /**
   * Private, so an instance can only come from bind, which has checked every argument for null
   * first. Several neighbouring parameters share a type, so a swapped argument in the call from
   * bind would compile without error and silently mislabel views.
   */
  private CardOrderOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardOrderOverview, @NonNull LinearLayout llOrderContentContainer,
      @NonNull LinearLayout llOrderExpectEndTimeRow, @NonNull LinearLayout llOrderLastCommTimeRow,
      @NonNull LinearLayout llOrderRunDurationRow, @NonNull LinearLayout llOrderStartTimeRow,
      @NonNull LinearLayout llOrderStatusRow, @NonNull LinearLayout llOrderStatusTags,
      @NonNull LinearLayout llTitleOrderOverview, @NonNull TextView tvOrderExpectEndTime,
      @NonNull TextView tvOrderExpectEndTimeLabel, @NonNull TextView tvOrderLastCommTime,
      @NonNull TextView tvOrderLastCommTimeLabel, @NonNull TextView tvOrderRunDuration,
      @NonNull TextView tvOrderRunDurationLabel, @NonNull TextView tvOrderStartTime,
      @NonNull TextView tvOrderStartTimeLabel, @NonNull TextView tvOrderStatusAlarm,
      @NonNull TextView tvOrderStatusLabel, @NonNull TextView tvOrderStatusMain,
      @NonNull TextView tvTitleOrderOverview, @NonNull View viewOrderDivider1,
      @NonNull View viewOrderDivider2, @NonNull View viewOrderDivider3,
      @NonNull View viewOrderDivider4, @NonNull View viewTitleOrderBlueLine) {
    // Plain field assignments: no view is read or changed while the binding is built.
    this.rootView = rootView;
    this.cardOrderOverview = cardOrderOverview;
    this.llOrderContentContainer = llOrderContentContainer;
    this.llOrderExpectEndTimeRow = llOrderExpectEndTimeRow;
    this.llOrderLastCommTimeRow = llOrderLastCommTimeRow;
    this.llOrderRunDurationRow = llOrderRunDurationRow;
    this.llOrderStartTimeRow = llOrderStartTimeRow;
    this.llOrderStatusRow = llOrderStatusRow;
    this.llOrderStatusTags = llOrderStatusTags;
    this.llTitleOrderOverview = llTitleOrderOverview;
    this.tvOrderExpectEndTime = tvOrderExpectEndTime;
    this.tvOrderExpectEndTimeLabel = tvOrderExpectEndTimeLabel;
    this.tvOrderLastCommTime = tvOrderLastCommTime;
    this.tvOrderLastCommTimeLabel = tvOrderLastCommTimeLabel;
    this.tvOrderRunDuration = tvOrderRunDuration;
    this.tvOrderRunDurationLabel = tvOrderRunDurationLabel;
    this.tvOrderStartTime = tvOrderStartTime;
    this.tvOrderStartTimeLabel = tvOrderStartTimeLabel;
    this.tvOrderStatusAlarm = tvOrderStatusAlarm;
    this.tvOrderStatusLabel = tvOrderStatusLabel;
    this.tvOrderStatusMain = tvOrderStatusMain;
    this.tvTitleOrderOverview = tvTitleOrderOverview;
    this.viewOrderDivider1 = viewOrderDivider1;
    this.viewOrderDivider2 = viewOrderDivider2;
    this.viewOrderDivider3 = viewOrderDivider3;
    this.viewOrderDivider4 = viewOrderDivider4;
    this.viewTitleOrderBlueLine = viewTitleOrderBlueLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the card root, the view to place in a hierarchy when inflate was called without
    // attaching.
    return rootView;
  }

  @NonNull
  public static CardOrderOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOrderOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches separately below. Passing parent still
    // lets the inflater build layout parameters from it, and false makes inflate return the card
    // root rather than the parent.
    View root = inflater.inflate(R.layout.card_order_overview, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception is thrown after the
    // view has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches this layout, not only one from inflate. The root must be
   * a LinearLayout or the cast below throws ClassCastException before any child is looked up.
   */
  @NonNull
  public static CardOrderOverviewBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error thrown below.
    int id;
    // Every successful path returns from inside this block, so reaching the code after it means a
    // lookup failed and id still holds that lookup's ID. For example, if
    // ll_order_content_container is found but ll_order_expect_end_time_row is not, id is left at
    // the row's ID and none of the later views are searched.
    missingId: {
      // The root itself is the card view, so it needs no lookup or null check.
      LinearLayout cardOrderOverview = (LinearLayout) rootView;

      id = R.id.ll_order_content_container;
      // The found view is assigned to a LinearLayout variable, so a view of another class that
      // carries this ID fails with ClassCastException here rather than with the missing-view
      // error.
      LinearLayout llOrderContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOrderContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_order_expect_end_time_row;
      LinearLayout llOrderExpectEndTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (llOrderExpectEndTimeRow == null) {
        break missingId;
      }

      id = R.id.ll_order_last_comm_time_row;
      LinearLayout llOrderLastCommTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (llOrderLastCommTimeRow == null) {
        break missingId;
      }

      id = R.id.ll_order_run_duration_row;
      LinearLayout llOrderRunDurationRow = ViewBindings.findChildViewById(rootView, id);
      if (llOrderRunDurationRow == null) {
        break missingId;
      }

      id = R.id.ll_order_start_time_row;
      LinearLayout llOrderStartTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStartTimeRow == null) {
        break missingId;
      }

      id = R.id.ll_order_status_row;
      LinearLayout llOrderStatusRow = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatusRow == null) {
        break missingId;
      }

      id = R.id.ll_order_status_tags;
      LinearLayout llOrderStatusTags = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatusTags == null) {
        break missingId;
      }

      id = R.id.ll_title_order_overview;
      LinearLayout llTitleOrderOverview = ViewBindings.findChildViewById(rootView, id);
      if (llTitleOrderOverview == null) {
        break missingId;
      }

      id = R.id.tv_order_expect_end_time;
      TextView tvOrderExpectEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderExpectEndTime == null) {
        break missingId;
      }

      id = R.id.tv_order_expect_end_time_label;
      TextView tvOrderExpectEndTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderExpectEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_last_comm_time;
      TextView tvOrderLastCommTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLastCommTime == null) {
        break missingId;
      }

      id = R.id.tv_order_last_comm_time_label;
      TextView tvOrderLastCommTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLastCommTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_run_duration;
      TextView tvOrderRunDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRunDuration == null) {
        break missingId;
      }

      id = R.id.tv_order_run_duration_label;
      TextView tvOrderRunDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRunDurationLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_start_time;
      TextView tvOrderStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStartTime == null) {
        break missingId;
      }

      id = R.id.tv_order_start_time_label;
      TextView tvOrderStartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_status_alarm;
      TextView tvOrderStatusAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusAlarm == null) {
        break missingId;
      }

      id = R.id.tv_order_status_label;
      TextView tvOrderStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_status_main;
      TextView tvOrderStatusMain = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusMain == null) {
        break missingId;
      }

      id = R.id.tv_title_order_overview;
      TextView tvTitleOrderOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrderOverview == null) {
        break missingId;
      }

      id = R.id.view_order_divider_1;
      View viewOrderDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderDivider1 == null) {
        break missingId;
      }

      id = R.id.view_order_divider_2;
      View viewOrderDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderDivider2 == null) {
        break missingId;
      }

      id = R.id.view_order_divider_3;
      View viewOrderDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderDivider3 == null) {
        break missingId;
      }

      id = R.id.view_order_divider_4;
      View viewOrderDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderDivider4 == null) {
        break missingId;
      }

      id = R.id.view_title_order_blue_line;
      View viewTitleOrderBlueLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleOrderBlueLine == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as cardOrderOverview. The
      // argument list must follow the constructor's parameter order one for one.
      return new CardOrderOverviewBinding((LinearLayout) rootView, cardOrderOverview,
          llOrderContentContainer, llOrderExpectEndTimeRow, llOrderLastCommTimeRow,
          llOrderRunDurationRow, llOrderStartTimeRow, llOrderStatusRow, llOrderStatusTags,
          llTitleOrderOverview, tvOrderExpectEndTime, tvOrderExpectEndTimeLabel, tvOrderLastCommTime,
          tvOrderLastCommTimeLabel, tvOrderRunDuration, tvOrderRunDurationLabel, tvOrderStartTime,
          tvOrderStartTimeLabel, tvOrderStatusAlarm, tvOrderStatusLabel, tvOrderStatusMain,
          tvTitleOrderOverview, viewOrderDivider1, viewOrderDivider2, viewOrderDivider3,
          viewOrderDivider4, viewTitleOrderBlueLine);
    }
    // This turns the numeric ID back into its full resource name, for example
    // "com.torritro.f.ch:id/tv_order_status_main", so the crash message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported. Views later in the order were never checked, so
    // restoring one ID can expose the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
