/*
 * Binds the item_wallet_income layout and exposes its five text views, for device name, income
 * amount, record time, type and user name, as final fields resolved once by bind. The inflate
 * methods inflate the layout, attach it by hand when asked, and pass the root to bind. A root
 * inflated elsewhere can go straight to bind.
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


public final class ItemWalletIncomeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDeviceName;

  public final TextView tvIncomeAmount;

  public final TextView tvRecordTime;

  public final TextView tvType;

  public final TextView tvUserName;

  private ItemWalletIncomeBinding(LinearLayout rootView,
      TextView tvDeviceName, TextView tvIncomeAmount,
      TextView tvRecordTime, TextView tvType, TextView tvUserName) {
    this.rootView = rootView;
    this.tvDeviceName = tvDeviceName;
    this.tvIncomeAmount = tvIncomeAmount;
    this.tvRecordTime = tvRecordTime;
    this.tvType = tvType;
    this.tvUserName = tvUserName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWalletIncomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWalletIncomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWalletIncomeBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view;
    // with tv_deviceName absent, the message names tv_deviceName whatever else is missing.
    missingId: {
      id = R.id.tv_deviceName;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_incomeAmount;
      TextView tvIncomeAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeAmount == null) {
        break missingId;
      }

      id = R.id.tv_recordTime;
      TextView tvRecordTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all five
      // children have been found.
      return new ItemWalletIncomeBinding((LinearLayout) rootView, tvDeviceName, tvIncomeAmount,
          tvRecordTime, tvType, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
