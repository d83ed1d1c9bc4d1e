/*
 * Gives typed access to the progress bar and progress text in the n_update layout, whose root must
 * be a LinearLayout. Callers either inflate the layout, which hands off to bind, or pass an
 * already inflated view straight to bind; either way the result has every field set, or an
 * exception is thrown.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class NUpdateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar updateProgressBar;

  public final TextView updateTextProcess;

  private NUpdateBinding(LinearLayout rootView, ProgressBar updateProgressBar,
      TextView updateTextProcess) {
    this.rootView = rootView;
    this.updateProgressBar = updateProgressBar;
    this.updateTextProcess = updateTextProcess;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root. Attaching is left to the addView below, so the view is added once, and parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.n_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NUpdateBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check. A break therefore leaves id naming
    // the first view not found, and only that one is reported.
    missingId: {
      id = R.id.update_progressBar;
      ProgressBar updateProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (updateProgressBar == null) {
        break missingId;
      }

      id = R.id.update_textProcess;
      TextView updateTextProcess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateTextProcess == null) {
        break missingId;
      }

      return new NUpdateBinding((LinearLayout) rootView, updateProgressBar, updateTextProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
