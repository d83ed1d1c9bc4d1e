/*
 * Gives typed access to the views of the realplay_loading_layout, rooted at a RelativeLayout: a
 * LoadingTextView, two image views, a privacy container with its text, and a tip text view. The
 * inflate methods feed bind, which looks up five children by id and fails with a
 * NullPointerException naming the first one missing. The realplayLoadingRl field is taken from the
 * root view itself, not from a lookup.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.camera.video.widget.loading.LoadingTextView;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class RealplayLoadingLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LoadingTextView realplayLoading;

  /**
   * Always the same object as rootView, because bind assigns it from the root cast.
   */
  public final RelativeLayout realplayLoadingRl;

  public final ImageView realplayPageAnimIv;

  public final ImageView realplayPlayIv;

  public final LinearLayout realplayPrivacyLy;

  public final TextView realplayPrivacyTv;

  public final TextView realplayTipTv;

  private RealplayLoadingLayoutBinding(RelativeLayout rootView,
      LoadingTextView realplayLoading, RelativeLayout realplayLoadingRl,
      ImageView realplayPageAnimIv, ImageView realplayPlayIv,
      LinearLayout realplayPrivacyLy, TextView realplayPrivacyTv,
      TextView realplayTipTv) {
    this.rootView = rootView;
    this.realplayLoading = realplayLoading;
    this.realplayLoadingRl = realplayLoadingRl;
    this.realplayPageAnimIv = realplayPageAnimIv;
    this.realplayPlayIv = realplayPlayIv;
    this.realplayPrivacyLy = realplayPrivacyLy;
    this.realplayPrivacyTv = realplayPrivacyTv;
    this.realplayTipTv = realplayTipTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RealplayLoadingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RealplayLoadingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the new root, not the parent, reaches bind. Passing attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.realplay_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RealplayLoadingLayoutBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break sends control to the error path, with id holding the id that failed.
    missingId: {
      id = R.id.realplay_loading;
      LoadingTextView realplayLoading = (LoadingTextView) ViewBindings.findChildViewById(rootView, id);
      if (realplayLoading == null) {
        break missingId;
      }

      // Not looked up: the root is cast directly. A root that is not a RelativeLayout throws
      // ClassCastException here, after the first lookup but before the others.
      RelativeLayout realplayLoadingRl = (RelativeLayout) rootView;

      id = R.id.realplay_page_anim_iv;
      ImageView realplayPageAnimIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (realplayPageAnimIv == null) {
        break missingId;
      }

      id = R.id.realplay_play_iv;
      ImageView realplayPlayIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (realplayPlayIv == null) {
        break missingId;
      }

      id = R.id.realplay_privacy_ly;
      LinearLayout realplayPrivacyLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (realplayPrivacyLy == null) {
        break missingId;
      }

      id = R.id.realplay_privacy_tv;
      TextView realplayPrivacyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (realplayPrivacyTv == null) {
        break missingId;
      }

      id = R.id.realplay_tip_tv;
      TextView realplayTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (realplayTipTv == null) {
        break missingId;
      }

      return new RealplayLoadingLayoutBinding((RelativeLayout) rootView, realplayLoading,
          realplayLoadingRl, realplayPageAnimIv, realplayPlayIv, realplayPrivacyLy,
          realplayPrivacyTv, realplayTipTv);
    }
    // The message names the resource of the first child that was not found, for example
    // realplay_tip_tv if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
