/*
 * Holds the root LinearLayout of the multi-alert content layout. The inflate overloads inflate it,
 * optionally add it to a parent, and pass it through bind, which rejects null and casts.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torritro.f.ch.R;

public final class ContentNfcAlarmMulAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContentNfcAlarmMulAlertBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNfcAlarmMulAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNfcAlarmMulAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_nfc_alarm_mul_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNfcAlarmMulAlertBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ContentNfcAlarmMulAlertBinding((LinearLayout) rootView);
  }
}
