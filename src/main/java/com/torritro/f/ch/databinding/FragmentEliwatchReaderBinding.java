/*
 * Binds the fragment_eliwatch_reader layout, giving typed fields for a filter button, a search
 * EditText, an empty-state LinearLayout, a reader RecyclerView, a SmartRefreshLayout and a count
 * text. The inflate overloads funnel into bind, so view lookup and validation happen in one place
 * whether the caller inflates here or passes its own inflated tree. A returned binding always has
 * all six views set, and getRoot returns the LinearLayout that holds them.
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

public final class FragmentEliwatchReaderBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; the cast in bind makes a root that is not a
   * LinearLayout throw ClassCastException rather than build a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnFilter;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rcvReader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BaseTextView tvCount;

  private FragmentEliwatchReaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnFilter, @NonNull EditText etSearch, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rcvReader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull BaseTextView tvCount) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.etSearch = etSearch;
    this.llEmpty = llEmpty;
    this.rcvReader = rcvReader;
    this.refreshLayout = refreshLayout;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEliwatchReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEliwatchReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument form forwards a null parent and false, so the view gets no parent layout
    // params; here a non-null parent supplies them, and the view is added only when attachToParent
    // is set.
    View root = inflater.inflate(R.layout.fragment_eliwatch_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEliwatchReaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, btn_filter through tvCount, and each records its id first; a null
    // result breaks out with id still set, so the error names the first view missing, e.g.
    // rcv_reader is reported even when refreshLayout is also absent.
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

      id = R.id.rcv_reader;
      RecyclerView rcvReader = ViewBindings.findChildViewById(rootView, id);
      if (rcvReader == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvCount;
      BaseTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new FragmentEliwatchReaderBinding((LinearLayout) rootView, btnFilter, etSearch,
          llEmpty, rcvReader, refreshLayout, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
