/*
 * Declares the abstract data-binding holder for layout fragment_assets_device_selected, with a
 * LinearLayout, a ListView and an AppCompatTextView as public final fields. The plain inflate and
 * bind methods delegate to deprecated overloads that take an explicit component, passing null.
 * Those overloads give the layout resource ID to ViewDataBinding, which performs the inflation or
 * binding and returns the concrete subclass for that layout.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentAssetsDeviceSelectedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDeleteAll;

  @NonNull
  public final ListView lvDevice;

  @NonNull
  public final AppCompatTextView nullTip;

  /**
   * The base constructor receives the binding component, the root and the count of observable
   * fields; the three child views are stored exactly as given.
   */
  public FragmentAssetsDeviceSelectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDeleteAll, ListView lvDevice,
      AppCompatTextView nullTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDeleteAll = llDeleteAll;
    this.lvDevice = lvDevice;
    this.nullTip = nullTip;
  }

  @NonNull
  public static FragmentAssetsDeviceSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentAssetsDeviceSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The two-argument overload inflates with no parent and does not attach the result anywhere.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentAssetsDeviceSelectedBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAssetsDeviceSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding class mapped to this layout ID,
    // returning it typed as this class.
    return ViewDataBinding.<FragmentAssetsDeviceSelectedBinding>inflateInternal(inflater, R.layout.fragment_assets_device_selected, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAssetsDeviceSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAssetsDeviceSelectedBinding>inflateInternal(inflater, R.layout.fragment_assets_device_selected, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAssetsDeviceSelectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for the layout ID, so the cast narrows
    // it to this class.
    return (FragmentAssetsDeviceSelectedBinding)bind(component, view, R.layout.fragment_assets_device_selected);
  }
}
