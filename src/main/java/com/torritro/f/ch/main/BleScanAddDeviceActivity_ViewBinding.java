/*
 * Binds four views of BleScanAddDeviceActivity, namely the navigation bar, a refresh container, a
 * list and an empty-state text, to its fields, and clears them on unbind(). Lookup is by resource
 * id under a root view, and each view is required.
 */
package com.torritro.f.ch.main;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class BleScanAddDeviceActivity_ViewBinding implements Unbinder {
  private BleScanAddDeviceActivity target;

  public BleScanAddDeviceActivity_ViewBinding(BleScanAddDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleScanAddDeviceActivity_ViewBinding(BleScanAddDeviceActivity target, View source) {
    this.target = target;

    target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", NavigationBar.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", SwipeRefreshLayout.class);
    // The list is looked up under id lv_stop but stored in the listView field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_stop, "field 'listView'", ListView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    BleScanAddDeviceActivity target = this.target;
    // Throws if bindings were already cleared by an earlier unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNav = null;
    target.swipe_container = null;
    target.listView = null;
    target.tv_empty = null;
  }
}
