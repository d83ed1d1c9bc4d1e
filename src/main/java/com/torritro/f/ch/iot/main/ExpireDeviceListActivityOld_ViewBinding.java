/*
 * Connects the views of an ExpireDeviceListActivityOld screen to its fields and releases them
 * again. The constructor resolves each resource id under a root view and assigns the typed view.
 * unbind() nulls every bound field and the target, and throws if called twice.
 */
package com.torritro.f.ch.iot.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class ExpireDeviceListActivityOld_ViewBinding implements Unbinder {
  private ExpireDeviceListActivityOld target;

  public ExpireDeviceListActivityOld_ViewBinding(ExpireDeviceListActivityOld target) {
    // The decor view covers the whole window, so ids anywhere in the content layout can be found
    // once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ExpireDeviceListActivityOld_ViewBinding(ExpireDeviceListActivityOld target, View source) {
    this.target = target;

    // The quoted text is used only in the failure message when the view is missing or has another
    // class.
    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.nullTip = Utils.findRequiredViewAsType(source, R.id.nullTip, "field 'nullTip'", AppCompatTextView.class);
    target.ll_search_type = Utils.findRequiredViewAsType(source, R.id.ll_search_type, "field 'll_search_type'", LinearLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.ll_search_day = Utils.findRequiredViewAsType(source, R.id.ll_search_day, "field 'll_search_day'", LinearLayout.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpireDeviceListActivityOld target = this.target;
    // Guards against releasing twice; the stored target is null after the first unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_bar = null;
    target.nullTip = null;
    target.ll_search_type = null;
    target.tv_type = null;
    target.ll_search_day = null;
    target.tv_day = null;
  }
}
