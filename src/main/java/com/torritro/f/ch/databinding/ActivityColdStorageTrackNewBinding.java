/*
 * Binds R.layout.activity_cold_storage_track_new, a LinearLayout root with a single NavigationBar,
 * to a typed holder. Both inflate overloads end in bind, which either finds nav_bar below the root
 * or throws, so a returned binding always has a non-null navBar.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

/**
 * 冷库：轨迹查询
 */
public final class ActivityColdStorageTrackNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBar navBar;

  private ActivityColdStorageTrackNewBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationBar navBar) {
    this.rootView = rootView;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColdStorageTrackNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColdStorageTrackNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the root is added by addView when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cold_storage_track_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColdStorageTrackNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so the exception below can name nav_bar if it is missing.
      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityColdStorageTrackNewBinding((LinearLayout) rootView, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
