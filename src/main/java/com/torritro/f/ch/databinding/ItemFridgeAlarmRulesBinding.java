/*
 * Binds the item_fridge_alarm_rules layout, whose root must be a LinearLayout containing a
 * TextView with id tv_title. The inflate overloads inflate the layout and then call bind. bind
 * looks up the child and returns a binding that holds the root and that TextView. If the child is
 * missing, it throws instead.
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

public final class ItemFridgeAlarmRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemFridgeAlarmRulesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFridgeAlarmRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the row gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFridgeAlarmRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so root is always the item itself. When
    // attachToParent is true, it is then added by hand. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_fridge_alarm_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFridgeAlarmRulesBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still set to the id that was looked up, so
    // the code after the block can name it.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemFridgeAlarmRulesBinding((LinearLayout) rootView, tvTitle);
    }
    // Turns the numeric id into its resource name, so the message reads as the id's name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
