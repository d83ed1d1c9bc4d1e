/*
 * Gives typed access to the seventeen views of the activity_assets_add layout, plus static
 * factories that produce a binding for it. Each non-deprecated inflate or bind overload passes a
 * null component to a deprecated overload. That overload calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_assets_add. ActivityAssetsAddBindingImpl, in this
 * package, fills the fields through the constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityAssetsAddBinding extends ViewDataBinding {
  public final Button btnSave;

  public final Button btnUpload;

  public final ContainsEmojiEditText etBrand;

  public final ContainsEmojiEditText etModel;

  public final ContainsEmojiEditText etName;

  public final ContainsEmojiEditText etNumber;

  public final ContainsEmojiEditText etVolume;

  public final ImageView ivOrganization;

  public final ImageView ivOrganizationClear;

  public final ImageView ivPic;

  public final ImageView ivPicDelete;

  public final NavigationBar navBar;

  public final RelativeLayout rlPic;

  public final RecyclerView rvInfo;

  public final TextView tvAdd;

  public final TextView tvOrganization;

  public final TextView tvType;

  /**
   * Stores each view, already cast by the caller, in the matching final field. The parameters are
   * positional, so swapping two views of one type, such as btnSave and btnUpload, compiles and
   * runs but points the fields at the wrong widgets.
   */
  public ActivityAssetsAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, Button btnUpload, ContainsEmojiEditText etBrand,
      ContainsEmojiEditText etModel, ContainsEmojiEditText etName, ContainsEmojiEditText etNumber,
      ContainsEmojiEditText etVolume, ImageView ivOrganization, ImageView ivOrganizationClear,
      ImageView ivPic, ImageView ivPicDelete, NavigationBar navBar, RelativeLayout rlPic,
      RecyclerView rvInfo, TextView tvAdd, TextView tvOrganization, TextView tvType) {
    // _localFieldCount tells the superclass how many observable fields to track;
    // ActivityAssetsAddBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnUpload = btnUpload;
    this.etBrand = etBrand;
    this.etModel = etModel;
    this.etName = etName;
    this.etNumber = etNumber;
    this.etVolume = etVolume;
    this.ivOrganization = ivOrganization;
    this.ivOrganizationClear = ivOrganizationClear;
    this.ivPic = ivPic;
    this.ivPicDelete = ivPicDelete;
    this.navBar = navBar;
    this.rlPic = rlPic;
    this.rvInfo = rvInfo;
    this.tvAdd = tvAdd;
    this.tvOrganization = tvOrganization;
    this.tvType = tvType;
  }

  public static ActivityAssetsAddBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() runs before every non-deprecated entry point. Keep it ahead of the delegating call.
    DataBindingUtil.getDefaultComponent();
    // The four-argument overload keeps the usual LayoutInflater meaning of root and attachToRoot:
    // when attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityAssetsAddBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Goes to the (inflater, component) overload, which inflates with no parent and attachToRoot
    // false, so attaching the root view is left to the caller.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityAssetsAddBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAssetsAddBinding>inflateInternal(inflater, R.layout.activity_assets_add, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAssetsAddBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityAssetsAddBinding>inflateInternal(inflater, R.layout.activity_assets_add, null, false, component);
  }

  public static ActivityAssetsAddBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAssetsAddBinding bind(View view, Object component) {
    // ViewDataBinding.bind takes the component before the view, the reverse of this method's
    // parameters, and its result is cast to this type.
    return (ActivityAssetsAddBinding)bind(component, view, R.layout.activity_assets_add);
  }
}
