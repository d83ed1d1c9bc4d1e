/*
 * Exposes typed references to the activity_bind_card layout: three emoji-aware input fields, each
 * paired with a TextView, plus a save button and a navigation bar. Static inflate and bind methods
 * create the binding either by inflating that layout or by wrapping a view already inflated from
 * it. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * ViewDataBinding.bind. Both pass R.layout.activity_bind_card, so the data binding library chooses
 * and builds the concrete subclass. Every view field is final and is assigned once in the
 * constructor.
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


public abstract class ActivityBindCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ContainsEmojiEditText etBandName;

  @NonNull
  public final ContainsEmojiEditText etCardNo;

  @NonNull
  public final ContainsEmojiEditText etUserName;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvBandName;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvUserName;

  /**
   * The views arrive already found by the subclass and are kept as they are. _localFieldCount is
   * the number of observed fields the base class should track.
   */
  public ActivityBindCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ContainsEmojiEditText etBandName, ContainsEmojiEditText etCardNo,
      ContainsEmojiEditText etUserName, NavigationBar navBar, TextView tvBandName,
      TextView tvCardNo, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etBandName = etBandName;
    this.etCardNo = etCardNo;
    this.etUserName = etUserName;
    this.navBar = navBar;
    this.tvBandName = tvBandName;
    this.tvCardNo = tvCardNo;
    this.tvUserName = tvUserName;
  }

  /**
   * Attaches the inflated layout to root only when attachToRoot is true. It then defers to the
   * four-argument overload with a null component.
   */
  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindCardBinding>inflateInternal(inflater, R.layout.activity_bind_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller is responsible for placing the
   * root view.
   */
  @NonNull
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityBindCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false for attach means the layout root gets no container layout
    // params.
    return ViewDataBinding.<ActivityBindCardBinding>inflateInternal(inflater, R.layout.activity_bind_card, null, false, component);
  }

  /**
   * Wraps a view that already holds activity_bind_card instead of inflating a new copy.
   */
  public static ActivityBindCardBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityBindCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type. This holds because the layout id given is this
    // binding's own layout.
    return (ActivityBindCardBinding)bind(component, view, R.layout.activity_bind_card);
  }
}
