/*
 * Binds the item_eliwatch_device_info layout, whose root is a BaseConstraintLayout holding three
 * BaseTextView children for title, SN and connection status. Inflation always goes through bind,
 * which looks up the three views in a fixed order and stops at the first one missing.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseConstraintLayout;
import com.torritro.f.ch.kotlin.widget.BaseTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEliwatchDeviceInfoBinding implements ViewBinding {
  /**
   * Root view
   */
  @NonNull
  private final BaseConstraintLayout rootView;

  /**
   * 连接状态
   */
  @NonNull
  public final BaseTextView tvConnectStatus;

  /**
   * SN号
   */
  @NonNull
  public final BaseTextView tvSn;

  /**
   * 标题
   */
  @NonNull
  public final BaseTextView tvTitle;

  private ItemEliwatchDeviceInfoBinding(
      @NonNull BaseConstraintLayout rootView,
      @NonNull BaseTextView tvConnectStatus,
      @NonNull BaseTextView tvSn,
      @NonNull BaseTextView tvTitle
  ) {
    this.rootView = rootView;
    this.tvConnectStatus = tvConnectStatus;
    this.tvSn = tvSn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BaseConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEliwatchDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root keeps no parent-derived layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEliwatchDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so passing attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_eliwatch_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEliwatchDeviceInfoBinding bind(@NonNull View rootView) {
    // Jumps to the error below on the first missing view.
    int id;
    missingId: {
      // The lookup order is connection status, SN, then title; if several are missing, only the
      // first in this order is reported.
      id = R.id.tvConnectStatus;
      BaseTextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tvSn;
      BaseTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a BaseConstraintLayout, and getRoot returns that
      // same instance.
      return new ItemEliwatchDeviceInfoBinding((BaseConstraintLayout) rootView, tvConnectStatus,
          tvSn, tvTitle);
    }
    // id still holds the ID that failed, because each step sets it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
