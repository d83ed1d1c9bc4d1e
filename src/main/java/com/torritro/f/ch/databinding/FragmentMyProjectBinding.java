/*
 * Wraps the fragment_my_project layout with one non-null field for each of its 11 required
 * children. The child IDs are a subset of the ones FragmentMyDeviceOldBinding uses. Both inflate
 * paths inflate without attaching, add the view by hand if asked, then call bind. bind checks each
 * child in a fixed order and builds the object only when every one is present; otherwise it throws
 * a NullPointerException naming the first missing ID.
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


public final class FragmentMyProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ClearableEditText etQuery;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llQuery;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvOldVersion;

  @NonNull
  public final View vNewVersion;

  @NonNull
  public final View vOldVersion;

  /**
   * Only bind calls this, once every lookup has succeeded.
   */
  private FragmentMyProjectBinding(@NonNull LinearLayout rootView, @NonNull Button btnQuery,
      @NonNull FrameLayout container, @NonNull ClearableEditText etQuery, @NonNull ImageView ivAdd,
      @NonNull ImageView ivCustomerService, @NonNull ImageView ivMenu,
      @NonNull LinearLayout llQuery, @NonNull TextView tvNewVersion, @NonNull TextView tvOldVersion,
      @NonNull View vNewVersion, @NonNull View vOldVersion) {
    this.rootView = rootView;
    this.btnQuery = btnQuery;
    this.container = container;
    this.etQuery = etQuery;
    this.ivAdd = ivAdd;
    this.ivCustomerService = ivCustomerService;
    this.ivMenu = ivMenu;
    this.llQuery = llQuery;
    this.tvNewVersion = tvNewVersion;
    this.tvOldVersion = tvOldVersion;
    this.vNewVersion = vNewVersion;
    this.vOldVersion = vOldVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is returned unattached and its root layout parameters from
    // the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_my_project, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProjectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is updated before each search. Example: if everything up to iv_menu exists but ll_query
    // does not, the break leaves id equal to R.id.ll_query.
    missingId: {
      id = R.id.btn_query;
      // Returns null when no view under rootView has this ID. A match of the wrong type throws
      // ClassCastException here rather than breaking.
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

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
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

      id = R.id.ll_query;
      LinearLayout llQuery = ViewBindings.findChildViewById(rootView, id);
      if (llQuery == null) {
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

      // Runs only after all 11 children were found.
      return new FragmentMyProjectBinding((LinearLayout) rootView, btnQuery, container, etQuery,
          ivAdd, ivCustomerService, ivMenu, llQuery, tvNewVersion, tvOldVersion, vNewVersion,
          vOldVersion);
    }
    // Resolves the failing ID to its resource name; an ID the resources don't know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
