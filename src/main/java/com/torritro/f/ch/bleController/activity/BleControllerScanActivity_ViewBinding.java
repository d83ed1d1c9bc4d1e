/*
 * Attaches BleControllerScanActivity's eight view fields to views in its layout and detaches them
 * on unbind. A constructor resolves each id under a root view and stores the result on the
 * activity. unbind nulls the same fields and drops the activity, so it succeeds only once.
 */
package com.torritro.f.ch.bleController.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class BleControllerScanActivity_ViewBinding implements Unbinder {
  private BleControllerScanActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set, or the first
   * lookup throws.
   */
  public BleControllerScanActivity_ViewBinding(BleControllerScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleControllerScanActivity_ViewBinding(BleControllerScanActivity target, View source) {
    this.target = target;

    // Each call throws when the id is missing or the view is of another class, and the error names
    // the quoted field. Fields assigned before the failure stay set.
    target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", NavigationBar.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_stop, "field 'listView'", ListView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.sc_check = Utils.findRequiredViewAsType(source, R.id.sc_check, "field 'sc_check'", SwitchCompat.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    target.tv_get_permission = Utils.findRequiredViewAsType(source, R.id.tv_get_permission, "field 'tv_get_permission'", TextView.class);
  }

  @Override
  public void unbind() {
    BleControllerScanActivity target = this.target;
    // this.target becomes null just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNav = null;
    target.swipe_container = null;
    target.listView = null;
    target.tv_empty = null;
    target.ll_check = null;
    target.sc_check = null;
    target.ll_tip = null;
    target.tv_get_permission = null;
  }
}
