/*
 * Binds item_service_deposit, whose FrameLayout root is also exposed as llItem, plus the
 * iv_selected image and six TextViews: tv_activity, tv_money, tv_money_unit, tv_origin_money,
 * tv_sim_fee and tv_time. inflate creates the tree, and bind resolves the seven child ids in a
 * fixed order, throwing on the first one missing. Because llItem is the root itself, getRoot() and
 * llItem return the same object.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemServiceDepositBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Holds the root FrameLayout itself, not a child looked up by id.
   */
  @NonNull
  public final FrameLayout llItem;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvOriginMoney;

  @NonNull
  public final TextView tvSimFee;

  @NonNull
  public final TextView tvTime;

  private ItemServiceDepositBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelected,
      @NonNull FrameLayout llItem, @NonNull TextView tvActivity, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyUnit, @NonNull TextView tvOriginMoney, @NonNull TextView tvSimFee,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llItem = llItem;
    this.tvActivity = tvActivity;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvOriginMoney = tvOriginMoney;
    this.tvSimFee = tvSimFee;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view the item root, so bind can treat it as the
    // FrameLayout root.
    View root = inflater.inflate(R.layout.item_service_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDepositBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup for the failure message; the seven lookups reassign it in turn.
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // Not a lookup: the root is reused, so a root other than FrameLayout throws
      // ClassCastException here, before the remaining ids are checked.
      FrameLayout llItem = (FrameLayout) rootView;

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_unit;
      TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_origin_money;
      TextView tvOriginMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginMoney == null) {
        break missingId;
      }

      // Example: if tv_sim_fee and tv_time are both missing, the lookups through tv_origin_money
      // succeed, this one breaks, and only tv_sim_fee is reported.
      id = R.id.tv_sim_fee;
      TextView tvSimFee = ViewBindings.findChildViewById(rootView, id);
      if (tvSimFee == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so it is the same object as llItem.
      return new ItemServiceDepositBinding((FrameLayout) rootView, ivSelected, llItem, tvActivity,
          tvMoney, tvMoneyUnit, tvOriginMoney, tvSimFee, tvTime);
    }
    // Reached only by a break; getResourceName turns the int id into the name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
