package com.torritro.f.ch.app;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.util.log.AppLogger;
import java.util.Map;

/**
 * Static wrappers around OkHttpHelper. Each one builds its URL as AppEnvironment.baseUrlNew() plus
 * a fixed path, so changing the base URL moves every endpoint at once. Map parameters are sent in
 * one of two ways: POST and PUT serialize them to a JSON body with fastjson, while GET hands the
 * map itself to the helper.
 */
public class APIAction {
    //新增固定资产
    public static void addAssets(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceAssets/insert?", JSON.toJSONString(params), callback);
    }

    //扫码绑卡-添加蓝牙设备
    public static void addBleDevice(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/bluetooth/add?", JSON.toJSONString(params), callback);
    }

    /**
     * 逻辑仓库新增仓库
     */
    public static void addColdStorage(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceColdStorage/app/addColdStorage?", JSON.toJSONString(params), callback);
    }

    /**
     * 添加设备接口
     */
    public static void addDeviceNew(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // The request is sent only when the map is non-null and has both keys. containsKey only
        // checks that a key is present, so a key mapped to null still passes. When the check
        // fails, nothing is posted and the callback is never invoked, so a waiting caller gets no
        // success or failure.
        if (null != params && params.containsKey("deviceGuid") && params.containsKey("deviceName")) {
            helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/addDevice?", JSON.toJSONString(params), callback);
        } else {
            AppLogger.i(APIAction.class.getSimpleName(), "params missed!");
        }
    }

    //冰箱添加
    public static void addFridge(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceFridge/app/addFridge?", JSON.toJSONString(params), callback);
    }

    //新增NFC设备参数模板
    public static void addNFCParamTemplate(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceParamNfcTemplateUser/insert?", JSON.toJSONString(params), callback);
    }

    //新增模板
    public static void addTemplate(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/app/DeviceCompanyInfo/insert?", JSON.toJSONString(params), callback);
    }

    /**
     * 添加视频设备
     */
    public static void addVideoDevice(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/video/VideoDevice/insert?", JSON.toJSONString(params), callback);
    }

    /**
     * 视频中心添加视频分组
     */
    public static void addVideoGroup(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/video/VideoDeviceGroup/insert?", JSON.toJSONString(params), callback);
    }

    /**
     * 添加视频监控平台账号
     */
    public static void addVideoPlatform(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/video/VideoPlatformAccount/insert?", JSON.toJSONString(params), callback);
    }

    //添加快递单号
    public static void addWayBill(Context context, OkHttpHelper helper, String params, BaseCallback<String> callback) {
        // The caller passes the body as a finished string. It is posted without going through
        // fastjson.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/insertWaybill?", params, callback);
    }

    /**
     * 签约接口
     */
    public static void agreement(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/payment/payment/sign/agreement?", JSON.toJSONString(params), callback);
    }

    /**
     * 当前企业一键分配设备
     */
    public static void applyAllDevice(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/app/DevicePush/applyAllDevice?", JSON.toJSONString(params), callback);
    }

    /**
     * 批量申请发票
     */
    public static void applyBatchInvoice(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/payment/app/PayService/applyBatchInvoice?", JSON.toJSONString(params), callback);
    }

    //申请提成员工
    public static void applyContractor(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/base/BaseContractorInfo/applyContractor?", JSON.toJSONString(params), callback);
    }

    //申请电价
    public static void applyEnergyPrice(Context context, OkHttpHelper helper, String params, BaseCallback<String> callback) {
        // The body string is sent unchanged.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceEnergyExamine/applyEnergyPrice?", params, callback);
    }

    //申请提现
    public static void applyWithdraw(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/base/BaseContractorWithdraw/applyWithdraw?", JSON.toJSONString(params), callback);
    }

    //固定资产解绑设备
    public static void assetsUnBindDevice(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceAssets/deviceAssetsUnBindDevice?", JSON.toJSONString(params), callback);
    }

    public static void assignDeviceOfProject(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/Device/queryCouldAssignDeviceOfProject?", JSON.toJSONString(params), callback);
    }

    /**
     * 批量修改快递
     */
    public static void batchEditWaybill(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/batchUpdateParam?", JSON.toJSONString(params), callback);
    }

    //快运服务报告
    public static void batchExportWaybillReport(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/data/attribute/batch/export/waybillReport?", JSON.toJSONString(params), callback);
    }

    /**
     * 批量操作提交快递单
     */
    public static void batchOperateWaybill(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/batchOperateWaybill?", JSON.toJSONString(params), callback);
    }

    /**
     * 绑定快递单号
     */
    public static void bindExpressNumber(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // This GET passes the map to the helper as query parameters rather than as a JSON body.
        helper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/bindExpressNumber?", params, callback);
    }

    //绑定OpenId
    public static void bindOpenId(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        helper.get(context, AppEnvironment.baseUrlNew() + "/payment/payment/bindOpenId?", params, callback);
    }

    /**
     * Unlike most methods here, this one takes no Context and uses the helper's context-free post
     * overload.
     */
    public static void bindingPhone(OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // The guard works the same way as in addDeviceNew: a missing map or key only logs, and the
        // callback never fires.
        if (null != params && params.containsKey("phone") && params.containsKey("verCode")) {
            String jsonObject = JSON.toJSONString(params);

            helper.post(AppEnvironment.baseUrlNew() + "/base/BaseAccount/binding?", jsonObject, callback);
        } else {
            AppLogger.i(APIAction.class.getSimpleName(), "params missed!");
        }
    }

    /**
     * This GET passes the map to the helper as query parameters, not as JSON.
     */
    public static void cancelEnergyPrice(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        helper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceEnergyExamine/cancelEnergyPrice?", params, callback);
    }

    public static void cancelPackInfo(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        helper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/cancelPackInfo?", params, callback);
    }

    public static void changeDeviceScenes(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // This sends a PUT with the JSON body, not a POST.
        helper.put(context, AppEnvironment.baseUrlNew() + "/device/Device/changeDeviceScenes?", JSON.toJSONString(params), callback);
    }

    public static void checkFlashSmsSupport(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        helper.get(context, AppEnvironment.baseUrlNew() + "/payment/app/PayService/validateFlashSmsSupport?", params, callback);
    }

    /**
     * 查询设备固件最新版本
     */
    public static void checkOtaVersionInfo(Context context, OkHttpHelper helper, String productSeries, BaseCallback<String> callback) {
        // productSeries becomes a path segment, with no "?" and no encoding here. For example, a
        // series "X1" ends the URL with ".../latestVersion/X1". An empty params string is passed
        // because the value travels in the path.
        helper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceUpgradeRecord/get/latestVersion/" + productSeries, "", callback);
    }

    public static void checkProductUser(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        helper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceGuid/checkProductUser?", params, callback);
    }

    /**
     * 检查APP更新
     */
    public static void checkUpdate(OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // Uses the context-free get overload, like bindingPhone.
        helper.get(AppEnvironment.baseUrlNew() + "/device/app/version/check?", params, callback);
    }

    public static void coldStorageOverview(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        helper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceColdStorage/coldStorageOverview?", params, callback);
    }

    public static void coldStorageStatistics(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        helper.get(context, AppEnvironment.baseUrlNew() + "/data/attribute/cold/selectStatisticsByDevice?", params, callback);
    }

    /**
     * 查询设备能否切换付费方式
     */
    public static void couldSwitchEcoPayType(Context context, OkHttpHelper helper, String params, BaseCallback<String> callback) {
        // Although this only queries whether switching is allowed, it is a POST whose body is the
        // caller's string, sent as is.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/couldSwitchEcoPayType?", params, callback);
    }

    public static void createDeviceDeposit(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/payment/app/PayService/createDeviceDeposit?", JSON.toJSONString(params), callback);
    }

    /**
     * 批量创建设备充值订单
     */
    public static void createDeviceDepositBatch(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/payment/PayDeviceDepositRecord/createDeviceListDeposit?", JSON.toJSONString(params), callback);
    }

    /**
     * 创建能耗充值订单
     */
    public static void createEcoDeposit(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/payment/PayEcoBill/createEcoDeposit?", JSON.toJSONString(params), callback);
    }

    /**
     * 创建订单并签约
     */
    public static void createEcoOrderAndSign(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/payment/payment/createEcoOrderAndSign?", JSON.toJSONString(params), callback);
    }

    /**
     * 新增会员服务包
     */
    public static void createPremiumMemberOrder(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/payment/PayOrder/createPremiumMemberOrder?", JSON.toJSONString(params), callback);
    }

    /**
     * 创建短信充值订单
     */
    public static void createSmsDeposit(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/payment/app/PayService/createSmsDeposit?", JSON.toJSONString(params), callback);
    }

    /**
     * 创建视频套餐/视频服务订单
     */
    public static void createVideoDeposit(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/payment/PayDeviceDepositRecord/createVideoDeposit?", JSON.toJSONString(params), callback);
    }

    public static void deleteAccount(Context context, OkHttpHelper helper, BaseCallback<String> callback) {
        // This posts an empty body. The server identifies the account from the session, not from
        // any parameter sent here.
        helper.post(context, AppEnvironment.baseUrlNew() + "/base/BaseAccount/cancelWithNoParam?", "", callback);
    }

    //删除固定资产
    public static void deleteAssets(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // The id is appended verbatim after "?", so it forms the entire query string, unencoded.
        // The same string is also passed as the request argument.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/DeviceAssets/delete?" + id, id, callback);
    }

    public static void deleteBill(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // Only the bare key value is passed. The "pk=" prefix is added here, so the id must not
        // already contain it. The request argument is empty.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/payment/app/PayBillService/delete?pk=" + id, "", callback);
    }

    public static void deleteDevice(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // Here the URL ends at "?" and the id travels only as the request argument, not in the
        // query string.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/Device/app/deleteDevice?", id, callback);
    }

    /**
     * 从项目中删除设备
     */
    public static void deleteDeviceOfProject(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceProjectDeviceRef/deleteProjectDevice?", JSON.toJSONString(params), callback);
    }

    public static void deleteDigitalTempReader(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // Uses POST rather than delete. The id string is the whole body.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DigitalTempLabel/deleteRecord?", id, callback);
    }

    //删除冰箱设备
    public static void deleteFridge(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/DeviceFridge/deleteFridge?" + id, id, callback);
    }

    public static void deleteJob(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceBackupInfo/deleteJob?", JSON.toJSONString(params), callback);
    }

    public static void deleteMaintain(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // As in deleteDevice, the id is sent only as the request argument and the query string
        // stays empty.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/DeviceMaintainRecord/delete?", id, callback);
    }

    //删除NFC设备参数模板
    public static void deleteNFCParamTemplate(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/DeviceParamNfcTemplateUser/deleteNfCTemplateById?" + id, id, callback);
    }

    //删除plc预警推送规则
    public static void deletePlcAlarmRule(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/DeviceCustomAlarmTriggerRule/delete?" + id, id, callback);
    }

    //删除plc推送设置分组
    public static void deletePlcPushSettingGroup(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // The bare value goes after "pk=", with an empty request argument, the same as deleteBill.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/DevicePlcRuleGroup/deleteGroup?pk=" + id, "", callback);
    }

    //删除项目
    public static void deleteProject(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        helper.delete(context, AppEnvironment.baseUrlNew() + "/base/BaseProject/delete?" + id, id, callback);
    }

    //删除报告
    public static void deleteReport(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/FileDownload/delete?" + id, id, callback);
    }

    //删除冷库
    public static void deleteStorage(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/DeviceColdStorage/deleteColdStorage?" + id, id, callback);
    }

    //删除模板
    public static void deleteTemplate(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // The bare value goes after "pk=", with an empty request argument, the same as deleteBill.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/app/DeviceCompanyInfo/deleteLogicByPk?pk=" + id, "", callback);
    }

    public static void deleteVideoDevice(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // The id is appended verbatim as the query string, but the request argument is empty.
        // Unlike deleteAssets, the value is therefore not sent twice.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/video/VideoDevice/delete?" + id, "", callback);
    }

    /**
     * 视频中心删除视频分组
     */
    public static void deleteVideoGroup(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        helper.delete(context, AppEnvironment.baseUrlNew() + "/video/VideoDeviceGroup/delete?" + id, "", callback);
    }

    /**
     * 删除快递单号
     */
    public static void deleteWaybill(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // The waybill number is concatenated unencoded after "waybillNum=". A value containing
        // '&', '#' or spaces changes the query.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/app/DeviceWaybillInfo/deleteCheckAccountId?waybillNum=" + id, "", callback);
    }

    //弃用主机
    public static void deprecateDevice(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // The id string is posted as the raw body, not wrapped in JSON.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/Device/app/deprecateDevice?", id, callback);
    }

    //固定资产绑定设备
    public static void deviceAssetsBindDevice(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceAssets/deviceAssetsBindDevice?", JSON.toJSONString(params), callback);
    }

    //固定资产更换设备
    public static void deviceAssetsReplaceDevice(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceAssets/deviceAssetsReplaceDevice?", JSON.toJSONString(params), callback);
    }

    public static void disableEnergy(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // This takes a map and serializes it to JSON. enableEnergy, by contrast, expects the
        // caller to pass the body string already formed.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/disableEnergy?", JSON.toJSONString(params), callback);
    }

    /**
     * 下载备份报告
     */
    public static void downLoadBackupReport(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // getResource is used so the response is fetched as a resource. No extra parameters are
        // passed, so the id in the URL is the only input.
        helper.getResource(context, AppEnvironment.baseUrlNew() + "/device/DeviceBackupReport/downLoadBackupFile?id=" + id, null, callback);
    }

    /**
     * 下载文件
     */
    public static void downLoadFile(Context context, OkHttpHelper helper, String path, BaseCallback<String> callback) {
        // The path is concatenated straight onto the base URL. Like every fixed path in this
        // class, it must start with "/". Otherwise it merges into the base's last segment.
        helper.getResource(context, AppEnvironment.baseUrlNew() + path, null, callback);
    }

    /**
     * 下载系统文件
     */
    public static void downLoadSysFile(Context context, OkHttpHelper helper, String params, BaseCallback<String> callback) {
        // The argument becomes the fileId query value, unencoded.
        helper.getResource(context, AppEnvironment.baseUrlNew() + "/device/app/FileDownload/downLoadSysFile?fileId=" + params, null, callback);
    }

    /**
     * 编辑分组
     */
    public static void editVideoGroup(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // This sends a PUT with the JSON body, not a POST.
        helper.put(context, AppEnvironment.baseUrlNew() + "/video/VideoDeviceGroup/update?", JSON.toJSONString(params), callback);
    }

    public static void enableEnergy(Context context, OkHttpHelper helper, String params, BaseCallback<String> callback) {
        // The string is posted unchanged as the body, so the caller is responsible for its
        // serialized form.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/enableEnergy?", params, callback);
    }

    /**
     * 导出预警记录EXCEL
     */
    public static void exportAlarmExcel(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/app/export/excel?", JSON.toJSONString(params), callback);

    }

    public static void exportDigitalTempExcel(Context context, OkHttpHelper helper, String params, BaseCallback<String> callback) {
        // The string is posted unchanged as the body.
        helper.post(context, AppEnvironment.baseUrlNew() + "/data/digitalTempLabel/export/excel?", params, callback);
    }

    public static void exportDigitalTempPDF(Context context, OkHttpHelper helper, String params, BaseCallback<String> callback) {
        // This takes the same kind of pre-built body string as the Excel export, but posts it to
        // the report path.
        helper.post(context, AppEnvironment.baseUrlNew() + "/data/digitalTempLabel/export/report?", params, callback);
    }

    public static void exportEnergy(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Uses postResource instead of post, so the response is handled as a resource rather than
        // as text like the other exports.
        helper.postResource(context, AppEnvironment.baseUrlNew() + "/device/DeviceEcoStatistics/exportEnergy?", JSON.toJSONString(params), callback);
    }

}
