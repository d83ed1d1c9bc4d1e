package com.torritro.f.ch.app;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import java.util.Map;

/**
 * Static wrappers for the app's HTTP calls. Each one joins AppEnvironment.baseUrlNew() with a
 * fixed path and hands the request to the given OkHttpHelper. The response comes back only through
 * the callback. None of these methods keeps any state.
 */
public class APIAction {

    /**
     * 导出xlsxExcel
     * 设备Excel数据导出
     *
     * @param context
     * @param okHttpHelper
     * @param map
     * @param callback
     */
    public static void exportExcel(final Context context, OkHttpHelper okHttpHelper, Map<String, Object> map, BaseCallback<String> callback) {
        // Every path in this class ends in "?" so that query text can be appended right after it,
        // as getAssetOperatorLog and getDigitalLabelDataList do. For a POST that sends only a JSON
        // body, the "?" is simply left at the end of the URL. A null map is still passed to
        // JSON.toJSONString and sent as the body.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/app/device/data/export/excel?", JSON.toJSONString(map), callback);
    }

    /**
     * 导出 Assets Excel
     */
    public static void exportExcelAssets(final Context context, OkHttpHelper okHttpHelper, Map<String, Object> map, BaseCallback<String> callback) {
        // The asset export paths have a "/" before the "?", unlike the device export paths. The
        // slash is part of the URL as sent, so keep it when editing.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/asset/export/excel/?", JSON.toJSONString(map), callback);
    }

    /**
     * 导出 Asset Excel Logger
     */
    public static void exportExcelLogger(final Context context, OkHttpHelper okHttpHelper, Map<String, Object> map, BaseCallback<String> callback) {
        // The bluetoothRecord exports sit under the same /data/attribute/export prefix as
        // exportQuickExcel and exportQuickPdf. They differ only by the bluetoothRecord segment.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/attribute/export/bluetoothRecord/excel?", JSON.toJSONString(map), callback);
    }

    /**
     * 导出Assets PDF
     */
    public static void exportPDFAssets(final Context context, OkHttpHelper okHttpHelper, Map<String, Object> map, BaseCallback<String> callback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/asset/export/report/?", JSON.toJSONString(map), callback);
    }

    /**
     * pdf报告导出
     * 设备PDF报告导出
     *
     * @param context
     * @param okHttpHelper
     * @param map
     * @param callback
     */
    public static void exportPdf(final Context context, OkHttpHelper okHttpHelper, Map<String, Object> map, BaseCallback<String> callback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/app/device/report/export/pdf?", JSON.toJSONString(map), callback);
    }

    /**
     * 导出 Asset PDF Logger
     */
    public static void exportPdfLogger(final Context context, OkHttpHelper okHttpHelper, Map<String, Object> map, BaseCallback<String> callback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/attribute/export/bluetoothRecord/report?", JSON.toJSONString(map), callback);
    }

    /**
     * 导出 Logger Excel数据导出
     *
     * @param context
     * @param okHttpHelper
     * @param map
     * @param callback
     */
    public static void exportQuickExcel(final Context context, OkHttpHelper okHttpHelper, Map<String, Object> map, BaseCallback<String> callback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/attribute/export/excel?", JSON.toJSONString(map), callback);
    }

    /**
     * 导出 Logger PDF报告导出
     *
     * @param context
     * @param okHttpHelper
     * @param map
     * @param callback
     */
    public static void exportQuickPdf(final Context context, OkHttpHelper okHttpHelper, Map<String, Object> map, BaseCallback<String> callback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/attribute/export/report?", JSON.toJSONString(map), callback);
    }

    /**
     * 获取 温湿度传感器设备主页总览
     *
     * @param context
     * @param okHttpHelper
     * @param paramMap
     * @param reqCallBack
     */
    public static void fridgeOverview(Context context, OkHttpHelper okHttpHelper, Map<String, String> paramMap, BaseCallback<String> reqCallBack) {
        // GET calls pass the map separately from the path. The helper's get overload receives the
        // parameters and the URL, which ends in "?".
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceFridge/fridgeOverview?", paramMap, reqCallBack);
    }

    public static void getAccountInfo(final Context context, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        // An empty string is passed as the parameters, so nothing is added after the "?" beyond
        // what the helper itself does.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/base/BaseAccount/accountInfo?", "", callback);
    }

    public static void getAccountInfoByEmail(final Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/base/BaseAccount/getAccountInfoByEamil?", params, callback);
    }

    public static void getAccountInfoByPhone(final Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/base/BaseAccount/getAccountInfoByPhone?", params, callback);
    }

    public static void getAddressByLocationBaidu(String location, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        // This call goes to an external host instead of baseUrlNew(), and it uses the get overload
        // that takes no Context. The location string is concatenated into the URL as given, with
        // no encoding here. Because coordtype=bd09ll is set, the location must be a "lat,lng" pair
        // in Baidu's BD-09 coordinates.
        okHttpHelper.get("https://api.map.baidu.com/reverse_geocoding/v3/?ak=YOUR_BAIDU_AK&output=json&coordtype=bd09ll&location=" + location, callback);
    }

    public static void getAddressByLocationGoogle(String location, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        // This also goes to an external host with no Context. The location is sent as the address
        // parameter, concatenated as given.
        okHttpHelper.get("https://maps.googleapis.com/maps/api/geocode/json?key=YOUR_GOOGLE_API_KEY&address=" + location, callback);

    }

    public static void getAdvInfo(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/base/BaseNotice/queryAppNotice?", JSON.toJSONString(map), callback);
    }

    public static void getAlarmAllList(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/app/alarm/pageByUser?", JSON.toJSONString(map), callback);
    }

    public static void getAlarmList(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/app/alarm/page?", JSON.toJSONString(map), callback);
    }

    public static void getAllProjectList(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/base/BaseProject/get/project?", map, callback);
    }

    public static void getAreaList(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/base/BaseArea/selectAreaProvince?", map, callback);
    }

    /**
     * The two maps play different roles. map is turned into query text after the "?", while map1
     * is serialized as the JSON body. A null or empty map leaves the URL ending in the bare "?".
     */
    public static void getAssetOperatorLog(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, Object map1, BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrlNew() + "/data/assetOperatorLog/page?";
        if (null != map && map.size() > 0) {
            // The result of buildRequestUrl is appended directly after the "?", with no separator
            // added here.
            url += OkHttpHelper.buildRequestUrl(map);
        }
        // map1 is typed Object, so any value fastjson can serialize is accepted as the body.
        okHttpHelper.post(context, url, JSON.toJSONString(map1), callback);
    }

    /**
     * 分页查询设备资产表信息
     *
     * @param context
     * @param okHttpHelper
     * @param paramMap
     * @param callback
     */
    public static void getAssetsList(Context context, OkHttpHelper okHttpHelper, Map<String, String> paramMap, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceAssets/pageSelectDeviceAssets?", paramMap, callback);
    }

    /**
     * 资产最新数据
     * 获取资产实时数据
     *
     * @param context
     * @param okHttpHelper
     * @param map
     * @param callback
     */
    public static void getAssetsRealTimeData(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // The path ends in "/?". getAssetsRealTimeDataDevice fills that slot with a device guid
        // instead.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/asset/realTimeData/?", map, callback);

    }

    /**
     * 获取资产中某个设备的实时数据
     *
     * @param context
     * @param okHttpHelper
     * @param deviceGuid
     * @param map
     * @param callback
     */
    public static void getAssetsRealTimeDataDevice(Context context, OkHttpHelper okHttpHelper, String deviceGuid, Map<String, String> map, BaseCallback<String> callback) {
        // deviceGuid becomes a path segment, not a query parameter. Java string concatenation
        // turns a null guid into the literal segment "null", giving ".../realTimeData/null?".
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/asset/realTimeData/" + deviceGuid + "?", map, callback);

    }

    public static void getBackupDeviceList(Context context, OkHttpHelper okHttpHelper, Map<String, Object> map, BaseCallback<String> callback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/Device/get/deviceList?", JSON.toJSONString(map), callback);
    }

    public static void getBackupList(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceBackupInfo/getPageInfoByCondition?", JSON.toJSONString(map), callback);
    }

    /**
     * 获取备份报告列表
     */
    public static void getBackupReportList(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceBackupReport/getPageInfoByCondition?", JSON.toJSONString(map), callback);
    }

    public static void getBasePremiumMembership(final Context context, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/base/BasePremiumMembership/list?", "", callback);
    }

    public static void getBleDeviceList(final Context context, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/bluetooth/getList?", "", callback);
    }

    public static void getByDeviceId(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/ColdStorageScene/getByDeviceId?", map, callback);
    }

    public static void getCodeByEmail(OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> callback) {
        // This is the only backend call made without a Context, so it goes through the get
        // overload that takes just the URL, params and callback.
        okHttpHelper.get(AppEnvironment.baseUrlNew() + "/base/BaseAccount/code/email?", params, callback);
    }

    /**
     * 冷链控链的基本信息
     *
     * @param context
     * @param okHttpHelper
     * @param paramMap
     * @param reqCallBack
     */
    public static void getColdChainControlDetailsInfo(Context context, OkHttpHelper okHttpHelper, Map<String, String> paramMap, BaseCallback<String> reqCallBack) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/getColdChainControlDetailsInfo?", paramMap, reqCallBack);
    }

    /**
     * 运单列表（冷链控链）
     *
     * @param context
     * @param okHttpHelper
     * @param paramMap
     * @param reqCallBack
     */
    public static void getColdChainControlPageInfo(Context context, OkHttpHelper okHttpHelper, Map<String, Object> paramMap, BaseCallback<String> reqCallBack) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/getColdChainControlPageInfoByCondition?", JSON.toJSONString(paramMap), reqCallBack);
    }

    /**
     * 获取 冷库设备能耗信息
     *
     * @param context
     * @param okHttpHelper
     * @param paramMap
     * @param reqCallBack
     */
    public static void getColdStorageEnergy(Context context, OkHttpHelper okHttpHelper, Map<String, String> paramMap, BaseCallback<String> reqCallBack) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceDailyStatistics/selectDeviceEnergy?", paramMap, reqCallBack);
    }

    /**
     * 获取 节能减排报告
     *
     * @param context
     * @param okHttpHelper
     * @param paramMap
     * @param reqCallBack
     */
    public static void getColdStorageEnergyReport(final Context context, OkHttpHelper okHttpHelper, Map<String, Object> paramMap, BaseCallback<String> reqCallBack) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceEcoReport/queryEcoWeekReport?", JSON.toJSONString(paramMap), reqCallBack);
    }

    /**
     * 获取 冷柜的实时温度数据
     */
    public static void getColdStorageFridgeChartDataList(final Context context, OkHttpHelper okHttpHelper, Map<String, String> paramMap, BaseCallback<String> reqCallBack) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/attribute/probe/realtimeData?", paramMap, reqCallBack);
    }

    public static void getColdStorageInfo(Context context, OkHttpHelper okHttpHelper, Map<String, String> paramMap, BaseCallback<String> reqCallBack) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceColdStorage/coldStorageBaseInfo?", paramMap, reqCallBack);
    }

    public static void getColdStorageList(Context context, OkHttpHelper okHttpHelper, Map<String, String> paramMap, BaseCallback<String> reqCallBack) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceColdStorage/coldStorageList?", paramMap, reqCallBack);
    }

    public static void getContractorInfo(final Context context, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/base/BaseContractorInfo/getContractorInfo?", "", callback);
    }

    public static void getContractorWallet(final Context context, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/base/BaseContractorIncome/getContractorWallet?", "", callback);
    }

    public static void getCurrentFaultPredictionResult(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // The map itself is passed, not JSON.toJSONString(map), so a different post overload than
        // the JSON-body calls handles it.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/prediction/DeviceColdStoragePrediction/getCurrentFaultPredictionResult?", map, callback);
    }

    public static void getDealerInfo(final Context context, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/base/BaseDealerInfo/getDealerInfo?", "", callback);
    }

    public static void getDeviceAddressList(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/position/list/describe?", map, callback);
    }

    public static void getDeviceAlarmRuleById(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceAlarmRule/getAlarmFault?", map, callback);
    }

    public static void getDeviceChartDataList(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/app/probe/realtimeData?", JSON.toJSONString(map), callback);

    }

    public static void getDeviceCollect(final Context context, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/Device/collect?", "", callback);
    }

    public static void getDeviceDataByRowKey(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/attribute/getDeviceDataByRowKey?", map, callback);
    }

    public static void getDeviceDataList(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/app/device/chartData?", JSON.toJSONString(map), callback);

    }

    /**
     * 获取设备能耗信息
     */
    public static void getDeviceEnergyInfo(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/selectDeviceEnergyInfo?", map, callback);
    }

    public static void getDeviceGuidByHardId(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/getDeviceTypeInfo?", map, callback);
    }

    public static void getDeviceListNew(Context context, OkHttpHelper okHttpHelper, Map<String, Object> map, BaseCallback<String> callback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/deviceList?", JSON.toJSONString(map), callback);

    }

    public static void getDeviceNetInfo(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/getDeviceNetInfo?", map, callback);

    }

    /**
     * 日志查询列表
     *
     * @param context
     * @param okHttpHelper
     * @param map
     * @param callback
     */
    public static void getDeviceOperatorLog(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, Object map1, BaseCallback<String> callback) {
        // This follows the same split as getAssetOperatorLog: map goes into the query string after
        // the "?" and map1 is sent as the JSON body.
        String url = AppEnvironment.baseUrlNew() + "/data/operatorLog/page?";
        if (null != map && map.size() > 0) {
            url += OkHttpHelper.buildRequestUrl(map);
        }
        okHttpHelper.post(context, url, JSON.toJSONString(map1), callback);
    }

    public static void getDeviceSenneByUser(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/Device/getDeviceSenneByUser?", map, callback);
    }

    public static void getDeviceTrack(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/app/position/list?", JSON.toJSONString(map), callback);
    }

    public static void getDeviceTypeByGuid(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceType/selectByGuid?", map, callback);
    }

    public static void getDigitalLabelChartList(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // As in getCurrentFaultPredictionResult, the raw map goes to the post overload that takes
        // a Map, not a JSON string.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/digitalTempLabel/realtimeData?", map, callback);
    }

    public static void getDigitalLabelDataList(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, Map<String, String> obj, BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrlNew() + "/data/digitalTempLabel/getChartData?";
        // The query is built by hand here instead of through buildRequestUrl. With map {a=1, b=2}
        // the loop produces "a=1&b=2&". The last character is then removed, giving
        // ".../getChartData?a=1&b=2". Pair order follows the map's iteration order.
        StringBuilder urlBuilder = new StringBuilder();
        if (null != map) {
            for (Map.Entry<String, String> tempEntry : map.entrySet()) {
                // Keys and values are appended as they are, with no encoding in this loop.
                urlBuilder.append(tempEntry.getKey() + "=" + tempEntry.getValue());
                urlBuilder.append("&");
            }
        }
        // drop the trailing "&"
        if (urlBuilder.length() > 0) {
            // The length check above keeps this delete from running on an empty builder. An empty
            // or null map leaves the URL ending in the bare "?".
            urlBuilder.delete(urlBuilder.length() - 1, urlBuilder.length());
        }
        // The query part comes from map, while obj is serialized separately as the JSON body.
        okHttpHelper.post(context, url + urlBuilder.toString(), JSON.toJSONString(obj), callback);
    }

    public static void getDigitalTempLabelList(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DigitalTempLabel/page?", map, callback);
    }

    /**
     * 查询接口   获取 bluetooth设备 （Digital Temp Label）的最近温度数据
     */
    public static void getDigitalTempLastData(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DigitalTempLabel/getByGuid?", map, callback);
    }

    /**
     * 获取 Digital Temp Reader详情
     */
    public static void getDigitalTempReaderDetail(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DigitalTempReader/reader/detail?", map, callback);
    }

    /**
     * 获取 Digital Temp Reader列表
     */
    public static void getDigitalTempReaderList(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DigitalTempReader/reader/page?", map, callback);
    }

    /**
     * 按服务类型获取专属服务设备列表
     *
     * @param context
     * @param okHttpHelper
     * @param map
     * @param callback
     */
    public static void getExpiredInfoByType(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceExpireInfo/getExpiredInfoByType?", map, callback);
    }

    /**
     * 查询即将校准或过期的设备
     */
    public static void getExpiredServiceDevice(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/Device/getExpiredServiceDevice?", map, callback);
    }

    public static void getFenceByDeviceId(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceFreezerFencePoint/getByDeviceId?", map, callback);
    }

    public static void getFenceById(final Context context, OkHttpHelper okHttpHelper, String pk, BaseCallback<String> callback) {
        // The pk parameter is built by string concatenation, so a null pk is sent as "pk=null".
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/app/DeviceFenceModel/get?", "pk=" + pk, callback);

    }

    public static void getFenceList(final Context context, OkHttpHelper okHttpHelper, Map<String, Object> map, BaseCallback<String> callback) {
        // The post map is typed Object so that non-string values, such as numbers or nested lists,
        // keep their JSON types in the body.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/app/DeviceFenceModel/getPageInfoByCondition?", JSON.toJSONString(map), callback);

    }

    /**
     * 查询冰柜所绑定的关联门店
     */
    public static void getFreezerBusinessByDeviceId(Context context, OkHttpHelper okHttpHelper, Map<String, String> paramMap, BaseCallback<String> reqCallBack) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceFreezerBusinessModel/selectOneByDeviceId?", paramMap, reqCallBack);
    }

    /**
     * 获取 冷柜能耗统计
     *
     * @param context
     * @param okHttpHelper
     * @param paramMap
     * @param reqCallBack
     */
    public static void getFreezerEcoStatics(Context context, OkHttpHelper okHttpHelper, Map<String, String> paramMap, BaseCallback<String> reqCallBack) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceDailyStatistics/getFreezerStatics?", paramMap, reqCallBack);
    }

    public static void getFridgeInfo(Context context, OkHttpHelper okHttpHelper, Map<String, String> paramMap, BaseCallback<String> reqCallBack) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceFridge/fridgeBaseInfo?", paramMap, reqCallBack);
    }

    public static void getFridgeList(Context context, OkHttpHelper okHttpHelper, Map<String, String> paramMap, BaseCallback<String> reqCallBack) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceFridge/fridgeList?", paramMap, reqCallBack);
    }

    /**
     * 获取 温湿度传感器设备（FRIDGE）的统计数据新
     *
     * @param context
     * @param okHttpHelper
     * @param paramMap
     * @param reqCallBack
     */
    public static void getFridgeStatisticsV2(Context context, OkHttpHelper okHttpHelper, Map<String, String> paramMap, BaseCallback<String> reqCallBack) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/attribute/cold/selectStatisticsByDevice/v2?", paramMap, reqCallBack);
    }

    public static void getHardIdDeviceType(Context context, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/getHardIdDeviceType?", "", callback);

    }

    public static void getIMS20DeviceAlarm(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceAlarmRecord/selectActiveAlarm?", map, callback);
    }

    public static void getIMS20DeviceAlarmFaultCode(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceAlarmRule/getFaultCode?", map, callback);
    }

}
