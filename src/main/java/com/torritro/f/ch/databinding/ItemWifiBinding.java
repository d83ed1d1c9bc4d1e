/*
 * Holds typed references to the views of R.layout.item_wifi: two image views, two text views and
 * llItem, which is the root LinearLayout itself. The inflate overloads inflate without attaching,
 * optionally add the root to a parent, and call bind. bind looks up the children by ID and throws
 * on the first one absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemWifiBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivPwd;

  public final ImageView ivSignal;

  public final LinearLayout llItem;

  public final TextView tvFrequency;

  public final TextView tvSsid;

  private ItemWifiBinding(LinearLayout rootView, ImageView ivPwd,
      ImageView ivSignal, LinearLayout llItem, TextView tvFrequency,
      TextView tvSsid) {
    this.rootView = rootView;
    this.ivPwd = ivPwd;
    this.ivSignal = ivSignal;
    this.llItem = llItem;
    this.tvFrequency = tvFrequency;
    this.tvSsid = tvSsid;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWifiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWifiBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that bind receives the inflated root, not the parent.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWifiBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pwd;
      ImageView ivPwd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.iv_signal;
      ImageView ivSignal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      // Taken from rootView directly because findChildViewById searches only below the root. id is
      // not reassigned, so it keeps iv_signal until the next lookup.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_frequency;
      TextView tvFrequency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_ssid;
      TextView tvSsid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      return new ItemWifiBinding((LinearLayout) rootView, ivPwd, ivSignal, llItem, tvFrequency,
          tvSsid);
    }
    // Reports the ID of the first failed lookup; for example, tv_ssid when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
