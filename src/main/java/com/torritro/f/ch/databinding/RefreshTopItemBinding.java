/*
 * Gives typed access to the views of the refresh_top_item layout under a LinearLayout root: an
 * indicator image, a progress bar, hint and time texts, a time container and two more text views.
 * The inflate methods end in bind, which checks the seven ids in order. It returns a binding only
 * when all seven are found; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class RefreshTopItemBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind sets it to the view it receives, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView indicator;

  public final ProgressBar progress;

  public final TextView refreshHint;

  public final TextView refreshTime;

  public final LinearLayout refreshTimeLayout;

  public final TextView textView1;

  public final TextView textView2;

  /**
   * Private, so every instance comes from bind with all seven children non-null.
   */
  private RefreshTopItemBinding(LinearLayout rootView, ImageView indicator,
      ProgressBar progress, TextView refreshHint, TextView refreshTime,
      LinearLayout refreshTimeLayout, TextView textView1,
      TextView textView2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.progress = progress;
    this.refreshHint = refreshHint;
    this.refreshTime = refreshTime;
    this.refreshTimeLayout = refreshTimeLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RefreshTopItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RefreshTopItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds manually, so bind receives the new root; attachToParent
    // true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.refresh_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RefreshTopItemBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and any break leaves id at the failed lookup's value.
    missingId: {
      id = R.id.indicator;
      ImageView indicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh_hint;
      TextView refreshHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshHint == null) {
        break missingId;
      }

      id = R.id.refresh_time;
      TextView refreshTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshTime == null) {
        break missingId;
      }

      id = R.id.refresh_time_layout;
      LinearLayout refreshTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshTimeLayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new RefreshTopItemBinding((LinearLayout) rootView, indicator, progress, refreshHint,
          refreshTime, refreshTimeLayout, textView1, textView2);
    }
    // For example, a layout without textView2 reaches this point with id equal to R.id.textView2
    // and reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
