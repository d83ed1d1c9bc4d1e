/*
 * Binds the item_cold_chain_sensor layout, a LinearLayout root with three TextViews. Inflation
 * feeds bind, which looks up the three children in order. bind returns a fully populated binding
 * or throws at the first id that is absent. getRoot then gives callers the root to place or
 * return.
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


public final class ItemColdChainSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSensorName;

  @NonNull
  public final TextView tvSensorRange;

  @NonNull
  public final TextView tvSensorValue;

  /**
   * Private, so bind's null checks guard every value stored here.
   */
  private ItemColdChainSensorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSensorName, @NonNull TextView tvSensorRange,
      @NonNull TextView tvSensorValue) {
    this.rootView = rootView;
    this.tvSensorName = tvSensorName;
    this.tvSensorRange = tvSensorRange;
    this.tvSensorValue = tvSensorValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColdChainSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, so the returned root belongs to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColdChainSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to the parent below only when asked, and that
    // step requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cold_chain_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColdChainSensorBinding bind(@NonNull View rootView) {
    int id;
    // Searches run in field order: tv_sensor_name, then tv_sensor_range, then tv_sensor_value. For
    // example, if tv_sensor_range is missing, tv_sensor_value is not searched and the message
    // names tv_sensor_range.
    missingId: {
      id = R.id.tv_sensor_name;
      TextView tvSensorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorName == null) {
        break missingId;
      }

      id = R.id.tv_sensor_range;
      TextView tvSensorRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorRange == null) {
        break missingId;
      }

      id = R.id.tv_sensor_value;
      TextView tvSensorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorValue == null) {
        break missingId;
      }

      // Casting the root is the final step, done only after all three lookups succeed.
      return new ItemColdChainSensorBinding((LinearLayout) rootView, tvSensorName, tvSensorRange,
          tvSensorValue);
    }
    // Builds the message from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
