/*
 * Declares the typed view fields for the activity_video_real_play_hikvision layout under the data
 * binding framework, as an abstract base whose concrete instance the framework creates. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind
 * overload ends in ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor hands the component, root and local field
 * count to ViewDataBinding and then stores the views it is given.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.camera.zoomlayout.ZoomLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so callers work with these fields while a subclass fills them from the view tree and
 * carries the rebind logic.
 */
public abstract class ActivityVideoRealPlayHikvisionBinding extends ViewDataBinding {
  @NonNull
  public final NavigationBar navBar;

  /**
   * Holds the binding of the included control bar rather than a View; a subclass builds it from
   * the included root.
   */
  @NonNull
  public final VideoPlayControlBinding playControlBar;

  @NonNull
  public final RelativeLayout playerPlayBtn;

  @NonNull
  public final Button realplayIdCaptureBtn;

  @NonNull
  public final Button realplayIdLevelBalancedBtn;

  @NonNull
  public final Button realplayIdLevelFlunetBtn;

  @NonNull
  public final Button realplayIdLevelHdBtn;

  @NonNull
  public final TextView realplayIdLevelStatus;

  @NonNull
  public final Button realplayIdLevelSuperclearBtn;

  @NonNull
  public final ProgressBar realplayIdPb;

  @NonNull
  public final Button realplayIdPlayStartBtn;

  @NonNull
  public final TextView realplayIdPlayStatus;

  @NonNull
  public final Button realplayIdPlayStopBtn;

  @NonNull
  public final Button realplayIdPtzBtn;

  @NonNull
  public final Button realplayIdRecordStartBtn;

  @NonNull
  public final TextView realplayIdRecordStatus;

  @NonNull
  public final Button realplayIdRecordStopBtn;

  @NonNull
  public final Button realplayIdSoundStartBtn;

  @NonNull
  public final TextView realplayIdSoundStatus;

  @NonNull
  public final Button realplayIdSoundStopBtn;

  @NonNull
  public final SurfaceView realplayIdSurfaceV;

  @NonNull
  public final Button realplayIdTalkStartBtn;

  @NonNull
  public final TextView realplayIdTalkStatus;

  @NonNull
  public final Button realplayIdTalkStopBtn;

  @NonNull
  public final RelativeLayout realplayPlayerArea;

  @NonNull
  public final ScrollView realplayPlayerControlArea;

  @NonNull
  public final ImageView realplayRecordIv;

  @NonNull
  public final LinearLayout realplayRecordLy;

  @NonNull
  public final TextView realplayRecordTv;

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Public so a generated subclass can call it. _localFieldCount tells ViewDataBinding how many
   * observable fields the binding tracks, and each view argument is stored unchanged in the
   * matching final field.
   */
  public ActivityVideoRealPlayHikvisionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NavigationBar navBar, VideoPlayControlBinding playControlBar,
      RelativeLayout playerPlayBtn, Button realplayIdCaptureBtn, Button realplayIdLevelBalancedBtn,
      Button realplayIdLevelFlunetBtn, Button realplayIdLevelHdBtn, TextView realplayIdLevelStatus,
      Button realplayIdLevelSuperclearBtn, ProgressBar realplayIdPb, Button realplayIdPlayStartBtn,
      TextView realplayIdPlayStatus, Button realplayIdPlayStopBtn, Button realplayIdPtzBtn,
      Button realplayIdRecordStartBtn, TextView realplayIdRecordStatus,
      Button realplayIdRecordStopBtn, Button realplayIdSoundStartBtn,
      TextView realplayIdSoundStatus, Button realplayIdSoundStopBtn,
      SurfaceView realplayIdSurfaceV, Button realplayIdTalkStartBtn, TextView realplayIdTalkStatus,
      Button realplayIdTalkStopBtn, RelativeLayout realplayPlayerArea,
      ScrollView realplayPlayerControlArea, ImageView realplayRecordIv,
      LinearLayout realplayRecordLy, TextView realplayRecordTv, ZoomLayout zoomLayout) {
    // The base class receives the root view and component first; the fields below are assigned
    // only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.navBar = navBar;
    this.playControlBar = playControlBar;
    this.playerPlayBtn = playerPlayBtn;
    this.realplayIdCaptureBtn = realplayIdCaptureBtn;
    this.realplayIdLevelBalancedBtn = realplayIdLevelBalancedBtn;
    this.realplayIdLevelFlunetBtn = realplayIdLevelFlunetBtn;
    this.realplayIdLevelHdBtn = realplayIdLevelHdBtn;
    this.realplayIdLevelStatus = realplayIdLevelStatus;
    this.realplayIdLevelSuperclearBtn = realplayIdLevelSuperclearBtn;
    this.realplayIdPb = realplayIdPb;
    this.realplayIdPlayStartBtn = realplayIdPlayStartBtn;
    this.realplayIdPlayStatus = realplayIdPlayStatus;
    this.realplayIdPlayStopBtn = realplayIdPlayStopBtn;
    this.realplayIdPtzBtn = realplayIdPtzBtn;
    this.realplayIdRecordStartBtn = realplayIdRecordStartBtn;
    this.realplayIdRecordStatus = realplayIdRecordStatus;
    this.realplayIdRecordStopBtn = realplayIdRecordStopBtn;
    this.realplayIdSoundStartBtn = realplayIdSoundStartBtn;
    this.realplayIdSoundStatus = realplayIdSoundStatus;
    this.realplayIdSoundStopBtn = realplayIdSoundStopBtn;
    this.realplayIdSurfaceV = realplayIdSurfaceV;
    this.realplayIdTalkStartBtn = realplayIdTalkStartBtn;
    this.realplayIdTalkStatus = realplayIdTalkStatus;
    this.realplayIdTalkStopBtn = realplayIdTalkStopBtn;
    this.realplayPlayerArea = realplayPlayerArea;
    this.realplayPlayerControlArea = realplayPlayerControlArea;
    this.realplayRecordIv = realplayRecordIv;
    this.realplayRecordLy = realplayRecordLy;
    this.realplayRecordTv = realplayRecordTv;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Uses the default component set through DataBindingUtil; when attachToRoot is true, the
   * inflated layout is added to root.
   */
  @NonNull
  public static ActivityVideoRealPlayHikvisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes the component explicitly; inflateInternal both inflates and binds,
   * so the returned object already holds its views.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoRealPlayHikvisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoRealPlayHikvisionBinding>inflateInternal(inflater, R.layout.activity_video_real_play_hikvision, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoRealPlayHikvisionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller must place getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoRealPlayHikvisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Follows the same path as the four-argument form, with root null and attachToRoot false.
    return ViewDataBinding.<ActivityVideoRealPlayHikvisionBinding>inflateInternal(inflater, R.layout.activity_video_real_play_hikvision, null, false, component);
  }

  /**
   * Binds an already inflated view tree instead of creating one; the view must come from this
   * layout.
   */
  public static ActivityVideoRealPlayHikvisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoRealPlayHikvisionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the framework pick the matching binding class, and the cast is needed
    // because the base bind returns the general ViewDataBinding type.
    return (ActivityVideoRealPlayHikvisionBinding)bind(component, view, R.layout.activity_video_real_play_hikvision);
  }
}
