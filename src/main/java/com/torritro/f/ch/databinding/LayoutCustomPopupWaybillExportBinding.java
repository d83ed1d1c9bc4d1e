/*
 * Gives typed access to the views of the layout_custom_popup_waybill_export layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up the thirteen required
 * child views by ID and only then calls the private constructor. Code that already holds an
 * inflated root can call bind directly. Because construction happens only after every lookup
 * succeeds, each public field is non-null on any instance, and nothing changes after construction.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class LayoutCustomPopupWaybillExportBinding implements ViewBinding {
  /**
   * Root element of the layout, returned by getRoot. bind obtains it by casting the view it is
   * given, so that view has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbDataList;

  @NonNull
  public final CheckBox cbGeoPosition;

  @NonNull
  public final CheckBox cbNoRemind;

  @NonNull
  public final EditText etInterval;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llDataIntervalEnable;

  @NonNull
  public final RadioButton rbC;

  @NonNull
  public final RadioButton rbF;

  @NonNull
  public final SwitchCompat scInterval;

  @NonNull
  public final TextView tvCurrentInterval;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after every argument has been found, so the values are stored without
   * checks.
   */
  private LayoutCustomPopupWaybillExportBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull CheckBox cbDataList,
      @NonNull CheckBox cbGeoPosition, @NonNull CheckBox cbNoRemind, @NonNull EditText etInterval,
      @NonNull ImageView ivTip, @NonNull LinearLayout llDataIntervalEnable,
      @NonNull RadioButton rbC, @NonNull RadioButton rbF, @NonNull SwitchCompat scInterval,
      @NonNull TextView tvCurrentInterval, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.cbDataList = cbDataList;
    this.cbGeoPosition = cbGeoPosition;
    this.cbNoRemind = cbNoRemind;
    this.etInterval = etInterval;
    this.ivTip = ivTip;
    this.llDataIntervalEnable = llDataIntervalEnable;
    this.rbC = rbC;
    this.rbF = rbF;
    this.scInterval = scInterval;
    this.tvCurrentInterval = tvCurrentInterval;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupWaybillExportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupWaybillExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params for the
    // root while keeping it detached. Attaching is then done by addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_popup_waybill_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupWaybillExportBinding bind(@NonNull View rootView) {
    // id keeps the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Lookups run in alphabetical order of ID, and the first miss breaks out of this labeled
    // block. If both cb_geo_position and tv_title are absent, id is R.id.cb_geo_position and the
    // remaining lookups never run.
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

      id = R.id.cb_data_list;
      CheckBox cbDataList = ViewBindings.findChildViewById(rootView, id);
      if (cbDataList == null) {
        break missingId;
      }

      id = R.id.cb_geo_position;
      CheckBox cbGeoPosition = ViewBindings.findChildViewById(rootView, id);
      if (cbGeoPosition == null) {
        break missingId;
      }

      id = R.id.cb_no_remind;
      CheckBox cbNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbNoRemind == null) {
        break missingId;
      }

      id = R.id.et_interval;
      EditText etInterval = ViewBindings.findChildViewById(rootView, id);
      if (etInterval == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_data_interval_enable;
      LinearLayout llDataIntervalEnable = ViewBindings.findChildViewById(rootView, id);
      if (llDataIntervalEnable == null) {
        break missingId;
      }

      id = R.id.rb_c;
      RadioButton rbC = ViewBindings.findChildViewById(rootView, id);
      if (rbC == null) {
        break missingId;
      }

      id = R.id.rb_f;
      RadioButton rbF = ViewBindings.findChildViewById(rootView, id);
      if (rbF == null) {
        break missingId;
      }

      id = R.id.sc_interval;
      SwitchCompat scInterval = ViewBindings.findChildViewById(rootView, id);
      if (scInterval == null) {
        break missingId;
      }

      id = R.id.tv_current_interval;
      TextView tvCurrentInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentInterval == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCustomPopupWaybillExportBinding((LinearLayout) rootView, btnCancel, btnOk,
          cbDataList, cbGeoPosition, cbNoRemind, etInterval, ivTip, llDataIntervalEnable, rbC, rbF,
          scInterval, tvCurrentInterval, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the thrown message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
