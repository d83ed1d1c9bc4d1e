/*
 * Binds the layout_custom_popup_alarm_handle_waybill layout. It requires the same five IDs as
 * LayoutCustomPopupAlarmHandleBinding, but et_result is typed as ClearableAutoCompleteText.
 * inflate creates the view from this layout resource and passes it to bind. bind finds each view
 * in order and throws naming the first ID it cannot find.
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
import com.torritro.f.ch.view.widget.ClearableAutoCompleteText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutCustomPopupAlarmHandleWaybillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * The et_result ID is shared with LayoutCustomPopupAlarmHandleBinding, but each binding resolves
   * it only within its own layout, so the two fields can have different types.
   */
  @NonNull
  public final ClearableAutoCompleteText etResult;

  @NonNull
  public final TextView tvNoHandle;

  @NonNull
  public final TextView tvTitle;

  private LayoutCustomPopupAlarmHandleWaybillBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk,
      @NonNull ClearableAutoCompleteText etResult, @NonNull TextView tvNoHandle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etResult = etResult;
    this.tvNoHandle = tvNoHandle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied as LayoutParams at inflation.
   */
  @NonNull
  public static LayoutCustomPopupAlarmHandleWaybillBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupAlarmHandleWaybillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false even when a parent is given, because inflate with true would return the
    // parent while bind must search the layout's own root.
    View root = inflater.inflate(R.layout.layout_custom_popup_alarm_handle_waybill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupAlarmHandleWaybillBinding bind(@NonNull View rootView) {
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

      // A view with this ID but of another class throws ClassCastException at this assignment
      // rather than breaking to the missing-ID path.
      id = R.id.et_result;
      ClearableAutoCompleteText etResult = ViewBindings.findChildViewById(rootView, id);
      if (etResult == null) {
        break missingId;
      }

      id = R.id.tv_no_handle;
      TextView tvNoHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHandle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; a root that is not a LinearLayout
      // fails at this cast.
      return new LayoutCustomPopupAlarmHandleWaybillBinding((LinearLayout) rootView, btnCancel,
          btnOk, etResult, tvNoHandle, tvTitle);
    }
    // Reached only by a break; turns the failed id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
