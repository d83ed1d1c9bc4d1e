/*
 * Holds the views of the item_tab_device_service layout, all found by id under a LinearLayout
 * root: a selection ImageView, a nested LinearLayout llTab, a title TextView and a plain View
 * vLine. The inflate overloads create the tree and delegate to bind. bind checks iv_selected,
 * ll_tab, tv_tab_title and v_line in that order and throws a NullPointerException naming the first
 * missing one.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTabDeviceServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Found by the ll_tab id rather than taken from the root, so it is a separate view from the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final View vLine;

  private ItemTabDeviceServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
      @NonNull LinearLayout llTab, @NonNull TextView tvTabTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llTab = llTab;
    this.tvTabTitle = tvTabTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabDeviceServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabDeviceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent below only on request.
    View root = inflater.inflate(R.layout.item_tab_device_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabDeviceServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as a plain View, so any view class carrying v_line satisfies the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has succeeded.
      return new ItemTabDeviceServiceBinding((LinearLayout) rootView, ivSelected, llTab, tvTabTitle,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
