/*
 * Wraps the older alarm list fragment layout, with typed fields for its floating call button,
 * empty tip, VIP tip text and alarm list. inflate creates the view tree and then always hands it
 * to bind. bind checks the four ids in order and stops at the first that is missing.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Final references set once in bind; they become stale if the fragment inflates a new tree and
 * keeps this binding.
 */
public final class AlarmListFragmentOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabCall;

  @NonNull
  public final AppCompatTextView nullTip;

  @NonNull
  public final TextView tvVipTip;

  @NonNull
  public final XListView xlAlarm;

  /**
   * Only bind calls this, after confirming that none of the four children is null.
   */
  private AlarmListFragmentOldBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabCall, @NonNull AppCompatTextView nullTip,
      @NonNull TextView tvVipTip, @NonNull XListView xlAlarm) {
    this.rootView = rootView;
    this.fabCall = fabCall;
    this.nullTip = nullTip;
    this.tvVipTip = tvVipTip;
    this.xlAlarm = xlAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmListFragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true.
   */
  @NonNull
  public static AlarmListFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the later addView controls attachment, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.alarm_list_fragment_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if fab_call and xl_alarm are both missing, the exception names fab_call, because
   * it is checked first.
   */
  @NonNull
  public static AlarmListFragmentOldBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    // Each failed lookup breaks out with id still holding the id that caused it.
    missingId: {
      id = R.id.fab_call;
      FloatingActionButton fabCall = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabCall == null) {
        break missingId;
      }

      id = R.id.nullTip;
      AppCompatTextView nullTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nullTip == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.xl_alarm;
      XListView xlAlarm = (XListView) ViewBindings.findChildViewById(rootView, id);
      if (xlAlarm == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element and throws ClassCastException otherwise.
      return new AlarmListFragmentOldBinding((LinearLayout) rootView, fabCall, nullTip, tvVipTip,
          xlAlarm);
    }
    // Builds a readable resource name for the error; this works only if the id exists in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
