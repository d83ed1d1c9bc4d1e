/*
 * Wraps the item_app_service layout: an image iv_type, a text view tv_name, and a service
 * container that is the LinearLayout root itself. Both inflate overloads end in bind. bind looks
 * up the two children in order and throws a NullPointerException naming the first one absent. The
 * container needs no lookup, so it can never be the id reported.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemAppServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivType;

  /**
   * Holds the same object as rootView, so changes made through llService or through getRoot affect
   * a single view.
   */
  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final TextView tvName;

  private ItemAppServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivType,
      @NonNull LinearLayout llService, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.llService = llService;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching happens in the next step when it is
    // requested.
    View root = inflater.inflate(R.layout.item_app_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppServiceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // The root layout itself serves as the service container.
      LinearLayout llService = (LinearLayout) rootView;

      // id is reassigned before this lookup, so a failure here reports tv_name rather than the
      // earlier iv_type.
      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The container line has already cast rootView, so a root that is not a LinearLayout fails
      // there with a ClassCastException before this point.
      return new ItemAppServiceBinding((LinearLayout) rootView, ivType, llService, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
