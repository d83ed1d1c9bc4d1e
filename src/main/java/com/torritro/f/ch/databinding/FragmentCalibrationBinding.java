/*
 * View binding for the calibration layout. inflate builds the layout detached, adds it to the
 * parent only on request, then bind looks up five required children by id and wraps them with the
 * root LinearLayout. If any child is absent, bind throws a NullPointerException naming that view's
 * resource instead of returning a binding with a null field.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentCalibrationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers reach the root only through the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webviewRequest;

  private FragmentCalibrationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ImageView ivScan, @NonNull ProgressBar progressBar1, @NonNull TextView titleText,
      @NonNull WebView webviewRequest) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivScan = ivScan;
    this.progressBar1 = progressBar1;
    this.titleText = titleText;
    this.webviewRequest = webviewRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, which bind needs; with
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_calibration, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalibrationBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out to report its id.
    int id;
    // The checks run in layout order and stop at the first absent view, so at most one id is
    // reported.
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webview_request;
      WebView webviewRequest = ViewBindings.findChildViewById(rootView, id);
      if (webviewRequest == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FragmentCalibrationBinding((LinearLayout) rootView, ivMenu, ivScan, progressBar1,
          titleText, webviewRequest);
    }
    // id still holds the last id tried; for example, if iv_menu is found but iv_scan is not, the
    // message names iv_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
