/*
 * Gives typed access to the item_device_maintain_remind_layout views: a root LinearLayout and four
 * text views. Both inflate overloads expand the layout without letting the inflater attach it,
 * then delegate to bind. bind resolves each child id below the root in turn and builds the
 * instance only when all four exist, so a returned binding never holds null.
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

public final class ItemDeviceMaintainRemindLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTextView;

  /**
   * Exposed like every other field. Listeners are set on it by the caller, since this class
   * attaches none.
   */
  @NonNull
  public final TextView goHandleTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView tvContent;

  /**
   * Private so that the only route to an instance is bind, which guarantees that each argument was
   * found.
   */
  private ItemDeviceMaintainRemindLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTextView, @NonNull TextView goHandleTextView,
      @NonNull TextView statusTextView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.goHandleTextView = goHandleTextView;
    this.statusTextView = statusTextView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceMaintainRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMaintainRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the item root as the return value; attaching is
    // done separately below so that bind always receives that root.
    View root = inflater.inflate(R.layout.item_device_maintain_remind_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMaintainRemindLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Four lookups run in the order date_TextView, go_handle_TextView, status_TextView,
    // tv_content. If the first and last were both missing, only date_TextView would be named.
    missingId: {
      id = R.id.date_TextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.go_handle_TextView;
      TextView goHandleTextView = ViewBindings.findChildViewById(rootView, id);
      if (goHandleTextView == null) {
        break missingId;
      }

      id = R.id.status_TextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // tv_content is also an id in item_device_maintain. Because the search stays below rootView,
      // each binding picks the view from its own inflated tree.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemDeviceMaintainRemindLayoutBinding((LinearLayout) rootView, dateTextView,
          goHandleTextView, statusTextView, tvContent);
    }
    // getResourceName renders the failing id as "package:id/entry", e.g. ending
    // ":id/status_TextView", and the exception carries that text so the missing view is
    // identifiable from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
