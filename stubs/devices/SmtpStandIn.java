/*
 * The constructor binds a free loopback port (see port()) and starts a daemon accept thread. Each
 * connection gets its own daemon session thread that adds accepted mail to one synchronized list,
 * which received() copies. stop() closes the socket and ends the accept loop.
 */
package devices;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the mail server the logger alarm e-mails go to (an SMTP server): a plain SMTP
 * server on this machine that takes EHLO/HELO, AUTH LOGIN or PLAIN (any account), MAIL FROM, RCPT
 * TO, DATA and QUIT, and keeps each message it accepts (envelope recipients and the raw text).
 */
public class SmtpStandIn {

    /** One accepted message. */
    public static class Mail {
        public final List<String> recipients = new ArrayList<>();
        public String data = "";
    }

    private final ServerSocket server;
    private final List<Mail> received = Collections.synchronizedList(new ArrayList<Mail>());

    public SmtpStandIn() throws IOException {
        server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "smtp-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public List<Mail> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void stop() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread session = new Thread(() -> session(socket), "smtp-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void session(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = s.getOutputStream();
            reply(out, "220 localhost SMTP stand-in");
            Mail mail = new Mail();
            String line;
            while ((line = in.readLine()) != null) {
                String upper = line.toUpperCase();
                if (upper.startsWith("EHLO")) {
                    reply(out, "250-localhost\r\n250-AUTH LOGIN PLAIN\r\n250 8BITMIME");
                } else if (upper.startsWith("HELO")) {
                    reply(out, "250 localhost");
                } else if (upper.startsWith("AUTH LOGIN")) {
                    if (line.split(" ").length < 3) {
                        reply(out, "334 VXNlcm5hbWU6");
                        in.readLine();
                    }
                    reply(out, "334 UGFzc3dvcmQ6");
                    in.readLine();
                    reply(out, "235 accepted");
                } else if (upper.startsWith("AUTH PLAIN")) {
                    if (line.split(" ").length < 3) {
                        reply(out, "334 ");
                        in.readLine();
                    }
                    reply(out, "235 accepted");
                } else if (upper.startsWith("MAIL FROM")) {
                    mail = new Mail();
                    reply(out, "250 ok");
                } else if (upper.startsWith("RCPT TO")) {
                    mail.recipients.add(line.substring(line.indexOf(':') + 1).trim().replace("<", "").replace(">", ""));
                    reply(out, "250 ok");
                } else if (upper.startsWith("DATA")) {
                    reply(out, "354 end with <CRLF>.<CRLF>");
                    StringBuilder data = new StringBuilder();
                    String dataLine;
                    while ((dataLine = in.readLine()) != null && !dataLine.equals(".")) {
                        data.append(dataLine.startsWith("..") ? dataLine.substring(1) : dataLine).append("\r\n");
                    }
                    mail.data = data.toString();
                    received.add(mail);
                    reply(out, "250 queued");
                } else if (upper.startsWith("QUIT")) {
                    reply(out, "221 bye");
                    return;
                } else {
                    // Unrecognised commands get 250, where RFC 5321 answers 500. Command order is
                    // never checked, so RCPT TO or DATA before MAIL FROM is taken, where the RFC
                    // answers 503.
                    reply(out, "250 ok");
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private static void reply(OutputStream out, String text) throws IOException {
        out.write((text + "\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
