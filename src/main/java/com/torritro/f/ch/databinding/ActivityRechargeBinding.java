/*
 * Wraps the recharge screen layout so callers reach its 34 child views through typed final fields
 * instead of repeated lookups. Callers can inflate the layout with one of the inflate overloads,
 * which hand the new tree to bind. They can also call bind directly on a tree they already have.
 * bind looks up every required id in a fixed order and builds the object only if all of them are
 * present. Otherwise it throws, naming the first missing id. Apart from the view references the
 * instance holds no state, and nothing in it changes after construction.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Implements ViewBinding, so generic code can take getRoot() without knowing which layout class it
 * holds.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it with the narrower
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a view that bind has already
   * checked for null, so callers can use them without null checks.
   */
  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final ImageView ivLuckTip;

  @NonNull
  public final ImageView ivSimTip;

  @NonNull
  public final ImageView ivSimTip2;

  @NonNull
  public final LinearLayout linSim;

  @NonNull
  public final LinearLayout llCallPackage;

  @NonNull
  public final LinearLayout llCurrentPackage;

  @NonNull
  public final LinearLayout llRechargePackage;

  @NonNull
  public final LinearLayout llSmsPackage;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvAllDeduct;

  @NonNull
  public final TextView tvCall1;

  @NonNull
  public final TextView tvCall2;

  @NonNull
  public final TextView tvCall3;

  @NonNull
  public final TextView tvCallTotal;

  @NonNull
  public final TextView tvRecharge100;

  @NonNull
  public final TextView tvRecharge200;

  @NonNull
  public final TextView tvRecharge50;

  @NonNull
  public final TextView tvRechargeSim;

  @NonNull
  public final TextView tvSimExpiredtime;

  @NonNull
  public final TextView tvSimTime;

  @NonNull
  public final TextView tvSmsTotal;

  @NonNull
  public final TextView tvVipRecharge100;

  @NonNull
  public final TextView tvVipRecharge30;

  @NonNull
  public final TextView tvVipRecharge300;

  @NonNull
  public final TextView tvYear1;

  @NonNull
  public final TextView tvYear2;

  @NonNull
  public final TextView tvYear3;

  @NonNull
  public final TextView tvYear5;

  /**
   * Three fields are AppCompatTextView rather than TextView. bind casts to that subtype, so the
   * matching layout elements must be that class or a subclass, or the cast throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView txtDecs;

  @NonNull
  public final TextView txtExpirationTime;

  @NonNull
  public final TextView txtServiceType;

  @NonNull
  public final AppCompatTextView txtTotalMoney;

  @NonNull
  public final AppCompatTextView txtTotalMoneyOrigin;

  /**
   * Private, so the only way in is through bind, which guarantees every argument was found. The
   * argument order matches the field order and the call at the end of bind, so a new view has to
   * be added in all three places.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecharge,
      @NonNull ImageView ivLuckTip, @NonNull ImageView ivSimTip, @NonNull ImageView ivSimTip2,
      @NonNull LinearLayout linSim, @NonNull LinearLayout llCallPackage,
      @NonNull LinearLayout llCurrentPackage, @NonNull LinearLayout llRechargePackage,
      @NonNull LinearLayout llSmsPackage, @NonNull NavigationBar navBar,
      @NonNull TextView tvAllDeduct, @NonNull TextView tvCall1, @NonNull TextView tvCall2,
      @NonNull TextView tvCall3, @NonNull TextView tvCallTotal, @NonNull TextView tvRecharge100,
      @NonNull TextView tvRecharge200, @NonNull TextView tvRecharge50,
      @NonNull TextView tvRechargeSim, @NonNull TextView tvSimExpiredtime,
      @NonNull TextView tvSimTime, @NonNull TextView tvSmsTotal, @NonNull TextView tvVipRecharge100,
      @NonNull TextView tvVipRecharge30, @NonNull TextView tvVipRecharge300, @NonNull TextView tvYear1,
      @NonNull TextView tvYear2, @NonNull TextView tvYear3, @NonNull TextView tvYear5,
      @NonNull AppCompatTextView txtDecs, @NonNull TextView txtExpirationTime,
      @NonNull TextView txtServiceType, @NonNull AppCompatTextView txtTotalMoney,
      @NonNull AppCompatTextView txtTotalMoneyOrigin) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.ivLuckTip = ivLuckTip;
    this.ivSimTip = ivSimTip;
    this.ivSimTip2 = ivSimTip2;
    this.linSim = linSim;
    this.llCallPackage = llCallPackage;
    this.llCurrentPackage = llCurrentPackage;
    this.llRechargePackage = llRechargePackage;
    this.llSmsPackage = llSmsPackage;
    this.navBar = navBar;
    this.tvAllDeduct = tvAllDeduct;
    this.tvCall1 = tvCall1;
    this.tvCall2 = tvCall2;
    this.tvCall3 = tvCall3;
    this.tvCallTotal = tvCallTotal;
    this.tvRecharge100 = tvRecharge100;
    this.tvRecharge200 = tvRecharge200;
    this.tvRecharge50 = tvRecharge50;
    this.tvRechargeSim = tvRechargeSim;
    this.tvSimExpiredtime = tvSimExpiredtime;
    this.tvSimTime = tvSimTime;
    this.tvSmsTotal = tvSmsTotal;
    this.tvVipRecharge100 = tvVipRecharge100;
    this.tvVipRecharge30 = tvVipRecharge30;
    this.tvVipRecharge300 = tvVipRecharge300;
    this.tvYear1 = tvYear1;
    this.tvYear2 = tvYear2;
    this.tvYear3 = tvYear3;
    this.tvYear5 = tvYear5;
    this.txtDecs = txtDecs;
    this.txtExpirationTime = txtExpirationTime;
    this.txtServiceType = txtServiceType;
    this.txtTotalMoney = txtTotalMoney;
    this.txtTotalMoneyOrigin = txtTotalMoneyOrigin;
  }

  /**
   * Returns the root stored at construction, the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching, so the root element's layout
   * parameters have no parent to be resolved against.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not the parent, which is what bind needs. When a parent is given, it still supplies layout
    // parameters before addView attaches the root.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id is reported only after the view has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on any tree whose descendants carry these ids, including one inflated elsewhere. A view
   * that has the right id but the wrong class throws ClassCastException at its cast, not the
   * missing-view error below.
   */
  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if both iv_sim_tip and
      // tv_call_1 are absent, only iv_sim_tip is reported, and fixing it would then expose
      // tv_call_1 on the next run.
      id = R.id.btn_recharge;
      Button btnRecharge = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.iv_luck_tip;
      ImageView ivLuckTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLuckTip == null) {
        break missingId;
      }

      id = R.id.iv_sim_tip;
      ImageView ivSimTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSimTip == null) {
        break missingId;
      }

      id = R.id.iv_sim_tip_2;
      ImageView ivSimTip2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSimTip2 == null) {
        break missingId;
      }

      id = R.id.linSim;
      LinearLayout linSim = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linSim == null) {
        break missingId;
      }

      id = R.id.ll_call_package;
      LinearLayout llCallPackage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCallPackage == null) {
        break missingId;
      }

      id = R.id.ll_current_package;
      LinearLayout llCurrentPackage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCurrentPackage == null) {
        break missingId;
      }

      id = R.id.ll_recharge_package;
      LinearLayout llRechargePackage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRechargePackage == null) {
        break missingId;
      }

      id = R.id.ll_sms_package;
      LinearLayout llSmsPackage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSmsPackage == null) {
        break missingId;
      }

      // NavigationBar is an app class; the cast requires the view with nav_bar to be that class or
      // a subclass.
      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_all_deduct;
      TextView tvAllDeduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllDeduct == null) {
        break missingId;
      }

      id = R.id.tv_call_1;
      TextView tvCall1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCall1 == null) {
        break missingId;
      }

      id = R.id.tv_call_2;
      TextView tvCall2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCall2 == null) {
        break missingId;
      }

      id = R.id.tv_call_3;
      TextView tvCall3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCall3 == null) {
        break missingId;
      }

      id = R.id.tv_call_total;
      TextView tvCallTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallTotal == null) {
        break missingId;
      }

      id = R.id.tv_recharge_100;
      TextView tvRecharge100 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge100 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_200;
      TextView tvRecharge200 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge200 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_50;
      TextView tvRecharge50 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge50 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_sim;
      TextView tvRechargeSim = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeSim == null) {
        break missingId;
      }

      id = R.id.tv_sim_expiredtime;
      TextView tvSimExpiredtime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSimExpiredtime == null) {
        break missingId;
      }

      id = R.id.tv_sim_time;
      TextView tvSimTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSimTime == null) {
        break missingId;
      }

      id = R.id.tv_sms_total;
      TextView tvSmsTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTotal == null) {
        break missingId;
      }

      id = R.id.tv_vip_recharge_100;
      TextView tvVipRecharge100 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipRecharge100 == null) {
        break missingId;
      }

      id = R.id.tv_vip_recharge_30;
      TextView tvVipRecharge30 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipRecharge30 == null) {
        break missingId;
      }

      id = R.id.tv_vip_recharge_300;
      TextView tvVipRecharge300 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipRecharge300 == null) {
        break missingId;
      }

      id = R.id.tv_year_1;
      TextView tvYear1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYear1 == null) {
        break missingId;
      }

      id = R.id.tv_year_2;
      TextView tvYear2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYear2 == null) {
        break missingId;
      }

      id = R.id.tv_year_3;
      TextView tvYear3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYear3 == null) {
        break missingId;
      }

      id = R.id.tv_year_5;
      TextView tvYear5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYear5 == null) {
        break missingId;
      }

      id = R.id.txtDecs;
      AppCompatTextView txtDecs = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDecs == null) {
        break missingId;
      }

      id = R.id.txtExpirationTime;
      TextView txtExpirationTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtExpirationTime == null) {
        break missingId;
      }

      id = R.id.txtServiceType;
      TextView txtServiceType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtServiceType == null) {
        break missingId;
      }

      id = R.id.txtTotalMoney;
      AppCompatTextView txtTotalMoney = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMoney == null) {
        break missingId;
      }

      id = R.id.txtTotalMoneyOrigin;
      AppCompatTextView txtTotalMoneyOrigin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMoneyOrigin == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded. The cast also requires the passed root itself
      // to be a LinearLayout.
      return new ActivityRechargeBinding((LinearLayout) rootView, btnRecharge, ivLuckTip, ivSimTip,
          ivSimTip2, linSim, llCallPackage, llCurrentPackage, llRechargePackage, llSmsPackage,
          navBar, tvAllDeduct, tvCall1, tvCall2, tvCall3, tvCallTotal, tvRecharge100, tvRecharge200,
          tvRecharge50, tvRechargeSim, tvSimExpiredtime, tvSimTime, tvSmsTotal, tvVipRecharge100,
          tvVipRecharge30, tvVipRecharge300, tvYear1, tvYear2, tvYear3, tvYear5, txtDecs,
          txtExpirationTime, txtServiceType, txtTotalMoney, txtTotalMoneyOrigin);
    }
    // Turns the numeric id of the failed lookup into its full resource name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout that lacks a view crashes at bind time instead
    // of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
