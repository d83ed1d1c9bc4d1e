/*
 * Binds a layout with a LinearLayout root that holds only a save button and a navigation bar.
 * inflate inflates the layout and passes it to bind, which checks that both children exist before
 * building the holder and throws if either is missing.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public final class ActivitySetEcoAdvanceEnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final NavigationBar navBar;

  /**
   * Private; only bind creates instances, after both lookups have succeeded.
   */
  private ActivitySetEcoAdvanceEnBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull NavigationBar navBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetEcoAdvanceEnBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetEcoAdvanceEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_set_eco_advance_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetEcoAdvanceEnBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // If btn_save is missing, the nav_bar lookup is skipped and the message names btn_save.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySetEcoAdvanceEnBinding((LinearLayout) rootView, btnSave, navBar);
    }
    // getResourceName turns the stored id into a "package:id/entry" string; it throws
    // Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
