/*
 * Wraps an inflated logger_config_base layout and exposes its root LinearLayout, four child
 * LinearLayout rows and four TextViews as final fields. Both inflate overloads build the view tree
 * and hand its root to bind, the only place an instance is constructed. Inflating fresh and
 * binding an existing root end in the same lookups, so a layout lacking any of the looked-up ids
 * fails when the binding is created, not later on field access.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LoggerConfigBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoggerConfigName;

  @NonNull
  public final LinearLayout llLoggerConfigPassword;

  @NonNull
  public final LinearLayout llLoggerConfigTimeZone;

  @NonNull
  public final LinearLayout llLoggerConfigUnit;

  /**
   * Holds the same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout llLoggerName;

  @NonNull
  public final TextView tvLoggerConfigName;

  @NonNull
  public final TextView tvLoggerConfigPassword;

  @NonNull
  public final TextView tvLoggerConfigTimeZone;

  @NonNull
  public final TextView tvLoggerConfigUnit;

  private LoggerConfigBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoggerConfigName, @NonNull LinearLayout llLoggerConfigPassword,
      @NonNull LinearLayout llLoggerConfigTimeZone, @NonNull LinearLayout llLoggerConfigUnit,
      @NonNull LinearLayout llLoggerName, @NonNull TextView tvLoggerConfigName,
      @NonNull TextView tvLoggerConfigPassword, @NonNull TextView tvLoggerConfigTimeZone,
      @NonNull TextView tvLoggerConfigUnit) {
    this.rootView = rootView;
    this.llLoggerConfigName = llLoggerConfigName;
    this.llLoggerConfigPassword = llLoggerConfigPassword;
    this.llLoggerConfigTimeZone = llLoggerConfigTimeZone;
    this.llLoggerConfigUnit = llLoggerConfigUnit;
    this.llLoggerName = llLoggerName;
    this.tvLoggerConfigName = tvLoggerConfigName;
    this.tvLoggerConfigPassword = tvLoggerConfigPassword;
    this.tvLoggerConfigTimeZone = tvLoggerConfigTimeZone;
    this.tvLoggerConfigUnit = tvLoggerConfigUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoggerConfigBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, no container is involved, so the caller must add
    // getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoggerConfigBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached (third argument false) and attaches separately below, so passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.logger_config_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not the parent, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static LoggerConfigBaseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that was not
    // found; reaching the return means all eight lookups succeeded.
    missingId: {
      id = R.id.ll_logger_config_name;
      LinearLayout llLoggerConfigName = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigName == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_password;
      LinearLayout llLoggerConfigPassword = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigPassword == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_timeZone;
      LinearLayout llLoggerConfigTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigTimeZone == null) {
        break missingId;
      }

      id = R.id.ll_logger_config_unit;
      LinearLayout llLoggerConfigUnit = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigUnit == null) {
        break missingId;
      }

      // No lookup here, because the root doubles as this row, so it can never trigger the
      // missing-view error; a root that is not a LinearLayout fails with ClassCastException
      // instead.
      LinearLayout llLoggerName = (LinearLayout) rootView;

      id = R.id.tv_logger_config_name;
      TextView tvLoggerConfigName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigName == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_password;
      TextView tvLoggerConfigPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigPassword == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_timeZone;
      TextView tvLoggerConfigTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigTimeZone == null) {
        break missingId;
      }

      id = R.id.tv_logger_config_unit;
      TextView tvLoggerConfigUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerConfigUnit == null) {
        break missingId;
      }

      // The same root is cast again for rootView, so rootView and llLoggerName end up identical.
      return new LoggerConfigBaseBinding((LinearLayout) rootView, llLoggerConfigName,
          llLoggerConfigPassword, llLoggerConfigTimeZone, llLoggerConfigUnit, llLoggerName,
          tvLoggerConfigName, tvLoggerConfigPassword, tvLoggerConfigTimeZone, tvLoggerConfigUnit);
    }
    // Example: if only tv_logger_config_unit is absent, the seven earlier lookups succeed, id
    // holds R.id.tv_logger_config_unit, and getResourceName gives its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
