/*
 * Binds R.layout.activity_cold_storage_service, a LinearLayout root with a single NavigationBar,
 * to a typed holder. inflate inflates it and calls bind, which finds nav_bar below the root or
 * throws, so navBar is never null in a returned binding.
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

public final class ActivityColdStorageServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBar navBar;

  private ActivityColdStorageServiceBinding(@NonNull LinearLayout rootView,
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
  public static ActivityColdStorageServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColdStorageServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView only when requested; a null parent in that case throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_cold_storage_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColdStorageServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityColdStorageServiceBinding((LinearLayout) rootView, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
