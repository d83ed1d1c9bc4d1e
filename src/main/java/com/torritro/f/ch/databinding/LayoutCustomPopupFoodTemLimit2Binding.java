/*
 * Binds the views of the layout_custom_popup_food_tem_limit_2 layout, a button, two edit texts,
 * five image views and a title text view under a LinearLayout root, to typed fields. Either
 * inflate overload produces the view tree and passes its root to bind. bind checks the nine
 * required ids one after another and constructs the binding only when all are present. A missing
 * id ends the search at once and becomes a NullPointerException carrying that id's resource name.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutCustomPopupFoodTemLimit2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * The two EditText fields are the only editable views here; the binding only hands out the views
   * and reads or checks none of their text.
   */
  @NonNull
  public final EditText etOffTemper;

  @NonNull
  public final EditText etOnTemper;

  @NonNull
  public final ImageView ivClose;

  /**
   * Four image views come in on and off pairs named add and reduce; no click handling is set up
   * here, so any wiring is left to the code that holds the binding.
   */
  @NonNull
  public final ImageView ivOffAdd;

  @NonNull
  public final ImageView ivOffReduce;

  @NonNull
  public final ImageView ivOnAdd;

  @NonNull
  public final ImageView ivOnReduce;

  @NonNull
  public final TextView tvTitle;

  private LayoutCustomPopupFoodTemLimit2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnOk, @NonNull EditText etOffTemper, @NonNull EditText etOnTemper,
      @NonNull ImageView ivClose, @NonNull ImageView ivOffAdd, @NonNull ImageView ivOffReduce,
      @NonNull ImageView ivOnAdd, @NonNull ImageView ivOnReduce, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etOffTemper = etOffTemper;
    this.etOnTemper = etOnTemper;
    this.ivClose = ivClose;
    this.ivOffAdd = ivOffAdd;
    this.ivOffReduce = ivOffReduce;
    this.ivOnAdd = ivOnAdd;
    this.ivOnReduce = ivOnReduce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupFoodTemLimit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent because parent.addView is called on it; with
   * false, parent may be null or serve the inflater only for the root's layout params.
   */
  @NonNull
  public static LayoutCustomPopupFoodTemLimit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_popup_food_tem_limit_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupFoodTemLimit2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is written before its lookup, so after a failed check id names the view that was
      // not found; for example, with et_on_temper absent the checks stop at the third step and the
      // message names et_on_temper.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_off_temper;
      EditText etOffTemper = ViewBindings.findChildViewById(rootView, id);
      if (etOffTemper == null) {
        break missingId;
      }

      id = R.id.et_on_temper;
      EditText etOnTemper = ViewBindings.findChildViewById(rootView, id);
      if (etOnTemper == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_off_add;
      ImageView ivOffAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivOffAdd == null) {
        break missingId;
      }

      id = R.id.iv_off_reduce;
      ImageView ivOffReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivOffReduce == null) {
        break missingId;
      }

      id = R.id.iv_on_add;
      ImageView ivOnAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivOnAdd == null) {
        break missingId;
      }

      id = R.id.iv_on_reduce;
      ImageView ivOnReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivOnReduce == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine lookups succeeded; the cast to LinearLayout is the last point that can fail.
      return new LayoutCustomPopupFoodTemLimit2Binding((LinearLayout) rootView, btnOk, etOffTemper,
          etOnTemper, ivClose, ivOffAdd, ivOffReduce, ivOnAdd, ivOnReduce, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
