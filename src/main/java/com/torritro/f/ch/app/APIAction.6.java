package com.torritro.f.ch.app;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import java.util.Map;

/**
 * Static facade over the backend REST endpoints. Every method reads AppEnvironment.baseUrlNew() at
 * call time, so a change of environment applies to the next request without rebuilding anything.
 * Results come back to the caller as the raw String handed to BaseCallback, and parsing is left to
 * the caller.
 */
public class APIAction {

    /* 下面是所有设备相关的接口*/

    public static void selectDeviceBindingInfo(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> callback){
        // Read-only lookups go through the GET overload that takes a Map, so params are handed to
        // OkHttpHelper rather than written into the URL here. The trailing "?" is where query text
        // is joined to the path, as quickDeviceDataList shows.
        String prefixUrl = AppEnvironment.baseUrlNew() + "/device/DeviceAssets/selectDeviceBindingInfo?";
        okHttpHelper.get(context,prefixUrl,params,callback);
    }

    public static void selectDeviceReplaceInfo(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> callback){
        String prefixUrl = AppEnvironment.baseUrlNew() + "/device/DeviceAssets/selectReplaceDeviceBindingInfo?";

        okHttpHelper.get(context,prefixUrl,params,callback);

    }

    public static void selectAllGoodsType(Context context, OkHttpHelper okHttpHelper, BaseCallback<String> callback){
        String prefixUrl = AppEnvironment.baseUrlNew() + "/device/DeviceColdGoodsType/selectAllGoodsType";
        // No parameters are needed here, so the overload taking a String is used with an empty
        // argument instead of a Map.
        okHttpHelper.get(context,prefixUrl,"",callback);

    }

    /**
     * Map<String, Object> lets values be nested objects or lists, which fastjson writes as nested
     * JSON in the POST body.
     */
    public static void selectDeviceDepositInfo(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> callback){
        String prefixUrl = AppEnvironment.baseUrlNew() + "/payment/app/PayService/selectDeviceDepositInfo?";

        okHttpHelper.post(context,prefixUrl, JSON.toJSONString(params),callback);


    }

    public static void selectDepositView(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> callback){
        String prefixUrl = AppEnvironment.baseUrlNew() + "/payment/app/PayService/selectDepositView?";

        okHttpHelper.post(context,prefixUrl, JSON.toJSONString(params),callback);
    }


    public static void selectAllCountry(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> callback){
        String prefixUrl = AppEnvironment.baseUrlNew() + "/base/BaseCountry/selectAllCountry?";


        okHttpHelper.get(context,prefixUrl,params,callback);
    }

    public static void queryTimezoneList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> callback){
        String prefixUrl = AppEnvironment.baseUrlNew() + "/base/BaseDict/queryTimeZoneByType?";


        okHttpHelper.get(context,prefixUrl,params,callback);
    }


    public static void queryUnitByDataCode(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> callback){
        String prefixUrl = AppEnvironment.baseUrlNew() + "/base/BaseUnit/queryUnitByDataCode?";

        okHttpHelper.get(context,prefixUrl,params,callback);
    }




    public static void modifyDevice(Context mContext, OkHttpHelper okHttpHelper, Map<String, Object> paramsMap, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/modifyDevice?";

        okHttpHelper.post(mContext,url, JSON.toJSONString(paramsMap),baseCallback);

    }

    //查询经销商统计
    public static void selectDealerStatistics(Context mContext, OkHttpHelper okHttpHelper, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/base/BaseDealerInfo/selectDealerStatistics?";

        okHttpHelper.get(mContext,url,"",baseCallback);

    }

    public static void selectDealerByArea(Context mContext, OkHttpHelper okHttpHelper, Map<String,String> params, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/base/BaseDealerInfo/selectDealerByArea?";

        okHttpHelper.get(mContext,url,params,baseCallback);
    }


    public static void saveStorageImg(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceColdStorage/saveStorageImg?";
        // Updates use PUT with a JSON body. Keep the verb matched to each endpoint, because
        // changing PUT to POST targets a different server route.
        okHttpHelper.put(context,url,JSON.toJSONString(params),baseCallback);
    }


    public static void queryDeviceProjectInfo(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCallback){
        // This paged query is a POST, so paging and filter fields travel in the JSON body, not the
        // URL.
        String url = AppEnvironment.baseUrlNew() + "/base/BaseProject/get/page?";
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void manageDevice(Context context,OkHttpHelper okHttpHelper,Map<String,Object> manageDevice,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/Device/manageDevice?";
        okHttpHelper.put(context,url,JSON.toJSONString(manageDevice),baseCallback);
    }

    public static void modifyTemplate(Context context,OkHttpHelper okHttpHelper,Map<String,Object> editTemplate,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DeviceCompanyInfo/updateWithNotEmptyFiled?";

        okHttpHelper.put(context,url,JSON.toJSONString(editTemplate),baseCallback);
    }


    public static void modifyBarCode(Context context,OkHttpHelper okHttpHelper,Map<String,String> modifyBarCodeParams,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceFridge/updateAssociateBarcode?";

        // Unlike its neighbours, this passes the Map itself to post rather than a JSON string. The
        // body encoding therefore comes from that overload, not from fastjson.
        okHttpHelper.post(context,url,modifyBarCodeParams,baseCallback);
    }

    public static void queryDeviceMapInfo(Context context,OkHttpHelper okHttpHelper,Map<String,String> paramsMap,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/Device/queryDeviceMapInfo?";

        okHttpHelper.post(context,url,JSON.toJSONString(paramsMap),baseCallback);
    }

    public static void modifyPhoneAndPassword(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/base/BaseAccount/modifyPhoneAndPassword?";
        // This is the same as serializing inline. The string is built before the call, so the body
        // is fixed at this point and later changes to params do not affect it.
        String paramsStr = JSON.toJSONString(params);
        okHttpHelper.post(context,url,paramsStr,baseCallback);
    }

    public static void modifyEmailAndPassword(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/base/BaseAccount/modifyEmailAndPassword?";
        String paramsStr = JSON.toJSONString(params);
        okHttpHelper.post(context,url,paramsStr,baseCallback);
    }


    public static void queryOrganizationTree(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCalllback){
        String url = AppEnvironment.baseUrlNew() + "/base/BaseOrganization/queryOrganizationTree?";
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCalllback);
    }

    public static void modifyColdStorage(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCalllback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceColdStorage/updateColdStorageInfo?";
        okHttpHelper.put(context,url,JSON.toJSONString(params),baseCalllback);
    }

    public static void modifyFridge(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCalllback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceFridge/updateFridgeInfo?";
        okHttpHelper.put(context,url,JSON.toJSONString(params),baseCalllback);
    }


    public static void queryDeviceDetailInfo(Context context,OkHttpHelper okHttpHelper,String deviceId,BaseCallback<String> baseCalllback){
        // This URL ends in "/" rather than "?". deviceId is passed to the String overload, not a
        // Map, so it is not sent as key=value pairs.
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/queryDeviceDetailInfo/";
        // A null context is allowed here: the request then goes through the overload that takes no
        // Context.
        if(context!=null){
            okHttpHelper.get(context,url,deviceId,baseCalllback);
        }else{
            okHttpHelper.get(url,deviceId,baseCalllback);
        }
    }


    public static void queryShareMember(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCalllback){

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/queryShareMember?";
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCalllback);
    }


    public static void queryTransferMember(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCalllback){

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/queryTransferMember?";
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCalllback);
    }

    public static void presentationService(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCalllback){
        String url = AppEnvironment.baseUrlNew() + "/base/BasePremiumMembership/presentationService?";
        okHttpHelper.get(context,url,params,baseCalllback);
    }

    public static void quickLoginByPhone(Context context, OkHttpHelper okHttpHelper, Map<String,String>params, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/base/BaseAccount/login/jiguang/app?";
        // context is accepted but not passed on; the login request uses the post overload without
        // a Context.
        okHttpHelper.post(url,JSON.toJSONString(params),baseCallback);
    }

    public static void queryRemoteControlParamByDeviceType(Context context, OkHttpHelper okHttpHelper, Map<String,String>params, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceTypeParam/queryRemoteControlParamByDeviceType?";
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void reportAppChannel(Context context, OkHttpHelper okHttpHelper, Map<String,Object>params, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/message/MessageAppChannel/reportAppChannel?";
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void queryDictByType(Context context, OkHttpHelper okHttpHelper, Map<String,String>params, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() +"/base/BaseDict/queryDictByType?";
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void queryDictByTypeFaultPrediction(Context context, OkHttpHelper okHttpHelper, Map<String,String>params, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() +"/prediction/DeviceColdStoragePrediction/queryDictByTypeFaultPrediction?";
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void queryDeviceScenes(Context context, OkHttpHelper okHttpHelper, Map<String,String>params, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() +"/device/Device/queryDeviceScenes?";
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void remoteParamSet(Context context, OkHttpHelper okHttpHelper, Map<String,Object>params, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() +"/device/DeviceParam/remoteParamSet?";
        okHttpHelper.put(context,url,JSON.toJSONString(params),baseCallback);
    }

    /**
     * Object rather than Map lets callers send any value fastjson can serialize, such as a list or
     * a bean, as the PUT body.
     */
    public static void nonECOSceneSet(Context context, OkHttpHelper okHttpHelper, Object params, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() +"/device/ColdStorageScene/nonECOSceneSet";
        okHttpHelper.put(context,url,JSON.toJSONString(params),baseCallback);
    }


    public static void mergeDigitalTempReader(Context context,OkHttpHelper okHttpHelper,String deviceId,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DigitalTempLabel/merge?";
        // The deviceId string itself is the POST body, with no JSON wrapping.
        okHttpHelper.post(context,url,deviceId,baseCallback);
    }

    public static void selectAllServiceItemByDevice(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/payment/app/PayService/selectAllServiceItemByDevice?";
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void selectBillList(Context context,OkHttpHelper okHttpHelper,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/payment/app/PayBillService/selectBillList?";
        // This endpoint takes no arguments, but the POST still carries a body, so an empty JSON
        // object "{}" is sent.
        okHttpHelper.post(context,url,"{}",baseCallback);
    }

    public static void selectDefaultBill(Context context,OkHttpHelper okHttpHelper,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/payment/app/PayBillService/selectDefaultBill?";
        okHttpHelper.get(context,url,"",baseCallback);
    }

    public static void selectBlueToothType(Context context,OkHttpHelper okHttpHelper,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceType/selectBlueToothType?";
        okHttpHelper.get(context,url,"",baseCallback);
    }

    public static void selectAccountWithdraw(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/base/BaseContractorWithdraw/selectAccountWithdraw?";
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    /**
     * The quick* methods take no Context and always use the context-free overloads of
     * OkHttpHelper.
     */
    public static void quickSearch(OkHttpHelper okHttpHelper,Map<String,Object>params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/QuickSearch/deviceList?";
        okHttpHelper.post(url,JSON.toJSONString(params),baseCallback);


    }

    // the query string is appended to the URL directly
    public static void quickDevicePermission(OkHttpHelper okHttpHelper,String deviceId,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/QuickSearch/selectQuickSearchPermission?";
        // No parameter name is added, so deviceId must already hold the whole query. For example,
        // "deviceId=5" gives ".../selectQuickSearchPermission?deviceId=5". The second argument is
        // an empty string, so nothing else is appended.
        okHttpHelper.get(url+deviceId,"",baseCallback);

    }


    public static void quickAlarmList(OkHttpHelper okHttpHelper,Map<String,String>params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceAlarmRecord/alarm/page?";
        okHttpHelper.post(url,JSON.toJSONString(params),baseCallback);
    }


    public static void quickWayBillList(OkHttpHelper okHttpHelper,Map<String,String>params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/getPageInfoByCondition?";
        okHttpHelper.post(url,JSON.toJSONString(params),baseCallback);
    }

    public static void quickWayBillDeviceTrack(OkHttpHelper okHttpHelper,Map<String,String>params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/data/position/waybillList?";
        okHttpHelper.get(url,params,baseCallback);
    }

    public static void quickDeviceChartDataList(OkHttpHelper okHttpHelper,Map<String,String>params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/data/attribute/probe/realtimeData?";
        // getQuick is a separate helper method from get. Switching to get changes which
        // OkHttpHelper path handles this request.
        okHttpHelper.getQuick(url,params,baseCallback);
    }

    /**
     * This call sends two sets of data: params become the query string and params1 becomes the
     * JSON POST body.
     */
    public static void quickDeviceDataList(OkHttpHelper okHttpHelper,Map<String,String> params,Map<String,Object>params1,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/data/attribute/device/chartData?";
        // buildRequestUrl output is joined straight after the trailing "?". When params is null or
        // empty, the URL is sent ending in a bare "?".
        String realUrl =params!=null  &&params.size()>0?
                url+OkHttpHelper.buildRequestUrl(params):url;
        okHttpHelper.post(realUrl,JSON.toJSONString(params1),baseCallback);
    }


    public static void queryBillEcoInfo(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/queryBillEcoInfo?";
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void selectDevicePermissionByModel(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DevicePermissionModel/selectByModel?";
        okHttpHelper.get(context,url,params,baseCallback);
    }

    /**
     * Object is taken for the same reason as nonECOSceneSet: the PUT body is whatever fastjson
     * produces for it.
     */
    public static void saveParam(Context context,OkHttpHelper okHttpHelper,Object params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DeviceParam/saveParam?";
        okHttpHelper.put(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void selectElectricityByDevice(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceAreaElectricityPrice/selectDevicePrice?";
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void selectElectricityByCity(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/base/BaseAreaElectricityPrice/selectElectricityByCity?";
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void selectDeviceProbeParam(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DeviceParam/selectDeviceProbeParam?";
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void saveProbeParam(Context context,OkHttpHelper okHttpHelper,Object params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DeviceParam/saveProbeParam?";
        okHttpHelper.put(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void savePlcParam(Context context,OkHttpHelper okHttpHelper,Object params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceParamPlc/saveSingleParam?";
        okHttpHelper.put(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void saveDeviceEcoPackage(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/saveDeviceEcoPackage?";
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void noticeBillAndWaste(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/eco/noticeBillAndWaste?";
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void queryOnOffParam(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceParam/queryOnOffParam?";
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void operateWaybill(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DeviceWaybillInfo/operateWaybill?";
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void savePermission(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DevicePermission/savePermission?";
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void selectDeviceParamByClassify(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DeviceParam/selectDeviceParamByClassify?";
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void selectDevicePermission(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DevicePermission/selectDevicePermission?";
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void selectDeviceServiceInfo(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DeviceService/selectDeviceServiceInfo?";
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void selectDevicePushSetting(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DevicePush/selectDeviceSetting?";
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void selectAssetsPushSetting(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceCombPushSetting/selectCombSetting?";
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void saveCombPushSetting(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceCombPushSetting/saveCombPushSetting?";
        okHttpHelper.put(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void selectEcoConfigByPower(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/payment/PayEcoConfig/selectEcoConfigByPower?";
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void receiveExperience(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/receiveExperience?";
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void queryAgreementState(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/payment/payment/sign/agreement?";
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void refuseExperienceEco(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/refuseExperience?";
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void queryWaste(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/queryWaste?";
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void predictionList(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/prediction/DeviceColdStoragePrediction/get/predictionHistory?";
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void queryFridgeReport(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceEcoReport/queryFridgeReport?";
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }


}
