/*
 * Binds a LinearLayout-rooted layout with two panels, a ListView and three TextViews, and exposes
 * each as a final field. inflate builds the tree from the layout resource and passes it to bind.
 * bind checks the six ids in a fixed order and either returns a binding holding all of them or
 * throws, naming the first id that was not found.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityLinedataNewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout linVip;

  public final LinearLayout linVipExpired;

  public final ListView lvDeviceSetting;

  public final TextView tvNoAvailable;

  public final TextView tvNoList;

  public final TextView tvVipTip;

  private ActivityLinedataNewBinding(LinearLayout rootView, LinearLayout linVip,
      LinearLayout linVipExpired, ListView lvDeviceSetting,
      TextView tvNoAvailable, TextView tvNoList, TextView tvVipTip) {
    this.rootView = rootView;
    this.linVip = linVip;
    this.linVipExpired = linVipExpired;
    this.lvDeviceSetting = lvDeviceSetting;
    this.tvNoAvailable = tvNoAvailable;
    this.tvNoList = tvNoList;
    this.tvVipTip = tvVipTip;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLinedataNewBinding inflate(LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  public static ActivityLinedataNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens separately, so the same root
    // goes through bind either way.
    View root = inflater.inflate(R.layout.activity_linedata_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLinedataNewBinding bind(View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Ids are checked in this order, so if both linVip and tv_no_list are absent the error names
      // linVip.
      id = R.id.linVip;
      LinearLayout linVip = ViewBindings.findChildViewById(rootView, id);
      if (linVip == null) {
        break missingId;
      }

      id = R.id.linVipExpired;
      LinearLayout linVipExpired = ViewBindings.findChildViewById(rootView, id);
      if (linVipExpired == null) {
        break missingId;
      }

      id = R.id.lv_device_setting;
      ListView lvDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (lvDeviceSetting == null) {
        break missingId;
      }

      id = R.id.tv_no_available;
      TextView tvNoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAvailable == null) {
        break missingId;
      }

      id = R.id.tv_no_list;
      TextView tvNoList = ViewBindings.findChildViewById(rootView, id);
      if (tvNoList == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLinedataNewBinding((LinearLayout) rootView, linVip, linVipExpired,
          lvDeviceSetting, tvNoAvailable, tvNoList, tvVipTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with that view's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
