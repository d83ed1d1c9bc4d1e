/*
 * Finds eight views of a BindCardActivity screen and writes them into the activity's fields: the
 * NavigationBar, three ContainsEmojiEditText inputs, three TextViews and a Button. unbind later
 * resets the same eight fields to null. One binding object serves one activity, and its target
 * field shows whether unbind has already run.
 */
package com.torritro.f.ch.wallet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

import butterknife.internal.Utils;

public class BindCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null means the bindings were already
   * cleared.
   */
  private BindCardActivity target;

  public BindCardActivity_ViewBinding(BindCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindCardActivity_ViewBinding(BindCardActivity target, View source) {
    this.target = target;

    // If one of these lookups throws, the constructor stops there, and the fields assigned above
    // it stay set on the activity.
    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.et_cardNo = Utils.findRequiredViewAsType(source, R.id.et_cardNo, "field 'et_cardNo'", ContainsEmojiEditText.class);
    target.et_bandName = Utils.findRequiredViewAsType(source, R.id.et_bandName, "field 'et_bandName'", ContainsEmojiEditText.class);
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", ContainsEmojiEditText.class);
    target.tv_cardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tv_cardNo'", TextView.class);
    target.tv_bandName = Utils.findRequiredViewAsType(source, R.id.tv_bandName, "field 'tv_bandName'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
  }

  @Override
  public void unbind() {
    BindCardActivity target = this.target;
    // Calling unbind twice throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_bar = null;
    target.et_cardNo = null;
    target.et_bandName = null;
    target.et_userName = null;
    target.tv_cardNo = null;
    target.tv_bandName = null;
    target.tv_userName = null;
    target.btn_save = null;
  }
}
