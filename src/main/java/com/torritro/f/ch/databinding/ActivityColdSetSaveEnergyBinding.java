/*
 * Holds typed views for the energy-saving settings layout: three row containers for start time,
 * stop time and value, their three TextViews, and a navigation bar. bind looks up all seven child
 * views in a fixed order and constructs the holder only when every one is found; the first absent
 * view decides the exception message. inflate never attaches during inflation, so bind always
 * receives the layout's own root.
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
import com.torritro.f.ch.base.widget.NavigationBar;

public final class ActivityColdSetSaveEnergyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSetStartTime;

  @NonNull
  public final LinearLayout llSetStopTime;

  @NonNull
  public final LinearLayout llSetValue;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvSetValue;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStopTime;

  private ActivityColdSetSaveEnergyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSetStartTime, @NonNull LinearLayout llSetStopTime,
      @NonNull LinearLayout llSetValue, @NonNull NavigationBar navBar,
      @NonNull TextView tvSetValue, @NonNull TextView tvStartTime, @NonNull TextView tvStopTime) {
    this.rootView = rootView;
    this.llSetStartTime = llSetStartTime;
    this.llSetStopTime = llSetStopTime;
    this.llSetValue = llSetValue;
    this.navBar = navBar;
    this.tvSetValue = tvSetValue;
    this.tvStartTime = tvStartTime;
    this.tvStopTime = tvStopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColdSetSaveEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColdSetSaveEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_cold_set_save_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColdSetSaveEnergyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed; if
    // ll_set_value is absent, the block exits there and the three TextViews are never searched.
    missingId: {
      id = R.id.ll_set_start_time;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches.
      LinearLayout llSetStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llSetStartTime == null) {
        break missingId;
      }

      id = R.id.ll_set_stop_time;
      LinearLayout llSetStopTime = ViewBindings.findChildViewById(rootView, id);
      if (llSetStopTime == null) {
        break missingId;
      }

      id = R.id.ll_set_value;
      LinearLayout llSetValue = ViewBindings.findChildViewById(rootView, id);
      if (llSetValue == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_set_value;
      TextView tvSetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSetValue == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      // Constructor arguments follow field declaration order, which is the same order as the
      // lookups above.
      return new ActivityColdSetSaveEnergyBinding((LinearLayout) rootView, llSetStartTime,
          llSetStopTime, llSetValue, navBar, tvSetValue, tvStartTime, tvStopTime);
    }
    // For a missing tv_stop_time the message ends with "com.torritro.f.ch:id/tv_stop_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than returning null, so callers never receive a partly
    // filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
