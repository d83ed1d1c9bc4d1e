/*
 * Binds a linear-rooted layout whose only required child is a navigation bar. inflate passes the
 * inflated view to bind, which throws with the ID's resource name if the bar is absent.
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


/**
 * A view binding class for the layout {@code activity_receive_user_history.xml}.
 */
public final class ActivityReceiveUserHistoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final NavigationBar navBar;

  private ActivityReceiveUserHistoryBinding(LinearLayout rootView,
      NavigationBar navBar) {
    this.rootView = rootView;
    this.navBar = navBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityReceiveUserHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityReceiveUserHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attachToParent adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_receive_user_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityReceiveUserHistoryBinding bind(View rootView) {
    int id;
    // The single lookup either reaches the constructor or breaks with id set to R.id.nav_bar for
    // the error.
    missingId: {
      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ActivityReceiveUserHistoryBinding((LinearLayout) rootView, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
