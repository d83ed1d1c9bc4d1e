/*
 * Inflates or wraps the probe item layout and exposes its probe name and probe value text views as
 * final fields. The inflate overloads build the view tree and hand it to bind, which fills the
 * fields or throws. Instances hold only final references.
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

public final class ItemColdStorageProbeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProbeName;

  @NonNull
  public final TextView tvProbeValue;

  private ItemColdStorageProbeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProbeName, @NonNull TextView tvProbeValue) {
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
  public static ItemColdStorageProbeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColdStorageProbeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cold_storage_probe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColdStorageProbeBinding bind(@NonNull View rootView) {
    
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, and id then still names that view.
      // For example, a missing tv_probe_value after a found tv_probe_name reports tv_probe_value.
      id = R.id.tv_probe_name;
      TextView tvProbeName = ViewBindings.findChildViewById(rootView, id);
      if (tvProbeName == null) {
        break missingId;
      }

      id = R.id.tv_probe_value;
      TextView tvProbeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProbeValue == null) {
        break missingId;
      }

      return new ItemColdStorageProbeBinding((LinearLayout) rootView, tvProbeName, tvProbeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a NullPointerException with the resource name appended, instead of a
    // partly filled binding being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
