/*
 * Checks the EliWatch account screen. A reader that holds another account and server is opened
 * from its detail screen, and the account screen shows the reader's server and offers the user's
 * account. The password has to be checked with the cloud before saving: a wrong one leaves save
 * disabled, and the right one enables it. Saving writes the app's server and the account to the
 * reader and closes the screen.
 */
package com.torritro.f.ch.eliwatch;

import static com.torritro.f.ch.eliwatch.ReaderLink.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.TestSupport;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.eliWatch.newui.EliwatchNewAccountActivity;
import com.torritro.f.ch.eliWatch.newui.EliwatchNewDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import devices.EliwatchReaderStandIn;

/**
 * Job 51, the reader's server account: the user's account, checked by the cloud, is written to
 * a reader of another account together with the app's server in place of the reader's.
 */
@RunWith(RobolectricTestRunner.class)
public class EliwatchAccountTest {

    /**
     * Started inside the test and stopped in tearDown; inside the test method the EditText named
     * server hides this field.
     */
    private BackendServer server;

    @After
    public void tearDown() throws Exception {
        TestSupport.stop(server);
    }

    @Test
    public void anAccountCheckedWithTheCloudIsWrittenToTheReaderWithTheServer() throws Exception {
        // Signs in against the backend so the account check has a cloud to ask.
        server = TestSupport.startSignedIn();
        // The reader starts out with someone else's account and a different server, so the final
        // assertions show both were overwritten.
        EliwatchReaderStandIn reader = new EliwatchReaderStandIn(3, "EW2026000001", 1);
        reader.setText(EliwatchReaderStandIn.WIFI_SSID, "ColdRoom-5G");
        reader.setText(EliwatchReaderStandIn.ACCOUNT, "someone");
        reader.setText(EliwatchReaderStandIn.SERVER, "http://10.0.0.5:8080");
        EliwatchNewDetailActivity detail = ReaderLink.openDetail(ReaderLink.phoneWith(reader, EliwatchReaderTest.MAC, "EliWatch-R1"), reader);
        waitFor(() -> TestSupport.visibleTexts(detail.findViewById(R.id.itemDeviceUser)).contains("someone"));
        // Tapping the user item queues the account screen's intent on the detail screen.
        ReaderLink.tap(detail.findViewById(R.id.itemDeviceUser));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // ReaderLink.startWhileAnswering builds the account screen from that intent.
        EliwatchNewAccountActivity account = ReaderLink.startWhileAnswering(EliwatchNewAccountActivity.class, intent);

        // the screen shows the reader's server and offers the user's account; the user sets the
        // app's server, which needs the account checked by the cloud first: a wrong password fails
        EditText server = account.findViewById(R.id.etServerAddress);
        waitFor(() -> "http://10.0.0.5:8080".equals(server.getText().toString()));
        assertEquals("demo", ((EditText) account.findViewById(R.id.etAccount)).getText().toString());
        server.setText(AppEnvironment.serverBaseUrl());
        EditText password = account.findViewById(R.id.etPassword);
        password.setText("wrong");
        account.findViewById(R.id.btnVerify).performClick();
        TextView status = account.findViewById(R.id.tvVerifyStatus);
        waitFor(() -> account.getString(R.string.eliwatch_verify_failed).equals(status.getText().toString()));
        // Save stays disabled until a check succeeds.
        assertFalse(account.findViewById(R.id.btnSave).isEnabled());

        // demo123 is the password the signed-in backend accepts for demo.
        password.setText("demo123");
        account.findViewById(R.id.btnVerify).performClick();
        waitFor(() -> account.findViewById(R.id.btnSave).isEnabled());
        account.findViewById(R.id.btnSave).performClick();
        // The screen finishes only once saving is done, so the reader is read after that.
        waitFor(account::isFinishing);
        // The reader now holds the app's server base URL instead of the one it started with.
        assertEquals(AppEnvironment.serverBaseUrl(), reader.text(EliwatchReaderStandIn.SERVER));
        assertEquals("demo", reader.text(EliwatchReaderStandIn.ACCOUNT));
    }
}
