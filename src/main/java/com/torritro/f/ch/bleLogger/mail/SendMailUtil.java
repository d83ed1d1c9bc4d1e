/*
 * Sends a plain-text mail about a logger on a background thread. It fills a MailSenderInfo with
 * the SMTP host and port (read from system properties, else built-in defaults), login on, the
 * sender account, the given recipient, a subject and the body, then hands it to SimpleMailSender
 * and only logs whether sending succeeded.
 */
package com.torritro.f.ch.bleLogger.mail;

import android.content.Context;

import com.torritro.f.ch.R;
import com.torritro.f.ch.util.log.AppLogger;

public class SendMailUtil {
	public static void sendMessage(final Context context, final String loggerName,final String mailAddress, final String content) {
		AppLogger.i("SendMailUtil", "开始发送邮件");
		// The mail goes out on its own thread, so sendMessage returns at once and the caller never
		// learns the outcome.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				MailSenderInfo mailInfo = new MailSenderInfo();
				// The mail server is a setting (system properties mail.smtp.host / mail.smtp.port).
				mailInfo.setMailServerHost(System.getProperty("mail.smtp.host", "smtp.163.com"));
				mailInfo.setMailServerPort(System.getProperty("mail.smtp.port", "25"));
				mailInfo.setValidate(true);
				mailInfo.setUserName("sender@mail.example"); // 实际发件人邮箱
				mailInfo.setPassword("YOUR_MAIL_PASSWORD"); // 您的邮箱密码
				mailInfo.setFromAddress("sender@mail.example"); // 设置发件人邮箱
				mailInfo.setToAddress(mailAddress); // 设置收件人邮箱
				// The subject is the device text, the logger name and the alert text joined by
				// single spaces, e.g. name "L01" gives "<device> L01 <alert>".
				mailInfo.setSubject(context.getString(R.string.logger_send_email_device)+" "+loggerName+" "+context.getString(R.string.logger_send_email_alert)); // 设置邮箱标题
				mailInfo.setContent(content);
				// 这个类主要来发送邮件
				SimpleMailSender sms = new SimpleMailSender();
				boolean isSuccess = sms.sendTextMail(mailInfo);
				if (isSuccess) {
					AppLogger.i("SendMailUtil", "发送成功");
				} else {
					AppLogger.i("SendMailUtil", "发送失败");
				}
			}
		});
		thread.start();
	}

}
