/*
 * Wraps the four action text views of the device popup inside a LinearLayout root. inflate creates
 * the tree from layout_popup_device_action and hands it to bind. bind returns the holder only when
 * all four ids are found, and otherwise throws for the first one missing.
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


public final class LayoutPopupDeviceActionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDelete;

  public final TextView tvDeleteFromProject;

  public final TextView tvShare;

  public final TextView tvTop;

  private LayoutPopupDeviceActionBinding(LinearLayout rootView,
      TextView tvDelete, TextView tvDeleteFromProject,
      TextView tvShare, TextView tvTop) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvDeleteFromProject = tvDeleteFromProject;
    this.tvShare = tvShare;
    this.tvTop = tvTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPopupDeviceActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPopupDeviceActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; a true attachToParent adds the root afterwards
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_popup_device_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPopupDeviceActionBinding bind(View rootView) {
    int id;
    missingId: {
      // Ids are checked in this order, so with both tv_share and tv_top absent the message names
      // tv_share.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete_from_project;
      TextView tvDeleteFromProject = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFromProject == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new LayoutPopupDeviceActionBinding((LinearLayout) rootView, tvDelete,
          tvDeleteFromProject, tvShare, tvTop);
    }
    // The message carries the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
