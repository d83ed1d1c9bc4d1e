/*
 * Binds the activity_set_eco layout into typed, non-null view fields, with no data binding
 * expressions. inflate inflates the layout detached, adds the root to the parent if asked, and
 * then calls bind. bind looks up each required child id in a fixed order and builds the object
 * only when all eleven views are found. The first missing view stops the lookup with a
 * NullPointerException that names its resource, and the root must be a LinearLayout because bind
 * casts it.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivitySetEcoBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot with the LinearLayout type.
   */
  private final LinearLayout rootView;

  public final Button btnOpen;

  public final ImageView ivDownHigh;

  public final ImageView ivDownLow;

  public final NavigationBar navBar;

  public final RecyclerView rvTimeHigh;

  public final RecyclerView rvTimeLow;

  public final TextView tvAdvanceSetting;

  public final TextView tvCity;

  public final TextView tvProvince;

  public final TextView tvShowAllHigh;

  public final TextView tvShowAllLow;

  /**
   * Private, so instances come only from bind, which passes only views it found, never null.
   */
  private ActivitySetEcoBinding(LinearLayout rootView, Button btnOpen,
      ImageView ivDownHigh, ImageView ivDownLow, NavigationBar navBar,
      RecyclerView rvTimeHigh, RecyclerView rvTimeLow,
      TextView tvAdvanceSetting, TextView tvCity, TextView tvProvince,
      TextView tvShowAllHigh, TextView tvShowAllLow) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.ivDownHigh = ivDownHigh;
    this.ivDownLow = ivDownLow;
    this.navBar = navBar;
    this.rvTimeHigh = rvTimeHigh;
    this.rvTimeLow = rvTimeLow;
    this.tvAdvanceSetting = tvAdvanceSetting;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
    this.tvShowAllHigh = tvShowAllHigh;
    this.tvShowAllLow = tvShowAllLow;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySetEcoBinding inflate(LayoutInflater inflater) {
    // A null parent with false yields a root that is not attached to anything.
    return inflate(inflater, null, false);
  }

  public static ActivitySetEcoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false and adds the root by hand, so when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_set_eco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySetEcoBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. id then still
    // holds the id that was not found.
    missingId: {
      id = R.id.btn_open;
      // Searches the views below rootView for this id and yields null when none matches.
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.iv_down_high;
      ImageView ivDownHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivDownHigh == null) {
        break missingId;
      }

      id = R.id.iv_down_low;
      ImageView ivDownLow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLow == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rv_time_high;
      RecyclerView rvTimeHigh = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeHigh == null) {
        break missingId;
      }

      id = R.id.rv_time_low;
      RecyclerView rvTimeLow = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeLow == null) {
        break missingId;
      }

      id = R.id.tv_advance_setting;
      TextView tvAdvanceSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceSetting == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_show_all_high;
      TextView tvShowAllHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllHigh == null) {
        break missingId;
      }

      id = R.id.tv_show_all_low;
      TextView tvShowAllLow = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllLow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySetEcoBinding((LinearLayout) rootView, btnOpen, ivDownHigh, ivDownLow,
          navBar, rvTimeHigh, rvTimeLow, tvAdvanceSetting, tvCity, tvProvince, tvShowAllHigh,
          tvShowAllLow);
    }
    // id is the last one assigned. For example, if tv_city is absent, the lookups stop there and
    // the message names tv_city's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
