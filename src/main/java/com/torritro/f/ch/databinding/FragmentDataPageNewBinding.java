/*
 * Binds the views of the fragment_data_page_new layout, whose root is a FrameLayout, to typed
 * public fields. The inflate methods inflate that layout and hand the tree to bind, which checks
 * seventeen required ids in order, wraps the ll_head subtree in a DataListItemBinding, and only
 * then calls the private constructor. Every field of a returned object is therefore non-null and
 * lies under the FrameLayout returned by getRoot. If any id is absent or the root is not a
 * FrameLayout, bind throws and no object is built.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.xlistview.XListView;

public final class FragmentDataPageNewBinding implements ViewBinding {
  /**
   * Typed FrameLayout to match the cast in bind; getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView actvEndDateTime;

  @NonNull
  public final AppCompatTextView actvStartDateTime;

  @NonNull
  public final Button btn30Day;

  @NonNull
  public final Button btn7Day;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final FrameLayout flDataContent;

  @NonNull
  public final FrameLayout flListContent;

  @NonNull
  public final LinearLayout linVip;

  @NonNull
  public final LinearLayout linVipExpired;

  @NonNull
  public final LinearLayout llData;

  /**
   * A nested binding for the ll_head view; the header's inner views come from its fields, not from
   * this class.
   */
  @NonNull
  public final DataListItemBinding llHead;

  @NonNull
  public final LinearLayout llQuickTime;

  @NonNull
  public final XListView mListView;

  @NonNull
  public final TextView tvVipTip;

  @NonNull
  public final TextView txtNoData;

  /**
   * Private so that bind, having found every view, is the only caller; nothing here rechecks for
   * null.
   */
  private FragmentDataPageNewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView actvEndDateTime, @NonNull AppCompatTextView actvStartDateTime,
      @NonNull Button btn30Day, @NonNull Button btn7Day, @NonNull Button btnExport,
      @NonNull Button btnQuery, @NonNull Button btnToday, @NonNull FrameLayout flDataContent,
      @NonNull FrameLayout flListContent, @NonNull LinearLayout linVip,
      @NonNull LinearLayout linVipExpired, @NonNull LinearLayout llData,
      @NonNull DataListItemBinding llHead, @NonNull LinearLayout llQuickTime,
      @NonNull XListView mListView, @NonNull TextView tvVipTip, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.actvEndDateTime = actvEndDateTime;
    this.actvStartDateTime = actvStartDateTime;
    this.btn30Day = btn30Day;
    this.btn7Day = btn7Day;
    this.btnExport = btnExport;
    this.btnQuery = btnQuery;
    this.btnToday = btnToday;
    this.flDataContent = flDataContent;
    this.flListContent = flListContent;
    this.linVip = linVip;
    this.linVipExpired = linVipExpired;
    this.llData = llData;
    this.llHead = llHead;
    this.llQuickTime = llQuickTime;
    this.mListView = mListView;
    this.tvVipTip = tvVipTip;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataPageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result with no parent layout params; the caller must place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataPageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout root itself, which the cast
    // in bind needs; a non-null parent only provides its layout params.
    View root = inflater.inflate(R.layout.fragment_data_page_new, parent, false);
    // Attaching by hand requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds a tree inflated elsewhere. Only the first absent id in lookup order is reported: if
   * fl_data_content and tv_vip_tip are both missing, the message names fl_data_content.
   */
  @NonNull
  public static FragmentDataPageNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so the value left when a check breaks out is the id
      // of the missing view.
      id = R.id.actv_end_date_time;
      AppCompatTextView actvEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (actvEndDateTime == null) {
        break missingId;
      }

      id = R.id.actv_start_date_time;
      AppCompatTextView actvStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (actvStartDateTime == null) {
        break missingId;
      }

      id = R.id.btn_30_day;
      Button btn30Day = ViewBindings.findChildViewById(rootView, id);
      if (btn30Day == null) {
        break missingId;
      }

      id = R.id.btn_7_day;
      Button btn7Day = ViewBindings.findChildViewById(rootView, id);
      if (btn7Day == null) {
        break missingId;
      }

      id = R.id.btn_export;
      Button btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_query;
      Button btnQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.btn_today;
      Button btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.fl_data_content;
      FrameLayout flDataContent = ViewBindings.findChildViewById(rootView, id);
      if (flDataContent == null) {
        break missingId;
      }

      id = R.id.fl_list_content;
      FrameLayout flListContent = ViewBindings.findChildViewById(rootView, id);
      if (flListContent == null) {
        break missingId;
      }

      id = R.id.linVip;
      LinearLayout linVip = ViewBindings.findChildViewById(rootView, id);
      if (linVip == null) {
        break missingId;
      }

      id = R.id.linVipExpired;
      LinearLayout linVipExpired = ViewBindings.findChildViewById(rootView, id);
      if (linVipExpired == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_head;
      View llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }
      // Only the ll_head view itself is checked here; the views below it are left to
      // DataListItemBinding.bind, whose result becomes the llHead field.
      DataListItemBinding binding_llHead = DataListItemBinding.bind(llHead);

      id = R.id.ll_quick_time;
      LinearLayout llQuickTime = ViewBindings.findChildViewById(rootView, id);
      if (llQuickTime == null) {
        break missingId;
      }

      id = R.id.mListView;
      XListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      TextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the cast throws ClassCastException if the root passed to
      // bind is not a FrameLayout.
      return new FragmentDataPageNewBinding((FrameLayout) rootView, actvEndDateTime,
          actvStartDateTime, btn30Day, btn7Day, btnExport, btnQuery, btnToday, flDataContent,
          flListContent, linVip, linVipExpired, llData, binding_llHead, llQuickTime, mListView,
          tvVipTip, txtNoData);
    }
    // Only a break gets here; getResourceName maps the stored id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so it propagates unchecked out of bind and both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
