/*
 * Binds the layout activity_cold_storage_alarm without data binding. inflate creates the view
 * tree, and bind looks up five required child views by id and stores them, with the LinearLayout
 * root, in an immutable holder. bind checks the ids one at a time and stops at the first view it
 * cannot find. It then throws a NullPointerException that names that id's resource. getRoot
 * returns the root that bind was given.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityColdStorageAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout linVipExpired;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final AppCompatTextView nullTip;

  @NonNull
  public final TextView tvVipTip;

  private ActivityColdStorageAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout linVipExpired,
      @NonNull NavigationBar navBar, @NonNull AppCompatTextView nullTip,
      @NonNull TextView tvVipTip) {
    this.rootView = rootView;
    this.container = container;
    this.linVipExpired = linVipExpired;
    this.navBar = navBar;
    this.nullTip = nullTip;
    this.tvVipTip = tvVipTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColdStorageAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColdStorageAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout parameters.
    // The view is added by hand below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cold_storage_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColdStorageAlarmBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it pointing at the missing view. For
    // example, if container is found but linVipExpired is not, id is R.id.linVipExpired and the
    // message names that resource.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.linVipExpired;
      LinearLayout linVipExpired = ViewBindings.findChildViewById(rootView, id);
      if (linVipExpired == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.nullTip;
      AppCompatTextView nullTip = ViewBindings.findChildViewById(rootView, id);
      if (nullTip == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException even after all
      // five lookups have succeeded.
      return new ActivityColdStorageAlarmBinding((LinearLayout) rootView, container, linVipExpired,
          navBar, nullTip, tvVipTip);
    }
    // This point is reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
