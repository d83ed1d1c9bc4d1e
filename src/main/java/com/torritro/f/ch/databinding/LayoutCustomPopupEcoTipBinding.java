/*
 * Binds the views of the layout_custom_popup_eco_tip layout, whose root is a ScrollView, to a
 * button, an image view and two text views. inflate creates the view tree and delegates to bind,
 * which finds the four required children by id and either returns a filled instance or throws
 * naming the first absent id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutCustomPopupEcoTipBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings in this package, the root here is a ScrollView, and
   * getRoot returns that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  private LayoutCustomPopupEcoTipBinding(@NonNull ScrollView rootView, @NonNull Button btnClose,
      @NonNull ImageView ivClose, @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivClose = ivClose;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupEcoTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupEcoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's top view; when attachToParent is true it is
    // added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.layout_custom_popup_eco_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupEcoTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Worked case: if btn_close exists but tv_tip_2 does not, the first three checks pass, id is
      // R.id.tv_tip_2 when the block exits, and the exception names tv_tip_2.
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      return new LayoutCustomPopupEcoTipBinding((ScrollView) rootView, btnClose, ivClose, tvTip1,
          tvTip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
