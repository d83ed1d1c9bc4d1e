/*
 * Binds the item_map_probe layout, a LinearLayout with two TextViews for a probe's name and value.
 * inflate builds the tree and defers to bind. bind looks up the name view first and the value view
 * second, and returns the holder only when both exist, else throws a NullPointerException naming
 * the first ID not found.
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


public final class ItemMapProbeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Probe name
   */
  @NonNull
  public final TextView tvProbeName;

  /**
   * Probe value
   */
  @NonNull
  public final TextView tvProbeValue;

  private ItemMapProbeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProbeName,
      @NonNull TextView tvProbeValue) {
    this.rootView = rootView;
    this.tvProbeName = tvProbeName;
    this.tvProbeValue = tvProbeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapProbeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so no LayoutParams come from the root's XML size until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapProbeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent; the parent only supplies LayoutParams, and addView
    // below attaches.
    View root = inflater.inflate(R.layout.item_map_probe, parent, false);
    // A true attachToParent with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapProbeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_probe_name;
      TextView tvProbeName = ViewBindings.findChildViewById(rootView, id);
      if (tvProbeName == null) {
        // If tv_probe_name is absent, tv_probe_value is never checked, and the name view's ID is
        // the one reported.
        break missingId;
      }

      id = R.id.tv_probe_value;
      TextView tvProbeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProbeValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemMapProbeBinding((LinearLayout) rootView, tvProbeName, tvProbeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
