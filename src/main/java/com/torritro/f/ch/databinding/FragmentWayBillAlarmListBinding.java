/*
 * Binds fragment_way_bill_alarm_list, a LinearLayout root holding nullTip (an AppCompatTextView)
 * and the XListView xl_alarm. inflate creates the tree and hands it to bind. bind looks up both
 * ids in order and throws a NullPointerException with the resource name of the first missing one,
 * so a returned binding has both fields set.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.xlistview.XListView;

public final class FragmentWayBillAlarmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView nullTip;

  @NonNull
  public final XListView xlAlarm;

  private FragmentWayBillAlarmListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentWayBillAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWayBillAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching happens through addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_way_bill_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWayBillAlarmListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both are missing, the message names nullTip because it is looked up first.
    missingId: {
      id = R.id.nullTip;
      AppCompatTextView nullTip = ViewBindings.findChildViewById(rootView, id);
      if (nullTip == null) {
        break missingId;
      }

      id = R.id.xl_alarm;
      XListView xlAlarm = ViewBindings.findChildViewById(rootView, id);
      if (xlAlarm == null) {
        break missingId;
      }

      // Unlike the income-list binding, the root here is cast to LinearLayout, so the layout must
      // start with one.
      return new FragmentWayBillAlarmListBinding((LinearLayout) rootView, nullTip, xlAlarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
