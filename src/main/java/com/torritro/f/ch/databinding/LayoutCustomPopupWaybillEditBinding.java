/*
 * Binds the waybill edit popup, which has a title, cancel and OK buttons, two plain EditText limit
 * fields and six ClearableEditText inputs for order number, goods name, receiver company, delivery
 * man, alarm phone and alarm email. inflate creates the tree and passes it to bind, which must
 * find all eleven children before the binding exists. Lookups run alphabetically by id, so that
 * order, not screen order, decides which id an error names. Every field is final and public, so
 * callers read and write the views directly through this object.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCustomPopupWaybillEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * findChildViewById is generic, so assigning its result here requires the view with id
   * et_alarmEmail to be a ClassCastException-free ClearableEditText; the same holds for the other
   * five ClearableEditText fields.
   */
  @NonNull
  public final ClearableEditText etAlarmEmail;

  @NonNull
  public final ClearableEditText etAlarmPhone;

  @NonNull
  public final ClearableEditText etDeliveryMan;

  @NonNull
  public final ClearableEditText etGoodsName;

  @NonNull
  public final EditText etLowLimit;

  @NonNull
  public final ClearableEditText etOrderNum;

  @NonNull
  public final ClearableEditText etReceiverCompany;

  @NonNull
  public final EditText etUpLimit;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor takes its arguments in bind's lookup order. Swapping two arguments of the same
   * type, such as etOrderNum and etReceiverCompany, would still compile but would cross the
   * fields.
   */
  private LayoutCustomPopupWaybillEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull ClearableEditText etAlarmEmail,
      @NonNull ClearableEditText etAlarmPhone, @NonNull ClearableEditText etDeliveryMan,
      @NonNull ClearableEditText etGoodsName, @NonNull EditText etLowLimit,
      @NonNull ClearableEditText etOrderNum, @NonNull ClearableEditText etReceiverCompany,
      @NonNull EditText etUpLimit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etAlarmEmail = etAlarmEmail;
    this.etAlarmPhone = etAlarmPhone;
    this.etDeliveryMan = etDeliveryMan;
    this.etGoodsName = etGoodsName;
    this.etLowLimit = etLowLimit;
    this.etOrderNum = etOrderNum;
    this.etReceiverCompany = etReceiverCompany;
    this.etUpLimit = etUpLimit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupWaybillEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupWaybillEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching later with addView, not through the inflater, keeps root as the layout's own
    // LinearLayout, which bind needs for its cast.
    View root = inflater.inflate(R.layout.layout_custom_popup_waybill_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupWaybillEditBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.et_alarmEmail;
      ClearableEditText etAlarmEmail = ViewBindings.findChildViewById(rootView, id);
      if (etAlarmEmail == null) {
        break missingId;
      }

      id = R.id.et_alarmPhone;
      ClearableEditText etAlarmPhone = ViewBindings.findChildViewById(rootView, id);
      if (etAlarmPhone == null) {
        break missingId;
      }

      id = R.id.et_deliveryMan;
      ClearableEditText etDeliveryMan = ViewBindings.findChildViewById(rootView, id);
      if (etDeliveryMan == null) {
        break missingId;
      }

      id = R.id.et_goodsName;
      ClearableEditText etGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsName == null) {
        break missingId;
      }

      // et_low_limit is looked up between et_goodsName and et_orderNum, so when several ids are
      // missing, the earliest in this sequence is the one reported.
      id = R.id.et_low_limit;
      EditText etLowLimit = ViewBindings.findChildViewById(rootView, id);
      if (etLowLimit == null) {
        break missingId;
      }

      id = R.id.et_orderNum;
      ClearableEditText etOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNum == null) {
        break missingId;
      }

      id = R.id.et_receiverCompany;
      ClearableEditText etReceiverCompany = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverCompany == null) {
        break missingId;
      }

      id = R.id.et_up_limit;
      EditText etUpLimit = ViewBindings.findChildViewById(rootView, id);
      if (etUpLimit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast to LinearLayout throws
      // ClassCastException if the layout root is another type.
      return new LayoutCustomPopupWaybillEditBinding((LinearLayout) rootView, btnCancel, btnOk,
          etAlarmEmail, etAlarmPhone, etDeliveryMan, etGoodsName, etLowLimit, etOrderNum,
          etReceiverCompany, etUpLimit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
