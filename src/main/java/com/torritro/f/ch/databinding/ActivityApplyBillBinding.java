/*
 * Inflates or wraps the activity_apply_bill layout and exposes seven of its child views, found by
 * id, as final typed fields next to the root LinearLayout. Both inflate overloads end in bind,
 * which checks the views one after another. It either builds the binding or throws a
 * NullPointerException naming the first absent id, so no field of a returned binding is null.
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
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityApplyBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddBill;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final XListView lvUser;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final AppCompatTextView nullTip;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderCode;

  private ActivityApplyBillBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddBill,
      @NonNull Button btnOk, @NonNull XListView lvUser, @NonNull NavigationBar navBar,
      @NonNull AppCompatTextView nullTip, @NonNull TextView tvMoney, @NonNull TextView tvOrderCode) {
    this.rootView = rootView;
    this.btnAddBill = btnAddBill;
    this.btnOk = btnOk;
    this.lvUser = lvUser;
    this.navBar = navBar;
    this.nullTip = nullTip;
    this.tvMoney = tvMoney;
    this.tvOrderCode = tvOrderCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only provides layout parameters. The
   * view is then added by hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityApplyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyBillBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it holding the first missing view's id.
    // For example, if lv_user is absent, the lookups after it never run, and the message names
    // lv_user.
    missingId: {
      id = R.id.btn_add_bill;
      Button btnAddBill = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBill == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.lv_user;
      XListView lvUser = ViewBindings.findChildViewById(rootView, id);
      if (lvUser == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.nullTip;
      // The lookup result is cast to AppCompatTextView at this assignment, so a view of another
      // class under R.id.nullTip throws ClassCastException here.
      AppCompatTextView nullTip = ViewBindings.findChildViewById(rootView, id);
      if (nullTip == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_orderCode;
      TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast needs the layout's root to be a
      // LinearLayout.
      return new ActivityApplyBillBinding((LinearLayout) rootView, btnAddBill, btnOk, lvUser,
          navBar, nullTip, tvMoney, tvOrderCode);
    }
    // Runs only after a break, and getResourceName gives the package:type/name form of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
