/*
 * Wraps the activity_scan_qr layout: a FrameLayout root with a framed scan area, tip and action
 * rows, and several text controls. It gives typed references to its thirteen child views. Both
 * inflate overloads finish in bind, which looks up each id below the root in a fixed order and
 * builds the binding only when all are found. The first absent id ends the search and is reported
 * in a NullPointerException. Once built the fields never change, and getRoot returns the view that
 * bind was given.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityScanQrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View include1;

  @NonNull
  public final LinearLayout llMoreAction;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final ImageView scanViewFinder;

  @NonNull
  public final TextView tvInputGuid;

  @NonNull
  public final TextView tvInputId;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvTip;

  private ActivityScanQrBinding(@NonNull FrameLayout rootView, @NonNull View include1,
      @NonNull LinearLayout llMoreAction, @NonNull LinearLayout llScan, @NonNull LinearLayout llTip,
      @NonNull FrameLayout rim, @NonNull ImageView scanViewFinder, @NonNull TextView tvInputGuid,
      @NonNull TextView tvInputId, @NonNull TextView tvLight, @NonNull TextView tvPhoto,
      @NonNull TextView tvPicture, @NonNull TextView tvRequest, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.include1 = include1;
    this.llMoreAction = llMoreAction;
    this.llScan = llScan;
    this.llTip = llTip;
    this.rim = rim;
    this.scanViewFinder = scanViewFinder;
    this.tvInputGuid = tvInputGuid;
    this.tvInputId = tvInputId;
    this.tvLight = tvLight;
    this.tvPhoto = tvPhoto;
    this.tvPicture = tvPicture;
    this.tvRequest = tvRequest;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result stays detached and the root's layout
    // parameters are not built from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by addView below, so the returned root
    // is the inflated layout and not parent.
    View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it for the error below.
    int id;
    missingId: {
      id = R.id.include1;
      // Lookups run in this order, so when several views are absent the earliest one is named; for
      // instance include1 is reported before ll_more_action.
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

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      // The lookup only checks that a view with this id exists below the root. A view of another
      // type fails with ClassCastException at this assignment, not with the missing-view error.
      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.scan_view_finder;
      ImageView scanViewFinder = ViewBindings.findChildViewById(rootView, id);
      if (scanViewFinder == null) {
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

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tv_request;
      TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Every local is non-null on this path, matching the @NonNull fields.
      return new ActivityScanQrBinding((FrameLayout) rootView, include1, llMoreAction, llScan, llTip,
          rim, scanViewFinder, tvInputGuid, tvInputId, tvLight, tvPhoto, tvPicture, tvRequest,
          tvTip);
    }
    // getResourceName turns the numeric id into its full resource name, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
