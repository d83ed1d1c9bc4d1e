/*
 * Declares the data-binding type for the activity_plc_alarm_add layout, exposing its button, two
 * emoji-filtering edit texts, navigation bar and six text views as public final fields. The static
 * inflate and bind overloads all end in ViewDataBinding helpers that are keyed by this layout ID.
 * Those helpers build the concrete subclass and pass the views to the constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityPlcAlarmAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ContainsEmojiEditText etAlarmName;

  @NonNull
  public final ContainsEmojiEditText etValue;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvComparator;

  @NonNull
  public final TextView tvParam;

  @NonNull
  public final TextView tvParamBit;

  @NonNull
  public final TextView tvPushGroup;

  @NonNull
  public final TextView tvRefParamName;

  @NonNull
  public final TextView tvTargetType;

  /**
   * Each view argument is stored unchanged in the field of the same name. Callers must pass them
   * in exactly this order, because several share the TextView type and a swap would still compile.
   */
  public ActivityPlcAlarmAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ContainsEmojiEditText etAlarmName, ContainsEmojiEditText etValue,
      NavigationBar navBar, TextView tvComparator, TextView tvParam, TextView tvParamBit,
      TextView tvPushGroup, TextView tvRefParamName, TextView tvTargetType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etAlarmName = etAlarmName;
    this.etValue = etValue;
    this.navBar = navBar;
    this.tvComparator = tvComparator;
    this.tvParam = tvParam;
    this.tvParamBit = tvParamBit;
    this.tvPushGroup = tvPushGroup;
    this.tvRefParamName = tvRefParamName;
    this.tvTargetType = tvTargetType;
  }

  public static ActivityPlcAlarmAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned default component is discarded; the null passed on the next line is what
    // reaches inflateInternal.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityPlcAlarmAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding class registered for this layout
    // ID, attaching the root to the given parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityPlcAlarmAddBinding>inflateInternal(inflater, R.layout.activity_plc_alarm_add, root, attachToRoot, component);
  }

  public static ActivityPlcAlarmAddBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the component overload with no parent and no attachment, so the root is
    // returned detached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityPlcAlarmAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlcAlarmAddBinding>inflateInternal(inflater, R.layout.activity_plc_alarm_add, null, false, component);
  }

  public static ActivityPlcAlarmAddBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds a view that is already inflated, using a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityPlcAlarmAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding for this layout ID. The cast fails if the view was
    // inflated from a different layout.
    return (ActivityPlcAlarmAddBinding)bind(component, view, R.layout.activity_plc_alarm_add);
  }
}
