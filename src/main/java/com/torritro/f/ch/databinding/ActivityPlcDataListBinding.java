/*
 * Holds typed references to the views of the activity_plc_data_list layout: a data container, a
 * navigation bar, an empty-state tip, three text views and an XListView. The root must be a
 * LinearLayout. The inflate overloads inflate the layout detached, optionally add it to a parent,
 * and pass the root to bind. bind resolves the seven children in a fixed order and builds the
 * binding only if all of them exist. The first missing ID stops the lookup and is reported in a
 * NullPointerException.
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

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityPlcDataListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final AppCompatTextView nullTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final XListView xlAlarm;

  private ActivityPlcDataListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llData,
      @NonNull NavigationBar navBar, @NonNull AppCompatTextView nullTip, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvValue, @NonNull XListView xlAlarm) {
    this.rootView = rootView;
    this.llData = llData;
    this.navBar = navBar;
    this.nullTip = nullTip;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
    this.xlAlarm = xlAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlcDataListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout params come from the
    // layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlcDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflated root, rather than the parent, is returned; the
    // root is bound whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.activity_plc_data_list, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking for attachment
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlcDataListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: ll_data, nav_bar, nullTip, tv_name, tv_time, tv_value, xl_alarm.
    // If both tv_name and xl_alarm were missing, id would hold tv_name when the block exits, so
    // only that ID is reported.
    missingId: {
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.nullTip;
      AppCompatTextView nullTip = ViewBindings.findChildViewById(rootView, id);
      if (nullTip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.xl_alarm;
      // findChildViewById infers XListView from the assignment, so a view with this ID of another
      // type throws ClassCastException here instead of breaking out.
      XListView xlAlarm = ViewBindings.findChildViewById(rootView, id);
      if (xlAlarm == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast to LinearLayout, so a
      // layout with any other root type throws ClassCastException.
      return new ActivityPlcDataListBinding((LinearLayout) rootView, llData, navBar, nullTip,
          tvName, tvTime, tvValue, xlAlarm);
    }
    // Converts the numeric ID of the first missing view into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
