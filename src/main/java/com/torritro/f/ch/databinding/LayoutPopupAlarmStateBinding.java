/*
 * Wraps the alarm-state popup layout: a LinearLayout root and three text views. Both inflate
 * overloads create the tree and hand it to bind. bind looks up each required child by id and, if
 * one is absent, throws with that resource's name.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutPopupAlarmStateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvAll;

  public final TextView tvHandled;

  public final TextView tvUnhandled;

  private LayoutPopupAlarmStateBinding(LinearLayout rootView, TextView tvAll,
      TextView tvHandled, TextView tvUnhandled) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvHandled = tvHandled;
    this.tvUnhandled = tvUnhandled;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPopupAlarmStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPopupAlarmStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout parameters; adding happens below, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_popup_alarm_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPopupAlarmStateBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id not found; if
      // tv_handled is absent, the message names tv_handled.
      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_handled;
      TextView tvHandled = ViewBindings.findChildViewById(rootView, id);
      if (tvHandled == null) {
        break missingId;
      }

      id = R.id.tv_unhandled;
      TextView tvUnhandled = ViewBindings.findChildViewById(rootView, id);
      if (tvUnhandled == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new LayoutPopupAlarmStateBinding((LinearLayout) rootView, tvAll, tvHandled,
          tvUnhandled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
