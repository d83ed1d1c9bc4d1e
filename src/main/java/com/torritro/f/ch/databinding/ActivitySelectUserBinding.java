/*
 * Binds the activity_select_user layout, rooted in a LinearLayout, to typed fields: two buttons,
 * an XListView, the navigation bar, an AppCompatTextView and a TextView. inflate creates the tree
 * and hands the root to bind, which checks six ids in sequence and builds the binding only when
 * all are found. A missing view ends the search with a NullPointerException naming that view's
 * resource. A layout change that drops or renames one of these ids therefore fails at bind time.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ActivitySelectUserBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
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

  @NonNull
  public final TextView tvUserPhoneEmailTitle;

  private ActivitySelectUserBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull XListView lvUser, @NonNull NavigationBar navBar,
      @NonNull AppCompatTextView nullTip, @NonNull TextView tvUserPhoneEmailTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.lvUser = lvUser;
    this.navBar = navBar;
    this.nullTip = nullTip;
    this.tvUserPhoneEmailTitle = tvUserPhoneEmailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater; parent must be
    // non-null when it is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectUserBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so after a break id names the missing view; btn_cancel is
    // checked first and tv_user_phone_email_title last.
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
      // The lookup result is assigned to the declared type, so a view of another class under
      // lv_user would throw ClassCastException here.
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

      id = R.id.tv_user_phone_email_title;
      TextView tvUserPhoneEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhoneEmailTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new ActivitySelectUserBinding((LinearLayout) rootView, btnCancel, btnOk, lvUser,
          navBar, nullTip, tvUserPhoneEmailTitle);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
