package com.torritro.f.ch.bleLogger;

import static com.torritro.f.ch.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.main.activity.LoggerMainActivity;
import com.torritro.f.ch.util.PreferenceUtils;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import devices.BleLoggerStandIn;
import unnamed.BleConnectionManager;
import devices.SmtpStandIn;

/**
 * Job 45: the nearby-logger screen reads the loggers' advertisements; a recording logger over its
 * temperature limit sends the alarm e-mail to the address set.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyLoggerAlarmMailTest {

    private SmtpStandIn smtp;

    @Before
    public void setUp() throws Exception {
        smtp = new SmtpStandIn();
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(smtp.port()));
        LoggerLink.phoneReady();
    }

    @After
    public void tearDown() throws Exception {
        smtp.stop();
        System.clearProperty("mail.smtp.host");
        System.clearProperty("mail.smtp.port");
    }

    @Test
    public void overLimitLoggerSendsAlarmMail() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The notification switch and the recipient are both stored before the screen is built.
        PreferenceUtils.setPrefBoolean(context, "pref_notification_email", true);
        context.getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE).edit()
                .putString("email", "keeper@cold.example").commit();

        LoggerMainActivity screen = Robolectric.buildActivity(LoggerMainActivity.class).setup().get();
        // once the logger service is bound, the user taps the list's refresh button
        waitUntil(() -> BleConnectionManager.service != null);
        screen.findViewById(R.id.nav_imgBtn_to).performClick();
        waitUntil(LoggerLink::scanning);

        BleLoggerStandIn logger = new BleLoggerStandIn(0x3308, "LOG800000001");
        BluetoothDevice device = LoggerLink.device("C0:11:22:33:44:55", "LOG800000001");
        // Temperatures are in tenths, so the first advertisement, with its last flag false,
        // carries 12.3. Only one mail is awaited, and its body must hold the 31.2 from the second,
        // flagged advertisement.
        LoggerLink.advertise(device, logger.advertisement(BleLoggerStandIn.STATUS_RECORDING, 123, 456, false));
        LoggerLink.advertise(device, logger.advertisement(BleLoggerStandIn.STATUS_RECORDING, 312, 456, true));
        waitUntil(() -> smtp.received().size() == 1);

        SmtpStandIn.Mail mail = smtp.received().get(0);
        assertEquals("keeper@cold.example", mail.recipients.get(0));
        MimeMessage message = new MimeMessage(Session.getInstance(new Properties()),
                new ByteArrayInputStream(mail.data.getBytes(StandardCharsets.UTF_8)));
        String body = String.valueOf(message.getContent());
        // The body is passed as the assertion message, so a failure shows what the mail held.
        assertTrue(body, body.contains("LOG800000001") && body.contains("31.2"));
    }
}
