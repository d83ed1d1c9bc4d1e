/*
 * Inflates or wraps the activity_adv_image layout and exposes its image view and navigation bar as
 * final fields, with the root LinearLayout returned by getRoot. Both inflate overloads end in
 * bind, which looks each view up by id and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityAdvImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final NavigationBar navBar;

  private ActivityAdvImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFull,
      @NonNull NavigationBar navBar) {
    this.rootView = rootView;
    this.ivFull = ivFull;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout parameters, and
   * the view is added by hand only when asked. Passing attachToParent true with a null parent
   * fails at addView.
   */
  @NonNull
  public static ActivityAdvImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_adv_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id at the first absent view.
    // For example, if only iv_full is found, id is R.id.nav_bar, and getResourceName turns it into
    // the name shown in the message.
    missingId: {
      id = R.id.iv_full;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAdvImageBinding((LinearLayout) rootView, ivFull, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
