/*
 * Declares the typed view references for R.layout.activity_my_wallet_new on top of the data
 * binding base class; a concrete subclass fills them in. Every static inflate and bind overload
 * funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and
 * casts the result. These calls therefore succeed only when the data binding library maps that
 * layout to a subclass of this type. Overloads without a component argument pass a null component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityMyWalletNewBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final XTabLayout tabs;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvApplyWithdraw;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBindCard;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores the eight views given by the subclass. The first three arguments are forwarded
   * unchanged to ViewDataBinding.
   */
  public ActivityMyWalletNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NavigationBar navBar, XTabLayout tabs, TextView tvAmount, TextView tvApplyWithdraw,
      TextView tvBalance, TextView tvBindCard, TextView tvRanking, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.tabs = tabs;
    this.tvAmount = tvAmount;
    this.tvApplyWithdraw = tvApplyWithdraw;
    this.tvBalance = tvBalance;
    this.tvBindCard = tvBindCard;
    this.tvRanking = tvRanking;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityMyWalletNewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the component overload with null, so the tree is inflated without a parent and
    // not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMyWalletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes null as the component, so this call behaves like the four-argument overload with no
    // component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it when attachToRoot is true, and returns the
    // binding the library builds for it. The cast assumes that binding is of this type.
    return (ActivityMyWalletNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_wallet_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyWalletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMyWalletNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_wallet_new, null, false, component);
  }

  public static ActivityMyWalletNewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an existing view tree with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityMyWalletNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_my_wallet_new for the library to build a binding of this
    // type.
    return (ActivityMyWalletNewBinding)ViewDataBinding.bind(component, view, R.layout.activity_my_wallet_new);
  }
}
