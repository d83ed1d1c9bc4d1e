package com.torritro.f.ch.app;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.util.log.AppLogger;
import java.util.Map;

/**
 * 项目接口请求类
 * <p>
 * 接口请求调用类
 */

public class APIAction {

    /**
     * 获取制冷宝IMS20的设备详情
     */
    public static void getIMS20DeviceDetail(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/iceMaker/get/deviceDetailInfo?", params, baseCallback);
    }

    /**
     * 获取制冷宝设备远程参数
     */
    public static void getIMS20RemoteParams(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/iceMaker/remoteParams?", params, baseCallback);
    }

    /**
     * 获取工业日统计数据
     */
    public static void getIndustrialDailyData(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/attribute/industrial/queryDailyData?", params, baseCallback);
    }

    /**
     * 获取探针历史温湿度数据
     */
    public static void getLoggerTripChartDataList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/attribute/probe/realtimeDataNew?", params, baseCallback);
    }

    /**
     * 获取探针集合历史数据
     */
    public static void getLoggerTripDataList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // The URL ends in '?', yet params go in the JSON body and not the query string. Because
        // the map holds strings, numeric values reach the server as JSON strings, for example
        // {"page":"1"}.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/app/device/chartDataNew?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取跟踪仪分包记录列表
     */
    public static void getLoggerTripList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceCloudRecord/queryRecordsFromDevice?", params, baseCallback);
    }

    /**
     * 获取维保记录列表
     */
    public static void getMaintainList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceMaintainRecord/selectMaintainRecord?", params, baseCallback);
    }

    /**
     * 获取保养提醒列表
     */
    public static void getMaintainRemindInfo(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // This path has no trailing '?'. The params travel only in the JSON body.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/MaintenanceNotification/get/page", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取推送配置单个维修项
     */
    public static void getMaintainRepair(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // Like getMaintainRemindInfo, this posts params as a JSON body to a path without '?'.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/MaintenanceConfig/get/model", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 最大最小值
     */
    public static void getMaxMinData(OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // This uses getQuick, which takes no Context, unlike the other probe queries. Its path is
        // the waybill probe one, not the one in getLoggerTripChartDataList.
        okHttpHelper.getQuick(AppEnvironment.baseUrlNew() + "/data/attribute/waybill/probe/realtimeData?", params, baseCallback);
    }

    /**
     * 获取NFC设备模板
     */
    public static void getNFCParamTemplate(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceParamNfcTemplateUser/getTemplate?", params, baseCallback);
    }

    /**
     * 获取NGD20设备统计
     */
    public static void getNGD20Statistics(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/attribute/cold/selectStatisticsByDevice/ngd?", params, baseCallback);
    }

    /**
     * 分页获取下载文件集合
     */
    public static void getPageInfoByCondition(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/app/FileDownload/getPageInfoByCondition?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取参数分类列表
     */
    public static void getParamClassifyByType(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceParam/selectListByDevice?", params, baseCallback);
    }

    /**
     * 根据设备类型获取参数列表
     */
    public static void getParamListByTypeCode(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceTypeParam/selectListByTypeCode?", params, baseCallback);
    }

    /**
     * 根据设备类型名称获取参数数据
     */
    public static void getParamListByTypeName(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceTypeParam/selectListByTypeName?", params, baseCallback);
    }

    /**
     * 根据设备类型、功能获取参数数据
     */
    public static void getParamListByTypeNameAndFunction(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceParam/selectParamListByFun?", params, baseCallback);
    }

    /**
     * 获取支付订单详情
     */
    public static void getPayOrder(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/payment/PayOrder/get?", params, baseCallback);
    }

    /**
     * 获取PLC报警推送参数列表
     */
    public static void getPlcAlarmPushParamList(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceParamPlc/selectPlcParamList?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取PLC报警报警推送设置数据列表
     */
    public static void getPlcAlarmPushSettingList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceCustomAlarmTriggerRule/selectByDeviceId?", params, baseCallback);
    }

    /**
     * 获取PLC报警推送--可写参数列表
     */
    public static void getPlcAlarmPushWriteParamList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceParam/getPlcWriteDeviceParamList?", params, baseCallback);
    }

    /**
     * 获取PLC数据组列表
     */
    public static void getPlcDataGroupList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceParamPlc/selectPlcGroupParam?", params, baseCallback);
    }

    /**
     * 获取PLC数据组的图表数据
     */
    public static void getPlcGroupDataChartList(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/attribute/plc/param/realtimeData?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取PLC某个数据组的数据列表
     */
    public static void getPlcGroupDataList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, Map<String, Object> jsonParams, BaseCallback<String> baseCallback) {
        // The query part of the URL is filled only from params, never from jsonParams.
        String url = AppEnvironment.baseUrlNew() + "/data/attribute/plc/param/chartData?";
        // Only the plain-string params go into the query string, while jsonParams is always sent
        // as the JSON body. With null or empty params the URL keeps its bare '?', which is an
        // empty query.
        if (params != null && params.size() > 0) {
            url = url + OkHttpHelper.buildRequestUrl(params);
        }
        okHttpHelper.post(context, url, JSON.toJSONString(jsonParams), baseCallback);
    }

    /**
     * 获取PLC实时数据列表
     */
    public static void getPlcRealDataList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, Map<String, Object> jsonParams, BaseCallback<String> baseCallback) {
        String url = AppEnvironment.baseUrlNew() + "/data/attribute/plc/param/realtimeData/page?";
        // This uses the same split as getPlcGroupDataList: params go into the query string and
        // jsonParams into the body. With no params the URL ends in the bare '?'.
        if (params != null && params.size() > 0) {
            url = url + OkHttpHelper.buildRequestUrl(params);
        }
        okHttpHelper.post(context, url, JSON.toJSONString(jsonParams), baseCallback);
    }

    /**
     * 获取下载文件列表
     */
    public static void getQuickDownloadList(OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // This is posted without a Context, unlike getPageInfoByCondition, which lists download
        // files through a different path.
        okHttpHelper.post(AppEnvironment.baseUrlNew() + "/device/FileDownload/selectList?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取状态变更列表
     */
    public static void getStatusChangeList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // params is Map<String, String>, so paging numbers are sent as JSON strings in the body.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceStatusChangeRecord/pageList?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取设备报警列表
     */
    public static void getStorageAlarmList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // The body is the params map as JSON, with all values as strings.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceAlarmRecord/alarm/cold?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取系统消息列表
     */
    public static void getSystemMsgList(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/sysMsg/page/record?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取用户的数字温度读取器列表
     */
    public static void getTempUserReaderList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DigitalTempReader/getUserReaderList?", params, baseCallback);
    }

    /**
     * 获取模板list
     */
    public static void getTemplateList(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/app/DeviceCompanyInfo/getPageInfoByCondition?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取某个设备的温度和湿度
     */
    public static void getTmpAndHumByDeviceId(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/attribute/getTmpAndHumByDeviceId?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取暂存参数列表
     */
    public static void getToBeIssuedParam(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceParam/queryTempParam?", params, baseCallback);
    }

    /**
     * 获取升级包数据流
     */
    public static void getUpdatePackage(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // This uses getResource rather than get, because the response is the package itself. The
        // version number comes from getUpdatePackageInfo, which uses a separate path.
        okHttpHelper.getResource(context, AppEnvironment.baseUrlNew() + "/device/DeviceSoftwareVersion/getSoftwareFileByTypeCode?", params, baseCallback);
    }

    /**
     * 获取升级包版本号
     */
    public static void getUpdatePackageInfo(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceSoftwareVersion/deviceType?", params, baseCallback);
    }

    /**
     * 获取视频设备列表
     */
    public static void getVideoDeviceList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/video/VideoDevice/pageList?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取视频分组列表
     */
    public static void getVideoGroupList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/video/VideoDeviceGroup/pageList?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取运单异常数
     */
    public static void getWayBillAlarmCount(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/getAlarmCount?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取运单详情的警报列表
     */
    public static void getWayBillAlarmList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceAlarmRecord/waybillAlarm/page?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取运单设备列表
     */
    public static void getWayBillDeviceList(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // params is Map<String, Object>, so numbers and nested values keep their JSON types in the
        // body.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/Device/get/waybill/deviceListNew?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取运单设备轨迹
     */
    public static void getWayBillDeviceTrack(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/position/waybillList?", params, baseCallback);
    }

    /**
     * 根据主键获取运单扩展信息
     */
    public static void getWayBillExtInfoByPkForWeb(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/getWaybillextInfoByPkForWeb?", params, baseCallback);
    }

    /**
     * 获取运单list
     */
    public static void getWayBillListNew(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/getPageInfoByCondition?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取运单数量
     */
    public static void getWayNum(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/app/DeviceWaybillInfo/getWayNum?", params, baseCallback);
    }

    /**
     * 报警处理
     */
    public static void handleAlarm(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/app/alarm/handle?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 批量处理报警
     */
    public static void handleAlarmBatch(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // params is Map<String, Object>, so a list of records can be sent as a JSON array inside
        // the body.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceAlarmRecord/alarm/batchHandle?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 处理报警记录,参数拼接在url上
     */
    public static void handleAlarmRecord(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceAlarmRecord/handleAlarm?";
        StringBuilder stringBuilder = new StringBuilder(url);
        // params must not be null because the loop uses it directly. The pairs appear in the map's
        // own iteration order, so a LinkedHashMap keeps the caller's order in the URL.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Each pair is written as key=value and followed by '&'. A null value becomes an empty
            // value, so {a=1, b=null} gives "a=1&b=&" before the last character is cut. Keys and
            // values are appended as their plain string form, so any text that needs escaping must
            // arrive escaped.
            stringBuilder.append(entry.getKey()).append("=").append(entry.getValue() == null ? "" : entry.getValue()).append("&");
        }
        // The cut that follows removes the trailing '&'. With an empty map there is no '&', so it
        // removes the '?' instead and the request goes to the bare path.
        url = stringBuilder.toString();
        // 去掉末尾多余的一个字符
        url = url.substring(0, url.length() - 1);
        // All arguments travel in the URL, and the PUT body is an empty string.
        okHttpHelper.put(context, url, "", baseCallback);
    }

    /**
     * 系统消息处理
     */
    public static void handleSystemMsg(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/sysMsg/updateDeviceTransferState?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 处理推送消息(保养提醒)
     */
    public static void handlerNotifcation(Context context, OkHttpHelper okHttpHelper, String pk, BaseCallback<String> baseCallback) {
        // pk is concatenated as it stands. A null pk becomes the text "pk=null", and its
        // characters reach the URL without escaping. The PUT body is empty.
        okHttpHelper.put(context, AppEnvironment.baseUrlNew() + "/device/MaintenanceNotification/handlerNotication?pk=" + pk, "", baseCallback);
    }

    /**
     * 获取工业设备统计数据
     */
    public static void industrialStatistics(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/attribute/industrial/selectStatisticsByDevice?", params, baseCallback);
    }

    /**
     * 推送设置应用到所有设备
     */
    public static void insertAssetsAllUser(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // The whole setting map is sent in one body, and the server applies it to all devices.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceCombPushSetting/applyAllDevice?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 插入备份信息
     */
    public static void insertBackupInfo(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceBackupInfo/insertBackupInfo?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 插入指定支付信息
     */
    public static void insertBill(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // params is Map<String, Object>, so amounts keep their numeric JSON type.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/payment/app/PayBillService/insert?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 添加设备到项目方法
     */
    public static void insertDeviceOfProject(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceProjectDeviceRef/insert?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 插入冷柜设备围栏点
     */
    public static void insertFreezerFencePoint(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceFreezerFencePoint/insert?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 批量添加推送消息用户
     */
    public static void insertListUser(Context context, OkHttpHelper okHttpHelper, Object params, BaseCallback<String> baseCallback) {
        // params is typed Object, so a list serializes to a JSON array and a map to a JSON object.
        // Both are accepted here.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/app/DevicePush/insertMessageList?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 添加维保记录
     */
    public static void insertMaintain(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceMaintainRecord/insert?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 添加巡检记录
     */
    public static void insertMaintainByScan(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceMaintainRecord/insert/inspection?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 添加或更新保养配置
     */
    public static void insertMaintainRepair(Context context, OkHttpHelper okHttpHelper, Object params, BaseCallback<String> baseCallback) {
        // params is typed Object, so either a list or a map can be posted. This path has no
        // trailing '?'.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/MaintenanceConfig/insertOrUpdate", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 添加单条规则
     */
    public static void insertPlcAlarmRule(Context context, OkHttpHelper okHttpHelper, String params, BaseCallback<String> baseCallback) {
        // params is already JSON text and is posted unchanged. Unlike the other write calls here,
        // it does not go through JSON.toJSONString, so the caller is responsible for its format.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceCustomAlarmTriggerRule/addPlcAlarmRule?", params, baseCallback);
    }

    /**
     * 添加规则List
     */
    public static void insertPlcAlarmRuleList(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceCustomAlarmTriggerRule/batchInsertOrUpdate?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 添加数据组
     */
    public static void insertPlcPushSettingGroup(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DevicePlcRuleGroup/insert?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 新增项目方法
     */
    public static void insertProject(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // The map is Map<String, String>, so every field of the new project is serialized as a
        // JSON string.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/base/BaseProject/insert?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 插入列表规则
     */
    public static void insertRuleList(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/app/DevicePush/insertRuleList?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 国际版支付接口
     */
    public static void internationalPay(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // params is posted as a JSON body with values keeping their JSON types.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/payment/app/PayService/internationalPay?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 锁网络
     */
    public static void lockDevice(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/Device/setNetLock?", params, baseCallback);
    }

    /**
     * QQ登录
     */
    public static void loginByQQ(OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // Nothing is sent unless the map holds the key qqUnionid, though its value may still be
        // null. When the key is absent only a log line is written and baseCallback is never
        // called, so a caller waiting on it gets no answer.
        if (params != null && params.containsKey("qqUnionid")) {
            String data = JSON.toJSONString(params);
            okHttpHelper.post(AppEnvironment.baseUrlNew() + "/base/BaseAccount/login/qq/app?", data, baseCallback);
        } else {
            AppLogger.i("APIAction", "params missed!");
        }
    }

    /**
     * 微信登录
     */
    public static void loginByWechat(OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // Nothing is sent unless the map holds the key code, though its value may be null.
        // Otherwise only a log line is written and baseCallback is never invoked.
        if (params != null && params.containsKey("code")) {
            String data = JSON.toJSONString(params);
            okHttpHelper.post(AppEnvironment.baseUrlNew() + "/base/BaseAccount/login/wechat/app?", data, baseCallback);
        } else {
            AppLogger.i("APIAction", "params missed!");
        }
    }

    /**
     * 管理资产
     */
    public static void manageAssets(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // This is a PUT that carries a JSON body, unlike handleAlarmRecord and handlerNotifcation,
        // which send an empty body and put their data in the URL.
        okHttpHelper.put(context, AppEnvironment.baseUrlNew() + "/device/DeviceAssets/manage?", JSON.toJSONString(params), baseCallback);
    }

}
