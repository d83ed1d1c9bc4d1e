/*
 * Binds the item_sms_deposit_en layout with the same fields and lookup order as the
 * item_sms_deposit binding: iv_selected, tv_content, tv_money and tv_money_unit, plus the
 * FrameLayout root exposed again as llItem. Creation goes through bind, which returns a fully
 * populated instance or throws a NullPointerException naming the first id not found. The two
 * inflate overloads differ only in whether a parent supplies layout params and whether the root is
 * added to it.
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

public final class ItemSmsDepositEnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final FrameLayout llItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  private ItemSmsDepositEnBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelected,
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
  public static ItemSmsDepositEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsDepositEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation never attaches. When attachToParent is true the root is added
    // below, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_sms_deposit_en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsDepositEnBinding bind(@NonNull View rootView) {
    // Assigned inside the block before each lookup, so on the error path it identifies the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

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

      return new ItemSmsDepositEnBinding((FrameLayout) rootView, ivSelected, llItem, tvContent,
          tvMoney, tvMoneyUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
