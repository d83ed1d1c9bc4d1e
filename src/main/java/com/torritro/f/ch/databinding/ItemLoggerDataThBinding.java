/*
 * Gives typed access to the humidity, temperature and time TextViews of the item_logger_data_th
 * layout. Both inflate variants inflate that layout and finish in bind. bind resolves the views
 * one after another under the root and builds the holder, or raises an exception with the resource
 * name of the first ID it fails to find.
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


public final class ItemLoggerDataThBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLogHum;

  @NonNull
  public final TextView tvLogTemp;

  @NonNull
  public final TextView tvLogTime;

  private ItemLoggerDataThBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogHum,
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
  public static ItemLoggerDataThBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from its XML size attributes at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoggerDataThBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens in the branch below.
    View root = inflater.inflate(R.layout.item_logger_data_th, parent, false);
    // attachToParent true together with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoggerDataThBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_log_hum;
      TextView tvLogHum = ViewBindings.findChildViewById(rootView, id);
      if (tvLogHum == null) {
        break missingId;
      }

      id = R.id.tv_log_temp;
      TextView tvLogTemp = ViewBindings.findChildViewById(rootView, id);
      // Reached only after humidity was found; a missing temperature view makes tv_log_temp the
      // reported ID.
      if (tvLogTemp == null) {
        break missingId;
      }

      id = R.id.tv_log_time;
      TextView tvLogTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemLoggerDataThBinding((LinearLayout) rootView, tvLogHum, tvLogTemp, tvLogTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
