/*
 * Binds the real-data layout to typed fields: its root LinearLayout, a list, a swipe-refresh
 * container and an empty-state text view. Both inflate overloads end in bind, and a caller may
 * also pass an already inflated root to bind directly. All three children must be found, or bind
 * throws before any binding object exists.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentDeviceRealDataPlcBinding implements ViewBinding {

  public final ListView lvDeviceSetting;

  public final SwipeRefreshLayout srlDetail;

  public final TextView tvNoAvailable;

  private final LinearLayout rootView;

  private FragmentDeviceRealDataPlcBinding(LinearLayout rootView, ListView lvDeviceSetting,
      SwipeRefreshLayout srlDetail, TextView tvNoAvailable) {
    this.rootView = rootView;

    this.lvDeviceSetting = lvDeviceSetting;

    this.srlDetail = srlDetail;

    this.tvNoAvailable = tvNoAvailable;

  }

  /**
   * Looks up each required child in a fixed order and stores the id being sought in id before each
   * lookup, so the exception names the first child that is missing. For example, if
   * lv_device_setting is found but srl_detail is not, id holds R.id.srl_detail when the block
   * exits. The root is cast to LinearLayout only after all three children are found.
   */
  public static FragmentDeviceRealDataPlcBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.lv_device_setting;
      ListView lvDeviceSetting = ViewBindings.findChildViewById(view, id);
      if (lvDeviceSetting == null) {
        break missingId;
      }

      id = R.id.srl_detail;
      SwipeRefreshLayout srlDetail = ViewBindings.findChildViewById(view, id);
      if (srlDetail == null) {
        break missingId;
      }

      id = R.id.tv_no_available;
      TextView tvNoAvailable = ViewBindings.findChildViewById(view, id);
      if (tvNoAvailable == null) {
        break missingId;
      }

      return new FragmentDeviceRealDataPlcBinding((LinearLayout) view, lvDeviceSetting, srlDetail,
          tvNoAvailable);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentDeviceRealDataPlcBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDeviceRealDataPlcBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attach set to false so the call returns the layout root itself,
    // which bind needs. Adding it to the parent afterwards gives the same result as attaching. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_device_real_data_plc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
