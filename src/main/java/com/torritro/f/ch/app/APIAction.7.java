package com.torritro.f.ch.app;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.util.log.AppLogger;

import java.io.File;
import java.util.Map;

/**
 * Static wrappers for the app's HTTP endpoints, each resolved against AppEnvironment.baseUrlNew().
 * Nearly every path ends in "?". Each method fixes both the verb (get, post or put) and how
 * parameters travel: a map handed to get, a fastjson or Gson body, or a caller-built string.
 * Changing either changes what the server receives.
 */
public class APIAction {

    public static void selectIncomeList(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/base/BaseContractorIncome/selectIncomeList?";
        // Unlike the neighbouring select* calls that use get, this one sends the map as a JSON
        // POST body. Moving it to get would turn the body into query parameters.
        String jsonParams = JSON.toJSONString(params);
        httpHelper.post(context, url, jsonParams, callback);
    }

    public static void selectIncomeTop(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/base/BaseContractorIncome/selectIncomeTop?";
        httpHelper.get(context, url, params, callback);
    }

    public static void selectIncomeTopShare(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/base/BaseContractorIncome/selectIncomeShare?";
        httpHelper.get(context, url, params, callback);
    }

    public static void selectLastMonthly(Context context, OkHttpHelper httpHelper, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceUserSafeMonthly/selectLastMonthly?";
        // The empty string means no query parameters; the bare URL with its trailing "?" is
        // requested as is.
        httpHelper.get(context, url, "", callback);
    }

    public static void selectListByCountry(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        // Map<String, Object> allows numbers and nested values in the JSON body. The Map<String,
        // String> variants send every value as a JSON string.
        String url = AppEnvironment.baseUrlNew() + "/base/BaseCountryElectricityPrice/selectListByCountry?";
        String paramsStr = JSON.toJSONString(params);
        httpHelper.post(context, url, paramsStr, callback);
    }

    public static void selectModelList(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/app/DevicePermission/selectModelList?";
        String paramsStr = JSON.toJSONString(params);
        httpHelper.post(context, url, paramsStr, callback);
    }

    public static void selectModelListByScene(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DevicePermissionModel/selectModelList?";
        httpHelper.get(context, url, params, callback);

    }

    public static void selectMyOrderList(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/payment/app/PayService/selectMyOrderList?";
        String paramsStr = JSON.toJSONString(params);
        httpHelper.post(context, url, paramsStr, callback);
    }

    public static void selectPlcParamGroupList(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceParamGroup/get/model?";
        String paramsStr = JSON.toJSONString(params);
        httpHelper.post(context, url, paramsStr, callback);
    }

    public static void selectPlcParamList(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceParamPlc/selectDeviceParam?";
        String paramsStr = JSON.toJSONString(params);
        httpHelper.post(context, url, paramsStr, callback);

    }

    public static void selectPlcRealData(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceParamPlc/realtimeData/page?";
        httpHelper.get(context, url, params, callback);

    }

    public static void selectPlcRuleGroup(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DevicePlcRuleGroup/selectPlcRuleGroup?";
        httpHelper.get(context, url, params, callback);
    }

    public static void selectPresentation(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/base/BasePremiumMembership/selectPresentation?";
        httpHelper.get(context, url, params, callback);
    }

    public static void selectSignalDeviceAssets(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceAssets/selectSignalDeviceAssets?";
        httpHelper.get(context, url, params, callback);

    }

    public static void selectSmsDepositView(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/payment/app/PayService/selectSmsDepositView?";
        String paramsStr = JSON.toJSONString(params);
        httpHelper.post(context, url, paramsStr, callback);
    }

    public static void selectStatisticsByDeviceForAlarm(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/data/app/cold/selectStatisticsByDeviceForAlarm?";
        httpHelper.get(context, url, params, callback);
    }

    public static void selectUnpaidBill(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/payment/PayEcoBill/selectUnPaidBill?";
        httpHelper.get(context, url, params, callback);
    }

    public static void selectVideoChannelUrl(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/video/VideoDevice/selectVideoChannelUrl?";
        String paramsStr = JSON.toJSONString(params);

        httpHelper.post(context, url, paramsStr, callback);

    }

    public static void selectVideoDepositInfo(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/payment/PayServicePackages/selectVideoDepositInfo?";
        String paramsStr = JSON.toJSONString(params);

        httpHelper.post(context, url, paramsStr, callback);

    }

    public static void selectVideoPlatformByType(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/video/VideoPlatformAccount/selectByType?";
        httpHelper.get(context, url, params, callback);

    }

    public static void setIMS20RemoteParams(Context context, OkHttpHelper httpHelper, String params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/iceMaker/remoteParamsSet?";

        // The body is a caller-built string sent unchanged, so the caller is responsible for its
        // JSON format.
        httpHelper.post(context, url, params, callback);
    }

    public static void setRemark(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/data/attribute/remark?";
        httpHelper.get(context, url, params, callback);
    }

    public static void shareDevice(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/shareDevice?";
        // Map<String, Object> lets callers include lists, such as several targets, in the JSON
        // body.
        String paramStr = JSON.toJSONString(params);
        httpHelper.post(context, url, paramStr, callback);
    }

    public static void shareDeviceV2(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceShare/share/batch/v2?";
        // The batch v2 endpoint takes the same fastjson-serialized map shape as shareDevice but
        // lives at a different path.
        String paramStr = JSON.toJSONString(params);
        httpHelper.post(context, url, paramStr, callback);
    }

    public static void shareWaybill(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceWaybillShare/shareWaybill?";
        String paramStr = JSON.toJSONString(params);
        httpHelper.post(context, url, paramStr, callback);
    }

    /**
     * The caller's string is sent unchanged as the POST body. The Map overload at the end of the
     * class hits this same URL with PUT.
     */
    public static void startAndStoUseDevice(Context context, OkHttpHelper httpHelper, String params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/Device/manageDevice?";

        httpHelper.post(context, url, params, callback);
    }

    public static void startOrPauseJob(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceBackupInfo/startOrPauseJob?";
        String paramStr = JSON.toJSONString(params);

        httpHelper.post(context, url, paramStr, callback);
    }

    public static void subscribeDevice(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/subscribeDevice?";
        // Here the map goes to post directly instead of being turned into a JSON string first.
        // That uses a different post overload from the serialized-body calls around it.
        httpHelper.post(context, url, params, callback);
    }

    public static void subscribeFridge(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceFridge/subscribe?";
        httpHelper.get(context, url, params, callback);
    }

    public static void subscribeStorage(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceColdStorage/subscribe?";
        httpHelper.get(context, url, params, callback);

    }

    /**
     * Takes no Context and calls the post overload without one, like the userAction* methods.
     */
    public static void toOldPlatform(OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String paramStr = JSON.toJSONString(params);
        String url = AppEnvironment.baseUrlNew() + "/base/BaseAccount/login/toOldPaltform?";

        httpHelper.post(url, paramStr, callback);

    }

    public static void transferColdStorage(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceColdStorage/transferColdStorage?";
        String paramStr = JSON.toJSONString(params);

        httpHelper.post(context, url, paramStr, callback);

    }

    public static void transferDevice(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/transferDevice?";
        String paramStr = JSON.toJSONString(params);

        httpHelper.post(context, url, paramStr, callback);
    }

    public static void transferFridge(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceFridge/transferFridge?";
        String paramStr = JSON.toJSONString(params);

        httpHelper.post(context, url, paramStr, callback);

    }

    public static void unAgreement(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/payment/PayDeviceDepositRecord/unAgreement?";
        httpHelper.get(context, url, params, callback);

    }

    public static void updateAssets(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceAssets/update?";
        String paramStr = JSON.toJSONString(params);

        // PUT with the map as a fastjson body.
        httpHelper.put(context, url, paramStr, callback);

    }

    public static void updateBackupInfo(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceBackupInfo/updateBackupInfo?";
        // Sent as POST despite the update name.
        String paramStr = JSON.toJSONString(params);

        httpHelper.post(context, url, paramStr, callback);
    }

    public static void updateBankInfo(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/base/BaseContractorInfo/updateBankInfo?";
        String paramStr = JSON.toJSONString(params);

        httpHelper.put(context, url, paramStr, callback);

    }

    public static void updateBill(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/payment/app/PayBillService/update?";
        String paramsStr = JSON.toJSONString(params);

        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updateDeviceElectricityPrice(Context context, OkHttpHelper httpHelper, String params, BaseCallback<String> callback) {

        // The caller supplies the complete body string. Nothing is serialized here.
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceAreaElectricityPrice/updateDeviceElectricityPrice?";

        httpHelper.post(context, url, params, callback);
    }

    public static void updateDeviceEnergy(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/updateEnergy?";
        String paramsStr = JSON.toJSONString(params);

        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updateDevicePushSetting(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/app/DevicePush/update?";
        String paramsStr = JSON.toJSONString(params);

        httpHelper.put(context, url, paramsStr, callback);
    }


    public static void updateDigitalTempReader(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        // POST, not PUT, for an update endpoint. Keep the verb as it is.
        String url = AppEnvironment.baseUrlNew() + "/device/DigitalTempReader/update?";
        String paramsStr = JSON.toJSONString(params);

        httpHelper.post(context, url, paramsStr, callback);

    }

    /**
     * Any object is accepted and fastjson serializes it through its getters. A map or a bean both
     * work, but only getter-visible properties are sent.
     */
    public static void updateFreezerBusinessByDeviceId(Context context, OkHttpHelper httpHelper, Object params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceFreezerBusinessModel/updateOrInsertBusinessModel?";
        String paramsStr = JSON.toJSONString(params);

        httpHelper.post(context, url, paramsStr, callback);

    }

    public static void updateFreezerFencePoint(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceFreezerFencePoint/updateWithNotEmptyFiled?";
        String paramsStr = JSON.toJSONString(params);

        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updateMaintain(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceMaintainRecord/updateMaintainRecord?";
        String paramsStr = JSON.toJSONString(params);

        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updatePlcAlarmRule(Context context, OkHttpHelper httpHelper, String params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceCustomAlarmTriggerRule/updateWithNotEmptyFiled?";

        // A caller-built string sent with PUT. The endpoint name suggests only non-empty fields
        // are updated, but that is decided on the server.
        httpHelper.put(context, url, params, callback);
    }

    public static void updatePlcPushSettingGroup(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DevicePlcRuleGroup/updateGroup?";
        String paramsStr = JSON.toJSONString(params);

        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updatePredictionResult(Context context, OkHttpHelper httpHelper, String id, Map<String, String> params, BaseCallback<String> callback) {

        // As in upgradeOta, the id goes into the path unencoded with no "?" after it. For example,
        // id "42" gives ".../update/42". The map travels separately as the PUT body.
        String url = AppEnvironment.baseUrlNew() + "/prediction/DeviceColdStoragePrediction/update/" + id;
        String paramsStr = JSON.toJSONString(params);

        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updateProfile(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/base/BaseUserProfile/update?";
        String paramsStr = JSON.toJSONString(params);
        // Sent as POST, while most update* methods here use PUT. The verb is tied to this
        // endpoint, so it can't be aligned with the others without changing the request.
        httpHelper.post(context, url, paramsStr, callback);
    }

    public static void updateProject(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/base/BaseProject/update?";
        String paramsStr = JSON.toJSONString(params);

        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updateRule(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/app/DevicePush/updateRule?";
        String paramsStr = JSON.toJSONString(params);

        httpHelper.put(context, url, paramsStr, callback);
    }

    public static void updateVideoDevice(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/video/VideoDevice/update?";
        String paramsStr = JSON.toJSONString(params);

        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updateVideoPlatform(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/video/VideoPlatformAccount/update?";
        String paramsStr = JSON.toJSONString(params);

        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updateWarn(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/app/DevicePush/updateWarn?";
        String paramsStr = JSON.toJSONString(params);

        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updateWaybill(Context context, OkHttpHelper httpHelper, String params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/updateWaybill?";

        // The caller-built string is posted as is.
        httpHelper.post(context, url, params, callback);

    }

    public static void upgradeOta(Context context, OkHttpHelper httpHelper, String deviceId, BaseCallback<String> callback) {

        // The device id is a path segment, not a query parameter, so this URL has no trailing "?".
        // The id is concatenated unencoded, and a null id becomes the segment "null".
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceUpgradeRecord/set/latestVersionAndNotice/" + deviceId;

        // The empty string means no query parameters. Everything the server needs is already in
        // the path.
        httpHelper.get(context, url, "", callback);

    }

    public static void uploadBleFile(Context context, OkHttpHelper httpHelper, String params, File file, BaseCallback<String> callback) {

        // params is appended verbatim after the "?", so it must already be an encoded query string
        // without its own leading "?". A null params appends the text "null".
        String url = AppEnvironment.baseUrlNew() + "/device/bluetooth/uploadFile?" + params;

        // The file goes through the file overload of post, together with the literal "file".
        httpHelper.post(context, url, "file", file, callback);

    }

    public static void uploadDigitalTempData(Context context, OkHttpHelper httpHelper, Object params, BaseCallback<String> callback) {

        // Serialized with Gson, not fastjson like most of this class. Gson reads an object's
        // fields while fastjson reads its getters, so switching libraries can change which
        // properties and names end up in the body.
        String paramsStr = new Gson().toJson(params);
        String url = AppEnvironment.baseUrlNew() + "/device/DigitalTempLabel/saveRecord?";

        httpHelper.post(context, url, paramsStr, callback);

    }

    public static void uploadDtuLog(Context context, OkHttpHelper httpHelper, String params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/data/DeviceSetUpLog?";

        // The log text is posted unchanged as the body.
        httpHelper.post(context, url, params, callback);

    }

    public static void uploadFile(Context context, OkHttpHelper httpHelper, File file, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/FileDownload/uploadFile?";

        // Same file overload as uploadBleFile, but without extra query parameters.
        httpHelper.post(context, url, "file", file, callback);

    }

    public static void uploadTripInfo(Context context, OkHttpHelper httpHelper, Object params, BaseCallback<String> callback) {

        // Gson again, for the same reason as uploadDigitalTempData. Swapping in JSON.toJSONString
        // could alter the uploaded record's fields.
        String paramsStr = new Gson().toJson(params);
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceCloudRecord/addRecorderToCloudFromBluetooth?";

        httpHelper.post(context, url, paramsStr, callback);

    }

    public static void userActionCodePhoneCheck(OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        // All userAction* methods share this guard. On a null map or a missing key they log and
        // return without touching the callback, so a caller waiting on that callback never hears
        // back. containsKey only proves the key is present, so a key mapped to null or "" still
        // passes.
        if (params == null || !params.containsKey("type") || !params.containsKey("phone")) {
            AppLogger.i("APIAction", "params missed!");
            return;
        }

        String url = AppEnvironment.baseUrlNew() + "/base/BaseAccount/code/phoneCheck?";
        httpHelper.get(url, params, callback);
    }

    public static void userActionFindPassword(OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        // All four keys must be present before the map is sent as the JSON body. Their values are
        // not checked.
        if (params == null || !params.containsKey("type") || !params.containsKey("userName") || !params.containsKey("verCode") || !params.containsKey("accountPassword")) {
            AppLogger.i("APIAction", "params missed!");
            return;
        }

        String paramStr = JSON.toJSONString(params);
        String url = AppEnvironment.baseUrlNew() + "/base/BaseAccount/forgot?";

        httpHelper.post(url, paramStr, callback);
    }

    public static void userActionLogin(OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        // Only loginType is checked. Whatever other fields a given login type needs go through to
        // the server unchecked.
        if (params == null || !params.containsKey("loginType")) {
            AppLogger.i("APIAction", "params missed!");
            return;
        }

        String paramStr = JSON.toJSONString(params);
        String url = AppEnvironment.baseUrlNew() + "/base/BaseAccount/login?";

        httpHelper.post(url, paramStr, callback);
    }

    public static void userActionRegister(OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        // Registration needs all three keys present. Any extra entries in the map are serialized
        // into the body as well.
        if (params == null || !params.containsKey("phoneOrEmail") || !params.containsKey("verCode") || !params.containsKey("accountPassword")) {
            AppLogger.i("APIAction", "params missed!");
            return;
        }

        String paramStr = JSON.toJSONString(params);
        String url = AppEnvironment.baseUrlNew() + "/base/BaseAccount/register?";
        httpHelper.post(url, paramStr, callback);
    }

    public static void userActionSendCodeByPhone(OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        // Same key check as userActionCodePhoneCheck. Both send the map through get instead of a
        // JSON body.
        if (params == null || !params.containsKey("type") || !params.containsKey("phone")) {
            AppLogger.i("APIAction", "params missed!");
            return;
        }

        String url = AppEnvironment.baseUrlNew() + "/base/BaseAccount/code/phone?";
        httpHelper.get(url, params, callback);
    }

    public static void waybillReport(Context context, OkHttpHelper httpHelper, Map<String, Object> map, BaseCallback<String> callback) {

        // Goes through postResource instead of post, unlike every other JSON POST here. The body
        // is still the fastjson string of the map.
        String url = AppEnvironment.baseUrlNew() + "/data/attribute/export/waybillReport?";
        String reqParams = JSON.toJSONString(map);

        httpHelper.postResource(context, url, reqParams, callback);
    }

    public static void getDeviceSenneByUser(Context context, OkHttpHelper httpHelper, BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrlNew() + "/device/Device/getDeviceSenneByUser?";
        // The empty string selects the String overload of get, so no query parameters are added.
        httpHelper.get(context, url, "", callback);

    }

    public static void selectAllGoodsType(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceColdGoodsType/selectAllGoodsType?";
        httpHelper.get(context, url, params, callback);
    }

    /**
     * Same URL as the String overload above, but this one serializes a map and sends PUT, while
     * the String overload sends POST. The verb the server sees depends only on which argument type
     * the caller passes.
     */
    public static void startAndStoUseDevice(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/Device/manageDevice?";
        String paramStr = JSON.toJSONString(params);

        httpHelper.put(context, url, paramStr, callback);

    }

}
