/*
 * Gives typed access to the views of the content_iot_print_input layout so callers need no id
 * lookups of their own. Every instance comes from bind, either called directly on an existing view
 * tree or reached through an inflate method that inflates the layout and hands its root to bind.
 * bind looks up fourteen child views in a fixed order and either builds the binding from all of
 * them or throws at the first one that is absent. All references are final, so a binding stays
 * tied to the one view tree it was made from.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * The constructor is private and called only from bind, so every instance holds views that bind
 * has already checked for null.
 */
public final class ContentIotPrintInputBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which ViewBinding requires; bind has cast it to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainsEmojiEditText etGoodsName;

  @NonNull
  public final ContainsEmojiEditText etOrderNum;

  @NonNull
  public final ContainsEmojiEditText etReceiver;

  @NonNull
  public final ContainsEmojiEditText etSender;

  @NonNull
  public final ImageView ivReceiverSelect;

  @NonNull
  public final ImageView ivSenderSelect;

  @NonNull
  public final RadioButton rbAlarm;

  @NonNull
  public final RadioButton rbInterval;

  @NonNull
  public final TextView tvDataCount;

  @NonNull
  public final TextView tvDeviceGuid;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvDeviceTypeTitle;

  @NonNull
  public final TextView tvInterval;

  private ContentIotPrintInputBinding(@NonNull LinearLayout rootView,
      @NonNull ContainsEmojiEditText etGoodsName, @NonNull ContainsEmojiEditText etOrderNum,
      @NonNull ContainsEmojiEditText etReceiver, @NonNull ContainsEmojiEditText etSender,
      @NonNull ImageView ivReceiverSelect, @NonNull ImageView ivSenderSelect,
      @NonNull RadioButton rbAlarm, @NonNull RadioButton rbInterval, @NonNull TextView tvDataCount,
      @NonNull TextView tvDeviceGuid, @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceType,
      @NonNull TextView tvDeviceTypeTitle, @NonNull TextView tvInterval) {
    this.rootView = rootView;
    this.etGoodsName = etGoodsName;
    this.etOrderNum = etOrderNum;
    this.etReceiver = etReceiver;
    this.etSender = etSender;
    this.ivReceiverSelect = ivReceiverSelect;
    this.ivSenderSelect = ivSenderSelect;
    this.rbAlarm = rbAlarm;
    this.rbInterval = rbInterval;
    this.tvDataCount = tvDataCount;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceTypeTitle = tvDeviceTypeTitle;
    this.tvInterval = tvInterval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater applies none of the root's layout_ attributes from a
   * container, and nothing is attached, so the caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static ContentIotPrintInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentIotPrintInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. It also makes inflate return the layout root rather than parent,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.content_iot_print_input, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; attaching here, after inflation, keeps root as the view handed to
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, including one inflated elsewhere, as long as its root is a
   * LinearLayout holding all fourteen ids. ViewBindings.findChildViewById searches only below
   * rootView, never rootView itself.
   */
  @NonNull
  public static ContentIotPrintInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups only decides which id the error names. If both et_orderNum and
    // tv_interval are absent, the block breaks at et_orderNum, so that is the id in the exception.
    missingId: {
      id = R.id.et_goodsName;
      // The cast assumes the view with this id is a ContainsEmojiEditText; a view of another type
      // under the id throws ClassCastException rather than the missing-view error.
      ContainsEmojiEditText etGoodsName = (ContainsEmojiEditText) ViewBindings.findChildViewById(rootView, id);
      if (etGoodsName == null) {
        break missingId;
      }

      id = R.id.et_orderNum;
      ContainsEmojiEditText etOrderNum = (ContainsEmojiEditText) ViewBindings.findChildViewById(rootView, id);
      if (etOrderNum == null) {
        break missingId;
      }

      id = R.id.et_receiver;
      ContainsEmojiEditText etReceiver = (ContainsEmojiEditText) ViewBindings.findChildViewById(rootView, id);
      if (etReceiver == null) {
        break missingId;
      }

      id = R.id.et_sender;
      ContainsEmojiEditText etSender = (ContainsEmojiEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSender == null) {
        break missingId;
      }

      id = R.id.iv_receiver_select;
      ImageView ivReceiverSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverSelect == null) {
        break missingId;
      }

      id = R.id.iv_sender_select;
      ImageView ivSenderSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSenderSelect == null) {
        break missingId;
      }

      id = R.id.rb_alarm;
      RadioButton rbAlarm = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbAlarm == null) {
        break missingId;
      }

      id = R.id.rb_interval;
      RadioButton rbInterval = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbInterval == null) {
        break missingId;
      }

      id = R.id.tv_data_count;
      TextView tvDataCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDataCount == null) {
        break missingId;
      }

      id = R.id.tv_device_guid;
      TextView tvDeviceGuid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGuid == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_deviceType_title;
      TextView tvDeviceTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView tvInterval = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views. The cast throws
      // ClassCastException if rootView is some other kind of view.
      return new ContentIotPrintInputBinding((LinearLayout) rootView, etGoodsName, etOrderNum,
          etReceiver, etSender, ivReceiverSelect, ivSenderSelect, rbAlarm, rbInterval, tvDataCount,
          tvDeviceGuid, tvDeviceName, tvDeviceType, tvDeviceTypeTitle, tvInterval);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
