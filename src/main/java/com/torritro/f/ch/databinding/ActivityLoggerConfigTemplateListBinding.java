/*
 * Binds the config template list screen layout: a LinearLayout root holding a SwipeMenuListView, a
 * NavigationBar and a no-data TextView. inflate creates the tree and passes it to bind, which
 * looks up lv_config, nav_bar and txtNoData in that order and throws for the first one absent. The
 * resulting object exposes the three views plus the root.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityLoggerConfigTemplateListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The lookup casts to SwipeMenuListView, so the layout must declare that class for lv_config or
   * the cast fails.
   */
  public final SwipeMenuListView lvConfig;

  public final NavigationBar navBar;

  public final TextView txtNoData;

  private ActivityLoggerConfigTemplateListBinding(LinearLayout rootView,
      SwipeMenuListView lvConfig, NavigationBar navBar,
      TextView txtNoData) {
    this.rootView = rootView;
    this.lvConfig = lvConfig;
    this.navBar = navBar;
    this.txtNoData = txtNoData;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLoggerConfigTemplateListBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters by a
    // container.
    return inflate(inflater, null, false);
  }

  public static ActivityLoggerConfigTemplateListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logger_config_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoggerConfigTemplateListBinding bind(View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.lv_config;
      SwipeMenuListView lvConfig = ViewBindings.findChildViewById(rootView, id);
      if (lvConfig == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      return new ActivityLoggerConfigTemplateListBinding((LinearLayout) rootView, lvConfig, navBar,
          txtNoData);
    }
    // For example, a layout lacking only txtNoData passes the first two checks and reports
    // txtNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
