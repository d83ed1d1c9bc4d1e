/*
 * Exposes the cold-storage overview layout's views as public final fields and creates the binding
 * for that layout. The constructor first lets the base class record the component, root and
 * observed-field count, then stores the views handed over by the subclass in parameter order. The
 * inflate and bind overloads supply the default component when none is given and resolve
 * everything through the layout id. Callers therefore get back an instance of the concrete
 * subclass.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.SlideView;

public abstract class FragmentColdstorageOverViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAi;

  @NonNull
  public final LinearLayout llAiStatus;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llEcoDiagnosis;

  @NonNull
  public final LinearLayout llRemote;

  @NonNull
  public final LinearLayout llSlideToggleView;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rcvProbe;

  @NonNull
  public final RecyclerView rcvRemote;

  @NonNull
  public final RecyclerView rcvState;

  /**
   * This is the app's own SlideView, so the layout must declare this class for the cast that
   * supplies the field to succeed.
   */
  @NonNull
  public final SlideView slideview;

  @NonNull
  public final SwipeRefreshLayout srlDetail;

  @NonNull
  public final TextView tvAiStatus;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvEcoSetting;

  @NonNull
  public final TextView tvEcoStatus;

  @NonNull
  public final TextView tvExpiredDate;

  @NonNull
  public final TextView tvReducePercentage;

  /**
   * Parameters arrive in the order the subclass passes them. Views of the same type, such as the
   * three RecyclerViews or the six TextViews, would be swapped silently if that order changed,
   * because nothing tells them apart but position.
   */
  protected FragmentColdstorageOverViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAi, LinearLayout llAiStatus, LinearLayout llContact, LinearLayout llEcoDiagnosis, LinearLayout llRemote, LinearLayout llSlideToggleView, NestedScrollView nsvContent, RecyclerView rcvProbe, RecyclerView rcvRemote, RecyclerView rcvState, SlideView slideview, SwipeRefreshLayout srlDetail, TextView tvAiStatus, TextView tvContact, TextView tvEcoSetting, TextView tvEcoStatus, TextView tvExpiredDate, TextView tvReducePercentage) {
    // The base call must come first in Java. The fields are final, so each is assigned exactly
    // once, here.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAi = llAi;
    this.llAiStatus = llAiStatus;
    this.llContact = llContact;
    this.llEcoDiagnosis = llEcoDiagnosis;
    this.llRemote = llRemote;
    this.llSlideToggleView = llSlideToggleView;
    this.nsvContent = nsvContent;
    this.rcvProbe = rcvProbe;
    this.rcvRemote = rcvRemote;
    this.rcvState = rcvState;
    this.slideview = slideview;
    this.srlDetail = srlDetail;
    this.tvAiStatus = tvAiStatus;
    this.tvContact = tvContact;
    this.tvEcoSetting = tvEcoSetting;
    this.tvEcoStatus = tvEcoStatus;
    this.tvExpiredDate = tvExpiredDate;
    this.tvReducePercentage = tvReducePercentage;
  }

  @NonNull
  public static FragmentColdstorageOverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root. A null root with attachToRoot
    // false yields an unattached tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColdstorageOverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentColdstorageOverViewBinding>inflateInternal(inflater, R.layout.fragment_coldstorage_over_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentColdstorageOverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColdstorageOverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<FragmentColdstorageOverViewBinding>inflateInternal(inflater, R.layout.fragment_coldstorage_over_view, null, false, component);
  }

  public static FragmentColdstorageOverViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColdstorageOverViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The layout id lets the library pick the binding
    // class before the cast.
    return (FragmentColdstorageOverViewBinding)bind(component, view, R.layout.fragment_coldstorage_over_view);
  }
}
