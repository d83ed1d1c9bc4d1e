/*
 * Binds five views under a root view to fields of SearchFridgeListActivity and unbinds them by
 * nulling those fields. It holds the activity only between construction and the single permitted
 * unbind() call.
 */
package com.torritro.f.ch.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import butterknife.internal.Utils;

public class SearchFridgeListActivity_ViewBinding implements Unbinder {
  private SearchFridgeListActivity target;

  public SearchFridgeListActivity_ViewBinding(SearchFridgeListActivity target) {
    // Without an explicit root, the window's decor view is used, so the activity needs its content
    // view first.
    this(target, target.getWindow().getDecorView());
  }

  public SearchFridgeListActivity_ViewBinding(SearchFridgeListActivity target, View source) {
    this.target = target;

    target.et_query = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'et_query'", ClearableEditText.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.xlv_data, "field 'mListView'", XListView.class);
    // nullTip must be a TextView; a view of another type under this id makes construction throw.
    target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFridgeListActivity target = this.target;
    // A second unbind() reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_query = null;
    target.iv_scan = null;
    target.tv_cancel = null;
    target.mListView = null;
    target.nullTip = null;
  }
}
