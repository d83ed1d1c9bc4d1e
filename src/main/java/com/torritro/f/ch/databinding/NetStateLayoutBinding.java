/*
 * Binds the net_state_layout layout to public fields: a LinearLayout root containing an icon, an
 * inner LinearLayout and a text view. bind looks up the three children by ID in order and returns
 * a binding only when all three are found. inflate creates the view first and then calls bind.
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


public final class NetStateLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView netInfo;

  /**
   * Found by ID under the root, unlike rootView, which is the view passed to bind and returned by
   * getRoot.
   */
  public final LinearLayout netState;

  public final TextView tvInfo;

  private NetStateLayoutBinding(LinearLayout rootView, ImageView netInfo,
      LinearLayout netState, TextView tvInfo) {
    this.rootView = rootView;
    this.netInfo = netInfo;
    this.netState = netState;
    this.tvInfo = tvInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NetStateLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NetStateLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.net_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NetStateLayoutBinding bind(View rootView) {
    // Each lookup records its ID in id before the null check, so the block exits with id naming
    // the first absent view. If net_info itself is missing, neither later ID is checked.
    int id;
    missingId: {
      id = R.id.net_info;
      ImageView netInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (netInfo == null) {
        break missingId;
      }

      id = R.id.net_state;
      LinearLayout netState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (netState == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new NetStateLayoutBinding((LinearLayout) rootView, netInfo, netState, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
