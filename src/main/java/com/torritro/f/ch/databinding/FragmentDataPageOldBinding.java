/*
 * Holds direct references to the thirteen views of the fragment_data_page_old layout and its
 * LinearLayout root, so callers reach them as fields instead of repeated lookups. The one-argument
 * inflate delegates to the three-argument inflate. That method inflates the layout, attaches it if
 * asked, and hands the root to bind. bind looks up each view by ID in a fixed order and calls the
 * private constructor only once every view is found. So no field of an instance is ever null, and
 * the first missing ID ends binding with an exception that names it.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.xlistview.XListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentDataPageOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actvEndDateTime;

  @NonNull
  public final AppCompatTextView actvStartDateTime;

  @NonNull
  public final Button btn30Day;

  @NonNull
  public final Button btn7Day;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final LinearLayout linVip;

  @NonNull
  public final LinearLayout linVipExpired;

  @NonNull
  public final HorizontalScrollView mHorizontalScrollView;

  @NonNull
  public final XListView mListView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvVipTip;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private, so bind is the only way to build an instance; it stores views that bind has already
   * checked, without checking them again.
   */
  private FragmentDataPageOldBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actvEndDateTime, @NonNull AppCompatTextView actvStartDateTime,
      @NonNull Button btn30Day, @NonNull Button btn7Day, @NonNull Button btnQuery,
      @NonNull Button btnToday, @NonNull LinearLayout linVip, @NonNull LinearLayout linVipExpired,
      @NonNull HorizontalScrollView mHorizontalScrollView, @NonNull XListView mListView,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvVipTip, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.actvEndDateTime = actvEndDateTime;
    this.actvStartDateTime = actvStartDateTime;
    this.btn30Day = btn30Day;
    this.btn7Day = btn7Day;
    this.btnQuery = btnQuery;
    this.btnToday = btnToday;
    this.linVip = linVip;
    this.linVipExpired = linVipExpired;
    this.mHorizontalScrollView = mHorizontalScrollView;
    this.mListView = mListView;
    this.titleLayout = titleLayout;
    this.tvVipTip = tvVipTip;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataPageOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataPageOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when attachToParent is true.
    // The parent still supplies layout params. Attaching by hand keeps root as the layout's own
    // top view, because inflating with attach on would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_data_page_old, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataPageOldBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // Each step stores the ID before the lookup, so after a break id still holds the ID that
    // failed. For example, if btn_query is absent, the two date views and both day buttons are
    // found, id becomes R.id.btn_query, and the message names that view; views after it are never
    // searched.
    missingId: {
      id = R.id.actv_end_date_time;
      // findChildViewById searches only below rootView. A view with this ID but another class
      // throws ClassCastException here rather than being reported as missing.
      AppCompatTextView actvEndDateTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvEndDateTime == null) {
        break missingId;
      }

      id = R.id.actv_start_date_time;
      AppCompatTextView actvStartDateTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actvStartDateTime == null) {
        break missingId;
      }

      id = R.id.btn_30_day;
      Button btn30Day = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn30Day == null) {
        break missingId;
      }

      id = R.id.btn_7_day;
      Button btn7Day = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btn7Day == null) {
        break missingId;
      }

      id = R.id.btn_query;
      Button btnQuery = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.btn_today;
      Button btnToday = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.linVip;
      LinearLayout linVip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linVip == null) {
        break missingId;
      }

      id = R.id.linVipExpired;
      LinearLayout linVipExpired = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linVipExpired == null) {
        break missingId;
      }

      id = R.id.mHorizontalScrollView;
      HorizontalScrollView mHorizontalScrollView =
          (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.mListView;
      XListView mListView = (XListView) ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast requires the root to be a
      // LinearLayout, matching getRoot's return type.
      return new FragmentDataPageOldBinding((LinearLayout) rootView, actvEndDateTime,
          actvStartDateTime, btn30Day, btn7Day, btnQuery, btnToday, linVip, linVipExpired,
          mHorizontalScrollView, mListView, titleLayout, tvVipTip, txtNoData);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
