/*
 * Binds a holder_device_reader_layout tree: the root, which doubles as rootLinearLayout, plus five
 * text views found by id. inflate builds the tree and always passes it to bind. bind checks the
 * children in declaration order and throws for the first one that is missing, so callers get
 * either a complete binding or an exception.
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

public final class HolderDeviceReaderLayoutBinding implements ViewBinding {
  /**
   * Same instance as rootLinearLayout. getRoot returns it under the ViewBinding contract.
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
  public final TextView tvScanTime;

  /**
   * Reachable only through bind, after every view has been found.
   */
  private HolderDeviceReaderLayoutBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseLinearLayout rootLinearLayout, @NonNull BaseTextView tvDataCount,
      @NonNull TextView tvDeviceId, @NonNull BaseTextView tvDeviceModel,
      @NonNull TextView tvDeviceName, @NonNull TextView tvScanTime) {
    this.rootView = rootView;
    this.rootLinearLayout = rootLinearLayout;
    this.tvDataCount = tvDataCount;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvScanTime = tvScanTime;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent, leaving the root detached and without container layout
   * params.
   */
  @NonNull
  public static HolderDeviceReaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDeviceReaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. attachToParent decides separately
    // whether addView runs before binding.
    View root = inflater.inflate(R.layout.holder_device_reader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDeviceReaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block carries the last assigned id to the exception below, so the
    // message names exactly the view that failed.
    missingId: {
      // Casting before any lookup means a root of the wrong type fails with ClassCastException
      // rather than a missing-view message.
      BaseLinearLayout rootLinearLayout = (BaseLinearLayout) rootView;

      // Lookup order decides which id is reported. If both tvDataCount and tvScanTime are absent,
      // only tvDataCount is named, because the block exits at the first miss.
      id = R.id.tvDataCount;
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

      id = R.id.tvScanTime;
      TextView tvScanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTime == null) {
        break missingId;
      }

      // All five lookups returned non-null, so every field of the new binding is set.
      return new HolderDeviceReaderLayoutBinding((BaseLinearLayout) rootView, rootLinearLayout,
          tvDataCount, tvDeviceId, tvDeviceModel, tvDeviceName, tvScanTime);
    }
    // Turns the numeric id into its package:id/name form for the message, for example ending in
    // ":id/tvScanTime" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
