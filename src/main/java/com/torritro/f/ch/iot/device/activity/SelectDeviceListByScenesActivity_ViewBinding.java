/*
 * Wires a SelectDeviceListByScenesActivity to seven views in its layout and releases them,
 * following ButterKnife's Unbinder. The constructor resolves each view by ID beneath a root view,
 * casts it to a project widget or platform class, and assigns it to the activity's field. unbind
 * nulls the activity reference and those seven fields. Call unbind once only.
 */
package com.torritro.f.ch.iot.device.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import butterknife.internal.Utils;

public class SelectDeviceListByScenesActivity_ViewBinding implements Unbinder {
  private SelectDeviceListByScenesActivity target;

  @UiThread
  public SelectDeviceListByScenesActivity_ViewBinding(SelectDeviceListByScenesActivity target) {
    // Lookups start at the decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDeviceListByScenesActivity_ViewBinding(SelectDeviceListByScenesActivity target,
      View source) {
    this.target = target;

    // Missing IDs or wrong view classes raise IllegalStateException quoting the field, so the bind
    // either fills all seven fields or fails.
    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.et_query = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'et_query'", ClearableEditText.class);
    target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", AppCompatTextView.class);
    // The field name and the resource ID differ here. mListView is looked up under R.id.lv_device,
    // so renaming either side needs this line updated.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_device, "field 'mListView'", XListView.class);
    target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDeviceListByScenesActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field set in the constructor, including mListView.
    target.nav_bar = null;
    target.et_query = null;
    target.nullTip = null;
    target.mListView = null;
    target.tv_selected = null;
    target.iv_search = null;
    target.btn_save = null;
  }
}
