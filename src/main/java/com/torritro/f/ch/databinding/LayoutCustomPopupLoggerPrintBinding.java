package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritro.f.ch.R;

import unnamed.yl0;
import unnamed.za5;

/**
 * Abstract base for the print popup. The concrete subclass supplies the binding logic, and this
 * class only exposes txtSure.
 */
public abstract class LayoutCustomPopupLoggerPrintBinding extends za5 {
  public final TextView txtSure;

  public LayoutCustomPopupLoggerPrintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtSure = txtSure;
  }

  /**
   * The non-deprecated entry points call yl0.d() and then delegate with a null component.
   */
  public static LayoutCustomPopupLoggerPrintBinding inflate(LayoutInflater inflater) {
    yl0.d();
    return inflate(inflater, null);
  }

  public static LayoutCustomPopupLoggerPrintBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    yl0.d();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Every inflate path ends here or in the two-argument overload. Both pass
   * layout_custom_popup_logger_print, so the cast matches that layout.
   */
  @Deprecated
  public static LayoutCustomPopupLoggerPrintBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LayoutCustomPopupLoggerPrintBinding) za5.inflateInternal(inflater, R.layout.layout_custom_popup_logger_print, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutCustomPopupLoggerPrintBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LayoutCustomPopupLoggerPrintBinding) za5.inflateInternal(inflater, R.layout.layout_custom_popup_logger_print, null, false, component);
  }

  public static LayoutCustomPopupLoggerPrintBinding bind(View view) {
    yl0.d();
    return bind(view, null);
  }

  /**
   * Uses the same layout id as inflate. Changing one without the other breaks the cast.
   */
  @Deprecated
  public static LayoutCustomPopupLoggerPrintBinding bind(View view,
      Object component) {
    return (LayoutCustomPopupLoggerPrintBinding)za5.bind(component, view, R.layout.layout_custom_popup_logger_print);
  }
}
