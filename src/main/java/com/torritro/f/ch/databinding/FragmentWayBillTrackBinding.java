/*
 * Holds the map layout's root frame and its map view, which is found by id during binding. inflate
 * always inflates without attaching and then adds the root to the parent itself, so bind receives
 * the layout's own root rather than the parent. bind throws NullPointerException naming the id
 * when the map view is not found.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.map.MapView;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentWayBillTrackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView bmapView;

  private FragmentWayBillTrackBinding(@NonNull FrameLayout rootView, @NonNull MapView bmapView) {
    this.rootView = rootView;
    this.bmapView = bmapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWayBillTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWayBillTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the parent supply layout params for the root,
    // and the call returns the root itself.
    View root = inflater.inflate(R.layout.fragment_way_bill_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWayBillTrackBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block means a lookup failed, and id still holds that lookup's id for the
    // error message.
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentWayBillTrackBinding((FrameLayout) rootView, bmapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
