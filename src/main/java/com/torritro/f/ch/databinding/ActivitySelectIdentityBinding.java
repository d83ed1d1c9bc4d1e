/*
 * Gives typed access to the save button, navigation bar and recycler view of the
 * activity_select_identity layout on top of the data-binding base class. The public inflate and
 * bind overloads pass a null component to the deprecated overloads. Those hand the layout id to
 * ViewDataBinding.inflateInternal or bind, and the data-binding library builds the concrete
 * subclass, which is returned as this type.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivitySelectIdentityBinding extends ViewDataBinding {

  @NonNull
  public final Button btnSave;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RecyclerView rcvData;

  /**
   * Receives the three views the subclass has already located; _localFieldCount is the number of
   * observed fields, and the subclass passes zero.
   */
  public ActivitySelectIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, NavigationBar navBar, RecyclerView rcvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.navBar = navBar;
    this.rcvData = rcvData;
  }

  /**
   * root may be null only when attachToRoot is false, and the inflated view is added to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static ActivitySelectIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivitySelectIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_identity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_identity, null, false, component);
  }

  public static ActivitySelectIdentityBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySelectIdentityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the view against the activity_select_identity layout id, so the view
    // must come from that layout; the result is then narrowed to this abstract type.
    return (ActivitySelectIdentityBinding)bind(component, view, R.layout.activity_select_identity);
  }
}
