/*
 * Binds the activity_about layout, a LinearLayout root holding a navigation bar, three MenuItem
 * rows and two TextViews, each exposed as a public final field. Both inflate overloads end in
 * bind. bind resolves the six children in a fixed order and returns a binding only when all of
 * them are present. Otherwise it throws, naming the first missing ID.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.MenuItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final MenuItem menuPrivacy;

  @NonNull
  public final MenuItem menuService;

  @NonNull
  public final MenuItem menuUpdate;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView copyright,
      @NonNull MenuItem menuPrivacy, @NonNull MenuItem menuService, @NonNull MenuItem menuUpdate,
      @NonNull NavigationBar navBar, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.copyright = copyright;
    this.menuPrivacy = menuPrivacy;
    this.menuService = menuService;
    this.menuUpdate = menuUpdate;
    this.navBar = navBar;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root from the parent's layout
    // params without adding it; a null parent inflates with no container params at all.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.menu_privacy;
      MenuItem menuPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (menuPrivacy == null) {
        break missingId;
      }

      id = R.id.menu_service;
      MenuItem menuService = ViewBindings.findChildViewById(rootView, id);
      if (menuService == null) {
        break missingId;
      }

      id = R.id.menu_update;
      MenuItem menuUpdate = ViewBindings.findChildViewById(rootView, id);
      if (menuUpdate == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, copyright, menuPrivacy, menuService,
          menuUpdate, navBar, tvVersion);
    }
    // getResourceName turns the numeric ID into its resource name for the message; the failure
    // surfaces as NullPointerException, so callers must catch that type to handle a layout lacking
    // a required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
