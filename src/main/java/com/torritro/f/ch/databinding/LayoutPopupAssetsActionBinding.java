/*
 * Wraps the five text views of the assets action popup inside a LinearLayout root. inflate creates
 * the tree from layout_popup_assets_action and passes it to bind. bind resolves the views one at a
 * time and either builds the holder or throws for the first absent id.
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


public final class LayoutPopupAssetsActionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvBindDevice;

  public final TextView tvDelete;

  public final TextView tvEdit;

  public final TextView tvManageDevice;

  public final TextView tvStopUse;

  private LayoutPopupAssetsActionBinding(LinearLayout rootView,
      TextView tvBindDevice, TextView tvDelete, TextView tvEdit,
      TextView tvManageDevice, TextView tvStopUse) {
    this.rootView = rootView;
    this.tvBindDevice = tvBindDevice;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvManageDevice = tvManageDevice;
    this.tvStopUse = tvStopUse;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPopupAssetsActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPopupAssetsActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches; a true attachToParent
    // adds the root here, and a null parent then throws.
    View root = inflater.inflate(R.layout.layout_popup_assets_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPopupAssetsActionBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both tv_edit and tv_stop_use are absent, the
      // message names tv_edit.
      id = R.id.tv_bind_device;
      TextView tvBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDevice == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_manage_device;
      TextView tvManageDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvManageDevice == null) {
        break missingId;
      }

      id = R.id.tv_stop_use;
      TextView tvStopUse = ViewBindings.findChildViewById(rootView, id);
      if (tvStopUse == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here.
      return new LayoutPopupAssetsActionBinding((LinearLayout) rootView, tvBindDevice, tvDelete,
          tvEdit, tvManageDevice, tvStopUse);
    }
    // The resource name of the id that failed becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
