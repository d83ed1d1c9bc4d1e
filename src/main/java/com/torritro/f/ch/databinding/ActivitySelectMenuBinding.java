/*
 * Holds typed references to the views of the activity_select_menu layout, whose root must be a
 * FrameLayout. inflate builds the view tree and passes it to bind. bind looks up five views by id
 * in a fixed order and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. The constructor is private, so bind is the only route to an instance.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivitySelectMenuBinding implements ViewBinding {

  /**
   * The inflated root returned by getRoot; it is not looked up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvEliAlert;

  @NonNull
  public final TextView tvNfc2S;

  @NonNull
  public final TextView tvNfc3S;

  private ActivitySelectMenuBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCloud,
      @NonNull NavigationBar navBar, @NonNull TextView tvEliAlert, @NonNull TextView tvNfc2S,
      @NonNull TextView tvNfc3S) {
    this.rootView = rootView;
    this.ivCloud = ivCloud;
    this.navBar = navBar;
    this.tvEliAlert = tvEliAlert;
    this.tvNfc2S = tvNfc2S;
    this.tvNfc3S = tvNfc3S;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attaching is done by
    // hand below; if attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this block it holds the id of the
    // first view that was not found; for example, if nav_bar is absent, tvEliAlert and the later
    // ids are never checked.
    missingId: {
      id = R.id.iv_cloud;
      // findChildViewById searches the children of rootView, not rootView itself.
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tvEliAlert;
      TextView tvEliAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvEliAlert == null) {
        break missingId;
      }

      id = R.id.tv_nfc_2S;
      TextView tvNfc2S = ViewBindings.findChildViewById(rootView, id);
      if (tvNfc2S == null) {
        break missingId;
      }

      id = R.id.tv_nfc_3S;
      TextView tvNfc3S = ViewBindings.findChildViewById(rootView, id);
      if (tvNfc3S == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivitySelectMenuBinding((FrameLayout) rootView, ivCloud, navBar, tvEliAlert,
          tvNfc2S, tvNfc3S);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
