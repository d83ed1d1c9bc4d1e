/*
 * Exposes the export button, the print button and the list view of the nfc_fmsh_content_data
 * layout as public final fields. Static inflate and bind methods create or attach an instance for
 * that layout. The short overloads supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which alone name R.layout.nfc_fmsh_content_data.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public abstract class NfcFmshContentDataBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExport;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final ListView lvLoggerData;

  /**
   * The order is btnExport, btnPrint, lvLoggerData. Both buttons share a type, so swapping them
   * still compiles but exchanges the fields.
   */
  protected NfcFmshContentDataBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnExport, Button btnPrint, ListView lvLoggerData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExport = btnExport;
    this.btnPrint = btnPrint;
    this.lvLoggerData = lvLoggerData;
  }

  @NonNull
  public static NfcFmshContentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcFmshContentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NfcFmshContentDataBinding>inflateInternal(inflater, R.layout.nfc_fmsh_content_data, root, attachToRoot, component);
  }

  @NonNull
  public static NfcFmshContentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NfcFmshContentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the root element's layout_ attributes take effect
    // only once the caller attaches the view to a parent.
    return ViewDataBinding.<NfcFmshContentDataBinding>inflateInternal(inflater, R.layout.nfc_fmsh_content_data, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout instead of inflating a new
   * tree.
   */
  public static NfcFmshContentDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NfcFmshContentDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (NfcFmshContentDataBinding)bind(component, view, R.layout.nfc_fmsh_content_data);
  }
}
