/*
 * Binds the waybill detail layout to typed references for a more icon, a navigation bar, a tab
 * layout and a view pager, all under a LinearLayout root. inflate builds the view tree and passes
 * its root to bind. bind finds each required child in turn and fails with the resource name of the
 * first one missing.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityWayBillDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivTabMore;

  public final NavigationBar navBar;

  public final XTabLayout tabs;

  public final NoScrollViewPager viewpager;

  private ActivityWayBillDetailBinding(LinearLayout rootView, ImageView ivTabMore,
      NavigationBar navBar, XTabLayout tabs,
      NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.ivTabMore = ivTabMore;
    this.navBar = navBar;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityWayBillDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWayBillDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root. A given parent only supplies
    // layout params until addView attaches the root; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_way_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWayBillDetailBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found.
    // For example, id is viewpager when only that view is absent.
    missingId: {
      id = R.id.iv_tab_more;
      ImageView ivTabMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTabMore == null) {
        break missingId;
      }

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

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; all four children are non-null by this
      // point.
      return new ActivityWayBillDetailBinding((LinearLayout) rootView, ivTabMore, navBar, tabs,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
