/*
 * Wraps a LinearLayout-rooted layout and exposes seven of its child views as final fields that are
 * looked up once, at bind time. inflate builds the view tree from activity_assign_device and
 * passes it to bind, which searches for each id in a fixed order. When every view is found, bind
 * constructs the holder; otherwise it throws, naming the first id it could not find. Instances
 * hold no other state, and getRoot returns the view that was bound.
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
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.SideBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityAssignDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText etQuery;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final ListView lvUser;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final AppCompatTextView nullTip;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvDialog;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private ActivityAssignDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText etQuery, @NonNull LinearLayout llData, @NonNull ListView lvUser,
      @NonNull NavigationBar navBar, @NonNull AppCompatTextView nullTip, @NonNull SideBar sideBar,
      @NonNull TextView tvDialog) {
    this.rootView = rootView;
    this.etQuery = etQuery;
    this.llData = llData;
    this.lvUser = lvUser;
    this.navBar = navBar;
    this.nullTip = nullTip;
    this.sideBar = sideBar;
    this.tvDialog = tvDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssignDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssignDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so when parent is non-null the root takes the parent's
    // layout parameters but is not attached; attaching is done by hand below. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_assign_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssignDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so after a break id holds the view that was
    // missing. Lookups run in a fixed order, so when several views are absent only the first,
    // et_query before ll_data and so on, is reported.
    missingId: {
      id = R.id.et_query;
      ClearableEditText etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.lv_user;
      ListView lvUser = ViewBindings.findChildViewById(rootView, id);
      if (lvUser == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.nullTip;
      AppCompatTextView nullTip = ViewBindings.findChildViewById(rootView, id);
      if (nullTip == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_dialog;
      TextView tvDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvDialog == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAssignDeviceBinding((LinearLayout) rootView, etQuery, llData, lvUser,
          navBar, nullTip, sideBar, tvDialog);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
