/*
 * Provides typed access to the layout video_play_control_dahua: five ImageViews looked up under a
 * LinearLayout root, with the root also exposed as rlplayControlRl. Inflation funnels into bind,
 * which either returns a complete binding or throws, naming the first id it could not find.
 * Compared with VideoPlayControlBinding, the second control here is an ImageView under live_scale,
 * in place of fullscreen_button.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class VideoPlayControlDahuaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView captureBtn;

  @NonNull
  public final ImageView liveScale;

  @NonNull
  public final ImageView playSoundBtn;

  @NonNull
  public final ImageView playStopBtn;

  @NonNull
  public final ImageView recordBtn;

  /**
   * This field aliases rootView and is set by a cast in bind, so changes made through either field
   * affect the same view.
   */
  @NonNull
  public final LinearLayout rlplayControlRl;

  private VideoPlayControlDahuaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView captureBtn, @NonNull ImageView liveScale, @NonNull ImageView playSoundBtn,
      @NonNull ImageView playStopBtn, @NonNull ImageView recordBtn,
      @NonNull LinearLayout rlplayControlRl) {
    this.rootView = rootView;
    this.captureBtn = captureBtn;
    this.liveScale = liveScale;
    this.playSoundBtn = playSoundBtn;
    this.playStopBtn = playStopBtn;
    this.recordBtn = recordBtn;
    this.rlplayControlRl = rlplayControlRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayControlDahuaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayControlDahuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the explicit addView below is the only attaching step, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.video_play_control_dahua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayControlDahuaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.capture_btn;
      ImageView captureBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureBtn == null) {
        break missingId;
      }

      // This lookup is checked second. With capture_btn present and live_scale absent, the
      // exception message names live_scale.
      id = R.id.live_scale;
      ImageView liveScale = ViewBindings.findChildViewById(rootView, id);
      if (liveScale == null) {
        break missingId;
      }

      id = R.id.play_sound_btn;
      ImageView playSoundBtn = ViewBindings.findChildViewById(rootView, id);
      if (playSoundBtn == null) {
        break missingId;
      }

      id = R.id.play_stop_btn;
      ImageView playStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (playStopBtn == null) {
        break missingId;
      }

      id = R.id.record_btn;
      ImageView recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      // This is assigned only after every lookup has succeeded. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      LinearLayout rlplayControlRl = (LinearLayout) rootView;

      return new VideoPlayControlDahuaBinding((LinearLayout) rootView, captureBtn, liveScale,
          playSoundBtn, playStopBtn, recordBtn, rlplayControlRl);
    }
    // This point is reached only through a break, so id always holds the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
