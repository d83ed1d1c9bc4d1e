/*
 * Binds the navigation_waybill_bar layout, all in a LinearLayout root: an order ID
 * ClearableEditText, scan and back icons, and a waybill menu icon. inflate builds the view and
 * hands it to bind. bind checks the four IDs in a fixed order and either returns a fully filled
 * binding or throws for the first missing one.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class NavigationWaybillBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ClearableEditText etGuidOrderId;

  public final ImageView ivScan;

  public final ImageView ivWaybillMenu;

  public final ImageView navImgBtnBack;

  private NavigationWaybillBarBinding(LinearLayout rootView,
      ClearableEditText etGuidOrderId, ImageView ivScan,
      ImageView ivWaybillMenu, ImageView navImgBtnBack) {
    this.rootView = rootView;
    this.etGuidOrderId = etGuidOrderId;
    this.ivScan = ivScan;
    this.ivWaybillMenu = ivWaybillMenu;
    this.navImgBtnBack = navImgBtnBack;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NavigationWaybillBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NavigationWaybillBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does it once when asked, and needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.navigation_waybill_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavigationWaybillBarBinding bind(View rootView) {
    // The checks run in this order: et_guid_orderId, iv_scan, iv_waybill_menu, nav_imgBtn_back. If
    // iv_scan and iv_waybill_menu were both missing, the exception would name iv_scan, since id
    // still holds it when the block is left.
    int id;
    missingId: {
      id = R.id.et_guid_orderId;
      ClearableEditText etGuidOrderId = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etGuidOrderId == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_waybill_menu;
      ImageView ivWaybillMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWaybillMenu == null) {
        break missingId;
      }

      id = R.id.nav_imgBtn_back;
      ImageView navImgBtnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navImgBtnBack == null) {
        break missingId;
      }

      return new NavigationWaybillBarBinding((LinearLayout) rootView, etGuidOrderId, ivScan,
          ivWaybillMenu, navImgBtnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
