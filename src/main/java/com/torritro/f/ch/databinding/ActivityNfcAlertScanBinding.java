/*
 * Binds the activity_nfc_alert_scan layout, whose root is a ConstraintLayout, to typed references
 * for two ImageViews, a NavigationBar and a RelativeLayout. inflate produces the root and hands it
 * to bind. bind looks the ids up in order and either builds the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityNfcAlertScanBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout rather than LinearLayout, and getRoot returns that type. If the
   * layout's root were changed to another class, the cast in bind would fail.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivNfc;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RelativeLayout rlContent;

  private ActivityNfcAlertScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloud, @NonNull ImageView ivNfc, @NonNull NavigationBar navBar,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.ivCloud = ivCloud;
    this.ivNfc = ivNfc;
    this.navBar = navBar;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcAlertScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcAlertScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams. Attachment, when requested, is done by
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nfc_alert_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcAlertScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_cloud;
      ImageView ivCloud = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_nfc;
      ImageView ivNfc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNfc == null) {
        break missingId;
      }

      // Uses R.id.navBar, a different id from the R.id.nav_bar looked up for the NFC and config
      // layouts.
      id = R.id.navBar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // Reached only when all four views were found; the ConstraintLayout cast is the last thing
      // that can fail.
      return new ActivityNfcAlertScanBinding((ConstraintLayout) rootView, ivCloud, ivNfc, navBar,
          rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
