/*
 * Binds the views of R.layout.activity_setting to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by id and builds the binding only when all of them are present. A
 * missing child raises NullPointerException naming its id. The binding holds nothing but final
 * view references, so an instance stays tied to the tree it was bound to.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivitySettingBinding implements ViewBinding {
  /**
   * getRoot returns this same object, which is the view bind received, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final Switch checkbox;

  public final LinearLayout llHomeBanner;

  public final LinearLayout llPushSettings;

  public final LinearLayout llTemperatureUnit;

  public final NavigationBar navBar;

  public final LinearLayout pushEnable;

  public final Switch switchHomeBanner;

  public final TextView tvTemperatureUnit;

  private ActivitySettingBinding(LinearLayout rootView, Switch checkbox,
      LinearLayout llHomeBanner, LinearLayout llPushSettings,
      LinearLayout llTemperatureUnit, NavigationBar navBar,
      LinearLayout pushEnable, Switch switchHomeBanner,
      TextView tvTemperatureUnit) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.llHomeBanner = llHomeBanner;
    this.llPushSettings = llPushSettings;
    this.llTemperatureUnit = llTemperatureUnit;
    this.navBar = navBar;
    this.pushEnable = pushEnable;
    this.switchHomeBanner = switchHomeBanner;
    this.tvTemperatureUnit = tvTemperatureUnit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the inflated tree gets no layout params
    // from a parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, and
    // bind needs that root. A non-null parent still supplies layout params, and the addView below
    // attaches the root. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingBinding bind(View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Every failed lookup breaks out of this labelled block, and the return is its only other
    // exit, so the code after it runs only with id naming a missing view. Lookups run in a fixed
    // order. If checkbox is found but ll_home_banner is not, the error names ll_home_banner even
    // when later views are missing too.
    missingId: {
      id = R.id.checkbox;
      Switch checkbox = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ll_home_banner;
      LinearLayout llHomeBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHomeBanner == null) {
        break missingId;
      }

      id = R.id.ll_push_settings;
      LinearLayout llPushSettings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPushSettings == null) {
        break missingId;
      }

      id = R.id.ll_temperature_unit;
      LinearLayout llTemperatureUnit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.push_enable;
      LinearLayout pushEnable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pushEnable == null) {
        break missingId;
      }

      id = R.id.switch_home_banner;
      Switch switchHomeBanner = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchHomeBanner == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      TextView tvTemperatureUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivitySettingBinding((LinearLayout) rootView, checkbox, llHomeBanner,
          llPushSettings, llTemperatureUnit, navBar, pushEnable, switchHomeBanner, tvTemperatureUnit);
    }
    // getResourceName gives the id in package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
