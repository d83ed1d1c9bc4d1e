/*
 * Binds the bit-list popup layout: a LinearLayout root holding a cancel button, a ListView and a
 * title text view. inflate produces the tree, and bind resolves the three children by id in order.
 * The binding is built only after every lookup succeeds; otherwise bind throws with the name of
 * the first missing id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutCustomPopupParamBitListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ListView lvBit;

  @NonNull
  public final TextView tvTitle;

  private LayoutCustomPopupParamBitListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull ListView lvBit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.lvBit = lvBit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupParamBitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupParamBitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, using the parent only for layout
    // parameters. When attachToParent is true, the root is added by addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_popup_param_bit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupParamBitListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break carries the failing id out of the block. If
    // lv_bit is absent, the message names lv_bit and tv_title is never looked up.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.lv_bit;
      ListView lvBit = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvBit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCustomPopupParamBitListBinding((LinearLayout) rootView, btnCancel, lvBit,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
