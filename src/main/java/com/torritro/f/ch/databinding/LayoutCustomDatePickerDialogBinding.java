/*
 * Gives typed access to a dialog layout with a LinearLayout root, a DatePicker and two TextViews.
 * inflate builds the view tree and passes it to bind. bind looks up the three children in order
 * and either returns a binding with all fields set or throws, naming the first id it could not
 * find.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class LayoutCustomDatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker dpChooseDate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so bind is the only way to build an instance, and only with children that passed its
   * null checks.
   */
  private LayoutCustomDatePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker dpChooseDate, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.dpChooseDate = dpChooseDate;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent
    // while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.layout_custom_date_picker_dialog, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDatePickerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A null lookup breaks past the return and leaves id set to the lookup that failed. For
    // example, if tv_cancel is absent, dp_choose_date succeeds and the exception names tv_cancel;
    // tv_sure is never looked up.
    missingId: {
      id = R.id.dp_choose_date;
      DatePicker dpChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (dpChooseDate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other type fails this cast.
      return new LayoutCustomDatePickerDialogBinding((LinearLayout) rootView, dpChooseDate,
          tvCancel, tvSure);
    }
    // Resolves the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
