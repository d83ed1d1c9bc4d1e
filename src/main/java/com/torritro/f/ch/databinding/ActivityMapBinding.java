package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * A view binding class for the view {@code R.layout.activity_map}.
 */
public final class ActivityMapBinding implements ViewBinding {
  /**
   * Top view of R.layout.activity_map. bind casts to it, so the layout root must stay a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NavigationBar navBar;

  private ActivityMapBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull NavigationBar navBar) {
    this.rootView = rootView;
    this.container = container;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and also takes care of the view binding by injecting views into the layout automatically.
   *
   * @param parent an optional parent to use for the inflated view.
   * @param attachToParent inflate with or without setting the {@code parent}.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout params; it is added
    // afterwards only on request. A true attachToParent with a null parent throws.
    View view = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Inflates the layout and also takes care of the view binding by injecting views into the layout automatically.
   *
   * @return a new instance of this binding class.
   */
  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the views of the given root view.
   *
   * @throws NullPointerException when a required view is missing.
   */
  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // id always holds the last lookup, so the exception names the first view found missing; later
    // lookups never run.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ActivityMapBinding((LinearLayout) rootView, container, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
