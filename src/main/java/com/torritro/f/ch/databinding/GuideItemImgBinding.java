/*
 * Binds a layout rooted in a FrameLayout with an image view and a text view named jump. Lookups
 * run in order, guide image then jump, and a view that cannot be found ends the search with a
 * NullPointerException carrying its resource name. Otherwise the found views and the cast root go
 * into the private constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class GuideItemImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView guideImg;

  @NonNull
  public final TextView jump;

  private GuideItemImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView guideImg,
      @NonNull TextView jump) {
    this.rootView = rootView;
    this.guideImg = guideImg;
    this.jump = jump;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.guide_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideItemImgBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the code after the block can resolve the name of
    // whichever view was not found.
    missingId: {
      id = R.id.guide_img;
      ImageView guideImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (guideImg == null) {
        break missingId;
      }

      id = R.id.jump;
      TextView jump = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jump == null) {
        break missingId;
      }

      return new GuideItemImgBinding((FrameLayout) rootView, guideImg, jump);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
