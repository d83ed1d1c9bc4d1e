/*
 * Declares the data-binding type for R.layout.layout_custom_popup_logger_print, holding the
 * TextView txtSure and leaving construction to ViewDataBinding. The non-deprecated factories
 * delegate to the deprecated overloads with a null component. Those overloads go through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return the concrete binding
 * registered for this layout id. The abstract class is then cast back to this type.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class LayoutCustomPopupLoggerPrintBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the concrete binding resolved for this slot.
   */
  public final TextView txtSure;

  public LayoutCustomPopupLoggerPrintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtSure) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // LayoutCustomPopupLoggerPrintBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtSure = txtSure;
  }

  /**
   * The non-deprecated entry points call DataBindingUtil.getDefaultComponent() and then delegate with a null component.
   */
  public static LayoutCustomPopupLoggerPrintBinding inflate(LayoutInflater inflater) {
    // The returned component is discarded, and null is passed on instead.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static LayoutCustomPopupLoggerPrintBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LayoutCustomPopupLoggerPrintBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns whatever binding the data-binding mapper supplies for this layout id. The cast
    // throws ClassCastException if that binding is not a subtype of this class.
    return (LayoutCustomPopupLoggerPrintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_custom_popup_logger_print, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutCustomPopupLoggerPrintBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LayoutCustomPopupLoggerPrintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_custom_popup_logger_print, null, false, component);
  }

  public static LayoutCustomPopupLoggerPrintBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutCustomPopupLoggerPrintBinding bind(View view,
      Object component) {
    // ViewDataBinding.bind checks the view against this layout id before building the binding, so
    // a view from another layout is not accepted.
    return (LayoutCustomPopupLoggerPrintBinding)ViewDataBinding.bind(component, view, R.layout.layout_custom_popup_logger_print);
  }
}
