/*
 * Turns the local cache screen layout into an object of typed view references: buttons, a search
 * field, a list, a navigation bar and status labels. inflate builds the tree from
 * R.layout.activity_eliwatch_new_local_cache and passes the root to bind. bind, also callable on
 * its own, finds and casts each child and either returns a complete binding or throws for the
 * first absent id. The binding only holds references; it configures none of the views.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityEliwatchNewLocalCacheBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClearCache;

  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvCacheItems;

  @NonNull
  public final NavigationBar titleBar;

  @NonNull
  public final TextView tvCacheCount;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvSyncFilter;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor just stores them.
   */
  private ActivityEliwatchNewLocalCacheBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClearCache, @NonNull TextView btnFilter, @NonNull EditText etSearch,
      @NonNull RecyclerView rvCacheItems, @NonNull NavigationBar titleBar,
      @NonNull TextView tvCacheCount, @NonNull TextView tvDeviceName,
      @NonNull TextView tvOnlineStatus, @NonNull TextView tvSyncFilter) {
    this.rootView = rootView;
    this.btnClearCache = btnClearCache;
    this.btnFilter = btnFilter;
    this.etSearch = etSearch;
    this.rvCacheItems = rvCacheItems;
    this.titleBar = titleBar;
    this.tvCacheCount = tvCacheCount;
    this.tvDeviceName = tvDeviceName;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvSyncFilter = tvSyncFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliwatchNewLocalCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's XML layout parameters and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliwatchNewLocalCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind casts. The
    // parent, if any, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_eliwatch_new_local_cache, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEliwatchNewLocalCacheBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Every lookup sets id first, so a break leaves id naming the failed view; lookups run in
      // alphabetical id order.
      id = R.id.btnClearCache;
      TextView btnClearCache = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      TextView btnFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvCacheItems;
      // The list is located and cast only; no adapter or layout manager is set here.
      RecyclerView rvCacheItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCacheItems == null) {
        break missingId;
      }

      id = R.id.titleBar;
      NavigationBar titleBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCacheCount;
      TextView tvCacheCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCacheCount == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvOnlineStatus;
      TextView tvOnlineStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tvSyncFilter;
      TextView tvSyncFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSyncFilter == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the
      // layout's root element is not a LinearLayout.
      return new ActivityEliwatchNewLocalCacheBinding((LinearLayout) rootView, btnClearCache,
          btnFilter, etSearch, rvCacheItems, titleBar, tvCacheCount, tvDeviceName, tvOnlineStatus,
          tvSyncFilter);
    }
    // For example, this yields com.torritro.f.ch:id/rvCacheItems when the list is missing from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the first missing view in lookup order, not a
    // list of all missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
