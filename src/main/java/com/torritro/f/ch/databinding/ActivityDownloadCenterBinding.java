/*
 * Ties the eight required views of activity_download_center, among them a QMUIPullLayout, a
 * RecyclerView and a ClearableEditText, to final fields. inflate builds the tree and calls bind.
 * bind searches each id below the root in a fixed order. It either returns a fully populated
 * binding or throws a NullPointerException naming the first id not found. The root element must be
 * a LinearLayout because of the cast in bind.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;

public final class ActivityDownloadCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText etQuery;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final NavigationBar navBar;

  /**
   * Declared as AppCompatTextView rather than TextView, so the element with id nullTip must be
   * that class or a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView nullTip;

  /**
   * The binding only stores the reference to this QMUIPullLayout and sets up no pull actions on
   * it.
   */
  @NonNull
  public final QMUIPullLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvType;

  private ActivityDownloadCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText etQuery, @NonNull ImageView ivScan, @NonNull LinearLayout llSearch,
      @NonNull NavigationBar navBar, @NonNull AppCompatTextView nullTip,
      @NonNull QMUIPullLayout pullLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etQuery = etQuery;
    this.ivScan = ivScan;
    this.llSearch = llSearch;
    this.navBar = navBar;
    this.nullTip = nullTip;
    this.pullLayout = pullLayout;
    this.recyclerView = recyclerView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout params come only from whoever later adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create matching layout params while attachment stays explicit;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_download_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order here decides the reported id: with et_query and tv_type both missing, the
      // message names et_query.
      id = R.id.et_query;
      ClearableEditText etQuery = ViewBindings.findChildViewById(rootView, id);
      if (etQuery == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavigationBar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase (nullTip, recyclerView). Each R.id name must match
      // the layout's android:id exactly, so renaming either side breaks compilation of the
      // matching line.
      id = R.id.nullTip;
      AppCompatTextView nullTip = ViewBindings.findChildViewById(rootView, id);
      if (nullTip == null) {
        break missingId;
      }

      id = R.id.pull_layout;
      QMUIPullLayout pullLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The argument order must match the constructor; the cast requires a LinearLayout root.
      return new ActivityDownloadCenterBinding((LinearLayout) rootView, etQuery, ivScan, llSearch,
          navBar, nullTip, pullLayout, recyclerView, tvType);
    }
    // Reached only through a break; getResourceName gives the id's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
