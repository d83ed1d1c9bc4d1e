/*
 * Binds the identity selection screen's navigation bar, list and save button into the activity and
 * nulls them on unbind. Views come from the decor view by default, or from a root passed in.
 */
package com.torritro.f.ch.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class SelectIdentityActivity_ViewBinding implements Unbinder {
  private SelectIdentityActivity target;

  public SelectIdentityActivity_ViewBinding(SelectIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectIdentityActivity_ViewBinding(SelectIdentityActivity target, View source) {
    this.target = target;

    // The field mNav is filled from the view with ID nav_bar. The quoted description names the
    // field rather than the ID, so a failure message reads field 'mNav'.
    target.mNav = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'mNav'", NavigationBar.class);
    target.rcv_data = Utils.findRequiredViewAsType(source, R.id.rcv_data, "field 'rcv_data'", RecyclerView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  public void unbind() {
    SelectIdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNav = null;
    target.rcv_data = null;
    target.btn_save = null;
  }
}
