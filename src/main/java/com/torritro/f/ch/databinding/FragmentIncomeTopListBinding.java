/*
 * Binds the fragment_income_top_list layout to typed references of its ListView and four
 * TextViews. inflate inflates the layout without attaching it, adds the root to a parent on
 * request, and calls bind. bind looks up each child by id beneath the root and then either builds
 * the holder or throws, naming the first missing id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritro.f.ch.R;

public final class FragmentIncomeTopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSortNo;

  /**
   * The four TextView parameters are interchangeable to the compiler, so their order here must
   * match the order of the arguments in bind's call.
   */
  private FragmentIncomeTopListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvData,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle, @NonNull TextView tvNoData,
      @NonNull TextView tvSortNo) {
    this.rootView = rootView;
    this.lvData = lvData;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvNoData = tvNoData;
    this.tvSortNo = tvSortNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomeTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomeTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root instead of
    // parent, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_income_top_list, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomeTopListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing id is reported.
    int id;
    // id always holds the id of the lookup in progress. For example, if tv_no_data is missing,
    // lv_data, tv_amount and tv_amount_title are found first, and the exception names tv_no_data.
    missingId: {
      id = R.id.lv_data;
      ListView lvData = ViewBindings.findChildViewById(rootView, id);
      if (lvData == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_sortNo;
      TextView tvSortNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSortNo == null) {
        break missingId;
      }

      // rootView is cast only here, after all five lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new FragmentIncomeTopListBinding((LinearLayout) rootView, lvData, tvAmount,
          tvAmountTitle, tvNoData, tvSortNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
