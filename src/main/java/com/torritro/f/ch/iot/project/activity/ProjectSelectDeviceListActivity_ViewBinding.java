/*
 * Binds the views of ProjectSelectDeviceListActivity, such as the search field, the list and the
 * save button, to that activity's fields. Construction resolves every id under a root view.
 * unbind() releases them. The binding must be built before the fields are read and unbound at most
 * once.
 */
package com.torritro.f.ch.iot.project.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import butterknife.internal.Utils;

public class ProjectSelectDeviceListActivity_ViewBinding implements Unbinder {
  private ProjectSelectDeviceListActivity target;

  public ProjectSelectDeviceListActivity_ViewBinding(ProjectSelectDeviceListActivity target) {
    // The decor view is the root here, so this form is meant for use after the activity has set
    // its layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectSelectDeviceListActivity_ViewBinding(ProjectSelectDeviceListActivity target,
      View source) {
    // Stored so unbind() knows which instance to clear.
    this.target = target;

    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.tv_select_scene = Utils.findRequiredViewAsType(source, R.id.tv_select_scene, "field 'tv_select_scene'", TextView.class);
    target.et_query = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'et_query'", ClearableEditText.class);
    target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", AppCompatTextView.class);
    // The field name and the id differ here: the list is found under lv_device but stored in
    // mListView. The failure message quotes the field name, not the id.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_device, "field 'mListView'", XListView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  public void unbind() {
    ProjectSelectDeviceListActivity target = this.target;
    // unbind() works only once; a later call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_bar = null;
    target.tv_select_scene = null;
    target.et_query = null;
    target.nullTip = null;
    target.mListView = null;
    target.iv_search = null;
    target.btn_save = null;
  }
}
