/*
 * Binds the views of the layout_custom_popup_eco_offline_wifi_tip layout, two image views and four
 * text views under a LinearLayout root, to typed non-null fields. Both inflate overloads inflate
 * the layout and hand its root to bind. bind looks up the six required children by id and builds
 * an instance only when every lookup succeeds; otherwise it throws, naming the first missing id.
 * The constructor is private, so instances come only from bind.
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


public final class LayoutCustomPopupEcoOfflineWifiTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReconnect;

  @NonNull
  public final TextView tvTitle;

  private LayoutCustomPopupEcoOfflineWifiTipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLeft, @NonNull TextView tvContact,
      @NonNull TextView tvContent, @NonNull TextView tvReconnect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.tvContact = tvContact;
    this.tvContent = tvContent;
    this.tvReconnect = tvReconnect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupEcoOfflineWifiTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupEcoOfflineWifiTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given. When LayoutInflater
    // attaches, it returns the parent rather than the new view, and bind needs the layout's own
    // root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_custom_popup_eco_offline_wifi_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupEcoOfflineWifiTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup, so a null result leaves the missed view's id in
      // place; for example, if iv_close is found but iv_left is not, the block exits with id equal
      // to R.id.iv_left and the message names iv_left.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_reconnect;
      TextView tvReconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCustomPopupEcoOfflineWifiTipBinding((LinearLayout) rootView, ivClose,
          ivLeft, tvContact, tvContent, tvReconnect, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // view's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
