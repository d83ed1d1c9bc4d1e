/*
 * View-binding holder for the older cloud logger layout, which has a navigation bar, a
 * pull-to-refresh container, an expandable file list and an empty-state text. inflate loads the
 * layout unattached and adds it to the parent only when asked. bind resolves the four views one by
 * one, throwing with the name of the first absent id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

/**
 * A view Binding for <code>fragment_logger_cloud_old.xml</code>
 */
public final class FragmentLoggerCloudOldBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ExpandableListView elvFile;

  public final NavigationBar navBar;

  public final SwipeRefreshLayout swipeContainer;

  public final TextView tvEmpty;

  private FragmentLoggerCloudOldBinding(LinearLayout rootView,
      ExpandableListView elvFile, NavigationBar navBar,
      SwipeRefreshLayout swipeContainer, TextView tvEmpty) {
    this.rootView = rootView;
    this.elvFile = elvFile;
    this.navBar = navBar;
    this.swipeContainer = swipeContainer;
    this.tvEmpty = tvEmpty;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLoggerCloudOldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoggerCloudOldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater. Passing attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.fragment_logger_cloud_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoggerCloudOldBinding bind(View rootView) {
    int id;
    // The id variable always holds the id being looked up, so a break leaves it on the missing
    // view. Lookups run elv_file, nav_bar, swipe_container, tv_empty, and the first one absent is
    // the one reported.
    missingId: {
      id = R.id.elv_file;
      ExpandableListView elvFile = ViewBindings.findChildViewById(rootView, id);
      if (elvFile == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentLoggerCloudOldBinding((LinearLayout) rootView, elvFile, navBar,
          swipeContainer, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the resource name, not as a
    // null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
