/*
 * Collects the app's backend calls in one place: string fields hold relative request paths, and
 * static methods each send one request through the OkHttpHelper the caller passes in. Apart from
 * the two geocoding calls to fixed external hosts, a method reads AppEnvironment.baseUrlNew() when
 * it is called, appends its own path literal, and picks get, post, put, delete, getResource,
 * postResource or getQuick on the helper. Request data comes in as a map that fastjson serializes,
 * an object that Gson serializes, a map handed on whole, query text built in the method, or a
 * caller-made string used as it is. Several calls first check for required map keys and, when one
 * is missing, only log, so their callback is never invoked.
 */
package com.torritro.f.ch.app;

import android.content.Context;
import com.alibaba.fastjson.JSON;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.util.log.AppLogger;
import java.util.Map;
import com.google.gson.Gson;
import java.io.File;

/**
 * Holds the relative request paths used by the app, grouped by the first path segment (/base,
 * /device, /data, /payment, /prediction). No host is included. Every value is a compile-time
 * constant, so Java copies it into each calling class when that class is compiled. After changing
 * a value, every class that reads it has to be recompiled, or it keeps the old path.
 * <p>
 * Endpoint paths used by the app's network requests.
 * <p>
 * Static wrappers around OkHttpHelper. Each one builds its URL as AppEnvironment.baseUrlNew() plus
 * a fixed path, so changing the base URL moves every endpoint at once. Map parameters are sent in
 * one of two ways: POST and PUT serialize them to a JSON body with fastjson, while GET hands the
 * map itself to the helper.
 * <p>
 * Static wrappers for the app's HTTP calls. Each one joins AppEnvironment.baseUrlNew() with a
 * fixed path and hands the request to the given OkHttpHelper. The response comes back only through
 * the callback. None of these methods keeps any state.
 * <p>
 * 项目接口请求类
 * <p>
 * 接口请求调用类
 * <p>
 * Static facade over the backend REST endpoints. Every method reads AppEnvironment.baseUrlNew() at
 * call time, so a change of environment applies to the next request without rebuilding anything.
 * Results come back to the caller as the raw String handed to BaseCallback, and parsing is left to
 * the caller.
 * <p>
 * Static wrappers for the app's HTTP endpoints, each resolved against AppEnvironment.baseUrlNew().
 * Nearly every path ends in "?". Each method fixes both the verb (get, post or put) and how
 * parameters travel: a map handed to get, a fastjson or Gson body, or a caller-built string.
 * Changing either changes what the server receives.
 */
public class APIAction {

    /**
     * Paths here are relative and most keep a trailing "?" so query text can follow directly; the
     * ones that end in "/" or have neither are joined to an id, a segment or nothing by the
     * methods that use them.
     */
    public static final String DICT_LIST_URL = "/base/BaseDict/queryDictByType?";//字典数据
    public static final String DICT_UNIT_LIST_URL = "/base/BaseUnit/queryUnitByDataCode?";//单位字典数据
    public static final String GET_AREA_URL = "/base/BaseArea/selectAreaProvince?";//省市区

	/**
	 * The request methods further down write their own copies of these paths as string literals,
	 * so editing a field here changes only code that reads the field, and the matching literal in
	 * the method has to be edited as well.
	 */
	public static final String DEVICE_LIST_URL = "/device/DeviceApp/app/deviceList?";//设备列表
	/**
	 * Ends in "/" with no "?": queryDeviceDetailInfo uses this path and hands the device id to the
	 * helper as a separate argument instead of concatenating it here.
	 */
	public static final String DEVICE_DETAIL_URL = "/device/DeviceApp/app/queryDeviceDetailInfo/";//设备详情
	/**
	 * addDeviceNew posts to this path only after checking that both deviceGuid and deviceName keys
	 * are present.
	 */
	public static final String DEVICE_ADD_URL = "/device/DeviceApp/app/addDevice?";//添加设备
	/**
	 * modifyDevice posts an Object-valued map here as a JSON body.
	 */
	public static final String DEVICE_MODIFY_URL = "/device/DeviceApp/app/modifyDevice?";//修改设备
	public static final String DEVICE_TRANSFER_MEMBER_LIST_URL = "/device/DeviceApp/app/queryTransferMember?";//转让成员列表
	/**
	 * transferDevice posts a JSON body here; the fridge and cold-storage transfers use their own
	 * controllers.
	 */
	public static final String DEVICE_TRANSFER_URL = "/device/DeviceApp/app/transferDevice?";//设备转让
	public static final String DEVICE_SHARE_MEMBER_LIST_URL = "/device/DeviceApp/app/queryShareMember?";//共享成员列表
	/**
	 * shareDevice posts to this older route; shareDeviceV2 posts to the "v2" batch route on the
	 * next line.
	 */
	public static final String DEVICE_SHARE_URL = "/device/DeviceApp/app/shareDevice?";//设备共享
    /**
     * Same purpose text as the field above but a different controller and a "v2" route, used by
     * shareDeviceV2 with a JSON body.
     */
    public static final String DEVICE_SHARE_URL_V2 = "/device/DeviceShare/share/batch/v2?";//设备共享
	/**
	 * deleteDevice sends a DELETE to this path and passes the id only as the helper's second
	 * argument, so nothing is appended to the URL.
	 */
	public static final String DEVICE_DELETE_URL = "/device/Device/app/deleteDevice?";//删除设备
	/**
	 * subscribeDevice hands its String-valued map to the Map overload of post rather than
	 * serializing it to JSON first.
	 */
	public static final String DEVICE_SUBSCRIBE_URL = "/device/DeviceApp/app/subscribeDevice?";//设备订阅
	public static final String GET_DEVICE_NET_BY_TYPE_CODE_URL = "/device/DeviceApp/app/getDeviceNetInfo?";
	/**
	 * changeDeviceScenes sends a PUT with a JSON body to this path.
	 */
	public static final String CHANGE_DEVICE_SCENES_URL = "/device/Device/changeDeviceScenes?";//切换设备场景
	/**
	 * lockDevice reaches this path with a GET and the caller's map, not with a POST body.
	 */
	public static final String DEVICE_LOCK_URL = "/device/Device/setNetLock?";//设置网络锁
	/**
	 * Same string as MANAGE_DEVICE_URL; the String overload of startAndStoUseDevice posts to it,
	 * while the Map overload and manageDevice send a PUT.
	 */
	public static final String DEVICE_START_STOP_USE_URL = "/device/Device/manageDevice?";//设备启用/停用
	public static final String GET_DEVICE_COLLECT_URL = "/device/Device/collect?";//设备采集
	/**
	 * Lives under /data although it holds device operation logs; getDeviceOperatorLog adds
	 * optional query text after the "?" and sends a separate JSON body.
	 */
	public static final String DEVICE_OPERATOR_LOG_URL = "/data/operatorLog/page?";//设备操作日志
	/**
	 * deleteNFCParamTemplate appends the caller's id text right after the "?", so that text must
	 * already be in query form, such as "pk=3".
	 */
	public static final String DELETE_NFC_DEVICE_PARAM_TEMPLATE_URL = "/device/DeviceParamNfcTemplateUser/deleteNfCTemplateById?";//删除NFC参数模板
	/**
	 * addTemplate posts a String-valued map here, so every template field reaches the server as a
	 * JSON string.
	 */
	public static final String ADD_TEMPLATE_URL = "/device/app/DeviceCompanyInfo/insert?";//添加模板
    /**
     * cancelPackInfo reaches this path with a GET and the caller's map rather than a delete or a
     * JSON post.
     */
    public static final String CANCEL_PACK_INFO_URL = "/device/DeviceEnergyBaseInfo/cancelPackInfo?";//套餐注销
	/**
	 * getAssetOperatorLog builds on this path in the same query-plus-body way as the device
	 * operator log above.
	 */
	public static final String ASSETS_OPERATOR_LOG_URL = "/data/assetOperatorLog/page?";
	
	
	/**
	 * getAccountInfo calls this with a GET and no parameter map.
	 */
	public static final String ACCOUNT_INFO_URL = "/base/BaseAccount/accountInfo?";//获取用户信息
	/**
	 * userActionFindPassword posts here only after finding type, userName, verCode and
	 * accountPassword among the map keys.
	 */
	public static final String FORGOT_PASSWORD_URL = "/base/BaseAccount/forgot?";//忘记密码
	/**
	 * Identical to QUERY_AGREEMENT_STATE_URL; the verb separates the two uses, agreement posting a
	 * JSON body and queryAgreementState sending a GET with a map.
	 */
	public static final String AGREEMENT_URL = "/payment/payment/sign/agreement?";//免密支付
	public static final String ACCOUNT_BY_EMAIL_URL = "/base/BaseAccount/getAccountInfoByEamil?";//根据邮箱获取账号信息
	public static final String ACCOUNT_BY_PHONE_URL = "/base/BaseAccount/getAccountInfoByPhone?";//根据手机号获取账号信息
	/**
	 * bindingPhone posts here through the Context-free post overload, and only when phone and
	 * verCode are both present as keys.
	 */
	public static final String BINDING_PHONE_URL = "/base/BaseAccount/binding?";//绑定手机号（初次更换手机号）
	/**
	 * deleteAccount posts here and takes no account id argument; the only body it hands over is an
	 * empty string literal.
	 */
	public static final String ACCOUNT_DELETE_URL = "/base/BaseAccount/cancelWithNoParam?";//账号注销
	/**
	 * getBasePremiumMembership reads this with a GET and no parameter map.
	 */
	public static final String BASE_PREMIUM_MEMBERSHIP_URL = "/base/BasePremiumMembership/list?";//个人福利商城-获取会员价格列表
	/**
	 * createPremiumMemberOrder posts an Object-valued JSON map here.
	 */
	public static final String CREATE_PREMIUM_MEMBER_ORDER_URL = "/payment/PayOrder/createPremiumMemberOrder?";//创建个人福利商城订单
	/**
	 * internationalPay posts a JSON body here.
	 */
	public static final String CONFIRM_INTERNATIONAL_PAY_URL = "/payment/app/PayService/internationalPay?";//确认国际订单已支付成功
    /**
     * bindOpenId sends its map through get, so the values travel with a GET rather than in a JSON
     * body.
     */
    public static final String BIND_OPENID_URL = "/payment/payment/bindOpenId?";//绑定openId、jsCode等信息
	
	
	/**
	 * getDeviceDataList posts a String-valued map as JSON here, so numeric filters arrive as JSON
	 * strings.
	 */
	public static final String DEVICE_DATA_URL = "/data/app/device/chartData?";//图表数据
	/**
	 * exportExcel posts a JSON body here through ordinary post, not through postResource.
	 */
	public static final String EXPORT_EXCEL_URL = "/data/app/device/data/export/excel?";//导出execel
	/**
	 * exportPdf posts a JSON body here through ordinary post.
	 */
	public static final String EXPORT_PDF_URL = "/data/app/device/report/export/pdf?";//导出pdf
	/**
	 * handleAlarm posts a String-valued map as JSON here; batches go to
	 * DEVICE_ALARM_HANDLE_BATCH_URL.
	 */
	public static final String DEVICE_ALARM_HANDLE_URL = "/device/app/alarm/handle?";//报警处理
	/**
	 * getAlarmList posts JSON to this page route rather than reading it with GET.
	 */
	public static final String DEVICE_ALARM_URL = "/device/app/alarm/page?";//报警列表
	/**
	 * exportAlarmExcel posts an Object-valued JSON map here.
	 */
	public static final String EXPORT_ALARM_EXCEL_URL = "/device/app/export/excel?";//导出报警excel
	/**
	 * handleAlarmBatch posts here; its map is Object-valued, so a list of records can be placed in
	 * it and fastjson writes it as a JSON array.
	 */
	public static final String DEVICE_ALARM_HANDLE_BATCH_URL = "/device/DeviceAlarmRecord/alarm/batchHandle?";//批量报警处理
	/**
	 * selectDeviceParamByClassify posts JSON to this read route.
	 */
	public static final String DEVICE_OTHER_PARAM_URL = "/device/app/DeviceParam/selectDeviceParamByClassify?";//应用模块-设备参数获取
	/**
	 * selectDeviceProbeParam posts JSON here; saving goes to the next path with PUT.
	 */
	public static final String DEVICE_PROBE_PARAM_URL = "/device/app/DeviceParam/selectDeviceProbeParam?";//应用模块-探针参数获取
	/**
	 * saveProbeParam sends a PUT whose body is any Object serialized by fastjson.
	 */
	public static final String DEVICE_PROBE_PARAM_SAVE_URL = "/device/app/DeviceParam/saveProbeParam?";//应用模块-探针参数保存
	/**
	 * saveParam sends a PUT whose body is any Object serialized by fastjson.
	 */
	public static final String DEVICE_OTHER_PARAM_SAVE_URL = "/device/app/DeviceParam/saveParam?";//应用模块-设备参数保存
	/**
	 * selectDevicePermission posts JSON to this read route.
	 */
	public static final String DEVICE_PERMISSION_URL = "/device/app/DevicePermission/selectDevicePermission?";//权限获取
	/**
	 * savePermission posts an Object-valued JSON map here.
	 */
	public static final String DEVICE_PERMISSION_SAVE_URL = "/device/app/DevicePermission/savePermission?";//设置权限
	/**
	 * selectModelList posts JSON here; DEVICE_PERMISSION_LIST_BY_SCENE_URL below has the same last
	 * segment under a different controller and is read with GET.
	 */
	public static final String DEVICE_PERMISSION_MODEL_URL = "/device/app/DevicePermission/selectModelList?";//角色获取
	/**
	 * selectDevicePushSetting posts JSON to this read route instead of using GET.
	 */
	public static final String DEVICE_PUSH_SETTING_URL = "/device/app/DevicePush/selectDeviceSetting?";//获取信息接收配置
	/**
	 * updateDevicePushSetting sends a PUT with a JSON body.
	 */
	public static final String DEVICE_PUSH_SETTING_UPDATE_URL = "/device/app/DevicePush/update?";//规则设置
	/**
	 * insertListUser posts any Object serialized by fastjson, so a list can be sent as the
	 * top-level JSON array.
	 */
	public static final String DEVICE_PUSH_SETTING_INSERT_USER_URL = "/device/app/DevicePush/insertMessageList?";//邮箱设置
	/**
	 * insertRuleList posts an Object-valued JSON map here.
	 */
	public static final String DEVICE_PUSH_SETTING_INSERT_RULER_URL = "/device/app/DevicePush/insertRuleList?";//插入规则
	/**
	 * updateRule sends a PUT with a JSON body.
	 */
	public static final String DEVICE_PUSH_SETTING_UPDATE_RULER_URL = "/device/app/DevicePush/updateRule?";//更新规则
	/**
	 * applyAllDevice posts an Object-valued JSON map here.
	 */
	public static final String DEVICE_PUSH_SETTING_APPLY_ALL_URL = "/device/app/DevicePush/applyAllDevice?";//查看是否可应用到所有
	/**
	 * updateWarn sends a PUT with a JSON body.
	 */
	public static final String DEVICE_PUSH_SETTING_UPDATE_WARN_URL = "/device/app/DevicePush/updateWarn?";//规则设置
	/**
	 * getAlarmAllList posts a String-valued JSON map here.
	 */
	public static final String ALARM_ALL_URL = "/device/app/alarm/pageByUser?";//用户所有报警
	/**
	 * getDeviceTrack posts a JSON body here; the waybill track route further down is read with
	 * GET.
	 */
	public static final String DEVICE_TRACK_URL = "/data/app/position/list?";//设备轨迹
	/**
	 * selectModelListByScene reads this with a GET and the caller's map.
	 */
	public static final String DEVICE_PERMISSION_LIST_BY_SCENE_URL = "/device/DevicePermissionModel/selectModelList?";//根据设备类型获取权限code
	/**
	 * selectDevicePermissionByModel reads this with a GET and the caller's map.
	 */
	public static final String DEVICE_PERMISSION_BY_MODEL_URL = "/device/DevicePermissionModel/selectByModel?";//根据权限code获取所有子集
	/**
	 * getDeviceAddressList reads this with a GET and the caller's map.
	 */
	public static final String DEVICE_ADDRESS_DATA_URL = "/data/position/list/describe?";//探针地址
	/**
	 * exportEnergy is one of only two methods here that use postResource, the other being
	 * waybillReport.
	 */
	public static final String EXPORT_ENERGY_DATA_URL = "/device/DeviceEcoStatistics/exportEnergy?";//导出能耗
	/**
	 * getToBeIssuedParam reads this with a GET and the caller's map.
	 */
	public static final String DEVICE_PARAM_TO_BE_ISSUED_URL = "/device/DeviceParam/queryTempParam?";//获取参数待下发数据


	/**
	 * deprecateDevice posts the caller's id string itself as the body, without any serialization.
	 */
	public static final String DEVICE_DEPRECATE_URL = "/device/Device/app/deprecateDevice?";//作废/启用
	/**
	 * getMaintainList reads this with GET; insert, update and delete use the next paths with POST,
	 * PUT and DELETE.
	 */
	public static final String DEVICE_MAINTAIN_URL = "/device/DeviceMaintainRecord/selectMaintainRecord?";//维保记录
	/**
	 * insertMaintain posts an Object-valued JSON map here.
	 */
	public static final String DEVICE_MAINTAIN_INSERT_URL = "/device/DeviceMaintainRecord/insert?";//新增维保记录
	/**
	 * deleteMaintain passes the id only as the helper's second argument and appends nothing to
	 * this path.
	 */
	public static final String DEVICE_MAINTAIN_DELETE_URL = "/device/DeviceMaintainRecord/delete?";//删除维保记录
	/**
	 * updateMaintain sends a PUT with a JSON body.
	 */
	public static final String DEVICE_MAINTAIN_UPDATE_URL = "/device/DeviceMaintainRecord/updateMaintainRecord?";//修改维保记录
	/**
	 * insertMaintainByScan posts an Object-valued JSON map to this inspection route.
	 */
	public static final String DEVICE_MAINTAIN_INSERT_BY_SCAN_URL = "/device/DeviceMaintainRecord/insert/inspection?";//新增维保记录--扫一扫



	/**
	 * getTmpAndHumByDeviceId posts an Object-valued JSON map here.
	 */
	public static final String DEVICE_TEMP_HUM_DATA_URL = "/data/attribute/getTmpAndHumByDeviceId?";//获取温湿度


	/**
	 * enableEnergy posts a caller-built string here, while disableEnergy on the next path
	 * serializes a map with fastjson.
	 */
	public static final String ENERGY_ENABLE_URL = "/device/DeviceEnergyBaseInfo/enableEnergy?";//启用能耗
	/**
	 * disableEnergy posts a String-valued map as JSON.
	 */
	public static final String ENERGY_DISABLE_URL = "/device/DeviceEnergyBaseInfo/disableEnergy?";//暂停能耗
	/**
	 * couldSwitchEcoPayType posts a caller-built string here without serializing anything.
	 */
	public static final String COULD_SWITCH_ECO_PAY_TYPE_URL = "/device/DeviceEnergyBaseInfo/couldSwitchEcoPayType?";//获取是否可包季包年状态
	/**
	 * createEcoDeposit posts an Object-valued JSON map here.
	 */
	public static final String ECO_CREATE_DEPOSIT_URL = "/payment/PayEcoBill/createEcoDeposit?";//休眠状态重新启用能效计算（补缴）-获取补缴金额
	/**
	 * createEcoOrderAndSign posts an Object-valued JSON map here.
	 */
	public static final String ECO_CREATE_DEPOSIT_AND_SIGN_URL = "/payment/payment/createEcoOrderAndSign?";//包季包年切换-创建订单并且获取签名(或者跳转支付)
	/**
	 * applyEnergyPrice posts a caller-built string, so the body format is set by the caller.
	 */
	public static final String APPLY_ENERGY_PRICE_URL = "/device/DeviceEnergyExamine/applyEnergyPrice?";//调整合同价格申请
	/**
	 * cancelEnergyPrice reaches this path with a GET and the caller's map.
	 */
	public static final String CANCEL_ENERGY_PRICE_URL = "/device/DeviceEnergyExamine/cancelEnergyPrice?"; //调整合同价格审核记录的撤回
	
	/**
	 * getFreezerEcoStatics reads this with a GET and the caller's map.
	 */
	public static final String FREEZER_ECO_STATICS_URL = "/device/DeviceDailyStatistics/getFreezerStatics?";//报表统计


	/**
	 * getDeviceChartDataList posts JSON to this /data/app route; the /data/attribute route with
	 * the same ending is read by GET elsewhere.
	 */
	public static final String DEVICE_CHART_DATA_URL = "/data/app/probe/realtimeData?";//表格数据
	/**
	 * getDeviceAlarmRuleById reads this with a GET and the caller's map.
	 */
	public static final String GET_DEVICE_ALARM_RULE_URL = "/device/DeviceAlarmRule/getAlarmFault?";
	/**
	 * selectBlueToothType calls this with a GET and no caller parameters.
	 */
	public static final String GET_BLUETOOTH_DEVICE_TYPE_LIST_URL = "/device/DeviceType/selectBlueToothType?";
	/**
	 * addBleDevice posts an Object-valued JSON map here.
	 */
	public static final String ADD_BLE_DEVICE_URL = "/device/bluetooth/add?";
	/**
	 * getBleDeviceList calls this with a GET and no parameter map.
	 */
	public static final String GET_BLE_DEVICE_URL = "/device/bluetooth/getList?";
	/**
	 * uploadBleFile appends caller-built query text after this "?" and hands a File to the
	 * helper's file overload of post.
	 */
	public static final String BLE_UPLOAD_FILE_URL = "/device/bluetooth/uploadFile?";
//	冷链环控
	public static final String COLD_CHAIN_CONTROL_PAGE_URL = "/device/DeviceWaybillInfo/getColdChainControlPageInfoByCondition?";
	/**
	 * getColdChainControlDetailsInfo reads this with GET, while the page query of the same
	 * controller is posted as JSON.
	 */
	public static final String COLD_CHAIN_CONTROL_DETAILS_URL = "/device/DeviceWaybillInfo/getColdChainControlDetailsInfo?";
	/**
	 * addWayBill posts a caller-built string to this path, so the body format is the caller's job.
	 */
	public static final String ADD_WAY_BILL_URL = "/device/DeviceWaybillInfo/insertWaybill?";
	/**
	 * checkProductUser reads this with a GET and the caller's map.
	 */
	public static final String CHECK_PRODUCT_USER_URL = "/device/DeviceGuid/checkProductUser?";
	/**
	 * bindExpressNumber binds with a GET and the caller's map rather than a JSON body.
	 */
	public static final String BIND_EXPRESS_NUMBER_URL = "/device/DeviceWaybillInfo/bindExpressNumber?";
	/**
	 * exportExcelLogger posts an Object-valued JSON map here.
	 */
	public static final String EXPORT_EXCEL_LOGGER_URL = "/data/attribute/export/bluetoothRecord/excel?";
	/**
	 * exportPdfLogger posts an Object-valued JSON map here.
	 */
	public static final String EXPORT_PDF_LOGGER_URL = "/data/attribute/export/bluetoothRecord/report?";
    /**
     * deleteWaybill adds "waybillNum=" and the caller's value after this "?" and sends a DELETE
     * with an empty second argument.
     */
    public final static String DELETE_WAY_BILL_URL = "/device/app/DeviceWaybillInfo/deleteCheckAccountId?";//删除运单
    /**
     * batchEditWaybill posts an Object-valued JSON map here.
     */
    public final static String BATCH_EDIT_WAY_BILL_URL = "/device/DeviceWaybillInfo/batchUpdateParam?";//批量编辑运单
    /**
     * batchExportWaybillReport uses plain post; the single waybill report path further down goes
     * through postResource.
     */
    public final static String BATCH_EXPORT_WAY_BILL_URL = "/data/attribute/batch/export/waybillReport?";//导出运单
    /**
     * batchOperateWaybill posts an Object-valued JSON map here.
     */
    public final static String BATCH_OPERATE_WAY_BILL_URL = "/device/DeviceWaybillInfo/batchOperateWaybill?";//批量操作运单
//    冷库设备
public static final String ASSETS_LIST_URL = "/device/DeviceAssets/pageSelectDeviceAssets?";
	/**
	 * selectSignalDeviceAssets reads this with a GET and the caller's map.
	 */
	public static final String ASSETS_SELECT_SIGNAL_URL = "/device/DeviceAssets/selectSignalDeviceAssets?";
	/**
	 * addAssets posts an Object-valued JSON map here.
	 */
	public static final String ASSETS_ADD_URL = "/device/DeviceAssets/insert?";
	/**
	 * updateAssets sends a PUT with a JSON body.
	 */
	public static final String ASSETS_UPDATE_URL = "/device/DeviceAssets/update?";
	/**
	 * deleteAssets appends the caller's id text after this "?" and passes the same text again to
	 * helper.delete.
	 */
	public static final String ASSETS_DELETE_URL = "/device/DeviceAssets/delete?";
	/**
	 * deviceAssetsBindDevice posts an Object-valued JSON map here.
	 */
	public static final String ASSETS_BIND_DEVICE_URL = "/device/DeviceAssets/deviceAssetsBindDevice?";
	/**
	 * assetsUnBindDevice posts an Object-valued JSON map here.
	 */
	public static final String ASSETS_UNBIND_DEVICE_URL = "/device/DeviceAssets/deviceAssetsUnBindDevice?";
	/**
	 * deviceAssetsReplaceDevice posts an Object-valued JSON map here.
	 */
	public static final String ASSETS_REPLACE_DEVICE_URL = "/device/DeviceAssets/deviceAssetsReplaceDevice?";
	/**
	 * selectDeviceBindingInfo reads this with a GET and the caller's map.
	 */
	public static final String ASSETS_SELECT_DEVICE_BIND_URL = "/device/DeviceAssets/selectDeviceBindingInfo?";
	/**
	 * selectDeviceReplaceInfo reads this with a GET and the caller's map.
	 */
	public static final String ASSETS_SELECT_DEVICE_REPLACE_URL = "/device/DeviceAssets/selectReplaceDeviceBindingInfo?";
	/**
	 * manageAssets sends a PUT with a JSON body here.
	 */
	public static final String ASSETS_MANAGE_URL = "/device/DeviceAssets/manage?";
	/**
	 * selectAssetsPushSetting posts JSON to this read route.
	 */
	public static final String ASSETS_PUSH_SETTING_URL = "/device/DeviceCombPushSetting/selectCombSetting?";
	/**
	 * saveCombPushSetting sends a PUT with a JSON body.
	 */
	public static final String ASSETS_PUSH_SETTING_UPDATE_URL = "/device/DeviceCombPushSetting/saveCombPushSetting?";
	/**
	 * insertAssetsAllUser posts an Object-valued JSON map to this applyAllDevice route.
	 */
	public static final String ASSETS_PUSH_SETTING_INSERT_USER_URL = "/device/DeviceCombPushSetting/applyAllDevice?";
	/**
	 * Ends in "/" with no "?": getAssetsRealTimeData adds just "?", giving ".../realTimeData/?",
	 * and getAssetsRealTimeDataDevice inserts a device guid before the "?".
	 */
	public static final String ASSETS_REALTIME_DATA_URL = "/data/asset/realTimeData/";
	/**
	 * The "/?" ending puts an empty last path segment before the query; exportPDFAssets posts to
	 * exactly this text.
	 */
	public static final String ASSETS_EXPORT_PDF_URL = "/data/asset/export/report/?";
	/**
	 * Same "/?" shape as the PDF path above; exportExcelAssets posts to it.
	 */
	public static final String ASSETS_EXPORT_EXCEL_URL = "/data/asset/export/excel/?";





	/**
	 * getColdStorageList reads this with a GET and the caller's map.
	 */
	public static final String COLD_STORAGE_LIST_URL = "/device/DeviceColdStorage/coldStorageList?";//冷库列表
    /**
     * deleteStorage appends raw id text after this "?" and also passes that text as the helper's
     * delete argument.
     */
    public static final String COLD_STORAGE_DELETE_URL = "/device/DeviceColdStorage/deleteColdStorage?";//删除冷库
    /**
     * coldStorageOverview reads this with a GET and the caller's map.
     */
    public static final String GET_COLD_STORAGE_OVER_VIEW_URL = "/device/DeviceColdStorage/coldStorageOverview?"; // 实时概览
    /**
     * getColdStorageInfo reads this with a GET and the caller's map.
     */
    public static final String GET_COLD_STORAGE_INFO_URL = "/device/DeviceColdStorage/coldStorageBaseInfo?";//冷库基本信息
    /**
     * modifyColdStorage sends a PUT with a JSON body.
     */
    public static final String COLD_STORAGE_MODIFY_URL = "/device/DeviceColdStorage/updateColdStorageInfo?";//修改冷库
    /**
     * transferColdStorage posts an Object-valued JSON map here.
     */
    public static final String COLD_STORAGE_TRANSFER_URL = "/device/DeviceColdStorage/transferColdStorage?";//数据转移
    /**
     * addColdStorage posts an Object-valued JSON map here.
     */
    public static final String COLD_STORAGE_ADD_URL = "/device/DeviceColdStorage/app/addColdStorage?";//添加冷库
    /**
     * subscribeStorage uses a GET with the caller's map.
     */
    public static final String COLD_STORAGE_SUBSCRIBE_URL = "/device/DeviceColdStorage/subscribe?";//订阅冷库
    /**
     * getColdStorageEnergy reads this with a GET and the caller's map.
     */
    public final static String COLD_STORAGE_ENERGY_URL = "/device/DeviceDailyStatistics/selectDeviceEnergy?";//冷库设备能耗
    /**
     * getStorageAlarmList posts a String-valued JSON map here.
     */
    public final static String COLD_STORAGE_ALARM_URL = "/device/DeviceAlarmRecord/alarm/cold?";//冷库设备报警
    /**
     * saveStorageImg sends a PUT with a JSON body.
     */
    public final static String COLD_STORAGE_SAVE_IMAGE_URL = "/device/DeviceColdStorage/saveStorageImg?";//更改封面
    /**
     * getColdStorageEnergyReport posts an Object-valued JSON map here.
     */
    public final static String COLD_STORAGE_ENERGY_REPORT_URL = "/device/DeviceEcoReport/queryEcoWeekReport?";//能效周报
    /**
     * coldStorageStatistics reads this with GET; FREEZER_STATISTICS_V2_URL is the "/v2" form of
     * the same route.
     */
    public final static String COLD_STORAGE_STATISTICS_URL = "/data/attribute/cold/selectStatisticsByDevice?";//冷库统计
    /**
     * selectStatisticsByDeviceForAlarm reads this with a GET and the caller's map.
     */
    public final static String COLD_STORAGE_SELECT_STATISTIC_BY_DEVICE_ALARM = "/data/app/cold/selectStatisticsByDeviceForAlarm?";
    /**
     * Has no trailing "?"; getMaintainRemindInfo posts a JSON body to it, so no query text is ever
     * appended.
     */
    public final static String COLD_STORAGE_MAINTENANCE_NOTIFY = "/device/MaintenanceNotification/get/page";//冷库-进项维护提醒
    /**
     * getByDeviceId reads this with a GET and the caller's map.
     */
    public final static String COLD_STORAGE_getByDeviceId = "/device/ColdStorageScene/getByDeviceId?";
    /**
     * No "?"; nonECOSceneSet sends a PUT whose body is any Object serialized by fastjson.
     */
    public final static String COLD_STORAGE_nonECOSceneSet = "/device/ColdStorageScene/nonECOSceneSet";
    /**
     * Same route as GET_ALL_GOODS_TYPE_URL without the trailing "?"; the no-argument
     * selectAllGoodsType overload uses this form, the map overload the other.
     */
    public final static String COLD_STORAGE_selectAllGoodsType = "/device/DeviceColdGoodsType/selectAllGoodsType";
    /**
     * handlerNotifcation appends "pk=" and the key after this "?", then sends a PUT with an empty
     * body string.
     */
    public final static String COLD_STORAGE_MAINTENANCE_handlerNotication = "/device/MaintenanceNotification/handlerNotication?";
    /**
     * No "?"; getMaintainRepair posts a JSON body here even though it reads a configuration.
     */
    public final static String COLD_STORAGE_MAINTENANCE_CONFIG_GET = "/device/MaintenanceConfig/get/model";//冷库-计划维保配置更新(get)
    /**
     * No "?"; insertMaintainRepair posts any Object serialized by fastjson.
     */
    public final static String COLD_STORAGE_MAINTENANCE_CONFIG_INSERT = "/device/MaintenanceConfig/insertOrUpdate";//冷库-计划维保配置更新(insert)
    /**
     * Ends in "/" for a trailing path segment: checkOtaVersionInfo appends the product series, so
     * "S2" gives ".../latestVersion/S2".
     */
    public final static String COLD_STORAGE_GET_LATESTVERSION = "/device/DeviceUpgradeRecord/get/latestVersion/";//获取设备最新版本
    /**
     * upgradeOta appends the device id as the last segment and sends a GET with no parameter map.
     */
    public final static String COLD_STORAGE_SET_UPGRADE_NOTICE = "/device/DeviceUpgradeRecord/set/latestVersionAndNotice/";//设置设备最新版本并通知
    //冰箱探针脱钩
    public final static String FREEZER_UPDATE_ASSOCIATEBARCODE_URL = "/device/DeviceFridge/updateAssociateBarcode?";
    /**
     * insertFreezerFencePoint posts JSON here; updates go to the next path with PUT.
     */
    public final static String FREEZER_FENCE_POINT_ADD_URL = "/device/DeviceFreezerFencePoint/insert?";
    /**
     * updateFreezerFencePoint sends a PUT with a JSON body here.
     */
    public final static String FREEZER_FENCE_POINT_UPDATE_URL = "/device/DeviceFreezerFencePoint/updateWithNotEmptyFiled?";
    /**
     * getFenceByDeviceId reads this with a GET and the caller's map.
     */
    public final static String FREEZER_FENCE_POINT_GET_URL = "/device/DeviceFreezerFencePoint/getByDeviceId?";
    /**
     * getFridgeStatisticsV2 reads this with a GET and the caller's map.
     */
    public final static String FREEZER_STATISTICS_V2_URL = "/data/attribute/cold/selectStatisticsByDevice/v2?";

//    预测性故障
public static final String GET_COLD_STORAGE_CURRENT_FAULT_URL = "/prediction/DeviceColdStoragePrediction/getCurrentFaultPredictionResult?";//获取当前周期预警信息
	/**
	 * predictionList posts an Object-valued JSON map here.
	 */
	public static final String GET_COLD_STORAGE_FAULT_LIST_URL = "/prediction/DeviceColdStoragePrediction/get/predictionHistory?";//获取历史预警信息
	/**
	 * queryDictByTypeFaultPrediction reads this with a GET and the caller's map.
	 */
	public static final String GET_COLD_STORAGE_FAULT_TYPE_URL = "/prediction/DeviceColdStoragePrediction/queryDictByTypeFaultPrediction?";//预测性故障类型枚举
	/**
	 * downLoadSysFile adds "fileId=" and the caller's value after this "?", then fetches through
	 * getResource.
	 */
	public static final String DOWNLOAD_FILE_URL = "/device/app/FileDownload/downLoadSysFile?";//下载文件
	/**
	 * getPageInfoByCondition posts an Object-valued JSON map here.
	 */
	public static final String FILE_DOWNLOAD_LIST_URL = "/device/app/FileDownload/getPageInfoByCondition?";//下载文件列表
    /**
     * queryDeviceMapInfo posts JSON to this read route.
     */
    public final static String ALL_DEVICE_MAP_URL = "/device/Device/queryDeviceMapInfo?";//获取地图上显示的全部设备

    //----- 冰箱 -----
    public final static String FRIDGE_ADD_URL = "/device/DeviceFridge/app/addFridge?";//添加冰箱
    /**
     * deleteFridge appends raw id text after the "?" and also passes it to helper.delete.
     */
    public final static String FRIDGE_DELETE_URL = "/device/DeviceFridge/deleteFridge?";//删除冰箱
    /**
     * modifyFridge sends a PUT with a JSON body.
     */
    public final static String FRIDGE_MODIFY_URL = "/device/DeviceFridge/updateFridgeInfo?";//修改冰箱
    /**
     * transferFridge posts an Object-valued JSON map here.
     */
    public final static String FRIDGE_TRANSFER_URL = "/device/DeviceFridge/transferFridge?";//数据转移
    /**
     * subscribeFridge uses a GET with the caller's map.
     */
    public final static String FRIDGE_SUBSCRIBE_URL = "/device/DeviceFridge/subscribe?";//订阅冰箱
    /**
     * getFridgeList reads this with a GET and the caller's map.
     */
    public final static String FRIDGE_LIST_URL = "/device/DeviceFridge/fridgeList?";//冰箱列表
    /**
     * queryFridgeReport posts an Object-valued JSON map here.
     */
    public final static String FREEZER_ENERGY_REPORT_URL = "/device/DeviceEcoReport/queryFridgeReport?";//能效冰箱周报

    /**
     * getDeviceDataByRowKey reads this with a GET and the caller's map.
     */
    public final static String DEVICE_TRACK_PROBE_DATA_URL = "/data/attribute/getDeviceDataByRowKey?";
    /**
     * getBackupList posts a String-valued map as JSON, so every value arrives as a JSON string.
     */
    public final static String BACKUP_LIST_URL = "/device/DeviceBackupInfo/getPageInfoByCondition?";//备份列表
	/**
	 * deleteJob posts JSON to this delete route rather than calling helper.delete.
	 */
	public final static String BACKUP_DELETE_JOB_URL = "/device/DeviceBackupInfo/deleteJob?";//删除备份
	/**
	 * startOrPauseJob posts an Object-valued JSON map here.
	 */
	public final static String BACKUP_START_OR_PAUSE_URL = "/device/DeviceBackupInfo/startOrPauseJob?";//开始/暂停
	/**
	 * insertBackupInfo posts an Object-valued JSON map here.
	 */
	public final static String BACKUP_ADD_URL = "/device/DeviceBackupInfo/insertBackupInfo?";//添加备份
	/**
	 * updateBackupInfo posts JSON to this update route rather than sending a PUT.
	 */
	public final static String BACKUP_UPDATE_URL = "/device/DeviceBackupInfo/updateBackupInfo?";//修改备份
	/**
	 * getBackupReportList posts a String-valued JSON map here.
	 */
	public final static String BACKUP_REPORT_LIST_URL = "/device/DeviceBackupReport/getPageInfoByCondition?";//备份报告
	/**
	 * getBackupDeviceList posts an Object-valued JSON map here.
	 */
	public final static String BACKUP_DEVICE_LIST_URL = "/device/Device/get/deviceList?";//支持备份的设备列表
	/**
	 * downLoadBackupReport adds "id=" and the caller's id after this "?", then fetches through
	 * getResource with no parameter map.
	 */
	public final static String BACKUP_REPORT_DOWNLOAD_URL = "/device/DeviceBackupReport/downLoadBackupFile?";//下载备份文件
//	拼团相关
	public final static String GET_CONTRACTOR_INFO_URL = "/base/BaseContractorInfo/getContractorInfo?";//获取团长信息
	/**
	 * applyContractor posts a String-valued map as JSON.
	 */
	public final static String APPLY_CONTRACTOR_URL = "/base/BaseContractorInfo/applyContractor?";//申请成为团长
	/**
	 * getContractorWallet calls this with a GET and no parameter map.
	 */
	public final static String GET_CONTRACTOR_WALLET_URL = "/base/BaseContractorIncome/getContractorWallet?";//获取团长钱包信息
	/**
	 * applyWithdraw posts an Object-valued JSON map here.
	 */
	public final static String APPLY_WITHDRAW_URL = "/base/BaseContractorWithdraw/applyWithdraw?";//申请提现
	/**
	 * selectDealerByArea reads this with a GET and the caller's map.
	 */
	public final static String GET_DEALER_BY_AREA_URL = "/base/BaseDealerInfo/selectDealerByArea?";//根据区域获取经销商
	/**
	 * getDealerInfo calls this with a GET and no parameter map.
	 */
	public final static String GET_DEALER_INFO_URL = "/base/BaseDealerInfo/getDealerInfo?";//获取经销商信息
	/**
	 * selectDealerStatistics calls this with a GET and no parameter map.
	 */
	public final static String GET_DEALER_STATISTICS_URL = "/base/BaseDealerInfo/selectDealerStatistics?";//获取经销商统计
	/**
	 * Differs from COLD_STORAGE_selectAllGoodsType only by the trailing "?"; the map overload of
	 * selectAllGoodsType uses this form.
	 */
	public final static String GET_ALL_GOODS_TYPE_URL = "/device/DeviceColdGoodsType/selectAllGoodsType?";//获取冷库货物类型
	/**
	 * selectDeviceServiceInfo posts JSON to this read route.
	 */
	public final static String DEVICE_SERVICE_INFO_URL = "/device/app/DeviceService/selectDeviceServiceInfo?";

    //----- 服务 -----
    public final static String DEVICE_SERVICE_DEPOSIT_VIEW_URL = "/payment/app/PayService/selectDepositView?";
    /**
     * selectDeviceDepositInfo posts an Object-valued JSON map here.
     */
    public final static String DEVICE_SERVICE_ALL_LEVEL_URL = "/payment/app/PayService/selectDeviceDepositInfo?";//查询设备所有保证金等级信息
    /**
     * selectAllServiceItemByDevice reads this with a GET and the caller's map.
     */
    public final static String DEVICE_SERVICE_ALL_ITEM_URL = "/payment/app/PayService/selectAllServiceItemByDevice?";//查询所有服务项信息
    /**
     * createDeviceDeposit posts a single-device order as JSON; the batch order goes to the next
     * path under a different controller.
     */
    public final static String DEVICE_SERVICE_CREATE_DEPOSIT_URL = "/payment/app/PayService/createDeviceDeposit?";//创建支付保证金订单
    /**
     * createDeviceDepositBatch posts an Object-valued JSON map here.
     */
    public final static String DEVICE_SERVICE_CREATE_DEPOSIT_BATCH_URL = "/payment/PayDeviceDepositRecord/createDeviceListDeposit?";//创建支付保证金订单(批量)

    //----- app版本 -----
    public final static String CHECK_UPDATE_APP_URL = "/device/app/version/check?";//检测更新

    //短信业务
    public final static String DEVICE_SERVICE_SMS_DEPOSIT_VIEW_URL = "/payment/app/PayService/selectSmsDepositView?";
    /**
     * createSmsDeposit posts an Object-valued JSON map here.
     */
    public final static String DEVICE_SERVICE_CREATE_SMS_DEPOSIT_URL = "/payment/app/PayService/createSmsDeposit?";//创建支付保证金订单
    /**
     * checkFlashSmsSupport checks support with a GET and the caller's map.
     */
    public final static String DEVICE_SERVICE_CHECK_FLASH_SMS_SUPPORT = "/payment/app/PayService/validateFlashSmsSupport?";

	// region 常量
	private static final String TAG = "APIAction";

	/**
	 * userActionLogin posts here only when the map has a loginType key.
	 */
	public static final String LOGIN_URL = "/base/BaseAccount/login?";// 登录

	/**
	 * selectAllCountry reads this with a GET and the caller's map.
	 */
	public static final String QUERY_COUNTRY_URL = "/base/BaseCountry/selectAllCountry?";// 获取全部国家信息

	/**
	 * userActionRegister posts here only when phoneOrEmail, verCode and accountPassword are all
	 * present as keys.
	 */
	public static final String REGISTER_URL = "/base/BaseAccount/register?";// 注册

	/**
	 * loginByWechat posts here only when the map has a code key.
	 */
	public static final String LOGIN_BY_WECHAT_APP_URL ="/base/BaseAccount/login/wechat/app?";//微信登录

	/**
	 * loginByQQ posts here only when the map has a qqUnionid key.
	 */
	public static final String LOGIN_BY_QQ_APP_URL="/base/BaseAccount/login/qq/app?";//qq登录

	/**
	 * getCodeByEmail sends a GET here without checking any keys, unlike the phone code calls.
	 */
	public static final String GET_EMAIL_CODE_URL = "/base/BaseAccount/code/email?";// 邮箱注册获取验证码

	/**
	 * userActionSendCodeByPhone sends a GET here once the type and phone keys are present.
	 */
	public static final String GET_PHONE_CODE_URL = "/base/BaseAccount/code/phone?";// 获取手机注册短信验证码

	/**
	 * userActionCodePhoneCheck runs the same type and phone key check as the send-code call before
	 * its GET.
	 */
	public static final String GET_PHONE_CHECK_CODE_URL = "/base/BaseAccount/code/phoneCheck?";// 获取手机校验短信验证码

	/**
	 * updateProfile posts JSON here, while many other update routes in this class are sent with
	 * PUT.
	 */
	public static final String MODIFY_USER_PROFILE_URL = "/base/BaseUserProfile/update?";// 修改用户信息

	/**
	 * modifyPhoneAndPassword posts a String-valued JSON map here with no key check.
	 */
	public static final String MODIFY_PHONE_AND_PASSWORD_URL = "/base/BaseAccount/modifyPhoneAndPassword?";// 通过手机号修改密码

	/**
	 * modifyEmailAndPassword posts a String-valued JSON map here with no key check.
	 */
	public static final String MODIFY_EMAIL_AND_PASSWORD_URL = "/base/BaseAccount/modifyEmailAndPassword?";// 通过邮箱修改密码

	/**
	 * selectMyOrderList posts a String-valued map as JSON.
	 */
	public static final String MY_ORDER_LIST_URL = "/payment/app/PayService/selectMyOrderList?";// 我的订单列表（我的服务）

	/**
	 * quickAlarmList posts here through the helper's post overload that takes no Context.
	 */
	public static final String QUICK_DEVICE_ALARM_URL = "/device/DeviceAlarmRecord/alarm/page?";// 查看设备发生的所有告警

	/**
	 * getWayBillAlarmList posts a String-valued JSON map here.
	 */
	public static final String WAY_BILL_ALARM_URL = "/device/DeviceAlarmRecord/waybillAlarm/page?";// 查看运单发生的所有告警

	/**
	 * Same string as QUICK_WAY_BILL_URL; getWayBillListNew posts here with a Context and
	 * quickWayBillList without one.
	 */
	public static final String WAY_BILL_LIST_URL = "/device/DeviceWaybillInfo/getPageInfoByCondition?";// 获取运单列表

	public static final String QUICK_WAY_BILL_URL = "/device/DeviceWaybillInfo/getPageInfoByCondition?";// 获取运单列表

	/**
	 * getWayBillExtInfoByPkForWeb reads this with a GET and the caller's map.
	 */
	public static final String WAY_BILL_DETAIL_URL = "/device/DeviceWaybillInfo/getWaybillextInfoByPkForWeb?";// 运单查看详情

	/**
	 * getWayNum reads this with a GET and the caller's map.
	 */
	public static final String GET_WAY_NUM_URL = "/device/app/DeviceWaybillInfo/getWayNum?";// 根据运单id获取运单编号

	/**
	 * getWayBillDeviceList posts an Object-valued JSON map here.
	 */
	public static final String GET_WAY_BILL_DEVICE_LIST_URL = "/device/Device/get/waybill/deviceListNew?";// 获取运单设备列表

	/**
	 * deleteTemplate adds "pk=" and the id after this "?", then sends a DELETE with an empty
	 * second argument.
	 */
	public static final String WAY_BILL_TEMPLATE_DELETE_URL = "/device/app/DeviceCompanyInfo/deleteLogicByPk?";// 删除运单模板

	/**
	 * getTemplateList posts an Object-valued JSON map here.
	 */
	public static final String GET_TEMPLATE_LIST_URL = "/device/app/DeviceCompanyInfo/getPageInfoByCondition?";// 运单模板列表

	/**
	 * modifyTemplate sends a PUT with a JSON body.
	 */
	public static final String MODIFY_TEMPLATE_URL = "/device/app/DeviceCompanyInfo/updateWithNotEmptyFiled?";// 更改运单模板

	/**
	 * operateWaybill posts an Object-valued JSON map here.
	 */
	public static final String OPERATE_WAY_BILL_URL = "/device/app/DeviceWaybillInfo/operateWaybill?";// 删除/完成运单

	/**
	 * getWayBillDeviceTrack and quickWayBillDeviceTrack both read this with GET, the first with a
	 * Context and the second without.
	 */
	public static final String WAY_BILL_DEVICE_TRACK_URL = "/data/position/waybillList?";// 获取单个运单轨迹(按运单)

	/**
	 * getWayBillAlarmCount posts a String-valued JSON map to this count route.
	 */
	public static final String WAY_BILL_ALARM_COUNT_URL = "/device/DeviceWaybillInfo/getAlarmCount?";// 根据当前用户获取运单告警总数量

	/**
	 * noticeBillAndWaste reads this with a GET and the caller's map.
	 */
	public static final String NOTICE_BILL_AND_WASTE_URL = "/device/eco/noticeBillAndWaste?";// eco账单与浪费通知

	/**
	 * updateWaybill posts a caller-built string here.
	 */
	public static final String UPDATE_WAY_BILL_URL = "/device/DeviceWaybillInfo/updateWaybill?";// 修改运单信息

	/**
	 * getDeviceTypeByGuid reads this with a GET and the caller's map.
	 */
	public static final String GET_DEVICE_TYPE_BY_GUID_URL = "/device/DeviceType/selectByGuid?";// 根据设备类型id获得设备类型

	/**
	 * toOldPlatform posts JSON here through the Context-free post overload.
	 */
	public static final String LOGIN_TO_OLD_PLATFORM_URL = "/base/BaseAccount/login/toOldPaltform?";// 跳转老平台

	/**
	 * reportAppChannel posts JSON here; it is the only path in this class under /message.
	 */
	public static final String REPORT_MESSAGE_CHANNEL_URL = "/message/MessageAppChannel/reportAppChannel?";// 上传appkey和channel

	/**
	 * getStatusChangeList posts a String-valued JSON map here.
	 */
	public static final String GET_DEVICE_STATUS_CHANGE_URL = "/device/DeviceStatusChangeRecord/pageList?";// 获取设备开关机状态变化情况

	/**
	 * queryOnOffParam reads this with a GET and the caller's map.
	 */
	public static final String GET_DEVICE_ON_OFF_PARAM_URL = "/device/DeviceParam/queryOnOffParam?";// 查询设备开关机参数

	/**
	 * getMaxMinData reads this through getQuick, without a Context.
	 */
	public static final String QUICK_MAX_MIN_DATA_LIST_URL = "/data/attribute/waybill/probe/realtimeData?";// 获取max，min数据列表

	/**
	 * waybillReport posts here through postResource rather than plain post.
	 */
	public static final String REPORT_WAY_BILL_URL = "/data/attribute/export/waybillReport?";// 导出运单报告

	/**
	 * getSystemMsgList posts an Object-valued JSON map here.
	 */
	public static final String SYSTEM_MESSAGE_URL = "/data/sysMsg/page/record?";// 系统消息列表

	/**
	 * exportQuickExcel posts an Object-valued JSON map here.
	 */
	public static final String QUICK_EXPORT_EXCEL_URL = "/data/attribute/export/excel?";// 导出excel

	/**
	 * exportQuickPdf posts an Object-valued JSON map here.
	 */
	public static final String QUICK_EXPORT_PDF_URL = "/data/attribute/export/report?";// 导出pdf

	/**
	 * handleSystemMsg posts an Object-valued JSON map here.
	 */
	public static final String SYSTEM_MESSAGE_HANDLE_URL = "/data/sysMsg/updateDeviceTransferState?";// 系统消息处理接口

	/**
	 * getAdvInfo posts a String-valued JSON map here.
	 */
	public static final String QUERY_NOTICE_URL = "/base/BaseNotice/queryAppNotice?";// 查询应用公告

	/**
	 * queryOrganizationTree posts a String-valued JSON map here.
	 */
	public static final String QUERY_ORGANIZATION_TREE_URL = "/base/BaseOrganization/queryOrganizationTree?";// 查询组织树

	/**
	 * quickDevicePermission appends caller-built query text straight after this "?".
	 */
	public static final String QUICK_DEVICE_PERMISSION_URL ="/device/QuickSearch/selectQuickSearchPermission?";//查询快捷查询权限

	/**
	 * quickDeviceDataList adds optional query text after the "?" and posts a separate JSON body.
	 */
	public static final String QUICK_DEVICE_DATA_URL="/data/attribute/device/chartData?";//获取设备数据

	/**
	 * quickSearch posts JSON here through the Context-free overload.
	 */
	public static final String QUICK_WAY_BILL_OR_DEVICE_URL="/device/QuickSearch/deviceList?";//获取运单或设备列表

	/**
	 * getQuickDownloadList posts JSON here through the Context-free overload.
	 */
	public static final String QUICK_FILE_DOWNLOAD_LIST_URL="/device/FileDownload/selectList?";//可下载的文件列表

	/**
	 * deleteReport appends raw id text after this "?" and also passes it to helper.delete.
	 */
	public static final String REPORT_FILE_DELETE_URL="/device/FileDownload/delete?";//删除下载的文件

	/**
	 * uploadFile hands a File to the helper's file overload of post for this path.
	 */
	public static final String UPLOAD_FILE_URL="/device/FileDownload/uploadFile?";//上传文件

	/**
	 * shareWaybill posts an Object-valued JSON map here.
	 */
	public static final String SHARE_WAY_BILL_URL="/device/DeviceWaybillShare/shareWaybill?";//分享运单

	/**
	 * selectElectricityByCity reads this with a GET and the caller's map.
	 */
	public static final String GET_ELECTRICITY_URL="/base/BaseAreaElectricityPrice/selectElectricityByCity?";//获取全国城市的电价

	/**
	 * selectElectricityByDevice posts a String-valued JSON map to this read route.
	 */
	public static final String GET_ELECTRICITY_BY_DEVICE_URL="/device/DeviceAreaElectricityPrice/selectDevicePrice?";//根据device获取电力类型和电价

	/**
	 * updateDeviceElectricityPrice posts a caller-built string here.
	 */
	public static final String UPDATE_DEVICE_ELECTRICITY_PRICE_URL="/device/DeviceAreaElectricityPrice/updateDeviceElectricityPrice?";//更新device电力类型和电价

	/**
	 * Read by quickDeviceChartDataList through getQuick and by getColdStorageFridgeChartDataList
	 * through get.
	 */
	public static final String QUICK_DEVICE_CHART_DATA_URL="/data/attribute/probe/realtimeData?";//获取图表数据

	/**
	 * getDeviceEnergyInfo reads this with a GET and the caller's map.
	 */
	public static final String GET_ENERGY_INFO_URL="/device/DeviceEnergyBaseInfo/selectDeviceEnergyInfo?";//查看设备能效信息

	/**
	 * updateDeviceEnergy sends a PUT with a JSON body.
	 */
	public static final String UPDATE_DEVICE_ENERGY_URL="/device/DeviceEnergyBaseInfo/updateEnergy?";//修改设备能效信息

	/**
	 * queryBillEcoInfo reads this with a GET and the caller's map.
	 */
	public static final String QUERY_BILL_ECO_INFO_URL="/device/DeviceEnergyBaseInfo/queryBillEcoInfo?";//查询账单eco信息

	/**
	 * queryWaste reads this with a GET and the caller's map.
	 */
	public static final String QUERY_WASTE_URL="/device/DeviceEnergyBaseInfo/queryWaste?";//查询浪费信息

	/**
	 * receiveExperience reaches this with a GET and the caller's map.
	 */
	public static final String RECEIVE_EXPERIENCE_URL="/device/DeviceEnergyBaseInfo/receiveExperience?";//领取体验

	/**
	 * refuseExperienceEco reaches this with a GET and the caller's map.
	 */
	public static final String REFUSE_EXPERIENCE_URL="/device/DeviceEnergyBaseInfo/refuseExperience?";//拒绝体验

	/**
	 * getFenceById passes "pk=" plus the key as the parameter string of a GET.
	 */
	public static final String GET_FENCE_URL="/device/app/DeviceFenceModel/get?";//获取电子围栏

	/**
	 * getDeviceGuidByHardId reads this route with a GET and the caller's map.
	 */
	public static final String GET_DEVICE_TYPE_INFO_URL="/device/DeviceApp/app/getDeviceTypeInfo?";//获取设备类型信息

	/**
	 * getHardIdDeviceType calls this with a GET and no parameter map.
	 */
	public static final String HARDID_DEVICE_TYPE_LIST_URL="/device/DeviceApp/app/getHardIdDeviceType?";//获取硬件id设备类型列表

	/**
	 * getFreezerBusinessByDeviceId reads this with a GET and the caller's map.
	 */
	public static final String GET_FREEZER_BUSINESS_MODEL_URL="/device/DeviceFreezerBusinessModel/selectOneByDeviceId?";//获取冷柜经营模式

	/**
	 * updateFreezerBusinessByDeviceId posts any Object serialized by fastjson.
	 */
	public static final String UPDATE_FREEZER_BUSINESS_MODEL_URL="/device/DeviceFreezerBusinessModel/updateOrInsertBusinessModel?";//更新或新增冷柜经营模式

	/**
	 * selectListByCountry posts an Object-valued JSON map here.
	 */
	public static final String SELECT_COUNTRY_ELECTRICITY_PRICE_URL="/base/BaseCountryElectricityPrice/selectListByCountry?";//查询国家对应的电费以及单位

	/**
	 * selectBillList posts the fixed body "{}" here and takes no filter from the caller.
	 */
	public static final String PAY_BILL_SELECT_LIST_URL="/payment/app/PayBillService/selectBillList?";//查询支付账单列表

	/**
	 * selectDefaultBill sends a GET with no parameter map.
	 */
	public static final String PAY_BILL_SELECT_DEFAULT_URL="/payment/app/PayBillService/selectDefaultBill?";//查询默认的付款账单

	/**
	 * deleteBill adds "pk=" and the id after this "?" itself, so callers pass only the bare id.
	 */
	public static final String PAY_BILL_DELETE_URL="/payment/app/PayBillService/delete?";//删除支付账单

	/**
	 * updateBill sends a PUT with a JSON body.
	 */
	public static final String PAY_BILL_UPDATE_URL="/payment/app/PayBillService/update?";//更新支付账单

	/**
	 * insertBill posts an Object-valued JSON map here.
	 */
	public static final String PAY_BILL_INSERT_URL="/payment/app/PayBillService/insert?";//插入支付账单

	/**
	 * applyBatchInvoice posts an Object-valued JSON map here.
	 */
	public static final String PAY_BILL_APPLY_INVOICE_URL="/payment/app/PayService/applyBatchInvoice?";//申请发票

	/**
	 * saveDeviceEcoPackage posts an Object-valued JSON map here.
	 */
	public static final String SAVE_DEVICE_ECO_PACKAGE_URL="/device/DeviceEnergyBaseInfo/saveDeviceEcoPackage?";//保存Eco服务信息

	/**
	 * Same string as AGREEMENT_URL; queryAgreementState reads it with GET.
	 */
	public static final String QUERY_AGREEMENT_STATE_URL="/payment/payment/sign/agreement?";//查询免密支付协议签署状态

	/**
	 * setRemark sends this with a GET and the caller's map.
	 */
	public static final String SET_REMARK_URL="/data/attribute/remark?";//设置备注

	/**
	 * quickLoginByPhone posts JSON here through the Context-free post overload.
	 */
	public static final String LOGIN_QUICK_BY_PHONE_URL="/base/BaseAccount/login/jiguang/app?";//手机快捷登录

	/**
	 * queryTimezoneList reads this with a GET and the caller's map.
	 */
	public static final String TIMEZONE_LIST_URL="/base/BaseDict/queryTimeZoneByType?";//获取时区信息

	/**
	 * getExpiredServiceDevice reads this with a GET and the caller's map.
	 */
	public static final String GET_EXPIRE_DEVICE_LIST_URL="/device/Device/getExpiredServiceDevice?";//获取过期设备列表

	/**
	 * getExpiredInfoByType reads this with a GET and the caller's map.
	 */
	public static final String GET_EXPIRE_INFO_URL="/device/DeviceExpireInfo/getExpiredInfoByType?";

	/**
	 * uploadDtuLog posts a caller-built string to this /data route.
	 */
	public static final String UPLOAD_DTU_LOG_URL="/data/DeviceSetUpLog?";

	/**
	 * presentationService reaches this with a GET and the caller's map.
	 */
	public static final String PRESENTATION_SERVICE_URL="/base/BasePremiumMembership/presentationService?";

	/**
	 * selectLastMonthly calls this with a GET and no parameter map.
	 */
	public static final String SELECT_LAST_MONTHLY_URL="/device/DeviceUserSafeMonthly/selectLastMonthly?";

	/**
	 * selectPresentation reads this with a GET and the caller's map.
	 */
	public static final String SELECT_PRESENTATION_URL="/base/BasePremiumMembership/selectPresentation?";

	/**
	 * selectVideoPlatformByType reads this with a GET and the caller's map.
	 */
	public static final String VIDEO_PLATFORM_LIST_BY_TYPE_URL="/video/VideoPlatformAccount/selectByType?";//查询视频平台列表

	/**
	 * addVideoPlatform posts an Object-valued JSON map here.
	 */
	public static final String VIDEO_PLATFORM_ADD_URL ="/video/VideoPlatformAccount/insert?";//添加视频平台账号

	/**
	 * updateVideoPlatform sends a PUT with a JSON body.
	 */
	public static final String VIDEO_PLATFORM_UPDATE_URL="/video/VideoPlatformAccount/update?";//修改视频平台账号

	/**
	 * getVideoGroupList posts a String-valued JSON map to this page route.
	 */
	public static final String VIDEO_GROUP_LIST_URL="/video/VideoDeviceGroup/pageList?";//视频分组列表

	/**
	 * addVideoGroup posts a String-valued JSON map here.
	 */
	public static final String VIDEO_GROUP_ADD_URL ="/video/VideoDeviceGroup/insert?";//添加视频分组

	/**
	 * editVideoGroup sends a PUT with a JSON body.
	 */
	public static final String VIDEO_GROUP_UPDATE_URL="/video/VideoDeviceGroup/update?";//修改视频分组

	/**
	 * deleteVideoGroup appends raw id text after this "?" and hands an empty second argument to
	 * helper.delete.
	 */
	public static final String VIDEO_GROUP_DELETE_URL="/video/VideoDeviceGroup/delete?";//删除视频分组

	/**
	 * getVideoDeviceList posts a String-valued JSON map here.
	 */
	public static final String VIDEO_DEVICE_LIST_URL="/video/VideoDevice/pageList?";//视频设备列表

	/**
	 * addVideoDevice posts an Object-valued JSON map here.
	 */
	public static final String VIDEO_DEVICE_ADD_URL ="/video/VideoDevice/insert?";//添加视频设备

	/**
	 * updateVideoDevice sends a PUT with a JSON body.
	 */
	public static final String VIDEO_DEVICE_UPDATE_URL="/video/VideoDevice/update?";//修改视频设备

	/**
	 * deleteVideoDevice appends raw id text after this "?" with an empty second argument.
	 */
	public static final String VIDEO_DEVICE_DELETE_URL="/video/VideoDevice/delete?";//删除视频设备

	/**
	 * selectVideoChannelUrl posts an Object-valued JSON map to this route.
	 */
	public static final String VIDEO_OAUTH_TOKEN_GET_URL="/video/VideoDevice/selectVideoChannelUrl?";//获取视频通道地址

	/**
	 * selectVideoDepositInfo posts an Object-valued JSON map here.
	 */
	public static final String VIDEO_SERVICE_DEPOSIT_INFO_URL="/payment/PayServicePackages/selectVideoDepositInfo?";//获取视频免密支付保证金

	/**
	 * createVideoDeposit posts an Object-valued JSON map here.
	 */
	public static final String VIDEO_SERVICE_CREATE_DEPOSIT_URL="/payment/PayDeviceDepositRecord/createVideoDeposit?";// 开通免密支付

	/**
	 * unAgreement reaches this with a GET and the caller's map.
	 */
	public static final String UNAGREEMENT_SERVICE_URL="/payment/PayDeviceDepositRecord/unAgreement?";//解除视频免密支付服务

	/**
	 * selectIncomeList posts a String-valued JSON map here, while the two income statistics routes
	 * below are read with GET.
	 */
	public static final String SELECT_INCOME_LIST_URL="/base/BaseContractorIncome/selectIncomeList?";//查询收益列表

	/**
	 * selectIncomeTopShare reads this with a GET and the caller's map.
	 */
	public static final String SELECT_INCOME_TOP_SHARE_URL="/base/BaseContractorIncome/selectIncomeShare?";//查询收益占比统计

	/**
	 * selectIncomeTop reads this with a GET and the caller's map.
	 */
	public static final String SELECT_INCOME_TOP_URL="/base/BaseContractorIncome/selectIncomeTop?";//查询收入统计

	/**
	 * selectAccountWithdraw posts a String-valued JSON map here.
	 */
	public static final String SELECT_ACCOUNT_WITHDRAW_LIST_URL="/base/BaseContractorWithdraw/selectAccountWithdraw?";//查询提现账户列表

	/**
	 * selectUnpaidBill reads this with a GET and the caller's map.
	 */
	public static final String SELECT_UNPAID_BILL_URL="/payment/PayEcoBill/selectUnPaidBill?";//查询未支付的订单

	/**
	 * getAllProjectList reads this with a GET and the caller's map.
	 */
	public static final String PROJECT_LIST_ALL_URL="/base/BaseProject/get/project?";//查询所有项目列表，用于下拉列表

	/**
	 * queryDeviceProjectInfo posts an Object-valued JSON map to this page route.
	 */
	public static final String PROJECT_LIST_URL="/base/BaseProject/get/page?";//查询项目列表

	/**
	 * updateProject sends a PUT with a JSON body.
	 */
	public static final String PROJECT_UPDATE_URL="/base/BaseProject/update?";//更新项目

	/**
	 * insertProject posts a String-valued map as JSON.
	 */
	public static final String PROJECT_INSERT_URL="/base/BaseProject/insert?";//插入项目

	/**
	 * deleteProject appends raw id text after this "?" and also passes it to helper.delete.
	 */
	public static final String PROJECT_DELETE_URL="/base/BaseProject/delete?";//删除项目

	/**
	 * insertDeviceOfProject posts an Object-valued JSON map here.
	 */
	public static final String PROJECT_INSERT_DEVICE_URL="/device/DeviceProjectDeviceRef/insert?";//项目添加设备

	/**
	 * deleteDeviceOfProject posts JSON to this removal route rather than calling helper.delete.
	 */
	public static final String PROJECT_DELETE_DEVICE_URL="/device/DeviceProjectDeviceRef/deleteProjectDevice?";//项目移除设备

	/**
	 * assignDeviceOfProject posts JSON to this query route.
	 */
	public static final String PROJECT_ASSIGN_DEVICE_URL="/device/Device/queryCouldAssignDeviceOfProject?";//查询设备列表，用于项目分配

	/**
	 * selectEcoConfigByPower reads this with a GET and the caller's map.
	 */
	public static final String SELECT_ECO_CONFIG_BY_POWER_URL="/payment/PayEcoConfig/selectEcoConfigByPower?";//根据设备功率查询对应ECO信息

	/**
	 * Same string as DEVICE_START_STOP_USE_URL; manageDevice sends a PUT to it.
	 */
	public static final String MANAGE_DEVICE_URL="/device/Device/manageDevice?";//查询设备管理列表

	/**
	 * Both getDeviceSenneByUser overloads read this with GET, one with a map and one without.
	 */
	public static final String GET_SCENES_LIST_URL="/device/Device/getDeviceSenneByUser?";//获取用户场景列表数据

	/**
	 * updateBankInfo sends a PUT with a JSON body.
	 */
	public static final String UPDATE_BANK_INFO_URL="/base/BaseContractorInfo/updateBankInfo?";//更新银行信息

	/**
	 * getUpdatePackage fetches this through getResource with the caller's map.
	 */
	public static final String GET_UPDATE_PACKAGE_URL="/device/DeviceSoftwareVersion/getSoftwareFileByTypeCode?";//获取固件包

	/**
	 * queryDeviceScenes reads this with a GET and the caller's map.
	 */
	public static final String GET_DEVICE_SCENES_URL="/device/Device/queryDeviceScenes?";//获取所有设备场景列表

	/**
	 * getUpdatePackageInfo reads this with a GET and the caller's map.
	 */
	public static final String GET_UPDATE_PACKAGE_INFO_URL="/device/DeviceSoftwareVersion/deviceType?";

	/**
	 * updateDigitalTempReader posts JSON here rather than sending a PUT.
	 */
	public static final String POST_DIGITAL_TEMP_READER_UPDATE="/device/DigitalTempReader/update?";

	/**
	 * getDigitalLabelChartList hands its map straight to the Map overload of post.
	 */
	public static final String GET_DIGITAL_LABEL_CHART_LIST_URL="/data/digitalTempLabel/realtimeData?";

	/**
	 * exportDigitalTempExcel posts a caller-built string here.
	 */
	public static final String POST_DIGITAL_LABEL_EXPORT_EXCEL="/data/digitalTempLabel/export/excel?";

	/**
	 * exportDigitalTempPDF posts a caller-built string here.
	 */
	public static final String POST_DIGITAL_LABEL_EXPORT_PDF="/data/digitalTempLabel/export/report?";

	/**
	 * getDigitalLabelDataList builds query text by hand after this "?" and posts a JSON body.
	 */
	public static final String GET_DIGITAL_LABEL_DATA_LIST_URL="/data/digitalTempLabel/getChartData?";

	/**
	 * deleteDigitalTempReader posts the raw id string as the body.
	 */
	public static final String POST_DIGITAL_TEMP_READER_DELETE="/device/DigitalTempLabel/deleteRecord?";

	/**
	 * mergeDigitalTempReader posts the raw device id string as the body.
	 */
	public static final String POST_DIGITAL_TEMP_READER_MERGE="/device/DigitalTempLabel/merge?";

	/**
	 * getDigitalTempLastData reads this with a GET and the caller's map.
	 */
	public static final String GET_DIGITAL_TEMP_LAST_DATA_URL="/device/DigitalTempLabel/getByGuid?";

	/**
	 * getDigitalTempLabelList reads this with a GET and the caller's map.
	 */
	public static final String GET_LOGGER_DIGITAL_TEMP_LABEL_LIST_URL="/device/DigitalTempLabel/page?";

	/**
	 * getDigitalTempReaderList reads this with a GET and the caller's map.
	 */
	public static final String GET_LOGGER_DIGITAL_TEMP_READER_PAGE_URL="/device/DigitalTempReader/reader/page?";

	/**
	 * getDigitalTempReaderDetail reads this with a GET and the caller's map.
	 */
	public static final String GET_LOGGER_DIGITAL_TEMP_READER_DETAIL_URL="/device/DigitalTempReader/reader/detail?";

	/**
	 * getTempUserReaderList reads this with a GET and the caller's map.
	 */
	public static final String GET_DIGITAL_TEMP_USER_READER_LIST_URL="/device/DigitalTempReader/getUserReaderList?";

	/**
	 * uploadDigitalTempData posts a body serialized by Gson rather than fastjson.
	 */
	public static final String UPLOAD_LOGGER_DIGITAL_TEMP_DATA_URL="/device/DigitalTempLabel/saveRecord?";

	/**
	 * uploadTripInfo posts a body serialized by Gson rather than fastjson.
	 */
	public static final String UPLOAD_LOGGER_TRIP_INFO_URL="/device/DeviceCloudRecord/addRecorderToCloudFromBluetooth?";

	/**
	 * getLoggerTripList reads this with a GET and the caller's map.
	 */
	public static final String GET_LOGGER_TRIP_LIST_URL="/device/DeviceCloudRecord/queryRecordsFromDevice?";

	/**
	 * getLoggerTripDataList posts a String-valued JSON map here.
	 */
	public static final String GET_LOGGER_TRIP_DATA_URL="/data/app/device/chartDataNew?";

	/**
	 * getLoggerTripChartDataList reads this with a GET and the caller's map.
	 */
	public static final String GET_LOGGER_TRIP_CHART_DATA_URL="/data/attribute/probe/realtimeDataNew?";

	/**
	 * selectPlcParamList posts a String-valued map as JSON.
	 */
	public static final String PLC_PARAM_LIST_URL="/device/DeviceParamPlc/selectDeviceParam?";

	/**
	 * selectPlcParamGroupList posts JSON to this get/model route.
	 */
	public static final String PLC_PARAM_GROUP_LIST_URL="/device/DeviceParamGroup/get/model?";

	/**
	 * getPlcRealDataList adds optional query text from one map and posts the other as JSON.
	 */
	public static final String PLC_DATA_LIST_URL="/data/attribute/plc/param/realtimeData/page?";

	/**
	 * getPlcDataGroupList reads this with a GET and the caller's map.
	 */
	public static final String PLC_DATA_GROUP_LIST_URL="/device/DeviceParamPlc/selectPlcGroupParam?";

	/**
	 * getPlcGroupDataList uses the same query-plus-body split on this path.
	 */
	public static final String PLC_GROUP_DATA_LIST_URL="/data/attribute/plc/param/chartData?";

	/**
	 * getPlcGroupDataChartList posts an Object-valued JSON map here.
	 */
	public static final String PLC_GROUP_DATA_CHART_LIST_URL="/data/attribute/plc/param/realtimeData?";

	/**
	 * selectPlcRealData reads this with a GET and the caller's map.
	 */
	public static final String PLC_REAL_DATA_LIST_URL="/device/DeviceParamPlc/realtimeData/page?";

	/**
	 * savePlcParam sends a PUT whose body is any Object serialized by fastjson.
	 */
	public static final String PLC_PARAM_SAVE_URL="/device/DeviceParamPlc/saveSingleParam?";

	/**
	 * getPlcAlarmPushSettingList reads this with a GET and the caller's map.
	 */
	public static final String PLC_PUSH_ALARM_LIST_URL="/device/DeviceCustomAlarmTriggerRule/selectByDeviceId?";

	/**
	 * getPlcAlarmPushParamList posts an Object-valued JSON map here.
	 */
	public static final String PLC_PUSH_ALARM_PARAM_LIST_URL="/device/DeviceParamPlc/selectPlcParamList?";

	/**
	 * getPlcAlarmPushWriteParamList reads this with a GET and the caller's map.
	 */
	public static final String PLC_PUSH_ALARM_WRITE_PARAM_LIST_URL="/device/DeviceParam/getPlcWriteDeviceParamList?";

	/**
	 * insertPlcAlarmRule posts a caller-built string here.
	 */
	public static final String PLC_PUSH_ALARM_PARAM_SAVE_URL="/device/DeviceCustomAlarmTriggerRule/addPlcAlarmRule?";

	/**
	 * updatePlcAlarmRule sends a PUT with a caller-built string body.
	 */
	public static final String PLC_PUSH_ALARM_PARAM_UPDATE_URL="/device/DeviceCustomAlarmTriggerRule/updateWithNotEmptyFiled?";

	/**
	 * deletePlcAlarmRule appends raw id text after this "?" and also passes it to helper.delete.
	 */
	public static final String PLC_PUSH_ALARM_PARAM_DELETE_URL="/device/DeviceCustomAlarmTriggerRule/delete?";

	/**
	 * insertPlcAlarmRuleList posts an Object-valued JSON map here.
	 */
	public static final String PLC_PUSH_ALARM_PARAM_LIST_SAVE_URL="/device/DeviceCustomAlarmTriggerRule/batchInsertOrUpdate?";

    /**
     * selectPlcRuleGroup reads this with a GET and the caller's map.
     */
    public static final String PLC_PUSH_SETTING_LIST_URL="/device/DevicePlcRuleGroup/selectPlcRuleGroup?";

	/**
	 * insertPlcPushSettingGroup posts an Object-valued JSON map here.
	 */
	public static final String PLC_PUSH_SETTING_ADD_URL="/device/DevicePlcRuleGroup/insert?";

	/**
	 * updatePlcPushSettingGroup sends a PUT with a JSON body.
	 */
	public static final String PLC_PUSH_SETTING_UPDATE_URL="/device/DevicePlcRuleGroup/updateGroup?";

	/**
	 * deletePlcPushSettingGroup adds "pk=" and the id itself and sends an empty second argument.
	 */
	public static final String PLC_PUSH_SETTING_DELETE_URL="/device/DevicePlcRuleGroup/deleteGroup?";

	/**
	 * getParamClassifyByType reads this with a GET and the caller's map.
	 */
	public static final String PARAM_CLASSIFY_BY_TYPE_URL="/device/DeviceParam/selectListByDevice?";

	/**
	 * remoteParamSet sends a PUT with a JSON body.
	 */
	public static final String REMOTE_PARAM_SET_URL="/device/DeviceParam/remoteParamSet?";

	/**
	 * getParamListByTypeNameAndFunction reads this with a GET and the caller's map.
	 */
	public static final String GET_PARAM_BY_DEVICE_TYPE_NAME_AND_FUNCTION_URL="/device/DeviceParam/selectParamListByFun?";

	/**
	 * getParamListByTypeName reads this with a GET and the caller's map.
	 */
	public static final String GET_PARAM_BY_DEVICE_TYPE_NAME_URL="/device/DeviceTypeParam/selectListByTypeName?";

	/**
	 * getParamListByTypeCode reads this with a GET and the caller's map.
	 */
	public static final String GET_PARAM_BY_DEVICE_TYPE_CODE_URL="/device/DeviceTypeParam/selectListByTypeCode?";

	/**
	 * getPayOrder reads this with a GET and the caller's map.
	 */
	public static final String PAY_ORDER_GET_URL ="/payment/PayOrder/get?";

	/**
	 * getNFCParamTemplate reads this with a GET and the caller's map.
	 */
	public static final String GET_NFC_DEVICE_PARAM_TEMPLATE_URL="/device/DeviceParamNfcTemplateUser/getTemplate?";

	/**
	 * addNFCParamTemplate posts an Object-valued JSON map here.
	 */
	public static final String SAVE_NFC_DEVICE_PARAM_TEMPLATE_URL="/device/DeviceParamNfcTemplateUser/insert?";

	/**
	 * queryRemoteControlParamByDeviceType reads this with a GET and the caller's map.
	 */
	public static final String GET_REMOTE_CONTROL_PARAM_URL="/device/DeviceTypeParam/queryRemoteControlParamByDeviceType?";
    // endregion

	// region URL
    public static final String GET_FRIDGE_INFO_URL="/device/DeviceFridge/fridgeBaseInfo?";//冰箱信息

    /**
     * fridgeOverview reads this with a GET and the caller's map.
     */
    public static final String GET_FRIDGE_OVER_VIEW_URL="/device/DeviceFridge/fridgeOverview?";//冰箱概览

    /**
     * getIMS20DeviceDetail reads this with a GET and the caller's map.
     */
    public static final String IMS_20_DEVICE_DETAIL="/device/iceMaker/get/deviceDetailInfo?";

    /**
     * getIMS20RemoteParams reads this with a GET and the caller's map.
     */
    public static final String IMS_20_REMOTE_PARAMS="/device/iceMaker/remoteParams?";

    /**
     * setIMS20RemoteParams posts a caller-built string here.
     */
    public static final String IMS_20_REMOTE_PARAMS_SET="/device/iceMaker/remoteParamsSet?";

    /**
     * getNGD20Statistics reads this with a GET and the caller's map.
     */
    public static final String NDG_20_ATTRIBUTE_COLD_SELECT_STATISTICS_BY_DEVICE="/data/attribute/cold/selectStatisticsByDevice/ngd?";

    /**
     * getIMS20DeviceAlarm reads this with a GET and the caller's map.
     */
    public static final String NDG_20_DEVICE_ALARM_SELECT_ACTIVE="/device/DeviceAlarmRecord/selectActiveAlarm?";

    /**
     * handleAlarmRecord writes its own query text after this "?" and sends a PUT with an empty
     * body string.
     */
    public static final String NDG_20_DEVICE_ALARM_HANDLE="/device/DeviceAlarmRecord/handleAlarm?";

    /**
     * getIMS20DeviceAlarmFaultCode reads this with a GET and the caller's map.
     */
    public static final String NDG_20_DEVICE_ALARM_GET_FAULT_CODE="/device/DeviceAlarmRule/getFaultCode?";

    /**
     * getFenceList posts an Object-valued JSON map here.
     */
    public static final String GET_FENCE_LIST_URL="/device/app/DeviceFenceModel/getPageInfoByCondition?";//获取电子围栏列表

    /**
     * No "?" and no trailing "/": updatePredictionResult builds its own URL by adding "/" and the
     * record id, then sends a PUT.
     */
    public static final String UPDATE_COLD_STORAGE_FAULT_RESULT_URL="/prediction/DeviceColdStoragePrediction/update";// 更新故障预测结果

	/**
	 * getIndustrialDailyData reads this with a GET and the caller's map.
	 */
	public static final String INDUSTRIAL_GET_DAILY_DATA_URL="/data/attribute/industrial/queryDailyData?";

	/**
	 * industrialStatistics reads this with a GET and the caller's map.
	 */
	public static final String INDUSTRIAL_STATISTICS_URL="/data/attribute/industrial/selectStatisticsByDevice?";

	// endregion

    //新增固定资产
    public static void addAssets(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // fastjson turns the Object-valued map into the POST body, so numbers and booleans keep
        // their JSON types; an empty map becomes "{}".
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceAssets/insert?", JSON.toJSONString(params), callback);
    }

    //扫码绑卡-添加蓝牙设备
    public static void addBleDevice(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Same JSON-body POST as the other add calls; map keys become JSON field names unchanged,
        // and no key is checked before sending.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/bluetooth/add?", JSON.toJSONString(params), callback);
    }

    /**
     * 逻辑仓库新增仓库
     */
    public static void addColdStorage(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Posts the caller's map as JSON to the add route for a cold storage; unlike addDeviceNew
        // nothing is validated first.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceColdStorage/app/addColdStorage?", JSON.toJSONString(params), callback);
    }

    /**
     * 添加设备接口
     */
    public static void addDeviceNew(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Both keys must be present, and params must not be null; containsKey only tests presence,
        // so a key mapped to null still passes. For example {deviceGuid:"A1"} with no deviceName
        // skips the request entirely.
        if (null != params && params.containsKey("deviceGuid") && params.containsKey("deviceName")) {
            // fastjson by default leaves out entries whose value is null, so a deviceName key
            // present with a null value passes the check above yet is missing from the body.
            helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/addDevice?", JSON.toJSONString(params), callback);
        } else {
            // The branch ends without touching callback, so a caller waiting on it hears neither
            // success nor failure; this info log is the only trace.
            AppLogger.i(APIAction.class.getSimpleName(), "params missed!");
        }
    }

    //冰箱添加
    public static void addFridge(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Posts the map as JSON; no key check is done, so an empty map is sent as "{}".
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceFridge/app/addFridge?", JSON.toJSONString(params), callback);
    }

    //新增NFC设备参数模板
    public static void addNFCParamTemplate(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Creation posts JSON here; reading and removal of the same templates go through
        // getNFCParamTemplate and deleteNFCParamTemplate.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceParamNfcTemplateUser/insert?", JSON.toJSONString(params), callback);
    }

    //新增模板
    public static void addTemplate(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // The map is String-valued, so every field reaches the server as a JSON string, e.g.
        // {"sort":"2"} rather than {"sort":2}.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/app/DeviceCompanyInfo/insert?", JSON.toJSONString(params), callback);
    }

    /**
     * 添加视频设备
     */
    public static void addVideoDevice(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Object-valued map posted as JSON, so numeric and nested values keep their JSON types.
        helper.post(context, AppEnvironment.baseUrlNew() + "/video/VideoDevice/insert?", JSON.toJSONString(params), callback);
    }

    /**
     * 视频中心添加视频分组
     */
    public static void addVideoGroup(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // String-valued map, so every field of the new group is written as a JSON string.
        helper.post(context, AppEnvironment.baseUrlNew() + "/video/VideoDeviceGroup/insert?", JSON.toJSONString(params), callback);
    }

    /**
     * 添加视频监控平台账号
     */
    public static void addVideoPlatform(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Object-valued map posted as JSON to the platform account insert route.
        helper.post(context, AppEnvironment.baseUrlNew() + "/video/VideoPlatformAccount/insert?", JSON.toJSONString(params), callback);
    }

    //添加快递单号
    public static void addWayBill(Context context, OkHttpHelper helper, String params, BaseCallback<String> callback) {
        // params is posted verbatim; nothing here serializes or checks it, so the caller must pass
        // text the server accepts as the body.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/insertWaybill?", params, callback);
    }

    /**
     * 签约接口
     */
    public static void agreement(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Same path as queryAgreementState, but sent as POST with a JSON body instead of a GET.
        helper.post(context, AppEnvironment.baseUrlNew() + "/payment/payment/sign/agreement?", JSON.toJSONString(params), callback);
    }

    /**
     * 当前企业一键分配设备
     */
    public static void applyAllDevice(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Object-valued map posted as JSON; the assets variant of this route is
        // insertAssetsAllUser.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/app/DevicePush/applyAllDevice?", JSON.toJSONString(params), callback);
    }

    /**
     * 批量申请发票
     */
    public static void applyBatchInvoice(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Object-valued map posted as JSON, so a list of bills can be placed in one entry.
        helper.post(context, AppEnvironment.baseUrlNew() + "/payment/app/PayService/applyBatchInvoice?", JSON.toJSONString(params), callback);
    }

    //申请提成员工
    public static void applyContractor(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // String-valued map, so every field of the application is sent as a JSON string.
        helper.post(context, AppEnvironment.baseUrlNew() + "/base/BaseContractorInfo/applyContractor?", JSON.toJSONString(params), callback);
    }

    //申请电价
    public static void applyEnergyPrice(Context context, OkHttpHelper helper, String params, BaseCallback<String> callback) {
        // The caller's string is the whole body; no serialization happens here.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceEnergyExamine/applyEnergyPrice?", params, callback);
    }

    //申请提现
    public static void applyWithdraw(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Object-valued map posted as JSON to the withdraw route.
        helper.post(context, AppEnvironment.baseUrlNew() + "/base/BaseContractorWithdraw/applyWithdraw?", JSON.toJSONString(params), callback);
    }

    //固定资产解绑设备
    public static void assetsUnBindDevice(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Object-valued map posted as JSON; binding and replacement use the sibling methods below.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceAssets/deviceAssetsUnBindDevice?", JSON.toJSONString(params), callback);
    }

    public static void assignDeviceOfProject(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // A query route sent as POST: the map becomes a JSON body rather than URL parameters.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/Device/queryCouldAssignDeviceOfProject?", JSON.toJSONString(params), callback);
    }

    /**
     * 批量修改快递
     */
    public static void batchEditWaybill(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Object-valued map, so lists and nested maps can be placed in the JSON body.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/batchUpdateParam?", JSON.toJSONString(params), callback);
    }

    //快运服务报告
    public static void batchExportWaybillReport(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Uses plain post even though it exports, whereas waybillReport uses postResource.
        helper.post(context, AppEnvironment.baseUrlNew() + "/data/attribute/batch/export/waybillReport?", JSON.toJSONString(params), callback);
    }

    /**
     * 批量操作提交快递单
     */
    public static void batchOperateWaybill(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Object-valued map posted as JSON to the batch operation route.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/batchOperateWaybill?", JSON.toJSONString(params), callback);
    }

    /**
     * 绑定快递单号
     */
    public static void bindExpressNumber(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // The map goes whole to helper.get, so this binding is sent as a GET rather than with a
        // body.
        helper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/bindExpressNumber?", params, callback);
    }

    //绑定OpenId
    public static void bindOpenId(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // The map goes whole to helper.get, so the binding values travel with a GET.
        helper.get(context, AppEnvironment.baseUrlNew() + "/payment/payment/bindOpenId?", params, callback);
    }

    /**
     * Takes no Context and so uses the Context-free post overload; both phone and verCode must be
     * present as keys or nothing is sent.
     */
    public static void bindingPhone(OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        if (null != params && params.containsKey("phone") && params.containsKey("verCode")) {
            // Serialization runs only after the key check passes, so a rejected map is never
            // converted.
            String jsonObject = JSON.toJSONString(params);

            helper.post(AppEnvironment.baseUrlNew() + "/base/BaseAccount/binding?", jsonObject, callback);
        } else {
            // Returns without calling callback; only this info log shows that the request was
            // skipped.
            AppLogger.i(APIAction.class.getSimpleName(), "params missed!");
        }
    }

    public static void cancelEnergyPrice(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // A cancel action sent as GET; the map is handed to the helper whole.
        helper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceEnergyExamine/cancelEnergyPrice?", params, callback);
    }

    public static void cancelPackInfo(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // A GET that carries the caller's map; nothing is serialized here.
        helper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/cancelPackInfo?", params, callback);
    }

    public static void changeDeviceScenes(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // PUT with a JSON body, unlike most scene reads which use GET.
        helper.put(context, AppEnvironment.baseUrlNew() + "/device/Device/changeDeviceScenes?", JSON.toJSONString(params), callback);
    }

    public static void checkFlashSmsSupport(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // GET with the caller's map; the support result comes back through callback.
        helper.get(context, AppEnvironment.baseUrlNew() + "/payment/app/PayService/validateFlashSmsSupport?", params, callback);
    }

    /**
     * 查询设备固件最新版本
     */
    public static void checkOtaVersionInfo(Context context, OkHttpHelper helper, String productSeries, BaseCallback<String> callback) {
        // productSeries becomes the last path segment with no "?" and no encoding, e.g. "S2" gives
        // ".../latestVersion/S2"; a value containing "/" adds further segments. An empty string
        // literal is passed as the parameter argument.
        helper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceUpgradeRecord/get/latestVersion/" + productSeries, "", callback);
    }

    public static void checkProductUser(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // GET with the caller's map to the product user check.
        helper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceGuid/checkProductUser?", params, callback);
    }

    /**
     * 检查APP更新
     */
    public static void checkUpdate(OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // Takes no Context, so the Context-free get overload is used.
        helper.get(AppEnvironment.baseUrlNew() + "/device/app/version/check?", params, callback);
    }

    public static void coldStorageOverview(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // GET with the caller's map to the overview route.
        helper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceColdStorage/coldStorageOverview?", params, callback);
    }

    public static void coldStorageStatistics(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // GET with the caller's map to the statistics route; the v2 form is getFridgeStatisticsV2.
        helper.get(context, AppEnvironment.baseUrlNew() + "/data/attribute/cold/selectStatisticsByDevice?", params, callback);
    }

    /**
     * 查询设备能否切换付费方式
     */
    public static void couldSwitchEcoPayType(Context context, OkHttpHelper helper, String params, BaseCallback<String> callback) {
        // The caller's string is posted as is; the method does no serialization.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/couldSwitchEcoPayType?", params, callback);
    }

    public static void createDeviceDeposit(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Object-valued map posted as JSON for a single-device deposit order.
        helper.post(context, AppEnvironment.baseUrlNew() + "/payment/app/PayService/createDeviceDeposit?", JSON.toJSONString(params), callback);
    }

    /**
     * 批量创建设备充值订单
     */
    public static void createDeviceDepositBatch(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Object-valued map posted as JSON; the batch route lives under a different controller
        // from the single order.
        helper.post(context, AppEnvironment.baseUrlNew() + "/payment/PayDeviceDepositRecord/createDeviceListDeposit?", JSON.toJSONString(params), callback);
    }

    /**
     * 创建能耗充值订单
     */
    public static void createEcoDeposit(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Object-valued map posted as JSON to the eco deposit route.
        helper.post(context, AppEnvironment.baseUrlNew() + "/payment/PayEcoBill/createEcoDeposit?", JSON.toJSONString(params), callback);
    }

    /**
     * 创建订单并签约
     */
    public static void createEcoOrderAndSign(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Object-valued map posted as JSON; one request both creates the order and signs.
        helper.post(context, AppEnvironment.baseUrlNew() + "/payment/payment/createEcoOrderAndSign?", JSON.toJSONString(params), callback);
    }

    /**
     * 新增会员服务包
     */
    public static void createPremiumMemberOrder(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Object-valued map posted as JSON to the order route.
        helper.post(context, AppEnvironment.baseUrlNew() + "/payment/PayOrder/createPremiumMemberOrder?", JSON.toJSONString(params), callback);
    }

    /**
     * 创建短信充值订单
     */
    public static void createSmsDeposit(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Object-valued map posted as JSON to the SMS deposit route.
        helper.post(context, AppEnvironment.baseUrlNew() + "/payment/app/PayService/createSmsDeposit?", JSON.toJSONString(params), callback);
    }

    /**
     * 创建视频套餐/视频服务订单
     */
    public static void createVideoDeposit(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Object-valued map posted as JSON to the video deposit route.
        helper.post(context, AppEnvironment.baseUrlNew() + "/payment/PayDeviceDepositRecord/createVideoDeposit?", JSON.toJSONString(params), callback);
    }

    public static void deleteAccount(Context context, OkHttpHelper helper, BaseCallback<String> callback) {
        // No id or parameter is taken; the body argument is an empty string literal.
        helper.post(context, AppEnvironment.baseUrlNew() + "/base/BaseAccount/cancelWithNoParam?", "", callback);
    }

    //删除固定资产
    public static void deleteAssets(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // The id text goes right after the "?" and is also handed to helper.delete, so it appears
        // twice; "pk=5" gives ".../delete?pk=5" plus "pk=5" as the argument. No encoding is
        // applied.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/DeviceAssets/delete?" + id, id, callback);
    }

    public static void deleteBill(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // "pk=" is added here, so callers pass the bare id: "9" gives ".../delete?pk=9", and the
        // second argument is an empty string literal.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/payment/app/PayBillService/delete?pk=" + id, "", callback);
    }

    public static void deleteDevice(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // Nothing is appended to the URL; the id is passed only as the second argument to
        // helper.delete, so how it is sent depends on that helper.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/Device/app/deleteDevice?", id, callback);
    }

    /**
     * 从项目中删除设备
     */
    public static void deleteDeviceOfProject(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Removal sent as POST with a JSON body instead of through helper.delete.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceProjectDeviceRef/deleteProjectDevice?", JSON.toJSONString(params), callback);
    }

    public static void deleteDigitalTempReader(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // Deletion sent as POST; the raw id string is the body.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DigitalTempLabel/deleteRecord?", id, callback);
    }

    //删除冰箱设备
    public static void deleteFridge(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // Same double use as deleteAssets: the id text is appended after the "?" and also passed
        // to helper.delete.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/DeviceFridge/deleteFridge?" + id, id, callback);
    }

    public static void deleteJob(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Deletion sent as POST with a JSON body rather than through helper.delete.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceBackupInfo/deleteJob?", JSON.toJSONString(params), callback);
    }

    public static void deleteMaintain(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // The id is passed only as the helper's second argument; the URL stays the bare path
        // ending in "?".
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/DeviceMaintainRecord/delete?", id, callback);
    }

    //删除NFC设备参数模板
    public static void deleteNFCParamTemplate(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // id text is appended after the "?" and also passed to helper.delete, as in deleteAssets.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/DeviceParamNfcTemplateUser/deleteNfCTemplateById?" + id, id, callback);
    }

    //删除plc预警推送规则
    public static void deletePlcAlarmRule(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // id text is appended after the "?" and also passed to helper.delete.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/DeviceCustomAlarmTriggerRule/delete?" + id, id, callback);
    }

    //删除plc推送设置分组
    public static void deletePlcPushSettingGroup(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // "pk=" is added here, so callers pass only the bare key; the second argument is an empty
        // string literal.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/DevicePlcRuleGroup/deleteGroup?pk=" + id, "", callback);
    }

    //删除项目
    public static void deleteProject(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // id text is appended after the "?" and also passed to helper.delete.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/base/BaseProject/delete?" + id, id, callback);
    }

    //删除报告
    public static void deleteReport(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // id text is appended after the "?" and also passed to helper.delete.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/FileDownload/delete?" + id, id, callback);
    }

    //删除冷库
    public static void deleteStorage(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // id text is appended after the "?" and also passed to helper.delete.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/DeviceColdStorage/deleteColdStorage?" + id, id, callback);
    }

    //删除模板
    public static void deleteTemplate(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // "pk=" is added here; the bare id follows it, and the second argument is an empty string
        // literal.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/app/DeviceCompanyInfo/deleteLogicByPk?pk=" + id, "", callback);
    }

    public static void deleteVideoDevice(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // The id text is appended raw after the "?" while the second argument is an empty string
        // literal, so the id travels only in the URL.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/video/VideoDevice/delete?" + id, "", callback);
    }

    /**
     * 视频中心删除视频分组
     */
    public static void deleteVideoGroup(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // Same shape as deleteVideoDevice: raw id text after the "?" and an empty second argument.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/video/VideoDeviceGroup/delete?" + id, "", callback);
    }

    /**
     * 删除快递单号
     */
    public static void deleteWaybill(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // "waybillNum=" is added here, so the caller passes just the number; it is not
        // URL-encoded.
        helper.delete(context, AppEnvironment.baseUrlNew() + "/device/app/DeviceWaybillInfo/deleteCheckAccountId?waybillNum=" + id, "", callback);
    }

    //弃用主机
    public static void deprecateDevice(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // The id string is posted as the body itself, with no serialization.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/Device/app/deprecateDevice?", id, callback);
    }

    //固定资产绑定设备
    public static void deviceAssetsBindDevice(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Object-valued map posted as JSON to the bind route.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceAssets/deviceAssetsBindDevice?", JSON.toJSONString(params), callback);
    }

    //固定资产更换设备
    public static void deviceAssetsReplaceDevice(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Object-valued map posted as JSON to the replace route.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceAssets/deviceAssetsReplaceDevice?", JSON.toJSONString(params), callback);
    }

    public static void disableEnergy(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // String-valued map serialized by fastjson, whereas enableEnergy posts a caller-built
        // string.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/disableEnergy?", JSON.toJSONString(params), callback);
    }

    /**
     * 下载备份报告
     */
    public static void downLoadBackupReport(Context context, OkHttpHelper helper, String id, BaseCallback<String> callback) {
        // "id=" is added here and the result fetched through getResource with a null parameter
        // map, so the id in the URL is the only input.
        helper.getResource(context, AppEnvironment.baseUrlNew() + "/device/DeviceBackupReport/downLoadBackupFile?id=" + id, null, callback);
    }

    /**
     * 下载文件
     */
    public static void downLoadFile(Context context, OkHttpHelper helper, String path, BaseCallback<String> callback) {
        // path is joined to the base URL as given, so like the fixed paths in this class it should
        // start with "/" and carry any query text itself.
        helper.getResource(context, AppEnvironment.baseUrlNew() + path, null, callback);
    }

    /**
     * 下载系统文件
     */
    public static void downLoadSysFile(Context context, OkHttpHelper helper, String params, BaseCallback<String> callback) {
        // "fileId=" is added here and the value is not encoded; the fetch goes through getResource
        // with a null parameter map.
        helper.getResource(context, AppEnvironment.baseUrlNew() + "/device/app/FileDownload/downLoadSysFile?fileId=" + params, null, callback);
    }

    /**
     * 编辑分组
     */
    public static void editVideoGroup(Context context, OkHttpHelper helper, Map<String, String> params, BaseCallback<String> callback) {
        // PUT with a String-valued JSON body to the group update route.
        helper.put(context, AppEnvironment.baseUrlNew() + "/video/VideoDeviceGroup/update?", JSON.toJSONString(params), callback);
    }

    public static void enableEnergy(Context context, OkHttpHelper helper, String params, BaseCallback<String> callback) {
        // The caller's string is the whole body, unlike disableEnergy which serializes a map.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/enableEnergy?", params, callback);
    }

    /**
     * 导出预警记录EXCEL
     */
    public static void exportAlarmExcel(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Object-valued map posted as JSON through plain post, not postResource.
        helper.post(context, AppEnvironment.baseUrlNew() + "/device/app/export/excel?", JSON.toJSONString(params), callback);

    }

    public static void exportDigitalTempExcel(Context context, OkHttpHelper helper, String params, BaseCallback<String> callback) {
        // The caller's string is posted as the body unchanged.
        helper.post(context, AppEnvironment.baseUrlNew() + "/data/digitalTempLabel/export/excel?", params, callback);
    }

    public static void exportDigitalTempPDF(Context context, OkHttpHelper helper, String params, BaseCallback<String> callback) {
        // The caller's string is posted as the body unchanged.
        helper.post(context, AppEnvironment.baseUrlNew() + "/data/digitalTempLabel/export/report?", params, callback);
    }

    public static void exportEnergy(Context context, OkHttpHelper helper, Map<String, Object> params, BaseCallback<String> callback) {
        // Uses postResource instead of post; only this method and waybillReport call it here.
        helper.postResource(context, AppEnvironment.baseUrlNew() + "/device/DeviceEcoStatistics/exportEnergy?", JSON.toJSONString(params), callback);
    }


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
        // Plain post with a fastjson body; the result arrives through the ordinary callback.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/app/device/data/export/excel?", JSON.toJSONString(map), callback);
    }

    /**
     * 导出 Assets Excel
     */
    public static void exportExcelAssets(final Context context, OkHttpHelper okHttpHelper, Map<String, Object> map, BaseCallback<String> callback) {
        // Posts to the "/export/excel/?" form, whose slash before the "?" is part of the route
        // text.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/asset/export/excel/?", JSON.toJSONString(map), callback);
    }

    /**
     * 导出 Asset Excel Logger
     */
    public static void exportExcelLogger(final Context context, OkHttpHelper okHttpHelper, Map<String, Object> map, BaseCallback<String> callback) {
        // Object-valued map posted as JSON to the logger excel export route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/attribute/export/bluetoothRecord/excel?", JSON.toJSONString(map), callback);
    }

    /**
     * 导出Assets PDF
     */
    public static void exportPDFAssets(final Context context, OkHttpHelper okHttpHelper, Map<String, Object> map, BaseCallback<String> callback) {
        // Posts to the "/export/report/?" form, whose slash before the "?" is part of the route
        // text.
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
        // Plain post with a fastjson body to the device PDF export route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/app/device/report/export/pdf?", JSON.toJSONString(map), callback);
    }

    /**
     * 导出 Asset PDF Logger
     */
    public static void exportPdfLogger(final Context context, OkHttpHelper okHttpHelper, Map<String, Object> map, BaseCallback<String> callback) {
        // Object-valued map posted as JSON to the logger report export route.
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
        // Object-valued map posted as JSON to the /data/attribute excel export route.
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
        // Object-valued map posted as JSON to the /data/attribute report export route.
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
        // GET with the caller's map; no Context check is made, unlike queryDeviceDetailInfo.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceFridge/fridgeOverview?", paramMap, reqCallBack);
    }

    public static void getAccountInfo(final Context context, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        // GET with no map; an empty string literal is the parameter argument.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/base/BaseAccount/accountInfo?", "", callback);
    }

    public static void getAccountInfoByEmail(final Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> callback) {
        // GET with the caller's map to the email lookup route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/base/BaseAccount/getAccountInfoByEamil?", params, callback);
    }

    public static void getAccountInfoByPhone(final Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> callback) {
        // GET with the caller's map to the phone lookup route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/base/BaseAccount/getAccountInfoByPhone?", params, callback);
    }

    public static void getAddressByLocationBaidu(String location, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        // Calls a fixed external reverse-geocoding host instead of baseUrlNew(); location is
        // appended raw to the query with no encoding, and no Context is used.
        okHttpHelper.get("https://api.map.baidu.com/reverse_geocoding/v3/?ak=YOUR_BAIDU_AK&output=json&coordtype=bd09ll&location=" + location, callback);
    }

    public static void getAddressByLocationGoogle(String location, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        // Calls a fixed external geocoding host; location is appended raw as the address value, so
        // spaces or "&" in it change the query.
        okHttpHelper.get("https://maps.googleapis.com/maps/api/geocode/json?key=YOUR_GOOGLE_API_KEY&address=" + location, callback);

    }

    public static void getAdvInfo(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // String-valued map posted as JSON to the notice query route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/base/BaseNotice/queryAppNotice?", JSON.toJSONString(map), callback);
    }

    public static void getAlarmAllList(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // String-valued map posted as JSON to the per-user alarm page route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/app/alarm/pageByUser?", JSON.toJSONString(map), callback);
    }

    public static void getAlarmList(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // String-valued map posted as JSON to the alarm page route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/app/alarm/page?", JSON.toJSONString(map), callback);
    }

    public static void getAllProjectList(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map to the project list route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/base/BaseProject/get/project?", map, callback);
    }

    public static void getAreaList(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map to the area route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/base/BaseArea/selectAreaProvince?", map, callback);
    }

    /**
     * The two maps play different roles. map is turned into query text after the "?", while body
     * is serialized as the JSON body. A null or empty map leaves the URL ending in the bare "?".
     */
    public static void getAssetOperatorLog(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, Object body, BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrlNew() + "/data/assetOperatorLog/page?";
        if (null != map && map.size() > 0) {
            url += OkHttpHelper.buildRequestUrl(map);
        }
        // body is typed Object, so any value fastjson can serialize is accepted as the body.
        okHttpHelper.post(context, url, JSON.toJSONString(body), callback);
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
        // GET with the caller's map to the asset page route.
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
        // The field's trailing "/" plus "?" gives ".../realTimeData/?", and the map goes to the
        // helper separately.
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
        // deviceGuid fills the last path segment before the "?", e.g. "D7" gives
        // ".../realTimeData/D7?"; it is not encoded.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/asset/realTimeData/" + deviceGuid + "?", map, callback);

    }

    public static void getBackupDeviceList(Context context, OkHttpHelper okHttpHelper, Map<String, Object> map, BaseCallback<String> callback) {
        // Object-valued map posted as JSON to the device list route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/Device/get/deviceList?", JSON.toJSONString(map), callback);
    }

    public static void getBackupList(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // String-valued map posted as JSON, so page numbers arrive as JSON strings.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceBackupInfo/getPageInfoByCondition?", JSON.toJSONString(map), callback);
    }

    /**
     * 获取备份报告列表
     */
    public static void getBackupReportList(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // String-valued map posted as JSON to the report page route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceBackupReport/getPageInfoByCondition?", JSON.toJSONString(map), callback);
    }

    public static void getBasePremiumMembership(final Context context, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        // GET with no map; an empty string literal is the parameter argument.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/base/BasePremiumMembership/list?", "", callback);
    }

    public static void getBleDeviceList(final Context context, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        // GET with no map; an empty string literal is the parameter argument.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/bluetooth/getList?", "", callback);
    }

    public static void getByDeviceId(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map to the scene route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/ColdStorageScene/getByDeviceId?", map, callback);
    }

    public static void getCodeByEmail(OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> callback) {
        // No Context and no key check; the map goes straight to the Context-free get overload.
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
        // GET with the caller's map to the details route.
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
        // Object-valued map posted as JSON to the page route.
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
        // GET with the caller's map to the energy route.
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
        // Object-valued map posted as JSON to the week report route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceEcoReport/queryEcoWeekReport?", JSON.toJSONString(paramMap), reqCallBack);
    }

    /**
     * 获取 冷柜的实时温度数据
     */
    public static void getColdStorageFridgeChartDataList(final Context context, OkHttpHelper okHttpHelper, Map<String, String> paramMap, BaseCallback<String> reqCallBack) {
        // Same path as quickDeviceChartDataList, but sent with get and a Context instead of
        // getQuick.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/attribute/probe/realtimeData?", paramMap, reqCallBack);
    }

    public static void getColdStorageInfo(Context context, OkHttpHelper okHttpHelper, Map<String, String> paramMap, BaseCallback<String> reqCallBack) {
        // GET with the caller's map to the base info route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceColdStorage/coldStorageBaseInfo?", paramMap, reqCallBack);
    }

    public static void getColdStorageList(Context context, OkHttpHelper okHttpHelper, Map<String, String> paramMap, BaseCallback<String> reqCallBack) {
        // GET with the caller's map to the list route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceColdStorage/coldStorageList?", paramMap, reqCallBack);
    }

    public static void getContractorInfo(final Context context, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        // GET with no map; an empty string literal is the parameter argument.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/base/BaseContractorInfo/getContractorInfo?", "", callback);
    }

    public static void getContractorWallet(final Context context, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        // GET with no map; an empty string literal is the parameter argument.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/base/BaseContractorIncome/getContractorWallet?", "", callback);
    }

    public static void getCurrentFaultPredictionResult(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // The map goes to the Map overload of post rather than through fastjson, so its encoding
        // is left to the helper.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/prediction/DeviceColdStoragePrediction/getCurrentFaultPredictionResult?", map, callback);
    }

    public static void getDealerInfo(final Context context, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        // GET with no map; an empty string literal is the parameter argument.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/base/BaseDealerInfo/getDealerInfo?", "", callback);
    }

    public static void getDeviceAddressList(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map to the address route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/position/list/describe?", map, callback);
    }

    public static void getDeviceAlarmRuleById(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map to the alarm rule route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceAlarmRule/getAlarmFault?", map, callback);
    }

    public static void getDeviceChartDataList(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // String-valued map posted as JSON to the /data/app chart route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/app/probe/realtimeData?", JSON.toJSONString(map), callback);

    }

    public static void getDeviceCollect(final Context context, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        // GET with no map; an empty string literal is the parameter argument.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/Device/collect?", "", callback);
    }

    public static void getDeviceDataByRowKey(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map to the row key route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/attribute/getDeviceDataByRowKey?", map, callback);
    }

    public static void getDeviceDataList(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // String-valued map posted as JSON to the /data/app chart route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/app/device/chartData?", JSON.toJSONString(map), callback);

    }

    /**
     * 获取设备能耗信息
     */
    public static void getDeviceEnergyInfo(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map to the energy info route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/selectDeviceEnergyInfo?", map, callback);
    }

    public static void getDeviceGuidByHardId(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map to the device type info route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/getDeviceTypeInfo?", map, callback);
    }

    public static void getDeviceListNew(Context context, OkHttpHelper okHttpHelper, Map<String, Object> map, BaseCallback<String> callback) {
        // Object-valued map posted as JSON to the device list route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/deviceList?", JSON.toJSONString(map), callback);

    }

    public static void getDeviceNetInfo(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map to the network info route.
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
    public static void getDeviceOperatorLog(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, Object body, BaseCallback<String> callback) {
        // This follows the same split as getAssetOperatorLog: map goes into the query string after
        // the "?" and body is sent as the JSON body.
        String url = AppEnvironment.baseUrlNew() + "/data/operatorLog/page?";
        if (null != map && map.size() > 0) {
            url += OkHttpHelper.buildRequestUrl(map);
        }
        // body is typed Object, so any value fastjson can serialize becomes the POST body, while
        // the query part comes only from map.
        okHttpHelper.post(context, url, JSON.toJSONString(body), callback);
    }

    public static void getDeviceSenneByUser(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map; the other overload of this name sends no map.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/Device/getDeviceSenneByUser?", map, callback);
    }

    public static void getDeviceTrack(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // String-valued map posted as JSON to the track route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/app/position/list?", JSON.toJSONString(map), callback);
    }

    public static void getDeviceTypeByGuid(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map to the device type route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceType/selectByGuid?", map, callback);
    }

    public static void getDigitalLabelChartList(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // The map goes to the Map overload of post instead of through fastjson, so its encoding is
        // left to the helper.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/digitalTempLabel/realtimeData?", map, callback);
    }

    /**
     * map becomes query text built by hand here, while body is serialized by fastjson as the POST
     * body.
     */
    public static void getDigitalLabelDataList(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, Map<String, String> body, BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrlNew() + "/data/digitalTempLabel/getChartData?";
        // A separate builder keeps url with its "?" and collects only the joined pairs to add
        // after it.
        StringBuilder urlBuilder = new StringBuilder();
        // A null map leaves the builder empty, so the request goes to the bare path ending in "?".
        if (null != map) {
            for (Map.Entry<String, String> tempEntry : map.entrySet()) {
                // Key and value are joined by string concatenation with no URL encoding; a null
                // value becomes the text "null", so {day=null} gives "day=null&".
                urlBuilder.append(tempEntry.getKey() + "=" + tempEntry.getValue());
                urlBuilder.append("&");
            }
        }
        // drop the trailing "&"
        if (urlBuilder.length() > 0) {
            // For {a=1, b=2} the builder holds "a=1&b=2&", length 8, and delete(7, 8) leaves
            // "a=1&b=2"; an empty builder skips this step.
            urlBuilder.delete(urlBuilder.length() - 1, urlBuilder.length());
        }
        // The query part comes from map, while body is serialized separately as the JSON body.
        okHttpHelper.post(context, url + urlBuilder.toString(), JSON.toJSONString(body), callback);
    }

    public static void getDigitalTempLabelList(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map to the label page route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DigitalTempLabel/page?", map, callback);
    }

    /**
     * 查询接口   获取 bluetooth设备 （Digital Temp Label）的最近温度数据
     */
    public static void getDigitalTempLastData(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map to the label lookup route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DigitalTempLabel/getByGuid?", map, callback);
    }

    /**
     * 获取 Digital Temp Reader详情
     */
    public static void getDigitalTempReaderDetail(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map to the reader detail route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DigitalTempReader/reader/detail?", map, callback);
    }

    /**
     * 获取 Digital Temp Reader列表
     */
    public static void getDigitalTempReaderList(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map to the reader page route.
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
        // GET with the caller's map to the expire info route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceExpireInfo/getExpiredInfoByType?", map, callback);
    }

    /**
     * 查询即将校准或过期的设备
     */
    public static void getExpiredServiceDevice(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map to the expired service route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/Device/getExpiredServiceDevice?", map, callback);
    }

    public static void getFenceByDeviceId(final Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map to the fence point route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceFreezerFencePoint/getByDeviceId?", map, callback);
    }

    public static void getFenceById(final Context context, OkHttpHelper okHttpHelper, String pk, BaseCallback<String> callback) {
        // "pk=" is joined to the key and passed as the parameter string, so the caller supplies
        // only the bare key.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/app/DeviceFenceModel/get?", "pk=" + pk, callback);

    }

    public static void getFenceList(final Context context, OkHttpHelper okHttpHelper, Map<String, Object> map, BaseCallback<String> callback) {
        // Object-valued map posted as JSON to the fence page route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/app/DeviceFenceModel/getPageInfoByCondition?", JSON.toJSONString(map), callback);

    }

    /**
     * 查询冰柜所绑定的关联门店
     */
    public static void getFreezerBusinessByDeviceId(Context context, OkHttpHelper okHttpHelper, Map<String, String> paramMap, BaseCallback<String> reqCallBack) {
        // GET with the caller's map to the business model route.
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
        // GET with the caller's map to the statistics route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceDailyStatistics/getFreezerStatics?", paramMap, reqCallBack);
    }

    public static void getFridgeInfo(Context context, OkHttpHelper okHttpHelper, Map<String, String> paramMap, BaseCallback<String> reqCallBack) {
        // GET with the caller's map to the fridge info route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceFridge/fridgeBaseInfo?", paramMap, reqCallBack);
    }

    public static void getFridgeList(Context context, OkHttpHelper okHttpHelper, Map<String, String> paramMap, BaseCallback<String> reqCallBack) {
        // GET with the caller's map to the fridge list route.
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
        // GET with the caller's map to the "/v2" statistics route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/attribute/cold/selectStatisticsByDevice/v2?", paramMap, reqCallBack);
    }

    public static void getHardIdDeviceType(Context context, OkHttpHelper okHttpHelper, BaseCallback<String> callback) {
        // GET with no map; an empty string literal is the parameter argument.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/getHardIdDeviceType?", "", callback);

    }

    public static void getIMS20DeviceAlarm(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map to the active alarm route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceAlarmRecord/selectActiveAlarm?", map, callback);
    }

    public static void getIMS20DeviceAlarmFaultCode(Context context, OkHttpHelper okHttpHelper, Map<String, String> map, BaseCallback<String> callback) {
        // GET with the caller's map to the fault code route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceAlarmRule/getFaultCode?", map, callback);
    }


    /**
     * 获取制冷宝IMS20的设备详情
     */
    public static void getIMS20DeviceDetail(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the ice maker detail route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/iceMaker/get/deviceDetailInfo?", params, baseCallback);
    }

    /**
     * 获取制冷宝设备远程参数
     */
    public static void getIMS20RemoteParams(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the remote params route; writing goes through
        // setIMS20RemoteParams.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/iceMaker/remoteParams?", params, baseCallback);
    }

    /**
     * 获取工业日统计数据
     */
    public static void getIndustrialDailyData(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the daily data route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/attribute/industrial/queryDailyData?", params, baseCallback);
    }

    /**
     * 获取探针历史温湿度数据
     */
    public static void getLoggerTripChartDataList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the newer realtime route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/attribute/probe/realtimeDataNew?", params, baseCallback);
    }

    /**
     * 获取探针集合历史数据
     */
    public static void getLoggerTripDataList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // String-valued map posted as JSON to the newer chart route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/app/device/chartDataNew?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取跟踪仪分包记录列表
     */
    public static void getLoggerTripList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the cloud record route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceCloudRecord/queryRecordsFromDevice?", params, baseCallback);
    }

    /**
     * 获取维保记录列表
     */
    public static void getMaintainList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the maintenance record route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceMaintainRecord/selectMaintainRecord?", params, baseCallback);
    }

    /**
     * 获取保养提醒列表
     */
    public static void getMaintainRemindInfo(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // The path has no "?" and the map is posted as a JSON body, so nothing is added to the
        // URL.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/MaintenanceNotification/get/page", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取推送配置单个维修项
     */
    public static void getMaintainRepair(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // The path has no "?" and the map is posted as a JSON body even though the route reads a
        // configuration.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/MaintenanceConfig/get/model", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 最大最小值
     */
    public static void getMaxMinData(OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // Uses getQuick with no Context rather than get.
        okHttpHelper.getQuick(AppEnvironment.baseUrlNew() + "/data/attribute/waybill/probe/realtimeData?", params, baseCallback);
    }

    /**
     * 获取NFC设备模板
     */
    public static void getNFCParamTemplate(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the template route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceParamNfcTemplateUser/getTemplate?", params, baseCallback);
    }

    /**
     * 获取NGD20设备统计
     */
    public static void getNGD20Statistics(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the NGD statistics route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/attribute/cold/selectStatisticsByDevice/ngd?", params, baseCallback);
    }

    /**
     * 分页获取下载文件集合
     */
    public static void getPageInfoByCondition(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON to the file page route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/app/FileDownload/getPageInfoByCondition?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取参数分类列表
     */
    public static void getParamClassifyByType(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the parameter classify route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceParam/selectListByDevice?", params, baseCallback);
    }

    /**
     * 根据设备类型获取参数列表
     */
    public static void getParamListByTypeCode(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the type code route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceTypeParam/selectListByTypeCode?", params, baseCallback);
    }

    /**
     * 根据设备类型名称获取参数数据
     */
    public static void getParamListByTypeName(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the type name route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceTypeParam/selectListByTypeName?", params, baseCallback);
    }

    /**
     * 根据设备类型、功能获取参数数据
     */
    public static void getParamListByTypeNameAndFunction(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the function route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceParam/selectParamListByFun?", params, baseCallback);
    }

    /**
     * 获取支付订单详情
     */
    public static void getPayOrder(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the order route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/payment/PayOrder/get?", params, baseCallback);
    }

    /**
     * 获取PLC报警推送参数列表
     */
    public static void getPlcAlarmPushParamList(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON to the PLC parameter route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceParamPlc/selectPlcParamList?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取PLC报警报警推送设置数据列表
     */
    public static void getPlcAlarmPushSettingList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the alarm rule route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceCustomAlarmTriggerRule/selectByDeviceId?", params, baseCallback);
    }

    /**
     * 获取PLC报警推送--可写参数列表
     */
    public static void getPlcAlarmPushWriteParamList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the writable parameter route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceParam/getPlcWriteDeviceParamList?", params, baseCallback);
    }

    /**
     * 获取PLC数据组列表
     */
    public static void getPlcDataGroupList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the group parameter route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceParamPlc/selectPlcGroupParam?", params, baseCallback);
    }

    /**
     * 获取PLC数据组的图表数据
     */
    public static void getPlcGroupDataChartList(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON to the realtime route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/attribute/plc/param/realtimeData?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取PLC某个数据组的数据列表
     */
    public static void getPlcGroupDataList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, Map<String, Object> jsonParams, BaseCallback<String> baseCallback) {
        // params feeds the query after the "?" and jsonParams becomes the JSON body, the same
        // split as the operator log calls.
        String url = AppEnvironment.baseUrlNew() + "/data/attribute/plc/param/chartData?";
        if (params != null && params.size() > 0) {
            // buildRequestUrl runs only for a non-empty map, so a null or empty params leaves the
            // URL ending in the bare "?".
            url = url + OkHttpHelper.buildRequestUrl(params);
        }
        // jsonParams is serialized regardless of what params held, so the body is sent even when
        // no query text was added.
        okHttpHelper.post(context, url, JSON.toJSONString(jsonParams), baseCallback);
    }

    /**
     * 获取PLC实时数据列表
     */
    public static void getPlcRealDataList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, Map<String, Object> jsonParams, BaseCallback<String> baseCallback) {
        // Same query-plus-body split as getPlcGroupDataList, on the paged realtime route.
        String url = AppEnvironment.baseUrlNew() + "/data/attribute/plc/param/realtimeData/page?";
        if (params != null && params.size() > 0) {
            // Query text from buildRequestUrl is added only for a non-empty params map.
            url = url + OkHttpHelper.buildRequestUrl(params);
        }
        // jsonParams becomes the POST body independently of the query text.
        okHttpHelper.post(context, url, JSON.toJSONString(jsonParams), baseCallback);
    }

    /**
     * 获取下载文件列表
     */
    public static void getQuickDownloadList(OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // No Context; the Context-free post overload sends the JSON body.
        okHttpHelper.post(AppEnvironment.baseUrlNew() + "/device/FileDownload/selectList?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取状态变更列表
     */
    public static void getStatusChangeList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // String-valued map posted as JSON to the status change route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceStatusChangeRecord/pageList?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取设备报警列表
     */
    public static void getStorageAlarmList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // String-valued map posted as JSON to the cold alarm route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceAlarmRecord/alarm/cold?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取系统消息列表
     */
    public static void getSystemMsgList(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON to the message page route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/sysMsg/page/record?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取用户的数字温度读取器列表
     */
    public static void getTempUserReaderList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the user reader route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DigitalTempReader/getUserReaderList?", params, baseCallback);
    }

    /**
     * 获取模板list
     */
    public static void getTemplateList(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON to the template page route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/app/DeviceCompanyInfo/getPageInfoByCondition?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取某个设备的温度和湿度
     */
    public static void getTmpAndHumByDeviceId(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON to the temperature and humidity route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/attribute/getTmpAndHumByDeviceId?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取暂存参数列表
     */
    public static void getToBeIssuedParam(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the temp parameter route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceParam/queryTempParam?", params, baseCallback);
    }

    /**
     * 获取升级包数据流
     */
    public static void getUpdatePackage(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // Fetches through getResource with the caller's map, unlike the other download calls which
        // pass null.
        okHttpHelper.getResource(context, AppEnvironment.baseUrlNew() + "/device/DeviceSoftwareVersion/getSoftwareFileByTypeCode?", params, baseCallback);
    }

    /**
     * 获取升级包版本号
     */
    public static void getUpdatePackageInfo(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the software version route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceSoftwareVersion/deviceType?", params, baseCallback);
    }

    /**
     * 获取视频设备列表
     */
    public static void getVideoDeviceList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // String-valued map posted as JSON to the video device page route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/video/VideoDevice/pageList?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取视频分组列表
     */
    public static void getVideoGroupList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // String-valued map posted as JSON to the video group page route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/video/VideoDeviceGroup/pageList?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取运单异常数
     */
    public static void getWayBillAlarmCount(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // String-valued map posted as JSON to the alarm count route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/getAlarmCount?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取运单详情的警报列表
     */
    public static void getWayBillAlarmList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // String-valued map posted as JSON to the waybill alarm route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceAlarmRecord/waybillAlarm/page?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取运单设备列表
     */
    public static void getWayBillDeviceList(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON to the waybill device route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/Device/get/waybill/deviceListNew?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取运单设备轨迹
     */
    public static void getWayBillDeviceTrack(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with a Context; quickWayBillDeviceTrack reads the same path without one.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/position/waybillList?", params, baseCallback);
    }

    /**
     * 根据主键获取运单扩展信息
     */
    public static void getWayBillExtInfoByPkForWeb(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the extended info route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/getWaybillextInfoByPkForWeb?", params, baseCallback);
    }

    /**
     * 获取运单list
     */
    public static void getWayBillListNew(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // Same path as quickWayBillList; this one posts with a Context.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/getPageInfoByCondition?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 获取运单数量
     */
    public static void getWayNum(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the waybill number route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/app/DeviceWaybillInfo/getWayNum?", params, baseCallback);
    }

    /**
     * 报警处理
     */
    public static void handleAlarm(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // String-valued map posted as JSON for a single alarm.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/app/alarm/handle?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 批量处理报警
     */
    public static void handleAlarmBatch(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map, so a list of alarm records can be nested in the JSON body.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceAlarmRecord/alarm/batchHandle?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 处理报警记录,参数拼接在url上
     */
    public static void handleAlarmRecord(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // All data rides in the URL: the body argument of the PUT below is an empty string
        // literal.
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceAlarmRecord/handleAlarm?";
        // The builder starts with the full URL including the "?", so the first pair follows
        // straight after it.
        StringBuilder stringBuilder = new StringBuilder(url);
        // params must not be null, since entrySet() is called on it directly; values are appended
        // with toString and no URL encoding.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // A null value becomes an empty string, so {pk=7, remark=null} in a LinkedHashMap
            // gives "...handleAlarm?pk=7&remark=&".
            stringBuilder.append(entry.getKey()).append("=").append(entry.getValue() == null ? "" : entry.getValue()).append("&");
        }
        url = stringBuilder.toString();
        // 去掉末尾多余的一个字符
        url = url.substring(0, url.length() - 1);
        // After the trim the example reads "...?pk=7&remark="; with an empty map the trimmed
        // character is the "?" itself, leaving ".../handleAlarm".
        okHttpHelper.put(context, url, "", baseCallback);
    }

    /**
     * 系统消息处理
     */
    public static void handleSystemMsg(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON to the transfer state route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/data/sysMsg/updateDeviceTransferState?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 处理推送消息(保养提醒)
     */
    public static void handlerNotifcation(Context context, OkHttpHelper okHttpHelper, String pk, BaseCallback<String> baseCallback) {
        // "pk=" is added here and the PUT carries an empty body string, so the key in the URL is
        // the only input.
        okHttpHelper.put(context, AppEnvironment.baseUrlNew() + "/device/MaintenanceNotification/handlerNotication?pk=" + pk, "", baseCallback);
    }

    /**
     * 获取工业设备统计数据
     */
    public static void industrialStatistics(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // GET with the caller's map to the industrial statistics route.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/data/attribute/industrial/selectStatisticsByDevice?", params, baseCallback);
    }

    /**
     * 推送设置应用到所有设备
     */
    public static void insertAssetsAllUser(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON to the combined push apply route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceCombPushSetting/applyAllDevice?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 插入备份信息
     */
    public static void insertBackupInfo(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON to the backup insert route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceBackupInfo/insertBackupInfo?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 插入指定支付信息
     */
    public static void insertBill(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON to the bill insert route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/payment/app/PayBillService/insert?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 添加设备到项目方法
     */
    public static void insertDeviceOfProject(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON to the project device route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceProjectDeviceRef/insert?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 插入冷柜设备围栏点
     */
    public static void insertFreezerFencePoint(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON; updates go through updateFreezerFencePoint with PUT.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceFreezerFencePoint/insert?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 批量添加推送消息用户
     */
    public static void insertListUser(Context context, OkHttpHelper okHttpHelper, Object params, BaseCallback<String> baseCallback) {
        // params is any Object, so a List serializes to a top-level JSON array.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/app/DevicePush/insertMessageList?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 添加维保记录
     */
    public static void insertMaintain(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON to the maintenance insert route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceMaintainRecord/insert?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 添加巡检记录
     */
    public static void insertMaintainByScan(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON to the inspection route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceMaintainRecord/insert/inspection?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 添加或更新保养配置
     */
    public static void insertMaintainRepair(Context context, OkHttpHelper okHttpHelper, Object params, BaseCallback<String> baseCallback) {
        // The path has no "?" and params is any Object serialized by fastjson.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/MaintenanceConfig/insertOrUpdate", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 添加单条规则
     */
    public static void insertPlcAlarmRule(Context context, OkHttpHelper okHttpHelper, String params, BaseCallback<String> baseCallback) {
        // The caller's string is posted unchanged as the rule body.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceCustomAlarmTriggerRule/addPlcAlarmRule?", params, baseCallback);
    }

    /**
     * 添加规则List
     */
    public static void insertPlcAlarmRuleList(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON to the batch rule route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DeviceCustomAlarmTriggerRule/batchInsertOrUpdate?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 添加数据组
     */
    public static void insertPlcPushSettingGroup(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON to the rule group insert route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/DevicePlcRuleGroup/insert?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 新增项目方法
     */
    public static void insertProject(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // String-valued map, so every project field is written as a JSON string.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/base/BaseProject/insert?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 插入列表规则
     */
    public static void insertRuleList(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON to the rule list route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/device/app/DevicePush/insertRuleList?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 国际版支付接口
     */
    public static void internationalPay(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // Object-valued map posted as JSON to the international pay route.
        okHttpHelper.post(context, AppEnvironment.baseUrlNew() + "/payment/app/PayService/internationalPay?", JSON.toJSONString(params), baseCallback);
    }

    /**
     * 锁网络
     */
    public static void lockDevice(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // A state change sent as GET; the map goes to the helper whole.
        okHttpHelper.get(context, AppEnvironment.baseUrlNew() + "/device/Device/setNetLock?", params, baseCallback);
    }

    /**
     * QQ登录
     */
    public static void loginByQQ(OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // Only the qqUnionid key is required; a null map or a missing key skips the request.
        if (params != null && params.containsKey("qqUnionid")) {
            String data = JSON.toJSONString(params);
            // Context-free post overload, since this method takes no Context.
            okHttpHelper.post(AppEnvironment.baseUrlNew() + "/base/BaseAccount/login/qq/app?", data, baseCallback);
        } else {
            // The callback is not called on this path; only the log records the skipped login.
            AppLogger.i("APIAction", "params missed!");
        }
    }

    /**
     * 微信登录
     */
    public static void loginByWechat(OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> baseCallback) {
        // Only the code key is required; a null map or a missing key skips the request.
        if (params != null && params.containsKey("code")) {
            String data = JSON.toJSONString(params);
            // Context-free post overload with the serialized map as the body.
            okHttpHelper.post(AppEnvironment.baseUrlNew() + "/base/BaseAccount/login/wechat/app?", data, baseCallback);
        } else {
            // The callback is not called on this path; only the log records the skipped login.
            AppLogger.i("APIAction", "params missed!");
        }
    }

    /**
     * 管理资产
     */
    public static void manageAssets(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> baseCallback) {
        // PUT with a JSON body to the asset manage route.
        okHttpHelper.put(context, AppEnvironment.baseUrlNew() + "/device/DeviceAssets/manage?", JSON.toJSONString(params), baseCallback);
    }


    /* 下面是所有设备相关的接口*/

    public static void selectDeviceBindingInfo(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> callback){
        String prefixUrl = AppEnvironment.baseUrlNew() + "/device/DeviceAssets/selectDeviceBindingInfo?";
        // GET with the caller's map to the binding info route.
        okHttpHelper.get(context,prefixUrl,params,callback);
    }

    public static void selectDeviceReplaceInfo(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> callback){
        String prefixUrl = AppEnvironment.baseUrlNew() + "/device/DeviceAssets/selectReplaceDeviceBindingInfo?";

        // GET with the caller's map to the replacement binding route.
        okHttpHelper.get(context,prefixUrl,params,callback);

    }

    public static void selectAllGoodsType(Context context, OkHttpHelper okHttpHelper, BaseCallback<String> callback){
        // Uses the path form without a trailing "?", whereas the overload taking a map at the end
        // of this class uses the form with "?".
        String prefixUrl = AppEnvironment.baseUrlNew() + "/device/DeviceColdGoodsType/selectAllGoodsType";
        // No map is sent; an empty string literal is the parameter argument.
        okHttpHelper.get(context,prefixUrl,"",callback);

    }

    public static void selectDeviceDepositInfo(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> callback){
        String prefixUrl = AppEnvironment.baseUrlNew() + "/payment/app/PayService/selectDeviceDepositInfo?";

        // Object-valued map posted as JSON to a read route.
        okHttpHelper.post(context,prefixUrl, JSON.toJSONString(params),callback);


    }

    public static void selectDepositView(Context context, OkHttpHelper okHttpHelper, Map<String, Object> params, BaseCallback<String> callback){
        String prefixUrl = AppEnvironment.baseUrlNew() + "/payment/app/PayService/selectDepositView?";

        // Object-valued map posted as JSON to the deposit view route.
        okHttpHelper.post(context,prefixUrl, JSON.toJSONString(params),callback);
    }


    public static void selectAllCountry(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> callback){
        String prefixUrl = AppEnvironment.baseUrlNew() + "/base/BaseCountry/selectAllCountry?";


        // GET with the caller's map to the country route.
        okHttpHelper.get(context,prefixUrl,params,callback);
    }

    public static void queryTimezoneList(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> callback){
        String prefixUrl = AppEnvironment.baseUrlNew() + "/base/BaseDict/queryTimeZoneByType?";


        // GET with the caller's map to the time zone route.
        okHttpHelper.get(context,prefixUrl,params,callback);
    }


    public static void queryUnitByDataCode(Context context, OkHttpHelper okHttpHelper, Map<String, String> params, BaseCallback<String> callback){
        String prefixUrl = AppEnvironment.baseUrlNew() + "/base/BaseUnit/queryUnitByDataCode?";

        // GET with the caller's map to the unit route.
        okHttpHelper.get(context,prefixUrl,params,callback);
    }




    public static void modifyDevice(Context mContext, OkHttpHelper okHttpHelper, Map<String, Object> paramsMap, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/modifyDevice?";

        // Object-valued map posted as JSON, not sent as a PUT.
        okHttpHelper.post(mContext,url, JSON.toJSONString(paramsMap),baseCallback);

    }

    //查询经销商统计
    public static void selectDealerStatistics(Context mContext, OkHttpHelper okHttpHelper, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/base/BaseDealerInfo/selectDealerStatistics?";

        // GET with no map; an empty string literal is the parameter argument.
        okHttpHelper.get(mContext,url,"",baseCallback);

    }

    public static void selectDealerByArea(Context mContext, OkHttpHelper okHttpHelper, Map<String,String> params, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/base/BaseDealerInfo/selectDealerByArea?";

        // GET with the caller's map to the dealer area route.
        okHttpHelper.get(mContext,url,params,baseCallback);
    }


    public static void saveStorageImg(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceColdStorage/saveStorageImg?";
        // PUT with a JSON body to the image route.
        okHttpHelper.put(context,url,JSON.toJSONString(params),baseCallback);
    }


    public static void queryDeviceProjectInfo(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/base/BaseProject/get/page?";
        // Posts to the project page route, whose constant name in this class is PROJECT_LIST_URL.
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void manageDevice(Context context,OkHttpHelper okHttpHelper,Map<String,Object> manageDevice,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/Device/manageDevice?";
        // PUT to the same path the String overload of startAndStoUseDevice posts to.
        okHttpHelper.put(context,url,JSON.toJSONString(manageDevice),baseCallback);
    }

    public static void modifyTemplate(Context context,OkHttpHelper okHttpHelper,Map<String,Object> editTemplate,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DeviceCompanyInfo/updateWithNotEmptyFiled?";

        // PUT with a JSON body to the template update route.
        okHttpHelper.put(context,url,JSON.toJSONString(editTemplate),baseCallback);
    }


    public static void modifyBarCode(Context context,OkHttpHelper okHttpHelper,Map<String,String> modifyBarCodeParams,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceFridge/updateAssociateBarcode?";

        // The String-valued map goes to the Map overload of post, so its encoding is left to the
        // helper.
        okHttpHelper.post(context,url,modifyBarCodeParams,baseCallback);
    }

    public static void queryDeviceMapInfo(Context context,OkHttpHelper okHttpHelper,Map<String,String> paramsMap,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/Device/queryDeviceMapInfo?";

        // String-valued map posted as JSON to the map info route.
        okHttpHelper.post(context,url,JSON.toJSONString(paramsMap),baseCallback);
    }

    public static void modifyPhoneAndPassword(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/base/BaseAccount/modifyPhoneAndPassword?";
        String paramsStr = JSON.toJSONString(params);
        // fastjson string built first and posted; no key check is made before sending.
        okHttpHelper.post(context,url,paramsStr,baseCallback);
    }

    public static void modifyEmailAndPassword(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/base/BaseAccount/modifyEmailAndPassword?";
        String paramsStr = JSON.toJSONString(params);
        // fastjson string built first and posted; no key check is made before sending.
        okHttpHelper.post(context,url,paramsStr,baseCallback);
    }


    public static void queryOrganizationTree(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCalllback){
        String url = AppEnvironment.baseUrlNew() + "/base/BaseOrganization/queryOrganizationTree?";
        // String-valued map posted as JSON to the organization tree route.
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCalllback);
    }

    public static void modifyColdStorage(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCalllback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceColdStorage/updateColdStorageInfo?";
        // PUT with a JSON body to the cold storage update route.
        okHttpHelper.put(context,url,JSON.toJSONString(params),baseCalllback);
    }

    public static void modifyFridge(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCalllback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceFridge/updateFridgeInfo?";
        // PUT with a JSON body to the fridge update route.
        okHttpHelper.put(context,url,JSON.toJSONString(params),baseCalllback);
    }


    public static void queryDeviceDetailInfo(Context context,OkHttpHelper okHttpHelper,String deviceId,BaseCallback<String> baseCalllback){
        // The path ends in "/" and deviceId is not concatenated; it is handed to the helper as the
        // parameter string instead.
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/queryDeviceDetailInfo/";
        // A null context selects the helper's get overload without a Context, so callers that have
        // none can still use this method.
        if(context!=null){
            okHttpHelper.get(context,url,deviceId,baseCalllback);
        }else{
            // Same URL and device id as the branch above, minus the Context.
            okHttpHelper.get(url,deviceId,baseCalllback);
        }
    }


    public static void queryShareMember(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCalllback){

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/queryShareMember?";
        // String-valued map posted as JSON to the share member route.
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCalllback);
    }


    public static void queryTransferMember(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCalllback){

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/queryTransferMember?";
        // String-valued map posted as JSON to the transfer member route.
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCalllback);
    }

    public static void presentationService(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCalllback){
        String url = AppEnvironment.baseUrlNew() + "/base/BasePremiumMembership/presentationService?";
        // GET with the caller's map to the presentation route.
        okHttpHelper.get(context,url,params,baseCalllback);
    }

    public static void quickLoginByPhone(Context context, OkHttpHelper okHttpHelper, Map<String,String>params, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/base/BaseAccount/login/jiguang/app?";
        // The context argument is not passed on; the Context-free post overload sends the JSON
        // body.
        okHttpHelper.post(url,JSON.toJSONString(params),baseCallback);
    }

    public static void queryRemoteControlParamByDeviceType(Context context, OkHttpHelper okHttpHelper, Map<String,String>params, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceTypeParam/queryRemoteControlParamByDeviceType?";
        // GET with the caller's map to the remote control parameter route.
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void reportAppChannel(Context context, OkHttpHelper okHttpHelper, Map<String,Object>params, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/message/MessageAppChannel/reportAppChannel?";
        // Object-valued map posted as JSON to the channel report route.
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void queryDictByType(Context context, OkHttpHelper okHttpHelper, Map<String,String>params, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() +"/base/BaseDict/queryDictByType?";
        // GET with the caller's map to the dictionary route.
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void queryDictByTypeFaultPrediction(Context context, OkHttpHelper okHttpHelper, Map<String,String>params, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() +"/prediction/DeviceColdStoragePrediction/queryDictByTypeFaultPrediction?";
        // GET with the caller's map to the fault type dictionary route.
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void queryDeviceScenes(Context context, OkHttpHelper okHttpHelper, Map<String,String>params, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() +"/device/Device/queryDeviceScenes?";
        // GET with the caller's map to the scene list route.
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void remoteParamSet(Context context, OkHttpHelper okHttpHelper, Map<String,Object>params, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() +"/device/DeviceParam/remoteParamSet?";
        // PUT with a JSON body to the remote parameter route.
        okHttpHelper.put(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void nonECOSceneSet(Context context, OkHttpHelper okHttpHelper, Object params, BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() +"/device/ColdStorageScene/nonECOSceneSet";
        // The path has no "?"; params is any Object that fastjson serializes into the PUT body.
        okHttpHelper.put(context,url,JSON.toJSONString(params),baseCallback);
    }


    public static void mergeDigitalTempReader(Context context,OkHttpHelper okHttpHelper,String deviceId,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DigitalTempLabel/merge?";
        // The device id string itself is the body, with no serialization.
        okHttpHelper.post(context,url,deviceId,baseCallback);
    }

    public static void selectAllServiceItemByDevice(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/payment/app/PayService/selectAllServiceItemByDevice?";
        // GET with the caller's map to the service item route.
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void selectBillList(Context context,OkHttpHelper okHttpHelper,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/payment/app/PayBillService/selectBillList?";
        // The body is the fixed text "{}", an empty JSON object; the caller supplies no filter.
        okHttpHelper.post(context,url,"{}",baseCallback);
    }

    public static void selectDefaultBill(Context context,OkHttpHelper okHttpHelper,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/payment/app/PayBillService/selectDefaultBill?";
        // GET with no map; an empty string literal is the parameter argument.
        okHttpHelper.get(context,url,"",baseCallback);
    }

    public static void selectBlueToothType(Context context,OkHttpHelper okHttpHelper,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceType/selectBlueToothType?";
        // GET with no map; an empty string literal is the parameter argument.
        okHttpHelper.get(context,url,"",baseCallback);
    }

    public static void selectAccountWithdraw(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/base/BaseContractorWithdraw/selectAccountWithdraw?";
        // String-valued map posted as JSON to the withdraw account route.
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void quickSearch(OkHttpHelper okHttpHelper,Map<String,Object>params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/QuickSearch/deviceList?";
        // Context-free post with an Object-valued JSON body.
        okHttpHelper.post(url,JSON.toJSONString(params),baseCallback);


    }

    // the query string is appended to the URL directly
    public static void quickDevicePermission(OkHttpHelper okHttpHelper,String deviceId,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/QuickSearch/selectQuickSearchPermission?";
        // deviceId is glued straight onto the "?", so the caller passes query text such as
        // "deviceId=12", giving "...Permission?deviceId=12"; the parameter argument is an empty
        // string literal.
        okHttpHelper.get(url+deviceId,"",baseCallback);

    }


    public static void quickAlarmList(OkHttpHelper okHttpHelper,Map<String,String>params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceAlarmRecord/alarm/page?";
        // Context-free post with a String-valued JSON body.
        okHttpHelper.post(url,JSON.toJSONString(params),baseCallback);
    }


    public static void quickWayBillList(OkHttpHelper okHttpHelper,Map<String,String>params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/getPageInfoByCondition?";
        // Same path as getWayBillListNew but through the Context-free post overload.
        okHttpHelper.post(url,JSON.toJSONString(params),baseCallback);
    }

    public static void quickWayBillDeviceTrack(OkHttpHelper okHttpHelper,Map<String,String>params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/data/position/waybillList?";
        // Context-free get with the caller's map.
        okHttpHelper.get(url,params,baseCallback);
    }

    public static void quickDeviceChartDataList(OkHttpHelper okHttpHelper,Map<String,String>params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/data/attribute/probe/realtimeData?";
        // Uses getQuick with no Context, the same helper call as getMaxMinData.
        okHttpHelper.getQuick(url,params,baseCallback);
    }

    /**
     * This call sends two sets of data: params become the query string and body becomes the
     * JSON POST body.
     */
    public static void quickDeviceDataList(OkHttpHelper okHttpHelper,Map<String,String> params,Map<String,Object>body,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/data/attribute/device/chartData?";
        // A null or empty params map leaves url unchanged, so the POST goes to the path ending in
        // "?"; otherwise buildRequestUrl output follows the "?".
        String realUrl =params!=null  &&params.size()>0?
                url+OkHttpHelper.buildRequestUrl(params):url;
        // body is serialized on its own, so it is sent whether or not query text was added.
        okHttpHelper.post(realUrl,JSON.toJSONString(body),baseCallback);
    }


    public static void queryBillEcoInfo(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/queryBillEcoInfo?";
        // GET with the caller's map to the bill eco route.
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void selectDevicePermissionByModel(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DevicePermissionModel/selectByModel?";
        // GET with the caller's map to the permission model route.
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void saveParam(Context context,OkHttpHelper okHttpHelper,Object params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DeviceParam/saveParam?";
        // PUT with any Object serialized by fastjson.
        okHttpHelper.put(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void selectElectricityByDevice(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceAreaElectricityPrice/selectDevicePrice?";
        // String-valued map posted as JSON to a price read route.
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void selectElectricityByCity(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/base/BaseAreaElectricityPrice/selectElectricityByCity?";
        // GET with the caller's map to the city price route.
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void selectDeviceProbeParam(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DeviceParam/selectDeviceProbeParam?";
        // String-valued map posted as JSON to the probe parameter route.
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void saveProbeParam(Context context,OkHttpHelper okHttpHelper,Object params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DeviceParam/saveProbeParam?";
        // PUT with any Object serialized by fastjson.
        okHttpHelper.put(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void savePlcParam(Context context,OkHttpHelper okHttpHelper,Object params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceParamPlc/saveSingleParam?";
        // PUT with any Object serialized by fastjson.
        okHttpHelper.put(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void saveDeviceEcoPackage(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/saveDeviceEcoPackage?";
        // Object-valued map posted as JSON to the package route.
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void noticeBillAndWaste(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/eco/noticeBillAndWaste?";
        // GET with the caller's map to the notice route.
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void queryOnOffParam(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceParam/queryOnOffParam?";
        // GET with the caller's map to the on and off parameter route.
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void operateWaybill(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DeviceWaybillInfo/operateWaybill?";
        // Object-valued map posted as JSON to the operate route.
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void savePermission(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DevicePermission/savePermission?";
        // Object-valued map posted as JSON to the save permission route.
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void selectDeviceParamByClassify(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DeviceParam/selectDeviceParamByClassify?";
        // String-valued map posted as JSON to the classify route.
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void selectDevicePermission(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DevicePermission/selectDevicePermission?";
        // String-valued map posted as JSON to the permission route.
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void selectDeviceServiceInfo(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DeviceService/selectDeviceServiceInfo?";
        // Object-valued map posted as JSON to the service info route.
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void selectDevicePushSetting(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/app/DevicePush/selectDeviceSetting?";
        // String-valued map posted as JSON to the push setting route.
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void selectAssetsPushSetting(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceCombPushSetting/selectCombSetting?";
        // String-valued map posted as JSON to the combined setting route.
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void saveCombPushSetting(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceCombPushSetting/saveCombPushSetting?";
        // PUT with a JSON body to the combined setting save route.
        okHttpHelper.put(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void selectEcoConfigByPower(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/payment/PayEcoConfig/selectEcoConfigByPower?";
        // GET with the caller's map to the eco config route.
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void receiveExperience(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/receiveExperience?";
        // GET with the caller's map to the experience route.
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void queryAgreementState(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/payment/payment/sign/agreement?";
        // Same path as agreement, but sent as GET with the map.
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void refuseExperienceEco(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/refuseExperience?";
        // GET with the caller's map to the refuse route.
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void queryWaste(Context context,OkHttpHelper okHttpHelper,Map<String,String> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/queryWaste?";
        // GET with the caller's map to the waste route.
        okHttpHelper.get(context,url,params,baseCallback);
    }

    public static void predictionList(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/prediction/DeviceColdStoragePrediction/get/predictionHistory?";
        // Object-valued map posted as JSON to the history route.
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }

    public static void queryFridgeReport(Context context,OkHttpHelper okHttpHelper,Map<String,Object> params,BaseCallback<String> baseCallback){
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceEcoReport/queryFridgeReport?";
        // Object-valued map posted as JSON to the fridge report route.
        okHttpHelper.post(context,url,JSON.toJSONString(params),baseCallback);
    }


    public static void selectIncomeList(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/base/BaseContractorIncome/selectIncomeList?";
        String jsonParams = JSON.toJSONString(params);
        // String-valued map serialized first, so every filter arrives as a JSON string.
        httpHelper.post(context, url, jsonParams, callback);
    }

    public static void selectIncomeTop(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/base/BaseContractorIncome/selectIncomeTop?";
        // GET with the caller's map to the top income route.
        httpHelper.get(context, url, params, callback);
    }

    public static void selectIncomeTopShare(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/base/BaseContractorIncome/selectIncomeShare?";
        // GET with the caller's map to the income share route.
        httpHelper.get(context, url, params, callback);
    }

    public static void selectLastMonthly(Context context, OkHttpHelper httpHelper, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceUserSafeMonthly/selectLastMonthly?";
        // GET with no map; an empty string literal is the parameter argument.
        httpHelper.get(context, url, "", callback);
    }

    public static void selectListByCountry(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/base/BaseCountryElectricityPrice/selectListByCountry?";
        String paramsStr = JSON.toJSONString(params);
        // Object-valued map serialized and posted to the country price route.
        httpHelper.post(context, url, paramsStr, callback);
    }

    public static void selectModelList(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/app/DevicePermission/selectModelList?";
        String paramsStr = JSON.toJSONString(params);
        // String-valued map serialized and posted to the model list route.
        httpHelper.post(context, url, paramsStr, callback);
    }

    public static void selectModelListByScene(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DevicePermissionModel/selectModelList?";
        // GET with the caller's map, whereas selectModelList posts to a route with the same last
        // segment.
        httpHelper.get(context, url, params, callback);

    }

    public static void selectMyOrderList(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/payment/app/PayService/selectMyOrderList?";
        String paramsStr = JSON.toJSONString(params);
        // String-valued map serialized and posted to the order list route.
        httpHelper.post(context, url, paramsStr, callback);
    }

    public static void selectPlcParamGroupList(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceParamGroup/get/model?";
        String paramsStr = JSON.toJSONString(params);
        // String-valued map serialized and posted to the group model route.
        httpHelper.post(context, url, paramsStr, callback);
    }

    public static void selectPlcParamList(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceParamPlc/selectDeviceParam?";
        String paramsStr = JSON.toJSONString(params);
        // String-valued map serialized and posted to the PLC parameter route.
        httpHelper.post(context, url, paramsStr, callback);

    }

    public static void selectPlcRealData(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceParamPlc/realtimeData/page?";
        // GET with the caller's map to the PLC realtime page route.
        httpHelper.get(context, url, params, callback);

    }

    public static void selectPlcRuleGroup(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DevicePlcRuleGroup/selectPlcRuleGroup?";
        // GET with the caller's map to the rule group route.
        httpHelper.get(context, url, params, callback);
    }

    public static void selectPresentation(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/base/BasePremiumMembership/selectPresentation?";
        // GET with the caller's map to the presentation route.
        httpHelper.get(context, url, params, callback);
    }

    public static void selectSignalDeviceAssets(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceAssets/selectSignalDeviceAssets?";
        // GET with the caller's map to the single asset route.
        httpHelper.get(context, url, params, callback);

    }

    public static void selectSmsDepositView(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/payment/app/PayService/selectSmsDepositView?";
        String paramsStr = JSON.toJSONString(params);
        // Object-valued map serialized and posted to the SMS deposit view route.
        httpHelper.post(context, url, paramsStr, callback);
    }

    public static void selectStatisticsByDeviceForAlarm(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/data/app/cold/selectStatisticsByDeviceForAlarm?";
        // GET with the caller's map to the alarm statistics route.
        httpHelper.get(context, url, params, callback);
    }

    public static void selectUnpaidBill(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/payment/PayEcoBill/selectUnPaidBill?";
        // GET with the caller's map to the unpaid bill route.
        httpHelper.get(context, url, params, callback);
    }

    public static void selectVideoChannelUrl(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/video/VideoDevice/selectVideoChannelUrl?";
        String paramsStr = JSON.toJSONString(params);

        // Object-valued map serialized and posted to the channel address route.
        httpHelper.post(context, url, paramsStr, callback);

    }

    public static void selectVideoDepositInfo(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/payment/PayServicePackages/selectVideoDepositInfo?";
        String paramsStr = JSON.toJSONString(params);

        // Object-valued map serialized and posted to the video deposit route.
        httpHelper.post(context, url, paramsStr, callback);

    }

    public static void selectVideoPlatformByType(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/video/VideoPlatformAccount/selectByType?";
        // GET with the caller's map to the platform route.
        httpHelper.get(context, url, params, callback);

    }

    public static void setIMS20RemoteParams(Context context, OkHttpHelper httpHelper, String params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/iceMaker/remoteParamsSet?";

        // The caller's string is posted unchanged as the parameter body.
        httpHelper.post(context, url, params, callback);
    }

    public static void setRemark(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/data/attribute/remark?";
        // GET with the caller's map to the remark route.
        httpHelper.get(context, url, params, callback);
    }

    public static void shareDevice(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/shareDevice?";
        String paramStr = JSON.toJSONString(params);
        // Object-valued map serialized and posted to the older share route.
        httpHelper.post(context, url, paramStr, callback);
    }

    public static void shareDeviceV2(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceShare/share/batch/v2?";
        String paramStr = JSON.toJSONString(params);
        // Object-valued map serialized and posted to the "v2" batch share route.
        httpHelper.post(context, url, paramStr, callback);
    }

    public static void shareWaybill(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceWaybillShare/shareWaybill?";
        String paramStr = JSON.toJSONString(params);
        // Object-valued map serialized and posted to the waybill share route.
        httpHelper.post(context, url, paramStr, callback);
    }

    /**
     * This String overload posts the caller's text as is, while the Map overload of the same name
     * at the end of the class sends a PUT with JSON to the same path.
     */
    public static void startAndStoUseDevice(Context context, OkHttpHelper httpHelper, String params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/Device/manageDevice?";

        httpHelper.post(context, url, params, callback);
    }

    public static void startOrPauseJob(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceBackupInfo/startOrPauseJob?";
        String paramStr = JSON.toJSONString(params);

        // Object-valued map serialized and posted to the job route.
        httpHelper.post(context, url, paramStr, callback);
    }

    public static void subscribeDevice(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/subscribeDevice?";
        // The String-valued map goes to the Map overload of post, so its encoding is left to the
        // helper.
        httpHelper.post(context, url, params, callback);
    }

    public static void subscribeFridge(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceFridge/subscribe?";
        // GET with the caller's map to the fridge subscribe route.
        httpHelper.get(context, url, params, callback);
    }

    public static void subscribeStorage(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceColdStorage/subscribe?";
        // GET with the caller's map to the cold storage subscribe route.
        httpHelper.get(context, url, params, callback);

    }

    public static void toOldPlatform(OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        // Serialized before the URL is built; this method takes no Context and performs no key
        // check.
        String paramStr = JSON.toJSONString(params);
        String url = AppEnvironment.baseUrlNew() + "/base/BaseAccount/login/toOldPaltform?";

        // Context-free post overload with the JSON body.
        httpHelper.post(url, paramStr, callback);

    }

    public static void transferColdStorage(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceColdStorage/transferColdStorage?";
        String paramStr = JSON.toJSONString(params);

        // Object-valued map serialized and posted to the cold storage transfer route.
        httpHelper.post(context, url, paramStr, callback);

    }

    public static void transferDevice(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceApp/app/transferDevice?";
        String paramStr = JSON.toJSONString(params);

        // Object-valued map serialized and posted to the device transfer route.
        httpHelper.post(context, url, paramStr, callback);
    }

    public static void transferFridge(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceFridge/transferFridge?";
        String paramStr = JSON.toJSONString(params);

        // Object-valued map serialized and posted to the fridge transfer route.
        httpHelper.post(context, url, paramStr, callback);

    }

    public static void unAgreement(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/payment/PayDeviceDepositRecord/unAgreement?";
        // GET with the caller's map to the unagreement route.
        httpHelper.get(context, url, params, callback);

    }

    public static void updateAssets(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceAssets/update?";
        String paramStr = JSON.toJSONString(params);

        // PUT with a JSON body to the asset update route.
        httpHelper.put(context, url, paramStr, callback);

    }

    public static void updateBackupInfo(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceBackupInfo/updateBackupInfo?";
        String paramStr = JSON.toJSONString(params);

        // Update sent as POST with a JSON body rather than PUT.
        httpHelper.post(context, url, paramStr, callback);
    }

    public static void updateBankInfo(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/base/BaseContractorInfo/updateBankInfo?";
        String paramStr = JSON.toJSONString(params);

        // PUT with a String-valued JSON body, so every bank field is a JSON string.
        httpHelper.put(context, url, paramStr, callback);

    }

    public static void updateBill(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/payment/app/PayBillService/update?";
        String paramsStr = JSON.toJSONString(params);

        // PUT with a JSON body to the bill update route.
        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updateDeviceElectricityPrice(Context context, OkHttpHelper httpHelper, String params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceAreaElectricityPrice/updateDeviceElectricityPrice?";

        // The caller's string is posted unchanged.
        httpHelper.post(context, url, params, callback);
    }

    public static void updateDeviceEnergy(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceEnergyBaseInfo/updateEnergy?";
        String paramsStr = JSON.toJSONString(params);

        // PUT with a JSON body to the energy update route.
        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updateDevicePushSetting(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/app/DevicePush/update?";
        String paramsStr = JSON.toJSONString(params);

        // PUT with a JSON body to the push update route.
        httpHelper.put(context, url, paramsStr, callback);
    }


    public static void updateDigitalTempReader(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DigitalTempReader/update?";
        String paramsStr = JSON.toJSONString(params);

        // Update sent as POST with a JSON body rather than PUT.
        httpHelper.post(context, url, paramsStr, callback);

    }

    public static void updateFreezerBusinessByDeviceId(Context context, OkHttpHelper httpHelper, Object params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceFreezerBusinessModel/updateOrInsertBusinessModel?";
        String paramsStr = JSON.toJSONString(params);

        // params is any Object serialized by fastjson and posted.
        httpHelper.post(context, url, paramsStr, callback);

    }

    public static void updateFreezerFencePoint(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceFreezerFencePoint/updateWithNotEmptyFiled?";
        String paramsStr = JSON.toJSONString(params);

        // PUT with a JSON body to the fence point update route.
        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updateMaintain(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceMaintainRecord/updateMaintainRecord?";
        String paramsStr = JSON.toJSONString(params);

        // PUT with a JSON body to the maintenance update route.
        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updatePlcAlarmRule(Context context, OkHttpHelper httpHelper, String params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceCustomAlarmTriggerRule/updateWithNotEmptyFiled?";

        // PUT whose body is the caller's string unchanged.
        httpHelper.put(context, url, params, callback);
    }

    public static void updatePlcPushSettingGroup(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DevicePlcRuleGroup/updateGroup?";
        String paramsStr = JSON.toJSONString(params);

        // PUT with a JSON body to the rule group update route.
        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updatePredictionResult(Context context, OkHttpHelper httpHelper, String id, Map<String, String> params, BaseCallback<String> callback) {

        // The id becomes the last path segment with no "?" and no encoding, e.g. "42" gives
        // ".../update/42".
        String url = AppEnvironment.baseUrlNew() + "/prediction/DeviceColdStoragePrediction/update/" + id;
        String paramsStr = JSON.toJSONString(params);

        // The String-valued map is sent as the PUT body, so the id appears only in the path.
        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updateProfile(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/base/BaseUserProfile/update?";
        String paramsStr = JSON.toJSONString(params);
        // Update sent as POST with a JSON body rather than PUT.
        httpHelper.post(context, url, paramsStr, callback);
    }

    public static void updateProject(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/base/BaseProject/update?";
        String paramsStr = JSON.toJSONString(params);

        // PUT with a String-valued JSON body to the project update route.
        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updateRule(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/app/DevicePush/updateRule?";
        String paramsStr = JSON.toJSONString(params);

        // PUT with a JSON body to the rule update route.
        httpHelper.put(context, url, paramsStr, callback);
    }

    public static void updateVideoDevice(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/video/VideoDevice/update?";
        String paramsStr = JSON.toJSONString(params);

        // PUT with a JSON body to the video device update route.
        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updateVideoPlatform(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/video/VideoPlatformAccount/update?";
        String paramsStr = JSON.toJSONString(params);

        // PUT with a JSON body to the video platform update route.
        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updateWarn(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/app/DevicePush/updateWarn?";
        String paramsStr = JSON.toJSONString(params);

        // PUT with a JSON body to the warn update route.
        httpHelper.put(context, url, paramsStr, callback);

    }

    public static void updateWaybill(Context context, OkHttpHelper httpHelper, String params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceWaybillInfo/updateWaybill?";

        // The caller's string is posted unchanged as the waybill body.
        httpHelper.post(context, url, params, callback);

    }

    public static void upgradeOta(Context context, OkHttpHelper httpHelper, String deviceId, BaseCallback<String> callback) {

        // deviceId becomes the last path segment without encoding, so "D9" gives
        // ".../latestVersionAndNotice/D9".
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceUpgradeRecord/set/latestVersionAndNotice/" + deviceId;

        // Sent as GET with an empty string literal as the parameter argument, so the path segment
        // carries the only input.
        httpHelper.get(context, url, "", callback);

    }

    public static void uploadBleFile(Context context, OkHttpHelper httpHelper, String params, File file, BaseCallback<String> callback) {

        // params is appended raw after the "?", so it must already be query text such as
        // "deviceId=3".
        String url = AppEnvironment.baseUrlNew() + "/device/bluetooth/uploadFile?" + params;

        // The helper's file overload of post receives the literal "file" and the File itself.
        httpHelper.post(context, url, "file", file, callback);

    }

    public static void uploadDigitalTempData(Context context, OkHttpHelper httpHelper, Object params, BaseCallback<String> callback) {

        // Serialized with Gson rather than fastjson, so field naming and null handling follow
        // Gson's rules; by default Gson leaves null fields out.
        String paramsStr = new Gson().toJson(params);
        String url = AppEnvironment.baseUrlNew() + "/device/DigitalTempLabel/saveRecord?";

        // The Gson string is posted as the body.
        httpHelper.post(context, url, paramsStr, callback);

    }

    public static void uploadDtuLog(Context context, OkHttpHelper httpHelper, String params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/data/DeviceSetUpLog?";

        // The caller's string is posted unchanged to the /data log route.
        httpHelper.post(context, url, params, callback);

    }

    public static void uploadFile(Context context, OkHttpHelper httpHelper, File file, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/FileDownload/uploadFile?";

        // The helper's file overload of post receives the literal "file" and the File; no query
        // text is added.
        httpHelper.post(context, url, "file", file, callback);

    }

    public static void uploadTripInfo(Context context, OkHttpHelper httpHelper, Object params, BaseCallback<String> callback) {

        // Serialized with Gson rather than fastjson, so the body follows Gson's field mapping and
        // null handling.
        String paramsStr = new Gson().toJson(params);
        String url = AppEnvironment.baseUrlNew() + "/device/DeviceCloudRecord/addRecorderToCloudFromBluetooth?";

        // The Gson string is posted as the body.
        httpHelper.post(context, url, paramsStr, callback);

    }

    public static void userActionCodePhoneCheck(OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        // Both type and phone must be present as keys; containsKey does not look at the values, so
        // null values still pass.
        if (params == null || !params.containsKey("type") || !params.containsKey("phone")) {
            AppLogger.i("APIAction", "params missed!");
            // Returns without calling callback, so the caller is not told that the request was
            // skipped.
            return;
        }

        String url = AppEnvironment.baseUrlNew() + "/base/BaseAccount/code/phoneCheck?";
        // Context-free get with the map, after the check above passed.
        httpHelper.get(url, params, callback);
    }

    public static void userActionFindPassword(OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        // All four keys must be present, and a null map is rejected by the first test before
        // containsKey runs.
        if (params == null || !params.containsKey("type") || !params.containsKey("userName") || !params.containsKey("verCode") || !params.containsKey("accountPassword")) {
            AppLogger.i("APIAction", "params missed!");
            // Returns without calling callback; only this log line records it.
            return;
        }

        String paramStr = JSON.toJSONString(params);
        String url = AppEnvironment.baseUrlNew() + "/base/BaseAccount/forgot?";

        // Context-free post with the serialized map.
        httpHelper.post(url, paramStr, callback);
    }

    public static void userActionLogin(OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        // Only loginType is required; any other keys are passed through to the body unchecked.
        if (params == null || !params.containsKey("loginType")) {
            AppLogger.i("APIAction", "params missed!");
            // Returns without calling callback; only this log line records it.
            return;
        }

        String paramStr = JSON.toJSONString(params);
        String url = AppEnvironment.baseUrlNew() + "/base/BaseAccount/login?";

        // Context-free post with the serialized map.
        httpHelper.post(url, paramStr, callback);
    }

    public static void userActionRegister(OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        // phoneOrEmail, verCode and accountPassword must all be keys of the map.
        if (params == null || !params.containsKey("phoneOrEmail") || !params.containsKey("verCode") || !params.containsKey("accountPassword")) {
            AppLogger.i("APIAction", "params missed!");
            // Returns without calling callback; only this log line records it.
            return;
        }

        String paramStr = JSON.toJSONString(params);
        String url = AppEnvironment.baseUrlNew() + "/base/BaseAccount/register?";
        // Context-free post with the serialized map.
        httpHelper.post(url, paramStr, callback);
    }

    public static void userActionSendCodeByPhone(OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        // Same type and phone check as userActionCodePhoneCheck.
        if (params == null || !params.containsKey("type") || !params.containsKey("phone")) {
            AppLogger.i("APIAction", "params missed!");
            // Returns without calling callback; only this log line records it.
            return;
        }

        String url = AppEnvironment.baseUrlNew() + "/base/BaseAccount/code/phone?";
        // Context-free get with the map to the send-code route.
        httpHelper.get(url, params, callback);
    }

    public static void waybillReport(Context context, OkHttpHelper httpHelper, Map<String, Object> map, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/data/attribute/export/waybillReport?";
        String reqParams = JSON.toJSONString(map);

        // Uses postResource rather than post; exportEnergy is the only other method here that
        // does.
        httpHelper.postResource(context, url, reqParams, callback);
    }

    /**
     * This overload sends no map, while the overload taking a map sends the caller's values.
     */
    public static void getDeviceSenneByUser(Context context, OkHttpHelper httpHelper, BaseCallback<String> callback) {
        String url = AppEnvironment.baseUrlNew() + "/device/Device/getDeviceSenneByUser?";
        // An empty string literal is the parameter argument.
        httpHelper.get(context, url, "", callback);

    }

    /**
     * Overload with a map that uses the path form ending in "?".
     */
    public static void selectAllGoodsType(Context context, OkHttpHelper httpHelper, Map<String, String> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/DeviceColdGoodsType/selectAllGoodsType?";
        // GET with the caller's map.
        httpHelper.get(context, url, params, callback);
    }

    /**
     * Map overload: serializes to JSON and sends a PUT, while the String overload of the same name
     * posts to the same path.
     */
    public static void startAndStoUseDevice(Context context, OkHttpHelper httpHelper, Map<String, Object> params, BaseCallback<String> callback) {

        String url = AppEnvironment.baseUrlNew() + "/device/Device/manageDevice?";
        String paramStr = JSON.toJSONString(params);

        // PUT with the fastjson body, the same verb and path manageDevice uses.
        httpHelper.put(context, url, paramStr, callback);

    }
}
