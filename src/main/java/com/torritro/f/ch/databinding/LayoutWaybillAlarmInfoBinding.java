/*
 * Declares the typed binding for the layout_waybill_alarm_info layout. It exposes eight
 * ContainsEmojiEditText inputs for alarm and warn limits, upper and lower, on temperature and
 * humidity, along with a contact row, an add-contact text view, and four title text views. A
 * subclass finds these views and passes them to the protected constructor, which stores each one
 * in a final field. The static inflate overloads and bind are the ways callers get an instance.
 * The non-deprecated ones add DataBindingUtil's default component, and the deprecated ones resolve
 * the layout through ViewDataBinding and cast the result to this type.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

public abstract class LayoutWaybillAlarmInfoBinding extends ViewDataBinding {
  /**
   * The eight limit inputs share the same widget type. Only the slot order in a subclass tells
   * them apart, so two swapped slots would still compile.
   */
  @NonNull
  public final ContainsEmojiEditText etAlarmHumLowerLimit;

  @NonNull
  public final ContainsEmojiEditText etAlarmHumUpperLimit;

  @NonNull
  public final ContainsEmojiEditText etAlarmTempLowerLimit;

  @NonNull
  public final ContainsEmojiEditText etAlarmTempUpperLimit;

  @NonNull
  public final ContainsEmojiEditText etWarnHumLowerLimit;

  @NonNull
  public final ContainsEmojiEditText etWarnHumUpperLimit;

  @NonNull
  public final ContainsEmojiEditText etWarnTempLowerLimit;

  @NonNull
  public final ContainsEmojiEditText etWarnTempUpperLimit;

  /**
   * A plain LinearLayout reference: any child rows added to it are managed by code outside this
   * binding.
   */
  @NonNull
  public final LinearLayout llAlarmContact;

  @NonNull
  public final TextView tvAddContact;

  /**
   * Only the temperature limits have title views here. The humidity inputs come without matching
   * title fields.
   */
  @NonNull
  public final TextView tvAlarmTempLowerLimitTitle;

  @NonNull
  public final TextView tvAlarmTempUpperLimitTitle;

  @NonNull
  public final TextView tvWarnTempLowerLimitTitle;

  @NonNull
  public final TextView tvWarnTempUpperLimitTitle;

  /**
   * Parameters follow the fields' declaration order. A subclass must pass its views in exactly
   * this sequence for each field to get the right view.
   */
  protected LayoutWaybillAlarmInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ContainsEmojiEditText etAlarmHumLowerLimit, ContainsEmojiEditText etAlarmHumUpperLimit, ContainsEmojiEditText etAlarmTempLowerLimit, ContainsEmojiEditText etAlarmTempUpperLimit, ContainsEmojiEditText etWarnHumLowerLimit, ContainsEmojiEditText etWarnHumUpperLimit, ContainsEmojiEditText etWarnTempLowerLimit, ContainsEmojiEditText etWarnTempUpperLimit, LinearLayout llAlarmContact, TextView tvAddContact, TextView tvAlarmTempLowerLimitTitle, TextView tvAlarmTempUpperLimitTitle, TextView tvWarnTempLowerLimitTitle, TextView tvWarnTempUpperLimitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAlarmHumLowerLimit = etAlarmHumLowerLimit;
    this.etAlarmHumUpperLimit = etAlarmHumUpperLimit;
    this.etAlarmTempLowerLimit = etAlarmTempLowerLimit;
    this.etAlarmTempUpperLimit = etAlarmTempUpperLimit;
    this.etWarnHumLowerLimit = etWarnHumLowerLimit;
    this.etWarnHumUpperLimit = etWarnHumUpperLimit;
    this.etWarnTempLowerLimit = etWarnTempLowerLimit;
    this.etWarnTempUpperLimit = etWarnTempUpperLimit;
    this.llAlarmContact = llAlarmContact;
    this.tvAddContact = tvAddContact;
    this.tvAlarmTempLowerLimitTitle = tvAlarmTempLowerLimitTitle;
    this.tvAlarmTempUpperLimitTitle = tvAlarmTempUpperLimitTitle;
    this.tvWarnTempLowerLimitTitle = tvWarnTempLowerLimitTitle;
    this.tvWarnTempUpperLimitTitle = tvWarnTempUpperLimitTitle;
  }

  @NonNull
  public static LayoutWaybillAlarmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so any app-wide binding adapters set through
    // DataBindingUtil apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWaybillAlarmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root, but the binding still wraps the
    // layout's own root view.
    return ViewDataBinding.<LayoutWaybillAlarmInfoBinding>inflateInternal(inflater, R.layout.layout_waybill_alarm_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWaybillAlarmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from XML are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWaybillAlarmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed together, because attaching would need a parent.
    return ViewDataBinding.<LayoutWaybillAlarmInfoBinding>inflateInternal(inflater, R.layout.layout_waybill_alarm_info, null, false, component);
  }

  public static LayoutWaybillAlarmInfoBinding bind(@NonNull View view) {
    // Reuses an already inflated view, which must be the root of layout_waybill_alarm_info.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWaybillAlarmInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding chooses the binding class from the layout id. The cast fails if view belongs
    // to a different layout.
    return (LayoutWaybillAlarmInfoBinding)bind(component, view, R.layout.layout_waybill_alarm_info);
  }
}
