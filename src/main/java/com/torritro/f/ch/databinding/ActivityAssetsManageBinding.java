/*
 * Gives typed access to the five views of the activity_assets_manage layout, among them a save
 * button and a ContainsEmojiEditText. It also provides static factories to inflate the layout or
 * bind an existing view. Each non-deprecated overload forwards with a null component to a
 * deprecated overload, which calls ViewDataBinding with R.layout.activity_assets_manage and casts
 * the result.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityAssetsManageBinding extends ViewDataBinding {
  public final Button btnSave;

  public final ContainsEmojiEditText etDesc;

  public final NavigationBar navBar;

  public final TextView tvName;

  public final TextView tvTip;

  /**
   * tvName and tvTip are both TextView, so passing them in swapped positions would not fail;
   * ActivityAssetsManageBindingImpl passes slots 2 and 4 for them.
   */
  public ActivityAssetsManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ContainsEmojiEditText etDesc, NavigationBar navBar, TextView tvName,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etDesc = etDesc;
    this.navBar = navBar;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  public static ActivityAssetsManageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() runs before each non-deprecated entry point, ahead of the delegating call.
    DataBindingUtil.getDefaultComponent();
    // root and attachToRoot pass through unchanged to inflateInternal.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityAssetsManageBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Ends in inflateInternal with a null root and attachToRoot false, leaving the caller to
    // attach the view.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityAssetsManageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAssetsManageBinding>inflateInternal(inflater, R.layout.activity_assets_manage, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAssetsManageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityAssetsManageBinding>inflateInternal(inflater, R.layout.activity_assets_manage, null, false, component);
  }

  public static ActivityAssetsManageBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component on to the deprecated overload.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAssetsManageBinding bind(View view, Object component) {
    return (ActivityAssetsManageBinding)bind(component, view, R.layout.activity_assets_manage);
  }
}
