/*
 * Abstract data-binding base for the video device-add layout. It holds final references to twenty
 * views: text fields, radio buttons, rows and labels. The constructor stores the views that a
 * subclass passes in, and ActivityVideoDeviceAddBindingImpl in this package does so from its
 * mapped slots. The static inflate and bind factories pass R.layout.activity_video_device_add to
 * ViewDataBinding's inflateInternal or bind and cast the result to this type. The non-deprecated
 * overloads look up the default component and then delegate to the deprecated ones with a null
 * component.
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

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

public abstract class ActivityVideoDeviceAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  /**
   * Address input; it sits inside the llAddress row.
   */
  @NonNull
  public final ContainsEmojiEditText etAddress;

  @NonNull
  public final ContainsEmojiEditText etDeviceNo;

  @NonNull
  public final ContainsEmojiEditText etName;

  @NonNull
  public final ContainsEmojiEditText etValidateCode;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llPlatform;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RadioButton rbGetByManual;

  @NonNull
  public final RadioButton rbGetByStream;

  @NonNull
  public final RadioButton rbStreamMain;

  @NonNull
  public final RadioButton rbStreamSub;

  @NonNull
  public final RadioButton rbStreamThird;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupAdd;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final TextView tvPlatformGroupAdd;

  @NonNull
  public final TextView tvPlatformType;

  @NonNull
  public final TextView tvProject;

  /**
   * View parameters are in alphabetical order of field name, so a subclass must pass its views in
   * exactly that order. _localFieldCount is the number of observable fields the subclass tracks;
   * the Impl passes 0.
   */
  public ActivityVideoDeviceAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ContainsEmojiEditText etAddress, ContainsEmojiEditText etDeviceNo,
      ContainsEmojiEditText etName, ContainsEmojiEditText etValidateCode, LinearLayout llAddress,
      LinearLayout llGroup, LinearLayout llPlatform, NavigationBar navBar,
      RadioButton rbGetByManual, RadioButton rbGetByStream, RadioButton rbStreamMain,
      RadioButton rbStreamSub, RadioButton rbStreamThird, TextView tvGroup, TextView tvGroupAdd,
      TextView tvPlatform, TextView tvPlatformGroupAdd, TextView tvPlatformType,
      TextView tvProject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etDeviceNo = etDeviceNo;
    this.etName = etName;
    this.etValidateCode = etValidateCode;
    this.llAddress = llAddress;
    this.llGroup = llGroup;
    this.llPlatform = llPlatform;
    this.navBar = navBar;
    this.rbGetByManual = rbGetByManual;
    this.rbGetByStream = rbGetByStream;
    this.rbStreamMain = rbStreamMain;
    this.rbStreamSub = rbStreamSub;
    this.rbStreamThird = rbStreamThird;
    this.tvGroup = tvGroup;
    this.tvGroupAdd = tvGroupAdd;
    this.tvPlatform = tvPlatform;
    this.tvPlatformGroupAdd = tvPlatformGroupAdd;
    this.tvPlatformType = tvPlatformType;
    this.tvProject = tvProject;
  }

  @NonNull
  public static ActivityVideoDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with null in place of a component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout with no parent and no attach, and returns the binding
    // made for its root. The type argument only fixes the return type.
    return ViewDataBinding.<ActivityVideoDeviceAddBinding>inflateInternal(inflater, R.layout.activity_video_device_add, null, false, component);
  }

  @NonNull
  public static ActivityVideoDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes root and attachToRoot on unchanged, with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to inflateInternal. Unlike the view-binding classes here,
    // attaching is left to the library rather than done with addView.
    return ViewDataBinding.<ActivityVideoDeviceAddBinding>inflateInternal(inflater, R.layout.activity_video_device_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoDeviceAddBinding bind(@NonNull View view) {
    // Binds an existing view using a null component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoDeviceAddBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for the given layout ID on an already inflated
    // view. The cast narrows it to this type.
    return (ActivityVideoDeviceAddBinding)bind(component, view, R.layout.activity_video_device_add);
  }
}
