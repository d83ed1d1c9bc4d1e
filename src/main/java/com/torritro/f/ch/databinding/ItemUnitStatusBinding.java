/*
 * Holds direct references to the eight child views of the item_unit_status layout, so callers can
 * update the status dot, status texts, durations and counts without repeated lookups. Callers get
 * an instance from an inflate method, which inflates the layout and passes the root to bind. They
 * can also call bind directly on a root inflated elsewhere. bind resolves every child once and
 * hands them all to the private constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemUnitStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to LinearLayout, so a
   * root of another type fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final ImageView ivStatusDot;

  public final LinearLayout llItemStatusContainer;

  public final TextView tvCurrentOpenDuration;

  public final TextView tvCurrentStatus;

  public final TextView tvLoadName;

  public final TextView tvOpenTime;

  public final TextView tvTotalRunDuration;

  public final TextView tvTotalSwitchCount;

  /**
   * Only bind calls this, after checking that each argument is non-null, so every public field of
   * a returned instance refers to a found view.
   */
  private ItemUnitStatusBinding(LinearLayout rootView, ImageView ivStatusDot,
      LinearLayout llItemStatusContainer, TextView tvCurrentOpenDuration,
      TextView tvCurrentStatus, TextView tvLoadName,
      TextView tvOpenTime, TextView tvTotalRunDuration,
      TextView tvTotalSwitchCount) {
    this.rootView = rootView;
    this.ivStatusDot = ivStatusDot;
    this.llItemStatusContainer = llItemStatusContainer;
    this.tvCurrentOpenDuration = tvCurrentOpenDuration;
    this.tvCurrentStatus = tvCurrentStatus;
    this.tvLoadName = tvLoadName;
    this.tvOpenTime = tvOpenTime;
    this.tvTotalRunDuration = tvTotalRunDuration;
    this.tvTotalSwitchCount = tvTotalSwitchCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  public static ItemUnitStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUnitStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters come from it; attaching is never
    // left to the inflater and is done by hand below.
    View root = inflater.inflate(R.layout.item_unit_status, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUnitStatusBinding bind(View rootView) {
    int id;
    // Any break from this labeled block skips the return and falls through to the exception below,
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.iv_status_dot;
      ImageView ivStatusDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatusDot == null) {
        break missingId;
      }

      id = R.id.ll_item_status_container;
      LinearLayout llItemStatusContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llItemStatusContainer == null) {
        break missingId;
      }

      id = R.id.tv_current_open_duration;
      TextView tvCurrentOpenDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentOpenDuration == null) {
        break missingId;
      }

      id = R.id.tv_current_status;
      TextView tvCurrentStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tv_load_name;
      TextView tvLoadName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadName == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_total_run_duration;
      TextView tvTotalRunDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRunDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_switch_count;
      TextView tvTotalSwitchCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSwitchCount == null) {
        break missingId;
      }

      return new ItemUnitStatusBinding((LinearLayout) rootView, ivStatusDot, llItemStatusContainer,
          tvCurrentOpenDuration, tvCurrentStatus, tvLoadName, tvOpenTime, tvTotalRunDuration,
          tvTotalSwitchCount);
    }
    // Turns the numeric id into its resource name for the message; if tv_current_status and
    // tv_load_name were both missing, only tv_current_status is named, because lookups stop at the
    // first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
