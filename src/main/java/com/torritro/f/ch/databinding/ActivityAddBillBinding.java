/*
 * Declares the data-binding type for the activity_add_bill layout, with typed fields for its form
 * controls: six ContainsEmojiEditText inputs, a RadioGroup with three RadioButtons, a CheckBox,
 * two Buttons, a navigation bar, a LinearLayout and a TextView. The class is abstract. Its static
 * inflate and bind methods reach ViewDataBinding's inflateInternal and bind with
 * R.layout.activity_add_bill. Those library calls return the concrete implementation registered
 * for that layout. The non-deprecated overloads pass a null component.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityAddBillBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final ContainsEmojiEditText etBillUserName;

  @NonNull
  public final ContainsEmojiEditText etEmail;

  @NonNull
  public final ContainsEmojiEditText etName;

  @NonNull
  public final ContainsEmojiEditText etPhone;

  @NonNull
  public final ContainsEmojiEditText etTaxNumber;

  @NonNull
  public final ContainsEmojiEditText etUserName;

  @NonNull
  public final LinearLayout llTaxNumber;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RadioButton rbCompany;

  @NonNull
  public final RadioButton rbEmail;

  @NonNull
  public final RadioButton rbPersonal;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvUserNameTitle;

  /**
   * Subclasses pass the component, root and local field count straight to ViewDataBinding and then
   * every control; the parameters are positional, so the subclass's argument order must match this
   * list exactly.
   */
  public ActivityAddBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSave, CheckBox cbDefault, ContainsEmojiEditText etBillUserName,
      ContainsEmojiEditText etEmail, ContainsEmojiEditText etName, ContainsEmojiEditText etPhone,
      ContainsEmojiEditText etTaxNumber, ContainsEmojiEditText etUserName,
      LinearLayout llTaxNumber, NavigationBar navBar, RadioButton rbCompany, RadioButton rbEmail,
      RadioButton rbPersonal, RadioGroup rgType, TextView tvUserNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cbDefault = cbDefault;
    this.etBillUserName = etBillUserName;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etTaxNumber = etTaxNumber;
    this.etUserName = etUserName;
    this.llTaxNumber = llTaxNumber;
    this.navBar = navBar;
    this.rbCompany = rbCompany;
    this.rbEmail = rbEmail;
    this.rbPersonal = rbPersonal;
    this.rgType = rgType;
    this.tvUserNameTitle = tvUserNameTitle;
  }

  @NonNull
  public static ActivityAddBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityAddBillBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityAddBillBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityAddBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource ID and returns the binding the data-binding
    // library creates for it; the explicit type argument fixes the return type, and attachToRoot
    // only takes effect with a non-null root.
    return ViewDataBinding.<ActivityAddBillBinding>inflateInternal(inflater, R.layout.activity_add_bill, root, attachToRoot,
        component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attaching, so the new root is detached and has no container
    // layout params.
    return ViewDataBinding.<ActivityAddBillBinding>inflateInternal(inflater, R.layout.activity_add_bill, null, false, component);
  }

  @Deprecated
  public static ActivityAddBillBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating; the layout ID tells the library which
    // binding to build, and the cast narrows its generic result.
    return (ActivityAddBillBinding)bind(component, view, R.layout.activity_add_bill);
  }
}
