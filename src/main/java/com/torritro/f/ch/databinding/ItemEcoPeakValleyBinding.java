/*
 * Binds the item_eco_peak_valley layout: a LinearLayout root holding an EditText and three
 * TextViews. inflate produces the view tree, and bind verifies that every child exists and builds
 * the holder. The binding only stores references; it does not read or validate what is typed into
 * the EditText.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class ItemEcoPeakValleyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as an EditText, so callers can read and change its input directly through this field.
   */
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTimeType;

  private ItemEcoPeakValleyBinding(@NonNull final LinearLayout rootView,
      @NonNull final EditText etPrice, @NonNull final TextView tvEnd,
      @NonNull final TextView tvStart, @NonNull final TextView tvTimeType) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvTimeType = tvTimeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcoPeakValleyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved and the item is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcoPeakValleyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the item root; when attachToParent is true the item
    // is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.item_eco_peak_valley, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcoPeakValleyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // et_price is checked first; if it is missing, id still holds R.id.et_price, the three
      // TextViews are not searched and the message names et_price.
      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time_type;
      TextView tvTimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeType == null) {
        break missingId;
      }

      return new ItemEcoPeakValleyBinding((LinearLayout) rootView, etPrice, tvEnd, tvStart,
          tvTimeType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
