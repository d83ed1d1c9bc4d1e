/*
 * Gives typed access to the eight required child views of the pay layout: a button, two
 * LinearLayouts, the navigation bar and four text views. The inflate overloads create the tree
 * from R.layout.activity_pay and pass its root to bind. bind searches for each child by id in a
 * fixed order and constructs the binding only after all eight are found. The first lookup that
 * returns null stops the search and becomes a NullPointerException carrying that view's resource
 * name.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind stores the view it was given here, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final LinearLayout llEco;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvFapiao;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPayResult;

  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpen,
      @NonNull LinearLayout llEco, @NonNull LinearLayout llNormal, @NonNull NavigationBar navBar,
      @NonNull TextView tvFapiao, @NonNull TextView tvMoney, @NonNull TextView tvOrderId,
      @NonNull TextView tvPayResult) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.llEco = llEco;
    this.llNormal = llNormal;
    this.navBar = navBar;
    this.tvFapiao = tvFapiao;
    this.tvMoney = tvMoney;
    this.tvOrderId = tvOrderId;
    this.tvPayResult = tvPayResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, producing a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the view is added after
    // inflation. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id that failed.
    // Leaving the block by break means a view was missing.
    missingId: {
      // Lookups run in this order, starting with btn_open, so when several views are absent only
      // the first one in this order is reported.
      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.ll_eco;
      LinearLayout llEco = ViewBindings.findChildViewById(rootView, id);
      if (llEco == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_fapiao;
      TextView tvFapiao = ViewBindings.findChildViewById(rootView, id);
      if (tvFapiao == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_orderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      TextView tvPayResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResult == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityPayBinding((LinearLayout) rootView, btnOpen, llEco, llNormal, navBar,
          tvFapiao, tvMoney, tvOrderId, tvPayResult);
    }
    // For example, if tv_money is missing, id here is R.id.tv_money and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
