package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.map.MapView;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * A view binding class for the view {@code R.layout.activity_map_select_location}.
 */
public final class ActivityMapSelectLocationBinding implements ViewBinding {
  /**
   * Root of R.layout.activity_map_select_location; the cast in bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvAddress;

  private ActivityMapSelectLocationBinding(@NonNull LinearLayout rootView,
      @NonNull MapView bmapView, @NonNull Button btnOk, @NonNull ImageView ivLocation,
      @NonNull NavigationBar navBar, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.btnOk = btnOk;
    this.ivLocation = ivLocation;
    this.navBar = navBar;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and also takes care of the view binding by injecting views into the layout automatically.
   *
   * @param parent an optional parent to use for the inflated view.
   * @param attachToParent inflate with or without setting the {@code parent}.
   * @return a new instance of this binding class.
   */
  @NonNull
  public static ActivityMapSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps bind working on the layout's own
    // root, not the parent. A null parent with attachToParent true throws.
    View view = inflater.inflate(R.layout.activity_map_select_location, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Inflates the layout and also takes care of the view binding by injecting views into the layout automatically.
   *
   * @return a new instance of this binding class.
   */
  @NonNull
  public static ActivityMapSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the views of the given root view.
   *
   * @throws NullPointerException when a required view is missing.
   */
  @NonNull
  public static ActivityMapSelectLocationBinding bind(@NonNull View rootView) {
    // The lookup order decides which ID is reported when several views are absent: the first one
    // in this sequence wins.
    int id;
    missingId: {
      // Every view is required. A null from any lookup jumps past the constructor to the exception
      // below.
      id = R.id.bmapView;
      MapView bmapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root cast can still throw
      // ClassCastException.
      return new ActivityMapSelectLocationBinding((LinearLayout) rootView, bmapView, btnOk,
          ivLocation, navBar, tvAddress);
    }
    // getResourceName turns the numeric id into its resource name for the message; it is the id of
    // the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
