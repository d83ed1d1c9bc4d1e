/*
 * View binding for activity_main_new, whose root is itself a DrawerLayout. It holds typed
 * references to the NavigationView, a LinearLayout and a TextView inside that root. Both inflate
 * overloads inflate the layout and pass the result to bind. bind returns a binding only when all
 * three children exist. Otherwise it throws a NullPointerException built from the missing view's
 * resource name.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llUnlogin;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final TextView tvUnlogin;

  private ActivityMainNewBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout llUnlogin,
      @NonNull NavigationView navigation, @NonNull TextView tvUnlogin) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.llUnlogin = llUnlogin;
    this.navigation = navigation;
    this.tvUnlogin = tvUnlogin;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the parent provide layout params. The addView
    // below then attaches the view only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // The root is used as the drawer, so this cast throws ClassCastException when the root is not
    // a DrawerLayout. findChildViewById searches only the root's descendants, so the root could
    // not be found that way anyway.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    // The lookups run in the order ll_unlogin, navigation, tv_unlogin, and the first missing view
    // stops the chain. For example, if only tv_unlogin is absent, id holds R.id.tv_unlogin and the
    // exception names that resource.
    missingId: {
      id = R.id.ll_unlogin;
      LinearLayout llUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (llUnlogin == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tv_unlogin;
      TextView tvUnlogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlogin == null) {
        break missingId;
      }

      // rootView and drawerLayout end up as the same object. getRoot and the public drawerLayout
      // field therefore return one view.
      return new ActivityMainNewBinding((DrawerLayout) rootView, drawerLayout, llUnlogin,
          navigation, tvUnlogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
