/*
 * Binds the VIP recharge screen's layout to typed references for its order button, benefit and
 * info sections, card and rights containers, navigation bar and text views. The inflate overloads
 * inflate the layout, optionally attach it to a parent, and pass the root to bind. bind looks up
 * each required child and builds the holder. Every field is set once in the private constructor,
 * so callers reach the views only through an instance returned by inflate or bind.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityVipRechargeBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a root of any other type fails there with
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final Button btnOrderNow;

  public final LinearLayout llBenefitTip;

  public final LinearLayout llRightsContainer;

  public final LinearLayout llVipCardsContainer;

  public final LinearLayout llVipInfo;

  public final NavigationBar navBar;

  public final TextView tvDeviceName;

  public final TextView tvExpireTime;

  public final TextView tvPackageBenefit;

  public final TextView tvPackageName;

  public final TextView tvUnopened;

  private ActivityVipRechargeBinding(LinearLayout rootView, Button btnOrderNow,
      LinearLayout llBenefitTip, LinearLayout llRightsContainer,
      LinearLayout llVipCardsContainer, LinearLayout llVipInfo,
      NavigationBar navBar, TextView tvDeviceName, TextView tvExpireTime,
      TextView tvPackageBenefit, TextView tvPackageName,
      TextView tvUnopened) {
    this.rootView = rootView;
    this.btnOrderNow = btnOrderNow;
    this.llBenefitTip = llBenefitTip;
    this.llRightsContainer = llRightsContainer;
    this.llVipCardsContainer = llVipCardsContainer;
    this.llVipInfo = llVipInfo;
    this.navBar = navBar;
    this.tvDeviceName = tvDeviceName;
    this.tvExpireTime = tvExpireTime;
    this.tvPackageBenefit = tvPackageBenefit;
    this.tvPackageName = tvPackageName;
    this.tvUnopened = tvUnopened;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityVipRechargeBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  public static ActivityVipRechargeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here because LayoutInflater.inflate would otherwise return the
    // parent rather than the new root; the parent still shapes the root's layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_vip_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVipRechargeBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break id still names the view
    // that was not found. Lookups stop at the first missing view.
    missingId: {
      id = R.id.btn_order_now;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the ID.
      Button btnOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderNow == null) {
        break missingId;
      }

      id = R.id.ll_benefit_tip;
      LinearLayout llBenefitTip = ViewBindings.findChildViewById(rootView, id);
      if (llBenefitTip == null) {
        break missingId;
      }

      id = R.id.ll_rights_container;
      LinearLayout llRightsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRightsContainer == null) {
        break missingId;
      }

      id = R.id.ll_vip_cards_container;
      LinearLayout llVipCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVipCardsContainer == null) {
        break missingId;
      }

      id = R.id.ll_vip_info;
      LinearLayout llVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVipInfo == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_package_benefit;
      TextView tvPackageBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageBenefit == null) {
        break missingId;
      }

      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_unopened;
      TextView tvUnopened = ViewBindings.findChildViewById(rootView, id);
      if (tvUnopened == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so no field of the binding is null.
      return new ActivityVipRechargeBinding((LinearLayout) rootView, btnOrderNow, llBenefitTip,
          llRightsContainer, llVipCardsContainer, llVipInfo, navBar, tvDeviceName, tvExpireTime,
          tvPackageBenefit, tvPackageName, tvUnopened);
    }
    // Turns the numeric ID into its resource name, so a missing tv_unopened is reported by that
    // name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
