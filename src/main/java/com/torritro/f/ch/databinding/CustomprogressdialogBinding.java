/*
 * Holds the two views of the customprogressdialog layout: a message text and a loading image.
 * inflate builds the layout without attaching it, adds it to the parent only when asked, and
 * passes the root to bind. bind finds both children by ID and throws a NullPointerException naming
 * whichever is missing first.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class CustomprogressdialogBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout from the view passed to bind.
   */
  private final LinearLayout rootView;

  public final TextView idTvLoadingmsg;

  public final ImageView loadingImageView;

  private CustomprogressdialogBinding(LinearLayout rootView,
      TextView idTvLoadingmsg, ImageView loadingImageView) {
    this.rootView = rootView;
    this.idTvLoadingmsg = idTvLoadingmsg;
    this.loadingImageView = loadingImageView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomprogressdialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomprogressdialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.customprogressdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomprogressdialogBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that was not found.
    // For example, if id_tv_loadingmsg is absent, loadingImageView is never searched.
    missingId: {
      id = R.id.id_tv_loadingmsg;
      TextView idTvLoadingmsg = ViewBindings.findChildViewById(rootView, id);
      if (idTvLoadingmsg == null) {
        break missingId;
      }

      id = R.id.loadingImageView;
      ImageView loadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageView == null) {
        break missingId;
      }

      return new CustomprogressdialogBinding((LinearLayout) rootView, idTvLoadingmsg,
          loadingImageView);
    }
    // Resolves the missing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
