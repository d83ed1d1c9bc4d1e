/*
 * Finds seven views of a ModifyTemplateActivity by resource id: the NavigationBar, two
 * ContainsEmojiEditText inputs, a LinearLayout container, a TextView and two Buttons. It stores
 * them on the activity and nulls them again in unbind. The constructor must run once the layout is
 * in place, and unbind may run only once per binding.
 */
package com.torritro.f.ch.waybill;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

import butterknife.internal.Utils;

public class ModifyTemplateActivity_ViewBinding implements Unbinder {
  private ModifyTemplateActivity target;

  public ModifyTemplateActivity_ViewBinding(ModifyTemplateActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyTemplateActivity_ViewBinding(ModifyTemplateActivity target, View source) {
    this.target = target;

    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.et_deliveryMan = Utils.findRequiredViewAsType(source, R.id.et_deliveryMan, "field 'et_deliveryMan'", ContainsEmojiEditText.class);
    target.et_receiverMan = Utils.findRequiredViewAsType(source, R.id.et_receiverMan, "field 'et_receiverMan'", ContainsEmojiEditText.class);
    // Kept as a LinearLayout so child views can be added to or removed from it without a cast.
    target.ll_alarm_contact = Utils.findRequiredViewAsType(source, R.id.ll_alarm_contact, "field 'll_alarm_contact'", LinearLayout.class);
    target.tv_add_contact = Utils.findRequiredViewAsType(source, R.id.tv_add_contact, "field 'tv_add_contact'", TextView.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    target.btn_ok = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btn_ok'", Button.class);
  }

  @Override
  public void unbind() {
    ModifyTemplateActivity target = this.target;
    // A repeated unbind fails loudly here instead of nulling fields that a newer binding of the
    // same activity may have set again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_bar = null;
    target.et_deliveryMan = null;
    target.et_receiverMan = null;
    target.ll_alarm_contact = null;
    target.tv_add_contact = null;
    target.btn_cancel = null;
    target.btn_ok = null;
  }
}
