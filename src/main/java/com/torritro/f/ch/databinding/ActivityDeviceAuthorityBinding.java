/*
 * Finds six required views of the device authority layout under a LinearLayout root: two buttons,
 * an emoji-aware text field, a list, a navigation bar and a text view. The inflate overloads
 * inflate the layout and then call bind. bind looks up each id in a fixed order and either returns
 * a fully populated binding or throws, naming the first missing id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityDeviceAuthorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ContainsEmojiEditText etModelName;

  @NonNull
  public final ListView lvPermission;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final TextView tvPermission;

  private ActivityDeviceAuthorityBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull ContainsEmojiEditText etModelName,
      @NonNull ListView lvPermission, @NonNull NavigationBar navBar,
      @NonNull TextView tvPermission) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etModelName = etModelName;
    this.lvPermission = lvPermission;
    this.navBar = navBar;
    this.tvPermission = tvPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is left detached and has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated view as the return value so bind receives the layout's own root.
    // Attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_device_authority, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here; callers asking to attach must supply a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAuthorityBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // The first null lookup breaks out and skips the remaining lookups. For example, if btn_cancel
    // is absent, the message names btn_cancel even when later views are also missing.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_model_name;
      ContainsEmojiEditText etModelName = (ContainsEmojiEditText) ViewBindings.findChildViewById(rootView, id);
      if (etModelName == null) {
        break missingId;
      }

      id = R.id.lv_permission;
      ListView lvPermission = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvPermission == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityDeviceAuthorityBinding((LinearLayout) rootView, btnCancel, btnSave,
          etModelName, lvPermission, navBar, tvPermission);
    }
    // Converts the failed numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
