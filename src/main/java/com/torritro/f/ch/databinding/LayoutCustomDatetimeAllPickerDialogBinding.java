/*
 * Gives typed access to a dialog layout with a LinearLayout root holding a DatePicker, a
 * TimePicker, a NumberPicker and two TextViews. inflate builds the view tree and hands it to bind.
 * bind looks up the five children in a fixed order and passes them to the private constructor, or
 * throws for the first id that has no view. All fields are final, so the binding always refers to
 * the views of the one tree it was built from.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class LayoutCustomDatetimeAllPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker dpChooseDate;

  /**
   * Declared as a TimePicker. If the view found under dp_choose_time is of another class, the
   * assignment in bind throws a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TimePicker dpChooseTime;

  @NonNull
  public final NumberPicker npChooseNumber;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind calls this, and only after all five lookups returned views.
   */
  private LayoutCustomDatetimeAllPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker dpChooseDate, @NonNull TimePicker dpChooseTime,
      @NonNull NumberPicker npChooseNumber, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.dpChooseDate = dpChooseDate;
    this.dpChooseTime = dpChooseTime;
    this.npChooseNumber = npChooseNumber;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDatetimeAllPickerDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDatetimeAllPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so that the returned view is the layout root, not
    // parent; bind needs that root.
    View root = inflater.inflate(R.layout.layout_custom_datetime_all_picker_dialog, parent, false);
    // With true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDatetimeAllPickerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The first null lookup breaks out of this block past the return, with id naming that view.
    // For example, if np_choose_number is missing, the date and time lookups succeed and the
    // exception names np_choose_number.
    missingId: {
      id = R.id.dp_choose_date;
      DatePicker dpChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (dpChooseDate == null) {
        break missingId;
      }

      id = R.id.dp_choose_time;
      TimePicker dpChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (dpChooseTime == null) {
        break missingId;
      }

      id = R.id.np_choose_number;
      NumberPicker npChooseNumber = ViewBindings.findChildViewById(rootView, id);
      if (npChooseNumber == null) {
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

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutCustomDatetimeAllPickerDialogBinding((LinearLayout) rootView, dpChooseDate,
          dpChooseTime, npChooseNumber, tvCancel, tvSure);
    }
    // Turns the failed id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
