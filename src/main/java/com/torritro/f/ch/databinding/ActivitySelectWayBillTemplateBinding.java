/*
 * Gives typed access to the activity_select_way_bill_template layout: cancel and OK buttons, an
 * XListView, the navigation bar and an AppCompatTextView under a LinearLayout root. inflate builds
 * the tree with the parent's layout parameters and delegates to bind. bind looks up five ids in
 * order and either returns the full binding or throws a NullPointerException naming the first id
 * it could not find.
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
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivitySelectWayBillTemplateBinding implements ViewBinding {

  /**
   * The layout's root view; its type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final XListView lvUser;

  @NonNull
  public final NavigationBar navBar;

  @NonNull
  public final AppCompatTextView nullTip;

  private ActivitySelectWayBillTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull XListView lvUser,
      @NonNull NavigationBar navBar, @NonNull AppCompatTextView nullTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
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
  public static ActivitySelectWayBillTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectWayBillTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind receives the layout's own root, not the parent;
    // attaching happens next, and a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_select_way_bill_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectWayBillTemplateBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id still holding the lookup that failed; for instance, if
    // lv_user is absent, nav_bar and nullTip are not checked and the message names lv_user.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      id = R.id.nullTip;
      AppCompatTextView nullTip = ViewBindings.findChildViewById(rootView, id);
      if (nullTip == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new ActivitySelectWayBillTemplateBinding((LinearLayout) rootView, btnCancel, btnOk,
          lvUser, navBar, nullTip);
    }
    // getResourceName resolves the stored id against rootView's resources to build the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
