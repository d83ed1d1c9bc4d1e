/*
 * Binds the NavigationBar, the XTabLayout tabs and the ViewPager of an IncomeTopListActivity into
 * the activity's fields, and clears all three on unbind.
 */
package com.torritro.f.ch.wallet.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class IncomeTopListActivity_ViewBinding implements Unbinder {
  private IncomeTopListActivity target;

  public IncomeTopListActivity_ViewBinding(IncomeTopListActivity target) {
    // The decor view spans the whole window, so the layout holding these ids must be set on the
    // activity before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IncomeTopListActivity_ViewBinding(IncomeTopListActivity target, View source) {
    this.target = target;

    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IncomeTopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's fields are null, so code that touches them after unbind gets a
    // NullPointerException.
    target.nav_bar = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
