/*
 * Binds the activity_cold_storage_config layout, exposing an ExpandableListView at
 * R.id.elv_device_setting and a NavigationBar at R.id.nav_bar. Both inflate overloads end in bind.
 * bind looks up the two children in that order, then casts the root to LinearLayout and builds the
 * binding. The first child it cannot find is named in a NullPointerException, and no binding is
 * returned.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public final class ActivityColdStorageConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView elvDeviceSetting;

  @NonNull
  public final NavigationBar navBar;

  private ActivityColdStorageConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView elvDeviceSetting, @NonNull NavigationBar navBar) {
    this.rootView = rootView;
    this.elvDeviceSetting = elvDeviceSetting;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColdStorageConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColdStorageConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root that bind
    // expects; parent still supplies layout params and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_cold_storage_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColdStorageConfigBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      // elv_device_setting is checked first, so if both views are missing, the message names
      // elv_device_setting rather than nav_bar.
      id = R.id.elv_device_setting;
      ExpandableListView elvDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (elvDeviceSetting == null) {
        break missingId;
      }

      // id is overwritten here, so a failure at this step reports nav_bar.
      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // Argument order follows the constructor: the list first, then the bar; the root cast
      // happens only after both lookups pass.
      return new ActivityColdStorageConfigBinding((LinearLayout) rootView, elvDeviceSetting, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
