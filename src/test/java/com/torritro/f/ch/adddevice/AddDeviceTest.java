/*
 * Tests the add-device path from a typed GUID. The GUID screen looks up the device type on the
 * backend and starts the add form with an intent. The test builds the form from that same intent,
 * waits for the form to fill, names the device and adds it. The device then appears in the
 * backend's devices collection. An empty GUID is refused locally, and an unknown GUID only shows
 * the backend's message.
 */
package com.torritro.f.ch.adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.main.AddDeviceActivity;
import com.torritro.f.ch.main.InputGuidActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Job 15: a typed GUID goes through the type lookup to the add form and becomes the user's device. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own signed-in backend, stopped again in tearDown.
        server = TestSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    @Test
    public void typedGuidAddsTheDevice() {
        InputGuidActivity input = Robolectric.buildActivity(InputGuidActivity.class).setup().get();
        ((EditText) input.findViewById(R.id.et_device_guid)).setText("LG0000000201");
        input.findViewById(R.id.acb_next).performClick();
        // The GUID screen finishes only after the type lookup returns.
        TestSupport.waitUntil(input::isFinishing);

        Intent next = shadowOf(input).getNextStartedActivity();
        assertEquals(AddDeviceActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent, so the form receives the GUID and type the lookup passed
        // on.
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class, next).setup().get();
        TextView timezone = add.findViewById(R.id.tv_device_timezone);
        TextView scenario = add.findViewById(R.id.tv_scenario);
        // Timezone and scenario are filled from backend replies, and the add request is sent only
        // after both have arrived.
        TestSupport.waitUntil(() -> timezone.length() > 0 && scenario.length() > 0);
        ((EditText) add.findViewById(R.id.et_deviceName)).setText("冷链车1");
        add.findViewById(R.id.acb_add).performClick();
        TestSupport.waitUntil(() -> server.store().find("devices", "deviceGuid", "LG0000000201") != null);

        JsonObject device = server.store().find("devices", "deviceGuid", "LG0000000201");
        assertEquals("冷链车1", device.get("deviceName").getAsString());
        // The scenario the form picked by itself is saved as typeScenes 1.
        assertEquals(1, device.get("typeScenes").getAsInt());
    }

    @Test
    public void emptyGuidIsRefused() {
        InputGuidActivity input = Robolectric.buildActivity(InputGuidActivity.class).setup().get();
        input.findViewById(R.id.acb_next).performClick();
        // An empty GUID needs no request. After 100 the toast is shown and nothing has been
        // started.
        TestSupport.advance(100);

        assertEquals(input.getString(R.string.toast_guid_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void unknownGuidShowsTheBackendMessage() {
        InputGuidActivity input = Robolectric.buildActivity(InputGuidActivity.class).setup().get();
        ((EditText) input.findViewById(R.id.et_device_guid)).setText("XX0000009999");
        input.findViewById(R.id.acb_next).performClick();
        // Waits for either outcome, so a wrongly accepted GUID fails on the asserts below instead
        // of timing out.
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null || input.isFinishing());

        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(server.store().find("devices", "deviceGuid", "XX0000009999"));
    }
}
