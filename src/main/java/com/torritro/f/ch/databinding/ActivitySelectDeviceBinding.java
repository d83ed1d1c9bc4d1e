/*
 * View-binding class for R.layout.activity_select_device. It binds three buttons, a clearable
 * query field and its row, an XListView, a NavigationBar and a tip text view under a LinearLayout
 * root. inflate inflates without attaching, adds the root to the parent only when attachToParent
 * is true, and then calls bind. bind fetches the eight ids in declaration order and throws
 * NullPointerException with the resource name of the first missing one, so a partial binding is
 * never returned.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivitySelectDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final ClearableEditText etQuery;

  @NonNull
  public final LinearLayout llQuery;

  @NonNull
  public final XListView lvUser;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final AppCompatTextView nullTip;

  private ActivitySelectDeviceBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull Button btnQuery, @NonNull ClearableEditText etQuery,
      @NonNull LinearLayout llQuery, @NonNull XListView lvUser, @NonNull NavigationBar navBar,
      @NonNull AppCompatTextView nullTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnQuery = btnQuery;
    this.etQuery = etQuery;
    this.llQuery = llQuery;
    this.lvUser = lvUser;
    this.navBar = navBar;
    this.nullTip = nullTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument overload with no parent, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflated root, not the parent, is returned and bound.
    // addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDeviceBinding bind(@NonNull View rootView) {
    // Each assignment before a lookup keeps id pointing at the view being searched, so the throw
    // after the block reports the right one.
    int id;
    // A break from any failed lookup skips the constructor call and lands on the throw.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById scans rootView's children recursively and returns null on no match,
      // which is what triggers the break.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_query;
      Button btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.et_query;
      ClearableEditText etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      id = R.id.ll_query;
      LinearLayout llQuery = ViewBindings.findChildViewById(rootView, id);
      if (llQuery == null) {
        break missingId;
      }

      id = R.id.lv_user;
      XListView lvUser = ViewBindings.findChildViewById(rootView, id);
      if (lvUser == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // Last check; if nullTip is missing, the seven views already found are discarded and the
      // exception names nullTip.
      id = R.id.nullTip;
      AppCompatTextView nullTip = ViewBindings.findChildViewById(rootView, id);
      if (nullTip == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; another root type throws ClassCastException
      // instead of the missing-view error.
      return new ActivitySelectDeviceBinding((LinearLayout) rootView, btnCancel, btnOk, btnQuery,
          etQuery, llQuery, lvUser, navBar, nullTip);
    }
    // getResourceName maps the numeric id to a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
