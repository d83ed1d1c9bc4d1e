/*
 * Binds layout_popup_list, whose single required child is the RecyclerView rcv_data, and exposes
 * it beside the LinearLayout root. inflate always delegates to bind after optionally attaching the
 * root to the parent. bind throws rather than return a binding whose list is null.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutPopupListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rcvData;

  private LayoutPopupListBinding(LinearLayout rootView, RecyclerView rcvData) {
    this.rootView = rootView;
    this.rcvData = rcvData;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPopupListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPopupListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The attach flag is false here so the returned view is the layout root and not the parent;
    // adding it by hand afterwards keeps bind working on the right view.
    View root = inflater.inflate(R.layout.layout_popup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPopupListBinding bind(View rootView) {
    int id;
    // With only one required id, the labelled block is left early only when rcv_data is absent,
    // and id then names it for the message.
    missingId: {
      id = R.id.rcv_data;
      RecyclerView rcvData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      return new LayoutPopupListBinding((LinearLayout) rootView, rcvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
