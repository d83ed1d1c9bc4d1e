/*
 * Wraps a LinearLayout-rooted layout and exposes its navigation bar, tab strip and pager as final
 * fields that are found once, at bind time. inflate creates the tree from activity_backup_detail
 * and passes it to bind. bind looks up the three ids in order and either builds the holder or
 * throws, naming the first id that is missing.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.NoScrollViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityBackupDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final XTabLayout tabs;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private ActivityBackupDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationBar navBar, @NonNull XTabLayout tabs, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so a non-null parent supplies layout parameters only;
    // attaching happens below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_backup_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the missing view's id; with
    // several missing, only the first in the order nav_bar, tabs, viewpager is named.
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

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException.
      return new ActivityBackupDetailBinding((LinearLayout) rootView, navBar, tabs, viewpager);
    }
    // Reached only through a break; the numeric id becomes its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
