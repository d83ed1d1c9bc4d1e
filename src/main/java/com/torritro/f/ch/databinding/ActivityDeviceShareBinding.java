/*
 * Exposes the seventeen required views of activity_device_share as final fields on one object.
 * bind resolves them one by one under the root. The first missing id aborts with a
 * NullPointerException naming it, so no partially filled binding is ever returned. inflate only
 * inflates the layout, optionally attaches it, and then calls bind, so both entry paths apply the
 * same checks. The root must be a LinearLayout, since bind casts it for the constructor and
 * getRoot.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

public final class ActivityDeviceShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCustomize;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnView;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Typed as ContainsEmojiEditText rather than plain EditText, so callers reach that subclass's
   * methods directly. The layout must declare that class, or a subclass of it, at et_source_name,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ContainsEmojiEditText etSourceName;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llDeviceList;

  @NonNull
  public final LinearLayout llReceiversContainer;

  @NonNull
  public final LinearLayout llShareAuth;

  @NonNull
  public final NavigationBar navBar;

  /**
   * The binding only stores the reference; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvShareHistoryUser;

  @NonNull
  public final TextView tvTransferTip;

  @NonNull
  public final TextView tvUserInfoTitle;

  /**
   * Reached only from bind after all seventeen lookups succeed. Many parameters share a type, so
   * the argument order must match the call in bind exactly: swapping two TextViews or Buttons
   * would still compile but would store the wrong views in the fields.
   */
  private ActivityDeviceShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnCustomize, @NonNull Button btnSave, @NonNull Button btnView,
      @NonNull EditText etPhoneNumber, @NonNull ContainsEmojiEditText etSourceName,
      @NonNull EditText etUserName, @NonNull ImageView ivAdd, @NonNull LinearLayout llDeviceList,
      @NonNull LinearLayout llReceiversContainer, @NonNull LinearLayout llShareAuth,
      @NonNull NavigationBar navBar, @NonNull RecyclerView rvDevice, @NonNull TextView tvPermission,
      @NonNull TextView tvShareHistoryUser, @NonNull TextView tvTransferTip,
      @NonNull TextView tvUserInfoTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCustomize = btnCustomize;
    this.btnSave = btnSave;
    this.btnView = btnView;
    this.etPhoneNumber = etPhoneNumber;
    this.etSourceName = etSourceName;
    this.etUserName = etUserName;
    this.ivAdd = ivAdd;
    this.llDeviceList = llDeviceList;
    this.llReceiversContainer = llReceiversContainer;
    this.llShareAuth = llShareAuth;
    this.navBar = navBar;
    this.rvDevice = rvDevice;
    this.tvPermission = tvPermission;
    this.tvShareHistoryUser = tvShareHistoryUser;
    this.tvTransferTip = tvTransferTip;
    this.tvUserInfoTitle = tvUserInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root for that
    // container without adding it. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_device_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing id fails while the view is already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each search so the labelled exit reports the exact view that failed.
      // With btn_save and tv_permission both missing, the message names btn_save because it is
      // checked first.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_customize;
      Button btnCustomize = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomize == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_view;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_source_name;
      // findChildViewById infers its return type from the variable, so a class mismatch in the
      // layout shows up here as ClassCastException rather than as a null.
      ContainsEmojiEditText etSourceName = ViewBindings.findChildViewById(rootView, id);
      if (etSourceName == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_device_list;
      LinearLayout llDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceList == null) {
        break missingId;
      }

      id = R.id.ll_receivers_container;
      LinearLayout llReceiversContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReceiversContainer == null) {
        break missingId;
      }

      id = R.id.ll_share_auth;
      LinearLayout llShareAuth = ViewBindings.findChildViewById(rootView, id);
      if (llShareAuth == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      // R.id.nav_bar is also used by other bindings in this package; the search stays inside
      // rootView's tree, so only this layout's bar is found.
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_share_history_user;
      TextView tvShareHistoryUser = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHistoryUser == null) {
        break missingId;
      }

      id = R.id.tv_transfer_tip;
      TextView tvTransferTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTip == null) {
        break missingId;
      }

      id = R.id.tv_user_info_title;
      TextView tvUserInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; the argument order mirrors the constructor parameter
      // list one to one.
      return new ActivityDeviceShareBinding((LinearLayout) rootView, btnCancel, btnCustomize,
          btnSave, btnView, etPhoneNumber, etSourceName, etUserName, ivAdd, llDeviceList,
          llReceiversContainer, llShareAuth, navBar, rvDevice, tvPermission, tvShareHistoryUser,
          tvTransferTip, tvUserInfoTitle);
    }
    // Only a break reaches here; getResourceName turns the id into package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
