/*
 * Holds typed references to four text views of the SIM popup layout (txtSIMA, txtSIMB, txtSIMC and
 * txtSure) and to the LinearLayout root they sit under. inflate builds the tree without letting
 * the inflater attach it, optionally adds it to the parent, then calls bind. bind can also be
 * called directly on a tree inflated elsewhere.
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

public final class LayoutCustomPopupSimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSIMA;

  @NonNull
  public final TextView txtSIMB;

  @NonNull
  public final TextView txtSIMC;

  @NonNull
  public final TextView txtSure;

  private LayoutCustomPopupSimBinding(@NonNull LinearLayout rootView, @NonNull TextView txtSIMA,
      @NonNull TextView txtSIMB, @NonNull TextView txtSIMC, @NonNull TextView txtSure) {
    this.rootView = rootView;
    this.txtSIMA = txtSIMA;
    this.txtSIMB = txtSIMB;
    this.txtSIMC = txtSIMC;
    this.txtSure = txtSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupSimBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the root's layout params are not resolved
    // against any parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_popup_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupSimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtSIM_A;
      TextView txtSIMA = ViewBindings.findChildViewById(rootView, id);
      if (txtSIMA == null) {
        break missingId;
      }

      id = R.id.txtSIM_B;
      TextView txtSIMB = ViewBindings.findChildViewById(rootView, id);
      if (txtSIMB == null) {
        break missingId;
      }

      id = R.id.txtSIM_C;
      TextView txtSIMC = ViewBindings.findChildViewById(rootView, id);
      if (txtSIMC == null) {
        break missingId;
      }

      id = R.id.txtSure;
      TextView txtSure = ViewBindings.findChildViewById(rootView, id);
      if (txtSure == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all four children are found.
      return new LayoutCustomPopupSimBinding((LinearLayout) rootView, txtSIMA, txtSIMB, txtSIMC,
          txtSure);
    }
    // getResourceName turns the numeric id into the package:id/entry form, so a missing txtSure
    // gives a message ending in :id/txtSure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
