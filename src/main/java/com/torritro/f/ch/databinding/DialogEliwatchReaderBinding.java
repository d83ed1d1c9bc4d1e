/*
 * Binds the eight views of the dialog_eliwatch_reader layout to public final fields, among them a
 * device-name input, an address row with its text and a location icon. The inflate overloads build
 * the view tree and route its root into bind. bind resolves the children one by one in the order
 * the fields are declared and constructs the binding only when every one is present; otherwise it
 * throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseEditText;
import com.torritro.f.ch.kotlin.widget.BaseLinearLayout;
import com.torritro.f.ch.kotlin.widget.BaseTextInputLayout;
import com.torritro.f.ch.kotlin.widget.BaseTextView;

public final class DialogEliwatchReaderBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout rootView;

  @NonNull
  public final BaseTextView btnCancel;

  @NonNull
  public final BaseTextView btnSure;

  @NonNull
  public final BaseEditText editTextDeviceName;

  @NonNull
  public final BaseTextInputLayout inputLayoutDeviceName;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final BaseTextView tvTitle;

  private DialogEliwatchReaderBinding(@NonNull BaseLinearLayout rootView,
      @NonNull BaseTextView btnCancel, @NonNull BaseTextView btnSure,
      @NonNull BaseEditText editTextDeviceName,
      @NonNull BaseTextInputLayout inputLayoutDeviceName, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llAddress, @NonNull TextView tvAddress, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.editTextDeviceName = editTextDeviceName;
    this.inputLayoutDeviceName = inputLayoutDeviceName;
    this.ivLocation = ivLocation;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEliwatchReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root then carries no container layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEliwatchReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_eliwatch_reader, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEliwatchReaderBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and the first failure wins. If both llAddress and tvAddress are
    // absent, the check on llAddress breaks out first and only its name is reported.
    missingId: {
      id = R.id.btnCancel;
      BaseTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSure;
      BaseTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.editTextDeviceName;
      BaseEditText editTextDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (editTextDeviceName == null) {
        break missingId;
      }

      id = R.id.inputLayoutDeviceName;
      BaseTextInputLayout inputLayoutDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDeviceName == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is cast to BaseLinearLayout here,
      // so a root of another type throws ClassCastException.
      return new DialogEliwatchReaderBinding((BaseLinearLayout) rootView, btnCancel, btnSure,
          editTextDeviceName, inputLayoutDeviceName, ivLocation, llAddress, tvAddress, tvTitle);
    }
    // getResourceName turns the numeric id into a qualified name of the form package:id/tvTitle,
    // which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
