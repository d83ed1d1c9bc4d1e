/*
 * Inflates or wraps the sensor item layout, whose root is itself the BaseTextView exposed as
 * tvValue. bind needs no child lookup: it checks for null, casts the root and stores it in both
 * fields.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseTextView;

public final class ItemColdStorageSensorBinding implements ViewBinding {
  @NonNull
  private final BaseTextView rootView;

  @NonNull
  public final BaseTextView tvValue;

  private ItemColdStorageSensorBinding(@NonNull BaseTextView rootView,
      @NonNull BaseTextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public BaseTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColdStorageSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColdStorageSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cold_storage_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColdStorageSensorBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView, even though the parameter
    // is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvValue and getRoot() return the same object. A root that is not a BaseTextView throws
    // ClassCastException here.
    BaseTextView tvValue = (BaseTextView) rootView;

    return new ItemColdStorageSensorBinding((BaseTextView) rootView, tvValue);
  }
}
