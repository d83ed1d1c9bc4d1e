/*
 * Declares the data-binding holder for the activity_nfc_fault_diagnosis layout, which exposes a
 * progress bar, a list view and the navigation bar as final fields that a concrete subclass fills
 * in through the constructor. Each static factory hands the layout id to ViewDataBinding, which
 * inflates or wraps the view and creates that subclass. The overloads that are not deprecated use
 * a null binding component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityNfcFaultDiagnosisBinding extends ViewDataBinding {
  public final QMUIProgressBar circleProgressBar;

  public final ListView lvData;

  public final NavigationBar navBar;

  /**
   * Public so the concrete subclass can call it; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  public ActivityNfcFaultDiagnosisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIProgressBar circleProgressBar, ListView lvData, NavigationBar navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressBar = circleProgressBar;
    this.lvData = lvData;
    this.navBar = navBar;
  }

  /**
   * The two-argument call resolves to the deprecated inflate(LayoutInflater, Object) with null, so
   * the view is inflated with no parent and is not attached.
   */
  public static ActivityNfcFaultDiagnosisBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ActivityNfcFaultDiagnosisBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityNfcFaultDiagnosisBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding created for it; the cast relies
    // on this layout id producing a binding of this class.
    return (ActivityNfcFaultDiagnosisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_nfc_fault_diagnosis, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityNfcFaultDiagnosisBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ActivityNfcFaultDiagnosisBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_nfc_fault_diagnosis, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout; bind(view, null) picks the deprecated overload
   * with a null component.
   */
  public static ActivityNfcFaultDiagnosisBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityNfcFaultDiagnosisBinding bind(View view,
      Object bindingComponent) {
    return (ActivityNfcFaultDiagnosisBinding)bind(bindingComponent, view, R.layout.activity_nfc_fault_diagnosis);
  }
}
