/*
 * Wraps a LinearLayout screen that shows reader device details, holding a direct reference to each
 * required child: text fields, an edit icon and its row, a navigation bar and a RecyclerView.
 * Callers get an instance only from inflate or bind, because the constructor is private. inflate
 * builds the view tree from the layout resource and hands the root to bind. bind looks up every
 * child by ID and either returns a binding whose fields are all non-null or throws. After that,
 * the object only passes back the stored references.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.kotlin.widget.BaseTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityEliwatchReaderDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView addressTextView;

  @NonNull
  public final BaseTextView deviceTypeTextView;

  @NonNull
  public final ImageView editDeviceInfoImageView;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RecyclerView rcvBatch;

  @NonNull
  public final BaseTextView runStatusTextView;

  @NonNull
  public final BaseTextView scanTimeTextView;

  @NonNull
  public final BaseTextView socTextView;

  @NonNull
  public final BaseTextView tvDeviceName;

  @NonNull
  public final BaseTextView tvGuid;

  @NonNull
  public final TextView tvGuidValue;

  /**
   * Private, so bind is the only path in, and bind has already checked every argument for null
   * before calling this.
   */
  private ActivityEliwatchReaderDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView addressTextView, @NonNull BaseTextView deviceTypeTextView,
      @NonNull ImageView editDeviceInfoImageView, @NonNull LinearLayout llEdit,
      @NonNull NavigationBar navBar, @NonNull RecyclerView rcvBatch,
      @NonNull BaseTextView runStatusTextView, @NonNull BaseTextView scanTimeTextView,
      @NonNull BaseTextView socTextView, @NonNull BaseTextView tvDeviceName,
      @NonNull BaseTextView tvGuid, @NonNull TextView tvGuidValue) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.deviceTypeTextView = deviceTypeTextView;
    this.editDeviceInfoImageView = editDeviceInfoImageView;
    this.llEdit = llEdit;
    this.navBar = navBar;
    this.rcvBatch = rcvBatch;
    this.runStatusTextView = runStatusTextView;
    this.scanTimeTextView = scanTimeTextView;
    this.socTextView = socTextView;
    this.tvDeviceName = tvDeviceName;
    this.tvGuid = tvGuid;
    this.tvGuidValue = tvGuidValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEliwatchReaderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEliwatchReaderDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated view itself, not the parent; the
    // parent, when given, only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_eliwatch_reader_detail_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEliwatchReaderDetailLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the ID that failed. For example, if rcvBatch is absent, id is R.id.rcvBatch when the
    // break happens, and the exception names that view.
    missingId: {
      id = R.id.address_TextView;
      BaseTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.device_type_TextView;
      BaseTextView deviceTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTextView == null) {
        break missingId;
      }

      id = R.id.edit_device_info_ImageView;
      ImageView editDeviceInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceInfoImageView == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rcvBatch;
      RecyclerView rcvBatch = ViewBindings.findChildViewById(rootView, id);
      if (rcvBatch == null) {
        break missingId;
      }

      id = R.id.run_status_TextView;
      BaseTextView runStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (runStatusTextView == null) {
        break missingId;
      }

      id = R.id.scan_time_TextView;
      BaseTextView scanTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanTimeTextView == null) {
        break missingId;
      }

      id = R.id.soc_TextView;
      BaseTextView socTextView = ViewBindings.findChildViewById(rootView, id);
      if (socTextView == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      BaseTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvGuid;
      BaseTextView tvGuid = ViewBindings.findChildViewById(rootView, id);
      if (tvGuid == null) {
        break missingId;
      }

      id = R.id.tvGuidValue;
      TextView tvGuidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView must itself be a LinearLayout or
      // this cast throws ClassCastException.
      return new ActivityEliwatchReaderDetailLayoutBinding((LinearLayout) rootView, addressTextView,
          deviceTypeTextView, editDeviceInfoImageView, llEdit, navBar, rcvBatch, runStatusTextView,
          scanTimeTextView, socTextView, tvDeviceName, tvGuid, tvGuidValue);
    }
    // getResourceName turns the numeric ID into its qualified "package:type/name" form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never hold a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
