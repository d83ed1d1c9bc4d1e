/*
 * Binds the Dahua record-list layout: a LinearLayout root with a list of records, an image for the
 * no-video case, a navigation bar, a ProgressDialog used as an in-layout view, and a timer
 * container. The inflate overloads inflate without attaching, optionally add the root to a parent,
 * and pass it to bind. bind looks up the five views in a fixed order and builds the binding only
 * when all five are found. Otherwise it throws a NullPointerException naming the first ID that was
 * missing.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.video.dahua.common.ProgressDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public final class ActivityVideoDahuaRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listRecords;

  @NonNull
  public final ImageView listRecordsNovideo;

  @NonNull
  public final NavigationBar navBar;

  /**
   * findChildViewById returns a View subtype, so ProgressDialog here must be a View class placed
   * in the layout, not a separate window.
   */
  @NonNull
  public final ProgressDialog queryLoad;

  @NonNull
  public final LinearLayout timerContainer;

  private ActivityVideoDahuaRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listRecords, @NonNull ImageView listRecordsNovideo,
      @NonNull NavigationBar navBar, @NonNull ProgressDialog queryLoad,
      @NonNull LinearLayout timerContainer) {
    this.rootView = rootView;
    this.listRecords = listRecords;
    this.listRecordsNovideo = listRecordsNovideo;
    this.navBar = navBar;
    this.queryLoad = queryLoad;
    this.timerContainer = timerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDahuaRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDahuaRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_video_dahua_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDahuaRecordListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so that its ID is reported below.
    int id;
    missingId: {
      // Lookup order is list_records, list_records_novideo, nav_bar, query_load, timerContainer.
      // id always holds the ID currently being checked.
      id = R.id.list_records;
      ListView listRecords = ViewBindings.findChildViewById(rootView, id);
      if (listRecords == null) {
        break missingId;
      }

      id = R.id.list_records_novideo;
      ImageView listRecordsNovideo = ViewBindings.findChildViewById(rootView, id);
      if (listRecordsNovideo == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.query_load;
      ProgressDialog queryLoad = ViewBindings.findChildViewById(rootView, id);
      if (queryLoad == null) {
        break missingId;
      }

      // This ID is spelled timerContainer, unlike the underscored IDs above, and must match the
      // layout exactly.
      id = R.id.timerContainer;
      LinearLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast requires a LinearLayout.
      return new ActivityVideoDahuaRecordListBinding((LinearLayout) rootView, listRecords,
          listRecordsNovideo, navBar, queryLoad, timerContainer);
    }
    // For example, if nav_bar and query_load are both missing, only nav_bar is reported because
    // its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
