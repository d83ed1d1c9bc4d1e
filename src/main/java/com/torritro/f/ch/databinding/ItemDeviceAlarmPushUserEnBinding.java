/*
 * Binds the item_device_alarm_push_user_en layout, which carries the same nine child views as
 * ItemDeviceAlarmPushUserBinding plus a tvCountryCode TextView, all under a LinearLayout root.
 * Either inflate overload inflates the layout and passes the root to bind, and bind may also be
 * used on a view inflated elsewhere. bind checks the ten children in field order and calls the
 * private constructor only when every lookup succeeds, so each field is non-null once the binding
 * exists.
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


public final class ItemDeviceAlarmPushUserEnBinding implements ViewBinding {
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

  @NonNull
  public final SwitchCompat scContact;

  /**
   * TextView under tv_country_code; it is the only field absent from
   * ItemDeviceAlarmPushUserBinding.
   */
  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvGetVerifyCode;

  /**
   * Private, so instances come only from bind after all ten views were found.
   */
  private ItemDeviceAlarmPushUserEnBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContactEmail, @NonNull ContainsEmojiEditText etContactName,
      @NonNull EditText etContactPhone, @NonNull EditText etVerifyCode,
      @NonNull ImageView ivContactDelete, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llVerifyCode, @NonNull SwitchCompat scContact,
      @NonNull TextView tvCountryCode, @NonNull TextView tvGetVerifyCode) {
    this.rootView = rootView;
    this.etContactEmail = etContactEmail;
    this.etContactName = etContactName;
    this.etContactPhone = etContactPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivContactDelete = ivContactDelete;
    this.llContact = llContact;
    this.llVerifyCode = llVerifyCode;
    this.scContact = scContact;
    this.tvCountryCode = tvCountryCode;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceAlarmPushUserEnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceAlarmPushUserEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout parameters without
    // attaching; the attach step below is explicit.
    View root = inflater.inflate(R.layout.item_device_alarm_push_user_en, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceAlarmPushUserEnBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Every step writes id first, so a break leaves id at the first ID in this order whose lookup
    // returned null. For example, with only tv_country_code missing, all eight earlier lookups
    // succeed and tv_country_code is reported.
    missingId: {
      id = R.id.et_contact_email;
      EditText etContactEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContactEmail == null) {
        break missingId;
      }

      id = R.id.et_contact_name;
      // The view at et_contact_name must be a ContainsEmojiEditText; another class makes the cast
      // throw ClassCastException.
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
      // Cast to the AppCompat SwitchCompat, so the layout must use that widget class at
      // sc_contact.
      SwitchCompat scContact = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (scContact == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      return new ItemDeviceAlarmPushUserEnBinding((LinearLayout) rootView, etContactEmail,
          etContactName, etContactPhone, etVerifyCode, ivContactDelete, llContact, llVerifyCode,
          scContact, tvCountryCode, tvGetVerifyCode);
    }
    // Turns the numeric id into its resource name for the message, then throws before any binding
    // is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
