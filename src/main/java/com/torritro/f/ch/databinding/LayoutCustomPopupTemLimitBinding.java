/*
 * Binds the layout_custom_popup_tem_limit view tree to fields: two EditText inputs for a low and
 * an up limit, three title texts and an OK button, with no cancel button in this layout. inflate
 * creates the tree and delegates to bind, which resolves the six children in a fixed order and
 * constructs the object only when all are present. The fields are final, so a binding always
 * refers to the one tree it was built from, and a new inflate is needed to get a new set of views.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCustomPopupTemLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * etLowLimit and etUpLimit are plain EditText. This class never reads their text, so it does no
   * parsing and no check that the low value stays below the up value.
   */
  @NonNull
  public final EditText etLowLimit;

  @NonNull
  public final EditText etUpLimit;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tvLowLimitTitle;

  @NonNull
  public final TextView tvUpLimitTitle;

  private LayoutCustomPopupTemLimitBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etLowLimit, @NonNull EditText etUpLimit, @NonNull TextView tvInvoiceTitle,
      @NonNull TextView tvLowLimitTitle, @NonNull TextView tvUpLimitTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etLowLimit = etLowLimit;
    this.etUpLimit = etUpLimit;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tvLowLimitTitle = tvLowLimitTitle;
    this.tvUpLimitTitle = tvUpLimitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupTemLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupTemLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_popup_tem_limit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupTemLimitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_low_limit;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, so
      // the view with id et_low_limit is found however deeply it is nested.
      EditText etLowLimit = ViewBindings.findChildViewById(rootView, id);
      if (etLowLimit == null) {
        break missingId;
      }

      id = R.id.et_up_limit;
      EditText etUpLimit = ViewBindings.findChildViewById(rootView, id);
      if (etUpLimit == null) {
        break missingId;
      }

      id = R.id.tv_invoice_title;
      TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_low_limit_title;
      TextView tvLowLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLowLimitTitle == null) {
        break missingId;
      }

      id = R.id.tv_up_limit_title;
      TextView tvUpLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpLimitTitle == null) {
        break missingId;
      }

      return new LayoutCustomPopupTemLimitBinding((LinearLayout) rootView, btnOk, etLowLimit,
          etUpLimit, tvInvoiceTitle, tvLowLimitTitle, tvUpLimitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
