/*
 * Holds typed references to the views of the activity_add_inspection layout and offers static
 * factories that create or attach a binding for it. Each field is set once by the constructor,
 * which a subclass calls after mapping the views. Each inflate and bind overload passes the layout
 * resource to ViewDataBinding and casts the result to this type. The overloads without a component
 * argument fetch the default component first and then delegate.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityAddInspectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton acbAdd;

  @NonNull
  public final ContainsEmojiEditText etRemark;

  @NonNull
  public final ContainsEmojiEditText etResult;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCheckUserName;

  @NonNull
  public final TextView tvDeviceGuid;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvStatus;

  /**
   * _localFieldCount is passed to the superclass; the view arguments are stored in the same order
   * as they are received.
   */
  public ActivityAddInspectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton acbAdd, ContainsEmojiEditText etRemark,
      ContainsEmojiEditText etResult, LinearLayout llResult, NavigationBar navBar,
      RecyclerView recyclerView, TextView tvCheckUserName, TextView tvDeviceGuid,
      TextView tvDeviceName, TextView tvDeviceType, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acbAdd = acbAdd;
    this.etRemark = etRemark;
    this.etResult = etResult;
    this.llResult = llResult;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
    this.tvCheckUserName = tvCheckUserName;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityAddInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The non-deprecated overloads call DataBindingUtil.getDefaultComponent() first and pass a null binding component.
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and no attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityAddInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast assumes the binding created for activity_add_inspection is an instance of this
    // class.
    return (ActivityAddInspectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_inspection, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityAddInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityAddInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot only adds the view when root is non-null; otherwise the inflated view stands
    // alone.
    return (ActivityAddInspectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_inspection, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddInspectionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityAddInspectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from activity_add_inspection, or the cast to this type fails.
    return (ActivityAddInspectionBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_add_inspection);
  }
}
