/*
 * Binds the fragment_device_other_param layout: a LinearLayout root containing a ListView, a
 * SwipeRefreshLayout and a TextView. The inflate methods end in bind. bind finds the three views
 * in order and throws with the resource name of the first ID that is missing. srlDetail here is a
 * descendant of the root, found by ID like the other views, not the root itself.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentDeviceOtherParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvDeviceSetting;

  @NonNull
  public final SwipeRefreshLayout srlDetail;

  @NonNull
  public final TextView tvNoAvailable;

  private FragmentDeviceOtherParamBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvDeviceSetting, @NonNull SwipeRefreshLayout srlDetail,
      @NonNull TextView tvNoAvailable) {
    this.rootView = rootView;
    this.lvDeviceSetting = lvDeviceSetting;
    this.srlDetail = srlDetail;
    this.tvNoAvailable = tvNoAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceOtherParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceOtherParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is returned; when attachToParent is true
    // it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_device_other_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceOtherParamBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // If lv_device_setting is found but srl_detail is not, id holds R.id.srl_detail when the block
    // is left, and tv_no_available is never checked.
    missingId: {
      id = R.id.lv_device_setting;
      ListView lvDeviceSetting = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvDeviceSetting == null) {
        break missingId;
      }

      id = R.id.srl_detail;
      SwipeRefreshLayout srlDetail = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlDetail == null) {
        break missingId;
      }

      id = R.id.tv_no_available;
      TextView tvNoAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoAvailable == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentDeviceOtherParamBinding((LinearLayout) rootView, lvDeviceSetting, srlDetail,
          tvNoAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
