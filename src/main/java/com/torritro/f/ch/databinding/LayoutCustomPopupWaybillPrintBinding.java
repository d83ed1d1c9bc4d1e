/*
 * Gives typed access to the views of the layout_custom_popup_waybill_print layout, which holds
 * nine required children under a LinearLayout root. An inflate overload creates the tree and hands
 * the root to bind. bind finds each child by ID, stops at the first one that is absent, and builds
 * the binding only when all nine exist. Fields are final and set once, so a binding keeps
 * referring to the tree it was bound to.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class LayoutCustomPopupWaybillPrintBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout to fill this field, so binding any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etInterval;

  @NonNull
  public final RadioButton rbC;

  @NonNull
  public final RadioButton rbF;

  @NonNull
  public final TextView tvCurrentInterval;

  @NonNull
  public final TextView tvEndDateTime;

  @NonNull
  public final TextView tvStartDateTime;

  @NonNull
  public final TextView tvTitle;

  private LayoutCustomPopupWaybillPrintBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull EditText etInterval,
      @NonNull RadioButton rbC, @NonNull RadioButton rbF, @NonNull TextView tvCurrentInterval,
      @NonNull TextView tvEndDateTime, @NonNull TextView tvStartDateTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etInterval = etInterval;
    this.rbC = rbC;
    this.rbF = rbF;
    this.tvCurrentInterval = tvCurrentInterval;
    this.tvEndDateTime = tvEndDateTime;
    this.tvStartDateTime = tvStartDateTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupWaybillPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers with no container: the root is inflated without a parent and never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupWaybillPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView call, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_popup_waybill_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupWaybillPrintBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path can name whichever view broke out of
    // the block.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_interval;
      EditText etInterval = ViewBindings.findChildViewById(rootView, id);
      if (etInterval == null) {
        break missingId;
      }

      id = R.id.rb_c;
      RadioButton rbC = ViewBindings.findChildViewById(rootView, id);
      if (rbC == null) {
        break missingId;
      }

      id = R.id.rb_f;
      RadioButton rbF = ViewBindings.findChildViewById(rootView, id);
      if (rbF == null) {
        break missingId;
      }

      id = R.id.tv_current_interval;
      TextView tvCurrentInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentInterval == null) {
        break missingId;
      }

      // The ID keeps its mixed-case name tv_end_dateTime while the field is tvEndDateTime. If this
      // view is absent, the message names tv_end_dateTime and tv_start_dateTime is never searched.
      id = R.id.tv_end_dateTime;
      TextView tvEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTime == null) {
        break missingId;
      }

      id = R.id.tv_start_dateTime;
      TextView tvStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views, which is what lets every field be
      // declared NonNull.
      return new LayoutCustomPopupWaybillPrintBinding((LinearLayout) rootView, btnCancel, btnOk,
          etInterval, rbC, rbF, tvCurrentInterval, tvEndDateTime, tvStartDateTime, tvTitle);
    }
    // A missing view is reported as a NullPointerException carrying the resource name of its ID,
    // so no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
