package com.torritro.f.ch.eliwatch;

import static com.torritro.f.ch.eliwatch.ReaderLink.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.eliWatch.newui.EliwatchNewDetailActivity;
import com.torritro.f.ch.eliWatch.newui.EliwatchNewParamActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import backend.BackendServer;
import devices.EliwatchReaderStandIn;

/**
 * Job 51, the reader's parameters: a Q value set on the parameter page is written to the reader,
 * read back from it, and shown on the detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EliwatchParamTest {

    private BackendServer server;

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    @Test
    public void aQValueSavedIsReadBackFromTheReaderAndShown() throws Exception {
        server = TestSupport.startSignedIn();
        EliwatchReaderStandIn reader = new EliwatchReaderStandIn(3, "EW2026000001", 1);
        reader.setText(EliwatchReaderStandIn.ACCOUNT, "demo");
        reader.setWord(EliwatchReaderStandIn.Q, 4);
        EliwatchNewDetailActivity detail = ReaderLink.openDetail(ReaderLink.phoneWith(reader, EliwatchReaderTest.MAC, "EliWatch-R1"), reader);
        // The detail screen shows 4 only after it has read the reader over BLE, so this wait
        // confirms the initial read.
        waitFor(() -> TestSupport.visibleTexts(detail.findViewById(R.id.itemQ)).contains("4"));

        ReaderLink.tap(detail.findViewById(R.id.itemQ));
        // The IntentForResult is kept because receiveResult must match the very intent the detail
        // screen started.
        ShadowActivity.IntentForResult open = shadowOf(detail).getNextStartedActivityForResult();
        EliwatchNewParamActivity params = ReaderLink.startWhileAnswering(EliwatchNewParamActivity.class, open.intent);
        EditText q = params.findViewById(R.id.etQ);
        // The field is filled only once the page's read of the reader has been answered.
        waitFor(() -> "4".equals(q.getText().toString()));
        q.setText("6");
        params.findViewById(R.id.btnSave).performClick();
        waitFor(params::isFinishing);
        // The word is stored as two bytes, high byte first, so 6 becomes {0, 6}.
        assertTrue(Arrays.equals(new byte[]{0, 6}, reader.params.get(EliwatchReaderStandIn.Q)));
        assertEquals(Activity.RESULT_OK, shadowOf(params).getResultCode());

        // Robolectric does not deliver the finished page's result by itself, so it is passed to
        // the detail screen here.
        shadowOf(detail).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(params).getResultIntent());
        waitFor(() -> TestSupport.visibleTexts(detail.findViewById(R.id.itemQ)).contains("6"));
    }
}
