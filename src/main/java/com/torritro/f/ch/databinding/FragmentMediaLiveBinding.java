/*
 * Holds typed references to the live preview layout's views, found by id under a LinearLayout
 * root. inflate builds the view tree and then calls bind, which looks up each required view in
 * turn and throws if any is absent. The play control bar is wrapped in its own nested binding.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.camera.video.dahua.common.ProgressDialog;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentMediaLiveBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressDialog livePlayLoad;

  public final TextView livePlayPressed;

  public final FrameLayout liveWindow;

  public final FrameLayout liveWindowContent;

  public final VideoPlayControlDahuaBinding playControlBar;

  /**
   * Same object as rootView, exposed under the root's own id name.
   */
  public final LinearLayout previewRoot;

  private FragmentMediaLiveBinding(LinearLayout rootView,
      ProgressDialog livePlayLoad, TextView livePlayPressed,
      FrameLayout liveWindow, FrameLayout liveWindowContent,
      VideoPlayControlDahuaBinding playControlBar,
      LinearLayout previewRoot) {
    this.rootView = rootView;
    this.livePlayLoad = livePlayLoad;
    this.livePlayPressed = livePlayPressed;
    this.liveWindow = liveWindow;
    this.liveWindowContent = liveWindowContent;
    this.playControlBar = playControlBar;
    this.previewRoot = previewRoot;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMediaLiveBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static FragmentMediaLiveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, so the parent's layout params still
    // apply; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_media_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMediaLiveBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing view can be named in the error
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, skipping
    // the return.
    missingId: {
      id = R.id.live_play_load;
      ProgressDialog livePlayLoad = (ProgressDialog) ViewBindings.findChildViewById(rootView, id);
      if (livePlayLoad == null) {
        break missingId;
      }

      id = R.id.live_play_pressed;
      TextView livePlayPressed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (livePlayPressed == null) {
        break missingId;
      }

      id = R.id.live_window;
      FrameLayout liveWindow = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveWindow == null) {
        break missingId;
      }

      id = R.id.live_window_content;
      FrameLayout liveWindowContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveWindowContent == null) {
        break missingId;
      }

      id = R.id.play_control_bar;
      View playControlBar = ViewBindings.findChildViewById(rootView, id);
      if (playControlBar == null) {
        break missingId;
      }
      // The found view is passed to the nested binding's bind, which does its own lookups under
      // it.
      VideoPlayControlDahuaBinding binding_playControlBar = VideoPlayControlDahuaBinding.bind(playControlBar);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout previewRoot = (LinearLayout) rootView;

      return new FragmentMediaLiveBinding((LinearLayout) rootView, livePlayLoad, livePlayPressed,
          liveWindow, liveWindowContent, binding_playControlBar, previewRoot);
    }
    // Turns the id into its full resource name; for example a missing live_window gives a name
    // ending in id/live_window.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
