/*
 * Holds typed references to the recorded-playback layout's views under a LinearLayout root.
 * inflate builds the tree from the layout and passes it to bind, which casts the root first and
 * then looks up ten child views in a fixed order. A binding is returned only when every one of
 * them is found. previewRoot and the private rootView are the same object.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.camera.video.dahua.common.ProgressDialog;
import com.camera.video.dahua.common.RecoderSeekBar;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentMediaRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout previewRoot;

  public final TextView recordEndTime;

  public final LinearLayout recordMenu;

  public final ProgressDialog recordPlayLoad;

  public final ImageView recordPlayPause;

  public final TextView recordPlayPressed;

  public final ImageView recordScale;

  public final RecoderSeekBar recordSeekbar;

  public final TextView recordStartTime;

  public final FrameLayout recordWindow;

  public final FrameLayout recordWindowContent;

  private FragmentMediaRecordBinding(LinearLayout rootView,
      LinearLayout previewRoot, TextView recordEndTime,
      LinearLayout recordMenu, ProgressDialog recordPlayLoad,
      ImageView recordPlayPause, TextView recordPlayPressed,
      ImageView recordScale, RecoderSeekBar recordSeekbar,
      TextView recordStartTime, FrameLayout recordWindow,
      FrameLayout recordWindowContent) {
    this.rootView = rootView;
    this.previewRoot = previewRoot;
    this.recordEndTime = recordEndTime;
    this.recordMenu = recordMenu;
    this.recordPlayLoad = recordPlayLoad;
    this.recordPlayPause = recordPlayPause;
    this.recordPlayPressed = recordPlayPressed;
    this.recordScale = recordScale;
    this.recordSeekbar = recordSeekbar;
    this.recordStartTime = recordStartTime;
    this.recordWindow = recordWindow;
    this.recordWindowContent = recordWindowContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMediaRecordBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree is left detached.
    return inflate(inflater, null, false);
  }

  public static FragmentMediaRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, so the parent's layout params still
    // apply; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_media_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMediaRecordBinding bind(View rootView) {
    // id holds the view that was looked up last, so a missing view can be named in the error
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException rather than with the missing-view error.
      LinearLayout previewRoot = (LinearLayout) rootView;

      // Lookups run in this order and stop at the first absent view; if record_menu and
      // record_seekbar were both missing, only record_menu would be named.
      id = R.id.record_endTime;
      TextView recordEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordEndTime == null) {
        break missingId;
      }

      id = R.id.record_menu;
      LinearLayout recordMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordMenu == null) {
        break missingId;
      }

      id = R.id.record_play_load;
      ProgressDialog recordPlayLoad = (ProgressDialog) ViewBindings.findChildViewById(rootView, id);
      if (recordPlayLoad == null) {
        break missingId;
      }

      id = R.id.record_play_pause;
      ImageView recordPlayPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (recordPlayPause == null) {
        break missingId;
      }

      id = R.id.record_play_pressed;
      TextView recordPlayPressed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordPlayPressed == null) {
        break missingId;
      }

      id = R.id.record_scale;
      ImageView recordScale = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (recordScale == null) {
        break missingId;
      }

      id = R.id.record_seekbar;
      // The cast throws ClassCastException if a view with this id exists but is not a
      // RecoderSeekBar.
      RecoderSeekBar recordSeekbar = (RecoderSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (recordSeekbar == null) {
        break missingId;
      }

      id = R.id.record_startTime;
      TextView recordStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordStartTime == null) {
        break missingId;
      }

      id = R.id.record_window;
      FrameLayout recordWindow = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordWindow == null) {
        break missingId;
      }

      id = R.id.record_window_content;
      FrameLayout recordWindowContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordWindowContent == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; rootView is passed twice, once as the root and
      // once as previewRoot.
      return new FragmentMediaRecordBinding((LinearLayout) rootView, previewRoot, recordEndTime,
          recordMenu, recordPlayLoad, recordPlayPause, recordPlayPressed, recordScale, recordSeekbar,
          recordStartTime, recordWindow, recordWindowContent);
    }
    // id still holds the lookup that failed, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying its name, rather than as a
    // null field in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
