/*
 * Binds the data list layout: a root LinearLayout with an export button, an included header, a
 * RecyclerView and a SmartRefreshLayout. The header is not kept as a plain view. bind wraps it in
 * its own ItemLabelChartDataBinding, so callers reach the header's children through layoutHeader.
 * The inflate overloads inflate fragment_eliwatch_data_list and then call bind, which throws and
 * names the first missing child if any is absent.
 */
package com.torritro.f.ch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torritro.f.ch.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class FragmentEliwatchDataListBinding implements ViewBinding {

  public final Button btnExport;

  public final ItemLabelChartDataBinding layoutHeader;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  private final LinearLayout rootView;

  private FragmentEliwatchDataListBinding(LinearLayout rootView, Button btnExport,
      ItemLabelChartDataBinding layoutHeader, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;

    this.btnExport = btnExport;

    this.layoutHeader = layoutHeader;

    this.recyclerView = recyclerView;

    this.refreshLayout = refreshLayout;

  }

  /**
   * Children are looked up in order: export button, header, list, refresh layout. id is reassigned
   * before each lookup so that the exception names the first one not found.
   */
  public static FragmentEliwatchDataListBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.btn_export;
      Button btnExport = ViewBindings.findChildViewById(view, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // The header is found as a plain View, because its type comes from the included layout
      // rather than from a single widget.
      View layoutHeader = ViewBindings.findChildViewById(view, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before the list and refresh layout are looked
      // up. Any exception thrown by ItemLabelChartDataBinding.bind comes from the header's own
      // required views, not from the lookups in this method.
      ItemLabelChartDataBinding binding_layoutHeader = ItemLabelChartDataBinding.bind(layoutHeader);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentEliwatchDataListBinding((LinearLayout) view, btnExport,
          binding_layoutHeader, recyclerView, refreshLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentEliwatchDataListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEliwatchDataListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind. When attachToParent is true,
    // the root is then added to a parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_eliwatch_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
