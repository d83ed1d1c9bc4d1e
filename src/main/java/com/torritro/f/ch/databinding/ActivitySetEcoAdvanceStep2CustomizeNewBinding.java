/*
 * Declares the data-binding type for activity_set_eco_advance_step_2_customize_new. It gives
 * callers typed final references to thirty-two views: five EditTexts, two RadioButtons, three
 * LinearLayouts, an ImageView, a NavigationBar, a Button and nineteen TextViews. The static
 * inflate and bind overloads pass this layout's resource id to ViewDataBinding, and those without
 * a component pass null for it. The class is abstract; its Impl subclass reads every view from a
 * bindings array and hands them to the constructor, which only stores them.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivitySetEcoAdvanceStep2CustomizeNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  /**
   * In the Impl's id-to-slot table, each EditText's id sits between a matching Reduce and Add
   * TextView. For example, tv_all_start_reduce is slot 6, et_all_start is slot 7 and
   * tv_all_start_add is slot 8.
   */
  @NonNull
  public final EditText etAllStart;

  @NonNull
  public final EditText etAllStop;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etValleyStart;

  @NonNull
  public final EditText etValleyStop;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llAllSetting;

  @NonNull
  public final LinearLayout llCustomSetting;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final NavigationBar navBar;

  /**
   * rbAll and rbCustom are the only RadioButtons. In the slot table, rb_all (4) is followed by
   * ll_all_setting (5), and rb_custom (12) by ll_custom_setting (13).
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final TextView tvAllStartAdd;

  @NonNull
  public final TextView tvAllStartReduce;

  @NonNull
  public final TextView tvAllStopAdd;

  @NonNull
  public final TextView tvAllStopReduce;

  @NonNull
  public final TextView tvPeakEndTime;

  @NonNull
  public final TextView tvPeakStart;

  @NonNull
  public final TextView tvPeakStartTime;

  @NonNull
  public final TextView tvPeakStop;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvValleyEndTime;

  @NonNull
  public final TextView tvValleyEndTimeAdd;

  @NonNull
  public final TextView tvValleyEndTimeReduce;

  @NonNull
  public final TextView tvValleyStartAdd;

  @NonNull
  public final TextView tvValleyStartReduce;

  @NonNull
  public final TextView tvValleyStartTime;

  @NonNull
  public final TextView tvValleyStartTimeAdd;

  @NonNull
  public final TextView tvValleyStartTimeReduce;

  @NonNull
  public final TextView tvValleyStopAdd;

  @NonNull
  public final TextView tvValleyStopReduce;

  /**
   * Thirty-two view parameters follow _localFieldCount in alphabetical order of field name. Many
   * share the TextView type, so swapping two of them still compiles. The subclass's
   * slot-to-argument list must therefore keep exactly this order.
   */
  public ActivitySetEcoAdvanceStep2CustomizeNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText etAllStart, EditText etAllStop,
      EditText etPrice, EditText etValleyStart, EditText etValleyStop, ImageView ivTip,
      LinearLayout llAllSetting, LinearLayout llCustomSetting, LinearLayout llTip,
      NavigationBar navBar, RadioButton rbAll, RadioButton rbCustom, TextView tvAllStartAdd,
      TextView tvAllStartReduce, TextView tvAllStopAdd, TextView tvAllStopReduce,
      TextView tvPeakEndTime, TextView tvPeakStart, TextView tvPeakStartTime, TextView tvPeakStop,
      TextView tvPriceTip, TextView tvValleyEndTime, TextView tvValleyEndTimeAdd,
      TextView tvValleyEndTimeReduce, TextView tvValleyStartAdd, TextView tvValleyStartReduce,
      TextView tvValleyStartTime, TextView tvValleyStartTimeAdd, TextView tvValleyStartTimeReduce,
      TextView tvValleyStopAdd, TextView tvValleyStopReduce) {
    // _localFieldCount goes to ViewDataBinding unchanged; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etAllStart = etAllStart;
    this.etAllStop = etAllStop;
    this.etPrice = etPrice;
    this.etValleyStart = etValleyStart;
    this.etValleyStop = etValleyStop;
    this.ivTip = ivTip;
    this.llAllSetting = llAllSetting;
    this.llCustomSetting = llCustomSetting;
    this.llTip = llTip;
    this.navBar = navBar;
    this.rbAll = rbAll;
    this.rbCustom = rbCustom;
    this.tvAllStartAdd = tvAllStartAdd;
    this.tvAllStartReduce = tvAllStartReduce;
    this.tvAllStopAdd = tvAllStopAdd;
    this.tvAllStopReduce = tvAllStopReduce;
    this.tvPeakEndTime = tvPeakEndTime;
    this.tvPeakStart = tvPeakStart;
    this.tvPeakStartTime = tvPeakStartTime;
    this.tvPeakStop = tvPeakStop;
    this.tvPriceTip = tvPriceTip;
    this.tvValleyEndTime = tvValleyEndTime;
    this.tvValleyEndTimeAdd = tvValleyEndTimeAdd;
    this.tvValleyEndTimeReduce = tvValleyEndTimeReduce;
    this.tvValleyStartAdd = tvValleyStartAdd;
    this.tvValleyStartReduce = tvValleyStartReduce;
    this.tvValleyStartTime = tvValleyStartTime;
    this.tvValleyStartTimeAdd = tvValleyStartTimeAdd;
    this.tvValleyStartTimeReduce = tvValleyStartTimeReduce;
    this.tvValleyStopAdd = tvValleyStopAdd;
    this.tvValleyStopReduce = tvValleyStopReduce;
  }

  @NonNull
  public static ActivitySetEcoAdvanceStep2CustomizeNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leads to inflation with no parent, no attachment and a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivitySetEcoAdvanceStep2CustomizeNewBinding inflate(
      @NonNull LayoutInflater inflater, Object bindingComponent) {
    // Inflates this layout detached and returns the library's binding typed as this class.
    return ViewDataBinding.<ActivitySetEcoAdvanceStep2CustomizeNewBinding>inflateInternal(inflater, R.layout.activity_set_eco_advance_step_2_customize_new, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySetEcoAdvanceStep2CustomizeNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Keeps the caller's root and attachToRoot and forwards a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivitySetEcoAdvanceStep2CustomizeNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    // Passes root and attachToRoot through unchanged together with this layout's resource id.
    return ViewDataBinding.<ActivitySetEcoAdvanceStep2CustomizeNewBinding>inflateInternal(inflater, R.layout.activity_set_eco_advance_step_2_customize_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySetEcoAdvanceStep2CustomizeNewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the overload below.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivitySetEcoAdvanceStep2CustomizeNewBinding bind(@NonNull View view,
      Object bindingComponent) {
    // Calls ViewDataBinding's bind helper with this layout's id and casts the result, so the view
    // given should be the root of this layout.
    return (ActivitySetEcoAdvanceStep2CustomizeNewBinding)bind(bindingComponent, view, R.layout.activity_set_eco_advance_step_2_customize_new);
  }
}
