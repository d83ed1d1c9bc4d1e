/*
 * Binds the views of the layout_custom_popup_eco_setting_confirm layout, one image view and seven
 * text views under a LinearLayout root, to typed fields. Inflation always goes through bind, which
 * resolves the eight required children by id in a fixed order and either builds the instance or
 * throws on the first one missing. Callers read the public final fields and getRoot, and nothing
 * is reassigned after construction.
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

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutCustomPopupEcoSettingConfirmBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; a root of another type would
   * pass every child lookup and then fail with ClassCastException at the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPeak;

  @NonNull
  public final TextView tvTempTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValley;

  private LayoutCustomPopupEcoSettingConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvAll, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvPeak, @NonNull TextView tvTempTip,
      @NonNull TextView tvTitle, @NonNull TextView tvValley) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvPeak = tvPeak;
    this.tvTempTip = tvTempTip;
    this.tvTitle = tvTitle;
    this.tvValley = tvValley;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root's layout params from the XML are not
   * applied and the caller must add the view itself.
   */
  @NonNull
  public static LayoutCustomPopupEcoSettingConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupEcoSettingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_popup_eco_setting_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupEcoSettingConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the listed order and stop at the first null; if both tv_ok and tv_title
      // were missing, the exception would name tv_ok, the earlier one.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_peak;
      TextView tvPeak = ViewBindings.findChildViewById(rootView, id);
      if (tvPeak == null) {
        break missingId;
      }

      id = R.id.tv_temp_tip;
      TextView tvTempTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_valley;
      TextView tvValley = ViewBindings.findChildViewById(rootView, id);
      if (tvValley == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view, so every constructor argument meets
      // its NonNull mark.
      return new LayoutCustomPopupEcoSettingConfirmBinding((LinearLayout) rootView, ivClose, tvAll,
          tvCancel, tvOk, tvPeak, tvTempTip, tvTitle, tvValley);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returned as null, so a layout that lacks a
    // required id fails at bind time instead of later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
