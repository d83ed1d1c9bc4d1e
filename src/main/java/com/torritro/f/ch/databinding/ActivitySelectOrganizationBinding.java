/*
 * Exposes the list view and navigation bar of the activity_select_organization layout as typed
 * fields on a data-binding base. Every public factory supplies a null component and forwards to a
 * deprecated overload. That overload inflates or binds against the layout id through
 * ViewDataBinding, and the library-built subclass is returned as this type.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivitySelectOrganizationBinding extends ViewDataBinding {

  @NonNull
  public final ListView lvData;

  @NonNull
  public final NavigationBar navBar;

  /**
   * Stores the two views found by the subclass; the subclass passes zero for _localFieldCount
   * because no fields are observed.
   */
  public ActivitySelectOrganizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView lvData, NavigationBar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvData = lvData;
    this.navBar = navBar;
  }

  @NonNull
  public static ActivitySelectOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the view gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static ActivitySelectOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_organization, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_organization, null, false, component);
  }

  public static ActivitySelectOrganizationBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySelectOrganizationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_select_organization for the base bind to produce this type;
    // the result is cast down.
    return (ActivitySelectOrganizationBinding)bind(component, view, R.layout.activity_select_organization);
  }
}
