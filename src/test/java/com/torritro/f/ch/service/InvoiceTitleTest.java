/*
 * Robolectric tests of the invoice title form. fill starts the add screen, switches it to a
 * company title, types every field with the given company name and presses save. One test then
 * expects the title in the test backend's bills collection. The other expects a refusal that
 * leaves the form open and the collection unchanged.
 */
package com.torritro.f.ch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.iot.device.activity.AddBillActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Job 34: a company invoice title is saved as typed; one without a company name is refused. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTitleTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * Returns the screen right after save is pressed, while the save may still be in flight.
     */
    private AddBillActivity fill(String companyName) {
        // As the invoice list's add button starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBillActivity.class).putExtra("type", 1);
        AddBillActivity activity = Robolectric.buildActivity(AddBillActivity.class, intent).setup().get();
        // The company option is picked first, before the fields are filled, as a user would.
        activity.findViewById(R.id.rb_company).performClick();
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(companyName);
        ((EditText) activity.findViewById(R.id.et_taxNumber)).setText("91310000MA1FL00000");
        ((EditText) activity.findViewById(R.id.et_bill_user_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_email)).setText("bill@example.com");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800138000");
        activity.findViewById(R.id.btn_save).performClick();
        return activity;
    }

    @Test
    public void companyTitleIsSaved() {
        AddBillActivity activity = fill("上海演示冷链有限公司");
        // The screen finishing marks a completed save, so the store is read only after it.
        TestSupport.waitUntil(activity::isFinishing);
        JsonObject bill = server.store().find("bills", "companyName", "上海演示冷链有限公司");
        // The stored invoiceType is 2, not the type extra of 1 the screen was started with.
        assertEquals(2, bill.get("invoiceType").getAsInt());
        assertEquals("91310000MA1FL00000", bill.get("taxNumber").getAsString());
        assertEquals("bill@example.com", bill.get("billMail").getAsString());
    }

    @Test
    public void titleWithoutCompanyNameIsRefused() {
        int before = server.store().items("bills").size();
        AddBillActivity activity = fill("");
        // The refusal toast shows at once on save.
        assertEquals("请输入企业名称！", ShadowToast.getTextOfLatestToast());
        TestSupport.advance(500);
        // After 500 ms the screen is still open and the bills count matches the count taken
        // before, so nothing was posted.
        assertFalse(activity.isFinishing());
        assertEquals(before, server.store().items("bills").size());
    }
}
