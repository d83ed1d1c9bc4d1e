/*
 * Holds the five TextViews of the item_logger_trip layout: end, name, sn, start and state. inflate
 * inflates the layout, adds it to the parent only when asked, and calls bind. bind looks the views
 * up in alphabetical field order. It builds the holder only when all five exist under the
 * LinearLayout root and otherwise throws naming the first ID not found.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ItemLoggerTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvState;

  /**
   * Reached only from bind, after every lookup has succeeded, so each field holds a non-null view.
   */
  private ItemLoggerTripBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEnd,
      @NonNull TextView tvName, @NonNull TextView tvSn, @NonNull TextView tvStart,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvEnd = tvEnd;
    this.tvName = tvName;
    this.tvSn = tvSn;
    this.tvStart = tvStart;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoggerTripBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its size attributes do not become LayoutParams
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoggerTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but not attaching lets it build LayoutParams from the root's XML
    // attributes.
    View root = inflater.inflate(R.layout.item_logger_trip, parent, false);
    // attachToParent must come with a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoggerTripBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        // tv_end is the first lookup, so a row missing all five views reports tv_end.
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        // Example: with tv_end, tv_name and tv_sn present and both tv_start and tv_state missing,
        // the break happens here, and tv_start is reported while tv_state is never looked up.
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemLoggerTripBinding((LinearLayout) rootView, tvEnd, tvName, tvSn, tvStart,
          tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
