/*
 * Gives the playback screen's layout typed entry points. The inflate overloads fill in the
 * library's default component and all lead to inflateInternal with this layout's id. The bind
 * overloads wrap a view that already holds that layout. No view fields are exposed, so the
 * returned object serves only through its root and the base binding behaviour.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;

public abstract class ActivityVideoPlayBackHikvisionBinding extends ViewDataBinding {
  protected ActivityVideoPlayBackHikvisionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityVideoPlayBackHikvisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Leaves attachment to attachToRoot and takes the component that DataBindingUtil holds as
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayBackHikvisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayBackHikvisionBinding>inflateInternal(inflater, R.layout.activity_video_play_back_hikvision, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayBackHikvisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayBackHikvisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityVideoPlayBackHikvisionBinding>inflateInternal(inflater, R.layout.activity_video_play_back_hikvision, null, false, component);
  }

  public static ActivityVideoPlayBackHikvisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayBackHikvisionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout. The layout id tells the
    // library which binding to build.
    return (ActivityVideoPlayBackHikvisionBinding)bind(component, view, R.layout.activity_video_play_back_hikvision);
  }
}
