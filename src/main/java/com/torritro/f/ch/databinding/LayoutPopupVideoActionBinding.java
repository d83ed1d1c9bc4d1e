/*
 * Binds layout_popup_video_action: a LinearLayout root with the text views tv_add_video_device,
 * tv_add_video_platform and tv_group_manage. inflate builds the tree from the layout resource,
 * optionally adds it to a parent, and hands the root to bind. bind resolves the three ids in that
 * order. It then returns a binding whose fields do not change, or throws naming the first missing
 * id.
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


public final class LayoutPopupVideoActionBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers can use it as a LinearLayout without
   * casting.
   */
  private final LinearLayout rootView;

  public final TextView tvAddVideoDevice;

  public final TextView tvAddVideoPlatform;

  public final TextView tvGroupManage;

  private LayoutPopupVideoActionBinding(LinearLayout rootView, TextView tvAddVideoDevice,
      TextView tvAddVideoPlatform, TextView tvGroupManage) {
    this.rootView = rootView;
    this.tvAddVideoDevice = tvAddVideoDevice;
    this.tvAddVideoPlatform = tvAddVideoPlatform;
    this.tvGroupManage = tvGroupManage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPopupVideoActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPopupVideoActionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent while still returning the layout root for bind.
    View root = inflater.inflate(R.layout.layout_popup_video_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPopupVideoActionBinding bind(View rootView) {
    int id;
    // If the first two views resolve but tv_group_manage does not, id still equals
    // R.id.tv_group_manage at the break, and that name is what the message reports.
    missingId: {
      id = R.id.tv_add_video_device;
      TextView tvAddVideoDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddVideoDevice == null) {
        break missingId;
      }

      id = R.id.tv_add_video_platform;
      TextView tvAddVideoPlatform = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddVideoPlatform == null) {
        break missingId;
      }

      id = R.id.tv_group_manage;
      TextView tvGroupManage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupManage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other type fails with
      // ClassCastException.
      return new LayoutPopupVideoActionBinding((LinearLayout) rootView, tvAddVideoDevice,
          tvAddVideoPlatform, tvGroupManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
