/*
 * Binds a four-tab bar from layout_logger_view_tabbar_new: a LinearLayout root holding four
 * RadioButtons and a RadioGroup. Both inflate overloads route through bind. bind checks the five
 * views in order and throws at the first missing one, so every field of a returned binding is
 * non-null.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutLoggerViewTabbarNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbTab1;

  @NonNull
  public final RadioButton rbTab2;

  @NonNull
  public final RadioButton rbTab3;

  @NonNull
  public final RadioButton rbTab4;

  @NonNull
  public final RadioGroup rgGroup;

  private LayoutLoggerViewTabbarNewBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbTab1, @NonNull RadioButton rbTab2, @NonNull RadioButton rbTab3,
      @NonNull RadioButton rbTab4, @NonNull RadioGroup rgGroup) {
    this.rootView = rootView;
    this.rbTab1 = rbTab1;
    this.rbTab2 = rbTab2;
    this.rbTab3 = rbTab3;
    this.rbTab4 = rbTab4;
    this.rgGroup = rgGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoggerViewTabbarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoggerViewTabbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent supplies layout params, then attaches manually; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_logger_view_tabbar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoggerViewTabbarNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.rb_tab1;
      RadioButton rbTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab1 == null) {
        break missingId;
      }

      id = R.id.rb_tab2;
      RadioButton rbTab2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab2 == null) {
        break missingId;
      }

      id = R.id.rb_tab3;
      RadioButton rbTab3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab3 == null) {
        break missingId;
      }

      id = R.id.rb_tab4;
      RadioButton rbTab4 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab4 == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new LayoutLoggerViewTabbarNewBinding((LinearLayout) rootView, rbTab1, rbTab2, rbTab3,
          rbTab4, rgGroup);
    }
    // Reached only after a break. For example, a missing rb_tab4 yields a message ending in the
    // full resource name of rb_tab4, and rg_group is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
