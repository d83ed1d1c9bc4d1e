/*
 * Declares the typed binding for the layout_waybill_base_info layout. It exposes four
 * ContainsEmojiEditText inputs, for delivery person, goods name, order number and receiver, as
 * well as a scan image view and a waybill-number text view. A subclass passes the found views into
 * the protected constructor, which stores them in final fields. Callers get an instance through
 * the static inflate or bind methods. The non-deprecated ones supply DataBindingUtil's default
 * component, and the deprecated ones look up this layout through ViewDataBinding and cast the
 * result to this type.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

public abstract class LayoutWaybillBaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final ContainsEmojiEditText etDeliveryMan;

  @NonNull
  public final ContainsEmojiEditText etGoodsName;

  @NonNull
  public final ContainsEmojiEditText etOrderNum;

  @NonNull
  public final ContainsEmojiEditText etReceiverMan;

  @NonNull
  public final ImageView ivScanOrderNum;

  @NonNull
  public final TextView tvWaybillNum;

  /**
   * The four inputs share one widget type, so only the argument order decides which field holds
   * which view.
   */
  protected LayoutWaybillBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ContainsEmojiEditText etDeliveryMan, ContainsEmojiEditText etGoodsName, ContainsEmojiEditText etOrderNum, ContainsEmojiEditText etReceiverMan, ImageView ivScanOrderNum, TextView tvWaybillNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDeliveryMan = etDeliveryMan;
    this.etGoodsName = etGoodsName;
    this.etOrderNum = etOrderNum;
    this.etReceiverMan = etReceiverMan;
    this.ivScanOrderNum = ivScanOrderNum;
    this.tvWaybillNum = tvWaybillNum;
  }

  @NonNull
  public static LayoutWaybillBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated overload with the same parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWaybillBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root. The binding always holds the
    // layout's own root, not root itself.
    return ViewDataBinding.<LayoutWaybillBaseInfoBinding>inflateInternal(inflater, R.layout.layout_waybill_base_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWaybillBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload inflates detached, with no parent layout params applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWaybillBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed together, since the view cannot be attached without a
    // parent.
    return ViewDataBinding.<LayoutWaybillBaseInfoBinding>inflateInternal(inflater, R.layout.layout_waybill_base_info, null, false, component);
  }

  public static LayoutWaybillBaseInfoBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWaybillBaseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for view. The cast throws if view is not the root of
    // layout_waybill_base_info.
    return (LayoutWaybillBaseInfoBinding)bind(component, view, R.layout.layout_waybill_base_info);
  }
}
