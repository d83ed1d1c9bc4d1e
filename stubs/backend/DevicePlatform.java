package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.NewPlatform.flag;
import static backend.NewPlatform.ids;
import static backend.Store.filter;
import static backend.Store.of;
import static backend.Store.page;
import static backend.Store.text;

/**
 * The new platform's device endpoints: adding devices, one device's detail, readings, track,
 * parameters, push rules, sharing and transfer, maintenance, waybills and the quick search.
 * A device row of the store carries its probes ("probes": name, unit, limits, measuring range, current value);
 * the "readings" collection holds its past values ("values" in probe order) and positions.
 */
final class DevicePlatform {

    private final BackendServer server;
    private final Store store;

    private DevicePlatform(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    static void register(BackendServer server, Store store) {
        DevicePlatform p = new DevicePlatform(server, store);
        p.addDevice();
        p.detail();
        p.readings();
        p.params();
        p.pushRules();
        p.shareAndTransfer();
        p.maintenance();
        p.waybills();
        p.quickSearch();
        p.files();
        p.plc();
        p.typeParams();
        p.labels();
    }

    private void api(String path, BackendServer.Handler h) {
        server.api(path, false, h);
    }

    private void open(String path, BackendServer.Handler h) {
        server.api(path, true, h);
    }

    private JsonObject device(String id) {
        return store.one("devices", "id", id);
    }

    /** A device the caller may read: their own, one shared with them, or (signed in or not) one open to the quick search. */
    private JsonObject visible(Call c, String id) {
        JsonObject d = device(id);
        boolean mine = c.user != null && (text(d.get("accountId")).equals(String.valueOf(c.userId()))
                || !Store.where(store.items("shares"), of("deviceId", id, "accountId", c.userId())).isEmpty());
        if (!mine && !flag(d, "quickSearch")) {
            throw new Fail(403, "无权查看该设备");
        }
        return d;
    }

    /** The caller's own device; a platform error when it is someone else's. */
    private JsonObject own(Call c, String id) {
        JsonObject d = device(id);
        if (!text(d.get("accountId")).equals(String.valueOf(c.userId()))) {
            throw new Fail(403, "无权操作该设备");
        }
        return d;
    }

    /**
     * A device row as the lists and details show it: the stored row plus its probes as "data"
     * (probe name with value details) and "customSensorList", and its service level as "vipInfo".
     */
    static JsonObject view(JsonObject d) {
        JsonObject v = d.deepCopy();
        JsonArray data = new JsonArray();
        JsonArray sensors = new JsonArray();
        JsonArray probeList = new JsonArray();
        JsonArray probes = d.has("probes") ? d.getAsJsonArray("probes") : new JsonArray();
        for (int i = 0; i < probes.size(); i++) {
            JsonObject p = probes.get(i).getAsJsonObject();
            JsonObject detail = of("paramId", p.get("paramId"), "paramName", p.get("paramName"), "value", p.get("value"),
                    "unitName", p.get("paramName"), "unitCode", p.get("unitCode"), "state", p.has("state") ? p.get("state") : 0);
            JsonArray details = new JsonArray();
            details.add(detail);
            data.add(of("probeName", p.get("probeName"), "sortNo", i + 1, "dataDetailList", details));
            JsonObject sensor = detail.deepCopy();
            sensor.add("probeLowerLimit", p.get("lowerLimit"));
            sensor.add("probeUpperLimit", p.get("upperLimit"));
            sensor.add("warnLowerLimit", p.get("lowerLimit"));
            sensor.add("warnUpperLimit", p.get("upperLimit"));
            // the app's overview screens read the first probe as the main sensor, humidity as the minor one
            sensor.addProperty("vocationalDetailCode", i == 0 ? "CUSTOM_MAIN_SENSOR"
                    : text(p.get("unitCode")).contains("%") ? "CUSTOM_MINOR_SENSOR" : "TEMPERATURE");
            sensor.addProperty("opened", true);
            sensors.add(sensor);
            probeList.add(of("id", i + 1, "probeKey", i + 1, "deviceProbeName", p.get("probeName"), "probeStatus", true,
                    "probeReadWriteStatus", true));
        }
        v.remove("probes");
        // the app writes a device's address as "address"; its detail and map screens read it as "deviceAddress"
        v.add("deviceAddress", d.get("address"));
        // the seed's positions are map (GCJ-02) coordinates: the map screens read them as gaode*
        if (d.has("latitude") && !d.has("gaodeLatitude")) {
            v.add("gaodeLatitude", d.get("latitude"));
            v.add("gaodeLongitude", d.get("longitude"));
        }
        v.add("data", data);
        v.add("customSensorList", sensors);
        v.add("probeList", probeList);
        v.add("bitStateModelList", new JsonArray());
        v.add("remoteList", new JsonArray());
        v.add("vipInfo", of("deviceExpireDate", d.get("serviceExpiredDate"), "levelName", d.has("levelName") ? d.get("levelName") : "标准版",
                "levelIcon", "", "state", 1, "vipLev", 1, "packageId", 1));
        return v;
    }

    static List<JsonObject> views(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : rows) {
            out.add(view(d));
        }
        return out;
    }

    // ----- job 15: add a device -----

    private void addDevice() {
        api("/device/DeviceType/selectByGuid", c -> {
            JsonObject guid = store.one("guids", "deviceGuid", c.str("deviceGuid"));
            List<JsonObject> types = store.items("deviceTypes");
            types.removeIf(t -> !text(t.get("typeId")).equals(text(guid.get("typeId"))));
            return types;
        });
        api("/device/Device/queryDeviceScenes", c -> {
            List<JsonObject> cases = new ArrayList<>();
            JsonObject guid = c.has("deviceGuid") ? store.find("guids", "deviceGuid", c.str("deviceGuid")) : null;
            for (JsonObject s : store.items("scenes")) {
                if (guid == null || !guid.has("scenes") || guid.getAsJsonArray("scenes").contains(s.get("dataValue"))) {
                    cases.add(of("label", s.get("label"), "dataValue", s.get("dataValue"), "dataCode", s.get("dataCode")));
                }
            }
            return of("cases", cases);
        });
        api("/device/DeviceApp/app/getHardIdDeviceType", c -> filter(store.items("deviceTypes"), c, "typeId"));
        api("/device/DeviceApp/app/getDeviceTypeInfo", c -> {
            JsonObject guid = store.one("guids", "hardId", c.str("hardId"));
            return of("deviceGuid", guid.get("deviceGuid"), "deviceTypeModel", of("typeId", guid.get("typeId"),
                    "modelCode", c.num("deviceModelCode", 0)));
        });
        api("/device/DeviceApp/app/getDeviceNetInfo", c -> {
            JsonObject t = store.one("deviceTypes", "typeCode", c.str("deviceTypeCode"));
            return of("typeName", t.get("typeName"), "netType", t.get("netType"), "wifiType", t.has("wifiType") ? t.get("wifiType") : 0);
        });
        api("/device/DeviceApp/app/addDevice", c -> bind(c, c.str("deviceName"), null));
        api("/device/DeviceColdStorage/app/addColdStorage", c -> bind(c, c.str("storageName"), "storage"));
        api("/device/DeviceFridge/app/addFridge", c -> bind(c, c.str("fridgeName"), "fridge"));
        api("/device/Device/changeDeviceScenes", c -> {
            own(c, c.str("deviceId")).addProperty("typeScenes", c.num("typeScenes", 1));
            return null;
        });
        api("/data/DeviceSetUpLog", c -> store.add("setUpLogs", c.params, c).get("id"));
    }

    /** Binds a GUID of the platform's stock to the caller as a device (and a storage or fridge). */
    private Object bind(Call c, String name, String kind) {
        String guidText = c.str("deviceGuid");
        JsonObject guid = store.find("guids", "deviceGuid", guidText);
        if (guid == null) {
            throw new Fail(3001, "设备GUID不存在");
        }
        if (store.find("devices", "deviceGuid", guidText) != null) {
            throw new Fail(3002, "设备已被添加");
        }
        JsonObject type = store.find("deviceTypes", "typeId", text(guid.get("typeId")));
        JsonObject d = Store.set(new JsonObject(), c.params);
        d.addProperty("deviceName", name == null ? guidText : name);
        d.add("typeId", guid.get("typeId"));
        if (type != null) {
            d.add("deviceTypeName", type.get("typeName"));
            d.add("deviceTypeCode", type.get("typeCode"));
            d.add("netType", type.get("netType"));
            d.add("wifiType", type.get("wifiType"));
        }
        d.addProperty("onlineFlag", false);
        d.addProperty("alarmFlag", false);
        d.addProperty("useFlag", true);
        d.addProperty("stopUse", false);
        d.addProperty("subscribe", false);
        d.add("probes", guid.has("probes") ? guid.get("probes") : new JsonArray());
        JsonObject added = store.add("devices", d, c);
        if ("storage".equals(kind)) {
            added.addProperty("storageId", store.nextId("devices") + 1000);
        } else if ("fridge".equals(kind)) {
            added.addProperty("fridgeId", store.nextId("devices") + 2000);
        }
        return of("deviceId", added.get("id"), "deviceTypeId", added.get("typeId"), "deviceTypeCode", added.get("deviceTypeCode"),
                "deviceTypeName", added.get("deviceTypeName"), "netType", added.get("netType"), "wifiType", added.get("wifiType"));
    }

    // ----- jobs 18, 22, 24: one device -----

    private void detail() {
        api("/device/DeviceApp/app/queryDeviceDetailInfo/", c -> detailView(visible(c, c.tail)));
        api("/device/DeviceColdStorage/coldStorageBaseInfo", c -> storage(c));
        api("/device/DeviceColdStorage/coldStorageOverview", c -> {
            JsonObject v = storage(c);
            List<JsonObject> active = filter(store.items("alarms"), c, "deviceId");
            active.removeIf(a -> a.get("handleState").getAsInt() != 0);
            // the main sensor is also chamber 1's, which the ECO and alarm overviews read; that entry is not listed again
            JsonArray sensors = v.getAsJsonArray("customSensorList");
            if (sensors.size() > 0) {
                JsonObject chamber = sensors.get(0).getAsJsonObject().deepCopy();
                chamber.addProperty("vocationalDetailCode", "CUSTOM_MAIN_SENSOR_1");
                chamber.addProperty("opened", false);
                sensors.add(chamber);
            }
            return of("customSensorList", sensors, "bitStateModelList", new JsonArray(),
                    "bitStateModelList1", new JsonArray(), "bitStateModelList2", new JsonArray(), "remoteList", new JsonArray(),
                    "alarmRecordList", active, "supportDiagnoseType", v.has("supportDiagnoseType") ? v.get("supportDiagnoseType") : 0);
        });
        api("/device/DeviceFridge/fridgeBaseInfo", c -> {
            JsonObject v = fridge(c);
            v.add("deviceTypeModel", of("modelName", v.get("deviceTypeName"), "temperatureRangeLower", "-25",
                    "temperatureRangeUpper", "-10"));
            return v;
        });
        api("/device/DeviceFridge/fridgeOverview", c -> {
            JsonObject v = fridge(c);
            return of("deviceTypeModel", of("modelName", v.get("deviceTypeName")), "customSensorList", v.get("customSensorList"),
                    "bitStateModelList", new JsonArray(), "remoteList", new JsonArray(), "isInFencePoint", 1,
                    "supportFreezeBusinessModel", 1);
        });
        api("/device/DeviceApp/app/modifyDevice", c -> Store.set(own(c, c.str("deviceId")), c.params, "deviceId", "id", "accountId"));
        api("/device/DeviceColdStorage/updateColdStorageInfo", c -> Store.set(
                ownBy(c, "storageId", c.str("coldStorageId", c.str("storageId"))), c.params, "id", "deviceId", "accountId", "coldStorageId"));
        api("/device/DeviceFridge/updateFridgeInfo", c -> Store.set(
                ownBy(c, "fridgeId", c.str("fridgeId")), c.params, "id", "deviceId", "accountId"));
        api("/device/DeviceFridge/updateAssociateBarcode", c -> {
            ownBy(c, "fridgeId", c.str("fridgeId")).addProperty("associateBarcode", c.str("barcode"));
            return null;
        });
        api("/device/DeviceColdStorage/saveStorageImg", c -> {
            JsonObject d = ownBy(c, "storageId", c.str("id"));
            JsonArray images = new JsonArray();
            images.add(c.str("img"));
            d.add("coldStorageImgList", images);
            return null;
        });
        api("/device/Device/setNetLock", c -> {
            own(c, c.str("deviceId")).addProperty("netActiveState", c.num("activeState", 0));
            return null;
        });
        BackendServer.Handler manage = c -> {
            JsonObject d = own(c, c.str("id", c.str("deviceId")));
            d.addProperty("stopUse", !flag(d, "stopUse"));
            d.addProperty("useFlag", !flag(d, "stopUse"));
            return null;
        };
        api("/device/Device/manageDevice", manage);
        api("/device/Device/app/deprecateDevice", c -> {
            for (String id : ids(c, "deviceId")) {
                JsonObject d = own(c, id);
                d.addProperty("deprecated", !flag(d, "deprecated"));
            }
            return null;
        });
        api("/device/DeviceFreezerFencePoint/getByDeviceId", c -> store.find("fences", "deviceId", c.str("deviceId")));
        api("/device/DeviceFreezerFencePoint/insert", c -> store.add("fences", c.params, c).get("id"));
        api("/device/DeviceFreezerFencePoint/updateWithNotEmptyFiled", c -> Store.set(store.one("fences", "id", c.str("id")), c.params, "id"));
        api("/device/DeviceFreezerBusinessModel/selectOneByDeviceId", c -> store.find("businessModels", "deviceId", c.str("deviceId")));
        api("/device/DeviceFreezerBusinessModel/updateOrInsertBusinessModel", c -> {
            JsonObject m = store.find("businessModels", "deviceId", c.str("deviceId"));
            return m == null ? store.add("businessModels", c.params, c) : Store.set(m, c.params, "id");
        });
        api("/device/DeviceStatusChangeRecord/pageList", c -> page(filter(store.items("statusChanges"), c, "deviceId"), c));
    }

    private JsonObject ownBy(Call c, String field, String value) {
        JsonObject d = store.one("devices", field, value);
        return own(c, text(d.get("id")));
    }

    /** A device as its detail and info screens read it: with the name of the account that added it. */
    private JsonObject detailView(JsonObject d) {
        JsonObject v = view(d);
        JsonObject creator = store.find("users", "id", text(d.get("accountId")));
        v.add("creatorName", creator == null ? null : creator.get("userName"));
        return v;
    }

    private JsonObject storage(Call c) {
        JsonObject d = c.has("deviceId") ? device(c.str("deviceId")) : store.one("devices", "storageId", c.str("coldStorageId"));
        JsonObject v = detailView(d);
        v.addProperty("storageCreate", text(d.get("gmtCreate")));
        return v;
    }

    private JsonObject fridge(Call c) {
        JsonObject d = c.has("deviceId") ? device(c.str("deviceId")) : store.one("devices", "fridgeId", c.str("fridgeId"));
        JsonObject v = detailView(d);
        v.addProperty("fridgeCreate", text(d.get("gmtCreate")));
        return v;
    }

    // ----- readings: data list, chart, track -----

    private void readings() {
        BackendServer.Handler chart = c -> probeData(visible(c, c.str("deviceId")), readingsOf(c));
        api("/data/app/probe/realtimeData", chart);
        open("/data/attribute/probe/realtimeData", chart);
        // a waybill's max and min: those of the device's temperature probes in the waybill's time
        open("/data/attribute/waybill/probe/realtimeData", c -> {
            List<JsonObject> out = probeData(visible(c, c.str("deviceId")), readingsOf(c));
            out.removeIf(p -> text(p.get("unitCode")).contains("%"));
            return out;
        });
        BackendServer.Handler list = c -> {
            JsonObject d = visible(c, c.str("deviceId"));
            JsonArray probes = d.has("probes") ? d.getAsJsonArray("probes") : new JsonArray();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : readingsOf(c)) {
                JsonArray values = new JsonArray();
                for (int i = 0; i < probes.size(); i++) {
                    JsonObject p = probes.get(i).getAsJsonObject();
                    double v = r.getAsJsonArray("values").get(i).getAsDouble();
                    boolean over = v < p.get("lowerLimit").getAsDouble() || v > p.get("upperLimit").getAsDouble();
                    values.add(of("probeName", p.get("probeName"), "paramValue", text(r.getAsJsonArray("values").get(i)),
                            "unitCode", p.get("unitCode"), "lowerLimit", p.get("lowerLimit"), "upperLimit", p.get("upperLimit"),
                            "overLimitsStatus", over, "fault", false));
                }
                out.add(of("rowKey", r.get("rowKey"), "monitorTime", r.get("time"), "address", r.get("address"),
                        "remark", r.get("remark"), "onOfflineMode", 0, "paramDataModelList", values));
            }
            return of("data", out, "hasNext", false, "startRowKey", out.isEmpty() ? "" : text(out.get(0).get("rowKey")),
                    "endRowKey", out.isEmpty() ? "" : text(out.get(out.size() - 1).get("rowKey")), "reportInterval", "10");
        };
        api("/data/app/device/chartData", list);
        open("/data/attribute/device/chartData", list);
        BackendServer.Handler track = c -> {
            visible(c, c.str("deviceId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : readingsOf(c)) {
                if (r.has("latitude")) {
                    out.add(of("latitude", text(r.get("latitude")), "longitude", text(r.get("longitude")), "monitorTime", r.get("time"),
                            "address", r.get("address"), "selectRowKey", r.get("rowKey")));
                }
            }
            return out;
        };
        api("/data/app/position/list", track);
        open("/data/position/waybillList", track);
        api("/data/position/list/describe", track);
        api("/data/attribute/getDeviceDataByRowKey", c -> store.one("readings", "rowKey", c.str("rowKey")));
        api("/data/attribute/remark", c -> {
            store.one("readings", "rowKey", c.str("rowKey")).addProperty("remark", c.str("remark"));
            return null;
        });
        api("/data/operatorLog/page", c -> {
            List<JsonObject> rows = Store.between(filter(store.mine("operatorLogs", c), c, "deviceId", "operateType"), c,
                    "operateTime", "startTimeStamp", "endTimeStamp");
            return of("data", rows, "hasNext", false, "pageIndex", 1, "pageSize", rows.size(), "pageMode", 0, "startRowKey", "", "endRowKey", "");
        });
    }

    /** A device's probes with their readings among the rows given, and the highest and lowest of them. */
    static List<JsonObject> probeData(JsonObject d, List<JsonObject> rows) {
        JsonArray probes = d.has("probes") ? d.getAsJsonArray("probes") : new JsonArray();
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < probes.size(); i++) {
            JsonObject p = probes.get(i).getAsJsonObject();
            JsonArray points = new JsonArray();
            Double max = null, min = null;
            for (JsonObject r : rows) {
                double v = r.getAsJsonArray("values").get(i).getAsDouble();
                max = max == null ? v : Math.max(max, v);
                min = min == null ? v : Math.min(min, v);
                points.add(of("monitorTime", r.get("time"), "value", text(r.getAsJsonArray("values").get(i)),
                        "lowerLimit", p.get("lowerLimit"), "upperLimit", p.get("upperLimit")));
            }
            out.add(of("paramId", p.get("paramId"), "probeName", p.get("probeName"), "unitCode", p.get("unitCode"), "currentValue", p.get("value"),
                    "lowerLimit", p.get("lowerLimit"), "upperLimit", p.get("upperLimit"), "maxValue", max == null ? null : String.valueOf(max),
                    "minValue", min == null ? null : String.valueOf(min), "probeDataList", points));
        }
        return out;
    }

    /** A device's readings in a time range (startTime/endTime or startTimeStamp/endTimeStamp). */
    private List<JsonObject> readingsOf(Call c) {
        List<JsonObject> rows = filter(store.items("readings"), c, "deviceId");
        rows = Store.between(rows, c, "time", "startTime", "endTime");
        return Store.between(rows, c, "time", "startTimeStamp", "endTimeStamp");
    }

    // ----- job 26: parameters -----

    private void params() {
        api("/device/app/DeviceParam/selectDeviceParamByClassify", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : filter(store.items("params"), c, "paramClassify")) {
                list.add(paramOf(c.str("deviceId"), p));
            }
            List<JsonObject> groups = new ArrayList<>();
            groups.add(of("paramList", list));
            return groups;
        });
        api("/device/app/DeviceParam/selectDeviceProbeParam", c -> {
            JsonObject d = device(c.str("deviceId"));
            JsonArray probes = new JsonArray();
            JsonArray stored = d.has("probes") ? d.getAsJsonArray("probes") : new JsonArray();
            for (int i = 0; i < stored.size(); i++) {
                JsonObject p = stored.get(i).getAsJsonObject();
                probes.add(of("id", i + 1, "probeKey", i + 1, "deviceId", d.get("id"), "probeName", p.get("probeName"),
                        "deviceProbeName", p.get("probeName"), "probeStatus", true, "probeReadWriteStatus", true,
                        "upperLimit", p.get("upperLimit"), "lowerLimit", p.get("lowerLimit"), "upperLimitStatus", true,
                        "lowerLimitStatus", true, "paramUnitName", p.get("unitCode"), "viewParamUnitName", p.get("unitCode")));
            }
            List<JsonObject> groups = new ArrayList<>();
            groups.add(of("id", 1, "typeId", d.get("typeId"), "groupName", "探头", "probeList", probes));
            return groups;
        });
        api("/device/app/DeviceParam/saveProbeParam", c -> {
            JsonObject d = own(c, c.str("deviceId"));
            JsonArray sent = c.array != null ? c.array : c.params.has("probeList") ? c.params.getAsJsonArray("probeList") : new JsonArray();
            // The probe tab sends one probe as the body itself.
            if (c.array == null && !c.params.has("probeList")) {
                sent.add(c.params);
            }
            JsonArray probes = d.getAsJsonArray("probes");
            for (JsonElement e : sent) {
                JsonObject s = e.getAsJsonObject();
                int i = (s.has("probeKey") ? s.get("probeKey").getAsInt() : s.get("id").getAsInt()) - 1;
                if (probes != null && i >= 0 && i < probes.size()) {
                    Store.set(probes.get(i).getAsJsonObject(), of("upperLimit", s.get("upperLimit"), "lowerLimit", s.get("lowerLimit"),
                            "probeName", s.has("deviceProbeName") ? s.get("deviceProbeName") : s.get("probeName")));
                }
            }
            // -1: applied at once (the app reads a positive value as "waiting for the device")
            return -1;
        });
        BackendServer.Handler save = c -> {
            JsonArray sent = c.array != null ? c.array : new JsonArray();
            if (c.array == null) {
                sent.add(c.params);
            }
            for (JsonElement e : sent) {
                JsonObject s = e.getAsJsonObject();
                String deviceId = text(s.has("deviceId") ? s.get("deviceId") : c.params.get("deviceId"));
                own(c, deviceId);
                store.remove("paramValues", "key", List.of(deviceId + "/" + text(s.get("paramKey"))));
                store.col("paramValues").add(of("key", deviceId + "/" + text(s.get("paramKey")),
                        "value", text(s.has("paramDefault") ? s.get("paramDefault") : s.get("paramValue"))));
            }
            return -1;
        };
        api("/device/app/DeviceParam/saveParam", save);
        api("/device/DeviceParam/remoteParamSet", save);
        // the parameter categories: each dataCode is the permission code that shows its tab
        api("/device/DeviceParam/selectListByDevice", c -> Store.where(store.items("dicts"), of("dataType", "PARAM_CLASSIFY")));
        api("/device/DeviceParam/queryTempParam", c -> new JsonArray());
        api("/device/DeviceParam/queryOnOffParam", c -> {
            // the main sensor's start (upper) and stop (lower) temperatures with their ranges; paramUnit 1 is ℃
            JsonObject d = device(c.str("deviceId"));
            List<JsonObject> out = new ArrayList<>();
            String[][] pairs = {{"startupTemp", "CUSTOM_MAIN_SENSOR_UPPER"}, {"shutdownTemp", "CUSTOM_MAIN_SENSOR_LOWER"}};
            for (String[] pair : pairs) {
                JsonObject p = store.one("params", "paramKey", pair[0]);
                out.add(of("vocationalWorkCode", pair[1], "paramDefault", value(text(d.get("id")), pair[0], text(p.get("paramDefault"))),
                        "paramMax", p.get("paramMax"), "paramMin", p.get("paramMin"), "paramUnit", 1));
            }
            return out;
        });
    }

    private JsonObject paramOf(String deviceId, JsonObject p) {
        JsonObject v = p.deepCopy();
        v.addProperty("paramDefault", value(deviceId, text(p.get("paramKey")), text(p.get("paramDefault"))));
        v.addProperty("deviceId", deviceId);
        return v;
    }

    private String value(String deviceId, String key, String def) {
        JsonObject v = store.find("paramValues", "key", deviceId + "/" + key);
        return v == null ? def : text(v.get("value"));
    }

    // ----- job 27: who receives alarms -----

    private void pushRules() {
        api("/device/app/DevicePush/selectDeviceSetting", c -> pushSetting(c, c.str("deviceId")));
        BackendServer.Handler update = c -> Store.set(pushSetting(c, c.str("deviceId")), c.params, "id", "deviceId");
        api("/device/app/DevicePush/update", update);
        api("/device/app/DevicePush/updateWarn", c -> {
            JsonObject s = pushSetting(c, c.str("deviceId"));
            if (!c.has("ruleId")) {
                return update.handle(c);
            }
            // one threshold of a warning rule
            for (JsonElement w : s.getAsJsonArray("warnRuleList")) {
                if (text(w.getAsJsonObject().get("id")).equals(c.str("id")) && text(w.getAsJsonObject().get("ruleId")).equals(c.str("ruleId"))) {
                    w.getAsJsonObject().addProperty("value", c.str("value"));
                }
            }
            return null;
        });
        // the alarm rules pushed (ruleList) or not (unRuleList): one rule switched, or the chosen set
        api("/device/app/DevicePush/updateRule", c -> {
            JsonObject s = pushSetting(c, c.str("deviceId"));
            List<String> on = ruleIds(s.getAsJsonArray("ruleList"));
            on.remove(c.str("ruleId"));
            if (Boolean.parseBoolean(c.str("ruleStatus"))) {
                on.add(c.str("ruleId"));
            }
            return pushRules(s, on);
        });
        api("/device/app/DevicePush/insertRuleList", c -> pushRules(pushSetting(c, c.str("deviceId")), c.list("ruleIds")));
        api("/device/app/DevicePush/insertMessageList", c -> {
            // the receivers, one row each with its deviceId; a row with neither phone nor e-mail only names the device
            JsonArray sent = c.array != null ? c.array : new JsonArray();
            List<String> devices = new ArrayList<>();
            for (JsonElement e : sent) {
                String deviceId = text(e.getAsJsonObject().get("deviceId"));
                if (!devices.contains(deviceId)) {
                    devices.add(deviceId);
                    pushSetting(c, deviceId).add("items", new JsonArray());
                }
            }
            for (JsonElement e : sent) {
                JsonObject item = e.getAsJsonObject();
                if (!text(item.get("phone")).isEmpty() || !text(item.get("email")).isEmpty()) {
                    JsonArray items = pushSetting(c, text(item.get("deviceId"))).getAsJsonArray("items");
                    JsonObject row = item.deepCopy();
                    row.addProperty("id", items.size() + 1);
                    items.add(row);
                }
            }
            return null;
        });
        api("/device/app/DevicePush/applyAllDevice", c -> {
            JsonObject from = pushSetting(c, c.str("deviceId"));
            for (JsonObject d : store.mine("devices", c)) {
                JsonObject s = pushSetting(c, text(d.get("id")));
                Store.set(s, from, "id", "deviceId");
            }
            return null;
        });
    }

    private JsonObject pushSetting(Call c, String deviceId) {
        own(c, deviceId);
        JsonObject s = store.find("pushSettings", "deviceId", deviceId);
        if (s == null) {
            s = store.add("pushSettings", of("deviceId", Long.parseLong(deviceId), "pushEnable", true, "pushMode", "1",
                    "alarmActive", true, "warnActive", false, "pushTimeStart", 0, "pushTimeEnd", 24, "pushCount", 1,
                    "pushIntervalMinute", 30, "items", new JsonArray(), "warnRuleList", new JsonArray()), c);
            s.remove("accountId");
            // every alarm rule of the device is pushed until the user leaves one out
            List<String> all = new ArrayList<>();
            for (JsonObject r : Store.where(store.items("alarmRules"), of("deviceId", deviceId))) {
                all.add(text(r.get("id")));
            }
            pushRules(s, all);
        }
        return s;
    }

    private static List<String> ruleIds(JsonArray rules) {
        List<String> ids = new ArrayList<>();
        for (JsonElement r : rules) {
            ids.add(text(r.getAsJsonObject().get("ruleId")));
        }
        return ids;
    }

    /** Splits the device's alarm rules into the pushed ones (ruleList) and the others (unRuleList). */
    private Object pushRules(JsonObject s, List<String> on) {
        JsonArray pushed = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonObject r : Store.where(store.items("alarmRules"), of("deviceId", text(s.get("deviceId"))))) {
            boolean status = on.contains(text(r.get("id")));
            (status ? pushed : others).add(of("ruleId", r.get("id"), "ruleName", r.get("ruleName"), "deviceId", r.get("deviceId"),
                    "ruleStatus", status));
        }
        s.add("ruleList", pushed);
        s.add("unRuleList", others);
        return null;
    }

    // ----- job 29: share, transfer, permission models -----

    private void shareAndTransfer() {
        BackendServer.Handler members = c -> {
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject u : store.items("users")) {
                if (text(u.get("parentId")).equals(String.valueOf(c.userId()))) {
                    users.add(of("id", u.get("id"), "userName", u.get("userName"), "phone", u.get("phone"), "email", u.get("email")));
                }
            }
            return page(filter(users, c, "~userName>userName|phone"), c);
        };
        api("/device/DeviceApp/app/queryShareMember", members);
        api("/device/DeviceApp/app/queryTransferMember", members);
        api("/device/DeviceApp/app/shareDevice", c -> share(c, c.list("deviceIdList"), List.of(target(c, c.str("userName", c.str("phoneNumber"))))));
        api("/device/DeviceShare/share/batch/v2", c -> {
            List<JsonObject> to = new ArrayList<>();
            for (String id : c.list("shareAccountIds")) {
                to.add(store.one("users", "id", id));
            }
            return share(c, c.list("deviceIds"), to);
        });
        api("/device/DeviceApp/app/transferDevice", c -> transfer(c, "id", c.list("deviceIdList"), c.str("userName")));
        api("/device/DeviceColdStorage/transferColdStorage", c -> transfer(c, "storageId", c.list("coldStorageId"), c.str("receiveUserName", c.str("phoneNumber"))));
        api("/device/DeviceFridge/transferFridge", c -> transfer(c, "fridgeId", c.list("fridgeId"), c.str("receiveUserName")));
        api("/device/app/DevicePermission/selectModelList", c -> store.mine("permissionModels", c));
        api("/device/DevicePermissionModel/selectModelList", c -> filter(store.mine("permissionModels", c), c, "typeScene"));
        // a model with every permission and what the model allows of each (viewStatus, setStatus)
        api("/device/DevicePermissionModel/selectByModel", c -> {
            JsonObject m = store.one("permissionModels", "id", c.str("modelId"));
            List<JsonObject> allowed = new ArrayList<>();
            for (JsonElement e : m.has("detailList") ? m.getAsJsonArray("detailList") : new JsonArray()) {
                allowed.add(e.getAsJsonObject());
            }
            JsonArray details = new JsonArray();
            List<JsonObject> codes = store.items("permissionCodes");
            for (int i = 0; i < codes.size(); i++) {
                JsonObject p = codes.get(i);
                List<JsonObject> given = Store.where(allowed, of("permissionCode", p.get("permissionCode")));
                JsonObject g = given.isEmpty() ? of("viewStatus", 0, "setStatus", 0) : given.get(0);
                details.add(of("id", i + 1, "permissionId", i + 1, "permissionCode", p.get("permissionCode"),
                        "permissionName", p.get("permissionName"), "viewStatus", g.get("viewStatus"), "setStatus", g.get("setStatus"),
                        "modelId", m.get("id"), "parentId", 0));
            }
            JsonObject out = m.deepCopy();
            out.add("detailList", details);
            return out;
        });
        api("/device/app/DevicePermission/savePermission", c -> store.add("permissionModels", c.params, c).get("id"));
    }

    private JsonObject target(Call c, String name) {
        JsonObject u = store.user(name);
        if (u == null) {
            throw new Fail(1002, "账号不存在");
        }
        return u;
    }

    private Object share(Call c, List<String> deviceIds, List<JsonObject> users) {
        for (String id : deviceIds) {
            own(c, id);
            for (JsonObject u : users) {
                store.col("shares").add(of("deviceId", Long.parseLong(id), "accountId", u.get("id"), "fromAccountId", c.userId(),
                        "deviceAuthId", c.str("deviceAuthId"), "modelName", c.str("modelName"), "gmtCreate", Store.now()));
            }
        }
        return null;
    }

    private Object transfer(Call c, String field, List<String> values, String toName) {
        JsonObject to = target(c, toName);
        for (String v : values) {
            ownBy(c, field, v).add("accountId", to.get("id"));
        }
        return null;
    }

    // ----- job 30: inspection and maintenance -----

    private void maintenance() {
        api("/device/DeviceMaintainRecord/selectMaintainRecord", c -> page(filter(store.mine("maintains", c), c, "deviceId", "maintainType"), c));
        BackendServer.Handler insert = c -> {
            JsonObject m = Store.set(new JsonObject(), c.params);
            m.addProperty("userName", text(c.user.get("userName")));
            m.addProperty("reportTime", Store.now());
            m.addProperty("status", 1);
            return store.add("maintains", m, c).get("id");
        };
        api("/device/DeviceMaintainRecord/insert", insert);
        api("/device/DeviceMaintainRecord/insert/inspection", c -> {
            // a scanned device: named by its GUID as shown (a GUID of ten leading zeros is shown without them)
            String guid = c.str("deviceGuid", "");
            JsonObject d = store.find("devices", "deviceGuid", guid);
            d = d != null ? d : store.find("devices", "deviceGuid", "0000000000" + guid);
            if (d == null) {
                throw new Fail(3001, "设备GUID不存在");
            }
            c.params.add("deviceId", visible(c, text(d.get("id"))).get("id"));
            return insert.handle(c);
        });
        api("/device/DeviceMaintainRecord/updateMaintainRecord", c -> Store.set(store.one("maintains", "id", c.str("id")), c.params, "id", "accountId"));
        api("/device/DeviceMaintainRecord/delete", c -> store.remove("maintains", "id", ids(c, "id")));
        api("/device/MaintenanceNotification/get/page", c -> page(filter(store.mine("maintainNotices", c), c, "deviceId"), c));
        api("/device/MaintenanceNotification/handlerNotication", c -> {
            store.one("maintainNotices", "id", c.str("pk")).addProperty("isHandled", true);
            return null;
        });
        api("/device/MaintenanceConfig/get/model", c -> store.find("maintainConfigs", "deviceId", c.str("deviceId")));
        api("/device/MaintenanceConfig/insertOrUpdate", c -> {
            JsonObject m = store.find("maintainConfigs", "deviceId", c.str("deviceId"));
            return m == null ? store.add("maintainConfigs", c.params, c) : Store.set(m, c.params, "id");
        });
    }

    // ----- jobs 37, 38, 40: waybills -----

    private void waybills() {
        open("/device/DeviceWaybillInfo/getPageInfoByCondition", c -> page(waybillRows(c), c));
        // open like the list: the quick search's waybill screen refreshes through it without sign-in
        open("/device/DeviceWaybillInfo/getWaybillextInfoByPkForWeb", c -> {
            JsonObject w = store.one("waybills", "id", c.str("waybillPk"));
            if (c.user == null) visible(c, text(w.get("deviceId")));
            return waybillView(c, w);
        });
        // a fresh waybill number for the create form: WB, today's date and the next free sequence
        api("/device/app/DeviceWaybillInfo/getWayNum", c -> {
            String day = "WB" + Store.now().substring(0, 10).replace("-", "");
            int n = 1;
            while (store.find("waybills", "waybillNum", String.format("%s%03d", day, n)) != null) n++;
            return String.format("%s%03d", day, n);
        });
        api("/device/DeviceWaybillInfo/insertWaybill", c -> {
            JsonObject d = own(c, c.str("deviceId"));
            JsonObject w = Store.set(new JsonObject(), c.params);
            w.addProperty("waybillNum", c.str("waybillNum", "WB" + System.currentTimeMillis()));
            w.add("deviceGuid", d.get("deviceGuid"));
            w.add("deviceName", d.get("deviceName"));
            w.addProperty("waybillState", 1);
            return store.add("waybills", w, c).get("id");
        });
        api("/device/DeviceWaybillInfo/updateWaybill", c -> Store.set(store.one("waybills", "id", c.str("id")), c.params, "id", "accountId"));
        api("/device/app/DeviceWaybillInfo/operateWaybill", c -> operate(c, store.one("waybills", "waybillNum", c.str("waybillNum"))));
        api("/device/DeviceWaybillInfo/batchOperateWaybill", c -> {
            for (String id : c.list("ids")) {
                operate(c, store.one("waybills", "id", id));
            }
            return null;
        });
        api("/device/DeviceWaybillInfo/batchUpdateParam", c -> {
            for (JsonElement e : c.params.has("deviceAndIdList") ? c.params.getAsJsonArray("deviceAndIdList") : new JsonArray()) {
                JsonObject w = store.one("waybills", "id", text(e.getAsJsonObject().get("id")));
                Store.set(w, c.params, "deviceAndIdList", "id", "accountId");
            }
            return null;
        });
        api("/device/app/DeviceWaybillInfo/deleteCheckAccountId", c -> store.remove("waybills", "waybillNum", c.list("waybillNum")));
        // The share link itself, as the list reads it: a string.
        api("/device/DeviceWaybillShare/shareWaybill", c -> "http://share.example/waybill/" + c.str("waybillIds", ""));
        // open to the quick search too, for a device open to it
        open("/device/DeviceWaybillInfo/getAlarmCount", c -> {
            if (c.user == null) visible(c, c.str("deviceId"));
            // alarm counts of the waybill run in the time range, by kind: temperature high/low (th, tl), humidity (hh, hl)
            List<JsonObject> rows = runAlarms(store.mine("alarms", c), c.str("deviceId"), c.str("startTime"), c.str("endTime"));
            int high = 0, low = 0;
            for (JsonObject a : rows) {
                if (text(a.get("alarmName")).contains("高")) high++;
                if (text(a.get("alarmName")).contains("低")) low++;
            }
            // the durations carry their unit (minutes), as the screens show them
            int highMax = 0, highSum = 0, lowMax = 0, lowSum = 0;
            for (JsonObject a : rows) {
                int minutes = a.has("alarmDuration") ? a.get("alarmDuration").getAsInt() : 0;
                if (text(a.get("alarmName")).contains("高")) { highMax = Math.max(highMax, minutes); highSum += minutes; }
                if (text(a.get("alarmName")).contains("低")) { lowMax = Math.max(lowMax, minutes); lowSum += minutes; }
            }
            return of("th_times", String.valueOf(high), "tl_times", String.valueOf(low), "hh_times", "0", "hl_times", "0",
                    "th_max_time", highMax + "分钟", "th_total_time", highSum + "分钟", "tl_max_time", lowMax + "分钟",
                    "tl_total_time", lowSum + "分钟", "hh_max_time", "0分钟", "hh_total_time", "0分钟", "hl_max_time", "0分钟",
                    "hl_total_time", "0分钟", "total_size", String.valueOf(rows.size()), "total_time", (highSum + lowSum) + "分钟");
        });
        api("/device/Device/get/waybill/deviceListNew", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : filter(store.mine("devices", c), c, "~dimContent>deviceName|deviceGuid", "typeScenes")) {
                // the waybill feature (itemCode WAY_BILL) is the cold chain monitoring devices'
                if (!"WAY_BILL".equals(c.str("itemCode")) || text(d.get("typeScenes")).equals("1")) {
                    out.add(waybillDevice(d));
                }
            }
            return page(out, c);
        });
        api("/device/DeviceWaybillInfo/bindExpressNumber", c -> {
            JsonObject d = store.one("devices", "deviceGuid", c.str("deviceGuid"));
            d.addProperty("quickSearchWaybillNum", c.str("expressNumber"));
            d.addProperty("quickSearch", true);
            return null;
        });
        api("/device/DeviceWaybillInfo/getColdChainControlPageInfoByCondition", c -> page(waybillRows(c), c));
        api("/device/DeviceWaybillInfo/getColdChainControlDetailsInfo", c -> waybillView(c, store.one("waybills", "id", c.str("waybillPk"))));
        api("/device/app/DeviceCompanyInfo/getPageInfoByCondition", c -> page(store.mine("waybillTemplates", c), c));
        api("/device/app/DeviceCompanyInfo/insert", c -> store.add("waybillTemplates", c.params, c).get("id"));
        api("/device/app/DeviceCompanyInfo/updateWithNotEmptyFiled", c -> Store.set(store.one("waybillTemplates", "id", c.str("id")), c.params, "id", "accountId"));
        api("/device/app/DeviceCompanyInfo/deleteLogicByPk", c -> store.remove("waybillTemplates", "id", c.list("pk")));
        api("/device/app/DeviceFenceModel/getPageInfoByCondition", c -> page(store.mine("fenceModels", c), c));
        api("/device/app/DeviceFenceModel/get", c -> store.one("fenceModels", "id", c.str("pk", c.str("id"))));
    }

    /** The device's first temperature probe (humidity false) or its humidity probe (true), or null. */
    private static JsonObject probe(JsonObject d, boolean humidity) {
        for (JsonElement e : d.has("probes") ? d.getAsJsonArray("probes") : new JsonArray()) {
            if (text(e.getAsJsonObject().get("unitCode")).contains("%") == humidity) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A device as the waybill form reads it: the limits of its temperature and humidity probes with
     * the range each may be set in (the probe's measuring range), and its record and upload intervals.
     */
    private JsonObject waybillDevice(JsonObject d) {
        JsonObject v = view(d);
        JsonObject t = probe(d, false);
        if (t != null) {
            v.add("tempUnitCode", t.get("unitCode"));
            v.addProperty("upperLimit", text(t.get("upperLimit")));
            v.addProperty("lowerLimit", text(t.get("lowerLimit")));
            for (String k : new String[]{"upperLimit", "lowerLimit"}) {
                v.add(k + "Min", t.get("rangeMin"));
                v.add(k + "Max", t.get("rangeMax"));
            }
        }
        JsonObject h = probe(d, true);
        if (h != null) {
            v.add("humUnitCode", h.get("unitCode"));
            v.addProperty("humUpper", text(h.get("upperLimit")));
            v.addProperty("humLower", text(h.get("lowerLimit")));
            for (String k : new String[]{"humUpper", "humLower"}) {
                v.add(k + "Min", h.get("rangeMin"));
                v.add(k + "Max", h.get("rangeMax"));
            }
        }
        String id = text(d.get("id"));
        v.addProperty("recordInterval", value(id, "collectInterval", text(store.one("params", "paramKey", "collectInterval").get("paramDefault"))));
        v.addProperty("uploadInterval", value(id, "uploadInterval", text(store.one("params", "paramKey", "uploadInterval").get("paramDefault"))));
        return v;
    }

    /** 0 within the limits, 1 above the upper, 2 below the lower (limits that are no number do not count). */
    private static int limitFlag(String value, String lower, String upper) {
        try {
            double v = Double.parseDouble(value);
            if (upper != null && !upper.isEmpty() && v > Double.parseDouble(upper)) return 1;
            if (lower != null && !lower.isEmpty() && v < Double.parseDouble(lower)) return 2;
        } catch (NumberFormatException notNumber) {
            // a fault text or a limit that is no number: no flag
        }
        return 0;
    }

    /** The caller's waybills; without sign-in, the waybills of devices open to the quick search. */
    private List<JsonObject> waybillRows(Call c) {
        List<JsonObject> rows = c.user != null ? store.mine("waybills", c) : store.items("waybills");
        rows.removeIf(w -> c.user == null && !flag(store.one("devices", "id", text(w.get("deviceId"))), "quickSearch"));
        rows = filter(rows, c, "waybillState", "deviceId",
                "~guidOrWaybill>waybillNum|deviceGuid", "~waybillNumOrGuid>waybillNum|deviceGuid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : rows) {
            out.add(waybillView(c, w));
        }
        return out;
    }

    /** Starts (openOrCloseFlag true) or receives a waybill; receiving is for its receiver only. */
    private Object operate(Call c, JsonObject w) {
        boolean open = Boolean.parseBoolean(c.str("openOrCloseFlag"));
        if (!open && !receiver(c, w)) {
            throw new Fail(403, "无权收货");
        }
        w.addProperty("waybillState", open ? 1 : 2);
        w.addProperty(open ? "waybillStart" : "waybillEnd", Store.now());
        return null;
    }

    /** The receiving account (receiverAccountId, else the waybill's owner) may take the goods over. */
    private static boolean receiver(Call c, JsonObject w) {
        return c.user != null && text(w.has("receiverAccountId") ? w.get("receiverAccountId") : w.get("accountId"))
                .equals(String.valueOf(c.userId()));
    }

    private JsonObject waybillView(Call c, JsonObject w) {
        JsonObject v = waybillView(w);
        v.addProperty("hasReceivePermission", receiver(c, w));
        // the alarms of the waybill's run: count, minutes (with the unit) and count by alarm name
        List<JsonObject> alarms = runAlarms(store.items("alarms"), text(w.get("deviceId")), text(w.get("waybillStart")), text(w.get("waybillEnd")));
        JsonObject byName = new JsonObject();
        int minutes = 0;
        for (JsonObject a : alarms) {
            String name = text(a.get("alarmName"));
            byName.addProperty(name, byName.has(name) ? byName.get(name).getAsInt() + 1 : 1);
            minutes += a.has("alarmDuration") ? a.get("alarmDuration").getAsInt() : 0;
        }
        v.add("alarmStatistics", of("alarmCount", String.valueOf(alarms.size()), "alarmDuration", minutes + "分钟",
                "alarmName", alarms.isEmpty() ? null : alarms.get(0).get("alarmName"), "alarmTypeCountMap", byName));
        v.addProperty("waybillHasAlarm", !alarms.isEmpty());
        return v;
    }

    /**
     * A waybill run's alarms, as both the detection centre and the waybill detail count them: the
     * device's alarms from the run's start to its end (now while it runs); none before it starts.
     */
    private static List<JsonObject> runAlarms(List<JsonObject> alarms, String deviceId, String start, String end) {
        List<JsonObject> rows = Store.where(alarms, of("deviceId", deviceId));
        long to = Store.time(end == null || end.isEmpty() ? Store.now() : end);
        rows.removeIf(a -> start == null || start.isEmpty() || Store.time(text(a.get("alarmTime"))) < Store.time(start)
                || Store.time(text(a.get("alarmTime"))) > to);
        return rows;
    }

    private JsonObject waybillView(JsonObject w) {
        JsonObject v = w.deepCopy();
        JsonObject d = store.find("devices", "id", text(w.get("deviceId")));
        if (d != null) {
            v.add("onlineFlag", d.get("onlineFlag"));
            v.add("deviceName", d.get("deviceName"));
            v.add("deviceGuid", d.get("deviceGuid"));
            v.add("deviceTypeId", d.get("typeId"));
            // the device's last readings against the waybill's limits, its last contact and interval
            v.add("lastsessionTime", d.get("gmtRealTimeData"));
            if (text(v.get("recordInterval")).isEmpty()) {
                v.addProperty("recordInterval", text(waybillDevice(d).get("recordInterval")));
            }
            JsonArray temps = new JsonArray();
            JsonArray hums = new JsonArray();
            boolean tempShown = false, humShown = false;
            for (JsonElement e : d.has("probes") ? d.getAsJsonArray("probes") : new JsonArray()) {
                JsonObject p = e.getAsJsonObject();
                boolean humidity = text(p.get("unitCode")).contains("%");
                String lowerKey = humidity ? "humLower" : "lowerLimit", upperKey = humidity ? "humUpper" : "upperLimit";
                String lower = text(w.has(lowerKey) ? w.get(lowerKey) : p.get("lowerLimit"));
                String upper = text(w.has(upperKey) ? w.get(upperKey) : p.get("upperLimit"));
                int flag = limitFlag(text(p.get("value")), lower, upper);
                (humidity ? hums : temps).add(of("senorName", p.get("probeName"), "unitCode", p.get("unitCode"), "paramValue", text(p.get("value")),
                        "limitFlag", flag, "lowerLimit", lower, "upperLimit", upper));
                if (humidity ? !humShown : !tempShown) {
                    String kind = humidity ? "hum" : "temp";
                    v.addProperty(kind + "RealData", text(p.get("value")));
                    v.add(kind + "UnitCode", p.get("unitCode"));
                    v.addProperty(kind + "LimitFlag", flag);
                    if (humidity) humShown = true; else tempShown = true;
                }
            }
            v.add("tempList", temps);
            v.add("humList", hums);
        }
        return v;
    }

    // ----- job 39: quick search, open without sign-in -----

    private void quickSearch() {
        open("/device/QuickSearch/deviceList", c -> {
            List<JsonObject> rows = c.user != null ? store.mine("devices", c) : store.items("devices");
            rows.removeIf(d -> c.user == null && !flag(d, "quickSearch"));
            return page(views(filter(rows, c, "~guidOrWaybill>deviceGuid|quickSearchWaybillNum|deviceName")), c);
        });
        open("/device/QuickSearch/selectQuickSearchPermission", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : store.items("permissionCodes")) {
                list.add(of("permissionCode", p.get("permissionCode"), "viewStatus", 1, "setStatus", 0));
            }
            return list;
        });
        open("/device/DeviceAlarmRecord/alarm/page", c -> {
            visible(c, c.str("deviceId"));
            return page(Store.between(filter(store.items("alarms"), c, "deviceId"), c, "alarmTime", "startTimeStamp", "endTimeStamp"), c);
        });
        open("/data/attribute/getTmpAndHumByDeviceId", c -> {
            JsonObject d = visible(c, c.str("deviceId"));
            JsonArray probes = d.has("probes") ? d.getAsJsonArray("probes") : new JsonArray();
            JsonArray tmp = new JsonArray();
            JsonArray hum = new JsonArray();
            List<JsonObject> rows = readingsOf(c);
            // each probe's highest and lowest reading of the range, carried on its rows
            List<JsonObject> stats = probeData(d, rows);
            for (JsonObject r : rows) {
                for (int i = 0; i < probes.size(); i++) {
                    JsonObject p = probes.get(i).getAsJsonObject();
                    String v = text(r.getAsJsonArray("values").get(i));
                    String max = text(stats.get(i).get("maxValue")), min = text(stats.get(i).get("minValue"));
                    if (text(p.get("unitCode")).contains("%")) {
                        hum.add(of("monitorTime", r.get("time"), "hum", v, "humLowerLimit", text(p.get("lowerLimit")),
                                "humUpperLimit", text(p.get("upperLimit")), "humMax", max, "humMin", min, "unitName", p.get("unitCode")));
                    } else {
                        tmp.add(of("monitorTime", r.get("time"), "tmp", v, "tmpLowerLimit", text(p.get("lowerLimit")),
                                "tmpUpperLimit", text(p.get("upperLimit")), "tmpMax", max, "tmpMin", min, "unitName", p.get("unitCode")));
                    }
                }
            }
            return of("tmpList", tmp, "humList", hum);
        });
    }

    // ----- job 41: reports to download -----

    private void files() {
        BackendServer.Handler export = c -> {
            JsonObject d = c.has("deviceId") ? store.find("devices", "id", c.str("deviceId")) : null;
            JsonObject f = store.add("files", of("title", (d != null ? text(d.get("deviceName")) : "报表") + "_" + Store.now(),
                    "deviceName", d != null ? d.get("deviceName") : null, "typeName", c.path.contains("pdf") || c.path.contains("report") ? "PDF" : "Excel",
                    "fileCreated", true), c);
            f.addProperty("path", "/upload/files/" + f.get("id").getAsLong() + (text(f.get("typeName")).equals("PDF") ? ".pdf" : ".xlsx"));
            store.putFile(text(f.get("path")), ("report " + f.get("title").getAsString()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // the file record's id (a Long), which the download centre lists
            return f.get("id");
        };
        for (String path : new String[]{"/data/app/device/data/export/excel", "/data/app/device/report/export/pdf",
                "/device/app/export/excel", "/data/attribute/export/bluetoothRecord/excel", "/data/attribute/export/bluetoothRecord/report",
                "/data/attribute/batch/export/waybillReport", "/data/digitalTempLabel/export/excel", "/data/digitalTempLabel/export/report",
                "/data/asset/export/report/", "/data/asset/export/excel/"}) {
            api(path, export);
        }
        for (String path : new String[]{"/data/attribute/export/excel", "/data/attribute/export/report"}) {
            open(path, export);
        }
        // these two hand the file itself to the caller
        open("/data/attribute/export/waybillReport", c -> file(store.one("files", "id", text((JsonElement) export.handle(c)))));
        api("/device/DeviceEcoStatistics/exportEnergy", c -> file(store.one("files", "id", text((JsonElement) export.handle(c)))));
        api("/device/app/FileDownload/getPageInfoByCondition", c -> page(filter(store.mine("files", c), c, "~deviceName"), c));
        open("/device/FileDownload/selectList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (String id : c.list("fileRecordIdList")) {
                JsonObject f = store.find("files", "id", id);
                if (f != null) rows.add(f);
            }
            return rows;
        });
        api("/device/FileDownload/delete", c -> store.remove("files", "id", c.list(c.has("pk") ? "pk" : "id")));
        open("/device/app/FileDownload/downLoadSysFile", c -> file(store.one("files", "id", c.str("fileId"))));
    }

    private BackendServer.Bytes file(JsonObject f) {
        return new BackendServer.Bytes("application/octet-stream", store.file(text(f.get("path"))));
    }

    // ----- jobs 23, 25: PLC and IMS units (parameters with groups, values in the readings) -----

    private List<JsonObject> plcParams(Call c) {
        return filter(allPlcParams(c), c, "readWriteType", "groupId");
    }

    private List<JsonObject> allPlcParams(Call c) {
        JsonObject d = visible(c, c.str("deviceId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.has("plcParams") ? d.getAsJsonArray("plcParams") : new JsonArray()) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.add("deviceId", d.get("id"));
            out.add(p);
        }
        return out;
    }

    private List<JsonObject> plcGroups(Call c, List<JsonObject> params) {
        JsonObject d = device(c.str("deviceId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d.has("plcGroups") ? d.getAsJsonArray("plcGroups") : new JsonArray()) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            JsonArray list = new JsonArray();
            for (JsonObject p : params) {
                if (text(p.get("groupId")).equals(text(g.get("id")))) list.add(p);
            }
            g.add("paramList", list);
            g.add("deviceId", d.get("id"));
            out.add(g);
        }
        return out;
    }

    /** The PLC readings as time series: each row's values in the order of the device's PLC parameters. */
    private List<JsonObject> plcSeries(Call c) {
        List<JsonObject> params = allPlcParams(c);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : readingsOf(c)) {
            JsonArray values = new JsonArray();
            JsonArray v = r.getAsJsonArray("values");
            for (int i = 0; i < params.size() && i < v.size(); i++) {
                JsonObject p = params.get(i);
                if (c.has("groupId") && !text(p.get("groupId")).equals(c.str("groupId"))) {
                    continue;
                }
                values.add(of("paramName", p.get("paramName"), "paramCode", p.get("paramCode"), "paramUnitCode", p.get("paramUnitCode"),
                        "value", text(v.get(i)), "monitorTime", r.get("time")));
            }
            out.add(of("monitorTime", r.get("time"), "rowKey", r.get("rowKey"), "plcTimeSeriesDataModelList", values));
        }
        return out;
    }

    private void plc() {
        api("/device/DeviceParamGroup/get/model", c -> plcGroups(c, new ArrayList<>()));
        api("/device/DeviceParamPlc/selectDeviceParam", c -> plcGroups(c, plcParams(c)));
        api("/device/DeviceParamPlc/selectPlcGroupParam", c -> plcGroups(c, plcParams(c)));
        api("/device/DeviceParamPlc/selectPlcParamList", c -> plcParams(c));
        api("/device/DeviceParam/getPlcWriteDeviceParamList", c -> {
            List<JsonObject> writable = plcParams(c);
            writable.removeIf(p -> p.get("readWriteType").getAsInt() == 1);
            return plcGroups(c, writable);
        });
        api("/device/DeviceParamPlc/realtimeData/page", c -> {
            List<JsonObject> rows = plcParams(c);
            for (JsonObject p : rows) {
                p.add("monitorTime", device(c.str("deviceId")).get("gmtRealTimeData"));
            }
            return page(rows, c);
        });
        api("/device/DeviceParamPlc/saveSingleParam", c -> {
            JsonObject d = own(c, c.str("deviceId"));
            for (JsonElement e : d.getAsJsonArray("plcParams")) {
                JsonObject p = e.getAsJsonObject();
                if (text(p.get("id")).equals(c.str("id")) || text(p.get("paramCode")).equals(c.str("paramCode"))) {
                    p.addProperty("paramDefault", c.str("paramDefault", c.str("value")));
                    // -1: applied at once (a positive value reads as "waiting for the device")
                    return -1;
                }
            }
            throw new Fail(500, "参数不存在");
        });
        api("/data/attribute/plc/param/realtimeData", c -> plcSeries(c));
        api("/data/attribute/plc/param/chartData", c -> of("data", plcSeries(c), "hasNext", false, "startRowKey", "", "endRowKey", ""));
        api("/data/attribute/plc/param/realtimeData/page", c -> {
            List<JsonObject> flat = new ArrayList<>();
            for (JsonObject row : plcSeries(c)) {
                for (JsonElement e : row.getAsJsonArray("plcTimeSeriesDataModelList")) {
                    flat.add(e.getAsJsonObject());
                }
            }
            return of("data", flat, "hasNext", false, "pageIndex", c.num("pageIndex", 1), "pageSize", c.num("pageSize", 10),
                    "startRowKey", "", "endRowKey", "");
        });
        api("/device/iceMaker/get/deviceDetailInfo", c -> {
            // the ice maker's detail model reads these as text, not as the probe rows and lists
            JsonObject v = view(visible(c, c.str("deviceId")));
            for (String key : new String[]{"data", "probeList", "bitStateModelList", "remoteList"}) {
                v.remove(key);
            }
            return v;
        });
        // the unit's remote controls ("remoteParams" of the device row: paramId, type, values and range)
        api("/device/iceMaker/remoteParams", c -> {
            JsonObject d = visible(c, c.str("deviceId"));
            return d.has("remoteParams") ? d.get("remoteParams") : new JsonArray();
        });
        api("/device/iceMaker/remoteParamsSet", c -> {
            // the body: [{deviceId, paramId, paramDefault}, ...]
            for (JsonElement e : c.array != null ? c.array : new JsonArray()) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject d = own(c, text(sent.get("deviceId")));
                JsonObject param = null;
                for (JsonElement p : d.has("remoteParams") ? d.getAsJsonArray("remoteParams") : new JsonArray()) {
                    if (text(p.getAsJsonObject().get("paramId")).equals(text(sent.get("paramId")))) {
                        param = p.getAsJsonObject();
                    }
                }
                if (param == null) {
                    throw new Fail(500, "参数不存在");
                }
                param.addProperty("currentValue", text(sent.get("paramDefault")));
            }
            return null;
        });
        api("/device/DeviceAlarmRule/getAlarmFault", c -> store.find("alarmRules", "id", c.str("ruleId")));
        api("/device/DeviceAlarmRule/getFaultCode", c -> filter(store.items("alarmRules"), c, "deviceId"));
    }

    // ----- jobs 45-52: parameters by device type (BLE loggers, thermostats, NFC tags) -----

    private void typeParams() {
        api("/device/DeviceTypeParam/selectListByTypeCode", c -> filter(store.items("typeParams"), c, "typeCode"));
        api("/device/DeviceTypeParam/selectListByTypeName", c -> {
            // a list of parameter groups (BleParamListResponse.data), one group for the type
            List<JsonObject> params = filter(store.items("typeParams"), c, "typeName");
            List<JsonObject> groups = new ArrayList<>();
            groups.add(of("groupName", c.str("typeName"), "typeParamList", params, "paramList", params));
            return groups;
        });
        api("/device/DeviceParam/selectParamListByFun", c -> {
            List<JsonObject> params = filter(store.items("typeParams"), c, "typeName");
            List<JsonObject> groups = new ArrayList<>();
            groups.add(of("id", 1, "groupName", c.str("typeName"), "paramList", params));
            return groups;
        });
        api("/device/DeviceTypeParam/queryRemoteControlParamByDeviceType", c -> filter(store.items("remoteControls"), c, "typeId"));
        // the newest firmware of the type (OTAUpdateResponse.data), or none
        api("/device/DeviceSoftwareVersion/deviceType", c -> filter(store.items("firmwares"), c, "deviceTypeCode").stream()
                .max(java.util.Comparator.comparingInt(f -> f.get("latestVersionValue").getAsInt())).orElse(null));
        // that firmware's file: the one stored at its "path", or a plain image made from the row
        // (type code, version value and text length, four bytes each, then label and notes)
        api("/device/DeviceSoftwareVersion/getSoftwareFileByTypeCode", c -> {
            JsonObject f = filter(store.items("firmwares"), c, "deviceTypeCode").stream()
                    .max(java.util.Comparator.comparingInt(r -> r.get("latestVersionValue").getAsInt()))
                    .orElseThrow(() -> new Fail(404, "no firmware for type " + c.str("deviceTypeCode"), 404));
            byte[] stored = f.has("path") ? store.file(text(f.get("path"))) : null;
            if (stored != null) {
                return new BackendServer.Bytes("application/octet-stream", stored);
            }
            byte[] words = (text(f.get("latestVersionLabel")) + " " + text(f.get("versionDescrip")))
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8);
            return new BackendServer.Bytes("application/octet-stream", java.nio.ByteBuffer.allocate(12 + words.length)
                    .putInt(f.get("deviceTypeCode").getAsInt()).putInt(f.get("latestVersionValue").getAsInt())
                    .putInt(words.length).put(words).array());
        });
    }

    // ----- job 51: wireless temperature labels and their readers -----

    /** A page answer with hasNextPage also at the top, where the label screens read it. */
    private static BackendServer.Whole pageTop(JsonObject page) {
        JsonObject o = BackendServer.envelope(BackendServer.Platform.NEW, page);
        o.add("hasNextPage", page.get("hasNextPage"));
        return new BackendServer.Whole(o);
    }

    /**
     * A reader with its batches: the label records it scanned ("readerId"), grouped by batch
     * number in the order they first appear, numbered from 1.
     */
    private JsonObject readerDetail(Call c, JsonObject reader) {
        JsonObject out = reader.deepCopy();
        JsonArray batches = new JsonArray();
        for (JsonObject r : Store.where(store.mine("labelRecords", c), of("readerId", text(reader.get("id"))))) {
            JsonObject batch = null;
            for (JsonElement b : batches) {
                if (text(b.getAsJsonObject().get("batchNo")).equals(text(r.get("batchNo")))) {
                    batch = b.getAsJsonObject();
                }
            }
            if (batch == null) {
                batch = of("order", String.valueOf(batches.size() + 1), "batchNo", text(r.get("batchNo")), "totalScanCount", 0,
                        "overLimitCount", 0, "records", new JsonArray());
                batches.add(batch);
            }
            batch.getAsJsonArray("records").add(r);
            // the batch's scan: from its first record's scan start to its last one's scan end
            String start = text(r.get("scanningStartTime")), end = text(r.has("scanningEndTime") ? r.get("scanningEndTime") : r.get("scanningStartTime"));
            if (!start.isEmpty() && (!batch.has("scanningStartTime") || start.compareTo(text(batch.get("scanningStartTime"))) < 0)) {
                batch.addProperty("scanningStartTime", start);
            }
            if (!end.isEmpty() && (!batch.has("scanningEndTime") || end.compareTo(text(batch.get("scanningEndTime"))) > 0)) {
                batch.addProperty("scanningEndTime", end);
            }
            batch.addProperty("totalScanCount", batch.get("totalScanCount").getAsInt() + 1);
            batch.addProperty("overLimitCount", batch.get("overLimitCount").getAsInt() + (r.has("overLimitCount") ? r.get("overLimitCount").getAsInt() : 0));
        }
        out.add("batches", batches);
        return out;
    }

    private List<JsonObject> labelReadings(Call c) {
        List<JsonObject> rows = Store.between(filter(store.mine("labelRecords", c), c, "deviceId"), c, "monitorTime", "startTime", "endTime");
        rows.sort((a, b) -> text(a.get("monitorTime")).compareTo(text(b.get("monitorTime"))));
        return rows;
    }

    private static boolean overLimit(JsonObject label, double t) {
        return t > label.get("tempUpperLimit").getAsDouble() || t < label.get("tempLowerLimit").getAsDouble();
    }

    private void labels() {
        api("/device/DigitalTempLabel/page", c -> pageTop(page(filter(store.mine("labels", c), c, "~deviceName>deviceName|deviceGuid",
                "lastReaderId", "~keyword>deviceName|deviceGuid", "readerId>lastReaderId", "state"), c)));
        // a tag the cloud does not know yet: no data
        api("/device/DigitalTempLabel/getByGuid", c -> store.find("labels", "deviceGuid", c.str("labelGuid")));
        api("/device/DigitalTempReader/reader/page", c -> pageTop(page(filter(store.mine("readers", c), c, "~deviceName>deviceName|deviceGuid",
                "~keyword>deviceName|deviceGuid", "overLimitState"), c)));
        api("/device/DigitalTempReader/reader/detail", c -> readerDetail(c, store.one("readers", "id", c.str("id", c.str("readerId")))));
        api("/device/DigitalTempReader/getUserReaderList", c -> store.mine("readers", c));
        api("/device/DigitalTempReader/update", c -> Store.set(store.one("readers", "id", c.str("id")), c.params, "id", "accountId"));
        api("/device/DigitalTempLabel/saveRecord", c -> {
            JsonArray records = c.array != null ? c.array : new JsonArray();
            if (c.array == null) records.add(c.params);
            for (JsonElement e : records) {
                JsonObject r = store.add("labelRecords", e.getAsJsonObject(), c);
                // the label the records came from was last uploaded now
                JsonObject label = store.find("labels", "deviceGuid", text(r.get("labelGuid")));
                if (label != null) {
                    label.add("lastUploadTime", r.get("gmtCreate"));
                }
            }
            return records.size();
        });
        api("/device/DigitalTempLabel/deleteRecord", c -> store.remove("labelRecords", "id", ids(c, "id")));
        api("/device/DigitalTempLabel/merge", c -> {
            for (String id : c.list("recordIds")) {
                store.one("labelRecords", "id", id).addProperty("batchNo", c.str("batchNo"));
            }
            return null;
        });
        // a label's temperature readings (labelRecords with a deviceId) in the asked time range
        // (epoch seconds): as the chart's probes, and as pages of records in the probe-value shape
        api("/data/digitalTempLabel/realtimeData", c -> {
            JsonObject label = store.one("labels", "deviceId", c.str("deviceId"));
            JsonArray points = new JsonArray();
            double max = -Double.MAX_VALUE, min = Double.MAX_VALUE, sum = 0;
            List<JsonObject> rows = labelReadings(c);
            for (JsonObject r : rows) {
                double t = r.get("temp").getAsDouble();
                max = Math.max(max, t);
                min = Math.min(min, t);
                sum += t;
                points.add(of("monitorTime", r.get("monitorTime"), "value", text(r.get("temp")), "unitCode", "℃",
                        "upperLimit", text(label.get("tempUpperLimit")), "lowerLimit", text(label.get("tempLowerLimit")), "alarm", overLimit(label, t)));
            }
            List<JsonObject> probes = new ArrayList<>();
            probes.add(of("paramId", 1, "probeName", "温度", "unitCode", "℃", "currentValue", text(label.get("currentTemp")),
                    "maxValue", rows.isEmpty() ? null : String.valueOf(max), "minValue", rows.isEmpty() ? null : String.valueOf(min),
                    "averageValue", rows.isEmpty() ? null : String.format("%.1f", sum / rows.size()),
                    "upperLimit", text(label.get("tempUpperLimit")), "lowerLimit", text(label.get("tempLowerLimit")), "probeDataList", points));
            return probes;
        });
        api("/data/digitalTempLabel/getChartData", c -> {
            JsonObject label = store.one("labels", "deviceId", c.str("deviceId"));
            List<JsonObject> rows = labelReadings(c);
            int size = Math.max(1, c.num("pageSize", 20));
            int from = Math.min(rows.size(), (Math.max(1, c.num("pageIndex", 1)) - 1) * size);
            int to = Math.min(rows.size(), from + size);
            JsonArray data = new JsonArray();
            for (JsonObject r : rows.subList(from, to)) {
                double t = r.get("temp").getAsDouble();
                JsonArray values = new JsonArray();
                values.add(of("paramId", 1, "probeName", "温度", "unitCode", "℃", "paramValue", text(r.get("temp")),
                        "upperLimit", text(label.get("tempUpperLimit")), "lowerLimit", text(label.get("tempLowerLimit")),
                        "alarm", overLimit(label, t), "fault", false));
                data.add(of("deviceId", label.get("deviceId"), "monitorTime", r.get("monitorTime"), "rowKey", r.get("rowKey"),
                        "alarm", overLimit(label, t), "paramDataModelList", values));
            }
            return of("data", data, "hasNext", to < rows.size(), "pageIndex", c.num("pageIndex", 1), "pageSize", size, "pageMode", 0,
                    "startRowKey", data.size() == 0 ? null : text(rows.get(from).get("rowKey")),
                    "endRowKey", data.size() == 0 ? null : text(rows.get(to - 1).get("rowKey")));
        });
        api("/data/app/device/chartDataNew", c -> {
            List<JsonObject> rows = filter(store.mine("cloudRecordData", c), c, "recordId");
            return of("data", rows, "hasNext", false, "startRowKey", "", "endRowKey", "");
        });
        api("/data/attribute/probe/realtimeDataNew", c -> filter(store.mine("cloudRecordData", c), c, "recordId"));
    }
}
