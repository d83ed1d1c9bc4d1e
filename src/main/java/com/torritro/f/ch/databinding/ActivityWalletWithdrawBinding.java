/*
 * Declares the typed view fields for the wallet withdraw layout on top of the data binding base
 * class, and a concrete subclass fills them from the inflated views. The overloads without a
 * component forward to the component-taking versions with null. Those versions delegate to
 * ViewDataBinding, either to inflate the layout or to attach to a view that is already inflated.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityWalletWithdrawBinding extends ViewDataBinding {
  public final Button btnWithdraw;

  public final ContainsEmojiEditText etWithdrawValue;

  public final NavigationBar navBar;

  public final TextView tvBalance;

  public final TextView tvWithdrawAll;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the concrete
   * subclass passes 0. The views arrive already found, so this constructor only stores them.
   */
  public ActivityWalletWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnWithdraw, ContainsEmojiEditText etWithdrawValue, NavigationBar navBar,
      TextView tvBalance, TextView tvWithdrawAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdraw = btnWithdraw;
    this.etWithdrawValue = etWithdrawValue;
    this.navBar = navBar;
    this.tvBalance = tvBalance;
    this.tvWithdrawAll = tvWithdrawAll;
  }

  public static ActivityWalletWithdrawBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityWalletWithdrawBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ActivityWalletWithdrawBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityWalletWithdrawBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the withdraw layout through the base class and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<ActivityWalletWithdrawBinding>inflateInternal(inflater, R.layout.activity_wallet_withdraw, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityWalletWithdrawBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityWalletWithdrawBinding>inflateInternal(inflater, R.layout.activity_wallet_withdraw, null, false, component);
  }

  @Deprecated
  public static ActivityWalletWithdrawBinding bind(View view, Object component) {
    // Resolves the binding for a view already inflated from this layout. The layout ID picks the
    // matching binding class, and the cast assumes the view came from that layout.
    return (ActivityWalletWithdrawBinding)bind(component, view, R.layout.activity_wallet_withdraw);
  }
}
