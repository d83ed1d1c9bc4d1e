/*
 * Binds the way-bill limit popup, which has only a low-limit and an up-limit EditText plus cancel
 * and OK buttons, under a LinearLayout root. The inflate overloads and bind form one path: inflate
 * without attaching, optionally call addView, then let bind resolve the four ids in order and
 * throw on the first absent one.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCustomPopupWayBillSetLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etLowLimit;

  @NonNull
  public final EditText etUpLimit;

  /**
   * Private, so each instance comes from bind, which has already checked that none of the
   * arguments is null.
   */
  private LayoutCustomPopupWayBillSetLimitBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull EditText etLowLimit,
      @NonNull EditText etUpLimit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etLowLimit = etLowLimit;
    this.etUpLimit = etUpLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupWayBillSetLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and the caller must add it
    // to a parent or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupWayBillSetLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_popup_way_bill_set_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupWayBillSetLimitBinding bind(@NonNull View rootView) {
    int id;
    // If et_up_limit is missing but the other three exist, id ends as R.id.et_up_limit and the
    // message reads Missing required view with ID: followed by its package:id/et_up_limit name.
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

      id = R.id.et_low_limit;
      EditText etLowLimit = ViewBindings.findChildViewById(rootView, id);
      if (etLowLimit == null) {
        break missingId;
      }

      id = R.id.et_up_limit;
      EditText etUpLimit = ViewBindings.findChildViewById(rootView, id);
      if (etUpLimit == null) {
        break missingId;
      }

      return new LayoutCustomPopupWayBillSetLimitBinding((LinearLayout) rootView, btnCancel, btnOk,
          etLowLimit, etUpLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
