/*
 * Holds typed references to the six named children of the activity_logger_print_new_1 layout: two
 * buttons, a data container, a list, a navigation bar and an empty-state text. inflate builds the
 * view tree unattached, adds it to the parent when requested, and hands it to bind. bind looks up
 * the children in a fixed order and returns the binding only if every one is found. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoggerPrintNew1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbPreview;

  @NonNull
  public final AppCompatButton acbSearch;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvDataEmpty;

  private ActivityLoggerPrintNew1Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbPreview, @NonNull AppCompatButton acbSearch,
      @NonNull LinearLayout llData, @NonNull ListView lvData, @NonNull NavigationBar navBar,
      @NonNull TextView tvDataEmpty) {
    this.rootView = rootView;
    this.acbPreview = acbPreview;
    this.acbSearch = acbSearch;
    this.llData = llData;
    this.lvData = lvData;
    this.navBar = navBar;
    this.tvDataEmpty = tvDataEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoggerPrintNew1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoggerPrintNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only in the explicit addView call;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_logger_print_new_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoggerPrintNew1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, id is the ID that
    // failed; e.g. if acb_preview and acb_search are found but ll_data is missing, the exception
    // names ll_data and the remaining three lookups never run.
    missingId: {
      id = R.id.acb_preview;
      AppCompatButton acbPreview = ViewBindings.findChildViewById(rootView, id);
      if (acbPreview == null) {
        break missingId;
      }

      id = R.id.acb_search;
      AppCompatButton acbSearch = ViewBindings.findChildViewById(rootView, id);
      if (acbSearch == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.lv_data;
      ListView lvData = ViewBindings.findChildViewById(rootView, id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_data_empty;
      TextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEmpty == null) {
        break missingId;
      }

      // Every child has been confirmed non-null at this point, which matches the NonNull
      // annotations on all the constructor's parameters.
      return new ActivityLoggerPrintNew1Binding((LinearLayout) rootView, acbPreview, acbSearch,
          llData, lvData, navBar, tvDataEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
