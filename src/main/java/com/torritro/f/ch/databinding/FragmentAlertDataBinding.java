/*
 * Binds a layout rooted in a FrameLayout to seven typed child views: a Button, a LinearLayout, a
 * RecyclerView and four text views. inflate builds the tree and hands its root to bind. bind must
 * find every child before it builds the holder, so the public final fields are never null. A
 * failed lookup ends in an exception naming the missing resource ID rather than in a holder with
 * empty fields.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentAlertDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final RecyclerView rcvLoggerData;

  @NonNull
  public final AppCompatTextView tvEndDateTime;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final AppCompatTextView tvStartDateTime;

  @NonNull
  public final TextView tvTemperature;

  private FragmentAlertDataBinding(@NonNull FrameLayout rootView, @NonNull Button btnQuery,
      @NonNull LinearLayout llData, @NonNull RecyclerView rcvLoggerData,
      @NonNull AppCompatTextView tvEndDateTime, @NonNull TextView tvNoData,
      @NonNull AppCompatTextView tvStartDateTime, @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.btnQuery = btnQuery;
    this.llData = llData;
    this.rcvLoggerData = rcvLoggerData;
    this.tvEndDateTime = tvEndDateTime;
    this.tvNoData = tvNoData;
    this.tvStartDateTime = tvStartDateTime;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller is responsible for adding getRoot
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attachment
    // happens in the next step, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_alert_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertDataBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order, and each sets id before calling findChildViewById so that
    // breaking out at any miss leaves id holding that view's ID. For example, a missing tv_no_data
    // stops the search at the fifth lookup, and the last two are never tried.
    missingId: {
      id = R.id.btn_query;
      Button btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.rcv_logger_data;
      RecyclerView rcvLoggerData = ViewBindings.findChildViewById(rootView, id);
      if (rcvLoggerData == null) {
        break missingId;
      }

      id = R.id.tv_end_date_time;
      AppCompatTextView tvEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTime == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_start_date_time;
      AppCompatTextView tvStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTime == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; the children are passed in constructor
      // parameter order.
      return new FragmentAlertDataBinding((FrameLayout) rootView, btnQuery, llData, rcvLoggerData,
          tvEndDateTime, tvNoData, tvStartDateTime, tvTemperature);
    }
    // This line is reached only through a break, so id is always the ID of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
