/*
 * Robolectric test of the order history and the invoice request. setUp seeds two orders of the
 * demo account, one unpaid and one paid, plus a default company invoice title. The test opens the
 * history, reads its private list and data fields by reflection, and checks each row's payment
 * text. It then taps both rows, invoices the paid order through ApplyBillActivity and hands that
 * screen's result back to the history. The store shows which order was invoiced.
 */
package com.torritro.f.ch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.iot.device.activity.ApplyBillActivity;
import com.torritro.f.ch.iot.device.activity.OrderHistoryActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;
import backend.Store;

/**
 * Job 34: the order history shows each order's payment and invoice state; a paid order is
 * invoiced to the default invoice title, an unpaid one offers no invoice.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderInvoiceTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        // DD11 is seeded with payStatus 0 and DD12 with 2; the rows must show the first unpaid and
        // the second paid.
        order("DD11", 0);
        order("DD12", 2);
        // The title is marked default, so the apply screen can submit without a pick; billId is
        // set to 1 on the stored item.
        server.store().add("bills", Store.of("accountId", 1, "invoiceType", 2, "companyName", "上海演示冷链有限公司",
                "billDefaultStatus", true), null).addProperty("billId", 1);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** An order of the demo user as the platform keeps it. */
    private void order(String code, int payStatus) {
        JsonObject o = server.store().add("orders", Store.of("accountId", 1, "orderCode", code, "payStatus", payStatus,
                "payFee", 10000, "applyFlag", false, "invoiceStatus", false), null);
        // orderId copies the store's generated id, so the two fields always agree.
        o.add("orderId", o.get("id"));
    }

    @Test
    public void paidOrderIsInvoicedAndUnpaidOneIsNot() {
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        ListView list = ReflectionHelpers.getField(history, "mListView");
        // Polls the private arrays field until it holds 4 entries, when the rows read below exist.
        TestSupport.waitUntil(() -> ((List<?>) ReflectionHelpers.getField(history, "arrays")).size() == 4);
        // row 0 is the list's header, rows 1 and 2 the seed's orders
        List<String> unpaid = TestSupport.visibleTexts(list.getAdapter().getView(3, null, list));
        // Row 3 must carry DD11 with the unpaid text.
        assertTrue(unpaid.toString(), unpaid.contains("DD11") && unpaid.contains(history.getString(R.string.order_unpaid)));
        assertTrue(TestSupport.visibleTexts(list.getAdapter().getView(4, null, list)).contains(history.getString(R.string.order_paid)));

        shadowOf(list).performItemClick(3);
        // Tapping the unpaid row starts nothing, so no invoice is offered.
        assertNull(shadowOf(history).getNextStartedActivity());

        shadowOf(list).performItemClick(4);
        // The paid row starts ApplyBillActivity for a result, which the history is handed later.
        Intent apply = shadowOf(history).getNextStartedActivityForResult().intent;
        assertEquals(ApplyBillActivity.class.getName(), apply.getComponent().getClassName());
        ApplyBillActivity bill = Robolectric.buildActivity(ApplyBillActivity.class, apply).setup().get();
        // billList reaching 3 entries means the invoice titles have loaded.
        TestSupport.waitUntil(() -> ((List<?>) ReflectionHelpers.getField(bill, "billList")).size() == 3);
        bill.findViewById(R.id.btn_ok).performClick();
        // Pressing OK brings up a confirmation, and its positive button submits.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The apply screen finishes as soon as the confirmation is accepted.
        assertTrue(bill.isFinishing());
        assertTrue(server.store().one("orders", "orderCode", "DD12").get("invoiceStatus").getAsBoolean());
        // Only DD12 is invoiced; DD11 keeps its seeded false.
        assertFalse(server.store().one("orders", "orderCode", "DD11").get("invoiceStatus").getAsBoolean());

        // Robolectric doesn't pass a finished screen's result back by itself, so the history is
        // handed it here before its row can show invoiced.
        shadowOf(history).receiveResult(apply, Activity.RESULT_OK, shadowOf(bill).getResultIntent());
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(list.getAdapter().getView(4, null, list)).contains("已开票"));
    }
}
