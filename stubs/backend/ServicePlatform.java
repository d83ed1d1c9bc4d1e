package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.DevicePlatform.views;
import static backend.NewPlatform.flag;
import static backend.NewPlatform.ids;
import static backend.Store.filter;
import static backend.Store.of;
import static backend.Store.page;
import static backend.Store.text;

/**
 * The new platform's remaining account services: device service plans (views only, nothing is
 * paid), invoice titles, the contractor wallet, backups, assets, video, PLC alarm rules, NFC
 * parameter templates, BLE loggers, the goods scene of a cold storage, fault prediction and
 * firmware versions. Rows are plain collections of the store, kept per account.
 */
final class ServicePlatform {

    private final BackendServer server;
    private final Store store;

    private ServicePlatform(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    static void register(BackendServer server, Store store) {
        ServicePlatform p = new ServicePlatform(server, store);
        p.servicePlans();
        p.invoices();
        p.wallet();
        p.backups();
        p.assets();
        p.video();
        p.plcRules();
        p.loggersAndTemplates();
        p.coldStorageExtras();
        p.statistics();
        p.eco();
    }

    /** The account's devices on one tab of the expiry list. */
    static List<JsonObject> expiring(Store store, Call c, int tab) {
        // each tab's window: 1 expires within a week, 2 within a month, 3 expired within the last month, 4 expired trials
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        String from = tab == 3 ? String.format("%tF %<tT", now.minusMonths(1)) : tab == 4 ? "" : Store.now();
        String to = tab == 1 ? String.format("%tF %<tT", now.plusWeeks(1)) : tab == 2 ? String.format("%tF %<tT", now.plusMonths(1)) : Store.now();
        List<JsonObject> rows = store.mine("devices", c);
        rows.removeIf(d -> tab == 4 && !text(d.get("experienceStatus")).equals("1")
                || text(d.get("serviceExpiredDate")).compareTo(from) < 0 || text(d.get("serviceExpiredDate")).compareTo(to) >= 0);
        return rows;
    }

    private void api(String path, BackendServer.Handler h) {
        server.api(path, false, h);
    }

    /** Adds a row and returns its id. */
    private Object insert(String col, Call c) {
        return store.add(col, c.params, c).get("id");
    }

    private JsonObject mineOne(String col, Call c, String id) {
        JsonObject o = store.one(col, "id", id);
        if (o.has("accountId") && !text(o.get("accountId")).equals(String.valueOf(c.userId()))) {
            throw new Fail(403, "无权操作");
        }
        return o;
    }

    private Object update(String col, Call c, String id) {
        return Store.set(mineOne(col, c, id), c.params, "id", "accountId");
    }

    private Object delete(String col, Call c, List<String> ids) {
        for (String id : ids) {
            mineOne(col, c, id);
        }
        return store.remove(col, "id", ids);
    }

    // ----- job 32: device service plans (prices are shown, nothing is ever paid) -----

    private void servicePlans() {
        api("/device/app/DeviceService/selectDeviceServiceInfo", c -> {
            JsonObject d = store.one("devices", "id", c.str("deviceId"));
            // the monthly fee (in fen) of the device's level, whose fees are by the year, as an agreed auto-renewal pays it
            JsonObject level = store.find("serviceLevels", "levelId", d.has("levelId") ? text(d.get("levelId")) : "1");
            return of("deviceId", d.get("id"), "levelId", d.has("levelId") ? d.get("levelId") : 1, "levelName",
                    d.has("levelName") ? d.get("levelName") : "标准版", "serviceExpiredDate", d.get("serviceExpiredDate"),
                    "baseServiceExpiredDate", d.get("serviceExpiredDate"), "smsCount", 0, "voiceCount", 0, "packageId", 1,
                    "agreementStatus", flag(d, "agreementStatus"), "jcIccidStatus", false, "totalFee",
                    level == null ? null : Math.round((level.get("serviceFee").getAsInt() + level.get("dataFee").getAsInt()) / 12f),
                    // an agreed auto-renewal runs on the day the service expires
                    "nextExecutionTime", flag(d, "agreementStatus") ? text(d.get("serviceExpiredDate")).split(" ")[0] : null);
        });
        api("/payment/app/PayService/selectDeviceDepositInfo", c -> store.items("serviceLevels"));
        api("/payment/PayServicePackages/selectVideoDepositInfo", c -> store.items("serviceLevels"));
        api("/payment/app/PayService/selectAllServiceItemByDevice", c -> store.items("serviceItems"));
        api("/payment/app/PayService/selectDepositView", c -> {
            JsonObject level = store.one("serviceLevels", "levelId", c.str("levelId"));
            JsonObject d = store.one("devices", "id", c.str("deviceId"));
            return of("levelName", level.get("levelName"), "newExpiredDate", d.get("serviceExpiredDate"), "addedDays", 0,
                    "remainingDays", 0, "levelYearList", level.get("levelYearList"));
        });
        api("/payment/app/PayService/selectSmsDepositView", c -> of("smsList", store.items("smsPackages"),
                "voiceList", store.items("voicePackages"), "flashSmsList", new JsonArray()));
        api("/payment/app/PayService/validateFlashSmsSupport", c -> {
            JsonObject d = store.one("devices", "id", c.str("deviceId"));
            return of("deviceId", d.get("id"), "supported", false, "reasonType", 1, "tipMessage", "当前套餐不支持闪信",
                    "serviceExpiredDate", d.get("serviceExpiredDate"), "flashSmsCount", 0, "giftFlashSmsCount", 0);
        });
        api("/device/Device/getExpiredServiceDevice", c -> {
            List<JsonObject> out = views(expiring(store, c, c.num("expiredFlag", 1)));
            for (JsonObject v : out) {
                v.addProperty("canSelect", true);
            }
            return page(out, c);
        });
        api("/payment/PayDeviceDepositRecord/unAgreement", c -> {
            JsonObject d = store.one("devices", "id", c.str("deviceId"));
            if (!text(d.get("accountId")).equals(String.valueOf(c.userId()))) {
                throw new Fail(403, "无权操作该设备");
            }
            d.addProperty("agreementStatus", false);
            return null;
        });
        api("/payment/payment/bindOpenId", c -> {
            c.user.addProperty("wechatOpenId", c.str("code"));
            return null;
        });
        // The device's unpaid bill (one, as the pay-type screen reads it), or none.
        api("/payment/PayEcoBill/selectUnPaidBill", c -> {
            for (JsonObject b : filter(store.mine("ecoBills", c), c, "deviceId")) {
                if (b.has("billStatus") && b.get("billStatus").getAsInt() == 0) return b;
            }
            return null;
        });
        api("/payment/PayEcoConfig/selectEcoConfigByPower", c -> store.items("ecoConfigs"));
    }

    // ----- job 34: invoice titles -----

    private void invoices() {
        api("/payment/app/PayBillService/selectBillList", c -> filter(store.mine("bills", c), c, "invoiceType"));
        api("/payment/app/PayBillService/selectDefaultBill", c -> {
            for (JsonObject b : store.mine("bills", c)) {
                if (flag(b, "billDefaultStatus")) return b;
            }
            return null;
        });
        api("/payment/app/PayBillService/insert", c -> {
            clearDefault(c);
            JsonObject b = store.add("bills", c.params, c);
            b.add("billId", b.get("id"));
            return b.get("id");
        });
        api("/payment/app/PayBillService/update", c -> {
            clearDefault(c);
            return update("bills", c, c.str("billId", c.str("id")));
        });
        api("/payment/app/PayBillService/delete", c -> delete("bills", c, c.list("pk")));
        api("/payment/app/PayService/applyBatchInvoice", c -> {
            mineOne("bills", c, c.str("billId"));
            for (String id : c.list("orderIds")) {
                // only a paid (2) or pending (4) order may be invoiced
                int payStatus = mineOne("orders", c, id).get("payStatus").getAsInt();
                if (payStatus != 2 && payStatus != 4) {
                    throw new Fail(500, "订单未支付");
                }
            }
            for (String id : c.list("orderIds")) {
                mineOne("orders", c, id).addProperty("invoiceStatus", true);
            }
            return null;
        });
    }

    private void clearDefault(Call c) {
        if (flag(c.params, "billDefaultStatus")) {
            for (JsonObject b : store.mine("bills", c)) {
                b.addProperty("billDefaultStatus", false);
            }
        }
    }

    // ----- job 35: contractor wallet -----

    private void wallet() {
        api("/base/BaseContractorInfo/getContractorInfo", c -> store.find("contractors", "accountId", String.valueOf(c.userId())));
        api("/base/BaseContractorInfo/applyContractor", c -> {
            if (store.find("contractors", "accountId", String.valueOf(c.userId())) != null) {
                throw new Fail(500, "已提交申请");
            }
            JsonObject row = store.add("contractors", c.params, c);
            row.addProperty("contractorStatus", 0);
            return row.get("id");
        });
        api("/base/BaseContractorInfo/updateBankInfo", c -> Store.set(
                store.one("contractors", "accountId", String.valueOf(c.userId())), c.params, "id", "accountId"));
        api("/base/BaseDealerInfo/getDealerInfo", c -> store.find("contractors", "accountId", String.valueOf(c.userId())));
        api("/base/BaseContractorIncome/getContractorWallet", c -> of("walletBalance", balance(c), "walletAmount", income(c)));
        api("/base/BaseContractorIncome/selectIncomeList", c -> page(store.mine("incomes", c), c));
        api("/base/BaseContractorWithdraw/selectAccountWithdraw", c -> page(store.mine("withdraws", c), c));
        api("/base/BaseContractorWithdraw/applyWithdraw", c -> {
            double amount = Double.parseDouble(c.str("withdrawAmount", "0"));
            if (amount <= 0 || amount > balance(c)) {
                throw new Fail(500, "余额不足");
            }
            JsonObject row = store.add("withdraws", c.params, c);
            row.addProperty("applyTime", Store.now());
            row.addProperty("auditingStatus", 0);
            return row.get("id");
        });
        // the rankings show yuan (the wallet and its lists keep fen): every earner's income, highest first,
        // of the last 30 days (topType 1) or of all time
        api("/base/BaseContractorIncome/selectIncomeTop", c -> {
            List<JsonObject> top = ranking(c.num("topType", 2) == 1 ? String.format("%tF %<tT", java.time.LocalDateTime.now().minusDays(30)) : "");
            JsonObject me = of("contractorName", c.user.get("realName"), "amount", 0.0, "sortNo", top.size() + 1);
            for (JsonObject r : top) {
                if (text(r.get("accountId")).equals(String.valueOf(c.userId()))) me = r;
            }
            return of("contractorName", me.get("contractorName"), "amount", me.get("amount"), "sortNo", me.get("sortNo"), "topList", top);
        });
        api("/base/BaseContractorIncome/selectIncomeShare", c -> {
            String month = Store.now().substring(0, 7);
            String year = Store.now().substring(0, 4);
            JsonObject share = of("contractorName", c.user.get("realName"), "monthDate", month, "yearDate", year);
            for (String[] span : new String[][]{{"month", month}, {"year", year}}) {
                List<JsonObject> top = ranking(span[1]);
                share.addProperty(span[0] + "Amount", 0.0);
                share.addProperty(span[0] + "SortNo", top.size() + 1);
                for (JsonObject r : top) {
                    if (text(r.get("accountId")).equals(String.valueOf(c.userId()))) {
                        share.add(span[0] + "Amount", r.get("amount"));
                        share.add(span[0] + "SortNo", r.get("sortNo"));
                    }
                }
            }
            return share;
        });
        api("/base/BaseDealerInfo/selectDealerStatistics", c -> {
            List<JsonObject> devices = store.mine("devices", c);
            int online = 0;
            for (JsonObject d : devices) {
                if (flag(d, "onlineFlag")) online++;
            }
            return of("deviceCount", devices.size(), "onlineDeviceNum", online, "offlineDeviceNum", devices.size() - online,
                    "newDeviceCount", 0, "expiredDeviceNum", 0, "unExpiredDeviceNum", devices.size(),
                    "todayIncomeAmount", 0.0, "totalIncomeAmount", income(c), "areaDeviceList", new JsonArray());
        });
        api("/base/BaseDealerInfo/selectDealerByArea", c -> filter(store.items("dealers"), c, "areaCode"));
        api("/base/BaseArea/selectAreaProvince", c -> filter(store.items("areas"), c, "parentId"));
    }

    /** The earners of the incomes recorded since the given time or its prefix ("" for all), in yuan, highest first. */
    private List<JsonObject> ranking(String since) {
        java.util.Map<String, Double> sums = new java.util.LinkedHashMap<>();
        for (JsonObject i : store.items("incomes")) {
            if (text(i.get("recordTime")).compareTo(since) >= 0) {
                sums.merge(text(i.get("accountId")), amount(i), Double::sum);
            }
        }
        List<JsonObject> top = new ArrayList<>();
        for (java.util.Map.Entry<String, Double> e : sums.entrySet()) {
            JsonObject u = store.find("users", "id", e.getKey());
            top.add(of("accountId", Long.parseLong(e.getKey()), "contractorName", u == null ? "" : text(u.get("realName")),
                    "amount", e.getValue() / 100));
        }
        top.sort((a, b) -> Double.compare(b.get("amount").getAsDouble(), a.get("amount").getAsDouble()));
        for (int i = 0; i < top.size(); i++) {
            top.get(i).addProperty("sortNo", i + 1);
        }
        return top;
    }

    private double income(Call c) {
        double sum = 0;
        for (JsonObject i : store.mine("incomes", c)) {
            sum += amount(i);
        }
        return sum;
    }

    /** An income row's amount: type 2 is money going out (the list shows it as "-¥"). */
    private static double amount(JsonObject income) {
        return (text(income.get("incomeType")).equals("2") ? -1 : 1) * income.get("incomeAmount").getAsDouble();
    }

    private double balance(Call c) {
        double sum = income(c);
        for (JsonObject w : store.mine("withdraws", c)) {
            sum -= Double.parseDouble(text(w.get("withdrawAmount")));
        }
        return sum;
    }

    // ----- job 43: scheduled backups -----

    private void backups() {
        api("/device/DeviceBackupInfo/getPageInfoByCondition", c -> {
            // each job with its devices (the deviceIds it names) and the names of its report type and frequency
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : filter(store.mine("backups", c), c, "~reportName")) {
                JsonObject row = b.deepCopy();
                JsonArray devices = new JsonArray();
                for (String id : text(b.get("deviceIds")).split(",")) {
                    JsonObject d = store.find("devices", "id", id.trim());
                    if (d != null) {
                        devices.add(of("id", d.get("id"), "deviceName", d.get("deviceName"), "deviceGuid", d.get("deviceGuid"),
                                "storageName", d.get("storageName"), "fridgeName", d.get("fridgeName")));
                    }
                }
                row.add("devices", devices);
                row.add("reportTypeName", label("BACKUP_REPORT_TYPE", b.get("reportType")));
                row.add("frequencyTypeName", label("FREQUENCY_TYPE", b.get("frequencyType")));
                rows.add(row);
            }
            return page(rows, c);
        });
        api("/device/DeviceBackupInfo/insertBackupInfo", c -> {
            JsonObject b = store.add("backups", c.params, c);
            b.addProperty("openFlag", true);
            b.addProperty("xxljobinfoRelId", b.get("id").getAsInt());
            return b.get("id");
        });
        api("/device/DeviceBackupInfo/updateBackupInfo", c -> update("backups", c, c.str("id")));
        api("/device/DeviceBackupInfo/deleteJob", c -> {
            // the job goes, and the reports it sent with it
            Object removed = delete("backups", c, c.list("id"));
            store.remove("backupReports", "reportRelId", c.list("id"));
            return removed;
        });
        api("/device/DeviceBackupInfo/startOrPauseJob", c -> {
            mineOne("backups", c, c.str("id")).addProperty("openFlag", Boolean.parseBoolean(c.str("startOrPauseFlag")));
            return null;
        });
        api("/device/DeviceBackupReport/getPageInfoByCondition", c -> page(filter(store.mine("backupReports", c), c, "reportRelId"), c));
        api("/device/DeviceBackupReport/downLoadBackupFile", c -> {
            JsonObject r = mineOne("backupReports", c, c.str("id"));
            return new BackendServer.Bytes("application/octet-stream",
                    ("backup report " + text(r.get("id"))).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        api("/device/Device/get/deviceList", c -> page(views(filter(store.mine("devices", c), c, "~dimContent>deviceName|deviceGuid")), c));
    }

    // ----- job 44: assets -----

    private void assets() {
        api("/device/DeviceAssets/pageSelectDeviceAssets", c -> {
            // each asset with its bound devices (deviceList) and the name of its type
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : filter(store.mine("assets", c), c, "~combNameOrNum>combName|combNum", "combType", "combState")) {
                JsonObject row = a.deepCopy();
                List<JsonObject> bound = Store.where(store.mine("devices", c), of("combId", text(a.get("id"))));
                row.add("deviceList", Store.json(views(bound)));
                row.add("combTypeName", label("ASSETS_TYPE", a.get("combType")));
                rows.add(row);
            }
            return page(rows, c);
        });
        api("/device/DeviceAssets/selectSignalDeviceAssets", c -> mineOne("assets", c, c.str("id")));
        api("/device/DeviceAssets/insert", c -> {
            JsonObject a = store.add("assets", c.params, c);
            a.add("combId", a.get("id"));
            a.addProperty("combState", 1);
            return a.get("id");
        });
        api("/device/DeviceAssets/update", c -> update("assets", c, c.str("id")));
        api("/device/DeviceAssets/delete", c -> delete("assets", c, ids(c, "id")));
        api("/device/DeviceAssets/manage", c -> {
            JsonObject a = mineOne("assets", c, c.str("id"));
            a.addProperty("combState", c.num("type", 1));
            return null;
        });
        api("/device/DeviceAssets/deviceAssetsBindDevice", c -> {
            mineOne("assets", c, c.str("id"));
            for (String d : c.list("deviceIdList")) {
                store.one("devices", "id", d).addProperty("combId", Long.parseLong(c.str("id")));
            }
            return null;
        });
        api("/device/DeviceAssets/deviceAssetsUnBindDevice", c -> {
            for (String d : c.list("deviceIdList")) {
                store.one("devices", "id", d).remove("combId");
            }
            return null;
        });
        api("/device/DeviceAssets/deviceAssetsReplaceDevice", c -> {
            store.one("devices", "id", c.str("sourceDeviceId")).remove("combId");
            store.one("devices", "id", c.str("targetDeviceId")).addProperty("combId", Long.parseLong(c.str("id")));
            return null;
        });
        BackendServer.Handler bindable = c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : filter(store.mine("devices", c), c, "~deviceNameOrGuid>deviceName|deviceGuid")) {
                out.add(of("deviceId", d.get("id"), "deviceGuid", d.get("deviceGuid"), "deviceName", d.get("deviceName"),
                        "combId", d.get("combId"), "select", d.has("combId") && text(d.get("combId")).equals(c.str("id", ""))));
            }
            return page(out, c);
        };
        api("/device/DeviceAssets/selectDeviceBindingInfo", bindable);
        api("/device/DeviceAssets/selectReplaceDeviceBindingInfo", bindable);
        api("/device/DeviceCombPushSetting/selectCombSetting", c -> combSetting(c, c.str("combId")));
        api("/device/DeviceCombPushSetting/saveCombPushSetting", c -> Store.set(combSetting(c, c.str("combId")), c.params, "id", "combId"));
        api("/device/DeviceCombPushSetting/applyAllDevice", c -> {
            combSetting(c, c.str("combId")).add("items", c.params.get("list"));
            return null;
        });
        api("/data/assetOperatorLog/page", c -> {
            List<JsonObject> rows = Store.between(filter(store.mine("assetLogs", c), c, "combId"), c,
                    "operateTime", "startTimeStamp", "endTimeStamp");
            return of("data", rows, "hasNext", false, "pageIndex", 1, "pageSize", rows.size(), "pageMode", 0);
        });
        // the asset's devices with their probes' readings of the period (type 0: the last 24 hours,
        // 1: the last 7 days, counted back from the device's newest reading); with a device id in
        // the path, that device's probes only
        api("/data/asset/realTimeData/", c -> {
            if (!c.tail.isEmpty()) {
                return DevicePlatform.probeData(store.one("devices", "id", c.tail), assetReadings(c, c.tail));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : store.mine("devices", c)) {
                if (text(d.get("combId")).equals(c.str("assetId"))) {
                    rows.add(of("deviceId", d.get("id"), "deviceName", d.get("deviceName"),
                            "probeData", DevicePlatform.probeData(d, assetReadings(c, text(d.get("id"))))));
                }
            }
            return rows;
        });
        api("/base/BaseOrganization/queryOrganizationTree", c -> store.items("organizations"));
    }

    private List<JsonObject> assetReadings(Call c, String deviceId) {
        List<JsonObject> rows = Store.where(store.items("readings"), of("deviceId", deviceId));
        rows.sort((a, b) -> text(a.get("time")).compareTo(text(b.get("time"))));
        if (!rows.isEmpty()) {
            long last = Store.time(text(rows.get(rows.size() - 1).get("time")));
            long from = last - (c.num("type", 0) == 1 ? 7L : 1L) * 24 * 3600 * 1000;
            rows.removeIf(r -> Store.time(text(r.get("time"))) < from);
        }
        return rows;
    }

    /** The label of a dictionary value. */
    private JsonElement label(String dataType, JsonElement value) {
        List<JsonObject> found = Store.where(store.items("dicts"), of("dataType", dataType, "dataValue", text(value)));
        return found.isEmpty() ? null : found.get(0).get("label");
    }

    private JsonObject combSetting(Call c, String combId) {
        mineOne("assets", c, combId);
        JsonObject s = store.find("combSettings", "combId", combId);
        if (s == null) {
            s = store.add("combSettings", of("combId", Long.parseLong(combId), "pushEnable", true, "pushMode", "1",
                    "alarmActive", true, "items", new JsonArray()), c);
        }
        return s;
    }

    // ----- job 54: video platforms, groups, devices -----

    private void video() {
        api("/video/VideoPlatformAccount/selectByType", c -> filter(store.mine("videoPlatforms", c), c, "platformType"));
        api("/video/VideoPlatformAccount/insert", c -> insert("videoPlatforms", c));
        api("/video/VideoPlatformAccount/update", c -> update("videoPlatforms", c, c.str("id")));
        api("/video/VideoDeviceGroup/pageList", c -> {
            List<JsonObject> all = store.mine("videoGroups", c);
            List<JsonObject> roots = new ArrayList<>();
            for (JsonObject g : all) {
                JsonArray children = new JsonArray();
                for (JsonObject k : all) {
                    if (text(k.get("parentId")).equals(text(g.get("id")))) children.add(k.deepCopy());
                }
                if (!g.has("parentId") || text(g.get("parentId")).isEmpty() || text(g.get("parentId")).equals("0")) {
                    JsonObject root = g.deepCopy();
                    root.add("childList", children);
                    roots.add(root);
                }
            }
            return roots;
        });
        api("/video/VideoDeviceGroup/insert", c -> insert("videoGroups", c));
        api("/video/VideoDeviceGroup/update", c -> update("videoGroups", c, c.str("id")));
        api("/video/VideoDeviceGroup/delete", c -> delete("videoGroups", c, ids(c, "id")));
        api("/video/VideoDevice/pageList", c -> {
            // each row names its video plan (levelName, "" when none is open)
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject v : filter(store.mine("videoDevices", c), c, "~deviceName", "groupId")) {
                JsonObject row = v.deepCopy();
                JsonObject level = v.has("packageId") ? store.find("serviceLevels", "packageId", text(v.get("packageId"))) : null;
                if (!v.has("levelName")) {
                    row.addProperty("levelName", level == null ? "" : text(level.get("levelName")));
                }
                rows.add(row);
            }
            return page(rows, c);
        });
        api("/video/VideoDevice/insert", c -> {
            JsonObject v = store.add("videoDevices", c.params, c);
            v.addProperty("deviceName", c.str("deviceName", c.str("streamAddress", "")));
            v.addProperty("onlineFlag", 0);
            return v.get("id");
        });
        api("/video/VideoDevice/update", c -> update("videoDevices", c, c.str("id")));
        api("/video/VideoDevice/delete", c -> delete("videoDevices", c, ids(c, "id")));
        api("/video/VideoDevice/selectVideoChannelUrl", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : c.list("ids")) {
                JsonObject v = mineOne("videoDevices", c, id);
                // a Uniview device whose video plan has lapsed (state 2) gets no channel address
                if (text(v.get("platformType")).equals("4") && text(v.get("state")).equals("2")) {
                    continue;
                }
                String token = "vt-" + text(v.get("id")) + "-" + c.token;
                JsonArray channels = v.has("channelList") ? v.getAsJsonArray("channelList") : new JsonArray();
                out.add(of("id", v.get("id"), "deviceNumber", v.get("deviceNumber"), "accessToken", token, "appAccessToken", token,
                        "playInfo", text(v.get("platformType")).equals("3") ? dahuaPlayInfo(v, channels, token)
                                : v.has("playInfo") ? v.get("playInfo") : v.get("streamAddress"),
                        "channelList", channels));
            }
            return out;
        });
        // The EZVIZ open platform (its path), which the EZVIZ and Hikvision cloud SDK stand-ins ask: a
        // video token ("vt-<device id>-<session>") opens the account of its session, which holds its
        // EZVIZ and Hikvision devices, each on line (status 1) or not (2) as the platform lists it.
        server.api("/lapp/device/info", true, c -> {
            String[] token = c.str("accessToken", "").split("-", 3);
            JsonObject user = token.length == 3 ? store.userOfToken(token[2], false) : null;
            if (user == null) {
                throw new Fail(10002, "accessToken异常或过期");
            }
            for (JsonObject v : store.items("videoDevices")) {
                String platform = text(v.get("platformType"));
                if (text(v.get("accountId")).equals(text(user.get("id"))) && c.str("deviceSerial", "").equals(text(v.get("deviceNumber")))
                        && (platform.equals("1") || platform.equals("2"))) {
                    JsonArray channels = new JsonArray();
                    for (JsonElement ch : v.has("channelList") ? v.getAsJsonArray("channelList") : new JsonArray()) {
                        channels.add(ch.getAsJsonObject().get("channelNo"));
                    }
                    return of("deviceSerial", v.get("deviceNumber"), "deviceName", v.get("deviceName"),
                            "status", text(v.get("onlineFlag")).equals("1") ? 1 : 2, "channels", channels);
                }
            }
            throw new Fail(20002, "设备不存在");
        });
    }

    /**
     * A Dahua (LeChange) device's play info: its id, the token and its first channel's stream,
     * sealed as the LeChange platform hands it out, Base64 of AES/ECB/PKCS5 keyed with the MD5 of
     * the device's serial (the decrypter stand-in opens it).
     */
    private static String dahuaPlayInfo(JsonObject v, JsonArray channels, String token) {
        String serial = text(v.get("deviceNumber"));
        int channel = channels.size() == 0 ? 0 : channels.get(0).getAsJsonObject().get("channelNo").getAsInt();
        JsonObject info = of("deviceId", serial, "userToken", token,
                "streamInfo", of("streamId", serial + "_" + channel, "channelId", channel));
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(java.security.MessageDigest
                    .getInstance("MD5").digest(serial.getBytes(java.nio.charset.StandardCharsets.UTF_8)), "AES"));
            return java.util.Base64.getEncoder().encodeToString(
                    cipher.doFinal(info.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ----- job 27 (PLC): alarm rules and receiver groups -----

    private void plcRules() {
        api("/device/DevicePlcRuleGroup/selectPlcRuleGroup", c -> filter(store.mine("plcRuleGroups", c), c, "deviceId"));
        api("/device/DevicePlcRuleGroup/insert", c -> {
            JsonObject g = store.add("plcRuleGroups", c.params, c);
            g.add("ruleGroupId", g.get("id"));
            return g.get("id");
        });
        api("/device/DevicePlcRuleGroup/updateGroup", c -> update("plcRuleGroups", c, c.str("ruleGroupId")));
        api("/device/DevicePlcRuleGroup/deleteGroup", c -> delete("plcRuleGroups", c, c.list("pk")));
        api("/device/DeviceCustomAlarmTriggerRule/selectByDeviceId", c -> filter(store.mine("plcAlarmRules", c), c, "deviceId"));
        api("/device/DeviceCustomAlarmTriggerRule/addPlcAlarmRule", c -> insert("plcAlarmRules", c));
        api("/device/DeviceCustomAlarmTriggerRule/updateWithNotEmptyFiled", c -> update("plcAlarmRules", c, c.str("id")));
        api("/device/DeviceCustomAlarmTriggerRule/delete", c -> delete("plcAlarmRules", c, c.list("pk").isEmpty() ? c.list("id") : c.list("pk")));
        // the list sent is the device's whole rule list: its rules left out of it are dropped
        api("/device/DeviceCustomAlarmTriggerRule/batchInsertOrUpdate", c -> {
            JsonArray list = c.params.has("list") ? c.params.getAsJsonArray("list") : new JsonArray();
            List<String> gone = new ArrayList<>();
            for (JsonObject r : filter(store.mine("plcAlarmRules", c), c, "deviceId")) {
                gone.add(text(r.get("id")));
            }
            for (JsonElement e : list) {
                gone.remove(text(e.getAsJsonObject().get("id")));
            }
            store.remove("plcAlarmRules", "id", gone);
            JsonObject d = store.one("devices", "id", text(c.params.get("deviceId")));
            for (JsonElement e : list) {
                JsonObject rule = e.getAsJsonObject();
                rule.add("deviceId", c.params.get("deviceId"));
                // the rule's parameter as the device's parameter table names it
                for (JsonElement p : d.has("plcParams") ? d.getAsJsonArray("plcParams") : new JsonArray()) {
                    if (text(p.getAsJsonObject().get("id")).equals(text(rule.get("paramId")))) {
                        rule.add("paramName", p.getAsJsonObject().get("paramName"));
                        rule.add("paramCode", p.getAsJsonObject().get("paramCode"));
                    }
                }
                JsonObject old = rule.has("id") ? store.find("plcAlarmRules", "id", text(rule.get("id"))) : null;
                if (old != null) Store.set(old, rule, "id"); else store.add("plcAlarmRules", rule, c);
            }
            return null;
        });
    }

    // ----- jobs 45-52: BLE loggers, NFC parameter templates -----

    private void loggersAndTemplates() {
        // the device id; a tag read again is the caller's device already added
        api("/device/bluetooth/add", c -> {
            JsonObject known = store.find("bleDevices", "deviceSN", c.str("deviceSN"));
            if (known != null && !text(known.get("accountId")).equals(String.valueOf(c.userId()))) {
                throw new Fail(3002, "设备已被添加");
            }
            return (known != null ? known : store.add("bleDevices", c.params, c)).get("id");
        });
        api("/device/bluetooth/getList", c -> store.mine("bleDevices", c));
        api("/device/bluetooth/uploadFile", c -> upload(c, "bleFiles"));
        api("/device/FileDownload/uploadFile", c -> upload(c, "files"));
        api("/device/DeviceCloudRecord/addRecorderToCloudFromBluetooth", c -> insert("cloudRecords", c));
        // the search text (dimContent) matches the logger's serial or the trip's name; the times bound the trip's start
        api("/device/DeviceCloudRecord/queryRecordsFromDevice", c -> page(Store.between(filter(store.mine("cloudRecords", c), c,
                "deviceSN", "~dataName", "~dimContent>deviceSN|dataName|deviceName", "tripState"), c, "startAtStamp", "startAtStamp", "stopAtStamp"), c));
        // a template keeps {paramKey, paramValue} pairs; it is answered with each parameter's definition
        // for its device type, holding the template's value as paramDefault
        api("/device/DeviceParamNfcTemplateUser/getTemplate", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : filter(store.mine("nfcTemplates", c), c, "deviceTypeCode", "~templateName")) {
                JsonObject row = t.deepCopy();
                JsonArray params = new JsonArray();
                for (JsonElement e : t.has("deviceParamList") ? t.getAsJsonArray("deviceParamList") : new JsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    List<JsonObject> defs = Store.where(store.items("typeParams"),
                            of("typeCode", text(t.get("deviceTypeCode")), "paramKey", text(item.get("paramKey"))));
                    if (!defs.isEmpty()) {
                        JsonObject p = defs.get(0).deepCopy();
                        p.addProperty("paramDefault", text(item.get("paramValue")));
                        params.add(p);
                    }
                }
                row.add("deviceParamList", params);
                out.add(row);
            }
            return out;
        });
        api("/device/DeviceParamNfcTemplateUser/insert", c -> c.has("id") ? update("nfcTemplates", c, c.str("id")) : insert("nfcTemplates", c));
        api("/device/DeviceParamNfcTemplateUser/deleteNfCTemplateById", c -> delete("nfcTemplates", c, c.list(c.has("pk") ? "pk" : "id")));
    }

    /**
     * Keeps the file part of a multipart upload, served at the returned path, and lists it under
     * the collection.
     */
    private Object upload(Call c, String col) {
        String text = new String(c.body, java.nio.charset.StandardCharsets.ISO_8859_1);
        String boundary = c.contentType.contains("boundary=") ? "--" + c.contentType.substring(c.contentType.indexOf("boundary=") + 9) : null;
        int name = text.indexOf("filename=\"");
        int start = text.indexOf("\r\n\r\n", Math.max(name, 0));
        int end = boundary == null ? -1 : text.indexOf("\r\n" + boundary, start);
        if (name < 0 || start < 0 || end < 0) {
            throw new Fail(500, "没有文件");
        }
        String fileName = text.substring(name + 10, text.indexOf('"', name + 10));
        JsonObject f = store.add(col, of("title", fileName, "typeName", "upload", "fileCreated", true), c);
        String path = "/upload/" + col + "/" + f.get("id").getAsLong() + "_" + fileName;
        f.addProperty("path", path);
        store.putFile(path, java.util.Arrays.copyOfRange(c.body, start + 4, end));
        return path;
    }

    // ----- jobs 18, 20: goods scene, fault prediction, firmware -----

    private void coldStorageExtras() {
        api("/device/DeviceColdGoodsType/selectAllGoodsType", c -> store.items("goodsTypes"));
        api("/device/ColdStorageScene/getByDeviceId", c -> store.find("goodsScenes", "deviceId", c.str("deviceId")));
        api("/device/ColdStorageScene/nonECOSceneSet", c -> {
            JsonObject s = store.find("goodsScenes", "deviceId", c.str("deviceId"));
            return s == null ? store.add("goodsScenes", c.params, c).get("id") : Store.set(s, c.params, "id");
        });
        // the device's predictions as the current result: each fault type (diagnosticType) with when it began
        api("/prediction/DeviceColdStoragePrediction/getCurrentFaultPredictionResult", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : filter(store.items("predictions"), c, "deviceId")) {
                out.add(of("deviceId", p.get("deviceId"), "diagnosticType", p.get("diagnosticType"), "diagnosticTime", p.get("startTime"),
                        "happened", !p.has("endTime")));
            }
            return out;
        });
        api("/prediction/DeviceColdStoragePrediction/get/predictionHistory", c -> {
            List<JsonObject> rows = filter(store.items("predictions"), c, "deviceId");
            rows.sort((a, b) -> text(b.get("startTime")).compareTo(text(a.get("startTime"))));
            return page(rows, c);
        });
        api("/prediction/DeviceColdStoragePrediction/queryDictByTypeFaultPrediction", c -> filter(store.items("dicts"), c, "dataType"));
        api("/prediction/DeviceColdStoragePrediction/update/", c -> Store.set(store.one("predictions", "id", c.tail), c.params, "id"));
        api("/device/DeviceUpgradeRecord/get/latestVersion/", c -> {
            JsonObject f = store.find("firmwares", "productSeries", c.tail);
            // the OTA tab asks by device id: the firmware of that device's series
            JsonObject d = f == null ? store.find("devices", "id", c.tail) : null;
            f = d == null ? f : store.find("firmwares", "productSeries", text(d.get("seriesCode")));
            if (f == null) {
                // no firmware offered: the platform's "current version is the latest" code
                throw new Fail(6020, "当前已是最新版本");
            }
            return f;
        });
        api("/device/DeviceUpgradeRecord/set/latestVersionAndNotice/", c -> {
            JsonObject d = store.one("devices", "id", c.tail.contains("/") ? c.tail.substring(0, c.tail.indexOf('/')) : c.tail);
            d.addProperty("upgradeNotice", Store.now());
            if (c.tail.contains("/")) {
                d.addProperty("upgradeVersion", c.tail.substring(c.tail.indexOf('/') + 1));
            }
            return null;
        });
    }

    // ----- jobs 18, 22, 23: statistics computed from the readings and alarms -----

    private void statistics() {
        BackendServer.Handler cold = c -> {
            JsonObject d = store.one("devices", "id", c.str("deviceId"));
            List<JsonObject> probes = probeStatistics(d);
            JsonObject first = probes.isEmpty() ? of("data", new JsonArray(), "statistics", new JsonObject()) : probes.get(0);
            // chamber 1 is the first probe, chamber 2 the second (or the first again on a one-probe unit)
            JsonObject second = probes.size() > 1 ? probes.get(1) : first;
            JsonObject model = of("data", first.get("data"), "statistics", first.get("statistics"), "data1", first.get("data"),
                    "data2", second.get("data"), "statusData", new JsonArray(), "statusData2", new JsonArray(),
                    "clist1", Store.json(List.of(first.get("statistics"))), "clist2", Store.json(List.of(second.get("statistics"))),
                    "compressorList", new JsonArray());
            JsonObject out = counts(d, c);
            out.add("coldDataModel", model);
            return out;
        };
        api("/data/attribute/cold/selectStatisticsByDevice", cold);
        api("/data/app/cold/selectStatisticsByDeviceForAlarm", cold);
        BackendServer.Handler fridge = c -> {
            JsonObject d = store.one("devices", "id", c.str("deviceId"));
            JsonObject out = counts(d, c);
            out.add("coldDataModelList", Store.json(probeStatistics(d)));
            return out;
        };
        api("/data/attribute/cold/selectStatisticsByDevice/v2", fridge);
        api("/data/attribute/cold/selectStatisticsByDevice/ngd", fridge);
        api("/data/attribute/industrial/selectStatisticsByDevice", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : probeStatistics(store.one("devices", "id", c.str("deviceId")))) {
                out.add(of("probeName", p.get("paramName"), "calc", of("key", 1, "value", p.getAsJsonObject("statistics").get("avg")),
                        "match", 0, "increase", 0));
            }
            return out;
        });
        api("/data/attribute/industrial/queryDailyData", c -> {
            JsonObject d = store.one("devices", "id", c.str("deviceId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : filter(store.items("readings"), c, "deviceId")) {
                out.add(of("deviceId", d.get("id"), "monitorTime", r.get("time"), "rowKey", r.get("rowKey"),
                        "paramDataModelList", values(d, r)));
            }
            return out;
        });
        // No energy meter readings are kept: the energy views show zero use.
        api("/device/DeviceDailyStatistics/selectDeviceEnergy", c -> of("deviceId", Long.parseLong(c.str("deviceId")),
                "statisticsType", c.num("dateType", 1), "totalEnergy", "0", "dataModels", new JsonArray()));
        // A report kept in "energyReports" for the device is served as it is; otherwise zero use.
        BackendServer.Handler report = c -> {
            JsonObject kept = store.find("energyReports", "deviceId", c.str("deviceId", "0"));
            return kept != null ? kept : of("deviceId", Long.parseLong(c.str("deviceId", "0")), "ecoStatus", 0, "currentEcoStatus", 0,
                    "energyList", new JsonArray(), "energyExpendList", new JsonArray(), "reduceElectricity", "0", "reduceCharge", "0");
        };
        api("/device/DeviceEcoReport/queryEcoWeekReport", report);
        api("/device/DeviceEcoReport/queryFridgeReport", report);
        api("/device/DeviceDailyStatistics/getFreezerStatics", c -> {
            JsonObject zero = of("energy", "0", "bill", "0", "duration", "0", "saveBill", "0", "saveBillRatio", "0", "saveCarbon", "0");
            return of("today", zero, "yesterday", zero, "lastMonth", zero);
        });
    }

    /** Alarm count of the device in the asked time range; the door and defrost counters are not kept. */
    private JsonObject counts(JsonObject d, Call c) {
        List<JsonObject> alarms = filter(store.items("alarms"), c, "deviceId");
        return of("deviceId", d.get("id"), "alarmTimes", alarms.size(), "defrostTimes", 0, "doorTimes", 0,
                "refrigerationLength", 0, "defrostLength", 0, "doorLength", 0, "energy", "0");
    }

    /** Per probe: the readings as data rows and their max, min and average. */
    private List<JsonObject> probeStatistics(JsonObject d) {
        JsonArray probes = d.has("probes") ? d.getAsJsonArray("probes") : new JsonArray();
        List<JsonObject> readings = Store.where(store.items("readings"), of("deviceId", d.get("id")));
        // newest first, as the platform answers (the statistics screens turn the list round for their curves)
        readings.sort((a, b) -> Long.compare(Store.time(text(b.get("time"))), Store.time(text(a.get("time")))));
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < probes.size(); i++) {
            JsonObject p = probes.get(i).getAsJsonObject();
            JsonArray rows = new JsonArray();
            double max = -Double.MAX_VALUE, min = Double.MAX_VALUE, sum = 0;
            for (JsonObject r : readings) {
                double v = r.getAsJsonArray("values").get(i).getAsDouble();
                max = Math.max(max, v);
                min = Math.min(min, v);
                sum += v;
                JsonArray one = new JsonArray();
                one.add(of("paramValue", text(r.getAsJsonArray("values").get(i)), "monitorTime", r.get("time"), "unitCode", p.get("unitCode"),
                        "upperLimit", text(p.get("upperLimit")), "lowerLimit", text(p.get("lowerLimit")), "fault", false));
                rows.add(of("deviceId", d.get("id"), "monitorTime", r.get("time"), "paramDataModelList", one));
            }
            JsonObject stats = readings.isEmpty() ? of("unitCode", p.get("unitCode")) : of("max", String.valueOf(max),
                    "min", String.valueOf(min), "avg", String.format("%.1f", sum / readings.size()), "unitCode", p.get("unitCode"));
            // the first probe is the main sensor, as the overview lists it (DevicePlatform.view)
            out.add(of("paramName", p.get("paramName"), "vocationalCode", i == 0 ? "CUSTOM_MAIN_SENSOR"
                    : text(p.get("unitCode")).contains("%") ? "HUMIDITY" : "TEMPERATURE",
                    "data", rows, "statistics", stats));
        }
        return out;
    }

    private JsonArray values(JsonObject d, JsonObject r) {
        JsonArray probes = d.has("probes") ? d.getAsJsonArray("probes") : new JsonArray();
        JsonArray out = new JsonArray();
        for (int i = 0; i < probes.size(); i++) {
            JsonObject p = probes.get(i).getAsJsonObject();
            out.add(of("paramId", p.get("paramId"), "paramKey", i + 1, "probeName", p.get("probeName"), "unitCode", p.get("unitCode"),
                    "paramValue", text(r.getAsJsonArray("values").get(i)), "fault", false, "alarm", false));
        }
        return out;
    }

    // ----- job 19: ECO energy saving settings (billing is never paid here) -----

    private void eco() {
        api("/device/DeviceEnergyBaseInfo/selectDeviceEnergyInfo", c -> ecoOf(c, c.str("deviceId")));
        BackendServer.Handler save = c -> Store.set(ecoOf(c, c.str("deviceId")), c.params, "id", "deviceId");
        api("/device/DeviceEnergyBaseInfo/updateEnergy", save);
        api("/device/DeviceEnergyBaseInfo/saveDeviceEcoPackage", save);
        api("/device/DeviceEnergyBaseInfo/enableEnergy", c -> {
            JsonObject e = (JsonObject) save.handle(c);
            e.addProperty("ecoOpenStatus", true);
            return null;
        });
        api("/device/DeviceEnergyBaseInfo/disableEnergy", c -> {
            ecoOf(c, c.str("deviceId")).addProperty("ecoOpenStatus", false);
            return null;
        });
        api("/device/DeviceEnergyBaseInfo/cancelPackInfo", c -> {
            // autoStatus: 1 renews the package by itself, 0 does not
            ecoOf(c, c.str("deviceId")).addProperty("autoStatus", 0);
            return null;
        });
        api("/device/DeviceEnergyBaseInfo/couldSwitchEcoPayType", c -> false);
        api("/device/DeviceEnergyBaseInfo/queryBillEcoInfo", c -> mineOne("ecoBills", c, c.str("billId")));
        api("/device/DeviceEnergyBaseInfo/queryWaste", c -> {
            JsonObject e = ecoOf(c, c.str("deviceId"));
            return of("ecoCloseCount", flag(e, "ecoOpenStatus") ? 0 : 1, "wasteMoney", "0", "lastMonthWasteMoney", "0");
        });
        // The free ECO experience is the platform's to grant: the stand-in has none to give.
        api("/device/DeviceEnergyBaseInfo/receiveExperience", c -> {
            throw new Fail(500, "暂无可领取的体验");
        });
        api("/device/DeviceEnergyBaseInfo/refuseExperience", c -> {
            ecoOf(c, c.str("deviceId")).addProperty("experienceRefused", true);
            return null;
        });
        api("/device/DeviceEnergyExamine/applyEnergyPrice", c -> {
            JsonObject row = store.add("energyExamines", c.params, c);
            row.addProperty("examineStatus", 0);
            return row.get("id");
        });
        api("/device/DeviceEnergyExamine/cancelEnergyPrice", c -> store.remove("energyExamines", "deviceId", c.list("deviceId")));
        api("/device/DeviceAreaElectricityPrice/selectDevicePrice", c -> {
            List<JsonObject> own = filter(store.mine("devicePrices", c), c, "deviceId");
            return own.isEmpty() ? filter(store.items("electricityPrices"), c, "cityNo") : own;
        });
        api("/device/DeviceAreaElectricityPrice/updateDeviceElectricityPrice", c -> {
            JsonArray rows = c.array != null ? c.array : new JsonArray();
            if (c.array == null) rows.add(c.params);
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                store.remove("devicePrices", "deviceId", List.of(text(row.get("deviceId"))));
            }
            for (JsonElement e : rows) {
                store.add("devicePrices", e.getAsJsonObject(), c);
            }
            return null;
        });
        api("/base/BaseAreaElectricityPrice/selectElectricityByCity", c -> filter(store.items("electricityPrices"), c, "cityNo"));
        api("/base/BaseCountryElectricityPrice/selectListByCountry", c -> filter(store.items("countryPrices"), c, "countryCode", "priceType"));
        api("/device/eco/noticeBillAndWaste", c -> filter(store.mine("ecoBills", c), c, "deviceId"));
    }

    private JsonObject ecoOf(Call c, String deviceId) {
        JsonObject d = store.one("devices", "id", deviceId);
        if (!text(d.get("accountId")).equals(String.valueOf(c.userId()))) {
            throw new Fail(403, "无权操作该设备");
        }
        JsonObject e = store.find("ecos", "deviceId", deviceId);
        if (e == null) {
            e = store.add("ecos", of("deviceId", d.get("id"), "ecoOpenStatus", false, "ecoType", 1, "startTemp", "-18", "stopTemp", "-22",
                    "timeZone", d.get("timeZone"), "currentEcoStatus", 0, "yesterdayEcoStatus", 0, "todayElectricity", "0",
                    "currentMonthElectricity", "0", "totalUseElectricity", "0", "totalReduceUseElectricity", "0", "advancedStatus", false), c);
            e.remove("accountId");
        }
        return e;
    }
}
