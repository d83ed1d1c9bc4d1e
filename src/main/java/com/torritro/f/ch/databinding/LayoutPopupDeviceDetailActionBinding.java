/*
 * Wraps the root view of layout_popup_device_detail_action together with its five text views, so
 * callers reach them as fields instead of looking them up each time. Both inflate overloads end in
 * bind. bind looks up each required child by id in a fixed order and builds an instance only when
 * all five are present. Otherwise it throws, naming the first id it could not find, and the fields
 * never change once the instance exists.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutPopupDeviceDetailActionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which gives callers the concrete LinearLayout type
   * without a cast.
   */
  private final LinearLayout rootView;

  public final TextView tvDelete;

  public final TextView tvDeprecate;

  public final TextView tvShare;

  public final TextView tvStopUse;

  public final TextView tvTransfer;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of an instance is
   * ever null.
   */
  private LayoutPopupDeviceDetailActionBinding(LinearLayout rootView, TextView tvDelete,
      TextView tvDeprecate, TextView tvShare, TextView tvStopUse, TextView tvTransfer) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvDeprecate = tvDeprecate;
    this.tvShare = tvShare;
    this.tvStopUse = tvStopUse;
    this.tvTransfer = tvTransfer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPopupDeviceDetailActionBinding inflate(LayoutInflater inflater) {
    // Shortcut for a detached root: with no parent, the inflater has no parent to build the root's
    // layout params from.
    return inflate(inflater, null, false);
  }

  public static LayoutPopupDeviceDetailActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so that bind
    // receives this layout's own root rather than the parent; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup_device_detail_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPopupDeviceDetailActionBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the id that was not found; for
    // example, if tv_delete and tv_deprecate resolve but tv_share does not, the block exits with
    // id = R.id.tv_share and tv_stop_use and tv_transfer are never searched.
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_deprecate;
      TextView tvDeprecate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeprecate == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_stop_use;
      TextView tvStopUse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStopUse == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutPopupDeviceDetailActionBinding((LinearLayout) rootView, tvDelete,
          tvDeprecate, tvShare, tvStopUse, tvTransfer);
    }
    // Turns the numeric id into its resource name, so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
