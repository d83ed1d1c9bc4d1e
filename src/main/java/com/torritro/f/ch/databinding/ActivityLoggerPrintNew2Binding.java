/*
 * Binds the activity_logger_print_new_2 layout, exposing a print-next button, a data container, a
 * list and a navigation bar beneath a LinearLayout root. The inflate overloads create the tree
 * unattached, optionally add it to a parent, and delegate to bind. bind resolves the four children
 * in declaration order. Any child that is not found aborts binding with a NullPointerException
 * carrying the missing resource name, so no partly filled binding is ever returned.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoggerPrintNew2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acbPrintNext;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final NavigationBar navBar;

  private ActivityLoggerPrintNew2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acbPrintNext, @NonNull LinearLayout llData, @NonNull ListView lvData,
      @NonNull NavigationBar navBar) {
    this.rootView = rootView;
    this.acbPrintNext = acbPrintNext;
    this.llData = llData;
    this.lvData = lvData;
    this.navBar = navBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoggerPrintNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoggerPrintNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate reaches here with a null parent and false, so the result stays
    // detached and addView is never called.
    View root = inflater.inflate(R.layout.activity_logger_print_new_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoggerPrintNew2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acb_print_next;
      AppCompatButton acbPrintNext = ViewBindings.findChildViewById(rootView, id);
      if (acbPrintNext == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.lv_data;
      ListView lvData = ViewBindings.findChildViewById(rootView, id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      return new ActivityLoggerPrintNew2Binding((LinearLayout) rootView, acbPrintNext, llData,
          lvData, navBar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
