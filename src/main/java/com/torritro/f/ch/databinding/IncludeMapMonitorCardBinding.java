/*
 * Binds an include_map_monitor_card tree, with a LinearLayout root holding an icon, a title and a
 * LinearLayout of rows. inflate builds the tree and hands it to bind, which finds the three
 * children by id and throws naming the first one missing.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeMapMonitorCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMonitorIcon;

  /**
   * Exposed as a LinearLayout so callers can add or remove row views. This binding puts nothing
   * into it.
   */
  @NonNull
  public final LinearLayout llMonitorRows;

  @NonNull
  public final TextView tvMonitorTitle;

  private IncludeMapMonitorCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMonitorIcon, @NonNull LinearLayout llMonitorRows,
      @NonNull TextView tvMonitorTitle) {
    this.rootView = rootView;
    this.ivMonitorIcon = ivMonitorIcon;
    this.llMonitorRows = llMonitorRows;
    this.tvMonitorTitle = tvMonitorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapMonitorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapMonitorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attachment is governed by
    // attachToParent.
    View root = inflater.inflate(R.layout.include_map_monitor_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapMonitorCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A miss breaks out of this block with id still pointing at the failed view, for use in the
    // message.
    missingId: {
      id = R.id.iv_monitor_icon;
      ImageView ivMonitorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitorIcon == null) {
        break missingId;
      }

      id = R.id.ll_monitor_rows;
      LinearLayout llMonitorRows = ViewBindings.findChildViewById(rootView, id);
      if (llMonitorRows == null) {
        break missingId;
      }

      id = R.id.tv_monitor_title;
      TextView tvMonitorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorTitle == null) {
        break missingId;
      }

      // All three children were found. The root is cast to LinearLayout only here, so a wrong root
      // type surfaces as ClassCastException at this point.
      return new IncludeMapMonitorCardBinding((LinearLayout) rootView, ivMonitorIcon, llMonitorRows,
          tvMonitorTitle);
    }
    // If iv_monitor_icon is present but ll_monitor_rows is not, the message ends in
    // ":id/ll_monitor_rows" and tv_monitor_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
