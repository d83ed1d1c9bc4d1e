/*
 * Declares five views of a data-binding layout as public final fields: a container frame, query
 * field, search icon, navigation bar and empty tip. It also provides static factories for the
 * binding. The plain inflate and bind overloads pass a null component to the deprecated ones.
 * Those give R.layout.activity_backup_list to ViewDataBinding, which inflates or binds the views
 * and returns the binding for that layout, and a subclass supplies the views through the
 * constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityBackupListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ClearableEditText etQuery;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final AppCompatTextView nullTip;

  /**
   * Subclasses pass the views in the order declared here; _localFieldCount tells the base class
   * how many observed slots to track.
   */
  public ActivityBackupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ClearableEditText etQuery, ImageView ivSearch, NavigationBar navBar,
      AppCompatTextView nullTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etQuery = etQuery;
    this.ivSearch = ivSearch;
    this.navBar = navBar;
    this.nullTip = nullTip;
  }

  @NonNull
  public static ActivityBackupListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the two-argument overload, so the layout gets no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityBackupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, keeping the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityBackupListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityBackupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and returns the binding made for that layout
    // id; attachToRoot has the usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityBackupListBinding>inflateInternal(inflater, R.layout.activity_backup_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBackupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityBackupListBinding>inflateInternal(inflater, R.layout.activity_backup_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBackupListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_backup_list, and the cast assumes the binding made for
    // that layout is of this type.
    return (ActivityBackupListBinding)bind(component, view, R.layout.activity_backup_list);
  }
}
