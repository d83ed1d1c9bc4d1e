package com.torritro.f.ch.bleLogger;

import static com.torritro.f.ch.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.mail.SendMailUtil;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import devices.SmtpStandIn;

/**
 * Job 45, the alarm e-mail: what the nearby-logger screen sends for a logger over its limit
 * reaches the mail server (the mail.smtp.host / mail.smtp.port setting) addressed to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggerAlarmMailTest {

    /**
     * A fresh local SMTP server for each test, so received() holds only this test's mail.
     */
    private SmtpStandIn smtp;

    @Before
    public void setUp() throws Exception {
        smtp = new SmtpStandIn();
        System.setProperty("mail.smtp.host", "127.0.0.1");
        System.setProperty("mail.smtp.port", String.valueOf(smtp.port()));
    }

    @After
    public void tearDown() throws Exception {
        smtp.stop();
        // Clearing keeps these properties from leaking into later tests in the same JVM.
        System.clearProperty("mail.smtp.host");
        System.clearProperty("mail.smtp.port");
    }

    @Test
    public void alarmMailReachesTheMailServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The send may finish off the test thread, so the test waits for the server to hold
        // exactly one mail instead of checking at once.
        SendMailUtil.sendMessage(context, "LOG800000001", "keeper@cold.example", "LOG800000001 31.2\u2103");
        waitUntil(() -> smtp.received().size() == 1);

        SmtpStandIn.Mail mail = smtp.received().get(0);
        assertEquals("keeper@cold.example", mail.recipients.get(0));
        // The raw DATA text is parsed with a bare session to get the decoded subject and body; the
        // subject is the localized device word, the serial and the localized alert word joined by
        // spaces.
        MimeMessage message = new MimeMessage(Session.getInstance(new Properties()),
                new ByteArrayInputStream(mail.data.getBytes(StandardCharsets.UTF_8)));
        assertEquals(context.getString(R.string.logger_send_email_device) + " LOG800000001 "
                + context.getString(R.string.logger_send_email_alert), message.getSubject());
        // The body only has to contain the reading with its degree sign, as passed in the last
        // argument.
        assertTrue(String.valueOf(message.getContent()).contains("31.2\u2103"));
    }
}
