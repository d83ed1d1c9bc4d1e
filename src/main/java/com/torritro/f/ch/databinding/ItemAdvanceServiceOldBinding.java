/*
 * Wraps the item_advance_service_old layout: a LinearLayout root with nine required children,
 * among them a nested linear layout ll_service and a RecyclerView rv_desc. The inflate overloads
 * create the view tree and pass it to bind; bind can also be used alone on a view that already
 * exists. bind searches for the children in field order and stops at the first one that is absent,
 * reporting its id in a NullPointerException. Only a fully found set of views reaches the private
 * constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemAdvanceServiceOldBinding implements ViewBinding {
  /**
   * The same object as the view handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llExpireTime;

  @NonNull
  public final LinearLayout llService;

  /**
   * bind only finds this RecyclerView. It sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  private ItemAdvanceServiceOldBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llExpireTime, @NonNull LinearLayout llService,
      @NonNull RecyclerView rvDesc, @NonNull TextView tvDetail, @NonNull TextView tvExpireTime,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llExpireTime = llExpireTime;
    this.llService = llService;
    this.rvDesc = rvDesc;
    this.tvDetail = tvDetail;
    this.tvExpireTime = tvExpireTime;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvanceServiceOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvanceServiceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself; a non-null parent only shapes the root's layout
    // params here.
    View root = inflater.inflate(R.layout.item_advance_service_old, parent, false);
    // parent must be non-null whenever this flag is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvanceServiceOldBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Because the block breaks at the first failure, only one id is reported. If ll_service and
    // rv_desc were both absent, id would be R.id.ll_service at the throw, and rv_desc would never
    // be searched.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_expire_time;
      LinearLayout llExpireTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llExpireTime == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      // Found by id like the other children; the cast expects a RecyclerView, so a view of another
      // class under this id raises a ClassCastException instead.
      id = R.id.rv_desc;
      RecyclerView rvDesc = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDesc == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. The root must be a LinearLayout for
      // this cast to succeed.
      return new ItemAdvanceServiceOldBinding((LinearLayout) rootView, ivSelect, llExpireTime,
          llService, rvDesc, tvDetail, tvExpireTime, tvMoney, tvName, tvState);
    }
    // The numeric id is turned into its resource name so the message identifies the absent view by
    // its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
