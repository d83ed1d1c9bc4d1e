package com.torritro.f.ch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.alipay.AliPayEntryActivity;
import com.torritro.f.ch.iot.device.activity.RechargeServiceActivity;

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

/**
 * Job 32: renewing a device's plan creates an order with the chosen term and pay type, which
 * stays unpaid and extends nothing; WeChat Pay without the WeChat client orders nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RenewServiceTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private RechargeServiceActivity open() {
        // As the device's service page starts it for the chosen level.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeServiceActivity.class)
                .putExtra("deviceId", 101L).putExtra("levelId", 1).putExtra("packageId", 1).putExtra("levelName", "标准版");
        RechargeServiceActivity activity = Robolectric.buildActivity(RechargeServiceActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> ((TextView) activity.findViewById(R.id.btn_recharge)).getText().toString().contains("1"));
        // Once the plans and the device's service are in, the screen asks createDeviceDeposit for
        // the new expiry date of the chosen term: the backend keeps that as an unpaid order too.
        TestSupport.waitUntil(() -> ordersOfDevice().size() == 1);
        return activity;
    }

    private List<JsonObject> ordersOfDevice() {
        return server.store().items("orders").stream().filter(o -> o.has("deviceId")
                && o.get("deviceId").getAsString().equals("101")).collect(Collectors.toList());
    }

    @Test
    public void alipayOrderIsCreatedAndStaysUnpaid() {
        // The Alipay client counts as installed when its package is there.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);

        String expiry = server.store().one("devices", "id", "101").get("serviceExpiredDate").getAsString();
        RechargeServiceActivity activity = open();
        activity.findViewById(R.id.ll_pay_ali).performClick();
        activity.findViewById(R.id.btn_recharge).performClick();
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(2, ordersOfDevice().size());
        JsonObject order = ordersOfDevice().get(1);
        assertEquals(1, order.get("levelYearId").getAsInt());
        assertEquals(5, order.get("payType").getAsInt());
        assertEquals(100, order.get("totalFee").getAsInt());

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(AliPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        AliPayEntryActivity payScreen = Robolectric.buildActivity(AliPayEntryActivity.class, pay).setup().get();
        TextView result = payScreen.findViewById(R.id.tv_pay_result);
        TestSupport.waitUntil(() -> !result.getText().toString().startsWith("正在请求支付"));
        assertEquals("支付失败！", result.getText().toString());
        assertNull(shadowOf(payScreen).getNextStartedActivity());
        assertEquals(0, order.get("payStatus").getAsInt());
        // nothing paid, nothing granted: the device's service ends when it did
        assertEquals(expiry, server.store().one("devices", "id", "101").get("serviceExpiredDate").getAsString());
    }

    @Test
    public void wechatPayWithoutTheClientOrdersNothing() {
        RechargeServiceActivity activity = open();
        activity.findViewById(R.id.btn_recharge).performClick();
        assertEquals("支付调起失败，请先安装微信客户端！", ShadowToast.getTextOfLatestToast());
        TestSupport.advance(500);
        assertEquals(1, ordersOfDevice().size());
    }
}
