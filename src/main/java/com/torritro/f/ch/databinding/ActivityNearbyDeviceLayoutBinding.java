/*
 * Binds R.layout.activity_nearby_device_layout to typed references. inflate builds the tree and
 * hands it to bind. bind takes the root ConstraintLayout both as the root and as mainActivity,
 * then looks up navBar, rcv and tvEmpty by id in that order. A missing child ends binding with a
 * NullPointerException naming its id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Instances come only from bind; the private constructor stores the views without checking them.
 */
public final class ActivityNearbyDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainActivity;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView tvEmpty;

  private ActivityNearbyDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainActivity, @NonNull NavigationBar navBar,
      @NonNull RecyclerView rcv, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.mainActivity = mainActivity;
    this.navBar = navBar;
    this.rcv = rcv;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root; attaching, if
    // requested, happens next.
    View root = inflater.inflate(R.layout.activity_nearby_device_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyDeviceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is done for mainActivity: the root itself is used, so mainActivity and getRoot()
      // refer to the same view. A root that is not a ConstraintLayout fails here with
      // ClassCastException before any child lookup.
      ConstraintLayout mainActivity = (ConstraintLayout) rootView;

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivityNearbyDeviceLayoutBinding((ConstraintLayout) rootView, mainActivity,
          navBar, rcv, tvEmpty);
    }
    // id holds the id that failed. For example, if rcv is absent, nav_bar succeeds, id equals
    // R.id.rcv, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
