/*
 * Binds the views of the fragment_data_page_new_2 layout to public final fields so callers work
 * with typed references. The inflate methods inflate that layout and forward the tree to bind,
 * which checks fourteen required ids one after another and builds the object through the private
 * constructor only when all are found. No field of a returned object is null, and every one of
 * them lies under the LinearLayout given by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.xlistview.XListView;

public final class FragmentDataPageNew2Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as LinearLayout rather than
   * View.
   */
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
  public final Button btnExport;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final Button btnToday;

  @NonNull
  public final LinearLayout linVip;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llQuickTime;

  @NonNull
  public final HorizontalScrollView mHorizontalScrollView;

  @NonNull
  public final XListView mListView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView txtNoData;

  /**
   * Called from bind alone, after the null checks, so the object it builds never carries a null
   * view.
   */
  private FragmentDataPageNew2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actvEndDateTime, @NonNull AppCompatTextView actvStartDateTime,
      @NonNull Button btn30Day, @NonNull Button btn7Day, @NonNull Button btnExport,
      @NonNull Button btnQuery, @NonNull Button btnToday, @NonNull LinearLayout linVip,
      @NonNull LinearLayout llData, @NonNull LinearLayout llQuickTime,
      @NonNull HorizontalScrollView mHorizontalScrollView, @NonNull XListView mListView,
      @NonNull LinearLayout titleLayout, @NonNull TextView txtNoData) {
    this.rootView = rootView;
    this.actvEndDateTime = actvEndDateTime;
    this.actvStartDateTime = actvStartDateTime;
    this.btn30Day = btn30Day;
    this.btn7Day = btn7Day;
    this.btnExport = btnExport;
    this.btnQuery = btnQuery;
    this.btnToday = btnToday;
    this.linVip = linVip;
    this.llData = llData;
    this.llQuickTime = llQuickTime;
    this.mHorizontalScrollView = mHorizontalScrollView;
    this.mListView = mListView;
    this.titleLayout = titleLayout;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataPageNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataPageNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, so inflate always returns the
    // layout root that bind expects rather than parent.
    View root = inflater.inflate(R.layout.fragment_data_page_new_2, parent, false);
    // Attachment happens here instead, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere. The first absent id in lookup order is the one
   * reported; with both linVip and txtNoData missing, the message names linVip.
   */
  @NonNull
  public static FragmentDataPageNew2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Storing the id ahead of the lookup is what lets each break carry the missing id out of the
      // block.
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

      id = R.id.linVip;
      LinearLayout linVip = ViewBindings.findChildViewById(rootView, id);
      if (linVip == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_quick_time;
      LinearLayout llQuickTime = ViewBindings.findChildViewById(rootView, id);
      if (llQuickTime == null) {
        break missingId;
      }

      id = R.id.mHorizontalScrollView;
      HorizontalScrollView mHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.mListView;
      XListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Only reached once all fourteen lookups succeed; the cast requires the root passed in to be
      // a LinearLayout and otherwise throws ClassCastException.
      return new FragmentDataPageNew2Binding((LinearLayout) rootView, actvEndDateTime,
          actvStartDateTime, btn30Day, btn7Day, btnExport, btnQuery, btnToday, linVip, llData,
          llQuickTime, mHorizontalScrollView, mListView, titleLayout, txtNoData);
    }
    // The integer id left by the break is turned into its resource name so the error names the
    // view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers of bind and of inflate
    // are not made to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
