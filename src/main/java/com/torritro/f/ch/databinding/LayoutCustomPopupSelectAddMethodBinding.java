/*
 * Binds the add-method selection popup: three text views inside a LinearLayout root, with no
 * buttons. inflate builds the tree, and bind resolves tv_manual, tv_scan_qrcode and tv_title in
 * that order. The binding is built only if all three exist; otherwise bind throws a
 * NullPointerException with the first missing id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutCustomPopupSelectAddMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final TextView tvScanQrcode;

  @NonNull
  public final TextView tvTitle;

  private LayoutCustomPopupSelectAddMethodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvManual, @NonNull TextView tvScanQrcode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvManual = tvManual;
    this.tvScanQrcode = tvScanQrcode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupSelectAddMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupSelectAddMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to the parent only through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_popup_select_add_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupSelectAddMethodBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when tv_scan_qrcode is absent the break leaves id holding
    // its id and tv_title is not checked.
    missingId: {
      id = R.id.tv_manual;
      TextView tvManual = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvManual == null) {
        break missingId;
      }

      id = R.id.tv_scan_qrcode;
      TextView tvScanQrcode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScanQrcode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCustomPopupSelectAddMethodBinding((LinearLayout) rootView, tvManual,
          tvScanQrcode, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
