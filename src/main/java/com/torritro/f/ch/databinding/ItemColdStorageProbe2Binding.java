/*
 * Inflates or wraps the second probe item layout and exposes its one probe text view as a final
 * field. Every path to an instance goes through bind, which checks that the child exists before
 * building the holder.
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

public final class ItemColdStorageProbe2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProbe;

  private ItemColdStorageProbe2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProbe) {
    this.rootView = rootView;
    this.tvProbe = tvProbe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColdStorageProbe2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColdStorageProbe2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the view is only added to it below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cold_storage_probe_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColdStorageProbe2Binding bind(@NonNull View rootView) {
    
    int id;
    missingId: {
      id = R.id.tv_probe;
      TextView tvProbe = ViewBindings.findChildViewById(rootView, id);
      if (tvProbe == null) {
        break missingId;
      }

      return new ItemColdStorageProbe2Binding((LinearLayout) rootView, tvProbe);
    }
    // getResourceName turns the missing numeric id into a readable package-qualified resource
    // name, so the exception says which view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
