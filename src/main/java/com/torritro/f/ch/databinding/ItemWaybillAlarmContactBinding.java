/*
 * Holds typed references to the views of R.layout.item_waybill_alarm_contact: three text-entry
 * fields (the name field is a ContainsEmojiEditText), a delete image and an inner LinearLayout.
 * Either inflate overload inflates the layout and hands its root to bind. bind looks up each child
 * by ID and stops at the first one that is absent; when all are found it passes them to the
 * private constructor, and getRoot returns the root LinearLayout.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemWaybillAlarmContactBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etContactEmail;

  public final ContainsEmojiEditText etContactName;

  public final EditText etContactPhone;

  public final ImageView ivContactDelete;

  public final LinearLayout llContact;

  private ItemWaybillAlarmContactBinding(LinearLayout rootView,
      EditText etContactEmail, ContainsEmojiEditText etContactName,
      EditText etContactPhone, ImageView ivContactDelete,
      LinearLayout llContact) {
    this.rootView = rootView;
    this.etContactEmail = etContactEmail;
    this.etContactName = etContactName;
    this.etContactPhone = etContactPhone;
    this.ivContactDelete = ivContactDelete;
    this.llContact = llContact;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWaybillAlarmContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWaybillAlarmContactBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. Attaching is then done by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_waybill_alarm_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWaybillAlarmContactBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first missing view. Lookups run in field order, so only that first gap is
    // reported.
    missingId: {
      id = R.id.et_contact_email;
      EditText etContactEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContactEmail == null) {
        break missingId;
      }

      id = R.id.et_contact_name;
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

      id = R.id.ll_contact;
      LinearLayout llContact = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ItemWaybillAlarmContactBinding((LinearLayout) rootView, etContactEmail,
          etContactName, etContactPhone, ivContactDelete, llContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
