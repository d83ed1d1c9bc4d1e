/*
 * Binds the item_device_alarm_push_user layout, exposing three EditTexts, a ContainsEmojiEditText,
 * an ImageView, two nested LinearLayouts, a SwitchCompat and a TextView beneath a LinearLayout
 * root. Both inflate overloads inflate that layout and end in bind, and bind can also wrap a view
 * inflated elsewhere. bind resolves the nine children in field order and builds the binding only
 * when all are present, so no public field is ever null.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemDeviceAlarmPushUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContactEmail;

  @NonNull
  public final ContainsEmojiEditText etContactName;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivContactDelete;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llVerifyCode;

  /**
   * bind casts to this AppCompat type, so the layout must declare SwitchCompat or a subclass at
   * sc_contact.
   */
  @NonNull
  public final SwitchCompat scContact;

  @NonNull
  public final TextView tvGetVerifyCode;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ItemDeviceAlarmPushUserBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContactEmail, @NonNull ContainsEmojiEditText etContactName,
      @NonNull EditText etContactPhone, @NonNull EditText etVerifyCode,
      @NonNull ImageView ivContactDelete, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llVerifyCode, @NonNull SwitchCompat scContact,
      @NonNull TextView tvGetVerifyCode) {
    this.rootView = rootView;
    this.etContactEmail = etContactEmail;
    this.etContactName = etContactName;
    this.etContactPhone = etContactPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivContactDelete = ivContactDelete;
    this.llContact = llContact;
    this.llVerifyCode = llVerifyCode;
    this.scContact = scContact;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceAlarmPushUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceAlarmPushUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_alarm_push_user, parent, false);
    // addView runs on parent here, so passing true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceAlarmPushUserBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // id is overwritten before every lookup, so the value left after a break is the first ID in
    // this order that was not found.
    missingId: {
      id = R.id.et_contact_email;
      EditText etContactEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContactEmail == null) {
        break missingId;
      }

      id = R.id.et_contact_name;
      // A view found under et_contact_name that is not a ContainsEmojiEditText makes this cast
      // throw ClassCastException, not the missing-view exception.
      ContainsEmojiEditText etContactName = (ContainsEmojiEditText) ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.et_contact_phone;
      EditText etContactPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_contact_delete;
      ImageView ivContactDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContactDelete == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.ll_verify_code;
      LinearLayout llVerifyCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCode == null) {
        break missingId;
      }

      id = R.id.sc_contact;
      SwitchCompat scContact = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (scContact == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new ItemDeviceAlarmPushUserBinding((LinearLayout) rootView, etContactEmail,
          etContactName, etContactPhone, etVerifyCode, ivContactDelete, llContact, llVerifyCode,
          scContact, tvGetVerifyCode);
    }
    // Converts the leftover id to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
