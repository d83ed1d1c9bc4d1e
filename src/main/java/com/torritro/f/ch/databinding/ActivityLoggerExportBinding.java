/*
 * Holds typed references to the views of the activity_logger_export layout: a LinearLayout root, a
 * FrameLayout and a NavigationBar. Both inflate overloads build the view tree without attaching
 * it, add it to the parent only on request, and then hand it to bind. bind looks up each required
 * child by ID and builds the holder. If a child is absent, bind throws a NullPointerException
 * naming the resource of the first missing ID.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public final class ActivityLoggerExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPdf;

  @NonNull
  public final NavigationBar navBar;

  private ActivityLoggerExportBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPdf, @NonNull NavigationBar navBar) {
    this.rootView = rootView;
    this.flPdf = flPdf;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoggerExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoggerExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through the addView
    // call below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_logger_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoggerExportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was not found; e.g. if fl_pdf exists but nav_bar does not, the message
    // names nav_bar.
    missingId: {
      id = R.id.fl_pdf;
      FrameLayout flPdf = ViewBindings.findChildViewById(rootView, id);
      if (flPdf == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      return new ActivityLoggerExportBinding((LinearLayout) rootView, flPdf, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
