/*
 * Finds forty-seven views of a CreateWayBillActivity screen by resource id, writes each into the
 * matching activity field, and sets all of them back to null in unbind. The lookups mix TextViews,
 * ContainsEmojiEditText inputs, LinearLayout containers, two ImageViews, one SwitchCompat, three
 * Buttons and the NavigationBar. Every lookup is required, so the layout must contain all
 * forty-seven ids with those classes. The constructor and unbind list the same fields in the same
 * order, which makes the two easy to check against each other when a field is added or removed.
 */
package com.torritro.f.ch.waybill;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

import butterknife.internal.Utils;

public class CreateWayBillActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; unbind treats null as already cleared.
   */
  private CreateWayBillActivity target;

  public CreateWayBillActivity_ViewBinding(CreateWayBillActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must be set
    // before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public CreateWayBillActivity_ViewBinding(CreateWayBillActivity target, View source) {
    // target is assigned before any lookup, so if a lookup throws, the binding never reaches the
    // caller, but the activity keeps the fields set by earlier lookups.
    this.target = target;

    // Each call throws when source has no view with that id or the view is not of the given class;
    // the quoted field name appears in the message, which tells you which id to check in the
    // layout.
    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.tv_device_info_tip = Utils.findRequiredViewAsType(source, R.id.tv_device_info_tip, "field 'tv_device_info_tip'", TextView.class);
    target.tv_wayBill_info_tip = Utils.findRequiredViewAsType(source, R.id.tv_wayBill_info_tip, "field 'tv_wayBill_info_tip'", TextView.class);
    target.tv_alarm_info_tip = Utils.findRequiredViewAsType(source, R.id.tv_alarm_info_tip, "field 'tv_alarm_info_tip'", TextView.class);
    target.tv_device_info = Utils.findRequiredViewAsType(source, R.id.tv_device_info, "field 'tv_device_info'", TextView.class);
    target.tv_wayBill_info = Utils.findRequiredViewAsType(source, R.id.tv_wayBill_info, "field 'tv_wayBill_info'", TextView.class);
    target.tv_alarm_info = Utils.findRequiredViewAsType(source, R.id.tv_alarm_info, "field 'tv_alarm_info'", TextView.class);
    // The LinearLayout fields, ll_device_info here and the ones below, are typed as LinearLayout,
    // so callers can use container methods such as addView or setVisibility on them without a
    // cast.
    target.ll_device_info = Utils.findRequiredViewAsType(source, R.id.ll_device_info, "field 'll_device_info'", LinearLayout.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.iv_scan_select = Utils.findRequiredViewAsType(source, R.id.iv_scan_select, "field 'iv_scan_select'", ImageView.class);
    // The interval, delay, limit, goods, order and person inputs are all typed as
    // ContainsEmojiEditText; a plain EditText under one of these ids in the layout would fail the
    // type check and throw.
    target.et_interval_normal = Utils.findRequiredViewAsType(source, R.id.et_interval_normal, "field 'et_interval_normal'", ContainsEmojiEditText.class);
    target.et_interval_alarm = Utils.findRequiredViewAsType(source, R.id.et_interval_alarm, "field 'et_interval_alarm'", ContainsEmojiEditText.class);
    target.tv_timezone = Utils.findRequiredViewAsType(source, R.id.tv_timezone, "field 'tv_timezone'", TextView.class);
    target.et_start_delay = Utils.findRequiredViewAsType(source, R.id.et_start_delay, "field 'et_start_delay'", ContainsEmojiEditText.class);
    target.et_upload_interval_normal = Utils.findRequiredViewAsType(source, R.id.et_upload_interval_normal, "field 'et_upload_interval_normal'", ContainsEmojiEditText.class);
    target.et_upload_interval_alarm = Utils.findRequiredViewAsType(source, R.id.et_upload_interval_alarm, "field 'et_upload_interval_alarm'", ContainsEmojiEditText.class);
    // sc_air_mode is the only SwitchCompat, and any other widget class under this id makes the
    // lookup throw.
    target.sc_air_mode = Utils.findRequiredViewAsType(source, R.id.sc_air_mode, "field 'sc_air_mode'", SwitchCompat.class);
    target.tv_air_start_type = Utils.findRequiredViewAsType(source, R.id.tv_air_start_type, "field 'tv_air_start_type'", TextView.class);
    target.tv_fence = Utils.findRequiredViewAsType(source, R.id.tv_fence, "field 'tv_fence'", TextView.class);
    target.ll_air_start_timing = Utils.findRequiredViewAsType(source, R.id.ll_air_start_timing, "field 'll_air_start_timing'", LinearLayout.class);
    target.tv_air_start_time = Utils.findRequiredViewAsType(source, R.id.tv_air_start_time, "field 'tv_air_start_time'", TextView.class);
    target.tv_air_end_time = Utils.findRequiredViewAsType(source, R.id.tv_air_end_time, "field 'tv_air_end_time'", TextView.class);
    target.ll_waybill_info = Utils.findRequiredViewAsType(source, R.id.ll_waybill_info, "field 'll_waybill_info'", LinearLayout.class);
    target.tv_waybillNum = Utils.findRequiredViewAsType(source, R.id.tv_waybillNum, "field 'tv_waybillNum'", TextView.class);
    target.et_goodsName = Utils.findRequiredViewAsType(source, R.id.et_goodsName, "field 'et_goodsName'", ContainsEmojiEditText.class);
    target.et_orderNum = Utils.findRequiredViewAsType(source, R.id.et_orderNum, "field 'et_orderNum'", ContainsEmojiEditText.class);
    // iv_scan_orderNum and iv_scan_select are the two ImageViews; like every field here they are
    // only stored, and this class attaches no listener to them.
    target.iv_scan_orderNum = Utils.findRequiredViewAsType(source, R.id.iv_scan_orderNum, "field 'iv_scan_orderNum'", ImageView.class);
    target.et_receiverMan = Utils.findRequiredViewAsType(source, R.id.et_receiverMan, "field 'et_receiverMan'", ContainsEmojiEditText.class);
    target.et_deliveryMan = Utils.findRequiredViewAsType(source, R.id.et_deliveryMan, "field 'et_deliveryMan'", ContainsEmojiEditText.class);
    target.ll_alarm_info = Utils.findRequiredViewAsType(source, R.id.ll_alarm_info, "field 'll_alarm_info'", LinearLayout.class);
    // The temperature limit inputs below have title TextViews for both alarm and warn groups,
    // while the humidity limit inputs are bound without title views.
    target.tv_alarm_temp_upper_limit_title = Utils.findRequiredViewAsType(source, R.id.tv_alarm_temp_upper_limit_title, "field 'tv_alarm_temp_upper_limit_title'", TextView.class);
    target.tv_alarm_temp_lower_limit_title = Utils.findRequiredViewAsType(source, R.id.tv_alarm_temp_lower_limit_title, "field 'tv_alarm_temp_lower_limit_title'", TextView.class);
    target.et_alarm_temp_upper_limit = Utils.findRequiredViewAsType(source, R.id.et_alarm_temp_upper_limit, "field 'et_alarm_temp_upper_limit'", ContainsEmojiEditText.class);
    target.et_alarm_temp_lower_limit = Utils.findRequiredViewAsType(source, R.id.et_alarm_temp_lower_limit, "field 'et_alarm_temp_lower_limit'", ContainsEmojiEditText.class);
    target.et_alarm_hum_upper_limit = Utils.findRequiredViewAsType(source, R.id.et_alarm_hum_upper_limit, "field 'et_alarm_hum_upper_limit'", ContainsEmojiEditText.class);
    target.et_alarm_hum_lower_limit = Utils.findRequiredViewAsType(source, R.id.et_alarm_hum_lower_limit, "field 'et_alarm_hum_lower_limit'", ContainsEmojiEditText.class);
    target.tv_warn_temp_upper_limit_title = Utils.findRequiredViewAsType(source, R.id.tv_warn_temp_upper_limit_title, "field 'tv_warn_temp_upper_limit_title'", TextView.class);
    target.tv_warn_temp_lower_limit_title = Utils.findRequiredViewAsType(source, R.id.tv_warn_temp_lower_limit_title, "field 'tv_warn_temp_lower_limit_title'", TextView.class);
    target.et_warn_temp_upper_limit = Utils.findRequiredViewAsType(source, R.id.et_warn_temp_upper_limit, "field 'et_warn_temp_upper_limit'", ContainsEmojiEditText.class);
    target.et_warn_temp_lower_limit = Utils.findRequiredViewAsType(source, R.id.et_warn_temp_lower_limit, "field 'et_warn_temp_lower_limit'", ContainsEmojiEditText.class);
    target.et_warn_hum_upper_limit = Utils.findRequiredViewAsType(source, R.id.et_warn_hum_upper_limit, "field 'et_warn_hum_upper_limit'", ContainsEmojiEditText.class);
    target.et_warn_hum_lower_limit = Utils.findRequiredViewAsType(source, R.id.et_warn_hum_lower_limit, "field 'et_warn_hum_lower_limit'", ContainsEmojiEditText.class);
    target.ll_alarm_contact = Utils.findRequiredViewAsType(source, R.id.ll_alarm_contact, "field 'll_alarm_contact'", LinearLayout.class);
    target.tv_add_contact = Utils.findRequiredViewAsType(source, R.id.tv_add_contact, "field 'tv_add_contact'", TextView.class);
    // The three Buttons are only looked up; this binding attaches no click handling.
    target.btn_pre = Utils.findRequiredViewAsType(source, R.id.btn_pre, "field 'btn_pre'", Button.class);
    target.btn_save_template = Utils.findRequiredViewAsType(source, R.id.btn_save_template, "field 'btn_save_template'", Button.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
  }

  @Override
  public void unbind() {
    CreateWayBillActivity target = this.target;
    // The check stops a second unbind on this binding from nulling fields that may have been set
    // again by a newer binding of the same activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here in the same order; a field added to one
    // list and not the other leaves the activity holding that view after unbind.
    target.nav_bar = null;
    target.tv_device_info_tip = null;
    target.tv_wayBill_info_tip = null;
    target.tv_alarm_info_tip = null;
    target.tv_device_info = null;
    target.tv_wayBill_info = null;
    target.tv_alarm_info = null;
    target.ll_device_info = null;
    target.tv_device_name = null;
    target.iv_scan_select = null;
    target.et_interval_normal = null;
    target.et_interval_alarm = null;
    target.tv_timezone = null;
    target.et_start_delay = null;
    target.et_upload_interval_normal = null;
    target.et_upload_interval_alarm = null;
    target.sc_air_mode = null;
    target.tv_air_start_type = null;
    target.tv_fence = null;
    target.ll_air_start_timing = null;
    target.tv_air_start_time = null;
    target.tv_air_end_time = null;
    target.ll_waybill_info = null;
    target.tv_waybillNum = null;
    target.et_goodsName = null;
    target.et_orderNum = null;
    target.iv_scan_orderNum = null;
    target.et_receiverMan = null;
    target.et_deliveryMan = null;
    target.ll_alarm_info = null;
    target.tv_alarm_temp_upper_limit_title = null;
    target.tv_alarm_temp_lower_limit_title = null;
    target.et_alarm_temp_upper_limit = null;
    target.et_alarm_temp_lower_limit = null;
    target.et_alarm_hum_upper_limit = null;
    target.et_alarm_hum_lower_limit = null;
    target.tv_warn_temp_upper_limit_title = null;
    target.tv_warn_temp_lower_limit_title = null;
    target.et_warn_temp_upper_limit = null;
    target.et_warn_temp_lower_limit = null;
    target.et_warn_hum_upper_limit = null;
    target.et_warn_hum_lower_limit = null;
    target.ll_alarm_contact = null;
    target.tv_add_contact = null;
    target.btn_pre = null;
    target.btn_save_template = null;
    target.btn_next = null;
  }
}
