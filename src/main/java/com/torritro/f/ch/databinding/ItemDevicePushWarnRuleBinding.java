/*
 * Inflates the item_device_push_warn_rule layout, or wraps a copy that is already inflated, and
 * exposes its LinearLayout root and two TextViews as final fields. Both inflate overloads end in
 * bind, which is the only path to the private constructor, so every instance holds non-null views.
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

public final class ItemDevicePushWarnRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWarnLabel;

  @NonNull
  public final TextView tvWarnValue;

  private ItemDevicePushWarnRuleBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView tvWarnLabel, @NonNull final TextView tvWarnValue) {
    this.rootView = rootView;
    this.tvWarnLabel = tvWarnLabel;
    this.tvWarnValue = tvWarnValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDevicePushWarnRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout_* attributes on the layout's root are not resolved
    // against any container, and the view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDevicePushWarnRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and the view is added by
    // hand below, so parent must be non-null whenever attachToParent is true or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_device_push_warn_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDevicePushWarnRuleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_warn_label;
      TextView tvWarnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnLabel == null) {
        break missingId;
      }

      id = R.id.tv_warn_value;
      TextView tvWarnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when both
      // children were found.
      return new ItemDevicePushWarnRuleBinding((LinearLayout) rootView, tvWarnLabel, tvWarnValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
