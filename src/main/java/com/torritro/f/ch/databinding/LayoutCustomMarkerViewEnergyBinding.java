/*
 * Binds the energy marker layout: a LinearLayout root with three required TextViews, tvEnergy,
 * tvEnergyUn and tvTime. Every inflate path funnels into bind. bind looks the three views up in a
 * fixed order and gives up at the first one that is absent. A successful bind therefore always
 * yields a binding whose three fields are all non-null.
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

public final class LayoutCustomMarkerViewEnergyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvEnergyUn;

  @NonNull
  public final TextView tvTime;

  private LayoutCustomMarkerViewEnergyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEnergy, @NonNull TextView tvEnergyUn, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvEnergy = tvEnergy;
    this.tvEnergyUn = tvEnergyUn;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomMarkerViewEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomMarkerViewEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; attaching is done separately so
    // that bind receives the same root in both cases.
    View root = inflater.inflate(R.layout.layout_custom_marker_view_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomMarkerViewEnergyBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it holds the id that failed. For
    // example, if tv_energy is found but tv_energy_un is not, the loop of checks stops there and
    // the exception names tv_energy_un; tv_time is never looked up.
    int id;
    missingId: {
      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tv_energy_un;
      TextView tvEnergyUn = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyUn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new LayoutCustomMarkerViewEnergyBinding((LinearLayout) rootView, tvEnergy, tvEnergyUn,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
