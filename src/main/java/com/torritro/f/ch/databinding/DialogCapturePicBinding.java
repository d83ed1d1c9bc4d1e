/*
 * Inflates or wraps the dialog_capture_pic layout and exposes its close icon and PhotoView as
 * typed, non-null fields. Both inflate overloads end in bind, which checks each required child and
 * only then calls the private constructor. bind can also be used alone on a tree that was inflated
 * elsewhere.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCapturePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView captureCloseIc;

  @NonNull
  public final PhotoView captureImg;

  private DialogCapturePicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView captureCloseIc, @NonNull PhotoView captureImg) {
    this.rootView = rootView;
    this.captureCloseIc = captureCloseIc;
    this.captureImg = captureImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCapturePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCapturePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout parameters, and
    // attaching is then done by hand. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_capture_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCapturePicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.capture_close_ic;
      ImageView captureCloseIc = ViewBindings.findChildViewById(rootView, id);
      if (captureCloseIc == null) {
        break missingId;
      }

      id = R.id.capture_img;
      PhotoView captureImg = ViewBindings.findChildViewById(rootView, id);
      if (captureImg == null) {
        break missingId;
      }

      // The cast needs the tree's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogCapturePicBinding((RelativeLayout) rootView, captureCloseIc, captureImg);
    }
    // id still holds the lookup that broke out, so getResourceName turns it into the readable
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
