/*
 * Runs the ECO purchase screens against a backend seeded with unpaid bill 7 for device 101. Plan
 * selection and the bill detail both lead to the recharge screen, where payFails tries WeChat and
 * then Alipay and checks that neither completes. start() launches an activity from any intent, so
 * a test can replay the intent that a previous screen recorded. Results are read from the store:
 * the order count, the bill's billStatus, and whether device 101's ECO record has a gmtModified
 * field.
 */
package com.torritro.f.ch.coldStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.coldStorage.activity.*;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;
import backend.Store;

/** Job 19: choosing an ECO plan or paying an ECO bill never pays (no WeChat client, ECO deposit refused); the bill screens show the store's bill. */
@RunWith(RobolectricTestRunner.class)
public class EcoPayTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        // Bill 7 is seeded unpaid (billStatus 0) for each test, with the percentages, charges and
        // period that the detail and report screens print.
        server.store().col("ecoBills").add(Store.of("id", 7, "accountId", 1, "billId", 7, "deviceId", 101, "billFee", 1990, "billStatus", 0,
                "payTypeWay", 1, "reducePercentage", 37.8, "topPercentage", "80", "totalElectricityCharge", 120.5, "ecoRunningHour", 5,
                "reduceCharge", 30.2, "savePercentage", "20", "billGenerateDate", "2026-12-01 00:00:00", "startTime", "2026-11-01 00:00:00", "endTime", "2026-11-30 23:59:59"));
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * Builds ECO data carrying only device 101 and the pay type the test passes (1 or 2), which
     * the selection and bill screens receive as "ecoData".
     */
    private static EcoInfoResponse.DataBean eco(int payType) {
        EcoInfoResponse.DataBean eco = new EcoInfoResponse.DataBean();
        eco.setDeviceId(101);
        eco.setEcoPayType(payType);
        return eco;
    }

    /**
     * setClass makes the intent start the requested type whatever component it named, so callers
     * must pass the class the previous screen meant to open.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** On the pay screen: WeChat has no client here, and the platform refuses the ECO deposit for Alipay. */
    private void payFails(Activity from) {
        // Consumes the intent that the previous screen recorded when it moved on to payment.
        EcoRechargeActivity pay = start(EcoRechargeActivity.class, shadowOf(from).getNextStartedActivity());
        // A non-empty service name shows that the pay screen has loaded before the first tap.
        TestSupport.waitUntil(() -> ((TextView) pay.findViewById(R.id.tv_service_name)).length() > 0);
        pay.findViewById(R.id.btn_recharge).performClick();
        // The first tap uses WeChat, and with no client installed the refusal toast appears at
        // once.
        assertEquals("支付调起失败，请先安装微信客户端！", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.ll_pay_ali).performClick();
        // After Alipay is chosen, the tap waits for the backend's "not paid" refusal.
        pay.findViewById(R.id.btn_recharge).performClick();
        TestSupport.waitUntil(() -> "not paid".equals(ShadowToast.getTextOfLatestToast()));
        // No result screen may be started after either failure.
        assertNull(shadowOf(pay).getNextStartedActivity());
        // After both attempts, the store must hold exactly two orders.
        assertEquals(2, server.store().items("orders").size());
    }

    @Test
    public void fixedPlanIsChosenButNotPaid() {
        // One 12-month package, with prices stored in hundredths: 19900 shows as "199", 29900 as
        // "299", and 12 months as "1年".
        server.store().col("ecoConfigs").add(Store.of("id", 1, "ecoMonth", 12, "currentPrice", 19900, "originalPrice", 29900));
        EcoSelectPayTypeActivity select = start(EcoSelectPayTypeActivity.class, new Intent().putExtra("deviceId", 101L).putExtra("ecoData", eco(1)));
        ViewGroup plans = select.findViewById(R.id.rcv_gd);
        // The plan list fills asynchronously, so the wait holds until it has at least one child.
        TestSupport.waitUntil(() -> plans.getChildCount() > 0);
        assertTrue(TestSupport.visibleTexts(plans).containsAll(Arrays.asList("1年", "299", "199")));
        select.findViewById(R.id.tv_ok).performClick();
        payFails(select);
        // Choosing a plan without paying must leave device 101's ECO record without gmtModified.
        assertFalse(server.store().one("ecos", "deviceId", "101").has("gmtModified"));
    }

    @Test
    public void fixedPlanWithoutPackagesOpensNoPayScreen() {
        // Empties the package list so that the selection has nothing to offer.
        server.store().col("ecoConfigs").asList().clear();
        EcoSelectPayTypeActivity select = start(EcoSelectPayTypeActivity.class, new Intent().putExtra("deviceId", 101L).putExtra("ecoData", eco(1)));
        select.findViewById(R.id.tv_ok).performClick();
        // Gives the screen 500 ms to act on the tap, then checks that it started nothing.
        TestSupport.advance(500);
        assertNull(shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void unpaidBillStaysUnpaid() {
        EcoBillDetailActivity detail = start(EcoBillDetailActivity.class, new Intent().putExtra("billId", 7L).putExtra("ecoData", eco(2)));
        TestSupport.waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_duration)).length() > 0);
        // An unpaid bill (billStatus 0) shows the pay button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_recharge).getVisibility());
        // The reducePercentage 37.8 and savePercentage "20" must appear in their sentences, and
        // the period must show startTime and endTime cut to days.
        assertTrue(TestSupport.visibleTexts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("节能效率：37.8%", "按月", "2026-11-01~2026-11-30", "按照20%收取服务费，不节能不收费")));
        detail.findViewById(R.id.btn_recharge).performClick();
        payFails(detail);
        // The failed payments must leave the bill unpaid.
        assertEquals(0, server.store().one("ecoBills", "id", "7").get("billStatus").getAsInt());
    }

    @Test
    public void reportShowsTheBillAndAPaidBillOffersNoPayment() {
        EcoBillReportActivity report = start(EcoBillReportActivity.class, new Intent().putExtra("billId", 7L));
        TestSupport.waitUntil(() -> ((TextView) report.findViewById(R.id.tv_duration)).length() > 0);
        assertTrue(TestSupport.visibleTexts(report.getWindow().getDecorView()).containsAll(Arrays.asList("节能效率：37.8%", "打败了80%用户", "120.5元", "2026-12-01", "2026-11-01~2026-11-30")));
        // Marking the bill paid in the store before opening the detail screen makes the screen
        // load the paid state.
        server.store().one("ecoBills", "id", "7").addProperty("billStatus", 1);
        EcoBillDetailActivity detail = start(EcoBillDetailActivity.class, new Intent().putExtra("billId", 7L).putExtra("ecoData", eco(2)));
        TestSupport.waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_duration)).length() > 0);
        // A paid bill hides the pay button entirely (GONE), not just makes it invisible.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_recharge).getVisibility());
    }

    @Test
    public void unpaidBillBlocksChangingThePayType() {
        EcoSelectPayTypeActivity select = start(EcoSelectPayTypeActivity.class, new Intent().putExtra("deviceId", 101L).putExtra("ecoData", eco(2)));
        select.findViewById(R.id.tv_ok).performClick();
        // Switching to pay type 2 while bill 7 is unpaid must raise the dialog that asks for the
        // bill to be paid first.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && TestSupport.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您有未支付的账单，请先支付再切换支付方式"));
        // The blocked switch must not touch the ECO record.
        assertFalse(server.store().one("ecos", "deviceId", "101").has("gmtModified"));
    }
}
