/*
 * Holds typed references to the views of the fragment_storage_map layout: a map view, a
 * find-device button, a time-filter row with start, end and reset labels, and a location request
 * button. inflate builds the view tree and hands its root to bind. bind looks up each child by id,
 * stops at the first one it cannot find, and reports that id by resource name in a
 * NullPointerException. An instance exists only once every view was found, so each public field is
 * non-null for its lifetime.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.torritro.f.ch.R;

public final class FragmentStorageMapBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot as its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final Button btnFindDevice;

  @NonNull
  public final LinearLayout llTimeFilter;

  @NonNull
  public final ImageButton locBtnRequest;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeReset;

  @NonNull
  public final TextView tvTimeStart;

  private FragmentStorageMapBinding(@NonNull LinearLayout rootView, @NonNull MapView bmapView,
      @NonNull Button btnFindDevice, @NonNull LinearLayout llTimeFilter,
      @NonNull ImageButton locBtnRequest, @NonNull TextView tvTimeEnd,
      @NonNull TextView tvTimeReset, @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.btnFindDevice = btnFindDevice;
    this.llTimeFilter = llTimeFilter;
    this.locBtnRequest = locBtnRequest;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeReset = tvTimeReset;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent without
    // adding the view; the addView below does the attaching. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_storage_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorageMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are checked in field order, so with several missing the message names the first: with
    // btn_find_device and tv_time_end both absent, it reports btn_find_device.
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.btn_find_device;
      Button btnFindDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnFindDevice == null) {
        break missingId;
      }

      id = R.id.ll_time_filter;
      LinearLayout llTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (llTimeFilter == null) {
        break missingId;
      }

      id = R.id.loc_btn_request;
      ImageButton locBtnRequest = ViewBindings.findChildViewById(rootView, id);
      if (locBtnRequest == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_reset;
      TextView tvTimeReset = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeReset == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentStorageMapBinding((LinearLayout) rootView, bmapView, btnFindDevice,
          llTimeFilter, locBtnRequest, tvTimeEnd, tvTimeReset, tvTimeStart);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
