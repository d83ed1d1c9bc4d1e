/*
 * Binds the activity_logger_nfc_cloud layout and exposes only its LinearLayout root, since no
 * child views are looked up. inflate builds the tree unattached, adds it to the parent when asked,
 * and wraps it through bind.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityLoggerNfcCloudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLoggerNfcCloudBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoggerNfcCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoggerNfcCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logger_nfc_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoggerNfcCloudBinding bind(@NonNull View rootView) {
    // A null view is rejected here because the cast below would let null through and produce a
    // binding with no root; the message is simply rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLoggerNfcCloudBinding((LinearLayout) rootView);
  }
}
