/*
 * Declares the views of a data-binding layout: an included FragmentBackupSettingBinding and a
 * navigation bar, plus static factories. The non-deprecated inflate and bind overloads pass a null
 * component to the deprecated ones. Those hand the layout id R.layout.activity_backup_add to
 * ViewDataBinding, which inflates or binds the views and returns the binding for that layout, and
 * the subclass fills these fields.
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


public abstract class ActivityBackupAddBinding extends ViewDataBinding {
  @NonNull
  public final FragmentBackupSettingBinding bindingFragmentBackupSetting;

  @NonNull
  public final NavigationBar navBar;

  /**
   * Subclasses pass in the views they found; _localFieldCount is the number of observed slots the
   * base class tracks for change callbacks.
   */
  public ActivityBackupAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentBackupSettingBinding bindingFragmentBackupSetting, NavigationBar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindingFragmentBackupSetting = bindingFragmentBackupSetting;
    this.navBar = navBar;
  }

  @NonNull
  public static ActivityBackupAddBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the two-argument overload, so the layout gets no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityBackupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityBackupAddBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityBackupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns the binding made for that layout
    // id; attachToRoot has the usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityBackupAddBinding>inflateInternal(inflater, R.layout.activity_backup_add, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBackupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBackupAddBinding>inflateInternal(inflater, R.layout.activity_backup_add, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBackupAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_backup_add, and the cast assumes the binding made for
    // that layout is of this type.
    return (ActivityBackupAddBinding)bind(component, view, R.layout.activity_backup_add);
  }
}
