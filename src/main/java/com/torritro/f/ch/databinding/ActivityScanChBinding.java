/*
 * Declares typed references to the fourteen views of the activity_scan_ch layout, with static
 * factories that inflate the layout or bind an existing view. The views include a preview
 * FrameLayout, three Guidelines around the scan area, and torch, NFC and back buttons. The
 * non-deprecated factories pass a null component to the deprecated ones, which give the layout id
 * to ViewDataBinding. ViewDataBinding returns a concrete subclass whose constructor supplies every
 * field here. All three factory paths use R.layout.activity_scan_ch, and the cast in bind relies
 * on that id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.torritro.f.ch.R;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityScanChBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout scanActions;

  @NonNull
  public final ImageButton scanBack;

  @NonNull
  public final Button scanCameraPermission;

  @NonNull
  public final View scanFrame;

  @NonNull
  public final Guideline scanFrameEnd;

  @NonNull
  public final Guideline scanFrameLimit;

  @NonNull
  public final Guideline scanFrameStart;

  @NonNull
  public final TextView scanHint;

  @NonNull
  public final ImageButton scanNfc;

  @NonNull
  public final FrameLayout scanPreview;

  @NonNull
  public final RelativeLayout scanTitle;

  @NonNull
  public final Button scanTorch;

  @NonNull
  public final Button tvInputGuid;

  @NonNull
  public final Button tvPicture;

  public ActivityScanChBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout scanActions, @NonNull ImageButton scanBack,
      @NonNull Button scanCameraPermission, @NonNull View scanFrame,
      @NonNull Guideline scanFrameEnd, @NonNull Guideline scanFrameLimit,
      @NonNull Guideline scanFrameStart, @NonNull TextView scanHint, @NonNull ImageButton scanNfc,
      @NonNull FrameLayout scanPreview, @NonNull RelativeLayout scanTitle,
      @NonNull Button scanTorch, @NonNull Button tvInputGuid, @NonNull Button tvPicture) {
    // _localFieldCount tells the base class how many observable fields it tracks; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.scanActions = scanActions;
    this.scanBack = scanBack;
    this.scanCameraPermission = scanCameraPermission;
    this.scanFrame = scanFrame;
    this.scanFrameEnd = scanFrameEnd;
    this.scanFrameLimit = scanFrameLimit;
    this.scanFrameStart = scanFrameStart;
    this.scanHint = scanHint;
    this.scanNfc = scanNfc;
    this.scanPreview = scanPreview;
    this.scanTitle = scanTitle;
    this.scanTorch = scanTorch;
    this.tvInputGuid = tvInputGuid;
    this.tvPicture = tvPicture;
  }

  @NonNull
  public static ActivityScanChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityScanChBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates without a parent and without attaching, through the two-argument overload.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityScanChBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an already inflated view with a null component; the view is expected to come from
    // activity_scan_ch.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityScanChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; the returned binding still
    // refers to the layout's own views.
    return ViewDataBinding.<ActivityScanChBinding>inflateInternal(inflater, R.layout.activity_scan_ch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScanChBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanChBinding>inflateInternal(inflater, R.layout.activity_scan_ch, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScanChBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for R.layout.activity_scan_ch is this type, since bind
    // resolves the binding from the layout id.
    return (ActivityScanChBinding)bind(component, view, R.layout.activity_scan_ch);
  }
}
