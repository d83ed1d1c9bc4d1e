/*
 * Holds references to the six child views of the item_video_device layout, one image and five text
 * views. They are bound once from the inflated root, so callers can fill them and attach listeners
 * without further lookups. Both inflate methods inflate the layout and delegate to bind, which is
 * also the entry point for a root inflated elsewhere.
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


public final class ItemVideoDeviceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgVip;

  public final TextView tvEdit;

  public final TextView tvMonitor;

  public final TextView tvName;

  public final TextView tvPlayback;

  public final TextView tvState;

  private ItemVideoDeviceBinding(LinearLayout rootView, ImageView imgVip,
      TextView tvEdit, TextView tvMonitor, TextView tvName,
      TextView tvPlayback, TextView tvState) {
    this.rootView = rootView;
    this.imgVip = imgVip;
    this.tvEdit = tvEdit;
    this.tvMonitor = tvMonitor;
    this.tvName = tvName;
    this.tvPlayback = tvPlayback;
    this.tvState = tvState;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemVideoDeviceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVideoDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView runs afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVideoDeviceBinding bind(View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null; for example, with tv_monitor
    // and tv_state both absent, bind throws for tv_monitor and never reaches tv_state.
    missingId: {
      id = R.id.img_vip;
      ImageView imgVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_monitor;
      TextView tvMonitor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonitor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_playback;
      TextView tvPlayback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlayback == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so with a missing
      // child the missing-view exception comes before any ClassCastException for a wrong root
      // type.
      return new ItemVideoDeviceBinding((LinearLayout) rootView, imgVip, tvEdit, tvMonitor, tvName,
          tvPlayback, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
