/*
 * Binds the plain map layout, a RelativeLayout root holding a map view and an image button, to a
 * typed holder. inflate builds the hierarchy, optionally attaches it, and calls bind, which checks
 * both children and throws a NullPointerException naming the first absent id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.map.MapView;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class MapFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final ImageButton locBtnRequest;

  private MapFragmentBinding(@NonNull RelativeLayout rootView, @NonNull MapView bmapView,
      @NonNull ImageButton locBtnRequest) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.locBtnRequest = locBtnRequest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment stays under the attachToParent flag. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The map view is checked first, so if both children are absent the error names bmapView
    // rather than loc_btn_request.
    missingId: {
      id = R.id.bmapView;
      MapView bmapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.loc_btn_request;
      ImageButton locBtnRequest = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (locBtnRequest == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a RelativeLayout; otherwise
      // ClassCastException is thrown after both lookups succeed.
      return new MapFragmentBinding((RelativeLayout) rootView, bmapView, locBtnRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
