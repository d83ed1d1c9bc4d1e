/*
 * Holds typed references to the views of the activity_video_real_play_ez layout. The static
 * inflate methods build the view tree and hand its root to bind. bind looks up each required child
 * by id and passes them all to the private constructor. The root must be a LinearLayout, and the
 * nested play control bar is wrapped in its own VideoPlayControlBinding. Every field is final and
 * is assigned once in the constructor, so the binding only hands out views that bind found.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.camera.video.widget.PtzControlAngleView;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.camera.zoomlayout.ZoomLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, so each field refers to a
 * view that bind confirmed exists under the root.
 */
public final class ActivityVideoRealPlayEzBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which meets the ViewBinding contract by handing
   * back the layout's outer LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final PtzControlAngleView horizontalAngle;

  @NonNull
  public final NavigationBar navBar;

  /**
   * This is not a View but the binding of the included control bar layout, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final VideoPlayControlBinding playControlBar;

  @NonNull
  public final RelativeLayout playPtzRl;

  @NonNull
  public final RelativeLayout realplayPlayRl;

  @NonNull
  public final ImageView realplayRecordIv;

  @NonNull
  public final LinearLayout realplayRecordLy;

  @NonNull
  public final TextView realplayRecordTv;

  /**
   * realplaySv and the six numbered SurfaceViews make seven in all; bind requires each one, so
   * removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final SurfaceView realplaySv;

  @NonNull
  public final SurfaceView realplaySv1;

  @NonNull
  public final SurfaceView realplaySv2;

  @NonNull
  public final SurfaceView realplaySv3;

  @NonNull
  public final SurfaceView realplaySv4;

  @NonNull
  public final SurfaceView realplaySv5;

  @NonNull
  public final SurfaceView realplaySv6;

  @NonNull
  public final TextView tvDecodeType;

  @NonNull
  public final TextView tvStreamType;

  @NonNull
  public final PtzControlAngleView verticalAngle;

  @NonNull
  public final LinearLayout vgPlayInfo;

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Receives views that bind has already resolved and null-checked; it does no lookup of its own.
   */
  private ActivityVideoRealPlayEzBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coverImage, @NonNull PtzControlAngleView horizontalAngle,
      @NonNull NavigationBar navBar, @NonNull VideoPlayControlBinding playControlBar,
      @NonNull RelativeLayout playPtzRl, @NonNull RelativeLayout realplayPlayRl,
      @NonNull ImageView realplayRecordIv, @NonNull LinearLayout realplayRecordLy,
      @NonNull TextView realplayRecordTv, @NonNull SurfaceView realplaySv,
      @NonNull SurfaceView realplaySv1, @NonNull SurfaceView realplaySv2,
      @NonNull SurfaceView realplaySv3, @NonNull SurfaceView realplaySv4,
      @NonNull SurfaceView realplaySv5, @NonNull SurfaceView realplaySv6,
      @NonNull TextView tvDecodeType, @NonNull TextView tvStreamType,
      @NonNull PtzControlAngleView verticalAngle, @NonNull LinearLayout vgPlayInfo,
      @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.horizontalAngle = horizontalAngle;
    this.navBar = navBar;
    this.playControlBar = playControlBar;
    this.playPtzRl = playPtzRl;
    this.realplayPlayRl = realplayPlayRl;
    this.realplayRecordIv = realplayRecordIv;
    this.realplayRecordLy = realplayRecordLy;
    this.realplayRecordTv = realplayRecordTv;
    this.realplaySv = realplaySv;
    this.realplaySv1 = realplaySv1;
    this.realplaySv2 = realplaySv2;
    this.realplaySv3 = realplaySv3;
    this.realplaySv4 = realplaySv4;
    this.realplaySv5 = realplaySv5;
    this.realplaySv6 = realplaySv6;
    this.tvDecodeType = tvDecodeType;
    this.tvStreamType = tvStreamType;
    this.verticalAngle = verticalAngle;
    this.vgPlayInfo = vgPlayInfo;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout detached, with no parent, and then binds it.
   */
  @NonNull
  public static ActivityVideoRealPlayEzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added afterwards
   * with parent.addView.
   */
  @NonNull
  public static ActivityVideoRealPlayEzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout root rather
    // than the parent and bind searches the right tree; a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_video_real_play_ez, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: if any required child id is not found below rootView, it throws a
   * NullPointerException naming that id instead of returning a partial binding.
   */
  @NonNull
  public static ActivityVideoRealPlayEzBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block is a single exit for every missing view. id is written before each lookup,
    // so after a break it still holds the id that failed. For example, if nav_bar is absent, id
    // equals R.id.nav_bar when control leaves the block, and the message names that resource.
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.horizontal_angle;
      PtzControlAngleView horizontalAngle = ViewBindings.findChildViewById(rootView, id);
      if (horizontalAngle == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.play_control_bar;
      // Fetched as a plain View because it is the root of an included layout; only after the null
      // check is it handed to VideoPlayControlBinding.bind.
      View playControlBar = ViewBindings.findChildViewById(rootView, id);
      if (playControlBar == null) {
        break missingId;
      }
      VideoPlayControlBinding binding_playControlBar = VideoPlayControlBinding.bind(playControlBar);

      id = R.id.play_ptz_rl;
      RelativeLayout playPtzRl = ViewBindings.findChildViewById(rootView, id);
      if (playPtzRl == null) {
        break missingId;
      }

      id = R.id.realplay_play_rl;
      RelativeLayout realplayPlayRl = ViewBindings.findChildViewById(rootView, id);
      if (realplayPlayRl == null) {
        break missingId;
      }

      id = R.id.realplay_record_iv;
      ImageView realplayRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (realplayRecordIv == null) {
        break missingId;
      }

      id = R.id.realplay_record_ly;
      LinearLayout realplayRecordLy = ViewBindings.findChildViewById(rootView, id);
      if (realplayRecordLy == null) {
        break missingId;
      }

      id = R.id.realplay_record_tv;
      TextView realplayRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (realplayRecordTv == null) {
        break missingId;
      }

      id = R.id.realplay_sv;
      SurfaceView realplaySv = ViewBindings.findChildViewById(rootView, id);
      if (realplaySv == null) {
        break missingId;
      }

      id = R.id.realplay_sv1;
      SurfaceView realplaySv1 = ViewBindings.findChildViewById(rootView, id);
      if (realplaySv1 == null) {
        break missingId;
      }

      id = R.id.realplay_sv2;
      SurfaceView realplaySv2 = ViewBindings.findChildViewById(rootView, id);
      if (realplaySv2 == null) {
        break missingId;
      }

      id = R.id.realplay_sv3;
      SurfaceView realplaySv3 = ViewBindings.findChildViewById(rootView, id);
      if (realplaySv3 == null) {
        break missingId;
      }

      id = R.id.realplay_sv4;
      SurfaceView realplaySv4 = ViewBindings.findChildViewById(rootView, id);
      if (realplaySv4 == null) {
        break missingId;
      }

      id = R.id.realplay_sv5;
      SurfaceView realplaySv5 = ViewBindings.findChildViewById(rootView, id);
      if (realplaySv5 == null) {
        break missingId;
      }

      id = R.id.realplay_sv6;
      SurfaceView realplaySv6 = ViewBindings.findChildViewById(rootView, id);
      if (realplaySv6 == null) {
        break missingId;
      }

      id = R.id.tv_decode_type;
      TextView tvDecodeType = ViewBindings.findChildViewById(rootView, id);
      if (tvDecodeType == null) {
        break missingId;
      }

      id = R.id.tv_stream_type;
      TextView tvStreamType = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamType == null) {
        break missingId;
      }

      id = R.id.vertical_angle;
      PtzControlAngleView verticalAngle = ViewBindings.findChildViewById(rootView, id);
      if (verticalAngle == null) {
        break missingId;
      }

      id = R.id.vg_play_info;
      LinearLayout vgPlayInfo = ViewBindings.findChildViewById(rootView, id);
      if (vgPlayInfo == null) {
        break missingId;
      }

      id = R.id.zoom_layout;
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout root to be a
      // LinearLayout, or a ClassCastException is thrown here.
      return new ActivityVideoRealPlayEzBinding((LinearLayout) rootView, coverImage,
          horizontalAngle, navBar, binding_playControlBar, playPtzRl, realplayPlayRl,
          realplayRecordIv, realplayRecordLy, realplayRecordTv, realplaySv, realplaySv1, realplaySv2,
          realplaySv3, realplaySv4, realplaySv5, realplaySv6, tvDecodeType, tvStreamType,
          verticalAngle, vgPlayInfo, zoomLayout);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message, and
    // it is called only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
