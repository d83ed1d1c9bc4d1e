/*
 * Binds the views of the content_alarm_push_setting layout to typed fields, one field for each of
 * seven views found by id. The layout is inflated and then passed to bind, which looks up each id
 * under the root. bind either builds the binding with every view present or throws, so a caller
 * never receives a partly filled object. Callers use getRoot to place or show the layout and read
 * the public fields to reach the rows and labels inside it.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentAlarmPushSettingBinding implements ViewBinding {
  /**
   * The inflated layout's top view. bind casts it to LinearLayout, so a layout whose root is
   * another view type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAlarmItemSetting;

  @NonNull
  public final LinearLayout llAlarmPushInterval;

  @NonNull
  public final LinearLayout llAlarmPushNumber;

  @NonNull
  public final LinearLayout llAlarmPushSetting;

  @NonNull
  public final TextView tvAlarmItemSetting;

  @NonNull
  public final TextView tvAlarmPushInterval;

  @NonNull
  public final TextView tvAlarmPushNumber;

  /**
   * Private, so every instance comes from bind, which has already checked that all seven views are
   * non-null.
   */
  private ContentAlarmPushSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAlarmItemSetting, @NonNull LinearLayout llAlarmPushInterval,
      @NonNull LinearLayout llAlarmPushNumber, @NonNull LinearLayout llAlarmPushSetting,
      @NonNull TextView tvAlarmItemSetting, @NonNull TextView tvAlarmPushInterval,
      @NonNull TextView tvAlarmPushNumber) {
    this.rootView = rootView;
    this.llAlarmItemSetting = llAlarmItemSetting;
    this.llAlarmPushInterval = llAlarmPushInterval;
    this.llAlarmPushNumber = llAlarmPushNumber;
    this.llAlarmPushSetting = llAlarmPushSetting;
    this.tvAlarmItemSetting = tvAlarmItemSetting;
    this.tvAlarmPushInterval = tvAlarmPushInterval;
    this.tvAlarmPushNumber = tvAlarmPushNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAlarmPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAlarmPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent's type
    // without attaching the view. Attaching happens only through the addView below, so the view is
    // added at most once.
    View root = inflater.inflate(R.layout.content_alarm_push_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAlarmPushSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in field order. If both ll_alarm_push_interval and tv_alarm_push_number
      // are absent, the block exits at the interval lookup, and only that id is reported.
      id = R.id.ll_alarm_item_setting;
      LinearLayout llAlarmItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmItemSetting == null) {
        break missingId;
      }

      id = R.id.ll_alarm_push_interval;
      LinearLayout llAlarmPushInterval = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmPushInterval == null) {
        break missingId;
      }

      id = R.id.ll_alarm_push_number;
      LinearLayout llAlarmPushNumber = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmPushNumber == null) {
        break missingId;
      }

      id = R.id.ll_alarm_push_setting;
      LinearLayout llAlarmPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmPushSetting == null) {
        break missingId;
      }

      id = R.id.tv_alarm_item_setting;
      TextView tvAlarmItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmItemSetting == null) {
        break missingId;
      }

      id = R.id.tv_alarm_push_interval;
      TextView tvAlarmPushInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmPushInterval == null) {
        break missingId;
      }

      id = R.id.tv_alarm_push_number;
      TextView tvAlarmPushNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmPushNumber == null) {
        break missingId;
      }

      return new ContentAlarmPushSettingBinding((LinearLayout) rootView, llAlarmItemSetting,
          llAlarmPushInterval, llAlarmPushNumber, llAlarmPushSetting, tvAlarmItemSetting,
          tvAlarmPushInterval, tvAlarmPushNumber);
    }
    // getResourceName gives the id's full "package:type/entry" name, so the message ends in
    // something like id/ll_alarm_item_setting instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
