/*
 * Binds the activity_cold_storage_info layout: a Button, six EditText fields, a NavigationBar and
 * a RecyclerView, all looked up beneath one LinearLayout root. Callers go through inflate, which
 * inflates the layout and delegates to bind, or call bind on an existing tree. bind checks each id
 * in turn and constructs the object only when all are present; otherwise it throws a
 * NullPointerException naming the first id not found. The fields are final, so they keep pointing
 * at the views of that one tree.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

public final class ActivityColdStorageInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null because bind rejects the tree before construction if any lookup fails.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final EditText etOwner;

  @NonNull
  public final EditText etSize;

  @NonNull
  public final EditText etTempLimit;

  @NonNull
  public final NavigationBar navBar;

  /**
   * Looked up under R.id.recyclerView, in camel case unlike the snake-case ids beside it; the id
   * in the layout and the lookup here must match exactly.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityColdStorageInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etAddress, @NonNull EditText etContactName,
      @NonNull EditText etContactPhone, @NonNull EditText etOwner, @NonNull EditText etSize,
      @NonNull EditText etTempLimit, @NonNull NavigationBar navBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAddress = etAddress;
    this.etContactName = etContactName;
    this.etContactPhone = etContactPhone;
    this.etOwner = etOwner;
    this.etSize = etSize;
    this.etTempLimit = etTempLimit;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColdStorageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null since addView is called on it; the root is
   * attached only after inflation so bind receives the layout's root and not parent.
   */
  @NonNull
  public static ActivityColdStorageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cold_storage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColdStorageInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; for example, if et_address is present but et_contact_name is
      // missing, id holds R.id.et_contact_name at the break and the later lookups never run.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_contact_name;
      EditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.et_contact_phone;
      EditText etContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.et_owner;
      EditText etOwner = ViewBindings.findChildViewById(rootView, id);
      if (etOwner == null) {
        break missingId;
      }

      id = R.id.et_size;
      EditText etSize = ViewBindings.findChildViewById(rootView, id);
      if (etSize == null) {
        break missingId;
      }

      id = R.id.et_temp_limit;
      EditText etTempLimit = ViewBindings.findChildViewById(rootView, id);
      if (etTempLimit == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast means the layout's root element must be a LinearLayout.
      return new ActivityColdStorageInfoBinding((LinearLayout) rootView, btnSave, etAddress,
          etContactName, etContactPhone, etOwner, etSize, etTempLimit, navBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
