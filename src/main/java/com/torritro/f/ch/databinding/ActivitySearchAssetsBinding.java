/*
 * Declares typed references to six views of the activity_search_assets layout: a query field, a
 * back icon, search text, a result ListView and two TagFlowLayout groups. Static factories inflate
 * the layout or bind an inflated view. The plain factories pass a null component to the deprecated
 * overloads. Those hand R.layout.activity_search_assets to ViewDataBinding and return the concrete
 * subclass it creates.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivitySearchAssetsBinding extends ViewDataBinding {
  public final ClearableEditText etQuery;

  public final ImageView ivBack;

  public final ListView lvData;

  public final TagFlowLayout tflState;

  public final TagFlowLayout tflType;

  public final TextView tvSearch;

  public ActivitySearchAssetsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearableEditText etQuery, ImageView ivBack, ListView lvData,
      TagFlowLayout tflState, TagFlowLayout tflType, TextView tvSearch) {
    // The subclass passes in the views it located; the fields are final and set only once.
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuery = etQuery;
    this.ivBack = ivBack;
    this.lvData = lvData;
    this.tflState = tflState;
    this.tflType = tflType;
    this.tvSearch = tvSearch;
  }

  public static ActivitySearchAssetsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivitySearchAssetsBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates detached, with no parent, through the two-argument overload.
    return inflate(inflater, null);
  }

  public static ActivitySearchAssetsBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySearchAssetsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySearchAssetsBinding>inflateInternal(inflater, R.layout.activity_search_assets, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivitySearchAssetsBinding inflate(LayoutInflater inflater, Object component) {
    // Same as the four-argument form with a null root and no attaching.
    return ViewDataBinding.<ActivitySearchAssetsBinding>inflateInternal(inflater, R.layout.activity_search_assets, null, false, component);
  }

  @Deprecated
  public static ActivitySearchAssetsBinding bind(View view, Object component) {
    // The cast relies on the binding looked up for this layout id being this type.
    return (ActivitySearchAssetsBinding)bind(component, view, R.layout.activity_search_assets);
  }
}
