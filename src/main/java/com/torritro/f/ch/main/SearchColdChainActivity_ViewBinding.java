/*
 * Looks up seven views under a root view by resource id and stores each one in a field of
 * SearchColdChainActivity. On unbind() it sets those fields back to null so the activity no longer
 * holds them. Binding happens once, in a constructor; unbind() must come after it and may be
 * called only once.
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

public class SearchColdChainActivity_ViewBinding implements Unbinder {
  private SearchColdChainActivity target;

  public SearchColdChainActivity_ViewBinding(SearchColdChainActivity target) {
    // Defaults the root to the decor view of the activity's window, so the content view must be in
    // place first or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SearchColdChainActivity_ViewBinding(SearchColdChainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // under source or the view found cannot be cast to the given class.
    target.et_query = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'et_query'", ClearableEditText.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
    target.tfl_state = Utils.findRequiredViewAsType(source, R.id.tfl_state, "field 'tfl_state'", TagFlowLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.xlv_data, "field 'mListView'", XListView.class);
    target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchColdChainActivity target = this.target;
    // A second call finds target already null and throws here.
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
