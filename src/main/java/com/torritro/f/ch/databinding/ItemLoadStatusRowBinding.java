/*
 * Wraps the item_load_status_row layout, whose root must be a LinearLayout, and exposes its three
 * text views as typed fields. Both inflate overloads build the view tree and pass it to bind. bind
 * finds every child by ID and either returns a filled holder or throws, so a caller that gets an
 * instance can use every field without null checks.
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


public final class ItemLoadStatusRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadName;

  @NonNull
  public final TextView tvLoadState;

  @NonNull
  public final TextView tvOpenTime;

  private ItemLoadStatusRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoadName,
      @NonNull TextView tvLoadState, @NonNull TextView tvOpenTime) {
    this.rootView = rootView;
    this.tvLoadName = tvLoadName;
    this.tvLoadState = tvLoadState;
    this.tvOpenTime = tvOpenTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadStatusRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height get no LayoutParams here, so the
    // container it is later added to falls back to its default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadStatusRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent still builds LayoutParams
    // from the root's attributes, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_load_status_row, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadStatusRowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_load_name;
      TextView tvLoadName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadName == null) {
        break missingId;
      }

      id = R.id.tv_load_state;
      TextView tvLoadState = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadState == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all three
      // children were found.
      return new ItemLoadStatusRowBinding((LinearLayout) rootView, tvLoadName, tvLoadState,
          tvOpenTime);
    }
    // Example: if tv_load_state and tv_open_time are both absent, the second lookup breaks out
    // with id still set to tv_load_state, so the message ends in that entry's full name, of the
    // form package:id/tv_load_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
