/*
 * Binds a list-row layout with a RelativeLayout root, exposing one ImageView and three TextViews.
 * Both inflate overloads end in bind. bind looks up each child by id in a fixed order. It either
 * builds the holder or fails with the name of the first missing view, so a returned instance has
 * no null field.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutListItemScreenshotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final TextView tvScreenshotDate;

  @NonNull
  public final TextView tvScreenshotName;

  @NonNull
  public final TextView tvScreenshotSize;

  private LayoutListItemScreenshotBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFileType, @NonNull TextView tvScreenshotDate,
      @NonNull TextView tvScreenshotName, @NonNull TextView tvScreenshotSize) {
    this.rootView = rootView;
    this.ivFileType = ivFileType;
    this.tvScreenshotDate = tvScreenshotDate;
    this.tvScreenshotName = tvScreenshotName;
    this.tvScreenshotSize = tvScreenshotSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListItemScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params still apply. parent must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_list_item_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemScreenshotBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.iv_fileType;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.tv_screenshot_date;
      TextView tvScreenshotDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshotDate == null) {
        break missingId;
      }

      id = R.id.tv_screenshot_name;
      TextView tvScreenshotName = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshotName == null) {
        break missingId;
      }

      id = R.id.tv_screenshot_size;
      TextView tvScreenshotSize = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshotSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a RelativeLayout.
      return new LayoutListItemScreenshotBinding((RelativeLayout) rootView, ivFileType,
          tvScreenshotDate, tvScreenshotName, tvScreenshotSize);
    }
    // Reached only through a break. For example, if tv_screenshot_name is absent, id still holds
    // that value and the message ends with its full resource name. Later lookups are never
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
