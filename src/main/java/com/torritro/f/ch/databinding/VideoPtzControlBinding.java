/*
 * Binds the layout video_ptz_control, a RelativeLayout holding two Buttons, six ImageButtons and a
 * LinearLayout, and exposes the root again as videoPtzControl. Both inflate overloads end in bind,
 * which checks the nine ids in a fixed order and constructs the binding only when each one is
 * found. The first absent id stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class VideoPtzControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBigger;

  @NonNull
  public final Button btnSmaller;

  @NonNull
  public final ImageButton ptzBottomBtn;

  @NonNull
  public final ImageButton ptzCloseBtn;

  @NonNull
  public final LinearLayout ptzControlLy;

  @NonNull
  public final ImageButton ptzFlipBtn;

  @NonNull
  public final ImageButton ptzLeftBtn;

  @NonNull
  public final ImageButton ptzRightBtn;

  @NonNull
  public final ImageButton ptzTopBtn;

  /**
   * This field is the same instance as rootView. Bind fills it by casting the root, not by
   * searching for an id.
   */
  @NonNull
  public final RelativeLayout videoPtzControl;

  /**
   * The constructor is private, so instances come only from bind, after every one of the nine
   * lookups has returned a view.
   */
  private VideoPtzControlBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBigger,
      @NonNull Button btnSmaller, @NonNull ImageButton ptzBottomBtn,
      @NonNull ImageButton ptzCloseBtn, @NonNull LinearLayout ptzControlLy,
      @NonNull ImageButton ptzFlipBtn, @NonNull ImageButton ptzLeftBtn,
      @NonNull ImageButton ptzRightBtn, @NonNull ImageButton ptzTopBtn,
      @NonNull RelativeLayout videoPtzControl) {
    this.rootView = rootView;
    this.btnBigger = btnBigger;
    this.btnSmaller = btnSmaller;
    this.ptzBottomBtn = ptzBottomBtn;
    this.ptzCloseBtn = ptzCloseBtn;
    this.ptzControlLy = ptzControlLy;
    this.ptzFlipBtn = ptzFlipBtn;
    this.ptzLeftBtn = ptzLeftBtn;
    this.ptzRightBtn = ptzRightBtn;
    this.ptzTopBtn = ptzTopBtn;
    this.videoPtzControl = videoPtzControl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPtzControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPtzControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from that container even though attach is false.
    // The addView below performs the attach and fails on a null parent.
    View root = inflater.inflate(R.layout.video_ptz_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPtzControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking from this block skips the constructor call and keeps in id the value of the lookup
    // that failed.
    missingId: {
      id = R.id.btnBigger;
      Button btnBigger = ViewBindings.findChildViewById(rootView, id);
      if (btnBigger == null) {
        break missingId;
      }

      id = R.id.btnSmaller;
      Button btnSmaller = ViewBindings.findChildViewById(rootView, id);
      if (btnSmaller == null) {
        break missingId;
      }

      id = R.id.ptz_bottom_btn;
      ImageButton ptzBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzBottomBtn == null) {
        break missingId;
      }

      id = R.id.ptz_close_btn;
      ImageButton ptzCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzCloseBtn == null) {
        break missingId;
      }

      // The result's type comes from the variable it is assigned to. The view with id
      // ptz_control_ly must therefore be a LinearLayout, or the assignment fails with
      // ClassCastException.
      id = R.id.ptz_control_ly;
      LinearLayout ptzControlLy = ViewBindings.findChildViewById(rootView, id);
      if (ptzControlLy == null) {
        break missingId;
      }

      id = R.id.ptz_flip_btn;
      ImageButton ptzFlipBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzFlipBtn == null) {
        break missingId;
      }

      id = R.id.ptz_left_btn;
      ImageButton ptzLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzLeftBtn == null) {
        break missingId;
      }

      id = R.id.ptz_right_btn;
      ImageButton ptzRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzRightBtn == null) {
        break missingId;
      }

      id = R.id.ptz_top_btn;
      ImageButton ptzTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzTopBtn == null) {
        break missingId;
      }

      // This runs only after all nine children are found. A root of another class fails this cast
      // with ClassCastException.
      RelativeLayout videoPtzControl = (RelativeLayout) rootView;

      return new VideoPtzControlBinding((RelativeLayout) rootView, btnBigger, btnSmaller,
          ptzBottomBtn, ptzCloseBtn, ptzControlLy, ptzFlipBtn, ptzLeftBtn, ptzRightBtn, ptzTopBtn,
          videoPtzControl);
    }
    // Maps the failing id back to its resource name. For example, if ptz_flip_btn is absent while
    // all earlier ids are present, the message names ptz_flip_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
