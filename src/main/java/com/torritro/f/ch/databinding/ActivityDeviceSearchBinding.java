/*
 * Binds the activity_device_search layout, a LinearLayout root holding a ClearableEditText, a
 * ListView and a TextView, to typed fields. inflate resolves the layout and delegates to bind.
 * bind looks up the three ids in order and throws, naming the first one absent, so a returned
 * binding never holds a null field.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableEditText;

public final class ActivityDeviceSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText etSearchName;

  @NonNull
  public final ListView lvDevice;

  @NonNull
  public final TextView tvCancel;

  private ActivityDeviceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText etSearchName, @NonNull ListView lvDevice,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearchName = etSearchName;
    this.lvDevice = lvDevice;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root element are not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the explicit addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is et_search_name, lv_device, tv_cancel; when several are missing, the
      // earliest in that order is the one named in the exception.
      id = R.id.et_search_name;
      ClearableEditText etSearchName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchName == null) {
        break missingId;
      }

      id = R.id.lv_device;
      ListView lvDevice = ViewBindings.findChildViewById(rootView, id);
      if (lvDevice == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the inflated root element to be a LinearLayout, or a ClassCastException
      // is thrown here.
      return new ActivityDeviceSearchBinding((LinearLayout) rootView, etSearchName, lvDevice,
          tvCancel);
    }
    // Only a break reaches this point, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
