/*
 * Connects LoggerCloudTripActivity's fields to nine views in its layout and disconnects them on
 * unbind. Either constructor resolves each id under a root view and writes the result to the
 * activity. unbind then nulls the same nine fields and forgets the activity, so each instance
 * allows exactly one successful unbind.
 */
package com.torritro.f.ch.bleLogger.cloud;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.NoScrollViewPager;

import butterknife.internal.Utils;

public class LoggerCloudTripActivity_ViewBinding implements Unbinder {
  private LoggerCloudTripActivity target;

  /**
   * Falls back to the decor view of the activity's window as root, which holds these ids only once
   * setContentView has placed the layout.
   */
  public LoggerCloudTripActivity_ViewBinding(LoggerCloudTripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoggerCloudTripActivity_ViewBinding(LoggerCloudTripActivity target, View source) {
    this.target = target;

    target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", NavigationBar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", XTabLayout.class);
    // R.id.viewpager must resolve to a NoScrollViewPager. A view of another class with that id
    // makes this lookup throw.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.btn_export = Utils.findRequiredViewAsType(source, R.id.btn_export, "field 'btn_export'", Button.class);
    target.btn_print = Utils.findRequiredViewAsType(source, R.id.btn_print, "field 'btn_print'", Button.class);
  }

  @Override
  public void unbind() {
    LoggerCloudTripActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the IllegalStateException above.
    this.target = null;

    target.mNav = null;
    target.tv_name = null;
    target.tv_sn = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.btn_export = null;
    target.btn_print = null;
  }
}
