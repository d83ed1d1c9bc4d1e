/*
 * Connects five views of the cold-chain list search screen to fields of
 * SearchColdChainListActivity and disconnects them on unbind(). The constructor searches a root
 * view for each resource id and stores the result. unbind() nulls the same five fields and leaves
 * the binding unusable for another unbind.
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

public class SearchColdChainListActivity_ViewBinding implements Unbinder {
  private SearchColdChainListActivity target;

  public SearchColdChainListActivity_ViewBinding(SearchColdChainListActivity target) {
    // With no root given, the constructor searches the activity window's decor view, which
    // requires the layout to be inflated already.
    this(target, target.getWindow().getDecorView());
  }

  public SearchColdChainListActivity_ViewBinding(SearchColdChainListActivity target, View source) {
    this.target = target;

    target.et_query = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'et_query'", ClearableEditText.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    // mListView is filled from id xlv_data, so renaming either one means changing this line.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.xlv_data, "field 'mListView'", XListView.class);
    target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchColdChainListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_query = null;
    target.iv_scan = null;
    target.tv_cancel = null;
    target.mListView = null;
    target.nullTip = null;
  }
}
