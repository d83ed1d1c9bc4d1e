/*
 * Robolectric tests drive AdvanceAccountActivity against a local backend started signed in,
 * checking the premium-service rows, the free-trial dialog and the charge button. setUp seeds the
 * store's premium price collection before each test so the activity's list has content to load,
 * and tearDown stops the server. open() builds the activity and waits until its list has loaded.
 * row() binds one adapter position into a fresh view so the tests can read it. Assertions look
 * both at the screen (labels, visibility, toasts) and at the backend store, to show that no
 * service was granted and no order was made.
 */
package com.torritro.f.ch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.main.AdvanceAccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

/**
 * Job 33: the premium services (backup, assets) offer a free trial only as the platform says:
 * a claim the platform does not grant leaves the service closed, a service already tried offers
 * no trial, and buying without the WeChat client orders nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumServiceTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        // Each entry is "name:type", split on the colon into the name and the serviceType number
        // of one JSON price record; both records carry the same single price detail.
        for (String service : new String[]{"定时备份:2", "资产管理:4"}) {
            server.store().col("premiumPrices").add(JsonParser.parseString("{\"name\":\"" + service.split(":")[0]
                    + "\",\"serviceType\":" + service.split(":")[1] + ",\"state\":0,\"premiumDetailList\":[{\"priceUnit\":1,"
                    + "\"serviceUnit\":1,\"serviceCount\":1,\"realPrice\":9900,\"retailPrice\":9900,\"discount\":100}]}"));
        }
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private static AdvanceAccountActivity open() {
        // As the home screen's "buy" button starts it for the backup service.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvanceAccountActivity.class).putExtra("serviceType", 2);
        // setup() runs the activity through create, start, resume and visible, so its request for
        // the service list has been sent by the time this returns.
        AdvanceAccountActivity activity = Robolectric.buildActivity(AdvanceAccountActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_service);
        // Rows are only read once the adapter reports four items; reading earlier would bind
        // positions that do not exist yet.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 4);
        return activity;
    }

    private static View row(AdvanceAccountActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_service);
        // Binding a freshly created holder gives the row as the adapter renders it, whichever rows
        // the RecyclerView has laid out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void trialThePlatformDoesNotGrantLeavesTheServiceClosed() {
        AdvanceAccountActivity activity = open();
        View backup = row(activity, 0);
        assertTrue(TestSupport.visibleTexts(backup).contains("未开通"));
        assertEquals(View.VISIBLE, backup.findViewById(R.id.tv_presentation).getVisibility());

        backup.findViewById(R.id.tv_presentation).performClick();
        // Confirming the trial dialog sends the claim; the backend refuses it, so the test waits
        // for the refusal toast rather than for a fixed delay.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestSupport.waitUntil(() -> "暂无可领取的服务".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.store().user("demo").getAsJsonArray("premiumServices").size());
        // The row is bound again after the refusal, so the label is checked as the adapter renders
        // it now.
        assertTrue(TestSupport.visibleTexts(row(activity, 0)).contains("未开通"));

        // buying needs the WeChat client: without it no order is made
        activity.findViewById(R.id.tv_charge).performClick();
        assertEquals("支付调起失败，请先安装微信客户端！", ShadowToast.getTextOfLatestToast());
        // 500 ms of the main looper gives a delayed order request time to reach the backend before
        // the store is counted.
        TestSupport.advance(500);
        assertEquals(2, server.store().items("orders").size());
    }

    @Test
    public void serviceAlreadyTriedOffersNoTrial() {
        // A presentation record for account 1 and serviceType 2 marks the backup service as
        // already tried before the screen loads.
        server.store().add("presentations", Store.of("accountId", 1, "serviceType", 2), null);
        AdvanceAccountActivity activity = open();
        assertEquals(View.INVISIBLE, row(activity, 0).findViewById(R.id.tv_presentation).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.tv_presentation).getVisibility());
    }
}
