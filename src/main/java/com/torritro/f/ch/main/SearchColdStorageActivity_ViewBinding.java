/*
 * Gives SearchColdStorageActivity its seven views by looking each one up under a root view and
 * assigning it to the matching field. unbind() drops them by setting every one of those fields to
 * null. The binding holds the activity until unbind(); after that it holds nothing, and a further
 * unbind() throws.
 */
package com.torritro.f.ch.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import butterknife.internal.Utils;

public class SearchColdStorageActivity_ViewBinding implements Unbinder {
  private SearchColdStorageActivity target;

  public SearchColdStorageActivity_ViewBinding(SearchColdStorageActivity target) {
    // Binds against the decor view of the window, which contains these ids only once the
    // activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchColdStorageActivity_ViewBinding(SearchColdStorageActivity target, View source) {
    this.target = target;

    target.et_query = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'et_query'", ClearableEditText.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    // ll_state and tfl_state must both exist in this layout, the first as a LinearLayout and the
    // second as a TagFlowLayout.
    target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
    target.tfl_state = Utils.findRequiredViewAsType(source, R.id.tfl_state, "field 'tfl_state'", TagFlowLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.xlv_data, "field 'mListView'", XListView.class);
    target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchColdStorageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_query = null;
    target.iv_scan = null;
    target.tv_cancel = null;
    target.ll_state = null;
    target.tfl_state = null;
    target.mListView = null;
    target.nullTip = null;
  }
}
