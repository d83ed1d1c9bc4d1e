/*
 * Binds the item_sms_deposit layout to typed fields: a selection ImageView, three TextViews, and
 * the FrameLayout root, which also fills llItem. bind is the single point where lookups happen,
 * and both inflate overloads end in it. It checks iv_selected, tv_content, tv_money and
 * tv_money_unit in that order and throws a NullPointerException naming the first one it cannot
 * find, so a returned binding has every field set.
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

public final class ItemSmsDepositBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final FrameLayout llItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  private ItemSmsDepositBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelected,
      @NonNull FrameLayout llItem, @NonNull TextView tvContent, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyUnit) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llItem = llItem;
    this.tvContent = tvContent;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sms_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsDepositBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // Placed after the iv_selected check, so the cast to FrameLayout runs only once that child
      // exists. A root of another type then throws ClassCastException.
      FrameLayout llItem = (FrameLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      return new ItemSmsDepositBinding((FrameLayout) rootView, ivSelected, llItem, tvContent,
          tvMoney, tvMoneyUnit);
    }
    // Converts the failing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
