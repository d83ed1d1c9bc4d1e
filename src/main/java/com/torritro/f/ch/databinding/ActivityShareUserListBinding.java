/*
 * Typed binding for R.layout.activity_share_user_list, whose only required child is the navigation
 * bar with id nav_bar. inflate builds the tree, attaches it if asked, and passes its root to bind.
 * bind returns a binding, or throws NullPointerException naming nav_bar when that child is absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityShareUserListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final NavigationBar navBar;

  private ActivityShareUserListBinding(LinearLayout rootView,
      NavigationBar navBar) {
    this.rootView = rootView;
    this.navBar = navBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityShareUserListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityShareUserListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the layout's own root comes back for bind. Attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityShareUserListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityShareUserListBinding((LinearLayout) rootView, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
