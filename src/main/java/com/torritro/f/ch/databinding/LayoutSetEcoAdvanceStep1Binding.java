/*
 * Binds layout_set_eco_advance_step1, giving direct access to its country and timezone text views
 * under a LinearLayout root. inflate always routes through bind. bind requires both views and
 * reports the first absent one by name in a NullPointerException.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutSetEcoAdvanceStep1Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCountry;

  public final TextView tvTimezone;

  private LayoutSetEcoAdvanceStep1Binding(LinearLayout rootView, TextView tvCountry,
      TextView tvTimezone) {
    this.rootView = rootView;
    this.tvCountry = tvCountry;
    this.tvTimezone = tvTimezone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSetEcoAdvanceStep1Binding inflate(LayoutInflater inflater) {
    // Detached inflation: no parent is supplied, so the root is neither added anywhere nor given a
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  public static LayoutSetEcoAdvanceStep1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_set_eco_advance_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSetEcoAdvanceStep1Binding bind(View rootView) {
    int id;
    // tv_country is looked up first, so when both views are missing the error names tv_country; id
    // is set before each lookup, so it always matches the one that failed.
    missingId: {
      id = R.id.tv_country;
      TextView tvCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_timezone;
      TextView tvTimezone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      // Reached only when both views were found, so neither field is ever null.
      return new LayoutSetEcoAdvanceStep1Binding((LinearLayout) rootView, tvCountry, tvTimezone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
