/*
 * Wraps an inflated holder_device_label_layout tree in an object whose final fields point at the
 * root and its seven named children. Callers either inflate, which builds the tree from the layout
 * resource and passes it to bind, or call bind on a tree they already hold. bind resolves each
 * child id in a fixed order. It either returns a binding with every field set or throws, naming
 * the first id it could not find, so a returned instance never holds a null view.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseLinearLayout;
import com.torritro.f.ch.kotlin.widget.BaseTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HolderDeviceLabelLayoutBinding implements ViewBinding {
  /**
   * The same object as rootLinearLayout. It is kept under its own field so that getRoot can return
   * it as the ViewBinding root.
   */
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseLinearLayout rootLinearLayout;

  @NonNull
  public final BaseTextView tvDataCount;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final BaseTextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLastReader;

  @NonNull
  public final TextView tvLastUploadTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private HolderDeviceLabelLayoutBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseLinearLayout rootLinearLayout, @NonNull BaseTextView tvDataCount,
      @NonNull TextView tvDeviceId, @NonNull BaseTextView tvDeviceModel,
      @NonNull TextView tvDeviceName, @NonNull TextView tvLastReader,
      @NonNull TextView tvLastUploadTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.rootLinearLayout = rootLinearLayout;
    this.tvDataCount = tvDataCount;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvLastReader = tvLastReader;
    this.tvLastUploadTime = tvLastUploadTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static HolderDeviceLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDeviceLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from its layout attributes,
    // while false keeps it detached. Attaching is then done explicitly below, so bind sees the
    // same tree in both cases.
    View root = inflater.inflate(R.layout.holder_device_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDeviceLabelLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below, with id still
    // holding the id that was missing. Reaching the return inside the block means every lookup
    // succeeded.
    missingId: {
      // The root itself serves as rootLinearLayout. A root of any other type throws
      // ClassCastException here, before any child is looked up.
      BaseLinearLayout rootLinearLayout = (BaseLinearLayout) rootView;

      id = R.id.tvDataCount;
      // Searches rootView's descendants, not rootView itself, and yields null when none has this
      // id.
      BaseTextView tvDataCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDataCount == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      BaseTextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_last_reader;
      TextView tvLastReader = ViewBindings.findChildViewById(rootView, id);
      if (tvLastReader == null) {
        break missingId;
      }

      id = R.id.tv_last_upload_time;
      TextView tvLastUploadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUploadTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new HolderDeviceLabelLayoutBinding((BaseLinearLayout) rootView, rootLinearLayout,
          tvDataCount, tvDeviceId, tvDeviceModel, tvDeviceName, tvLastReader, tvLastUploadTime,
          tvStartTime);
    }
    // getResourceName gives the full package:type/entry form. For example, if tvDataCount through
    // tvDeviceName are found but tv_last_reader is absent, the message ends in
    // ":id/tv_last_reader" and tv_last_upload_time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
