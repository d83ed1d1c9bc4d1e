/*
 * Declares the final, typed view references of activity_video_platform_add, plus the static
 * factories for that layout. The views are three ContainsEmojiEditText inputs, two RadioButtons, a
 * Button, a TextView and a NavigationBar. Factories without a component argument take
 * DataBindingUtil's default component and forward to their @Deprecated counterparts. Those
 * counterparts have ViewDataBinding inflate or bind the layout resource and cast the result to
 * this type.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

public abstract class ActivityVideoPlatformAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ContainsEmojiEditText etAddress;

  @NonNull
  public final ContainsEmojiEditText etKey;

  @NonNull
  public final ContainsEmojiEditText etSecret;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RadioButton rbHttp;

  @NonNull
  public final RadioButton rbHttps;

  @NonNull
  public final TextView tvType;

  /**
   * The eight views after _localFieldCount are assigned by position to the same-named fields, so
   * argument order must follow this list exactly.
   */
  protected ActivityVideoPlatformAddBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, ContainsEmojiEditText etAddress, ContainsEmojiEditText etKey, ContainsEmojiEditText etSecret, NavigationBar navBar, RadioButton rbHttp, RadioButton rbHttps, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etKey = etKey;
    this.etSecret = etSecret;
    this.navBar = navBar;
    this.rbHttp = rbHttp;
    this.rbHttps = rbHttps;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityVideoPlatformAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlatformAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding created for R.layout.activity_video_platform_add, cast
    // to this abstract type.
    return ViewDataBinding.<ActivityVideoPlatformAddBinding>inflateInternal(inflater, R.layout.activity_video_platform_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlatformAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlatformAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ActivityVideoPlatformAddBinding>inflateInternal(inflater, R.layout.activity_video_platform_add, null, false, component);
  }

  public static ActivityVideoPlatformAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlatformAddBinding bind(@NonNull View view, @Nullable Object component) {
    // This is only valid for a view tree inflated from activity_video_platform_add, because the
    // cast assumes that layout.
    return (ActivityVideoPlatformAddBinding)bind(component, view, R.layout.activity_video_platform_add);
  }
}
