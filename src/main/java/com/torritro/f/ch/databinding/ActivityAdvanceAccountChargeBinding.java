/*
 * Holds typed references to nine identified views of the activity_advance_account_charge layout
 * and offers static factories that inflate or bind that layout through the data-binding base
 * class. The non-deprecated overloads forward with a null component. The deprecated ones pass the
 * layout id to inflateInternal or to the base bind and cast the result back to this type. A
 * subclass supplies every view once, through the constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityAdvanceAccountChargeBinding extends ViewDataBinding {
  /**
   * A LinearLayout, not a text view; tvSelectTime is a separate view with its own id.
   */
  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvSaveFee;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvServiceCount;

  @NonNull
  public final TextView tvTotalFee;

  /**
   * Six TextView parameters sit side by side, so callers must match them by name. A swapped pair
   * still compiles and fills the wrong field. _localFieldCount is passed straight to the base
   * class.
   */
  public ActivityAdvanceAccountChargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSelectTime, NavigationBar navBar,
      RecyclerView rvService, TextView tvCharge, TextView tvSaveFee, TextView tvSelectTime,
      TextView tvServiceAgreement, TextView tvServiceCount, TextView tvTotalFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSelectTime = llSelectTime;
    this.navBar = navBar;
    this.rvService = rvService;
    this.tvCharge = tvCharge;
    this.tvSaveFee = tvSaveFee;
    this.tvSelectTime = tvSelectTime;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvServiceCount = tvServiceCount;
    this.tvTotalFee = tvTotalFee;
  }

  /**
   * Forwards root and attachToRoot unchanged with a null component to the four-argument overload.
   */
  @NonNull
  public static ActivityAdvanceAccountChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload.
   */
  @NonNull
  public static ActivityAdvanceAccountChargeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Wraps an already inflated view of this layout, with a null component.
   */
  @NonNull
  public static ActivityAdvanceAccountChargeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityAdvanceAccountChargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the base bind produces a binding for the layout id passed here.
    return (ActivityAdvanceAccountChargeBinding)bind(component, view, R.layout.activity_advance_account_charge);
  }

  @Deprecated
  @NonNull
  public static ActivityAdvanceAccountChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, with
    // R.layout.activity_advance_account_charge fixed.
    return (ActivityAdvanceAccountChargeBinding)inflateInternal(inflater, R.layout.activity_advance_account_charge, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAdvanceAccountChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always uses a null parent and does not attach.
    return (ActivityAdvanceAccountChargeBinding)inflateInternal(inflater, R.layout.activity_advance_account_charge, null, false, component);
  }
}
