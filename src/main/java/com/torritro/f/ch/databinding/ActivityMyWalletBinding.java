/*
 * Binds the wallet screen's layout, R.layout.activity_my_wallet, to eleven typed child views plus
 * its root. Both inflate overloads end in bind, which takes a view tree and looks up each child by
 * id in a fixed order. bind returns a filled binding through the private constructor only when
 * every lookup succeeds. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * All references are final and set once in the private constructor, so each binding stays tied to
 * one inflated tree.
 */
public final class ActivityMyWalletBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the received view to LinearLayout, so any other root type
   * fails with ClassCastException after the lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivWithdraw;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final AppCompatTextView nullTip;

  @NonNull
  public final TextView tvRemainMoney;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalMoney2;

  @NonNull
  public final TextView tvWalletTitle;

  @NonNull
  public final TextView tvWithdrawMoney;

  private ActivityMyWalletBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivTip, @NonNull ImageView ivWithdraw, @NonNull NavigationBar navBar,
      @NonNull AppCompatTextView nullTip, @NonNull TextView tvRemainMoney, @NonNull TextView tvTip,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalMoney2,
      @NonNull TextView tvWalletTitle, @NonNull TextView tvWithdrawMoney) {
    this.rootView = rootView;
    this.container = container;
    this.ivTip = ivTip;
    this.ivWithdraw = ivWithdraw;
    this.navBar = navBar;
    this.nullTip = nullTip;
    this.tvRemainMoney = tvRemainMoney;
    this.tvTip = tvTip;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalMoney2 = tvTotalMoney2;
    this.tvWalletTitle = tvWalletTitle;
    this.tvWithdrawMoney = tvWithdrawMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a free-standing tree with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the layout's own root rather than the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the error code after this block. The block itself always
    // returns on success.
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.iv_withdraw;
      ImageView ivWithdraw = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWithdraw == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.nullTip;
      // The cast expects an AppCompatTextView under this id. A plain view of another type found
      // here fails with ClassCastException, not the missing-view error.
      AppCompatTextView nullTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nullTip == null) {
        break missingId;
      }

      id = R.id.tv_remain_money;
      TextView tvRemainMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemainMoney == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_money_2;
      TextView tvTotalMoney2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_wallet_title;
      TextView tvWalletTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_money;
      TextView tvWithdrawMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawMoney == null) {
        break missingId;
      }

      // Reached only after all eleven lookups are non-null.
      return new ActivityMyWalletBinding((LinearLayout) rootView, container, ivTip, ivWithdraw,
          navBar, nullTip, tvRemainMoney, tvTip, tvTotalMoney, tvTotalMoney2, tvWalletTitle,
          tvWithdrawMoney);
    }
    // id keeps the last id attempted. For example, if tv_tip is absent, the six lookups from
    // container through tv_remain_money succeed and the message names R.id.tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
