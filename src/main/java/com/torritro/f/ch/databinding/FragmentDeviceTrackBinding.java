/*
 * Binds the device track layout, whose root is a RelativeLayout. The fields cover two date-time
 * text views, a map view and five buttons. The inflate overloads inflate fragment_device_track and
 * pass the root to bind. bind resolves all eight children in a fixed order before building the
 * binding, and throws for the first one it cannot find.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.baidu.mapapi.map.MapView;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentDeviceTrackBinding implements ViewBinding {

  public final AppCompatTextView actvEndDateTime;

  public final AppCompatTextView actvStartDateTime;

  public final MapView bmapView;

  public final Button btn12Hour;

  public final Button btnFindDevice;

  public final Button btnHalfHour;

  public final Button btnQuery;

  public final Button btnToday;

  private final RelativeLayout rootView;

  private FragmentDeviceTrackBinding(RelativeLayout rootView, AppCompatTextView actvEndDateTime,
      AppCompatTextView actvStartDateTime, MapView bmapView, Button btn12Hour, Button btnFindDevice,
      Button btnHalfHour, Button btnQuery, Button btnToday) {
    this.rootView = rootView;

    this.actvEndDateTime = actvEndDateTime;

    this.actvStartDateTime = actvStartDateTime;

    this.bmapView = bmapView;

    this.btn12Hour = btn12Hour;

    this.btnFindDevice = btnFindDevice;

    this.btnHalfHour = btnHalfHour;

    this.btnQuery = btnQuery;

    this.btnToday = btnToday;

  }

  /**
   * Each lookup first stores its id in id, then leaves the labelled block if the view is missing.
   * The code after the block turns that id into a resource name for the exception. For example, if
   * only btn_query is absent, the message names R.id.btn_query, because the earlier lookups
   * succeeded and the later ones never ran.
   */
  public static FragmentDeviceTrackBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.actv_end_date_time;
      AppCompatTextView actvEndDateTime = ViewBindings.findChildViewById(view, id);
      if (actvEndDateTime == null) {
        break missingId;
      }

      id = R.id.actv_start_date_time;
      AppCompatTextView actvStartDateTime = ViewBindings.findChildViewById(view, id);
      if (actvStartDateTime == null) {
        break missingId;
      }

      // The map view is found and stored like any other child.
      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(view, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.btn_12_hour;
      Button btn12Hour = ViewBindings.findChildViewById(view, id);
      if (btn12Hour == null) {
        break missingId;
      }

      id = R.id.btn_find_device;
      Button btnFindDevice = ViewBindings.findChildViewById(view, id);
      if (btnFindDevice == null) {
        break missingId;
      }

      id = R.id.btn_half_hour;
      Button btnHalfHour = ViewBindings.findChildViewById(view, id);
      if (btnHalfHour == null) {
        break missingId;
      }

      id = R.id.btn_query;
      Button btnQuery = ViewBindings.findChildViewById(view, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.btn_today;
      Button btnToday = ViewBindings.findChildViewById(view, id);
      if (btnToday == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field
      // declarations: end date first, then start date, map and the five buttons. The root cast to
      // RelativeLayout happens only after every lookup has succeeded.
      return new FragmentDeviceTrackBinding((RelativeLayout) view, actvEndDateTime,
          actvStartDateTime, bmapView, btn12Hour, btnFindDevice, btnHalfHour, btnQuery, btnToday);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentDeviceTrackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDeviceTrackBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so that root is the layout's own root, which bind and
    // getRoot depend on. It is added to the parent only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_device_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the root captured in bind, typed as RelativeLayout rather than View.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
