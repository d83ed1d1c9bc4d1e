/*
 * Binds the views of the layout_custom_popup_food_tem_limit layout, a button, two edit texts, a
 * close image view and three title text views under a LinearLayout root, to typed fields. inflate
 * builds the tree unattached and optionally adds it to a parent. bind then resolves the seven
 * required ids in order and throws on the first one it cannot find.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutCustomPopupFoodTemLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etOffTemper;

  @NonNull
  public final EditText etOnTemper;

  @NonNull
  public final ImageView ivClose;

  /**
   * Shares its view id with the title in the invoice popup layout; lookups search only within this
   * root, so the shared name does not mix the two.
   */
  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tvOffTitle;

  @NonNull
  public final TextView tvOnTitle;

  private LayoutCustomPopupFoodTemLimitBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOk, @NonNull EditText etOffTemper, @NonNull EditText etOnTemper,
      @NonNull ImageView ivClose, @NonNull TextView tvInvoiceTitle, @NonNull TextView tvOffTitle,
      @NonNull TextView tvOnTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etOffTemper = etOffTemper;
    this.etOnTemper = etOnTemper;
    this.ivClose = ivClose;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tvOffTitle = tvOffTitle;
    this.tvOnTitle = tvOnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: nothing is attached, and the caller places getRoot() wherever it is shown.
   */
  @NonNull
  public static LayoutCustomPopupFoodTemLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupFoodTemLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_popup_food_tem_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported only after the root may already
    // sit in the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupFoodTemLimitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first lookup that comes back null decides the message; for example, if btn_ok and
      // tv_off_title were both missing, id still holds R.id.btn_ok when the block is left.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_off_temper;
      EditText etOffTemper = ViewBindings.findChildViewById(rootView, id);
      if (etOffTemper == null) {
        break missingId;
      }

      id = R.id.et_on_temper;
      EditText etOnTemper = ViewBindings.findChildViewById(rootView, id);
      if (etOnTemper == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_invoice_title;
      TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_off_title;
      TextView tvOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOffTitle == null) {
        break missingId;
      }

      id = R.id.tv_on_title;
      TextView tvOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      return new LayoutCustomPopupFoodTemLimitBinding((LinearLayout) rootView, btnOk, etOffTemper,
          etOnTemper, ivClose, tvInvoiceTitle, tvOffTitle, tvOnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
