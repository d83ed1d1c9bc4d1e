/*
 * Drives the AI feedback screen against a local backend. setUp signs in, seeds prediction 5 for
 * device 101, and opens the activity with a list row that carries only id 5. Each test picks a
 * rating radio button, taps OK and reads the stored prediction back through prediction(). The
 * backend store is the state shared between the screen and the assertions, so setUp must run
 * before any click, and tearDown stops the server after every test.
 */
package com.torritro.f.ch.coldStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.coldStorage.ai.ColdStorageAIFeedBackActivity;
import com.torritro.f.ch.network.newModel.PredictionFaultListResponse;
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
import backend.Store;

/** Job 20: rating an AI fault prediction; a "wrong" rating needs a fault type. */
@RunWith(RobolectricTestRunner.class)
public class AIFeedBackTest {

    /**
     * Started signed in for each test; its store receives what the screen submits and is where the
     * assertions look.
     */
    private BackendServer server;
    private ColdStorageAIFeedBackActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        server.store().col("predictions").add(Store.of("id", 5, "deviceId", 101, "faultName", "冷凝器脏堵"));
        // As the fault list opens it for one prediction row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColdStorageAIFeedBackActivity.class)
                .putExtra("listBean", JsonUtils.fromJson("{\"id\":5}", PredictionFaultListResponse.DataDTO.ListDTO.class));
        // setup() takes the activity through create, start and resume; the 200 ms advance lets its
        // startup work run before a test clicks.
        activity = Robolectric.buildActivity(ColdStorageAIFeedBackActivity.class, intent).setup().get();
        TestSupport.advance(200);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    /**
     * Reads back the seeded row so that each assertion sees what the screen sent for prediction 5.
     */
    private JsonObject prediction() {
        return server.store().one("predictions", "id", "5");
    }

    @Test
    public void rightRatingReachesTheBackend() {
        ((RadioButton) activity.findViewById(R.id.rb_right)).setChecked(true);
        activity.findViewById(R.id.btn_ok).performClick();
        // Submission is asynchronous and the screen finishes only after it, so reading the store
        // earlier would find no confirmResult.
        TestSupport.waitUntil(activity::isFinishing);
        // A "right" rating is stored as the string "1".
        assertEquals("1", prediction().get("confirmResult").getAsString());
    }

    @Test
    public void wrongRatingWithoutFaultTypeIsRefused() {
        ((RadioButton) activity.findViewById(R.id.rb_fail)).setChecked(true);
        activity.findViewById(R.id.btn_ok).performClick();
        // The toast is checked straight after the click, before the clock moves, so the refusal
        // happens on the click itself.
        assertEquals("请选择故障类型！", ShadowToast.getTextOfLatestToast());
        // 500 ms gives any request time to reach the backend, so a missing confirmResult shows
        // that nothing was sent.
        TestSupport.advance(500);
        assertFalse(prediction().has("confirmResult"));
    }
}
