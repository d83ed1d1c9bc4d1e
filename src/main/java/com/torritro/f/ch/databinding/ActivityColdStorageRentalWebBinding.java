/*
 * Gives typed access to a layout with a NavigationBar, a WebView and an error area made of a
 * LinearLayout plus message and retry TextViews, all under a LinearLayout root. The inflate
 * overloads inflate R.layout.activity_cold_storage_rental_web and delegate to bind. bind resolves
 * the five children in a fixed order and constructs the holder only when all are present.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public final class ActivityColdStorageRentalWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only checks that this panel and the two error TextViews each exist below the root; it
   * holds them as independent references.
   */
  @NonNull
  public final LinearLayout layoutWebError;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvWebErrorMessage;

  @NonNull
  public final TextView tvWebRetry;

  @NonNull
  public final WebView webviewRequest;

  private ActivityColdStorageRentalWebBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutWebError, @NonNull NavigationBar navBar,
      @NonNull TextView tvWebErrorMessage, @NonNull TextView tvWebRetry,
      @NonNull WebView webviewRequest) {
    this.rootView = rootView;
    this.layoutWebError = layoutWebError;
    this.navBar = navBar;
    this.tvWebErrorMessage = tvWebErrorMessage;
    this.tvWebRetry = tvWebRetry;
    this.webviewRequest = webviewRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColdStorageRentalWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColdStorageRentalWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does it, and attachToParent true with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_cold_storage_rental_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColdStorageRentalWebBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first missing view in lookup order;
    // e.g. if both tv_web_retry and webview_request are missing, tv_web_retry is reported.
    missingId: {
      id = R.id.layout_web_error;
      LinearLayout layoutWebError = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebError == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_web_error_message;
      TextView tvWebErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWebErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_web_retry;
      TextView tvWebRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvWebRetry == null) {
        break missingId;
      }

      id = R.id.webview_request;
      WebView webviewRequest = ViewBindings.findChildViewById(rootView, id);
      if (webviewRequest == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root passed to bind is not a LinearLayout.
      return new ActivityColdStorageRentalWebBinding((LinearLayout) rootView, layoutWebError,
          navBar, tvWebErrorMessage, tvWebRetry, webviewRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
