/*
 * Follows a stored AI fault prediction from the cold storage diagnosis screen to the fault list
 * and confirms it there. setUp adds prediction 7 for device 101 with confirmResult 0. The test
 * opens the diagnosis screen with the extras shown below and follows the history link. It then
 * waits until the confirm click turns confirmResult to 1 in the store.
 */
package com.torritro.f.ch.coldStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.coldStorage.ai.ColdStorageAITroubleListActivity;
import com.torritro.f.ch.coldStorage.ai.ColdStorageAITroubleShootingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.Store;

/** Job 20: the AI diagnosis screen leads to the fault list, where a prediction is confirmed as right. */
@RunWith(RobolectricTestRunner.class)
public class AIDiagnosisTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startSignedIn();
        // confirmResult starts at 0, so the final wait for 1 can only pass after the confirm
        // request has updated the store.
        server.store().col("predictions").add(Store.of("id", 7, "deviceId", 101, "diagClfLabel", "冷凝器脏堵",
                "diagnosticTypeLabel", "故障", "diagnosticType", 1, "startTime", Store.toToday("2026-12-14 07:00:00"), "confirmResult", 0));
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    @Test
    public void faultListShowsThePredictionAndConfirmsIt() {
        // As the cold storage's overview opens it for a device whose ECO service is running.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColdStorageAITroubleShootingActivity.class)
                .putExtra("coldStorageId", 201L).putExtra("deviceId", 101L).putExtra("serviceExpired", false);
        ColdStorageAITroubleShootingActivity diagnosis =
                Robolectric.buildActivity(ColdStorageAITroubleShootingActivity.class, intent).setup().get();
        diagnosis.findViewById(R.id.tv_history).performClick();
        Intent next = shadowOf(diagnosis).getNextStartedActivity();
        // The history link passes the device id on to the fault list.
        assertEquals(101L, next.getLongExtra("deviceId", 0));

        ColdStorageAITroubleListActivity faults = Robolectric.buildActivity(ColdStorageAITroubleListActivity.class, next).setup().get();
        ListView list = faults.findViewById(R.id.xl_data);
        // Rows appear only once the list's request returns, so the label is polled.
        TestSupport.waitUntil(() -> TestSupport.visibleTexts(list).contains("冷凝器脏堵"));
        assertTrue(TestSupport.visibleTexts(list).contains(Store.toToday("2026-12-14 07:00:00")));

        // Header views occupy the first child positions, so the first prediction's row is the
        // child right after them.
        int row = list.getHeaderViewsCount();
        list.getChildAt(row).findViewById(R.id.tv_ok).performClick();
        // Looks the prediction up by its id given as text and polls until the click's request has
        // set confirmResult to 1.
        TestSupport.waitUntil(() -> server.store().one("predictions", "id", "7").get("confirmResult").getAsInt() == 1);
    }
}
