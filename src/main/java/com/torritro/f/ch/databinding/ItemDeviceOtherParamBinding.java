/*
 * Binds the item_device_other_param layout, whose root LinearLayout doubles as the llParam view,
 * plus two text views beneath it. inflate expands the layout detached and passes the root to bind.
 * bind takes llParam straight from the root and looks up setting_name and setting_value by id,
 * throwing for the first one absent.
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

public final class ItemDeviceOtherParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout instance as rootView, so anything set on it is also seen
   * through getRoot.
   */
  @NonNull
  public final LinearLayout llParam;

  @NonNull
  public final TextView settingName;

  @NonNull
  public final TextView settingValue;

  private ItemDeviceOtherParamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParam, @NonNull TextView settingName,
      @NonNull TextView settingValue) {
    this.rootView = rootView;
    this.llParam = llParam;
    this.settingName = settingName;
    this.settingValue = settingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceOtherParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceOtherParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_other_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the detached root, never the parent, because inflation above does not attach.
    return bind(root);
  }

  @NonNull
  public static ItemDeviceOtherParamBinding bind(@NonNull View rootView) {
    // The root layout itself is the llParam view.
    LinearLayout llParam = (LinearLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    // ViewBindings.findChildViewById does not match rootView itself, which is why llParam comes
    // from a cast instead of a lookup. That cast runs before this block, so a root of another
    // class throws ClassCastException before any child is checked.
    missingId: {
      id = R.id.setting_name;
      TextView settingName = ViewBindings.findChildViewById(rootView, id);
      if (settingName == null) {
        break missingId;
      }

      id = R.id.setting_value;
      TextView settingValue = ViewBindings.findChildViewById(rootView, id);
      if (settingValue == null) {
        break missingId;
      }

      return new ItemDeviceOtherParamBinding((LinearLayout) rootView, llParam, settingName,
          settingValue);
    }
    // With setting_value missing, id still holds R.id.setting_value, and its resource name becomes
    // the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
