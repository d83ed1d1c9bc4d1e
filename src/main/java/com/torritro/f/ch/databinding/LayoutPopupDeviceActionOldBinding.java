/*
 * Wraps the device popup layout_popup_device_action_old, which has tvDelete, tvShare and tvTop
 * under a LinearLayout root but no tvDeleteFromProject. inflate builds the tree and bind checks
 * all three ids before wrapping them.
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


public final class LayoutPopupDeviceActionOldBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDelete;

  public final TextView tvShare;

  public final TextView tvTop;

  private LayoutPopupDeviceActionOldBinding(LinearLayout rootView,
      TextView tvDelete, TextView tvShare, TextView tvTop) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvShare = tvShare;
    this.tvTop = tvTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPopupDeviceActionOldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPopupDeviceActionOldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used for layout parameters; attaching happens below and
    // fails on a null parent.
    View root = inflater.inflate(R.layout.layout_popup_device_action_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPopupDeviceActionOldBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so on a break it names the view that was not found, e.g.
      // tv_delete when that view is absent.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutPopupDeviceActionOldBinding((LinearLayout) rootView, tvDelete, tvShare,
          tvTop);
    }
    // getResourceName turns the failing id into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
