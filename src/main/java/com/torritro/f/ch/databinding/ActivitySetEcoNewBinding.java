/*
 * Binds the activity_set_eco_new layout into seven typed, non-null views, with no data binding
 * expressions. inflate inflates the layout detached, optionally adds it to the parent, and calls
 * bind. bind looks up each id in order and builds the object only when every lookup succeeds. The
 * first missing view ends the lookup with a NullPointerException naming that resource, and the
 * root is cast to LinearLayout.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivitySetEcoNewBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot with the LinearLayout type.
   */
  private final LinearLayout rootView;

  public final NavigationBar navBar;

  public final TextView tvAdvanceSetting;

  public final TextView tvCity;

  public final TextView tvClose;

  public final TextView tvContactSetting;

  public final TextView tvOpen;

  public final TextView tvProvince;

  /**
   * Private, so only bind creates instances, and every field it passes has been checked for null.
   */
  private ActivitySetEcoNewBinding(LinearLayout rootView, NavigationBar navBar,
      TextView tvAdvanceSetting, TextView tvCity, TextView tvClose,
      TextView tvContactSetting, TextView tvOpen, TextView tvProvince) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.tvAdvanceSetting = tvAdvanceSetting;
    this.tvCity = tvCity;
    this.tvClose = tvClose;
    this.tvContactSetting = tvContactSetting;
    this.tvOpen = tvOpen;
    this.tvProvince = tvProvince;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySetEcoNewBinding inflate(LayoutInflater inflater) {
    // A null parent with false gives a root that is not attached.
    return inflate(inflater, null, false);
  }

  public static ActivitySetEcoNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the root is added manually afterwards, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_eco_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySetEcoNewBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still set to the id whose lookup failed, skipping the
    // return.
    missingId: {
      id = R.id.nav_bar;
      // Searches the views under rootView for the id and returns null if none has it.
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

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

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_contact_setting;
      TextView tvContactSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSetting == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySetEcoNewBinding((LinearLayout) rootView, navBar, tvAdvanceSetting, tvCity,
          tvClose, tvContactSetting, tvOpen, tvProvince);
    }
    // For example, if tv_open is missing, the three earlier lookups of the set of seven succeed,
    // id holds tv_open, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
