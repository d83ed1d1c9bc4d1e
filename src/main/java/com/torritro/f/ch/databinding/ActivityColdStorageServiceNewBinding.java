/*
 * Declares the data binding type for R.layout.activity_cold_storage_service_new, with fields for
 * the included device service binding and a NavigationBar. The static inflate and bind methods go
 * through ViewDataBinding, which returns the concrete subclass that fills these fields. The
 * overloads without a component argument pass null as the component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public abstract class ActivityColdStorageServiceNewBinding extends ViewDataBinding {
  @NonNull
  public final FragmentDeviceServiceBinding bindingFragmentDeviceService;

  @NonNull
  public final NavigationBar navBar;

  /**
   * Receives views the subclass has already resolved; _localFieldCount is the number of local
   * fields ViewDataBinding observes for changes.
   */
  public ActivityColdStorageServiceNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentDeviceServiceBinding bindingFragmentDeviceService,
      NavigationBar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingFragmentDeviceService = bindingFragmentDeviceService;
    this.navBar = navBar;
  }

  @NonNull
  public static ActivityColdStorageServiceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up, but no component is passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityColdStorageServiceNewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Goes to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityColdStorageServiceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityColdStorageServiceNewBinding>inflateInternal(inflater, R.layout.activity_cold_storage_service_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityColdStorageServiceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityColdStorageServiceNewBinding>inflateInternal(inflater, R.layout.activity_cold_storage_service_new, null, false, component);
  }

  public static ActivityColdStorageServiceNewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityColdStorageServiceNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding by this layout ID, so the cast holds only for
    // views inflated from activity_cold_storage_service_new.
    return (ActivityColdStorageServiceNewBinding)ViewDataBinding.bind(component, view, R.layout.activity_cold_storage_service_new);
  }
}
