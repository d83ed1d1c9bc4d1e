/*
 * Looks up eight views of a MyWalletActivityNew screen and assigns them to the activity's fields:
 * five TextViews, the XTabLayout, the ViewPager and the NavigationBar. unbind first drops its own
 * reference and then nulls the same eight fields, so each binding serves one bind and one unbind.
 */
package com.torritro.f.ch.wallet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class MyWalletActivityNew_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private MyWalletActivityNew target;

  public MyWalletActivityNew_ViewBinding(MyWalletActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivityNew_ViewBinding(MyWalletActivityNew target, View source) {
    this.target = target;

    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.tv_ranking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tv_ranking'", TextView.class);
    target.tv_applyWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_applyWithdraw, "field 'tv_applyWithdraw'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_bind_card = Utils.findRequiredViewAsType(source, R.id.tv_bind_card, "field 'tv_bind_card'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // The tab strip and the pager are found separately, and this class does not connect them to
    // each other.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyWalletActivityNew target = this.target;
    // Reading the field into a local first lets it be nulled before the views are cleared, while
    // the local still reaches the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_bar = null;
    target.tv_ranking = null;
    target.tv_applyWithdraw = null;
    target.tv_balance = null;
    target.tv_bind_card = null;
    target.tv_amount = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
