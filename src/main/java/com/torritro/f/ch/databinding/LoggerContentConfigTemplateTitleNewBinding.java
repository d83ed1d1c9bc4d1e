/*
 * Binds the logger_content_config_template_title_new layout using the same four ids as the
 * template title binding in this package: two LinearLayout rows and two TextView labels under a
 * LinearLayout root. Either inflate method ends in bind, which resolves the ids in order and
 * throws a NullPointerException naming the first absent one. Both layouts must therefore define
 * all four ids.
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


public final class LoggerContentConfigTemplateTitleNewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * These fields match those of the template title binding in name and type, so code can read
   * either binding the same way, although the two classes share no common type.
   */
  public final LinearLayout llLoggerCargoType;

  public final LinearLayout llLoggerTemplateName;

  public final TextView tvLoggerCargoType;

  public final TextView tvLoggerTemplateName;

  private LoggerContentConfigTemplateTitleNewBinding(LinearLayout rootView,
      LinearLayout llLoggerCargoType, LinearLayout llLoggerTemplateName,
      TextView tvLoggerCargoType, TextView tvLoggerTemplateName) {
    this.rootView = rootView;
    this.llLoggerCargoType = llLoggerCargoType;
    this.llLoggerTemplateName = llLoggerTemplateName;
    this.tvLoggerCargoType = tvLoggerCargoType;
    this.tvLoggerTemplateName = tvLoggerTemplateName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoggerContentConfigTemplateTitleNewBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoggerContentConfigTemplateTitleNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the template title binding. Inflating detached lets
    // the method return the layout's own root.
    View root = inflater.inflate(R.layout.logger_content_config_template_title_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoggerContentConfigTemplateTitleNewBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_logger_cargo_Type;
      LinearLayout llLoggerCargoType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerCargoType == null) {
        break missingId;
      }

      id = R.id.ll_logger_template_name;
      LinearLayout llLoggerTemplateName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_logger_cargo_Type;
      TextView tvLoggerCargoType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerCargoType == null) {
        break missingId;
      }

      id = R.id.tv_logger_template_name;
      TextView tvLoggerTemplateName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerTemplateName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if this layout's top view is not a LinearLayout.
      return new LoggerContentConfigTemplateTitleNewBinding((LinearLayout) rootView,
          llLoggerCargoType, llLoggerTemplateName, tvLoggerCargoType, tvLoggerTemplateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
