/*
 * Gives typed access to the views of the item_service_eco layout: five TextViews found by id plus
 * the FrameLayout root. bind checks the ids in a fixed order, from tv_money to tv_time, and stops
 * at the first one that is absent, reporting it in a NullPointerException. The inflate overloads
 * only create the tree and delegate to bind. llItem and getRoot return the same root object.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemServiceEcoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set from the root view itself rather than a child lookup, so it aliases rootView.
   */
  @NonNull
  public final FrameLayout llItem;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvOriginMoney;

  @NonNull
  public final TextView tvPromotions;

  @NonNull
  public final TextView tvTime;

  private ItemServiceEcoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llItem,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyUnit, @NonNull TextView tvOriginMoney,
      @NonNull TextView tvPromotions, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvOriginMoney = tvOriginMoney;
    this.tvPromotions = tvPromotions;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceEcoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceEcoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred: inflation always passes false, and the root is added to parent below
    // only when requested.
    View root = inflater.inflate(R.layout.item_service_eco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceEcoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any id is checked. id is still unassigned here, which works
      // because no break happens before its first assignment.
      FrameLayout llItem = (FrameLayout) rootView;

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

      id = R.id.tv_promotions;
      TextView tvPromotions = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotions == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemServiceEcoBinding((FrameLayout) rootView, llItem, tvMoney, tvMoneyUnit,
          tvOriginMoney, tvPromotions, tvTime);
    }
    // Reached only through a break, when id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
