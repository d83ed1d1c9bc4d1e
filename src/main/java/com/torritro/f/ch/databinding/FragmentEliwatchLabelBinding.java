/*
 * Gives typed access to the views of the fragment_eliwatch_label layout: a filter button, a search
 * field, an empty-state container, a SmartRefreshLayout, a label RecyclerView and a count text.
 * Callers either inflate the layout through one of the inflate overloads, which both end in bind,
 * or pass an already inflated tree straight to bind. bind resolves every required child before
 * construction, so a returned instance never holds a null view field. If any lookup fails, no
 * instance is made and the exception names the missing id.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.kotlin.widget.BaseTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEliwatchLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLabels;

  @NonNull
  public final BaseTextView tvCount;

  private FragmentEliwatchLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnFilter, @NonNull EditText etSearch, @NonNull LinearLayout llEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvLabels,
      @NonNull BaseTextView tvCount) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.etSearch = etSearch;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.rvLabels = rvLabels;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEliwatchLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEliwatchLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view;
    // it is added on the next line only when asked, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_eliwatch_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEliwatchLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // the block, id still names the missing view; checks run in declaration order and only the
    // first missing view is reported.
    missingId: {
      id = R.id.btn_filter;
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_labels;
      RecyclerView rvLabels = ViewBindings.findChildViewById(rootView, id);
      if (rvLabels == null) {
        break missingId;
      }

      id = R.id.tvCount;
      BaseTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new FragmentEliwatchLabelBinding((LinearLayout) rootView, btnFilter, etSearch,
          llEmpty, refreshLayout, rvLabels, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
