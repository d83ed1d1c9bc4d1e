/*
 * Wraps the system-message popup layout: a title, a message body, a tv_no_handle text and cancel
 * and OK buttons, all reached through final public fields once bind has found them. Callers either
 * inflate the layout through one of the inflate overloads, which end in bind, or pass an existing
 * root to bind directly. In both paths the same five lookups must succeed, or no binding object is
 * returned.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCustomPopupSysMsgHandleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvNoHandle;

  @NonNull
  public final TextView tvTitle;

  private LayoutCustomPopupSysMsgHandleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull TextView tvMsgContent,
      @NonNull TextView tvNoHandle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvMsgContent = tvMsgContent;
    this.tvNoHandle = tvNoHandle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupSysMsgHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupSysMsgHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout params for the root;
    // attaching is left to the addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_popup_sys_msg_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupSysMsgHandleBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_cancel, btn_ok, tv_msg_content, tv_no_handle, tv_title. If both
    // tv_no_handle and tv_title are absent, the exception names only tv_no_handle, because the
    // block is left at the first null.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_no_handle;
      TextView tvNoHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHandle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCustomPopupSysMsgHandleBinding((LinearLayout) rootView, btnCancel, btnOk,
          tvMsgContent, tvNoHandle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller holding the @NonNull result never sees a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
