/*
 * Binds a layout whose root is a LinearLayout to typed fields for two text buttons, three config
 * item rows and a navigation bar. inflate creates the view and passes it to bind; bind can also be
 * given an existing view. bind looks up all six children by id and builds the holder only if each
 * one is found. If any child is missing, it throws instead of returning null.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.kotlin.widget.BaseTextView;
import com.torritro.f.ch.nfc.widget.ConfigItemView;

public final class ActivitySetAbandBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView btnCancel;

  @NonNull
  public final BaseTextView btnConfirm;

  @NonNull
  public final ConfigItemView itemBand;

  @NonNull
  public final ConfigItemView itemMaxFreq;

  @NonNull
  public final ConfigItemView itemMinFreq;

  @NonNull
  public final NavigationBar navBar;

  /**
   * Private, so instances come only from bind, after every view passed here has been found
   * non-null.
   */
  private ActivitySetAbandBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView btnCancel, @NonNull BaseTextView btnConfirm,
      @NonNull ConfigItemView itemBand, @NonNull ConfigItemView itemMaxFreq,
      @NonNull ConfigItemView itemMinFreq, @NonNull NavigationBar navBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.itemBand = itemBand;
    this.itemMaxFreq = itemMaxFreq;
    this.itemMinFreq = itemMinFreq;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAbandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAbandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view itself. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_aband, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAbandBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Any failed lookup breaks out to the error path while id still holds the id that was not
    // found. For example, a missing item_band leaves id as R.id.item_band and skips the
    // item_max_freq, item_min_freq and nav_bar lookups.
    missingId: {
      id = R.id.btn_cancel;
      BaseTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      BaseTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.item_band;
      ConfigItemView itemBand = ViewBindings.findChildViewById(rootView, id);
      if (itemBand == null) {
        break missingId;
      }

      id = R.id.item_max_freq;
      ConfigItemView itemMaxFreq = ViewBindings.findChildViewById(rootView, id);
      if (itemMaxFreq == null) {
        break missingId;
      }

      id = R.id.item_min_freq;
      ConfigItemView itemMinFreq = ViewBindings.findChildViewById(rootView, id);
      if (itemMinFreq == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, so every field of the holder is non-null.
      return new ActivitySetAbandBinding((LinearLayout) rootView, btnCancel, btnConfirm, itemBand,
          itemMaxFreq, itemMinFreq, navBar);
    }
    // The resource name reads as "package:id/entry", for example
    // "com.torritro.f.ch:id/btn_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
