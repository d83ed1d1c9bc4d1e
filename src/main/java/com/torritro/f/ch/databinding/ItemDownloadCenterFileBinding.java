/*
 * Binds the item_download_center_file layout, which holds six AppCompatTextViews under a
 * LinearLayout root. inflate turns the layout resource into views, and bind resolves each child by
 * id, in field order, before calling the private constructor. A single missing child stops binding
 * with a NullPointerException naming that id, so no partly bound instance is ever returned.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class ItemDownloadCenterFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each view field is final and is filled once by the constructor with a reference that bind has
   * checked for null.
   */
  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvDownload;

  @NonNull
  public final AppCompatTextView tvGmtCreate;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  private ItemDownloadCenterFileBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatTextView tvDeviceName, @NonNull final AppCompatTextView tvDownload,
      @NonNull final AppCompatTextView tvGmtCreate, @NonNull final AppCompatTextView tvStatus,
      @NonNull final AppCompatTextView tvTitle, @NonNull final AppCompatTextView tvType) {
    this.rootView = rootView;
    this.tvDeviceName = tvDeviceName;
    this.tvDownload = tvDownload;
    this.tvGmtCreate = tvGmtCreate;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadCenterFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadCenterFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root, which bind needs; the addView
    // call covers attaching and fails with a NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_download_center_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadCenterFileBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is overwritten before every lookup. If, say, tv_deviceName, tv_download and
      // tv_gmtCreate are found but tv_status is not, id equals R.id.tv_status at the break, and
      // tv_title and tv_type are skipped.
      id = R.id.tv_deviceName;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_download;
      AppCompatTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_gmtCreate;
      AppCompatTextView tvGmtCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvGmtCreate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of any other type.
      return new ItemDownloadCenterFileBinding((LinearLayout) rootView, tvDeviceName, tvDownload,
          tvGmtCreate, tvStatus, tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
