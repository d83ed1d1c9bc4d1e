/*
 * Binds the layout_custom_time_picker_dialog layout, a LinearLayout root holding a date picker, a
 * time picker, a number picker and two text views. inflate creates the tree and hands it to bind.
 * bind requires all five children by ID and throws, naming the first absent one, before any
 * binding exists.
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

public final class LayoutCustomTimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker dpChooseDate;

  /**
   * Despite its dp_ prefix, this field and its ID dp_choose_time refer to a TimePicker, not a
   * DatePicker.
   */
  @NonNull
  public final TimePicker dpChooseTime;

  @NonNull
  public final NumberPicker npChooseNumber;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private LayoutCustomTimePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker dpChooseDate, @NonNull TimePicker dpChooseTime,
      @NonNull NumberPicker npChooseNumber, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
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
  public static LayoutCustomTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent during inflation, but attaching happens separately
    // through addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_time_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTimePickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a view is missing the break leaves id pointing at it.
    // Without np_choose_number, the error names that ID and tv_cancel and tv_sure are not
    // searched.
    missingId: {
      id = R.id.dp_choose_date;
      DatePicker dpChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (dpChooseDate == null) {
        break missingId;
      }

      id = R.id.dp_choose_time;
      // findChildViewById returns a generic type, so a view with this ID that is not a TimePicker
      // fails with ClassCastException at this assignment.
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

      return new LayoutCustomTimePickerDialogBinding((LinearLayout) rootView, dpChooseDate,
          dpChooseTime, npChooseNumber, tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
