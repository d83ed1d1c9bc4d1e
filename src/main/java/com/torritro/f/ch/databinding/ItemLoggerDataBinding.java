/*
 * Declares the data-binding holder for item_logger_data as an abstract ViewDataBinding with four
 * final text-view fields that a subclass constructor fills. All inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's ID, and both bind overloads end in
 * ViewDataBinding.bind. The non-deprecated entry points always pass a null component onward.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ItemLoggerDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLogHum;

  @NonNull
  public final TextView tvLogStatus;

  @NonNull
  public final TextView tvLogTemp;

  @NonNull
  public final TextView tvLogTime;

  /**
   * _localFieldCount is forwarded so the base class can size its table of observed fields; the
   * four views must come in the order humidity, status, temperature, time.
   */
  public ItemLoggerDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLogHum, TextView tvLogStatus, TextView tvLogTemp, TextView tvLogTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLogHum = tvLogHum;
    this.tvLogStatus = tvLogStatus;
    this.tvLogTemp = tvLogTemp;
    this.tvLogTime = tvLogTime;
  }

  @NonNull
  public static ItemLoggerDataBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is looked up, but no component is passed on.
    DataBindingUtil.getDefaultComponent();
    // Routes through the deprecated two-argument overload, so the tree is inflated with no parent
    // and stays unattached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemLoggerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // A null component is passed, so the deprecated four-argument overload below does the
    // inflating.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ItemLoggerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast depends on item_logger_data resolving to a subclass of this type; any other binding
    // class gives ClassCastException.
    return (ItemLoggerDataBinding) inflateInternal(inflater, R.layout.item_logger_data, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemLoggerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as above with no parent and no attaching.
    return (ItemLoggerDataBinding) inflateInternal(inflater, R.layout.item_logger_data, null, false, component);
  }

  public static ItemLoggerDataBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The component lookup above is discarded; null goes to the deprecated overload.
    return bind(view, null);
  }

  @Deprecated
  public static ItemLoggerDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class for this layout ID and binds it to the given
    // view; the result is narrowed to this abstract type.
    return (ItemLoggerDataBinding)bind(component, view, R.layout.item_logger_data);
  }
}
