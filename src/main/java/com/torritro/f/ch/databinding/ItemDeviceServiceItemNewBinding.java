/*
 * Binds the item_device_service_item_new layout: it inflates the layout if needed, then resolves
 * four AppCompatTextViews beneath a LinearLayout root and keeps them in final public fields.
 * Unlike ItemDeviceServiceItemBinding it has a tv_name view and no image or comment view, so the
 * two classes are not interchangeable.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class ItemDeviceServiceItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSupplement;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private, so that instances come only from bind, after all four lookups have succeeded.
   */
  private ItemDeviceServiceItemNewBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatTextView tvLabel, @NonNull final AppCompatTextView tvName,
      @NonNull final AppCompatTextView tvSupplement, @NonNull final AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvSupplement = tvSupplement;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceServiceItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceServiceItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand when asked; a null parent with
    // attachToParent set to true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_device_service_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceServiceItemNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, tv_label, tv_name, tv_supplement and then tv_time, and stop at
    // the first miss; the id variable then still holds that view's id, which getResourceName turns
    // into the message.
    missingId: {
      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_supplement;
      AppCompatTextView tvSupplement = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplement == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ItemDeviceServiceItemNewBinding((LinearLayout) rootView, tvLabel, tvName,
          tvSupplement, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
