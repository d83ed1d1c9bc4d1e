/*
 * Assigns seven views of the fridge search layout to SearchFridgeActivity fields and later
 * releases them. The constructor looks each view up by resource id under one root view. unbind()
 * sets the same fields back to null in the same order, and it works only while the target is still
 * set.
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

public class SearchFridgeActivity_ViewBinding implements Unbinder {
  /**
   * Set only by the constructor and reset to null by unbind(); null means the bindings are gone.
   */
  private SearchFridgeActivity target;

  public SearchFridgeActivity_ViewBinding(SearchFridgeActivity target) {
    // Convenience path for activities: the root is the window's decor view, so the layout has to
    // be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public SearchFridgeActivity_ViewBinding(SearchFridgeActivity target, View source) {
    this.target = target;

    target.et_query = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'et_query'", ClearableEditText.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
    // tfl_state must be a TagFlowLayout, or the type check inside the lookup throws.
    target.tfl_state = Utils.findRequiredViewAsType(source, R.id.tfl_state, "field 'tfl_state'", TagFlowLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.xlv_data, "field 'mListView'", XListView.class);
    target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFridgeActivity target = this.target;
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
