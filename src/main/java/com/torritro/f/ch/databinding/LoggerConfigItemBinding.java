/*
 * Wraps an inflated logger_config_item layout: a root LinearLayout, an inner LinearLayout and two
 * TextViews, exposed as final fields. inflate builds the tree and passes its root to bind, the
 * only constructor call site, which looks up the three children by id and throws with the resource
 * name of the first one not found.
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


public final class LoggerConfigItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llConfig;

  @NonNull
  public final TextView tvConfigCargoType;

  @NonNull
  public final TextView tvConfigName;

  private LoggerConfigItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llConfig,
      @NonNull TextView tvConfigCargoType, @NonNull TextView tvConfigName) {
    this.rootView = rootView;
    this.llConfig = llConfig;
    this.tvConfigCargoType = tvConfigCargoType;
    this.tvConfigName = tvConfigName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoggerConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoggerConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.logger_config_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoggerConfigItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run ll_config, tv_config_cargoType, tv_config_name; id always holds the last one
    // tried.
    missingId: {
      id = R.id.ll_config;
      LinearLayout llConfig = ViewBindings.findChildViewById(rootView, id);
      if (llConfig == null) {
        break missingId;
      }

      id = R.id.tv_config_cargoType;
      TextView tvConfigCargoType = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigCargoType == null) {
        break missingId;
      }

      id = R.id.tv_config_name;
      TextView tvConfigName = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException here
      // even when all three children were found.
      return new LoggerConfigItemBinding((LinearLayout) rootView, llConfig, tvConfigCargoType,
          tvConfigName);
    }
    // Example: if only tv_config_name is missing, both earlier lookups succeed and the message
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
