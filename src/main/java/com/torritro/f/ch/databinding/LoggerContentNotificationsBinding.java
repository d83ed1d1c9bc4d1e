/*
 * Wraps the notifications layout, a LinearLayout root holding one required Switch, in a typed
 * holder. Callers get an instance from inflate, which builds the hierarchy and hands it to bind,
 * or call bind directly on an existing view. bind looks the switch up beneath the root and throws
 * a NullPointerException naming the id when it is absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LoggerContentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchNotificationEmail;

  private LoggerContentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchNotificationEmail) {
    this.rootView = rootView;
    this.switchNotificationEmail = switchNotificationEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoggerContentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoggerContentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout parameters without
    // attaching the view. Attaching happens separately below, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.logger_content_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoggerContentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. There, id still holds the id
    // that was just searched for, which is the absent one.
    missingId: {
      id = R.id.switch_notification_email;
      Switch switchNotificationEmail = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationEmail == null) {
        break missingId;
      }

      return new LoggerContentNotificationsBinding((LinearLayout) rootView,
          switchNotificationEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
