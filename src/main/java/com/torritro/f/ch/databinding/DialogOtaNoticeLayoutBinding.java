/*
 * Binds the dialog_ota_notice_layout tree, exposing a close ImageView, an update Button and two
 * TextViews for version and content text under a LinearLayout root. inflate creates the tree and
 * delegates to bind. bind resolves the four children by id, builds the binding when all are found,
 * and otherwise throws a NullPointerException naming the first missing one.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogOtaNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same resource id, close_ImageView, as the monthly reminder binding; lookups search
   * only under the given root, so the two layouts do not interfere.
   */
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final TextView updateContentTextView;

  @NonNull
  public final TextView versionTextView;

  private DialogOtaNoticeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImageView, @NonNull Button updateButton,
      @NonNull TextView updateContentTextView, @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.updateButton = updateButton;
    this.updateContentTextView = updateContentTextView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtaNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtaNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says, so the root is attached at most
    // once, by the addView below.
    View root = inflater.inflate(R.layout.dialog_ota_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtaNoticeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.close_ImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.update_Button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_content_TextView;
      TextView updateContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateContentTextView == null) {
        break missingId;
      }

      id = R.id.version_TextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogOtaNoticeLayoutBinding((LinearLayout) rootView, closeImageView, updateButton,
          updateContentTextView, versionTextView);
    }
    // For example, if version_TextView is the only absent child, three lookups succeed, id keeps
    // R.id.version_TextView, and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
