/*
 * Binds the time-selection popup layout: a LinearLayout root with buttons btn_cancel and btn_sure
 * and two text views, tv_start_dateTime and tv_end_dateTime. inflate creates the tree, and bind
 * fetches the four children by id in order. The binding is constructed only when each child is
 * found; the first missing one ends binding with an exception naming it.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutCustomPopupSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView tvEndDateTime;

  @NonNull
  public final TextView tvStartDateTime;

  private LayoutCustomPopupSelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSure, @NonNull TextView tvEndDateTime,
      @NonNull TextView tvStartDateTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.tvEndDateTime = tvEndDateTime;
    this.tvStartDateTime = tvStartDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached tree: no parent for layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater uses it only to build layout parameters. The actual attach
    // is the addView call below, which fails if parent is null.
    View root = inflater.inflate(R.layout.layout_custom_popup_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupSelectTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in statement order and each stores its id first. So if both date-time views are
    // absent, the error names tv_end_dateTime because it is checked first.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tv_end_dateTime;
      TextView tvEndDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTime == null) {
        break missingId;
      }

      id = R.id.tv_start_dateTime;
      TextView tvStartDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTime == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind rejects any other root type with a
      // ClassCastException.
      return new LayoutCustomPopupSelectTimeBinding((LinearLayout) rootView, btnCancel, btnSure,
          tvEndDateTime, tvStartDateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
