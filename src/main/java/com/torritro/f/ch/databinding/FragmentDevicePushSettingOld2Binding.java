/*
 * Gives typed access to the 17 views of fragment_device_push_setting_old_2 through the plain view
 * binding library. inflate creates the tree and passes its root to bind, which looks up each
 * required view by id in a fixed order. Once all are found, the private constructor stores them
 * together with the root. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException that names it, so a binding is never built from a partial tree.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Final, with a private constructor, so bind is the only way to get an instance, and bind only
 * builds one when every view exists.
 */
public final class FragmentDevicePushSettingOld2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUseAll;

  @NonNull
  public final LinearLayout llAlarmTime;

  @NonNull
  public final LinearLayout llAlarmTimeRange;

  @NonNull
  public final TextView tvAlarmPushEnd;

  @NonNull
  public final TextView tvAlarmPushLevel;

  @NonNull
  public final TextView tvAlarmPushStart;

  @NonNull
  public final TextView tvAlarmTime1;

  @NonNull
  public final TextView tvAlarmTime2;

  @NonNull
  public final TextView tvAlarmTime3;

  @NonNull
  public final TextView tvPushCount;

  @NonNull
  public final TextView tvPushInterval;

  @NonNull
  public final TextView tvPushModelEmail;

  @NonNull
  public final TextView tvPushModelSms;

  @NonNull
  public final TextView tvPushModelVoice;

  @NonNull
  public final TextView tvPushModelWeixin;

  private FragmentDevicePushSettingOld2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull Button btnUseAll,
      @NonNull LinearLayout llAlarmTime, @NonNull LinearLayout llAlarmTimeRange,
      @NonNull TextView tvAlarmPushEnd, @NonNull TextView tvAlarmPushLevel,
      @NonNull TextView tvAlarmPushStart, @NonNull TextView tvAlarmTime1,
      @NonNull TextView tvAlarmTime2, @NonNull TextView tvAlarmTime3, @NonNull TextView tvPushCount,
      @NonNull TextView tvPushInterval, @NonNull TextView tvPushModelEmail,
      @NonNull TextView tvPushModelSms, @NonNull TextView tvPushModelVoice,
      @NonNull TextView tvPushModelWeixin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnUseAll = btnUseAll;
    this.llAlarmTime = llAlarmTime;
    this.llAlarmTimeRange = llAlarmTimeRange;
    this.tvAlarmPushEnd = tvAlarmPushEnd;
    this.tvAlarmPushLevel = tvAlarmPushLevel;
    this.tvAlarmPushStart = tvAlarmPushStart;
    this.tvAlarmTime1 = tvAlarmTime1;
    this.tvAlarmTime2 = tvAlarmTime2;
    this.tvAlarmTime3 = tvAlarmTime3;
    this.tvPushCount = tvPushCount;
    this.tvPushInterval = tvPushInterval;
    this.tvPushModelEmail = tvPushModelEmail;
    this.tvPushModelSms = tvPushModelSms;
    this.tvPushModelVoice = tvPushModelVoice;
    this.tvPushModelWeixin = tvPushModelWeixin;
  }

  /**
   * Returns the view passed to bind. Callers add this to a parent or return it from a fragment's
   * view creation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so root layout parameters from the XML are not resolved
   * against a parent.
   */
  @NonNull
  public static FragmentDevicePushSettingOld2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicePushSettingOld2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false, and the parent only supplies layout
    // parameters. Attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_push_setting_old_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported even when the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing view. It throws ClassCastException if rootView is
   * not a LinearLayout, because of the cast when the object is built.
   */
  @NonNull
  public static FragmentDevicePushSettingOld2Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after an early exit it names exactly the view
    // that was not found.
    int id;
    // Each break leaves this labelled block and falls through to the throw after it. A normal
    // finish returns from inside the block instead.
    missingId: {
      // Lookups run in this fixed order, and the first missing view wins. For example, if
      // btn_cancel exists but btn_save does not, id equals R.id.btn_save at the break, so the
      // message names btn_save.
      id = R.id.btn_cancel;
      // findChildViewById searches the children under rootView for the id and returns null when
      // nothing matches. The cast assumes the matching view is a Button.
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_use_all;
      Button btnUseAll = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUseAll == null) {
        break missingId;
      }

      id = R.id.ll_alarm_time;
      LinearLayout llAlarmTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAlarmTime == null) {
        break missingId;
      }

      id = R.id.ll_alarm_time_range;
      LinearLayout llAlarmTimeRange = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAlarmTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_alarm_push_end;
      TextView tvAlarmPushEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmPushEnd == null) {
        break missingId;
      }

      id = R.id.tv_alarm_push_level;
      TextView tvAlarmPushLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmPushLevel == null) {
        break missingId;
      }

      id = R.id.tv_alarm_push_start;
      TextView tvAlarmPushStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmPushStart == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time_1;
      TextView tvAlarmTime1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime1 == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time_2;
      TextView tvAlarmTime2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime2 == null) {
        break missingId;
      }

      id = R.id.tv_alarm_time_3;
      TextView tvAlarmTime3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTime3 == null) {
        break missingId;
      }

      id = R.id.tv_push_count;
      TextView tvPushCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushCount == null) {
        break missingId;
      }

      id = R.id.tv_push_interval;
      TextView tvPushInterval = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushInterval == null) {
        break missingId;
      }

      id = R.id.tv_push_model_email;
      TextView tvPushModelEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushModelEmail == null) {
        break missingId;
      }

      id = R.id.tv_push_model_sms;
      TextView tvPushModelSms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushModelSms == null) {
        break missingId;
      }

      id = R.id.tv_push_model_voice;
      TextView tvPushModelVoice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushModelVoice == null) {
        break missingId;
      }

      id = R.id.tv_push_model_weixin;
      TextView tvPushModelWeixin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushModelWeixin == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded. The arguments must follow the constructor's
      // parameter order, because several share the TextView type.
      return new FragmentDevicePushSettingOld2Binding((LinearLayout) rootView, btnCancel, btnSave,
          btnUseAll, llAlarmTime, llAlarmTimeRange, tvAlarmPushEnd, tvAlarmPushLevel,
          tvAlarmPushStart, tvAlarmTime1, tvAlarmTime2, tvAlarmTime3, tvPushCount, tvPushInterval,
          tvPushModelEmail, tvPushModelSms, tvPushModelVoice, tvPushModelWeixin);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
