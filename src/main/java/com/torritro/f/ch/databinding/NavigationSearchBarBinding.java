/*
 * Binds the navigation_search_bar layout: a LinearLayout holding a ClearableEditText for an order
 * ID, a scan icon and a back icon. bind resolves these three children by ID in order and builds
 * the binding only when all are present. inflate creates the view, optionally adds it to a parent,
 * and defers to bind.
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


public final class NavigationSearchBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * bind casts this view to the app's ClearableEditText, so any other widget under et_guid_orderId
   * makes binding fail with ClassCastException.
   */
  public final ClearableEditText etGuidOrderId;

  public final ImageView ivScan;

  public final ImageView navImgBtnBack;

  private NavigationSearchBarBinding(LinearLayout rootView,
      ClearableEditText etGuidOrderId, ImageView ivScan,
      ImageView navImgBtnBack) {
    this.rootView = rootView;
    this.etGuidOrderId = etGuidOrderId;
    this.ivScan = ivScan;
    this.navImgBtnBack = navImgBtnBack;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NavigationSearchBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NavigationSearchBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavigationSearchBarBinding bind(View rootView) {
    // The labelled block exits on the first null lookup with id still holding that ID. The code
    // after the block turns it into a NullPointerException that names it.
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

      id = R.id.nav_imgBtn_back;
      ImageView navImgBtnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (navImgBtnBack == null) {
        break missingId;
      }

      return new NavigationSearchBarBinding((LinearLayout) rootView, etGuidOrderId, ivScan,
          navImgBtnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
