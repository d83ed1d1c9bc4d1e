/*
 * View binding for activity_add_device_old: it holds the root LinearLayout and six required child
 * views and does no data binding. bind looks up each child by id in a fixed order, stops at the
 * first one missing, and throws a NullPointerException naming that resource. inflate always
 * inflates without attaching, attaches by hand if asked, and then calls bind.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityAddDeviceOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbAdd;

  @NonNull
  public final ClearableEditText etDeviceGuid;

  @NonNull
  public final ClearableEditText etDeviceName;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvAddByMac;

  @NonNull
  public final TextView tvDeviceTimezone;

  /**
   * Private, so instances are created only through bind, which supplies every view.
   */
  private ActivityAddDeviceOldBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbAdd, @NonNull ClearableEditText etDeviceGuid,
      @NonNull ClearableEditText etDeviceName, @NonNull NavigationBar navBar,
      @NonNull TextView tvAddByMac, @NonNull TextView tvDeviceTimezone) {
    this.rootView = rootView;
    this.acbAdd = acbAdd;
    this.etDeviceGuid = etDeviceGuid;
    this.etDeviceName = etDeviceName;
    this.navBar = navBar;
    this.tvAddByMac = tvAddByMac;
    this.tvDeviceTimezone = tvDeviceTimezone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceOldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root rather than the parent; the attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_add_device_old, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceOldBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the exception below.
    int id;
    // Each break jumps past the return inside this block, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.acb_add;
      AppCompatButton acbAdd = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (acbAdd == null) {
        break missingId;
      }

      id = R.id.et_device_guid;
      ClearableEditText etDeviceGuid = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDeviceGuid == null) {
        break missingId;
      }

      id = R.id.et_device_name;
      ClearableEditText etDeviceName = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_add_by_mac;
      TextView tvAddByMac = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddByMac == null) {
        break missingId;
      }

      id = R.id.tv_device_timezone;
      TextView tvDeviceTimezone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTimezone == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new ActivityAddDeviceOldBinding((LinearLayout) rootView, acbAdd, etDeviceGuid,
          etDeviceName, navBar, tvAddByMac, tvDeviceTimezone);
    }
    // getResourceName gives the full resource name for the id, which makes the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
