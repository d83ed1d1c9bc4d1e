/*
 * Declares typed fields for the cold storage AI feedback layout: two RadioButtons (rbRight,
 * rbFail), the llFaultType container with its RecyclerView, the TextView tvRequired, a
 * ContainsEmojiEditText, an OK button and a navigation bar. The inflate and bind overloads funnel
 * into two deprecated ones that take an optional component. Those pass the layout id
 * activity_cold_storage_ai_feed_back to the library, which builds the concrete binding for it.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

public abstract class ActivityColdStorageAiFeedBackBinding extends ViewDataBinding {

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ContainsEmojiEditText etSuggest;

  @NonNull
  public final LinearLayout llFaultType;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RadioButton rbFail;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final RecyclerView rcvType;

  @NonNull
  public final TextView tvRequired;

  public ActivityColdStorageAiFeedBackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, ContainsEmojiEditText etSuggest,
      LinearLayout llFaultType, NavigationBar navBar, RadioButton rbFail, RadioButton rbRight,
      RecyclerView rcvType, TextView tvRequired) {
    // The superclass keeps the component and root and sizes its observed-field table from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etSuggest = etSuggest;
    this.llFaultType = llFaultType;
    this.navBar = navBar;
    this.rbFail = rbFail;
    this.rbRight = rbRight;
    this.rcvType = rcvType;
    this.tvRequired = tvRequired;
  }

  @NonNull
  public static ActivityColdStorageAiFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned component is not kept; null is what the next overload passes on.
    DataBindingUtil.getDefaultComponent();
    // The bare null resolves to the (LayoutInflater, Object) overload, so the view is inflated
    // with no parent and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityColdStorageAiFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // root and attachToRoot pass through; with attachToRoot true the inflater adds the view to
    // root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityColdStorageAiFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for this
    // layout id, cast to this type.
    return ViewDataBinding.<ActivityColdStorageAiFeedBackBinding>inflateInternal(inflater, R.layout.activity_cold_storage_ai_feed_back, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityColdStorageAiFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityColdStorageAiFeedBackBinding>inflateInternal(inflater, R.layout.activity_cold_storage_ai_feed_back, null, false, component);
  }

  public static ActivityColdStorageAiFeedBackBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The component passed on is null, as in the inflate overloads.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityColdStorageAiFeedBackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build around view; the cast holds for
    // views from activity_cold_storage_ai_feed_back.
    return (ActivityColdStorageAiFeedBackBinding)bind(component, view, R.layout.activity_cold_storage_ai_feed_back);
  }
}
