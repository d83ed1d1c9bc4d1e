/*
 * Fills the form views of an AddBillActivity from its view tree and clears them again through
 * ButterKnife's Unbinder. The one-argument constructor uses the activity's decor view as the root
 * and passes it to the two-argument one, which assigns each field by resource ID. unbind nulls the
 * same fields and succeeds only once.
 */
package com.torritro.f.ch.iot.device.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;

import butterknife.internal.Utils;

public class AddBillActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbind. Its null value afterwards is what makes a
     * repeat unbind fail.
     */
    private AddBillActivity target;

    /**
     * Searches from getWindow().getDecorView(), so it has to run after the activity has set its
     * content view. Otherwise the IDs are absent and the first lookup throws.
     */
    public AddBillActivity_ViewBinding(AddBillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddBillActivity_ViewBinding(AddBillActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the ID is missing or the
        // view has another class. Fields after the failing one stay unassigned.
        target.nav_bar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'nav_bar'", NavigationBar.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
        target.ll_taxNumber = Utils.findRequiredViewAsType(source, R.id.ll_taxNumber, "field 'll_taxNumber'", LinearLayout.class);
        target.et_taxNumber = Utils.findRequiredViewAsType(source, R.id.et_taxNumber, "field 'et_taxNumber'", EditText.class);
        target.et_bill_user_name = Utils.findRequiredViewAsType(source, R.id.et_bill_user_name, "field 'et_bill_user_name'", EditText.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        // The group and its two radio buttons are bound as three separate fields, so the layout
        // must contain all three IDs.
        target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
        target.rb_company = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rb_company'", RadioButton.class);
        target.rb_personal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rb_personal'", RadioButton.class);
        target.tv_user_name_title = Utils.findRequiredViewAsType(source, R.id.tv_user_name_title, "field 'tv_user_name_title'", TextView.class);
        target.cb_default = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cb_default'", CheckBox.class);
        target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    }

    @Override
    public void unbind() {
        AddBillActivity target = this.target;
        // Because this.target is nulled just below, a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all fifteen fields bound above, in the same order. A field added to the
        // constructor needs a line here too.
        target.nav_bar = null;
        target.et_name = null;
        target.et_user_name = null;
        target.ll_taxNumber = null;
        target.et_taxNumber = null;
        target.et_bill_user_name = null;
        target.et_email = null;
        target.et_phone = null;
        target.rg_type = null;
        target.rb_company = null;
        target.rb_personal = null;
        target.tv_user_name_title = null;
        target.cb_default = null;
        target.btn_cancel = null;
        target.btn_save = null;
    }
}
