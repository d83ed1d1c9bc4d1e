/*
 * Defines the data-binding base type for the device service screen. It holds final references to
 * one button, one image, four linear containers, a tab layout, eight text views and a view pager.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_device_service layout id. The overloads that take no
 * component call DataBindingUtil.getDefaultComponent and then forward to a deprecated overload
 * with a null component. The views themselves come from a subclass that passes them to the
 * constructor, such as FragmentDeviceServiceBindingImpl.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentDeviceServiceBinding extends ViewDataBinding {

  public final Button btnSubscribe;

  public final ImageView ivLevel;

  public final LinearLayout llCurrentPackage;

  public final LinearLayout llServiceBg;

  public final LinearLayout llServiceItemDetail;

  public final LinearLayout llSmsVoice;

  public final TabLayout tabLayout;

  public final TextView tvActivity;

  public final TextView tvBuySmsVoice;

  public final TextView tvGateway;

  public final TextView tvLevelDes;

  public final TextView tvLevelName;

  public final TextView tvServiceExpire;

  public final TextView tvSmsCount;

  public final TextView tvVoiceCount;

  public final ViewPager viewPager;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding. The sixteen
   * view arguments are assigned one to one, so a subclass must pass them in exactly this parameter
   * order.
   */
  public FragmentDeviceServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubscribe, ImageView ivLevel, LinearLayout llCurrentPackage,
      LinearLayout llServiceBg, LinearLayout llServiceItemDetail, LinearLayout llSmsVoice,
      TabLayout tabLayout, TextView tvActivity, TextView tvBuySmsVoice, TextView tvGateway,
      TextView tvLevelDes, TextView tvLevelName, TextView tvServiceExpire, TextView tvSmsCount,
      TextView tvVoiceCount, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
    this.ivLevel = ivLevel;
    this.llCurrentPackage = llCurrentPackage;
    this.llServiceBg = llServiceBg;
    this.llServiceItemDetail = llServiceItemDetail;
    this.llSmsVoice = llSmsVoice;
    this.tabLayout = tabLayout;
    this.tvActivity = tvActivity;
    this.tvBuySmsVoice = tvBuySmsVoice;
    this.tvGateway = tvGateway;
    this.tvLevelDes = tvLevelDes;
    this.tvLevelName = tvLevelName;
    this.tvServiceExpire = tvServiceExpire;
    this.tvSmsCount = tvSmsCount;
    this.tvVoiceCount = tvVoiceCount;
    this.viewPager = viewPager;
  }

  /**
   * The two-argument call resolves to the deprecated (LayoutInflater, Object) overload, because no
   * (LayoutInflater, ViewGroup) overload exists. The null here is therefore the binding component,
   * and the layout is inflated without a parent.
   */
  @NonNull
  public static FragmentDeviceServiceBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Forwards root and attachToRoot unchanged, adding a null component as the fourth argument.
   */
  @NonNull
  public static FragmentDeviceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Passes everything to ViewDataBinding.inflateInternal with the fixed fragment_device_service
   * layout id, which inflates the layout and returns its binding.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceServiceBinding>inflateInternal(inflater, R.layout.fragment_device_service, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload, with no parent and attachToRoot fixed at false.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceServiceBinding>inflateInternal(inflater, R.layout.fragment_device_service, null, false, component);
  }

  /**
   * Binds a view that is already inflated, forwarding to the deprecated overload with a null
   * component.
   */
  public static FragmentDeviceServiceBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The call uses ViewDataBinding's static bind(Object, View, int), not one of this class's
   * overloads, as its argument order shows. Its result is cast to this type.
   */
  @Deprecated
  public static FragmentDeviceServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceServiceBinding)bind(component, view, R.layout.fragment_device_service);
  }
}
