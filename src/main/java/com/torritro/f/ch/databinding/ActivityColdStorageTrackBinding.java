/*
 * Binds the cold storage track query layout, R.layout.activity_cold_storage_track, whose
 * LinearLayout root holds one NavigationBar. inflate delegates to bind, which throws when nav_bar
 * is absent, so navBar is never null in a returned binding.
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
public final class ActivityColdStorageTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBar navBar;

  private ActivityColdStorageTrackBinding(@NonNull LinearLayout rootView,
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
  public static ActivityColdStorageTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColdStorageTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true needs a non-null parent or it
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_cold_storage_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColdStorageTrackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; if nav_bar is not found below the root, its ID is the one named in the
      // exception.
      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed to bind is a LinearLayout.
      return new ActivityColdStorageTrackBinding((LinearLayout) rootView, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
