/*
 * Declares typed fields for the batch waybill editing layout: six emoji-aware text inputs, a scan
 * icon, an alarm contact container, a navigation bar and three text views. A concrete subclass
 * supplies the views through the public constructor. The static inflate and bind methods pass this
 * layout's ID to ViewDataBinding, which creates that subclass. Overloads without a component
 * forward to the deprecated ones with null.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityWaybillBatchEditBinding extends ViewDataBinding {
  public final ContainsEmojiEditText etAlarmTempLowerLimit;

  public final ContainsEmojiEditText etAlarmTempUpperLimit;

  public final ContainsEmojiEditText etDeliveryMan;

  public final ContainsEmojiEditText etGoodsName;

  public final ContainsEmojiEditText etOrderNum;

  public final ContainsEmojiEditText etReceiverMan;

  public final ImageView ivScanOrderNum;

  public final LinearLayout llAlarmContact;

  public final NavigationBar navBar;

  public final TextView tvAddContact;

  public final TextView tvAlarmTempLowerLimitTitle;

  public final TextView tvAlarmTempUpperLimitTitle;

  /**
   * Parameters come in alphabetical field order, not layout order, so the subclass must pass its
   * mapped views in this sequence. _localFieldCount counts the observable fields the base class
   * watches.
   */
  public ActivityWaybillBatchEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContainsEmojiEditText etAlarmTempLowerLimit,
      ContainsEmojiEditText etAlarmTempUpperLimit, ContainsEmojiEditText etDeliveryMan,
      ContainsEmojiEditText etGoodsName, ContainsEmojiEditText etOrderNum,
      ContainsEmojiEditText etReceiverMan, ImageView ivScanOrderNum, LinearLayout llAlarmContact,
      NavigationBar navBar, TextView tvAddContact, TextView tvAlarmTempLowerLimitTitle,
      TextView tvAlarmTempUpperLimitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAlarmTempLowerLimit = etAlarmTempLowerLimit;
    this.etAlarmTempUpperLimit = etAlarmTempUpperLimit;
    this.etDeliveryMan = etDeliveryMan;
    this.etGoodsName = etGoodsName;
    this.etOrderNum = etOrderNum;
    this.etReceiverMan = etReceiverMan;
    this.ivScanOrderNum = ivScanOrderNum;
    this.llAlarmContact = llAlarmContact;
    this.navBar = navBar;
    this.tvAddContact = tvAddContact;
    this.tvAlarmTempLowerLimitTitle = tvAlarmTempLowerLimitTitle;
    this.tvAlarmTempUpperLimitTitle = tvAlarmTempUpperLimitTitle;
  }

  public static ActivityWaybillBatchEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Goes through inflate(inflater, null), which inflates with no parent and does not attach.
   */
  public static ActivityWaybillBatchEditBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ActivityWaybillBatchEditBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityWaybillBatchEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates this layout and returns its binding, adding the new view to root when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityWaybillBatchEditBinding>inflateInternal(inflater, R.layout.activity_waybill_batch_edit, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityWaybillBatchEditBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityWaybillBatchEditBinding>inflateInternal(inflater, R.layout.activity_waybill_batch_edit, null, false, component);
  }

  @Deprecated
  public static ActivityWaybillBatchEditBinding bind(View view, Object component) {
    // Looks up the binding for a view already inflated from this layout. The cast assumes the view
    // really came from that layout.
    return (ActivityWaybillBatchEditBinding)bind(component, view, R.layout.activity_waybill_batch_edit);
  }
}
