/*
 * Gives typed access to the cold chain control list layout, which has a navigation bar and a
 * FrameLayout container. inflate builds activity_cold_chain_control_list without attaching, adds
 * it to the parent only on request, and passes the root to bind. bind looks up fl_container and
 * then nav_bar, and builds the holder only when both are found.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public final class ActivityColdChainControlListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final NavigationBar navBar;

  private ActivityColdChainControlListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull NavigationBar navBar) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColdChainControlListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColdChainControlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind always gets this layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_cold_chain_control_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColdChainControlListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the message: if both views are absent, the error names fl_container
      // because it is checked first.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new ActivityColdChainControlListBinding((LinearLayout) rootView, flContainer, navBar);
    }
    // getResourceName gives package:type/entry, as in "Missing required view with ID:
    // com.torritro.f.ch:id/nav_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
