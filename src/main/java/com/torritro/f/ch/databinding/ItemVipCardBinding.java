/*
 * Binds the item_vip_card layout, whose root is a FrameLayout, and exposes a current-plan image
 * plus title, description and price text views resolved once from that root. The root is stored
 * twice, as rootView and as cardRoot, so both fields name the same object. Callers reach the tree
 * through the inflate methods or by passing an inflated root to bind.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemVipCardBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is the same object getRoot
   * returns.
   */
  public final FrameLayout cardRoot;

  public final ImageView ivCurrentPlan;

  public final TextView tvCardDesc;

  public final TextView tvCardPrice;

  public final TextView tvCardTitle;

  private ItemVipCardBinding(FrameLayout rootView, FrameLayout cardRoot,
      ImageView ivCurrentPlan, TextView tvCardDesc,
      TextView tvCardPrice, TextView tvCardTitle) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.ivCurrentPlan = ivCurrentPlan;
    this.tvCardDesc = tvCardDesc;
    this.tvCardPrice = tvCardPrice;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemVipCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVipCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; with attachToParent true the root is added by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_vip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVipCardBinding bind(View rootView) {
    int id;
    // Inside this block the root is cast to FrameLayout before any lookup, so a root of another
    // type throws ClassCastException before any missing child is reported.
    missingId: {
      // The root view itself is the card root
      FrameLayout cardRoot = (FrameLayout) rootView;

      id = R.id.iv_current_plan;
      ImageView ivCurrentPlan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentPlan == null) {
        break missingId;
      }

      id = R.id.tv_card_desc;
      TextView tvCardDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardDesc == null) {
        break missingId;
      }

      id = R.id.tv_card_price;
      TextView tvCardPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      return new ItemVipCardBinding((FrameLayout) rootView, cardRoot, ivCurrentPlan, tvCardDesc,
          tvCardPrice, tvCardTitle);
    }
    // Reached only through a break, with id naming the first of the four children that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
