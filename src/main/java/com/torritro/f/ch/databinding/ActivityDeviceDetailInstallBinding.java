/*
 * Finds eleven required views of the device detail install layout under a LinearLayout root: six
 * EditText fields, a navigation bar, a RecyclerView and three TextViews. Each inflate overload
 * inflates the layout without attaching it, attaches it by hand if asked, and passes the root to
 * bind. bind looks up every id in a fixed order. It either builds the binding with all eleven
 * views or throws, naming the first id it could not find. The fields are final and set once, so a
 * binding object always reflects the view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityDeviceDetailInstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCustomerName;

  @NonNull
  public final EditText edtCustomerTel;

  @NonNull
  public final EditText edtCustomerUrgencyTel;

  @NonNull
  public final EditText edtDeviceName;

  @NonNull
  public final EditText edtInstallAddress;

  @NonNull
  public final EditText edtServiceTel;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtCancle;

  @NonNull
  public final TextView txtGuid;

  @NonNull
  public final TextView txtInstall;

  private ActivityDeviceDetailInstallBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtCustomerName, @NonNull EditText edtCustomerTel,
      @NonNull EditText edtCustomerUrgencyTel, @NonNull EditText edtDeviceName,
      @NonNull EditText edtInstallAddress, @NonNull EditText edtServiceTel,
      @NonNull NavigationBar navBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtCancle, @NonNull TextView txtGuid, @NonNull TextView txtInstall) {
    this.rootView = rootView;
    this.edtCustomerName = edtCustomerName;
    this.edtCustomerTel = edtCustomerTel;
    this.edtCustomerUrgencyTel = edtCustomerUrgencyTel;
    this.edtDeviceName = edtDeviceName;
    this.edtInstallAddress = edtInstallAddress;
    this.edtServiceTel = edtServiceTel;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
    this.txtCancle = txtCancle;
    this.txtGuid = txtGuid;
    this.txtInstall = txtInstall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root view, not the parent. bind
    // needs that root to search its children; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_device_detail_install, parent, false);
    if (attachToParent) {
      // Precondition: a non-null parent is required when attachToParent is true, or this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailInstallBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that the exception below can report exactly which id was
    // missing.
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if recyclerView is
    // missing, the message names recyclerView, and txtCancle, txtGuid and txtInstall are never
    // looked up. The order of these blocks therefore decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.edtCustomerName;
      // findChildViewById searches only the children of rootView, so an id placed on the root
      // itself would not be found here.
      EditText edtCustomerName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtCustomerName == null) {
        break missingId;
      }

      id = R.id.edtCustomerTel;
      EditText edtCustomerTel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtCustomerTel == null) {
        break missingId;
      }

      id = R.id.edtCustomerUrgencyTel;
      EditText edtCustomerUrgencyTel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtCustomerUrgencyTel == null) {
        break missingId;
      }

      id = R.id.edtDeviceName;
      EditText edtDeviceName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtDeviceName == null) {
        break missingId;
      }

      id = R.id.edtInstallAddress;
      EditText edtInstallAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtInstallAddress == null) {
        break missingId;
      }

      id = R.id.edtServiceTel;
      EditText edtServiceTel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtServiceTel == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is only located here; it gets no adapter or layout manager.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtCancle;
      TextView txtCancle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCancle == null) {
        break missingId;
      }

      id = R.id.txtGuid;
      TextView txtGuid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGuid == null) {
        break missingId;
      }

      id = R.id.txtInstall;
      TextView txtInstall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInstall == null) {
        break missingId;
      }

      // Reached only when all eleven lookups are non-null. The cast requires the layout's root to
      // be a LinearLayout, otherwise it throws ClassCastException.
      return new ActivityDeviceDetailInstallBinding((LinearLayout) rootView, edtCustomerName,
          edtCustomerTel, edtCustomerUrgencyTel, edtDeviceName, edtInstallAddress, edtServiceTel,
          navBar, recyclerView, txtCancle, txtGuid, txtInstall);
    }
    // getResourceName yields the package:type/name form of the missing id, such as one ending in
    // id/txtGuid, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
