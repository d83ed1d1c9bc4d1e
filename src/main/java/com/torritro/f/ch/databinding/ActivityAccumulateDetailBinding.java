/*
 * Binds the activity_accumulate_detail layout under a LinearLayout root. It exposes an ImageView,
 * a ListView, a navigation bar and seven TextViews as typed fields. inflate creates the tree and
 * hands it to bind. bind checks for all ten required children before constructing the binding, so
 * a returned instance holds no null field.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Holds direct references to the ten child views so callers avoid repeated lookups; every field is
 * final and set once in the private constructor.
 */
public final class ActivityAccumulateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvAccumulateTem;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDeviceGuid;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAccumulateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExport, @NonNull ListView lvData, @NonNull NavigationBar navBar,
      @NonNull TextView tvAccumulateTem, @NonNull TextView tvDate, @NonNull TextView tvDeviceGuid,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceType, @NonNull TextView tvLimit,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.ivExport = ivExport;
    this.lvData = lvData;
    this.navBar = navBar;
    this.tvAccumulateTem = tvAccumulateTem;
    this.tvDate = tvDate;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvLimit = tvLimit;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccumulateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccumulateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_accumulate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccumulateDetailBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in a fixed sequence, and id is overwritten before each one so that after a
    // break it still holds the ID whose lookup returned null. Example: if tv_date is absent, the
    // first four lookups succeed, id becomes R.id.tv_date, that lookup yields null, and the thrown
    // message names tv_date.
    missingId: {
      id = R.id.iv_export;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = R.id.lv_data;
      ListView lvData = ViewBindings.findChildViewById(rootView, id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_accumulate_tem;
      TextView tvAccumulateTem = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulateTem == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_device_guid;
      TextView tvDeviceGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGuid == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // This ID is spelled in camelCase unlike the snake_case IDs above, so the layout's ID must
      // match R.id.txtNoData exactly.
      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Narrowing rootView to LinearLayout relies on the layout's root element; a different root
      // type fails with ClassCastException at this point.
      return new ActivityAccumulateDetailBinding((LinearLayout) rootView, ivExport, lvData, navBar,
          tvAccumulateTem, tvDate, tvDeviceGuid, tvDeviceName, tvDeviceType, tvLimit, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
