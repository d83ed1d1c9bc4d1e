/*
 * Binds the activity_cold_storage_manual layout, giving typed access to an ImageView, a
 * LinearLayout, a NavigationBar and a TextView under a LinearLayout root. inflate creates the tree
 * and hands its root to bind, which looks up the four ids in order and either returns a new
 * instance or throws a NullPointerException naming the first missing id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public final class ActivityColdStorageManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvFileName;

  private ActivityColdStorageManualBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFileType, @NonNull LinearLayout llFile, @NonNull NavigationBar navBar,
      @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivFileType = ivFileType;
    this.llFile = llFile;
    this.navBar = navBar;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColdStorageManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView; the root is added only after
   * inflation so bind gets the layout's root, not parent.
   */
  @NonNull
  public static ActivityColdStorageManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cold_storage_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColdStorageManualBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If this lookup fails, id already holds R.id.iv_fileType, so the exception reports that
      // name and the three later lookups are skipped.
      id = R.id.iv_fileType;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the cast needs the root element to be a
      // LinearLayout.
      return new ActivityColdStorageManualBinding((LinearLayout) rootView, ivFileType, llFile,
          navBar, tvFileName);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
