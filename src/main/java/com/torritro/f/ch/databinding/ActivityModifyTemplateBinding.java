/*
 * Abstract data-binding base for activity_modify_template that exposes seven of its views as final
 * fields, filled in by the concrete subclass from its binding map. The static inflate overloads go
 * through ViewDataBinding.inflateInternal, and the bind overloads go through ViewDataBinding.bind
 * with the layout id. The non-deprecated overloads pass a null component to the deprecated ones,
 * which take the component explicitly.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityModifyTemplateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ContainsEmojiEditText etDeliveryMan;

  @NonNull
  public final ContainsEmojiEditText etReceiverMan;

  @NonNull
  public final LinearLayout llAlarmContact;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvAddContact;

  /**
   * _localFieldCount is passed to ViewDataBinding to size the table of observed fields; the
   * subclass passes 0.
   */
  public ActivityModifyTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOk, ContainsEmojiEditText etDeliveryMan,
      ContainsEmojiEditText etReceiverMan, LinearLayout llAlarmContact, NavigationBar navBar,
      TextView tvAddContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etDeliveryMan = etDeliveryMan;
    this.etReceiverMan = etReceiverMan;
    this.llAlarmContact = llAlarmContact;
    this.navBar = navBar;
    this.tvAddContact = tvAddContact;
  }

  @Deprecated
  @NonNull
  public static ActivityModifyTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for its layout id,
    // cast to this type.
    return ViewDataBinding.<ActivityModifyTemplateBinding>inflateInternal(inflater, R.layout.activity_modify_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return ActivityModifyTemplateBinding.inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityModifyTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The only two-argument overload takes (LayoutInflater, Object), so this call resolves to it
    // with a null component, no root and attach set to false.
    return ActivityModifyTemplateBinding.inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityModifyTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyTemplateBinding>inflateInternal(inflater, R.layout.activity_modify_template, null, false, component);
  }

  public static ActivityModifyTemplateBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds with a null component through the deprecated overload below.
    return ActivityModifyTemplateBinding.bind(view, null);
  }

  @Deprecated
  public static ActivityModifyTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is the one registered for activity_modify_template, so the cast holds
    // only for views inflated from that layout.
    return (ActivityModifyTemplateBinding)bind(component, view, R.layout.activity_modify_template);
  }
}
