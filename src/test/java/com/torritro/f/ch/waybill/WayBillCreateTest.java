package com.torritro.f.ch.waybill;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/**
 * Job 37: a new waybill, with the device and the geofence picked from lists that fill on opening and
 * its limits, reaches the platform.
 */
@RunWith(RobolectricTestRunner.class)
public class WayBillCreateTest {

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
    public void createdWaybillIsStored() {
        // As the waybill list starts it with the number the platform handed out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateWayBillActivity.class)
                .putExtra("wayNum", "WB20261214002");
        CreateWayBillActivity create = Robolectric.buildActivity(CreateWayBillActivity.class, intent).setup().get();

        // pick the device
        create.findViewById(R.id.tv_device_name).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        SelectDeviceListActivity select = Robolectric.buildActivity(SelectDeviceListActivity.class, pick.intent).setup().get();
        ListView devices = select.findViewById(R.id.lv_user);
        TestSupport.waitUntil(() -> ((HeaderViewListAdapter) devices.getAdapter()).getWrappedAdapter().getCount() > 0);
        devices.performItemClick(null, 1, 0);
        select.findViewById(R.id.btn_ok).performClick();
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        // start and stop in the air at a geofence, picked from the list
        ((CompoundButton) create.findViewById(R.id.sc_air_mode)).setChecked(true);
        ((TextView) create.findViewById(R.id.tv_air_start_type)).setText(R.string.fence);
        create.findViewById(R.id.tv_fence).performClick();
        pick = shadowOf(create).getNextStartedActivityForResult();
        SelectFenceListActivity fences = Robolectric.buildActivity(SelectFenceListActivity.class, pick.intent).setup().get();
        ListView fenceRows = fences.findViewById(R.id.lv_user);
        TestSupport.waitUntil(() -> ((HeaderViewListAdapter) fenceRows.getAdapter()).getWrappedAdapter().getCount() > 0);
        fenceRows.performItemClick(null, 1, 0);
        fences.findViewById(R.id.btn_ok).performClick();
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(fences).getResultIntent());

        create.findViewById(R.id.btn_next).performClick();
        ((EditText) create.findViewById(R.id.et_goodsName)).setText("疫苗");
        create.findViewById(R.id.btn_next).performClick();
        ((EditText) create.findViewById(R.id.et_alarm_temp_upper_limit)).setText("8");
        ((EditText) create.findViewById(R.id.et_alarm_temp_lower_limit)).setText("2");
        create.findViewById(R.id.btn_next).performClick();

        TestSupport.waitUntil(() -> server.store().find("waybills", "waybillNum", "WB20261214002") != null);
        JsonObject waybill = server.store().find("waybills", "waybillNum", "WB20261214002");
        assertEquals("疫苗", waybill.get("goodsName").getAsString());
        assertEquals("8", waybill.get("upperLimit").getAsString());
        assertEquals(1, waybill.get("fenceModelId").getAsInt());
    }
}
