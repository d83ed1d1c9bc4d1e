/*
 * Binds layout_popup_tip, giving direct references to its content and title text views under a
 * LinearLayout root. Both inflate overloads go through bind. bind requires both views and throws a
 * NullPointerException naming the first one it cannot find.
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


public final class LayoutPopupTipBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Non-null in every instance, because bind throws before construction when it is absent; the
   * same holds for tvTitle.
   */
  public final TextView tvContent;

  public final TextView tvTitle;

  private LayoutPopupTipBinding(LinearLayout rootView, TextView tvContent, TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPopupTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPopupTipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind gets this layout's own root; attaching is done by hand
    // afterwards when asked.
    View root = inflater.inflate(R.layout.layout_popup_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPopupTipBinding bind(View rootView) {
    int id;
    // tv_content is checked before tv_title, so if both are absent the message names only
    // tv_content.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new LayoutPopupTipBinding((LinearLayout) rootView, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
