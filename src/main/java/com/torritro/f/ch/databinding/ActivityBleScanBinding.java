/*
 * Holds typed references to a DrawerLayout root and its NavigationView child. Both inflate
 * overloads build the view tree and pass it to bind, which checks for the navigation child. If the
 * child is missing, bind throws NullPointerException naming the missing resource. If the root is
 * not a DrawerLayout, the cast throws ClassCastException.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.torritro.f.ch.R;

public final class ActivityBleScanBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigation;

  private ActivityBleScanBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navigation) {
    this.rootView = rootView;
    // The same object as rootView, exposed publicly under the drawer name.
    this.drawerLayout = drawerLayout;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below still uses parent for layout params. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_ble_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleScanBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: break exits to the error path, with id still holding the id that was not
    // found.
    missingId: {
      // The root itself is the drawer, so this cast fails with ClassCastException for any other
      // root type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      return new ActivityBleScanBinding((DrawerLayout) rootView, drawerLayout, navigation);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
