/*
 * Binds the dialog_set_eco layout, whose FrameLayout root must contain five TextViews:
 * tv_advance_setting, tv_city, tv_complete, tv_contact_setting and tv_province. inflate builds the
 * tree and hands the root to bind. bind resolves the five ids in that order, constructs the
 * binding only when every one is present, and otherwise throws a NullPointerException naming the
 * first absent id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSetEcoBinding implements ViewBinding {
  /**
   * The root is typed FrameLayout, so bind casts to that class and callers get it from getRoot
   * without a further cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAdvanceSetting;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvContactSetting;

  @NonNull
  public final TextView tvProvince;

  private DialogSetEcoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvAdvanceSetting, @NonNull TextView tvCity, @NonNull TextView tvComplete,
      @NonNull TextView tvContactSetting, @NonNull TextView tvProvince) {
    this.rootView = rootView;
    this.tvAdvanceSetting = tvAdvanceSetting;
    this.tvCity = tvCity;
    this.tvComplete = tvComplete;
    this.tvContactSetting = tvContactSetting;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetEcoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetEcoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_set_eco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetEcoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.tv_advance_setting;
      TextView tvAdvanceSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceSetting == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_contact_setting;
      TextView tvContactSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSetting == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogSetEcoBinding((FrameLayout) rootView, tvAdvanceSetting, tvCity, tvComplete,
          tvContactSetting, tvProvince);
    }
    // For example, if tv_city and tv_province are both missing, the checks stop at tv_city, so
    // only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
