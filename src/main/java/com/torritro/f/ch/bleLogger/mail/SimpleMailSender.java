/*
 * Sends one plain-text mail over SMTP with JavaMail, built from a MailSenderInfo, and reports the
 * outcome as a boolean instead of throwing. Each call builds its own properties and session, so
 * nothing carries over between sends.
 */
package com.torritro.f.ch.bleLogger.mail;

import com.torritro.f.ch.util.log.AppLogger;

import java.util.Date;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 简单的邮件发送（纯文本，JavaMail）
 */
public class SimpleMailSender {

    private static final String TAG = "SimpleMailSender";
    /**
     * Milliseconds, kept as a string because the properties below take text. The same value limits
     * both connecting and each socket read.
     */
    private static final String TIMEOUT_MILLIS = "30000";

    /**
     * 发送纯文本邮件
     *
     * @return 服务器接受邮件时为 true
     */
    public boolean sendTextMail(final MailSenderInfo info) {
        Properties properties = new Properties();
        properties.put("mail.smtp.host", info.getMailServerHost());
        properties.put("mail.smtp.port", info.getMailServerPort());
        properties.put("mail.smtp.auth", info.isValidate() ? "true" : "false");
        properties.put("mail.smtp.connectiontimeout", TIMEOUT_MILLIS);
        properties.put("mail.smtp.timeout", TIMEOUT_MILLIS);
        // Stays null when login is off, so the session never asks for credentials.
        Authenticator authenticator = null;
        if (info.isValidate()) {
            authenticator = new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(info.getUserName(), info.getPassword());
                }
            };
        }
        // getInstance makes a fresh session for this call rather than the shared default one, so
        // each send uses only the settings just built.
        Session session = Session.getInstance(properties, authenticator);
        try {
            MimeMessage message = new MimeMessage(session);
            message.setFrom(new InternetAddress(info.getFromAddress()));
            message.setRecipient(Message.RecipientType.TO, new InternetAddress(info.getToAddress()));
            message.setSubject(info.getSubject(), "UTF-8");
            message.setSentDate(new Date());
            message.setText(info.getContent(), "UTF-8");
            // Blocks the calling thread while it connects and transfers, for up to the timeouts
            // above.
            Transport.send(message);
            return true;
        } catch (MessagingException e) {
            AppLogger.e(TAG, "send mail failed", e);
            return false;
        }
    }
}
