/*
 * Holds typed references to the views of the activity_pay_success_back layout, whose root must be
 * a LinearLayout. Both inflate overloads inflate the layout detached, add the root to the parent
 * themselves when asked, and then hand it to bind. bind looks up each required child by ID and
 * builds the binding only when all five are found. Otherwise it throws a NullPointerException
 * naming the first ID that was absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityPaySuccessBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvFapiao;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPayResult;

  private ActivityPaySuccessBackBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationBar navBar, @NonNull TextView tvFapiao, @NonNull TextView tvMoney,
      @NonNull TextView tvOrderId, @NonNull TextView tvPayResult) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.tvFapiao = tvFapiao;
    this.tvMoney = tvMoney;
    this.tvOrderId = tvOrderId;
    this.tvPayResult = tvPayResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBackBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it stays detached until the caller places it in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root instead of the
    // parent, which is what bind needs; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_pay_success_back, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // searched, so the code after the block can report exactly which view was missing.
    missingId: {
      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_fapiao;
      TextView tvFapiao = ViewBindings.findChildViewById(rootView, id);
      if (tvFapiao == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_orderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      TextView tvPayResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResult == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityPaySuccessBackBinding((LinearLayout) rootView, navBar, tvFapiao, tvMoney,
          tvOrderId, tvPayResult);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
