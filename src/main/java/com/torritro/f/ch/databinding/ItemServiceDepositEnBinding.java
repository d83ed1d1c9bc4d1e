/*
 * Gives typed access to the views of the item_service_deposit_en layout so callers can set them
 * without repeated lookups. Both inflate overloads create the view tree and hand it to bind. bind
 * finds each required child by id in a fixed order, then either builds an instance or throws a
 * NullPointerException naming the first id it could not find. The root FrameLayout is exposed
 * through getRoot and also as llItem, so both refer to one object.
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

public final class ItemServiceDepositEnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout llItem;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvOriginMoney;

  @NonNull
  public final TextView tvOriginMoneyTitle;

  @NonNull
  public final TextView tvSimFee;

  @NonNull
  public final TextView tvTime;

  private ItemServiceDepositEnBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelected,
      @NonNull FrameLayout llItem, @NonNull TextView tvDiscount, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyUnit, @NonNull TextView tvOriginMoney,
      @NonNull TextView tvOriginMoneyTitle, @NonNull TextView tvSimFee, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llItem = llItem;
    this.tvDiscount = tvDiscount;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvOriginMoney = tvOriginMoney;
    this.tvOriginMoneyTitle = tvOriginMoneyTitle;
    this.tvSimFee = tvSimFee;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDepositEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDepositEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root rather than parent, while parent still
    // supplies layout params. The view is added by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_deposit_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDepositEnBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break out of this block leaves id set to the
    // first missing view. For example, if tv_discount is found but tv_money is absent, the error
    // names tv_money.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The cast runs only after iv_selected is found. A root that is not a FrameLayout fails here
      // with a ClassCastException rather than the missing-id message.
      FrameLayout llItem = (FrameLayout) rootView;

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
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

      id = R.id.tv_origin_money_title;
      TextView tvOriginMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginMoneyTitle == null) {
        break missingId;
      }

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

      return new ItemServiceDepositEnBinding((FrameLayout) rootView, ivSelected, llItem,
          tvDiscount, tvMoney, tvMoneyUnit, tvOriginMoney, tvOriginMoneyTitle, tvSimFee, tvTime);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
