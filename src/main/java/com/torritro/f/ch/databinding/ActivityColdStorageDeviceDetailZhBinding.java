/*
 * Keeps typed references to the views of the cold storage device detail layout, so screen code can
 * reach them without repeated lookups. Either inflate overload inflates the layout, may add it to
 * a parent, and passes the root to bind. bind finds three children by id in a fixed order, then
 * either builds the holder or throws naming the first id it could not find. The root must be a
 * LinearLayout, because bind casts it.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityColdStorageDeviceDetailZhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView probeCount;

  @NonNull
  public final XListView xlvProbe;

  private ActivityColdStorageDeviceDetailZhBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationBar navBar, @NonNull TextView probeCount, @NonNull XListView xlvProbe) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.probeCount = probeCount;
    this.xlvProbe = xlvProbe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColdStorageDeviceDetailZhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColdStorageDeviceDetailZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be built from it, but attaching is kept
    // false here and is done by hand below.
    View root = inflater.inflate(R.layout.activity_cold_storage_device_detail_zh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColdStorageDeviceDetailZhBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the shared error path, and id still holds the
    // value last assigned, so the message names the view that was absent.
    missingId: {
      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.probe_count;
      TextView probeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (probeCount == null) {
        break missingId;
      }

      id = R.id.xlv_probe;
      XListView xlvProbe = (XListView) ViewBindings.findChildViewById(rootView, id);
      if (xlvProbe == null) {
        break missingId;
      }

      return new ActivityColdStorageDeviceDetailZhBinding((LinearLayout) rootView, navBar,
          probeCount, xlvProbe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
