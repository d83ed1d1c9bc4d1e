/*
 * Gives typed access to the four child views of a smaller recharge layout, using the same pattern
 * as the larger recharge binding. inflate builds the tree and passes it to bind. bind checks each
 * required id in turn and either returns the instance or throws, naming the first id that is
 * missing.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityRechargeBleControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final AppCompatTextView txtTotalMoney;

  private ActivityRechargeBleControllerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRecharge, @NonNull NavigationBar navBar, @NonNull TextView tvRecharge,
      @NonNull AppCompatTextView txtTotalMoney) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.navBar = navBar;
    this.tvRecharge = tvRecharge;
    this.txtTotalMoney = txtTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBleControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBleControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout itself. A given parent only supplies
    // layout parameters until addView below.
    View root = inflater.inflate(R.layout.activity_recharge_ble_controller, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBleControllerBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in id.
    int id;
    missingId: {
      // Checked in the order btn_recharge, nav_bar, tv_recharge, txtTotalMoney. If nav_bar and
      // tv_recharge are both missing, the exception names nav_bar.
      id = R.id.btn_recharge;
      Button btnRecharge = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.txtTotalMoney;
      AppCompatTextView txtTotalMoney = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTotalMoney == null) {
        break missingId;
      }

      // The passed root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRechargeBleControllerBinding((LinearLayout) rootView, btnRecharge, navBar,
          tvRecharge, txtTotalMoney);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
