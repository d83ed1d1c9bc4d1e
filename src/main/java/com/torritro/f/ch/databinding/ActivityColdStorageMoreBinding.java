/*
 * Binds the cold storage "more" screen layout to typed references: a LinearLayout root, five
 * MenuItem entries and a NavigationBar. Both inflate overloads inflate
 * R.layout.activity_cold_storage_more and pass the root to bind, and bind can also be called on a
 * view inflated elsewhere. bind looks up each child by ID and builds the immutable holder only
 * when all six are found, so a returned binding never has a null field.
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
import com.torritro.f.ch.view.widget.MenuItem;

/**
 * 冷库：更多
 */
public final class ActivityColdStorageMoreBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItem menuDelete;

  @NonNull
  public final MenuItem menuEnergy;

  @NonNull
  public final MenuItem menuPush;

  @NonNull
  public final MenuItem menuTrack;

  @NonNull
  public final MenuItem menuTransfer;

  @NonNull
  public final NavigationBar navBar;

  private ActivityColdStorageMoreBinding(@NonNull LinearLayout rootView, @NonNull MenuItem menuDelete,
      @NonNull MenuItem menuEnergy, @NonNull MenuItem menuPush, @NonNull MenuItem menuTrack,
      @NonNull MenuItem menuTransfer, @NonNull NavigationBar navBar) {
    this.rootView = rootView;
    this.menuDelete = menuDelete;
    this.menuEnergy = menuEnergy;
    this.menuPush = menuPush;
    this.menuTrack = menuTrack;
    this.menuTransfer = menuTransfer;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColdStorageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColdStorageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false so the inflater can build layout
    // params from it; attaching is done by addView below, so attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_cold_storage_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColdStorageMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view in this
    // order; e.g. if menu_push is absent, menu_delete and menu_energy were found and menu_push is
    // the ID reported.
    missingId: {
      id = R.id.menu_delete;
      MenuItem menuDelete = ViewBindings.findChildViewById(rootView, id);
      if (menuDelete == null) {
        break missingId;
      }

      id = R.id.menu_energy;
      MenuItem menuEnergy = ViewBindings.findChildViewById(rootView, id);
      if (menuEnergy == null) {
        break missingId;
      }

      id = R.id.menu_push;
      MenuItem menuPush = ViewBindings.findChildViewById(rootView, id);
      if (menuPush == null) {
        break missingId;
      }

      id = R.id.menu_track;
      MenuItem menuTrack = ViewBindings.findChildViewById(rootView, id);
      if (menuTrack == null) {
        break missingId;
      }

      id = R.id.menu_transfer;
      MenuItem menuTransfer = ViewBindings.findChildViewById(rootView, id);
      if (menuTransfer == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityColdStorageMoreBinding((LinearLayout) rootView, menuDelete, menuEnergy,
          menuPush, menuTrack, menuTransfer, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
