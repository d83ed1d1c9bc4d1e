/*
 * Binds the layout video_play_control, exposing five controls found below a LinearLayout root,
 * plus the root itself under a second name. The inflate overloads create the view tree and
 * delegate to bind, which looks up each control in order and builds the binding only if every one
 * exists. A failed lookup ends in an exception carrying the resource name of that id.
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
import com.videogo.widget.CheckTextButton;

public final class VideoPlayControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView captureBtn;

  @NonNull
  public final CheckTextButton fullscreenButton;

  @NonNull
  public final ImageView playSoundBtn;

  @NonNull
  public final ImageView playStopBtn;

  @NonNull
  public final ImageView recordBtn;

  /**
   * This field holds the same object as rootView. Bind assigns it by casting the root rather than
   * by a lookup.
   */
  @NonNull
  public final LinearLayout rlplayControlRl;

  private VideoPlayControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView captureBtn,
      @NonNull CheckTextButton fullscreenButton, @NonNull ImageView playSoundBtn,
      @NonNull ImageView playStopBtn, @NonNull ImageView recordBtn,
      @NonNull LinearLayout rlplayControlRl) {
    this.rootView = rootView;
    this.captureBtn = captureBtn;
    this.fullscreenButton = fullscreenButton;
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
  public static VideoPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is left to the addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_play_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If capture_btn is absent, the block exits at once with this id, so the message names
      // capture_btn and none of the later lookups run.
      id = R.id.capture_btn;
      ImageView captureBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureBtn == null) {
        break missingId;
      }

      id = R.id.fullscreen_button;
      CheckTextButton fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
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

      // A root that is not a LinearLayout fails here with ClassCastException, and only after all
      // five lookups have succeeded.
      LinearLayout rlplayControlRl = (LinearLayout) rootView;

      return new VideoPlayControlBinding((LinearLayout) rootView, captureBtn, fullscreenButton,
          playSoundBtn, playStopBtn, recordBtn, rlplayControlRl);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
