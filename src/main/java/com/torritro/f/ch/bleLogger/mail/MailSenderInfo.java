/*
 * Mutable holder for one outgoing mail, read by SimpleMailSender.sendTextMail. It carries the
 * server host and port, whether to log in, the credentials, one sender and one recipient address,
 * the subject and a plain-text body. Only the port and the login flag have defaults; every other
 * field stays null until set.
 */
package com.torritro.f.ch.bleLogger.mail;

/**
 * 发送邮件的参数：SMTP 服务器、端口、是否验证、账号密码、收发件人、标题和正文
 */
public class MailSenderInfo {

    private String mailServerHost;
    /**
     * Kept as a string because it goes straight into the mail.smtp.port property. It is 25 unless
     * set.
     */
    private String mailServerPort = "25";
    /**
     * False makes SimpleMailSender send with mail.smtp.auth off and no authenticator, so userName
     * and password are then never read.
     */
    private boolean validate = false;
    private String userName;
    private String password;
    private String fromAddress;
    /**
     * Holds a single address. sendTextMail parses it as exactly one TO recipient.
     */
    private String toAddress;
    private String subject;
    private String content;

    public String getMailServerHost() {
        return mailServerHost;
    }

    public void setMailServerHost(String mailServerHost) {
        this.mailServerHost = mailServerHost;
    }

    public String getMailServerPort() {
        return mailServerPort;
    }

    public void setMailServerPort(String mailServerPort) {
        this.mailServerPort = mailServerPort;
    }

    public boolean isValidate() {
        return validate;
    }

    public void setValidate(boolean validate) {
        this.validate = validate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
