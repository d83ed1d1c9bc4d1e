/*
 * Binds the activity_logger_start3_new layout. It nests a separate layout, whose own binding,
 * LoggerContentConfigFootBinding, is stored alongside a tip container and a navigation bar.
 * inflate builds the tree unattached, adds it to the parent when asked, and calls bind. bind finds
 * the nested layout's root by ID and binds it with its own class, then finds the remaining
 * children. It throws a NullPointerException naming the first missing ID.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoggerStart3NewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the nested binding rather than the raw view, so callers reach the included layout's
   * children through that binding's fields.
   */
  @NonNull
  public final LoggerContentConfigFootBinding llLoggerConfigFoot;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final NavigationBar navBar;

  private ActivityLoggerStart3NewBinding(@NonNull LinearLayout rootView,
      @NonNull LoggerContentConfigFootBinding llLoggerConfigFoot, @NonNull LinearLayout llTip,
      @NonNull NavigationBar navBar) {
    this.rootView = rootView;
    this.llLoggerConfigFoot = llLoggerConfigFoot;
    this.llTip = llTip;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoggerStart3NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoggerStart3NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logger_start3_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoggerStart3NewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_logger_config_foot;
      // Typed as a plain View because it is only handed on to the nested binding's bind, which
      // resolves the children of the included layout.
      View llLoggerConfigFoot = ViewBindings.findChildViewById(rootView, id);
      if (llLoggerConfigFoot == null) {
        break missingId;
      }
      // The nested bind runs before ll_tip and nav_bar are checked, so any exception it raises
      // surfaces first, even if outer views are also missing.
      LoggerContentConfigFootBinding binding_llLoggerConfigFoot = LoggerContentConfigFootBinding.bind(llLoggerConfigFoot);

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      return new ActivityLoggerStart3NewBinding((LinearLayout) rootView, binding_llLoggerConfigFoot,
          llTip, navBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
