/*
 * Keeps typed references to a navigation bar, a tab layout, a no-data text and a pager found in
 * one layout, and offers inflate and bind entry points. Both inflate overloads end in bind, which
 * looks up each required child by ID and fails with the name of the first one that is absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * A view binding class for the layout {@code activity_project_detail_new.xml}.
 */
public final class ActivityProjectDetailNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to LinearLayout.
   */
  private final LinearLayout rootView;

  public final NavigationBar navBar;

  public final XTabLayout tabs;

  public final TextView tvNoData;

  public final NoScrollViewPager viewpager;

  private ActivityProjectDetailNewBinding(LinearLayout rootView,
      NavigationBar navBar, XTabLayout tabs, TextView tvNoData,
      NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.tabs = tabs;
    this.tvNoData = tvNoData;
    this.viewpager = viewpager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityProjectDetailNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityProjectDetailNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, then adds the view
    // manually when attachToParent is true. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_project_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityProjectDetailNewBinding bind(View rootView) {
    int id;
    // id always holds the ID being checked, so a break leaves the missing one for the message. For
    // example, if tabs is absent, id stays R.id.tabs and the later lookups are skipped.
    missingId: {
      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      XTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityProjectDetailNewBinding((LinearLayout) rootView, navBar, tabs, tvNoData,
          viewpager);
    }
    // Turns the numeric ID into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
