/*
 * Gives typed access to a dialog layout with a LinearLayout root holding a DatePicker, a
 * TimePicker and two TextViews. inflate builds the view tree and passes it to bind. bind looks up
 * the four children in order and either returns a binding with every field set or throws, naming
 * the first id with no view under the root.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class LayoutCustomDatetimePickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker dpChooseDate;

  /**
   * Declared as a TimePicker. A view of another class under this id makes bind throw a
   * ClassCastException rather than report it missing.
   */
  @NonNull
  public final TimePicker dpChooseTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so each instance comes from bind with four non-null children.
   */
  private LayoutCustomDatetimePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker dpChooseDate, @NonNull TimePicker dpChooseTime, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.dpChooseDate = dpChooseDate;
    this.dpChooseTime = dpChooseTime;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDatetimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDatetimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root; attaching is done separately
    // below when asked.
    View root = inflater.inflate(R.layout.layout_custom_datetime_picker_dialog, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDatetimePickerDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each null lookup breaks past the return with id set to that view. For example, if tv_sure
    // alone is missing, the first three lookups succeed and the exception names tv_sure.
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

      // Reached only with all four views found; rootView must also be a LinearLayout for this cast
      // to succeed.
      return new LayoutCustomDatetimePickerDialogBinding((LinearLayout) rootView, dpChooseDate,
          dpChooseTime, tvCancel, tvSure);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
