/*
 * Finds five views of a WalletWithdrawActivity by resource id and stores each one on the activity:
 * the NavigationBar, a ContainsEmojiEditText input, two TextViews and a Button. unbind sets all
 * five back to null and can run only once.
 */
package com.torritro.f.ch.wallet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

import butterknife.internal.Utils;

public class WalletWithdrawActivity_ViewBinding implements Unbinder {
  private WalletWithdrawActivity target;

  public WalletWithdrawActivity_ViewBinding(WalletWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains these ids; the one-argument constructor passes the decor
   * view.
   */
  public WalletWithdrawActivity_ViewBinding(WalletWithdrawActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, and the quoted field name
    // identifies which one failed.
    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.et_withdraw_value = Utils.findRequiredViewAsType(source, R.id.et_withdraw_value, "field 'et_withdraw_value'", ContainsEmojiEditText.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_withdraw_all = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_all, "field 'tv_withdraw_all'", TextView.class);
    target.btn_withdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btn_withdraw'", Button.class);
  }

  @Override
  public void unbind() {
    WalletWithdrawActivity target = this.target;
    // Calling unbind a second time throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_bar = null;
    target.et_withdraw_value = null;
    target.tv_balance = null;
    target.tv_withdraw_all = null;
    target.btn_withdraw = null;
  }
}
