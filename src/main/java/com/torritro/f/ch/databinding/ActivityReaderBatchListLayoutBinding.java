/*
 * Finds a navigation bar, a tab layout and a ViewPager2 in a frame-rooted layout and keeps them as
 * final fields. inflate inflates the layout and calls bind, which checks each ID in turn and
 * throws with the resource name of the first absent view.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * A view binding class for the layout {@code activity_reader_batch_list_layout.xml}.
 */
public final class ActivityReaderBatchListLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout.
   */
  private final FrameLayout rootView;

  public final NavigationBar navBar;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  private ActivityReaderBatchListLayoutBinding(FrameLayout rootView,
      NavigationBar navBar, TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityReaderBatchListLayoutBinding inflate(LayoutInflater inflater) {
    // With no parent, the view is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityReaderBatchListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; with attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_reader_batch_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityReaderBatchListLayoutBinding bind(View rootView) {
    int id;
    // On a failed lookup, break leaves id at the missing ID. For example, with no tabLayout, the
    // viewPager lookup is skipped and the message names tabLayout.
    missingId: {
      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityReaderBatchListLayoutBinding((FrameLayout) rootView, navBar, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name, not the number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
