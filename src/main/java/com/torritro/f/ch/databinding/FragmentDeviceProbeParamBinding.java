/*
 * Binds the fragment_device_probe_param layout, whose LinearLayout root holds a ListView and a
 * TextView, and exposes both as final, non-null fields. Both inflate overloads pass the inflated
 * root to bind. bind finds lv_device_setting and then tv_no_available. It constructs the binding
 * only when both exist, and otherwise throws with the resource name of the missing ID.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentDeviceProbeParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvDeviceSetting;

  @NonNull
  public final TextView tvNoAvailable;

  private FragmentDeviceProbeParamBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvDeviceSetting, @NonNull TextView tvNoAvailable) {
    this.rootView = rootView;
    this.lvDeviceSetting = lvDeviceSetting;
    this.tvNoAvailable = tvNoAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceProbeParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceProbeParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is this layout's root; addView attaches it afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_probe_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceProbeParamBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // If lv_device_setting is absent, id still holds its ID when the block is left, so that view
    // is named even though tv_no_available is never searched.
    missingId: {
      id = R.id.lv_device_setting;
      ListView lvDeviceSetting = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvDeviceSetting == null) {
        break missingId;
      }

      id = R.id.tv_no_available;
      TextView tvNoAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoAvailable == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; any other root class
      // throws ClassCastException here.
      return new FragmentDeviceProbeParamBinding((LinearLayout) rootView, lvDeviceSetting,
          tvNoAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
