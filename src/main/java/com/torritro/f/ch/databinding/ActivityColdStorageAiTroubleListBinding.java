/*
 * Exposes the navigation bar, the text view nullTip and the XListView xlData from the layout
 * activity_cold_storage_ai_trouble_list as public final fields. It builds the binding either by
 * inflating that layout or from an existing view. The non-deprecated factories pass a null
 * component to the deprecated overloads. Those call ViewDataBinding's bind or inflateInternal with
 * this layout's id and cast the result. The subclass looks up each view by id and hands it to the
 * constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityColdStorageAiTroubleListBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final AppCompatTextView nullTip;

  @NonNull
  public final XListView xlData;

  /**
   * The views arrive in the order navBar, nullTip, xlData, while the subclass's id map puts them
   * in slots 1, 3 and 2. A change on either side must keep each view paired with its own field, or
   * a field receives the wrong view.
   */
  public ActivityColdStorageAiTroubleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NavigationBar navBar, AppCompatTextView nullTip, XListView xlData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.nullTip = nullTip;
    this.xlData = xlData;
  }

  public static ActivityColdStorageAiTroubleListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static ActivityColdStorageAiTroubleListBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * root must be non-null here. With attachToRoot false, it only lends layout parameters and the
   * inflated view is returned unattached.
   */
  public static ActivityColdStorageAiTroubleListBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityColdStorageAiTroubleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityColdStorageAiTroubleListBinding)bind(component, view, R.layout.activity_cold_storage_ai_trouble_list);
  }

  @Deprecated
  public static ActivityColdStorageAiTroubleListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityColdStorageAiTroubleListBinding)inflateInternal(inflater, R.layout.activity_cold_storage_ai_trouble_list, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityColdStorageAiTroubleListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityColdStorageAiTroubleListBinding)inflateInternal(inflater, R.layout.activity_cold_storage_ai_trouble_list, null, false, component);
  }
}
