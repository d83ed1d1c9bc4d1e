/*
 * Holds the invoice-list screen's views under a LinearLayout root: a SwipeMenuListView, the
 * navigation bar and an AppCompatTextView named nullTip. Inflation never lets the inflater attach
 * the root. If requested, the root is added to the parent afterward, and the result then goes to
 * bind. bind looks up each required child by ID in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivityInvoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeMenuListView lvInvoice;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final AppCompatTextView nullTip;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityInvoiceListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeMenuListView lvInvoice, @NonNull NavigationBar navBar,
      @NonNull AppCompatTextView nullTip) {
    this.rootView = rootView;
    this.lvInvoice = lvInvoice;
    this.navBar = navBar;
    this.nullTip = nullTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params while leaving
    // attachment to the explicit addView. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the missing ID. The
    // code after the block turns that ID into a resource name for the error message.
    missingId: {
      id = R.id.lv_invoice;
      SwipeMenuListView lvInvoice = (SwipeMenuListView) ViewBindings.findChildViewById(rootView, id);
      if (lvInvoice == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = (NavigationBar) ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.nullTip;
      AppCompatTextView nullTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nullTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root view is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityInvoiceListBinding((LinearLayout) rootView, lvInvoice, navBar, nullTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
