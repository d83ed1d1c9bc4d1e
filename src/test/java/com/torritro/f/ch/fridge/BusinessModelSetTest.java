/*
 * Drives the business-hours editor under Robolectric against a local backend that TestSupport
 * signs in to. setUp builds a record for device 104 and hands it to the activity as the
 * "businessModelData" extra, so every test starts from a screen already filled with those hours,
 * those days and an increment of 2. One test saves an increment of 3 and reads the record back
 * from the server's store. The other enters 11 and checks that the save is refused before anything
 * reaches the store.
 */
package com.torritro.f.ch.fridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.network.newModel.BusinessModelResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Job 22: a freezer's business-hours mode is saved; an out-of-range set-point increment is refused. */
@RunWith(RobolectricTestRunner.class)
public class BusinessModelSetTest {

    private BackendServer server;
    private BusinessModelSetActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server handle is kept so tearDown can stop it and the tests can query its store.
        server = TestSupport.startSignedIn();
        BusinessModelResponse.DataDTO model = new BusinessModelResponse.DataDTO();
        model.setDeviceId(104);
        model.setStartTime("08:00");
        model.setEndTime("22:00");
        model.setDayOfWeek("1,2,3,4,5");
        model.setSetIncreValue("2");
        model.setOpenStatus(1);
        // As the freezer's overview starts it with the record it read.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessModelSetActivity.class)
                .putExtra("businessModelData", model);
        // setup() runs the activity through create, start and resume, so its fields are filled
        // from the extra before any test edits them.
        activity = Robolectric.buildActivity(BusinessModelSetActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    @Test
    public void businessModeReachesTheBackend() {
        ((EditText) activity.findViewById(R.id.et_setIncreValue)).setText("3");
        activity.findViewById(R.id.btn_save).performClick();
        // The activity finishing is taken as the sign that the save round trip is done, and the
        // store is read only after that; start time and days were never edited, so they must still
        // equal the values seeded in setUp.
        TestSupport.waitUntil(activity::isFinishing);
        JsonObject saved = server.store().find("businessModels", "deviceId", "104");
        assertEquals("3", saved.get("setIncreValue").getAsString());
        assertEquals("08:00", saved.get("startTime").getAsString());
        assertEquals("1,2,3,4,5", saved.get("dayOfWeek").getAsString());
    }

    @Test
    public void incrementAboveTenIsRefused() {
        ((EditText) activity.findViewById(R.id.et_setIncreValue)).setText("11");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请重新输入设点增量，范围（0~10）", ShadowToast.getTextOfLatestToast());
        // Advancing 500 ms gives any delayed finish or request the chance to run, so the asserts
        // below show that nothing happened rather than that it had not happened yet.
        TestSupport.advance(500);
        assertFalse(activity.isFinishing());
        // Null means the store holds no business-model record for device 104 after the refused
        // save.
        assertNull(server.store().find("businessModels", "deviceId", "104"));
    }
}
