/*
 * Gives typed access to the ten required child views of the layout_custom_popup_waybill_share
 * layout: seven buttons, two image views and one text view. inflate creates the tree from the
 * layout and delegates to bind. bind looks each child up by ID in turn and constructs the binding
 * only after the last lookup succeeds. A missing child ends binding with an exception naming its
 * ID, so no instance ever holds a null field.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class LayoutCustomPopupWaybillShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are the IDs with underscores dropped, so btn_1_day becomes btn1Day. They are set
   * once by the constructor and point into the tree under rootView.
   */
  @NonNull
  public final Button btn1Day;

  @NonNull
  public final Button btn3Day;

  @NonNull
  public final Button btn7Day;

  @NonNull
  public final Button btn8Hour;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCustomizeTime;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvCustomizeTime;

  private LayoutCustomPopupWaybillShareBinding(@NonNull LinearLayout rootView, @NonNull Button btn1Day,
      @NonNull Button btn3Day, @NonNull Button btn7Day, @NonNull Button btn8Hour,
      @NonNull Button btnCancel, @NonNull Button btnCustomizeTime, @NonNull Button btnOk,
      @NonNull ImageView ivLink, @NonNull ImageView ivWechat, @NonNull TextView tvCustomizeTime) {
    this.rootView = rootView;
    this.btn1Day = btn1Day;
    this.btn3Day = btn3Day;
    this.btn7Day = btn7Day;
    this.btn8Hour = btn8Hour;
    this.btnCancel = btnCancel;
    this.btnCustomizeTime = btnCustomizeTime;
    this.btnOk = btnOk;
    this.ivLink = ivLink;
    this.ivWechat = ivWechat;
    this.tvCustomizeTime = tvCustomizeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupWaybillShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for placing getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupWaybillShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. The addView below attaches the root
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_popup_waybill_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupWaybillShareBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched so that, after a break, it identifies the first missing view.
    int id;
    missingId: {
      // Lookups follow alphabetical order of the ID names, so btn_8_hour is checked after
      // btn_7_day and before btn_cancel. With btn_8_hour and iv_link both absent, btn_8_hour is
      // the one reported.
      id = R.id.btn_1_day;
      Button btn1Day = ViewBindings.findChildViewById(rootView, id);
      if (btn1Day == null) {
        break missingId;
      }

      id = R.id.btn_3_day;
      Button btn3Day = ViewBindings.findChildViewById(rootView, id);
      if (btn3Day == null) {
        break missingId;
      }

      id = R.id.btn_7_day;
      Button btn7Day = ViewBindings.findChildViewById(rootView, id);
      if (btn7Day == null) {
        break missingId;
      }

      id = R.id.btn_8_hour;
      Button btn8Hour = ViewBindings.findChildViewById(rootView, id);
      if (btn8Hour == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_customize_time;
      Button btnCustomizeTime = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomizeTime == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_customize_time;
      TextView tvCustomizeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeTime == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was given a root of another
      // type.
      return new LayoutCustomPopupWaybillShareBinding((LinearLayout) rootView, btn1Day, btn3Day,
          btn7Day, btn8Hour, btnCancel, btnCustomizeTime, btnOk, ivLink, ivWechat,
          tvCustomizeTime);
    }
    // Reached only through a break. The resource name of id makes the exception message identify
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
