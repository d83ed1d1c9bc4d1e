/*
 * Declares the data-binding base for activity_eco_bill_detail: eighteen view fields, including a
 * LineChart and a ProgressBar, filled through a public constructor that a concrete subclass calls
 * with the inflated root. Unlike the ViewBinding classes, it performs no lookups and no missing-id
 * checks itself. Each non-deprecated entry point forwards a null component to a deprecated
 * overload. That overload hands the layout id to ViewDataBinding's inflateInternal or bind, so
 * data binding chooses and builds the implementation for that layout.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;


public abstract class ActivityEcoBillDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView barTitle;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LineChart lcEnergy;

  @NonNull
  public final ProgressBar pbReducePercentage;

  @NonNull
  public final TextView tvBillFee;

  @NonNull
  public final TextView tvBillLastTime;

  @NonNull
  public final TextView tvChangePayType;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEcoRunningHour;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayTypeWay;

  @NonNull
  public final TextView tvReduceCharge;

  @NonNull
  public final TextView tvReducePercentage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopPercentage;

  @NonNull
  public final TextView tvTotalElectricityCharge;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
   * observable variables. The view arguments are stored as given.
   */
  public ActivityEcoBillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView barTitle, Button btnRecharge, ImageView ivClose, LineChart lcEnergy,
      ProgressBar pbReducePercentage, TextView tvBillFee, TextView tvBillLastTime,
      TextView tvChangePayType, TextView tvDuration, TextView tvEcoRunningHour, TextView tvMoney,
      TextView tvPayType, TextView tvPayTypeWay, TextView tvReduceCharge,
      TextView tvReducePercentage, TextView tvTime, TextView tvTopPercentage,
      TextView tvTotalElectricityCharge) {
    // super must run first, so the root and component are registered before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.btnRecharge = btnRecharge;
    this.ivClose = ivClose;
    this.lcEnergy = lcEnergy;
    this.pbReducePercentage = pbReducePercentage;
    this.tvBillFee = tvBillFee;
    this.tvBillLastTime = tvBillLastTime;
    this.tvChangePayType = tvChangePayType;
    this.tvDuration = tvDuration;
    this.tvEcoRunningHour = tvEcoRunningHour;
    this.tvMoney = tvMoney;
    this.tvPayType = tvPayType;
    this.tvPayTypeWay = tvPayTypeWay;
    this.tvReduceCharge = tvReduceCharge;
    this.tvReducePercentage = tvReducePercentage;
    this.tvTime = tvTime;
    this.tvTopPercentage = tvTopPercentage;
    this.tvTotalElectricityCharge = tvTotalElectricityCharge;
  }

  @NonNull
  public static ActivityEcoBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent() runs before each non-deprecated entry point, which then passes a null component.
    DataBindingUtil.getDefaultComponent();
    // Goes through the two-argument deprecated inflate, so the view is inflated with a null root
    // and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityEcoBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityEcoBillDetailBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // A null component here lets data binding fall back to its default component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityEcoBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and binds the result in one step. The type witness
    // fixes the return type, and a layout id mapped to a different binding class would fail that
    // cast.
    return ViewDataBinding.<ActivityEcoBillDetailBinding>inflateInternal(inflater, R.layout.activity_eco_bill_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEcoBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with no root and no attachment.
    return ViewDataBinding.<ActivityEcoBillDetailBinding>inflateInternal(inflater, R.layout.activity_eco_bill_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEcoBillDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's protected bind; the layout id tells data binding which
    // implementation to create for this already-inflated view.
    return (ActivityEcoBillDetailBinding)bind(component, view, R.layout.activity_eco_bill_detail);
  }
}
