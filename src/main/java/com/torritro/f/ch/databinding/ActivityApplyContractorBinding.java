/*
 * Holds typed references to seven identified views of the activity_apply_contractor layout: three
 * text fields, an apply button, a check box, a WebView and a navigation bar. It offers static
 * factories that inflate or bind that layout through the data-binding base class. The
 * non-deprecated overloads forward with a null component. The deprecated ones pass the layout id
 * to inflateInternal or to the base bind and cast the result to this type. A subclass sets the
 * fields once, through the constructor.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class ActivityApplyContractorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ContainsEmojiEditText etContactName;

  @NonNull
  public final ContainsEmojiEditText etContactPhone;

  @NonNull
  public final ContainsEmojiEditText etContractorName;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final WebView webView;

  /**
   * Three ContainsEmojiEditText parameters are adjacent, so callers must match them by name. For
   * example, swapping etContactName and etContactPhone still compiles but crosses the two fields.
   */
  public ActivityApplyContractorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnApply, CheckBox cbAgree, ContainsEmojiEditText etContactName,
      ContainsEmojiEditText etContactPhone, ContainsEmojiEditText etContractorName,
      NavigationBar navBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.cbAgree = cbAgree;
    this.etContactName = etContactName;
    this.etContactPhone = etContactPhone;
    this.etContractorName = etContractorName;
    this.navBar = navBar;
    this.webView = webView;
  }

  /**
   * Forwards root and attachToRoot unchanged with a null component.
   */
  @NonNull
  public static ActivityApplyContractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityApplyContractorBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Wraps a view already inflated from this layout, with no custom component.
   */
  @NonNull
  public static ActivityApplyContractorBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityApplyContractorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the base bind returns a binding for
    // R.layout.activity_apply_contractor.
    return (ActivityApplyContractorBinding)bind(component, view, R.layout.activity_apply_contractor);
  }

  @Deprecated
  @NonNull
  public static ActivityApplyContractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, with this layout id fixed.
    return (ActivityApplyContractorBinding)inflateInternal(inflater, R.layout.activity_apply_contractor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityApplyContractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always uses a null parent and attachToRoot false.
    return (ActivityApplyContractorBinding)inflateInternal(inflater, R.layout.activity_apply_contractor, null, false, component);
  }
}
