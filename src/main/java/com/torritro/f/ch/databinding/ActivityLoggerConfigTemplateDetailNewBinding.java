/*
 * Binds a layout whose root is a LinearLayout with a single NavigationBar child. inflate builds
 * the tree from the layout resource and hands it to bind. bind returns the binding when nav_bar is
 * found and otherwise throws a NullPointerException naming that id.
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


public final class ActivityLoggerConfigTemplateDetailNewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final NavigationBar navBar;

  private ActivityLoggerConfigTemplateDetailNewBinding(LinearLayout rootView,
      NavigationBar navBar) {
    this.rootView = rootView;
    this.navBar = navBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLoggerConfigTemplateDetailNewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoggerConfigTemplateDetailNewBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout parameters; the root is added to parent below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logger_config_template_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoggerConfigTemplateDetailNewBinding bind(View rootView) {
    // Leaves the block when the view is missing; its id is then reported.
    int id;
    missingId: {
      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityLoggerConfigTemplateDetailNewBinding((LinearLayout) rootView, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
