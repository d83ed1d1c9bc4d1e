/*
 * Gives typed access to the two child views that the activity_main_f_2 layout needs: a
 * TabBarViewNew and a FrameLayout container, both inside a LinearLayout root. Every inflate
 * overload ends in bind, and code that already holds an inflated view can call bind directly. A
 * binding is returned only when both children are found. Otherwise bind throws a
 * NullPointerException that names the missing view's resource id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.TabBarViewNew;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityMainF2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabBarViewNew iotTabBarView;

  @NonNull
  public final FrameLayout mainContainer;

  private ActivityMainF2Binding(@NonNull LinearLayout rootView,
      @NonNull TabBarViewNew iotTabBarView, @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.iotTabBarView = iotTabBarView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainF2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainF2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the parent supplies layout params for the
    // root and attaching depends only on attachToParent. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main_f_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainF2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id set to the view that was not
    // found. For example, if the tab bar is found but the container is not, id stays at
    // R.id.main_container and the message reports that resource name.
    missingId: {
      id = R.id.iot_tab_bar_view;
      TabBarViewNew iotTabBarView = ViewBindings.findChildViewById(rootView, id);
      if (iotTabBarView == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMainF2Binding((LinearLayout) rootView, iotTabBarView, mainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
