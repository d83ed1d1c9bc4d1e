/*
 * Holds references to the tip container, list, navigation bar, swipe-to-refresh container and
 * empty-state text of the activity_logger_start2 layout, under a LinearLayout root. inflate
 * produces the tree unattached, attaches it only on request, and then calls bind. bind searches
 * for each child by ID through ViewBindings.findChildViewById, in the same order as the fields. It
 * stops at the first absent child with a NullPointerException that names it.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoggerStart2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final ListView lvStop;

  @NonNull
  public final NavigationBar navBar;

  /**
   * The list and the swipe container are found independently by ID, so bind does not check how
   * they are nested; it only needs both to be somewhere under the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvEmpty;

  private ActivityLoggerStart2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTip, @NonNull ListView lvStop, @NonNull NavigationBar navBar,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.lvStop = lvStop;
    this.navBar = navBar;
    this.swipeContainer = swipeContainer;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoggerStart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoggerStart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logger_start2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoggerStart2Binding bind(@NonNull View rootView) {
    int id;
    // Because the search is ordered, a layout missing both ll_tip and tv_empty reports only
    // ll_tip, the first lookup to fail.
    missingId: {
      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.lv_stop;
      ListView lvStop = ViewBindings.findChildViewById(rootView, id);
      if (lvStop == null) {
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

      // All five children are confirmed non-null here, but the cast still requires the root to be
      // a LinearLayout.
      return new ActivityLoggerStart2Binding((LinearLayout) rootView, llTip, lvStop, navBar,
          swipeContainer, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
