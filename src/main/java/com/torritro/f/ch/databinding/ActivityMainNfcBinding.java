/*
 * View binding for activity_main_nfc, a DrawerLayout root that contains a NavigationView. Both
 * inflate overloads inflate the layout and then call bind. bind treats the root itself as the
 * drawer and looks up only the navigation view. If that view is absent, it throws a
 * NullPointerException naming the missing resource id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityMainNfcBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigation;

  private ActivityMainNfcBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navigation) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation without attaching. The view is added only
    // when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNfcBinding bind(@NonNull View rootView) {
    // The cast requires a DrawerLayout root and fails with ClassCastException otherwise. The same
    // object is stored as both rootView and drawerLayout.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    // Only one child is required here. A missing navigation view leaves id at R.id.navigation, and
    // that resource name goes into the exception message.
    missingId: {
      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new ActivityMainNfcBinding((DrawerLayout) rootView, drawerLayout, navigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
