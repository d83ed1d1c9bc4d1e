/*
 * Binds an activity's form views to its fields and clears them on unbind: a navigation bar,
 * several text inputs, an image view, two titles and a contact layout. The one-argument
 * constructor uses the activity's window decor view as the root and delegates to the two-argument
 * form, which performs the required-view lookups. unbind detaches from the activity and nulls each
 * bound field, and it fails if called a second time.
 */
package com.torritro.f.ch.waybill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

public class WayBillBatchEditActivity_ViewBinding implements Unbinder {
  private WayBillBatchEditActivity target;

  public WayBillBatchEditActivity_ViewBinding(WayBillBatchEditActivity target) {
    // The decor view of the activity's window is the search root, so the content view must already
    // be set when this runs, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Callers can also pass any root view directly; lookups then search only within that view.
   */
  public WayBillBatchEditActivity_ViewBinding(WayBillBatchEditActivity target, View source) {
    this.target = target;

    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    // Five fields are typed as ContainsEmojiEditText, so each of those ids must resolve to that
    // class or a subclass in the layout, not to another input type.
    target.et_goodsName = Utils.findRequiredViewAsType(source, R.id.et_goodsName, "field 'et_goodsName'", ContainsEmojiEditText.class);
    target.et_orderNum = Utils.findRequiredViewAsType(source, R.id.et_orderNum, "field 'et_orderNum'", ContainsEmojiEditText.class);
    target.iv_scan_orderNum = Utils.findRequiredViewAsType(source, R.id.iv_scan_orderNum, "field 'iv_scan_orderNum'", ImageView.class);
    target.et_deliveryMan = Utils.findRequiredViewAsType(source, R.id.et_deliveryMan, "field 'et_deliveryMan'", ContainsEmojiEditText.class);
    target.et_receiverMan = Utils.findRequiredViewAsType(source, R.id.et_receiverMan, "field 'et_receiverMan'", ContainsEmojiEditText.class);
    target.tv_alarm_temp_upper_limit_title = Utils.findRequiredViewAsType(source, R.id.tv_alarm_temp_upper_limit_title, "field 'tv_alarm_temp_upper_limit_title'", TextView.class);
    target.tv_alarm_temp_lower_limit_title = Utils.findRequiredViewAsType(source, R.id.tv_alarm_temp_lower_limit_title, "field 'tv_alarm_temp_lower_limit_title'", TextView.class);
    target.et_alarm_temp_upper_limit = Utils.findRequiredViewAsType(source, R.id.et_alarm_temp_upper_limit, "field 'et_alarm_temp_upper_limit'", ContainsEmojiEditText.class);
    target.et_alarm_temp_lower_limit = Utils.findRequiredViewAsType(source, R.id.et_alarm_temp_lower_limit, "field 'et_alarm_temp_lower_limit'", ContainsEmojiEditText.class);
    // Only the LinearLayout itself is bound here; none of its child views are looked up.
    target.ll_alarm_contact = Utils.findRequiredViewAsType(source, R.id.ll_alarm_contact, "field 'll_alarm_contact'", LinearLayout.class);
    target.tv_add_contact = Utils.findRequiredViewAsType(source, R.id.tv_add_contact, "field 'tv_add_contact'", TextView.class);
  }

  @Override
  public void unbind() {
    WayBillBatchEditActivity target = this.target;
    // Throws on a repeated call because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so a lookup added above needs a matching
    // line in this list.
    target.nav_bar = null;
    target.et_goodsName = null;
    target.et_orderNum = null;
    target.iv_scan_orderNum = null;
    target.et_deliveryMan = null;
    target.et_receiverMan = null;
    target.tv_alarm_temp_upper_limit_title = null;
    target.tv_alarm_temp_lower_limit_title = null;
    target.et_alarm_temp_upper_limit = null;
    target.et_alarm_temp_lower_limit = null;
    target.ll_alarm_contact = null;
    target.tv_add_contact = null;
  }
}
