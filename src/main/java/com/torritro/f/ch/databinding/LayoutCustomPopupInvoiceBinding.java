/*
 * Binds the views of the layout_custom_popup_invoice layout to typed fields under a LinearLayout
 * root: three TextViews, a ClearableAutoCompleteText and three ClearableEditText fields. inflate
 * builds the tree and calls bind. bind finds each of the seven required children by id and
 * constructs the binding only if all exist; otherwise it throws with the first missing id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableAutoCompleteText;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutCustomPopupInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView txtCancle;

  /**
   * Declared with the project widget type, so a view with this id of another class would make the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ClearableAutoCompleteText txtCompanyName;

  @NonNull
  public final ClearableEditText txtEin;

  @NonNull
  public final ClearableEditText txtEmail;

  @NonNull
  public final ClearableEditText txtPhone;

  @NonNull
  public final TextView txtSure;

  private LayoutCustomPopupInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInvoiceTitle, @NonNull TextView txtCancle,
      @NonNull ClearableAutoCompleteText txtCompanyName, @NonNull ClearableEditText txtEin,
      @NonNull ClearableEditText txtEmail, @NonNull ClearableEditText txtPhone,
      @NonNull TextView txtSure) {
    this.rootView = rootView;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.txtCancle = txtCancle;
    this.txtCompanyName = txtCompanyName;
    this.txtEin = txtEin;
    this.txtEmail = txtEmail;
    this.txtPhone = txtPhone;
    this.txtSure = txtSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null since addView is called on it; the inflater
   * itself never attaches.
   */
  @NonNull
  public static LayoutCustomPopupInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_popup_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_invoice_title;
      TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      // Example: if tv_invoice_title is found but txtCancle is not, the block exits with id set to
      // R.id.txtCancle and the message ends with that name as written.
      id = R.id.txtCancle;
      TextView txtCancle = ViewBindings.findChildViewById(rootView, id);
      if (txtCancle == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      ClearableAutoCompleteText txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtEin;
      ClearableEditText txtEin = ViewBindings.findChildViewById(rootView, id);
      if (txtEin == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      ClearableEditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      ClearableEditText txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtSure;
      TextView txtSure = ViewBindings.findChildViewById(rootView, id);
      if (txtSure == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root must also be a LinearLayout for
      // the cast to succeed.
      return new LayoutCustomPopupInvoiceBinding((LinearLayout) rootView, tvInvoiceTitle, txtCancle,
          txtCompanyName, txtEin, txtEmail, txtPhone, txtSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name from getResourceName, so it
    // shows the prefix followed by the package, the id type and the entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
