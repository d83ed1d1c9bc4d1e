/*
 * Binds activity_ble_controller_quick_set, whose root is a LinearLayout, to a navigation bar, two
 * RecyclerViews and a title TextView. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up the four ids in turn and throws on the first one missing, so every
 * returned instance has all fields set.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityBleControllerQuickSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RecyclerView recLeft;

  @NonNull
  public final RecyclerView recRight;

  @NonNull
  public final TextView rightTitle;

  private ActivityBleControllerQuickSetBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationBar navBar, @NonNull RecyclerView recLeft, @NonNull RecyclerView recRight,
      @NonNull TextView rightTitle) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.recLeft = recLeft;
    this.recRight = recRight;
    this.rightTitle = rightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleControllerQuickSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleControllerQuickSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the return value is the layout root itself. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_ble_controller_quick_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleControllerQuickSetBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in field order: nav_bar, rec_left, rec_right, right_title. If rec_left
    // is absent, id stays R.id.rec_left, the last two ids are never searched and the message names
    // rec_left.
    missingId: {
      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rec_left;
      RecyclerView recLeft = ViewBindings.findChildViewById(rootView, id);
      if (recLeft == null) {
        break missingId;
      }

      id = R.id.rec_right;
      RecyclerView recRight = ViewBindings.findChildViewById(rootView, id);
      if (recRight == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another class.
      return new ActivityBleControllerQuickSetBinding((LinearLayout) rootView, navBar, recLeft,
          recRight, rightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
