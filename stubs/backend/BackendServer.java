package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the cloud platform the app talks to. It is not the platform: a small HTTP server on
 * 127.0.0.1 that answers the paths the app's own code calls, in the JSON shape the app's parsing
 * code reads, from an in-memory {@link Store} seeded by stubs/backend/seed.json.
 * <p>
 * It serves the three addresses AppEnvironment builds from one root: the new platform's REST API
 * under "/api" (bearer token), the old platform's "/iot/api...Action.do?method=..." actions
 * (session in the "token" parameter, the "JSESSIONID" header or cookie; the old login's answer, and
 * an answer to a session named otherwise, set that cookie as a servlet server does), and at the root the H5
 * pages, images and uploaded files the store holds. Point the app at it with the system property
 * app.backend = {@link #root()}.
 * <p>
 * Start: {@code BackendServer server = BackendServer.start(0); server.getPort(); server.stop();}
 * or {@code java backend.BackendServer [port]}.
 */
public class BackendServer {

    /** Thrown by a handler: answered in the platform's error envelope, or as a bare status. */
    public static class Fail extends RuntimeException {
        final int code;
        final int status;
        /** What the error answer carries as its data (new platform) or result (old), e.g. a union id still to bind. */
        Object data;

        public Fail(int code, String message) {
            this(code, message, 200);
        }

        public Fail(int code, String message, Object data) {
            this(code, message, 200);
            this.data = data;
        }

        Fail(int code, String message, int status) {
            super(message);
            this.code = code;
            this.status = status;
        }
    }

    /** A handler's answer that is sent as it stands, without the platform's envelope. */
    public static class Whole {
        final JsonObject body;

        public Whole(JsonObject body) {
            this.body = body;
        }
    }

    /** A handler's answer that is a file: sent as bytes. */
    public static class Bytes {
        final String type;
        final byte[] data;

        public Bytes(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    /** One endpoint. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One request: verb, path, the merged parameters and the signed-in user. */
    public static class Call {
        public String method;
        public String path;
        /** What follows a route registered with a trailing "/" (a value carried in the path). */
        public String tail = "";
        public JsonObject params = new JsonObject();
        /** The JSON body when it is an array. */
        public JsonArray array;
        public byte[] body;
        /** The Content-Type the request was sent with. */
        public String contentType = "";
        public JsonObject user;
        public String token;
        /** An old-platform session the answer hands to the client as its JSESSIONID cookie. */
        public String session;
        Platform platform = Platform.NEW;

        public boolean has(String key) {
            JsonElement e = params.get(key);
            return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
        }

        public String str(String key) {
            return has(key) ? Store.text(params.get(key)) : null;
        }

        public String str(String key, String def) {
            return has(key) ? Store.text(params.get(key)) : def;
        }

        public int num(String key, int def) {
            try {
                return has(key) ? (int) Double.parseDouble(str(key)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public long userId() {
            return user.get("id").getAsLong();
        }

        /** The values of a parameter given as a JSON array, a list "1,2,3" or one value. */
        public java.util.List<String> list(String key) {
            java.util.List<String> values = new java.util.ArrayList<>();
            JsonElement e = params.get(key);
            if (e == null || e.isJsonNull()) {
                return values;
            }
            if (e.isJsonArray()) {
                for (JsonElement v : e.getAsJsonArray()) {
                    values.add(v.isJsonObject() ? Store.text(v.getAsJsonObject().get("id")) : Store.text(v));
                }
                return values;
            }
            String s = Store.text(e);
            if (s.startsWith("[")) {
                return list(key, JsonParser.parseString(s));
            }
            for (String v : s.split(",")) {
                if (!v.trim().isEmpty()) {
                    values.add(v.trim());
                }
            }
            return values;
        }

        private java.util.List<String> list(String key, JsonElement parsed) {
            params.add(key, parsed);
            return list(key);
        }
    }

    enum Platform { NEW, OLD }

    private static final class Route {
        final Platform platform;
        final boolean open;
        final Handler handler;

        Route(Platform platform, boolean open, Handler handler) {
            this.platform = platform;
            this.open = open;
            this.handler = handler;
        }
    }

    static final String API = "/api";
    static final String IOT = "/iot";

    private final HttpServer server;
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    public BackendServer(int port) throws IOException {
        this(port, Store.seeded());
    }

    public BackendServer(int port, Store store) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        NewPlatform.register(this, store);
        DevicePlatform.register(this, store);
        ServicePlatform.register(this, store);
        OldPlatform.register(this, store);
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port (see {@link #getPort()}). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The value for the app's app.backend setting, e.g. "http://127.0.0.1:8080". */
    public String root() {
        return "http://127.0.0.1:" + getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + backend.root());
    }

    /** A new-platform endpoint under /api; open ones need no token. */
    void api(String path, boolean open, Handler handler) {
        routes.put(API + path, new Route(Platform.NEW, open, handler));
    }

    /** An old-platform action: "/apiLoginAction.do" with its method name. */
    void action(String action, String method, boolean open, Handler handler) {
        routes.put(IOT + action + "?method=" + method, new Route(Platform.OLD, open, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call();
        try {
            call.method = exchange.getRequestMethod();
            String raw = exchange.getRequestURI().getRawPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            // The app appends "&a=1" to paths without a "?"; such a path still ends at the "&".
            int amp = raw.indexOf('&');
            if (amp >= 0) {
                rawQuery = raw.substring(amp + 1) + (rawQuery == null ? "" : "&" + rawQuery);
                raw = raw.substring(0, amp);
            }
            call.path = raw;
            readParams(rawQuery == null ? "" : rawQuery, call.params);
            call.body = readAll(exchange.getRequestBody());
            readBody(exchange, call);

            Route route;
            if (raw.startsWith(IOT + "/") && raw.endsWith(".do")) {
                route = routes.get(raw + "?method=" + call.str("method", ""));
            } else {
                route = routes.get(raw);
                for (String key = raw; route == null && key.lastIndexOf('/') > 0; ) {
                    key = key.substring(0, key.lastIndexOf('/'));
                    route = routes.get(key + "/");
                    if (route != null) {
                        call.tail = decode(raw.substring(key.length() + 1));
                    }
                }
            }
            if (route == null) {
                byte[] file = store.file(decode(raw));
                if (file != null) {
                    send(exchange, 200, contentType(raw), file);
                } else {
                    send(exchange, 404, "text/plain; charset=utf-8", ("no such path: " + raw).getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            call.platform = route.platform;
            if (route.platform == Platform.NEW) {
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                if (auth != null && auth.toLowerCase().startsWith("bearer ")) {
                    call.token = auth.substring(7).trim();
                }
            } else {
                call.token = call.str("token");
                if (call.token == null) {
                    call.token = exchange.getRequestHeaders().getFirst("JSESSIONID");
                }
                String cookie = exchange.getRequestHeaders().getFirst("Cookie");
                if ((call.token == null || call.token.isEmpty()) && cookie != null && cookie.contains("JSESSIONID=")) {
                    call.token = cookie.substring(cookie.indexOf("JSESSIONID=") + 11).split(";")[0].trim();
                } else if (store.userOfToken(call.token, true) != null) {
                    // a session named in the request but not yet in the client's cookie: the answer sets it
                    call.session = call.token;
                }
            }
            call.user = store.userOfToken(call.token, route.platform == Platform.OLD);
            if (!route.open && call.user == null) {
                throw new Fail(401, "not signed in", 401);
            }
            Object result;
            synchronized (store) {
                result = route.handler.handle(call);
            }
            if (call.session != null && store.userOfToken(call.session, true) != null) {
                exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + call.session + "; Path=/");
            }
            if (result instanceof Bytes) {
                send(exchange, 200, ((Bytes) result).type, ((Bytes) result).data);
            } else {
                sendJson(exchange, 200, result instanceof Whole ? ((Whole) result).body : envelope(route.platform, result));
            }
        } catch (Fail fail) {
            if (fail.status != 200) {
                send(exchange, fail.status, "text/plain; charset=utf-8", fail.getMessage().getBytes(StandardCharsets.UTF_8));
            } else {
                sendJson(exchange, 200, error(call.platform, fail));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The platform's envelope around a handler's answer. */
    static JsonObject envelope(Platform platform, Object data) {
        JsonObject o = new JsonObject();
        if (platform == Platform.NEW) {
            o.addProperty("code", 0);
            o.addProperty("message", "success");
            o.add("data", Store.json(data));
            o.addProperty("time", Store.now());
        } else {
            o.addProperty("success", true);
            o.addProperty("msg", "success");
            o.add("result", Store.json(data));
        }
        return o;
    }

    private static JsonObject error(Platform platform, Fail fail) {
        JsonObject o = new JsonObject();
        if (platform == Platform.NEW) {
            o.addProperty("code", fail.code);
            o.addProperty("message", fail.getMessage());
            o.add("data", Store.json(fail.data));
            o.addProperty("time", Store.now());
        } else {
            o.addProperty("success", false);
            o.addProperty("msg", fail.getMessage());
            o.add("result", fail.data != null ? Store.json(fail.data) : new JsonPrimitive("fail"));
        }
        return o;
    }

    private static void readBody(HttpExchange exchange, Call call) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        call.contentType = type == null ? "" : type;
        type = call.contentType.toLowerCase();
        if (call.body.length == 0 || type.startsWith("multipart/")) {
            return;
        }
        String text = new String(call.body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            try {
                JsonElement body = JsonParser.parseString(text);
                if (body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                        call.params.add(e.getKey(), e.getValue());
                    }
                } else if (body.isJsonArray()) {
                    call.array = body.getAsJsonArray();
                } else if (!body.isJsonNull()) {
                    call.params.add("value", body);
                }
                return;
            } catch (RuntimeException notJson) {
                // not JSON after all: read it as a form below
            }
        }
        readParams(text, call.params);
    }

    private static void readParams(String text, JsonObject into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.add(key, new JsonPrimitive(value));
        }
    }

    /**
     * Percent-decoding only: the app joins values such as "GMT+08:00" into its URLs unencoded, and
     * its HTTP client encodes a space as "%20", so a "+" is a plus. A value that is no valid
     * encoding stays as it is.
     */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".html") || p.endsWith("/") || !p.substring(p.lastIndexOf('/')).contains(".") ? "text/html; charset=utf-8"
                : "application/octet-stream";
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
