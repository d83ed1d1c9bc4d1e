/*
 * Binds layout_print_input, exposing two ClearableEditText fields, cet_receiver and cet_sender,
 * under a LinearLayout root. The inflate overloads create the tree, optionally attach it, and end
 * in bind. bind casts each view it finds to ClearableEditText and builds a binding only if both
 * exist.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LayoutPrintInputBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ClearableEditText cetReceiver;

  public final ClearableEditText cetSender;

  private LayoutPrintInputBinding(LinearLayout rootView, ClearableEditText cetReceiver,
      ClearableEditText cetSender) {
    this.rootView = rootView;
    this.cetReceiver = cetReceiver;
    this.cetSender = cetSender;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutPrintInputBinding inflate(LayoutInflater inflater) {
    // Detached inflation: no parent is given, so the root is not added anywhere and has no parent
    // to take layout params from.
    return inflate(inflater, null, false);
  }

  public static LayoutPrintInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_print_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPrintInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cet_receiver;
      // The cast means the view with this id must be a ClearableEditText or a subclass of it; any
      // other type fails with ClassCastException instead of the missing-view error.
      ClearableEditText cetReceiver = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (cetReceiver == null) {
        break missingId;
      }

      id = R.id.cet_sender;
      ClearableEditText cetSender = (ClearableEditText) ViewBindings.findChildViewById(rootView, id);
      if (cetSender == null) {
        break missingId;
      }

      return new LayoutPrintInputBinding((LinearLayout) rootView, cetReceiver, cetSender);
    }
    // Reached only through a break, with id holding cet_receiver or cet_sender, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
