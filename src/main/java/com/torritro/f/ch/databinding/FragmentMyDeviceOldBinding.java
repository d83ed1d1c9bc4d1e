/*
 * Wraps the fragment_my_device_old layout in one object that has a typed, non-null field for each
 * of its 18 required child views. Both inflate methods end in bind. bind looks up each child by ID
 * and passes all of them to the private constructor, which is the only way to create an instance.
 * The fields are final and set once, so a binding always points at the same views. If a tree lacks
 * any required child, bind throws a NullPointerException that names that ID instead of returning a
 * partly filled binding.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentMyDeviceOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ClearableEditText etQuery;

  @NonNull
  public final FrameLayout flAdv;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAdv;

  @NonNull
  public final ImageView ivCloseAdv;

  @NonNull
  public final ImageView ivCloseNotification;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llMarqueeView;

  @NonNull
  public final LinearLayout llQuery;

  @NonNull
  public final TextView tvMarquee;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvOldVersion;

  @NonNull
  public final View vNewVersion;

  @NonNull
  public final View vOldVersion;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private FragmentMyDeviceOldBinding(@NonNull LinearLayout rootView, @NonNull Button btnQuery,
      @NonNull FrameLayout container, @NonNull ClearableEditText etQuery,
      @NonNull FrameLayout flAdv, @NonNull ImageView ivAdd, @NonNull ImageView ivAdv,
      @NonNull ImageView ivCloseAdv, @NonNull ImageView ivCloseNotification,
      @NonNull ImageView ivCustomerService, @NonNull ImageView ivMenu, @NonNull ImageView ivScan,
      @NonNull LinearLayout llMarqueeView, @NonNull LinearLayout llQuery,
      @NonNull TextView tvMarquee, @NonNull TextView tvNewVersion, @NonNull TextView tvOldVersion,
      @NonNull View vNewVersion, @NonNull View vOldVersion) {
    this.rootView = rootView;
    this.btnQuery = btnQuery;
    this.container = container;
    this.etQuery = etQuery;
    this.flAdv = flAdv;
    this.ivAdd = ivAdd;
    this.ivAdv = ivAdv;
    this.ivCloseAdv = ivCloseAdv;
    this.ivCloseNotification = ivCloseNotification;
    this.ivCustomerService = ivCustomerService;
    this.ivMenu = ivMenu;
    this.ivScan = ivScan;
    this.llMarqueeView = llMarqueeView;
    this.llQuery = llQuery;
    this.tvMarquee = tvMarquee;
    this.tvNewVersion = tvNewVersion;
    this.tvOldVersion = tvOldVersion;
    this.vNewVersion = vNewVersion;
    this.vOldVersion = vOldVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, not a copy or a child.
    return rootView;
  }

  @NonNull
  public static FragmentMyDeviceOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout parameters are not resolved against any
    // container, and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDeviceOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, which is the view bind needs. Attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_my_device_old, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so if a child is missing the view stays in the
    // parent even though an exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentMyDeviceOldBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each step writes id before it searches, so a break leaves id holding the ID that failed.
    // Example: btn_query and container are found, et_query is absent, so the block exits with id
    // equal to R.id.et_query and that name goes into the message.
    missingId: {
      id = R.id.btn_query;
      // A null result means no view with this ID was found under rootView. A view that has the ID
      // but the wrong type raises ClassCastException at this assignment instead of breaking out.
      Button btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_query;
      ClearableEditText etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      id = R.id.fl_adv;
      FrameLayout flAdv = ViewBindings.findChildViewById(rootView, id);
      if (flAdv == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_adv;
      ImageView ivAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivAdv == null) {
        break missingId;
      }

      id = R.id.iv_close_adv;
      ImageView ivCloseAdv = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAdv == null) {
        break missingId;
      }

      id = R.id.iv_close_notification;
      ImageView ivCloseNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNotification == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_marqueeView;
      LinearLayout llMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (llMarqueeView == null) {
        break missingId;
      }

      id = R.id.ll_query;
      LinearLayout llQuery = ViewBindings.findChildViewById(rootView, id);
      if (llQuery == null) {
        break missingId;
      }

      id = R.id.tv_marquee;
      TextView tvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_old_version;
      TextView tvOldVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvOldVersion == null) {
        break missingId;
      }

      id = R.id.v_new_version;
      View vNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (vNewVersion == null) {
        break missingId;
      }

      id = R.id.v_old_version;
      View vOldVersion = ViewBindings.findChildViewById(rootView, id);
      if (vOldVersion == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned non-null, so the constructor's @NonNull contract
      // holds.
      return new FragmentMyDeviceOldBinding((LinearLayout) rootView, btnQuery, container, etQuery,
          flAdv, ivAdd, ivAdv, ivCloseAdv, ivCloseNotification, ivCustomerService, ivMenu, ivScan,
          llMarqueeView, llQuery, tvMarquee, tvNewVersion, tvOldVersion, vNewVersion, vOldVersion);
    }
    // getResourceName gives the qualified resource name of the failing ID; for an ID the resources
    // don't know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
