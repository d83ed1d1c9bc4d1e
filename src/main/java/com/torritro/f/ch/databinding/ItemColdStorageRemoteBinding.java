/*
 * Inflates or wraps the remote item layout, exposing the root container and its remote text view
 * as final fields. bind casts the root into llRemote and then looks up the one child, so in a
 * finished holder llRemote and getRoot() are the same object.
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

public final class ItemColdStorageRemoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRemote;

  @NonNull
  public final TextView tvRemote;

  private ItemColdStorageRemoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRemote, @NonNull TextView tvRemote) {
    this.rootView = rootView;
    this.llRemote = llRemote;
    this.tvRemote = tvRemote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColdStorageRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColdStorageRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's layout params but unattached. Attaching, if asked for, happens
    // next and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cold_storage_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColdStorageRemoteBinding bind(@NonNull View rootView) {
    
    int id;
    missingId: {
      // llRemote is the root view itself, not a child, so it needs no lookup or null check.
      LinearLayout llRemote = (LinearLayout) rootView;

      // Only the text view can be missing, so the error path can only report tv_remote.
      id = R.id.tv_remote;
      TextView tvRemote = ViewBindings.findChildViewById(rootView, id);
      if (tvRemote == null) {
        break missingId;
      }

      return new ItemColdStorageRemoteBinding((LinearLayout) rootView, llRemote, tvRemote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
