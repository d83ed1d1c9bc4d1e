/*
 * Binds the logger_content_config_title layout, whose LinearLayout root doubles as the logger name
 * row, together with a config name row and its TextView. The inflate methods inflate the view
 * detached, optionally add it to parent, and then call bind. bind looks up two ids and throws a
 * NullPointerException naming the first one missing.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LoggerContentConfigTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llLoggerConfigName;

  /**
   * This is the same object as rootView, so getRoot and llLoggerName return one instance, and
   * hiding or resizing one affects the other.
   */
  public final LinearLayout llLoggerName;

  public final TextView tvLoggerConfigName;

  private LoggerContentConfigTitleBinding(LinearLayout rootView,
      LinearLayout llLoggerConfigName, LinearLayout llLoggerName,
      TextView tvLoggerConfigName) {
    this.rootView = rootView;
    this.llLoggerConfigName = llLoggerConfigName;
    this.llLoggerName = llLoggerName;
    this.tvLoggerConfigName = tvLoggerConfigName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoggerContentConfigTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoggerContentConfigTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logger_content_config_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoggerContentConfigTitleBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_logger_config_name;
      LinearLayout llLoggerConfigName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigName == null) {
        break missingId;
      }

      // The root layout itself is the logger name container.
      LinearLayout llLoggerName = (LinearLayout) rootView;

      // Only two ids are searched. The logger name row needs no lookup and so can never be
      // reported missing.
      id = R.id.tv_logger_config_name;
      TextView tvLoggerConfigName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigName == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through the earlier local, as llLoggerName.
      return new LoggerContentConfigTitleBinding((LinearLayout) rootView, llLoggerConfigName,
          llLoggerName, tvLoggerConfigName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
