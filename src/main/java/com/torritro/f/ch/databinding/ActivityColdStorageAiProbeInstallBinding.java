/*
 * Gives typed access to the navigation bar of the layout activity_cold_storage_ai_probe_install,
 * and builds that binding either by inflating the layout or from an existing view. The three plain
 * factories pass a null component into the deprecated overloads. Those overloads hand this
 * layout's id to ViewDataBinding's bind or inflateInternal and cast the result to this type. A
 * concrete subclass finds the views and passes them into the constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityColdStorageAiProbeInstallBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBar navBar;

  /**
   * The superclass records the component, the root and the count of observed fields before the
   * subclass's navigation bar is stored. navBar is final, so it can only be set here.
   */
  public ActivityColdStorageAiProbeInstallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NavigationBar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
  }

  public static ActivityColdStorageAiProbeInstallBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ActivityColdStorageAiProbeInstallBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * When attachToRoot is false, the inflated view comes back detached and root only supplies its
   * layout parameters. When it is true, the view is added to root.
   */
  public static ActivityColdStorageAiProbeInstallBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityColdStorageAiProbeInstallBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityColdStorageAiProbeInstallBinding)bind(component, view, R.layout.activity_cold_storage_ai_probe_install);
  }

  @Deprecated
  public static ActivityColdStorageAiProbeInstallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityColdStorageAiProbeInstallBinding)inflateInternal(inflater, R.layout.activity_cold_storage_ai_probe_install, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityColdStorageAiProbeInstallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityColdStorageAiProbeInstallBinding)inflateInternal(inflater, R.layout.activity_cold_storage_ai_probe_install, null, false, component);
  }
}
