package com.torritro.f.ch.waybill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Job 40: the mobile detection centre lists the account's waybills and opens one, with its live readings. */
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

    @Test
    public void listedWaybillOpensItsDetail() {
        ColdChainControlListActivity activity = Robolectric.buildActivity(ColdChainControlListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.lv_cold_chain_control);
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        TestSupport.advance(100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(1L, next.getLongExtra("waybillPk", 0));
        ColdChainControlDetailActivity detail = Robolectric.buildActivity(ColdChainControlDetailActivity.class, next).setup().get();
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(detail.getWindow().getDecorView()).contains("WB20261214001"));
        // the live monitor's humidity card shows the device's humidity probe
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(detail.findViewById(R.id.grid_item_hum)).contains("65%RH"));
    }
}
