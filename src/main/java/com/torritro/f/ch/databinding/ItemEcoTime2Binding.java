/*
 * Binds the item_eco_time_2 layout, giving typed access to its LinearLayout root and two
 * TextViews. It looks up the same ids as ItemEcoTimeBinding but inflates a different layout
 * resource and is a separate type.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class ItemEcoTime2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private ItemEcoTime2Binding(@NonNull final LinearLayout rootView, @NonNull final TextView tvPrice,
      @NonNull final TextView tvTime) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcoTime2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: root layout params are left unresolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcoTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the item root; addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_eco_time_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcoTime2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // tv_price is searched first; when it is absent, tv_time is not checked and the exception
      // names tv_price.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ItemEcoTime2Binding((LinearLayout) rootView, tvPrice, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
