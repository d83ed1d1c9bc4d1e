/*
 * Inflates or wraps the fragment_logger_stop layout and exposes a ListView inside a
 * SwipeRefreshLayout, a tip LinearLayout and a NavigationBar. inflate passes the new root to bind,
 * which finds three views by id and uses the root itself for mainActivity. Any absent id makes
 * bind throw a NullPointerException naming it.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentLoggerStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final ListView lvStop;

  /**
   * Same object as rootView. bind assigns the root directly, since findChildViewById searches only
   * the root's descendants.
   */
  @NonNull
  public final LinearLayout mainActivity;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentLoggerStopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTip,
      @NonNull ListView lvStop, @NonNull LinearLayout mainActivity, @NonNull NavigationBar navBar,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.llTip = llTip;
    this.lvStop = lvStop;
    this.mainActivity = mainActivity;
    this.navBar = navBar;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoggerStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoggerStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_logger_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoggerStopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // The cast comes after ll_tip and lv_stop are found. A root that is not a LinearLayout
      // throws ClassCastException here, before nav_bar is checked.
      LinearLayout mainActivity = (LinearLayout) rootView;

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

      // rootView is passed as the root and, through mainActivity, again as a field.
      return new FragmentLoggerStopBinding((LinearLayout) rootView, llTip, lvStop, mainActivity,
          navBar, swipeContainer);
    }
    // Only reached by a break, with id left at the first lookup that returned null; for example, a
    // missing swipe_container is reported as package:id/swipe_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
