/*
 * Binds the cold-storage edit popup layout to eleven typed child views plus its LinearLayout root.
 * inflate creates the view tree, and bind checks the ids one after another in a fixed order. Only
 * when all are found does the constructor store them in final public fields. A caller that gets an
 * instance can therefore use every field without null checks. The first absent id stops the lookup
 * and becomes an exception.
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


public final class LayoutCustomPopupModifyStorageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ClearableEditText etAddress;

  @NonNull
  public final ClearableEditText etAirConditioner;

  @NonNull
  public final ClearableEditText etColdStorageArea;

  @NonNull
  public final ClearableEditText etColdStorageName;

  @NonNull
  public final ClearableEditText etColdStorageVolume;

  @NonNull
  public final ClearableEditText etCompressor;

  @NonNull
  public final ClearableEditText etElectricControlBox;

  @NonNull
  public final TextView tvStorageSelectLocation;

  @NonNull
  public final TextView tvVoltage;

  private LayoutCustomPopupModifyStorageInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSure, @NonNull ClearableEditText etAddress,
      @NonNull ClearableEditText etAirConditioner, @NonNull ClearableEditText etColdStorageArea,
      @NonNull ClearableEditText etColdStorageName,
      @NonNull ClearableEditText etColdStorageVolume, @NonNull ClearableEditText etCompressor,
      @NonNull ClearableEditText etElectricControlBox,
      @NonNull TextView tvStorageSelectLocation, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.etAddress = etAddress;
    this.etAirConditioner = etAirConditioner;
    this.etColdStorageArea = etColdStorageArea;
    this.etColdStorageName = etColdStorageName;
    this.etColdStorageVolume = etColdStorageVolume;
    this.etCompressor = etCompressor;
    this.etElectricControlBox = etElectricControlBox;
    this.tvStorageSelectLocation = tvStorageSelectLocation;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupModifyStorageInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached tree; equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupModifyStorageInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the single addView below is the only attach step.
    // With attachToParent true and a null parent, that call throws.
    View root = inflater.inflate(R.layout.layout_custom_popup_modify_storage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupModifyStorageInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: any failed lookup breaks to the error path with id
    // still set to that lookup's id. Lookup order follows the statements, so if both et_compressor
    // and tv_voltage are absent, only et_compressor is reported.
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

      id = R.id.et_airConditioner;
      // findChildViewById searches the views below rootView and the result is cast, so a view with
      // this id but another type fails with a ClassCastException instead of the missing-view
      // error.
      ClearableEditText etAirConditioner = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etAirConditioner == null) {
        break missingId;
      }

      id = R.id.et_coldStorage_area;
      ClearableEditText etColdStorageArea = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etColdStorageArea == null) {
        break missingId;
      }

      id = R.id.et_coldStorage_name;
      ClearableEditText etColdStorageName = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etColdStorageName == null) {
        break missingId;
      }

      id = R.id.et_coldStorage_volume;
      ClearableEditText etColdStorageVolume = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etColdStorageVolume == null) {
        break missingId;
      }

      id = R.id.et_compressor;
      ClearableEditText etCompressor = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCompressor == null) {
        break missingId;
      }

      id = R.id.et_electricControlBox;
      ClearableEditText etElectricControlBox = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (etElectricControlBox == null) {
        break missingId;
      }

      id = R.id.tv_storage_select_location;
      TextView tvStorageSelectLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSelectLocation == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a tree whose top view is a
      // LinearLayout even though the parameter type is View.
      return new LayoutCustomPopupModifyStorageInfoBinding((LinearLayout) rootView, btnCancel,
          btnSure, etAddress, etAirConditioner, etColdStorageArea, etColdStorageName,
          etColdStorageVolume, etCompressor, etElectricControlBox, tvStorageSelectLocation,
          tvVoltage);
    }
    // getResourceName converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
