/*
 * Binds the views of a CloudFragmentNew layout to the fragment's fields and later releases them.
 * The constructor finds each view by id under the root it is given, casts it to the field's type
 * and stores it directly in the fragment. unbind clears the same ten fields so the fragment stops
 * holding the view tree. Create the binding only after the layout is inflated, and call unbind at
 * most once.
 */
package com.torritro.f.ch.bleLogger.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import butterknife.internal.Utils;

public class CloudFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held only until unbind. Null afterwards, which marks the binding as
   * released.
   */
  private CloudFragmentNew target;

  /**
   * There is no constructor that takes only the fragment, so the caller must pass the fragment's
   * inflated root. Every lookup searches below that view.
   */
  public CloudFragmentNew_ViewBinding(CloudFragmentNew target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is not found under source or the view has
    // another class. The quoted text names the field in that error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.et_query = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'et_query'", ClearableEditText.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.iv_start_time_delete = Utils.findRequiredViewAsType(source, R.id.iv_start_time_delete, "field 'iv_start_time_delete'", ImageView.class);
    target.iv_end_time_delete = Utils.findRequiredViewAsType(source, R.id.iv_end_time_delete, "field 'iv_end_time_delete'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", XListView.class);
    target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", TextView.class);
  }

  @Override
  public void unbind() {
    CloudFragmentNew target = this.target;
    // A second unbind fails here, because the first one already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_right = null;
    target.et_query = null;
    target.iv_scan = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.iv_start_time_delete = null;
    target.iv_end_time_delete = null;
    target.mListView = null;
    target.nullTip = null;
  }
}
