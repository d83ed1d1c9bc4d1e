/*
 * Holds the three TextViews of item_logger_data_h: humidity, temperature and time. inflate builds
 * the tree and calls bind. bind checks the children in that same order and either returns the
 * holder with its LinearLayout root or throws a NullPointerException naming the first absent ID.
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


public final class ItemLoggerDataHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLogHum;

  @NonNull
  public final TextView tvLogTemp;

  @NonNull
  public final TextView tvLogTime;

  private ItemLoggerDataHBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogHum,
      @NonNull TextView tvLogTemp, @NonNull TextView tvLogTime) {
    this.rootView = rootView;
    this.tvLogHum = tvLogHum;
    this.tvLogTemp = tvLogTemp;
    this.tvLogTime = tvLogTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoggerDataHBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent skips LayoutParams for the root until a container adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoggerDataHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it shape LayoutParams without adding the view yet.
    View root = inflater.inflate(R.layout.item_logger_data_h, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoggerDataHBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_log_hum;
      TextView tvLogHum = ViewBindings.findChildViewById(rootView, id);
      // If humidity is missing, temperature and time are never looked up, so only tv_log_hum
      // appears in the error.
      if (tvLogHum == null) {
        break missingId;
      }

      id = R.id.tv_log_temp;
      TextView tvLogTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTemp == null) {
        break missingId;
      }

      id = R.id.tv_log_time;
      TextView tvLogTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTime == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ItemLoggerDataHBinding((LinearLayout) rootView, tvLogHum, tvLogTemp, tvLogTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
