/*
 * Binds the activity_linechart layout's views under a LinearLayout root: a query button, two
 * Spinner views, an EditText, an inner LinearLayout and a CustomWebView. Both inflate overloads
 * inflate without letting the inflater attach, optionally add the root to the parent, and pass it
 * to bind. bind finds the six child IDs in order. It returns a binding when all are present and
 * otherwise throws a NullPointerException with the first missing ID's resource name.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.fragment.CustomWebView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityLinechartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final Spinner spEndDay;

  @NonNull
  public final LinearLayout spL;

  @NonNull
  public final Spinner spStartDay;

  /**
   * Held as an EditText, unlike spStartDay and spEndDay, which are Spinner views; bind casts it
   * accordingly.
   */
  @NonNull
  public final EditText spYear;

  @NonNull
  public final CustomWebView webviewRequest;

  /**
   * Private, so instances come only from bind after all six views are found.
   */
  private ActivityLinechartBinding(@NonNull LinearLayout rootView, @NonNull Button btnQuery,
      @NonNull Spinner spEndDay, @NonNull LinearLayout spL, @NonNull Spinner spStartDay,
      @NonNull EditText spYear, @NonNull CustomWebView webviewRequest) {
    this.rootView = rootView;
    this.btnQuery = btnQuery;
    this.spEndDay = spEndDay;
    this.spL = spL;
    this.spStartDay = spStartDay;
    this.spYear = spYear;
    this.webviewRequest = webviewRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinechartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_linechart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinechartBinding bind(@NonNull View rootView) {
    int id;
    // If sp_l and webview_request are both missing, the lookup stops at sp_l, the earlier one, and
    // the message names it.
    missingId: {
      id = R.id.btn_query;
      Button btnQuery = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.sp_endDay;
      Spinner spEndDay = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spEndDay == null) {
        break missingId;
      }

      id = R.id.sp_l;
      LinearLayout spL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (spL == null) {
        break missingId;
      }

      id = R.id.sp_startDay;
      Spinner spStartDay = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spStartDay == null) {
        break missingId;
      }

      id = R.id.sp_year;
      EditText spYear = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (spYear == null) {
        break missingId;
      }

      id = R.id.webview_request;
      CustomWebView webviewRequest = (CustomWebView) ViewBindings.findChildViewById(rootView, id);
      if (webviewRequest == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ActivityLinechartBinding((LinearLayout) rootView, btnQuery, spEndDay, spL,
          spStartDay, spYear, webviewRequest);
    }
    // Turns the failed ID into its resource name for the message. An unknown ID throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
