/*
 * Gives typed access to the setting_layout: a RelativeLayout root, a content container, and an
 * included child bound through NetStateLayoutBinding. bind first finds the content container, then
 * finds the included view and hands it to NetStateLayoutBinding.bind. If the content container or
 * the included view is missing, it throws a NullPointerException naming that id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class SettingLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout contentLayout;

  /**
   * Holds a nested binding for the included view rather than the view itself; its root is the view
   * found under R.id.layout.
   */
  public final NetStateLayoutBinding layout;

  private SettingLayoutBinding(RelativeLayout rootView,
      LinearLayout contentLayout, NetStateLayoutBinding layout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.layout = layout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SettingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingLayoutBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_layout;
      // Checked first, so a layout missing both children reports content_layout.
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      // Found as a plain View, because its typed fields are resolved by the nested binding.
      View layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      // Anything this call throws passes straight out of this method and skips the error path
      // below.
      NetStateLayoutBinding binding_layout = NetStateLayoutBinding.bind(layout);

      return new SettingLayoutBinding((RelativeLayout) rootView, contentLayout, binding_layout);
    }
    // Names either content_layout or layout, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
