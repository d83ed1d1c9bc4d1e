/*
 * View-binding class for R.layout.activity_search_device_list. It binds two XListViews, a
 * NavigationSearchBar and a tip text view under a LinearLayout root. inflate inflates without
 * attaching, adds the view to the parent only when asked, and passes the root to bind. bind looks
 * up the four ids in a fixed order and throws NullPointerException for the first one not found.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationSearchBar;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivitySearchDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XListView lvDevice;

  @NonNull
  public final XListView lvWaybill;

  @NonNull
  public final NavigationSearchBar navBar;

  @NonNull
  public final AppCompatTextView nullTip;

  private ActivitySearchDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull XListView lvDevice, @NonNull XListView lvWaybill,
      @NonNull NavigationSearchBar navBar, @NonNull AppCompatTextView nullTip) {
    this.rootView = rootView;
    this.lvDevice = lvDevice;
    this.lvWaybill = lvWaybill;
    this.navBar = navBar;
    this.nullTip = nullTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView so that bind
    // always gets the inflated root itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDeviceListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error after the block names the missing view.
    int id;
    missingId: {
      // Lookups run in this order: lv_device, lv_waybill, nav_bar, nullTip. If lv_waybill is
      // absent, the exception names it, and nav_bar and nullTip are never checked.
      id = R.id.lv_device;
      XListView lvDevice = ViewBindings.findChildViewById(rootView, id);
      if (lvDevice == null) {
        break missingId;
      }

      id = R.id.lv_waybill;
      XListView lvWaybill = ViewBindings.findChildViewById(rootView, id);
      if (lvWaybill == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationSearchBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.nullTip;
      AppCompatTextView nullTip = ViewBindings.findChildViewById(rootView, id);
      if (nullTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivitySearchDeviceListBinding((LinearLayout) rootView, lvDevice, lvWaybill,
          navBar, nullTip);
    }
    // Reached only by a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
