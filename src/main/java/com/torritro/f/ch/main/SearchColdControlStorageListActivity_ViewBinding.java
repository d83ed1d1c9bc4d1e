/*
 * Fills five view fields of SearchColdControlStorageListActivity from a root view and empties them
 * again on unbind(). The constructor does all the lookups in a fixed order and stops with an
 * exception at the first id that is missing or of the wrong type. unbind() nulls the fields and is
 * allowed once.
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

public class SearchColdControlStorageListActivity_ViewBinding implements Unbinder {
  private SearchColdControlStorageListActivity target;

  public SearchColdControlStorageListActivity_ViewBinding(
      SearchColdControlStorageListActivity target) {
    // Searches under the window's decor view, so call it only after the activity's content view
    // exists.
    this(target, target.getWindow().getDecorView());
  }

  public SearchColdControlStorageListActivity_ViewBinding(
      SearchColdControlStorageListActivity target, View source) {
    this.target = target;

    target.et_query = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'et_query'", ClearableEditText.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.xlv_data, "field 'mListView'", XListView.class);
    target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchColdControlStorageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first makes any later unbind() fail at the null check above.
    this.target = null;

    target.et_query = null;
    target.iv_scan = null;
    target.tv_cancel = null;
    target.mListView = null;
    target.nullTip = null;
  }
}
