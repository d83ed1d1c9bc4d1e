package com.torritro.f.ch.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.iot.device.activity.RechargeSMSVoiceActivity;
import com.torritro.f.ch.network.newModel.WayBillDTO;
import com.torritro.f.ch.util.JsonUtils;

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
 * Job 40: the mobile detection centre lists the account's waybills and opens one, with its live
 * readings; 充值 on its push settings opens the SMS and voice plans.
 */
@RunWith(RobolectricTestRunner.class)
public class ColdChainControlTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /** The first waybill of the list, opened. */
    private static ColdChainControlDetailActivity openDetail() {
        ColdChainControlListActivity activity = Robolectric.buildActivity(ColdChainControlListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lv_cold_chain_control);
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        TestSupport.advance(100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(1L, next.getLongExtra("waybillPk", 0));
        ColdChainControlDetailActivity detail = Robolectric.buildActivity(ColdChainControlDetailActivity.class, next).setup().get();
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(detail.getWindow().getDecorView()).contains("WB20261214001"));
        return detail;
    }

    @Test
    public void listedWaybillOpensItsDetail() {
        ColdChainControlDetailActivity detail = openDetail();
        // the live monitor's humidity card shows the device's humidity probe
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(detail.findViewById(R.id.grid_item_hum)).contains("65%RH"));
    }

    /** The view under root that shows that text. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void chargingFromThePushSettingsOpensThePlans() {
        ColdChainControlDetailActivity detail = openDetail();
        assertNotEquals(detail.getString(R.string.toast_server_error), ShadowToast.getTextOfLatestToast());
        ((View) withText(detail.findViewById(R.id.tabs), detail.getString(R.string.device_detail_push)).getParent()).performClick();
        TestSupport.waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_sms)).getText().toString().startsWith("短信："));
        detail.findViewById(R.id.tv_charge).performClick();
        assertEquals(RechargeSMSVoiceActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** The detection centre and the waybill detail count the alarms of the waybill's run, not the one before it. */
    @Test
    public void bothWaybillScreensCountTheRunsAlarms() {
        ColdChainControlDetailActivity centre = openDetail();
        TextView count = centre.findViewById(R.id.tv_alarm_count_value), minutes = centre.findViewById(R.id.tv_alarm_duration_hours);
        TestSupport.waitUntil(() -> minutes.getText().toString().endsWith("分"));
        assertEquals("1 15分", count.getText() + " " + minutes.getText());
        WayBillDTO waybill = JsonUtils.fromJson(server.store().one("waybills", "id", "1").toString(), WayBillDTO.class);
        WayBillDetailActivity detail = Robolectric.buildActivity(WayBillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WayBillDetailActivity.class).putExtra("data", waybill)).setup().get();
        TextView total = detail.findViewById(R.id.tv_alarm_count);
        TestSupport.waitUntil(() -> total.getText().toString().contains("累计"));
        assertEquals("1次\n累计15分钟", total.getText().toString());
    }
}
