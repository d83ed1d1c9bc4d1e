/*
 * Binds the activity_logger_device_add layout to five typed fields: two buttons, two clearable
 * text inputs and a navigation bar. inflate builds the view tree and passes it to bind, which
 * finds each of the five views by ID under the root before calling the private constructor. If any
 * view is missing, bind throws a NullPointerException naming it, so an instance always has all
 * five fields set.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;

public final class ActivityLoggerDeviceAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbAdd;

  @NonNull
  public final AppCompatButton acbConfig;

  @NonNull
  public final ClearableEditText etDeviceGuid;

  @NonNull
  public final ClearableEditText etDeviceName;

  @NonNull
  public final NavigationBar navBar;

  /**
   * Called only from bind, after every lookup has succeeded. acbAdd and acbConfig share a type, as
   * do etDeviceGuid and etDeviceName, so swapping their order in bind would compile but mislabel
   * them.
   */
  private ActivityLoggerDeviceAddBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbAdd, @NonNull AppCompatButton acbConfig,
      @NonNull ClearableEditText etDeviceGuid, @NonNull ClearableEditText etDeviceName,
      @NonNull NavigationBar navBar) {
    this.rootView = rootView;
    this.acbAdd = acbAdd;
    this.acbConfig = acbConfig;
    this.etDeviceGuid = etDeviceGuid;
    this.etDeviceName = etDeviceName;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoggerDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoggerDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_logger_device_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoggerDeviceAddBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup exits the block with id naming the view just tried. For example, if acb_add
    // is missing, the message names acb_add, whatever else is missing.
    missingId: {
      id = R.id.acb_add;
      AppCompatButton acbAdd = ViewBindings.findChildViewById(rootView, id);
      if (acbAdd == null) {
        break missingId;
      }

      id = R.id.acb_config;
      AppCompatButton acbConfig = ViewBindings.findChildViewById(rootView, id);
      if (acbConfig == null) {
        break missingId;
      }

      id = R.id.et_device_guid;
      ClearableEditText etDeviceGuid = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceGuid == null) {
        break missingId;
      }

      id = R.id.et_device_name;
      ClearableEditText etDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityLoggerDeviceAddBinding((LinearLayout) rootView, acbAdd, acbConfig,
          etDeviceGuid, etDeviceName, navBar);
    }
    // getResourceName turns the ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
