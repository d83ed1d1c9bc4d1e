/*
 * Binds the fragment_device_alarm_list layout, whose LinearLayout root holds an AppCompatTextView
 * and an XListView, and exposes both as final, non-null fields. Both inflate overloads end in
 * bind. bind looks the two views up in order and builds the instance only if both exist; otherwise
 * it throws with the resource name of the first missing ID.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentDeviceAlarmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView nullTip;

  @NonNull
  public final XListView xlAlarm;

  private FragmentDeviceAlarmListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView nullTip, @NonNull XListView xlAlarm) {
    this.rootView = rootView;
    this.nullTip = nullTip;
    this.xlAlarm = xlAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand when asked, so root stays the layout's own
    // top view; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_device_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceAlarmListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // If nullTip is missing, id still holds R.id.nullTip when the block is left, and xl_alarm is
    // never searched.
    missingId: {
      id = R.id.nullTip;
      AppCompatTextView nullTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nullTip == null) {
        break missingId;
      }

      id = R.id.xl_alarm;
      XListView xlAlarm = (XListView) ViewBindings.findChildViewById(rootView, id);
      if (xlAlarm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; a root of any other
      // class throws ClassCastException here.
      return new FragmentDeviceAlarmListBinding((LinearLayout) rootView, nullTip, xlAlarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
