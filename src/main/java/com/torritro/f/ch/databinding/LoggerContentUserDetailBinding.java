/*
 * Binds the user-detail layout, a LinearLayout root, to four required children: two LinearLayout
 * rows and two TextViews. inflate creates the hierarchy without attaching it, optionally adds it
 * to the parent, then passes it to bind. bind resolves each child in turn and returns a holder
 * whose final public fields reference those views.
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


public final class LoggerContentUserDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoggerEmailAddress;

  @NonNull
  public final LinearLayout llLoggerUserName;

  @NonNull
  public final TextView tvLoggerEmailAddress;

  @NonNull
  public final TextView tvLoggerUserName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private LoggerContentUserDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoggerEmailAddress, @NonNull LinearLayout llLoggerUserName,
      @NonNull TextView tvLoggerEmailAddress, @NonNull TextView tvLoggerUserName) {
    this.rootView = rootView;
    this.llLoggerEmailAddress = llLoggerEmailAddress;
    this.llLoggerUserName = llLoggerUserName;
    this.tvLoggerEmailAddress = tvLoggerEmailAddress;
    this.tvLoggerUserName = tvLoggerUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoggerContentUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoggerContentUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and the view is attached afterwards by
    // addView when requested. Passing attachToParent true with a null parent therefore throws.
    View root = inflater.inflate(R.layout.logger_content_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoggerContentUserDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent view. If ll_logger_user_name is
    // absent, id still holds that id when the block is left, so the error names it and the two
    // TextView lookups never run.
    missingId: {
      id = R.id.ll_logger_email_address;
      LinearLayout llLoggerEmailAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerEmailAddress == null) {
        break missingId;
      }

      id = R.id.ll_logger_user_name;
      LinearLayout llLoggerUserName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoggerUserName == null) {
        break missingId;
      }

      id = R.id.tv_logger_email_address;
      TextView tvLoggerEmailAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerEmailAddress == null) {
        break missingId;
      }

      id = R.id.tv_logger_user_name;
      TextView tvLoggerUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerUserName == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout. Any other root type throws
      // ClassCastException here, even after all lookups have succeeded.
      return new LoggerContentUserDetailBinding((LinearLayout) rootView, llLoggerEmailAddress,
          llLoggerUserName, tvLoggerEmailAddress, tvLoggerUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
