/*
 * Binds the logger data layout: a LinearLayout root with a FrameLayout container and a
 * LoggerDetailBarView. inflate builds the tree and hands it to bind, which resolves main_container
 * and then tab_bar_view. The binding is returned only when both exist; otherwise bind throws,
 * naming the first missing id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.widget.LoggerDetailBarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityLoggerDataBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout mainContainer;

  public final LoggerDetailBarView tabBarView;

  private ActivityLoggerDataBinding(LinearLayout rootView,
      FrameLayout mainContainer, LoggerDetailBarView tabBarView) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.tabBarView = tabBarView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLoggerDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoggerDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterward keeps bind working on the same root
    // whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_logger_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoggerDataBinding bind(View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.tab_bar_view;
      LoggerDetailBarView tabBarView = ViewBindings.findChildViewById(rootView, id);
      if (tabBarView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw.
      return new ActivityLoggerDataBinding((LinearLayout) rootView, mainContainer, tabBarView);
    }
    // id still holds the id that failed, so the message names main_container if both views are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
