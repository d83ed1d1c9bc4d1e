/*
 * Abstract data binding for the activity_set_eco_new_2 layout that exposes no view fields; only
 * the root, held by the base class, is reachable. The factories that take no component pass null
 * to the deprecated overloads, which call ViewDataBinding's bind or inflateInternal with this
 * layout's id and cast the result.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivitySetEcoNew2Binding extends ViewDataBinding {
  /**
   * Takes no views; the subclass passes only the root and the count of observed fields.
   */
  public ActivitySetEcoNew2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivitySetEcoNew2Binding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // The default component fetched above is not used; null goes to the overload.
    return bind(view, null);
  }

  public static ActivitySetEcoNew2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivitySetEcoNew2Binding bind(View view, Object component) {
    // bind finds the binding for a view inflated from this layout id; the cast assumes it came
    // from this layout.
    return (ActivitySetEcoNew2Binding)bind(component, view, R.layout.activity_set_eco_new_2);
  }

  @Deprecated
  public static ActivitySetEcoNew2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivitySetEcoNew2Binding)inflateInternal(inflater, R.layout.activity_set_eco_new_2, root, attachToRoot, component);
  }

  public static ActivitySetEcoNew2Binding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivitySetEcoNew2Binding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with false leaves the inflated view unattached.
    return (ActivitySetEcoNew2Binding)inflateInternal(inflater, R.layout.activity_set_eco_new_2, null, false, component);
  }
}
