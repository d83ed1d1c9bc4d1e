/*
 * Holds typed references to the views of the activity_backup_receiver layout: a save button, name,
 * phone and email fields, a phone row and a navigation bar. It also gives static entry points that
 * either inflate that layout or attach to a view already inflated from it. The inflate overloads
 * funnel into ViewDataBinding.inflateInternal and the bind overloads into ViewDataBinding.bind,
 * both keyed by the layout id, so the data binding library builds the concrete subclass. The view
 * fields are final and are set once, in the constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityBackupReceiverBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ClearableEditText etEmail;

  @NonNull
  public final ContainsEmojiEditText etName;

  @NonNull
  public final ClearableEditText etPhone;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final NavigationBar navBar;

  /**
   * A subclass calls this with views it has already found in the layout. _localFieldCount tells
   * the base class how many observed fields it tracks.
   */
  public ActivityBackupReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ClearableEditText etEmail, ContainsEmojiEditText etName,
      ClearableEditText etPhone, LinearLayout llPhone, NavigationBar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llPhone = llPhone;
    this.navBar = navBar;
  }

  /**
   * Inflates under root, and attaches to it only when attachToRoot is true. The four-argument
   * overload is then called with no binding component.
   */
  @NonNull
  public static ActivityBackupReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityBackupReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBackupReceiverBinding>inflateInternal(inflater, R.layout.activity_backup_receiver, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout root takes no layout params from a container and stays detached, so
   * the caller must place it, for example with setContentView.
   */
  @NonNull
  public static ActivityBackupReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityBackupReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBackupReceiverBinding>inflateInternal(inflater, R.layout.activity_backup_receiver, null, false, component);
  }

  /**
   * Attaches to a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityBackupReceiverBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The cast relies on the library building a binding for the layout id passed here, which is this
   * class's own layout.
   */
  @Deprecated
  public static ActivityBackupReceiverBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBackupReceiverBinding)bind(component, view, R.layout.activity_backup_receiver);
  }
}
