/*
 * Holds the views of the item_service_eco_use layout: the FrameLayout root, also exposed as
 * llItem, and three TextViews for percent, promotions and time. The inflate overloads build the
 * tree and pass it to bind. bind looks up tv_percent, tv_promotions and tv_time in that order and
 * throws a NullPointerException naming the first absent one.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemServiceEcoUseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llItem;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPromotions;

  @NonNull
  public final TextView tvTime;

  private ItemServiceEcoUseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llItem,
      @NonNull TextView tvPercent, @NonNull TextView tvPromotions, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvPercent = tvPercent;
    this.tvPromotions = tvPromotions;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceEcoUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceEcoUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_eco_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceEcoUseBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the return and falls through to the error path,
    // carrying whichever id was set last. With tv_percent and tv_promotions present but tv_time
    // absent, the message names tv_time.
    missingId: {
      FrameLayout llItem = (FrameLayout) rootView;

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_promotions;
      TextView tvPromotions = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotions == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemServiceEcoUseBinding((FrameLayout) rootView, llItem, tvPercent, tvPromotions,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
