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
 * Instances exist only through bind, because the constructor is private; every public field is
 * therefore a view that was actually found.
 */
public final class ContentLoggerPrintInputBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvEndDateTime;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvLoggerSerial;

  @NonNull
  public final TextView tvStartDateTime;

  @NonNull
  public final TextView tvTemperatureLimit;

  @NonNull
  public final TextView tvTemperatureSummary;

  /**
   * Copies each argument into its field as is; null checks are done beforehand in bind.
   */
  private ContentLoggerPrintInputBinding(@NonNull LinearLayout rootView,
      @NonNull ContainsEmojiEditText etReceiver, @NonNull ContainsEmojiEditText etSender,
      @NonNull ImageView ivReceiverSelect, @NonNull ImageView ivSenderSelect,
      @NonNull RadioButton rbAlarm, @NonNull RadioButton rbInterval, @NonNull TextView tvDataCount,
      @NonNull TextView tvEndDateTime, @NonNull TextView tvInterval,
      @NonNull TextView tvLoggerSerial, @NonNull TextView tvStartDateTime,
      @NonNull TextView tvTemperatureLimit, @NonNull TextView tvTemperatureSummary) {
    this.rootView = rootView;
    this.etReceiver = etReceiver;
    this.etSender = etSender;
    this.ivReceiverSelect = ivReceiverSelect;
    this.ivSenderSelect = ivSenderSelect;
    this.rbAlarm = rbAlarm;
    this.rbInterval = rbInterval;
    this.tvDataCount = tvDataCount;
    this.tvEndDateTime = tvEndDateTime;
    this.tvInterval = tvInterval;
    this.tvLoggerSerial = tvLoggerSerial;
    this.tvStartDateTime = tvStartDateTime;
    this.tvTemperatureLimit = tvTemperatureLimit;
    this.tvTemperatureSummary = tvTemperatureSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoggerPrintInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoggerPrintInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root instead of parent; passing parent
    // still lets layout params for the root be generated from it.
    View root = inflater.inflate(R.layout.content_logger_print_input, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is absent, bind throws after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated by any means, provided it is a LinearLayout containing all thirteen
   * ids below it; ViewBindings.findChildViewById does not match rootView itself.
   */
  @NonNull
  public static ContentLoggerPrintInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and only the first miss is reported. If tv_start_dateTime and
    // tv_temperature_limit are both missing, the exception names tv_start_dateTime.
    missingId: {
      id = R.id.et_receiver;
      // A view under et_receiver that is not a ContainsEmojiEditText fails this cast with
      // ClassCastException instead of the missing-view error.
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

      id = R.id.tv_end_dateTime;
      TextView tvEndDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTime == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView tvInterval = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tv_logger_serial;
      TextView tvLoggerSerial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoggerSerial == null) {
        break missingId;
      }

      id = R.id.tv_start_dateTime;
      TextView tvStartDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTime == null) {
        break missingId;
      }

      id = R.id.tv_temperature_limit;
      TextView tvTemperatureLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureLimit == null) {
        break missingId;
      }

      id = R.id.tv_temperature_summary;
      TextView tvTemperatureSummary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureSummary == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ContentLoggerPrintInputBinding((LinearLayout) rootView, etReceiver, etSender,
          ivReceiverSelect, ivSenderSelect, rbAlarm, rbInterval, tvDataCount, tvEndDateTime,
          tvInterval, tvLoggerSerial, tvStartDateTime, tvTemperatureLimit, tvTemperatureSummary);
    }
    // getResourceName resolves the integer id to its resource name so the message shows which id
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
