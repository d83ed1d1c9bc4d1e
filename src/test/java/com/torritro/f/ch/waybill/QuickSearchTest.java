package com.torritro.f.ch.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.main.QuickSearchInputActivity;
import com.torritro.f.ch.network.newModel.WayBillDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * Job 39: without signing in, a typed GUID finds the waybill of a device open to the quick
 * search; a device not open to it shows nothing, and an empty entry is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickSearchTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    private static Adapter rows(ListView list) {
        Adapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static QuickSearchListActivity search(String text) {
        QuickSearchInputActivity input = Robolectric.buildActivity(QuickSearchInputActivity.class).setup().get();
        ((EditText) input.findViewById(R.id.et_guid_orderId)).setText(text);
        input.findViewById(R.id.acb_next).performClick();
        Intent next = shadowOf(input).getNextStartedActivity();
        assertEquals(QuickSearchListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(QuickSearchListActivity.class, next).setup().get();
    }

    @Test
    public void guidOfAnOpenDeviceFindsItsWaybill() {
        QuickSearchListActivity list = search("LG0000000106");
        ListView waybills = list.findViewById(R.id.lv_waybill);
        TestSupport.waitUntil(() -> rows(waybills).getCount() == 1);
        assertEquals("WB20261214001", ((WayBillDTO) rows(waybills).getItem(0)).getWaybillNum());
    }

    @Test
    public void closedDeviceShowsNothingAndEmptyEntryIsRefused() {
        QuickSearchListActivity list = search("LG0000000107");
        View nullTip = list.findViewById(R.id.nullTip);
        TestSupport.waitUntil(() -> nullTip.getVisibility() == View.VISIBLE);
        assertEquals(0, rows((ListView) list.findViewById(R.id.lv_device)).getCount());

        QuickSearchInputActivity input = Robolectric.buildActivity(QuickSearchInputActivity.class).setup().get();
        input.findViewById(R.id.acb_next).performClick();
        assertEquals("请输入设备GUID或运单号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(input).getNextStartedActivity());
    }
}
