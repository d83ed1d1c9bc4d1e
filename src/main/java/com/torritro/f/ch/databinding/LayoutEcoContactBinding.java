/*
 * Binds the layout_eco_contact layout to three text fields of types from the app's own packages:
 * etName is a ContainsEmojiEditText, while etEmail and etPhone are ClearableEditText. inflate
 * builds the tree and passes the root to bind, which requires all three by ID before constructing
 * the binding.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.view.widget.ClearableEditText;

public final class LayoutEcoContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText etEmail;

  @NonNull
  public final ContainsEmojiEditText etName;

  @NonNull
  public final ClearableEditText etPhone;

  private LayoutEcoContactBinding(@NonNull LinearLayout rootView, @NonNull ClearableEditText etEmail,
      @NonNull ContainsEmojiEditText etName, @NonNull ClearableEditText etPhone) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEcoContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEcoContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_eco_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEcoContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_email;
      // The result of findChildViewById is cast to the declared type at this assignment. A view
      // with this ID of another class therefore throws ClassCastException instead of breaking to
      // the error path.
      ClearableEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      ContainsEmojiEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearableEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      return new LayoutEcoContactBinding((LinearLayout) rootView, etEmail, etName, etPhone);
    }
    // id still holds the ID whose lookup returned null, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
