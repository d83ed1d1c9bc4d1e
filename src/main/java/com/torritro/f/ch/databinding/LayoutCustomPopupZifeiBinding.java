/*
 * Binds the layout_custom_popup_zifei layout to five required TextView fields under a LinearLayout
 * root. inflate builds the tree and passes its root to bind. bind checks each ID in turn and
 * constructs the binding only when all five are present; otherwise it throws with the name of the
 * first missing ID.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class LayoutCustomPopupZifeiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the underscores of their IDs, so txtZifei_A becomes txtZifeiA and
   * txtZifei_tip becomes txtZifeiTip.
   */
  @NonNull
  public final TextView txtSure;

  @NonNull
  public final TextView txtZifeiA;

  @NonNull
  public final TextView txtZifeiB;

  @NonNull
  public final TextView txtZifeiC;

  @NonNull
  public final TextView txtZifeiTip;

  private LayoutCustomPopupZifeiBinding(@NonNull LinearLayout rootView, @NonNull TextView txtSure,
      @NonNull TextView txtZifeiA, @NonNull TextView txtZifeiB, @NonNull TextView txtZifeiC,
      @NonNull TextView txtZifeiTip) {
    this.rootView = rootView;
    this.txtSure = txtSure;
    this.txtZifeiA = txtZifeiA;
    this.txtZifeiB = txtZifeiB;
    this.txtZifeiC = txtZifeiC;
    this.txtZifeiTip = txtZifeiTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupZifeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupZifeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. The root is attached by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_popup_zifei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupZifeiBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's ID. For
    // example, without txtZifei_C, id is R.id.txtZifei_C and txtZifei_tip is never searched.
    missingId: {
      id = R.id.txtSure;
      TextView txtSure = ViewBindings.findChildViewById(rootView, id);
      if (txtSure == null) {
        break missingId;
      }

      id = R.id.txtZifei_A;
      TextView txtZifeiA = ViewBindings.findChildViewById(rootView, id);
      if (txtZifeiA == null) {
        break missingId;
      }

      id = R.id.txtZifei_B;
      TextView txtZifeiB = ViewBindings.findChildViewById(rootView, id);
      if (txtZifeiB == null) {
        break missingId;
      }

      id = R.id.txtZifei_C;
      TextView txtZifeiC = ViewBindings.findChildViewById(rootView, id);
      if (txtZifeiC == null) {
        break missingId;
      }

      id = R.id.txtZifei_tip;
      TextView txtZifeiTip = ViewBindings.findChildViewById(rootView, id);
      if (txtZifeiTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind fails with ClassCastException for any other root
      // type.
      return new LayoutCustomPopupZifeiBinding((LinearLayout) rootView, txtSure, txtZifeiA,
          txtZifeiB, txtZifeiC, txtZifeiTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
