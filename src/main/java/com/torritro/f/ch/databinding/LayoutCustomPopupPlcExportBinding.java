/*
 * Binds the PLC export popup layout, whose root LinearLayout holds two buttons, two check boxes
 * and a title. Callers get an instance from inflate, which builds and optionally attaches the
 * tree, or from bind on an existing tree. bind walks the five ids in order and either returns a
 * fully populated binding or throws naming the first absent view.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutCustomPopupPlcExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbAlarm;

  @NonNull
  public final CheckBox cbDataList;

  @NonNull
  public final TextView tvTitle;

  private LayoutCustomPopupPlcExportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull CheckBox cbAlarm,
      @NonNull CheckBox cbDataList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.cbAlarm = cbAlarm;
    this.cbDataList = cbDataList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupPlcExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupPlcExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it happens once through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_popup_plc_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupPlcExportBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block jumps past the return to the error path. Because id is
    // assigned before every lookup, it then names the missing view, for example cb_alarm if that
    // check box is absent.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cb_alarm;
      CheckBox cbAlarm = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAlarm == null) {
        break missingId;
      }

      id = R.id.cb_data_list;
      CheckBox cbDataList = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbDataList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutCustomPopupPlcExportBinding((LinearLayout) rootView, btnCancel, btnOk,
          cbAlarm, cbDataList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
