/*
 * Wraps the six text views of the second assets action popup under a LinearLayout root. The
 * one-argument inflate builds a detached tree and the three-argument one can attach it. Both end
 * in bind, which resolves the views in a fixed order and returns a holder only when all six exist.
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


public final class LayoutPopupAssetsAction2Binding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the return type to LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView tvBindDevice;

  public final TextView tvDelete;

  public final TextView tvEdit;

  public final TextView tvExport;

  public final TextView tvManageDevice;

  public final TextView tvStopUse;

  private LayoutPopupAssetsAction2Binding(LinearLayout rootView,
      TextView tvBindDevice, TextView tvDelete, TextView tvEdit,
      TextView tvExport, TextView tvManageDevice, TextView tvStopUse) {
    this.rootView = rootView;
    this.tvBindDevice = tvBindDevice;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvExport = tvExport;
    this.tvManageDevice = tvManageDevice;
    this.tvStopUse = tvStopUse;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPopupAssetsAction2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPopupAssetsAction2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with the parent used only for layout parameters; a true
    // attachToParent adds the root afterwards and so needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_popup_assets_action_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPopupAssetsAction2Binding bind(View rootView) {
    int id;
    // The labeled block ends in either the return or a break, and every break reaches the
    // exception below with id holding the view that was not found.
    missingId: {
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

      id = R.id.tv_export;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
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

      // Arguments follow constructor order; a root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new LayoutPopupAssetsAction2Binding((LinearLayout) rootView, tvBindDevice, tvDelete,
          tvEdit, tvExport, tvManageDevice, tvStopUse);
    }
    // getResourceName turns the failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
