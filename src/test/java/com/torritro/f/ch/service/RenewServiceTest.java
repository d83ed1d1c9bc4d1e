/*
 * Tests the single-device renewal screen, the expiring-device list and the auto-renewal cancel
 * screen against a signed-in local backend. open starts the renewal screen for device 101 at level
 * 1, then waits until the backend holds one order for that device. Order counts in the later tests
 * are measured from that first order. listed reads back the device rows that a list tab shows,
 * skipping type header rows, and the tab tests wait on it rather than on fixed delays.
 */
package com.torritro.f.ch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.alipay.AliPayEntryActivity;
import com.torritro.f.ch.iot.device.activity.RechargeServiceActivity;
import com.torritro.f.ch.iot.device.activity.ServiceUnAgreementActivity;
import com.torritro.f.ch.iot.main.ExpireDeviceListActivityNew;
import com.torritro.f.ch.main.ServiceNewActivity;
import com.torritro.f.ch.network.newModel.DeviceServiceInfoResponse;

import java.util.ArrayList;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/**
 * Job 32: renewing a device's plan creates an order with the chosen term and pay type, which
 * stays unpaid and extends nothing; WeChat Pay without the WeChat client orders nothing; the
 * expiring devices are listed by each tab's window; the auto-renewal shows its monthly fee.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewServiceTest {

    /**
     * A new backend for each test; ordersOfDevice and the expiry checks read its store.
     */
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
     * For tests that need the screen ready; a level with no terms can't use it, since the order it
     * waits for never appears.
     */
    private RechargeServiceActivity open() {
        // As the device's service page starts it for the chosen level.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeServiceActivity.class)
                .putExtra("deviceId", 101L).putExtra("levelId", 1).putExtra("packageId", 1).putExtra("levelName", "标准版");
        RechargeServiceActivity activity = Robolectric.buildActivity(RechargeServiceActivity.class, intent).setup().get();
        // A 1 in the button text means a price is shown, so the plans have loaded.
        TestSupport.waitUntil(() -> ((TextView) activity.findViewById(R.id.btn_recharge)).getText().toString().contains("1"));
        // Once the plans and the device's service are in, the screen asks createDeviceDeposit for
        // the new expiry date of the chosen term: the backend keeps that as an unpaid order too.
        TestSupport.waitUntil(() -> ordersOfDevice().size() == 1);
        return activity;
    }

    /**
     * Orders for device 101 only, kept in store order; orders with no deviceId field are left out.
     */
    private List<JsonObject> ordersOfDevice() {
        return server.store().items("orders").stream().filter(o -> o.has("deviceId")
                && o.get("deviceId").getAsString().equals("101")).collect(Collectors.toList());
    }

    @Test
    public void alipayOrderIsCreatedAndStaysUnpaid() {
        // The Alipay client counts as installed when its package is there.
        PackageInfo alipay = new PackageInfo();
        // The Alipay client's package name; installing it in the shadow package manager makes the
        // client appear installed.
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);

        // Expiry read before anything is ordered, to show at the end that the failed payment
        // changed nothing.
        String expiry = server.store().one("devices", "id", "101").get("serviceExpiredDate").getAsString();
        RechargeServiceActivity activity = open();
        activity.findViewById(R.id.ll_pay_ali).performClick();
        activity.findViewById(R.id.btn_recharge).performClick();
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        // Two orders: first the expiry request that open waited for, then the purchase made by
        // submitting, which is taken as index 1.
        assertEquals(2, ordersOfDevice().size());
        JsonObject order = ordersOfDevice().get(1);
        assertEquals(1, order.get("levelYearId").getAsInt());
        assertEquals(5, order.get("payType").getAsInt());
        // totalFee 100 is the one-year term at ¥1.00, in hundredths of a yuan.
        assertEquals(100, order.get("totalFee").getAsInt());

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(AliPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        AliPayEntryActivity payScreen = Robolectric.buildActivity(AliPayEntryActivity.class, pay).setup().get();
        TextView result = payScreen.findViewById(R.id.tv_pay_result);
        TestSupport.waitUntil(() -> !result.getText().toString().startsWith("正在请求支付"));
        assertEquals("支付失败！", result.getText().toString());
        // A failed payment must not start any further screen.
        assertNull(shadowOf(payScreen).getNextStartedActivity());
        assertEquals(0, order.get("payStatus").getAsInt());
        // nothing paid, nothing granted: the device's service ends when it did
        assertEquals(expiry, server.store().one("devices", "id", "101").get("serviceExpiredDate").getAsString());
    }

    @Test
    public void levelWithoutTermsOrdersNothing() {
        // An empty levelYearList leaves the level with no term to buy.
        server.store().one("serviceLevels", "levelId", "1").add("levelYearList", new com.google.gson.JsonArray());
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeServiceActivity.class)
                .putExtra("deviceId", 101L).putExtra("levelId", 1).putExtra("packageId", 1).putExtra("levelName", "标准版");
        // open can't be used, because it waits for an order that never comes; a fixed 1000 ms
        // advance lets the loads finish instead.
        RechargeServiceActivity activity = Robolectric.buildActivity(RechargeServiceActivity.class, intent).setup().get();
        TestSupport.advance(1000);
        activity.findViewById(R.id.ll_pay_ali).performClick();
        activity.findViewById(R.id.btn_recharge).performClick();
        // Submitting with no term shows the not-loaded toast instead of placing an order.
        assertEquals("套餐信息未加载，请稍后重试", ShadowToast.getTextOfLatestToast());
        TestSupport.advance(500);
        // Even after another 500 ms, the device has no order at all, not even the expiry request
        // that open normally waits for.
        assertTrue(ordersOfDevice().isEmpty());
    }

    @Test
    public void yearCardsStandSideBySide() {
        // getChildCount counts only laid-out cards, so 2 means both terms are on screen at once.
        RecyclerView cards = open().findViewById(R.id.rcv_set_meal);
        assertEquals(2, cards.getChildCount());
        assertEquals("2年", ((TextView) cards.getChildAt(1).findViewById(R.id.tv_time)).getText().toString());
        // The second card, the 2-year term, must end within the list's width rather than be pushed
        // past its edge.
        assertTrue(cards.getChildAt(1).getRight() <= cards.getWidth());
    }

    @Test
    public void wechatPayWithoutTheClientOrdersNothing() {
        RechargeServiceActivity activity = open();
        // Alipay is not picked, so submit takes the WeChat path; with no WeChat client installed,
        // the screen refuses with a toast.
        activity.findViewById(R.id.btn_recharge).performClick();
        assertEquals("支付调起失败，请先安装微信客户端！", ShadowToast.getTextOfLatestToast());
        TestSupport.advance(500);
        // After 500 ms only open's expiry-request order exists, so the refused payment created
        // none.
        assertEquals(1, ordersOfDevice().size());
    }

    /** The devices the list shows after the user taps a tab. */
    public static List<String> listed(ExpireDeviceListActivityNew screen) {
        // The current tab's list is the container's first child.
        ListView list = (ListView) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0);
        ListAdapter rows = list.getAdapter();
        List<String> names = new ArrayList<>();
        // A null adapter, before any answer has come, yields an empty list.
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            // Only rows with a visible ll_child count as devices; header rows, which lack it or
            // hide it, are skipped.
            if (row.findViewById(R.id.ll_child) != null && row.findViewById(R.id.ll_child).getVisibility() == View.VISIBLE) {
                names.add(((TextView) row.findViewById(R.id.tv_deviceName)).getText().toString());
            }
        }
        return names;
    }

    @Test
    public void eachExpiryTabListsItsWindow() throws Exception {
        // The screen opens on its first tab and requests that tab's devices at once.
        ExpireDeviceListActivityNew screen = Robolectric.buildActivity(ExpireDeviceListActivityNew.class).setup().get();
        // the first tab's answer comes before the week's, so it can't overwrite the week's list
        TestSupport.settle();
        screen.findViewById(R.id.tv_week_expire).performClick();
        // Week tab: only the one device in that window.
        TestSupport.waitUntil(() -> listed(screen).equals(List.of("制冰机2")));
        screen.findViewById(R.id.tv_month_expire).performClick();
        TestSupport.waitUntil(() -> listed(screen).size() == 2);
        // The month window holds two devices; the names are sorted so the check does not depend on
        // list order.
        assertEquals(List.of("冷链记录仪2", "制冰机2"), listed(screen).stream().sorted().collect(Collectors.toList()));
        screen.findViewById(R.id.tv_month_expired).performClick();
        // Expired-this-month tab: one device.
        TestSupport.waitUntil(() -> listed(screen).equals(List.of("库管仓B主机")));
        // trials that have expired, however long ago: not one still running
        server.store().one("devices", "id", "102").addProperty("experienceStatus", 1);
        // With 101 and 102 changed, the expired-trial tab must list two names, compared after
        // sorting.
        server.store().one("devices", "id", "101").addProperty("experienceStatus", 1);
        screen.findViewById(R.id.tv_experience_expired).performClick();
        TestSupport.waitUntil(() -> listed(screen).size() == 2);
        assertEquals(List.of("二号冷库主机", "库管仓B主机"), listed(screen).stream().sorted().collect(Collectors.toList()));
    }

    @Test
    public void aTypeHeaderRowOpensNoDevice() {
        ExpireDeviceListActivityNew screen = Robolectric.buildActivity(ExpireDeviceListActivityNew.class).setup().get();
        // Two device rows in the first tab mean the list, with its header rows, has loaded.
        TestSupport.waitUntil(() -> listed(screen).size() == 2);
        ListView list = (ListView) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(0);
        // row 1 heads the first device type, row 2 is its device
        list.performItemClick(null, 1, 0);
        // Clicking the header row starts no screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
        list.performItemClick(null, 2, 0);
        // Clicking the device row below it opens the service page.
        assertEquals(ServiceNewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingAutoRenewalShowsTheMonthlyFee() {
        // As the device's service tab opens it for a device renewed by agreement.
        DeviceServiceInfoResponse.DataBean info = new com.google.gson.Gson().fromJson("{\"deviceId\":104,\"levelName\":\"标准版\"}",
                DeviceServiceInfoResponse.DataBean.class);
        // The info carries only deviceId 104 and the level name; the renewal date and the fee must
        // come from the backend.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceUnAgreementActivity.class).putExtra("deviceServiceInfo", info);
        ServiceUnAgreementActivity activity = Robolectric.buildActivity(ServiceUnAgreementActivity.class, intent).setup().get();
        TextView renewal = activity.findViewById(R.id.tv_renewal_time);
        // The label is the date part of Store.toToday's result, cut at the space, followed by the
        // renewal suffix. For the fee checked next, ¥1.00 a year is 100 fen, and 100 / 12 = 8.33,
        // which is 8 in whole fen, shown as ¥0.08.
        TestSupport.waitUntil(() -> renewal.getText().toString().equals(Store.toToday("2027-12-31 23:59:59").split(" ")[0] + "续费"));
        // the level's yearly ¥1.00 by the month, in whole fen
        assertEquals("每月 ¥0.08", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
    }
}
