/*
 * Gives typed access to the thirteen child views of the content_logger_print_input_en layout,
 * using the same field names and ids as ContentLoggerPrintInputBinding. Callers obtain an instance
 * through bind on an existing view tree, or through an inflate method that inflates this layout
 * and binds the result. bind checks each id in a fixed order and throws at the first missing one,
 * so no binding is ever partly filled. Although both logger input bindings read identical ids,
 * they are separate types and cannot stand in for each other.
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
 * The private constructor is reached only from bind, so each instance holds thirteen non-null
 * views plus the root.
 */
public final class ContentLoggerPrintInputEnBinding implements ViewBinding {
  /**
   * Layout root handed out by getRoot; it must be a LinearLayout, as bind casts it to one.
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
   * Stores each view reference in its matching field and does no validation of its own.
   */
  private ContentLoggerPrintInputEnBinding(@NonNull LinearLayout rootView,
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
  public static ContentLoggerPrintInputEnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoggerPrintInputEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs. A non-null
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.content_logger_print_input_en, parent, false);
    // Attaching happens only after inflation and requires a non-null parent; with a null one
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView via ViewBindings.findChildViewById. Since the ids
   * match those of content_logger_print_input, bind succeeds on a tree inflated from either
   * layout, as long as its root is a LinearLayout holding all thirteen.
   */
  @NonNull
  public static ContentLoggerPrintInputEnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of the block, skipping construction and falling to the throw.
    // A tree lacking rb_alarm, for instance, stops there, and rb_interval and every later id are
    // never looked up.
    missingId: {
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
      // The cast expects a RadioButton under rb_interval; any other view type under that id throws
      // ClassCastException before the null check runs.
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

      // Only reached after every lookup returned a view; the LinearLayout cast throws
      // ClassCastException on any other root type.
      return new ContentLoggerPrintInputEnBinding((LinearLayout) rootView, etReceiver, etSender,
          ivReceiverSelect, ivSenderSelect, rbAlarm, rbInterval, tvDataCount, tvEndDateTime,
          tvInterval, tvLoggerSerial, tvStartDateTime, tvTemperatureLimit, tvTemperatureSummary);
    }
    // id was last set just before the lookup that returned null, so the message names exactly that
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
