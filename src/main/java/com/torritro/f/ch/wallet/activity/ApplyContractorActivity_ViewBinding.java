/*
 * Looks up seven views of an ApplyContractorActivity screen by resource id and stores each one in
 * the matching field of the activity. unbind later sets those same fields back to null. The
 * constructor fills every field from one root view. unbind may then be called once, and it drops
 * both the activity reference and each view reference.
 */
package com.torritro.f.ch.wallet.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;

import butterknife.internal.Utils;

public class ApplyContractorActivity_ViewBinding implements Unbinder {
  private ApplyContractorActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or every lookup below fails.
   */
  public ApplyContractorActivity_ViewBinding(ApplyContractorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyContractorActivity_ViewBinding(ApplyContractorActivity target, View source) {
    this.target = target;

    // Each lookup throws if source holds no view with that id or the view is not of the given
    // class; the quoted field name appears in the error message.
    target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
    target.et_contractorName = Utils.findRequiredViewAsType(source, R.id.et_contractorName, "field 'et_contractorName'", ContainsEmojiEditText.class);
    target.et_contactName = Utils.findRequiredViewAsType(source, R.id.et_contactName, "field 'et_contactName'", ContainsEmojiEditText.class);
    target.et_contactPhone = Utils.findRequiredViewAsType(source, R.id.et_contactPhone, "field 'et_contactPhone'", ContainsEmojiEditText.class);
    target.btn_apply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btn_apply'", Button.class);
    target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ApplyContractorActivity target = this.target;
    // A second unbind finds target already null and throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the view fields means any later call fails at the check above.
    this.target = null;

    target.nav_bar = null;
    target.et_contractorName = null;
    target.et_contactName = null;
    target.et_contactPhone = null;
    target.btn_apply = null;
    target.cb_agree = null;
    target.webView = null;
  }
}
