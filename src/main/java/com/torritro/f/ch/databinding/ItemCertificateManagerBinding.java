/*
 * Wraps the item_certificate_manager layout as one object holding typed references to its views.
 * Either inflate overload builds the view tree and passes it to bind, which finds each required
 * child by id and stops at the first one that is absent. Because the constructor is private and
 * only bind calls it, every instance that exists holds non-null views. Callers that already have
 * an inflated tree can call bind directly and skip inflation.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemCertificateManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActionFile;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvFileName;

  /**
   * Stores the references without checking them, because bind has already rejected any null before
   * calling here.
   */
  private ItemCertificateManagerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnActionFile, @NonNull LinearLayout llFile, @NonNull ProgressBar pbDownload,
      @NonNull TextView tvDownloadStatus, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.btnActionFile = btnActionFile;
    this.llFile = llFile;
    this.pbDownload = pbDownload;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is forced off
    // here and done below with addView, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_certificate_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateManagerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a failed lookup it still holds the id that was not found,
    // and the error below reports that id.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. Lookups run in this
    // order, so only the first absent id is named.
    missingId: {
      id = R.id.btn_action_file;
      Button btnActionFile = ViewBindings.findChildViewById(rootView, id);
      if (btnActionFile == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ItemCertificateManagerBinding((LinearLayout) rootView, btnActionFile, llFile,
          pbDownload, tvDownloadStatus, tvFileName);
    }
    // getResourceName returns the id in package:type/entry form. For example, a missing
    // pb_download is reported under the entry name pb_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
