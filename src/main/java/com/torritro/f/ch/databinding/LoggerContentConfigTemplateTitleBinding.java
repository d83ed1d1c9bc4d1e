/*
 * Binds the logger_content_config_template_title layout, which holds cargo type and template name
 * rows with their TextView labels under a LinearLayout root. Inflation always happens detached
 * first, followed by an optional addView and then bind. bind looks up the four ids in order and
 * constructs the binding only when every one is found; otherwise it throws a NullPointerException
 * carrying the missing id's resource name.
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


public final class LoggerContentConfigTemplateTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llLoggerCargoType;

  public final LinearLayout llLoggerTemplateName;

  public final TextView tvLoggerCargoType;

  public final TextView tvLoggerTemplateName;

  /**
   * Private, because bind is the single caller; bind passes rootView itself as the first argument
   * after casting it to LinearLayout.
   */
  private LoggerContentConfigTemplateTitleBinding(LinearLayout rootView,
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

  public static LoggerContentConfigTemplateTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The overload above always passes false, so a
   * null parent is only possible on that path.
   */
  public static LoggerContentConfigTemplateTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logger_content_config_template_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoggerContentConfigTemplateTitleBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The id ll_logger_cargo_Type keeps its capital T. That exact resource id must appear in
      // this layout, or the lookup fails here first, before the template name row is checked.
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

      return new LoggerContentConfigTemplateTitleBinding((LinearLayout) rootView,
          llLoggerCargoType, llLoggerTemplateName, tvLoggerCargoType, tvLoggerTemplateName);
    }
    // Reached only through break, with id set to the failed lookup. For example, when only the
    // template name row is missing, the message ends in ll_logger_template_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
