/*
 * Registers handlers for the old platform's actions on the BackendServer, each keyed by action
 * path and method name, and answers them from the shared Store. register builds one instance and
 * calls account, users, devices and paramsAndServices in turn, so all handlers share the same
 * server and store. Handlers read request values from the Call and check that the device belongs
 * to the caller through own. They convert store records into the old shapes with oldUser,
 * oldDevice and oldProbes. Each returns either a bare value or, through top, fields placed beside
 * "success". Every payment-order action always throws "not paid", and sendCode only records the
 * settings' smsCode or "123456" for later checking.
 */
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;
import backend.BackendServer.Whole;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import static backend.Store.of;
import static backend.Store.text;

/**
 * The old platform's actions (AppEnvironment.baseUrl() + "/api...Action.do?method=...", see
 * app/APIActionOld), answered in its envelope {success, msg, result}; some answers carry their
 * fields beside "success" at the top level, as the app's models read them. The session is the
 * JSESSIONID that the old login (or the new platform's toOldPaltform) hands out.
 */
final class OldPlatform {

    static final String LOGIN = "/apiLoginAction.do";
    static final String USER = "/apiUserAction.do";

    private final BackendServer server;
    private final Store store;

    private OldPlatform(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    static void register(BackendServer server, Store store) {
        OldPlatform p = new OldPlatform(server, store);
        p.account();
        p.users();
        p.devices();
        p.paramsAndServices();
    }

    /** The answer with its fields beside "success" rather than under "result". */
    private static Whole top(JsonObject fields) {
        JsonObject o = of("success", true, "msg", "success");
        for (String k : fields.keySet()) {
            o.add(k, fields.get(k));
        }
        return new Whole(o);
    }

    /**
     * A store user in the old platform's user shape. The store keeps the temperature unit as the new
     * platform's dictionary id (1 ℃, 2 ℉); the old screens read and send its list index (0 ℃, 1 ℉).
     */
    static JsonObject oldUser(JsonObject u) {
        return of("id", text(u.get("id")), "username", u.get("userName"), "phone", u.get("phone"), "email", u.get("email"),
                "password", u.get("accountPassword"), "timezone", u.get("timezone"), "timezonecity", u.get("timezonecity"),
                "temperatureUnit", text(u.get("temperatureUnit")).equals("2") ? 1 : 0, "role", u.get("role"),
                "servicetype", u.get("servicetype"), "supportPhone", u.get("supportPhone"), "address", u.get("address"),
                "permission", u.get("permission"));
    }

    /** The old platform takes the password as typed; the app also replays the stored hash. */
    private static boolean passwordMatches(JsonObject user, String password) {
        String hash = text(user.get("accountPassword"));
        return password != null && (hash.equals(Store.md5(password)) || hash.equals(password));
    }

    private void account() {
        server.action(LOGIN, "login", true, c -> {
            JsonObject user = store.user(c.str("username"));
            if (user == null || !passwordMatches(user, c.str("password"))) {
                throw new Fail(1, "用户名或密码错误");
            }
            JsonObject settings = store.obj("settings");
            c.session = store.signIn(user, true);
            return top(of("JSESSIONID", c.session, "user", oldUser(user),
                    "androidVersion", settings.get("androidVersion"), "informationId", settings.get("informationId")));
        });
        server.action(LOGIN, "toNewPlat", false, c -> top(of("token", store.signIn(c.user, false))));
        server.action(LOGIN, "logout", true, c -> {
            store.signOut(c.str("JSESSIONID", c.token));
            return null;
        });
        server.action(LOGIN, "checkSession", false, c -> {
            store.remove("appChannels", "accountId", List.of(String.valueOf(c.userId())));
            return store.add("appChannels", c.params, c).get("id");
        });
        server.action(LOGIN, "sendCode", true, c -> {
            store.remove("codes", "to", List.of(c.str("username")));
            store.col("codes").add(of("to", c.str("username"), "code", store.obj("settings").has("smsCode")
                    ? text(store.obj("settings").get("smsCode")) : "123456"));
            return null;
        });
        server.action(LOGIN, "registerNew", true, c -> {
            checkCode(c.str("username"), c.str("authcode"));
            if (store.user(c.str("username")) != null) {
                throw new Fail(1, "账号已存在");
            }
            String to = c.str("username");
            store.add("users", of("userName", to, to.contains("@") ? "email" : "phone", to,
                    "accountPassword", Store.md5(c.str("password")), "temperatureUnit", 1, "walletType", 0), null);
            return null;
        });
        server.action(USER, "newPassword", true, c -> {
            JsonObject user = store.user(c.str("username"));
            if (user == null) {
                throw new Fail(1, "账号不存在");
            }
            checkCode(c.str("username"), c.str("authcode"));
            user.addProperty("accountPassword", Store.md5(c.str("newpassword")));
            return null;
        });
        server.action(USER, "updatePasswword", false, c -> {
            if (!passwordMatches(c.user, c.str("password"))) {
                throw new Fail(1, "原密码错误");
            }
            c.user.addProperty("accountPassword", Store.md5(c.str("newpassword")));
            return null;
        });
        server.action("/apiAdvertiseAction.do", "getAdvertiseInfo", true, c -> {
            JsonObject ad = store.obj("settings").has("advertise") ? store.obj("settings").getAsJsonObject("advertise") : null;
            if (ad == null) {
                throw new Fail(1, "");
            }
            return ad;
        });
    }

    private void checkCode(String to, String code) {
        JsonObject sent = store.find("codes", "to", to);
        if (sent == null || code == null || !text(sent.get("code")).equals(code)) {
            throw new Fail(1, "验证码错误");
        }
    }

    // ----- job 5, 7: settings and sub-users -----

    private void users() {
        server.action(USER, "get", false, c -> oldUser(c.user));
        server.action(USER, "setTempUnit", false, c -> {
            c.user.addProperty("temperatureUnit", c.num("user.temperatureUnit", 0) + 1);
            return oldUser(c.user);
        });
        server.action(USER, "updateUser", false, c -> {
            for (String k : new String[]{"timezone", "timezonecity"}) {
                if (c.has(k)) {
                    c.user.addProperty(k, c.str(k));
                }
            }
            return null;
        });
        server.action(USER, "getAllSubusers", false, c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject u : store.items("users")) {
                if (text(u.get("parentId")).equals(String.valueOf(c.userId()))) {
                    rows.add(oldUser(u));
                }
            }
            return top(of("rows", rows));
        });
        server.action(USER, "addUser", false, c -> {
            String name = c.str("user.username");
            String phone = c.str("user.phone", "");
            if (name == null || store.user(name) != null) {
                throw new Fail(1, "账号已存在", "user.add.exist");
            }
            if (!phone.isEmpty() && store.user(phone) != null) {
                throw new Fail(1, "账号已存在", phone.contains("@") ? "user.email.exist" : "user.phone.exist");
            }
            return oldUser(store.add("users", of("userName", name, phone.contains("@") ? "email" : "phone", phone,
                    "accountPassword", Store.md5(c.str("user.password", "")), "parentId", c.userId(),
                    "temperatureUnit", 1, "walletType", 0), null));
        });
        server.action(USER, "deleteUser", false, c -> {
            JsonObject sub = store.one("users", "id", c.str("userId"));
            if (!text(sub.get("parentId")).equals(String.valueOf(c.userId()))) {
                throw new Fail(1, "无权删除");
            }
            return store.remove("users", "id", List.of(c.str("userId")));
        });
    }

    // ----- job 55: the old platform's device screens -----

    static final String DEVICE = "/apiDeviceAction.do";
    static final String DATA = "/apiDeviceDataAction.do";

    /** A time of the store ("yyyy-MM-dd HH:mm:ss") as ISO 8601, which the app's date fields read. */
    /** A date in the old platform's object shape, {"time": epoch milliseconds}; null when absent. */
    static JsonObject dateObject(JsonObject o, String key) {
        try {
            return of("time", chinaTime().parse(text(o.get(key))).getTime());
        } catch (Exception e) {
            return null;
        }
    }

    static String iso(JsonObject o, String key) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text(o.get(key))));
        } catch (Exception e) {
            return null;
        }
    }

    /** A time as the old platform's device bean reads it: {"time": milliseconds}, or null. */
    static JsonObject date(JsonObject o, String key) {
        try {
            return of("time", chinaTime().parse(text(o.get(key))).getTime());
        } catch (Exception e) {
            return null;
        }
    }

    /** The store's times as the old platform keeps them, in China time: the app prints its epochs in GMT+8. */
    private static SimpleDateFormat chinaTime() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f;
    }

    /**
     * A store device in the old platform's device shape. Cold storages (scenes 2 and 4) are of the
     * cold-storage department (2) with the old platform's type code ("oldTypeCode", from 32768 up).
     */
    JsonObject oldDevice(JsonObject d) {
        String scene = text(d.get("typeScenes"));
        JsonObject creator = store.find("users", "id", text(d.get("accountId")));
        JsonArray probes = oldProbes(d);
        JsonObject o = of("id", d.get("id"), "guid", d.get("deviceGuid"), "name", d.get("deviceName"), "type", text(d.get("typeId")),
                "typeCode", d.has("oldTypeCode") ? d.get("oldTypeCode") : d.get("typeId"),
                "deviceDepartmentId", scene.equals("2") || scene.equals("4") ? 2 : 1, "authLevel", d.has("levelId") ? d.get("levelId") : 1,
                "latitude", text(d.get("latitude")), "longitude", text(d.get("longitude")),
                "installAddress", d.get("address"), "realAddress", d.get("address"), "online", NewPlatform.flag(d, "onlineFlag"),
                "alarm", NewPlatform.flag(d, "alarmFlag") ? 1 : 0, "active", 1, "lastDataTime", date(d, "gmtRealTimeData"),
                "serviceExpiredTime", date(d, "serviceExpiredDate"), "creatorId", d.get("accountId"), "supportMap", true,
                "creatorName", creator == null ? null : creator.get("userName"), "projectId", d.get("projectId"),
                "projectName", d.get("projectName"), "probeCount", probes.size(), "probes", probes);
        return o;
    }

    /**
     * A device's probes in the old shape: the unit as "type" (℃, ℉, %RH), limits and value as text,
     * and the old state codes (1 normal, 3 high, 2 low) for the store's (0 normal, 1 or 2 high, 3 low).
     */
    static JsonArray oldProbes(JsonObject d) {
        JsonArray probes = d.has("probes") ? d.getAsJsonArray("probes") : new JsonArray();
        JsonArray out = new JsonArray();
        for (int i = 0; i < probes.size(); i++) {
            JsonObject p = probes.get(i).getAsJsonObject();
            int state = p.has("state") ? p.get("state").getAsInt() : 0;
            out.add(of("name", p.get("probeName"), "type", p.get("unitCode"), "lowerLimit", text(p.get("lowerLimit")),
                    "upperLimit", text(p.get("upperLimit")), "currentValue", text(p.get("value")),
                    "state", state == 0 ? 1 : state == 3 ? 2 : 3, "number", i + 1));
        }
        return out;
    }

    private JsonObject own(Call c, String id) {
        JsonObject d = store.one("devices", "id", id);
        if (!text(d.get("accountId")).equals(String.valueOf(c.userId()))) {
            throw new Fail(1, "无权操作该设备");
        }
        return d;
    }

    private void devices() {
        server.action(DEVICE, "getList", false, c -> {
            if ("1".equals(c.str("typeList"))) {
                // type list 1: the caller's recorders (NFC tags added from the phone), each with its uploaded files
                // as "<file id>_<file name>", comma-separated
                JsonArray recorders = new JsonArray();
                for (JsonObject r : store.mine("recorders", c)) {
                    List<String> ids = new ArrayList<>();
                    for (JsonObject f : Store.where(store.mine("recorderFiles", c), of("hardid", text(r.get("hardid"))))) {
                        ids.add(text(f.get("id")) + "_" + text(f.get("fileName")));
                    }
                    recorders.add(of("id", r.get("id"), "hardid", r.get("hardid"), "name", r.get("name"), "recordIds", String.join(",", ids)));
                }
                return top(of("rows", recorders, "authorityMap", store.obj("settings").get("oldAuthorityMap")));
            }
            JsonArray rows = new JsonArray();
            for (JsonObject d : Store.filter(store.mine("devices", c), c, "projectId")) {
                rows.add(oldDevice(d));
            }
            // the service level each feature needs, compared with the device's authLevel
            return top(of("rows", rows, "authorityMap", store.obj("settings").get("oldAuthorityMap")));
        });
        server.action(DEVICE, "get", false, c -> oldDevice(own(c, c.str("id", c.str("device.id")))));
        server.action(DEVICE, "update", false, c -> {
            JsonObject d = own(c, c.str("device.id"));
            if (c.has("device.name")) {
                d.addProperty("deviceName", c.str("device.name"));
            }
            return oldDevice(d);
        });
        server.action(DEVICE, "delete", false, c -> store.remove("devices", "id", List.of(text(own(c, c.str("device.id")).get("id")))));
        server.action(DEVICE, "add", false, c -> {
            JsonObject guid = store.find("guids", "deviceGuid", c.str("device.guid"));
            if (guid == null || store.find("devices", "deviceGuid", c.str("device.guid")) != null) {
                throw new Fail(1, guid == null ? "设备GUID不存在" : "设备已被添加");
            }
            JsonObject d = store.add("devices", of("deviceGuid", c.str("device.guid"), "deviceName", c.str("device.name", c.str("device.guid")),
                    "typeId", guid.get("typeId"), "typeScenes", 1, "onlineFlag", false, "alarmFlag", false, "useFlag", true,
                    "timeZone", c.str("device.newTimezone", "GMT+08:00"), "probes", guid.has("probes") ? guid.get("probes") : new JsonArray()), c);
            return oldDevice(d);
        });
        server.action("/apiDeviceGuidAction.do", "isGuidExist", false, c -> {
            if (store.find("devices", "deviceGuid", c.str("guid")) == null) {
                throw new Fail(1, "设备未添加");
            }
            return true;
        });
        server.action("/apiAlarmAction.do", "getList", false, c -> {
            List<JsonObject> alarms = Store.filter(store.mine("alarms", c), c, "deviceId");
            JsonArray rows = new JsonArray();
            for (com.google.gson.JsonElement a : Store.page(alarms, c).getAsJsonArray("list")) {
                JsonObject alarm = a.getAsJsonObject();
                // the app reads this date as the old platform's date object: {"time": epoch milliseconds}
                rows.add(of("id", alarm.get("id"), "state", alarm.get("handleState"), "alarmClassify", alarm.get("alarmName"),
                        "createTime", dateObject(alarm, "alarmTime")));
            }
            return top(of("rows", rows, "total", alarms.size()));
        });
        server.action("/apiAlarmAction.do", "dealAlarm", false, c -> {
            JsonObject a = store.one("alarms", "id", c.str("alarmId"));
            a.addProperty("handleState", 1);
            a.addProperty("handleAccountId", c.userId());
            a.addProperty("handleTime", Store.now());
            return null;
        });
        server.action("/apiAlarmClassifyAction.do", "getList", false, c -> {
            JsonArray titles = new JsonArray();
            for (JsonObject t : Store.where(store.items("dicts"), of("dataType", "ALARM_TYPE"))) {
                titles.add(of("title", t.get("label")));
            }
            return titles;
        });
        server.action("/apiProjectAction.do", "getList", false, c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject p : store.mine("projects", c)) {
                rows.add(of("id", p.get("id"), "name", p.get("projectName")));
            }
            return top(of("rows", rows));
        });
        server.action("/apiInformationAction.do", "getInfo", false, c -> {
            List<JsonObject> info = Store.filter(store.items("informations"), c, "type", "id");
            if (info.isEmpty()) {
                throw new Fail(1, "", "inforamtionempty");
            }
            return info.get(info.size() - 1);
        });
        server.action("/apiAboutAction.do", "getAppVersion", false, c -> store.obj("settings").get("androidVersion"));
        server.action(DATA, "getList", false, c -> top(data(c)));
        server.action(DATA, "getListForChart", false, c -> top(chart(c)));
        server.action(DATA, "getList4Track", false, c -> top(data(c)));
        for (String[] order : new String[][]{{"/apiWechatPayOrderAction.do", "createMoreOrder"}, {"/apiWechatPayOrderAction.do", "createSystemServiceOrder"},
                {"/apiWechatPayOrderAction.do", "createThirdPartyOrder"}, {"/apiAbroadPayOrderAction.do", "createOrder"},
                {"/apiAbroadPayOrderAction.do", "createPaypalOrder"}}) {
            server.action(order[0], order[1], false, c -> {
                throw new Fail(1, "not paid");
            });
        }
        server.action("/apiPayOrderHistoryAction.do", "getPayOrderList", false, c -> top(of("rows", store.mine("orders", c))));
    }

    /**
     * A device's readings in the old shape: rows of probe1..probe8 values with their units and old
     * state codes, the time as the old date object, and the probes.
     */
    private JsonObject data(Call c) {
        JsonObject d = own(c, c.str("deviceId"));
        JsonArray probes = oldProbes(d);
        List<JsonObject> readings = Store.filter(store.items("readings"), c, "deviceId");
        readings = Store.between(readings, c, "time", "startDate", "endDate");
        JsonArray rows = new JsonArray();
        List<JsonObject> shown = new ArrayList<>();
        for (com.google.gson.JsonElement e : Store.page(readings, c).getAsJsonArray("list")) {
            shown.add(e.getAsJsonObject());
        }
        for (JsonObject r : shown) {
            JsonObject row = of("createTime", dateObject(r, "time"), "latitude", r.get("latitude"), "longitude", r.get("longitude"),
                    "realAddress", r.get("address"));
            for (int i = 0; i < probes.size() && i < 8; i++) {
                JsonObject p = probes.get(i).getAsJsonObject();
                String value = text(r.getAsJsonArray("values").get(i));
                row.addProperty("probe" + (i + 1), value);
                row.add("probe" + (i + 1) + "Type", p.get("type"));
                row.addProperty("probe" + (i + 1) + "State", oldState(value, text(p.get("lowerLimit")), text(p.get("upperLimit"))));
            }
            rows.add(row);
        }
        return of("rows", rows, "probes", probes, "total", readings.size());
    }

    /** The old state code of a reading against its probe's limits: 3 above, 2 below, 1 between. */
    private static int oldState(String value, String lower, String upper) {
        try {
            double v = Double.parseDouble(value);
            return !upper.isEmpty() && v > Double.parseDouble(upper) ? 3 : !lower.isEmpty() && v < Double.parseDouble(lower) ? 2 : 1;
        } catch (NumberFormatException notNumber) {
            return 1;
        }
    }

    /** A device's readings as the old charts read them: the times, and one column of values per probe. */
    private JsonObject chart(Call c) {
        JsonObject d = own(c, c.str("deviceId"));
        List<JsonObject> readings = Store.between(Store.filter(store.items("readings"), c, "deviceId"), c, "time", "startDate", "endDate");
        readings.sort((a, b) -> Long.compare(Store.time(text(a.get("time"))), Store.time(text(b.get("time")))));
        int probes = d.has("probes") ? d.getAsJsonArray("probes").size() : 0;
        JsonArray times = new JsonArray();
        JsonArray columns = new JsonArray();
        for (int i = 0; i < probes; i++) {
            columns.add(new JsonArray());
        }
        for (JsonObject r : readings) {
            times.add(text(r.get("time")));
            for (int i = 0; i < probes; i++) {
                JsonArray values = r.getAsJsonArray("values");
                columns.get(i).getAsJsonArray().add(i < values.size() ? text(values.get(i)) : "-");
            }
        }
        return of("timeArray", times, "dataArray", columns, "total", readings.size());
    }

    // ----- job 55: old parameter, service and wallet screens -----

    private void paramsAndServices() {
        server.action("/apiDeviceParamAction.do", "getList", false, c -> {
            JsonObject d = own(c, text(store.one("devices", "deviceGuid", c.str("deviceGuid")).get("id")));
            JsonArray list = new JsonArray();
            List<JsonObject> params = store.items("params");
            for (int i = 0; i < params.size(); i++) {
                JsonObject p = params.get(i);
                JsonObject v = store.find("paramValues", "key", text(d.get("id")) + "/" + text(p.get("paramKey")));
                // "type" is the value's type, by which the screen shows and edits it: the store's parameters are numbers
                list.add(of("key", i + 1, "label", p.get("paramName"), "type", "INT", "unit", p.get("paramUnitName"),
                        "value", Double.parseDouble(v == null ? text(p.get("paramDefault")) : text(v.get("value"))),
                        "set", true, "userSet", true, "scale", 0));
            }
            return list;
        });
        server.action("/apiDeviceCfgAction.do", "setParam", false, c -> {
            JsonObject d = own(c, text(store.one("devices", "deviceGuid", c.str("deviceGuid")).get("id")));
            List<JsonObject> params = store.items("params");
            for (String name : c.params.keySet()) {
                if (name.endsWith(".key")) {
                    int key = Integer.parseInt(c.str(name));
                    String value = c.str(name.substring(0, name.length() - 4) + ".value");
                    if (key < 1 || key > params.size()) {
                        throw new Fail(1, "参数不存在");
                    }
                    String id = text(d.get("id")) + "/" + text(params.get(key - 1).get("paramKey"));
                    store.remove("paramValues", "key", List.of(id));
                    store.col("paramValues").add(of("key", id, "value", value));
                }
            }
            // the screens take a save as done only on the result "success"
            return "success";
        });
        BackendServer.Handler typeParams = c -> Store.filter(store.items("typeParams"), c, "deviceType>typeCode");
        // a type's parameter table is no user's data: the app asks for it without a session
        server.action("/apiDeviceParamAction.do", "getDeviceTypeParamList", true, typeParams);
        server.action("/apiDeviceParamAction.do", "getDeviceTypeGroupParamList", true,
                c -> of("name", c.str("deviceType"), "deviceParamList", typeParams.handle(c)));
        BackendServer.Handler coldStorage = c -> {
            JsonObject d = own(c, text(store.one("devices", "deviceGuid", c.str("deviceGuid")).get("id")));
            JsonObject vo = of("temperatureUnit", "℃", "onTemperature", paramValue(d, "startupTemp"),
                    "offTemperature", paramValue(d, "shutdownTemp"), "cooling", NewPlatform.flag(d, "onlineFlag"), "supportSwitch", true);
            for (com.google.gson.JsonElement e : d.has("probes") ? d.getAsJsonArray("probes") : new JsonArray()) {
                JsonObject p = e.getAsJsonObject();
                vo.add(text(p.get("unitCode")).contains("%") ? "currentHumi" : "currentTemperature", p.get("value"));
            }
            // the storage's screens read the device's service-level needs from the device itself
            JsonObject device = oldDevice(d);
            device.add("authorityMap", store.obj("settings").get("oldAuthorityMap"));
            return top(of("coldStorageParamVo", vo, "deviceVo", device));
        };
        server.action("/apiDeviceParamAction.do", "getColdStorageParam", false, coldStorage);
        server.action("/apiDeviceParamAction.do", "getENColdStorageParam", false, coldStorage);
        server.action("/apiDeviceParamAction.do", "getENTHColdStorageParam", false, coldStorage);
        // the old detail screens show these two pages of a device in a WebView, which carries no session
        server.action("/deviceDataAction.do", "energy", true, c -> page("能耗", store.one("devices", "id", c.str("device.id")),
                "累计能耗 0 kWh"));
        server.action("/apiDeviceSetAction.do", "index", true, c -> {
            JsonObject d = store.one("devices", "id", c.str("id"));
            StringBuilder rows = new StringBuilder();
            for (JsonObject p : store.items("params")) {
                rows.append(text(p.get("paramName"))).append(": ").append(paramValue(d, text(p.get("paramKey"))))
                        .append(' ').append(text(p.get("paramUnitName"))).append("<br>");
            }
            return page("设备设置", d, rows.toString());
        });
        server.action("/apiDeviceServiceFeeAction.do", "getServiceFeeListNew", false, c -> store.items("serviceFees"));
        server.action("/apiDeviceServiceFeeAction.do", "getServiceFeeList", false, c -> store.items("serviceFees"));
        // the discounts (in tenths: 9.5 is 5 % off) of a renewal for 2, 3 and 5 years, by the old service type
        server.action("/apiDeviceServiceFeeAction.do", "getMoreYearDiscount", false, c -> {
            JsonObject byType = new JsonObject();
            for (JsonObject d : store.items("yearDiscounts")) {
                byType.add(text(d.get("serviceType")), of("2", d.get("2"), "3", d.get("3"), "5", d.get("5")));
            }
            JsonArray out = new JsonArray();
            out.add(of("discountList", byType, "discountStatus", byType.size() > 0));
            return out;
        });
        server.action(DEVICE, "getRemainderNumber", false, c -> of("smsNoEnoughCount", 0));
        server.action(DEVICE, "getListForTips", false, c -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : store.mine("devices", c)) {
                if (text(d.get("serviceExpiredDate")).compareTo(Store.now()) < 0) {
                    list.add(of("id", d.get("id"), "name", d.get("deviceName"), "guid", d.get("deviceGuid"),
                            "deviceTypeName", d.get("deviceTypeName"), "serviceExpiredTime", d.get("serviceExpiredDate")));
                }
            }
            return of("list", list, "count", list.size());
        });
        server.action(USER, "getMyWallet", false, c -> {
            double total = 0, withdrawn = 0;
            JsonArray rows = new JsonArray();
            for (JsonObject i : store.mine("incomes", c)) {
                total += i.get("incomeAmount").getAsDouble();
                rows.add(of("deviceName", i.get("deviceName"), "price", i.get("incomeAmount"), "status", 1, "createTime", iso(i, "recordTime")));
            }
            for (JsonObject w : store.mine("withdraws", c)) {
                withdrawn += Double.parseDouble(text(w.get("withdrawAmount")));
            }
            return top(of("rows", rows, "totalMoney", total, "remainingMoney", total - withdrawn, "withdrawMoney", (int) withdrawn));
        });
        server.action("/apiInvoiceAction.do", "getThreeInvoice", false, c -> store.mine("oldInvoices", c));
        server.action("/apiInvoiceAction.do", "applyInvoice", false, c -> store.add("oldInvoices", c.params, c).get("id"));
        server.action(USER, "distributionDevice", false, c -> {
            JsonObject d = own(c, c.str("deviceId"));
            for (String userId : c.list("userIds")) {
                JsonObject sub = store.one("users", "id", userId);
                store.col("shares").add(of("deviceId", d.get("id"), "accountId", sub.get("id"), "fromAccountId", c.userId(),
                        "permission", c.str("permission"), "gmtCreate", Store.now()));
            }
            return null;
        });
        server.action(DEVICE, "addRecorder", false, c -> {
            JsonObject rec = Store.where(store.mine("recorders", c), of("hardid", c.str("device.hardid"))).stream().findFirst().orElse(null);
            return rec != null ? rec.get("id") : store.add("recorders", of("hardid", c.str("device.hardid"), "name", c.str("device.name")), c).get("id");
        });
        // the file part ("records") of the upload, kept under the recorder and served by its name
        server.action(DATA, "addRecorderData", false, c -> {
            if (Store.where(store.mine("recorders", c), of("hardid", c.str("device.hardid"))).isEmpty()) {
                throw new Fail(1, "nodevice", "nodevice");
            }
            String body = new String(c.body, java.nio.charset.StandardCharsets.ISO_8859_1);
            String boundary = c.contentType.contains("boundary=") ? "--" + c.contentType.substring(c.contentType.indexOf("boundary=") + 9) : null;
            int name = body.indexOf("filename=\"");
            int start = body.indexOf("\r\n\r\n", Math.max(name, 0));
            int end = boundary == null ? -1 : body.indexOf("\r\n" + boundary, start);
            if (name < 0 || start < 0 || end <= start + 4) {
                throw new Fail(1, "norecords ", "norecords ");
            }
            String fileName = new String(body.substring(name + 10, body.indexOf('"', name + 10)).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1),
                    java.nio.charset.StandardCharsets.UTF_8);
            JsonObject f = store.add("recorderFiles", of("hardid", c.str("device.hardid"), "fileName", fileName), c);
            f.addProperty("path", "/upload/recorder/" + f.get("id").getAsLong() + "_" + fileName);
            store.putFile(text(f.get("path")), java.util.Arrays.copyOfRange(c.body, start + 4, end));
            return f.get("id");
        });
        // a recorder file by its id as the cloud list hands it out ("1_" and the file's name), read without a session
        server.action("/apiResourceAction.do", "get", true, c -> {
            String fileId = c.str("fileId", "");
            JsonObject f = store.find("recorderFiles", "fileName", fileId.substring(fileId.indexOf('_') + 1));
            if (f == null || store.file(text(f.get("path"))) == null) {
                throw new Fail(404, "no such file", 404);
            }
            return new BackendServer.Bytes("application/pdf", store.file(text(f.get("path"))));
        });
        server.action("/apiAlarmPushConfigAction.do", "getPushConfigInfo", false, c -> {
            JsonObject d = own(c, text(store.one("devices", "deviceGuid", c.str("device.guid")).get("id")));
            JsonObject cfg = pushConfig(d);
            JsonArray names = new JsonArray();
            for (com.google.gson.JsonElement p : d.has("probes") ? d.getAsJsonArray("probes") : new JsonArray()) {
                names.add(p.getAsJsonObject().get("probeName"));
            }
            return top(of("apiAlarmPushConfigVo", cfg, "alarmAllParamNames", names, "alarmSelectParamValues", split(cfg, "alarmPushBit"),
                    "alarmExtAllParamNames", new JsonArray(), "alarmExtSelectParamValues", split(cfg, "alarmExtPushBit"),
                    "alarmExt2AllParamNames", new JsonArray(), "alarmExt2SelectParamValues", split(cfg, "alarmExt2PushBit"),
                    "legacy", false));
        });
        server.action("/apiAlarmPushConfigAction.do", "save", false, c -> {
            JsonObject cfg = pushConfig(own(c, c.str("alarmPushConfig.id")));
            for (String name : c.params.keySet()) {
                String field = name.startsWith("alarmPushConfig.") ? name.substring(16) : name;
                // the time stamps are the platform's own; the screen sends back what it read
                if (!field.equals("id") && !field.endsWith("Time") && !field.startsWith("pushedHour") && !field.equals("token")) {
                    cfg.add(field, c.params.get(name));
                }
            }
            return null;
        });
    }

    private static BackendServer.Bytes page(String title, JsonObject device, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + text(device.get("deviceName")) + " " + title + "</h1><p>" + body + "</p></body></html>";
        return new BackendServer.Bytes("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A parameter of the device as set (or its default), shared with the new platform's parameter screens. */
    private String paramValue(JsonObject device, String key) {
        JsonObject v = store.find("paramValues", "key", text(device.get("id")) + "/" + key);
        JsonObject p = store.find("params", "paramKey", key);
        return v != null ? text(v.get("value")) : p != null ? text(p.get("paramDefault")) : null;
    }

    private JsonObject pushConfig(JsonObject device) {
        JsonObject cfg = store.find("oldPushConfigs", "id", text(device.get("id")));
        if (cfg == null) {
            cfg = of("id", device.get("id"), "pushInterval", 30, "pushLimit", 3, "pushOnline", true, "pushOffline", true,
                    "pushSms", false, "pushEmail", false, "smsPushLimit", 0, "smsPushCount", 0);
            store.col("oldPushConfigs").add(cfg);
        }
        return cfg;
    }

    private static JsonArray split(JsonObject cfg, String key) {
        JsonArray out = new JsonArray();
        for (String v : text(cfg.get(key)).split(",")) {
            if (!v.isEmpty()) out.add(v);
        }
        return out;
    }
}
