/*
 * Declares the abstract data-binding holder for layout fragment_assets_info, holding an ImageView,
 * a RecyclerView and nine TextViews as public final fields assigned once in the constructor.
 * Callers get an instance through the static methods. The component-free inflate and bind forward
 * null as the component to the deprecated overloads, which pass R.layout.fragment_assets_info to
 * ViewDataBinding. ViewDataBinding then inflates or binds the views and returns the subclass for
 * that layout. Field values come from the subclass constructor, so this class performs no view
 * lookup itself.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentAssetsInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVolume;

  /**
   * Parameters arrive in alphabetical field order and each is stored unchanged; _localFieldCount
   * tells the base class how many observable fields to track.
   */
  public FragmentAssetsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic, RecyclerView rvInfo, TextView tvBrand, TextView tvDesc, TextView tvModel,
      TextView tvName, TextView tvNull, TextView tvNumber, TextView tvOrganization, TextView tvType,
      TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.rvInfo = rvInfo;
    this.tvBrand = tvBrand;
    this.tvDesc = tvDesc;
    this.tvModel = tvModel;
    this.tvName = tvName;
    this.tvNull = tvNull;
    this.tvNumber = tvNumber;
    this.tvOrganization = tvOrganization;
    this.tvType = tvType;
    this.tvVolume = tvVolume;
  }

  @NonNull
  public static FragmentAssetsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // When attachToRoot is true, the inflated view is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentAssetsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentAssetsInfoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAssetsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding built over the inflated root; the layout ID decides which binding class
    // is created.
    return ViewDataBinding.<FragmentAssetsInfoBinding>inflateInternal(inflater, R.layout.fragment_assets_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAssetsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAssetsInfoBinding>inflateInternal(inflater, R.layout.fragment_assets_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAssetsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding return type to this class.
    return (FragmentAssetsInfoBinding)bind(component, view, R.layout.fragment_assets_info);
  }
}
