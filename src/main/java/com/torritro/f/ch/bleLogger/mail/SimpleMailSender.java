package com.torritro.f.ch.bleLogger.mail;

import android.util.Base64;

import com.torritro.f.ch.util.log.AppLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * 简单的 SMTP 邮件发送（纯文本，AUTH LOGIN 验证）
 */
public class SimpleMailSender {

    private static final String TAG = "SimpleMailSender";
    private static final int TIMEOUT_MILLIS = 30000;

    private BufferedReader reader;
    private OutputStream writer;

    /**
     * 发送纯文本邮件
     *
     * @return 服务器接受邮件时为 true
     */
    public boolean sendTextMail(MailSenderInfo info) {
        try (Socket socket = new Socket(info.getMailServerHost(), Integer.parseInt(info.getMailServerPort()))) {
            socket.setSoTimeout(TIMEOUT_MILLIS);
            reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            writer = socket.getOutputStream();

            expect(220);
            command("EHLO localhost", 250);
            if (info.isValidate()) {
                command("AUTH LOGIN", 334);
                command(base64(info.getUserName()), 334);
                command(base64(info.getPassword()), 235);
            }
            command("MAIL FROM:<" + info.getFromAddress() + ">", 250);
            command("RCPT TO:<" + info.getToAddress() + ">", 250);
            command("DATA", 354);

            StringBuilder message = new StringBuilder();
            message.append("From: ").append(info.getFromAddress()).append("\r\n");
            message.append("To: ").append(info.getToAddress()).append("\r\n");
            message.append("Subject: =?UTF-8?B?").append(base64(info.getSubject())).append("?=\r\n");
            message.append("MIME-Version: 1.0\r\n");
            message.append("Content-Type: text/plain; charset=UTF-8\r\n");
            message.append("Content-Transfer-Encoding: base64\r\n\r\n");
            message.append(Base64.encodeToString(info.getContent().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)
                    .replace("\n", "\r\n"));
            message.append("\r\n.");
            command(message.toString(), 250);
            command("QUIT", 221);
            return true;
        } catch (IOException | NumberFormatException e) {
            AppLogger.e(TAG, "send mail failed", e);
            return false;
        }
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private void command(String line, int expectedCode) throws IOException {
        writer.write((line + "\r\n").getBytes(StandardCharsets.UTF_8));
        writer.flush();
        expect(expectedCode);
    }

    /**
     * 读取服务器应答（多行应答读到最后一行），应答码不符时抛出异常
     */
    private void expect(int expectedCode) throws IOException {
        String line;
        do {
            line = reader.readLine();
            if (line == null) {
                throw new IOException("connection closed");
            }
        } while (line.length() > 3 && line.charAt(3) == '-');
        if (!line.startsWith(String.valueOf(expectedCode))) {
            throw new IOException("unexpected reply: " + line);
        }
    }
}
