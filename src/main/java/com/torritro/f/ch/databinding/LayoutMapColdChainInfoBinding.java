/*
 * Binds an info-window layout: a LinearLayout root holding a RecyclerView, three
 * AppCompatTextViews and a TextView. bind uses the root itself as llInfoWindow. It then finds the
 * other five views by id in order and fails on the first absent one. Both inflate overloads create
 * the view and always pass it to bind.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutMapColdChainInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInfoWindow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDeviceGuid;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvState;

  private LayoutMapColdChainInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInfoWindow, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvDeviceGuid,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.llInfoWindow = llInfoWindow;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapColdChainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapColdChainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params apply. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_map_cold_chain_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapColdChainInfoBinding bind(@NonNull View rootView) {
    // The root view itself is the info window layout.
    LinearLayout llInfoWindow = (LinearLayout) rootView;

    // The llInfoWindow field and getRoot() therefore return the same object. The cast runs before
    // any lookup, so a root that is not a LinearLayout fails with ClassCastException before any id
    // is checked.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById searches the views below rootView and never rootView itself, so
      // llInfoWindow could not have been found this way.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_device_guid;
      AppCompatTextView tvDeviceGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGuid == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as llInfoWindow.
      return new LayoutMapColdChainInfoBinding((LinearLayout) rootView, llInfoWindow, recyclerView,
          tvAddress, tvDeviceGuid, tvName, tvState);
    }
    // Reached only by a break. For example, if tv_device_guid is missing, id still holds that
    // value and the message ends with its full resource name. tv_name and tv_state are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
