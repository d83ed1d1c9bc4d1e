/*
 * Binds the fridge-info edit popup layout to typed view references. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind finds seven required child views by
 * id and hands them, with the root, to the private constructor. All references are final, so a
 * binding never changes after it is built. A tree can be bound either by inflating it here or by
 * calling bind on one the caller already holds.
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

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutCustomPopupModifyFridgeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ClearableEditText etAddress;

  @NonNull
  public final ClearableEditText etBarCode;

  @NonNull
  public final ClearableEditText etFridgeName;

  @NonNull
  public final TextView tvDeviceNameTitleDialog;

  @NonNull
  public final TextView tvSelectLocation;

  private LayoutCustomPopupModifyFridgeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSure, @NonNull ClearableEditText etAddress,
      @NonNull ClearableEditText etBarCode, @NonNull ClearableEditText etFridgeName,
      @NonNull TextView tvDeviceNameTitleDialog, @NonNull TextView tvSelectLocation) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etAddress = etAddress;
    this.etBarCode = etBarCode;
    this.etFridgeName = etFridgeName;
    this.tvDeviceNameTitleDialog = tvDeviceNameTitleDialog;
    this.tvSelectLocation = tvSelectLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupModifyFridgeInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupModifyFridgeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // done separately below, and when attachToParent is true the parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_custom_popup_modify_fridge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupModifyFridgeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so breaking out of this block leaves id holding
    // the first view not found. For example, with btn_cancel present but btn_sure absent, the
    // error names btn_sure and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_address;
      ClearableEditText etAddress = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_barCode;
      ClearableEditText etBarCode = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etBarCode == null) {
        break missingId;
      }

      id = R.id.et_fridge_name;
      ClearableEditText etFridgeName = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etFridgeName == null) {
        break missingId;
      }

      id = R.id.tv_device_name_title_dialog;
      TextView tvDeviceNameTitleDialog = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameTitleDialog == null) {
        break missingId;
      }

      id = R.id.tv_select_location;
      TextView tvSelectLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLocation == null) {
        break missingId;
      }

      return new LayoutCustomPopupModifyFridgeInfoBinding((LinearLayout) rootView, btnCancel,
          btnSure, etAddress, etBarCode, etFridgeName, tvDeviceNameTitleDialog, tvSelectLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name from
    // getResourceName, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
