/*
 * Wraps the activity_scan layout: a FrameLayout root holding a camera SurfaceView, a
 * ViewfinderView and several text and linear-layout controls. It gives callers typed references to
 * all ten child views. Both inflate overloads end in bind, which looks each view up by id under
 * the root and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id. The instance does not change once built, and
 * getRoot returns the same FrameLayout that bind received.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priteren.zxing.view.ViewfinderView;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View include1;

  @NonNull
  public final LinearLayout llMoreAction;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final TextView tvInputGuid;

  @NonNull
  public final TextView tvInputId;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull View include1,
      @NonNull LinearLayout llMoreAction, @NonNull LinearLayout llScan,
      @NonNull SurfaceView previewView, @NonNull TextView tvInputGuid, @NonNull TextView tvInputId,
      @NonNull TextView tvLight, @NonNull TextView tvPicture, @NonNull TextView tvTip,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.include1 = include1;
    this.llMoreAction = llMoreAction;
    this.llScan = llScan;
    this.previewView = previewView;
    this.tvInputGuid = tvInputGuid;
    this.tvInputId = tvInputId;
    this.tvLight = tvLight;
    this.tvPicture = tvPicture;
    this.tvTip = tvTip;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build the root's layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than parent; parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it for the error below.
    int id;
    missingId: {
      id = R.id.include1;
      // Each lookup searches the views below rootView. The order of these checks decides which id
      // is reported when several are absent.
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }

      id = R.id.ll_more_action;
      LinearLayout llMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (llMoreAction == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.preview_view;
      // A view found with this id but of another type fails with ClassCastException at this
      // assignment, not with the missing-view error.
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tv_input_guid;
      TextView tvInputGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvInputGuid == null) {
        break missingId;
      }

      id = R.id.tv_input_id;
      TextView tvInputId = ViewBindings.findChildViewById(rootView, id);
      if (tvInputId == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every field the constructor sets is
      // non-null, as its annotation states.
      return new ActivityScanBinding((FrameLayout) rootView, include1, llMoreAction, llScan,
          previewView, tvInputGuid, tvInputId, tvLight, tvPicture, tvTip, viewfinderView);
    }
    // getResourceName gives the full resource name in package:type/entry form, for example ending
    // in id/ll_scan. An id unknown to these resources would itself throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
