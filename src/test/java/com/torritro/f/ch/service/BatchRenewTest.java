/*
 * Drives the two recharge screens against a signed-in local backend and takes each order through
 * the Alipay entry screen, where payment fails. All three tests share payByAlipay: it picks
 * Alipay, submits, follows the started intent into AliPayEntryActivity and returns the newest
 * order in the store. The first two tests record device expiry dates before paying and compare
 * them afterwards, which shows that an unpaid order grants no service time.
 */
package com.torritro.f.ch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.alipay.AliPayEntryActivity;
import com.torritro.f.ch.iot.device.activity.RechargeSMSVoiceActivity;
import com.torritro.f.ch.iot.device.activity.RechargeServiceBatchActivity;
import com.torritro.f.ch.network.newModel.DeviceServiceInfoResponse;
import com.torritro.f.ch.network.newModel.ExpireDeviceListResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Job 32: a batch renewal of two devices and an SMS and voice pack each create one order by Alipay, which
 * ends unpaid: the pay screen reports failure and no expiry moves.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchRenewTest {

    /**
     * A new backend for each test; its devices, packages and orders are what the helpers read.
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
     * Reads a device's current service expiry from the backend as a string, for an exact
     * comparison before and after paying.
     */
    private String expiry(String id) {
        return server.store().one("devices", "id", id).get("serviceExpiredDate").getAsString();
    }

    /** Pays the last order by Alipay from the screen, and sees the pay screen fail. */
    private JsonObject payByAlipay(Activity activity) {
        // Alipay must be picked before submitting, since the checks below expect the order it
        // produces.
        activity.findViewById(R.id.ll_pay_ali).performClick();
        activity.findViewById(R.id.btn_recharge).performClick();
        // peek leaves the started intent in place, so getNextStartedActivity below can still take
        // it.
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(AliPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen is built from the intent exactly as it was started, so it gets every
        // extra the recharge screen set.
        AliPayEntryActivity payScreen = Robolectric.buildActivity(AliPayEntryActivity.class, pay).setup().get();
        TextView result = payScreen.findViewById(R.id.tv_pay_result);
        // Waits until the result text no longer starts with its in-progress prefix, then requires
        // the failure text.
        TestSupport.waitUntil(() -> !result.getText().toString().startsWith("正在请求支付"));
        assertEquals("支付失败！", result.getText().toString());
        // The newest stored order is taken to be the one just made, so callers must not create
        // other orders in between.
        JsonObject order = server.store().items("orders").get(server.store().items("orders").size() - 1);
        assertEquals(0, order.get("payStatus").getAsInt());
        assertEquals(5, order.get("payType").getAsInt());
        return order;
    }

    @Test
    public void batchRenewalEndsUnpaid() {
        // Expiries are read before the screen opens, so the final checks can show that the unpaid
        // order moved neither of them.
        String first = expiry("101");
        String second = expiry("102");
        ArrayList<ExpireDeviceListResponse.DataBean.ListBean> devices = new ArrayList<>();
        // Only the ids are set on the rows; the test relies on the screen pricing and ordering
        // them from the ids alone.
        for (long id : new long[]{101, 102}) {
            ExpireDeviceListResponse.DataBean.ListBean row = new ExpireDeviceListResponse.DataBean.ListBean();
            row.setId(id);
            devices.add(row);
        }
        // As the service page starts it for the devices picked in the expiring list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeServiceBatchActivity.class)
                .putExtra("deviceId", 101L).putExtra("levelId", 1).putExtra("packageId", 1)
                .putExtra("levelName", "标准版").putExtra("selectDeviceList", devices);
        // Waiting for the button to show 2元 also waits for the prices to load, so the submit does
        // not run early.
        RechargeServiceBatchActivity activity = Robolectric.buildActivity(RechargeServiceBatchActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> ((TextView) activity.findViewById(R.id.btn_recharge)).getText().toString().equals("立即充值2元"));

        JsonObject order = payByAlipay(activity);
        // The ids are sent in the order they were picked: 101, then 102.
        assertEquals("[101,102]", order.get("deviceIdList").toString());
        // the app sends each device's share; the order keeps the whole 2元
        assertEquals(200, order.get("orderFee").getAsInt());
        // 2元 is stored as 200, in hundredths of a yuan; orderFee and payFee both hold the full
        // amount.
        assertEquals(200, order.get("payFee").getAsInt());
        assertEquals(1, order.get("levelYearId").getAsInt());
        assertEquals(first, expiry("101"));
        assertEquals(second, expiry("102"));
    }

    @Test
    public void smsAndVoicePackEndsUnpaid() {
        // Only device 101's expiry is checked, because the pack is bought for that one device.
        String before = expiry("101");
        // As the device's service tab starts it with the service it read.
        DeviceServiceInfoResponse.DataBean info = new Gson().fromJson("{\"deviceId\":101}", DeviceServiceInfoResponse.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeSMSVoiceActivity.class)
                .putExtra("deviceServiceInfo", info);
        RechargeSMSVoiceActivity activity = Robolectric.buildActivity(RechargeSMSVoiceActivity.class, intent).setup().get();
        // 30元 is the SMS pack and the voice pack together; the next test shows the voice pack
        // alone costs 20元, so the SMS pack costs 10元.
        TestSupport.waitUntil(() -> ((TextView) activity.findViewById(R.id.btn_recharge)).getText().toString().equals("立即充值30元"));
        // the SMS packs sit side by side, both on the screen
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rcv_sms_meal)).getChildCount());

        JsonObject order = payByAlipay(activity);
        // The order names the device and both pack ids, and totalFee 3000 is the 30元 shown on the
        // button.
        assertEquals(101, order.get("deviceId").getAsInt());
        assertEquals(1, order.get("smsPackageId").getAsInt());
        assertEquals(2, order.get("voicePackageId").getAsInt());
        assertEquals(3000, order.get("totalFee").getAsInt());
        assertEquals(before, expiry("101"));
    }

    /** With no SMS pack on offer, the voice pack alone is ordered. */
    @Test
    public void voicePackAloneWhenNoSmsPackIsOffered() {
        // Removing packs 1 and 3 leaves no SMS pack on offer, so only voice pack 2 can be picked.
        server.store().remove("smsPackages", "packageId", List.of("1", "3"));
        DeviceServiceInfoResponse.DataBean info = new Gson().fromJson("{\"deviceId\":101}", DeviceServiceInfoResponse.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeSMSVoiceActivity.class)
                .putExtra("deviceServiceInfo", info);
        RechargeSMSVoiceActivity activity = Robolectric.buildActivity(RechargeSMSVoiceActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> ((TextView) activity.findViewById(R.id.btn_recharge)).getText().toString().equals("立即充值20元"));

        JsonObject order = payByAlipay(activity);
        // With no SMS pack, the order has no smsPackageId key at all.
        assertFalse(order.has("smsPackageId"));
        assertEquals(2, order.get("voicePackageId").getAsInt());
        // The 20元 from the button is stored as 2000.
        assertEquals(2000, order.get("totalFee").getAsInt());
    }
}
