/*
 * Binds the item_device_alarm_push_user_phone_verify layout, exposing two EditTexts, a
 * ContainsEmojiEditText, two ImageViews, a nested LinearLayout, a SwitchCompat and a TextView
 * under a LinearLayout root. Unlike ItemDeviceAlarmPushUserBinding, it has no etVerifyCode,
 * llVerifyCode or tvGetVerifyCode fields and adds ivPhoneVerified and tvVerifyPhone. The inflate
 * overloads inflate the layout and hand the root to bind, which resolves all eight children before
 * building the binding.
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


public final class ItemDeviceAlarmPushUserPhoneVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContactEmail;

  @NonNull
  public final ContainsEmojiEditText etContactName;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final ImageView ivContactDelete;

  /**
   * ImageView under iv_phone_verified; bind requires it like every other field, so the layout must
   * always contain it.
   */
  @NonNull
  public final ImageView ivPhoneVerified;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final SwitchCompat scContact;

  @NonNull
  public final TextView tvVerifyPhone;

  /**
   * Private; reached only from bind, with all eight views already found.
   */
  private ItemDeviceAlarmPushUserPhoneVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContactEmail, @NonNull ContainsEmojiEditText etContactName,
      @NonNull EditText etContactPhone, @NonNull ImageView ivContactDelete,
      @NonNull ImageView ivPhoneVerified, @NonNull LinearLayout llContact,
      @NonNull SwitchCompat scContact, @NonNull TextView tvVerifyPhone) {
    this.rootView = rootView;
    this.etContactEmail = etContactEmail;
    this.etContactName = etContactName;
    this.etContactPhone = etContactPhone;
    this.ivContactDelete = ivContactDelete;
    this.ivPhoneVerified = ivPhoneVerified;
    this.llContact = llContact;
    this.scContact = scContact;
    this.tvVerifyPhone = tvVerifyPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceAlarmPushUserPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceAlarmPushUserPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching is a separate step
    // below.
    View root = inflater.inflate(R.layout.item_device_alarm_push_user_phone_verify, parent, false);
    // When this is true, parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceAlarmPushUserPhoneVerifyBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each lookup is preceded by writing its ID into id, so after a break id names the first
    // missing view in this order, for example iv_phone_verified when only that view is absent.
    missingId: {
      id = R.id.et_contact_email;
      EditText etContactEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContactEmail == null) {
        break missingId;
      }

      id = R.id.et_contact_name;
      // Must resolve to a ContainsEmojiEditText; a plain EditText at et_contact_name would make
      // this cast throw ClassCastException.
      ContainsEmojiEditText etContactName = (ContainsEmojiEditText) ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.et_contact_phone;
      EditText etContactPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.iv_contact_delete;
      ImageView ivContactDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContactDelete == null) {
        break missingId;
      }

      id = R.id.iv_phone_verified;
      ImageView ivPhoneVerified = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneVerified == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.sc_contact;
      SwitchCompat scContact = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (scContact == null) {
        break missingId;
      }

      id = R.id.tv_verify_phone;
      TextView tvVerifyPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPhone == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; by this point no field can be null.
      return new ItemDeviceAlarmPushUserPhoneVerifyBinding((LinearLayout) rootView, etContactEmail,
          etContactName, etContactPhone, ivContactDelete, ivPhoneVerified, llContact, scContact,
          tvVerifyPhone);
    }
    // Resource name for the leftover id, so the exception message names the missing view instead
    // of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
