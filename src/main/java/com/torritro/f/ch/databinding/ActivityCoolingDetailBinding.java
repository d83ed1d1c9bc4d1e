/*
 * Holds typed references to the root LinearLayout of the activity_cooling_detail layout and ten
 * child views found under it: an image, a list, a navigation bar and seven text views. Callers get
 * an instance from inflate, which inflates the layout and passes its root to bind, or from bind
 * directly on an existing view tree. bind fills every field or throws, so a built instance never
 * carries a null field.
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
 * Immutable after construction: the private constructor is reached only from bind, after every
 * lookup has succeeded.
 */
public final class ActivityCoolingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final NavigationBar navBar;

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
  public final TextView tvNeedCool;

  @NonNull
  public final TextView txtNoData;

  private ActivityCoolingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExport, @NonNull ListView lvData, @NonNull NavigationBar navBar,
      @NonNull TextView tvDate, @NonNull TextView tvDeviceGuid, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceType, @NonNull TextView tvLimit, @NonNull TextView tvNeedCool,
      @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.ivExport = ivExport;
    this.lvData = lvData;
    this.navBar = navBar;
    this.tvDate = tvDate;
    this.tvDeviceGuid = tvDeviceGuid;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceType = tvDeviceType;
    this.tvLimit = tvLimit;
    this.tvNeedCool = tvNeedCool;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoolingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoolingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root to search under; parent, when given, only shapes layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cooling_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoolingDetailBinding bind(@NonNull View rootView) {
    int id;
    // Walks the ten ids in the same order as the constructor arguments, recording each in id
    // before its lookup. Example: if tv_device_guid is absent, the first four lookups succeed, id
    // is left at R.id.tv_device_guid, the block is left early, and the thrown message names that
    // resource; later ids such as txtNoData are never looked up.
    missingId: {
      id = R.id.iv_export;
      ImageView ivExport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = R.id.lv_data;
      ListView lvData = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_device_guid;
      TextView tvDeviceGuid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGuid == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_need_cool;
      TextView tvNeedCool = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNeedCool == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      return new ActivityCoolingDetailBinding((LinearLayout) rootView, ivExport, lvData, navBar,
          tvDate, tvDeviceGuid, tvDeviceName, tvDeviceType, tvLimit, tvNeedCool, txtNoData);
    }
    // getResourceName gives the package-qualified name of the failing id, and the
    // NullPointerException is raised here so that no holder with a null field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
