package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in platform's data: named collections of JSON objects (users, devices, alarms, ...)
 * read from seed.json, with the generic list, page, add, modify and delete operations the
 * endpoints share. Rows that carry an "accountId" belong to that user and are seen only by them.
 */
public class Store {

    /** The seed file, relative to the project directory; or set the system property backend.seed. */
    public static final String SEED = "stubs/backend/seed.json";

    private static final Gson GSON = new Gson();

    private final JsonObject data;
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    public Store(JsonObject seed) {
        data = seed.deepCopy();
        for (JsonObject u : items("users")) {
            if (u.has("password")) {
                u.addProperty("accountPassword", md5(text(u.remove("password"))));
            }
        }
        // the seed names its images (served as a blank 1x1 picture) and its H5 pages
        for (JsonElement image : col("images")) {
            files.put(text(image), java.util.Base64.getDecoder().decode(BLANK_PNG));
        }
        // the seed's generated reports: their bytes as the export endpoints write them
        for (JsonObject f : items("files")) {
            files.put(text(f.get("path")), ("report " + text(f.get("title"))).getBytes(StandardCharsets.UTF_8));
        }
        // and the files uploaded from the seed's recorders (NFC tags)
        for (JsonObject f : items("recorderFiles")) {
            files.put(text(f.get("path")), ("records " + text(f.get("fileName"))).getBytes(StandardCharsets.UTF_8));
        }
        for (JsonObject page : items("pages")) {
            String title = text(page.get("title"));
            files.put(text(page.get("path")), ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1><p>" + text(page.get("text")) + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final String BLANK_PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** A store read from the seed file: the backend.seed property, the project path, or the class path. */
    public static Store seeded() throws IOException {
        Path path = Paths.get(System.getProperty("backend.seed", SEED));
        if (Files.exists(path)) {
            return new Store(JsonParser.parseString(toToday(new String(Files.readAllBytes(path), StandardCharsets.UTF_8))).getAsJsonObject());
        }
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IOException("seed not found: " + path.toAbsolutePath());
            }
            return new Store(JsonParser.parseString(toToday(new String(in.readAllBytes(), StandardCharsets.UTF_8))).getAsJsonObject());
        }
    }

    /** The seed's own moment: its readings, alarms and waybills lie before it, most of them on its day. */
    public static final LocalDateTime SEED_MOMENT = LocalDateTime.of(2026, 12, 14, 9, 15);

    /** From the seed's moment to the minute this class is loaded, before any server starts. */
    private static final Duration SHIFT = Duration.between(SEED_MOMENT, LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES));

    /**
     * The seed's date-times moved by the time from its moment to now, so that they lie before the
     * server starts at the distances they have from that moment; its dates alone ("yyyy-MM-dd")
     * move by whole days, so that the seed's day is today.
     */
    public static String toToday(String seed) {
        long days = ChronoUnit.DAYS.between(SEED_MOMENT.toLocalDate(), SEED_MOMENT.plus(SHIFT).toLocalDate());
        Matcher m = Pattern.compile("\\b(\\d{4}-\\d{2}-\\d{2})( \\d{2}:\\d{2}:\\d{2})?\\b").matcher(seed);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, m.group(2) == null ? LocalDate.parse(m.group(1)).plusDays(days).toString()
                    : LocalDateTime.parse(m.group(1) + "T" + m.group(2).trim()).plus(SHIFT).format(DATE_TIME));
        }
        return m.appendTail(out).toString();
    }

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // ----- collections -----

    public JsonArray col(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A single object of the seed (settings and the like), created empty when missing. */
    public JsonObject obj(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    public List<JsonObject> items(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : col(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /**
     * The rows of a collection the caller may see: their own, rows that belong to nobody, and
     * devices shared with them.
     */
    public List<JsonObject> mine(String name, BackendServer.Call call) {
        List<String> shared = new ArrayList<>();
        if (name.equals("devices") && call.user != null) {
            for (JsonObject share : items("shares")) {
                if (text(share.get("accountId")).equals(String.valueOf(call.userId()))) {
                    shared.add(text(share.get("deviceId")));
                }
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : items(name)) {
            if (!o.has("accountId") || call.user == null || text(o.get("accountId")).equals(String.valueOf(call.userId()))
                    || shared.contains(text(o.get("id")))) {
                list.add(o);
            }
        }
        return list;
    }

    /**
     * Keeps the rows that match the request's parameters. Each key names a parameter and the field
     * it is compared with: "deviceId" (same name), "start=startTime" is no filter key (see
     * {@link #between}), "coldStorageName>storageName" compares the parameter with another field,
     * and a leading "~" matches a substring (search text) in that field. An absent or empty
     * parameter does not filter.
     */
    public static List<JsonObject> filter(List<JsonObject> rows, BackendServer.Call call, String... keys) {
        List<JsonObject> out = new ArrayList<>(rows);
        for (String key : keys) {
            boolean like = key.startsWith("~");
            String k = like ? key.substring(1) : key;
            String param = k.contains(">") ? k.substring(0, k.indexOf('>')) : k;
            String[] fields = (k.contains(">") ? k.substring(k.indexOf('>') + 1) : k).split("\\|");
            if (!call.has(param)) {
                continue;
            }
            String want = call.str(param);
            out.removeIf(o -> {
                for (String f : fields) {
                    String have = o.has(f) ? text(o.get(f)) : null;
                    if (have != null && (like ? have.toLowerCase().contains(want.toLowerCase()) : have.equals(want))) {
                        return false;
                    }
                }
                return true;
            });
        }
        return out;
    }

    /** The rows that hold every field of the example. */
    public static List<JsonObject> where(List<JsonObject> rows, JsonObject example) {
        List<JsonObject> out = new ArrayList<>(rows);
        for (String k : example.keySet()) {
            out.removeIf(o -> !text(o.get(k)).equals(text(example.get(k))));
        }
        return out;
    }

    /** Keeps the rows whose time field lies between two parameters (either may be absent). */
    public static List<JsonObject> between(List<JsonObject> rows, BackendServer.Call call, String field, String from, String to) {
        List<JsonObject> out = new ArrayList<>(rows);
        String a = call.str(from);
        String b = call.str(to);
        out.removeIf(o -> {
            String t = o.has(field) ? text(o.get(field)) : "";
            return a != null && time(t) < time(a) || b != null && time(t) > time(b);
        });
        return out;
    }

    /** A time given as epoch seconds or millis, or as "yyyy-MM-dd[ HH:mm:ss]". */
    static long time(String t) {
        try {
            long n = Long.parseLong(t);
            return n < 100000000000L ? n * 1000 : n;
        } catch (NumberFormatException notNumber) {
            try {
                String pattern = "yyyy-MM-dd HH:mm:ss".substring(0, Math.min(t.length(), 19));
                return new SimpleDateFormat(pattern).parse(t).getTime();
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * One page in the platform's page shape (pageNum, pageSize, total, pages, list, isLastPage, ...).
     * The page number comes from "pageNum", "start" or "page", the size from "pageSize" or "rows".
     */
    public static JsonObject page(List<JsonObject> rows, BackendServer.Call call) {
        int num = Math.max(1, call.num("pageNum", call.num("start", call.num("page", 1))));
        int size = Math.max(1, call.num("pageSize", call.num("rows", 10)));
        int total = rows.size();
        int pages = (total + size - 1) / size;
        int from = Math.min(total, (num - 1) * size);
        int to = Math.min(total, from + size);
        JsonArray list = new JsonArray();
        for (JsonObject o : rows.subList(from, to)) {
            list.add(o);
        }
        JsonObject p = new JsonObject();
        p.addProperty("pageNum", num);
        p.addProperty("pageSize", size);
        p.addProperty("size", to - from);
        p.addProperty("startRow", to > from ? from + 1 : 0);
        p.addProperty("endRow", to);
        p.addProperty("total", total);
        p.addProperty("pages", pages);
        p.add("list", list);
        p.addProperty("prePage", num > 1 ? num - 1 : 0);
        p.addProperty("nextPage", num < pages ? num + 1 : 0);
        p.addProperty("isFirstPage", num == 1);
        p.addProperty("isLastPage", num >= pages);
        p.addProperty("hasPreviousPage", num > 1);
        p.addProperty("hasNextPage", num < pages);
        p.addProperty("navigatePages", 8);
        JsonArray nums = new JsonArray();
        for (int i = 1; i <= pages; i++) {
            nums.add(i);
        }
        p.add("navigatepageNums", nums);
        p.addProperty("navigateFirstPage", pages > 0 ? 1 : 0);
        p.addProperty("navigateLastPage", pages);
        return p;
    }

    public JsonObject find(String name, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : items(name)) {
            if (o.has(field) && text(o.get(field)).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The row, or a platform error when there is none. */
    public JsonObject one(String name, String field, String value) {
        JsonObject o = find(name, field, value);
        if (o == null) {
            throw new BackendServer.Fail(500, "not found: " + field + "=" + value);
        }
        return o;
    }

    public long nextId(String name) {
        long max = 0;
        for (JsonObject o : items(name)) {
            if (o.has("id")) {
                max = Math.max(max, o.get("id").getAsLong());
            }
        }
        return max + 1;
    }

    /** Adds a row with the given fields, a new id, the caller as owner and the creation time. */
    public JsonObject add(String name, JsonObject fields, BackendServer.Call call) {
        JsonObject o = fields.deepCopy();
        o.addProperty("id", nextId(name));
        if (call != null && call.user != null) {
            o.addProperty("accountId", call.userId());
        }
        o.addProperty("gmtCreate", now());
        col(name).add(o);
        return o;
    }

    /** Copies the request's fields onto a row, except the keys named. */
    public static JsonObject set(JsonObject row, JsonObject params, String... except) {
        List<String> skip = java.util.Arrays.asList(except);
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (!skip.contains(e.getKey())) {
                row.add(e.getKey(), e.getValue());
            }
        }
        row.addProperty("gmtModified", now());
        return row;
    }

    /** Removes the rows whose field holds one of the values; returns how many went. */
    public int remove(String name, String field, Collection<String> values) {
        JsonArray rows = col(name);
        int removed = 0;
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject o = rows.get(i).getAsJsonObject();
            if (o.has(field) && values.contains(text(o.get(field)))) {
                rows.remove(i);
                removed++;
            }
        }
        return removed;
    }

    // ----- users and sessions -----

    /** The user whose name, phone or e-mail is given. */
    public JsonObject user(String name) {
        if (name == null) {
            return null;
        }
        for (JsonObject u : items("users")) {
            for (String f : new String[]{"userName", "phone", "email"}) {
                if (u.has(f) && text(u.get(f)).equalsIgnoreCase(name.trim())) {
                    return u;
                }
            }
        }
        return null;
    }

    /** A new bearer token (new platform) or session id (old platform) for the user. */
    public String signIn(JsonObject user, boolean old) {
        String token = UUID.randomUUID().toString().replace("-", "");
        (old ? sessions : tokens).put(token, user.get("id").getAsLong());
        return token;
    }

    public void signOut(String token) {
        tokens.remove(token);
        sessions.remove(token);
    }

    public JsonObject userOfToken(String token, boolean old) {
        Long id = token == null ? null : (old ? sessions : tokens).get(token);
        return id == null ? null : find("users", "id", String.valueOf(id));
    }

    // ----- uploaded files, served at the root -----

    public byte[] file(String path) {
        return files.get(path);
    }

    public void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    // ----- JSON helpers -----

    public static JsonElement json(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof String) {
            return new JsonPrimitive((String) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) value) {
                a.add(json(o));
            }
            return a;
        }
        return GSON.toJsonTree(value);
    }

    /** A JSON value as text: strings unquoted, whole numbers without ".0", objects as JSON. */
    public static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber() && p.getAsDouble() == Math.rint(p.getAsDouble())) {
                return String.valueOf(p.getAsLong());
            }
            return p.getAsString();
        }
        return e.toString();
    }

    /** A JSON object from alternating keys and values. */
    public static JsonObject of(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            o.add((String) pairs[i], json(pairs[i + 1]));
        }
        return o;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
