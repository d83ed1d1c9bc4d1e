/*
 * Declares the binding type for the activity_eco_waste layout: it holds six child views as public
 * final fields and offers static inflate and bind entry points. The overloads without a component
 * pass a null component to the deprecated overloads. Those overloads hand the layout id to
 * ViewDataBinding, which creates the concrete binding and fills the fields through the
 * constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityEcoWasteBinding extends ViewDataBinding {
  @NonNull
  public final TextView barTitle;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDayAll;

  @NonNull
  public final TextView tvMoneyAll;

  @NonNull
  public final TextView tvMoneyLastMonth;

  /**
   * Receives views that a subclass has already looked up; _localFieldCount is passed on unchanged
   * to ViewDataBinding.
   */
  public ActivityEcoWasteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView barTitle, Button btnOpen, ImageView ivBack, TextView tvDayAll, TextView tvMoneyAll,
      TextView tvMoneyLastMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.btnOpen = btnOpen;
    this.ivBack = ivBack;
    this.tvDayAll = tvDayAll;
    this.tvMoneyAll = tvMoneyAll;
    this.tvMoneyLastMonth = tvMoneyLastMonth;
  }

  @NonNull
  public static ActivityEcoWasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityEcoWasteBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Because the second argument is null, this call resolves to the (LayoutInflater, Object)
    // overload below, so the view is inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityEcoWasteBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to bind(View, Object) with a null component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ActivityEcoWasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal returns the binding the library creates for this
    // layout id, which is a subclass of this type.
    return (ActivityEcoWasteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_eco_waste, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEcoWasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityEcoWasteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_eco_waste, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEcoWasteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEcoWasteBinding)bind(component, view, R.layout.activity_eco_waste);
  }
}
