/*
 * Binds layout_popup_project_action, which holds the three text views tv_bind_device, tv_delete
 * and tv_edit under a LinearLayout root. Callers get an instance from inflate, which builds the
 * view tree and passes it to bind. They can also call bind directly on a view inflated elsewhere.
 * bind checks the ids in the order bind device, delete, edit and stops at the first one missing.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutPopupProjectActionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvBindDevice;

  public final TextView tvDelete;

  public final TextView tvEdit;

  private LayoutPopupProjectActionBinding(LinearLayout rootView, TextView tvBindDevice,
      TextView tvDelete, TextView tvEdit) {
    this.rootView = rootView;
    this.tvBindDevice = tvBindDevice;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPopupProjectActionBinding inflate(LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root then gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  public static LayoutPopupProjectActionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_project_action, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPopupProjectActionBinding bind(View rootView) {
    int id;
    // If tv_bind_device exists but tv_delete does not, id is R.id.tv_delete at the break, so the
    // thrown message names tv_delete and tv_edit is not searched at all.
    missingId: {
      id = R.id.tv_bind_device;
      TextView tvBindDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBindDevice == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new LayoutPopupProjectActionBinding((LinearLayout) rootView, tvBindDevice, tvDelete,
          tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
