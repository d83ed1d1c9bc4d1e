/*
 * Registers the new platform's REST handlers on a BackendServer and answers each one from the
 * shared Store. register builds one instance and calls each group in turn; each group binds its
 * paths through server.api, with the flag true for open and false for api. Handlers read
 * parameters from the Call, read and change Store rows in place, and report errors by throwing
 * Fail with a code and a message. The send-code handler writes codes to the "codes" collection,
 * and checkCode reads them there, so register, forgot, binding and the password changes fail
 * unless a code was sent first. Device, alarm, project and order lists filter the caller's rows
 * through store.mine and page them, while the payment paths never complete a payment and leave
 * orders at payStatus 0.
 */
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.Store.filter;
import static backend.Store.of;
import static backend.Store.page;
import static backend.Store.text;

/**
 * The new platform's REST endpoints (AppEnvironment.baseUrlNew() + the paths of app/APIAction),
 * answered in its envelope {code: 0, message, data}. A wrong password or code gives a non-zero
 * code with a message, as the app's callers expect.
 */
final class NewPlatform {

    /** Scenes (typeScenes) the device rows carry: the values the app's lists send. */
    static final String COLD_STORAGE = "2";
    static final String FREEZER = "3";

    private final BackendServer server;
    private final Store store;

    private NewPlatform(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    static void register(BackendServer server, Store store) {
        NewPlatform p = new NewPlatform(server, store);
        p.account();
        p.profileAndDicts();
        p.home();
        p.deviceLists();
        p.alarmsAndMessages();
        p.projects();
        p.payments();
    }

    private void open(String path, BackendServer.Handler h) {
        server.api(path, true, h);
    }

    private void api(String path, BackendServer.Handler h) {
        server.api(path, false, h);
    }

    // ----- jobs 1-3, 6: sign-in, register, password -----

    private void account() {
        open("/base/BaseAccount/login", c -> {
            JsonObject user;
            if (c.has("phoneCode")) {
                user = store.user(c.str("phone"));
                checkCode(c.str("phone"), c.str("phoneCode"));
            } else {
                user = store.user(c.str("userName"));
                if (user == null || !text(user.get("accountPassword")).equals(c.str("accountPassword"))) {
                    throw new Fail(1001, "用户名或密码错误");
                }
            }
            if (user == null) {
                throw new Fail(1002, "账号不存在");
            }
            return of("token", store.signIn(user, false));
        });
        open("/base/BaseAccount/login/wechat/app", c -> thirdPartyLogin(c, "wechat"));
        open("/base/BaseAccount/login/qq/app", c -> thirdPartyLogin(c, "qq"));
        BackendServer.Handler sendCode = c -> {
            String to = c.str("phone", c.str("email"));
            if (to == null) {
                throw new Fail(500, "手机号不能为空");
            }
            store.remove("codes", "to", List.of(to));
            store.col("codes").add(of("to", to, "code", store.obj("settings").has("smsCode")
                    ? text(store.obj("settings").get("smsCode")) : "123456", "type", c.str("type", "")));
            return null;
        };
        open("/base/BaseAccount/code/phone", sendCode);
        // a push receiver's phone: "0" when already checked (the user's own or a saved receiver's), else the code sent
        open("/base/BaseAccount/code/phoneCheck", c -> {
            // sent as "+86" and the number, the "+" already encoded by the app
            String phone = c.str("phone", "").replace("%2B", "").replace("+", "").replaceFirst("^86(?=\\d{11}$)", "");
            for (JsonObject s : store.items("pushSettings")) {
                for (JsonElement item : s.getAsJsonArray("items")) {
                    if (text(item.getAsJsonObject().get("phone")).equals(phone)) {
                        return "0";
                    }
                }
            }
            if (c.user != null && text(c.user.get("phone")).equals(phone)) {
                return "0";
            }
            c.params.addProperty("phone", phone);
            sendCode.handle(c);
            return text(store.find("codes", "to", phone).get("code"));
        });
        open("/base/BaseAccount/code/email", sendCode);
        open("/base/BaseAccount/register", c -> {
            String to = c.str("phoneOrEmail");
            checkCode(to, c.str("verCode"));
            if (store.user(to) != null || store.user(c.str("userName")) != null) {
                throw new Fail(1003, "账号已存在");
            }
            JsonObject user = store.add("users", of("userName", c.str("userName", to),
                    to.contains("@") ? "email" : "phone", to, "accountPassword", c.str("accountPassword"),
                    "type", c.num("type", 1), "organizationName", c.str("organizationName"),
                    "temperatureUnit", 1, "walletType", 0), null);
            return of("token", store.signIn(user, false));
        });
        open("/base/BaseAccount/forgot", c -> {
            JsonObject user = store.user(c.str("userName"));
            if (user == null) {
                throw new Fail(1002, "账号不存在");
            }
            checkCode(c.str("userName"), c.str("verCode"));
            user.addProperty("accountPassword", c.str("accountPassword"));
            return null;
        });
        BackendServer.Handler modify = c -> {
            if (!text(c.user.get("accountPassword")).equals(c.str("accountPassword"))) {
                throw new Fail(1001, "原密码错误");
            }
            String to = c.str("phone", c.str("email"));
            checkCode(to, c.str("phoneCode", c.str("emailCode", c.str("verCode"))));
            c.user.addProperty("accountPassword", c.str("newAccountPassword"));
            return null;
        };
        api("/base/BaseAccount/modifyPhoneAndPassword", modify);
        api("/base/BaseAccount/modifyEmailAndPassword", modify);
        open("/base/BaseAccount/binding", c -> {
            checkCode(c.str("phone"), c.str("verCode"));
            JsonObject user = store.user(c.str("phone"));
            if (user == null) {
                user = store.add("users", of("userName", c.str("phone"), "phone", c.str("phone"),
                        "accountPassword", c.str("accountPassword"), "temperatureUnit", 1, "walletType", 0), null);
            }
            for (String k : new String[]{"wechat", "qq"}) {
                if (c.has(k)) {
                    user.addProperty(k, c.str(k));
                }
            }
            return of("token", store.signIn(user, false));
        });
        api("/base/BaseAccount/accountInfo", c -> accountInfo(c.user));
        api("/base/BaseAccount/getAccountInfoByPhone", c -> accountOf(store.user(c.str("phone"))));
        api("/base/BaseAccount/getAccountInfoByEamil", c -> accountOf(store.user(c.str("email"))));
        api("/base/BaseAccount/cancelWithNoParam", c -> {
            store.remove("users", "id", List.of(String.valueOf(c.userId())));
            store.signOut(c.token);
            return null;
        });
        api("/base/BaseAccount/login/toOldPaltform", c -> of("token", store.signIn(c.user, true)));
    }

    private Object thirdPartyLogin(Call c, String field) {
        String id = c.str("code", c.str("qqUnionid", c.str("unionid")));
        JsonObject user = store.find("users", field, id);
        if (user == null) {
            // not bound yet: the app then binds a phone number with this id
            throw new Fail(2050, "未绑定", id);
        }
        return of("token", store.signIn(user, false));
    }

    private void checkCode(String to, String code) {
        JsonObject sent = store.find("codes", "to", to);
        if (sent == null || code == null || !text(sent.get("code")).equals(code)) {
            throw new Fail(1004, "验证码错误");
        }
    }

    /** Another account, as the share and transfer screens look it up: id, name, phone, e-mail. */
    private static Object accountOf(JsonObject u) {
        if (u == null) {
            throw new Fail(1002, "账号不存在");
        }
        return of("id", u.get("id"), "userName", u.get("userName"), "phone", u.get("phone"), "email", u.get("email"));
    }

    /** The account info shape: baseAccount, userProfile, premiumState, permissionRoutes. */
    private Object accountInfo(JsonObject u) {
        if (u == null) {
            throw new Fail(1002, "账号不存在");
        }
        JsonObject account = of("id", u.get("id"), "userName", u.get("userName"), "phone", u.get("phone"),
                "email", u.get("email"), "accountPassword", u.get("accountPassword"));
        JsonObject profile = u.deepCopy();
        profile.remove("accountPassword");
        JsonArray services = u.has("premiumServices") ? u.getAsJsonArray("premiumServices") : new JsonArray();
        JsonObject premium = of("serviceList", services, "expiredCount", 0, "state", services.size() > 0 ? 1 : 0);
        return of("baseAccount", account, "userProfile", profile, "premiumState", premium,
                "permissionRoutes", u.has("permissionRoutes") ? u.get("permissionRoutes") : new JsonArray());
    }

    // ----- jobs 4, 5: profile, settings, dictionaries -----

    private void profileAndDicts() {
        api("/base/BaseUserProfile/update", c -> {
            Store.set(c.user, c.params, "id", "accountPassword", "userName");
            return null;
        });
        api("/message/MessageAppChannel/reportAppChannel", c -> {
            store.remove("appChannels", "accountId", List.of(String.valueOf(c.userId())));
            return store.add("appChannels", c.params, c);
        });
        api("/base/BaseDict/queryDictByType", c -> filter(store.items("dicts"), c, "dataType"));
        // the video screens read their platform types (dataType VIDEO_PLATFORM) through this endpoint too
        api("/base/BaseDict/queryTimeZoneByType", c -> c.str("dataType") == null || c.str("dataType").equals("TIME_ZONE")
                ? store.items("timeZones") : filter(store.items("dicts"), c, "dataType"));
        api("/base/BaseUnit/queryUnitByDataCode", c -> filter(store.items("units"), c, "dataCode"));
        open("/base/BaseCountry/selectAllCountry", c -> store.items("countries"));
    }

    // ----- job 10: home dashboard -----

    private void home() {
        api("/base/BaseNotice/queryAppNotice", c -> filter(store.items("notices"), c, "noticeType", "noticePlatform"));
        api("/device/app/version/check", c -> {
            List<JsonObject> versions = filter(store.items("appVersions"), c, "type");
            JsonObject latest = null;
            for (JsonObject v : versions) {
                if (latest == null || v.get("version").getAsInt() > latest.get("version").getAsInt()) {
                    latest = v;
                }
            }
            return latest;
        });
        api("/device/Device/getDeviceSenneByUser", c -> {
            List<JsonObject> devices = filter(store.mine("devices", c), c, "projectId");
            List<JsonObject> scenes = new ArrayList<>();
            for (JsonObject scene : store.items("scenes")) {
                for (JsonObject d : devices) {
                    if (text(d.get("typeScenes")).equals(text(scene.get("dataValue")))) {
                        scenes.add(scene);
                        break;
                    }
                }
            }
            return scenes;
        });
        api("/device/Device/queryDeviceScenes", c -> store.items("scenes"));
        api("/device/Device/collect", c -> {
            int online = 0, offline = 0, alarm = 0, expired = 0;
            List<JsonObject> devices = store.mine("devices", c);
            for (JsonObject d : devices) {
                if (flag(d, "onlineFlag")) online++; else offline++;
                if (flag(d, "alarmFlag")) alarm++;
                if (d.has("serviceExpiredDate") && text(d.get("serviceExpiredDate")).compareTo(Store.now()) < 0) expired++;
            }
            return of("totalDeviceNum", devices.size(), "onlineDeviceNum", online, "offlineDeviceNum", offline,
                    "alarmDeviceNum", alarm, "expiredDeviceNum", expired);
        });
        api("/device/DeviceExpireInfo/getExpiredInfoByType", c -> {
            // the first tab of the expiry list that holds devices, by urgency: expired within the last month,
            // expiring within a week, within a month, expired trials; 查看 opens that tab
            String[] tabs = {"", "一周内到期", "一个月内到期", "近一个月已过期", "体验已到期"};
            for (int tab : new int[]{3, 1, 2, 4}) {
                List<String> names = new ArrayList<>();
                for (JsonObject d : ServicePlatform.expiring(store, c, tab)) {
                    names.add(text(d.get("deviceName")));
                }
                if (!names.isEmpty()) {
                    return of("accountId", c.userId(), "expiredDevices", String.join(",", names),
                            "expiredFlag", tab, "pushMessages", names.size() + "台设备服务" + tabs[tab], "gmtCreate", Store.now());
                }
            }
            return null;
        });
        api("/device/DeviceGuid/checkProductUser", c -> flag(c.user, "productUser"));
        api("/device/DeviceUserSafeMonthly/selectLastMonthly", c -> {
            JsonObject last = null;
            for (JsonObject r : store.mine("safeMonthlies", c)) {
                last = r;
            }
            return last == null ? 0 : last.get("id").getAsInt();
        });
        api("/device/DeviceType/selectBlueToothType", c -> {
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject t : store.items("deviceTypes")) {
                if (flag(t, "blueToothBroadcastStatus")) {
                    types.add(t);
                }
            }
            return types;
        });
        api("/device/app/DevicePermission/selectDevicePermission", c -> {
            JsonObject d = device(c, c.str("deviceId"));
            boolean owner = text(d.get("accountId")).equals(String.valueOf(c.userId()));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : store.items("permissionCodes")) {
                list.add(of("permissionCode", p.get("permissionCode"), "viewStatus", 1, "setStatus", owner ? 1 : 0));
            }
            return list;
        });
        // Premium trials are the platform's to grant: the stand-in offers none; the trials a user
        // already had are the store's "presentations".
        api("/base/BasePremiumMembership/selectPresentation", c -> store.mine("presentations", c));
        api("/base/BasePremiumMembership/presentationService", c -> {
            throw new Fail(500, "暂无可领取的服务");
        });
        api("/base/BasePremiumMembership/list", c -> store.items("premiumPrices"));
    }

    // ----- jobs 11, 12: devices by scene, search -----

    private void deviceLists() {
        api("/device/DeviceColdStorage/coldStorageList", c -> page(DevicePlatform.views(sceneFilter(c,
                "~coldStorageName>storageName|deviceName|deviceGuid")), c));
        api("/device/DeviceFridge/fridgeList", c -> page(DevicePlatform.views(sceneFilter(c,
                "~fridgeName>fridgeName|deviceName|deviceGuid")), c));
        api("/device/DeviceApp/app/deviceList", c -> page(DevicePlatform.views(sceneFilter(c,
                "~dimContent>deviceName|deviceGuid")), c));
        api("/device/Device/queryDeviceMapInfo", c -> filter(store.mine("devices", c), c, "typeScenes"));
        api("/device/DeviceColdStorage/subscribe", c -> subscribe(store.one("devices", "storageId", c.str("coldStorageId"))));
        api("/device/DeviceFridge/subscribe", c -> subscribe(store.one("devices", "fridgeId", c.str("fridgeId"))));
        api("/device/DeviceApp/app/subscribeDevice", c -> subscribe(device(c, c.str("deviceId"))));
        api("/device/DeviceColdStorage/deleteColdStorage", c -> removeDevices(c, "storageId", c.list("coldStorageId")));
        api("/device/DeviceFridge/deleteFridge", c -> removeDevices(c, "fridgeId", c.list("fridgeId")));
        api("/device/Device/app/deleteDevice", c -> removeDevices(c, "id", ids(c, "deviceId")));
    }

    /** The caller's devices of the requested scene, filtered by project, state and the search text. */
    private List<JsonObject> sceneFilter(Call c, String search) {
        List<JsonObject> rows = filter(store.mine("devices", c), c, "typeScenes", "projectId", search);
        // the state tags of the search screens ("state", or "firstItem" on the cold-chain list): 0 all,
        // 1 normal, 2 online, 3 offline, 4 alarm, 5 stopped, 6 deprecated, 7 expired, 8 unusable
        String s = c.str("state", c.str("firstItem", "0"));
        rows.removeIf(d -> !hasState(d, s));
        return rows;
    }

    private static boolean hasState(JsonObject d, String state) {
        boolean expired = text(d.get("serviceExpiredDate")).compareTo(Store.now()) < 0;
        switch (state) {
            case "1": return !flag(d, "stopUse") && !flag(d, "deprecated") && !expired;
            case "2": return flag(d, "onlineFlag");
            case "3": return !flag(d, "onlineFlag");
            case "4": return flag(d, "alarmFlag");
            case "5": return flag(d, "stopUse");
            case "6": return flag(d, "deprecated");
            case "7": return expired;
            case "8": return !flag(d, "useFlag");
            default: return true;
        }
    }

    private Object subscribe(JsonObject d) {
        d.addProperty("subscribe", !flag(d, "subscribe"));
        return d.get("subscribe");
    }

    private Object removeDevices(Call c, String field, List<String> values) {
        for (String v : values) {
            JsonObject d = store.one("devices", field, v);
            if (!text(d.get("accountId")).equals(String.valueOf(c.userId()))) {
                throw new Fail(403, "无权删除");
            }
        }
        return store.remove("devices", field, values);
    }

    private JsonObject device(Call c, String id) {
        return store.one("devices", "id", id);
    }

    /** Ids sent as a JSON array body, or under the given key. */
    static List<String> ids(Call c, String key) {
        if (c.array != null) {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : c.array) {
                ids.add(text(e));
            }
            return ids;
        }
        return c.list(key);
    }

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && (o.get(key).getAsJsonPrimitive().isBoolean()
                ? o.get(key).getAsBoolean() : !text(o.get(key)).equals("0"));
    }

    // ----- job 13: alarms, system messages -----

    private void alarmsAndMessages() {
        api("/device/app/alarm/pageByUser", c -> page(alarms(c), c));
        api("/device/app/alarm/page", c -> page(alarms(c), c));
        api("/device/DeviceAlarmRecord/alarm/cold", c -> page(alarms(c), c));
        // open to the quick search too: without sign-in, the alarms of a device open to it
        open("/device/DeviceAlarmRecord/waybillAlarm/page", c -> {
            if (c.user == null && !flag(store.one("devices", "id", c.str("deviceId")), "quickSearch")) {
                throw new Fail(403, "无权查看该设备");
            }
            return page(Store.between(filter(alarms(c), c, "waybillNum"), c, "alarmTime", "startTimeStamp", "endTimeStamp"), c);
        });
        api("/device/app/alarm/handle", c -> handle(c, c.list("id"), c.str("handleResult", c.str("handleContent"))));
        api("/device/DeviceAlarmRecord/alarm/batchHandle", c -> handle(c, c.list("ids"), c.str("handleContent")));
        api("/device/DeviceAlarmRecord/handleAlarm", c -> handle(c, c.list("id"), c.str("handleContent")));
        api("/device/DeviceAlarmRecord/selectActiveAlarm", c -> {
            // the device's unhandled alarms and its alarm rules (fault codes)
            List<JsonObject> rows = filter(alarms(c), c, "deviceId");
            rows.removeIf(a -> a.get("handleState").getAsInt() != 0);
            return of("alarmHandleRecordList", rows, "alarmRuleList", filter(store.items("alarmRules"), c, "deviceId"));
        });
        api("/data/sysMsg/page/record", c -> {
            List<JsonObject> rows = filter(store.mine("sysMsgs", c), c, "msgType");
            rows = Store.between(rows, c, "timeStamp", "startTimeStamp", "endTimeStamp");
            JsonObject pageInfo = c.params.has("pageInfo") && c.params.get("pageInfo").isJsonObject()
                    ? c.params.getAsJsonObject("pageInfo") : new JsonObject();
            int index = pageInfo.has("pageIndex") ? pageInfo.get("pageIndex").getAsInt() : 1;
            int size = pageInfo.has("pageSize") ? pageInfo.get("pageSize").getAsInt() : 10;
            int from = Math.min(rows.size(), Math.max(0, (index - 1) * size));
            int to = Math.min(rows.size(), from + size);
            return of("data", rows.subList(from, to), "pageIndex", index, "pageSize", size, "hasNext", to < rows.size());
        });
        api("/data/sysMsg/updateDeviceTransferState", c -> {
            for (JsonObject m : filter(store.mine("sysMsgs", c), c, "msgType", "timeStamp")) {
                m.addProperty("state", c.num("state", 0));
            }
            return null;
        });
    }

    /** The caller's alarms, filtered by device, type, handling state and time (epoch seconds). */
    private List<JsonObject> alarms(Call c) {
        List<JsonObject> rows = filter(store.mine("alarms", c), c, "deviceId", "coldId", "type", "handleState");
        return Store.between(rows, c, "alarmTime", "startTime", "endTime");
    }

    private Object handle(Call c, List<String> ids, String content) {
        for (String id : ids) {
            JsonObject a = store.one("alarms", "id", id);
            a.addProperty("handleState", c.num("handleState", 1));
            a.addProperty("handleContent", content);
            a.addProperty("handleAccountId", c.userId());
            a.addProperty("handleTime", Store.now());
        }
        return null;
    }

    // ----- job 14: projects -----

    private void projects() {
        api("/base/BaseProject/get/page", c -> page(withCounts(filter(store.mine("projects", c), c, "~projectName")), c));
        api("/base/BaseProject/get/project", c -> store.mine("projects", c));
        api("/base/BaseProject/insert", c -> {
            if (!c.has("projectName")) {
                throw new Fail(500, "项目名称不能为空");
            }
            return store.add("projects", of("projectName", c.str("projectName")), c).get("id");
        });
        api("/base/BaseProject/update", c -> Store.set(store.one("projects", "id", c.str("id")), c.params, "id", "accountId"));
        api("/base/BaseProject/delete", c -> {
            String id = c.str("pk", c.str("id"));
            for (JsonObject d : filter(store.mine("devices", c), c)) {
                if (text(d.get("projectId")).equals(id)) {
                    d.remove("projectId");
                    d.remove("projectName");
                }
            }
            return store.remove("projects", "id", List.of(id));
        });
        api("/device/DeviceProjectDeviceRef/insert", c -> {
            JsonObject project = store.one("projects", "id", c.str("projectId"));
            for (String id : c.list("deviceIds")) {
                JsonObject d = device(c, id);
                d.add("projectId", project.get("id"));
                d.add("projectName", project.get("projectName"));
            }
            return null;
        });
        api("/device/DeviceProjectDeviceRef/deleteProjectDevice", c -> {
            for (String id : c.list("deviceIds")) {
                JsonObject d = device(c, id);
                d.remove("projectId");
                d.remove("projectName");
            }
            return null;
        });
        api("/device/Device/queryCouldAssignDeviceOfProject", c -> {
            List<JsonObject> rows = filter(store.mine("devices", c), c, "typeScenes", "~deviceName>deviceName|deviceGuid");
            rows.removeIf(d -> d.has("projectId"));
            return page(rows, c);
        });
    }

    private List<JsonObject> withCounts(List<JsonObject> projects) {
        for (JsonObject p : projects) {
            int n = 0;
            for (JsonObject d : store.items("devices")) {
                if (text(d.get("projectId")).equals(text(p.get("id")))) n++;
            }
            p.addProperty("deviceCount", String.valueOf(n));
        }
        return projects;
    }

    // ----- payments and orders: nothing is ever paid here -----

    private void payments() {
        // A device service order is kept with what the user chose and stays unpaid (payStatus 0):
        // its pay parameters lead to no payment.
        for (String path : Arrays.asList("/payment/app/PayService/createDeviceDeposit",
                "/payment/PayDeviceDepositRecord/createDeviceListDeposit", "/payment/app/PayService/createSmsDeposit")) {
            api(path, c -> {
                JsonObject order = store.add("orders", c.params, c);
                order.addProperty("orderCode", "DD" + order.get("id").getAsLong());
                order.addProperty("orderId", order.get("id").getAsLong());
                order.addProperty("payStatus", 0);
                // a batch order sends each device's share: the order is the share times the devices
                long fee = Math.round(Double.parseDouble(c.str("totalFee", "0")) * Math.max(1, c.list("deviceIdList").size()));
                order.addProperty("orderFee", fee);
                order.addProperty("payFee", fee);
                order.addProperty("aliResult", "out_trade_no=" + order.get("orderCode").getAsString() + "&sign=none");
                order.add("wechatResult", of("appid", "wx-none", "partnerid", "none", "prepayid", "none",
                        "noncestr", "none", "timestamp", "0", "package", "Sign=WXPay", "paySign", "none"));
                return order;
            });
        }
        for (String path : Arrays.asList("/payment/PayOrder/createPremiumMemberOrder",
                "/payment/PayDeviceDepositRecord/createVideoDeposit", "/payment/PayEcoBill/createEcoDeposit",
                "/payment/payment/createEcoOrderAndSign", "/payment/app/PayService/internationalPay")) {
            api(path, c -> {
                throw new Fail(500, "not paid");
            });
        }
        api("/payment/PayOrder/get", c -> {
            JsonObject order = store.find("orders", "id", c.str("pk"));
            return order == null ? of("payState", 0, "state", 0) : order;
        });
        api("/payment/payment/sign/agreement", c -> of("state", 0, "signed", false));
        api("/payment/app/PayService/selectMyOrderList", c -> page(store.mine("orders", c), c));
    }
}
