/*
 * Holds typed references to the children of the view_nfc_alert_equipment layout: a
 * BaseConstraintLayout root with one ImageView, three BaseTextView fields and nine other
 * TextViews. The inflate overloads create the root from that layout and pass it to bind. bind is
 * also the entry point for a root obtained some other way. It resolves the thirteen ids in field
 * order and either returns a fully populated holder or throws, naming the first id not found, so
 * no holder ever exists with a null field.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseConstraintLayout;
import com.torritro.f.ch.kotlin.widget.BaseTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewNfcAlertEquipmentBinding implements ViewBinding {
  /**
   * The root keeps its BaseConstraintLayout type so getRoot can return it without a cast at the
   * call site.
   */
  @NonNull
  private final BaseConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlarmState;

  @NonNull
  public final BaseTextView tvAvgTemp;

  @NonNull
  public final TextView tvCurrentTemp;

  @NonNull
  public final TextView tvDataPoints;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEquipmentModel;

  @NonNull
  public final TextView tvGuid;

  @NonNull
  public final BaseTextView tvMaxTemp;

  @NonNull
  public final BaseTextView tvMinTemp;

  @NonNull
  public final TextView tvNewTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so construction goes through bind and each argument has passed a null check.
   */
  private ViewNfcAlertEquipmentBinding(@NonNull BaseConstraintLayout rootView,
      @NonNull ImageView ivAlarmState, @NonNull BaseTextView tvAvgTemp,
      @NonNull TextView tvCurrentTemp, @NonNull TextView tvDataPoints, @NonNull TextView tvDuration,
      @NonNull TextView tvEndTime, @NonNull TextView tvEquipmentModel, @NonNull TextView tvGuid,
      @NonNull BaseTextView tvMaxTemp, @NonNull BaseTextView tvMinTemp,
      @NonNull TextView tvNewTime, @NonNull TextView tvStartTime, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivAlarmState = ivAlarmState;
    this.tvAvgTemp = tvAvgTemp;
    this.tvCurrentTemp = tvCurrentTemp;
    this.tvDataPoints = tvDataPoints;
    this.tvDuration = tvDuration;
    this.tvEndTime = tvEndTime;
    this.tvEquipmentModel = tvEquipmentModel;
    this.tvGuid = tvGuid;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMinTemp = tvMinTemp;
    this.tvNewTime = tvNewTime;
    this.tvStartTime = tvStartTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public BaseConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflation: the root carries no container layout params and is attached by the
   * caller.
   */
  @NonNull
  public static ViewNfcAlertEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNfcAlertEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it shape the root's layout params while the
    // inflater returns the root itself. The explicit addView then attaches it, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_nfc_alert_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNfcAlertEquipmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null one breaks out. For example, with tvDuration
    // and tvGuid both absent, the exception names tvDuration and the later lookups never run.
    missingId: {
      id = R.id.ivAlarmState;
      ImageView ivAlarmState = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmState == null) {
        break missingId;
      }

      // The three BaseTextView fields are assigned to that type, so a view with this id of another
      // class fails with ClassCastException instead of the missing-view message.
      id = R.id.tvAvgTemp;
      BaseTextView tvAvgTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTemp == null) {
        break missingId;
      }

      id = R.id.tvCurrentTemp;
      TextView tvCurrentTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemp == null) {
        break missingId;
      }

      id = R.id.tvDataPoints;
      TextView tvDataPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPoints == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEquipmentModel;
      TextView tvEquipmentModel = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentModel == null) {
        break missingId;
      }

      id = R.id.tvGuid;
      TextView tvGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvGuid == null) {
        break missingId;
      }

      id = R.id.tvMaxTemp;
      BaseTextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tvMinTemp;
      BaseTextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tvNewTime;
      TextView tvNewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All thirteen children were found; the cast of the root itself throws ClassCastException if
      // it is not a BaseConstraintLayout.
      return new ViewNfcAlertEquipmentBinding((BaseConstraintLayout) rootView, ivAlarmState,
          tvAvgTemp, tvCurrentTemp, tvDataPoints, tvDuration, tvEndTime, tvEquipmentModel, tvGuid,
          tvMaxTemp, tvMinTemp, tvNewTime, tvStartTime, tvStatus);
    }
    // getResourceName turns the int id into its full resource name, so the error names the id
    // rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
