/*
 * Wraps the assets overview layout and gives typed access to its more-action icon, tab layout,
 * no-data text and non-scrolling pager. inflate builds the view tree and passes the root to bind.
 * bind looks up each required child by id and throws a NullPointerException naming the first id it
 * cannot find. The root itself must be a LinearLayout.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentAssetsOverviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivMoreAction;

  public final XTabLayout tabs;

  public final TextView tvNoData;

  public final NoScrollViewPager viewpager;

  private FragmentAssetsOverviewBinding(LinearLayout rootView,
      ImageView ivMoreAction, XTabLayout tabs, TextView tvNoData,
      NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.ivMoreAction = ivMoreAction;
    this.tabs = tabs;
    this.tvNoData = tvNoData;
    this.viewpager = viewpager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAssetsOverviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAssetsOverviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout params resolve, but attaches only below. parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_assets_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAssetsOverviewBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id at the missing view. For example,
    // if tabs is absent, the exception message carries the resource name of R.id.tabs.
    missingId: {
      id = R.id.iv_more_action;
      ImageView ivMoreAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.tabs;
      XTabLayout tabs = (XTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = (NoScrollViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAssetsOverviewBinding((LinearLayout) rootView, ivMoreAction, tabs,
          tvNoData, viewpager);
    }
    // Turns the numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
