/*
 * Binds the layout activity_cold_storage_alarm_new, whose only required child view is the
 * navigation bar. inflate builds the tree and bind finds nav_bar under the root. bind returns a
 * holder with the LinearLayout root and that bar, or throws a NullPointerException naming the id
 * when the bar is absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityColdStorageAlarmNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBar navBar;

  private ActivityColdStorageAlarmNewBinding(@NonNull LinearLayout rootView,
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
  public static ActivityColdStorageAlarmNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColdStorageAlarmNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the view is inflated detached
    // and then added with parent.addView.
    View root = inflater.inflate(R.layout.activity_cold_storage_alarm_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColdStorageAlarmNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // This cast requires the given root view to be a LinearLayout.
      return new ActivityColdStorageAlarmNewBinding((LinearLayout) rootView, navBar);
    }
    // This is reached only through the break above, so id is R.id.nav_bar here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
