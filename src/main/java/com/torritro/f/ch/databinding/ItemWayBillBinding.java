/*
 * Binds the item_way_bill layout and exposes fifteen child views: a check box, a status image, two
 * LinearLayout containers for the start and end times, and eleven text views. Instances come from
 * bind, either directly on an inflated root or through the inflate methods, which inflate the
 * layout and optionally add it to a parent first. bind resolves every child once, so the public
 * fields of a returned instance are never null.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemWayBillBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed root to LinearLayout, so
   * another root type ends in ClassCastException.
   */
  private final LinearLayout rootView;

  public final CheckBox cbCheck;

  public final ImageView ivStatus;

  public final LinearLayout llEndTime;

  public final LinearLayout llStartTime;

  public final TextView tvAction;

  public final TextView tvEndTime;

  public final TextView tvExportConfig;

  public final TextView tvGuid;

  public final TextView tvLastAddress;

  public final TextView tvRange;

  public final TextView tvStartTime;

  public final TextView tvState;

  public final TextView tvStatus;

  public final TextView tvValue;

  public final TextView tvWayBillNo;

  /**
   * Private and called only from bind, with all fifteen views already checked non-null and passed
   * in the same order as the fields.
   */
  private ItemWayBillBinding(LinearLayout rootView, CheckBox cbCheck,
      ImageView ivStatus, LinearLayout llEndTime,
      LinearLayout llStartTime, TextView tvAction, TextView tvEndTime,
      TextView tvExportConfig, TextView tvGuid,
      TextView tvLastAddress, TextView tvRange,
      TextView tvStartTime, TextView tvState, TextView tvStatus,
      TextView tvValue, TextView tvWayBillNo) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ivStatus = ivStatus;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.tvAction = tvAction;
    this.tvEndTime = tvEndTime;
    this.tvExportConfig = tvExportConfig;
    this.tvGuid = tvGuid;
    this.tvLastAddress = tvLastAddress;
    this.tvRange = tvRange;
    this.tvStartTime = tvStartTime;
    this.tvState = tvState;
    this.tvStatus = tvStatus;
    this.tvValue = tvValue;
    this.tvWayBillNo = tvWayBillNo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWayBillBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWayBillBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the parent only shapes the root's layout
    // parameters, and when attaching is asked for, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_way_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWayBillBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null breaks out; with both tv_guid and
      // tv_value missing, the exception names tv_guid because it is checked earlier.
      id = R.id.cb_check;
      // A view with this id that is not a CheckBox fails the cast with ClassCastException rather
      // than the missing-view exception; each typed lookup below behaves the same way.
      CheckBox cbCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_export_config;
      TextView tvExportConfig = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExportConfig == null) {
        break missingId;
      }

      id = R.id.tv_guid;
      TextView tvGuid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuid == null) {
        break missingId;
      }

      id = R.id.tv_last_address;
      TextView tvLastAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastAddress == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // tv_state and tv_status are separate ids and both are required; either one missing stops
      // bind.
      id = R.id.tv_state;
      TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_wayBillNo;
      TextView tvWayBillNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWayBillNo == null) {
        break missingId;
      }

      // The root cast comes only after all fifteen lookups, so when a child is missing, the
      // missing-view exception is thrown before a wrong root type is ever detected.
      return new ItemWayBillBinding((LinearLayout) rootView, cbCheck, ivStatus, llEndTime,
          llStartTime, tvAction, tvEndTime, tvExportConfig, tvGuid, tvLastAddress, tvRange,
          tvStartTime, tvState, tvStatus, tvValue, tvWayBillNo);
    }
    // getResourceName turns the numeric id left by the break into its resource name, which the
    // thrown NullPointerException carries in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
