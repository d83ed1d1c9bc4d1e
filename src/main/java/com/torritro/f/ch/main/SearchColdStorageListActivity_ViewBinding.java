/*
 * Maps five views found under a root view onto fields of SearchColdStorageListActivity and clears
 * those fields when unbind() is called. The constructor performs every lookup. unbind() first
 * detaches the activity from this binding, then nulls each field, and rejects a repeat call.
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

public class SearchColdStorageListActivity_ViewBinding implements Unbinder {
  private SearchColdStorageListActivity target;

  public SearchColdStorageListActivity_ViewBinding(SearchColdStorageListActivity target) {
    // Passes the window's decor view as the search root; calling this before the layout is set
    // makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public SearchColdStorageListActivity_ViewBinding(SearchColdStorageListActivity target, View source) {
    this.target = target;

    target.et_query = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'et_query'", ClearableEditText.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    // The list is stored in mListView, although its id is xlv_data.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.xlv_data, "field 'mListView'", XListView.class);
    target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchColdStorageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_query = null;
    target.iv_scan = null;
    target.tv_cancel = null;
    target.mListView = null;
    target.nullTip = null;
  }
}
